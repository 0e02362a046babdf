/*
 * Stores and reads shop menu data in SQLite through static methods. It uses a menu table, a child
 * table holding one JSON string per menu id, and a content table holding one JSON string per menu
 * and category pair. Writers replace rows by deleting and then inserting inside a transaction, and
 * readers turn the stored JSON back into lists with Gson.
 */
package talmero.baobaowd.db;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import com.google.gson.Gson;

import talmero.baobaowd.entity.CateItem;
import talmero.baobaowd.entity.LocalMenu;
import talmero.baobaowd.entity.Menu;

import java.util.ArrayList;
import java.util.List;

public class ShopDBHelper  {
	/**
	 * Shared by every method and set on the first call of any of them, so the Context passed to
	 * later calls is ignored.
	 */
	private static DBHelper mDBHelper;
	
	public static List<LocalMenu> getShopMenu(Context mContext){
		if (mDBHelper == null) {
			mDBHelper = DBHelper.getInstance(mContext);
		}
		// The left join keeps menus that have no child row; for those, childData is null and
		// subDataList stays unset.
		String sql = "select a.id,a.name ,a.picUrl,b.childData from " + TableConstants.TABLE_SHOP_MENU + " a left join "+TableConstants.TABLE_SHOP_MENU_CHILDS + " b on a.id=b.menuid";
		Cursor cursor = mDBHelper.getDatabase().rawQuery(sql, null);
		
		// Stays null when the menu table is empty, so callers get null rather than an empty list.
		List<LocalMenu> menuList = null;
		if(cursor.moveToFirst()){
			menuList = new ArrayList<LocalMenu>();
			LocalMenu menu = null;
			do {
				menu = new LocalMenu();
				menu.cateId = cursor.getLong(0);
				menu.name = cursor.getString(1);
				menu.pic = cursor.getString(2);
				
				String childsJson = cursor.getString(3);
				if(!TextUtils.isEmpty(childsJson)){
					menu.subDataList = new Gson().fromJson(childsJson, new LocalMenuListType().getType());
				}
				menuList.add(menu);
			} while (cursor.moveToNext());
		}
		cursor.close();
		return menuList;
	}
	
	public static List<CateItem> getShopMenu_CatentByCategory(Context mContext,Long buyId, Long categoryId){
		if (mDBHelper == null) {
			mDBHelper = DBHelper.getInstance(mContext);
		}
		// The ids are concatenated into the SQL, so a null id becomes the text null; a comparison
		// with NULL never matches, and the method returns null.
		String sql = "select * from " + TableConstants.TABLE_SHOP_CONTENT + "  where menuId="+buyId+" and cateId="+categoryId;
		Cursor cursor = mDBHelper.getDatabase().rawQuery(sql, null);
		
		List<CateItem> itemlist = null;
		if(cursor.moveToFirst()){
			// Reads column index 2 of select * as the JSON, so this depends on the table's column
			// order; only the first matching row is used.
			String jsonString = cursor.getString(2);
			if(!TextUtils.isEmpty(jsonString)){
				itemlist =  new Gson().fromJson(jsonString, new CateItemListType().getType());
			}
		}
		cursor.close();
		return itemlist;
	}
	
	public static boolean insertShopMenu(Context mContext, List<Menu> menuList){
		boolean isSuccess = false;
		// Only a null list is refused; an empty list still clears the menu table and returns true.
		if(menuList == null){
			isSuccess = false;
		} else{
			if (mDBHelper == null) {
				mDBHelper = DBHelper.getInstance(mContext);
			}
			String deleteAllSQL = "delete from " + TableConstants.TABLE_SHOP_MENU;
			// If a statement throws, setTransactionSuccessful is skipped, endTransaction rolls
			// back to the old menus and the exception propagates, so true is returned only after a
			// commit.
			try {
				mDBHelper.getDatabase().beginTransaction();
				mDBHelper.getDatabase().execSQL(deleteAllSQL);
				
				for(Menu menu:menuList){
					String insertSQL = "insert into "+TableConstants.TABLE_SHOP_MENU+"(id,name,picUrl) values(" + menu.cateId + ",?,?)";
					mDBHelper.getDatabase().execSQL(insertSQL, new Object[] { menu.name, menu.pic });
				}
				mDBHelper.getDatabase().setTransactionSuccessful();
			} finally {
				mDBHelper.getDatabase().endTransaction();
			}
			isSuccess = true;
		}
		return isSuccess;
	}
	
	public static boolean insertShopMenuChildData(Context mContext,String menuId,String child){
		boolean isSuccess = false;
		if(TextUtils.isEmpty(child)){
			isSuccess = false;
		} else{
			if (mDBHelper == null) {
				mDBHelper = DBHelper.getInstance(mContext);
			}
			// Deleting the menu's row first keeps one child row per menu id, which stops the left
			// join in getShopMenu from repeating a menu.
			String deleteSQL = "delete from " + TableConstants.TABLE_SHOP_MENU_CHILDS + "  where menuid=?";
			try {
				mDBHelper.getDatabase().beginTransaction();
				mDBHelper.getDatabase().execSQL(deleteSQL, new Object[] { menuId });
				// No column list is given, so the table must have exactly two columns, in the
				// order menu id then child data.
				String insertSQL = "insert into "+TableConstants.TABLE_SHOP_MENU_CHILDS+" values(?,?)";
				mDBHelper.getDatabase().execSQL(insertSQL, new Object[] { menuId, child });
				mDBHelper.getDatabase().setTransactionSuccessful();
			} finally {
				mDBHelper.getDatabase().endTransaction();
			}
			isSuccess = true;
		}
		return isSuccess;
	}
	
	public static boolean saveShopMenu_CategoryItemByCateID(Context mContext,String menuId,String cateId,String child){
		boolean isSuccess = false;
		if (mDBHelper == null) {
			mDBHelper = DBHelper.getInstance(mContext);
		}
		// Unlike insertShopMenuChildData, there is no emptiness check here, so an empty or null
		// child is stored as it is.
		String deleteSQL = "delete from " + TableConstants.TABLE_SHOP_CONTENT + "  where menuId=? and cateId=?";
		try {
			mDBHelper.getDatabase().beginTransaction();
			mDBHelper.getDatabase().execSQL(deleteSQL, new Object[] { menuId, cateId });
			String insertSQL = "insert into "+TableConstants.TABLE_SHOP_CONTENT + "(menuId,cateId,childData) values(?,?,?)";
			mDBHelper.getDatabase().execSQL(insertSQL, new Object[] { menuId, cateId, child });
			mDBHelper.getDatabase().setTransactionSuccessful();
		} finally {
			mDBHelper.getDatabase().endTransaction();
		}
		isSuccess = true;
		return isSuccess;
	}
	
	public static boolean updateShopMenuChilds(Context mContext,String parentId,String child){
		if (mDBHelper == null) {
			mDBHelper = DBHelper.getInstance(mContext);
		}
		// If no child row exists for parentId, zero rows change and the method still returns true.
		String deleteSQL = "update " + TableConstants.TABLE_SHOP_MENU_CHILDS + " set childData=?  where menuid=?";
		mDBHelper.getDatabase().execSQL(deleteSQL, new Object[] { child, parentId });
		return true;
	}
	
}
