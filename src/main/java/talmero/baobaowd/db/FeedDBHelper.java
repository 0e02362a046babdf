/*
 * Caches feeds in the local database and rebuilds them with their author and attachments. getFeeds
 * first calls getBasicFeeds, which joins each feed to its user row. It then picks an attachment
 * lookup for each feed type on a separate AttachmentDBHelper, which is closed afterwards. Writes
 * set the inherited where-clause, argument and value fields before calling the inherited delete,
 * insert or update routine, and deleteExcessFeed trims old rows by id.
 */
package talmero.baobaowd.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import talmero.baobaowd.data.Attachment;
import talmero.baobaowd.data.Feed;
import talmero.baobaowd.help.LogFile;

import java.util.ArrayList;
import java.util.List;

public class FeedDBHelper extends BaseDBHelper
{

    public FeedDBHelper()
    {
    }

    public FeedDBHelper(Context context, String table)
    {
        super(context, table);
    }

    protected FeedDBHelper(Context context, String table, ContentValues values)
    {
        super(context, table, values);
    }

    private static final String[] allColumn = {TableConstants.FeedColumn.FEEDID, TableConstants.FeedColumn.UID, TableConstants.FeedColumn.FEEDTYPE, TableConstants.FeedColumn.REFERID, TableConstants.FeedColumn.POSTTIME, TableConstants.FeedColumn.CONTENT, TableConstants.FeedColumn.TITLE, TableConstants.FeedColumn.VIEWCOUNT, TableConstants.FeedColumn.COMMENTCOUNT, TableConstants.FeedColumn.CITY, TableConstants.FeedColumn.BABYBIRTHDAY};

    public long delete(Feed feed)
    {
        mWhereClaus = TableConstants.FeedColumn.FEEDID + "=?";
        mWhereArgs = new String[]{String.valueOf(feed.getFeedId())};
        return delDB();
    }

    //小于feedId的feed直接删除
    public long deleteExcessFeed(long feedid)
    {
        // The test is strictly less-than: with feedid 100, rows with ids below 100 are removed and
        // feed 100 itself is kept.
        mWhereClaus = "feedId<?";
        mWhereArgs = new String[]{String.valueOf(feedid)};
        return delDB();
    }

    private List<Feed> getBasicFeeds()
    {
        if(mDBHelper == null)
            mDBHelper = DBHelper.getInstance(mContext);
        // The inner join drops any feed whose uid has no matching user row, and the newest ids
        // come first.
        String sql = "select a.*,b.* from feed a,user b where a.uid=b.uid order by a.feedId desc ";
        Cursor cursor = mDBHelper.getDatabase().rawQuery(sql, null);
        // Stays null when the query yields no rows, so callers get null rather than an empty list.
        List<Feed> feeds = null;
        if (cursor.moveToFirst())
        {
            feeds = new ArrayList<Feed>();
            do
            {
                // Indexes 0 to 10 assume the feed table has exactly these eleven columns in this
                // order, since the user columns from b.* start at index 11.
                Feed feed = new Feed(cursor.getLong(0), cursor.getLong(1), (byte)cursor.getInt(2),
                        cursor.getString(3), cursor.getString(4), cursor.getString(5), 
                        cursor.getString(6), cursor.getInt(7), cursor.getInt(8), 
                        cursor.getString(9), cursor.getString(10));
                feed.setFromUser(UserDBHelper.newUser(cursor, 11));
                feeds.add(feed);
            }
            while (cursor.moveToNext());
        }
        cursor.close();
        return feeds;
    }

    public List<Feed> getFeeds(Context context)
    {
        List<Feed> feeds = getBasicFeeds();
        if (feeds != null && feeds.size() > 0)
        {
            AttachmentDBHelper attachmentDBHelper = null;
            try
            {
                // Uses the context passed in, not mContext. The finally block closes it whether or
                // not a lookup throws.
                attachmentDBHelper = new AttachmentDBHelper(context, TableConstants.TABLE_ATTACHMENT);
                List<Attachment> attachments = null;
                for (int i = 0; i < feeds.size(); i++)
                {
                    Feed feed = feeds.get(i);

                    // Type 2 looks up by question id, types 3 and 4 by topic id, and type 5 by
                    // subject id, all keyed on referId. For example, a type 4 feed with referId 77
                    // gets the attachments of topic 77. Other types get none.
                    if (feed.getFeedType() == 2)
                        attachments = attachmentDBHelper.getAttachmentsByQuestionId(feed.getReferId());
                    else if (feed.getFeedType() == 3 || feed.getFeedType() == 4)
                        attachments = attachmentDBHelper.getAttachmentsByTopicId(feed.getReferId());
                    else if (feed.getFeedType() == 5)
                        attachments = attachmentDBHelper.getAttachmentsBySubjectId(feed.getReferId());
                    else
                        attachments = null;
                    if (attachments != null)
                        feed.setAttachmentList(attachments);
                }
            }
            catch (Exception e)
            {
                // An exception stops the loop and is logged. The feeds handled so far keep their
                // attachments, and the rest have none.
                LogFile.SaveExceptionLog(e);
            }
            finally
            {
                if (attachmentDBHelper != null)
                    attachmentDBHelper.closeDB();
            }
        }
        return feeds;
    }

    public long insert(Feed feed)
    {
        mValues = ContentValuesUtil.convertFeed(feed);
        return insertDB();
    }

    public boolean isExist(long feedId)
    {
        return isExist(TableConstants.FeedColumn.FEEDID, String.valueOf(feedId));
    }

    public long update(Feed feed)
    {
        mValues = ContentValuesUtil.convertFeed(feed);
        mWhereClaus = TableConstants.FeedColumn.FEEDID + "=?";
        mWhereArgs = new String[]{String.valueOf(feed.getFeedId())};
        return updateDB();
    }

}
