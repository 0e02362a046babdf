/*
 * Carries one subject record between Android components by implementing Parcelable: writeToParcel
 * flattens thirteen fields in a fixed order, and the Parcel constructor, through readFromParcel,
 * reads them back in that same order. Before writing, initDefualtValue replaces null boxed numbers
 * with zero, because the primitive Parcel writers cannot take null. CREATOR is the instance the
 * platform looks up by that name to rebuild a Subject from a Parcel.
 */
package talmero.baobaowd.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class Subject implements Parcelable{
	
	public static final Parcelable.Creator<Subject> CREATOR = new SubjectCreator();
	
	private Long seqId;
	private String subjectId;
	private String title;
	private Integer viewCount;
	private Byte babyStatus;
	private Integer babyBeginDay;
	private Integer babyEndDay;
	private String postTime;
	private String createTime;
	private String subjectDesc; // subject description
	private List<Attachment> attachmentList;
	private List<Topic> topicList;
	private int fromType;
	
	public Subject(Parcel source){
		readFromParcel(source);
	}
	
	/**
	 * Leaves attachmentList and topicList null. Boxed arguments may be null; they are replaced
	 * with zero only when the object is written to a Parcel.
	 */
	public Subject(Long seqId, String subjectId, String title, Integer viewCount,
			Byte babyStatus, Integer babyBeginDay, Integer babyEndDay,
			String postTime, String createTime, String subjectDesc, int fromType) {
		super();
		this.seqId = seqId;
		this.subjectId = subjectId;
		this.title = title;
		this.viewCount = viewCount;
		this.babyStatus = babyStatus;
		this.babyBeginDay = babyBeginDay;
		this.babyEndDay = babyEndDay;
		this.postTime = postTime;
		this.createTime = createTime;
		this.subjectDesc = subjectDesc;
		this.fromType = fromType;
	}
	
	/**
	 * Sets seqId, viewCount, babyStatus, babyBeginDay and babyEndDay to zero when they are null.
	 * writeLong, writeInt and writeByte take primitives, so unboxing a null there would throw
	 * NullPointerException. Example: a null viewCount is written as 0, so the copy read back
	 * reports 0, not null.
	 */
	private void initDefualtValue(){
		if(seqId == null){
			seqId = 0L;
		}
		
		if(viewCount == null){
			viewCount = 0;
		}
		
		if(babyStatus == null){
			babyStatus = 0;
		}
		
		if(babyBeginDay == null){
			babyBeginDay = 0;
		}
		
		if(babyEndDay == null){
			babyEndDay = 0;
		}
	}

	
	/**
	 * Must read in exactly the order writeToParcel writes. Inserting or reordering a field on one
	 * side only shifts every later read onto the wrong bytes.
	 */
	private void readFromParcel(Parcel source){
		initDefualtValue();
		seqId = source.readLong();
		subjectId = source.readString();
		title = source.readString();
		viewCount = source.readInt();
		babyStatus = source.readByte();
		babyBeginDay = source.readInt();
		babyEndDay = source.readInt();
		postTime = source.readString();
		createTime = source.readString();
		subjectDesc = source.readString();
		// Lists come back as ArrayList, or as null when null was written. The class loaders let
		// the Parcel rebuild Attachment and Topic elements.
		attachmentList = source.readArrayList(Attachment.class.getClassLoader());
		topicList = source.readArrayList(Topic.class.getClassLoader());
		fromType = source.readInt();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public List<Attachment> getAttachmentList() {
		return attachmentList;
	}

	public Integer getBabyBeginDay() {
		return babyBeginDay;
	}

	public Integer getBabyEndDay() {
		return babyEndDay;
	}

	public Byte getBabyStatus() {
		return babyStatus;
	}

	public String getCreateTime() {
		return createTime;
	}

	public int getFromType() {
		return fromType;
	}

	public String getPostTime() {
		return postTime;
	}

	public Long getSeqId() {
		return seqId;
	}

	public String getSubjectDesc() {
		return subjectDesc;
	}

	public String getSubjectId() {
		return subjectId;
	}

	public String getTitle() {
		return title;
	}

	public List<Topic> getTopicList() {
		return topicList;
	}

	public Integer getViewCount() {
		return viewCount;
	}

	public void setAttachmentList(List<Attachment> attachmentList) {
		this.attachmentList = attachmentList;
	}

	public void setBabyBeginDay(Integer babyBeginDay) {
		this.babyBeginDay = babyBeginDay;
	}

	public void setBabyEndDay(Integer babyEndDay) {
		this.babyEndDay = babyEndDay;
	}

	public void setBabyStatus(Byte babyStatus) {
		this.babyStatus = babyStatus;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public void setFromType(int fromType) {
		this.fromType = fromType;
	}

	public void setPostTime(String postTime) {
		this.postTime = postTime;
	}

	public void setSeqId(Long seqId) {
		this.seqId = seqId;
	}

	public void setSubjectDesc(String subjectDesc) {
		this.subjectDesc = subjectDesc;
	}

	public void setSubjectId(String subjectId) {
		this.subjectId = subjectId;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setTopicList(List<Topic> topicList) {
		this.topicList = topicList;
	}

	public void setViewCount(Integer viewCount) {
		this.viewCount = viewCount;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// This also turns this object's own null numeric fields into zero, not just the written
		// copy.
		initDefualtValue();
		dest.writeLong(seqId);
		dest.writeString(subjectId);
		dest.writeString(title);
		dest.writeInt(viewCount);
		dest.writeByte(babyStatus);
		dest.writeInt(babyBeginDay);
		dest.writeInt(babyEndDay);
		dest.writeString(postTime);
		dest.writeString(createTime);
		dest.writeString(subjectDesc);
		// writeList stores each element by its value type, so elements must be kinds Parcel can
		// write, such as Topic, which is Parcelable.
		dest.writeList(attachmentList);
		dest.writeList(topicList);
		dest.writeInt(fromType);
	}
	
}
