/*
 * Sets a grid cell's check icon from whether path is in mPicList. The icon is reset to unselected
 * before the task runs, the lookup runs on a worker thread, and the result is applied on the UI
 * thread.
 */
package talmero.baobaowd.adapter;

import android.os.AsyncTask;
import android.widget.ImageView;

import talmero.baobaowd.R;

/**
 * @ClassName: ImageGridSelectTask
 * @Description: 判断是否选中的异步任务
 */
final class ImageGridSelectTask extends AsyncTask {
	final ImageGridAdapter adapter;
	private String path;
	private ImageView imageView;

	/**
	 * 构造函数
	 * 
	 * @param adapter
	 * @param iv
	 * @param str
	 */
	public ImageGridSelectTask(ImageGridAdapter adapter, ImageView iv, String str) {
		this.adapter = adapter;
		this.path = str;
		this.imageView = iv;
	}

	/**
	 * 线程中具体操作
	 */
	@Override
	protected Object doInBackground(Object... params) {
		return adapter.isEixts(path, adapter.mPicList);
	}

	/**
	 * 操作完毕后调用函数
	 */
	@Override
	protected void onPostExecute(Object result) {
		Boolean isSelected = (Boolean) result;
		// The tag comparison drops the result once the ImageView has been bound to another path;
		// in that case the icon stays unselected.
		if (this.imageView != null && this.imageView.getTag().toString().equals(this.path)) {
			imageView.setImageResource(isSelected ? R.drawable.icon_data_selected
					: R.drawable.icon_data_unselected);
		} else {
			imageView.setImageResource(R.drawable.icon_data_unselected);
		}
		super.onPostExecute(result);
	}

	@Override
	protected void onPreExecute() {
		if (imageView != null) {
			imageView.setImageResource(R.drawable.icon_data_unselected);
		}
		super.onPreExecute();
	}
}
