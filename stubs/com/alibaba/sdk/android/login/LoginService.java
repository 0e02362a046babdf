// Stand-in for Alibaba (Baichuan) SDK's com.alibaba.sdk.android.login.LoginService (Taobao sign-in).
// Not logged in, unless a test's own call hands it a session (setSessionForTest), which the session listener is told.
package com.alibaba.sdk.android.login;

import com.alibaba.sdk.android.session.SessionListener;
import com.alibaba.sdk.android.session.model.Session;

public class LoginService {

	private Session mSession = new Session();
	private SessionListener mSessionListener;

	/** For tests: the session to report; null goes back to "not logged in". */
	public void setSessionForTest(Session session) {
		mSession = session != null ? session : new Session();
		if (mSessionListener != null) {
			mSessionListener.onStateChanged(mSession);
		}
	}

	public Session getSession() {
		return mSession;
	}

	public void setSessionListener(SessionListener listener) {
		mSessionListener = listener;
	}
}
