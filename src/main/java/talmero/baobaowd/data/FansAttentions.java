/*
 * Holds two counters, fans and fo, both starting at a boxed 0, so the getters return non-null
 * values until a setter stores null.
 */
package talmero.baobaowd.data;

public class FansAttentions
{
  private Integer fans = Integer.valueOf(0);
  private Integer fo = Integer.valueOf(0);

  public Integer getFans()
  {
    return this.fans;
  }

  public Integer getFo()
  {
    return this.fo;
  }

  public void setFans(Integer fans)
  {
    this.fans = fans;
  }

  public void setFo(Integer fo)
  {
    this.fo = fo;
  }
}
