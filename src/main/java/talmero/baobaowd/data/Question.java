/*
 * Question record used three ways: built from a table row through the long constructor, passed
 * between components as a Parcelable, and changed in place through a subset of setters. Boxed
 * fields start at 0, and primitive fields can never be null, so a new object reads as zeros. The
 * Parcel path is a strict pair: readFromParcel must read in exactly the order writeToParcel
 * writes, with the nested User and attachment list last. The row constructor never sets user or
 * attachmentList; callers attach those afterwards.
 */
package talmero.baobaowd.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 问题：服务器 result 经 GsonHelper 解析得到，也存于本地 question 表（QuestionDBHelper）。
 * The list flags (isNewest, isRecommend, isRace, isMyQuestion, isMyFav) only mark which local list
 * a stored row belongs to.
 */
public class Question implements Parcelable {

	private String questionId;
	/**
	 * The Long, Byte and Integer fields start at 0 instead of null, so unboxing them is safe until
	 * a setter or a parcel read puts null in one.
	 */
	private Long seqId = 0L;
	private String content;
	private Long uid = 0L;
	private String postTime;
	private int viewCount;
	private int commentCount;
	private Byte isTop = 0;
	private Byte bestAnswerStatus = 0;
	private Byte isFav = 0;
	/**
	 * The list flags are primitive bytes, so they default to 0 and can never be null.
	 */
	private byte isNewest;
	private byte isRecommend;
	private byte isRace;
	private byte isMyQuestion;
	/**
	 * Primitive long, so it is written and read with writeLong/readLong instead of writeValue.
	 */
	private long maxSeqId;
	private byte isMyFav;
	private Byte isHot = 0;
	private Long hotTime = 0L;
	private Integer reward = 0;
	private Long boardId = 0L;
	private String city;
	private Integer bbStatus = 0;
	private String babyBirthday;
	private Byte isDoctorAnswer = 0;
	private User user;
	/**
	 * Null until setAttachmentList is called or a parcel holding a list is read.
	 */
	private List<Attachment> attachmentList;

	public Question() {
	}

	/**
	 * All work is delegated to readFromParcel so the read order is kept in one place.
	 */
	public Question(Parcel in) {
		readFromParcel(in);
	}

	/**
	 * Argument order is the column order of the question table (QuestionDBHelper.packQuestion).
	 */
	public Question(String questionId, long seqId, String content, long uid, String postTime,
			int viewCount, int commentCount, byte isTop, byte bestAnswerStatus, byte isFav,
			byte isNewest, byte isRecommend, byte isRace, byte isMyQuestion, long maxSeqId,
			byte isMyFav, byte isHot, long hotTime, int reward, long boardId, String city,
			int bbStatus, String babyBirthday, byte isDoctorAnswer) {
		// Primitive arguments are autoboxed into the boxed fields, so a row-built Question never
		// holds null there; user and attachmentList stay null.
		this.questionId = questionId;
		this.seqId = seqId;
		this.content = content;
		this.uid = uid;
		this.postTime = postTime;
		this.viewCount = viewCount;
		this.commentCount = commentCount;
		this.isTop = isTop;
		this.bestAnswerStatus = bestAnswerStatus;
		this.isFav = isFav;
		this.isNewest = isNewest;
		this.isRecommend = isRecommend;
		this.isRace = isRace;
		this.isMyQuestion = isMyQuestion;
		this.maxSeqId = maxSeqId;
		this.isMyFav = isMyFav;
		this.isHot = isHot;
		this.hotTime = hotTime;
		this.reward = reward;
		this.boardId = boardId;
		this.city = city;
		this.bbStatus = bbStatus;
		this.babyBirthday = babyBirthday;
		this.isDoctorAnswer = isDoctorAnswer;
	}

	/**
	 * Each read must match writeToParcel one for one: a swapped pair shifts every later value and
	 * can make a cast fail with ClassCastException. Boxed fields use readValue so a null written
	 * by writeValue comes back as null; primitives use readInt, readByte and readLong.
	 */
	@SuppressWarnings("unchecked")
	private void readFromParcel(Parcel in) {
		ClassLoader cl = getClass().getClassLoader();
		questionId = in.readString();
		seqId = (Long) in.readValue(cl);
		content = in.readString();
		uid = (Long) in.readValue(cl);
		postTime = in.readString();
		viewCount = in.readInt();
		commentCount = in.readInt();
		isTop = (Byte) in.readValue(cl);
		bestAnswerStatus = (Byte) in.readValue(cl);
		isFav = (Byte) in.readValue(cl);
		isNewest = in.readByte();
		isRecommend = in.readByte();
		isRace = in.readByte();
		isMyQuestion = in.readByte();
		maxSeqId = in.readLong();
		isMyFav = in.readByte();
		isHot = (Byte) in.readValue(cl);
		hotTime = (Long) in.readValue(cl);
		reward = (Integer) in.readValue(cl);
		boardId = (Long) in.readValue(cl);
		city = in.readString();
		bbStatus = (Integer) in.readValue(cl);
		babyBirthday = in.readString();
		isDoctorAnswer = (Byte) in.readValue(cl);
		// Uses the User class loader so the nested Parcelable class can be found when it is read
		// back.
		user = in.readParcelable(User.class.getClassLoader());
		// Returns null when writeList was given a null list, so an unset attachment list stays
		// unset after the round trip.
		attachmentList = in.readArrayList(Attachment.class.getClassLoader());
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(questionId);
		dest.writeValue(seqId);
		dest.writeString(content);
		dest.writeValue(uid);
		dest.writeString(postTime);
		dest.writeInt(viewCount);
		dest.writeInt(commentCount);
		dest.writeValue(isTop);
		dest.writeValue(bestAnswerStatus);
		dest.writeValue(isFav);
		dest.writeByte(isNewest);
		dest.writeByte(isRecommend);
		dest.writeByte(isRace);
		dest.writeByte(isMyQuestion);
		dest.writeLong(maxSeqId);
		dest.writeByte(isMyFav);
		dest.writeValue(isHot);
		dest.writeValue(hotTime);
		dest.writeValue(reward);
		dest.writeValue(boardId);
		dest.writeString(city);
		dest.writeValue(bbStatus);
		dest.writeString(babyBirthday);
		dest.writeValue(isDoctorAnswer);
		// The nested User is written with the same flags passed in here.
		dest.writeParcelable(user, flags);
		dest.writeList(attachmentList);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public String getQuestionId() {
		return questionId;
	}

	public Long getSeqId() {
		return seqId;
	}

	public String getContent() {
		return content;
	}

	public Long getUid() {
		return uid;
	}

	public String getPostTime() {
		return postTime;
	}

	public int getViewCount() {
		return viewCount;
	}

	public int getCommentCount() {
		return commentCount;
	}

	public Byte getIsTop() {
		return isTop;
	}

	public Byte getBestAnswerStatus() {
		return bestAnswerStatus;
	}

	public Byte getIsFav() {
		return isFav;
	}

	public byte getIsNewest() {
		return isNewest;
	}

	public byte getIsRecommend() {
		return isRecommend;
	}

	public byte getIsRace() {
		return isRace;
	}

	public byte getIsMyQuestion() {
		return isMyQuestion;
	}

	public long getMaxSeqId() {
		return maxSeqId;
	}

	public byte getIsMyFav() {
		return isMyFav;
	}

	public Byte getIsHot() {
		return isHot;
	}

	public Long getHotTime() {
		return hotTime;
	}

	public Integer getReward() {
		return reward;
	}

	public Long getBoardId() {
		return boardId;
	}

	public String getCity() {
		return city;
	}

	public Integer getBbStatus() {
		return bbStatus;
	}

	public String getBabyBirthday() {
		return babyBirthday;
	}

	public Byte getIsDoctorAnswer() {
		return isDoctorAnswer;
	}

	public User getUser() {
		return user;
	}

	public List<Attachment> getAttachmentList() {
		return attachmentList;
	}

	/**
	 * Only these fields have setters; every other field changes only by building a new Question or
	 * reading one from a parcel.
	 */
	public void setUid(Long uid) {
		this.uid = uid;
	}

	public void setCommentCount(int commentCount) {
		this.commentCount = commentCount;
	}

	public void setIsTop(Byte isTop) {
		this.isTop = isTop;
	}

	public void setBestAnswerStatus(Byte bestAnswerStatus) {
		this.bestAnswerStatus = bestAnswerStatus;
	}

	public void setIsFav(Byte isFav) {
		this.isFav = isFav;
	}

	public void setIsNewest(byte isNewest) {
		this.isNewest = isNewest;
	}

	public void setIsRecommend(byte isRecommend) {
		this.isRecommend = isRecommend;
	}

	public void setIsRace(byte isRace) {
		this.isRace = isRace;
	}

	public void setIsMyQuestion(byte isMyQuestion) {
		this.isMyQuestion = isMyQuestion;
	}

	public void setMaxSeqId(long maxSeqId) {
		this.maxSeqId = maxSeqId;
	}

	public void setIsHot(Byte isHot) {
		this.isHot = isHot;
	}

	public void setReward(Integer reward) {
		this.reward = reward;
	}

	public void setUser(User user) {
		this.user = user;
	}

	public void setAttachmentList(List<Attachment> attachmentList) {
		this.attachmentList = attachmentList;
	}

	public static final Parcelable.Creator<Question> CREATOR = new QuestionCreator();
}
