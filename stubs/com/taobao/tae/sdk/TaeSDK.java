// Stand-in for Taobao TAE SDK's com.taobao.tae.sdk.TaeSDK (entry point: the Taobao session).
// Not logged in, unless a test's own call hands it a session (setSessionForTest).
package com.taobao.tae.sdk;

import com.taobao.tae.sdk.model.Session;

public class TaeSDK {

	private static Session sSession = new Session();

	/** For tests: the session to report; null goes back to "not logged in". */
	public static void setSessionForTest(Session session) {
		sSession = session != null ? session : new Session();
	}

	public static Session getSession() {
		return sSession;
	}
}
