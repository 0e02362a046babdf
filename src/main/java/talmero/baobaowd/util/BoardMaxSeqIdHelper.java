/*
 * Stores and reads max sequence id records keyed by description through BoardMaxSeqIdDBHelper.
 * Each call opens its own helper on the board max seq id table and closes it in finally. Errors
 * are logged to LogFile instead of being thrown.
 */
package talmero.baobaowd.util;

import android.content.Context;

import talmero.baobaowd.data.BoardMaxSeqId;
import talmero.baobaowd.db.BoardMaxSeqIdDBHelper;
import talmero.baobaowd.db.TableConstants;
import talmero.baobaowd.db.TableConstants.BoardMaxSeqIdColumn;
import talmero.baobaowd.help.LogFile;

public class BoardMaxSeqIdHelper {
	public static long addOrUpdateBoardMaxSeqId(Context mContext, BoardMaxSeqId boardMaxSeqId) {
		BoardMaxSeqIdDBHelper mBoardMaxSeqIdHelper = null;
		try {
			mBoardMaxSeqIdHelper = new BoardMaxSeqIdDBHelper(mContext, TableConstants.TABLE_BOARDMAXSEQID);
			// Insert when no row has this desc, otherwise update the existing one.
			if (!mBoardMaxSeqIdHelper.isExist(BoardMaxSeqIdColumn.DESC, boardMaxSeqId.getDesc())) {
				
				mBoardMaxSeqIdHelper.insert(boardMaxSeqId);
			} else {
				mBoardMaxSeqIdHelper.update(boardMaxSeqId);
			}
		} catch (Exception e) {
			LogFile.SaveExceptionLog(e);
		} finally {
			if (mBoardMaxSeqIdHelper != null) {
				mBoardMaxSeqIdHelper.closeDB();
			}
		}

		// Returns 0L in every case, including after a logged failure.
		return 0L;
	}
	
	public static BoardMaxSeqId getBoardMaxSeqId(Context mContext, String desc) {
		BoardMaxSeqId boardMaxSeqId = null;
		BoardMaxSeqIdDBHelper mBoardMaxSeqIdHelper = null;
		try {
			mBoardMaxSeqIdHelper = new BoardMaxSeqIdDBHelper(mContext, TableConstants.TABLE_BOARDMAXSEQID);
			boardMaxSeqId = mBoardMaxSeqIdHelper.getBoardMaxSeqId( desc );
		} catch (Exception e) {
			LogFile.SaveExceptionLog(e);
		} finally {
			if (mBoardMaxSeqIdHelper != null) {
				mBoardMaxSeqIdHelper.closeDB();
			}
		}

		// Null if the lookup threw; otherwise whatever the DB helper returned for desc.
		return boardMaxSeqId;
	}

}
