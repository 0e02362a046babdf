/*
 * Parses the period typed into the text dialog and stores it with its label only when it is in
 * range. Otherwise it shows a toast.
 */
package talmero.baobaowd.activity;

import android.widget.Toast;

import talmero.baobaowd.R;
import talmero.baobaowd.util.DialogHelper;

final class StatusPeriodEditCallback implements DialogHelper.EditDialogCallBack {

	private final StatusPeriodClickListener periodClickListener;

	StatusPeriodEditCallback(
			StatusPeriodClickListener periodClickListener) {
		super();
		this.periodClickListener = periodClickListener;
	}

	@Override
	public void clickOk(String text) {
		try {
			int period = Integer.parseInt(text);
			// Accepts 2 to 14 inclusive: 7 passes, while 1 and 15 show the range toast. mPeriod is
			// assigned only after this check.
			if(period >=2 && period <= 14){
				periodClickListener.activity.mPeriod = period;
				periodClickListener.activity.mPeriodDesTv.setText(text);
			}else{
				Toast.makeText(periodClickListener.activity,  periodClickListener.activity.getString(R.string.input_right_period),  Toast.LENGTH_SHORT).show();
			}
		} catch (Exception e) {
			// parseInt throws on empty or non-numeric text. The catch turns that into the
			// input-error toast and leaves mPeriod unchanged.
			e.printStackTrace();
			Toast.makeText(periodClickListener.activity,  periodClickListener.activity.getString(R.string.input_error),  Toast.LENGTH_SHORT).show();
		}
	}
	
	@Override
	public void clickCancel() {

	}
	
}
