/*
 * Fetches all tip groups for the current user on a background thread. It then posts
 * NewTopicsTipsRefreshRunnable back to the constructing thread, whether or not the request worked.
 * The progress dialog is opened in the constructor, before the thread starts, and kept on the
 * activity.
 */
package talmero.baobaowd.activity;

import android.os.Handler;

import talmero.baobaowd.R;
import talmero.baobaowd.data.TipsGroup;
import talmero.baobaowd.dto.ResultDTO;
import talmero.baobaowd.gson.GsonHelper;
import talmero.baobaowd.serverinterface.GetAllTips;
import talmero.baobaowd.util.DialogHelper;

import java.util.List;

final class AllTipsLoader extends Thread
{
    final AllSortActivity activity;
    private Handler handler = new Handler();
    private ResultDTO result;
    List<TipsGroup> tipsGroups;

    public AllTipsLoader(AllSortActivity activity)
    {
        this.activity = activity;
        activity.mProgressDialog = DialogHelper.showProgressDialog(activity, activity.getString(R.string.center_progress_dialog_message));
    }

    @Override
    public void run()
    {
        // Sends the fixed values 100 and 0 along with the user's id and token.
        GetAllTips getAllTips = new GetAllTips(activity.mUser.getUid(),
                activity.mUser.getToken(), 100 ,0);
        result = getAllTips.getConnect();
        // tipsGroups stays null when the result is null or the code is anything but "0".
        if (result != null && result.getCode().equals("0")) {
            tipsGroups = GsonHelper.gsonToObj(result.getResult(),
                    new TipsGroupListTypeToken(this));
        }
        handler.post(new NewTopicsTipsRefreshRunnable(this));
    }
}
