/*
 * Parses the text from the cycle edit dialog into the activity's cycle value and shows it only
 * when it lies within the allowed range.
 */
package talmero.baobaowd.activity;

import android.widget.Toast;

import talmero.baobaowd.R;
import talmero.baobaowd.util.DialogHelper.EditDialogCallBack;

/**
 * 编辑周期回调
 * 
 */
final class CycleEditCallback implements EditDialogCallBack {
	@Override
	public void clickOk(String input) {
		try {
			activity.activity.mCycle = Integer.parseInt(input);
			// Accepts 15 through 45 inclusive: 30 is shown, while 14 or 46 shows the limit toast
			// and resets mCycle to 0.
			if (activity.activity.mCycle >= 15 && activity.activity.mCycle <= 45) {
				activity.activity.mCycleTv.setText(input);
			} else {
				Toast.makeText(activity.activity, activity.activity.getString(R.string.account_prepare_cycle_limit), Toast.LENGTH_SHORT).show();
				activity.activity.mCycle = 0;
			}
		} catch (Exception e) {
			// Non-numeric input ends up here, and mCycle keeps its earlier value because parseInt
			// threw before the assignment.
			e.printStackTrace();
			Toast.makeText(activity.activity, activity.activity.getString(R.string.prepare_cycle_error), Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void clickCancel() {
	}

	/**
	 * 创建编辑周期回调
	 * @param aActivity-- PrepareCycleClickListener
	 */
	CycleEditCallback(PrepareCycleClickListener aActivity) {
		activity = aActivity;
	}

	/** PrepareCycleClickListener */
	final PrepareCycleClickListener activity;
}
