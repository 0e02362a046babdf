/*
 * Two-string model with getters only; no method here sets the fields.
 */
package talmero.baobaowd.data;

/**
 * 知识文章的一条属性（标题与说明）。
 */
public class ArticleProperty {

	private String title;
	private String note;

	public String getTitle() {
		return title;
	}

	public String getNote() {
		return note;
	}
}
