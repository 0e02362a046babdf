/*
 * Click handler for the odd-indexed item of a row that shows two goods: row 3 reports index 7 (1 +
 * 3 * 2) to onItemClick.
 */
package talmero.baobaowd.adapter;

import android.view.View;

final class GoodsItemOddClickListener implements View.OnClickListener {
  final GoodsListAdapter adapter;
  private final int position;

  GoodsItemOddClickListener(GoodsListAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  public final void onClick(View view) {
    adapter.onItemClick(1 + this.position * 2);
  }
}
