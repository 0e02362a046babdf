/*
 * Holds a decoded push message: a numeric type, an untyped content object and a timestamp.
 */
package talmero.baobaowd.service;

/**
 * 小米推送的消息体（解压后的 JSON）
 */
public class MyMessage {

	private int messageType;

	private Object contentObject;

	private long timestamp;

	public int getMessageType() {
		return messageType;
	}

	public Object getContentObject() {
		return contentObject;
	}

	public long getTimestamp() {
		return timestamp;
	}
}
