/*
 * Click listener that finishes the talents activity it was created for, closing that screen.
 */
package talmero.baobaowd.activity;

import android.view.View;
import android.view.View.OnClickListener;

final class TalentsCloseClickListener implements OnClickListener {

	@Override
	public void onClick(View v) {
		talentsActivity.finish();
	}
	/**
	 * 创建点击关闭响应对象
	 * @param aTalentsActivity
	 */
	TalentsCloseClickListener(TalentsActivity aTalentsActivity) {
		talentsActivity = aTalentsActivity;
	}
	/**行家界面*/
	final TalentsActivity talentsActivity;
}
