/*
 * Mood-diary entry. Content, a picture id, weather text and a weather code go to the constructor,
 * while post time, sequence id and user id are filled in by setters. The constants give four mood
 * ids, numbered 1 to 4, with matching mood names, thirteen weather code strings, and a default
 * weather text.
 */
package talmero.baobaowd.data;

public class Feelings
{
  /**
   * Three of these mood ids are assigned in the static block below, while MOODID_WORRIED is
   * initialized inline; all four are final, so they are fixed once class initialization finishes.
   */
  public static final Byte MOODID_LAUGH;
  public static final Byte MOODID_SAD;
  public static final Byte MOODID_SMILE;
  public static final Byte MOODID_WORRIED = Byte.valueOf((byte)4);
  public static final String MOOD_LAUGH = "laugh";
  public static final String MOOD_SAD = "sad";
  public static final String MOOD_SMILE = "smile";
  public static final String MOOD_WORRIED = "worried";
  public static final String WEATHERCODE_BAOXUE = "baoxue";
  public static final String WEATHERCODE_BAOYU = "baoyu";
  public static final String WEATHERCODE_DAXUE = "daxue";
  public static final String WEATHERCODE_DAYU = "dayu";
  public static final String WEATHERCODE_DUOYUN = "duoyun";
  public static final String WEATHERCODE_LEIZHENYU = "leizhenyu";
  public static final String WEATHERCODE_QING = "qing";
  public static final String WEATHERCODE_XIAOXUE = "xiaoxue";
  public static final String WEATHERCODE_XIAOYU = "xiaoyu";
  public static final String WEATHERCODE_YIN = "yin";
  public static final String WEATHERCODE_ZHENYU = "zhenyu";
  public static final String WEATHERCODE_ZHONGXUE = "zhongxue";
  public static final String WEATHERCODE_ZHONGYU = "zhongyu";
  public static final String DEFAULTWEATHER = "晴";
  private String content;
  private Byte picId;
  private String postTime;
  private Long seqId;
  private Long uid;
  private String weather;
  private String weatherCode;

  /**
   * Runs at class initialization and gives smile 1, laugh 2 and sad 3, so together with worried's
   * 4 the ids cover 1 through 4.
   */
  static
  {
    MOODID_SMILE = Byte.valueOf((byte) 1);
    MOODID_LAUGH = Byte.valueOf((byte) 2);
    MOODID_SAD = Byte.valueOf((byte) 3);
  }

  public Feelings(String content, Byte picId, String weather, String weatherCode)
  {
    this.content = content;
    this.picId = picId;
    this.weather = weather;
    this.weatherCode = weatherCode;
  }

  public String getContent()
  {
    return this.content;
  }

  /**
   * Stores 0 in place of a null picture id, so the result is never null; for example, new
   * Feelings(text, null, w, c).getPicId() returns 0.
   */
  public Byte getPicId()
  {
    if (this.picId == null)
      this.picId = Byte.valueOf((byte)0);
    return this.picId;
  }

  public String getPostTime()
  {
    return this.postTime;
  }

  public Long getSeqId()
  {
    return this.seqId;
  }

  public Long getUid()
  {
    return this.uid;
  }

  public String getWeather()
  {
    return this.weather;
  }

  public String getWeatherCode()
  {
    return this.weatherCode;
  }

  public void setContent(String content)
  {
    this.content = content;
  }

  public void setPicId(Byte picId)
  {
    this.picId = picId;
  }

  public void setPostTime(String postTime)
  {
    this.postTime = postTime;
  }

  public void setSeqId(Long seqId)
  {
    this.seqId = seqId;
  }

  public void setUid(Long uid)
  {
    this.uid = uid;
  }

  public void setWeather(String weather)
  {
    this.weather = weather;
  }

  public void setWeatherCode(String weatherCode)
  {
    this.weatherCode = weatherCode;
  }
}
