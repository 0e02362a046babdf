/*
 * Holds one app listing: text fields such as name, picture, size and link, plus a coin amount, a
 * sort value and a finished flag. coin, sort and isFinished start at 0, and their getters turn a
 * null set later back into 0, so reading those three never yields null. Every other field may be
 * null.
 */
package talmero.baobaowd.data;

public class UserApp {
	private String appId;
	
	private String picture;
	
	private String appName;
	
	private String desc;
	
	private String descUrl;
	
	private Integer coin = 0;
	
	private String size;
	
	private String version;
	
	private String postTime;
	
	private Integer sort = 0;
	
	private String constraint;
	
	private String url;

	private Byte isFinished = 0;

	public String getAppId() {
		return appId;
	}

	public String getAppName() {
		return appName;
	}

	/**
	 * Writes the default back into the field, so after setCoin(null) the first getCoin() call both
	 * returns 0 and stores 0.
	 */
	public Integer getCoin() {
		if(coin == null){
			coin = 0;
		}
		return coin;
	}

	public String getConstraint() {
		return constraint;
	}

	public String getDesc() {
		return desc;
	}

	public String getDescUrl() {
		return descUrl;
	}

	/**
	 * Same lazy zero default as getCoin, applied to isFinished.
	 */
	public Byte getIsFinished() {
		if(isFinished == null){
			isFinished = 0;
		}
		return isFinished;
	}

	public String getPicture() {
		return picture;
	}

	public String getPostTime() {
		return postTime;
	}

	public String getSize() {
		return size;
	}

	/**
	 * A null sort reads as 0, so callers can unbox it for ordering without a null check.
	 */
	public Integer getSort() {
		if(sort == null){
			sort = 0;
		}
		return sort;
	}

	public String getUrl() {
		return url;
	}

	public String getVersion() {
		return version;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public void setAppName(String appName) {
		this.appName = appName;
	}

	public void setCoin(Integer coin) {
		this.coin = coin;
	}

	public void setConstraint(String constraint) {
		this.constraint = constraint;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public void setDescUrl(String descUrl) {
		this.descUrl = descUrl;
	}

	public void setIsFinished(Byte isFinished) {
		this.isFinished = isFinished;
	}

	public void setPicture(String picture) {
		this.picture = picture;
	}

	public void setPostTime(String postTime) {
		this.postTime = postTime;
	}

	public void setSize(String size) {
		this.size = size;
	}

	public void setSort(Integer sort) {
		this.sort = sort;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setVersion(String version) {
		this.version = version;
	}
	
	
}
