/*
 * Pairs a description with a maximum sequence id; the only constructor sets both, and the setters
 * may replace either later.
 */
package talmero.baobaowd.data;

public class BoardMaxSeqId
{
  private String desc;
  private Long maxSeqId;

  public BoardMaxSeqId(String desc, Long maxSeqId)
  {
    this.desc = desc;
    this.maxSeqId = maxSeqId;
  }

  public String getDesc()
  {
    return this.desc;
  }

  public Long getMaxSeqId()
  {
    return this.maxSeqId;
  }

  public void setDesc(String desc)
  {
    this.desc = desc;
  }

  public void setMaxSeqId(Long maxSeqId)
  {
    this.maxSeqId = maxSeqId;
  }
}
