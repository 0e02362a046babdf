/*
 * Stores and reads attachment rows that belong to one owner: a question, answer, topic, post,
 * board or subject, each held in its own id column. Inserts convert an Attachment into the
 * instance's pending values. Deletes and reads filter on one owner column with a bound ? argument.
 * Reads map each row back by position in allColumn. The where clause and its arguments are fields
 * shared on the instance, so every delete sets both just before calling delDB.
 */
package talmero.baobaowd.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import talmero.baobaowd.data.Attachment;

import java.util.ArrayList;
import java.util.List;

/**
 * 附件数据库操作：附件按所属的问题、回答、话题、回帖、版块或专题 id 查询和删除。
 */
public class AttachmentDBHelper extends BaseDBHelper {

	/**
	 * Reads in getAttachments go by position: index 2 (size) and 9 (board id) are read as numbers
	 * and the rest as text, so moving a name here shifts every value read there.
	 */
	private static final String[] allColumn = {
			TableConstants.AttachmentColumn.ATTID,
			TableConstants.AttachmentColumn.FILEURL,
			TableConstants.AttachmentColumn.ATTSIZE,
			TableConstants.AttachmentColumn.FILENAME,
			TableConstants.AttachmentColumn.QUESTIONID,
			TableConstants.AttachmentColumn.ANSWERID,
			TableConstants.AttachmentColumn.FILELOCALPATH,
			TableConstants.AttachmentColumn.TOPICID,
			TableConstants.AttachmentColumn.POSTID,
			TableConstants.AttachmentColumn.BOARDID,
			TableConstants.AttachmentColumn.SUBJECTID };

	public AttachmentDBHelper() {
	}

	public AttachmentDBHelper(Context context, String table) {
		super(context, table);
	}

	protected AttachmentDBHelper(Context context, String table, ContentValues values) {
		super(context, table, values);
	}

	public long insert(Attachment attachment) {
		// Replaces any values left by an earlier insert on this instance.
		mValues = ContentValuesUtil.convertAttachment(attachment);
		return insertDB();
	}

	public boolean isExist(String attId) {
		return isExist(TableConstants.AttachmentColumn.ATTID, attId);
	}

	public long deleteByQuestionId(String questionId) {
		return deleteBy(TableConstants.AttachmentColumn.QUESTIONID, questionId);
	}

	public long deleteByAnswerId(String answerId) {
		return deleteBy(TableConstants.AttachmentColumn.ANSWERID, answerId);
	}

	public long deleteByTopicId(String topicId) {
		return deleteBy(TableConstants.AttachmentColumn.TOPICID, topicId);
	}

	public long deleteBySubjectId(String subjectId) {
		return deleteBy(TableConstants.AttachmentColumn.SUBJECTID, subjectId);
	}

	/**
	 * 删除所有版块的附件
	 */
	public long deleteBoardAttachment() {
		// Matches every row with any board id, whichever board, rather than one owner id.
		mWhereClaus = TableConstants.AttachmentColumn.BOARDID + " is not null";
		// This clause has no ? placeholder, so arguments left by an earlier deleteBy are cleared.
		mWhereArgs = null;
		return delDB();
	}

	private long deleteBy(String column, String value) {
		mWhereClaus = column + "=?";
		// String.valueOf turns a null value into the text "null", so a null id never matches rows
		// whose column is NULL.
		mWhereArgs = new String[] { String.valueOf(value) };
		return delDB();
	}

	public List<Attachment> getAttachmentsByQuestionId(String questionId) {
		return getAttachments(TableConstants.AttachmentColumn.QUESTIONID, questionId);
	}

	public List<Attachment> getAttachmentsByAnswerId(String answerId) {
		return getAttachments(TableConstants.AttachmentColumn.ANSWERID, answerId);
	}

	public List<Attachment> getAttachmentsByTopicId(String topicId) {
		return getAttachments(TableConstants.AttachmentColumn.TOPICID, topicId);
	}

	public List<Attachment> getAttachmentsByPostId(String postId) {
		return getAttachments(TableConstants.AttachmentColumn.POSTID, postId);
	}

	public List<Attachment> getAttachmentsBySubjectId(String subjectId) {
		return getAttachments(TableConstants.AttachmentColumn.SUBJECTID, subjectId);
	}

	public List<Attachment> getAttachmentsByBoardId(Long boardId) {
		// A boardId such as 7 is bound as the text "7"; the column's INTEGER affinity converts it,
		// so it matches the stored number 7.
		return getAttachments(TableConstants.AttachmentColumn.BOARDID, String.valueOf(boardId));
	}

	/**
	 * Returns null, not an empty list, when nothing matches.
	 */
	private List<Attachment> getAttachments(String column, String value) {
		// Fetches the shared helper on the first read if none is set yet; this needs mContext.
		if (mDBHelper == null)
			mDBHelper = DBHelper.getInstance(mContext);
		List<Attachment> list = null;
		// Reads from mTable, the table name given at construction, not a fixed table.
		Cursor cursor = mDBHelper.getDatabase().query(mTable, allColumn, column + " = ?",
				new String[] { String.valueOf(value) }, null, null, null);
		// moveToFirst is false on an empty result, which leaves list null.
		if (cursor.moveToFirst()) {
			list = new ArrayList<Attachment>();
			do {
				// isNull guards the two numeric columns because getLong on NULL gives a number,
				// not null; a missing size or board id stays null instead of becoming 0.
				list.add(new Attachment(cursor.getString(0), cursor.getString(1),
						cursor.isNull(2) ? null : cursor.getLong(2), cursor.getString(3),
						cursor.getString(4), cursor.getString(5), cursor.getString(6),
						cursor.getString(7), cursor.getString(8),
						cursor.isNull(9) ? null : cursor.getLong(9), cursor.getString(10)));
			} while (cursor.moveToNext());
		}
		cursor.close();
		return list;
	}
}
