/*
 * Only forwards its three constructors to MDefineImageView, so it can be built in code, inflated
 * from XML or inflated with a style, and it adds no behavior.
 */
package talmero.baobaowd.defineview.ximageview;

import android.content.Context;
import android.util.AttributeSet;

import talmero.baobaowd.defineview.MDefineImageView;

/**
 * 看大图用的可缩放图片控件（MDefineImageView 已带 PhotoViewAttacher）。
 */
public class PhotoView extends MDefineImageView {

	public PhotoView(Context context) {
		super(context);
	}

	public PhotoView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PhotoView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
}
