/*
 * Public-field record whose constants name two dig keys, two dig types and two show types;
 * showType, seqId and enabled start at 0, and the other fields start null.
 */
package talmero.baobaowd.data;

public class Dig
{
  public static final String DIGKEY_DIANLE = "dianle";
  public static final String DIGKEY_MAJIBAO = "majibao";
  public static final byte DIGTYPE_GOLD = 0;
  public static final byte DIGTYPE_NOTGOLD = 1;
  public static final byte SHOWTYPE_SDKOPEN = 0;
  public static final byte SHOWTYPE_URLOPEN = 1;
  public String comment;
  public String digKey;
  public String flag;
  public Byte showType = Byte.valueOf((byte)0);
  public String showValue;
  public Integer seqId = Integer.valueOf(0);
  public String sortBy;
  public Byte enabled = Byte.valueOf((byte)0);
  public String title;
}
