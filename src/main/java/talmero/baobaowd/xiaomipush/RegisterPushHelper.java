/*
 * Handles push start-up and keeps a local table of alias and topic records (XiaoMiPushData)
 * through XiaoMiPushDataDBHelper. On login registerAliasAndTopics seeds or reuses the table and
 * passes each record whose status is not 2 to an SDK call chosen by its type. logout sets unStatus
 * 1 on every record and then runs the matching unset pass. DemoMessageReceiver sets these fields
 * to 2 when the SDK reports results. Each table helper opens its own XiaoMiPushDataDBHelper,
 * closes it in finally, and logs exceptions instead of throwing.
 */
package talmero.baobaowd.xiaomipush;

import android.app.ActivityManager;
import android.content.Context;

import com.xiaomi.f.a.a.a;
import com.xiaomi.mipush.sdk.d;

import talmero.baobaowd.data.User;
import talmero.baobaowd.data.XiaoMiPushData;
import talmero.baobaowd.db.TableConstants;
import talmero.baobaowd.db.XiaoMiPushDataDBHelper;
import talmero.baobaowd.help.LogFile;

import java.util.ArrayList;
import java.util.List;

public class RegisterPushHelper {
	/**
	 * Passed with XIAOMIAPP_KEY to the SDK call in registerPush, and only from the main process.
	 */
	public static final String XIAOMIAPP_ID = "YOUR_XIAOMI_APP_ID";
	public static final String XIAOMIAPP_KEY = "YOUR_XIAOMI_APP_KEY";

	public static void registerPush(Context context) {
		a.a();
		a.c();
		// 只在主进程中注册推送
		if (shouldInit(context)) {
			com.xiaomi.mipush.sdk.d.a(context, XIAOMIAPP_ID, XIAOMIAPP_KEY);
		}
	}

	/**
	 * An existing table is reused as it is, whatever user it was seeded for. Only an empty or
	 * unreadable table is seeded, for example "ask_42" for uid 42 plus "default_topic", and it is
	 * stored before the requests go out.
	 */
	public static void registerAliasAndTopics(Context context, User user) {
		List<XiaoMiPushData> list = getXiaoMiPushDataList(context);
		if (list != null && list.size() > 0) {
			setAliasAndTopics(context, list);
		} else {
			List<XiaoMiPushData> list2 = new ArrayList<XiaoMiPushData>();
			list2.add(new XiaoMiPushData("ask_" + user.getUid(), 0, 0, 1));
			list2.add(new XiaoMiPushData("default_topic", 0, 0, 2));
			addXiaoMiPushDataList(context, list2);
			setAliasAndTopics(context, list2);
		}
	}

	/**
	 * The table is marked first so that the unset pass reads the updated records back from the
	 * table.
	 */
	public static void logout(Context context) {
		changeXiaoMiPushDataListUnRegister(context);
		unSetAliasAndTopics(context);
	}

	public static void pausePush(Context context) {
		com.xiaomi.mipush.sdk.d.b(context);
	}

	public static void resumePush(Context context) {
		com.xiaomi.mipush.sdk.d.d(context);
	}

	public static void unregisterPush(Context context) {
		com.xiaomi.mipush.sdk.d.e(context);
	}

	/**
	 * Records of type 1 go to one SDK call and records of any other type to another. Skipping
	 * status 2 means a repeated call re-sends only records not yet confirmed, and a null list does
	 * nothing.
	 */
	private static void setAliasAndTopics(Context context, List<XiaoMiPushData> list) {
		if (list != null) {
			for (int i = 0; i < list.size(); i++) {
				XiaoMiPushData data = list.get(i);
				if (data.getStatus() != 2) {
					if (data.getType() == 1) {
						com.xiaomi.mipush.sdk.d.e(context, data.getName());
						System.out.println("aliasStatus----------------" + data.getName());
					} else {
						com.xiaomi.mipush.sdk.d.f(context, data.getName());
						System.out.println("topicStatus----------------" + data.getName());
					}
				}
			}
		}
	}

	/**
	 * True only when some running entry has both this pid and the package name, so a process
	 * named, for example, package + ":push" returns false.
	 */
	private static boolean shouldInit(Context context) {
		ActivityManager am = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE));
		List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
		String mainProcessName = context.getPackageName();
		int myPid = android.os.Process.myPid();
		for (ActivityManager.RunningAppProcessInfo info : processInfos) {
			if (info.pid == myPid && mainProcessName.equals(info.processName)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Mirrors setAliasAndTopics using unStatus, over the list the table helper returns for this
	 * query.
	 */
	public static void unSetAliasAndTopics(Context context) {
		List<XiaoMiPushData> list = RegisterPushHelper.getUnRegisterFailedPushDataList(context);
		if (list != null) {
			for (int i = 0; i < list.size(); i++) {
				XiaoMiPushData data = list.get(i);
				if (data.getUnStatus() != 2) {
					if (data.getType() == 1) {
						com.xiaomi.mipush.sdk.d.g(context, data.getName());
						System.out.println("unaliasStatus----------------" + data.getName());
					} else {
						com.xiaomi.mipush.sdk.d.h(context, data.getName());
						System.out.println("untopicStatus----------------" + data.getName());
					}
				}
			}
		}
	}

	/**
	 * All inserts share one helper session. An exception stops the loop, so later records are not
	 * inserted, and it is logged, not thrown.
	 */
	public static void addXiaoMiPushDataList(Context context, List<XiaoMiPushData> list) {
		if (list != null) {
			XiaoMiPushDataDBHelper xiaoMiPushDataDBHelper = null;
			try {
				xiaoMiPushDataDBHelper = new XiaoMiPushDataDBHelper(context, TableConstants.TABLE_XIAOMIPUSHDATA);
				for (int i = 0; i < list.size(); i++) {
					xiaoMiPushDataDBHelper.insert(list.get(i));
				}
			} catch (Exception e) {
				LogFile.SaveExceptionLog(e);
			} finally {
				if (xiaoMiPushDataDBHelper != null) {
					xiaoMiPushDataDBHelper.closeDB();
				}
			}
		}
	}

	/**
	 * Writes the given record through a fresh helper that is closed in finally, even after a
	 * failure.
	 */
	public static void updateXiaoMiPushData(Context context, XiaoMiPushData xiaoMiPushData) {
		XiaoMiPushDataDBHelper xiaoMiPushDataDBHelper = null;
		try {
			xiaoMiPushDataDBHelper = new XiaoMiPushDataDBHelper(context, TableConstants.TABLE_XIAOMIPUSHDATA);
			xiaoMiPushDataDBHelper.update(xiaoMiPushData);
		} catch (Exception e) {
			LogFile.SaveExceptionLog(e);
		} finally {
			if (xiaoMiPushDataDBHelper != null) {
				xiaoMiPushDataDBHelper.closeDB();
			}
		}
	}

	/**
	 * Sets unStatus 1 on every stored record and writes each one back. A null list, such as after
	 * a failed read, leaves the table untouched.
	 */
	public static void changeXiaoMiPushDataListUnRegister(Context context) {
		List<XiaoMiPushData> xiaoMiPushDataList = getXiaoMiPushDataList(context);
		if (xiaoMiPushDataList != null) {
			XiaoMiPushDataDBHelper xiaoMiPushDataDBHelper = null;
			try {
				xiaoMiPushDataDBHelper = new XiaoMiPushDataDBHelper(context, TableConstants.TABLE_XIAOMIPUSHDATA);
				for (int i = 0; i < xiaoMiPushDataList.size(); i++) {
					XiaoMiPushData xiaoMiPushData = xiaoMiPushDataList.get(i);
					xiaoMiPushData.setUnStatus(1);
					xiaoMiPushDataDBHelper.update(xiaoMiPushData);
				}
			} catch (Exception e) {
				LogFile.SaveExceptionLog(e);
			} finally {
				if (xiaoMiPushDataDBHelper != null) {
					xiaoMiPushDataDBHelper.closeDB();
				}
			}
		}
	}

	public static void deletePushDataByName(Context context, String name) {
		XiaoMiPushDataDBHelper xiaoMiPushDataDBHelper = null;
		try {
			xiaoMiPushDataDBHelper = new XiaoMiPushDataDBHelper(context, TableConstants.TABLE_XIAOMIPUSHDATA);
			xiaoMiPushDataDBHelper.deleteByName(name);
		} catch (Exception e) {
			LogFile.SaveExceptionLog(e);
		} finally {
			if (xiaoMiPushDataDBHelper != null) {
				xiaoMiPushDataDBHelper.closeDB();
			}
		}
	}

	/**
	 * Clears the whole table.
	 */
	public static void deleteAll(Context context) {
		XiaoMiPushDataDBHelper xiaoMiPushDataDBHelper = null;
		try {
			xiaoMiPushDataDBHelper = new XiaoMiPushDataDBHelper(context, TableConstants.TABLE_XIAOMIPUSHDATA);
			xiaoMiPushDataDBHelper.deleteAll();
		} catch (Exception e) {
			LogFile.SaveExceptionLog(e);
		} finally {
			if (xiaoMiPushDataDBHelper != null) {
				xiaoMiPushDataDBHelper.closeDB();
			}
		}
	}

	/**
	 * Returns null when opening the helper or running the query throws, so callers must check for
	 * null as well as for an empty list.
	 */
	public static List<XiaoMiPushData> getXiaoMiPushDataList(Context context) {
		List<XiaoMiPushData> dataList = null;
		XiaoMiPushDataDBHelper xiaoMiPushDataDBHelper = null;
		try {
			xiaoMiPushDataDBHelper = new XiaoMiPushDataDBHelper(context, TableConstants.TABLE_XIAOMIPUSHDATA);
			dataList = xiaoMiPushDataDBHelper.getPushDataList();
		} catch (Exception e) {
			LogFile.SaveExceptionLog(e);
		} finally {
			if (xiaoMiPushDataDBHelper != null) {
				xiaoMiPushDataDBHelper.closeDB();
			}
		}
		return dataList;
	}

	/**
	 * Same null-on-failure rule as getXiaoMiPushDataList, using the helper's own filtered query.
	 */
	public static List<XiaoMiPushData> getUnRegisterFailedPushDataList(Context context) {
		List<XiaoMiPushData> dataList = null;
		XiaoMiPushDataDBHelper xiaoMiPushDataDBHelper = null;
		try {
			xiaoMiPushDataDBHelper = new XiaoMiPushDataDBHelper(context, TableConstants.TABLE_XIAOMIPUSHDATA);
			dataList = xiaoMiPushDataDBHelper.getUnRegisterFailedPushDataList();
		} catch (Exception e) {
			LogFile.SaveExceptionLog(e);
		} finally {
			if (xiaoMiPushDataDBHelper != null) {
				xiaoMiPushDataDBHelper.closeDB();
			}
		}
		return dataList;
	}

	/**
	 * Returns null when no record is found or the lookup fails, and callers in DemoMessageReceiver
	 * check for that before setting fields.
	 */
	public static XiaoMiPushData getPushDataByName(Context context, String name) {
		XiaoMiPushData pushData = null;
		XiaoMiPushDataDBHelper xiaoMiPushDataDBHelper = null;
		try {
			xiaoMiPushDataDBHelper = new XiaoMiPushDataDBHelper(context, TableConstants.TABLE_XIAOMIPUSHDATA);
			pushData = xiaoMiPushDataDBHelper.getPushDataByName(name);
		} catch (Exception e) {
			LogFile.SaveExceptionLog(e);
		} finally {
			if (xiaoMiPushDataDBHelper != null) {
				xiaoMiPushDataDBHelper.closeDB();
			}
		}
		return pushData;
	}

}
