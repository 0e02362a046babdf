/*
 * Shows the message tab: one row per message kind with an unread badge read from LightDBHelper,
 * and click listeners that open MessageCenterActivity with a type number or the letter screens.
 * The inflated root is built once and reused across view recreation, just like in the home
 * fragment. onResume recounts every badge each time, and initView starts AdoptCountThread in the
 * background when the network status is above zero.
 */
package talmero.baobaowd.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import talmero.baobaowd.R;
import talmero.baobaowd.activity.MessageCenterActivity;
import talmero.baobaowd.data.User;
import talmero.baobaowd.db.LightDBHelper;
import talmero.baobaowd.util.NetworkStatus;
import talmero.baobaowd.util.UserHelper;

/**
 * 消息标签：感谢、回复、最佳回复、系统消息、回复我的帖子、私信各一行，显示未读数，
 * 点击进入 MessageCenterActivity（MessageType 1/2/3/4/6）或私信列表。
 * 与 NewestToastActivity 用同一布局，不显示返回按钮。
 */
public class MessageCenterFragment extends Fragment {

	/**
	 * Read once when the view is first built and not refreshed afterwards.
	 */
	User mUser;
	TextView mAdoptTv;
	private View mRoot = null;
	private TextView mTopicReplyCountTv, mReplyCountTv, mAdoptCountTv, mThankCountTv, mLetterCountTv, mSysMsgCountTv;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// 只创建一次，再次创建视图时先从原父容器移除
		if (mRoot == null) {
			mRoot = inflater.inflate(R.layout.newest_toast_activity, container, false);
			initView();
		}
		ViewGroup parent = (ViewGroup) mRoot.getParent();
		if (parent != null) {
			parent.removeView(mRoot);
		}
		return mRoot;
	}

	private void initView() {
		mUser = UserHelper.getUser();
		// The shared layout's back button is hidden because this screen is a tab.
		mRoot.findViewById(R.id.activity_back_bt).setVisibility(View.GONE);
		mRoot.findViewById(R.id.newest_toast_activity_write_tv).setOnClickListener(new LetterFriendsOpenListener(this));

		mTopicReplyCountTv = (TextView) mRoot.findViewById(R.id.topic_reply_new_count_tv);
		mReplyCountTv = (TextView) mRoot.findViewById(R.id.reply_new_count_tv);
		mAdoptCountTv = (TextView) mRoot.findViewById(R.id.adopt_new_count_tv);
		mThankCountTv = (TextView) mRoot.findViewById(R.id.thank_new_count_tv);
		mLetterCountTv = (TextView) mRoot.findViewById(R.id.letter_new_count_tv);
		mSysMsgCountTv = (TextView) mRoot.findViewById(R.id.sys_msg_new_count_tv);
		mAdoptTv = (TextView) mRoot.findViewById(R.id.adopt_tv);

		mRoot.findViewById(R.id.thank_rl).setOnClickListener(new MessageCenterType1ClickListener(this));
		mRoot.findViewById(R.id.reply_rl).setOnClickListener(new MessageCenterType2ClickListener(this));
		mRoot.findViewById(R.id.adopt_rl).setOnClickListener(new MessageCenterType3ClickListener(this));
		mRoot.findViewById(R.id.sys_msg_rl).setOnClickListener(new MessageCenterType4ClickListener(this));
		mRoot.findViewById(R.id.topic_reply_rl).setOnClickListener(new MessageCenterType6ClickListener(this));
		mRoot.findViewById(R.id.letter_rl).setOnClickListener(new LetterListOpenListener(this));

		// The hint starts with a count of 0; AdoptCountThread is started only when the network
		// status is above zero, so offline it stays at 0.
		mAdoptTv.setText(String.format(getString(R.string.adoptdetailhint), 0));
		if (NetworkStatus.getNetWorkStatus(getActivity()) > 0) {
			new AdoptCountThread(this).start();
		}
	}

	/** 未读数大于 0 时显示，最多显示 99 */
	private void showCount(TextView tv, int count) {
		if (count > 0) {
			// Counts are capped for display, so 150 shows as "99".
			tv.setText(String.valueOf(count > 99 ? 99 : count));
			tv.setVisibility(View.VISIBLE);
		} else {
			tv.setVisibility(View.GONE);
		}
	}

	/** 刷新各行的未读数 */
	public void refreshAllNew() {
		// Skipped before the view exists or after the fragment is detached, when there is no
		// Activity to read counts with.
		if (mRoot == null || getActivity() == null) {
			return;
		}
		showCount(mTopicReplyCountTv, LightDBHelper.getNewPostCount(getActivity()));
		showCount(mAdoptCountTv, LightDBHelper.getBestAnswerCount(getActivity()));
		showCount(mThankCountTv, LightDBHelper.getNewAppreciationCount(getActivity()));
		showCount(mLetterCountTv, LightDBHelper.getNewMailCount(getActivity()));
		showCount(mSysMsgCountTv, LightDBHelper.getSystemMsgCount(getActivity()));
		showCount(mReplyCountTv, LightDBHelper.getNewReplyCount(getActivity()));
	}

	/**
	 * 打开消息列表：1 感谢，2 回复，3 最佳回复，4 系统消息，6 回复我的帖子。
	 */
	final void goMessageCenterActivity(int type) {
		Intent intent = new Intent(getActivity(), MessageCenterActivity.class);
		// The "MessageType" extra tells MessageCenterActivity which list to show.
		intent.putExtra("MessageType", type);
		startActivity(intent);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("消息中心");
		// 从消息列表返回时未读数可能已清零
		refreshAllNew();
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("消息中心");
	}
}
