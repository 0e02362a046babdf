/*
 * Refreshes an open PersonCenterActivity from broadcasts by reading the byte extra "refreshType".
 * Types 23 and 25 re-read the current user, and 25 also rewrites the gold text with a suffix. Type
 * 1 re-renders the page when the refreshed user is the one shown, and 20 closes the page. A
 * missing extra reads as 0 and does nothing.
 */
package talmero.baobaowd.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import talmero.baobaowd.R;
import talmero.baobaowd.util.UserHelper;

public class ReplyReceiver extends BroadcastReceiver
{
    
    final PersonCenterActivity          activity;
    
    public ReplyReceiver(PersonCenterActivity activity)
    {
        super();
        this.activity = activity;
    }
    
    @Override
    public void onReceive(Context context, Intent intent)
    {
        byte refreshType = intent.getByteExtra("refreshType", (byte)0);
        if(refreshType == 23)
        {
        	activity.mUser = UserHelper.getUser();
        }
        
        if(refreshType == 1)
        {
        	activity.mUser = UserHelper.getUser();
            if(activity.mUser.getUid().equals(activity.mOtherUser.getUid()))
	        {
            	activity.initializeUser(activity.mUser);
	        }
        }
        else if(refreshType == 25)
        {
        	// 重新刷下用户数据
            activity.mUser = UserHelper.getUser();
            activity.mUserGoldTv.setText(String.valueOf(activity.mUser.getCoins())+activity.getString(R.string.Jiang));
        }
        else if(refreshType == 20)
        {
        	// 关闭当前页面
        	activity.finish();
        }
    }
    
}
