/*
 * Keeps the album-to-music link rows in the table named at construction. Inserts and deletes set
 * BaseDBHelper's shared fields (mValues, or mWhereClaus with mWhereArgs) and then call insertDB or
 * delDB. getRelationsByAlbumId reads rows back in column order, and isExist checks a single album
 * and music pair. No album or music data is stored here, only the three ids.
 */
package talmero.baobaowd.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import talmero.baobaowd.data.Relation;

import java.util.ArrayList;
import java.util.List;

/**
 * 专辑-音乐 关系表操作
 */
public class AlbumMusicDBHelper extends BaseDBHelper {

	/**
	 * getRelationsByAlbumId reads these columns by index 0 to 2, in this order.
	 */
	private static final String[] allColumn = {
			TableConstants.RelationColumn.RELATIONID,
			TableConstants.RelationColumn.ALBUMID,
			TableConstants.RelationColumn.MUSICID };

	public AlbumMusicDBHelper() {
	}

	public AlbumMusicDBHelper(Context context, String table) {
		super(context, table);
	}

	protected AlbumMusicDBHelper(Context context, String table, ContentValues values) {
		super(context, table, values);
	}

	/**
	 * Only relationId, albumId and musicId are stored.
	 */
	public long insert(Relation relation) {
		// A new ContentValues is built each time, so nothing from an earlier statement on this
		// helper is carried over.
		ContentValues cv = new ContentValues();
		cv.put(TableConstants.RelationColumn.RELATIONID, relation.getRelationId());
		cv.put(TableConstants.RelationColumn.ALBUMID, relation.getAlbumId());
		cv.put(TableConstants.RelationColumn.MUSICID, relation.getMusicId());
		mValues = cv;
		return insertDB();
	}

	/**
	 * True only when a single row matches both albumId and musicId; a row that matches just one of
	 * them does not count.
	 */
	public boolean isExist(String albumId, String musicId) {
		return isExist(TableConstants.RelationColumn.ALBUMID, TableConstants.RelationColumn.MUSICID,
				albumId, musicId);
	}

	/**
	 * Deletes every relation of the album in one statement, whatever music it points to.
	 */
	public long deleteByAlbumId(String albumId) {
		mWhereClaus = TableConstants.RelationColumn.ALBUMID + "=?";
		mWhereArgs = new String[] { albumId };
		return delDB();
	}

	/**
	 * Returns null when the album has no music.
	 */
	public List<Relation> getRelationsByAlbumId(String albumId) {
		if (mDBHelper == null)
			mDBHelper = DBHelper.getInstance(mContext);
		List<Relation> list = null;
		Cursor cursor = mDBHelper.getDatabase().query(mTable, allColumn,
				TableConstants.RelationColumn.ALBUMID + " = ?", new String[] { albumId }, null, null, null);
		// The list is created only when a row exists, so callers get null, not an empty list, for
		// an album with no music.
		if (cursor.moveToFirst()) {
			list = new ArrayList<Relation>();
			do {
				Relation relation = new Relation();
				// Indices 0, 1 and 2 follow allColumn: relationId, albumId, musicId.
				relation.setAlbumMusicRelation(cursor.getString(0), cursor.getString(1), cursor.getString(2));
				list.add(relation);
			} while (cursor.moveToNext());
		}
		cursor.close();
		return list;
	}
}
