/*
 * Model with getters only. Its boxed ids and its strings read as null when not filled.
 */
package talmero.baobaowd.data;

/**
 * 感谢（消息中心“感谢”）。
 */
public class Appreciation {

	private Long seqId;
	private Long uid;
	private String answerContent;
	private String postTime;
	private String questionId;
	private User user;

	public Long getSeqId() {
		return seqId;
	}

	public Long getUid() {
		return uid;
	}

	public String getAnswerContent() {
		return answerContent;
	}

	public String getPostTime() {
		return postTime;
	}

	public String getQuestionId() {
		return questionId;
	}

	public User getUser() {
		return user;
	}
}
