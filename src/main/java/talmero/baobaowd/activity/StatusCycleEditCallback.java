/*
 * Parses and range-checks the cycle typed into the text dialog. It stores the value and its label
 * on the activity only when valid, and shows a toast otherwise.
 */
package talmero.baobaowd.activity;

import android.widget.Toast;

import talmero.baobaowd.R;
import talmero.baobaowd.util.DialogHelper;

final class StatusCycleEditCallback implements DialogHelper.EditDialogCallBack {

	private final StatusCycleClickListener cycleClickListener;

	StatusCycleEditCallback(
			StatusCycleClickListener cycleClickListener) {
		super();
		this.cycleClickListener = cycleClickListener;
	}

	@Override
	public void clickOk(String text) {
		try {
			// mCycle is assigned only after the range check, together with the label.
			int cycle = Integer.parseInt(text);
			// Accepts 15 to 45 inclusive: 28 passes, while 14 and 46 show the range toast.
			if(cycle >=15 && cycle <= 45){
				cycleClickListener.activity.mCycle = cycle;
				cycleClickListener.activity.mCycleDesTv.setText(text);
			}else{
				Toast.makeText(cycleClickListener.activity,  cycleClickListener.activity.getString(R.string.input_right_cycle),  Toast.LENGTH_SHORT).show();
			}
		} catch (Exception e) {
			// Empty or non-numeric text makes parseInt throw NumberFormatException. It is caught
			// here to show the input-error toast, and mCycle stays unchanged.
			e.printStackTrace();
			Toast.makeText(cycleClickListener.activity,  cycleClickListener.activity.getString(R.string.input_error),  Toast.LENGTH_SHORT).show();
		}
	}
	
	@Override
	public void clickCancel() {

	}
	
}
