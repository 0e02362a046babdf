package talmero.baobaowd.defineview.ximageview;

import android.view.View;

/**
 * 点到图片上时回调，x、y 为点击处在图片中的相对位置（0 到 1）。
 */
public interface PhotoViewAttacher$OnPhotoTapListener {
	void onPhotoTap(View view, float x, float y);
}
