/*
 * Caches pictures grouped by viewType. Writes set the base class's mValues and where fields, then
 * call insertDB, updateDB or delDB, and update and isExist find a single picture by seqId.
 * getViewPictureListByViewType reads every picture of one type back through allColumn's fixed
 * order.
 */
package talmero.baobaowd.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import talmero.baobaowd.data.ViewPicture;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页、发现等处轮播图片的数据库操作
 */
public class ViewPictureDBHelper extends BaseDBHelper {

	/**
	 * Each position here matches a position in the ViewPicture constructor call below.
	 */
	private static final String[] allColumn = {
			TableConstants.ViewPictureColumn.SEQID,
			TableConstants.ViewPictureColumn.VIEWTYPE,
			TableConstants.ViewPictureColumn.JUMPTYPE,
			TableConstants.ViewPictureColumn.JUMPVALUE,
			TableConstants.ViewPictureColumn.TITLE,
			TableConstants.ViewPictureColumn.NOTEREPLACERULE,
			TableConstants.ViewPictureColumn.IMGURL };

	public ViewPictureDBHelper() {
	}

	public ViewPictureDBHelper(Context context, String table) {
		super(context, table);
	}

	protected ViewPictureDBHelper(Context context, String table, ContentValues values) {
		super(context, table, values);
	}

	public long insert(ViewPicture viewPicture) {
		mValues = ContentValuesUtil.convertViewPicture(viewPicture);
		return insertDB();
	}

	public long update(ViewPicture viewPicture) {
		mValues = ContentValuesUtil.convertViewPicture(viewPicture);
		mWhereClaus = TableConstants.ViewPictureColumn.SEQID + "=?";
		mWhereArgs = new String[] { String.valueOf(viewPicture.getSeqId()) };
		return updateDB();
	}

	public boolean isExist(Long seqId) {
		// String.valueOf on a null Long gives the text "null", which is then searched for as a
		// seqId.
		return isExist(TableConstants.ViewPictureColumn.SEQID, String.valueOf(seqId));
	}

	/**
	 * Removes every picture of this viewType in a single call.
	 */
	public long deleteByViewType(int viewType) {
		mWhereClaus = TableConstants.ViewPictureColumn.VIEWTYPE + "=?";
		mWhereArgs = new String[] { String.valueOf(viewType) };
		return delDB();
	}

	/**
	 * Returns null when there is no picture of this type.
	 */
	public List<ViewPicture> getViewPictureListByViewType(int viewType) {
		if (mDBHelper == null)
			mDBHelper = DBHelper.getInstance(mContext);
		List<ViewPicture> list = null;
		Cursor cursor = mDBHelper.getDatabase().query(mTable, allColumn,
				TableConstants.ViewPictureColumn.VIEWTYPE + " = ?", new String[] { String.valueOf(viewType) },
				null, null, null);
		// Returns null when no picture matches. With no ORDER BY, the list keeps the order in
		// which the query returns rows.
		if (cursor.moveToFirst()) {
			list = new ArrayList<ViewPicture>();
			do {
				list.add(new ViewPicture(cursor.getLong(0), cursor.getInt(1), cursor.getInt(2),
						cursor.getString(3), cursor.getString(4), cursor.getString(5), cursor.getString(6)));
			} while (cursor.moveToNext());
		}
		cursor.close();
		return list;
	}
}
