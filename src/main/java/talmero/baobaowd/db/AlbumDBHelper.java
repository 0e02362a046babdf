/*
 * Maps Album objects to rows of the table named at construction. Inserts and deletes fill the
 * fields inherited from BaseDBHelper (mValues, or mWhereClaus with mWhereArgs) and then call
 * insertDB or delDB, which run the prepared statement. Lookups query the database directly and
 * close their cursor before returning.
 */
package talmero.baobaowd.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import talmero.baobaowd.data.Album;

/**
 * 音乐专辑数据库操作
 */
public class AlbumDBHelper extends BaseDBHelper {

	/**
	 * getAlbumById reads these columns by index 0 to 5, so their order must match the Album
	 * constructor arguments.
	 */
	private static final String[] allColumn = {
			TableConstants.AlbumColumn.SEQID,
			TableConstants.AlbumColumn.ALBUMID,
			TableConstants.AlbumColumn.CREATETIME,
			TableConstants.AlbumColumn.POSTTIME,
			TableConstants.AlbumColumn.TITLE,
			TableConstants.AlbumColumn.DESCTEXT };

	public AlbumDBHelper() {
	}

	public AlbumDBHelper(Context context, String table) {
		super(context, table);
	}

	protected AlbumDBHelper(Context context, String table, ContentValues values) {
		super(context, table, values);
	}

	public long insert(Album album) {
		// Replaces mValues built by any earlier call on this helper before the insert runs.
		mValues = ContentValuesUtil.convertAlbum(album);
		return insertDB();
	}

	/**
	 * Existence is checked by seqId; lookup and delete match on albumId.
	 */
	public boolean isExist(Long seqId) {
		return isExist(TableConstants.AlbumColumn.SEQID, String.valueOf(seqId));
	}

	public long deleteByAlbumId(String albumId) {
		mWhereClaus = TableConstants.AlbumColumn.ALBUMID + "=?";
		mWhereArgs = new String[] { albumId };
		return delDB();
	}

	/**
	 * Returns null when no album has this id; the music list is left unset.
	 */
	public Album getAlbumById(String albumId) {
		// Gets the shared DBHelper on first use, so a helper that has not run a statement yet can
		// still query.
		if (mDBHelper == null)
			mDBHelper = DBHelper.getInstance(mContext);
		Album album = null;
		Cursor cursor = mDBHelper.getDatabase().query(mTable, allColumn,
				TableConstants.AlbumColumn.ALBUMID + " = ?", new String[] { albumId }, null, null, null);
		// Only the first matching row is used; extra rows with the same albumId are ignored.
		if (cursor.moveToFirst()) {
			album = new Album(cursor.getLong(0), cursor.getString(1), cursor.getString(2),
					cursor.getString(3), cursor.getString(4), cursor.getString(5));
		}
		// The cursor is closed before returning so no database handle is held after the lookup.
		cursor.close();
		return album;
	}
}
