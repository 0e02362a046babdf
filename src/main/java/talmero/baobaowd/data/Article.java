/*
 * Holds one article's content, URLs, counters, group and favourite flag, plus lists of keys,
 * properties and tasks, and can be sent through an Android Parcel. Only fourteen fields go through
 * the Parcel, from seqId to isFav; dayDesc, articleUserId, viewcount and the three lists are not
 * written, so after a round trip they are null or 0. Reads and writes must follow the same order,
 * because a Parcel is read back purely by position.
 */
package talmero.baobaowd.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class Article implements Parcelable {
	private Long seqId;

	private String articleId;

	private String url;

	private String title;

	private String content;
	
	private String summaryTxt;

	private String updateTime;

	private String picUrl;

	/**
	 * The boxed counters may be null until set; writeToParcel changes a null to 0 before writing.
	 */
	private Integer count;

	private Integer dayCount;

	private Integer dayType;

	private String dayDesc;

	private String groupLabel;

	private Integer groupId;

	/**
	 * Boxed byte; a null value is written, and therefore read back, as 0.
	 */
	private Byte isFav;
	
	private Long articleUserId;

	/**
	 * Not part of the Parcel, so an Article rebuilt from a Parcel always has viewcount 0.
	 */
	private int viewcount;

	/**
	 * None of the three lists is parcelled; each is null after a round trip.
	 */
	private List<ArticleKey> articleKeyList;

	private List<ArticleProperty> articlePropertyList;

	private List<ArticleTask> articleTaskList;

	public Article() {
	}

	/**
	 * Rebuilds an Article from a Parcel written by writeToParcel; the Parcel must be positioned at
	 * this object's first field.
	 */
	public Article(Parcel in) {
		this.readFromParcel(in);
	}

	/**
	 * Every field set to a default here is assigned again by the reads below.
	 */
	private void readFromParcel(Parcel in) {
		if (seqId == null) {
			seqId = 0L;
		}
		if (count == null) {
			count = 0;
		}
		if (groupId == null) {
			groupId = 0;
		}
		if (dayCount == null) {
			dayCount = 0;
		}
		if (dayType == null) {
			dayType = 0;
		}
		if (isFav == null) {
			isFav = 0x00;
		}
		// Order must match writeToParcel: seqId, seven strings, three ints, groupLabel, groupId,
		// then isFav.
		seqId = in.readLong();
		articleId = in.readString();
		url = in.readString();
		title = in.readString();
		content = in.readString();
		summaryTxt = in.readString();
		updateTime = in.readString();
		picUrl = in.readString();
		count = in.readInt();
		dayCount = in.readInt();
		dayType = in.readInt();
		groupLabel = in.readString();
		groupId = in.readInt();
		isFav = in.readByte();
	}

	/**
	 * Returns 0 because no file descriptors are written into the Parcel.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	public String getArticleId() {
		return articleId;
	}

	public List<ArticleKey> getArticleKeyList() {
		return articleKeyList;
	}

	public List<ArticleProperty> getArticlePropertyList() {
		return articlePropertyList;
	}

	public List<ArticleTask> getArticleTaskList() {
		return articleTaskList;
	}

	public Long getArticleUserId() {
		return articleUserId;
	}

	public String getContent() {
		return content;
	}

	public Integer getCount() {
		return count;
	}

	public Integer getDayCount() {
		return dayCount;
	}

	public String getDayDesc() {
		return dayDesc;
	}

	public Integer getDayType() {
		return dayType;
	}

	public Integer getGroupId() {
		return groupId;
	}

	public String getGroupLabel() {
		return groupLabel;
	}

	public Byte getIsFav() {
		return isFav;
	}

	public String getPicUrl() {
		return picUrl;
	}

	public Long getSeqId() {
		return seqId;
	}

	public String getSummaryTxt() {
		return summaryTxt;
	}

	public String getTitle() {
		return title;
	}

	public String getUpdateTime() {
		return updateTime;
	}

	public String getUrl() {
		return url;
	}

	public void setArticleId(String articleId) {
		this.articleId = articleId;
	}

	public void setArticleKeyList(List<ArticleKey> articleKeyList) {
		this.articleKeyList = articleKeyList;
	}

	public void setArticlePropertyList(
			List<ArticleProperty> articlePropertyList) {
		this.articlePropertyList = articlePropertyList;
	}

	public void setArticleTaskList(List<ArticleTask> articleTaskList) {
		this.articleTaskList = articleTaskList;
	}

	public void setArticleUserId(Long articleUserId) {
		this.articleUserId = articleUserId;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setCount(Integer count) {
		this.count = count;
	}

	public void setDayCount(Integer dayCount) {
		this.dayCount = dayCount;
	}

	public void setDayDesc(String dayDesc) {
		this.dayDesc = dayDesc;
	}

	public void setDayType(Integer dayType) {
		this.dayType = dayType;
	}

	public void setGroupId(Integer groupId) {
		this.groupId = groupId;
	}

	public void setGroupLabel(String groupLabel) {
		this.groupLabel = groupLabel;
	}

	public void setIsFav(Byte isFav) {
		this.isFav = isFav;
	}

	public void setPicUrl(String picUrl) {
		this.picUrl = picUrl;
	}

	public void setSeqId(Long seqId) {
		this.seqId = seqId;
	}

	public void setSummaryTxt(String summaryTxt) {
		this.summaryTxt = summaryTxt;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public int getViewcount() {
		return viewcount;
	}

	public void setViewcount(int viewcount) {
		this.viewcount = viewcount;
	}

	/**
	 * Writes the fourteen parcelled fields; any field added to one side must be added at the same
	 * position on the other.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// These defaults change this object's own fields, so for example getCount returns 0 rather
		// than null after the Article has been written.
		if (seqId == null) {
			seqId = 0L;
		}
		if (count == null) {
			count = 0;
		}
		if (groupId == null) {
			groupId = 0;
		}
		if (dayCount == null) {
			dayCount = 0;
		}
		if (dayType == null) {
			dayType = 0;
		}
		if (isFav == null) {
			isFav = 0x00;
		}
		dest.writeLong(seqId);
		dest.writeString(articleId);
		dest.writeString(url);
		dest.writeString(title);
		dest.writeString(content);
		dest.writeString(summaryTxt);
		dest.writeString(updateTime);
		dest.writeString(picUrl);
		dest.writeInt(count);
		dest.writeInt(dayCount);
		dest.writeInt(dayType);
		// groupLabel sits between dayType and groupId, as it does in readFromParcel.
		dest.writeString(groupLabel);
		dest.writeInt(groupId);
		dest.writeByte(isFav);
	}

	/**
	 * Android's Parcelable contract looks up this public static CREATOR field by name; here it is
	 * an ArticleCreator instance.
	 */
	public static final Parcelable.Creator<Article> CREATOR = new ArticleCreator();

}
