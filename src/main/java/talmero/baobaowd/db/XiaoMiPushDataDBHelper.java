/*
 * Tracks push registration rows keyed by name. insert and update convert a XiaoMiPushData with
 * ContentValuesUtil, and update and deleteByName select the row by its name before calling the
 * base class. All three readers go through getPushDatas, which they call with different
 * selections.
 */
package talmero.baobaowd.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import talmero.baobaowd.data.XiaoMiPushData;

import java.util.ArrayList;
import java.util.List;

/**
 * 小米推送别名 / 话题的注册状态，按 name 区分。
 */
public class XiaoMiPushDataDBHelper extends BaseDBHelper {

	private static final String[] allColumn = {
			TableConstants.XiaoMiPushDataColumn.NAME,
			TableConstants.XiaoMiPushDataColumn.STAUTS,
			TableConstants.XiaoMiPushDataColumn.UNSTATUS,
			TableConstants.XiaoMiPushDataColumn.TYPE };

	public XiaoMiPushDataDBHelper() {
	}

	public XiaoMiPushDataDBHelper(Context context, String table) {
		super(context, table);
	}

	protected XiaoMiPushDataDBHelper(Context context, String table, ContentValues values) {
		super(context, table, values);
	}

	public long insert(XiaoMiPushData data) {
		mValues = ContentValuesUtil.convertXiaoMiPushData(data);
		return insertDB();
	}

	public long update(XiaoMiPushData data) {
		mValues = ContentValuesUtil.convertXiaoMiPushData(data);
		mWhereClaus = TableConstants.XiaoMiPushDataColumn.NAME + "=?";
		mWhereArgs = new String[] { data.getName() };
		return updateDB();
	}

	public long deleteByName(String name) {
		mWhereClaus = TableConstants.XiaoMiPushDataColumn.NAME + "=?";
		mWhereArgs = new String[] { name };
		return delDB();
	}

	/**
	 * Returns null when no row has this name.
	 */
	public XiaoMiPushData getPushDataByName(String name) {
		// If several rows share a name, only the first one returned is used.
		List<XiaoMiPushData> list = getPushDatas(TableConstants.XiaoMiPushDataColumn.NAME + " = ?",
				new String[] { name });
		return list == null ? null : list.get(0);
	}

	/**
	 * No selection, so every row is read. The result is null, not an empty list, when the table is
	 * empty.
	 */
	public List<XiaoMiPushData> getPushDataList() {
		return getPushDatas(null, null);
	}

	/**
	 * 待注销（unStatus 为 1，尚未确认成功）的别名和话题
	 */
	public List<XiaoMiPushData> getUnRegisterFailedPushDataList() {
		// The 1 is bound as the string "1".
		return getPushDatas(TableConstants.XiaoMiPushDataColumn.UNSTATUS + " = ?",
				new String[] { String.valueOf(1) });
	}

	/**
	 * Returns null, not an empty list, when nothing matches.
	 */
	private List<XiaoMiPushData> getPushDatas(String selection, String[] args) {
		if (mDBHelper == null)
			mDBHelper = DBHelper.getInstance(mContext);
		List<XiaoMiPushData> list = null;
		// A null selection and null args read the whole table.
		Cursor cursor = mDBHelper.getDatabase().query(mTable, allColumn, selection, args, null, null, null);
		if (cursor.moveToFirst()) {
			list = new ArrayList<XiaoMiPushData>();
			do {
				// Columns 0 to 3 map in order to name, status, unStatus and type in the
				// constructor.
				list.add(new XiaoMiPushData(cursor.getString(0), cursor.getInt(1), cursor.getInt(2),
						cursor.getInt(3)));
			} while (cursor.moveToNext());
		}
		cursor.close();
		return list;
	}
}
