/*
 * Serializable record of an item kept as public fields. Prices and monthly sales are strings and
 * counts are nullable Integers; every field starts null except itemType.
 */
package talmero.baobaowd.entity;

import java.io.Serializable;
import java.util.List;

public class CateItem implements Serializable {
	public final static int ITEMTYPE_NORMAL = 1;
	public final static int ITEMTYPE_STORE = 2;
	
	public Long cateId ;
	public String name ; 
	public String title ;
	public String pageTitle ;
	public String sellerNick ; 
	public String clickUrl ;
	public String taobaoPid;
	public String price ;
	public String umpPrice;
	public String location ;
	public String pic ;
	public List<String> pics;
	public String logoPic ;
	public String monthlySales;
	public Integer coins ;
	/**
	 * Starts at 0, which is neither ITEMTYPE_NORMAL (1) nor ITEMTYPE_STORE (2).
	 */
	public Integer itemType = 0;
	public Integer sequence ;
	public String tbItemId ; 
	public Integer tbItemStatus ;
	public Integer leftTime;
	public Integer containsNum;
	public Integer xType;
	public Integer isTk;
	public Integer clickType;
}
