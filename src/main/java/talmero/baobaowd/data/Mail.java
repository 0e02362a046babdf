/*
 * Message between two users, built either from User objects, whose uids are also copied out, or
 * from raw ids together with a mail id and a follow id. followId starts at 0, and only the
 * id-based constructor or setFollowerId changes it.
 */
package talmero.baobaowd.data;

public class Mail
{
  private String content;
  private Long followId = Long.valueOf(0L);
  private Long fromUid;
  private User fromUser;
  private Long mailId;
  private String postTime;
  private Long toUid;
  private User toUser;

  /**
   * Calls getUid on both users, so neither user may be null; mailId stays null on this path.
   */
  public Mail(User fromUser, User toUser, String postTime, String content)
  {
    this.postTime = postTime;
    this.content = content;
    this.fromUser = fromUser;
    this.toUser = toUser;
    this.fromUid = fromUser.getUid();
    this.toUid = toUser.getUid();
  }

  public Mail(Long mailId, Long fromUid, Long toUid, String postTime, String content, Long followId)
  {
    this.mailId = mailId;
    this.fromUid = fromUid;
    this.toUid = toUid;
    this.postTime = postTime;
    this.content = content;
    this.followId = followId;
  }

  public String getContent()
  {
    return this.content;
  }

  /**
   * The accessor names say Follower while the field is followId; both refer to the same value.
   */
  public Long getFollowerId()
  {
    return this.followId;
  }

  public Long getFromUid()
  {
    return this.fromUid;
  }

  public User getFromUser()
  {
    return this.fromUser;
  }

  public Long getMailId()
  {
    return this.mailId;
  }

  public String getPostTime()
  {
    return this.postTime;
  }

  public Long getToUid()
  {
    return this.toUid;
  }

  public User getToUser()
  {
    return this.toUser;
  }

  public void setContent(String content)
  {
    this.content = content;
  }

  public void setFollowerId(Long followId)
  {
    this.followId = followId;
  }

  public void setFromUid(Long fromUid)
  {
    this.fromUid = fromUid;
  }

  public void setFromUser(User fromUser)
  {
    this.fromUser = fromUser;
  }

  public void setMailId(Long mailId)
  {
    this.mailId = mailId;
  }

  public void setPostTime(String postTime)
  {
    this.postTime = postTime;
  }

  public void setToUid(Long toUid)
  {
    this.toUid = toUid;
  }

  public void setToUser(User toUser)
  {
    this.toUser = toUser;
  }
}
