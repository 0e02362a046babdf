/*
 * Static wrappers that each open a DraftsDBHelper on the drafts table, make one call on it, and
 * close it in a finally block, so no helper outlives a single method. Exceptions are logged
 * through LogFile and then swallowed. Writers therefore fail silently, and readers return null,
 * which callers must read as either no draft or a failed read. General drafts are keyed by an
 * integer type. The topic draft has its own save, read and delete calls that take plain title,
 * content and image-URL strings.
 */
package talmero.baobaowd.util;

import android.content.Context;

import talmero.baobaowd.data.Drafts;
import talmero.baobaowd.db.DraftsDBHelper;
import talmero.baobaowd.db.TableConstants;
import talmero.baobaowd.entity.TopicMail;
import talmero.baobaowd.help.LogFile;

public class DraftsHelper {
	
	/**
	 * 保存草稿
	 * @param context
	 * @param drafts
	 */


    public static void addDrafts(Context context, Drafts drafts) {
        DraftsDBHelper draftsDB = null;
        try {
            draftsDB = new DraftsDBHelper(context, TableConstants.TABLE_DRAFTS);
            // The existence check is keyed on the type column. Saving a draft whose type already
            // has a row therefore goes to update instead of inserting a second row for that type.
            boolean isExist = draftsDB.isExist(TableConstants.DraftsColumn.TYPE, String.valueOf(drafts.getType()));
            if (!isExist) {
                draftsDB.insert(drafts);
            } else {
                draftsDB.update(drafts);
            }
        } catch (Exception e) {
            LogFile.SaveExceptionLog(e);
        } finally {
            // The null check covers a constructor that threw before assignment. Closing here runs
            // on both success and failure.
            if (draftsDB != null) {
                draftsDB.closeDB();
            }
        }
    }
	
	
	/**
	 * 删除草稿
	 * @param context
	 * @param type
	 */
	public static void deleteDraftsByType(Context context,int type) {
		DraftsDBHelper helper = null;
		try {
			helper = new DraftsDBHelper(context,TableConstants.TABLE_DRAFTS);
			helper.deleteByType(type);
		} catch (Exception e) {
			LogFile.SaveExceptionLog(e);
		} finally {
			if (helper != null) {
				helper.closeDB();
			}
		}
	}
	
	/**
	 * 保存话题贴草稿
	 * @param context
	 * @param title
	 * @param content
	 * @param imageUrls
	 */
	public static void saveTopicMail(Context context,String title,String content,String imageUrls) {
		DraftsDBHelper draftsDB = null;
		try {
			draftsDB = new DraftsDBHelper(context,TableConstants.TABLE_DRAFTS);
			draftsDB.saveTopicMail(title, content, imageUrls);
		} catch (Exception e) {
			LogFile.SaveExceptionLog(e);
		} finally {
			if (draftsDB != null) {
				draftsDB.closeDB();
			}
		}
	}
	
	
	/**
	 * 获得话题保存的草稿
	 * @param context
	 * @return
	 */
	public static TopicMail getCreateTopicMail(Context context) {
		// Stays null when the read throws, so a null result does not by itself mean that no topic
		// draft was stored.
		TopicMail topicMail = null;
		DraftsDBHelper helper = null;
		try {
			helper = new DraftsDBHelper(context,TableConstants.TABLE_DRAFTS);
			topicMail = helper.getCreateTopicMail();
		} catch (Exception e) {
			LogFile.SaveExceptionLog(e);
		} finally {
			if (helper != null) {
				helper.closeDB();
			}
		}
		return topicMail;
	}
	
	/**
	 * 删除话题新建草稿
	 * @param context
	 */
	public static void deleteTopicMail(Context context) {
		DraftsDBHelper helper = null;
		try {
			helper = new DraftsDBHelper(context,TableConstants.TABLE_DRAFTS);
			helper.deleteTopicMail();
		} catch (Exception e) {
			LogFile.SaveExceptionLog(e);
		} finally {
			if (helper != null) {
				helper.closeDB();
			}
		}
	}


    /**
     * 获取草稿
     * @param context
     * @param type
     * @return
     */
    public static Drafts getDraftsByType(Context context,int type) {
        DraftsDBHelper draftsDB = null;
        // Starts as null, so the method returns null rather than throwing when opening the helper
        // or the lookup fails.
        Drafts drafts=null;
        try {
            draftsDB = new DraftsDBHelper(context, TableConstants.TABLE_DRAFTS);
            drafts=draftsDB.getDraftsByType(type);
        } catch (Exception e) {
            LogFile.SaveExceptionLog(e);
        } finally {
            if (draftsDB != null) {
                draftsDB.closeDB();
            }
        }
        return drafts;
    }
	
	
}
