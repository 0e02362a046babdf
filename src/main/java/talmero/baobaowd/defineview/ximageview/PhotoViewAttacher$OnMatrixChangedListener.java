package talmero.baobaowd.defineview.ximageview;

import android.graphics.RectF;

/**
 * 显示矩阵（缩放、平移）变化时回调，参数为图片当前的显示区域。
 */
public interface PhotoViewAttacher$OnMatrixChangedListener {
	void onMatrixChanged(RectF rect);
}
