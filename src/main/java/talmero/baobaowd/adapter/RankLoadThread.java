/*
 * Loads one ranking in the background. It first refreshes the follow list from the network, then
 * picks a request from the helper's type and tab position, and posts RankLoadCallback to the
 * thread that created it.
 */
package talmero.baobaowd.adapter;

import android.os.Handler;

import talmero.baobaowd.data.User;
import talmero.baobaowd.dto.ResultDTO;
import talmero.baobaowd.serverinterface.GetCounsellors;
import talmero.baobaowd.serverinterface.GetRankAllAdopt;
import talmero.baobaowd.serverinterface.GetRankAllAnswer;
import talmero.baobaowd.serverinterface.GetRankTodayAdopt;
import talmero.baobaowd.serverinterface.GetRankTodayAnswer;
import talmero.baobaowd.serverinterface.GetRankTodayPost;
import talmero.baobaowd.serverinterface.GetTalents;
import talmero.baobaowd.serverinterface.GetUserRank;
import talmero.baobaowd.serverinterface.GetUserYesterdayRank;
import talmero.baobaowd.util.AttentionUserHelper;
import talmero.baobaowd.util.UserHelper;

final class RankLoadThread extends Thread {

	final RankPagerViewHelper helper;

	private Handler handler = new Handler();

	ResultDTO result;
	/**
	 * Up to 100 entries, used by the talent, yesterday-rank and user-rank requests; the other
	 * requests take no size.
	 */
	private int pageSize = 100;

	public RankLoadThread(RankPagerViewHelper helper) {

		super();
		this.helper = helper;
	}

	@Override
	public final void run() {

		User user = UserHelper.getUser();
		// 先重新获取关注列表
		if (AttentionUserHelper.getAttentionUserListByNet(helper.mContext,
				user) != null) {
			// The follow map is rebuilt only when the network fetch returned a list, so a failed
			// fetch keeps the previous map.
			UserHelper.initAttentionUserHashMap(helper.mContext);
		}

		if (helper.mType == 1) {
			result = new GetTalents(user.getUid(), user.getToken(), pageSize, 0)
					.getConnect();
		} else if (helper.mType == 2) {// 育儿顾问
			result = new GetCounsellors(user.getUid(), user.getToken())
					.getConnect();
		} else if (helper.mType == 3) {
			// Types 3, 4 and 6 choose by tab position 0 or 1; for example, type 4 with position 1
			// sends GetRankAllAnswer.
			if (helper.mPosition == 0) {
				result = new GetUserYesterdayRank(user.getUid(),
						user.getToken(), pageSize, 1).getConnect();
			} else if (helper.mPosition == 1) {
				result = new GetUserRank(user.getUid(), user.getToken(), pageSize)
						.getConnect();
			}
		} else if (helper.mType == 4) {// 回答榜
			if (helper.mPosition == 0) {
				result = new GetRankTodayAnswer(user.getUid(), user.getToken())
						.getConnect();
			} else if (helper.mPosition == 1) {
				result = new GetRankAllAnswer(user.getUid(), user.getToken())
						.getConnect();
			}
		} else if (helper.mType == 5) {// 文章榜
			result = new GetRankTodayPost(user.getUid(), user.getToken())
					.getConnect();
		} else if (helper.mType == 6) {// 采纳榜
			if (helper.mPosition == 0) {
				result = new GetRankTodayAdopt(user.getUid(), user.getToken())
						.getConnect();
			} else if (helper.mPosition == 1) {
				result = new GetRankAllAdopt(user.getUid(), user.getToken())
						.getConnect();
			}
		}

		// If no branch matched, such as type 3 with position 2, result stays null and the callback
		// only stops the spinner.
		this.handler.post(new RankLoadCallback(this));
	}
}
