/*
 * Makes one background request to bind the account to a third-party login, with no retry. On
 * result code "0" it marks the account as bound in LightDBHelper. It does so only if the current
 * user exists, is not a guest (isGuest 0), and has a uid whose string form equals the returned
 * result. A null result or any other code changes nothing.
 */
package talmero.baobaowd.help;

import android.content.Context;

import talmero.baobaowd.data.User;
import talmero.baobaowd.db.LightDBHelper;
import talmero.baobaowd.dto.ResultDTO;
import talmero.baobaowd.serverinterface.ShopHttpRequest;
import talmero.baobaowd.util.UserHelper;

final class BindAccountThread extends Thread {
	private final Context context;
	private final String accountName;
	private final String accountPassword;
	private final String thirdPartyId;
	private final String thirdPartyType;
	private final String thirdPartyToken;

	BindAccountThread(Context context, String accountName, String accountPassword, String thirdPartyId, String thirdPartyType, String thirdPartyToken) {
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
		ResultDTO result = ShopHttpRequest.getInstance(this.context).bindAccount(this.accountName, this.accountPassword, this.thirdPartyId, this.thirdPartyType, this.thirdPartyToken);
		if(result != null){
			if(result.getCode().equals("0")){
				User user = UserHelper.getUser();
				if(user != null && user.getIsGuest() == (byte)0 && user.getUid().toString().equals(result.getResult())){
					LightDBHelper.setIsBind(this.context, true);
				}
			}
		}
		super.run();
	}
}
