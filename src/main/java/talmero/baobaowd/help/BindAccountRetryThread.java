/*
 * Binds the current account to a third-party login in the background. It retries while the network
 * is available and the account is not yet marked as bound. A result code of "0" ends the loop. The
 * local bind flag is set only when the user is a non-guest whose uid matches the returned result.
 */
package talmero.baobaowd.help;

import android.content.Context;

import talmero.baobaowd.data.User;
import talmero.baobaowd.db.LightDBHelper;
import talmero.baobaowd.dto.ResultDTO;
import talmero.baobaowd.serverinterface.ShopHttpRequest;
import talmero.baobaowd.util.UserHelper;
import talmero.baobaowd.util.Utils;

final class BindAccountRetryThread extends Thread {
	private final Context context;
	private final String accountName;
	private final String accountPassword;
	private final String thirdPartyId;
	private final String thirdPartyType;
	private final String thirdPartyToken;

	BindAccountRetryThread(Context context, String accountName, String accountPassword, String thirdPartyId, String thirdPartyType, String thirdPartyToken) {
		super();
		this.context = context;
		this.accountName = accountName;
		this.accountPassword = accountPassword;
		this.thirdPartyId = thirdPartyId;
		this.thirdPartyType = thirdPartyType;
		this.thirdPartyToken = thirdPartyToken;
	}

	@Override
	public final void run() {
		int retry = 0;
		// retry runs from 0 to 3, so at most four requests are made. A null result or any other
		// code counts as a failed attempt, and the network and bind flag are checked again before
		// each attempt.
		while (Utils.isNetAvailable(this.context) && !LightDBHelper.getIsBind(this.context) && retry <= 3) {
			ResultDTO result = ShopHttpRequest.getInstance(this.context).bindAccount(this.accountName, this.accountPassword, this.thirdPartyId, this.thirdPartyType, this.thirdPartyToken);
			if(result != null){
				if(result.getCode().equals("0")){
					User user = UserHelper.getUser();
					if(user != null && user.getIsGuest() == (byte)0 && user.getUid().toString().equals(result.getResult())){
						LightDBHelper.setIsBind(this.context, true);
					}
					break;
				}
			}
			retry++;
		}
		super.run();
	}
}
