/*
 * Keeps short notice rows keyed by toastId, each holding an id, content, time and read flag.
 * Readers open the shared DBHelper lazily and build NewestToast objects from the four-column
 * projection, narrowing isRead to a byte. Writers fill the inherited where fields or values and
 * then run the base delete, insert or update.
 */
package talmero.baobaowd.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import talmero.baobaowd.data.NewestToast;

import java.util.ArrayList;
import java.util.List;

public class NewestToastDBHelper extends BaseDBHelper {
	private static final String[] allColumn = new String[] {
			TableConstants.NewestToastColumn.TOASTID,
			TableConstants.NewestToastColumn.TOASTCONTENT,
			TableConstants.NewestToastColumn.TOASTTIME,
			TableConstants.NewestToastColumn.ISREAD };

	public NewestToastDBHelper() {
		super();
	}

	public NewestToastDBHelper(Context context, String tableName) {
		super(context, tableName);
	}

	protected NewestToastDBHelper(Context context, String tableName,
			ContentValues contentValues) {
		super(context, tableName, contentValues);
	}

	public long delete(NewestToast newestToast) {
		mWhereClaus = TableConstants.NewestToastColumn.TOASTID + "=?";
		mWhereArgs = new String[] { String.valueOf(newestToast.getToastId()) };
		return delDB();
	}
	
	/**
	 * Returns the first row whose toastId equals newsId, or null if there is none.
	 */
	public NewestToast getNewestToastById(int newsId) {
		NewestToast mt = null;
		if (mDBHelper == null) {
			mDBHelper = DBHelper.getInstance(mContext);
		}
		Cursor cursor = mDBHelper.getDatabase().query(mTable, allColumn,
				"toastId = ?",
				new String[] { String.valueOf(newsId) }, null, null, null);

		if (cursor.moveToFirst()) {
			// Position 3 is the isRead column; the byte cast keeps only its low eight bits, so a
			// stored 1 stays 1.
			mt = new NewestToast(cursor.getInt(0), cursor.getString(1), cursor.getString(2), (byte) cursor.getInt(3));
		}
		cursor.close();
		return mt;
	}
	
	/**获取提示列表
	 * @return 提示列表
	 */
	public List<NewestToast> getNewestToastList() {
		List<NewestToast> ntList = null;
		if (mDBHelper == null) {
			mDBHelper = DBHelper.getInstance(mContext);
		}
		// There is no selection and no order clause, so every row comes back in whatever order
		// SQLite yields.
		Cursor cursor = mDBHelper.getDatabase().query(mTable,
				allColumn, null, null, null,
				null, 
				null);
		// An empty table yields null instead of an empty list, so callers must check for null.
		if (cursor.moveToFirst()) {
			ntList = new ArrayList<NewestToast>();
			NewestToast mt;
			do {				
				mt = new NewestToast(cursor.getInt(0), cursor.getString(1), cursor.getString(2), (byte) cursor.getInt(3));
				ntList.add(mt);
			} while (cursor.moveToNext());
		}
		cursor.close();
		return ntList;
	}

	public long insert(NewestToast newestToast) {
		mValues = ContentValuesUtil.convertNewestToast(newestToast);
		return insertDB();
	}

	/**
	 * Checks the toastId column, the same column used by delete and update.
	 */
	public boolean isExist(long id) {
		return isExist(TableConstants.NewestToastColumn.TOASTID, String.valueOf(id));
	}

	/**
	 * Rows are matched by toastId, the same key that delete uses.
	 */
	public long update(NewestToast newestToast) {
		mValues = ContentValuesUtil.convertNewestToast(newestToast);
		mWhereClaus = TableConstants.NewestToastColumn.TOASTID + "=?";
		mWhereArgs = new String[] { String.valueOf(newestToast
				.getToastId()) };
		return updateDB();
	}
}
