/*
 * Loads earlier private messages with another user in the background. On the handler's thread it
 * stores any non-empty result through MailHelper, passes it to LetterDetailActivity.refreshNew,
 * then closes the pull-down header and clears the loading flag.
 */
package talmero.baobaowd.defineview;

import android.app.Activity;
import android.os.Handler;

import com.google.gson.reflect.TypeToken;

import talmero.baobaowd.activity.LetterDetailActivity;
import talmero.baobaowd.data.Mail;
import talmero.baobaowd.data.User;
import talmero.baobaowd.dto.ResultDTO;
import talmero.baobaowd.gson.GsonHelper;
import talmero.baobaowd.serverinterface.GetMails;
import talmero.baobaowd.util.MailHelper;

import java.util.List;

/**
 * 下拉取更早的私信（seqId 为当前最小的私信 id）。
 */
final class LoadLettersThread extends Thread {
	final LetterDetailPullDownRefreshView view;
	boolean isRefresh;
	long seqId;
	ResultDTO result;
	List<Mail> list;
	/**
	 * Takes the looper of the thread that builds it, so create this thread on the UI thread.
	 */
	private Handler handler = new Handler();

	LoadLettersThread(LetterDetailPullDownRefreshView view, long seqId) {
		super();
		this.view = view;
		this.seqId = seqId;
		this.isRefresh = true;
	}

	@Override
	public final void run() {
		// The context must be a LetterDetailActivity whose intent carries a parcelable User under
		// "user". That user's uid names the other side of the conversation.
		result = new GetMails(view.mUser.getUid(), view.mUser.getToken(), 0, seqId,
				((User) ((Activity) view.mContext).getIntent().getParcelableExtra("user")).getUid()).getConnect();
		handler.post(() -> {
			if (result != null && result.getCode().equals("0")) {
				list = GsonHelper.gsonToObj(result.getResult(), new TypeToken<List<Mail>>() {
				});
				// Only a non-empty list is stored, but refreshNew is called with every successful
				// result, even an empty one.
				if (list != null && list.size() > 0) {
					MailHelper.addMailList(view.mContext, list);
				}
				((LetterDetailActivity) view.mContext).refreshNew(list);
			}
			// isRefresh is always true here, so the header is what closes.
			PullRefreshCloser.close(view, view.mScroller, view.mPdProgressBar, view.newY, view.mPdRefreshLayoutHeight,
					isRefresh);
			view.isLoading = false;
		});
	}
}
