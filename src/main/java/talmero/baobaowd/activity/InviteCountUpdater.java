/*
 * On a "0" response, saves the invite count through LightDBHelper and refreshes the task screen's
 * status.
 */
package talmero.baobaowd.activity;

import talmero.baobaowd.db.LightDBHelper;

final class InviteCountUpdater implements Runnable {
	final InviteCountThread outer;
	
	InviteCountUpdater(InviteCountThread outer) {
		this.outer = outer;
	}

	public final void run() {
		if (outer.result !=null && outer.result.getCode().equals("0")) {
			// The result string must be a plain integer, or parseInt throws.
			int inviteCount = Integer.parseInt(outer.result.getResult());
			LightDBHelper.setInviteCount(outer.activity, inviteCount);
			outer.activity.refreshStatus();
		}
	}
}
