/*
 * Click listener that finishes the subject list activity it was built with, closing that screen
 * when tapped.
 */
package talmero.baobaowd.activity;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * 专题页关闭按钮点击事件
 * 
 */
final class SubjectCloseClickListener implements OnClickListener {

	/**
	 * 创建关闭点击事件构造对象
	 * 
	 * @param aActivity--
	 *            SubjectActivity 活动对象
	 */
	SubjectCloseClickListener(SubjectActivity aActivity) {
		activity = aActivity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

	/** 专题activity对象 */
	final SubjectActivity activity;
}
