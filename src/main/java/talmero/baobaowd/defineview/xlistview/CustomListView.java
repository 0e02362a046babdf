/*
 * Wraps a ListView with a pull-down refresh header and an optional "load more" footer, both built
 * in code in init. Touch handling moves the header by changing its top padding: releasing once it
 * is fully shown calls refresh(), which notifies OnRefreshListener, and onRefreshComplete() hides
 * it again. The scroll callbacks record the first and last visible positions, and when scrolling
 * stops on the last row, loadMore() notifies OnLoadMoreListener until onLoadMoreComplete() is
 * called. The flags mRefreshing and mLoadingMore are shared by both paths, so a load-more is never
 * started while a refresh is in progress.
 */
package talmero.baobaowd.defineview.xlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import talmero.baobaowd.R;
import talmero.baobaowd.util.DateHelper;

import java.util.Date;

/**
 * 下拉刷新、上拉（滚到底部）加载更多的列表。
 * 头部在列表顶部下拉超过自身高度后松手即刷新；滚到最后一行且允许加载更多时自动加载。
 */
public class CustomListView extends ListView implements AbsListView.OnScrollListener {

	/** 下拉刷新回调 */
	public interface OnRefreshListener {
		void onRefresh();
	}

	/** 加载更多回调 */
	public interface OnLoadMoreListener {
		void onLoadMore();
	}

	/**
	 * Finger travel is divided by this when moving the header, so a 100 px drag moves it 50 px.
	 */
	private static final int RATIO = 2;

	private LinearLayout mHeadView;
	private ProgressBar mHeadProgressBar;
	private TextView mHeadTipsTv;
	private TextView mHeadTimeTv;
	/**
	 * Measured once in init; the header is hidden by a top padding of minus this value and fully
	 * shown at padding 0.
	 */
	private int mHeadHeight;

	private LinearLayout mFootView;
	private ProgressBar mFootProgressBar;
	private TextView mFootTipsTv;
	/**
	 * Tracks whether mFootView is currently attached, so it is never added twice or removed when
	 * absent.
	 */
	private boolean mFootAdded;

	private OnRefreshListener mRefreshListener;
	private OnLoadMoreListener mLoadMoreListener;

	private boolean mCanRefresh = true;
	private boolean mCanLoadMore = false;
	private boolean mRefreshing = false;
	private boolean mLoadingMore = false;

	/**
	 * True while a drag that began with the first row at the top is being followed; only then does
	 * a move resize the header.
	 */
	private boolean mRecording = false;
	private boolean mReleaseToRefresh = false;
	private int mStartY;
	/**
	 * These three are written in onScroll and read by onTouchEvent and onScrollStateChanged.
	 */
	private int mFirstItemIndex;
	private int mLastItemIndex;
	private int mTotalCount;

	public CustomListView(Context context) {
		super(context);
		init(context);
	}

	public CustomListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public CustomListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		mHeadView = new LinearLayout(context);
		mHeadView.setOrientation(LinearLayout.VERTICAL);
		mHeadView.setGravity(Gravity.CENTER);
		mHeadProgressBar = new ProgressBar(context);
		mHeadProgressBar.setVisibility(View.GONE);
		mHeadTipsTv = new TextView(context);
		mHeadTipsTv.setText(context.getString(R.string.pull_down_to_refresh));
		mHeadTimeTv = new TextView(context);
		mHeadView.addView(mHeadProgressBar);
		mHeadView.addView(mHeadTipsTv);
		mHeadView.addView(mHeadTimeTv);
		// Measuring with unspecified size gives the header's natural height before layout, which
		// the negative padding then uses to push it above the list.
		mHeadView.measure(0, 0);
		mHeadHeight = mHeadView.getMeasuredHeight();
		mHeadView.setPadding(0, -mHeadHeight, 0, 0);
		addHeaderView(mHeadView, null, false);

		mFootView = new LinearLayout(context);
		mFootView.setOrientation(LinearLayout.HORIZONTAL);
		mFootView.setGravity(Gravity.CENTER);
		mFootProgressBar = new ProgressBar(context);
		mFootProgressBar.setVisibility(View.GONE);
		mFootTipsTv = new TextView(context);
		mFootTipsTv.setText(context.getString(R.string.get_more_info));
		mFootView.addView(mFootProgressBar);
		mFootView.addView(mFootTipsTv);

		// Registers this view as its own scroll listener; a later setOnScrollListener call on it
		// would replace this and stop the automatic load-more.
		super.setOnScrollListener(this);
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		// 先放入脚部，保证 ListView 包装适配器
		if (!mFootAdded) {
			addFooterView(mFootView, null, false);
			mFootAdded = true;
		}
		super.setAdapter(adapter);
		// The footer is removed right after wrapping, so it stays only if load-more was enabled
		// when the adapter was set.
		if (!mCanLoadMore) {
			removeFooterView(mFootView);
			mFootAdded = false;
		}
	}

	public void setOnRefreshListener(OnRefreshListener listener) {
		mRefreshListener = listener;
	}

	public void setOnLoadListener(OnLoadMoreListener listener) {
		mLoadMoreListener = listener;
	}

	public void setCanRefresh(boolean canRefresh) {
		mCanRefresh = canRefresh;
	}

	/** 是否可以加载更多：不可加载时去掉脚部 */
	public void setCanLoadMore(boolean canLoadMore) {
		mCanLoadMore = canLoadMore;
		if (canLoadMore && !mFootAdded) {
			addFooterView(mFootView, null, false);
			mFootAdded = true;
		} else if (!canLoadMore && mFootAdded) {
			removeFooterView(mFootView);
			mFootAdded = false;
		}
		// Updates the footer text to match the new flag even if the footer is detached.
		resetFoot();
	}

	/** 是否可以加载更多：脚部保留，不可加载时显示“已全部加载” */
	public void setCanLoadMore2(boolean canLoadMore) {
		mCanLoadMore = canLoadMore;
		// Unlike setCanLoadMore, the footer is always attached here; with false, resetFoot shows
		// the all_ok text instead of removing it.
		if (!mFootAdded) {
			addFooterView(mFootView, null, false);
			mFootAdded = true;
		}
		resetFoot();
	}

	public void setHeadViewBg(int color) {
		mHeadView.setBackgroundColor(color);
	}

	/** 代码触发刷新：显示头部刷新状态并回调 onRefresh */
	public void refresh() {
		// Ignores a second call while a refresh is running, so onRefresh fires once per refresh.
		if (mRefreshing) {
			return;
		}
		mRefreshing = true;
		mHeadView.setPadding(0, 0, 0, 0);
		mHeadProgressBar.setVisibility(View.VISIBLE);
		mHeadTipsTv.setText(getContext().getString(R.string.refreshing));
		if (mRefreshListener != null) {
			mRefreshListener.onRefresh();
		}
	}

	public void onRefreshComplete() {
		mRefreshing = false;
		// Hides the header and stamps the last refresh time with the current date.
		mHeadView.setPadding(0, -mHeadHeight, 0, 0);
		mHeadProgressBar.setVisibility(View.GONE);
		mHeadTipsTv.setText(getContext().getString(R.string.pull_down_to_refresh));
		mHeadTimeTv.setText(getContext().getString(R.string.last_refresh_time)
				+ DateHelper.getRefreshTime(new Date()));
	}

	public void onLoadMoreComplete() {
		mLoadingMore = false;
		resetFoot();
	}

	public void smoothToTop() {
		setSelection(0);
	}

	private void resetFoot() {
		mFootProgressBar.setVisibility(View.GONE);
		mFootTipsTv.setText(getContext().getString(mCanLoadMore ? R.string.get_more_info : R.string.all_ok));
	}

	private void loadMore() {
		// Load-more is skipped when disabled, already loading, refreshing, or when no listener is
		// set; in the last case the footer keeps its idle text.
		if (!mCanLoadMore || mLoadingMore || mRefreshing || mLoadMoreListener == null) {
			return;
		}
		mLoadingMore = true;
		mFootProgressBar.setVisibility(View.VISIBLE);
		mFootTipsTv.setText(getContext().getString(R.string.loadding));
		mLoadMoreListener.onLoadMore();
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		mFirstItemIndex = firstVisibleItem;
		// For example, first visible 5 with 4 rows visible gives last index 8.
		mLastItemIndex = firstVisibleItem + visibleItemCount - 1;
		mTotalCount = totalItemCount;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// 停在最后一行（脚部）时加载更多
		if (scrollState == SCROLL_STATE_IDLE && mTotalCount > 0 && mLastItemIndex == mTotalCount - 1) {
			loadMore();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (mCanRefresh && !mRefreshing) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				// A drag is recorded only when the first visible position is 0, the header row.
				if (mFirstItemIndex == 0) {
					mRecording = true;
					mStartY = (int) event.getY();
				}
				break;
			case MotionEvent.ACTION_MOVE:
				// Also starts recording if the list reaches the top during a drag that began
				// further down.
				if (!mRecording && mFirstItemIndex == 0) {
					mRecording = true;
					mStartY = (int) event.getY();
				}
				if (mRecording) {
					// With a header height of 60, a 100 px drag gives 100/2 - 60 = -10 (still
					// pulling) and a 140 px drag gives 70 - 60 = 10, which arms
					// release-to-refresh.
					int top = ((int) event.getY() - mStartY) / RATIO - mHeadHeight;
					// Moves that would put the header at or above its hidden position leave it
					// unchanged, so pushing up never over-hides it.
					if (top > -mHeadHeight) {
						mHeadView.setPadding(0, top, 0, 0);
						mReleaseToRefresh = top >= 0;
						mHeadTipsTv.setText(getContext().getString(
								top >= 0 ? R.string.release : R.string.pull_down_to_refresh));
					}
				}
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				if (mRecording) {
					mRecording = false;
					// Releasing after the header was fully shown starts a refresh; otherwise it
					// snaps back to hidden.
					if (mReleaseToRefresh) {
						mReleaseToRefresh = false;
						refresh();
					} else {
						mHeadView.setPadding(0, -mHeadHeight, 0, 0);
					}
				}
				break;
			}
		}
		// Every event is still passed to ListView, so normal scrolling and clicks keep working
		// during a pull.
		return super.onTouchEvent(event);
	}
}
