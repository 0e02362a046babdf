/*
 * Declares the zoom limits and switches, the current scale and display rectangle, the tap and
 * matrix listeners, and zoomTo. The listener types are nested in PhotoViewAttacher, whose public
 * methods carry the same signatures.
 */
package talmero.baobaowd.defineview.ximageview;

import android.graphics.RectF;

/**
 * 可缩放图片控件的接口，由 PhotoViewAttacher 实现具体行为。
 */
public interface IPhotoView {
	boolean canZoom();

	RectF getDisplayRect();

	float getMinScale();

	float getMidScale();

	float getMaxScale();

	float getScale();

	void setAllowParentInterceptOnEdge(boolean allow);

	void setMinScale(float minScale);

	void setMidScale(float midScale);

	void setMaxScale(float maxScale);

	void setOnMatrixChangeListener(PhotoViewAttacher.OnMatrixChangedListener listener);

	void setOnPhotoTapListener(PhotoViewAttacher.OnPhotoTapListener listener);

	void setOnViewTapListener(PhotoViewAttacher.OnViewTapListener listener);

	void setZoomable(boolean zoomable);

	void zoomTo(float scale, float focalX, float focalY);
}
