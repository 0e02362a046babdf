/*
 * Static wrappers for the stored toast entries: an upsert keyed by toast id, a lookup by id and a
 * read of all rows. Each call opens its own NewestToastDBHelper, logs any exception and closes the
 * helper in finally, so the reads return null when something fails.
 */
package talmero.baobaowd.util;

import android.content.Context;

import talmero.baobaowd.data.NewestToast;
import talmero.baobaowd.db.NewestToastDBHelper;
import talmero.baobaowd.db.TableConstants;
import talmero.baobaowd.help.LogFile;

import java.util.List;

public class NewestToastHelper
{

    public static void addNewestToast(Context ctx, NewestToast newestToast)
    {
        NewestToastDBHelper dbhelper = null;
        // A null entry returns before the database is opened.
        if (newestToast == null)
        {
            return;
        }
        try
        {

                dbhelper = new NewestToastDBHelper(ctx, TableConstants.TABLE_NEWESTTOAST);
                // The lookup by toast id decides the path: no stored row means insert, and an
                // existing row is overwritten by update.
                NewestToast temp = dbhelper.getNewestToastById(newestToast.getToastId());
                if (temp == null)
                {
                    dbhelper.insert(newestToast);
                }
                else
                {
                    dbhelper.update(newestToast);
                }
        }
        catch (Exception e)
        {
            LogFile.SaveExceptionLog(e);
        }
        finally
        {
            if (dbhelper != null)
            {
                dbhelper.closeDB();
            }
        }
    }
    
    public static NewestToast getNewestToastById(Context ctx, int id)
    {
        NewestToastDBHelper dbHelper = null;
        NewestToast nt = null;
        try
        {
            dbHelper = new NewestToastDBHelper(ctx, TableConstants.TABLE_NEWESTTOAST);

            // nt stays null if opening or querying throws, so callers must check for null.
            nt = dbHelper.getNewestToastById(id);

        }
        catch (Exception e)
        {
            LogFile.SaveExceptionLog(e);
        }
        finally
        {
            if (dbHelper != null)
            {
                dbHelper.closeDB();
            }
        }
        return nt;
    }
    
    /**
     * 获取所有的新鲜事
     * @param ctx
     * @return
     */
    public static List<NewestToast> getNewestToastList(Context ctx)
    {
        // The list stays null if opening or querying throws, so callers must check for null.
        NewestToastDBHelper dbHelper = null;
        List<NewestToast> newestToasts = null;
        try
        {
            dbHelper = new NewestToastDBHelper(ctx, TableConstants.TABLE_NEWESTTOAST);
            newestToasts = dbHelper.getNewestToastList();

        }
        catch (Exception e)
        {
            LogFile.SaveExceptionLog(e);
        }
        finally
        {
            if (dbHelper != null)
            {
                dbHelper.closeDB();
            }
        }
        return newestToasts;
    }
}
