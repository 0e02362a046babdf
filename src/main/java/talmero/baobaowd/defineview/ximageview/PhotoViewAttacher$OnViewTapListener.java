package talmero.baobaowd.defineview.ximageview;

import android.view.View;

/**
 * 单击控件时回调（无论是否点在图片上），x、y 为控件内坐标。
 */
public interface PhotoViewAttacher$OnViewTapListener {
	void onViewTap(View view, float x, float y);
}
