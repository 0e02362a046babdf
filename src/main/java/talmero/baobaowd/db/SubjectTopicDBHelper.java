/*
 * Manages the link rows that tie a forum subject to a topic, each holding a relation id, a subject
 * id and a topic id. SubjectDBHelper reads a subject's links here and passes them to TopicDBHelper
 * to load the topics. Writes follow the base-class pattern of filling the where-clause or value
 * fields and then calling the base operation.
 */
package talmero.baobaowd.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import talmero.baobaowd.data.Relation;

import java.util.ArrayList;
import java.util.List;

public class SubjectTopicDBHelper extends BaseDBHelper {
	/**
	 * The order relation id, subject id, topic id matches the cursor indices used to build each
	 * Relation.
	 */
	private static final String[] allColumn = {
			TableConstants.RelationColumn.RELATIONID,
			TableConstants.RelationColumn.SUBJECTID,
			TableConstants.RelationColumn.TOPICID };

	public SubjectTopicDBHelper() {
		super();
	}

	public SubjectTopicDBHelper(Context context, String table) {
		super(context, table);
	}

	protected SubjectTopicDBHelper(Context context, String table,
			ContentValues cv) {
		super(context, table, cv);
	}

	/**
	 * 删除主题关联话题
	 * 
	 * @param relation
	 * @return
	 */
	public long delete(Relation relation) {
		mWhereClaus = TableConstants.RelationColumn.RELATIONID + "=?";
		mWhereArgs = new String[] { relation.getRelationId() };
		return delDB();
	}

	/**
	 * 根据专题id删除主题关联话题
	 * 
	 * @param subjectId
	 * @return
	 */
	public long deleteBySubjectId(String subjectId) {
		// Removes all links of one subject in a single statement, unlike delete, which removes one
		// link by relation id.
		mWhereClaus = "subjectId = ?";
		mWhereArgs = new String[] { subjectId };
		return delDB();
	}

	/**
	 * 根据专题id获取专题关联的话题id
	 * 
	 * @param subjectId
	 * @return
	 */
	public List<Relation> getRelationsBySubjectId(String subjectId) {
		if (mDBHelper == null)
			mDBHelper = DBHelper.getInstance(mContext);
		
		List<Relation> relationList = null;
		Cursor cursor = mDBHelper.getDatabase().query(mTable, allColumn,
				TableConstants.RelationColumn.SUBJECTID + "=?",
				new String[] { subjectId }, null, null, null);
		// With no matching row the result stays null rather than empty, and SubjectDBHelper passes
		// that null straight to TopicDBHelper.
		if (cursor.moveToFirst()) {
			relationList = new ArrayList<Relation>();
			do {
				Relation relation = new Relation(cursor.getString(0),
						cursor.getString(1), cursor.getString(2));
				relationList.add(relation);
			} while (cursor.moveToNext());
		}
		cursor.close();
		
		return relationList;
	}

	/**
	 * 新增主题跟话题关联
	 * 
	 * @param relation
	 * @return
	 */
	public long insert(Relation relation) {
		mValues = ContentValuesUtil.convertRelation(relation);
		return insertDB();
	}

	/**
	 * 判断记录是否存在
	 * 
	 * @param subjectId
	 * @param topicId
	 * @return
	 */
	@Override
	public boolean isExist(String subjectId, String topicId) {
		// A link counts as existing only when one row matches both the subject id and the topic
		// id.
		return isExist(TableConstants.RelationColumn.SUBJECTID,
				TableConstants.RelationColumn.TOPICID, subjectId, topicId);
	}

	/**
	 * 更新记录
	 * 
	 * @param relation
	 * @return
	 */
	public long update(Relation relation) {
		mValues = ContentValuesUtil.convertRelation(relation);
		// Matched by relation id, so both the subject and topic ids of that link can be changed
		// through the converted values.
		mWhereClaus = TableConstants.RelationColumn.RELATIONID + "=?";
		mWhereArgs = new String[] { relation.getRelationId() };
		return updateDB();
	}
}
