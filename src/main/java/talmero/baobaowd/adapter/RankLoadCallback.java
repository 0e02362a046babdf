/*
 * Parses rank results on the handler thread, as talent entries for type 1 or users for every other
 * type, and refreshes the matching list. A null result or a non-"0" code leaves the lists
 * unchanged, and the refresh spinner always stops.
 */
package talmero.baobaowd.adapter;

import talmero.baobaowd.data.TalentDTO;
import talmero.baobaowd.data.User;
import talmero.baobaowd.gson.GsonHelper;

import java.util.List;

final class RankLoadCallback implements Runnable {

	final RankLoadThread task;

	RankLoadCallback(RankLoadThread task) {

		this.task = task;
	}

	public final void run() {

		if (task.result != null && task.result.getCode().equals("0")) {

			if (task.helper.mType == 1) {

				List<TalentDTO> talentDTOList = GsonHelper.gsonToObj(
						task.result.getResult(), new TalentListTypeToken(this));

				task.helper.refreshList(talentDTOList,
						task.helper.mTalentDTOList, task.helper.mRankAdapter,
						true);
			} else {

				List<User> userList = GsonHelper.gsonToObj(
						task.result.getResult(), new UserListTypeToken(this));
				task.helper.refreshList(userList, task.helper.mUserList,
						task.helper.mRankAdapter, true);
			}
		}

		task.helper.mListView.onRefreshComplete();
	}
}
