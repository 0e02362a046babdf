package talmero.baobaowd.data;

/**
 * Configuration holder; the switch constants give the "on" and "off" values that switch fields
 * such as JiFenQiangSwitch are expected to hold.
 */
public class SysConfig {
	
	public static final String SWITCH_ON = "on";
	public static final String SWITCH_OFF = "off";
	private String askDetailPrefix;
	private String topicDetailPrefix;
	private Integer rewardLevel = 0;
	public String tbItemFindUrl;
	public String GetTbUrl = "";
	public String GetTbFanLiIem = "";//tb app item for fan li
	public String GetTbYoyoItem = "";//tb app item for yoyo
	public String ExtYoyoContentUrl = "";//ext content url of activity yoyo
	public String ExtFanliContentUrl = "";//ext content url of activity fanli
	public String yoyoTaeMallUrl;
	public Integer KnowledgeTotalDays = 0;
	public String JiFenQiangSwitch = "";

	public String getAskDetailPrefix() {
		return askDetailPrefix;
	}

	/**
	 * Never returns null: a null set through the setter is replaced with 0 on the next read.
	 */
	public Integer getRewardLevel() {
		if(rewardLevel == null){
			rewardLevel = 0;
		}
		return rewardLevel;
	}

	public String getTopicDetailPrefix() {
		return topicDetailPrefix;
	}

	public void setAskDetailPrefix(String askDetailPrefix) {
		this.askDetailPrefix = askDetailPrefix;
	}

	public void setRewardLevel(Integer rewardLevel) {
		this.rewardLevel = rewardLevel;
	}

	public void setTopicDetailPrefix(String topicDetailPrefix) {
		this.topicDetailPrefix = topicDetailPrefix;
	}
	
}
