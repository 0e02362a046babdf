/*
 * Stores and reads Board rows, with insert, update and delete keyed by board id through
 * BaseDBHelper's set-fields-then-call pattern. Every read projects boardallColumn and maps rows
 * through packBoard. List reads sort by boardOrder and return null when nothing matches. The
 * Context-taking list methods then pass the rows through fillBoardList, which uses attachment and
 * user helpers to add each board's attachments and moderator users.
 */
package talmero.baobaowd.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import talmero.baobaowd.data.Attachment;
import talmero.baobaowd.data.Board;
import talmero.baobaowd.help.LogFile;

import java.util.ArrayList;
import java.util.List;

/**
 * 版块 表操作
 */
public class BoardDBHelper extends BaseDBHelper {
	/**
	 * Array order fixes the cursor indexes in packBoard, from 0 for board id to 9 for feed count;
	 * adding or moving a column means changing those indexes too.
	 */
	private static final String[] boardallColumn = { // 数据库 board查询字段
		TableConstants.BoardColumn.BOARDID, TableConstants.BoardColumn.BOARDNAME,TableConstants.BoardColumn.BOARDDESC, 
		TableConstants.BoardColumn.LASTTOPICTIME, TableConstants.BoardColumn.LASTREPLYTIME, TableConstants.BoardColumn.ICONURL, 
		TableConstants.BoardColumn.BOARDORDER, TableConstants.BoardColumn.ATTENTION, TableConstants.BoardColumn.MODERATORIDS,
		TableConstants.BoardColumn.FEEDCOUNT
	};
	
	public BoardDBHelper() {
	}
	
	public BoardDBHelper(Context c, String table) {
		super(c, table);
	}

	protected BoardDBHelper(Context c, String table, ContentValues value) {
		super(c, table, value);
	}
	
	
	/**
	 * The first eight columns go to the constructor. Moderator ids and feed count are set
	 * afterwards, and the attention value is narrowed to a byte.
	 */
	private Board packBoard(Cursor cursor)
	{
		Board mm = new Board(cursor.getLong(0), cursor.getString(1), cursor.getString(2),
					cursor.getString(3), cursor.getString(4), cursor.getString(5),
					cursor.getInt(6), (byte)cursor.getInt(7));
		mm.setModeratorIds(cursor.getString(8));
		mm.setFeedCount(cursor.getInt(9));
		return mm;
	}
	
	public boolean isExist(long boardid)
	{
		return isExist(TableConstants.BoardColumn.BOARDID, String.valueOf(boardid));
	}
	
	/**
	 * 插入版块
	 * @return
	 */
	public long insert(Board board) {
		mValues = ContentValuesUtil.convertBoard(board);
		return insertDB();
	}
	
	/**
	 * 清除所有版块信息
	 */
	public long deleteAll()
	{
		// Same effect as the base deleteAll: removes every board row, with the args cleared.
		mWhereClaus = "1=1";
		mWhereArgs = null;
		return delDB();
	}
	
	
	/**
	 * 根据boardid 删除本地化
	 * @param bm
	 * @return
	 */
	public long delete(Board bm) {
		// Only the board id of bm is used; its other fields are ignored.
		mWhereClaus = TableConstants.BoardColumn.BOARDID + "=?";
		mWhereArgs = new String[] { String.valueOf(bm.getBoardId())};
		return delDB();
	}
	
	
	public long update(Board board) {
		// Overwrites the whole row from the converted board. It returns the number of rows
		// changed, which is 0 when no row has that board id.
		mValues = ContentValuesUtil.convertBoard(board);
		mWhereClaus = TableConstants.BoardColumn.BOARDID + "=?";
		mWhereArgs = new String[] { String.valueOf(board.getBoardId()) };
		return updateDB();
	}
	
	
	private List<Board> getBaseAttentionBoardList() {
		if (mDBHelper == null) {
			mDBHelper = DBHelper.getInstance(mContext);
		}
		List<Board> list=null;
		// Keeps only rows whose attention is 1, ordered ascending by boardOrder.
		Cursor cursor = mDBHelper.getDatabase().query(mTable,
									boardallColumn, "attention = 1",
									null, null, null, "boardOrder ");
		if (cursor.moveToFirst()) {
			list = new ArrayList<Board>();
			do {
				Board data = packBoard(cursor);
				list.add(data);

			} while (cursor.moveToNext());
		}
		cursor.close();
		return list;
	}
	/**
	 * 获取 所有关注的版块
	 * @return
	 */
	public List<Board> getAttentionBoardList(Context c) {
		return fillBoardList(c,getBaseAttentionBoardList());
	}
	
	
	
	/**  
	 * 获取 本地 的 板块
	 * @param boardId
	 * @return
	 */
	public Board getBoardSelfByBoardId(Long boardId)
	{
		if (mDBHelper == null) {
			mDBHelper = DBHelper.getInstance(mContext);
		}
		Board data=null;
		// Returns the first matching row, or null when no board has this id.
		Cursor cursor = mDBHelper.getDatabase().query(mTable, boardallColumn, "  boardId = ?", new String[] { String.valueOf(boardId) }, null, null, null);
		if (cursor.moveToFirst()) {
			data = packBoard(cursor);
		}
		cursor.close();
		return data;
	}
	
	
	/**
	 * 根据boardid 查询已关注的版块
	 * 
	 * @param boardId
	 * @return
	 */
	public Board getBoardAttention(Long boardId) {
		if (mDBHelper == null) {
			mDBHelper = DBHelper.getInstance(mContext);
		}
		Board data = null;
		// Returns null both when the id is absent and when that board's attention is not 1.
		Cursor cursor = mDBHelper.getDatabase().query(mTable, boardallColumn, "attention = 1 and boardId = ?",
				new String[] { String.valueOf(boardId) }, null, null, null);
		if (cursor.moveToFirst()) {
			data = packBoard(cursor);
		}
		cursor.close();
		return data;
	}
	

	/**
	 * 获取 所有 版块 
	 * @return
	 */
	public List<Board> getBaseBoardList() {
		if (mDBHelper == null) {
			mDBHelper = DBHelper.getInstance(mContext);
		}
		List<Board> list=null;
		Cursor cursor = mDBHelper.getDatabase().query(mTable,
									boardallColumn, null, null, null, null, "boardOrder ");
		if (cursor.moveToFirst()) {
			list = new ArrayList<Board>();
			do {
				Board data = packBoard(cursor);
				list.add(data);
			} while (cursor.moveToNext());
		}
		cursor.close();
		return list;
	}
	
	/**
	 * 获取 所有 版块
	 * @return
	 */
	public List<Board> getBoardList(Context c) {
		return fillBoardList(c,getBaseBoardList());
	}
	
	
	
	/**
	 * 给 版块 附件话题  管理员信息
	 * @param list
	 * @return
	 */
	private List<Board> fillBoardList(Context c,List<Board> list)
	{
		// A null or empty list is returned as it is, without opening the other helpers.
		if (list!=null&&list.size()>0) {
			AttachmentDBHelper adb=null;
			UserDBHelper  udb=null;
			try {
				adb = new AttachmentDBHelper(c, TableConstants.TABLE_ATTACHMENT);
				udb = new UserDBHelper(c, TableConstants.TABLE_USER);
				for (Board board : list) {
					List<Attachment> attachs = adb.getAttachmentsByBoardId(board.getBoardId());
					// An attachment list is set only when non-empty, so a board with none keeps
					// the attachment list it already had.
					if (attachs!=null&&attachs.size()>0) {
						board.setAttachmentList(attachs);
					}
					if (!TextUtils.isEmpty(board.getModeratorIds())) {
						 // The moderator ids go to getUserListByUid as a single string.
						 board.setMasterList(udb.getUserListByUid(board.getModeratorIds()));
					}
				}
			} catch (Exception e) {
				// An exception stops filling the remaining boards. Boards already filled keep
				// their data, and the list is still returned.
				LogFile.SaveExceptionLog(e);
			}
			finally
			{
				// Each helper is closed even after a failure; either may still be null if its
				// construction threw.
				if (adb!=null) {
					adb.closeDB();
				}
				if (udb!=null) {
					udb.closeDB();
				}
			} 
			
		}
		return list;
	}
}
