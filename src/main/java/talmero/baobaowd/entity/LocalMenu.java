/*
 * A Menu that also carries a list of CateItem entries.
 */
package talmero.baobaowd.entity;

import java.util.List;

public class LocalMenu extends Menu {
	public List<CateItem> subDataList ;
}
