/*
 * View holder for one goods row: public slots for its layouts, text views and images, which are
 * assigned from outside, plus the owning GoodsListAdapter.
 */
package talmero.baobaowd.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class GoodsListHolder
{
  public RelativeLayout itemLayout;
  public TextView priceTv;
  public TextView promoTv;
  public ImageView picIv;
  public TextView couponTv;
  public TextView moneyTv;
  public RelativeLayout couponLayout;
  public TextView titleTv;
  public TextView shopTv;
  public ImageView tagIv;
  public TextView salesTv;
  public TextView tipTv;
  final GoodsListAdapter adapter;

  private GoodsListHolder(GoodsListAdapter adapter) {
    this.adapter = adapter;
  }

  /**
   * The byte argument is ignored; this package-visible constructor just forwards to the private
   * one.
   */
  GoodsListHolder(GoodsListAdapter adapter, byte b) {
    this(adapter);
  }
}
