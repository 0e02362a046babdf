/*
 * Carries one reply with its ids, time, text, author, attachments, topic and quoted-reply context,
 * and two byte flags, and can travel between Android components as a Parcelable. writeToParcel and
 * readFromParcel handle the fields in one fixed order, and the Parcel constructor rebuilds a Post
 * by calling readFromParcel. Any field added to one side must be added to the other at the same
 * position. Of the other two constructors, one takes scalar fields without a user or attachments,
 * and the other takes only ids, content and the User object.
 */
package talmero.baobaowd.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class Post implements Parcelable
{
    
    /**
     * Android looks up this static CREATOR field to rebuild Post objects from a Parcel.
     */
    public static final Parcelable.Creator<Post> CREATOR = new PostCreator();
    
    private Long seqId;
    
    private String postId;
    
    private String topicId;
    
    private String postTime;
    
    private String referPostId;
    
    private String content;
    
    /**
     * Primitive long, so it stays 0 when a constructor does not set it.
     */
    private long uid;
    
    private User user;
    
    private List<Attachment> attachmentList;
    
    private String topicContent;
    
    private String topicNickname;
    
    private String referPostContent;
    
    private byte isMyReceivePost;
    
    private byte isTopicReply;

    /**
     * All state comes from the parcel, which must have been written by writeToParcel for the reads
     * to line up.
     */
    public Post(Parcel in)
    {
        super();
        readFromParcel(in);
    }

    public Post(String postId, Long seqId, String topicId, String postTime, String referPostId, String content,
            long uid, String topicContent, String topicNickname, String referPostContent, byte isMyReceivePost,
            byte isTopicReply)
    {
        super();
        this.seqId = seqId;
        this.postId = postId;
        this.topicId = topicId;
        this.postTime = postTime;
        this.referPostId = referPostId;
        this.content = content;
        this.uid = uid;
        this.topicContent = topicContent;
        this.topicNickname = topicNickname;
        this.referPostContent = referPostContent;
        this.isMyReceivePost = isMyReceivePost;
        this.isTopicReply = isTopicReply;
    }

    public Post(String postId, String topicId, String content, User user)
    {
        super();
        this.postId = postId;
        this.topicId = topicId;
        this.content = content;
        this.user = user;
    }

    /**
     * Reads in exactly the order writeToParcel wrote: postId, seqId, topicId, postTime,
     * referPostId, content, user, uid, attachmentList, topicContent, topicNickname,
     * referPostContent, then the two flags.
     */
    private void readFromParcel(Parcel source)
    {
        // seqId is set from the parcel two lines below, so after this method it holds the written
        // value, which writeToParcel makes 0 when it was null.
        if (seqId == null)
            seqId = 0L;
        postId = source.readString();
        seqId = source.readLong();
        topicId = source.readString();
        postTime = source.readString();
        referPostId = source.readString();
        content = source.readString();
        // The User class loader is passed so the nested parcelable can be instantiated.
        user = source.readParcelable(User.class.getClassLoader());
        uid = source.readLong();
        // The Attachment class loader is passed so the list elements written by writeList can be
        // rebuilt.
        attachmentList = source.readArrayList(Attachment.class.getClassLoader());
        topicContent = source.readString();
        topicNickname = source.readString();
        referPostContent = source.readString();
        isMyReceivePost = source.readByte();
        isTopicReply = source.readByte();
    }
    
    @Override
    public int describeContents()
    {
        return 0;
    }
    
    public List<Attachment> getAttachmentList()
    {
        return attachmentList;
    }
    
    public String getContent()
    {
        return content;
    }
    
    public byte getIsMyReceivePost()
    {
        return isMyReceivePost;
    }
    
    public byte getIsTopicReply()
    {
        return isTopicReply;
    }
    
    public String getPostId()
    {
        return postId;
    }
    
    public String getPostTime()
    {
        return postTime;
    }
    
    public String getReferPostContent()
    {
        return referPostContent;
    }
    
    public String getReferPostId()
    {
        return referPostId;
    }
    
    public Long getSeqId()
    {
        return seqId;
    }
    
    public String getTopicContent()
    {
        return topicContent;
    }
    
    public String getTopicId()
    {
        return topicId;
    }
    
    public String getTopicNickname()
    {
        return topicNickname;
    }
    
    public long getUid()
    {
        return uid;
    }
    
    public User getUser()
    {
        return user;
    }
    
    public void setAttachmentList(List<Attachment> attachmentList)
    {
        this.attachmentList = attachmentList;
    }
    
    public void setContent(String content)
    {
        this.content = content;
    }
    
    public void setIsMyReceivePost(byte isMyReceivePost)
    {
        this.isMyReceivePost = isMyReceivePost;
    }
    
    public void setIsTopicReply(byte isTopicReply)
    {
        this.isTopicReply = isTopicReply;
    }
    
    public void setPostId(String postId)
    {
        this.postId = postId;
    }
    
    public void setPostTime(String postTime)
    {
        this.postTime = postTime;
    }
    
    public void setReferPostContent(String referPostContent)
    {
        this.referPostContent = referPostContent;
    }
    
    public void setReferPostId(String referPostId)
    {
        this.referPostId = referPostId;
    }
    
    public void setSeqId(Long seqId)
    {
        this.seqId = seqId;
    }
    
    public void setTopicContent(String topicContent)
    {
        this.topicContent = topicContent;
    }
    
    public void setTopicId(String topicId)
    {
        this.topicId = topicId;
    }
    
    public void setTopicNickname(String topicNickname)
    {
        this.topicNickname = topicNickname;
    }
    
    public void setUid(long uid)
    {
        this.uid = uid;
    }
    
    public void setUser(User user)
    {
        this.user = user;
    }
    
    /**
     * Writes fields in the same order readFromParcel reads them; changing the order on one side
     * alone misreads every later field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // writeLong takes a primitive, and unboxing a null Long would throw, so a missing seqId is
        // set to 0 on this object before writing and arrives as 0 on the reading side.
        if (seqId == null)
            seqId = 0L;
        dest.writeString(postId);
        dest.writeLong(seqId);
        dest.writeString(topicId);
        dest.writeString(postTime);
        dest.writeString(referPostId);
        dest.writeString(content);
        // flags pass through to the nested User; a null user is written as null and read back as
        // null.
        dest.writeParcelable(user, flags);
        dest.writeLong(uid);
        dest.writeList(attachmentList);
        dest.writeString(topicContent);
        dest.writeString(topicNickname);
        dest.writeString(referPostContent);
        dest.writeByte(isMyReceivePost);
        dest.writeByte(isTopicReply);
    }
    
}
