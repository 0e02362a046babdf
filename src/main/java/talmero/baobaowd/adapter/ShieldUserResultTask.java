/*
 * Reports the outcome of shielding a user with a toast. Code "0" and code "-1025" each show the
 * target's nickname with their own message; anything else, including a null result, shows a
 * generic failure.
 */
package talmero.baobaowd.adapter;

import talmero.baobaowd.R;
import talmero.baobaowd.util.ToastHelper;

final class ShieldUserResultTask implements Runnable {

	ShieldUserThread thread;
	
    ShieldUserResultTask(ShieldUserThread thread) {
        this.thread = thread;
    }

    public void run() {
    	
    	if (thread.result != null && thread.result.getCode().equals("0")) {

    		// The nickname is joined to the message with no separator, so any spacing must come
    		// from the string resource.
    		ToastHelper.toastShow(thread.adapter.mContext, thread.target.getNickname()+thread.adapter.mContext.getString(R.string.shield_user_suceess));
    		
		} else if (thread.result != null && thread.result.getCode().equals("-1025")) {
			ToastHelper.toastShow(thread.adapter.mContext, thread.target.getNickname()+thread.adapter.mContext.getString(R.string.shield_user_had));
		} else {
			
			ToastHelper.toastShow(thread.adapter.mContext, thread.adapter.mContext.getString(R.string.shield_user_fail));
		}
    	
    }
}
