/*
 * Fetches the found-page pictures over the network on this thread, then posts the result to the
 * handler. Only on success does it swap the stored pictures and reload the page.
 */
package talmero.baobaowd.activity;

import android.os.Handler;

import com.google.gson.reflect.TypeToken;

import talmero.baobaowd.data.User;
import talmero.baobaowd.data.ViewPicture;
import talmero.baobaowd.dto.ResultDTO;
import talmero.baobaowd.gson.GsonHelper;
import talmero.baobaowd.serverinterface.GetViewPictures;
import talmero.baobaowd.util.UserHelper;
import talmero.baobaowd.util.ViewPictureHelper;

import java.util.List;

/**
 * 从服务器取版主推荐（viewType 3，发现页）的图片，成功后替换本地缓存并刷新列表
 */
final class HotLoadThread extends Thread {

	final HotActivity activity;
	/**
	 * Created in a field initializer, so the handler binds to the looper of the thread that
	 * constructs this object, not to this worker thread.
	 */
	private Handler handler = new Handler();
	ResultDTO result;

	HotLoadThread(HotActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		User user = UserHelper.getUser();
		// The network call runs off the UI thread.
		result = new GetViewPictures(user.getUid(), user.getToken(), ViewPicture.VIEWTYPE_FOUND, 0, 0L).getConnect();
		handler.post(new Runnable() {

			@Override
			public void run() {
				// Only code "0" counts as success. A failure or null result leaves the stored
				// pictures as they were.
				if (result != null && "0".equals(result.getCode())) {
					List<ViewPicture> list = GsonHelper.gsonToObj(result.getResult(), new TypeToken<List<ViewPicture>>() {
					});
					if (list != null) {
						// The old rows of this view type are deleted before the new ones are
						// added, so the stored set is replaced rather than merged.
						ViewPictureHelper.deleteByViewType(activity, ViewPicture.VIEWTYPE_FOUND);
						ViewPictureHelper.addViewPictureList(activity, list);
						activity.loadViewPictureData();
					}
				}
			}
		});
	}
}
