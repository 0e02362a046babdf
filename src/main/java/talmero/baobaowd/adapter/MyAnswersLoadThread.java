/*
 * Requests a page of another user's answers (type 1) or accepted answers (type 2) with the
 * signed-in user's uid and token, then posts MyAnswersResultRunnable to the Handler's thread. Page
 * index, count and start id stay 0. Only maxSeqId varies: it is 0 on refresh and the helper's max
 * sequence id on load more.
 */
package talmero.baobaowd.adapter;

import android.os.Handler;

import talmero.baobaowd.data.User;
import talmero.baobaowd.dto.ResultDTO;
import talmero.baobaowd.serverinterface.GetOtherAnswers;
import talmero.baobaowd.serverinterface.GetOtherBestAnswers;
import talmero.baobaowd.util.UserHelper;

final class MyAnswersLoadThread extends Thread {
	private Handler handler = new Handler(); // 定义一个Handler对象，用于Post操作
	ResultDTO result; // 根据类别做对象
	private int pageIndex = 0;
	private int pageCount = 0;
	private long startId = 0;
	private long maxSeqId;
	boolean refresh;
	private int type;
	final MyAnswersPagerViewHelper helper;

	public MyAnswersLoadThread(MyAnswersPagerViewHelper helper, int type,
			long maxSeqId, boolean refresh) {
		this.helper = helper;
		this.maxSeqId = maxSeqId;
		this.type = type;
		this.refresh = refresh;
	}
	
	@Override
	public final void run() {
		User user = UserHelper.getUser();
		// For any mType other than 1 or 2, no request is made. The result stays null, and the
		// runnable only ends the list's loading state.
		if (helper.mType == 1) {
			result = new GetOtherAnswers(user.getUid(), user.getToken(), helper.mOtherUser.getUid(), pageIndex,
					pageCount, startId, maxSeqId).getConnect();
		} else if (helper.mType == 2) {
			result = new GetOtherBestAnswers(user.getUid(), user.getToken(), helper.mOtherUser.getUid(), pageIndex,
					pageCount, startId,	maxSeqId).getConnect();
		}
		handler.post(new MyAnswersResultRunnable(this));
	}
}
