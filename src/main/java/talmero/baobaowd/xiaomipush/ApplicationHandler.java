/*
 * Shows a message's object as a short Toast on the looper of the thread that built this Handler,
 * since Handler's no-argument constructor binds to that looper; messages whose obj is null are
 * ignored.
 */
package talmero.baobaowd.xiaomipush;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

/**
 * 应用级 Handler：把推送回调线程里的文字以 Toast 显示在主线程
 */
public class ApplicationHandler extends Handler {

	private Context mContext;

	public ApplicationHandler(Context context) {
		mContext = context;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.obj != null) {
			Toast.makeText(mContext, msg.obj.toString(), Toast.LENGTH_SHORT).show();
		}
	}
}
