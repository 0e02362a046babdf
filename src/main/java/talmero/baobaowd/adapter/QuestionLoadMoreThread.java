/*
 * Requests questions below a given sequence id in the background, choosing the newest, hot or race
 * request by type. It then posts QuestionLoadMoreCallback to the thread that created it.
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

final class QuestionLoadMoreThread extends Thread {

	final QuestionsPagerViewHelper helper;

	ResultDTO result;
	List<Question> questions;
	private Handler handler = new Handler();
	private int start;
	private int limit;
	private long maxSeqId;
	private long minSeqId;
	private int type;

	public QuestionLoadMoreThread(QuestionsPagerViewHelper helper,
			int type, long minSeqId) {

		super();
		this.helper = helper;
		this.type = type;
		// start, limit and maxSeqId stay 0, so minSeqId is the only one of these values that
		// varies between load-more requests.
		this.start = 0;
		this.limit = 0;
		this.maxSeqId = 0;
		this.minSeqId = minSeqId;
	}

	@Override
	public final void run() {

		User user = UserHelper.getUser();
		// Only types 1, 5 and 3 send a request; any other type leaves result null, and the
		// callback just stops the spinner.
		if (type == 1) {

			result = new GetNewestQuestions(user.getUid(), user.getToken(),
					start, limit, maxSeqId, minSeqId).getConnect();
		} else if (type == 5) {
			result = new GetHotQuestions(user.getUid(), user.getToken(), start,
					limit, maxSeqId, minSeqId).getConnect();
		} else if (type == 3) {
			result = new GetRaceQuestions(user.getUid(), user.getToken(), start,
					limit, maxSeqId, minSeqId).getConnect();
		}

		handler.post(new QuestionLoadMoreCallback(this));
	}
}
