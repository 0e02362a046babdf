/*
 * Static wrappers around the user-status table. Each one opens its own database helper, performs
 * one operation, logs any exception and closes the helper in finally. saveUserStatus derives a new
 * status from the user's baby birthday and replaces every stored row with it.
 */
package talmero.baobaowd.util;

import android.content.Context;
import android.text.TextUtils;

import talmero.baobaowd.data.User;
import talmero.baobaowd.data.UserStatus;
import talmero.baobaowd.db.TableConstants;
import talmero.baobaowd.db.UserStatusDBHelper;
import talmero.baobaowd.help.LogFile;

import java.util.Date;
import java.util.UUID;

public class UserStatusHelper {

	public static long addUserStatus(Context context, UserStatus userStatus) {
		UserStatusDBHelper dbHelper = null;
		try {
			dbHelper = new UserStatusDBHelper(context,
					TableConstants.TABLE_USERSTATUS);
			return dbHelper.insert(userStatus);
		} catch (Exception ex) {
			LogFile.SaveExceptionLog(ex);
		} finally {
			if (dbHelper != null) {
				dbHelper.closeDB();
			}
		}
		// This line is reached only after an exception, so -1 signals failure to the caller.
		return -1;
	}

	public static void deleteAllUserStatus(Context context) {
		UserStatusDBHelper dbHelper = null;
		try {
			dbHelper = new UserStatusDBHelper(context,
					TableConstants.TABLE_USERSTATUS);
			dbHelper.deleteAll();
		} catch (Exception ex) {
			LogFile.SaveExceptionLog(ex);
		} finally {
			if (dbHelper != null) {
				dbHelper.closeDB();
			}
		}
	}
	
	public static void deleteUserStatus(Context context, UserStatus userStatus) {
		UserStatusDBHelper dbHelper = null;
		try {
			dbHelper = new UserStatusDBHelper(context,
					TableConstants.TABLE_USERSTATUS);
			dbHelper.delete(userStatus);
		} catch (Exception ex) {
			LogFile.SaveExceptionLog(ex);
		} finally {
			if (dbHelper != null) {
				dbHelper.closeDB();
			}
		}
	}
	
	public static UserStatus getUserStatus(Context context) {
		UserStatusDBHelper dbHelper = null;
		UserStatus userStatus = null;
		try {
			dbHelper = new UserStatusDBHelper(context,
					TableConstants.TABLE_USERSTATUS);
			userStatus = dbHelper.getUserStatus();
			return userStatus;
		} catch (Exception ex) {
			LogFile.SaveExceptionLog(ex);
		} finally {
			if (dbHelper != null) {
				dbHelper.closeDB();
			}
		}
		// Still null here when the read threw.
		return userStatus;
	}
	
	public static void updateUserStatus(Context context, UserStatus userStatus) {
		UserStatusDBHelper dbHelper = null;
		try {
			dbHelper = new UserStatusDBHelper(context,
					TableConstants.TABLE_USERSTATUS);
			dbHelper.update(userStatus);
		} catch (Exception ex) {
			LogFile.SaveExceptionLog(ex);
		} finally {
			if (dbHelper != null) {
				dbHelper.closeDB();
			}
		}
	}
	
	public static void saveUserStatus(Context context, User user) {

		UserStatus userStatus = null;
		
		// Dates written as yyyy-MM-dd strings sort in date order, so compareTo below works as a
		// date comparison.
		String today = DateHelper.getTextByDate(new Date(), "yyyy-MM-dd");
		// With no birthday, the status is 1, dated today, with the fixed arguments 7 and 28. A
		// birthday on or after today gives status 2. An earlier birthday gives status 3 and
		// carries the baby's gender; for example, if today is later than the birthday, compareTo
		// is negative.
		if(TextUtils.isEmpty(user.getBabyBirthday())){
			String dateToday = DateHelper.getTextByDate(new Date(), "yyyy-MM-dd");
			userStatus = new UserStatus(UUID.randomUUID().toString(), 1, dateToday, 7, 28, (byte)0);
		} else if (user.getBabyBirthday().compareTo(today) >= 0) {
			userStatus = new UserStatus(UUID.randomUUID().toString(), 2, user.getBabyBirthday(), 0, 0, (byte)0);
		} else if (user.getBabyBirthday().compareTo(today) < 0) {
			userStatus = new UserStatus(UUID.randomUUID().toString(), 3, user.getBabyBirthday(), 0, 0, user.getBabyGender());
		}
		// Deleting before adding leaves a single row; if the add fails, the table is left empty.
		UserStatusHelper.deleteAllUserStatus(context);
		UserStatusHelper.addUserStatus(context, userStatus);
	}
	
}
