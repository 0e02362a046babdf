/*
 * Keeps follow relationships in the local database and reads them back joined with the other
 * party's user record. Reads get mDBHelper lazily and build each Follower from the first seven
 * columns, plus a User from the remaining ones. Writes set the inherited value and where fields
 * before calling the inherited insert, update or delete routine.
 */
package talmero.baobaowd.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import talmero.baobaowd.data.Follower;
import talmero.baobaowd.data.User;
import talmero.baobaowd.util.UserHelper;

import java.util.ArrayList;
import java.util.List;

public class FollowerDBHelper extends BaseDBHelper
{

    public FollowerDBHelper()
    {
    }

    public FollowerDBHelper(Context context, String table)
    {
        super(context, table);
    }

    protected FollowerDBHelper(Context context, String table, ContentValues values)
    {
        super(context, table, values);
    }

    private static final String[] followerallColumn = {TableConstants.FollowerColumn.SEQID, TableConstants.FollowerColumn.UID, TableConstants.FollowerColumn.TOUID, TableConstants.FollowerColumn.FOLLOWTIME, TableConstants.FollowerColumn.STATUS, TableConstants.FollowerColumn.LASTMESSAGETIME, TableConstants.FollowerColumn.LASTMESSAGECONTENT};

    public long clearData()
    {
        // The always-true clause with no arguments matches every row, so this empties the follower
        // table.
        mWhereClaus = "1=1";
        mWhereArgs = null;
        return delDB();
    }

    public long delete(Follower follower)
    {
        mWhereClaus = TableConstants.FollowerColumn.SEQID + "=?";
        mWhereArgs = new String[]{String.valueOf(follower.getSeqId())};
        return delDB();
    }
    
    public Follower getFollowerById(Context context, long seqId)
    {
        if (mDBHelper == null)
            mDBHelper = DBHelper.getInstance(mContext);
        Follower follower = null;
        String sql = "select a.*,b.* from follower a,user b where a.seqId="+seqId + "  and a.uid=b.uid ";
        Cursor cur = mDBHelper.getDatabase().rawQuery(sql, null);
        // Null when no row has this seqId or when its uid has no matching user row.
        if (cur.moveToFirst())
        {
            // Positions 0 to 6 must be the follower table's own columns in order, because the
            // joined user fields are read from index 7.
            follower = new Follower(cur.getLong(0), cur.getLong(1), cur.getLong(2), cur.getString(3), (byte)cur.getInt(4), cur.getLong(5), cur.getString(6));
            follower.setUser(UserDBHelper.newUser(cur, 7));
        }
        cur.close();
        return follower;
    }

    public List<Follower> getFollowers(Context context)
    {
        if (mDBHelper == null)
            mDBHelper = DBHelper.getInstance(mContext);
        // With no current user the method returns null without querying.
        User user = UserHelper.getUser();
        List<Follower> followers = null;
        if(user != null)
        {
            // Joins each follow row to whichever side is not the current user. With current uid 5,
            // a row with uid 5 and toUid 9 and a row with uid 9 and toUid 5 both pair with user 9.
            // Results are ordered by lastMessageTime, most recent first.
            String sql = "select a.*,b.* from follower a,user b where ( b.uid<>"+user.getUid() + "  and ( a.uid=b.uid or  a.toUid=b.uid))  order by a.lastMessageTime desc   ";
            Cursor cur = mDBHelper.getDatabase().rawQuery(sql, null);
            if (cur.moveToFirst())
            {
                // Created only when at least one row exists, so an empty result also returns null.
                followers = new ArrayList<Follower>();
                do
                {
                    Follower follower = new Follower(cur.getLong(0), cur.getLong(1), cur.getLong(2), cur.getString(3), (byte)cur.getInt(4), cur.getLong(5), cur.getString(6));
                    follower.setUser(UserDBHelper.newUser(cur, 7));
                    followers.add(follower);
                }
                while (cur.moveToNext());
            }
            cur.close();
        }
        return followers;
    }

    public long insert(Follower follower)
    {
        mValues = ContentValuesUtil.convertFollower(follower);
        return insertDB();
    }

    public boolean isExist(long seqId)
    {
        return isExist(TableConstants.FollowerColumn.SEQID, String.valueOf(seqId));
    }

    /**
     * Keyed by seqId, so only the row with this follower's seqId is changed.
     */
    public long update(Follower follower)
    {
        mValues = ContentValuesUtil.convertFollower(follower);
        mWhereClaus = TableConstants.FollowerColumn.SEQID + "=?";
        mWhereArgs = new String[]{String.valueOf(follower.getSeqId())};
        return updateDB();
    }
}
