/*
 * Forwards a click on one reply's praise control to MessageCenterActivity.clickApprecation. It
 * passes the answer together with the count TextView taken from the row's holder. The adapter's
 * context must be that activity, or the cast throws ClassCastException.
 */
package talmero.baobaowd.adapter;

import android.view.View;
import android.view.View.OnClickListener;

import talmero.baobaowd.activity.MessageCenterActivity;
import talmero.baobaowd.adapter.MyReceiveReplyAdapter.HolderView;
import talmero.baobaowd.data.Answer;

final class MyReceiveReplyPraiseClickListener implements OnClickListener {
	private final Answer answer;
	private final HolderView holder;
	final MyReceiveReplyAdapter adapter;
	
	MyReceiveReplyPraiseClickListener(MyReceiveReplyAdapter adapter, HolderView holder, Answer answer) {
		this.adapter = adapter;
		this.holder = holder;
		this.answer = answer;
	}

	@Override
	public final void onClick(View v) {
		((MessageCenterActivity) adapter.mContext).clickApprecation(holder.getApprecationCountTv(), answer);
	}
}
