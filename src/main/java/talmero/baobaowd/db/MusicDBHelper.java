/*
 * Persists music track rows and reads them back as Music objects, filtered by download state, play
 * state or musicId. Each reader opens the shared DBHelper lazily, queries the eleven-column
 * projection and builds Music from fixed cursor positions, narrowing the playFinish column to a
 * byte. Writes go through the inherited mValues and where fields before the base insert or update.
 */
package talmero.baobaowd.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import talmero.baobaowd.data.Music;

import java.util.ArrayList;
import java.util.List;

public class MusicDBHelper extends BaseDBHelper{
	/**
	 * Cursor positions 0 to 10 in the readers follow this order, so adding or moving a column
	 * means changing every Music constructor call below.
	 */
	private static final String[] allColumn=new String[]{
		TableConstants.MusicColumn.SEQID,
		TableConstants.MusicColumn.MUSICID,
		TableConstants.MusicColumn.TITLE,
		TableConstants.MusicColumn.AUTHOR,
		TableConstants.MusicColumn.SONGTIME,
		TableConstants.MusicColumn.MUSICURL,
		TableConstants.MusicColumn.FILEURL,
		TableConstants.MusicColumn.IMGURL,
		TableConstants.MusicColumn.DOWNLOADSTATUS,
		TableConstants.MusicColumn.PLAYFINISH,
		TableConstants.MusicColumn.LOCALFILEPATH
	};
	
	public MusicDBHelper(){}
	public MusicDBHelper(Context context,String tableName){
		super(context,tableName);
	}
	protected MusicDBHelper(Context context,String tableName,ContentValues contentValues){
		super(context,tableName,contentValues);
	}

	/**
	 * Returns only rows whose downloadStatus equals Music.downloadSuccess; with none, the result
	 * is null.
	 */
	public List<Music> getDownloadMusics()
	{
		if(mDBHelper==null)
		{
			mDBHelper=DBHelper.getInstance(mContext);
		}
		Cursor cursor=mDBHelper.getDatabase().query(mTable, allColumn,"downloadStatus = ?", new String[]{String.valueOf(Music.downloadSuccess)}, null, null, null);
		List<Music> musicList=null;
		Music music;
		if(cursor.moveToFirst())
		{
			musicList=new ArrayList<Music>();
			do{
				music=new Music(cursor.getLong(0),cursor.getString(1),cursor.getString(2),cursor.getString(3),cursor.getString(4),cursor.getString(5),cursor.getString(6),cursor.getString(7),cursor.getInt(8),(byte)cursor.getInt(9),cursor.getString(10));
				musicList.add(music);
			}while(cursor.moveToNext());
		}
		
		cursor.close();
		return musicList;
		
	}
	/**
	 * musicId is passed unchanged as a bind argument, and only the first matching row is used.
	 */
	public Music getMusicById(String musicId)
	{
		if(mDBHelper==null)
		{
			mDBHelper=DBHelper.getInstance(mContext);
		}
		Music music=null;
		Cursor cursor=mDBHelper.getDatabase().query(mTable, allColumn, "musicId = ?"
				,new String[]{musicId}, null, null, null);
		if(cursor.moveToFirst()){
			music=new Music(cursor.getLong(0),cursor.getString(1),cursor.getString(2),cursor.getString(3),cursor.getString(4),cursor.getString(5),cursor.getString(6),cursor.getString(7),cursor.getInt(8),(byte)cursor.getInt(9),cursor.getString(10));
		}
		cursor.close();
		return music;
	}
	
	/**
	 * Selects rows whose playFinish equals 1 and returns null when none exist.
	 */
	public List<Music> getPlayFinishMusics()
	{
		if(mDBHelper==null)
		{
			mDBHelper=DBHelper.getInstance(mContext);
		}
		Cursor cursor=mDBHelper.getDatabase().query(mTable, allColumn,"playFinish = ?", new String[]{String.valueOf(1)}, null, null, null);
		List<Music> musicList=null;
		Music music;
		if(cursor.moveToFirst())
		{
			musicList=new ArrayList<Music>();
			do{
				music=new Music(cursor.getLong(0),cursor.getString(1),cursor.getString(2),cursor.getString(3),cursor.getString(4),cursor.getString(5),cursor.getString(6),cursor.getString(7),cursor.getInt(8),(byte)cursor.getInt(9),cursor.getString(10));
				musicList.add(music);
			}while(cursor.moveToNext());
		}
		cursor.close();
		return musicList;
	}

	public long insert(Music music) {
		mValues=ContentValuesUtil.convertMusic(music);
		return insertDB();
	}

	/**
	 * Matches on seqId, whereas update below matches rows by musicId.
	 */
	public boolean isExist(long id) {
		return isExist(TableConstants.MusicColumn.SEQID, String.valueOf(id));
	}

	/**
	 * Every row sharing this musicId receives the converted values.
	 */
	public long update(Music music) {
		mValues=ContentValuesUtil.convertMusic(music);
		mWhereClaus=TableConstants.MusicColumn.MUSICID+"=?";
		mWhereArgs=new String[]{music.getMusicId()};
		return updateDB();
	}

}
