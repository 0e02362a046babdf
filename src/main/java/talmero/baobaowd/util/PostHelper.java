/*
 * Keeps topic replies and received replies in the local post table, and opens the screen for a
 * topic. Each reply is flagged before it is saved, either as a topic reply under a topic id or as
 * a reply the user received. save then writes the poster, the post and any new attachments.
 * Deletion first reads the flagged posts and then removes them one by one by postId. Each call
 * opens its helpers and closes them in finally, and errors reach only the exception log.
 */
package talmero.baobaowd.util;

import android.content.Context;
import android.content.Intent;

import talmero.baobaowd.activity.ChildrenMusicActivity;
import talmero.baobaowd.activity.TopicDetailActivity;
import talmero.baobaowd.data.Attachment;
import talmero.baobaowd.data.Post;
import talmero.baobaowd.db.AttachmentDBHelper;
import talmero.baobaowd.db.PostDBHelper;
import talmero.baobaowd.db.TableConstants;
import talmero.baobaowd.db.UserDBHelper;
import talmero.baobaowd.help.LogFile;

import java.util.List;

/**
 * 帖子回复（post 表）的存取
 */
public class PostHelper {

	/**
	 * 话题类型 0 打开话题详情，其它（专辑）打开儿歌页
	 */
	public static void goPostDetailActivity(Context context, String topicId, int topicType) {
		Intent intent = new Intent();
		if (topicType == 0) {
			intent.setClass(context, TopicDetailActivity.class);
		} else {
			intent.setClass(context, ChildrenMusicActivity.class);
			// The music screen gets the id twice: under data1 here and under topicId, which both
			// branches set.
			intent.putExtra("data1", topicId);
		}
		intent.putExtra("topicId", topicId);
		context.startActivity(intent);
	}

	public static List<Post> getPostsByTopicId(Context context, String topicId) {
		PostDBHelper postDB = null;
		List<Post> list = null;
		try {
			postDB = new PostDBHelper(context, TableConstants.TABLE_POST);
			// If the query throws, list stays null, so callers must check for null.
			list = postDB.getPostsByTopicId(context, topicId);
		} catch (Exception e) {
			LogFile.SaveExceptionLog(e);
		} finally {
			if (postDB != null) {
				postDB.closeDB();
			}
		}
		return list;
	}

	public static List<Post> getReceivePosts(Context context) {
		PostDBHelper postDB = null;
		List<Post> list = null;
		try {
			postDB = new PostDBHelper(context, TableConstants.TABLE_POST);
			list = postDB.getReceivePosts(context);
		} catch (Exception e) {
			LogFile.SaveExceptionLog(e);
		} finally {
			if (postDB != null) {
				postDB.closeDB();
			}
		}
		return list;
	}

	public static void addPost(Context context, Post post, String topicId) {
		post.setTopicId(topicId);
		// The topic id and the reply flag are set on the caller's own Post object before it is
		// saved.
		post.setIsTopicReply((byte) 1);
		save(context, post);
	}

	public static void addPostsList(Context context, List<Post> list, String topicId) {
		if (list == null) {
			return;
		}
		// Each post opens and closes its own database helpers through save, so a list of n posts
		// opens them n times.
		for (Post post : list) {
			addPost(context, post, topicId);
		}
	}

	/**
	 * 收到的回复（消息中心）
	 */
	public static void addReceivePostsList(Context context, List<Post> list) {
		if (list == null) {
			return;
		}
		for (Post post : list) {
			post.setIsMyReceivePost((byte) 1);
			save(context, post);
		}
	}

	public static void deletePostsByTopicId(Context context, String topicId) {
		// Reads the matching posts first and deletes them by postId. If that read fails it yields
		// null, and nothing is deleted.
		delete(context, getPostsByTopicId(context, topicId));
	}

	public static void deleteReceivePosts(Context context) {
		delete(context, getReceivePosts(context));
	}

	private static void delete(Context context, List<Post> list) {
		if (list == null) {
			return;
		}
		PostDBHelper postDB = null;
		try {
			postDB = new PostDBHelper(context, TableConstants.TABLE_POST);
			for (Post post : list) {
				// A failure stops the loop and leaves the remaining posts in place.
				postDB.delete(post.getPostId());
			}
		} catch (Exception e) {
			LogFile.SaveExceptionLog(e);
		} finally {
			if (postDB != null) {
				postDB.closeDB();
			}
		}
	}

	/**
	 * 先存发帖人，再按 postId 插入或更新，附件挂到 postId 下
	 */
	private static void save(Context context, Post post) {
		PostDBHelper postDB = null;
		UserDBHelper userDB = null;
		AttachmentDBHelper attDB = null;
		try {
			postDB = new PostDBHelper(context, TableConstants.TABLE_POST);
			userDB = new UserDBHelper(context, TableConstants.TABLE_USER);
			attDB = new AttachmentDBHelper(context, TableConstants.TABLE_ATTACHMENT);
			if (post.getUser() != null) {
				UserHelper.insertOrUpdateUser(userDB, post.getUser());
				// The post's uid is copied from its user, so the stored row points at the user
				// just saved.
				post.setUid(post.getUser().getUid());
			}
			if (postDB.getPostByPostId(post.getPostId()) == null) {
				postDB.insert(post);
			} else {
				postDB.update(post);
			}
			if (post.getAttachmentList() != null) {
				for (Attachment attachment : post.getAttachmentList()) {
					// Attachments whose attId is already stored are skipped, not updated.
					if (!attDB.isExist(attachment.getAttId())) {
						attDB.insert(attachment);
					}
				}
			}
		} catch (Exception e) {
			LogFile.SaveExceptionLog(e);
		} finally {
			if (postDB != null) {
				postDB.closeDB();
			}
			if (userDB != null) {
				userDB.closeDB();
			}
			if (attDB != null) {
				attDB.closeDB();
			}
		}
	}
}
