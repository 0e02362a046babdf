/*
 * Caches feeds in the local database. addFeedList walks a list of feeds; for each one it upserts
 * the sender into the user table, replaces the feed's attachments in the attachment table, then
 * inserts or updates the feed row by feed id. The other methods read all feeds, trim feeds for a
 * user id, or clear the feed table, each through a FeedDBHelper opened and closed within the call.
 * Failures are logged via LogFile and swallowed, so getFeeds can return null.
 */
package talmero.baobaowd.util;

import android.content.Context;

import talmero.baobaowd.data.Attachment;
import talmero.baobaowd.data.Feed;
import talmero.baobaowd.data.User;
import talmero.baobaowd.db.AttachmentDBHelper;
import talmero.baobaowd.db.FeedDBHelper;
import talmero.baobaowd.db.TableConstants;
import talmero.baobaowd.db.UserDBHelper;
import talmero.baobaowd.help.LogFile;

import java.util.List;

public class FeedHelper {

	public static List<Feed> getFeeds(Context context) {
		FeedDBHelper feedDB = null;
		List<Feed> feedList = null;
		try {
			feedDB = new FeedDBHelper(context, TableConstants.TABLE_FEED);
			feedList = feedDB.getFeeds(context);
		} catch (Exception e) {
			LogFile.SaveExceptionLog(e);
		} finally {
			if (feedDB != null) {
				feedDB.closeDB();
			}
		}
		return feedList;
	}

	public static void deleteExcessFeed(Context context, long uid) {
		FeedDBHelper feedDB = null;
		try {
			feedDB = new FeedDBHelper(context, TableConstants.TABLE_FEED);
			feedDB.deleteExcessFeed(uid);
		} catch (Exception e) {
			LogFile.SaveExceptionLog(e);
		} finally {
			if (feedDB != null) {
				feedDB.closeDB();
			}
		}
	}

	public static void addFeedList(Context context, List<Feed> list) {
		if (list == null || list.size() <= 0)
			return;
		FeedDBHelper feedDB = null;
		UserDBHelper userDB = null;
		AttachmentDBHelper attDB = null;
		try {
			feedDB = new FeedDBHelper(context, TableConstants.TABLE_FEED);
			userDB = new UserDBHelper(context, TableConstants.TABLE_USER);
			attDB = new AttachmentDBHelper(context,
					TableConstants.TABLE_ATTACHMENT);
			for (Feed feed : list) {
				User fromUser = feed.getFromUser();
				if (fromUser != null) {
					UserHelper.insertOrUpdateUser(userDB, fromUser);
					// Copies the sender's uid onto the feed before the feed row is written at the
					// end of this loop body.
					feed.setUid(fromUser.getUid());
				}
				// Stored attachments for the referenced id are deleted first, so this feed's list
				// replaces them. Type 2 uses the question id, types 3 and 4 the topic id, and type
				// 5 the subject id; any other type deletes nothing.
				if (feed.getFeedType() == 2) {
					attDB.deleteByQuestionId(feed.getReferId());
				} else if (feed.getFeedType() == 3 || feed.getFeedType() == 4) {
					attDB.deleteByTopicId(feed.getReferId());
				} else if (feed.getFeedType() == 5) {
					attDB.deleteBySubjectId(feed.getReferId());
				}
				List<Attachment> attachmentList = feed.getAttachmentList();
				if (attachmentList != null
						&& attachmentList.size() > 0) {
					for (Attachment att : attachmentList) {
						// Attachments already present by id are skipped rather than updated. New
						// ones get the same type-based id as the delete above, so for other feed
						// types none of the three ids is set here.
						if (!attDB.isExist(att.getAttId())) {
							if (feed.getFeedType() == 2) {
								att.setQuestionId(feed.getReferId());
							} else if (feed.getFeedType() == 3
									|| feed.getFeedType() == 4) {
								att.setTopicId(feed.getReferId());
							} else if (feed.getFeedType() == 5) {
								att.setSubjectId(feed.getReferId());
							}
							attDB.insert(att);
						}
					}
				}
				if (!feedDB.isExist(feed.getFeedId())) {
					feedDB.insert(feed);
				} else {
					feedDB.update(feed);
				}
			}
		} catch (Exception e) {
			LogFile.SaveExceptionLog(e);
		} finally {
			if (feedDB != null) {
				feedDB.closeDB();
			}
			if (userDB != null) {
				userDB.closeDB();
			}
			if (attDB != null) {
				attDB.closeDB();
			}
		}
	}

	public static void deleteAll(Context context) {
		FeedDBHelper feedDB = null;
		try {
			feedDB = new FeedDBHelper(context, TableConstants.TABLE_FEED);
			feedDB.deleteAll();
		} catch (Exception e) {
			LogFile.SaveExceptionLog(e);
		} finally {
			if (feedDB != null) {
				feedDB.closeDB();
			}
		}
	}
}
