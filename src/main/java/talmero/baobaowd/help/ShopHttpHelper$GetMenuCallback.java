package talmero.baobaowd.help;

import talmero.baobaowd.entity.Menu;

import java.util.List;

public abstract interface ShopHttpHelper$GetMenuCallback
{
  /**
   * menus is null when the request or parse failed; parentId echoes the id that was requested.
   */
  public abstract void getMenu(List<Menu> menus, long parentId);
}
