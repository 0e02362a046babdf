/*
 * Reads and writes forum subject rows and builds complete subjects by adding their topics and
 * attachments through other helpers. Write methods fill the inherited where-clause, argument or
 * value fields and then call the matching base operation, so each set of fields must be filled
 * just before its call. Readers query the database directly and build each Subject from column
 * positions. The public getters create TopicDBHelper, AttachmentDBHelper and SubjectTopicDBHelper
 * instances for the linked data and close them in a finally block.
 */
package talmero.baobaowd.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import talmero.baobaowd.data.Attachment;
import talmero.baobaowd.data.Subject;
import talmero.baobaowd.data.Topic;
import talmero.baobaowd.help.LogFile;

import java.util.ArrayList;
import java.util.List;

/**
 * 论坛专题表Helper
 * 
 */
public class SubjectDBHelper extends BaseDBHelper {

	/**
	 * This order fixes the indices 0 to 10 read in both cursor loops, so adding or reordering a
	 * column means changing the Subject constructor calls as well.
	 */
	private static final String[] allColumn = {
			TableConstants.SubjectColumn.SEQID,
			TableConstants.SubjectColumn.SUBJECTID,
			TableConstants.SubjectColumn.TITLE,
			TableConstants.SubjectColumn.VIEWCOUNT,
			TableConstants.SubjectColumn.BABYSTATUS,
			TableConstants.SubjectColumn.BABYBEGINDAY,
			TableConstants.SubjectColumn.BABYENDDAY,
			TableConstants.SubjectColumn.POSTTIME,
			TableConstants.SubjectColumn.CREATETIME,
			TableConstants.SubjectColumn.SUBJECTDESC,
			TableConstants.SubjectColumn.FROMTYPE };

	public SubjectDBHelper() {
		super();
	}

	public SubjectDBHelper(Context context, String table) {
		super(context, table);
	}

	protected SubjectDBHelper(Context context, String table,
			ContentValues cv) {
		super(context, table, cv);
	}
	
	/**
	 * 根据subjectId获取论坛专题
	 * 
	 * @param subjectId
	 * @return
	 */
	private Subject getBasicSubjectById(String subjectId) {
		// The database helper is fetched from the inherited context only when a reader finds it
		// unset.
		if (mDBHelper == null)
			mDBHelper = DBHelper.getInstance(mContext);
		
		Subject subject = null;
		Cursor cursor = mDBHelper.getDatabase().query(mTable, allColumn,
				TableConstants.SubjectColumn.SUBJECTID + " = ?",
				new String[] { subjectId }, null, null, null);
		// Only the first matching row is read, so other rows with the same subject id are ignored;
		// no match returns null.
		if (cursor.moveToFirst()) {
			subject = new Subject(cursor.getLong(0), cursor.getString(1),
					cursor.getString(2), cursor.getInt(3), (byte) cursor
							.getInt(4), cursor.getInt(5), cursor.getInt(6),
					cursor.getString(7), cursor.getString(8),
					cursor.getString(9), cursor.getInt(10));
		}
		cursor.close();
		
		return subject;
	}
	
	/**
	 * 获取论坛Board里面的论坛专题，基本信息
	 * 
	 * @return
	 */
	private List<Subject> getBoardBasicSubjects() {
		if (mDBHelper == null)
			mDBHelper = DBHelper.getInstance(mContext);
		
		List<Subject> boardSubjectList = null;
		// Selects only rows whose from type is 1, sorted by seqId; the result is null rather than
		// an empty list when no row matches.
		Cursor cursor = mDBHelper.getDatabase().query(
				mTable,
				allColumn,
				"fromtype = ?",
				new String[] { String
						.valueOf(1) }, null,
				null, "seqId");
		if (cursor.moveToFirst()) {
			boardSubjectList = new ArrayList<Subject>();
			do {
				Subject subject = new Subject(cursor.getLong(0),
						cursor.getString(1), cursor.getString(2),
						cursor.getInt(3), (byte) cursor.getInt(4),
						cursor.getInt(5), cursor.getInt(6),
						cursor.getString(7), cursor.getString(8),
						cursor.getString(9), cursor.getInt(10));
				boardSubjectList.add(subject);
			} while (cursor.moveToNext());
		}
		cursor.close();
		
		return boardSubjectList;
	}
	
	/**
	 * 根据专题id获取话题
	 * 
	 * @param context
	 * @param topicDBHelper
	 * @param stDBHelper
	 * @param subjectId
	 * @return
	 */
	private List<Topic> getTopicsBySubjectId(Context context,
			TopicDBHelper topicDBHelper, SubjectTopicDBHelper stDBHelper,
			String subjectId) {
		// 获取专题和话题的关联关系
		return topicDBHelper.getTopicsByTopicIds(context,
				stDBHelper.getRelationsBySubjectId(subjectId));
	}

	/**
	 * 删除论坛专题表
	 * 
	 * @param subject
	 * @return
	 */
	public long delete(Subject subject) {
		// Matches on subject id rather than seqId, so every row carrying that subject id is
		// removed.
		mWhereClaus = TableConstants.SubjectColumn.SUBJECTID + "=?";
		mWhereArgs = new String[] { subject.getSubjectId() };
		return delDB();
	}

	/**
	 * 根据论坛专题来源删除论坛专题表
	 * 
	 * @param type
	 * @return
	 */
	public long deleteByFromType(int type) {
		// Removes every subject from one source in one call; for example, type 1 clears all rows
		// that getBoardBasicSubjects reads.
		mWhereClaus = TableConstants.SubjectColumn.FROMTYPE + "=?";
		mWhereArgs = new String[] { String.valueOf(type) };
		return delDB();
	}
	
	/**
	 * 获取论坛的Board的专题信息
	 * 
	 * @return
	 */
	public List<Subject> getBoardSubjects(Context context) {
		// An exception inside the loop is logged and swallowed, so the list is still returned and
		// subjects after the failure are left without linked topics or attachments.
		List<Subject> boardSubjectList = getBoardBasicSubjects();
		if (boardSubjectList != null && boardSubjectList.size() > 0) {
			TopicDBHelper topicDBHelper = null;
			AttachmentDBHelper attachmentDBHelper = null;
			SubjectTopicDBHelper stDBHelper = null;
			try {
				topicDBHelper = new TopicDBHelper(context,
						TableConstants.TABLE_TOPIC);
				attachmentDBHelper = new AttachmentDBHelper(context,
						TableConstants.TABLE_ATTACHMENT);
				stDBHelper = new SubjectTopicDBHelper(
						context, TableConstants.TABLE_SUBJECT_TOPIC);
				// For each subject, a null result from either lookup leaves its existing topic or
				// attachment list unchanged.
				for (int i = 0; i < boardSubjectList.size(); i++) {
					Subject subject = boardSubjectList.get(i);
					
					// 获取话题
					List<Topic> topicList = getTopicsBySubjectId(
							context, topicDBHelper, stDBHelper,
							subject.getSubjectId());
					if (topicList != null) {
						subject.setTopicList(topicList);
					}
					
					// 获取宝宝秀
					List<Attachment> attachmentList = attachmentDBHelper
							.getAttachmentsBySubjectId(subject.getSubjectId());
					if (attachmentList != null) {
						subject.setAttachmentList(attachmentList);
					}
				}
			} catch (Exception e) {
				LogFile.SaveExceptionLog(e);
			} finally {
				// The three helpers are closed whether or not the loop fails; each null check
				// covers a constructor that threw before its helper was assigned.
				if (topicDBHelper != null)
					topicDBHelper.closeDB();
				if (attachmentDBHelper != null)
					attachmentDBHelper.closeDB();
				if (stDBHelper != null)
					stDBHelper.closeDB();
			}
		}

		return boardSubjectList;
	}

	/**
	 * 根据专题id获取论坛专题信息
	 * 
	 * @param context
	 * @param subjectId
	 * @param isIncludeTopic
	 * @return
	 */
	public Subject getSubjectById(Context context,
			String subjectId, boolean isIncludeTopic) {
		// A missing basic subject skips all linked lookups and is returned as null.
		Subject subject = getBasicSubjectById(subjectId);
		if (subject != null) {
			TopicDBHelper topicDBHelper = null;
			AttachmentDBHelper attachmentDBHelper = null;
			SubjectTopicDBHelper stDBHelper = null;
			try {
				stDBHelper = new SubjectTopicDBHelper(
						context, TableConstants.TABLE_SUBJECT_TOPIC);
				attachmentDBHelper = new AttachmentDBHelper(context,
						TableConstants.TABLE_ATTACHMENT);
				
				// Topics are loaded only when requested, while attachments are always loaded.
				if (isIncludeTopic) {
					topicDBHelper = new TopicDBHelper(context,
							TableConstants.TABLE_TOPIC);
					// 获取话题
					List<Topic> topicList = getTopicsBySubjectId(
							context, topicDBHelper, stDBHelper,
							subject.getSubjectId());
					if (topicList != null) {
						subject.setTopicList(topicList);
					}
				}
				// 获取宝宝秀
				List<Attachment> attachmentList = attachmentDBHelper
						.getAttachmentsBySubjectId(subject.getSubjectId());
				if (attachmentList != null) {
					subject.setAttachmentList(attachmentList);
				}
			} catch (Exception e) {
				LogFile.SaveExceptionLog(e);
			} finally {
				if (topicDBHelper != null)
					topicDBHelper.closeDB();
				if (attachmentDBHelper != null)
					attachmentDBHelper.closeDB();
				if (stDBHelper != null)
					stDBHelper.closeDB();
			}
		}
		
		return subject;
	}

	

	/**
	 * 新增论坛专题
	 * 
	 * @param subject
	 * @return
	 */
	public long insert(Subject subject) {
		// ContentValuesUtil maps the subject to column values, and insertDB then writes them to
		// mTable.
		mValues = ContentValuesUtil.convertSubject(subject);
		return insertDB();
	}

	/**
	 * 判断记录是否存在
	 * 
	 * @param type
	 * @return
	 */
	public boolean isExist(long type) {
		// The value is turned into text and compared with the SEQID column through the base
		// two-argument isExist.
		return isExist(TableConstants.SubjectColumn.SEQID,
				String.valueOf(type));
	}

	/**
	 * 更新论坛专题
	 * 
	 * @param subject
	 * @return
	 */
	public long update(Subject subject) {
		mValues = ContentValuesUtil.convertSubject(subject);
		// Rows are matched by subject id, so the full converted value set is written over every
		// row with that id.
		mWhereClaus = TableConstants.SubjectColumn.SUBJECTID + "=?";
		mWhereArgs = new String[] { subject.getSubjectId() };
		return updateDB();
	}

}
