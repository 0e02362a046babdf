/*
 * Holds one answer with its question context, author, attachments and flag bytes, and can be sent
 * through an Android Parcel. writeToParcel and readFromParcel must handle the same fields in the
 * same order, because a Parcel is read back purely by position. Before writing, a null
 * appreciationCount or isBest is replaced with 0, since writeInt and writeByte need unboxed
 * values. For example, an Answer whose appreciationCount was set to null comes back from a round
 * trip with 0, and the original object also holds 0 afterwards.
 */
package talmero.baobaowd.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class Answer implements Parcelable {

	private Long seqId = 0L;

	private String answerId;

	private String questionId;

	private String postTime;

	private String referAnswerId;

	private String referAnswerContent;

	/**
	 * Boxed, so it can be set to null; writeToParcel turns a null into 0 before writing it as an
	 * int.
	 */
	private Integer appreciationCount = 0;

	private String content;

	private User user;

	/**
	 * Written with writeList and read back with readArrayList, so the list read back is an
	 * ArrayList.
	 */
	private List<Attachment> attachmentList;

	/**
	 * Starts at 0L, so the shorter constructor still has a uid value even before one is assigned.
	 */
	private Long uid = 0L;

	private String questionContent;

	private String questionNickname;

	private byte isOtherReplyMe;

	private byte isMeReplyOther;

	/**
	 * Unlike the other flag bytes, this one is boxed; it starts at 0 and writeToParcel maps null
	 * to 0.
	 */
	private Byte isBest = 0;

	private byte isQuestionAnswer;

	public Answer() {
	}

	/**
	 * Rebuilds an Answer from a Parcel written by writeToParcel; the Parcel must be positioned at
	 * this object's first field.
	 */
	public Answer(Parcel in) {
		this.readFromParcel(in);
	}

	/**
	 * answerId comes before seqId here, which is the reverse of the field order, so check argument
	 * positions at call sites.
	 */
	public Answer(String answerId, Long seqId, String questionId,
			String postTime, String referAnswerId, String referAnswerContent,
			Integer appreciationCount, String content, Long uid,
			String questionContent, String questionNickname,
			byte isOtherReplyMe, byte isMeReplyOther, Byte isBest,
			byte isQuestionAnswer) {
		super();
		this.seqId = seqId;
		this.answerId = answerId;
		this.questionId = questionId;
		this.postTime = postTime;
		this.referAnswerId = referAnswerId;
		this.referAnswerContent = referAnswerContent;
		this.appreciationCount = appreciationCount;
		this.content = content;
		this.uid = uid;
		this.questionContent = questionContent;
		this.questionNickname = questionNickname;
		this.isOtherReplyMe = isOtherReplyMe;
		this.isMeReplyOther = isMeReplyOther;
		this.isBest = isBest;
		this.isQuestionAnswer = isQuestionAnswer;
	}

	/**
	 * Leaves seqId at 0L, appreciationCount and isBest at 0, and the reply fields and
	 * attachmentList at null.
	 */
	public Answer(String answerId, String questionId, String postTime,
			String content, Long uid, String questionContent, User user) {
		super();
		this.answerId = answerId;
		this.questionId = questionId;
		this.postTime = postTime;
		this.content = content;
		this.uid = uid;
		this.user = user;
		this.questionContent = questionContent;
	}

	/**
	 * Reads must mirror writeToParcel field for field; adding, removing or reordering a field on
	 * one side only shifts every later value.
	 */
	private void readFromParcel(Parcel in) {
		if (appreciationCount == null) {
			appreciationCount = 0;
		}
		if (isBest == null) {
			isBest = 0x00;
		}
		seqId = in.readLong();
		answerId = in.readString();
		questionId = in.readString();
		postTime = in.readString();
		referAnswerId = in.readString();
		referAnswerContent = in.readString();
		appreciationCount = in.readInt();
		content = in.readString();
		// User's class loader is passed so the nested Parcelable can be rebuilt.
		user = in.readParcelable(User.class.getClassLoader());
		// Attachment's class loader lets the list's elements be rebuilt as Attachment objects.
		attachmentList = in.readArrayList(Attachment.class.getClassLoader());
		uid = in.readLong();
		questionContent = in.readString();
		questionNickname = in.readString();
		isOtherReplyMe = in.readByte();
		isMeReplyOther = in.readByte();
		isBest = in.readByte();
		isQuestionAnswer = in.readByte();
	}

	/**
	 * Returns 0 because no file descriptors are written into the Parcel.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	public String getAnswerId() {
		return answerId;
	}

	public Integer getAppreciationCount() {
		return appreciationCount;
	}

	public List<Attachment> getAttachmentList() {
		return attachmentList;
	}

	public String getContent() {
		return content;
	}

	public Byte getIsBest() {
		return isBest;
	}

	public byte getIsMeReplyOther() {
		return isMeReplyOther;
	}

	public byte getIsOtherReplyMe() {
		return isOtherReplyMe;
	}

	public byte getIsQuestionAnswer() {
		return isQuestionAnswer;
	}

	public String getPostTime() {
		return postTime;
	}

	public String getQuestionContent() {
		return questionContent;
	}

	public String getQuestionId() {
		return questionId;
	}

	public String getQuestionNickname() {
		return questionNickname;
	}

	public String getReferAnswerContent() {
		return referAnswerContent;
	}

	public String getReferAnswerId() {
		return referAnswerId;
	}

	public Long getSeqId() {
		return seqId;
	}

	public Long getUid() {
		return uid;
	}

	public User getUser() {
		return user;
	}

	public void setAnswerId(String answerId) {
		this.answerId = answerId;
	}

	public void setAppreciationCount(Integer appreciationCount) {
		this.appreciationCount = appreciationCount;
	}

	public void setAttachmentList(List<Attachment> attachmentList) {
		this.attachmentList = attachmentList;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setIsBest(Byte isBest) {
		this.isBest = isBest;
	}

	public void setIsMeReplyOther(byte isMeReplyOther) {
		this.isMeReplyOther = isMeReplyOther;
	}

	public void setIsOtherReplyMe(byte isOtherReplyMe) {
		this.isOtherReplyMe = isOtherReplyMe;
	}

	public void setIsQuestionAnswer(byte isQuestionAnswer) {
		this.isQuestionAnswer = isQuestionAnswer;
	}

	public void setPostTime(String postTime) {
		this.postTime = postTime;
	}

	public void setQuestionContent(String questionContent) {
		this.questionContent = questionContent;
	}

	public void setQuestionId(String questionId) {
		this.questionId = questionId;
	}

	public void setQuestionNickname(String questionNickname) {
		this.questionNickname = questionNickname;
	}

	public void setReferAnswerContent(String referAnswerContent) {
		this.referAnswerContent = referAnswerContent;
	}

	public void setReferAnswerId(String referAnswerId) {
		this.referAnswerId = referAnswerId;
	}

	public void setSeqId(Long seqId) {
		this.seqId = seqId;
	}

	public void setUid(Long uid) {
		this.uid = uid;
	}

	public void setUser(User user) {
		this.user = user;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// These defaults change this object's own fields, not just the written values.
		if (appreciationCount == null) {
			appreciationCount = 0;
		}
		if (isBest == null) {
			isBest = 0x00;
		}
		// Same order as readFromParcel: seqId, the five strings, appreciationCount, content, user,
		// attachments, uid, two strings, then four flag bytes.
		dest.writeLong(seqId);
		dest.writeString(answerId);
		dest.writeString(questionId);
		dest.writeString(postTime);
		dest.writeString(referAnswerId);
		dest.writeString(referAnswerContent);
		dest.writeInt(appreciationCount);
		dest.writeString(content);
		// flags is passed through so the nested User is written under the same write flags.
		dest.writeParcelable(user, flags);
		dest.writeList(attachmentList);
		dest.writeLong(uid);
		dest.writeString(questionContent);
		dest.writeString(questionNickname);
		dest.writeByte(isOtherReplyMe);
		dest.writeByte(isMeReplyOther);
		dest.writeByte(isBest);
		dest.writeByte(isQuestionAnswer);
	}

	/**
	 * Android's Parcelable contract looks up this public static CREATOR field by name; here it is
	 * an AnswerCreator instance.
	 */
	public static final Parcelable.Creator<Answer> CREATOR = new AnswerCreator();
}
