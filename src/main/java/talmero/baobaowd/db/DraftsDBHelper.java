/*
 * Stores drafts keyed by an integer type and a single pending create-topic mail in the shared
 * database. Draft writes fill the inherited mValues, mWhereClaus and mWhereArgs fields and then
 * call the inherited insertDB, updateDB or delDB, so those fields must be set before the call.
 * Reads and the topic-mail methods get mDBHelper lazily and query it directly, returning null when
 * nothing matches.
 */
package talmero.baobaowd.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import talmero.baobaowd.data.Drafts;
import talmero.baobaowd.entity.TopicMail;

public class DraftsDBHelper extends BaseDBHelper
{

    public DraftsDBHelper()
    {
    }

    public DraftsDBHelper(Context context, String table)
    {
        super(context, table);
    }

    protected DraftsDBHelper(Context context, String table, ContentValues values)
    {
        super(context, table, values);
    }
    
    /**
     * The order matters because getDraftsByType reads indexes 0 to 3 by position as id, title,
     * content and type.
     */
    private static final String[] allColumn = {TableConstants.DraftsColumn.DRAFTSID, TableConstants.DraftsColumn.TITLE , TableConstants.DraftsColumn.CONTENT, TableConstants.DraftsColumn.TYPE};

    public long deleteByType(int type)
    {
        mWhereClaus = TableConstants.DraftsColumn.TYPE + "=?";
        mWhereArgs = new String[]{String.valueOf(type)};
        return delDB();
    }
    
    /**
     * Returns only the first matching row, or null when no draft of that type exists. The cursor
     * is closed before the method returns.
     */
    public Drafts getDraftsByType(int type)
    {
        Drafts drafts = null;
        if(mDBHelper == null)
            mDBHelper = DBHelper.getInstance(mContext);
        Cursor cursor = mDBHelper.getDatabase().query(mTable, allColumn, "type = ?", new String[]{String.valueOf(type)}, null, null, null);
        if (cursor.moveToFirst())
            drafts = new Drafts(cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getInt(3));
        cursor.close();
        return drafts;
    }

    public long insert(Drafts drafts)
    {
        mValues = ContentValuesUtil.convertDrafts(drafts);
        return insertDB();
    }

    /**
     * Matches on type rather than on the draft id, so every row with drafts.getType() is
     * overwritten with the same values.
     */
    public long update(Drafts drafts)
    {
        mValues = ContentValuesUtil.convertDrafts(drafts);
        mWhereClaus = TableConstants.DraftsColumn.TYPE + "=?";
        mWhereArgs = new String[]{String.valueOf(drafts.getType())};
        return updateDB();
    }

    public void deleteTopicMail() {
        if(mDBHelper == null)
            mDBHelper = DBHelper.getInstance(mContext);
        String sql = "delete  from "+TableConstants.TABLE_CREATE_TOPIC;
        mDBHelper.getDatabase().execSQL(sql);

    }

    /**
     * Clears the table before inserting, so afterwards it holds just this one row. The three
     * positional placeholders require the table to have exactly three columns, in the order id,
     * title, topicGirlIds.
     */
    public void saveTopicMail(String topicId,String topicTitle,String topicGirlIds) {
        if(mDBHelper == null)
            mDBHelper = DBHelper.getInstance(mContext);
        String sql = "delete  from "+TableConstants.TABLE_CREATE_TOPIC;
        mDBHelper.getDatabase().execSQL(sql);
       sql = "insert into "+TableConstants.TABLE_CREATE_TOPIC+" values(?,?,?)";
        mDBHelper.getDatabase().execSQL(sql, new Object[]{String.valueOf(topicId), String.valueOf(topicTitle), String.valueOf(topicGirlIds)});
    }

    public TopicMail getCreateTopicMail() {
        TopicMail topicMail = null;
        if(mDBHelper == null)
            mDBHelper = DBHelper.getInstance(mContext);
        // select * relies on the column order matching the insert in saveTopicMail. With an empty
        // table the result is null.
        String sql = "select * from "+TableConstants.TABLE_CREATE_TOPIC;
        Cursor cursor = mDBHelper.getDatabase().rawQuery(sql, null);
        if(cursor.moveToFirst())
        {
            topicMail = new TopicMail(cursor.getString(0),cursor.getString(1),cursor.getString(2));
        }
        cursor.close();
        return topicMail;
    }

}
