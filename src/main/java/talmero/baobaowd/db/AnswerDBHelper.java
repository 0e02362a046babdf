/*
 * Stores answers in the table named at construction and reads them back, joined with their
 * authors. Writes fill BaseDBHelper's shared fields and call insertDB, updateDB or delDB. Each
 * list query goes through getAnswers. getAnswers joins each answer row with its row in the user
 * table and relies on the first 15 columns being the answer's. It then opens a separate attachment
 * helper to add attachments. packAnswer is the single place that maps answer columns to
 * constructor arguments by index.
 */
package talmero.baobaowd.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import talmero.baobaowd.data.Answer;
import talmero.baobaowd.data.Attachment;
import talmero.baobaowd.help.LogFile;

import java.util.ArrayList;
import java.util.List;

/**
 * 回答数据库操作。一行回答可同时属于几个列表，由标志列区分：isQuestionAnswer（某问题的回答）、
 * isMeReplyOther（我回复别人）、isOtherReplyMe（别人回复我）。
 */
public class AnswerDBHelper extends BaseDBHelper {

	/** answer 表的列数，join 时 user 的列从这里开始 */
	private static final int ANSWER_COLUMN_COUNT = 15;

	public AnswerDBHelper() {
	}

	public AnswerDBHelper(Context context, String table) {
		super(context, table);
	}

	protected AnswerDBHelper(Context context, String table, ContentValues values) {
		super(context, table, values);
	}

	public long insert(Answer answer) {
		mValues = ContentValuesUtil.convertAnswer(answer);
		return insertDB();
	}

	/**
	 * Writes the values from convertAnswer to every row with this answerId; a row that does not
	 * exist is not created.
	 */
	public long update(Answer answer) {
		mValues = ContentValuesUtil.convertAnswer(answer);
		mWhereClaus = TableConstants.AnswerColumn.ANSWERID + "=?";
		mWhereArgs = new String[] { answer.getAnswerId() };
		return updateDB();
	}

	public long delete(Answer answer) {
		// Deletes by answerId, not by seqId, which is what isExist checks.
		return delete(answer.getAnswerId());
	}

	public long delete(String answerId) {
		mWhereClaus = TableConstants.AnswerColumn.ANSWERID + "=?";
		mWhereArgs = new String[] { answerId };
		return delDB();
	}

	/**
	 * Existence is checked by seqId, while update and delete match on answerId.
	 */
	public boolean isExist(Long seqId) {
		return isExist(TableConstants.AnswerColumn.SEQID, String.valueOf(seqId));
	}

	/**
	 * Returns null when the answer is not stored. The user is not filled in.
	 */
	public Answer getAnswerByAnswerId(String answerId) {
		if (mDBHelper == null)
			mDBHelper = DBHelper.getInstance(mContext);
		Answer answer = null;
		// Passing null for the columns selects every column, in table order, which is the order
		// packAnswer expects.
		Cursor cursor = mDBHelper.getDatabase().query(mTable, null,
				TableConstants.AnswerColumn.ANSWERID + " = ?", new String[] { answerId }, null, null, null);
		if (cursor.moveToFirst()) {
			answer = packAnswer(cursor);
		}
		cursor.close();
		return answer;
	}

	/**
	 * 某问题的回答（isQuestionAnswer=1），按发布时间排列
	 */
	public List<Answer> getAnswersByQuestionId(Context context, String questionId) {
		// The "a." prefix is needed because getAnswers joins against the user table, which has
		// columns with the same names. Ordering by postTime without desc puts the oldest answer
		// first.
		return getAnswers(context, "a." + TableConstants.AnswerColumn.QUESTIONID + "=? and a."
				+ TableConstants.AnswerColumn.ISQUESTIONANSWER + "=1", new String[] { questionId },
				"a." + TableConstants.AnswerColumn.POSTTIME);
	}

	/**
	 * 我回复别人的回答，最新的在前
	 */
	public List<Answer> getMeReplyOtherAnswers(Context context) {
		// No placeholders are used, so the args are null.
		return getAnswers(context, "a." + TableConstants.AnswerColumn.MEREPLYOTHER + "=1", null,
				"a." + TableConstants.AnswerColumn.SEQID + " desc");
	}

	/**
	 * 别人回复我的回答，最新的在前
	 */
	public List<Answer> getOtherReplyMeAnswers(Context context) {
		return getAnswers(context, "a." + TableConstants.AnswerColumn.OTHERREPLYME + "=1", null,
				"a." + TableConstants.AnswerColumn.SEQID + " desc");
	}

	/**
	 * 别人回复我的回答中最大的 seqId，没有时为 0
	 */
	public long getReplyMeMaxSeqId() {
		if (mDBHelper == null)
			mDBHelper = DBHelper.getInstance(mContext);
		long maxSeqId = 0;
		// max() always returns one row and gives NULL when no row matches; Cursor.getLong reads
		// that NULL as 0, which is where the 0 result comes from.
		Cursor cursor = mDBHelper.getDatabase().rawQuery("select max(" + TableConstants.AnswerColumn.SEQID
				+ ") from " + mTable + " where " + TableConstants.AnswerColumn.OTHERREPLYME + "=1", null);
		if (cursor.moveToFirst()) {
			maxSeqId = cursor.getLong(0);
		}
		cursor.close();
		return maxSeqId;
	}

	/**
	 * Joins each answer with its author's user row and adds its attachments; returns null when
	 * nothing matches. An attachment failure is logged and the answers are still returned.
	 */
	private List<Answer> getAnswers(Context context, String where, String[] args, String orderBy) {
		if (mDBHelper == null)
			mDBHelper = DBHelper.getInstance(mContext);
		// The join is an inner join written in the where clause, so an answer whose uid has no row
		// in the user table is left out of the result. a.* comes before b*, so the answer fills
		// columns 0 to 14 and the user starts at 15. The caller's where text is joined with "and"
		// without parentheses, so a clause that uses "or" must bring its own parentheses.
		String sql = "select a.*,b.* from " + mTable + " a," + TableConstants.TABLE_USER + " b where " + where
				+ " and a." + TableConstants.AnswerColumn.UID + "=b." + TableConstants.UserColumn.UID
				+ " order by " + orderBy;
		List<Answer> answerList = null;
		Cursor cursor = mDBHelper.getDatabase().rawQuery(sql, args);
		if (cursor.moveToFirst()) {
			answerList = new ArrayList<Answer>();
			do {
				Answer answer = packAnswer(cursor);
				// Reads the user from column 15 on, right after the answer columns.
				answer.setUser(UserDBHelper.newUser(cursor, ANSWER_COLUMN_COUNT));
				answerList.add(answer);
			} while (cursor.moveToNext());
		}
		cursor.close();
		// Attachments are loaded only after the join cursor is closed, using a separate helper
		// that is always closed in finally.
		if (answerList != null) {
			AttachmentDBHelper attachmentDBHelper = null;
			try {
				attachmentDBHelper = new AttachmentDBHelper(context, TableConstants.TABLE_ATTACHMENT);
				for (Answer answer : answerList) {
					List<Attachment> list = attachmentDBHelper.getAttachmentsByAnswerId(answer.getAnswerId());
					// A null list leaves the answer's attachment list as it was.
					if (list != null) {
						answer.setAttachmentList(list);
					}
				}
			} catch (Exception e) {
				// A failure stops loading attachments for the remaining answers, but the answers
				// already built are still returned.
				LogFile.SaveExceptionLog(e);
			} finally {
				if (attachmentDBHelper != null) {
					attachmentDBHelper.closeDB();
				}
			}
		}
		return answerList;
	}

	/**
	 * Reads the 15 answer columns in table order (see DBHelper).
	 */
	private Answer packAnswer(Cursor cursor) {
		// Indices 0 to 14 follow the column order of the answer table; columns 11 to 14 are read
		// as int and narrowed to byte for the flag arguments.
		return new Answer(cursor.getString(0), cursor.getLong(1), cursor.getString(2),
				cursor.getString(3), cursor.getString(4), cursor.getString(5),
				cursor.getInt(6), cursor.getString(7), cursor.getLong(8),
				cursor.getString(9), cursor.getString(10), (byte) cursor.getInt(11),
				(byte) cursor.getInt(12), (byte) cursor.getInt(13), (byte) cursor.getInt(14));
	}
}
