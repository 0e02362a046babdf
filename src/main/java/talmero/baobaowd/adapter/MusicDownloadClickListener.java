/*
 * Starts downloading one music item when its row control is clicked, as long as the network check
 * reports a connection and the item isn't already downloading. It marks the item as downloading,
 * resets the row's status text to 0% with a stop icon, and adds a new MusicDownloadHelper to the
 * adapter's list. It then starts the download with the adapter's shared callback.
 */
package talmero.baobaowd.adapter;

import android.view.View;
import android.view.View.OnClickListener;

import talmero.baobaowd.R;
import talmero.baobaowd.adapter.MusicAdapterHolderView;
import talmero.baobaowd.data.Music;
import talmero.baobaowd.handler.MusicDownloadHelper;
import talmero.baobaowd.util.NetworkStatus;
import talmero.baobaowd.util.ToastHelper;

final class MusicDownloadClickListener implements OnClickListener {
	private final Music music;
	private final MusicAdapterHolderView holder;
	final MusicAdapter adapter;

	MusicDownloadClickListener(MusicAdapter adapter, Music music, MusicAdapterHolderView holder) {
		this.adapter = adapter;
		this.music = music;
		this.holder = holder;
	}

	@Override
	public final void onClick(View v) {
		int network = NetworkStatus.getNetWorkStatus(adapter.mContext);
		// Only a status above zero counts as connected; any other value shows the no-network
		// toast.
		if (network > 0) {
			// A click while the item is already downloading does nothing, so a second helper is
			// not started for it.
			if (music.getDownloadStatus() != Music.downloading) {
				MusicDownloadHelper.getMusicLocalPath(music
						.getMusicId());
				music.setDownloadStatus(Music.downloading);
				adapter.notifyDataSetChanged();
				holder.getStatusTv().setText("0%");
				holder.getStatusTv()
						.setCompoundDrawablesWithIntrinsicBounds(
								null,
								null,
								adapter.mContext.getResources().getDrawable(
										R.drawable.download_stop1), null);
				MusicDownloadHelper helper = new MusicDownloadHelper();
				adapter.mMusicDownloadHelperList.add(helper);
				helper.download(music, adapter.mCallback);
			}
		} else {
			ToastHelper.show(adapter.mContext,
					adapter.mContext.getString(R.string.network_not_status));
		}
	}
}
