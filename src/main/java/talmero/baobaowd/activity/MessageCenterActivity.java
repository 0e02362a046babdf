/*
 * Shows one of several message lists for the current user, chosen by the MessageType intent extra
 * stored in mType: thanks, replies, best answers, system messages, or replies to the user's posts.
 * initData creates one adapter per list over the matching field, sets the title and background,
 * loads cached rows through getDatabyDataBase and then posts MessageRefreshRunnable to the list.
 * Each refresh method replaces or extends its list and notifies its adapter, refreshLoadMore turns
 * paging on or off, and the seq id getters expose the last item of each list. clickApprecation and
 * clickAdapt act on a single answer and need a network.
 */
package talmero.baobaowd.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;

import talmero.baobaowd.R;
import talmero.baobaowd.activitybase.BaseActivity;
import talmero.baobaowd.adapter.BestAdapter;
import talmero.baobaowd.adapter.MyReceiveReplyAdapter;
import talmero.baobaowd.adapter.ReceiveTopicReplyAdapter;
import talmero.baobaowd.adapter.SystemMsgAdapter;
import talmero.baobaowd.adapter.ThanksAdapter;
import talmero.baobaowd.data.AcceptedAnswer;
import talmero.baobaowd.data.Answer;
import talmero.baobaowd.data.Appreciation;
import talmero.baobaowd.data.Message;
import talmero.baobaowd.data.Post;
import talmero.baobaowd.data.User;
import talmero.baobaowd.db.LightDBHelper;
import talmero.baobaowd.defineview.xlistview.CustomListView;
import talmero.baobaowd.util.AcceptedAnswerHelper;
import talmero.baobaowd.util.AnswerHelper;
import talmero.baobaowd.util.AppreciationHelper;
import talmero.baobaowd.util.NetworkStatus;
import talmero.baobaowd.util.PostHelper;
import talmero.baobaowd.util.ShareHelper;
import talmero.baobaowd.util.SystemMsgHelper;
import talmero.baobaowd.util.ToastHelper;
import talmero.baobaowd.util.UserHelper;

import java.util.ArrayList;
import java.util.List;

public class MessageCenterActivity extends BaseActivity {

	CustomListView mListView;

	private TextView mTitleTv;
	private Button mActivityBackBt;

	MyReceiveReplyAdapter mReplyAdapter;
	private BestAdapter mBestAdapter;
	private ThanksAdapter mThanksAdapter;

	private SystemMsgAdapter mSystemMsgAdapter;
	
	private ReceiveTopicReplyAdapter mTopicReplyAdapter;

	/**
	 * 1 为感谢 2 为回复 3为最佳回复 4为系统消息 6为回复我的帖子
	 */
	int mType = 2;
	
	/**
	 * 当前用户
	 */
	User mUser;

	/**
	 * 回复
	 */
	List<Answer> mAnswerList = new ArrayList<Answer>();
	
	/**
	 * 回复我的帖子
	 */
	List<Post> mPostList = new ArrayList<Post>();

	/**
	 * 最佳回复
	 */
	List<AcceptedAnswer> mBestAnswerList = new ArrayList<AcceptedAnswer>();

	/**
	 * 感谢
	 */
	List<Appreciation> mThanksList = new ArrayList<Appreciation>();

	private LinearLayout mTotalLayout;

	/**
	 * 系统消息
	 */
	private List<Message> mMessageList = new ArrayList<Message>();
	
	/**
	 * All five refresh methods share one pattern: isRefresh clears the list first, otherwise new
	 * rows are appended after the current ones; a null or empty input adds nothing, but the
	 * adapter is still notified so a cleared list shows as empty.
	 */
	final void refreshReply(List<Answer> list, boolean isRefresh) {
		if (isRefresh) {
			mAnswerList.clear();
		}
		if (null != list && list.size() > 0) {
			mAnswerList.addAll(list);
		}
		mReplyAdapter.notifyDataSetChanged();
		refreshNoDataStatus(mAnswerList.size());
	}
	
	final void refreshTopicReply(List<Post> list, boolean isRefresh) {
		if (isRefresh) {
			mPostList.clear();
		}
		if (null != list && list.size() > 0) {
			mPostList.addAll(list);
		}
		mTopicReplyAdapter.notifyDataSetChanged();
		refreshNoDataStatus(mPostList.size());
	}

	final void refreshBest(List<AcceptedAnswer> list, boolean isRefresh) {
		if (isRefresh) {
			mBestAnswerList.clear();
		}
		if (null != list && list.size() > 0) {
			mBestAnswerList.addAll(list);
		}
		mBestAdapter.notifyDataSetChanged();
		refreshNoDataStatus(mBestAnswerList.size());
	}

	final void refreshAppreciation(List<Appreciation> list, boolean isRefresh) {
		if (isRefresh) {
			mThanksList.clear();
		}
		if (null != list && list.size() > 0) {
			mThanksList.addAll(list);
		}
		mThanksAdapter.notifyDataSetChanged();
		refreshNoDataStatus(mThanksList.size());
	}

	final void refreshSystemMsg(List<Message> list, boolean isRefresh) {
		if (isRefresh) {
			mMessageList.clear();
		}
		if (null != list && list.size() > 0) {
			mMessageList.addAll(list);
		}
		mSystemMsgAdapter.notifyDataSetChanged();
		refreshNoDataStatus(mMessageList.size());
	}

	/**
	 * Paging stays on only when the list holds at least 20 items, the size treated as a full page:
	 * 20 rows enable load-more, 19 disable it, and a null or empty list disables it.
	 */
	final void refreshLoadMore(List list) {
		if (null != list && list.size() > 0
				&& list.size() >= 20) {
			mListView.setCanLoadMore(true);
		} else {
			mListView.setCanLoadMore(false);
		}
	}

	private void refreshNoDataStatus(int count) {
		
	}

	/**
	 * Returns the seq id of the last item in the reply list, or 0 when the list is empty; the
	 * getters below do the same for their own lists.
	 */
	public long getReplyMaxSeqId() {
		return (mAnswerList.size() > 0) ? mAnswerList.get(mAnswerList.size() - 1).getSeqId() : 0l;
	}
	
	public long getTopicReplyMaxSeqId() {
		return (mPostList.size() > 0) ? mPostList.get(mPostList.size() - 1).getSeqId() : 0l;
	}
	

	public long getAppreciationMaxSeqId() {
		return (mThanksList.size() > 0) ? mThanksList
				.get(mThanksList.size() - 1).getSeqId() : 0l;
	}

	public long getBestMaxSeqId() {
		return (mBestAnswerList.size() > 0) ? mBestAnswerList
				.get(mBestAnswerList.size() - 1).getSeqId() : 0l;
	}

	public long getSystemMsgMaxSeqId() {
		return (mMessageList.size() > 0) ? mMessageList.get(mMessageList.size() - 1).getSeqId() : 0l;
	}

	/**
	 * With a network, thanking one's own answer, matched by uid against mUser, only shows a toast;
	 * any other answer starts ThanksSender on its own thread and, when both the thank-share
	 * setting and ShareHelper allow it, shares a fixed text right away without waiting for the
	 * send to finish. Without a network a send-failed toast is shown.
	 */
	public void clickApprecation(View view, Answer answer) {
		if (NetworkStatus.getNetWorkStatus(this) > 0) {
			if (answer.getUser().getUid().equals(mUser.getUid())) {
				Toast.makeText(this, getString(R.string.the_same_user),
						Toast.LENGTH_SHORT).show();
			} else {
				new ThanksSender(this, view, answer).start();
				// 判断是否分享感谢
				if (LightDBHelper.getThankShare(this)
						&& ShareHelper.isAllowShare(this)) {
					String value = getString(R.string.text_share_thanks);
					share(value);
				}
			}
		} else {
			Toast.makeText(this, this.getString(R.string.send_faile),
					Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * The adopt dialog is shown only with a network; AdoptClickHandler receives the activity and
	 * the answer and handles the dialog's click.
	 */
	public void clickAdapt(Answer answer) {
		if (NetworkStatus.getNetWorkStatus(this) > 0) {
			ToastHelper.showAdoptDialog(this, new AdoptClickHandler(this,
					answer));
		} else {
			Toast.makeText(this, this.getString(R.string.send_faile),
					Toast.LENGTH_SHORT).show();
		}
	}

	public int getType() {
		return mType;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 当前view显示的内容
		getTemplate().doInActivity(this,
				R.layout.act_reply_list_layout);
	}

	@Override
	public void initData() {
		mTotalLayout = (LinearLayout) findViewById(R.id.total_layout);
		mTitleTv = (TextView) findViewById(R.id.topic_title_tv);
		mActivityBackBt = (Button) findViewById(R.id.activity_close_bt);
		mActivityBackBt.setOnClickListener(new MessageCenterCloseClickListener(
				this));
		mListView = (CustomListView) findViewById(R.id.listview);
		mListView.setCacheColorHint(0);
		mUser = UserHelper.getUser();
		mReplyAdapter = new MyReceiveReplyAdapter(mAnswerList, this);
		mBestAdapter = new BestAdapter(mBestAnswerList, this);
		mThanksAdapter = new ThanksAdapter(mThanksList, this);
		mSystemMsgAdapter = new SystemMsgAdapter(mMessageList, this);
		mTopicReplyAdapter = new ReceiveTopicReplyAdapter(mPostList, this);
		mListView.setOnItemClickListener(new MessageCenterItemClickListener(this));
		
		// A missing extra yields 0, which matches no branch here, so title and adapter stay unset
		// and getDatabyDataBase loads nothing. Type 6 gets the system-message adapter here, but
		// getDatabyDataBase runs next and sets the topic-reply adapter.
		mType = getIntent().getIntExtra("MessageType", 0);
		if (mType == 2) {
			mTitleTv.setText(getString(R.string.text_my_reply));
			mListView.setAdapter(mReplyAdapter);
		} else if (mType == 1)
		{
			mTitleTv.setText(getString(R.string.text_my_thanks));
			mListView.setAdapter(mThanksAdapter);
		} else if (mType == 3)
		{
			mTitleTv.setText(getString(R.string.text_my_best));
			mListView.setAdapter(mBestAdapter);
		} else if (mType == 4)
		{
			mTitleTv.setText(getString(R.string.text_my_systemmsg));
			mListView.setAdapter(mSystemMsgAdapter);
		} else if (mType == 6) {
			mTitleTv.setText(getString(R.string.text_reply_my_topic));
			mListView.setAdapter(mSystemMsgAdapter);
		}
		if(mType == 4){
			mTotalLayout.setBackgroundResource(R.drawable.reply_list_bg);
		}else{
			mTotalLayout.setBackgroundColor(getResources().getColor(R.color.body_bg));
		}
		// Listeners are set before cached rows are loaded; the network refresh is posted to the
		// list's message queue, so it runs after initData returns rather than inside it.
		mListView.setOnRefreshListener(new MessageRefreshListener(this));
		mListView.setOnLoadListener(new MessageLoadMoreListener(this));
		mListView.setCanRefresh(true);
		getDatabyDataBase();
		mListView.post(new MessageRefreshRunnable(this));
	}
	
	/**
	 * For the current mType, sets the list's adapter again, loads cached rows from the local
	 * helper and replaces the list only when rows came back, then sets paging from the list's
	 * total size. An unknown type does nothing.
	 */
	public void getDatabyDataBase() {
		if(mType==2){
			mListView.setAdapter(mReplyAdapter);
			List<Answer> answerList = AnswerHelper.getOtherReplyMeAnswers(this);
			if (null != answerList && answerList.size() > 0) {
				refreshReply(answerList, true);
			}
			refreshLoadMore(mAnswerList);
		}
		else if (mType == 1)
		{
			mListView.setAdapter(mThanksAdapter);
			List<Appreciation> alist = AppreciationHelper.getAppreciations(this);
			if (null != alist && alist.size() > 0) {
				refreshAppreciation(alist, true);
			}
			refreshLoadMore(mThanksList);
		}
		else if (mType == 3)
		{
			mListView.setAdapter(mBestAdapter);
			List<AcceptedAnswer> blist = AcceptedAnswerHelper.getAcceptedAnswers(this);
			if (null != blist && blist.size() > 0) {
				refreshBest(blist, true);
			}
			refreshLoadMore(mBestAnswerList);
		}
		else if (mType == 4)
		{
			mListView.setAdapter(mSystemMsgAdapter);
			List<Message> alist = SystemMsgHelper.getMessageList(this);
			if (null != alist && alist.size() > 0) {
				refreshSystemMsg(alist, true);
			}
			refreshLoadMore(mMessageList);
		}
		else if(mType == 6){
			mListView.setAdapter(mTopicReplyAdapter);
			List<Post> alist = PostHelper.getReceivePosts(this);
			if (null != alist && alist.size() > 0) {
				refreshTopicReply(alist, true);
			}
			refreshLoadMore(mPostList);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Page start and end use the same name so the analytics library can pair the two calls.
		MobclickAgent.onPageStart("消息中心");
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("消息中心");
	}
}
