/*
 * Shows one forum topic with its replies in a ListView whose header view holds the topic body,
 * media, author details and reply count. initData wires the views, expression pager and click
 * listeners, reads topicId, BoardId and from from the intent, shows any locally cached replies,
 * then starts TopicDetailThread when the network is up. The shared mPostList backs the reply
 * adapter: refreshNew and getAllTopicReply replace its contents, and ReplyReceiver appends to it
 * on a "refresh" broadcast. Paging uses PAGESIZE with mCurPage, mToatlPage and mReplyCount, which
 * the public setters let other classes update. Unsent reply text is kept as a type 4 draft that is
 * restored on open and saved on back.
 */
package talmero.baobaowd.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;

import talmero.baobaowd.Manifest;
import talmero.baobaowd.R;
import talmero.baobaowd.activitybase.BaseActivity;
import talmero.baobaowd.adapter.TopicReplyAdapter;
import talmero.baobaowd.data.Attachment;
import talmero.baobaowd.data.Drafts;
import talmero.baobaowd.data.Post;
import talmero.baobaowd.data.Topic;
import talmero.baobaowd.data.User;
import talmero.baobaowd.db.LightDBHelper;
import talmero.baobaowd.defineview.MenuPopup;
import talmero.baobaowd.defineview.ResizeLayout;
import talmero.baobaowd.defineview.ResizeLayout.OnResizeListener;
import talmero.baobaowd.defineview.TopicMediaView2;
import talmero.baobaowd.entity.StepItem;
import talmero.baobaowd.expression.ExpressionHelper;
import talmero.baobaowd.expression.MyOnPageChangeListener;
import talmero.baobaowd.expression.MyPagerAdapter;
import talmero.baobaowd.help.LogFile;
import talmero.baobaowd.interfaces.PopupReplyClickCallback;
import talmero.baobaowd.link.LinkHelper;
import talmero.baobaowd.util.AttachmentHelper;
import talmero.baobaowd.util.BitmapLoader;
import talmero.baobaowd.util.BoardHelper;
import talmero.baobaowd.util.CameraGalleryHelper;
import talmero.baobaowd.util.DraftsHelper;
import talmero.baobaowd.util.NetworkStatus;
import talmero.baobaowd.util.PostHelper;
import talmero.baobaowd.util.ToastHelper;
import talmero.baobaowd.util.TopicHelper;
import talmero.baobaowd.util.UserHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * 帖子详情
 */
public class TopicDetailActivity extends BaseActivity implements
		OnClickListener, MenuPopup.MenuPopupClickCallback, OnResizeListener,
		PopupReplyClickCallback {
	EditText mEditText;
	private Button mActivityBackBt;
	RelativeLayout mSendLayout;
	private int mCount = 10000;
	// 表情包
	private MyPagerAdapter myPagerAdapter;
	public LinearLayout mExpressionLayout;
	private RelativeLayout mFaceLayout;
	private LinearLayout mIndexLayout;
	private ViewPager mViewPager;
	private ArrayList<GridView> grids;
	private RelativeLayout mBottomLayout;
	private RelativeLayout mVoiceLayout;
	// 图片
	ImageView mImgIv;
	private RelativeLayout mImgLayout;

	ListView mListView;
	private TextView mNameTv;
	private ImageView mNoDataIv;
	RelativeLayout mNoDataLayout;
	private TextView mTitleTv;
	private TextView mContentTv;
	private LinearLayout mContentImgLayout;
	private TextView mTimeTv;
	private MenuPopup mSharePop;
	private ImageView mAvatarIv;
	private ImageView mLevelIv;
	private LinearLayout mMedalLayout;
	/**
	 * Replies per page; used both to derive mToatlPage and to decide in getNextPage whether the
	 * last page is full.
	 */
	private final int PAGESIZE = 20;
	Post mPost;
	Topic mTopic;
	/**
	 * The adapter is built around this same list object, so it is only ever changed in place
	 * (clear, addAll, add) and then notifyDataSetChanged is called.
	 */
	List<Post> mPostList;
	private ReplyReceiver mReplyReceiver;
	long mBoardId;
	User mUser;
	InputMethodManager inputMethodManager;
	Dialog mDialog;
	Dialog mProgressDialog;
	/** 回复的数量 */
	TextView mReplyCountTv;
	RelativeLayout mReplyCountLayout;
	/** 帖子Id */
	String mTopicId;
	/** 当前页 */
	int mCurPage = 1;

	private TextView mReadCountTv;

	private ResizeLayout mTotalLayout;

	/**
	 * Set in refreshTopicDetail as the comment count divided by PAGESIZE, rounded up.
	 */
	int mToatlPage;
	Button mChangeLZBt;

	private LinearLayout mTopVideoLay;
	TopicMediaView2 mTopicMediaView;

	boolean isFirstPageLoad;

	/**
	 * Path of the image attached to the bottom reply bar; null means none is chosen, and
	 * handleImageBTOnclick toggles between choosing one and clearing it.
	 */
	String mFilePath;

	String mTempImgPath;

	private int mReplyCount;

	private ReplyPopup mReplyPop;

	/**
	 * Stores the list position of the replied row plus one, because the topic header occupies list
	 * position 0.
	 */
	private int mPosition;
	// 只看楼主回复标识<true 只看楼主回复，fasle，按默认模式查看>
	boolean getLzTopicReply;

	private TextView mGoBoardTv;

	private String from;

	private boolean notNeed;


	private int mLastTop = 0;

	/**
	 * Items for the media and image views; filled by ExpressionHelper.findTag from the content, or
	 * rebuilt from attachment URLs in refreshTopicDetail.
	 */
	private List<StepItem> mStepItems = new ArrayList<StepItem>();

	@Override
	public void initData() {
		super.initData();

		inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// The header is inflated without a parent so it can be handed to addHeaderView; its child
		// views are looked up on it, not on the activity.
		View topicDetail_item = LayoutInflater.from(this).inflate(
				R.layout.item_topic_detail, null);
		mTopVideoLay = (LinearLayout) topicDetail_item
				.findViewById(R.id.topic_detail_media_lay);
		mTopicMediaView = (TopicMediaView2) mTopVideoLay
				.findViewById(R.id.noScroll_gridview);
		// Auto loop and touch are turned off here; when the topic has a video, a PlayMediaRunnable
		// is posted to this view 500 ms after the header is laid out.
		mTopicMediaView.setAutoLoopPlay(false);
		mTopicMediaView.setIsCanTouch(false);
		mGoBoardTv = (TextView) topicDetail_item.findViewById(R.id.go_board);
		mLevelIv = (ImageView) topicDetail_item
				.findViewById(R.id.user_info_level);
		mMedalLayout = (LinearLayout) topicDetail_item
				.findViewById(R.id.user_info_medals);
		mNoDataIv = (ImageView) topicDetail_item
				.findViewById(R.id.no_data_icon);
		mNoDataLayout = (RelativeLayout) topicDetail_item
				.findViewById(R.id.no_data_layout);
		mBottomLayout = (RelativeLayout) findViewById(R.id.bottom_layout);
		mChangeLZBt = (Button) topicDetail_item
				.findViewById(R.id.change_only_bt);

		mAvatarIv = (ImageView) topicDetail_item
				.findViewById(R.id.item_topic_avatar);
		mTitleTv = (TextView) topicDetail_item
				.findViewById(R.id.detail_item_title);
		mReadCountTv = (TextView) topicDetail_item
				.findViewById(R.id.detail_item_read_count_tv);
		mContentTv = (TextView) topicDetail_item
				.findViewById(R.id.detail_item_content);
		mContentImgLayout = (LinearLayout) topicDetail_item
				.findViewById(R.id.detail_item_content_image_layout);
		mNameTv = (TextView) topicDetail_item
				.findViewById(R.id.detail_item_name);

		mTimeTv = (TextView) topicDetail_item
				.findViewById(R.id.detail_item_post_time);
		mReplyCountTv = (TextView) topicDetail_item
				.findViewById(R.id.reply_count_tv);
		mReplyCountLayout = (RelativeLayout) topicDetail_item
				.findViewById(R.id.reply_count_number_layout);
		mTotalLayout = (ResizeLayout) findViewById(R.id.topic_reply_total_layout);
		mTotalLayout.setOnResizeListener(this);
		mActivityBackBt = (Button) findViewById(R.id.activity_back);
		mActivityBackBt.setOnClickListener(this);
		mChangeLZBt.setOnClickListener(new LzToggleClickListener(this));
		mListView = (ListView) findViewById(R.id.topic_reply_lv);
		mListView.setStackFromBottom(false);
		mSendLayout = (RelativeLayout) findViewById(R.id.send_reply_layout);
		mEditText = (EditText) findViewById(R.id.send_reply_et);
		mFaceLayout = (RelativeLayout) findViewById(R.id.face_layout);
		mVoiceLayout = (RelativeLayout) findViewById(R.id.voice_layout);
		mImgLayout = (RelativeLayout) findViewById(R.id.img_layout);
		mImgIv = (ImageView) findViewById(R.id.img_iv);
		mPostList = new ArrayList<Post>();
		mTopicReplyAdapter = new TopicReplyAdapter(mPostList, this);
		// The adapter starts page numbering from mCurPage, which is 1 at this point.
		mTopicReplyAdapter.setBeginShowPage(mCurPage);

		// The header is added before setAdapter because older platform versions reject
		// addHeaderView once an adapter is set.
		mListView.addHeaderView(topicDetail_item);
		mListView.setAdapter(mTopicReplyAdapter);
		// A cache colour hint of 0 (transparent) keeps the list background from turning solid
		// while scrolling.
		mListView.setCacheColorHint(0);
		mUser = UserHelper.getUser();
		mEditText.setOnClickListener(new HideExpressionClickListener(this));
		// 初始化表情
		mIndexLayout = (LinearLayout) findViewById(R.id.index_layout);
		mExpressionLayout = (LinearLayout) findViewById(R.id.expression_layout);
		mViewPager = (ViewPager) findViewById(R.id.vPager);
		mViewPager.setOnPageChangeListener(new MyOnPageChangeListener(
				mIndexLayout));

		// Each grid writes the chosen expression into mEditText; mIndexLayout holds the page
		// indicators that the page change listener updates.
		grids = ExpressionHelper.getGridViews(this, mIndexLayout, mEditText);
		myPagerAdapter = new MyPagerAdapter(grids);
		mViewPager.setAdapter(myPagerAdapter);
		mImgLayout.setOnClickListener(this);
		mFaceLayout.setOnClickListener(new ExpressionToggleClickListener(this));
		mVoiceLayout.setOnClickListener(this);
		// 去板块首页
		mGoBoardTv.setOnClickListener(new BoardJumpClickListener(this));
		// 发送回复
		mSendLayout.setOnClickListener(new SendReplyClickListener(this));
		mShareIv = (ImageView) findViewById(R.id.topic_detail_share);
		mShareIv.setOnClickListener(this);
		if (getIntent() != null) {
			// 获得帖子ID
			if (getIntent().getStringExtra("topicId") != null) {
				mTopicId = getIntent().getStringExtra("topicId");
				mBoardId = getIntent().getLongExtra("BoardId", 0);
				mTopic = TopicHelper.getTopicByTopicId(this, mTopicId);
				from = getIntent().getStringExtra("from");
				// The go-to-board link appears only when the screen was opened with from equal to
				// "MainFragment".
				if (from != null && from.equals("MainFragment")) {
					mGoBoardTv.setVisibility(View.VISIBLE);
					mGoBoardTv.setText(BoardHelper.getFromByBoardId(this,
							mBoardId));
				}
				// A cached topic lets the cached replies show at once, before the network thread
				// runs.
				if (mTopic != null) {
					// 从缓存中获得
					loadDatabase();
				}

				if (NetworkStatus.getNetWorkStatus(this) > 0) {
					// 网络可用
					new TopicDetailThread(this, mTopicId).start();
				} else {
					Toast.makeText(this, this.getString(R.string.foxtalk_have_no_connection), Toast.LENGTH_SHORT).show();
				}
			}
		}
		// Restores the last type 4 draft into the reply box and puts the cursor after its last
		// character.
		Drafts drafts = DraftsHelper.getDraftsByType(this, 4);
		if (drafts != null) {
			mEditText.setText(drafts.getContent());
			mEditText.setSelection(drafts.getContent().length());
		}
		setReceiver();

	}

	/**
	 * Page to request next. Before the last page it is mCurPage + 1. On the last page it advances
	 * only when mReplyCount is a non-zero multiple of PAGESIZE: with mCurPage = mToatlPage = 2, 40
	 * replies give 3 but 39 give 2.
	 */
	public int getNextPage() {
		if (mCurPage != mToatlPage) {
			return mCurPage + 1;
		} else if (mReplyCount != 0 && mReplyCount % PAGESIZE == 0) {
			return mCurPage + 1;
		}
		return mCurPage;

	}

	public int getPageSize() {
		return PAGESIZE;
	}

	public int getPrePage() { 
		// Never drops below 1: page 3 gives 2, page 1 stays 1.
		return mCurPage > 1 ? mCurPage - 1 : mCurPage;
	}

	/**
	 * 设置接收器
	 */
	private void setReceiver() {
		// Registers only once, guarded by the null check. The "refresh" action requires senders to
		// hold Manifest.permission.BROADCAST. Failures are logged rather than thrown.
		try {
			if (mReplyReceiver == null) {
				mReplyReceiver = new ReplyReceiver(this);
				this.registerReceiver(mReplyReceiver, new IntentFilter(
						"refresh"), Manifest.permission.BROADCAST, null);
			}

		} catch (Exception e) {
			LogFile.SaveExceptionLog(e);
		}
	}

	private void handleImageBTOnclick() {
		// Guest users are sent to UserHelper.gusestUserGo instead of using the image button.
		if (UserHelper.isGusetUser(this)) {
			UserHelper.gusestUserGo(this);
		} else {
			if (mFilePath == null) {
				ToastHelper.chooseImgDialog(this, new ChooseImgListener(this));
			} else {
				mFilePath = null;
				mImgIv.setImageResource(R.drawable.addpic);
			}

		}
	}

	private void handleOnVoickOnClick() {
		if (UserHelper.isGusetUser(this)) {
			UserHelper.gusestUserGo(this);
		} else {
			// The current text is saved as a draft before the speech dialog opens.
			saveDrafts();
			ToastHelper.showSpeechDialog(TopicDetailActivity.this, mEditText,
					null);
		}
	}

	private void handleOnShareOnClick() {
		if (UserHelper.isGusetUser(this)) {
			UserHelper.gusestUserGo(this);
		} else {
			// Sharing needs a loaded topic and a non-empty detail prefix, because
			// handleShareOnClick builds the share URL from both.
			if (mTopic == null
					|| LightDBHelper.getTopicDetailPrefix(this) == null
					|| LightDBHelper.getTopicDetailPrefix(this).equals("")) {
				return;
			} else {
				// The popup is created once and reused; isWeixinShow is set only when the login
				// type is 2.
				if (mSharePop == null) {
					mSharePop = new MenuPopup(this, mListView);
					mSharePop.setOnClickListener(this);
				}
				boolean isWeixinShow = false;
				if (LightDBHelper.getLoginType(this) == 2) {
					isWeixinShow = true;
				}
				mSharePop.show(mTopic.getIsFav() == 1 ? true : false,
						isWeixinShow, true);
			}

		}

	}

	/** 重新加载 */
	private void loadDatabase() {
		// Reads replies cached for mTopicId and shows them through refreshNew; an empty result
		// shows the no-data layout.
		List<Post> postList = PostHelper.getPostsByTopicId(this, mTopicId);
		refreshNew(postList);
	}

	/**
	 * 刷新帖子内容
	 * 
	 * @param topic
	 */
	final void refreshTopicDetail(Topic topic) {
		// Requires mTopic to be set, because it is read below. Rounds pages up: 45 comments give
		// 45 / 20 = 2 with remainder 5, so 3 pages, while 40 comments give exactly 2.
		mToatlPage = topic.getCommentCount() / PAGESIZE;
		if (mTopic.getCommentCount() % PAGESIZE != 0) {
			mToatlPage = topic.getCommentCount() / PAGESIZE + 1;
		}
		ArrayList<Attachment> attachmentList = (ArrayList<Attachment>) topic.getAttachmentList();
		// findTag may rewrite the content and fill mStepItems from tags it finds; the result is
		// then turned into expression spans for display.
		String tempContent = ExpressionHelper.findTag(topic.getContent(),
				mStepItems, attachmentList);
		mContentTv.setText(ExpressionHelper.getShowexpressionText(this,
				tempContent));
		// Links are made clickable only when commodityidNeedAutoLink accepts this content and
		// author.
		if (TopicHelper.commodityidNeedAutoLink(topic.getContent(),
				topic.getUser())) {
			LinkHelper.extractUrl2Link(mContentTv);
		}
		ToastHelper.setCopyEvent(this, mContentTv);
		mTitleTv.setText(ExpressionHelper.getShowexpressionText(this,
				topic.getTitle()));
		mReadCountTv.setText(topic.getViewCount() + this.getString(R.string.brower_count));
		mTimeTv.setText(topic.getPostTime());
		User user = topic.getUser();
		// 设置昵称
		UserHelper.setUserNameTv(user, this, mNameTv);
		// 显示等级
		UserHelper.setLevImg(user.getLevel(), mLevelIv);
		// 显示勋章
		BitmapLoader.setMedalLayout(this, mMedalLayout,
				user.getMedalIdList());
		// 显示头像
		UserHelper.showUserAvatar(this, user, mAvatarIv);

		// An unchanged result from findTag means no tags were found, so mStepItems is rebuilt from
		// the attachment URLs in attachment order.
		if (tempContent.equals(topic.getContent())) {
			if (attachmentList != null && attachmentList.size() > 0) {
				if (mStepItems == null) {
					mStepItems = new ArrayList<StepItem>();
				}
				mStepItems.clear();
				for (Attachment attachment : attachmentList) {
					StepItem stepItem = new StepItem();
					stepItem.mImagePath = attachment.getFileUrl();
					mStepItems.add(stepItem);
				}
			}
		}
		// Video mode is chosen only when the first attachment URL ends with ".mp4". The title is
		// then hidden, and the media box is set to screen width with a 4:3 height, e.g. 1080 px
		// wide gives 810 px high.
		if (attachmentList != null && attachmentList.size() > 0
				&& attachmentList.get(0).getFileUrl().endsWith(".mp4")) {
			// 播放视频
			mTopVideoLay.setVisibility(View.VISIBLE);
			mTitleTv.setVisibility(View.GONE);
			LinearLayout.LayoutParams topMediaLp = (LinearLayout.LayoutParams) mTopVideoLay
					.getLayoutParams();
			topMediaLp.width = this.getResources().getDisplayMetrics().widthPixels;
			topMediaLp.height = this.getResources().getDisplayMetrics().widthPixels * 3 / 4;
			mTopVideoLay.setLayoutParams(topMediaLp);
			// 显示视频
			AttachmentHelper.showDetailImgsAndVideo(TopicDetailActivity.this,
					attachmentList, getAttachmentList(), mStepItems, mTopVideoLay, true);
			mTopicMediaView.postDelayed(new PlayMediaRunnable(
					TopicDetailActivity.this), 500);
		} else {
			mTopVideoLay.setVisibility(View.GONE);
			mTitleTv.setVisibility(View.VISIBLE);
		}

		// Images are shown in both modes, with the merged attachment list of the topic and all
		// loaded replies passed alongside.
		AttachmentHelper.showDetailImgs(this, attachmentList,
				getAttachmentList(), mStepItems, mContentImgLayout, true, user);
		mReplyCountTv
				.setText(this.getString(R.string.replycount) + "(" + mTopic.getCommentCount() + ")");
		mAvatarIv.setOnClickListener(new TopicDetailAvatarClickListener(this, user));
	}

	/** 获得附件资料 */
	public ArrayList<Attachment> getAttachmentList() {
		if (mTopic == null) {
			return null;
		}
		ArrayList<Attachment> list = new ArrayList<Attachment>();
		if (mTopic.getAttachmentList() != null) {
			list.addAll(mTopic.getAttachmentList());
		}
		for (int i = 0; i < mPostList.size(); i++) {
			Post post = mPostList.get(i);
			if (post.getAttachmentList() != null) {
				list.addAll(post.getAttachmentList());
			}
		}
		return list;
	}

	/** 刷新列表 */
	final void refreshNew(List<Post> list) {
		mPostList.clear();
		if (list != null && list.size() > 0) {
			mPostList.addAll(list);
			// 显示回复
			mNoDataLayout.setVisibility(View.GONE);
			mReplyCountLayout.setVisibility(View.VISIBLE);
		} else {
			// 显示没有回复的
			mNoDataLayout.setVisibility(View.VISIBLE);
			mReplyCountLayout.setVisibility(View.GONE);
		}
		mTopicReplyAdapter.notifyDataSetChanged();
	}

	TopicReplyAdapter mTopicReplyAdapter;
	private ImageView mShareIv;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getTemplate().doInActivity(this, R.layout.activity_topic_detail);
		// ADJUST_RESIZE makes the window shrink when the soft keyboard opens, so the bottom bar
		// stays above it.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);
		// While the reply popup is showing it handles the camera or gallery result; otherwise the
		// result updates mFilePath and the bottom bar thumbnail.
		if (mReplyPop != null && mReplyPop.isShowing()) {
			mReplyPop.handleOnActivityForResult(requestCode, resultCode, data);
		} else {
			mFilePath = CameraGalleryHelper.handleReplyResult(this,
					requestCode, resultCode, data, mTempImgPath, mImgIv,
					mFilePath);
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The receiver is unregistered and cleared so a second unregister cannot happen.
		if (mReplyReceiver != null) {
			unregisterReceiver(mReplyReceiver);
			mReplyReceiver = null;
		}
		try {
			// Cached replies for this topic are deleted when the screen is destroyed, and any
			// failure is ignored.
			PostHelper.deletePostsByTopicId(this, mTopicId);
		} catch (Exception e) {
		}
	}

	@Override
	public void onPause() {

		super.onPause();
		// The page name must match the one passed to onPageStart in onResume so the page's visit
		// is tracked.
		MobclickAgent.onPageEnd("帖子详情");
	}

	@Override
	public void onResume() {

		super.onResume();
		MobclickAgent.onPageStart("帖子详情");
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		case R.id.activity_back:
			back();
			break;
		case R.id.img_layout:
			handleImageBTOnclick();
			break;
		case R.id.topic_detail_share:
			handleOnShareOnClick();
			break;
		case R.id.voice_layout:
			handleOnVoickOnClick();
			break;
		}

	}

	private void back() {
		// With text in the box, the draft is saved and the screen finishes directly, skipping the
		// MainActivity relaunch in toFinish.
		if (mEditText.getText().length() > 0) {
			saveDrafts();
			finish();
		} else {
			toFinish();
		}
	}

	

	/**
	 * 回复帖子
	 */
	public void replyPost(Post post) {
		// Hides the keyboard, then opens ReplyTopicActivity with the post as the "post" extra.
		if (UserHelper.isGusetUser(this)) {
			UserHelper.gusestUserGo(this);
		} else {
			inputMethodManager.hideSoftInputFromWindow(
					mEditText.getWindowToken(), 0);
			Intent intent = new Intent(this, ReplyTopicActivity.class);
			intent.putExtra("post", post);
			startActivity(intent);
		}

	}

	/** 对帖子进行收藏 */
	public void fav() {
		new FavTopicThread(this, mTopic).start();
	}

	/**
	 * 处理分享
	 */
	@Override
	public void handleShareOnClick(int platId) {
		// The share URL is the detail prefix, then the topic id, then ".html". Ids 2 to 6 choose
		// the target; ids 5 and 6 differ only in the last flag, and any other id does nothing.
		String url = LightDBHelper.getTopicDetailPrefix(this)
				+ mTopic.getTopicId() + ".html";
		if (platId == 2) {
			bshareToQQFriend(mTopic.getTitle(), mTopic.getContent(), url);
		} else if (platId == 3) {
			bshareToQQSpace(mTopic.getTitle(), url);
		} else if (platId == 4) {
			bsinaweiboshare(mTopic.getTitle(), url);
		} else if (platId == 5) {
			bshareWeixin(mTopic.getTitle(), mTopic.getContent(), url, false);
		} else if (platId == 6) {
			bshareWeixin(mTopic.getTitle(), mTopic.getContent(), url, true);
		}
	}

	/** 获得帖子ID */
	public String getTopicId() {
		// Returns an empty string rather than null when no topic is loaded.
		if (mTopic == null) {
			return "";
		} else {
			return mTopic.getTopicId();
		}
	}

	@Override
	public void handleSwitchPageOnClick() {
		goPage();
	}

	public void goPage() {
		// Jumping between pages is refused in the only-original-poster mode; otherwise the dialog
		// shows the current and total page.
		if (getLzTopicReply) {
			ToastHelper.show(this, this.getString(R.string.jump_page_toast));
		} else {
			ToastHelper.showGoPageDialog(this, String.format(this.getString(R.string.topic_cur_page), mCurPage, mToatlPage),
					new GoPageDialogListener(this));
		}
	}

	@Override
	public void handleFavorOnClick() {
		fav();
	}

	/** 保存草稿 */
	private void saveDrafts() {
		// Only non-empty text is saved, trimmed, under a fresh random id and type 4, the same type
		// initData restores.
		if (mEditText.getText().length() > 0) {
			Drafts d = new Drafts(UUID.randomUUID().toString(), null, mEditText
					.getText().toString().trim(), 4);
			DraftsHelper.addDrafts(this, d);
		}
	}

	/**
	 * 回复接收器
	 */
	public class ReplyReceiver extends BroadcastReceiver {
		/**
		 * Holds the activity so it can change the activity's list, adapter and views directly.
		 */
		final TopicDetailActivity activity;

		public ReplyReceiver(TopicDetailActivity activity) {
			super();
			this.activity = activity;
		}

		@Override
		public void onReceive(Context context, Intent intent) {
			// 刷新类型 15 回复帖子刷新 23 刷新我的基本信息
			byte type = intent.getByteExtra("refreshType",
					(byte) 0);
			// 回复刷新
			if (type == 15) {
				// Appends the broadcast reply, hides the empty state, shows the count row and
				// scrolls to index mPostList.size() - 1.
				Post post = (Post) intent
						.getParcelableExtra("post");
				activity.mPostList.add(post);

				activity.mTopicReplyAdapter.notifyDataSetChanged();
				activity.mNoDataLayout.setVisibility(View.GONE);
				activity.mReplyCountLayout.setVisibility(View.VISIBLE);
				activity.mListView.setSelection(activity.mPostList.size() - 1);
				// 刷新我的基本信息
			} else if (type == 23) {
				// Reloads the current user from UserHelper.
				activity.mUser = UserHelper.getUser();
			}
		}

	}

	@Override
	public void OnResize(int w, int h, int oldW, int oldH) {

	}

	@Override
	public void handleOnVoiceOnClick() {

	}

	@Override
	public void handleOnImageOnClick() {

	}

	@Override
	public void handleOnDismiss() {
		// Undoes the reply popup state: it restores the resize mode, moves focus from the edit
		// text to the bottom bar, shows the bar and hides the expression panel.
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		mBottomLayout.setFocusable(true);
		mBottomLayout.setFocusableInTouchMode(true);
		mBottomLayout.requestFocus();
		mEditText.clearFocus();
		if (mBottomLayout != null) {

			mBottomLayout.setVisibility(View.VISIBLE);
		}
		mExpressionLayout.setVisibility(View.GONE);

	}

	private void toFinish() {
		// When the screen was opened with from equal to "notify" and MainActivity is not running,
		// MainActivity is started with NEW_TASK and CLEAR_TOP before this screen finishes.
		if (from != null && from.equals("notify")
				&& !LightDBHelper.getIsMainActivityAlive(this)) {
			Intent intent = new Intent(this, MainActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
					| Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
		}
		finish();
	}

	public void replyPost(Post post, int position) {
		if (UserHelper.isGusetUser(this)) {
			UserHelper.gusestUserGo(this);
		} else {
			// Hides the bottom bar while the reply popup is up. position + 1 is used because the
			// header view takes list position 0.
			mBottomLayout.setVisibility(View.GONE);
			mPosition = position + 1;
			getWindow().setSoftInputMode(
					WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
			int fisrt = mListView.getFirstVisiblePosition();
			int last = mListView.getLastVisiblePosition();

			if (position + 1 >= fisrt && position + 1 <= last) {
				mListView.getChildAt(position - fisrt + 1);
				if (position == last) {
					mListView.getChildAt(mListView.getChildCount() - 1);
				}

			}

			// The popup is created once and reused; each call only sets its target post.
			if (mReplyPop == null) {
				mReplyPop = new ReplyPopup(this, mListView);
				mReplyPop.setPopupOnClickListener(this);
			}
			mReplyPop.setPost(post);
			mReplyPop.show();
			mEditText.requestFocus();

			// Scrolls the replied row to the top, then shows the keyboard with flag 2, which is
			// InputMethodManager.SHOW_FORCED.
			mListView.setSelectionFromTop(position + 1, 0);
			inputMethodManager.showSoftInput(mEditText, 2);
		}
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		return super.dispatchKeyEvent(event);
	}

	/**
	 * 捕获返回键的方法1
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key goes through back() so drafts are saved, and the event is consumed.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			back();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	public void setFirstPageLoad(boolean isFirstPageLoad) {
		this.isFirstPageLoad = isFirstPageLoad;
	}

	public boolean getFirstPageLoad() {
		return isFirstPageLoad;
	}

	/** 设置回复数量 */
	public void setReplyCount(int count) {
		mReplyCount = count;
	}

	public void setCurPage(int page) {
		mCurPage = page;
	}

	/**
	 * 改变只看楼主和按时间排序的切换
	 */
	final void changeLzOrNormal(int lzflag) {
		// Starts TopicReplyThread with the given flag and the current only-original-poster state.
		new TopicReplyThread(TopicDetailActivity.this, mTopicId, lzflag,
				getLzTopicReply).start();
	}

	public void getAllTopicReply() {
		// 从缓存加载评论
		List<Post> postList = PostHelper.getPostsByTopicId(this, mTopicId);
		mPostList.clear();
		if (postList != null && postList.size() > 0) {
			mPostList.addAll(postList);
			// 显示回复
			mNoDataLayout.setVisibility(View.GONE);
			mReplyCountLayout.setVisibility(View.VISIBLE);
		} else {
			// 显示没有回复的
			mNoDataLayout.setVisibility(View.VISIBLE);
			mReplyCountLayout.setVisibility(View.GONE);
		}
		mTopicReplyAdapter.notifyDataSetChanged();
	}

	public boolean isGetLzTopicReply() {
		return getLzTopicReply;
	}

	/**
	 * 设置开始显示的页码
	 */
	public void setBeginShowPage(int n) {
		// Forwards the starting page number to the reply adapter.
		mTopicReplyAdapter.setBeginShowPage(n);

	}

	public long getBoardId() {
		// Uses the loaded topic's board id and returns 0 when there is none; the intent's mBoardId
		// is not consulted.
		return mTopic == null ? 0 : mTopic.getBoardId();
	}
}
