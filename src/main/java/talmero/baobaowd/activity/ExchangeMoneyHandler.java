/*
 * Handles results on the UI thread for ExchangeMoneyActivity. Message what 1 carries the
 * code-request reply from ExchangeMoneySendCodeThread, and what 2 carries the exchange reply from
 * ExchangeMoneyThread. Both cases close the progress dialog first.
 */
package talmero.baobaowd.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import talmero.baobaowd.R;
import talmero.baobaowd.dto.ResultDTO;
import talmero.baobaowd.util.DialogHelper;
import talmero.baobaowd.util.UserHelper;

final class ExchangeMoneyHandler extends Handler {
	ExchangeMoneyActivity activity;

	ExchangeMoneyHandler(ExchangeMoneyActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			DialogHelper.cancelProgressDialog(activity.mProgressDialog);

			ResultDTO response = (ResultDTO) msg.obj;
			if (response != null && response.getCode().equals("0")) {
				Toast.makeText(activity, activity.getString(R.string.get_validatecode_success),
						Toast.LENGTH_SHORT).show();
				// A successful request starts the 60-second lock on the code button. On failure
				// the button is freed at once so the user can ask again.
				ExchangeMoneyCountdownThread tickThread = new ExchangeMoneyCountdownThread(
						activity);
				tickThread.start();
			} else {
				Toast.makeText(activity, activity.getString(R.string.get_validatecode_error),
						Toast.LENGTH_SHORT).show();
				activity.mGetCodeBt.setEnabled(true);
				activity.mGetCodeBt.setSelected(false);
			}
			break;
		case 2:
			DialogHelper.cancelProgressDialog(activity.mProgressDialog);

			activity.mOkBt.setEnabled(true);
			ResultDTO rDto = (ResultDTO) msg.obj;
			if (rDto != null && rDto.getCode().equals("0")) {
				// The balance is lowered locally and saved through UserHelper: for example, 500
				// ycoins minus an mExchangeMoneyCount of 200 leaves 300.
				activity.mUser.setYcoins(activity.mUser.getYcoins() - activity.mExchangeMoneyCount);
				UserHelper.setUser(activity.mUser);
				Toast.makeText(activity, activity.getString(R.string.setting_toast_exchangesuccess),
						Toast.LENGTH_SHORT).show();
				activity.finish();
			} else if (rDto != null) {
				Toast.makeText(activity, rDto.getErrorMsg(),
						Toast.LENGTH_SHORT).show();
			}
			break;
		}
		super.handleMessage(msg);
	}
}
