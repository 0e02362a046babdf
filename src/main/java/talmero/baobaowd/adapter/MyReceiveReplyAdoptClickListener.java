/*
 * Forwards a click on one reply's adopt control to MessageCenterActivity.clickAdapt with that
 * row's answer. The adapter's context must be that activity, or the cast throws
 * ClassCastException.
 */
package talmero.baobaowd.adapter;

import android.view.View;
import android.view.View.OnClickListener;

import talmero.baobaowd.activity.MessageCenterActivity;
import talmero.baobaowd.data.Answer;

final class MyReceiveReplyAdoptClickListener implements OnClickListener {
	private final Answer answer;
	final MyReceiveReplyAdapter adapter;
	
	MyReceiveReplyAdoptClickListener(MyReceiveReplyAdapter adapter, Answer answer) {
		this.adapter = adapter;
		this.answer = answer;
	}

	@Override
	public final void onClick(View v) {
		((MessageCenterActivity) adapter.mContext).clickAdapt(answer);
	}
}
