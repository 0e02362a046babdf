/*
 * Holds the table and column name strings that the db helpers pass to SQLite. The TABLE_ constants
 * name the tables, and each nested class lists one table's columns. The helpers build selections
 * by joining a column value with "=?" or " = ?", and UserStatusDBHelper, ViewPictureDBHelper and
 * XiaoMiPushDataDBHelper build their projection arrays from these values, so each string must
 * match the schema's column name exactly. Every field is a compile-time constant, so Java copies
 * its value into each class that uses it, and a changed value reaches that class only when it is
 * rebuilt as well.
 */
package talmero.baobaowd.db;

/**
 * 数据库表名与字段名。
 * Column values are the names the SQL in the helpers writes out (e.g. "seqId", "isFav"); DBHelper
 * creates every table with its columns in the order the helpers read them by index.
 */
public class TableConstants {

	/**
	 * A table value must equal the name the table was created under. A query built from a renamed
	 * value looks for a table of the new name, and a database already on the device does not
	 * change along with it.
	 */
	public static final String TABLE_USER = "user";
	public static final String TABLE_QUESTION = "question";
	public static final String TABLE_ANSWER = "answer";
	public static final String TABLE_ATTACHMENT = "attachment";
	public static final String TABLE_TOPIC = "topic";
	public static final String TABLE_POST = "post";
	public static final String TABLE_BOARD = "board";
	public static final String TABLE_BOARDMAXSEQID = "boardmaxseqid";
	public static final String TABLE_FOLLOWER = "follower";
	public static final String TABLE_MAIL = "mail";
	public static final String TABLE_FEED = "feed";
	public static final String TABLE_MEDAL = "medal";
	public static final String TABLE_MUSIC = "music";
	public static final String TABLE_ALBUM = "album";
	public static final String TABLE_ALBUM_MUSIC = "album_music";
	public static final String TABLE_SUBJECT = "subject";
	public static final String TABLE_SUBJECT_TOPIC = "subject_topic";
	public static final String TABLE_PORTAL = "portal";
	public static final String TABLE_NEWESTTOAST = "newesttoast";
	public static final String TABLE_DRAFTS = "drafts";
	public static final String TABLE_CREATE_TOPIC = "create_topic";
	public static final String TABLE_ATTENTIONUSER = "attentionuser";
	public static final String TABLE_USERSTATUS = "userstatus";
	public static final String TABLE_VIEWPICTURE = "viewpicture";
	public static final String TABLE_XIAOMIPUSHDATA = "xiaomipushdata";
	public static final String TABLE_SHOP_MENU = "shop_menu";
	public static final String TABLE_SHOP_MENU_CHILDS = "shop_menu_childs";
	public static final String TABLE_SHOP_CONTENT = "shop_content";

	/**
	 * Declared in the same order as the offsets UserDBHelper.newUser reads: UID at 0, NICKNAME at
	 * 1 and so on to YCOINS at 32. A column added to or moved in the user table has to be added or
	 * moved in newUser too, or every later value lands on the wrong setter.
	 */
	public static class UserColumn {
		/**
		 * UID is the key that UserDBHelper matches for update, isExist and both lookups. The long
		 * uid is passed as its decimal string, so 1024 becomes "1024".
		 */
		public static final String UID = "uid";
		public static final String NICKNAME = "nickname";
		/**
		 * GENDER, BABYGENDER, ISSHARED, ISSELF, STATUS, ISCOUNSELLOR, FOLLOWSTATUS and ISGUEST are
		 * read back through getByte, so a NULL in any of them stays null on the User instead of
		 * becoming 0.
		 */
		public static final String GENDER = "gender";
		public static final String PERINATAL = "perinatal";
		public static final String BABYBIRTHDAY = "babyBirthday";
		public static final String BABYGENDER = "babyGender";
		public static final String PROFILEIMAGE = "profileImage";
		public static final String EMAIL = "email";
		public static final String PASSWORD = "password";
		public static final String REGTIME = "regTime";
		public static final String TOKEN = "token";
		public static final String DEVICETOKEN = "deviceToken";
		public static final String COINS = "coins";
		public static final String CREDITS = "credits";
		public static final String ISSHARED = "isShared";
		public static final String ISSELF = "isSelf";
		public static final String QUESTIONCOUNT = "questionCount";
		public static final String ANSWERCOUNT = "answerCount";
		public static final String APPRECIATIONCOUNT = "appreciationCount";
		public static final String STATUS = "status";
		public static final String BGIMAGEURL = "bgImageUrl";
		public static final String ISCOUNSELLOR = "isCounsellor";
		public static final String LEVEL = "level";
		public static final String DEVICEID = "deviceId";
		public static final String ACCINLASTWEEK = "accInLastWeek";
		public static final String COINSYESTERDAY = "coinsYesterday";
		public static final String FOLLOWSTATUS = "followStatus";
		public static final String FANSCOUNT = "fansCount";
		public static final String ATTENTIONCOUNT = "attentionCount";
		public static final String ISGUEST = "isGuest";
		public static final String CITY = "city";
		/**
		 * newUser reads this column at offset 31 as one plain string and does not split it.
		 */
		public static final String MEDALIDLISTSTR = "medalIdListStr";
		public static final String YCOINS = "ycoins";
	}

	/**
	 * A question row keeps its own fields and its list flags (isNewest, isRecommend, isRace,
	 * isMyQuestion, isMyFav, isHot) in the same table, next to seqId and maxSeqId.
	 */
	public static class QuestionColumn {
		public static final String QUESTIONID = "questionId";
		/**
		 * The value "seqId" recurs in many of these classes, and each one names its own table's
		 * column. SQLite compares identifiers without regard to case, so one table cannot also
		 * hold a column named, for example, "seqid".
		 */
		public static final String SEQID = "seqId";
		public static final String CONTENT = "content";
		public static final String UID = "uid";
		public static final String POSTTIME = "postTime";
		public static final String VIEWCOUNT = "viewCount";
		public static final String COMMENTCOUNT = "commentCount";
		public static final String ISTOP = "isTop";
		public static final String BESTANSWERSTATUS = "bestAnswerStatus";
		public static final String ISFAV = "isFav";
		public static final String ISNEWEST = "isNewest";
		public static final String ISRECOMMEND = "isRecommend";
		public static final String ISRACE = "isRace";
		public static final String ISMYQUESTION = "isMyQuestion";
		public static final String MAXSEQID = "maxSeqId";
		public static final String ISMYFAV = "isMyFav";
		public static final String ISHOT = "isHot";
		public static final String HOTTIME = "hotTime";
		public static final String REWARD = "reward";
		public static final String BOARDID = "boardId";
		public static final String CITY = "city";
		public static final String BBSTATUS = "bbStatus";
		public static final String BABYBIRTHDAY = "babyBirthday";
		public static final String ISDOCTORANSWER = "isDoctorAnswer";
	}

	/**
	 * The answer columns carry the referred answer's id and content and the question's content and
	 * nickname alongside the answer's own fields.
	 */
	public static class AnswerColumn {
		public static final String ANSWERID = "answerId";
		public static final String SEQID = "seqId";
		public static final String QUESTIONID = "questionId";
		public static final String POSTTIME = "postTime";
		public static final String REFERANSWERID = "referAnswerId";
		public static final String REFERANSWERCONTENT = "referAnswerContent";
		public static final String APPRECIATIONCOUNT = "appreciationCount";
		public static final String CONTENT = "content";
		public static final String UID = "uid";
		public static final String QUESTIONCONTENT = "questionContent";
		public static final String QUESTIONNICKNAME = "questionNickname";
		/**
		 * The constant names OTHERREPLYME and MEREPLYOTHER differ from their values
		 * "isOtherReplyMe" and "isMeReplyOther". Only the value reaches the SQL, so only the value
		 * has to match the schema.
		 */
		public static final String OTHERREPLYME = "isOtherReplyMe";
		public static final String MEREPLYOTHER = "isMeReplyOther";
		public static final String ISBEST = "isBest";
		public static final String ISQUESTIONANSWER = "isQuestionAnswer";
	}

	public static class AcceptedAnswerColumn {
		public static final String SEQID = "seqId";
		public static final String UID = "uid";
		public static final String ANSWERID = "answerId";
		public static final String ANSWERCONTENT = "answerContent";
		public static final String POSTTIME = "postTime";
		public static final String QUESTIONID = "questionId";
	}

	public static class AppreciationColumn {
		public static final String SEQID = "seqId";
		public static final String UID = "uid";
		public static final String ANSWERCONTENT = "answerContent";
		public static final String POSTTIME = "postTime";
		public static final String QUESTIONID = "questionId";
	}

	public static class MessageColumn {
		public static final String SEQID = "seqId";
		public static final String MESSAGEID = "messageId";
		public static final String MESSAGETYPE = "messageType";
		public static final String TIMESTAMP = "timestamp";
		public static final String UID = "uid";
		public static final String CONTENTOBJECT = "contentObject";
	}

	/**
	 * One attachment table has a reference column for each kind of owner (question, answer, topic,
	 * post, board, subject), next to the remote fileUrl and the fileLocalPath.
	 */
	public static class AttachmentColumn {
		public static final String ATTID = "attId";
		public static final String FILEURL = "fileUrl";
		public static final String ATTSIZE = "attSize";
		public static final String FILENAME = "fileName";
		public static final String QUESTIONID = "questionId";
		public static final String ANSWERID = "answerId";
		public static final String FILELOCALPATH = "fileLocalPath";
		public static final String TOPICID = "topicId";
		public static final String POSTID = "postId";
		public static final String BOARDID = "boardId";
		public static final String SUBJECTID = "subjectId";
	}

	/**
	 * Like the question table, a topic row holds its list flags and their times (isRecommended
	 * with recommendedTime, isMainPageShow with mainPageShowTime, isHot with hotTime) in the same
	 * row.
	 */
	public static class TopicColumn {
		public static final String TOPICID = "topicId";
		public static final String SEQID = "seqId";
		public static final String TITLE = "title";
		public static final String CONTENT = "content";
		public static final String BOARDID = "boardId";
		public static final String UID = "uid";
		public static final String POSTTIME = "postTime";
		public static final String VIEWCOUNT = "viewCount";
		public static final String COMMENTCOUNT = "commentCount";
		public static final String USERNAME = "username";
		public static final String BABYBIRTHDAY = "babyBirthday";
		public static final String POSTFROM = "postFrom";
		public static final String ISTOP = "isTop";
		public static final String ISRECOMMENDED = "isRecommended";
		public static final String ISMAINPAGESHOW = "isMainPageShow";
		public static final String LASTREPLYTIME = "lastReplyTime";
		public static final String ISFAV = "isFav";
		public static final String RECOMMENDEDTIME = "recommendedTime";
		public static final String MAINPAGESHOWTIME = "mainPageShowTime";
		public static final String ISNEWESTREPLY = "isNewestReply";
		public static final String ISNEWESTTOPIC = "isNewestTopic";
		public static final String ISMARROWTOPIC = "isMarrowTopic";
		public static final String MAXPOSTSEQID = "maxPostSeqId";
		public static final String TOPICTYPE = "topicType";
		/**
		 * REFREID holds "referId", the same string as FeedColumn.REFERID and PortalColumn.REFREID.
		 * Each of these names a column in its own table.
		 */
		public static final String REFREID = "referId";
		public static final String CITY = "city";
		public static final String BBSTATUS = "bbStatus";
		public static final String ISHOT = "isHot";
		public static final String HOTTIME = "hotTime";
	}

	/**
	 * Post columns follow the answer columns: referPostId and referPostContent correspond to
	 * referAnswerId and referAnswerContent.
	 */
	public static class PostColumn {
		public static final String POSTID = "postId";
		public static final String SEQID = "seqId";
		public static final String TOPICID = "topicId";
		public static final String POSTTIME = "postTime";
		public static final String REFERPOSTID = "referPostId";
		public static final String CONTENT = "content";
		public static final String UID = "uid";
		public static final String TOPICCONTENT = "topicContent";
		public static final String TOPICNICKNAME = "topicNickname";
		public static final String REFERPOSTCONTENT = "referPostContent";
		public static final String ISMYRECEIVEPOST = "isMyReceivePost";
		public static final String ISTOPICREPLY = "isTopicReply";
	}

	/**
	 * Board rows keep display data (name, desc, iconUrl, boardOrder) together with activity times
	 * and counts.
	 */
	public static class BoardColumn {
		public static final String BOARDID = "boardId";
		public static final String BOARDNAME = "boardName";
		public static final String BOARDDESC = "boardDesc";
		public static final String LASTTOPICTIME = "lastTopicTime";
		public static final String LASTREPLYTIME = "lastReplyTime";
		public static final String ICONURL = "iconUrl";
		public static final String BOARDORDER = "boardOrder";
		public static final String ATTENTION = "attention";
		/**
		 * moderatorIds is the kind of comma-separated uid string that
		 * UserDBHelper.getUserListByUid takes. That method trims each id, so spaces around the
		 * commas do no harm.
		 */
		public static final String MODERATORIDS = "moderatorIds";
		public static final String FEEDCOUNT = "feedCount";
	}

	/**
	 * Columns of TABLE_BOARDMAXSEQID.
	 */
	public static class BoardMaxSeqIdColumn {
		public static final String DESC = "desc";
		public static final String MAXQUESTIONSEQID = "maxQuestionSeqId";
	}

	/**
	 * A follower row records a pair of users (uid, toUid) along with the last message's time and
	 * content.
	 */
	public static class FollowerColumn {
		public static final String SEQID = "seqId";
		public static final String UID = "uid";
		public static final String TOUID = "toUid";
		public static final String FOLLOWTIME = "followTime";
		public static final String STATUS = "status";
		public static final String LASTMESSAGETIME = "lastMessageTime";
		public static final String LASTMESSAGECONTENT = "lastMessageContent";
	}

	/**
	 * Besides its sender and receiver, a mail row keeps a followerId.
	 */
	public static class MailColumn {
		public static final String MAILID = "mailId";
		public static final String FROMUID = "fromUid";
		public static final String TOUID = "toUid";
		public static final String POSTTIME = "postTime";
		public static final String CONTENT = "content";
		public static final String FOLLOWERID = "followerId";
	}

	public static class FeedColumn {
		public static final String FEEDID = "feedId";
		public static final String UID = "uid";
		public static final String FEEDTYPE = "feedType";
		public static final String REFERID = "referId";
		public static final String POSTTIME = "postTime";
		public static final String CONTENT = "content";
		public static final String TITLE = "title";
		public static final String VIEWCOUNT = "viewCount";
		public static final String COMMENTCOUNT = "commentCount";
		public static final String CITY = "city";
		public static final String BABYBIRTHDAY = "babyBirthday";
	}

	/**
	 * isHad sits in the medal row itself, next to the medal's pictures and text.
	 */
	public static class MedalColumn {
		public static final String MEDALID = "medalId";
		public static final String TITLE = "title";
		public static final String MEDALDESC = "medalDesc";
		public static final String SMALLPIC = "smallPic";
		public static final String BIGPIC = "bigPic";
		public static final String ISHAD = "isHad";
	}

	/** 商城菜单 (TABLE_SHOP_MENU)：ShopDBHelper 以 id 读写同一列 */
	public static class MenuColumn {
		/**
		 * CATEID's value is "id", not a name built from "cate", so a selection that uses it looks
		 * for a column called id.
		 */
		public static final String CATEID = "id";
		public static final String NAME = "name";
		public static final String PICURL = "picUrl";
		public static final String PARENTID = "parentId";
	}

	/**
	 * A music row holds the remote musicUrl and fileUrl together with downloadStatus, playFinish
	 * and localFilePath.
	 */
	public static class MusicColumn {
		public static final String SEQID = "seqId";
		public static final String MUSICID = "musicId";
		public static final String TITLE = "title";
		public static final String AUTHOR = "author";
		public static final String SONGTIME = "songTime";
		public static final String MUSICURL = "musicUrl";
		public static final String FILEURL = "fileUrl";
		public static final String IMGURL = "imgUrl";
		public static final String DOWNLOADSTATUS = "downloadStatus";
		public static final String PLAYFINISH = "playFinish";
		public static final String LOCALFILEPATH = "localFilePath";
	}

	public static class AlbumColumn {
		public static final String SEQID = "seqId";
		public static final String ALBUMID = "albumId";
		public static final String CREATETIME = "createTime";
		public static final String POSTTIME = "postTime";
		public static final String TITLE = "title";
		public static final String DESCTEXT = "descText";
	}

	/** 专题-话题 与 专辑-音乐 关系 */
	public static class RelationColumn {
		/**
		 * The subject-topic rows use SUBJECTID and TOPICID, the album-music rows use ALBUMID and
		 * MUSICID, and RELATIONID is common to both.
		 */
		public static final String RELATIONID = "relationId";
		public static final String SUBJECTID = "subjectId";
		public static final String TOPICID = "topicId";
		public static final String ALBUMID = "albumId";
		public static final String MUSICID = "musicId";
	}

	/**
	 * babyBeginDay and babyEndDay bound a range, alongside babyStatus and fromType.
	 */
	public static class SubjectColumn {
		public static final String SEQID = "seqId";
		public static final String SUBJECTID = "subjectId";
		public static final String TITLE = "title";
		public static final String VIEWCOUNT = "viewCount";
		public static final String BABYSTATUS = "babyStatus";
		public static final String BABYBEGINDAY = "babyBeginDay";
		public static final String BABYENDDAY = "babyEndDay";
		public static final String POSTTIME = "postTime";
		public static final String CREATETIME = "createTime";
		public static final String SUBJECTDESC = "subjectDesc";
		public static final String FROMTYPE = "fromType";
	}

	public static class PortalColumn {
		public static final String SEQID = "seqId";
		public static final String TITLE = "title";
		public static final String PICURL = "picUrl";
		public static final String POSTTIME = "postTime";
		/**
		 * PROTALTYPE holds "portalType". Code must use the constant name as it is spelled here.
		 */
		public static final String PROTALTYPE = "portalType";
		public static final String REFREID = "referId";
	}

	/**
	 * The isRead flag is kept in the toast row itself.
	 */
	public static class NewestToastColumn {
		public static final String TOASTID = "toastId";
		public static final String TOASTCONTENT = "toastContent";
		public static final String TOASTTIME = "toastTime";
		public static final String ISREAD = "isRead";
	}

	public static class DraftsColumn {
		public static final String DRAFTSID = "draftsId";
		public static final String TITLE = "title";
		public static final String CONTENT = "content";
		public static final String TYPE = "type";
	}

	public static class AttentionUserColumn {
		public static final String TOUID = "toUid";
		public static final String STATUS = "status";
	}

	/**
	 * Same order as UserStatusDBHelper.allColumn, whose positions 0 to 5 getUserStatus reads.
	 * USERSTATUSID is read as a string and is the key for update and delete.
	 */
	public static class UserStatusColumn {
		public static final String USERSTATUSID = "userStatusId";
		public static final String TYPE = "type";
		public static final String TIME = "time";
		public static final String PERIOD = "period";
		public static final String CYCLE = "cycle";
		public static final String BABYGENDER = "babyGender";
	}

	/**
	 * Same order as ViewPictureDBHelper.allColumn. SEQID (0) is read as a long and is the key for
	 * update and isExist, VIEWTYPE (1) and JUMPTYPE (2) are read as ints, and the last four are
	 * read as strings.
	 */
	public static class ViewPictureColumn {
		public static final String SEQID = "seqId";
		public static final String VIEWTYPE = "viewType";
		public static final String JUMPTYPE = "jumpType";
		public static final String JUMPVALUE = "jumpValue";
		public static final String TITLE = "title";
		public static final String NOTEREPLACERULE = "noteReplaceRule";
		public static final String IMGURL = "imgUrl";
	}

	/**
	 * NAME is the row key for update, deleteByName and getPushDataByName.
	 */
	public static class XiaoMiPushDataColumn {
		public static final String NAME = "name";
		/**
		 * STAUTS holds "status" and is read at position 1. An UNSTATUS of 1 marks the rows that
		 * getUnRegisterFailedPushDataList returns.
		 */
		public static final String STAUTS = "status";
		public static final String UNSTATUS = "unStatus";
		public static final String TYPE = "type";
	}
}
