/*
 * Delivery address record for redeeming prizes. The constructor takes the owner uid and the basic
 * contact fields. addrId and the province, city and district fields start as null and are set
 * afterwards through setters. Every field is boxed or a String, so any of them can be null.
 */
package talmero.baobaowd.data;

/**
 * 收货地址（兑换奖品）。addrId 为服务器保存后返回的 id。
 */
public class ReceiverAddress {

	/**
	 * Stays null until setAddrId is called, so a new address has no id.
	 */
	private Long addrId;
	private Long uid;
	/** 收货人 */
	private String name;
	private String phone;
	private String zip;
	private String address;
	/** 省 */
	private String state;
	private String city;
	private String district;

	/**
	 * addrId, state, city and district are not taken here and start as null until their setters
	 * are called.
	 */
	public ReceiverAddress(Long uid, String name, String phone, String zip, String address) {
		this.uid = uid;
		this.name = name;
		this.phone = phone;
		this.zip = zip;
		this.address = address;
	}

	public Long getAddrId() {
		return addrId;
	}

	public void setAddrId(Long addrId) {
		this.addrId = addrId;
	}

	public Long getUid() {
		return uid;
	}

	public void setUid(Long uid) {
		this.uid = uid;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getZip() {
		return zip;
	}

	public void setZip(String zip) {
		this.zip = zip;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getDistrict() {
		return district;
	}

	public void setDistrict(String district) {
		this.district = district;
	}
}
