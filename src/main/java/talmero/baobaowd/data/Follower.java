/*
 * Follow relation between two users, carrying a status and the last message exchanged, that
 * Android can pass as a Parcelable. One constructor takes User objects and the other takes raw
 * ids, so an instance holds either the users or the ids, and the other pair stays at 0 or null.
 * writeToParcel and readFromParcel share one fixed field order, and CREATOR is the platform's
 * entry point for rebuilding. lastMailId is not parcelled, so it is lost after a round trip.
 */
package talmero.baobaowd.data;

import android.os.Parcel;
import android.os.Parcelable;

public class Follower
  implements Parcelable
{
  /**
   * Used by the platform to turn a Parcel back into a Follower through FollowerCreator.
   */
  public static final Parcelable.Creator<Follower> CREATOR = new FollowerCreator();
  private String followTime;
  private Long lastMailId;
  private String lastMessageContent;
  /**
   * These zero defaults are replaced whenever a constructor or readFromParcel runs, and either
   * constructor can store null in them.
   */
  private Long lastMessageTime = Long.valueOf(0L);
  private Long seqId = Long.valueOf(0L);
  private Byte status = Byte.valueOf((byte)0);
  private Long toUid = Long.valueOf(0L);
  private User toUser;
  private Long uid = Long.valueOf(0L);
  private User user;

  public Follower(Parcel parcel)
  {
    readFromParcel(parcel);
  }

  public Follower(Long seqId, User user, User toUser, String followTime, Byte status, Long lastMessageTime, String lastMessageContent)
  {
    this.seqId = seqId;
    this.user = user;
    this.toUser = toUser;
    this.followTime = followTime;
    this.status = status;
    this.lastMessageTime = lastMessageTime;
    this.lastMessageContent = lastMessageContent;
  }

  public Follower(Long seqId, Long uid, Long toUid, String followTime, Byte status, Long lastMessageTime, String lastMessageContent)
  {
    this.seqId = seqId;
    this.uid = uid;
    this.toUid = toUid;
    this.followTime = followTime;
    this.status = status;
    this.lastMessageTime = lastMessageTime;
    this.lastMessageContent = lastMessageContent;
  }

  /**
   * Reads in the exact order that writeToParcel writes. user and toUser are nested parcelables
   * loaded with User's class loader.
   */
  private void readFromParcel(Parcel parcel)
  {
    if (this.uid == null)
      this.uid = Long.valueOf(0L);
    if (this.toUid == null)
      this.toUid = Long.valueOf(0L);
    if (this.status == null)
      this.status = Byte.valueOf((byte)0);
    if (this.lastMessageTime == null)
      this.lastMessageTime = Long.valueOf(0L);
    this.seqId = Long.valueOf(parcel.readLong());
    this.uid = Long.valueOf(parcel.readLong());
    this.toUid = Long.valueOf(parcel.readLong());
    this.user = ((User)parcel.readParcelable(User.class.getClassLoader()));
    this.toUser = ((User)parcel.readParcelable(User.class.getClassLoader()));
    this.followTime = parcel.readString();
    this.status = Byte.valueOf(parcel.readByte());
    this.lastMessageTime = Long.valueOf(parcel.readLong());
    this.lastMessageContent = parcel.readString();
  }

  /**
   * Returns 0 because no file descriptors or other special objects are flagged.
   */
  public int describeContents()
  {
    return 0;
  }

  public String getFollowTime()
  {
    return this.followTime;
  }

  public Long getLastMailId()
  {
    return this.lastMailId;
  }

  public String getLastMessageContent()
  {
    return this.lastMessageContent;
  }

  public Long getLastMessageTime()
  {
    return this.lastMessageTime;
  }

  public Long getSeqId()
  {
    return this.seqId;
  }

  public Byte getStatus()
  {
    return this.status;
  }

  public Long getToUid()
  {
    return this.toUid;
  }

  public User getToUser()
  {
    return this.toUser;
  }

  public Long getUid()
  {
    return this.uid;
  }

  public User getUser()
  {
    return this.user;
  }

  public void setFollowTime(String followTime)
  {
    this.followTime = followTime;
  }

  public void setLastMailId(Long lastMailId)
  {
    this.lastMailId = lastMailId;
  }

  public void setLastMessageContent(String lastMessageContent)
  {
    this.lastMessageContent = lastMessageContent;
  }

  public void setLastMessageTime(Long lastMessageTime)
  {
    this.lastMessageTime = lastMessageTime;
  }

  public void setSeqId(Long seqId)
  {
    this.seqId = seqId;
  }

  public void setStatus(Byte status)
  {
    this.status = status;
  }

  public void setToUid(Long toUid)
  {
    this.toUid = toUid;
  }

  public void setToUser(User toUser)
  {
    this.toUser = toUser;
  }

  public void setUid(Long uid)
  {
    this.uid = uid;
  }

  public void setUser(User user)
  {
    this.user = user;
  }

  /**
   * Null uid, toUid, status and lastMessageTime are set to 0 on the object itself before writing,
   * since the primitive write calls would otherwise throw on unboxing. seqId is unboxed with no
   * substitute, so it must be non-null before this method is called.
   */
  public void writeToParcel(Parcel parcel, int flags)
  {
    if (this.uid == null)
      this.uid = Long.valueOf(0L);
    if (this.toUid == null)
      this.toUid = Long.valueOf(0L);
    if (this.status == null)
      this.status = Byte.valueOf((byte)0);
    if (this.lastMessageTime == null)
      this.lastMessageTime = Long.valueOf(0L);
    parcel.writeLong(this.seqId.longValue());
    parcel.writeLong(this.uid.longValue());
    parcel.writeLong(this.toUid.longValue());
    // writeParcelable accepts null users, which the id-based constructor leaves in place, and
    // readParcelable returns null for them on the reading side.
    parcel.writeParcelable(this.user, flags);
    parcel.writeParcelable(this.toUser, flags);
    parcel.writeString(this.followTime);
    parcel.writeByte(this.status.byteValue());
    parcel.writeLong(this.lastMessageTime.longValue());
    parcel.writeString(this.lastMessageContent);
  }
}
