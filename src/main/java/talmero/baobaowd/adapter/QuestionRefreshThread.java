/*
 * Fetches the first batch of questions in the background for type 1, 5 or 3, using the signed-in
 * user's uid and token. It then posts QuestionRefreshCallback to the thread that created it.
 */
package talmero.baobaowd.adapter;

import android.os.Handler;

import talmero.baobaowd.data.Question;
import talmero.baobaowd.data.User;
import talmero.baobaowd.dto.ResultDTO;
import talmero.baobaowd.serverinterface.GetHotQuestions;
import talmero.baobaowd.serverinterface.GetNewestQuestions;
import talmero.baobaowd.serverinterface.GetRaceQuestions;
import talmero.baobaowd.util.UserHelper;

import java.util.List;

final class QuestionRefreshThread extends Thread {

	final QuestionsPagerViewHelper helper;

	int type;
	ResultDTO result;
	List<Question> questions;
	private Handler handler = new Handler();
	private int start;
	private int limit;
	private long maxSeqId;
	private long minSeqId;

	public QuestionRefreshThread(QuestionsPagerViewHelper helper, int type) {

		super();
		this.helper = helper;
		this.type = type;
		// All paging values are 0, so unlike the load-more thread no sequence-id cursor is sent.
		this.start = 0;
		this.limit = 0;
		this.maxSeqId = 0;
		this.minSeqId = 0;
	}

	@Override
	public final void run() {

		User user = UserHelper.getUser();
		// Any type other than 1, 5 or 3 sends nothing and leaves result null, which the callback
		// treats as failure.
		if (type == 1) {

			result = new GetNewestQuestions(user.getUid(), user.getToken(),
					start, limit, maxSeqId, minSeqId).getConnect();
		} else if (type == 5) {
			result = new GetHotQuestions(user.getUid(), user.getToken(), start,
					limit, maxSeqId, minSeqId).getConnect();
		} else if (type == 3) {// 比赛
			result = new GetRaceQuestions(user.getUid(), user.getToken(), start,
					limit, maxSeqId, minSeqId).getConnect();
		}

		handler.post(new QuestionRefreshCallback(this));
	}
}
