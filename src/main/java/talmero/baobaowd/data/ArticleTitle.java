/*
 * Mutable tab model with plain accessors and no logic. type and value start at 0 and selected
 * starts false. Nothing here keeps status, date and value consistent, so callers must keep them in
 * step.
 */
package talmero.baobaowd.data;

/**
 * 知识页顶部的日期标签：status 为显示文字，date 为日期（yyyy-MM-dd），value 为天数。
 */
public class ArticleTitle {

	private String status;
	private String date;
	private int type;
	private int value;
	private boolean selected;

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getValue() {
		return value;
	}

	public void setValue(int value) {
		this.value = value;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}
}
