package talmero.baobaowd.help;

import talmero.baobaowd.entity.CateItem;

public abstract interface ShopHttpHelper$ScanCheckCallback
{
  /**
   * item is null on any failure; errMsg may still be empty in that case.
   */
  public abstract void getCheckResult(CateItem item, String errMsg);
}
