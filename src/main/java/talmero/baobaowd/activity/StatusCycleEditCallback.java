package talmero.baobaowd.activity;

import android.widget.Toast;

import talmero.baobaowd.R;
import talmero.baobaowd.util.DialogHelper;

/**
 * Parses and checks the cycle length, allowed from 15 to 45.
 */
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
			// mCycle is assigned before the range check, so a value such as 50 is stored while the
			// label stays as it was.
			cycleClickListener.activity.mCycle = Integer.parseInt(text);
			if(cycleClickListener.activity.mCycle >=15 && cycleClickListener.activity.mCycle <= 45){
				cycleClickListener.activity.mCycleDesTv.setText(text);
			}else{
				Toast.makeText(cycleClickListener.activity,  cycleClickListener.activity.getString(R.string.input_right_cycle),  Toast.LENGTH_SHORT).show();
			}
		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(cycleClickListener.activity,  cycleClickListener.activity.getString(R.string.input_error),  Toast.LENGTH_SHORT).show();
		}
	}
	
	@Override
	public void clickCancel() {

	}
	
}
