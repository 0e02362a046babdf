/*
 * Read-only message record: sequence and message ids, type code, timestamp, owner uid and a
 * content string, exposed only through getters.
 */
package talmero.baobaowd.data;

/**
 * 系统消息（消息中心）。
 */
public class Message {

	private Long seqId;
	private Long messageId;
	private int messageType;
	private Long timestamp;
	private Long uid;
	private String contentObject;

	public Long getSeqId() {
		return seqId;
	}

	public Long getMessageId() {
		return messageId;
	}

	public int getMessageType() {
		return messageType;
	}

	public Long getTimestamp() {
		return timestamp;
	}

	public Long getUid() {
		return uid;
	}

	public String getContentObject() {
		return contentObject;
	}
}
