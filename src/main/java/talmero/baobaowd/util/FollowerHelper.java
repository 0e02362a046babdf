/*
 * Stores follow relations in the local database. addFollowerList is the main path: inside a
 * transaction on the follower helper, it upserts each follower's user and target user into the
 * user table, copies their uids onto the follower, then inserts or updates the follower by
 * sequence id. The other methods each wrap a single FollowerDBHelper call, opening and closing the
 * helper inside the method. Any exception is logged and swallowed, so lookups return null on
 * failure.
 */
package talmero.baobaowd.util;

import android.content.Context;

import talmero.baobaowd.data.Follower;
import talmero.baobaowd.data.User;
import talmero.baobaowd.db.FollowerDBHelper;
import talmero.baobaowd.db.TableConstants;
import talmero.baobaowd.db.UserDBHelper;
import talmero.baobaowd.help.LogFile;

import java.util.List;

public class FollowerHelper {

	public static void addFollower(Context context, Follower follower) {
		if (follower == null)
			return;
		FollowerDBHelper followerDB = null;
		UserDBHelper userDB = null;
		try {
			followerDB = new FollowerDBHelper(context,
					TableConstants.TABLE_FOLLOWER);
			userDB = new UserDBHelper(context, TableConstants.TABLE_USER);
			// A single follower is upserted by sequence id as given. Unlike the list path, its uid
			// fields are not filled from its user objects here.
			if (!followerDB.isExist(follower.getSeqId())) {
				followerDB.insert(follower);
			} else {
				followerDB.update(follower);
			}
		} catch (Exception e) {
			LogFile.SaveExceptionLog(e);
		} finally {
			if (followerDB != null) {
				followerDB.closeDB();
			}
			if (userDB != null) {
				userDB.closeDB();
			}
		}
	}

	public static void addFollowerList(Context context, List<Follower> list) {
		if (list != null && list.size() > 0) {
			FollowerDBHelper followerDB = null;
			UserDBHelper userDB = null;
			try {
				followerDB = new FollowerDBHelper(context,
						TableConstants.TABLE_FOLLOWER);
				userDB = new UserDBHelper(context, TableConstants.TABLE_USER);
				// An exception skips setTransactionSuccessful, so endTransaction in the finally
				// block is reached without the transaction being marked successful. User rows go
				// through the separate userDB helper, not this begin/end pair.
				followerDB.beginTransaciton();
				for (Follower follower : list) {

					User user = follower.getUser();
					if (user != null) {
						UserHelper.insertOrUpdateUser(userDB,
								user);
						follower.setUid(user.getUid());
					}

					User toUser = follower.getToUser();
					if (toUser != null) {
						UserHelper.insertOrUpdateUser(userDB,
								toUser);
						follower.setToUid(toUser.getUid());
					}

					// The insert-or-update choice is made per follower by sequence id, after both
					// uids are set, so the written row carries them.
					if (!followerDB.isExist(follower.getSeqId())) {
						followerDB.insert(follower);
					} else {
						followerDB.update(follower);
					}
				}

				followerDB.setTransactionSuccessful();
			} catch (Exception e) {
				LogFile.SaveExceptionLog(e);
			} finally {
				if (followerDB != null) {
					followerDB.endTransaction();
					followerDB.closeDB();
				}
				if (userDB != null) {
					userDB.closeDB();
				}
			}
		}
	}

	public static Follower getFollowerById(Context context, long uid) {
		Follower follower = null;
		FollowerDBHelper helper = null;
		try {
			helper = new FollowerDBHelper(context,
					TableConstants.TABLE_FOLLOWER);
			follower = helper.getFollowerById(context, uid);
		} catch (Exception e) {
			LogFile.SaveExceptionLog(e);
		} finally {
			if (helper != null) {
				helper.closeDB();
			}
		}
		return follower;
	}

	public static List<Follower> getFollowers(Context context) {
		FollowerDBHelper followerDB = null;
		List<Follower> followerList = null;
		try {
			followerDB = new FollowerDBHelper(context,
					TableConstants.TABLE_FOLLOWER);
			followerList = followerDB.getFollowers(context);
		} catch (Exception e) {
			LogFile.SaveExceptionLog(e);
		} finally {
			if (followerDB != null) {
				followerDB.closeDB();
			}
		}
		return followerList;
	}

	public static void deleteFollower(Context context, Follower follower) {
		FollowerDBHelper helper = null;
		try {
			helper = new FollowerDBHelper(context,
					TableConstants.TABLE_FOLLOWER);
			helper.delete(follower);
		} catch (Exception e) {
			LogFile.SaveExceptionLog(e);
		} finally {
			if (helper != null) {
				helper.closeDB();
			}
		}
	}

	public static void clearFollowers(Context context) {
		FollowerDBHelper followerDB = null;
		try {
			followerDB = new FollowerDBHelper(context,
					TableConstants.TABLE_FOLLOWER);
			followerDB.clearData();
		} catch (Exception e) {
			LogFile.SaveExceptionLog(e);
		} finally {
			if (followerDB != null) {
				followerDB.closeDB();
			}
		}
	}

}
