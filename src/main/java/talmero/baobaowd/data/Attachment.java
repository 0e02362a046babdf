/*
 * Parcelable attachment record whose eleven fields go through a Parcel in one fixed order. The
 * Parcel constructor reads them in exactly the order writeToParcel writes them, so adding or
 * moving a field needs the same change in both places. The two Long fields use writeValue and
 * readValue, so a null survives the round trip, while the strings use writeString.
 */
package talmero.baobaowd.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 附件（图片）：属于问题、回答、话题、回帖、版块或专题之一，对应的 id 字段有值，其余为 null。
 */
public class Attachment implements Parcelable {

	private String attId;
	private String fileUrl;
	private Long attSize;
	private String fileName;
	private String questionId;
	private String answerId;
	/** 本地文件路径（上传前或已下载） */
	private String fileLocalPath;
	private String topicId;
	private String postId;
	private Long boardId;
	private String subjectId;

	public Attachment() {
	}

	public Attachment(Parcel in) {
		// readValue needs a class loader to rebuild values; this class's loader is enough for the
		// boxed Longs.
		ClassLoader cl = getClass().getClassLoader();
		attId = in.readString();
		fileUrl = in.readString();
		// A null written with writeValue comes back as null, so attSize stays an unset size rather
		// than 0.
		attSize = (Long) in.readValue(cl);
		fileName = in.readString();
		questionId = in.readString();
		answerId = in.readString();
		fileLocalPath = in.readString();
		topicId = in.readString();
		postId = in.readString();
		// Read tenth, right after postId, matching its write position.
		boardId = (Long) in.readValue(cl);
		subjectId = in.readString();
	}

	/**
	 * Argument order is the column order of the attachment table.
	 */
	public Attachment(String attId, String fileUrl, Long attSize, String fileName, String questionId,
			String answerId, String fileLocalPath, String topicId, String postId, Long boardId,
			String subjectId) {
		this.attId = attId;
		this.fileUrl = fileUrl;
		this.attSize = attSize;
		this.fileName = fileName;
		this.questionId = questionId;
		this.answerId = answerId;
		this.fileLocalPath = fileLocalPath;
		this.topicId = topicId;
		this.postId = postId;
		this.boardId = boardId;
		this.subjectId = subjectId;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(attId);
		dest.writeString(fileUrl);
		dest.writeValue(attSize);
		dest.writeString(fileName);
		dest.writeString(questionId);
		dest.writeString(answerId);
		dest.writeString(fileLocalPath);
		dest.writeString(topicId);
		dest.writeString(postId);
		dest.writeValue(boardId);
		dest.writeString(subjectId);
	}

	@Override
	public int describeContents() {
		// 0 means the parcel carries no file descriptors.
		return 0;
	}

	public String getAttId() {
		return attId;
	}

	public String getFileUrl() {
		return fileUrl;
	}

	public Long getAttSize() {
		return attSize;
	}

	public String getFileName() {
		return fileName;
	}

	public String getQuestionId() {
		return questionId;
	}

	public String getAnswerId() {
		return answerId;
	}

	public String getFileLocalPath() {
		return fileLocalPath;
	}

	public String getTopicId() {
		return topicId;
	}

	public String getPostId() {
		return postId;
	}

	public Long getBoardId() {
		return boardId;
	}

	public String getSubjectId() {
		return subjectId;
	}

	/**
	 * attSize, fileName and postId have no setters, so they change only through a constructor.
	 */
	public void setAttId(String attId) {
		this.attId = attId;
	}

	public void setFileUrl(String fileUrl) {
		this.fileUrl = fileUrl;
	}

	public void setQuestionId(String questionId) {
		this.questionId = questionId;
	}

	public void setAnswerId(String answerId) {
		this.answerId = answerId;
	}

	public void setFileLocalPath(String fileLocalPath) {
		this.fileLocalPath = fileLocalPath;
	}

	public void setTopicId(String topicId) {
		this.topicId = topicId;
	}

	public void setBoardId(Long boardId) {
		this.boardId = boardId;
	}

	public void setSubjectId(String subjectId) {
		this.subjectId = subjectId;
	}

	/**
	 * Must be public, static and named CREATOR for the platform to find it when rebuilding an
	 * Attachment from a Parcel.
	 */
	public static final Parcelable.Creator<Attachment> CREATOR = new AttachmentCreator();
}
