/*
 * Fixed draft record: the constructor sets id, title, body and a type code, and only getters
 * follow, so a changed draft means building a new object.
 */
package talmero.baobaowd.data;

/**
 * 草稿：每种 type（提问、发帖、回复等）只保存一份。
 */
public class Drafts {

	private String draftsId;
	private String title;
	private String content;
	/**
	 * The type code is what the one-draft-per-type rule is keyed on.
	 */
	private int type;

	public Drafts(String draftsId, String title, String content, int type) {
		this.draftsId = draftsId;
		this.title = title;
		this.content = content;
		this.type = type;
	}

	public String getDraftsId() {
		return draftsId;
	}

	public String getTitle() {
		return title;
	}

	public String getContent() {
		return content;
	}

	public int getType() {
		return type;
	}
}
