/*
 * Collects ItemPrope entries under a prope group and a title, without accessors.
 */
package talmero.baobaowd.data;

import java.util.List;

public class ItemPropeDetail
{
  private List<ItemPrope> itemPropeList;
  private Long itmeId;
  private Long propeGroupId;
  private String title;
}
