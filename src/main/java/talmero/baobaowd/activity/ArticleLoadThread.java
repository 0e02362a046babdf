/*
 * Does no work off the UI thread: it only posts the gallery rebuild and then the title refresh, in
 * that order, to the creating thread's handler.
 */
package talmero.baobaowd.activity;

import android.os.Handler;

/**
 * 生成日期列表后回到UI线程显示今天的文章。列表是日期条目适配器的数据，所以在UI线程上重建。
 */
final class ArticleLoadThread extends Thread {

	final ArticleActivity activity;
	private Handler handler = new Handler();

	ArticleLoadThread(ArticleActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		handler.post(new Runnable() {

			@Override
			public void run() {
				activity.initGallery();
				activity.todayArticleTitleRefresh();
			}
		});
	}
}
