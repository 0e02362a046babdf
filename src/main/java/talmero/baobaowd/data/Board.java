/*
 * Board record that Android can pass between components as a Parcelable. writeToParcel flattens
 * the fields in a fixed order, and the Parcel constructor reads them back in that same order
 * through readFromParcel; CREATOR is the entry point the platform uses to rebuild instances. The
 * id, order and feed count wrappers are forced to zero before writing because they are written as
 * primitives. The order-taking constructor and setOrder store an int into the same orderId field
 * that getOrderId exposes as an Integer.
 */
package talmero.baobaowd.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class Board
  implements Parcelable
{
  /**
   * Entry point the platform uses to rebuild a Board from a Parcel, through BoardCreator.
   */
  public static final Parcelable.Creator<Board> CREATOR = new BoardCreator();
  private List<Attachment> attachmentList;
  private byte attention = 0;
  private String boardDesc;
  private Long boardId;
  private String boardName;
  private Integer feedCount = 0;
  private String iconUrl;
  private String lastReplyTime;
  private String lastTopicTime;
  private List<User> masterList;
  private String moderatorIds;
  private Integer orderId = 0;

  public Board()
  {
  }

  public Board(Parcel parcel)
  {
    readFromParcel(parcel);
  }

  public Board(Long boardId, String boardName, String boardDesc, String lastTopicTime, String lastReplyTime, String iconUrl, int order, byte attention)
  {
    this.boardId = boardId;
    this.boardDesc = boardDesc;
    this.boardName = boardName;
    this.lastTopicTime = lastTopicTime;
    this.lastReplyTime = lastReplyTime;
    this.iconUrl = iconUrl;
    this.orderId = Integer.valueOf(order);
    this.attention = attention;
  }

  /**
   * Reads the fields in exactly the sequence writeToParcel writes them. Reordering either side
   * without the other would give every later field the wrong value.
   */
  private void readFromParcel(Parcel parcel)
  {
    if (this.boardId == null)
      this.boardId = Long.valueOf(0L);
    if (this.orderId == null)
      this.orderId = Integer.valueOf(0);
    if (this.feedCount == null)
      this.feedCount = Integer.valueOf(0);
    this.boardId = Long.valueOf(parcel.readLong());
    this.boardName = parcel.readString();
    this.boardDesc = parcel.readString();
    this.lastTopicTime = parcel.readString();
    this.lastReplyTime = parcel.readString();
    this.iconUrl = parcel.readString();
    this.orderId = Integer.valueOf(parcel.readInt());
    this.attention = parcel.readByte();
    // Lists are read with the element class's loader so that Attachment and User entries can be
    // rebuilt; a list written as null comes back as null.
    this.attachmentList = parcel.readArrayList(Attachment.class.getClassLoader());
    this.moderatorIds = parcel.readString();
    this.masterList = parcel.readArrayList(User.class.getClassLoader());
    this.feedCount = Integer.valueOf(parcel.readInt());
  }

  /**
   * Returns 0 because the parcelled content flags no special objects such as file descriptors.
   */
  public int describeContents()
  {
    return 0;
  }

  public List<Attachment> getAttachmentList()
  {
    return this.attachmentList;
  }

  public byte getAttention()
  {
    return this.attention;
  }

  public String getBoardDesc()
  {
    return this.boardDesc;
  }

  public Long getBoardId()
  {
    return this.boardId;
  }

  public String getBoardName()
  {
    return this.boardName;
  }

  /**
   * Replaces a null feed count with 0 and stores it, so callers always get a non-null value and
   * the field itself is updated.
   */
  public Integer getFeedCount()
  {
    if (this.feedCount == null)
      this.feedCount = Integer.valueOf(0);
    return this.feedCount;
  }

  public String getIconUrl()
  {
    return this.iconUrl;
  }

  public String getLastReplyTime()
  {
    return this.lastReplyTime;
  }

  public String getLastTopicTime()
  {
    return this.lastTopicTime;
  }

  public List<User> getMasterList()
  {
    return this.masterList;
  }

  public String getModeratorIds()
  {
    return this.moderatorIds;
  }

  /**
   * Unboxes orderId, first storing 0 when it is null so that unboxing cannot throw; for example,
   * after setOrderId(null) this returns 0.
   */
  public int getOrder()
  {
    if (this.orderId == null)
      this.orderId = Integer.valueOf(0);
    return this.orderId.intValue();
  }

  public Integer getOrderId()
  {
    return this.orderId;
  }

  public void setAttachmentList(List<Attachment> attachmentList)
  {
    this.attachmentList = attachmentList;
  }

  public void setAttention(byte attention)
  {
    this.attention = attention;
  }

  public void setBoardDesc(String boardDesc)
  {
    this.boardDesc = boardDesc;
  }

  public void setBoardId(Long boardId)
  {
    this.boardId = boardId;
  }

  public void setBoardName(String boardName)
  {
    this.boardName = boardName;
  }

  public void setFeedCount(Integer feedCount)
  {
    this.feedCount = feedCount;
  }

  public void setIconUrl(String iconUrl)
  {
    this.iconUrl = iconUrl;
  }

  public void setLastReplyTime(String lastReplyTime)
  {
    this.lastReplyTime = lastReplyTime;
  }

  public void setLastTopicTime(String lastTopicTime)
  {
    this.lastTopicTime = lastTopicTime;
  }

  public void setMasterList(List<User> masterList)
  {
    this.masterList = masterList;
  }

  public void setModeratorIds(String moderatorIds)
  {
    this.moderatorIds = moderatorIds;
  }

  /**
   * Writes the same field as setOrderId, boxing the int.
   */
  public void setOrder(int order)
  {
    this.orderId = Integer.valueOf(order);
  }

  public void setOrderId(Integer orderId)
  {
    this.orderId = orderId;
  }

  /**
   * Null id, order and feed count are set to 0 on the object itself before writing, because
   * writeLong and writeInt take primitives and unboxing null would throw. The field order here is
   * the wire format that readFromParcel depends on.
   */
  public void writeToParcel(Parcel parcel, int flags)
  {
    if (this.boardId == null)
      this.boardId = Long.valueOf(0L);
    if (this.orderId == null)
      this.orderId = Integer.valueOf(0);
    if (this.feedCount == null)
      this.feedCount = Integer.valueOf(0);
    parcel.writeLong(this.boardId.longValue());
    parcel.writeString(this.boardName);
    parcel.writeString(this.boardDesc);
    parcel.writeString(this.lastTopicTime);
    parcel.writeString(this.lastReplyTime);
    parcel.writeString(this.iconUrl);
    parcel.writeInt(this.orderId.intValue());
    parcel.writeByte(this.attention);
    // Lists go out with writeList, which the reading side pairs with readArrayList at the same
    // position.
    parcel.writeList(this.attachmentList);
    parcel.writeString(this.moderatorIds);
    parcel.writeList(this.masterList);
    parcel.writeInt(this.feedCount.intValue());
  }
}
