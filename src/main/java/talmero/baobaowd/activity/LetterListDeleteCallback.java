/*
 * Callback for the delete window shown on a long-pressed conversation. delete() starts
 * LetterListDeleteThread for the follower captured at construction; copy() takes no action.
 */
package talmero.baobaowd.activity;

import talmero.baobaowd.data.Follower;
import talmero.baobaowd.interfaces.DeleteWindowCallBack;

final class LetterListDeleteCallback implements DeleteWindowCallBack {
	final LetterListItemLongClickListener owner;
	private final Follower follower;

	LetterListDeleteCallback(LetterListItemLongClickListener letterlistitemlongclicklistener, Follower follower1) {
		super();
		owner = letterlistitemlongclicklistener;
		follower = follower1;
	}

	public final void copy() {
	}

	public final void delete() {
		(new LetterListDeleteThread(owner.activity, follower)).start();
	}
}
