/*
 * Receives the outcome of a background post. The subclass hook runs first on the calling thread,
 * and then a toast on the UI thread reports success or failure.
 */
package talmero.baobaowd.serverinterface;

import android.app.Activity;
import android.widget.Toast;

import talmero.baobaowd.R;
import talmero.baobaowd.dto.ResultDTO;

/**
 * 后台请求结束后的处理：先在请求线程里调用doLogicInOtherThread_httpRefreshBridge()，
 * 再回到界面线程提示结果，成功时关闭界面。
 */
public abstract class HandleHttpRefreshUI
{
	protected final Activity activity;

	protected final Long userId;

	public HandleHttpRefreshUI(Activity activity, Long userId)
	{
		this.activity = activity;
		this.userId = userId;
	}

	/**
	 * 在请求线程里执行的附加处理
	 */
	public abstract void doLogicInOtherThread_httpRefreshBridge();

	/**
	 * 由请求线程调用
	 */
	void handle(final ResultDTO result)
	{
		// Runs on the caller's thread before anything is posted to the UI, so slow work here
		// delays the toast.
		doLogicInOtherThread_httpRefreshBridge();
		activity.runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				// A null result means a network or parse failure. getCode() cannot be null here
				// because HttpAppInterface drops results without a code, and only "0" counts as
				// success.
				if (result != null && result.getCode().equals("0"))
				{
					Toast.makeText(activity, activity.getString(R.string.post_success), Toast.LENGTH_SHORT).show();
					// The screen closes only on success, so after an error the user stays on it
					// and can retry.
					activity.finish();
				}
				else
				{
					Toast.makeText(activity, activity.getString(R.string.post_error), Toast.LENGTH_SHORT).show();
				}
			}
		});
	}
}
