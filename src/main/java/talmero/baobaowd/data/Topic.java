/*
 * Represents one topic with its author, counters, flags and timestamps, and moves it between
 * Android components as a Parcelable. writeToParcel first calls initDefaultValue so that boxed
 * numbers are non-null, then writes thirty values in a fixed order. The Parcel constructor, via
 * readFromParcel, reads them back in that order, with the author as a nested User parcelable and
 * the attachments as a list. Every boxed numeric field except uid starts at zero. getIsHot and
 * getHotTime also turn a null that was set later into zero.
 */
package talmero.baobaowd.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class Topic implements Parcelable {

	/**
	 * Values for topicType; the field defaults to 0, the same as TOPICTYPE_NORMAL.
	 */
	public static final int TOPICTYPE_NORMAL = 0;
    public static final int TOPICTYPE_MUSIC = 1;
	
	/**
	 * The platform finds this instance by its CREATOR name when rebuilding a Topic from a Parcel.
	 */
	public static final Parcelable.Creator<Topic> CREATOR = new TopicCreator();
	private String topicId;
	private Long seqId = 0l;
	private String title;
	private String content;
	private Long boardId = 0l;
	private Long uid;
	private String postTime;
	private Integer viewCount = 0;
	private Integer commentCount = 0;
	private String username;
	private String babyBirthday;
	private Byte postFrom = 0;
	private Byte isTop = 0;
	private Byte isRecommended = 0;
	private Byte isMainPageShow = 0;
	private List<Attachment> attachmentList;
	private Long lastReplyTime = 0l;
	private User user;
	private Byte isFav = 0;
	private Long recommendedTime = 0l;
	private Long mainPageShowTime = 0l;
	/**
	 * These four are primitives, so they default to 0 and need no null handling before writing.
	 */
	private byte isNewestReply = 0;
	private byte isNewestTopic = 0;
	private byte isMarrowTopic = 0;
	private long maxPostSeqId = 0l;
	public Object getReferObj() {
		return referObj;
	}

	public void setReferObj(Object referObj) {
		this.referObj = referObj;
	}

	/**
	 * Held only in memory: writeToParcel never writes it, so a Topic rebuilt from a Parcel has
	 * referObj null.
	 */
	private Object referObj;
	private Byte topicType = 0;
	private Integer bbStatus = 0;
	private Byte isHot = 0;
	private Long hotTime = 0L;
	
	public Integer getBbStatus() {
		return bbStatus;
	}

	public void setBbStatus(Integer bbStatus) {
		this.bbStatus = bbStatus;
	}
	
	public Byte getTopicType() {
		return topicType;
	}

	public void setTopicType(Byte topicType) {
		this.topicType = topicType;
	}
	
	public long getMaxPostSeqId() {
		return maxPostSeqId;
	}

	public void setMaxPostSeqId(long maxPostSeqId) {
		this.maxPostSeqId = maxPostSeqId;
	}

	public byte getIsMarrowTopic() {
		return isMarrowTopic;
	}

	public void setIsMarrowTopic(byte isMarrowTopic) {
		this.isMarrowTopic = isMarrowTopic;
	}

	public byte getIsNewestReply() {
		return isNewestReply;
	}

	public void setIsNewestReply(byte isNewestReply) {
		this.isNewestReply = isNewestReply;
	}

	public byte getIsNewestTopic() {
		return isNewestTopic;
	}

	public void setIsNewestTopic(byte isNewestTopic) {
		this.isNewestTopic = isNewestTopic;
	}

	public Long getMainPageShowTime() {
		return mainPageShowTime;
	}

	public void setMainPageShowTime(Long mainPageShowTime) {
		this.mainPageShowTime = mainPageShowTime;
	}

	public Long getRecommendedTime() {
		return recommendedTime;
	}

	public void setRecommendedTime(Long recommendedTime) {
		this.recommendedTime = recommendedTime;
	}

	public Byte getIsFav() {
		return isFav;
	}

	public void setIsFav(Byte isFav) {
		this.isFav = isFav;
	}

	public Topic(Parcel source) {
		readFromParcel(source);
	}
	
	/**
	 * Sets every field except attachmentList, user and referObj, which stay null. Boxed arguments
	 * passed as null stay null until initDefaultValue runs during writeToParcel.
	 */
	public Topic(String topicId, Long seqId, String title, String content,
			Long boardId, Long uid, String postTime, Integer viewCount,
			Integer commentCount, String username, String babyBirthday,
			Byte postFrom, Byte isTop, Byte isRecommended, Byte isMainPageShow,
			Long lastReplyTime,Byte isFav, Long recommendedTime, Long mainPageShowTime
			,byte isNewestReply,byte isNewestTopic,byte isMarrowTopic,long maxPostSeqId, 
			byte topicType, String referId, String city, Integer bbStatus,Byte isHot,
			Long hotTime) {
		super();
		this.seqId = seqId;
		this.topicId = topicId;
		this.title = title;
		this.content = content;
		this.boardId = boardId;
		this.uid = uid;
		this.postTime = postTime;
		this.viewCount = viewCount;
		this.commentCount = commentCount;
		this.username = username;
		this.babyBirthday = babyBirthday;
		this.postFrom = postFrom;
		this.isTop = isTop;
		this.isRecommended = isRecommended;
		this.isMainPageShow = isMainPageShow;
		this.lastReplyTime = lastReplyTime;
		this.isFav = isFav;
		this.recommendedTime = recommendedTime;
		this.mainPageShowTime = mainPageShowTime;
		this.isNewestReply = isNewestReply;
		this.isNewestTopic = isNewestTopic;
		this.isMarrowTopic = isMarrowTopic;
		this.maxPostSeqId = maxPostSeqId;
		this.topicType = topicType;
		this.referId = referId;
		this.city = city;
		this.bbStatus = bbStatus;
		this.isHot = isHot;
		this.hotTime = hotTime;
	}

	/**
	 * Sets eight fields; the rest keep their declared defaults. Counters and flags therefore read
	 * 0, while uid, user, postTime and the other strings are null.
	 */
	public Topic(String topicId, String title, String content,
			Long boardId, List<Attachment> attachmentList, String city, Integer bbStatus,
			String babyBirthday) {
		super();
		this.topicId = topicId;
		this.title = title;
		this.content = content;
		this.boardId = boardId;
		this.attachmentList = attachmentList;
		this.city = city;
		this.bbStatus = bbStatus;
		this.babyBirthday = babyBirthday;
	}

	public Topic(){
		super();
	}
	
	/**
	 * Replaces null with zero in each boxed numeric field that is written with writeLong, writeInt
	 * or writeByte, since unboxing null there would throw NullPointerException. Example: after
	 * setCommentCount(null), writeToParcel writes 0 and also leaves commentCount at 0 in this
	 * object. Text fields are not touched, because writeString accepts null.
	 */
	private void initDefaultValue(){
		
		if (seqId == null) {
			seqId = 0l;
		}

		if (boardId == null) {
			boardId = 0l;
		}

		if (viewCount == null) {
			viewCount = 0;
		}

		if (commentCount == null) {
			commentCount = 0;
		}

		if (postFrom == null) {
			postFrom = 0;
		}

		if (isTop == null) {
			isTop = 0;
		}

		if (isRecommended == null) {
			isRecommended = 0;
		}

		if (isMainPageShow == null) {
			isMainPageShow = 0;
		}

		if (isFav == null) {
			isFav = 0;
		}

		if (lastReplyTime == null) {
			lastReplyTime = 0l;
		}

		if (recommendedTime == null) {
			recommendedTime = 0l;
		}

		if (mainPageShowTime == null) {
			mainPageShowTime = 0l;
		}
		
		if(mainPageShowTime == null){
			mainPageShowTime = 0l;
		}
		
		if(mainPageShowTime == null){
			mainPageShowTime = 0l;
		}
		
		if(topicType == null){
			topicType = 0;
		}
		
		if(bbStatus == null){
			bbStatus = 0;
		}
		
		if(isHot == null){
			isHot = 0;
		}
		
		if(hotTime == null){
			hotTime = 0l;
		}
	}
	
	/**
	 * Reads must match writeToParcel one for one, in order and in type. A new field has to go at
	 * the same position on both sides, or every later value is misread.
	 */
	private void readFromParcel(Parcel source){
		initDefaultValue();
		topicId = source.readString();
		seqId = source.readLong();
		title = source.readString();
		content = source.readString();
		boardId = source.readLong();
		// Returns null when null was written for the user. The User class loader lets the nested
		// object be rebuilt.
		user = source.readParcelable(User.class.getClassLoader());
		postTime = source.readString();
		viewCount = source.readInt();
		commentCount = source.readInt();
		username = source.readString();
		babyBirthday = source.readString();
		postFrom = source.readByte();
		isTop = source.readByte();
		isRecommended = source.readByte();
		isMainPageShow = source.readByte();
		// Comes back as an ArrayList, or as null if the list written was null.
		attachmentList = source.readArrayList(Attachment.class.getClassLoader());
		lastReplyTime = source.readLong();
		isFav = source.readByte();
		recommendedTime = source.readLong();
		mainPageShowTime = source.readLong();
		isNewestReply = source.readByte();
		isNewestTopic = source.readByte();
		isMarrowTopic = source.readByte();
		maxPostSeqId = source.readLong();
		topicType = source.readByte();
		referId = source.readString();
		city = source.readString();
		bbStatus = source.readInt();
		isHot = source.readByte();
		hotTime = source.readLong();
	}
	
	public String getTopicId() {
		return topicId;
	}

	public void setTopicId(String topicId) {
		this.topicId = topicId;
	}
	
	public Long getSeqId() {
		return seqId;
	}

	public void setSeqId(Long seqId) {
		this.seqId = seqId;
	}
	
	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public Long getBoardId() {
		return boardId;
	}

	public void setBoardId(Long boardId) {
		this.boardId = boardId;
	}

	public Long getUid() {
		return uid;
	}

	public void setUid(Long uid) {
		this.uid = uid;
	}

	public String getPostTime() {
		return postTime;
	}

	public void setPostTime(String postTime) {
		this.postTime = postTime;
	}

	public Integer getViewCount() {
		return viewCount;
	}

	public void setViewCount(Integer viewCount) {
		this.viewCount = viewCount;
	}

	public Integer getCommentCount() {
		return commentCount;
	}

	public void setCommentCount(Integer commentCount) {
		this.commentCount = commentCount;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getBabyBirthday() {
		return babyBirthday;
	}

	public void setBabyBirthday(String babyBirthday) {
		this.babyBirthday = babyBirthday;
	}

	public Byte getPostFrom() {
		return postFrom;
	}

	public void setPostFrom(Byte postFrom) {
		this.postFrom = postFrom;
	}

	public Byte getIsTop() {
		return isTop;
	}

	public void setIsTop(Byte isTop) {
		this.isTop = isTop;
	}

	public Byte getIsRecommended() {
		return isRecommended;
	}

	public void setIsRecommended(Byte isRecommended) {
		this.isRecommended = isRecommended;
	}

	public Byte getIsMainPageShow() {
		return isMainPageShow;
	}

	public void setIsMainPageShow(Byte isMainPageShow) {
		this.isMainPageShow = isMainPageShow;
	}
	
	public List<Attachment> getAttachmentList() {
		return attachmentList;
	}

	public void setAttachmentList(List<Attachment> attachmentList) {
		this.attachmentList = attachmentList;
	}
	
	public Long getLastReplyTime() {
		return lastReplyTime;
	}

	public void setLastReplyTime(Long lastReplyTime) {
		this.lastReplyTime = lastReplyTime;
	}

	public User getUser() {
		return user;
	}

	public void setUser(User user) {
		this.user = user;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Mutates this object first: any null boxed number becomes 0 here as well as in the written
	 * copy.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		initDefaultValue();
		dest.writeString(topicId);
		dest.writeLong(seqId);
		dest.writeString(title);
		dest.writeString(content);
		dest.writeLong(boardId);
		// The user is nested with the same flags, so its own writeToParcel runs inside this one.
		dest.writeParcelable(user, flags);
		dest.writeString(postTime);
		dest.writeInt(viewCount);
		dest.writeInt(commentCount);
		dest.writeString(username);
		dest.writeString(babyBirthday);
		dest.writeByte(postFrom);
		dest.writeByte(isTop);
		dest.writeByte(isRecommended);
		dest.writeByte(isMainPageShow);
		dest.writeList(attachmentList);
		dest.writeLong(lastReplyTime);
		dest.writeByte(isFav);
		dest.writeLong(recommendedTime);
		dest.writeLong(mainPageShowTime);
		dest.writeByte(isNewestReply);
		dest.writeByte(isNewestTopic);
		dest.writeByte(isMarrowTopic);
		dest.writeLong(maxPostSeqId);
		dest.writeByte(topicType);
		dest.writeString(referId);
		dest.writeString(city);
		dest.writeInt(bbStatus);
		dest.writeByte(isHot);
		dest.writeLong(hotTime);
	}

	private String referId;
	private String city;

	public String getReferId() {
		return referId;
	}

	public void setReferId(String referId) {
		this.referId = referId;
	}

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }
    
    /**
     * Replaces a null stored through setIsHot with 0 on read, so callers never get null. Example:
     * setIsHot(null) followed by getIsHot() returns 0, and the field now holds 0.
     */
    public Byte getIsHot() {
		if(isHot == null){
			isHot = 0;
		}
		return isHot;
	}

	public void setIsHot(Byte isHot) {
		this.isHot = isHot;
	}

	/**
	 * Same lazy default as getIsHot: a null hotTime becomes 0 and stays 0.
	 */
	public Long getHotTime() {
		if(hotTime == null){
			hotTime = 0l;
		}
		return hotTime;
	}

	public void setHotTime(Long hotTime) {
		this.hotTime = hotTime;
	}
    
}
