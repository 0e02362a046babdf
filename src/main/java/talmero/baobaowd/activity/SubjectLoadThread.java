package talmero.baobaowd.activity;

import android.os.Handler;

import talmero.baobaowd.data.Subject;
import talmero.baobaowd.dto.ResultDTO;
import talmero.baobaowd.gson.GsonHelper;
import talmero.baobaowd.serverinterface.GetSubjects;

import java.util.List;

/**
 * 加载专题线程
 * 
 */
final class SubjectLoadThread extends Thread {

	/**
	 * Runs off the UI thread; the result is handed back through a Handler created in the
	 * constructor's thread, so the thread must be built on the UI thread.
	 */
	@Override
	public void run() {
		GetSubjects connect = new GetSubjects(activity.mUser.getUid(), activity.mUser.getToken(), offset, limit,
				lastSeqId, type, sort);
		response = connect.getConnect();
		// Only a code of "0" is parsed; on failure subjects stays null and the finish runnable
		// only ends the loading state.
		if (response != null && response.getCode().equals("0")) {
			subjects = GsonHelper.gsonToObj(response.getResult(), new SubjectListTypeToken(this));
		}
		handler.post(new SubjectLoadFinishRunnable(this));
	}

	/**
	 * A seq id of 0 means a fresh load that replaces the stored list; a nonzero id pages after
	 * that item.
	 */
	public SubjectLoadThread(SubjectActivity aactivity, long aseqId) {
		activity = aactivity;
		lastSeqId = aseqId;
		type = 0;
		sort = 0;
		// Marked busy as soon as the thread is built, before start, to block duplicate loads from
		// the scroll listener.
		activity.isLoading = true;
	}

	/**
	 * lastSeqId 上次sequece id
	 */
	long lastSeqId;
	/** 专题list */
	List<Subject> subjects;

	// 私有变量
	private int limit = 0;
	/** 偏移量 */
	private int offset = 0;
	/** ResultDTO 返回值 */
	private ResultDTO response = null;
	/** 专题activity对象 */
	final SubjectActivity activity;
	/** 线程之间通讯Handler */
	private Handler handler = new Handler();
	/** type */
	private int type;
	/** 排序 */
	private int sort;
}
