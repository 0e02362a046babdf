/*
 * Opens TipsTopicsActivity for the tapped key. The key's id goes in as "keyId" and its name as
 * "title", which the activity reads under those names.
 */
package talmero.baobaowd.adapter;

import android.content.Intent;
import android.view.View;

import talmero.baobaowd.activity.TipsTopicsActivity;
import talmero.baobaowd.data.TipsKey;

final class TipsKeyClickListener implements View.OnClickListener
{
	private final TipsKey key;
	final SortAdapter adapter;
	TipsKeyClickListener(SortAdapter adapter,TipsKey key) {

			this.adapter=adapter;
			this.key = key;
	}
	@Override
	public final void onClick(View view)
	{
		Intent intent = new Intent(adapter.mContext, TipsTopicsActivity.class);
		intent.putExtra("keyId", key.getKeyId());
		intent.putExtra("title", key.getName());
		adapter.mContext.startActivity(intent);
	}
}
