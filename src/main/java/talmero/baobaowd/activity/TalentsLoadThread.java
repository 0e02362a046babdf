/*
 * Background thread that loads one page of 20 talents from the given sequence id and posts the
 * response to TalentsLoadFinishRunnable through a Handler created at construction.
 */
package talmero.baobaowd.activity;

import android.os.Handler;

import talmero.baobaowd.data.TalentDTO;
import talmero.baobaowd.dto.ResultDTO;
import talmero.baobaowd.serverinterface.GetTalents;
import talmero.baobaowd.util.AttentionUserHelper;
import talmero.baobaowd.util.UserHelper;

import java.util.List;

/**
 * 获取荐人数据线程
 * 
 */
final class TalentsLoadThread extends Thread {

	@Override
	public void run() {
		// 首次加载时初始化关注用户表
		if (lastSeqId == 0) {
			// On a fresh load the followed-user list is fetched first, and the followed-user map
			// is rebuilt only when that fetch returns non-null.
			if (AttentionUserHelper.getAttentionUserListByNet(activity, activity.mUser) != null) {
				UserHelper.initAttentionUserHashMap(activity);
			}
		}
		GetTalents connect = new GetTalents(activity.mUser.getUid(), activity.mUser.getToken(), pageSize, lastSeqId);
		response = connect.getConnect();
		// Only the response is stored here; parsing and all UI changes happen in the posted
		// runnable.
		handler.post(new TalentsLoadFinishRunnable(this));
	}

	public TalentsLoadThread(TalentsActivity aactivity, long aseqId) {
		activity = aactivity;
		lastSeqId = aseqId;
	}

	/** 上次sequence id */
	long lastSeqId;
	/** TalentsActivity对象 */
	final TalentsActivity activity;
	/** 线程之间通讯变量*/
	private Handler handler = new Handler();
	/** 页面大小 */
	private int pageSize = 20;
	/** ResultDTO */
	ResultDTO response;
	/** 行家列表 */
	List<TalentDTO> talents;
}
