/*
 * Background thread that posts a check-in for one user and hands the response to
 * CheckInFinishRunnable through a Handler created on the constructing thread, which therefore
 * needs a Looper.
 */
package talmero.baobaowd.activity;

import android.os.Handler;

import talmero.baobaowd.dto.ResultDTO;
import talmero.baobaowd.serverinterface.CheckIn;

final class CheckInThread extends Thread {

	@Override
	public void run() {
		// 签到
		CheckIn connect = new CheckIn(activity, userId, token);
		response = connect.postConnect();
		// The response field is written before posting, so the finish runnable reads the completed
		// result.
		handler.post(new CheckInFinishRunnable(this));
	}

	/** 签到响应结果 */
	ResultDTO response;
	/**
	 * user id
	 */
	private long userId;
	/**
	 * 用户令牌
	 */
	private String token;
	/** 任务界面*/
	final TaskActivity activity;
	/**
	 * 多线程用handler
	 */
	private Handler handler = new Handler();

	/**
	 * 构造签到线程
	 * 
	 * @param aTaskActivity
	 *            任务界面
	 * @param aUid
	 *            用户id
	 * @param aToken
	 *            用户令牌
	 */
	public CheckInThread(TaskActivity aTaskActivity, long aUid, String aToken) {
		super();
		activity = aTaskActivity;
		userId = aUid;
		token = aToken;
		// Raised in the constructor, before start, so a second tap is refused at once;
		// CheckInFinishRunnable clears it.
		activity.isloading = true;
	}
}
