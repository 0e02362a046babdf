/*
 * Keeps the medal table: inserts, updates, deletes and existence checks keyed by medalId, plus
 * lookups that build Medal objects from rows. Both readers open the shared DBHelper instance
 * lazily, query the fixed column list and map each row through getMedal, returning null when
 * nothing matches.
 */
package talmero.baobaowd.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import talmero.baobaowd.data.Medal;

import java.util.ArrayList;
import java.util.List;

/**勋章 数据层设计
 */
public class MedalDBHelper extends BaseDBHelper {
	/**
	 * The projection order fixes the cursor positions that getMedal reads, so reordering it
	 * changes which value lands in each Medal field.
	 */
	private static final String[] allColumn = new String[] {
			TableConstants.MedalColumn.MEDALID, 
			TableConstants.MedalColumn.TITLE,
			TableConstants.MedalColumn.MEDALDESC, 
			TableConstants.MedalColumn.SMALLPIC,
			TableConstants.MedalColumn.BIGPIC, 
			TableConstants.MedalColumn.ISHAD };

	public MedalDBHelper() { }

	public MedalDBHelper(Context context, String tableName) {
		super(context, tableName);
	}

	protected MedalDBHelper(Context context, String tableName,
			ContentValues contentValues) {
		super(context, tableName, contentValues);
	}

	/**
	 * Reads only the current cursor row, so the caller must already have moved the cursor onto a
	 * row.
	 */
	private Medal getMedal(Cursor cursor) {
		return new Medal(cursor.getInt(0), cursor.getString(1), cursor.getString(2), cursor.getString(3), cursor.getString(4), cursor.getLong(5));
	}

	public long delete(Medal medal) {
		mWhereClaus = TableConstants.MedalColumn.MEDALID + "=?";
		mWhereArgs = new String[] { String.valueOf(medal.getMedalId()) };
		return delDB();
	}

	public Medal getMedalById(int medalId) {
		Medal medal = null;
		if (mDBHelper == null) {
			mDBHelper = DBHelper.getInstance(mContext);
		}
		Cursor cursor = mDBHelper.getDatabase().query(mTable, allColumn,
				"medalId = ?",
				new String[] { String.valueOf(medalId) }, null, null, null);

		if (cursor.moveToFirst()) {
			medal = getMedal(cursor);
		}
		cursor.close();
		return medal;
	}
	
	/**获取勋章列表
	 * @return 勋章列表
	 */
	public List<Medal> getMedalList() {
		List<Medal> mList = null;
		if (mDBHelper == null) {
			mDBHelper = DBHelper.getInstance(mContext);
		}
		// Medals with a larger isHad come first, then by ascending medalId; for example, isHad 1
		// with id 5 comes before isHad 0 with id 2.
		Cursor cursor = mDBHelper.getDatabase().query(mTable,
				allColumn, null, null, null,
				null,
				"isHad desc,medalId ");
		// A table with no rows gives null, not an empty list.
		if (cursor.moveToFirst()) {
			mList = new ArrayList<Medal>();
			Medal medal;
			do {				
				medal = getMedal(cursor);
				mList.add(medal);
			} while (cursor.moveToNext());
		}
		cursor.close();
		return mList;
	}

	public long insert(Medal medal) {
		mValues = ContentValuesUtil.convertMedal(medal);
		return insertDB();
	}

	public boolean isExist(long id) {
		return isExist(TableConstants.MedalColumn.MEDALID,
				String.valueOf(id));
	}

	public long update(Medal medal) {
		mValues = ContentValuesUtil.convertMedal(medal);
		mWhereClaus = TableConstants.MedalColumn.MEDALID + "=?";
		mWhereArgs = new String[] { String.valueOf(medal
				.getMedalId()) };
		return updateDB();
	}
}
