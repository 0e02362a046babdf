package talmero.baobaowd.activity;

import android.content.Context;
import android.os.Message;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

public class LoginRegisterActivity$GetUserInfoBaseUIListener implements IUiListener {

		final LoginRegisterActivity activity;
		private String mScope;
		
		public LoginRegisterActivity$GetUserInfoBaseUIListener(LoginRegisterActivity activity, Context context, String scope) {
			this.activity = activity;
			mScope = scope;
		}

		@Override
		public void onCancel() {
		}

		@Override
		public void onComplete(Object response) {
			Message msg = new Message();
			// 6: QQ user info received
			msg.what = 6;
			msg.obj = response;
			activity.mHandler.sendMessage(msg);
		}

		@Override
		public void onError(UiError arg0) {
			// 7: QQ user info failed
			activity.mHandler.sendEmptyMessage(7);
		}
		
	}
