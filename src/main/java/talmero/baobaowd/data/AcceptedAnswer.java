/*
 * Model with getters only and the default constructor. Every field is an object type, so a missing
 * value reads as null rather than zero.
 */
package talmero.baobaowd.data;

/**
 * 被采纳的回答（消息中心“最佳答案”）。
 */
public class AcceptedAnswer {

	private Long seqId;
	private Long uid;
	private String answerId;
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

	public String getAnswerId() {
		return answerId;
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
