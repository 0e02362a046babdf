/*
 * Holds a received letter's sender id, nickname, profile image, content, post time and a msg
 * string, and can be passed through a Parcel. writeToParcel and readFromParcel handle uid,
 * nickname, profileImage, content and postTime in that order. Neither writes nor reads msg, so it
 * is null on any copy rebuilt from a parcel.
 */
package talmero.baobaowd.data;

import android.os.Parcel;
import android.os.Parcelable;

public class ReceiveLetter implements Parcelable
{
    
    public static final Parcelable.Creator<ReceiveLetter> CREATOR = new ReceiveLetterCreator();
    
    /**
     * A wrapper Long, so it can be null in memory, but the parcel form always carries a number
     * because writeToParcel turns null into 0.
     */
    private Long uid;
    
    private String nickname;
    
    private String profileImage;
    
    private String content;
    
    private String postTime;
    
    private String msg;

    public ReceiveLetter(Parcel in)
    {
        super();
        readFromParcel(in);
    }

    private void readFromParcel(Parcel source)
    {
        // Overwritten by the readLong below, so after reading, uid holds the value from the
        // parcel.
        if (uid == null)
            uid = 0L;
        uid = source.readLong();
        nickname = source.readString();
        profileImage = source.readString();
        content = source.readString();
        postTime = source.readString();
    }
    
    @Override
    public int describeContents()
    {
        return 0;
    }
    
    public String getContent()
    {
        return content;
    }
    
    public String getMsg()
    {
        return msg;
    }
    
    public String getNickname()
    {
        return nickname;
    }
    
    public String getPostTime()
    {
        return postTime;
    }
    
    public String getProfileImage()
    {
        return profileImage;
    }
    
    public Long getUid()
    {
        return uid;
    }
    
    public void setContent(String content)
    {
        this.content = content;
    }
    
    public void setMsg(String msg)
    {
        this.msg = msg;
    }
    
    public void setNickname(String nickname)
    {
        this.nickname = nickname;
    }
    
    public void setPostTime(String postTime)
    {
        this.postTime = postTime;
    }
    
    public void setProfileImage(String profileImage)
    {
        this.profileImage = profileImage;
    }
    
    public void setUid(Long uid)
    {
        this.uid = uid;
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // writeLong needs a primitive, so a null uid is set to 0 on this object before writing.
        if (uid == null)
            uid = 0L;
        dest.writeLong(uid);
        dest.writeString(nickname);
        dest.writeString(profileImage);
        dest.writeString(content);
        dest.writeString(postTime);
    }
    
}
