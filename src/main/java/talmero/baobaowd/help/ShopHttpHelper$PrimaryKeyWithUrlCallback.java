package talmero.baobaowd.help;

import talmero.baobaowd.entity.CateItem;

import java.util.List;

public abstract interface ShopHttpHelper$PrimaryKeyWithUrlCallback
{
  /**
   * Can be called from the worker thread, because doInBackground invokes it, and can fire twice
   * for one first-page request.
   */
  public abstract void getDeseStr(String descString);

  /**
   * errMsg is empty unless a network check or a server error set it.
   */
  public abstract void getResult(List<CateItem> items, String descString, String httpString, String errMsg);
}
