/*
 * Click handler that closes the AllSortActivity it was built with by finishing it on every click.
 */
package talmero.baobaowd.activity;

import android.view.View;

final class AllSortCloseClickListener implements View.OnClickListener {
	final AllSortActivity activity;

	AllSortCloseClickListener(final AllSortActivity activity) {
		this.activity=activity;
	}

	public void onClick(final View v) {
		activity.finish();
	}
}
