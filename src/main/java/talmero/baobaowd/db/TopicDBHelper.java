/*
 * Reads and writes topic rows in the table given at construction and builds Topic objects with
 * their poster, attachments and, for topics of type 1, a referenced album with its music. Writes
 * stage column values and a topicId where clause in inherited fields, then call the base class
 * operation, so that staged state is overwritten on every call. Each read runs a "basic" query
 * over the fixed topicallColumn projection and maps rows with getTopic. A public wrapper then
 * opens per-call user, attachment and album/music helpers, enriches each topic, and closes the
 * helpers in a finally block. Reads return null, not an empty list, when nothing matches.
 */
package talmero.baobaowd.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.text.TextUtils;

import talmero.baobaowd.data.Album;
import talmero.baobaowd.data.Attachment;
import talmero.baobaowd.data.Music;
import talmero.baobaowd.data.Relation;
import talmero.baobaowd.data.Topic;
import talmero.baobaowd.data.User;
import talmero.baobaowd.help.LogFile;
import talmero.baobaowd.util.UserHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Relies on inherited state: mContext, mTable, the lazily obtained mDBHelper, and the mValues,
 * mWhereClaus and mWhereArgs fields that the base insertDB, delDB and updateDB methods consume.
 */
public class TopicDBHelper extends BaseDBHelper {

	public TopicDBHelper() {

	}

	public TopicDBHelper(Context context, String table) {
		super(context, table);
	}

	protected TopicDBHelper(Context context, String table, ContentValues values) {
		super(context, table, values);
	}

	/**
	 * Converts every field of the topic to column values and returns whatever the base insertDB
	 * reports.
	 */
	public long insert(Topic item) {
		mValues = ContentValuesUtil.convertTopic(item);
		return insertDB();
	}

	/**
	 * Rows are matched on topicId alone, and the id is bound as a parameter rather than
	 * concatenated; the other fields of item are ignored.
	 */
	public long delete(Topic item) {
		mWhereClaus = TableConstants.TopicColumn.TOPICID + "=?";
		mWhereArgs = new String[] { item.getTopicId() };
		return delDB();
	}

	/**
	 * Overwrites all converted columns on every row whose topicId equals the item's id.
	 */
	public long update(Topic item) {
		mValues = ContentValuesUtil.convertTopic(item);
		mWhereClaus = TableConstants.TopicColumn.TOPICID + "=?";
		mWhereArgs = new String[] { item.getTopicId() };
		return updateDB();
	}

	/**
	 * Existence is checked by seqId, not topicId, so the caller needs the sequence number here.
	 */
	public boolean isExist(long seqId) {
		return isExist(TableConstants.TopicColumn.SEQID, String.valueOf(seqId));
	}

	/**
	 * The order of this array fixes the cursor column indexes that getTopic reads, from 0 for
	 * topicId to 28 for hotTime; reordering or inserting a column means renumbering getTopic to
	 * match.
	 */
	private static final String[] topicallColumn = {
			TableConstants.TopicColumn.TOPICID,
			TableConstants.TopicColumn.SEQID, TableConstants.TopicColumn.TITLE,
			TableConstants.TopicColumn.CONTENT,
			TableConstants.TopicColumn.BOARDID, TableConstants.TopicColumn.UID,
			TableConstants.TopicColumn.POSTTIME,
			TableConstants.TopicColumn.VIEWCOUNT,
			TableConstants.TopicColumn.COMMENTCOUNT,
			TableConstants.TopicColumn.USERNAME,
			TableConstants.TopicColumn.BABYBIRTHDAY,
			TableConstants.TopicColumn.POSTFROM,
			TableConstants.TopicColumn.ISTOP,
			TableConstants.TopicColumn.ISRECOMMENDED,
			TableConstants.TopicColumn.ISMAINPAGESHOW,
			TableConstants.TopicColumn.LASTREPLYTIME,
			TableConstants.TopicColumn.ISFAV,
			TableConstants.TopicColumn.RECOMMENDEDTIME,
			TableConstants.TopicColumn.MAINPAGESHOWTIME,
			TableConstants.TopicColumn.ISNEWESTREPLY,
			TableConstants.TopicColumn.ISNEWESTTOPIC,
			TableConstants.TopicColumn.ISMARROWTOPIC,
			TableConstants.TopicColumn.MAXPOSTSEQID,
			TableConstants.TopicColumn.TOPICTYPE,
			TableConstants.TopicColumn.REFREID, TableConstants.TopicColumn.CITY,
			TableConstants.TopicColumn.BBSTATUS, TableConstants.TopicColumn.ISHOT, TableConstants.TopicColumn.HOTTIME };

	/**
	 * orderType 1 selects the newest-reply flag sorted by last reply time, 2 selects the
	 * newest-topic flag sorted by post time, and 3 selects the marrow flag sorted by recommended
	 * time. In each case pinned topics come first and categoryId is matched against the boardId
	 * column. Any other orderType leaves selection and orderBy null, so every row of the table
	 * comes back in unspecified order.
	 */
	public List<Topic> getTopicsByOrderType(Context context, int orderType,long categoryId) {
		String selection = null;
		String[] selectionArgs = null;
		String orderBy = null;
		if (orderType == 1) {
			selection = TableConstants.TopicColumn.ISNEWESTREPLY + " = ?"+ " and "+TableConstants.TopicColumn.BOARDID+" = ?";
			selectionArgs = new String[] { String.valueOf(1) ,String.valueOf(categoryId)};
			orderBy = TableConstants.TopicColumn.ISTOP + " desc,"+ TableConstants.TopicColumn.LASTREPLYTIME + " desc";
		} else if (orderType == 2) {
			selection = TableConstants.TopicColumn.ISNEWESTTOPIC+ " = ?"+ " and "+TableConstants.TopicColumn.BOARDID+" = ?";
			selectionArgs = new String[] { String.valueOf(1),String.valueOf(categoryId) };
			orderBy = TableConstants.TopicColumn.ISTOP + " desc,"+ TableConstants.TopicColumn.POSTTIME + " desc";
		} else if (orderType == 3) {
			selection = TableConstants.TopicColumn.ISMARROWTOPIC+ " = ?"+ " and "+TableConstants.TopicColumn.BOARDID+" = ?";
			selectionArgs = new String[] { String.valueOf(1),String.valueOf(categoryId) };
			orderBy = TableConstants.TopicColumn.ISTOP + " desc,"+ TableConstants.TopicColumn.RECOMMENDEDTIME + " desc";
		}
		List<Topic> topicList = null;
		// The shared database holder is fetched on first use, so every query method repeats this
		// guard before touching mDBHelper.
		if (mDBHelper == null)
			mDBHelper = DBHelper.getInstance(mContext);
		Cursor cursor = mDBHelper.getDatabase().query(mTable, topicallColumn,
				selection, selectionArgs, null, null, orderBy);
		if (cursor.moveToFirst()) {
			topicList = new ArrayList<Topic>();
			do {
				Topic topic = getTopic(cursor);
				topicList.add(topic);
			} while (cursor.moveToNext());
		}
		// The cursor is closed before enrichment starts, so the other helpers never run while it
		// is still open.
		cursor.close();
		// Only the user and the attachments are filled in here; unlike the other wrappers, this
		// one never loads album music for type 1 topics.
		if (topicList != null && topicList.size() > 0) {
			UserDBHelper userDBHelper = null;
			AttachmentDBHelper attachmentDBHelper = null;
			try {
				userDBHelper = new UserDBHelper(context, TableConstants.TABLE_USER);
				attachmentDBHelper = new AttachmentDBHelper(context, TableConstants.TABLE_ATTACHMENT);
				for (int i = 0; i < topicList.size(); i++) {
					Topic topic = topicList.get(i);
					// When no user is found, the topic keeps whatever user it already had.
					User user = UserHelper.getUserByUid(userDBHelper,topic.getUid());
					if (user != null)
						topic.setUser(user);
					List<Attachment> attachList = attachmentDBHelper.getAttachmentsByTopicId(topic.getTopicId());
					if (attachList != null)
						topic.setAttachmentList(attachList);
				}
			} catch (Exception e) {
				// Any failure is logged and the list is still returned, so topics after the
				// failing one stay unenriched.
				LogFile.SaveExceptionLog(e);
			} finally {
				if (userDBHelper != null)
					userDBHelper.closeDB();
				if (attachmentDBHelper != null)
					attachmentDBHelper.closeDB();
			}
		}
		return topicList;
	}

	/**
	 * Returns every topic of the board, sorted by post time with SQLite's default ascending order,
	 * or null when the board has none.
	 */
	private List<Topic> getBasicBoardTopics(long boardId) {
		List<Topic> topicList = null;
		if (mDBHelper == null)
			mDBHelper = DBHelper.getInstance(mContext);
		Cursor cursor = mDBHelper.getDatabase().query(
				mTable,
				topicallColumn,
				TableConstants.TopicColumn.BOARDID + " = ? ",
				new String[] { String.valueOf(boardId) }, null, null,
				TableConstants.TopicColumn.POSTTIME);
		if (cursor.moveToFirst()) {
			topicList = new ArrayList<Topic>();
			do {
				Topic topic = getTopic(cursor);
				topicList.add(topic);
			} while (cursor.moveToNext());
		}
		cursor.close();
		return topicList;
	}

	public List<Topic> getBoardTopics(Context context, long boardId) {
		List<Topic> topicList = getBasicBoardTopics(boardId);
		if (topicList != null && topicList.size() > 0) {
			UserDBHelper userDBHelper = null;
			AttachmentDBHelper attachmentDBHelper = null;

			// These stay null unless a type 1 topic appears, and the finally block skips closing
			// any that are null.
			AlbumDBHelper albumDBHelper = null;
			AlbumMusicDBHelper albumMusicDBHelper = null;
			MusicDBHelper musicDBHelper = null;
			try {
				userDBHelper = new UserDBHelper(context, TableConstants.TABLE_USER);
				attachmentDBHelper = new AttachmentDBHelper(context, TableConstants.TABLE_ATTACHMENT);
				for (int i = 0; i < topicList.size(); i++) {
					Topic topic = topicList.get(i);
					User user = UserHelper.getUserByUid(userDBHelper,topic.getUid());
					if (user != null)
						topic.setUser(user);
					List<Attachment> attachList = attachmentDBHelper.getAttachmentsByTopicId(topic.getTopicId());
					if (attachList != null)
						topic.setAttachmentList(attachList);
					// A type of 1 marks a topic that refers to an album; topic types read through
					// getTopic are never null because they come from Byte.valueOf.
					if (topic.getTopicType().byteValue() == 1) {
						albumDBHelper = new AlbumDBHelper(context, TableConstants.TABLE_ALBUM);
						albumMusicDBHelper = new AlbumMusicDBHelper(context, TableConstants.TABLE_ALBUM_MUSIC);
						musicDBHelper = new MusicDBHelper(context, TableConstants.TABLE_MUSIC);
						// An empty or null referId leaves the topic's refer object unchanged.
						if(!TextUtils.isEmpty(topic.getReferId()))
							topic.setReferObj(getTopicMusic(albumDBHelper, albumMusicDBHelper, musicDBHelper, topic.getReferId()));
					}
				}
			} catch (Exception e) {
				LogFile.SaveExceptionLog(e);
			} finally {
				if (userDBHelper != null)
					userDBHelper.closeDB();
				if (attachmentDBHelper != null)
					attachmentDBHelper.closeDB();
				if(albumDBHelper != null)
					albumDBHelper.closeDB();
				if(albumMusicDBHelper != null)
					albumMusicDBHelper.closeDB();
				if(musicDBHelper != null)
					musicDBHelper.closeDB();
			}
		}
		return topicList;
	}

	/**
	 * The first row whose topicId matches is returned, or null when none matches.
	 */
	private Topic getBasicTopicByTopicId(String topicId) {
		Topic topic = null;
		if (mDBHelper == null)
			mDBHelper = DBHelper.getInstance(mContext);
		Cursor cursor = mDBHelper.getDatabase().query(mTable, topicallColumn,
				" topicId = ? ", new String[] { topicId }, null, null, null);
		if (cursor.moveToFirst()) {
			topic = getTopic(cursor);
		}
		cursor.close();
		return topic;
	}

	public Topic getTopicByTopicId(Context context, String topicId) {
		// When no topic matches, null is returned without opening any helper.
		Topic topic = getBasicTopicByTopicId(topicId);
		if (topic != null) {
			UserDBHelper userDBHelper = null;
			AttachmentDBHelper attachmentDBHelper = null;

			AlbumDBHelper albumDBHelper = null;
			AlbumMusicDBHelper albumMusicDBHelper = null;
			MusicDBHelper musicDBHelper = null;
			try {
				userDBHelper = new UserDBHelper(context, TableConstants.TABLE_USER);
				attachmentDBHelper = new AttachmentDBHelper(context, TableConstants.TABLE_ATTACHMENT);
				User user = UserHelper.getUserByUid(userDBHelper,topic.getUid());
				if (user != null)
					topic.setUser(user);
				List<Attachment> attachList = attachmentDBHelper.getAttachmentsByTopicId(topic.getTopicId());
				if (attachList != null)
					topic.setAttachmentList(attachList);
				if (topic.getTopicType().byteValue() == 1) {
					albumDBHelper = new AlbumDBHelper(context, TableConstants.TABLE_ALBUM);
					albumMusicDBHelper = new AlbumMusicDBHelper(context, TableConstants.TABLE_ALBUM_MUSIC);
					musicDBHelper = new MusicDBHelper(context, TableConstants.TABLE_MUSIC);
					if(!TextUtils.isEmpty(topic.getReferId()))
						topic.setReferObj(getTopicMusic(albumDBHelper, albumMusicDBHelper, musicDBHelper, topic.getReferId()));
				}
			} catch (Exception e) {
				LogFile.SaveExceptionLog(e);
			} finally {
				if (userDBHelper != null)
					userDBHelper.closeDB();
				if (attachmentDBHelper != null)
					attachmentDBHelper.closeDB();
				if(albumDBHelper != null)
					albumDBHelper.closeDB();
				if(albumMusicDBHelper != null)
					albumMusicDBHelper.closeDB();
				if(musicDBHelper != null)
					musicDBHelper.closeDB();
			}
		}
		return topic;
	}

	/**
	 * Builds an IN list from the relations' topic ids. With no relations it returns null
	 * without querying, as noted below.
	 */
	private List<Topic> getBasicTopicsByTopicIds(List<Relation> myWorkRelationList) {
		List<Topic> topicList = null;
		String selection = null;
		// A null or empty relation list matches no topic, so null is returned without running
		// the query below.
		if (myWorkRelationList != null && myWorkRelationList.size() > 0) {
			// Accumulates quoted ids. For example, ids a and b become 'a','b', with a trailing
			// comma that is cut off below.
			String topicIdsStr = "";
			for (Relation relation : myWorkRelationList) {
				// each id is quoted and escaped as an SQL string literal
				topicIdsStr = topicIdsStr + DatabaseUtils.sqlEscapeString(String.valueOf(relation.getTopicId())) + ",";
			}
			// Drops the final comma so the list is valid inside the IN parentheses, turning
			// 'a','b', into 'a','b'.
			topicIdsStr = topicIdsStr.substring(0,topicIdsStr.lastIndexOf(","));
			// The values are inlined as escaped literals, which is why the query below passes null
			// selection arguments.
			selection = TableConstants.TopicColumn.TOPICID + "  in"+ "("+topicIdsStr+")";
		} else {
			return topicList;
		}
		if (mDBHelper == null)
			mDBHelper = DBHelper.getInstance(mContext);
		// No order is given, so rows come back in SQLite's order rather than in the order of the
		// relation list.
		Cursor cursor = mDBHelper.getDatabase().query(mTable, topicallColumn,
				selection, null, null, null, null);
		if (cursor.moveToFirst()) {
			topicList = new ArrayList<Topic>();
			do {
				Topic topic = getTopic(cursor);
				topicList.add(topic);
			} while (cursor.moveToNext());
		}
		cursor.close();
		return topicList;
	}

	public List<Topic> getTopicsByTopicIds(Context context,List<Relation> myWorkRelationList) {
		// Accepts a null or empty relation list and returns null in that case, just as it does
		// when none of the ids exist.
		List<Topic> topicList = getBasicTopicsByTopicIds(myWorkRelationList);
		if (topicList != null && topicList.size() > 0) {
			UserDBHelper userDBHelper = null;
			AttachmentDBHelper attachmentDBHelper = null;

			AlbumDBHelper albumDBHelper = null;
			AlbumMusicDBHelper albumMusicDBHelper = null;
			MusicDBHelper musicDBHelper = null;
			try {
				userDBHelper = new UserDBHelper(context, TableConstants.TABLE_USER);
				attachmentDBHelper = new AttachmentDBHelper(context, TableConstants.TABLE_ATTACHMENT);
				for (int i = 0; i < topicList.size(); i++) {
					Topic topic = topicList.get(i);
					User user = UserHelper.getUserByUid(userDBHelper,topic.getUid());
					if (user != null)
						topic.setUser(user);
					List<Attachment> attachList = attachmentDBHelper.getAttachmentsByTopicId(topic.getTopicId());
					if (attachList != null)
						topic.setAttachmentList(attachList);
					if (topic.getTopicType().byteValue() == 1) {
						albumDBHelper = new AlbumDBHelper(context, TableConstants.TABLE_ALBUM);
						albumMusicDBHelper = new AlbumMusicDBHelper(context, TableConstants.TABLE_ALBUM_MUSIC);
						musicDBHelper = new MusicDBHelper(context, TableConstants.TABLE_MUSIC);
						if(!TextUtils.isEmpty(topic.getReferId()))
							topic.setReferObj(getTopicMusic(albumDBHelper, albumMusicDBHelper, musicDBHelper, topic.getReferId()));
					}
				}
			} catch (Exception e) {
				LogFile.SaveExceptionLog(e);
			} finally {
				if (userDBHelper != null)
					userDBHelper.closeDB();
				if (attachmentDBHelper != null)
					attachmentDBHelper.closeDB();
				if(albumDBHelper != null)
					albumDBHelper.closeDB();
				if(albumMusicDBHelper != null)
					albumMusicDBHelper.closeDB();
				if(musicDBHelper != null)
					musicDBHelper.closeDB();
			}
		}
		return topicList;
	}

	/**
	 * Reads positionally in the order of topicallColumn. Byte-typed flags are narrowed from int
	 * with a cast that keeps only the low 8 bits, so a stored 300 becomes 44. Fields 19 to 21 and
	 * 23 are passed as primitive bytes, and field 22 as a primitive long.
	 */
	private Topic getTopic(Cursor cursor) {
		return new Topic(cursor.getString(0),
				Long.valueOf(cursor.getLong(1)), cursor.getString(2),
				cursor.getString(3), Long.valueOf(cursor.getLong(4)),
				Long.valueOf(cursor.getLong(5)), cursor.getString(6),
				Integer.valueOf(cursor.getInt(7)),
				Integer.valueOf(cursor.getInt(8)), cursor.getString(9),
				cursor.getString(10), Byte.valueOf((byte) cursor.getInt(11)),
				Byte.valueOf((byte) cursor.getInt(12)),
				Byte.valueOf((byte) cursor.getInt(13)),
				Byte.valueOf((byte) cursor.getInt(14)),
				Long.valueOf(cursor.getLong(15)),
				Byte.valueOf((byte) cursor.getInt(16)),
				Long.valueOf(cursor.getLong(17)),
				Long.valueOf(cursor.getLong(18)), (byte) cursor.getInt(19),
				(byte) cursor.getInt(20), (byte) cursor.getInt(21),
				cursor.getLong(22), (byte) cursor.getInt(23),
				cursor.getString(24), cursor.getString(25),
				Integer.valueOf(cursor.getInt(26)),
				Byte.valueOf((byte) cursor.getInt(27)),
				Long.valueOf(cursor.getLong(28)));
	}

	/**
	 * Looks up the album by referId and returns null when it is absent. Otherwise it resolves each
	 * album-music relation to a Music row and silently skips ids with no row. A null relation list
	 * leaves the album's music list unset, while an empty one sets an empty list.
	 */
	private Album getTopicMusic(AlbumDBHelper albumDBHelper,AlbumMusicDBHelper albumMusicDBHelper,MusicDBHelper musicDBHelper,String referId){
		Album album = albumDBHelper.getAlbumById(referId);
		if(album != null){
			List<Relation> myWorkRelationList = albumMusicDBHelper.getRelationsByAlbumId(album.getAlbumId());
			if(myWorkRelationList != null){
				List<Music> musicList = new ArrayList<Music>();
				for(Relation relation : myWorkRelationList){
					Music music = musicDBHelper.getMusicById(relation.getMusicId());
					if(music != null){
						musicList.add(music);
					}
				}
				// Music appears in the order of the relations returned for the album.
				album.setMusicList(musicList);
			}
		}
		return album;
	}
}
