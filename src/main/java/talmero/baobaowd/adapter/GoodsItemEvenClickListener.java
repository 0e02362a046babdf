/*
 * Click handler for the even-indexed item of a row that shows two goods: row 3 reports index 6 (3
 * * 2) to onItemClick.
 */
package talmero.baobaowd.adapter;

import android.view.View;

final class GoodsItemEvenClickListener implements View.OnClickListener {
  final GoodsListAdapter adapter;
  private final int position;

  GoodsItemEvenClickListener(GoodsListAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  public final void onClick(View view) {
    adapter.onItemClick(this.position * 2);
  }
}
