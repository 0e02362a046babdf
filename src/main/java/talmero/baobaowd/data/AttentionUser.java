/*
 * Holds a target user id and a status byte as primitives, so an instance built with the empty
 * constructor reads 0 for both until set.
 */
package talmero.baobaowd.data;

public class AttentionUser
{
  private long toUid;
  private byte status;

  public AttentionUser()
  {
  }

  public AttentionUser(long toUid, byte status)
  {
    this.toUid = toUid;
    this.status = status;
  }

  public byte getStatus()
  {
    return this.status;
  }

  public long getToUid()
  {
    return this.toUid;
  }

  public void setStatus(byte status)
  {
    this.status = status;
  }

  public void setToUid(long toUid)
  {
    this.toUid = toUid;
  }
}
