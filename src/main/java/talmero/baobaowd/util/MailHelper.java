/*
 * Stores and removes private messages in the local mail table. Every method opens its own database
 * helpers and closes them in finally. Exceptions go to the exception log and are not thrown, so
 * callers get no sign of failure. Writing a mail also saves its sender and receiver to the user
 * table first.
 */
package talmero.baobaowd.util;

import android.content.Context;

import talmero.baobaowd.data.Mail;
import talmero.baobaowd.db.MailDBHelper;
import talmero.baobaowd.db.TableConstants;
import talmero.baobaowd.db.UserDBHelper;
import talmero.baobaowd.help.LogFile;

import java.util.ArrayList;
import java.util.List;

/**
 * 私信（mail 表）的存取
 */
public class MailHelper {

	/**
	 * Wraps a single mail in a list so it takes the same user-then-mail path as batch writes.
	 */
	public static void addMail(Context context, Mail mail) {
		List<Mail> list = new ArrayList<Mail>();
		list.add(mail);
		addMailList(context, list);
	}

	/**
	 * 先存收发双方用户，再按 mailId 插入或更新
	 */
	public static void addMailList(Context context, List<Mail> list) {
		// Null or empty input returns before any database is opened.
		if (list == null || list.size() <= 0) {
			return;
		}
		MailDBHelper mailDB = null;
		UserDBHelper userDB = null;
		try {
			mailDB = new MailDBHelper(context, TableConstants.TABLE_MAIL);
			userDB = new UserDBHelper(context, TableConstants.TABLE_USER);
			// An exception on any mail stops the loop, so the mails after it in the list are not
			// saved.
			for (Mail mail : list) {
				if (mail.getFromUser() != null) {
					UserHelper.insertOrUpdateUser(userDB, mail.getFromUser());
				}
				if (mail.getToUser() != null) {
					UserHelper.insertOrUpdateUser(userDB, mail.getToUser());
				}
				// A mailId that is already stored is updated, so saving a mail again replaces its
				// row instead of adding one.
				if (mailDB.isExist(mail.getMailId())) {
					mailDB.update(mail);
				} else {
					mailDB.insert(mail);
				}
			}
		} catch (Exception e) {
			LogFile.SaveExceptionLog(e);
		} finally {
			if (mailDB != null) {
				mailDB.closeDB();
			}
			if (userDB != null) {
				userDB.closeDB();
			}
		}
	}

	public static void deleteMail(Context context, Mail mail) {
		MailDBHelper mailDB = null;
		try {
			mailDB = new MailDBHelper(context, TableConstants.TABLE_MAIL);
			mailDB.delete(mail);
		} catch (Exception e) {
			LogFile.SaveExceptionLog(e);
		} finally {
			if (mailDB != null) {
				mailDB.closeDB();
			}
		}
	}

	/**
	 * 删除两人之间的全部私信
	 */
	public static void deleteMailsByUid(Context context, long fromUid, long toUid) {
		MailDBHelper mailDB = null;
		try {
			mailDB = new MailDBHelper(context, TableConstants.TABLE_MAIL);
			mailDB.deleteByUid(fromUid, toUid);
		} catch (Exception e) {
			LogFile.SaveExceptionLog(e);
		} finally {
			if (mailDB != null) {
				mailDB.closeDB();
			}
		}
	}
}
