/*
 * Fetches the user's points records in the background and posts them to ScoreLoadResultRunnable.
 * The progress dialog is shown when the thread is constructed and closed by that runnable.
 */
package talmero.baobaowd.activity;

import android.os.Handler;

import talmero.baobaowd.R;
import talmero.baobaowd.data.User;
import talmero.baobaowd.dto.ResultDTO;
import talmero.baobaowd.serverinterface.GetDigs;
import talmero.baobaowd.util.DialogHelper;
import talmero.baobaowd.util.UserHelper;

/**
 * 后台加载 我的积分 数据
 *
 */
final class ScoreLoadThread extends Thread {
    final ScoreActivity activity;

    private Handler handler = new Handler();
	
	//分页大小
	private int pageSize = 100;
	//分页页码
	private int pageIndex = 1;
	/**
	 * The paging values are fixed, so each run sends one request for page 1 with up to 100 entries
	 * at offset 0.
	 */
	private int offset = 0;
	
	ResultDTO result;
	
	public ScoreLoadThread(ScoreActivity activity2) {
        super();
        this.activity = activity2;
        // The dialog is shown on the constructing thread and stored on the activity for the result
        // runnable to cancel.
        this.activity.mProgressDialog = DialogHelper.showProgressDialog(activity2, this.activity.getString(R.string.data_loading));
	}
	
	public final void run() {
		// The uid and token come from UserHelper, not from a user field on the activity.
		User user = UserHelper.getUser();
        result = new GetDigs(user.getUid(), user.getToken(), pageSize, pageIndex, offset).getConnect();
		handler.post(new ScoreLoadResultRunnable(this));
	}

}
