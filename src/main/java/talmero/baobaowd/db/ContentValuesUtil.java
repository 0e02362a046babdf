/*
 * Turns the app's data objects into Android ContentValues maps, with one static method per object
 * type. Each map is keyed by the column constants nested in TableConstants. Every method has the
 * same shape. A null argument returns null. Otherwise a fresh map is filled field by field: values
 * read through a null-checked getter are added only when set, and the rest are put on every call.
 * The class keeps no state between calls, so the methods can be used in any order and each result
 * belongs to its caller.
 */
package talmero.baobaowd.db;

import android.content.ContentValues;

import talmero.baobaowd.data.AcceptedAnswer;
import talmero.baobaowd.data.Album;
import talmero.baobaowd.data.Answer;
import talmero.baobaowd.data.Appreciation;
import talmero.baobaowd.data.Attachment;
import talmero.baobaowd.data.AttentionUser;
import talmero.baobaowd.data.Board;
import talmero.baobaowd.data.BoardMaxSeqId;
import talmero.baobaowd.data.Drafts;
import talmero.baobaowd.data.Feed;
import talmero.baobaowd.data.Follower;
import talmero.baobaowd.data.Mail;
import talmero.baobaowd.data.Medal;
import talmero.baobaowd.data.Message;
import talmero.baobaowd.data.Music;
import talmero.baobaowd.data.NewestToast;
import talmero.baobaowd.data.Portal;
import talmero.baobaowd.data.Post;
import talmero.baobaowd.data.Question;
import talmero.baobaowd.data.Relation;
import talmero.baobaowd.data.Subject;
import talmero.baobaowd.data.Topic;
import talmero.baobaowd.data.User;
import talmero.baobaowd.data.UserStatus;
import talmero.baobaowd.data.ViewPicture;
import talmero.baobaowd.data.XiaoMiPushData;
import talmero.baobaowd.db.TableConstants.AcceptedAnswerColumn;
import talmero.baobaowd.db.TableConstants.AlbumColumn;
import talmero.baobaowd.db.TableConstants.AnswerColumn;
import talmero.baobaowd.db.TableConstants.AppreciationColumn;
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
import talmero.baobaowd.entity.Menu;

/**
 * Holds only static converters and no fields. Each call builds and returns its own ContentValues,
 * so a caller may add or remove keys in the result without affecting any later call.
 */
public class ContentValuesUtil {
	
	/**
	 * AcceptedAnswer 转 ContentValues
	 * @param answer
	 * @return
	 */
	public static ContentValues convertAcceptedAnswer(AcceptedAnswer answer){
	   // Stays null when the argument is null, so callers get null rather than an empty map and
	   // must check before passing the result to a database call. Every converter below follows
	   // the same null-in, null-out rule.
	   ContentValues cv = null;
	   if(answer != null){
		   cv = new ContentValues();
		   // Each field is copied only when its getter returns non-null, and an unset field leaves
		   // no key at all. For an SQLite update, the matching column then keeps its stored value
		   // instead of being cleared. With only seqId and answerId set, the map holds exactly
		   // those two keys.
		   if(answer.getSeqId() != null)
		 	     cv.put(AcceptedAnswerColumn.SEQID, answer.getSeqId());
			    if(answer.getUid() != null)
			        	cv.put(AcceptedAnswerColumn.UID, answer.getUid());
			    	if(answer.getAnswerId() != null)
			    		cv.put(AcceptedAnswerColumn.ANSWERID, answer.getAnswerId());
			    	if(answer.getAnswerContent() != null)
			    		cv.put(AcceptedAnswerColumn.ANSWERCONTENT, answer.getAnswerContent());
			    	if(answer.getPostTime() != null)
			    		cv.put(AcceptedAnswerColumn.POSTTIME, answer.getPostTime());
			    	if(answer.getQuestionId() != null)
			    		cv.put(AcceptedAnswerColumn.QUESTIONID, answer.getQuestionId());
	   }
	   return cv;
	}
	
	/**
	 * Album 转 ContentValues
	 * @param album
	 * @return
	 */
	public static ContentValues convertAlbum(Album album) {
		ContentValues cv = null;
		if(album != null) {
			cv = new ContentValues();
		    // All six fields are guarded. An Album whose getters all return null yields an empty
		    // but non-null ContentValues, which differs from the null returned for a null Album.
		    if(album.getSeqId() != null)
		    	cv.put(AlbumColumn.SEQID, album.getSeqId());
		    if(album.getAlbumId() != null)
		    	cv.put(AlbumColumn.ALBUMID, album.getAlbumId());
		    if(album.getCreateTime() != null)
		    	cv.put(AlbumColumn.CREATETIME, album.getCreateTime());
		    if(album.getPostTime() != null)
		    	cv.put(AlbumColumn.POSTTIME, album.getPostTime());
		    if(album.getTitle() != null)
		    	cv.put(AlbumColumn.TITLE, album.getTitle());
		    if(album.getDescText() != null)
		    	cv.put(AlbumColumn.DESCTEXT, album.getDescText());
		}
		return cv;
	}
	
	/**
	 * Answer 转 ContentValues
	 * @param answer
	 * @return
	 */
	public static ContentValues convertAnswer(Answer answer) {
		ContentValues cv = null;
		if(answer != null) {
			cv = new ContentValues();
		   // The ids that tie an answer to its question and to a referenced answer are copied only
		   // when present. A partially filled Answer therefore adds no key for the links it lacks.
		   if(answer.getAnswerId() != null)
		    	cv.put(AnswerColumn.ANSWERID, answer.getAnswerId());
		    if(answer.getSeqId() != null)
		    	cv.put(AnswerColumn.SEQID, answer.getSeqId());
		    if(answer.getQuestionId() != null)
		    	cv.put(AnswerColumn.QUESTIONID, answer.getQuestionId());
		    if(answer.getPostTime() != null)
		    	cv.put(AnswerColumn.POSTTIME, answer.getPostTime());
		    if(answer.getReferAnswerId() != null)
		    	cv.put(AnswerColumn.REFERANSWERID, answer.getReferAnswerId());
		    if(answer.getReferAnswerContent() != null)
		    	cv.put(AnswerColumn.REFERANSWERCONTENT, answer.getReferAnswerContent());
		    if(answer.getAppreciationCount() != null)
		        cv.put(AnswerColumn.APPRECIATIONCOUNT, answer.getAppreciationCount());
		    if(answer.getContent() != null)
		    	cv.put(AnswerColumn.CONTENT, answer.getContent());
		    if(answer.getUid() != null)
		    	cv.put(AnswerColumn.UID, answer.getUid());
		    if(answer.getQuestionContent() != null)
		    	cv.put(AnswerColumn.QUESTIONCONTENT, answer.getQuestionContent());
		    if(answer.getQuestionNickname() != null) 
		    	cv.put(AnswerColumn.QUESTIONNICKNAME, answer.getQuestionNickname());
		    // These two reply-direction flags, and the question-answer flag at the end, are put
		    // without a null check, so they are written on every call. An Answer whose checked
		    // getters all return null still yields these three keys.
		    cv.put(AnswerColumn.OTHERREPLYME,answer.getIsOtherReplyMe());
		    cv.put(AnswerColumn.MEREPLYOTHER, answer.getIsMeReplyOther());
		    // isBest is guarded, unlike the flags around it. Leaving it unset means an update
		    // built from this map does not touch the stored value.
		    if(answer.getIsBest() != null)
		    	cv.put(AnswerColumn.ISBEST, answer.getIsBest());
		    cv.put(AnswerColumn.ISQUESTIONANSWER, answer.getIsQuestionAnswer());
		}
		return cv;
	}
	
	/**
	 * Appreciation 转 ContentValues
	 * @param appreciation
	 * @return
	 */
	public static ContentValues convertAppreciation(Appreciation appreciation) {
		ContentValues cv = null;
		if(appreciation != null) {
			cv = new ContentValues();
		     // Copies five fields, each only when set. The keys match those of
		     // convertAcceptedAnswer except that no answer id is written.
		     if(appreciation.getSeqId() != null)
		    	cv.put(AppreciationColumn.SEQID, appreciation.getSeqId());
		    if(appreciation.getUid() != null)
		    	cv.put(AppreciationColumn.UID, appreciation.getUid());
		    if(appreciation.getAnswerContent() != null)
		    	cv.put(AppreciationColumn.ANSWERCONTENT, appreciation.getAnswerContent());
		    if(appreciation.getPostTime() != null)
		    	cv.put(AppreciationColumn.POSTTIME, appreciation.getPostTime());
		    if(appreciation.getQuestionId() != null)
		    	cv.put(AppreciationColumn.QUESTIONID, appreciation.getQuestionId());
		}
		return cv;
	}
	
	/**
	 * Attachment 转 ContentValues
	 * @param attachment
	 * @return
	 */
	public static ContentValues convertAttachment(Attachment attachment) {
		ContentValues cv = null;
		if(attachment != null) {
			cv = new ContentValues();
		    // An attachment can carry a question, answer, topic, post, subject or board id, and
		    // each is copied only when set. The map names just the ids the object holds; for
		    // example, an attachment with only a questionId and a fileUrl gives two keys.
		    if(attachment.getAttId() != null)
		    	cv.put(AttachmentColumn.ATTID, attachment.getAttId());
		    if(attachment.getFileUrl() != null)
		    	cv.put(AttachmentColumn.FILEURL, attachment.getFileUrl());
		    if(attachment.getAttSize() != null)
		    	cv.put(AttachmentColumn.ATTSIZE, attachment.getAttSize());
		    if(attachment.getFileName() != null)
		    	cv.put(AttachmentColumn.FILENAME, attachment.getFileName());
		    if(attachment.getQuestionId() != null)
		    	cv.put(AttachmentColumn.QUESTIONID, attachment.getQuestionId());
		    if(attachment.getAnswerId() != null)
		    	cv.put(AttachmentColumn.ANSWERID, attachment.getAnswerId());
		    if(attachment.getFileLocalPath() != null)
		    	cv.put(AttachmentColumn.FILELOCALPATH, attachment.getFileLocalPath());
		    if(attachment.getTopicId() != null)
		    	cv.put(AttachmentColumn.TOPICID, attachment.getTopicId());
		    if(attachment.getPostId() != null)
		    	cv.put(AttachmentColumn.POSTID, attachment.getPostId());
		    if(attachment.getSubjectId() != null)
		    	cv.put(AttachmentColumn.SUBJECTID, attachment.getSubjectId());
		    if(attachment.getBoardId() != null)
		    	cv.put(AttachmentColumn.BOARDID, attachment.getBoardId());
		}
		return cv;
	}
	
	/**
	 * AttentionUser 转 ContentValues
	 * @param user
	 * @return
	 */
	public static ContentValues convertAttentionUser(AttentionUser user) {
		ContentValues cv = null;
		if(user != null) {
			cv = new ContentValues();
			// Both fields are put without null checks, so a non-null AttentionUser always yields
			// exactly two keys, TOUID and STATUS.
			cv.put(AttentionUserColumn.TOUID,user.getToUid());
			cv.put(AttentionUserColumn.STATUS,user.getStatus());
		}
		return cv;
	}
	
	/**
	 * Board 转 ContentValues
	 * @param board
	 * @return
	 */
	public static ContentValues convertBoard(Board board) {
		ContentValues cv = null;
		if(board != null) {
			cv = new ContentValues();
			// BOARDID is put unconditionally, as are BOARDORDER, ATTENTION and FEEDCOUNT further
			// down. These four keys appear on every call; the other six fields are guarded, so the
			// map holds four to ten keys.
			cv.put(BoardColumn.BOARDID,board.getBoardId());
		    if(board.getBoardName()!=null)
		    	cv.put(BoardColumn.BOARDNAME,board.getBoardName());
		    if(board.getBoardDesc()!=null)
		    	cv.put(BoardColumn.BOARDDESC,board.getBoardDesc());
		    if(board.getLastTopicTime()!=null)
		    	cv.put(BoardColumn.LASTTOPICTIME,board.getLastTopicTime());
		    if(board.getLastReplyTime()!=null)
		    	cv.put(BoardColumn.LASTREPLYTIME,board.getLastReplyTime());
		    if(board.getIconUrl()!=null)
		    	cv.put(BoardColumn.ICONURL,board.getIconUrl());
		    // The value comes from getOrder and is stored under the BOARDORDER constant, so the
		    // getter and the column constant carry different names.
		    cv.put(BoardColumn.BOARDORDER,board.getOrder());
		    cv.put(BoardColumn.ATTENTION,board.getAttention());
		    if(board.getModeratorIds()!=null)
		    	cv.put(BoardColumn.MODERATORIDS,board.getModeratorIds());
		    cv.put(BoardColumn.FEEDCOUNT, board.getFeedCount());
		}
		return cv;
	}
	
	/**
	 * BoardMaxSeqId 转 ContentValues
	 * @param boardMaxSeqId
	 * @return
	 */
	public static ContentValues convertBoardMaxSeqId(BoardMaxSeqId boardMaxSeqId) {
		ContentValues cv = null;
		if(boardMaxSeqId != null) {
			cv = new ContentValues();
		    if(boardMaxSeqId.getDesc() != null)
		    	cv.put(BoardMaxSeqIdColumn.DESC, boardMaxSeqId.getDesc());
		    // getMaxSeqId is stored under the MAXQUESTIONSEQID constant. With both fields null,
		    // the result is an empty map, not null.
		    if(boardMaxSeqId.getMaxSeqId() != null)
		    	cv.put(BoardMaxSeqIdColumn.MAXQUESTIONSEQID, boardMaxSeqId.getMaxSeqId());
		}
		return cv;
	}
	
	/**
	 * Drafts 转 ContentValues
	 * @param drafts
	 * @return
	 */
	public static ContentValues convertDrafts(Drafts drafts) {
		ContentValues cv = null;
		if(drafts != null) {
			cv = new ContentValues();
			if(drafts.getDraftsId() != null)
		    	cv.put(DraftsColumn.DRAFTSID, drafts.getDraftsId());
		    if(drafts.getTitle() != null)
		    	cv.put(DraftsColumn.TITLE, drafts.getTitle());
		    if(drafts.getContent() != null)
		    	cv.put(DraftsColumn.CONTENT, drafts.getContent());
		    // TYPE is written on every call, so a Drafts with no id, title or content still
		    // produces a one-key map.
		    cv.put(DraftsColumn.TYPE, drafts.getType());
		}
		return cv;
	}
	
	/**
	 * Feed 转 ContentValues
	 * @param feed
	 * @return
	 */
	public static ContentValues convertFeed(Feed feed) {
		ContentValues cv = null;
		if(feed != null) {
			cv = new ContentValues();
		    if(feed.getFeedId() != null)
		    	cv.put(FeedColumn.FEEDID, feed.getFeedId());
		    if(feed.getUid() != null)
		    	cv.put(FeedColumn.UID, feed.getUid());
		    if(feed.getFeedType() != null)
		    	cv.put(FeedColumn.FEEDTYPE, feed.getFeedType());
		    if(feed.getReferId() != null)
		    	cv.put(FeedColumn.REFERID, feed.getReferId());
		    if(feed.getPostTime() != null)
		    	cv.put(FeedColumn.POSTTIME, feed.getPostTime());
		    if(feed.getContent() != null)
		    	cv.put(FeedColumn.CONTENT, feed.getContent());
		    if(feed.getTitle() != null)
		    	cv.put(FeedColumn.TITLE, feed.getTitle());
		    // The view and comment counts are put without a null check, so every Feed map carries
		    // both. convertTopic, by contrast, guards its counts.
		    cv.put(FeedColumn.VIEWCOUNT, feed.getViewCount());
		    cv.put(FeedColumn.COMMENTCOUNT,feed.getCommentCount());
		    if(feed.getCity() != null)
		    	cv.put(FeedColumn.CITY, feed.getCity());
		    if(feed.getBabyBirthday() != null)
		    	cv.put(FeedColumn.BABYBIRTHDAY,feed.getBabyBirthday());
		}
		return cv;
	}
	
	/**
	 * Follower 转 ContentValues
	 * @param follower
	 * @return
	 */
	public static ContentValues convertFollower(Follower follower) {
		ContentValues cv = null;
		if(follower != null) {
			cv= new ContentValues();
			// All seven fields are guarded. A Follower holding only uid, toUid and status yields
			// three keys, and an update built from it leaves the follow-time and last-message
			// columns unchanged.
			if(follower.getSeqId()!=null)
				cv.put(FollowerColumn.SEQID, follower.getSeqId());
			if(follower.getUid() != null)
				cv.put(FollowerColumn.UID, follower.getUid());
			if(follower.getToUid() != null)
				cv.put(FollowerColumn.TOUID, follower.getToUid());
			if(follower.getFollowTime() != null)
				cv.put(FollowerColumn.FOLLOWTIME, follower.getFollowTime());
			if(follower.getStatus() != null)
				cv.put(FollowerColumn.STATUS, follower.getStatus());
			if(follower.getLastMessageTime() != null)
				cv.put(FollowerColumn.LASTMESSAGETIME, follower.getLastMessageTime());
			if(follower.getLastMessageContent() != null)
				cv.put(FollowerColumn.LASTMESSAGECONTENT, follower.getLastMessageContent());
		}
		return cv;
	}
	
	/**
	 * Mail 转 ContentValues
	 * @param mail
	 * @return
	 */
	public static ContentValues convertMail(Mail mail) {
		ContentValues cv = null;
		if(mail != null) {
			cv = new ContentValues();
		    // Every field is optional here, so the result ranges from an empty map to six keys;
		    // FOLLOWERID is copied straight from getFollowerId.
		    if(mail.getMailId() != null)
		    	cv.put(MailColumn.MAILID, mail.getMailId());
		    if(mail.getFromUid() != null)
		    	cv.put(MailColumn.FROMUID, mail.getFromUid());
		    if(mail.getToUid() != null)
		    	cv.put(MailColumn.TOUID, mail.getToUid());
		    if(mail.getPostTime() != null)
		    	cv.put(MailColumn.POSTTIME, mail.getPostTime());
		    if(mail.getContent() != null)
		    	cv.put(MailColumn.CONTENT, mail.getContent());
		    if(mail.getFollowerId() != null)
		    	cv.put(MailColumn.FOLLOWERID, mail.getFollowerId());
		}
		return cv;
	}
	
	/**
	 * Medal 转 ContentValues
	 * @param medal
	 * @return
	 */
	public static ContentValues convertMedal(Medal medal) {
		ContentValues cv = null;
		if(medal != null) {
			cv = new ContentValues();
		    // Six guarded fields, including ISHAD; an unset medal flag adds no key rather than a
		    // default.
		    if(medal.getMedalId() != null)
		    	cv.put(MedalColumn.MEDALID, medal.getMedalId());
		    if(medal.getTitle() != null)
		    	cv.put(MedalColumn.TITLE, medal.getTitle());
		    if(medal.getMedalDesc() != null)
		    	cv.put(MedalColumn.MEDALDESC, medal.getMedalDesc());
		    if(medal.getSmallPic() != null)
		    	cv.put(MedalColumn.SMALLPIC, medal.getSmallPic());
		    if(medal.getBigPic() != null)
		    	cv.put(MedalColumn.BIGPIC, medal.getBigPic());
		    if(medal.getIsHad() != null)
		    	cv.put(MedalColumn.ISHAD, medal.getIsHad());
		}
		return cv;
	}
	
	/**
	 * Menu 转 ContentValues
	 * @param menu
	 * @return
	 */
	public static ContentValues convertMenu(Menu menu) {
		ContentValues cv = null;
		if(menu != null) {
			cv = new ContentValues();
			// Menu is read through its public fields rather than getters. cateId and parentId are
			// put on every call, while name and pic are guarded, so the map holds two to four
			// keys. pic is stored under the PICURL constant.
			cv.put(MenuColumn.CATEID, menu.cateId);
		if(menu.name != null)
			cv.put(MenuColumn.NAME, menu.name);
		if(menu.pic != null)
			cv.put(MenuColumn.PICURL, menu.pic);
			cv.put(MenuColumn.PARENTID, menu.parentId);
			
		}
		return cv;
	}
	
	/**
	 * Message 转 ContentValues
	 * @param message
	 * @return
	 */
	public static ContentValues convertMessage(Message message) {
		ContentValues cv = null;
		if(message != null) {
			cv = new ContentValues();
		    if(message.getSeqId() != null)
		    	cv.put(MessageColumn.SEQID, message.getSeqId());
		    if(message.getMessageId() != null)
		    	cv.put(MessageColumn.MESSAGEID, message.getMessageId());
		    // MESSAGETYPE is the only key written on every call; the other five appear only when
		    // set, so a Message map has one to six keys.
		    cv.put(MessageColumn.MESSAGETYPE, message.getMessageType());
		    if(message.getTimestamp() != null)
		    	cv.put(MessageColumn.TIMESTAMP, message.getTimestamp());
		    if(message.getUid() != null)
		    	cv.put(MessageColumn.UID, message.getUid());
		    if(message.getContentObject() != null)
		    	cv.put(MessageColumn.CONTENTOBJECT, message.getContentObject());
		}
		return cv;
	}
	
	/**
	 * Music 转 ContentValues
	 * @param music
	 * @return
	 */
	public static ContentValues convertMusic(Music music) {
		ContentValues cv = null;
		if(music != null) {
			cv = new ContentValues();
		    if(music.getSeqId() != null)
		    	cv.put(MusicColumn.SEQID, music.getSeqId());
		    if(music.getMusicId() != null)
		    	cv.put(MusicColumn.MUSICID, music.getMusicId());
		    if(music.getTitle() != null)
		    	cv.put(MusicColumn.TITLE, music.getTitle());
		    if(music.getAuthor() != null)
		    	cv.put(MusicColumn.AUTHOR, music.getAuthor());
		    if(music.getSongTime() != null)
		    	cv.put(MusicColumn.SONGTIME, music.getSongTime());
		    if(music.getMusicUrl() != null)
		    	cv.put(MusicColumn.MUSICURL, music.getMusicUrl());
		    if(music.getFileUrl() != null)
		    	cv.put(MusicColumn.FILEURL, music.getFileUrl());
		    if(music.getImgUrl() != null)
		    	cv.put(MusicColumn.IMGURL, music.getImgUrl());
		    // localFilePath is read as a field rather than through a getter, but it follows the
		    // same rule as the rest and is copied only when non-null.
		    if(music.localFilePath!= null)
		    	cv.put(MusicColumn.LOCALFILEPATH, music.localFilePath);
		    // The download status and the play-finish value are always written, so any Music map
		    // has at least these two keys among its up to ten.
		    cv.put(MusicColumn.DOWNLOADSTATUS, music.getDownloadStatus());
		    cv.put(MusicColumn.PLAYFINISH, music.getPlayFinish());
		}
		return cv;
	}
	
	/**
	 * NewestToast 转 ContentValues
	 * @param newestToast
	 * @return
	 */
	public static ContentValues convertNewestToast(NewestToast newestToast) {
		ContentValues cv = null;
		if(newestToast != null) {
			cv = new ContentValues();
			// TOASTID, and ISREAD below, are put on every call. Content and time are added only
			// when present, giving two to four keys.
			cv.put(NewestToastColumn.TOASTID, newestToast.getToastId());
		    if(newestToast.getToastContent() != null)
		    	cv.put(NewestToastColumn.TOASTCONTENT, newestToast.getToastContent());
		    if(newestToast.getToastTime() != null)
		    	cv.put(NewestToastColumn.TOASTTIME, newestToast.getToastTime());
		    cv.put(NewestToastColumn.ISREAD, newestToast.getIsRead());
		}
		return cv;
	}
	
	/**
	 * Portal 转 ContentValues
	 * @param portal
	 * @return
	 */
	public static ContentValues convertPortal(Portal portal) {
		ContentValues cv = null;
		if(portal != null) {
			cv = new ContentValues();
		    if(portal.getSeqId() != null)
		    	cv.put(PortalColumn.SEQID, portal.getSeqId());
		    if(portal.getTitle() != null)
		    	cv.put(PortalColumn.TITLE, portal.getTitle());
		    if(portal.getPicUrl() != null)
		    	cv.put(PortalColumn.PICURL, portal.getPicUrl());
		    if(portal.getPostTime() != null)
		    	cv.put(PortalColumn.POSTTIME, portal.getPostTime());
		    // portalType and referId are stored under the PROTALTYPE and REFREID constants of
		    // PortalColumn. convertTopic also writes a REFREID constant, the one on TopicColumn.
		    if(portal.getPortalType() != null)
		    	cv.put(PortalColumn.PROTALTYPE, portal.getPortalType());
		    if(portal.getReferId() != null)
		    	cv.put(PortalColumn.REFREID, portal.getReferId());
		}
		return cv;
	}
	
	/**
	 * Post 转 ContentValues
	 * @param post
	 * @return
	 */
	public static ContentValues convertPost(Post post) {
		ContentValues cv = null;
		if(post != null) {
			cv = new ContentValues();
		    if(post.getPostId() != null)
		    	cv.put(PostColumn.POSTID, post.getPostId());
		    if(post.getSeqId() != null)
		    	cv.put(PostColumn.SEQID, post.getSeqId());
		    if(post.getTopicId() != null)
		    	cv.put(PostColumn.TOPICID, post.getTopicId());
		    if(post.getPostTime() != null)
		    	cv.put(PostColumn.POSTTIME, post.getPostTime());
		    if(post.getReferPostId() != null)
		    	cv.put(PostColumn.REFERPOSTID, post.getReferPostId());
		    if(post.getContent() != null)
		    	cv.put(PostColumn.CONTENT, post.getContent());
		    // UID is put without a null check here, whereas convertQuestion and convertTopic guard
		    // their uid. Together with the two flags at the end, every Post map has at least three
		    // keys.
		    cv.put(PostColumn.UID, post.getUid());
		    if(post.getTopicContent() != null)
		    	cv.put(PostColumn.TOPICCONTENT, post.getTopicContent());
		    if(post.getTopicNickname() != null)
		    	cv.put(PostColumn.TOPICNICKNAME, post.getTopicNickname());
		    if(post.getReferPostContent() != null)
		    	cv.put(PostColumn.REFERPOSTCONTENT, post.getReferPostContent());
		    // The received-post and topic-reply flags are written on every call, so an update from
		    // a Post always overwrites both columns.
		    cv.put(PostColumn.ISMYRECEIVEPOST, post.getIsMyReceivePost());
		    cv.put(PostColumn.ISTOPICREPLY, post.getIsTopicReply());
		}
		return cv;
	}
	
	/**
	 * Question 转 ContentValues
	 * @param question
	 * @return
	 */
	public static ContentValues convertQuestion(Question question) {
		ContentValues cv = null;
		if(question != null) {
			cv = new  ContentValues();
		    if(question.getSeqId() != null)
		    	cv.put(QuestionColumn.SEQID, question.getSeqId());
		    if(question.getQuestionId() != null)
		    	cv.put(QuestionColumn.QUESTIONID, question.getQuestionId());
		    if(question.getContent() != null)
		    	cv.put(QuestionColumn.CONTENT, question.getContent());
		    if(question.getUid() != null)
		    	cv.put(QuestionColumn.UID, question.getUid());
		    if(question.getPostTime() != null)
		    	cv.put(QuestionColumn.POSTTIME, question.getPostTime());
		    // Eight values are written on every call: the two counts here and the six values from
		    // ISNEWEST to ISMYFAV below. Everything else is guarded, so a Question with only those
		    // eight set maps to exactly eight keys.
		    cv.put(QuestionColumn.VIEWCOUNT, question.getViewCount());
		    cv.put(QuestionColumn.COMMENTCOUNT, question.getCommentCount());
		    if(question.getIsTop() != null)
		    	cv.put(QuestionColumn.ISTOP, question.getIsTop());
		    if(question.getBestAnswerStatus() != null)
		    	cv.put(QuestionColumn.BESTANSWERSTATUS, question.getBestAnswerStatus());
		    if(question.getIsFav() != null)
		    	cv.put(QuestionColumn.ISFAV, question.getIsFav());
		    cv.put(QuestionColumn.ISNEWEST, question.getIsNewest());
		    cv.put(QuestionColumn.ISRECOMMEND, question.getIsRecommend());
		    cv.put(QuestionColumn.ISRACE, question.getIsRace());
		    cv.put(QuestionColumn.ISMYQUESTION, question.getIsMyQuestion());
		    // MAXSEQID is taken from the object as it is, not computed from seqId or any other
		    // field here.
		    cv.put(QuestionColumn.MAXSEQID, question.getMaxSeqId());
		    cv.put(QuestionColumn.ISMYFAV, question.getIsMyFav());
		    // From here on every field is optional again, so hot state, reward, board, city,
		    // status, birthday and doctor-answer values are written only when the object carries
		    // them.
		    if(question.getIsHot() != null)
		    	cv.put(QuestionColumn.ISHOT, question.getIsHot());
		    if(question.getHotTime() != null)
		    	cv.put(QuestionColumn.HOTTIME, question.getHotTime());
		    if(question.getReward() != null)
		    	cv.put(QuestionColumn.REWARD, question.getReward());
		    if(question.getBoardId() != null)
		    	cv.put(QuestionColumn.BOARDID, question.getBoardId());
		    if(question.getCity() != null)
		    	cv.put(QuestionColumn.CITY, question.getCity());
		    if(question.getBbStatus() != null)
		    	cv.put(QuestionColumn.BBSTATUS, question.getBbStatus());
		    if(question.getBabyBirthday() != null)
		    	cv.put(QuestionColumn.BABYBIRTHDAY, question.getBabyBirthday());
		    if(question.getIsDoctorAnswer() != null)
		    	cv.put(QuestionColumn.ISDOCTORANSWER, question.getIsDoctorAnswer());
		}
		return cv;
	}
	
	/**
	 * Relation 转 ContentValues
	 * @param relation
	 * @return
	 */
	public static ContentValues convertRelation(Relation relation) {
		ContentValues cv = null;
		if(relation != null) {
			cv = new ContentValues();
		    // Five id fields, each copied only when set. A Relation holding only a subjectId and a
		    // musicId yields a map with just those two keys.
		    if(relation.getRelationId() != null)
		    	cv.put(RelationColumn.RELATIONID, relation.getRelationId());
		    if(relation.getSubjectId() != null)
		    	cv.put(RelationColumn.SUBJECTID, relation.getSubjectId());
		    if(relation.getTopicId() != null)
		    	cv.put(RelationColumn.TOPICID, relation.getTopicId());
		    if(relation.getAlbumId() != null)
		    	cv.put(RelationColumn.ALBUMID, relation.getAlbumId());
		    if(relation.getMusicId() != null)
		    	cv.put(RelationColumn.MUSICID, relation.getMusicId());
		}
		return cv;
	}
	
	/**
	 * Subject 转 ContentValues
	 * @param subject
	 * @return
	 */
	public static ContentValues convertSubject(Subject subject) {
		ContentValues cv = null;
		if(subject != null) {
			cv = new ContentValues();
		    if(subject.getSeqId() != null)
		    	cv.put(SubjectColumn.SEQID, subject.getSeqId());
		    if(subject.getSubjectId() != null)
		    	cv.put(SubjectColumn.SUBJECTID, subject.getSubjectId());
		    if(subject.getTitle() != null)
		    	cv.put(SubjectColumn.TITLE, subject.getTitle());
		    // viewCount is guarded in this method, whereas convertFeed and convertQuestion put
		    // their view counts on every call.
		    if(subject.getViewCount() != null)
		    	cv.put(SubjectColumn.VIEWCOUNT, subject.getViewCount());
		    if(subject.getBabyStatus() != null)
		    	cv.put(SubjectColumn.BABYSTATUS, subject.getBabyStatus());
		    if(subject.getBabyBeginDay() != null)
		    	cv.put(SubjectColumn.BABYBEGINDAY, subject.getBabyBeginDay());
		    if(subject.getBabyEndDay() != null)
		    	cv.put(SubjectColumn.BABYENDDAY, subject.getBabyEndDay());
		    if(subject.getPostTime() != null)
		    	cv.put(SubjectColumn.POSTTIME, subject.getPostTime());
		    if(subject.getCreateTime() != null)
		    	cv.put(SubjectColumn.CREATETIME, subject.getCreateTime());
		    if(subject.getSubjectDesc() != null)
		    	cv.put(SubjectColumn.SUBJECTDESC, subject.getSubjectDesc());
		    // FROMTYPE is the only key always written for a Subject, so the map holds one to
		    // eleven keys.
		    cv.put(SubjectColumn.FROMTYPE, subject.getFromType());
		}
		return cv;
	}
	
	/**
	 * Topic 转 ContentValues
	 * @param topic
	 * @return
	 */
	public static ContentValues convertTopic(Topic topic) {
		ContentValues cv = null;
		if(topic != null) {
			cv = new ContentValues();
		    if(topic.getTopicId() != null)
		    	cv.put(TopicColumn.TOPICID, topic.getTopicId());
		    if(topic.getSeqId() != null)
		    	cv.put(TopicColumn.SEQID, topic.getSeqId());
		    if(topic.getTitle() != null)
		    	cv.put(TopicColumn.TITLE, topic.getTitle());
		    if(topic.getContent() != null)
		    	cv.put(TopicColumn.CONTENT, topic.getContent());
		    if(topic.getBoardId() != null)
		    	cv.put(TopicColumn.BOARDID, topic.getBoardId());
		    if(topic.getUid() != null)
		    	cv.put(TopicColumn.UID, topic.getUid());
		    if(topic.getPostTime()!=null)
		    	cv.put(TopicColumn.POSTTIME, topic.getPostTime());
		    // Both counts are guarded in this method, so a Topic without counts adds no count keys
		    // and an update built from it leaves the stored counts unchanged.
		    if(topic.getViewCount()!=null)
		    cv.put(TopicColumn.VIEWCOUNT, topic.getViewCount());
		    if(topic.getCommentCount() != null)
		    	cv.put(TopicColumn.COMMENTCOUNT, topic.getCommentCount());
		    if(topic.getUsername() != null)
		    	cv.put(TopicColumn.USERNAME, topic.getUsername());
		    if(topic.getBabyBirthday() != null)
		    	cv.put(TopicColumn.BABYBIRTHDAY, topic.getBabyBirthday());
		    if(topic.getPostFrom() != null)
		    	cv.put(TopicColumn.POSTFROM, topic.getPostFrom());
		    if(topic.getIsTop() != null)
		    	cv.put(TopicColumn.ISTOP, topic.getIsTop());
		    if(topic.getIsRecommended() != null)
		    	cv.put(TopicColumn.ISRECOMMENDED, topic.getIsRecommended());
		    if(topic.getIsMainPageShow() != null)
		    	cv.put(TopicColumn.ISMAINPAGESHOW, topic.getIsMainPageShow());
		    if(topic.getLastReplyTime() != null)
		    	cv.put(TopicColumn.LASTREPLYTIME, topic.getLastReplyTime());
		    if(topic.getIsFav() != null)
		    	cv.put(TopicColumn.ISFAV, topic.getIsFav());
		    if(topic.getRecommendedTime() != null)
		    	cv.put(TopicColumn.RECOMMENDEDTIME, topic.getRecommendedTime());
		    if(topic.getMainPageShowTime() != null)
		    	cv.put(TopicColumn.MAINPAGESHOWTIME, topic.getMainPageShowTime());
		    // These four values, from ISNEWESTREPLY to MAXPOSTSEQID, are the only ones written on
		    // every call. The other 25 fields are guarded, so a Topic map holds four to 29 keys.
		    cv.put(TopicColumn.ISNEWESTREPLY, topic.getIsNewestReply());
		    cv.put(TopicColumn.ISNEWESTTOPIC, topic.getIsNewestTopic());
		    cv.put(TopicColumn.ISMARROWTOPIC, topic.getIsMarrowTopic());
		    cv.put(TopicColumn.MAXPOSTSEQID, topic.getMaxPostSeqId());
		    // Topic type, refer id, city, status and hot fields are optional like those above;
		    // referId goes under the REFREID constant of TopicColumn.
		    if(topic.getTopicType() != null)
		    	cv.put(TopicColumn.TOPICTYPE, topic.getTopicType());
		    if(topic.getReferId() != null)
		    	cv.put(TopicColumn.REFREID, topic.getReferId());
		    if(topic.getCity() != null)
		    	cv.put(TopicColumn.CITY, topic.getCity());
		    if(topic.getBbStatus() != null)
		    	cv.put(TopicColumn.BBSTATUS, topic.getBbStatus());
		    if(topic.getIsHot() != null)
		    	cv.put(TopicColumn.ISHOT, topic.getIsHot());
		    if(topic.getHotTime() != null)
		    	cv.put(TopicColumn.HOTTIME, topic.getHotTime());
		}
		return cv;
	}
	/**
	 * User 转 ContentValues
	 * @param user
	 * @return
	 */
	public static ContentValues convertUser(User user){
		ContentValues cv = null;
		if(user!=null){
		   cv = new ContentValues();
		   if(user.getUid()!=null)
		     cv.put(UserColumn.UID, user.getUid());
		   if(user.getNickname()!=null)
		     cv.put(UserColumn.NICKNAME, user.getNickname());
		   if(user.getGender()!=null)
		     cv.put(UserColumn.GENDER, user.getGender());
		   if(user.getPerinatal()!=null)
		     cv.put(UserColumn.PERINATAL, user.getPerinatal());
		   // BABYBIRTHDAY is the only User field with a fallback: a null birthday is written as an
		   // empty string. An update from this map therefore always overwrites a stored birthday
		   // rather than keeping it.
		   if(user.getBabyBirthday() != null)
		     cv.put(UserColumn.BABYBIRTHDAY, user.getBabyBirthday());
		   else
		     cv.put(UserColumn.BABYBIRTHDAY, "");
		   if(user.getBabyGender()!=null)
		     cv.put(UserColumn.BABYGENDER, user.getBabyGender());
		   if(user.getProfileImage()!=null)
		     cv.put(UserColumn.PROFILEIMAGE, user.getProfileImage());
		   if(user.getEmail()!=null)
		     cv.put(UserColumn.EMAIL, user.getEmail());
		   // Password, token and device token are copied like any other optional field, only when
		   // non-null, so an update from a User without them keeps whatever is stored.
		   if(user.getPassword()!=null)
		     cv.put(UserColumn.PASSWORD, user.getPassword());
		   if(user.getRegTime()!=null)
		     cv.put(UserColumn.REGTIME, user.getRegTime());
		   if(user.getToken()!=null)
		     cv.put(UserColumn.TOKEN, user.getToken());
		   if(user.getDeviceToken()!=null)
		     cv.put(UserColumn.DEVICETOKEN, user.getDeviceToken());
		   // Together with BABYBIRTHDAY, 14 keys are written on every call: COINS, CREDITS, the
		   // three counts, LEVEL, ACCINLASTWEEK, COINSYESTERDAY, FANSCOUNT, ATTENTIONCOUNT,
		   // ISGUEST, CITY and MEDALIDLISTSTR. A User with only a uid set thus yields 15 keys.
		   cv.put(UserColumn.COINS, user.getCoins());
		   cv.put(UserColumn.CREDITS, user.getCredits());
		   if(user.getIsShared()!=null)
		     cv.put(UserColumn.ISSHARED, user.getIsShared());
		   if(user.getIsSelf()!=null)
		     cv.put(UserColumn.ISSELF, user.getIsSelf());
		   cv.put(UserColumn.QUESTIONCOUNT, user.getQuestionCount());
		   cv.put(UserColumn.ANSWERCOUNT, user.getAnswerCount());
		   cv.put(UserColumn.APPRECIATIONCOUNT, user.getAppreciationCount());
		   if(user.getStatus()!=null)
		     cv.put(UserColumn.STATUS, user.getStatus());
		   if(user.getBgImageUrl() != null)
		     cv.put(UserColumn.BGIMAGEURL,user.getBgImageUrl());
		   if(user.getIsCounsellor() != null)
		     cv.put(UserColumn.ISCOUNSELLOR,user.getIsCounsellor());
		   cv.put(UserColumn.LEVEL,user.getLevel());
		   if(user.getDeviceId() != null)
		     cv.put(UserColumn.DEVICEID, user.getDeviceId());
		   cv.put(UserColumn.ACCINLASTWEEK, user.getAccInLastWeek());
		   cv.put(UserColumn.COINSYESTERDAY,user.getCoinsYesterday());
		   if(user.getFollowStatus() != null)
		     cv.put(UserColumn.FOLLOWSTATUS,user.getFollowStatus());
		   cv.put(UserColumn.FANSCOUNT,user.getFansCount());
		   cv.put(UserColumn.ATTENTIONCOUNT,user.getAttentionCount());
		   cv.put(UserColumn.ISGUEST, user.getIsGuest());
		   cv.put(UserColumn.CITY,user.getCity());
		   cv.put(UserColumn.MEDALIDLISTSTR, user.getMedalIdListStr());
		   // YCOINS is guarded, unlike COINS and COINSYESTERDAY above, so it is the only coin
		   // value an update can leave untouched.
		   if(user.getYcoins() != null)
		     cv.put(UserColumn.YCOINS, user.getYcoins());
	    }
		return cv;
	}
	
	/**
	 * UserStatus 转 ContentValues
	 * @param userStatus
	 * @return
	 */
	public static ContentValues convertUserStatus(UserStatus userStatus){
		ContentValues cv = null;
		if(userStatus!=null){
		    cv = new ContentValues();
		    if(userStatus.getUserStatusId()!= null)
		      cv.put(UserStatusColumn.USERSTATUSID, userStatus.getUserStatusId());
		    // TYPE, PERIOD, CYCLE and BABYGENDER are put on every call; only the id and time are
		    // optional, so the map holds four to six keys.
		    cv.put(UserStatusColumn.TYPE, userStatus.getType());
		    if(userStatus.getTime()!=null)
		      cv.put(UserStatusColumn.TIME, userStatus.getTime());
		    cv.put(UserStatusColumn.PERIOD, userStatus.getPeriod());
		    cv.put(UserStatusColumn.CYCLE, userStatus.getCycle());
		    cv.put(UserStatusColumn.BABYGENDER, userStatus.getBabyGender());
		}
		return cv;
	}
	
	/**
	 * ViewPicture 转 ContentValues
	 * @param viewPicture
	 * @return
	 */
	public static ContentValues convertViewPicture(ViewPicture viewPicture){
		ContentValues cv = null;
		if(viewPicture!=null){
		    cv = new ContentValues();
		  // All seven fields are optional. A ViewPicture with nothing set yields an empty map, and
		  // one with only imgUrl and title yields two keys.
		  if(viewPicture.getSeqId()!= null){
		  	  cv.put(ViewPictureColumn.SEQID, viewPicture.getSeqId());
		  }
		  if(viewPicture.getViewType()!=null){
		  	cv.put(ViewPictureColumn.VIEWTYPE, viewPicture.getViewType());
		  }
		  if(viewPicture.getJumpType()!=null){
		  	cv.put(ViewPictureColumn.JUMPTYPE, viewPicture.getJumpType());
		  }
		  if(viewPicture.getJumpValue()!=null){
		  	cv.put(ViewPictureColumn.JUMPVALUE, viewPicture.getJumpValue());
		  }
		  if(viewPicture.getTitle()!=null){
		  	cv.put(ViewPictureColumn.TITLE, viewPicture.getTitle());
		  }
		  if(viewPicture.getNoteReplaceRule()!=null){
		  	cv.put(ViewPictureColumn.NOTEREPLACERULE, viewPicture.getNoteReplaceRule());
		  }
		  if(viewPicture.getImgUrl()!=null){
		  	cv.put(ViewPictureColumn.IMGURL, viewPicture.getImgUrl());
		  }
		}
		return cv;
	}
	
	/**
	 *  XiaoMiPushData 转 ContentValues
	 * @param xiaoMiPushData
	 * @return
	 */
	public static ContentValues convertXiaoMiPushData(XiaoMiPushData xiaoMiPushData){
		ContentValues cv = null;
		if(xiaoMiPushData!=null){
		   cv = new ContentValues();
		   // Only the name is guarded. STAUTS, UNSTATUS and TYPE are written on every call, so the
		   // map always has three or four keys.
		   if(xiaoMiPushData.getName()!=null){
		     cv.put(XiaoMiPushDataColumn.NAME, xiaoMiPushData.getName());
		   }
		   cv.put(XiaoMiPushDataColumn.STAUTS, xiaoMiPushData.getStatus());
		   cv.put(XiaoMiPushDataColumn.UNSTATUS, xiaoMiPushData.getUnStatus());
		   cv.put(XiaoMiPushDataColumn.TYPE, xiaoMiPushData.getType());
		}
		return cv;
	}

}
