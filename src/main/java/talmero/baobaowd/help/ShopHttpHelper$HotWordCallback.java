package talmero.baobaowd.help;

import talmero.baobaowd.data.HotWord;

import java.util.List;

public abstract interface ShopHttpHelper$HotWordCallback
{
  /**
   * list is null when the request fails or the result is empty.
   */
  public abstract void getResult(List<HotWord> list);
}
