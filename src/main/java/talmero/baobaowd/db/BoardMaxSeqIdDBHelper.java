/*
 * Keeps one BoardMaxSeqId per desc string, holding a max question sequence id. Reads, updates and
 * deletes all match rows on the desc column, and inserts and updates convert the object to
 * ContentValues first. The shared where fields are set before each delDB or updateDB call.
 */
package talmero.baobaowd.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import talmero.baobaowd.data.BoardMaxSeqId;

/**
 * feed bbs ask 最大id 表数据库操作
 */
public class BoardMaxSeqIdDBHelper extends BaseDBHelper{
	
	
	public BoardMaxSeqIdDBHelper() {
	}
	public BoardMaxSeqIdDBHelper(Context c, String table) {
		super(c, table);
	}
	
	protected BoardMaxSeqIdDBHelper(Context c, String table, ContentValues value) {
		super(c, table, value);
	}

	/**
	 * Array order fixes the cursor indexes: desc is index 0 and the max question sequence id is
	 * index 1.
	 */
	private static final String[] allColumn = { // 数据库 查询字段
		TableConstants.BoardMaxSeqIdColumn.DESC,TableConstants.BoardMaxSeqIdColumn.MAXQUESTIONSEQID
	};
	
	/**
	 * 根据desc 获取本地 BoardMaxSeqId
	 * @param desc
	 * @return
	 */
	public BoardMaxSeqId getBoardMaxSeqId(String desc) {
		if (mDBHelper == null) {
			mDBHelper = DBHelper.getInstance(mContext);
		}
		BoardMaxSeqId muserMars = null;
		// Returns the first row for this desc, or null when none exists.
		Cursor cursor = mDBHelper.getDatabase().query(mTable, allColumn, "desc = ?", new String[] { desc }, null, null, null);
		if (cursor.moveToFirst()) {
			muserMars = new BoardMaxSeqId(cursor.getString(0),cursor.getLong(1));
		}
		cursor.close();
		return muserMars;
	}
 
	public long insert(BoardMaxSeqId boardMaxSeqId) {
		mValues = ContentValuesUtil.convertBoardMaxSeqId(boardMaxSeqId);
			return insertDB();
	}
	
	public long update(BoardMaxSeqId boardMaxSeqId) {
		// Matched by desc. It returns 0 when no row has that desc, in which case insert is needed
		// to store the value.
		mValues = ContentValuesUtil.convertBoardMaxSeqId(boardMaxSeqId);
		mWhereClaus = TableConstants.BoardMaxSeqIdColumn.DESC + "=?";
		mWhereArgs = new String[] { boardMaxSeqId.getDesc() };
		return updateDB();
	}
	
	
	/**
	 * 根据desc 删除数据
	 * @param bq
	 * @return
	 */
	public long delete(BoardMaxSeqId bq) {
		// Only bq's desc is used to choose the rows to delete.
		mWhereClaus = TableConstants.BoardMaxSeqIdColumn.DESC + "=?";
		mWhereArgs = new String[] { bq.getDesc()};
		return delDB();
	}
	
	
	/**
	 * 删除本地 所有 maxBogMaxSeqId
	 * @return
	 */
	public long deleteAll()
	{
		// The args are cleared so that ones left from an earlier delete are not bound to a clause
		// with no placeholders.
		mWhereClaus = "1=1";
		mWhereArgs = null;
		return delDB();
	}
}
