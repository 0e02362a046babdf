/*
 * Read-only set of unread counts, one int per kind: questions, answers, appreciations, accepted
 * answers, messages, posts, mail and feeds. Every field is a primitive int, so a count missing
 * from the source stays 0 and never reads as null.
 */
package talmero.baobaowd.data;

/**
 * 新消息数量（轮询结果）。
 */
public class NewestCountResult {

	private int questionCount;
	private int answerCount;
	private int appreciationCount;
	private int accAnswerCount;
	private int messageCount;
	private int postCount;
	private int mailCount;
	private int feedCount;

	public int getQuestionCount() {
		return questionCount;
	}

	public int getAnswerCount() {
		return answerCount;
	}

	public int getAppreciationCount() {
		return appreciationCount;
	}

	public int getAccAnswerCount() {
		return accAnswerCount;
	}

	public int getMessageCount() {
		return messageCount;
	}

	public int getPostCount() {
		return postCount;
	}

	public int getMailCount() {
		return mailCount;
	}

	public int getFeedCount() {
		return feedCount;
	}
}
