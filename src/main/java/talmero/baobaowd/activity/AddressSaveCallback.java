/*
 * Runs on the UI thread after AddressSaveThread has the server's reply to a save-address request.
 * On code "0" it stores the returned id on the address, saves the activity's address list as JSON
 * through LightDBHelper, and starts ExchangeGiftThread with the region, phone, name and new id. On
 * failure it reloads the address list and shows a toast.
 */
package talmero.baobaowd.activity;

import android.widget.Toast;

import talmero.baobaowd.R;
import talmero.baobaowd.data.ReceiverAddress;
import talmero.baobaowd.db.LightDBHelper;
import talmero.baobaowd.gson.GsonFactory;

import java.util.ArrayList;

final class AddressSaveCallback implements Runnable {
	AddressSaveThread saveThread;

	AddressSaveCallback(AddressSaveThread saveThread) {
		this.saveThread = saveThread;
	}
	
	@Override
	public void run() {
		if (saveThread.response != null
				&& saveThread.response.getCode().equals("0")) {
			// getResult is read as a decimal id; Long.parseLong throws NumberFormatException if
			// the text is not a number.
			saveThread.address.setAddrId(Long
					.parseLong(saveThread.response.getResult()));

			// The saved address is added only when no list exists yet; an existing list is stored
			// as it stands.
			if (saveThread.activity.mReceiverAddressList == null) {
				saveThread.activity.mReceiverAddressList = new ArrayList<ReceiverAddress>();
				saveThread.activity.mReceiverAddressList
						.add(saveThread.address);
			}
			LightDBHelper.setReceiveAddress(GsonFactory.getGsonInstance()
					.toJson(saveThread.activity.mReceiverAddressList), saveThread.activity);

			ExchangeGiftThread thread = new ExchangeGiftThread(
					saveThread.activity, saveThread.regionName, saveThread.address.getPhone(),
					saveThread.address.getName(), saveThread.address.getAddrId());
			thread.start();
		} else {
			saveThread.activity.refreshReceiverAddress();
			Toast.makeText(saveThread.activity, saveThread.activity.getString(R.string.save_exception_tip),
					Toast.LENGTH_SHORT).show();
		}
	}

}
