/*
 * Close-button listener that simply finishes the subject detail activity it was created with,
 * leaving that screen.
 */
package talmero.baobaowd.activity;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * 专题页面关闭按钮
 * 
 */
final class DetailCloseClickListener implements OnClickListener {

	/**
	 * 专题页面关闭按钮
	 * 
	 * @param aactivity--
	 *            SubjectDetailActivity
	 */
	DetailCloseClickListener(SubjectDetailActivity aactivity) {
		detailActivity = aactivity;
	}

	@Override
	public void onClick(View v) {
		detailActivity.finish();
	}

	/** 专题详细activity变量 */
	final SubjectDetailActivity detailActivity;
}
