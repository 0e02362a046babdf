/*
 * Stores a date as three strings and joins them exactly as given. With month "3" and day "7", the
 * date ends in "-3-7", so any zero padding depends on the caller. type stays 0 until setType is
 * called.
 */
package talmero.baobaowd.data;

/**
 * 宝宝年龄选择项：一个日期（年、月、日）及其类型。
 */
public class AgeData {

	private String year;
	private String month;
	private String day;
	private int type;

	public AgeData(String year, String month, String day) {
		this.year = year;
		this.month = month;
		this.day = day;
	}

	/** yyyy-MM-dd */
	public String getTimeStr() {
		return year + "-" + month + "-" + day;
	}

	/** yyyy-MM */
	public String getYearMonth() {
		return year + "-" + month;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}
}
