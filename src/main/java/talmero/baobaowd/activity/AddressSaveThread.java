/*
 * Background thread that sends one receiver address to the server as Gson JSON, with the current
 * user's uid and token, through SetReceiveAddress. The reply is kept in response, and
 * AddressSaveCallback is posted to read it along with activity, address and regionName.
 */
package talmero.baobaowd.activity;

import android.os.Handler;

import com.google.gson.Gson;

import talmero.baobaowd.data.ReceiverAddress;
import talmero.baobaowd.dto.ResultDTO;
import talmero.baobaowd.gson.GsonFactory;
import talmero.baobaowd.serverinterface.SetReceiveAddress;

final class AddressSaveThread extends Thread {
	ExchangeActivity activity;
	ReceiverAddress address;
	String regionName;
	ResultDTO response;
	/**
	 * A no-argument Handler binds to the Looper of the thread that builds this object, so the
	 * thread must be created on the UI thread.
	 */
	private Handler handler = new Handler();
	
	public AddressSaveThread(ExchangeActivity activity,
			ReceiverAddress receiverAddress, String regionName) {
		super();
		this.activity = activity;
		this.address = receiverAddress;
		this.regionName = regionName;
	}
	
	
	@Override
	public void run() {
		Gson gson = GsonFactory.getGsonInstance();
		SetReceiveAddress setReceiveAddress = new SetReceiveAddress(
				activity.mUser.getUid(), activity.mUser.getToken(),
				gson.toJson(address));
		this.response = setReceiveAddress.postConnect();
		handler.post(new AddressSaveCallback(this));
	}
}
