/*
 * Extends Item with text descriptions, two image lists, a price detail and a list of property
 * details, none of which has accessors.
 */
package talmero.baobaowd.data;

import java.util.List;

public class ItemDetail extends Item
{
  private String desc;
  private String detailDesc;
  private List<Attachment> detailImages;
  private List<Attachment> images;
  private ItemPriceDetail itemPriceDetail;
  private List<ItemPropeDetail> itemPropeDetailList;
}
