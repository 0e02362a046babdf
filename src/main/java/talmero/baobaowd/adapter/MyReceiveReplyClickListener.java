/*
 * Opens ReplyActivity for the clicked answer, putting the answer into the intent under "answer".
 * putExtra with an object only compiles for Serializable or Parcelable types, so Answer has to be
 * one of these.
 */
package talmero.baobaowd.adapter;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import talmero.baobaowd.activity.ReplyActivity;
import talmero.baobaowd.data.Answer;

final class MyReceiveReplyClickListener implements OnClickListener {
	private final Answer answer;
	final MyReceiveReplyAdapter adapter;
	
	MyReceiveReplyClickListener(MyReceiveReplyAdapter adapter, Answer answer) {
		this.adapter = adapter;
		this.answer = answer;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(adapter.mContext, ReplyActivity.class);
		intent.putExtra("answer", answer);
		adapter.mContext.startActivity(intent);
	}
}
