package talmero.baobaowd.db;

/**
 * 话题bean.
 */
public class ReceiveBackTopic {

	private String topicId;
	
	private String msg;
	
	/**
	 * Package-private, so instances are created only inside talmero.baobaowd.db.
	 */
	ReceiveBackTopic() {}
	
	public String getMsg() {
		return msg;
	}

	public String getTopicId() {
		return topicId;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public void setTopicId(String topicId) {
		this.topicId = topicId;
	}

}
