/*
 * Keeps the user's status row. insert, update and delete convert a UserStatus or key it by its
 * userStatusId, then call the base class's insertDB, updateDB or delDB. getUserStatus reads the
 * row back through allColumn's fixed order.
 */
package talmero.baobaowd.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import talmero.baobaowd.data.UserStatus;

/**
 * 用户状态（经期、宝宝等）数据库操作；本地只保存一条。
 */
public class UserStatusDBHelper extends BaseDBHelper {

	/**
	 * Positions in this array are the positions getUserStatus passes to the UserStatus
	 * constructor. Reordering the array without the constructor call swaps fields.
	 */
	private static final String[] allColumn = {
			TableConstants.UserStatusColumn.USERSTATUSID,
			TableConstants.UserStatusColumn.TYPE,
			TableConstants.UserStatusColumn.TIME,
			TableConstants.UserStatusColumn.PERIOD,
			TableConstants.UserStatusColumn.CYCLE,
			TableConstants.UserStatusColumn.BABYGENDER };

	public UserStatusDBHelper() {
	}

	public UserStatusDBHelper(Context context, String table) {
		super(context, table);
	}

	protected UserStatusDBHelper(Context context, String table, ContentValues values) {
		super(context, table, values);
	}

	public long insert(UserStatus userStatus) {
		mValues = ContentValuesUtil.convertUserStatus(userStatus);
		return insertDB();
	}

	public long update(UserStatus userStatus) {
		mValues = ContentValuesUtil.convertUserStatus(userStatus);
		mWhereClaus = TableConstants.UserStatusColumn.USERSTATUSID + "=?";
		// The id is a string, unlike the numeric keys of the other helpers, and is passed as is.
		mWhereArgs = new String[] { userStatus.getUserStatusId() };
		return updateDB();
	}

	/**
	 * Only the where fields are set, and mValues keeps whatever an earlier call left there.
	 */
	public long delete(UserStatus userStatus) {
		mWhereClaus = TableConstants.UserStatusColumn.USERSTATUSID + "=?";
		mWhereArgs = new String[] { userStatus.getUserStatusId() };
		return delDB();
	}

	/**
	 * Returns the first stored status, or null when there is none.
	 */
	public UserStatus getUserStatus() {
		if (mDBHelper == null)
			mDBHelper = DBHelper.getInstance(mContext);
		UserStatus userStatus = null;
		// With no selection and no ordering, the row returned is whichever one the query yields
		// first.
		Cursor cursor = mDBHelper.getDatabase().query(mTable, allColumn, null, null, null, null, null);
		if (cursor.moveToFirst()) {
			// The (byte) cast keeps only the low 8 bits of babyGender, so a stored 200 reads back
			// as -56.
			userStatus = new UserStatus(cursor.getString(0), cursor.getInt(1), cursor.getString(2),
					cursor.getInt(3), cursor.getInt(4), (byte) cursor.getInt(5));
		}
		cursor.close();
		return userStatus;
	}
}
