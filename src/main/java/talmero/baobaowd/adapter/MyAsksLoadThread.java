/*
 * Requests a page of another user's questions, through GetOtherQuestions for type 1 or
 * GetOtherNoBestQuestions for type 2, and posts MyAsksResultRunnable to the Handler's thread. Page
 * index, size and start id stay 0. The bound is 0 on refresh and the helper's minimum sequence id
 * on load more.
 */
package talmero.baobaowd.adapter;

import android.os.Handler;

import talmero.baobaowd.data.Question;
import talmero.baobaowd.data.User;
import talmero.baobaowd.dto.ResultDTO;
import talmero.baobaowd.serverinterface.GetOtherNoBestQuestions;
import talmero.baobaowd.serverinterface.GetOtherQuestions;
import talmero.baobaowd.util.UserHelper;

import java.util.List;

final class MyAsksLoadThread extends Thread {
	private Handler handler = new Handler(); // 定义一个Handler对象，用于Post操作
	List<Question> questions;
	ResultDTO result; // 根据类别做对象
	private int pageIndex = 0;
	private int pageSize = 0;
	private long startId = 0;
	private long maxSeqId;
	boolean refresh;
	private int type;
	final MyAsksPagerViewHelper helper;

	public MyAsksLoadThread(MyAsksPagerViewHelper helper, int type,
			long maxSeqId, boolean refresh) {
		this.helper = helper;
		this.maxSeqId = maxSeqId;
		this.refresh = refresh;
		this.type = type;
	}
	
	@Override
	public final void run() {
		User user = UserHelper.getUser();
		// The branch uses the type given to the constructor. Any value other than 1 or 2 leaves
		// result null, and the runnable then only ends the loading state.
		if (type == 1) {
			result = new GetOtherQuestions(user.getUid(), user.getToken(), helper.mOtherUser.getUid(),
					pageIndex, pageSize, startId, maxSeqId).getConnect();
		} else if (type == 2) {
			result = new GetOtherNoBestQuestions(user.getUid(), user.getToken(), helper.mOtherUser.getUid(),
					pageIndex, pageSize, startId, maxSeqId).getConnect();
		}
		handler.post(new MyAsksResultRunnable(this));
	}
}
