/*
 * Reads and writes AttentionUser rows, each a target uid and a status, in the table this helper
 * was built for. Insert and delete fill BaseDBHelper's shared value and where fields and then call
 * insertDB or delDB, while the list read queries the table itself.
 */
package talmero.baobaowd.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import talmero.baobaowd.data.AttentionUser;

import java.util.ArrayList;
import java.util.List;

public class AttentionUserDBHelper extends BaseDBHelper{
	
	
	public AttentionUserDBHelper() {
	}

	public AttentionUserDBHelper(Context c, String table) {
		super(c, table);
	}

	protected AttentionUserDBHelper(Context c, String table, ContentValues value) {
		super(c, table, value);
	}
	
	/**
	 * Array order fixes the cursor indexes read in getAttentionUser: index 0 is TOUID and index 1
	 * is STATUS.
	 */
	private static final String[] allColumn = { // 数据库 查询字段
		TableConstants.AttentionUserColumn.TOUID, 
		TableConstants.AttentionUserColumn.STATUS
		
		
	};
	
	
	/**
	 * Reads only the row the cursor currently points at, so the caller must position it first; the
	 * status int is narrowed to a byte.
	 */
	private AttentionUser getAttentionUser(Cursor cursor) {
		AttentionUser mLocationData = new AttentionUser(
				cursor.getLong(0),
				(byte)cursor.getInt(1));
		return mLocationData;
	}
	
	
	public boolean isExist(long cid)
	{
		return isExist(TableConstants.AttentionUserColumn.TOUID, String.valueOf(cid));
	}
	
	
	
	/**
	 * 插入关注用户
	 * @return
	 */
	public long insert(AttentionUser user) {
		mValues = ContentValuesUtil.convertAttentionUser(user);
		return insertDB();
	}
	
	
	/**
	 * 根据uid 删除本地化
	 * @param uid
	 * @return
	 */
	public long deleteByUid(long uid) {
		// delDB reads the where clause and args from shared fields, so they must be set before the
		// call, and they stay set afterwards.
		mWhereClaus = TableConstants.AttentionUserColumn.TOUID + "=?";
		mWhereArgs = new String[] { String.valueOf(uid)};
		return delDB();
	}
	
	
	public List<AttentionUser> getAttentionUserList()
	{
		// Fetches the shared DBHelper here when the constructor used did not set it.
		if (mDBHelper == null) {
			mDBHelper = DBHelper.getInstance(mContext);
		}
		// Stays null, not an empty list, when the table has no rows.
		List<AttentionUser> list = null;
		Cursor cursor = mDBHelper.getDatabase().query(mTable, allColumn, null,
				null, null, null, null);
		if (cursor.moveToFirst()) {
			list = new ArrayList<AttentionUser>();
			do {
				AttentionUser data = getAttentionUser(cursor);
				list.add(data);
	
			} while (cursor.moveToNext());
		}
		cursor.close();
		return list;
		
	}
}
