/*
 * Provides a ListView whose code-built header can be pulled down to start a refresh, and whose
 * XListViewFooter shows load-more state. onTouchEvent grows the header by half of each finger move
 * and, on release past full height, calls startRefresh, which notifies
 * IXListViewListener.onRefresh until stopRefresh hides it. Load-more has no scroll trigger here:
 * callers call startLoadMore, which sets the footer to loading and calls onLoadMore, then
 * stopLoadMore.
 */
package talmero.baobaowd.defineview.xlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import talmero.baobaowd.R;

/**
 * 可下拉刷新、上拉加载更多的列表：头部下拉超过自身高度后松手回调 onRefresh，
 * 加载更多由 startLoadMore 触发，stopRefresh/stopLoadMore 结束。
 */
public class XListView extends ListView {

	/** 刷新、加载更多回调 */
	public interface IXListViewListener {
		void onRefresh();

		void onLoadMore();
	}

	private static final int RATIO = 2;

	private LinearLayout mHeaderView;
	private ProgressBar mHeaderProgressBar;
	private TextView mHeaderHintTv;
	private TextView mHeaderTimeTv;
	private int mHeaderHeight;
	private XListViewFooter mFooterView;
	private boolean mFooterAdded;

	private IXListViewListener mListViewListener;
	private boolean mEnablePullRefresh = true;
	private boolean mPullRefreshing = false;
	private boolean mEnablePullLoad = false;
	private boolean mPullLoading = false;
	private boolean mReleaseToRefresh = false;
	/**
	 * Last raw Y of the current drag; -1 means no previous point, and every action other than down
	 * and move resets it to -1.
	 */
	private float mLastY = -1;

	public XListView(Context context) {
		super(context);
		init(context);
	}

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public XListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		mHeaderView = new LinearLayout(context);
		mHeaderView.setOrientation(LinearLayout.VERTICAL);
		mHeaderView.setGravity(Gravity.CENTER);
		mHeaderProgressBar = new ProgressBar(context);
		mHeaderProgressBar.setVisibility(View.GONE);
		mHeaderHintTv = new TextView(context);
		mHeaderHintTv.setText(context.getString(R.string.pull_down_to_refresh));
		mHeaderTimeTv = new TextView(context);
		mHeaderView.addView(mHeaderProgressBar);
		mHeaderView.addView(mHeaderHintTv);
		mHeaderView.addView(mHeaderTimeTv);
		mHeaderView.measure(0, 0);
		mHeaderHeight = mHeaderView.getMeasuredHeight();
		mHeaderView.setPadding(0, -mHeaderHeight, 0, 0);
		addHeaderView(mHeaderView, null, false);
		// Created here but attached only in setAdapter, so the ListView wraps the adapter with it.
		mFooterView = new XListViewFooter(context);
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		if (!mFooterAdded) {
			addFooterView(mFooterView, null, false);
			mFooterAdded = true;
		}
		super.setAdapter(adapter);
		// The footer stays attached and is only shown or set to GONE according to mEnablePullLoad.
		mFooterView.show(mEnablePullLoad);
	}

	public void setPullRefreshEnable(boolean enable) {
		mEnablePullRefresh = enable;
	}

	public void setPullLoadEnable(boolean enable) {
		mEnablePullLoad = enable;
		// Changing the setting clears any load in progress and returns the footer to its normal
		// text.
		mPullLoading = false;
		mFooterView.setState(XListViewFooter.STATE_NORMAL);
		mFooterView.show(enable);
	}

	public boolean getEnablePullLoad() {
		return mEnablePullLoad;
	}

	public XListViewFooter getFooterView() {
		return mFooterView;
	}

	public void setXListViewListener(IXListViewListener listener) {
		mListViewListener = listener;
	}

	public void setRefreshTime(String time) {
		mHeaderTimeTv.setText(getContext().getString(R.string.last_refresh_time) + time);
	}

	public void stopRefresh() {
		// Does nothing unless a refresh started by startRefresh is running.
		if (mPullRefreshing) {
			mPullRefreshing = false;
			mHeaderProgressBar.setVisibility(View.GONE);
			mHeaderHintTv.setText(getContext().getString(R.string.pull_down_to_refresh));
			mHeaderView.setPadding(0, -mHeaderHeight, 0, 0);
		}
	}

	public void startLoadMore() {
		// No guard here, so calling it while already loading calls onLoadMore again.
		mPullLoading = true;
		mFooterView.setState(XListViewFooter.STATE_LOADING);
		if (mListViewListener != null) {
			mListViewListener.onLoadMore();
		}
	}

	public void stopLoadMore() {
		if (mPullLoading) {
			mPullLoading = false;
			mFooterView.setState(XListViewFooter.STATE_NORMAL);
		}
	}

	private void startRefresh() {
		mPullRefreshing = true;
		mHeaderView.setPadding(0, 0, 0, 0);
		mHeaderProgressBar.setVisibility(View.VISIBLE);
		mHeaderHintTv.setText(getContext().getString(R.string.refreshing));
		if (mListViewListener != null) {
			mListViewListener.onRefresh();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (mEnablePullRefresh && !mPullRefreshing) {
			switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN:
				mLastY = ev.getRawY();
				break;
			case MotionEvent.ACTION_MOVE:
				if (mLastY == -1) {
					mLastY = ev.getRawY();
				}
				if (getFirstVisiblePosition() == 0) {
					// Adds half of this move to the current padding; with padding -60 and a 20 px
					// move the header goes to -50.
					int top = mHeaderView.getPaddingTop() + (int) (ev.getRawY() - mLastY) / RATIO;
					if (top > -mHeaderHeight) {
						mHeaderView.setPadding(0, top, 0, 0);
						mReleaseToRefresh = top >= 0;
						mHeaderHintTv.setText(getContext().getString(
								top >= 0 ? R.string.release : R.string.pull_down_to_refresh));
					}
				}
				// Updated on every move, even away from the top, so each step uses only the
				// distance since the last event.
				mLastY = ev.getRawY();
				break;
			// Any action other than down or move ends the drag: it refreshes if the header was
			// fully shown, otherwise hides it.
			default:
				mLastY = -1;
				if (mReleaseToRefresh) {
					mReleaseToRefresh = false;
					startRefresh();
				} else {
					mHeaderView.setPadding(0, -mHeaderHeight, 0, 0);
				}
				break;
			}
		}
		return super.onTouchEvent(ev);
	}
}
