/*
 * Stores and reads User rows. insert and update turn a User into column values with
 * ContentValuesUtil.convertUser, set the inherited mValues field (and, for update, the uid where
 * clause), then call the base class's insertDB or updateDB, which use whatever those fields hold
 * at that moment. The reads get the shared DBHelper on first use and rebuild each row with the
 * static newUser.
 */
package talmero.baobaowd.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import talmero.baobaowd.data.User;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户信息数据库操作
 */
public class UserDBHelper extends BaseDBHelper {

	public UserDBHelper() {
	}

	public UserDBHelper(Context context, String table) {
		super(context, table);
	}

	protected UserDBHelper(Context context, String table, ContentValues values) {
		super(context, table, values);
	}

	public long insert(User user) {
		mValues = ContentValuesUtil.convertUser(user);
		return insertDB();
	}

	/**
	 * Rewrites the row whose uid equals user.getUid(). A uid of 42 gives the clause "uid=?" with
	 * the argument "42".
	 */
	public long update(User user) {
		mValues = ContentValuesUtil.convertUser(user);
		mWhereClaus = TableConstants.UserColumn.UID + "=?";
		mWhereArgs = new String[] { String.valueOf(user.getUid()) };
		return updateDB();
	}

	/**
	 * The uid is compared as its decimal string, the same form update and the lookups use.
	 */
	public boolean isExist(long uid) {
		return isExist(TableConstants.UserColumn.UID, String.valueOf(uid));
	}

	/**
	 * Returns null when the uid is not stored.
	 */
	public User getUserByUid(long uid) {
		if (mDBHelper == null)
			mDBHelper = DBHelper.getInstance(mContext);
		User user = null;
		// Passing null for the columns returns every column in table order, which is the layout
		// newUser expects from offset 0.
		Cursor cursor = mDBHelper.getDatabase().query(mTable, null,
				TableConstants.UserColumn.UID + " = ?", new String[] { String.valueOf(uid) }, null, null, null);
		// Only the first row is read, so one uid is expected to match at most one row.
		if (cursor.moveToFirst()) {
			user = newUser(cursor, 0);
		}
		cursor.close();
		return user;
	}

	/**
	 * uids 为逗号分隔的 uid（如版块的 moderatorIds）；没有找到时返回 null。
	 */
	public List<User> getUserListByUid(String uids) {
		if (mDBHelper == null)
			mDBHelper = DBHelper.getInstance(mContext);
		// A null uids throws NullPointerException here. For "12, 34" the loop gives ids
		// ["12","34"] and the selection "uid in (?,?)", with one placeholder per id so the values
		// are bound rather than written into the SQL text.
		String[] ids = uids.split(",");
		StringBuilder selection = new StringBuilder(TableConstants.UserColumn.UID + " in (");
		for (int i = 0; i < ids.length; i++) {
			// Trimming in place means the array passed as query arguments already holds the
			// trimmed ids.
			ids[i] = ids[i].trim();
			selection.append(i == 0 ? "?" : ",?");
		}
		selection.append(")");
		// Stays null when no uid matches, so callers get null rather than an empty list.
		List<User> userList = null;
		Cursor cursor = mDBHelper.getDatabase().query(mTable, null, selection.toString(), ids, null, null, null);
		if (cursor.moveToFirst()) {
			userList = new ArrayList<User>();
			do {
				userList.add(newUser(cursor, 0));
			} while (cursor.moveToNext());
		}
		cursor.close();
		return userList;
	}

	/**
	 * Reads a user from the 33 user columns that start at index, in the user table's column order
	 * (see DBHelper); the other helpers join "select a.*,b.*" and pass the width of their own table.
	 */
	public static User newUser(Cursor cursor, int index) {
		// Every read is relative to index: with index 0 the uid comes from column 0, and with an
		// offset of 10 the uid comes from column 10 and ycoins from column 42.
		User user = new User();
		user.setUid(cursor.getLong(index));
		user.setNickname(cursor.getString(index + 1));
		user.setGender(getByte(cursor, index + 2));
		user.setPerinatal(cursor.getString(index + 3));
		user.setBabyBirthday(cursor.getString(index + 4));
		user.setBabyGender(getByte(cursor, index + 5));
		user.setProfileImage(cursor.getString(index + 6));
		user.setEmail(cursor.getString(index + 7));
		user.setPassword(cursor.getString(index + 8));
		user.setRegTime(cursor.getString(index + 9));
		user.setToken(cursor.getString(index + 10));
		user.setDeviceToken(cursor.getString(index + 11));
		user.setCoins(cursor.getInt(index + 12));
		user.setCredits(cursor.getInt(index + 13));
		user.setIsShared(getByte(cursor, index + 14));
		user.setIsSelf(getByte(cursor, index + 15));
		user.setQuestionCount(cursor.getInt(index + 16));
		user.setAnswerCount(cursor.getInt(index + 17));
		user.setAppreciationCount(cursor.getInt(index + 18));
		user.setStatus(getByte(cursor, index + 19));
		user.setBgImageUrl(cursor.getString(index + 20));
		user.setIsCounsellor(getByte(cursor, index + 21));
		user.setLevel(cursor.getInt(index + 22));
		user.setDeviceId(cursor.getString(index + 23));
		user.setAccInLastWeek(cursor.getInt(index + 24));
		user.setCoinsYesterday(cursor.getInt(index + 25));
		user.setFollowStatus(getByte(cursor, index + 26));
		user.setFansCount(cursor.getInt(index + 27));
		user.setAttentionCount(cursor.getInt(index + 28));
		user.setIsGuest(getByte(cursor, index + 29));
		user.setCity(cursor.getString(index + 30));
		user.setMedalIdListStr(cursor.getString(index + 31));
		user.setYcoins(cursor.getInt(index + 32));
		return user;
	}

	/** NULL 列保持为 null */
	private static Byte getByte(Cursor cursor, int index) {
		// The cast keeps only the low 8 bits, so a stored 300 reads back as 44.
		return cursor.isNull(index) ? null : Byte.valueOf((byte) cursor.getInt(index));
	}
}
