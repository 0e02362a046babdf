/*
 * Reads and writes rows of the question table on top of BaseDBHelper. Writes set inherited
 * where-clause or value fields and then call the base operation, while reads obtain DBHelper
 * lazily. Every raw query joins question a with user b, so packQuestion reads question fields at
 * cursor indices 0 to 23 and UserDBHelper.newUser starts at index 24. The public getters add
 * attachments by question id through an AttachmentDBHelper that is closed in finally; errors there
 * are logged, not rethrown.
 */
package talmero.baobaowd.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import talmero.baobaowd.data.Attachment;
import talmero.baobaowd.data.Question;
import talmero.baobaowd.help.LogFile;

import java.util.ArrayList;
import java.util.List;

/**
 * 问题信息数据库操作
 */
public class QuestionDBHelper extends BaseDBHelper {

	public QuestionDBHelper() {
	}

	public QuestionDBHelper(Context context, String Table) {
		super(context, Table);
	}

	protected QuestionDBHelper(Context context, String Table,
			ContentValues values) {
		super(context, Table, values);
	}

	private static final String[] questionallColumn = {
			TableConstants.QuestionColumn.QUESTIONID,
			TableConstants.QuestionColumn.SEQID,
			TableConstants.QuestionColumn.CONTENT,
			TableConstants.QuestionColumn.UID,
			TableConstants.QuestionColumn.POSTTIME,
			TableConstants.QuestionColumn.VIEWCOUNT,
			TableConstants.QuestionColumn.COMMENTCOUNT,
			TableConstants.QuestionColumn.ISTOP,
			TableConstants.QuestionColumn.BESTANSWERSTATUS,
			TableConstants.QuestionColumn.ISFAV,
			TableConstants.QuestionColumn.ISNEWEST,
			TableConstants.QuestionColumn.ISRECOMMEND,
			TableConstants.QuestionColumn.ISRACE,
			TableConstants.QuestionColumn.ISMYQUESTION,
			TableConstants.QuestionColumn.MAXSEQID,
			TableConstants.QuestionColumn.ISMYFAV,
			TableConstants.QuestionColumn.ISHOT,
			TableConstants.QuestionColumn.HOTTIME,
			TableConstants.QuestionColumn.REWARD,
			TableConstants.QuestionColumn.BOARDID,
			TableConstants.QuestionColumn.CITY,
			TableConstants.QuestionColumn.BBSTATUS,
			TableConstants.QuestionColumn.BABYBIRTHDAY,
			TableConstants.QuestionColumn.ISDOCTORANSWER };

	/**
	 * Matches on questionId alone.
	 */
	public long delete(Question question) {
		this.mWhereClaus = TableConstants.QuestionColumn.QUESTIONID + "=?";
		this.mWhereArgs = new String[] { question.getQuestionId() };
		return this.delDB();
	}

	private List<Question> getBasicMyFavQuestions() {
		if (mDBHelper == null) {
			mDBHelper = DBHelper.getInstance(this.mContext);
		}

		// Selects questions with isFav=1 joined with their authors, highest seqId first; the list
		// stays null when no row matches.
		Cursor query = mDBHelper
				.getDatabase()
				.rawQuery(
						"select a.*,b.* from question a ,user b where a.isFav=1 and a.uid=b.uid"
								+ " order by a.seqId desc", null);
		List<Question> questionList = null;
		if (query.moveToFirst()) {
			Question question;
			questionList = new ArrayList<Question>();
			do {
				question = packQuestion(query);
				question.setUser(UserDBHelper.newUser(query, 24));
				questionList.add(question);
			} while (query.moveToNext());
		}
		query.close();

		return questionList;
	}

	/**
	 * Here the emptiness check sits inside the try, but the effect matches the other getters: no
	 * attachment helper is opened for a null or empty list.
	 */
	public List<Question> getMyFavQuestionList(Context c) {
		List<Question> questionList = getBasicMyFavQuestions();
		AttachmentDBHelper mAttachmentDBHelper = null;
		try {
			if (questionList != null && questionList.size() > 0) {
				mAttachmentDBHelper = new AttachmentDBHelper(c,
						TableConstants.TABLE_ATTACHMENT);
				for (int i = 0; i < questionList.size(); i++) {
					Question question = questionList.get(i);
					List<Attachment> list = mAttachmentDBHelper
							.getAttachmentsByQuestionId(question
									.getQuestionId());
					if (list != null) {
						question.setAttachmentList(list);
					}
				}
			}
		} catch (Exception e) {
			LogFile.SaveExceptionLog(e);
		} finally {
			if (mAttachmentDBHelper != null) {
				mAttachmentDBHelper.closeDB();
			}
		}
		return questionList;

	}

	private Question getBasicQuestionByQuestionId(String questionId) {
		// Joins one question with its author by questionId; only the first row is used, and null
		// is returned when none matches.
		String sql = "select a.*,b.* from question a ,user b where a.questionId=?"
				+ " " + "and a.uid=b.uid ";
		Question question = null;
		if (mDBHelper == null) {
			mDBHelper = DBHelper.getInstance(this.mContext);
		}
		Cursor query = mDBHelper.getDatabase().rawQuery(sql,
				new String[] { String.valueOf(questionId) });
		if (query.moveToFirst()) {
			question = packQuestion(query);
			question.setUser(UserDBHelper.newUser(query, 24));
		}
		query.close();
		return question;

	}

	/**
	 * An exception during the attachment lookup is logged, and the question is returned without
	 * attachments.
	 */
	public Question getQuestionByQuestionId(Context c, String questionId) {
		Question question = getBasicQuestionByQuestionId(questionId);
		if (question != null) {
			AttachmentDBHelper mAttachmentDBHelper = null;
			try {
				mAttachmentDBHelper = new AttachmentDBHelper(c,
						TableConstants.TABLE_ATTACHMENT);
				List<Attachment> list = mAttachmentDBHelper
						.getAttachmentsByQuestionId(question.getQuestionId());
				if (list != null) {
					question.setAttachmentList(list);
				}
			} catch (Exception e) {
				LogFile.SaveExceptionLog(e);
			} finally {
				if (mAttachmentDBHelper != null) {
					mAttachmentDBHelper.closeDB();
				}
			}
		}
		return question;
	}

	private List<Question> getBasicQuestionsByType(int type) {
		// Maps type to the flag column tested in the WHERE clause: 1 ISNEWEST, 2 ISRECOMMEND, 3
		// ISRACE, 4 ISMYQUESTION, 5 ISHOT; type 3, for example, keeps only rows whose ISRACE
		// column equals 1.
		String sortString = "";
		if (type == 1) {
			sortString = TableConstants.QuestionColumn.ISNEWEST;
		} else if (type == 2) {
			sortString = TableConstants.QuestionColumn.ISRECOMMEND;
		} else if (type == 3) {
			sortString = TableConstants.QuestionColumn.ISRACE;
		} else if (type == 4) {
			sortString = TableConstants.QuestionColumn.ISMYQUESTION;
		} else if (type == 5) {
			sortString = TableConstants.QuestionColumn.ISHOT;
		}
		// The column name is spliced into the SQL text with String.format because SQLite binds
		// only values, not identifiers, as ? arguments; rows with a higher isTop come first, each
		// group ordered by seqId descending.
		String sql = String
				.format("select a.*,b.* from question a ,user b where a.%s=1 and a.uid=b.uid order by a.isTop desc,"
						+ "a.seqId desc", sortString);
		if (mDBHelper == null) {
			mDBHelper = DBHelper.getInstance(this.mContext);
		}
		Cursor query = mDBHelper.getDatabase().rawQuery(sql, null);
		List<Question> questionList = null;
		if (query.moveToFirst()) {
			questionList = new ArrayList<Question>();
			Question question;
			do {
				question = packQuestion(query);
				question.setUser(UserDBHelper.newUser(query, 24));
				questionList.add(question);
			} while (query.moveToNext());
		}
		query.close();
		return questionList;
	}

	/**
	 * Returns null when the type's query finds no rows; otherwise each question gets its
	 * attachments.
	 */
	public List<Question> getQuestionListByType(Context c, int type) {
		List<Question> questionList = getBasicQuestionsByType(type);
		if (questionList != null && questionList.size() > 0) {
			AttachmentDBHelper mAttachmentDBHelper = null;
			try {
				mAttachmentDBHelper = new AttachmentDBHelper(c,
						TableConstants.TABLE_ATTACHMENT);
				for (int i = 0; i < questionList.size(); i++) {
					Question question = questionList.get(i);
					List<Attachment> list = mAttachmentDBHelper
							.getAttachmentsByQuestionId(question
									.getQuestionId());
					if (list != null) {
						question.setAttachmentList(list);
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
		return questionList;
	}

	public long insert(Question question) {
		this.mValues = ContentValuesUtil.convertQuestion(question);
		return this.insertDB();
	}

	/**
	 * Checks by seqId, passing the long as its decimal string.
	 */
	public boolean isExist(long questionSeqId) {
		return super.isExist(TableConstants.QuestionColumn.SEQID,
				String.valueOf(questionSeqId));
	}

	/**
	 * 封装通过游标 cursor 获取到的社区-》 问题 数据
	 * 
	 * @param query
	 *            数据库游标
	 */
	private Question packQuestion(Cursor query) {
		// Reads every field strictly by cursor position, so the question table's column order must
		// match this constructor call; flag columns are read as int and narrowed to byte, so a
		// stored 1 becomes (byte) 1.
		Question tempQuestion = new Question(query.getString(0), query.getLong(1),
				query.getString(2), query.getLong(3), query.getString(4),
				query.getInt(5), query.getInt(6),
				(byte) query.getInt(7), (byte) query.getInt(8),
				(byte) query.getInt(9), (byte) query.getInt(10),
				(byte) query.getInt(11), (byte) query.getInt(12),
				(byte) query.getInt(13), query.getLong(14),
				(byte) query.getInt(15), (byte) query.getInt(16),
				query.getLong(17), query.getInt(18), query.getLong(19),
				query.getString(20), query.getInt(21),
				query.getString(22),(byte) query.getInt(23));
		return tempQuestion;
	}

	/**
	 * Replaces the converted fields of the row whose questionId matches the question's id.
	 */
	public long update(Question question) {
		this.mValues = ContentValuesUtil.convertQuestion(question);
		this.mWhereClaus = TableConstants.QuestionColumn.QUESTIONID + "=?";
		this.mWhereArgs = new String[] { question.getQuestionId() };
		return this.updateDB();
	}

}
