/*
 * Feed entry that carries an author id, a type code, the id of what it refers to, text, counters
 * and location details, all set through one constructor. The sending user, the referred object and
 * the attachment list are not constructor arguments and stay null until their setters run. The
 * FEEDTYPE constants are byte codes of the same type as feedType.
 */
package talmero.baobaowd.data;

import java.util.List;

public class Feed
{
  public static final byte FEEDTYPE_ATTENTION = 1;
  public static final byte FEEDTYPE_QUESTION = 2;
  public static final byte FEEDTYPE_RECOMMENDTOPIC = 4;
  public static final byte FEEDTYPE_SUBJECT = 5;
  /**
   * Value 3 sits between QUESTION (2) and RECOMMENDTOPIC (4), so these constants are not declared
   * in numeric order.
   */
  public static final byte FEEDTYPE_TOPIC = 3;
  private List<Attachment> attachmentList;
  private String babyBirthday;
  private String city;
  private int commentCount;
  private String content;
  private User fromUser;
  private Long feedId;
  private Byte feedType;
  private String postTime;
  private String referId;
  /**
   * The only constructor always overwrites this 0 default, and it may set the field to null.
   */
  private Long uid = Long.valueOf(0L);
  /**
   * Typed as Object, so callers cast it themselves when they read it back.
   */
  private Object referObject;
  private String title;
  private int viewCount;

  /**
   * The argument order differs from the field order: referId comes before postTime here, so
   * swapping those two String arguments still compiles but stores each value in the other field.
   */
  public Feed(Long feedId, Long uid, Byte feedType, String referId, String postTime, String content, String title, int viewCount, int commentCount, String city, String babyBirthday)
  {
    this.feedId = feedId;
    this.uid = uid;
    this.feedType = feedType;
    this.postTime = postTime;
    this.referId = referId;
    this.content = content;
    this.title = title;
    this.viewCount = viewCount;
    this.commentCount = commentCount;
    this.city = city;
    this.babyBirthday = babyBirthday;
  }

  public List<Attachment> getAttachmentList()
  {
    return this.attachmentList;
  }

  public String getBabyBirthday()
  {
    return this.babyBirthday;
  }

  public String getCity()
  {
    return this.city;
  }

  public int getCommentCount()
  {
    return this.commentCount;
  }

  public String getContent()
  {
    return this.content;
  }

  public Long getFeedId()
  {
    return this.feedId;
  }

  public Byte getFeedType()
  {
    return this.feedType;
  }

  public User getFromUser()
  {
    return this.fromUser;
  }

  public String getPostTime()
  {
    return this.postTime;
  }

  public String getReferId()
  {
    return this.referId;
  }

  public Object getReferObject()
  {
    return this.referObject;
  }

  public String getTitle()
  {
    return this.title;
  }

  public Long getUid()
  {
    return this.uid;
  }

  public int getViewCount()
  {
    return this.viewCount;
  }

  public void setAttachmentList(List<Attachment> attachmentList)
  {
    this.attachmentList = attachmentList;
  }

  public void setBabyBirthday(String babyBirthday)
  {
    this.babyBirthday = babyBirthday;
  }

  public void setCity(String city)
  {
    this.city = city;
  }

  public void setCommentCount(int commentCount)
  {
    this.commentCount = commentCount;
  }

  public void setContent(String content)
  {
    this.content = content;
  }

  public void setFeedId(Long feedId)
  {
    this.feedId = feedId;
  }

  public void setFeedType(Byte feedType)
  {
    this.feedType = feedType;
  }

  public void setFromUser(User fromUser)
  {
    this.fromUser = fromUser;
  }

  public void setPostTime(String postTime)
  {
    this.postTime = postTime;
  }

  public void setReferId(String referId)
  {
    this.referId = referId;
  }

  public void setReferObject(Object referObject)
  {
    this.referObject = referObject;
  }

  public void setTitle(String title)
  {
    this.title = title;
  }

  public void setUid(Long uid)
  {
    this.uid = uid;
  }

  public void setViewCount(int viewCount)
  {
    this.viewCount = viewCount;
  }
}
