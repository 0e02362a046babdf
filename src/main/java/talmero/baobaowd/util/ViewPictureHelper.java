/*
 * Static access to the view-picture table by view type. Each method opens its own helper, closes
 * it in finally, and logs exceptions instead of throwing them. addViewPictureList inserts or
 * updates a whole batch inside one transaction.
 */
package talmero.baobaowd.util;

import android.content.Context;

import talmero.baobaowd.data.Attachment;
import talmero.baobaowd.data.ViewPicture;
import talmero.baobaowd.db.TableConstants;
import talmero.baobaowd.db.ViewPictureDBHelper;
import talmero.baobaowd.help.LogFile;

import java.util.List;

public class ViewPictureHelper {

	public static void deleteByViewType(Context context, int viewType) {
		ViewPictureDBHelper dbHelper = null;
		try {
			dbHelper = new ViewPictureDBHelper(context,
					TableConstants.TABLE_VIEWPICTURE);
			dbHelper.deleteByViewType(viewType);
		} catch (Exception ex) {
			LogFile.SaveExceptionLog(ex);
		} finally {
			if (dbHelper != null) {
				dbHelper.closeDB();
			}
		}
	}
	
	public static List<ViewPicture> getViewPictureListByViewType(Context context,int viewType){
		ViewPictureDBHelper dbHelper = null;
		List<ViewPicture> viewPictureList = null;
		try {
			dbHelper = new ViewPictureDBHelper(context,
					TableConstants.TABLE_VIEWPICTURE);
			viewPictureList = dbHelper.getViewPictureListByViewType(viewType);
			return viewPictureList;
		} catch (Exception ex) {
			LogFile.SaveExceptionLog(ex);
		} finally {
			if (dbHelper != null) {
				dbHelper.closeDB();
			}
		}
		// Still null here when the query threw.
		return viewPictureList;
	}
	
	public static void addViewPictureList(Context context, List<ViewPicture> viewPictureList){
		ViewPictureDBHelper dbHelper = null;
		try {
			// Returns before the database is opened; finally still runs, but dbHelper is null, so
			// nothing is closed.
			if(viewPictureList == null || viewPictureList.size() == 0){
				return;
			}
			dbHelper = new ViewPictureDBHelper(context, TableConstants.TABLE_VIEWPICTURE);
			// Paired with setTransactionSuccessful and with endTransaction in finally; an
			// exception inside the loop skips the success mark.
			dbHelper.beginTransaciton();
			for(ViewPicture viewPicture : viewPictureList){
				if(viewPicture == null){
					continue;
				}
				List<Attachment> attachmentList = viewPicture.getAttachmentList();
				if(attachmentList != null && attachmentList.size() > 0){
					// The first attachment's URL becomes the picture's image URL; with no
					// attachments, the existing value is kept.
					viewPicture.setImgUrl(attachmentList.get(0).getFileUrl());
				}
				// Keyed by sequence id: the picture is inserted when absent and updated otherwise.
				if(!dbHelper.isExist(viewPicture.getSeqId())){
					dbHelper.insert(viewPicture);
				} else {
					dbHelper.update(viewPicture);
				}
			}
			dbHelper.setTransactionSuccessful();
		} catch (Exception ex) {
			ex.printStackTrace();
			LogFile.SaveExceptionLog(ex);
		} finally {
			if (dbHelper != null) {
				dbHelper.endTransaction();
				dbHelper.closeDB();
			}
		}
	}

}
