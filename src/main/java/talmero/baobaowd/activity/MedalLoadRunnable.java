/*
 * Runs on MedalLoadThread's handler thread after both server calls have returned, and applies
 * their results to MedalActivity. It first dismisses the progress dialog, then replaces the stored
 * medals and reloads them, then fills in the level labels and the progress bar length. Each part
 * runs only when its ResultDTO is non-null with code "0", so one part can apply while the other is
 * skipped.
 */
package talmero.baobaowd.activity;

import talmero.baobaowd.R;
import talmero.baobaowd.data.Medal;
import talmero.baobaowd.data.UserLevel;
import talmero.baobaowd.gson.GsonHelper;
import talmero.baobaowd.util.DialogHelper;
import talmero.baobaowd.util.MedalHelper;

import java.util.List;

final class MedalLoadRunnable implements Runnable {
	final MedalLoadThread parent;

	MedalLoadRunnable(final MedalLoadThread parent) {
		super();
		this.parent=parent;
	}

	public void run() {
		// The dialog is dismissed first, so it closes even when both results fail.
		DialogHelper.cancelProgressDialog(parent.activity.mProgressDialog);
		if (parent.medalResult != null && parent.medalResult.getCode().equals("0")) {
			// 将更新的勋章信息存入数据库
			List<Medal> medalList = GsonHelper.gsonToObj(parent.medalResult.getResult(),
					new MedalListTypeToken(this));
			// A null or empty list leaves the stored medals untouched. Only a non-empty list
			// triggers delete, insert, map rebuild and reload, in that order.
			if (medalList != null && medalList.size() > 0) {
				MedalHelper.deleteAll(parent.activity);
				MedalHelper.addOrUpdateMedalList(parent.activity, medalList);
				MedalHelper.initMedalMap(parent.activity);
				parent.activity.loadDatabase();
			}
		}
		// 获取用户等级信息
		if (parent.levelResult != null && parent.levelResult.getCode().equals("0")) {
			UserLevel userLevel = GsonHelper.gsonToObj(parent.levelResult.getResult(),
					UserLevel.class);
			if (userLevel != null) {
				int mCurrentLevel = userLevel.getCurLevel();
				int mCurrentLevelW = userLevel.getCurLevelW();
				int mUserW = userLevel.getUserW();
				int mNextLevelW = userLevel.getNextLevelW();
				// Example: nextW 200 and userW 150 leave 50 still needed for the next level.
				int mLessExperience = mNextLevelW - mUserW;
				int mLevelRange = mNextLevelW - mCurrentLevelW;
				// This is the remaining share of the level, not the progress: with nextW 200,
				// currentW 100 and userW 150 it gives 50. If nextW equals currentW it gives 0.
				int currentExprenceLength = mLevelRange != 0
						? mLessExperience * 100 / mLevelRange : 0;

				String mLessTxt = parent.activity.getString(
						R.string.medal_current_level_tv);
				// The format receives the next level first and the amount still needed second,
				// e.g. 4 and 50 when the current level is 3.
				parent.activity.mLessExperienceTv.setText(String.format(mLessTxt, mCurrentLevel + 1,
						mLessExperience));
				parent.activity.mCurrentLevelTv.setText(String.valueOf(mCurrentLevel));
				parent.activity.mNextLevelTv.setText(String.valueOf(mCurrentLevel + 1));
				parent.activity.setCoverViewLength(currentExprenceLength);
			}
		}
	}

}
