/*
 * Deletes the currently shown preview image from the shared Bimp.mBitmapList and reports its path
 * through sendBroadcastMessage. Pager page count corresponds to list entry count + 1, so the two
 * lists keep a one-entry offset.
 */
package talmero.baobaowd.activity;

import android.view.View;

import talmero.baobaowd.entity.Bimp;
import talmero.baobaowd.util.FileUtils;

final class PreShowDeleteListener implements View.OnClickListener {

	final PreShowImageActivity activity;
	PreShowDeleteListener(PreShowImageActivity preShowImageActivity)
	{
		activity=preShowImageActivity;
	}
/**
	删除
*/
	public void onClick(View view) {
		// When only one page remains, the path is removed and broadcast. The shared list is then
		// cleared, the file directory deleted and the preview closed.
		if (activity.listViews.size() == 1) {
			String path = Bimp.mBitmapList.remove(activity.count+1);
			activity.sendBroadcastMessage(path,activity.count+1);
			Bimp.mBitmapList.clear();
			FileUtils.deleteDir();
			activity.finish();
		} else {
			String path = Bimp.mBitmapList.remove(activity.count+1);
			// All pager children are dropped before the adapter gets the shortened view list, so
			// the pager rebuilds from the remaining views.
			activity.pager.removeAllViews();
			activity.listViews.remove(activity.count);
			activity.adapter.setViews(activity.listViews);
			activity.adapter.notifyDataSetChanged();
			activity.sendBroadcastMessage(path,activity.count+1);
		}
	}
}
