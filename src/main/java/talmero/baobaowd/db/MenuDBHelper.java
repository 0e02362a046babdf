/*
 * Stores menu category rows keyed by cateId and grouped by parentId. Writes set the inherited
 * where fields or values and then call the base delete, insert or update. getMenuByParentId reads
 * the children of one parent into Menu objects, taking the columns in the order of allColumn.
 */
package talmero.baobaowd.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import talmero.baobaowd.entity.Menu;

import java.util.ArrayList;
import java.util.List;

public class MenuDBHelper extends BaseDBHelper {
	private static final String[] allColumn = new String[] {
			TableConstants.MenuColumn.CATEID, TableConstants.MenuColumn.NAME,
			TableConstants.MenuColumn.PICURL,
			TableConstants.MenuColumn.PARENTID };

	public MenuDBHelper() {
		super();
	}

	public MenuDBHelper(Context context, String tableName) {
		super(context, tableName);
	}

	protected MenuDBHelper(Context context, String tableName, ContentValues contentValues) {
		super(context, tableName, contentValues);
	}

	public long delete(Menu menu) {
		mWhereClaus = TableConstants.MenuColumn.CATEID + "=?";
		mWhereArgs = new String[] { String.valueOf(menu.cateId) };
		return delDB();
	}

	/**
	 * Removes every child row of one parent in a single call and returns the result of delDB.
	 */
	public long deleteMenuByParentId(long parentId) {
		mWhereClaus = TableConstants.MenuColumn.PARENTID + "=?";
		mWhereArgs = new String[] { String.valueOf(parentId) };
		return delDB();
	}

	/**
	 * mDBHelper must already be non-null here, because this method does not fetch
	 * DBHelper.getInstance itself. Returns null, not an empty list, when the parent has no
	 * children.
	 */
	public List<Menu> getMenuByParentId(long parentId) {
		List<Menu> mList = null;
		Cursor cursor = mDBHelper.getDatabase().query(mTable, allColumn,
				"parentId = ?",
				new String[] { String.valueOf(parentId) }, null, null, null);
		if (cursor.moveToFirst()) {
			mList = new ArrayList<Menu>();
			Menu menu;
			do {
				menu = new Menu(cursor.getLong(0), cursor.getString(1),
						cursor.getString(2), cursor.getLong(3));
				mList.add(menu);
			} while (cursor.moveToNext());
		}
		cursor.close();
		return mList;
	}
	
	public long insert(Menu menu) {
		mValues = ContentValuesUtil.convertMenu(menu);
		return insertDB();
	}

	public boolean isExist(long id) {
		return isExist(TableConstants.MenuColumn.CATEID, String.valueOf(id));
	}

	public long update(Menu menu) {
		mValues = ContentValuesUtil.convertMenu(menu);
		mWhereClaus = TableConstants.MenuColumn.CATEID + "=?";
		mWhereArgs = new String[] { String.valueOf(menu.cateId) };
		return updateDB();
	}
}
