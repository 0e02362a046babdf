/*
 * Groups item, price, price group and price ids with a title, without accessors.
 */
package talmero.baobaowd.data;

public class ItemPrice
{
  private Long itemId;
  private Long price;
  private Long priceGroupId;
  private Long priceId;
  private String title;
}
