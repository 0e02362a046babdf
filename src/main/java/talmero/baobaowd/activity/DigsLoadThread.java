/*
 * Background thread that fetches one page of digs for the current user and posts the response to
 * ShowMajibaoRunnable on the Handler's thread.
 */
package talmero.baobaowd.activity;

import android.os.Handler;

import talmero.baobaowd.data.User;
import talmero.baobaowd.dto.ResultDTO;
import talmero.baobaowd.serverinterface.GetDigs;
import talmero.baobaowd.util.UserHelper;

final class DigsLoadThread extends Thread {
	@Override
	public void run() {
		User user = UserHelper.getUser();
		// Always asks for page 1 with up to 100 items and sort type 1; this class never changes
		// those fields after construction.
		GetDigs connect = new GetDigs(user.getUid(), user.getToken(), pageSize, page, sortType);
		response = connect.getConnect();
		handler.post(new ShowMajibaoRunnable(this));
	}
	/** 任务界面*/
	final TaskActivity taskActivity;
	/** 结果 */
	ResultDTO response;
	/** 线程间信息交互 */
	private Handler handler = new Handler();
	/** 页面大小 */
	private int pageSize = 100;
	/** 页码 */
	private int page = 1;
	/** 排序方式 */
	private int sortType = 1;

	/**
	 * 构造函数
	 * @param aTaskActivity 任务界面
	 */
	public DigsLoadThread(TaskActivity aTaskActivity) {
		super();
		taskActivity = aTaskActivity;
	}
}
