/*
 * Fixed entry for the found page, pairing a type code and label with a drawable resource id, all
 * set once in the constructor.
 */
package talmero.baobaowd.data;

/**
 * “发现”页的一项：type 1 为任务入口。
 */
public class FoundItem {

	private int type;
	private String name;
	/** 图标资源 id */
	private int drawable;

	public FoundItem(int type, String name, int drawable) {
		this.type = type;
		this.name = name;
		this.drawable = drawable;
	}

	public int getType() {
		return type;
	}

	public String getName() {
		return name;
	}

	public int getDrawable() {
		return drawable;
	}
}
