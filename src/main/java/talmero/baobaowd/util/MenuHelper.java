/*
 * Static wrappers for the shop menu table: they insert a batch of menus under a parent id in one
 * transaction, delete by parent id and read by parent id. Each call opens and closes its own
 * MenuDBHelper and logs exceptions instead of throwing them.
 */
package talmero.baobaowd.util;

import android.content.Context;

import talmero.baobaowd.db.MenuDBHelper;
import talmero.baobaowd.db.TableConstants;
import talmero.baobaowd.entity.Menu;
import talmero.baobaowd.help.LogFile;

import java.util.List;

public class MenuHelper {

	public static long addMenuList(Context ctx, List<Menu> menuList, long parentId) {
		MenuDBHelper dbhelper = null;
		try {
			dbhelper = new MenuDBHelper(ctx, TableConstants.TABLE_SHOP_MENU);

			if (menuList != null && menuList.size() > 0) {
				// setTransactionSuccessful is reached only after every insert in the loop
				// succeeds; an exception jumps straight to the catch and then to endTransaction.
				dbhelper.beginTransaciton();
				for (Menu no : menuList) {
					// Overwrites parentId on each object the caller passed in, so the caller's
					// list is changed.
					no.parentId = parentId;
					dbhelper.insert(no);
				}
				dbhelper.setTransactionSuccessful();
			}

		} catch (Exception e) {
			LogFile.SaveExceptionLog(e);
		} finally {
			if (dbhelper != null) {
				dbhelper.endTransaction();
				dbhelper.closeDB();
			}
		}
		// Returns -1 in every case, whether the inserts succeeded or not.
		return -1L;
	}

	public static void deleteMenuListByParntId(Context ctx, long parentId) {
		MenuDBHelper dbhelper = null;
		try {
			dbhelper = new MenuDBHelper(ctx, TableConstants.TABLE_SHOP_MENU);
			dbhelper.deleteMenuByParentId(parentId);
		} catch (Exception e) {
			LogFile.SaveExceptionLog(e);
		} finally {
			if (dbhelper != null)
				dbhelper.closeDB();
		}
	}

	public static List<Menu> getMenuListByparentId(Context ctx, long parentId) {
		MenuDBHelper dbHelper = null;
		List<Menu> myMenuList = null;
		try {
			dbHelper = new MenuDBHelper(ctx, TableConstants.TABLE_SHOP_MENU);
			myMenuList = dbHelper.getMenuByParentId(parentId);

		} catch (Exception e) {
			LogFile.SaveExceptionLog(e);
		} finally {
			if (dbHelper != null) {

				dbHelper.closeDB();
				dbHelper = null;
			}
		}
		return myMenuList;
	}
	
}
