/*
 * Fetches the view pictures for a view type off the UI thread and hands them to a callback.
 * getViewPictureByViewType builds and executes the task. onPreExecute can show a progress dialog.
 * doInBackground calls GetViewPictures with the current user's uid and token and parses the result
 * as a JSON list of ViewPicture. onPostExecute dismisses the dialog and calls getChildsData. The
 * callback receives null when the result is null, its code is not "0" or its content is empty.
 */
package talmero.baobaowd.help;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import talmero.baobaowd.R;
import talmero.baobaowd.data.User;
import talmero.baobaowd.data.ViewPicture;
import talmero.baobaowd.dto.ResultDTO;
import talmero.baobaowd.gson.GsonHelper;
import talmero.baobaowd.serverinterface.GetViewPictures;
import talmero.baobaowd.util.DialogHelper;
import talmero.baobaowd.util.UserHelper;

import java.util.List;

public class AskHttpHelper {

	public static void getViewPictureByViewType(Context context, int viewType, boolean isShowDialog, ViewPictureCallback callback){
		GetViewPictureByViewTypeAsnycTask getViewPictureTask = new GetViewPictureByViewTypeAsnycTask(context, viewType, isShowDialog, callback);
		getViewPictureTask.execute();
	}

	public static class GetViewPictureByViewTypeAsnycTask extends AsyncTask<Void, Void, List<ViewPicture>> {
		private Context mContext = null;
		private ViewPictureCallback mCallback = null;
		private boolean mIsShowDialog = false;
		private int mViewType = 0;
		private Dialog mDialog = null;
		
		public GetViewPictureByViewTypeAsnycTask(Context context, int viewType, boolean isShowDialog, ViewPictureCallback calback){
			this.mContext = context;
			this.mCallback = calback;
			this.mIsShowDialog = isShowDialog;
			this.mViewType = viewType;
		}
		@Override
		protected List<ViewPicture> doInBackground(Void... params) {
			User user = UserHelper.getUser();
			// UserHelper.getUser must return a user here. The last two request arguments are fixed
			// at 0 and 0L.
			ResultDTO result = new GetViewPictures(user.getUid(), user.getToken(), mViewType, 0, 0L).getConnect();
			if(result != null && result.getCode().equals("0")){
				String content = result.getResult();
				if(!TextUtils.isEmpty(content)){
					// The TypeToken subclass gives Gson the generic List<ViewPicture> type, which
					// a plain class literal cannot express.
					return GsonHelper.gsonToObj(content,new ViewPictureListTypeToken(this));
				}
			}
			return null;
		}

		@Override
		protected void onPostExecute(List<ViewPicture> result) {
			if(this.mIsShowDialog){
				if(mDialog != null){
					mDialog.dismiss();
				}
			}
			if(mCallback != null){
				mCallback.getChildsData(result);
			}
			super.onPostExecute(result);
		}
		@Override
		protected void onPreExecute() {
			if(this.mIsShowDialog){
				mDialog = DialogHelper.showProgressDialog(mContext, mContext.getResources().getString(R.string.loginloading));
			}
			super.onPreExecute();
		}

	}

	public interface ViewPictureCallback
	{
		
		public void getChildsData(List<ViewPicture> result);
	}
}
