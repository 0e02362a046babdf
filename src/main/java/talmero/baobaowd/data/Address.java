/*
 * Province and city names fixed in the constructor, with no null checks.
 */
package talmero.baobaowd.data;

/**
 * 省、市（城市选择列表）。
 */
public class Address {

	private String province;
	private String city;

	public Address(String province, String city) {
		this.province = province;
		this.city = city;
	}

	public String getProvince() {
		return province;
	}

	public String getCity() {
		return city;
	}
}
