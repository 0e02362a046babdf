/*
 * Reads and writes rows of the post table on top of BaseDBHelper. Delete, insert and update store
 * a where clause, its arguments or content values in inherited fields, then call the matching base
 * operation. Lookups get the shared DBHelper lazily and build Post objects by reading cursor
 * columns by position. The public list methods join each post with its author row, then add
 * attachments through a short-lived AttachmentDBHelper that they close before returning.
 */
package talmero.baobaowd.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import talmero.baobaowd.data.Attachment;
import talmero.baobaowd.data.Post;
import talmero.baobaowd.help.LogFile;

import java.util.ArrayList;
import java.util.List;

public class PostDBHelper extends BaseDBHelper {

	public PostDBHelper() {
	}

	public PostDBHelper(Context context, String Table) {
		super(context, Table);
	}

	protected PostDBHelper(Context context, String Table, ContentValues values) {
		super(context, Table, values);
	}

	/**
	 * Column order matters: getPostByPostId reads the cursor at indices 0 to 11 in exactly this
	 * order, so moving or adding a column means changing the Post constructor call as well.
	 */
	private static final String[] postallColumn = {
			TableConstants.PostColumn.POSTID,
			TableConstants.PostColumn.SEQID,
			TableConstants.PostColumn.TOPICID,
			TableConstants.PostColumn.POSTTIME,
			TableConstants.PostColumn.REFERPOSTID,
			TableConstants.PostColumn.CONTENT,
			TableConstants.PostColumn.UID,
			TableConstants.PostColumn.TOPICCONTENT,
			TableConstants.PostColumn.TOPICNICKNAME,
			TableConstants.PostColumn.REFERPOSTCONTENT,
			TableConstants.PostColumn.ISMYRECEIVEPOST,
			TableConstants.PostColumn.ISTOPICREPLY };

	/**
	 * Matches on postId alone; no other field of the post is used.
	 */
	public long delete(Post post) {
		this.mWhereClaus = TableConstants.PostColumn.POSTID + "=?";
		this.mWhereArgs = new String[] { post.getPostId() };
		return this.delDB();
	}

	public long delete(String msgId) {
		this.mWhereClaus = TableConstants.PostColumn.POSTID + "=?";
		this.mWhereArgs = new String[] { msgId };
		return this.delDB();
	}

	public Post getPostByPostId(String postid) {
		if (mDBHelper == null) {
			mDBHelper = DBHelper.getInstance(this.mContext);
		}
		// Builds at most one Post from the first row and returns null when no row matches; columns
		// 10 and 11 are read as int and narrowed to byte.
		Cursor result = mDBHelper.getDatabase().query(mTable, postallColumn,
				"postId = ?", new String[] { postid }, null, null, null);
		Post post = null;
		if (result.moveToFirst()) {
			post = new Post(result.getString(0), result.getLong(1),
					result.getString(2), result.getString(3),
					result.getString(4), result.getString(5),
					result.getLong(6), result.getString(7),
					result.getString(8), result.getString(9),
					(byte) result.getInt(10), (byte) result.getInt(11));
		}
		result.close();
		return post;
	}

	private List<Post> getBasicPostsByTopicId(String topicId) {
		if (mDBHelper == null) {
			mDBHelper = DBHelper.getInstance(this.mContext);
		}
		// Post fields are read at indices 0 to 11 and the joined user row from index 12, the
		// offset handed to UserDBHelper.newUser; only rows with isTopicReply=1 are kept, oldest
		// first.
		String sql = "select a.*,b.* from post a,user b where a.topicId=?"
				+ "  and a.isTopicReply=1 and a.uid=b.uid"
				+ " order by postTime ";
		Cursor query = mDBHelper.getDatabase().rawQuery(sql,
				new String[] { String.valueOf(topicId) });
		// Stays null when the query has no rows, so callers get null rather than an empty list.
		List<Post> postList = null;
		if (query.moveToFirst()) {
			Post post;
			postList = new ArrayList<Post>();
			do {
				post = new Post(query.getString(0), query.getLong(1),
						query.getString(2), query.getString(3),
						query.getString(4), query.getString(5),
						query.getLong(6), query.getString(7),
						query.getString(8), query.getString(9),
						(byte) query.getInt(10), (byte) query.getInt(11));
				post.setUser(UserDBHelper.newUser(query, 12));
				postList.add(post);
			} while (query.moveToNext());
		}
		query.close();
		return postList;
	}

	/**
	 * If an attachment lookup throws, the exception is logged and the posts are still returned,
	 * some possibly without attachments; the attachment helper is closed in finally either way.
	 */
	public List<Post> getPostsByTopicId(Context c, String topicId) {
		List<Post> postList = getBasicPostsByTopicId(topicId);
		if (postList != null && postList.size() > 0) {
			AttachmentDBHelper mAttachmentDBHelper = null;
			try {
				mAttachmentDBHelper = new AttachmentDBHelper(c,
						TableConstants.TABLE_ATTACHMENT);
				for (int i = 0; i < postList.size(); i++) {
					Post post = postList.get(i);
					List<Attachment> list = mAttachmentDBHelper
							.getAttachmentsByPostId(post.getPostId());
					// A null attachment result leaves the post's attachment list untouched.
					if (list != null) {
						post.setAttachmentList(list);
					}
				}
			} catch (Exception e) {
				LogFile.SaveExceptionLog(e);
			} finally {
				if (mAttachmentDBHelper != null) {
					mAttachmentDBHelper.closeDB();
				}
			}
		}
		return postList;
	}

	private List<Post> getBasicReceivePosts() {
		if (mDBHelper == null) {
			mDBHelper = DBHelper.getInstance(this.mContext);
		}
		// Same join layout as the topic query, but selects posts flagged isMyReceivePost=1, newest
		// first.
		Cursor query = mDBHelper
				.getDatabase()
				.rawQuery(
						"select a.*,b.* from post a,user b where a.isMyReceivePost=1 and a.uid=b.uid"
								+ " order by postTime desc", null);
		List<Post> receivePostList = null;
		if (query.moveToFirst()) {
			receivePostList = new ArrayList<Post>();
			do {
				Post post = new Post(query.getString(0), query.getLong(1),
						query.getString(2), query.getString(3),
						query.getString(4), query.getString(5),
						query.getLong(6), query.getString(7),
						query.getString(8), query.getString(9),
						(byte) query.getInt(10), (byte) query.getInt(11));
				post.setUser(UserDBHelper.newUser(query, 12));
				receivePostList.add(post);
			} while (query.moveToNext());
		}
		query.close();
		return receivePostList;
	}

	public List<Post> getReceivePosts(Context c) {
		List<Post> receivePostList = getBasicReceivePosts();
		if (receivePostList != null && receivePostList.size() > 0) {
			AttachmentDBHelper mAttachmentDBHelper = null;
			try {
				mAttachmentDBHelper = new AttachmentDBHelper(c,
						TableConstants.TABLE_ATTACHMENT);
				for (int i = 0; i < receivePostList.size(); i++) {
					Post post = receivePostList.get(i);
					List<Attachment> list = mAttachmentDBHelper
							.getAttachmentsByPostId(post.getPostId());
					if (list != null) {
						post.setAttachmentList(list);
					}
				}
			} catch (Exception e) {
				LogFile.SaveExceptionLog(e);
			} finally {
				if (mAttachmentDBHelper != null) {
					mAttachmentDBHelper.closeDB();
				}
			}
		}
		return receivePostList;
	}

	/**
	 * Converts the whole post to content values before inserting.
	 */
	public long insert(Post post) {
		this.mValues = ContentValuesUtil.convertPost(post);
		return this.insertDB();
	}

	/**
	 * Existence is checked by seqId, not postId; the long becomes its decimal string, so 42 is
	 * passed as "42".
	 */
	public boolean isExist(long postSeqId) {
		return super.isExist(TableConstants.PostColumn.SEQID,
				String.valueOf(postSeqId));
	}

	/**
	 * Sets both the converted values and the postId where clause before calling updateDB.
	 */
	public long update(Post post) {
		this.mValues = ContentValuesUtil.convertPost(post);
		this.mWhereClaus = TableConstants.PostColumn.POSTID + "=?";
		this.mWhereArgs = new String[] { post.getPostId() };
		return this.updateDB();
	}

}
