/*
 * Click handler whose only effect is finishing the HotActivity it was built with.
 */
package talmero.baobaowd.activity;

import android.view.View;

/**
 * 返回按钮：关闭版主推荐页
 */
final class HotBackClickListener implements View.OnClickListener {

	final HotActivity activity;

	HotBackClickListener(HotActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
