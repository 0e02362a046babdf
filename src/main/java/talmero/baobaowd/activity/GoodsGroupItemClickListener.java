/*
 * Opens GoodsDetailActivity with no extras for any item. Position and id are not read, so every
 * item in the list leads to the same detail screen.
 */
package talmero.baobaowd.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * A tapped goods item opens the goods detail screen.
 */
final class GoodsGroupItemClickListener implements AdapterView.OnItemClickListener {
	final GoodsGroupActivity activity;

	GoodsGroupItemClickListener(GoodsGroupActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.startActivity(new Intent(activity, GoodsDetailActivity.class));
	}
}
