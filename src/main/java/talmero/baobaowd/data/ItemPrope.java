/*
 * Holds item, prope group and prope ids plus a title, without accessors.
 */
package talmero.baobaowd.data;

public class ItemPrope
{
  private Long itemId;
  private Long propeGroupId;
  private Long propeId;
  private String title;
}
