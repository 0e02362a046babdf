/*
 * Owns the app's single SQLite database: its table definitions, their creation and rebuild, and a
 * wipe of all cached rows. getInstance hands out one instance per application context. Other
 * helpers call getDatabase on it and run their own queries. Each TABLES entry is a table name
 * followed directly by its parenthesised column list. onCreate, onUpgrade and deleteAllData all
 * walk that one array, so a table added there is created, dropped and cleared with no other
 * change. The database methods synchronise on the instance, so a wipe cannot overlap a close.
 */
package talmero.baobaowd.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import talmero.baobaowd.db.TableConstants.AlbumColumn;
import talmero.baobaowd.db.TableConstants.AnswerColumn;
import talmero.baobaowd.db.TableConstants.AttachmentColumn;
import talmero.baobaowd.db.TableConstants.AttentionUserColumn;
import talmero.baobaowd.db.TableConstants.BoardColumn;
import talmero.baobaowd.db.TableConstants.BoardMaxSeqIdColumn;
import talmero.baobaowd.db.TableConstants.DraftsColumn;
import talmero.baobaowd.db.TableConstants.FeedColumn;
import talmero.baobaowd.db.TableConstants.FollowerColumn;
import talmero.baobaowd.db.TableConstants.MailColumn;
import talmero.baobaowd.db.TableConstants.MedalColumn;
import talmero.baobaowd.db.TableConstants.MenuColumn;
import talmero.baobaowd.db.TableConstants.MessageColumn;
import talmero.baobaowd.db.TableConstants.MusicColumn;
import talmero.baobaowd.db.TableConstants.NewestToastColumn;
import talmero.baobaowd.db.TableConstants.PortalColumn;
import talmero.baobaowd.db.TableConstants.PostColumn;
import talmero.baobaowd.db.TableConstants.QuestionColumn;
import talmero.baobaowd.db.TableConstants.RelationColumn;
import talmero.baobaowd.db.TableConstants.SubjectColumn;
import talmero.baobaowd.db.TableConstants.TopicColumn;
import talmero.baobaowd.db.TableConstants.UserColumn;
import talmero.baobaowd.db.TableConstants.UserStatusColumn;
import talmero.baobaowd.db.TableConstants.ViewPictureColumn;
import talmero.baobaowd.db.TableConstants.XiaoMiPushDataColumn;

/**
 * 本地数据库（单例）。
 * Column order in each table is the order the helpers read rows by index ("select a.*,b.*" joins
 * with user, "select *"), so it must not change.
 */
public class DBHelper extends SQLiteOpenHelper {
	/**
	 * File name in the app's database directory; changing it starts a new empty database, and
	 * nothing here deletes the old file.
	 */
	private static final String DB_NAME = "baobaowd.db";
	/**
	 * SQLiteOpenHelper compares this with the version recorded in the file; raising it runs
	 * onUpgrade, which drops every table and so discards all stored rows.
	 */
	private static final int DB_VERSION = 1;
	/**
	 * Read and replaced only inside the synchronized getInstance, so two threads cannot each build
	 * their own.
	 */
	private static DBHelper mInstance;
	/**
	 * The application context this instance was built for, compared by identity in getInstance to
	 * decide whether to reuse it.
	 */
	private final Context mAppContext;

	/**
	 * onUpgrade and deleteAllData take the text before the first '(' of each entry as the table
	 * name, so the entry "t(a TEXT)" yields "t". No table declares a key or unique constraint, so
	 * the database itself accepts repeated ids.
	 */
	private static final String[] TABLES = {
			// user: read by UserDBHelper.newUser(cursor, offset) in this order
			TableConstants.TABLE_USER + "(" + UserColumn.UID + " INTEGER," + UserColumn.NICKNAME + " TEXT,"
					+ UserColumn.GENDER + " INTEGER," + UserColumn.PERINATAL + " TEXT," + UserColumn.BABYBIRTHDAY + " TEXT,"
					+ UserColumn.BABYGENDER + " INTEGER," + UserColumn.PROFILEIMAGE + " TEXT," + UserColumn.EMAIL + " TEXT,"
					+ UserColumn.PASSWORD + " TEXT," + UserColumn.REGTIME + " TEXT," + UserColumn.TOKEN + " TEXT,"
					+ UserColumn.DEVICETOKEN + " TEXT," + UserColumn.COINS + " INTEGER," + UserColumn.CREDITS + " INTEGER,"
					+ UserColumn.ISSHARED + " INTEGER," + UserColumn.ISSELF + " INTEGER," + UserColumn.QUESTIONCOUNT + " INTEGER,"
					+ UserColumn.ANSWERCOUNT + " INTEGER," + UserColumn.APPRECIATIONCOUNT + " INTEGER," + UserColumn.STATUS + " INTEGER,"
					+ UserColumn.BGIMAGEURL + " TEXT," + UserColumn.ISCOUNSELLOR + " INTEGER," + UserColumn.LEVEL + " INTEGER,"
					+ UserColumn.DEVICEID + " TEXT," + UserColumn.ACCINLASTWEEK + " INTEGER," + UserColumn.COINSYESTERDAY + " INTEGER,"
					+ UserColumn.FOLLOWSTATUS + " INTEGER," + UserColumn.FANSCOUNT + " INTEGER," + UserColumn.ATTENTIONCOUNT + " INTEGER,"
					+ UserColumn.ISGUEST + " INTEGER," + UserColumn.CITY + " TEXT," + UserColumn.MEDALIDLISTSTR + " TEXT,"
					+ UserColumn.YCOINS + " INTEGER)",
			// question: 24 columns, user columns follow at 24
			TableConstants.TABLE_QUESTION + "(" + QuestionColumn.QUESTIONID + " TEXT," + QuestionColumn.SEQID + " INTEGER,"
					+ QuestionColumn.CONTENT + " TEXT," + QuestionColumn.UID + " INTEGER," + QuestionColumn.POSTTIME + " TEXT,"
					+ QuestionColumn.VIEWCOUNT + " INTEGER," + QuestionColumn.COMMENTCOUNT + " INTEGER," + QuestionColumn.ISTOP + " INTEGER,"
					+ QuestionColumn.BESTANSWERSTATUS + " INTEGER," + QuestionColumn.ISFAV + " INTEGER," + QuestionColumn.ISNEWEST + " INTEGER,"
					+ QuestionColumn.ISRECOMMEND + " INTEGER," + QuestionColumn.ISRACE + " INTEGER," + QuestionColumn.ISMYQUESTION + " INTEGER,"
					+ QuestionColumn.MAXSEQID + " INTEGER," + QuestionColumn.ISMYFAV + " INTEGER," + QuestionColumn.ISHOT + " INTEGER,"
					+ QuestionColumn.HOTTIME + " INTEGER," + QuestionColumn.REWARD + " INTEGER," + QuestionColumn.BOARDID + " INTEGER,"
					+ QuestionColumn.CITY + " TEXT," + QuestionColumn.BBSTATUS + " INTEGER," + QuestionColumn.BABYBIRTHDAY + " TEXT,"
					+ QuestionColumn.ISDOCTORANSWER + " INTEGER)",
			TableConstants.TABLE_ANSWER + "(" + AnswerColumn.ANSWERID + " TEXT," + AnswerColumn.SEQID + " INTEGER,"
					+ AnswerColumn.QUESTIONID + " TEXT," + AnswerColumn.POSTTIME + " TEXT," + AnswerColumn.REFERANSWERID + " TEXT,"
					+ AnswerColumn.REFERANSWERCONTENT + " TEXT," + AnswerColumn.APPRECIATIONCOUNT + " INTEGER," + AnswerColumn.CONTENT + " TEXT,"
					+ AnswerColumn.UID + " INTEGER," + AnswerColumn.QUESTIONCONTENT + " TEXT," + AnswerColumn.QUESTIONNICKNAME + " TEXT,"
					+ AnswerColumn.OTHERREPLYME + " INTEGER," + AnswerColumn.MEREPLYOTHER + " INTEGER," + AnswerColumn.ISBEST + " INTEGER,"
					+ AnswerColumn.ISQUESTIONANSWER + " INTEGER)",
			TableConstants.TABLE_ATTACHMENT + "(" + AttachmentColumn.ATTID + " TEXT," + AttachmentColumn.FILEURL + " TEXT,"
					+ AttachmentColumn.ATTSIZE + " INTEGER," + AttachmentColumn.FILENAME + " TEXT," + AttachmentColumn.QUESTIONID + " TEXT,"
					+ AttachmentColumn.ANSWERID + " TEXT," + AttachmentColumn.FILELOCALPATH + " TEXT," + AttachmentColumn.TOPICID + " TEXT,"
					+ AttachmentColumn.POSTID + " TEXT," + AttachmentColumn.BOARDID + " INTEGER," + AttachmentColumn.SUBJECTID + " TEXT)",
			TableConstants.TABLE_TOPIC + "(" + TopicColumn.TOPICID + " TEXT," + TopicColumn.SEQID + " INTEGER,"
					+ TopicColumn.TITLE + " TEXT," + TopicColumn.CONTENT + " TEXT," + TopicColumn.BOARDID + " INTEGER,"
					+ TopicColumn.UID + " INTEGER," + TopicColumn.POSTTIME + " TEXT," + TopicColumn.VIEWCOUNT + " INTEGER,"
					+ TopicColumn.COMMENTCOUNT + " INTEGER," + TopicColumn.USERNAME + " TEXT," + TopicColumn.BABYBIRTHDAY + " TEXT,"
					+ TopicColumn.POSTFROM + " INTEGER," + TopicColumn.ISTOP + " INTEGER," + TopicColumn.ISRECOMMENDED + " INTEGER,"
					+ TopicColumn.ISMAINPAGESHOW + " INTEGER," + TopicColumn.LASTREPLYTIME + " INTEGER," + TopicColumn.ISFAV + " INTEGER,"
					+ TopicColumn.RECOMMENDEDTIME + " INTEGER," + TopicColumn.MAINPAGESHOWTIME + " INTEGER," + TopicColumn.ISNEWESTREPLY + " INTEGER,"
					+ TopicColumn.ISNEWESTTOPIC + " INTEGER," + TopicColumn.ISMARROWTOPIC + " INTEGER," + TopicColumn.MAXPOSTSEQID + " INTEGER,"
					+ TopicColumn.TOPICTYPE + " INTEGER," + TopicColumn.REFREID + " TEXT," + TopicColumn.CITY + " TEXT,"
					+ TopicColumn.BBSTATUS + " INTEGER," + TopicColumn.ISHOT + " INTEGER," + TopicColumn.HOTTIME + " INTEGER)",
			// post: 12 columns, user columns follow at 12
			TableConstants.TABLE_POST + "(" + PostColumn.POSTID + " TEXT," + PostColumn.SEQID + " INTEGER,"
					+ PostColumn.TOPICID + " TEXT," + PostColumn.POSTTIME + " TEXT," + PostColumn.REFERPOSTID + " TEXT,"
					+ PostColumn.CONTENT + " TEXT," + PostColumn.UID + " INTEGER," + PostColumn.TOPICCONTENT + " TEXT,"
					+ PostColumn.TOPICNICKNAME + " TEXT," + PostColumn.REFERPOSTCONTENT + " TEXT," + PostColumn.ISMYRECEIVEPOST + " INTEGER,"
					+ PostColumn.ISTOPICREPLY + " INTEGER)",
			TableConstants.TABLE_BOARD + "(" + BoardColumn.BOARDID + " INTEGER," + BoardColumn.BOARDNAME + " TEXT,"
					+ BoardColumn.BOARDDESC + " TEXT," + BoardColumn.LASTTOPICTIME + " TEXT," + BoardColumn.LASTREPLYTIME + " TEXT,"
					+ BoardColumn.ICONURL + " TEXT," + BoardColumn.BOARDORDER + " INTEGER," + BoardColumn.ATTENTION + " INTEGER,"
					+ BoardColumn.MODERATORIDS + " TEXT," + BoardColumn.FEEDCOUNT + " INTEGER)",
			TableConstants.TABLE_BOARDMAXSEQID + "(" + BoardMaxSeqIdColumn.DESC + " TEXT," + BoardMaxSeqIdColumn.MAXQUESTIONSEQID + " INTEGER)",
			// follower: 7 columns, user columns follow at 7
			TableConstants.TABLE_FOLLOWER + "(" + FollowerColumn.SEQID + " INTEGER," + FollowerColumn.UID + " INTEGER,"
					+ FollowerColumn.TOUID + " INTEGER," + FollowerColumn.FOLLOWTIME + " TEXT," + FollowerColumn.STATUS + " INTEGER,"
					+ FollowerColumn.LASTMESSAGETIME + " INTEGER," + FollowerColumn.LASTMESSAGECONTENT + " TEXT)",
			// mail: 6 columns, user columns follow at 6
			TableConstants.TABLE_MAIL + "(" + MailColumn.MAILID + " INTEGER," + MailColumn.FROMUID + " INTEGER,"
					+ MailColumn.TOUID + " INTEGER," + MailColumn.POSTTIME + " TEXT," + MailColumn.CONTENT + " TEXT,"
					+ MailColumn.FOLLOWERID + " INTEGER)",
			// feed: 11 columns, user columns follow at 11
			TableConstants.TABLE_FEED + "(" + FeedColumn.FEEDID + " INTEGER," + FeedColumn.UID + " INTEGER,"
					+ FeedColumn.FEEDTYPE + " INTEGER," + FeedColumn.REFERID + " TEXT," + FeedColumn.POSTTIME + " TEXT,"
					+ FeedColumn.CONTENT + " TEXT," + FeedColumn.TITLE + " TEXT," + FeedColumn.VIEWCOUNT + " INTEGER,"
					+ FeedColumn.COMMENTCOUNT + " INTEGER," + FeedColumn.CITY + " TEXT," + FeedColumn.BABYBIRTHDAY + " TEXT)",
			TableConstants.TABLE_MEDAL + "(" + MedalColumn.MEDALID + " INTEGER," + MedalColumn.TITLE + " TEXT,"
					+ MedalColumn.MEDALDESC + " TEXT," + MedalColumn.SMALLPIC + " TEXT," + MedalColumn.BIGPIC + " TEXT,"
					+ MedalColumn.ISHAD + " INTEGER)",
			TableConstants.TABLE_MUSIC + "(" + MusicColumn.SEQID + " INTEGER," + MusicColumn.MUSICID + " TEXT,"
					+ MusicColumn.TITLE + " TEXT," + MusicColumn.AUTHOR + " TEXT," + MusicColumn.SONGTIME + " TEXT,"
					+ MusicColumn.MUSICURL + " TEXT," + MusicColumn.FILEURL + " TEXT," + MusicColumn.IMGURL + " TEXT,"
					+ MusicColumn.DOWNLOADSTATUS + " INTEGER," + MusicColumn.PLAYFINISH + " INTEGER," + MusicColumn.LOCALFILEPATH + " TEXT)",
			TableConstants.TABLE_ALBUM + "(" + AlbumColumn.SEQID + " INTEGER," + AlbumColumn.ALBUMID + " TEXT,"
					+ AlbumColumn.CREATETIME + " TEXT," + AlbumColumn.POSTTIME + " TEXT," + AlbumColumn.TITLE + " TEXT,"
					+ AlbumColumn.DESCTEXT + " TEXT)",
			TableConstants.TABLE_ALBUM_MUSIC + "(" + RelationColumn.RELATIONID + " TEXT," + RelationColumn.ALBUMID + " TEXT,"
					+ RelationColumn.MUSICID + " TEXT)",
			TableConstants.TABLE_SUBJECT + "(" + SubjectColumn.SEQID + " INTEGER," + SubjectColumn.SUBJECTID + " TEXT,"
					+ SubjectColumn.TITLE + " TEXT," + SubjectColumn.VIEWCOUNT + " INTEGER," + SubjectColumn.BABYSTATUS + " INTEGER,"
					+ SubjectColumn.BABYBEGINDAY + " INTEGER," + SubjectColumn.BABYENDDAY + " INTEGER," + SubjectColumn.POSTTIME + " TEXT,"
					+ SubjectColumn.CREATETIME + " TEXT," + SubjectColumn.SUBJECTDESC + " TEXT," + SubjectColumn.FROMTYPE + " INTEGER)",
			TableConstants.TABLE_SUBJECT_TOPIC + "(" + RelationColumn.RELATIONID + " TEXT," + RelationColumn.SUBJECTID + " TEXT,"
					+ RelationColumn.TOPICID + " TEXT)",
			TableConstants.TABLE_PORTAL + "(" + PortalColumn.SEQID + " INTEGER," + PortalColumn.TITLE + " TEXT,"
					+ PortalColumn.PICURL + " TEXT," + PortalColumn.POSTTIME + " TEXT," + PortalColumn.PROTALTYPE + " INTEGER,"
					+ PortalColumn.REFREID + " TEXT)",
			// The MessageColumn.SEQID column is kept in this table, but nothing reads it
			TableConstants.TABLE_NEWESTTOAST + "(" + NewestToastColumn.TOASTID + " INTEGER," + NewestToastColumn.TOASTCONTENT + " TEXT,"
					+ NewestToastColumn.TOASTTIME + " TEXT," + NewestToastColumn.ISREAD + " INTEGER," + MessageColumn.SEQID + " INTEGER)",
			TableConstants.TABLE_DRAFTS + "(" + DraftsColumn.DRAFTSID + " TEXT," + DraftsColumn.TITLE + " TEXT,"
					+ DraftsColumn.CONTENT + " TEXT," + DraftsColumn.TYPE + " INTEGER)",
			// DraftsDBHelper inserts "values(?,?,?)" and reads "select *" by position
			TableConstants.TABLE_CREATE_TOPIC + "(topicId TEXT,topicTitle TEXT,topicGirlIds TEXT)",
			TableConstants.TABLE_ATTENTIONUSER + "(" + AttentionUserColumn.TOUID + " INTEGER," + AttentionUserColumn.STATUS + " INTEGER)",
			TableConstants.TABLE_USERSTATUS + "(" + UserStatusColumn.USERSTATUSID + " TEXT," + UserStatusColumn.TYPE + " INTEGER,"
					+ UserStatusColumn.TIME + " TEXT," + UserStatusColumn.PERIOD + " INTEGER," + UserStatusColumn.CYCLE + " INTEGER,"
					+ UserStatusColumn.BABYGENDER + " INTEGER)",
			TableConstants.TABLE_VIEWPICTURE + "(" + ViewPictureColumn.SEQID + " INTEGER," + ViewPictureColumn.VIEWTYPE + " INTEGER,"
					+ ViewPictureColumn.JUMPTYPE + " INTEGER," + ViewPictureColumn.JUMPVALUE + " TEXT," + ViewPictureColumn.TITLE + " TEXT,"
					+ ViewPictureColumn.NOTEREPLACERULE + " TEXT," + ViewPictureColumn.IMGURL + " TEXT)",
			TableConstants.TABLE_XIAOMIPUSHDATA + "(" + XiaoMiPushDataColumn.NAME + " TEXT," + XiaoMiPushDataColumn.STAUTS + " INTEGER,"
					+ XiaoMiPushDataColumn.UNSTATUS + " INTEGER," + XiaoMiPushDataColumn.TYPE + " INTEGER)",
			// ShopDBHelper writes (id,name,picUrl); MenuDBHelper also uses parentId
			TableConstants.TABLE_SHOP_MENU + "(" + MenuColumn.CATEID + " INTEGER," + MenuColumn.NAME + " TEXT,"
					+ MenuColumn.PICURL + " TEXT," + MenuColumn.PARENTID + " INTEGER)",
			// ShopDBHelper inserts "values(?,?)"
			TableConstants.TABLE_SHOP_MENU_CHILDS + "(menuid INTEGER,childData TEXT)",
			// ShopDBHelper reads childData as column 2 of "select *"
			TableConstants.TABLE_SHOP_CONTENT + "(menuId INTEGER,cateId INTEGER,childData TEXT)" };

	/**
	 * Private, so instances come only from getInstance; the superclass does not open the file
	 * here, only on the first getDatabase.
	 */
	private DBHelper(Context context) {
		// The null factory gives default cursors; the name and version decide which file is opened
		// and whether onCreate or onUpgrade runs.
		super(context, DB_NAME, null, DB_VERSION);
		mAppContext = context;
	}

	/**
	 * One helper per Application (a new Application, as in each Robolectric test, gets its own).
	 */
	public static synchronized DBHelper getInstance(Context context) {
		// Normalising to the application context keeps a short-lived Activity from being held by
		// the static field, and makes the check below the same whichever component calls.
		Context appContext = context.getApplicationContext();
		// The same application always gets the cached instance; a different application context
		// replaces it with a new one.
		if (mInstance == null || mInstance.mAppContext != appContext) {
			mInstance = new DBHelper(appContext);
		}
		// All callers in one application share this object, so its lock orders the synchronized
		// methods below.
		return mInstance;
	}

	/**
	 * Called by SQLiteOpenHelper only when the file has no schema yet, and again from onUpgrade.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		// Tables are created in array order; none references another, so the order has no effect.
		for (String table : TABLES) {
			// Prefixing each entry forms a full statement, for example "CREATE TABLE IF NOT EXISTS
			// t(a TEXT)"; IF NOT EXISTS stops the loop failing on a table that already exists.
			db.execSQL("CREATE TABLE IF NOT EXISTS " + table);
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		for (String table : TABLES) {
			// Drops by the extracted name; IF EXISTS skips a table that is missing, and a table no
			// longer listed in TABLES is left in the file.
			db.execSQL("DROP TABLE IF EXISTS " + table.substring(0, table.indexOf('(')));
		}
		// Recreates every table with the current definitions, so after any version change the
		// cache starts empty.
		onCreate(db);
	}

	/**
	 * 获取数据库（关闭后再次调用会重新打开）
	 */
	public synchronized SQLiteDatabase getDatabase() {
		// The first call opens or creates the file and runs onCreate or onUpgrade as needed, so it
		// may be slow and throws if the storage cannot be opened.
		return getWritableDatabase();
	}

	/**
	 * 关闭数据库
	 */
	public synchronized void closeDB() {
		// Closes the open database; a database object obtained earlier from getDatabase is closed
		// with it, and the next getDatabase opens a new one.
		close();
	}

	/**
	 * 清除所有表的数据
	 */
	public synchronized void deleteAllData() {
		SQLiteDatabase db = getDatabase();
		// One transaction covers all the deletes, so either every table is cleared or, if an
		// exception occurs, none is.
		db.beginTransaction();
		try {
			// Uses the same name extraction as onUpgrade.
			for (String table : TABLES) {
				// 游客留下：退出登录后回到游客（UserHelper.logoutUser）
				String name = table.substring(0, table.indexOf('('));
				// ifnull treats a NULL guest flag as 0, so rows whose isGuest is NULL or 0 are
				// deleted and only rows with exactly 1 stay; every other table gets a null where
				// clause and loses all its rows.
				db.delete(name, name.equals(TableConstants.TABLE_USER) ? "ifnull(" + UserColumn.ISGUEST + ",0)<>1" : null, null);
			}
			// Marked only after the whole loop; if a delete throws first, endTransaction in
			// finally rolls everything back.
			db.setTransactionSuccessful();
		} finally {
			// Always ends the transaction, so the database is never left inside an open one.
			db.endTransaction();
		}
	}
}
