/*
 * Holds a numeric key id paired with a name; the id starts at 0, so an instance built empty
 * returns 0 rather than null.
 */
package talmero.baobaowd.data;

public class ArticleKey
{
  private String name;
  private Integer keyId = 0;

  public ArticleKey()
  {
  }

  public ArticleKey(Integer keyId, String name)
  {
    this.keyId = keyId;
    this.name = name;
  }

  public Integer getKeyId()
  {
    return this.keyId;
  }

  public String getName()
  {
    return this.name;
  }

  public void setKeyId(Integer keyId)
  {
    this.keyId = keyId;
  }

  public void setName(String name)
  {
    this.name = name;
  }
}
