/*
 * Click listener with an empty onClick, so taps on the view it is set on have no effect.
 */
package talmero.baobaowd.activity;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * 专题页的空点击事件，不做响应
 * 
 */
final class SubjectNoOpClickListener implements OnClickListener {

	/**
	 * 专题页点击事件
	 * 
	 * @param aActivity--
	 *            SubjectActivity对象
	 */
	SubjectNoOpClickListener(SubjectActivity aActivity) {
		activity = aActivity;
	}

	@Override
	public void onClick(View v) {
	}

	/** 专题activity对象 */
	final SubjectActivity activity;
}
