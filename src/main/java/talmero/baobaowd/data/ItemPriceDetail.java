/*
 * Collects ItemPrice entries under an item, a price group and a title.
 */
package talmero.baobaowd.data;

import java.util.List;

public class ItemPriceDetail
{
  private Long itemId;
  private List<ItemPrice> itemPriceList;
  private Long priceGroupId;
  private String title;
}
