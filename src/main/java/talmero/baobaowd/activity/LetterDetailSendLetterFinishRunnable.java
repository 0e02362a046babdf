/*
 * UI-thread completion of sending a letter. It always re-enables sending and closes the dialog. On
 * a code "0" response it parses the returned Mail. When parsing yields a mail, it creates a local
 * conversation entry if none exists yet, adds the mail to the visible list and to local storage,
 * clears the input and keyboard, and deletes the type-5 drafts. A null response, a non-zero code
 * or an unparsable result only shows the failure toast.
 */
package talmero.baobaowd.activity;

import android.widget.LinearLayout;
import android.widget.Toast;

import talmero.baobaowd.R;
import talmero.baobaowd.data.Follower;
import talmero.baobaowd.data.Mail;
import talmero.baobaowd.gson.GsonHelper;
import talmero.baobaowd.util.DateHelper;
import talmero.baobaowd.util.DialogHelper;
import talmero.baobaowd.util.DraftsHelper;
import talmero.baobaowd.util.FollowerHelper;
import talmero.baobaowd.util.MailHelper;

import java.util.Date;

final class LetterDetailSendLetterFinishRunnable implements Runnable {
	final LetterDetailSendLetterThread sendThread;

	LetterDetailSendLetterFinishRunnable(LetterDetailSendLetterThread letterdetailsendletterthread) {
		super();
		sendThread = letterdetailsendletterthread;
	}

	public final void run() {
		// This is done before the response is checked, so a failed send still allows a retry.
		sendThread.activity.mSendLayout.setEnabled(true);
		DialogHelper.cancelProgressDialog(sendThread.activity.mProgressDialog);
		if (sendThread.response != null
				&& sendThread.response.getCode().equals("0")) {
			sendThread.sentMail = GsonHelper.gsonToObj(sendThread.response.getResult(), Mail.class);
			if (sendThread.sentMail != null) {
				// A Follower record is created only when none is stored under the mail's follower
				// id, so the first letter to a person starts a local conversation.
				if (FollowerHelper.getFollowerById(sendThread.activity,sendThread.sentMail.getFollowerId()) == null) {
					// One Date supplies both the formatted text and the millisecond timestamp, so
					// the two stay equal.
					Date date = new Date();
					Follower follower = new Follower(
							sendThread.sentMail.getFollowerId(),
							sendThread.activity.mUser,
							sendThread.activity.mToUser,
							DateHelper.getTextByDate(date,"yyyy-MM-dd HH:mm:ss"),
							Byte.valueOf((byte) 0),
							Long.valueOf(date.getTime()),
							sendThread.activity.mEditText.getText().toString().trim());
					FollowerHelper.addFollower(sendThread.activity, follower);
				}
				// The mail is appended at the end and the selection moved to size - 1, so the new
				// mail is visible. The empty placeholder is then swapped for the list.
				sendThread.activity.mList.add(sendThread.sentMail);
				sendThread.activity.mLetterDetailAdapter.notifyDataSetChanged();
				sendThread.activity.mListView.setSelection(sendThread.activity.mList.size() - 1);
				sendThread.activity.mNoDataLayout.setVisibility(LinearLayout.GONE);
				sendThread.activity.mListView.setVisibility(LinearLayout.VISIBLE);
				// The flat fromUid and toUid fields are filled from the nested users before the
				// mail is saved locally.
				sendThread.sentMail.setFromUid(sendThread.sentMail.getFromUser().getUid());
				sendThread.sentMail.setToUid(sendThread.sentMail.getToUser().getUid());
				MailHelper.addMail(sendThread.activity, sendThread.sentMail);
				// The input is cleared only after its trimmed text was used as the new Follower's
				// content; clearing it earlier would store empty content.
				sendThread.activity.mEditText.setText("");
				sendThread.activity.inputMethodManager.hideSoftInputFromWindow(sendThread.activity.mEditText.getWindowToken(), 0);
				Toast.makeText(sendThread.activity,
						sendThread.activity.getString(R.string.sendsuccess), Toast.LENGTH_SHORT)
						.show();
				// Drafts are deleted only on this success path, so a failed send keeps the draft.
				DraftsHelper.deleteDraftsByType(sendThread.activity, 5);
			} else {
				Toast.makeText(sendThread.activity,
						sendThread.activity.getString(R.string.sendfailed), Toast.LENGTH_SHORT)
						.show();
			}
		} else {
			Toast.makeText(sendThread.activity,
					sendThread.activity.getString(R.string.sendfailed), Toast.LENGTH_SHORT)
					.show();
		}
	}
}
