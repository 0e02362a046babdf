package talmero.baobaowd.activity;

import android.widget.Toast;

import talmero.baobaowd.R;
import talmero.baobaowd.util.DialogHelper;

/**
 * Parses and checks the period length, allowed from 2 to 14.
 */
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
			// mPeriod is assigned before the range check, so an out-of-range number is still
			// stored while the label keeps its old text.
			periodClickListener.activity.mPeriod = Integer.parseInt(text);
			if(periodClickListener.activity.mPeriod >=2 && periodClickListener.activity.mPeriod <= 14){
				periodClickListener.activity.mPeriodDesTv.setText(text);
			}else{
				Toast.makeText(periodClickListener.activity,  periodClickListener.activity.getString(R.string.input_right_period),  Toast.LENGTH_SHORT).show();
			}
		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(periodClickListener.activity,  periodClickListener.activity.getString(R.string.input_error),  Toast.LENGTH_SHORT).show();
		}
	}
	
	@Override
	public void clickCancel() {

	}
	
}
