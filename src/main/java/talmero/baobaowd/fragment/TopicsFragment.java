/*
 * Shows one board's topics in a CustomListView with a help header, an expandable ask menu and, for
 * boards 17 and 16, an age or city filter on the title. The board and order type come from the
 * host, which is cast to NewTopicsActivity throughout, so the fragment only works inside that
 * activity. onCreateView binds the views and click listeners, then onActivityCreated runs
 * initData, which builds the adapter and header and starts the first refresh. mList is the
 * adapter's backing list: refreshTopic, sendNewTopic and topicFav change it in place and then
 * notify the adapter. When an ask-menu animation ends, onEnd opens a compose screen through
 * toOtherActivity with board, city and baby data.
 */
package talmero.baobaowd.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import talmero.baobaowd.R;
import talmero.baobaowd.activity.CreateStepActivity;
import talmero.baobaowd.activity.NewTopicsActivity;
import talmero.baobaowd.activity.PreSelectQuestionType;
import talmero.baobaowd.activity.RecordVideoActivity;
import talmero.baobaowd.adapter.AgeDataAdapter;
import talmero.baobaowd.adapter.TopicAdapter;
import talmero.baobaowd.anamation.MyAnimations;
import talmero.baobaowd.animation.RightExpandAnimation;
import talmero.baobaowd.application.BaoBaoWDApplication;
import talmero.baobaowd.data.AgeData;
import talmero.baobaowd.data.Board;
import talmero.baobaowd.data.BoardMaxSeqId;
import talmero.baobaowd.data.Topic;
import talmero.baobaowd.data.User;
import talmero.baobaowd.defineview.xlistview.CustomListView;
import talmero.baobaowd.swinginadapters.SwingBottomInAnimationAdapter;
import talmero.baobaowd.util.AgeHelper;
import talmero.baobaowd.util.BoardMaxSeqIdHelper;
import talmero.baobaowd.util.ConversionHelper;
import talmero.baobaowd.util.ToastHelper;
import talmero.baobaowd.util.UserHelper;

import java.util.ArrayList;
import java.util.List;

public class TopicsFragment extends Fragment implements MyAnimations.animationCallback {
	private RelativeLayout mAnimLayout;
	/**
	 * True while the ask menu is expanded; both animOpenClose and handleAskButtonOnClick flip it.
	 */
	private boolean mOpen;
	private Button mActivityBackBt;
	private ImageView mSendShortVideoBt, mSendBt, mHelpBt, mAskIv, mNewdotIv;
	private RelativeLayout mHelpLayout;
	private LinearLayout mAddressLayout;
	CustomListView mListView;
	private RelativeLayout mNewestToastLayout;
	private ImageView mNewestToastIv;
	private SwingBottomInAnimationAdapter mSwingBottomInAnimationAdapter;
	private TopicAdapter mTopicAdapter;
	PopupWindow mPopupWindow;
	List<AgeData> mAgeDataList;
	AgeDataAdapter mAgeDataAdapter;
	TextView mTitleTv;
	/**
	 * Shared with mTopicAdapter, so every change to this list has to be followed by
	 * notifyDataSetChanged.
	 */
	List<Topic> mList;
	String mBBBirthday;
	/**
	 * City picked for board 16; empty means getProvinceCity falls back to the user's own city.
	 */
	String mAddress = "";
	Board mBoard;

	/**
	 * Board 16 uses mAddress, or the user's city when it is empty; every other board uses the
	 * user's city. Only the first two dash-separated parts are kept, e.g. "a-b-c" becomes "a-b". A
	 * non-empty value must contain at least one "-", because splits[1] is read. Empty or null
	 * values are returned unchanged.
	 */
	final String getProvinceCity() {
		User user = UserHelper.getUser();
		String defaultCity;
		if (mBoard.getBoardId() == 16) {
			defaultCity = mAddress;
			if (TextUtils.isEmpty(mAddress)) {
				defaultCity = user.getCity();
			}
		} else {
			defaultCity = user.getCity();
		}
		if (!TextUtils.isEmpty(defaultCity)) {
			String[] splits = defaultCity.split("-");
			defaultCity = splits[0] + "-" + splits[1];
		}
		return defaultCity;

	}

	/**
	 * Scans from the end for the last pinned topic (isTop == 1) and returns the index just after
	 * it, or 0 if there is none. For example, [pinned, pinned, normal] gives 2, so sendNewTopic
	 * inserts below the pinned block.
	 */
	private int getTopPosition() {
		int position = 0;
		final int length = mList.size();
		for (int i = length - 1; i >= 0; i--) {
			final Topic t = mList.get(i);
			if (t.getIsTop() != null && t.getIsTop() == 1) {
				position = i + 1;
				break;
			}
		}
		return position;
	}

	/**
	 * Fills the age picker from AgeHelper and preselects the year-month part (the first two
	 * dash-separated fields) of the baby's birthday, or "1-1" when no birthday is stored.
	 */
	private void initAgeDataList() {
		mAgeDataList = new ArrayList<AgeData>();
		mAgeDataList.clear();
		mAgeDataList.addAll(AgeHelper.getAgeList());
		mAgeDataAdapter = new AgeDataAdapter(mAgeDataList, getActivity());
		User user = UserHelper.getUser();
		String age;
		if (!TextUtils.isEmpty(user.getBabyBirthday())) {
			String[] splits = user.getBabyBirthday().split("-");
			age = splits[0] + "-" + splits[1];
		} else {
			age = "1-1";
		}
		mAgeDataAdapter.setSelectedYearMonth(age);
	}

	final void noDataStatus(final List<Topic> result) {
		// A null or empty page also turns load-more off; for example, 20 items keep it on and 19
		// turn it off.
		if (result != null && result.size() > 0) {
			// a full page of 20 means more may follow
			if (result.size() < 20) {
				mListView.setCanLoadMore(false);
			} else {
				mListView.setCanLoadMore(true);
			}
		} else {
			mListView.setCanLoadMore(false);
		}
	}

	/**
	 * Needs initData to have run first, because mBoard and mBBBirthday are read here; the city
	 * extra is the two-part value from getProvinceCity.
	 */
	final void toOtherActivity(final Class<?> actClass) {
		Intent intent = new Intent(getActivity(), actClass);
		intent.putExtra("BoardId", mBoard.getBoardId());
		intent.putExtra("city", getProvinceCity());
		intent.putExtra("bbStatus", UserHelper.getBBStatus(mBBBirthday));
		intent.putExtra("bbbirthday", mBBBirthday);
		startActivity(intent);
	}

	/**
	 * Flips mOpen, then pins the 220x45dp menu to the right edge (-1 is RelativeLayout.TRUE) and
	 * hides it with a negative right margin. When opening, it starts at -220dp and
	 * RightExpandAnimation is given an end of -22dp. When closing, it starts at -22dp with an end
	 * of -220dp.
	 */
	public void animOpenClose() {
		if (mOpen) {
			mOpen = false;
		} else {
			mOpen = true;
		}
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				ConversionHelper.dipToPx(220, getActivity()),
				ConversionHelper.dipToPx(45, getActivity()));
		layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
		int offset = ConversionHelper.dipToPx(22, getActivity());
		if (mOpen) {
			layoutParams.rightMargin = -layoutParams.width;
		} else {
			layoutParams.rightMargin = -offset;
		}
		mAnimLayout.setLayoutParams(layoutParams);
		RightExpandAnimation anim = new RightExpandAnimation(mAnimLayout,
				layoutParams.rightMargin, mOpen ? -offset
						: -layoutParams.width);
		anim.setDuration(300);
		mAnimLayout.startAnimation(anim);
	}

	/**
	 * Shows the label UserHelper builds for the chosen city in both this title and the host's menu
	 * header, so the two stay the same.
	 */
	public void chagneCityTv(String cityStr) {
		String title = UserHelper.getSameCity(cityStr);
		mTitleTv.setText(title);
		((NewTopicsActivity) getActivity()).setMenuTopTv(title);
	}

	/**
	 * Shows the label UserHelper builds for the chosen year-month in both this title and the
	 * host's menu header.
	 */
	public void changeAgeTv(String yearMonth) {
		String age = UserHelper.getSameAge(yearMonth);
		mTitleTv.setText(age);
		((NewTopicsActivity) getActivity()).setMenuTopTv(age);
	}

	/**
	 * Paging cursor taken from the last loaded topic: order type 1 uses its last reply time, 2 its
	 * seqId and 3 its recommended time. An empty list or any other order type gives 0.
	 */
	public Long getLast() {
		if (mList.size() > 0) {
			int orderType = ((NewTopicsActivity) getActivity()).getOrderType();
			if (orderType == 1) {
				return mList.get(mList.size() - 1).getLastReplyTime();
			} else if (orderType == 2) {
				return mList.get(mList.size() - 1).getSeqId();
			} else if (orderType == 3) {
				return mList.get(mList.size() - 1).getRecommendedTime();
			}
		}
		return 0L;
	}

	/**
	 * Keeps only topics whose isTop is exactly 0, and returns null rather than an empty list for
	 * null or empty input. Every topic's isTop must be non-null here, because byteValue() is
	 * called without a check.
	 */
	public List<Topic> getNoTopTopicList(final List<Topic> list) {
		List<Topic> listNew = null;
		if (list != null && list.size() > 0) {
			listNew = new ArrayList<Topic>();
			for (Topic topic : list) {
				if (topic.getIsTop().byteValue() == 0) {
					listNew.add(topic);
				}
			}
		}
		return listNew;
	}

	/**
	 * Closed menu: the items animate in over 300ms and the ask icon rotates 0 to -270. Open menu:
	 * the items animate out with the given offset over 200ms and the icon rotates back. mOpen
	 * flips after the animation is chosen.
	 */
	public void handleAskButtonOnClick(int offset) {
		if (!mOpen) {
			MyAnimations.startAnimationsIn(mAnimLayout, 300);
			mAskIv.startAnimation(MyAnimations.getRotateAnimation(0, -270, 300));
		} else {
			MyAnimations.startAnimationsOut(offset, mAnimLayout, 200);
			mAskIv.startAnimation(MyAnimations
					.getRotateAnimation(-270, 0, 300));
		}
		mOpen = !mOpen;
	}

	/**
	 * Runs after onCreateView, because mListView and mTitleTv must already be bound. initHeader
	 * comes before setAdapter because ListView header views are added before the adapter is set.
	 * The receiver set up at the end is released in onDestroy.
	 */
	public void initData() {
		mBoard = ((NewTopicsActivity) getActivity()).getBoard();
		mList = new ArrayList<Topic>();
		mTopicAdapter = new TopicAdapter(mList, getActivity());
		int orderType = ((NewTopicsActivity) getActivity()).getOrderType();
		mTopicAdapter.setOrderType(orderType);
		mTopicAdapter.setShowStatus((byte) 2);
		initHeader();
		mListView.setAdapter(mTopicAdapter);
		mListView.setCacheColorHint(0);
		mListView.setOnRefreshListener(new TopicsRefreshListener(this));
		mListView.setOnLoadListener(new TopicsLoadMoreListener(this));
		mListView.setOnItemClickListener(new TopicsItemClickListener(this));
		mBBBirthday = UserHelper.getUser().getBabyBirthday();
		mTitleTv.setText(mBoard.getBoardName());

		// Board 17 gets the age popup and board 16 the city picker, each marked by an icon. Board
		// 16's mAddress starts as the user's city, and other boards get a plain title.
		if (mBoard.getBoardId() == 17) {
			Drawable drawable = getResources().getDrawable(R.drawable.ic_notice);
			mTitleTv.setCompoundDrawablesWithIntrinsicBounds(null, null,
					drawable, null);
			mTitleTv.setOnClickListener(new TopicsAgeWindowListener(this));
			initAgeDataList();
		} else if (mBoard.getBoardId() == 16) {
			Drawable drawable = getResources().getDrawable(R.drawable.ic_notice);
			mTitleTv.setCompoundDrawablesWithIntrinsicBounds(null, null,
					drawable, null);
			if (!TextUtils.isEmpty(UserHelper.getUser().getCity())) {
				mAddress = UserHelper.getUser().getCity();
			}
			mTitleTv.setOnClickListener(new TopicsAddressClickListener(this));

		} else {
			mTitleTv.setCompoundDrawablesWithIntrinsicBounds(null, null, null,
					null);
		}
		refreshNew();
		((NewTopicsActivity) getActivity()).refreshAllNew();
		((NewTopicsActivity) getActivity()).setReceiver();
	}

	public void initHeader() {
		View header = LayoutInflater.from(getActivity()).inflate(
				R.layout.topic_ask_header, null);
		mHelpLayout = (RelativeLayout) header
				.findViewById(R.id.topic_help_layout);
		mAddressLayout = (LinearLayout) header
				.findViewById(R.id.select_address_header);
		mNewdotIv = (ImageView) header.findViewById(R.id.help_new_dot_iv);
		mHelpLayout.setOnClickListener(new TopicsOpenQuestionsListener(this));
		// The address header row stays hidden for every board here.
		mAddressLayout.setVisibility(View.GONE);
		mListView.addHeaderView(header);
	}

	@Override
	public void onActivityCreated(final Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		initData();
	}

	@Override
	public void onAttach(final Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(final LayoutInflater inflater,
			final ViewGroup container, final Bundle savedInstanceState) {
		View contentView = LayoutInflater.from(getActivity()).inflate(
				R.layout.topics_main_fragment, null);
		// Registers this fragment as the animation callback, so onEnd is called when a menu item's
		// animation finishes.
		MyAnimations.initOffset(getActivity(), this);
		mAnimLayout = (RelativeLayout) contentView
				.findViewById(R.id.animate_layout);
		mSendShortVideoBt = (ImageView) contentView
				.findViewById(R.id.send_short_video_bt);
		mSendBt = (ImageView) contentView.findViewById(R.id.send_bt);
		mSendBt.setSelected(true);
		mHelpBt = (ImageView) contentView.findViewById(R.id.help_bt);
		mTitleTv = (TextView) contentView.findViewById(R.id.head_title_tv);
		mAskIv = (ImageView) contentView.findViewById(R.id.ask_iv);
		mNewestToastLayout = (RelativeLayout) contentView
				.findViewById(R.id.newest_toast_layout);
		mNewestToastIv = (ImageView) contentView
				.findViewById(R.id.newest_toast_iv);
		mListView = (CustomListView) contentView.findViewById(R.id.listview);
		mActivityBackBt = (Button) contentView.findViewById(R.id.left_btn);
		mActivityBackBt.setOnClickListener(new TopicsBackClickListener(this));
		mAskIv.setOnClickListener(new TopicsAskGuestListener(this));
		mSendBt.setOnClickListener(new TopicsAskListener(this));
		mHelpBt.setOnClickListener(new TopicsAskClickListener(this));
		mSendShortVideoBt
				.setOnClickListener(new TopicsAskButtonListener(this));
		mNewestToastLayout
				.setOnClickListener(new TopicsDrawerToggleListener(this));
		return contentView;
	}

	@Override
	public void onDestroy() {
		((NewTopicsActivity) getActivity()).unRegisterReceiver();
		super.onDestroy();
	}

	@Override
	public void onEnd(int id) {
		switch (id) {
		case R.id.send_short_video_bt:
			toOtherActivity(RecordVideoActivity.class);
			break;
		case R.id.send_bt:
			toOtherActivity(CreateStepActivity.class);
			break;
		case R.id.help_bt:
			toOtherActivity(PreSelectQuestionType.class);
			break;
		}
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	public void refreshNew() {
		mListView.refresh();
	}

	/**
	 * The stored max seqId is looked up per board, with the baby birthday appended for board 17
	 * and the city for board 16, e.g. board 16 with city "a-b" gives key "16a-b". With a stored
	 * max of 100, a seqId of 100 hides the dot and 101 shows it. A seqId of 0 always hides it, and
	 * no stored record shows it for any non-zero seqId.
	 */
	public void refreshNewDotIv(final long seqId) {
		String key = "" + mBoard.getBoardId();
		if (mBoard.getBoardId() == 17) {
			if (!TextUtils.isEmpty(mBBBirthday)) {
				key = key + mBBBirthday;
			}
		} else if (mBoard.getBoardId() == 16) {
			String city = getProvinceCity();
			if (!TextUtils.isEmpty(city)) {
				key = key + city;
			}
		}
		BoardMaxSeqId boardMaxSeqId = BoardMaxSeqIdHelper.getBoardMaxSeqId(
				BaoBaoWDApplication.context, key);
		if (seqId != 0) {
			if (boardMaxSeqId != null && seqId <= boardMaxSeqId.getMaxSeqId()) {
				mNewdotIv.setVisibility(View.GONE);
			} else {
				mNewdotIv.setVisibility(View.VISIBLE);
			}
		} else {
			mNewdotIv.setVisibility(View.GONE);
		}
	}

	public void refreshNewToastStatus(final boolean show) {
		// Does nothing until onCreateView has bound the indicator.
		if (mNewestToastIv != null) {
			if (show) {
				mNewestToastIv.setVisibility(View.VISIBLE);
			} else {
				mNewestToastIv.setVisibility(View.GONE);
			}
		}
	}

	public void refreshTopic(final List<Topic> list, final byte showStatus,
			final int orderType) {
		// 0 = refresh, 1 = load more
		if (showStatus == 0) {
			mList.clear();
		}
		if (list != null && list.size() > 0) {
			if (showStatus == 1) {
				List<Topic> listNew = getNoTopTopicList(list);
				if (listNew != null && listNew.size() > 0) {
					mList.addAll(listNew);
				}
			} else {
				mList.addAll(list);
			}
		}
		// The order type is set on every call, so the adapter renders with the order the page was
		// fetched in.
		mTopicAdapter.setOrderType(orderType);
		mTopicAdapter.notifyDataSetChanged();
	}

	public void sendNewTopic(final Topic t) {
		// Inserts just below the pinned block computed by getTopPosition, so a new topic never
		// goes above pinned ones.
		mList.add(getTopPosition(), t);
		mTopicAdapter.notifyDataSetChanged();
	}

	public void showAgeWindow(final Context context, final View v) {
		// A new popup is only built when none is showing; each call builds a fresh PopupWindow
		// over the shared age adapter.
		if (mPopupWindow == null || !mPopupWindow.isShowing()) {
			LayoutInflater layoutInflater = LayoutInflater.from(context);
			View pop = layoutInflater.inflate(
					R.layout.topics_popup_window_layout, null, false);
			LinearLayout layout = (LinearLayout) pop
					.findViewById(R.id.topics_popup_layout);
			// 230 of 255 makes the popup background slightly see-through.
			layout.getBackground().setAlpha(230);
			ListView listview = (ListView) pop.findViewById(R.id.listview);
			listview.setCacheColorHint(0);
			listview.setAdapter(mAgeDataAdapter);
			listview.setSelection(mAgeDataAdapter.getSelectedPostion());
			listview.setOnItemClickListener(new TopicsAgeItemClickListener(this));
			mPopupWindow = new PopupWindow(pop, ConversionHelper.dipToPx(240,
					context), ConversionHelper.dipToPx(400, context), true);
			mPopupWindow.setFocusable(true);
			// A non-null background lets a focusable PopupWindow close on outside touches and the
			// back key.
			mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
			int mScreenW = ToastHelper.getScreenWidth(context);
			int popwindowW = ConversionHelper.dipToPx(240, context);
			// Centres the 240dp popup on screen relative to the anchor, e.g. a 1080px screen and a
			// 720px popup give 180 minus the anchor's left as the x offset.
			int left = (mScreenW - popwindowW) / 2 - v.getLeft();
			mPopupWindow.showAsDropDown(v, left, 0);
		}
	}

	public void topicFav(final Topic t) {
		// Only the first topic with a matching id is updated; the adapter is notified even when
		// none matches.
		for (int i = 0; i < mList.size(); i++) {
			if (mList.get(i).getTopicId().equals(t.getTopicId())) {
				mList.get(i).setIsFav(t.getIsFav());
				break;
			}
		}
		mTopicAdapter.notifyDataSetChanged();
	}
}
