/*
 * Hosts the home screen as a two-page ViewPager with two tab labels kept in step with the current
 * page, plus an unread-message dot. Both page helpers are created once with the root view and kept
 * across view recreation; public methods forward refresh, cleanup and ad-stop requests to them and
 * do nothing before they exist. A refresh requested while the fragment is not shown is flagged
 * through setInitDataWhenResume and carried out in the next onResume.
 */
package talmero.baobaowd.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import talmero.baobaowd.R;
import talmero.baobaowd.adapter.BaseKindPagerViewHelper;
import talmero.baobaowd.adapter.KindBoardPagerViewHelper;
import talmero.baobaowd.adapter.KindNewsPagerViewHelper;
import talmero.baobaowd.adapter.KindPagerAdapter;
import talmero.baobaowd.db.LightDBHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页：两页，第 0 页主板（KindBoardPagerViewHelper），第 1 页动态（KindNewsPagerViewHelper）。
 */
public class MainFragment extends Fragment {

	ViewPager mViewPager;
	private TextView mTab1Tv, mTab2Tv;
	private View mTab1V, mTab2V;
	private ImageView mMsgNewIv;
	/**
	 * Kept for the fragment's lifetime so the inflated view and its page helpers survive view
	 * recreation.
	 */
	private View mRoot = null;
	private KindBoardPagerViewHelper mBoardHelper;
	private KindNewsPagerViewHelper mNewsHelper;
	/**
	 * 不在前台时收到的刷新，留到 onResume 再做。
	 */
	private boolean mInitDataWhenResume = false;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// 只创建一次，再次创建视图时先从原父容器移除
		if (mRoot == null) {
			mRoot = inflater.inflate(R.layout.mainfragment, container, false);
			initView();
		}
		// A view that still has a parent cannot be added to a new container, so it is detached
		// before being returned.
		ViewGroup parent = (ViewGroup) mRoot.getParent();
		if (parent != null) {
			parent.removeView(mRoot);
		}
		return mRoot;
	}

	private void initView() {
		mTab1Tv = (TextView) mRoot.findViewById(R.id.tab1_tv);
		mTab2Tv = (TextView) mRoot.findViewById(R.id.tab2_tv);
		mTab1V = mRoot.findViewById(R.id.tab1_v);
		mTab2V = mRoot.findViewById(R.id.tab2_v);
		mMsgNewIv = (ImageView) mRoot.findViewById(R.id.msgnew_iv);
		mViewPager = (ViewPager) mRoot.findViewById(R.id.viewpager);

		// The second argument matches each helper's position in the list below, 0 then 1.
		mBoardHelper = new KindBoardPagerViewHelper(getActivity(), 0);
		mNewsHelper = new KindNewsPagerViewHelper(getActivity(), 1);
		List<BaseKindPagerViewHelper> list = new ArrayList<BaseKindPagerViewHelper>();
		list.add(mBoardHelper);
		list.add(mNewsHelper);
		mViewPager.setAdapter(new KindPagerAdapter(list, getActivity()));
		mViewPager.setOnPageChangeListener(new MainPageChangeListener(this));
		mTab1Tv.setOnClickListener(new MainFirstTabClickListener(this));
		mTab2Tv.setOnClickListener(new MainSecondTabClickListener(this));
		// The pager starts on page 0, so the first tab is marked selected to match.
		refreshSelected(0);
		refreshNewDot();
	}

	/** 标签与页面同步 */
	public void refreshSelected(int position) {
		// The page-change and tab-click listeners are expected to call this with the page index;
		// any other value leaves both tabs unselected.
		mTab1Tv.setSelected(position == 0);
		mTab2Tv.setSelected(position == 1);
		mTab1V.setVisibility(position == 0 ? View.VISIBLE : View.INVISIBLE);
		mTab2V.setVisibility(position == 1 ? View.VISIBLE : View.INVISIBLE);
	}

	public void setInitDataWhenResume(boolean initDataWhenResume) {
		mInitDataWhenResume = initDataWhenResume;
	}

	/** 用户改变后重新读取用户并刷新两页 */
	public void initUserAndRefresh() {
		// Helpers exist only after the first onCreateView, so calls before that are ignored.
		if (mRoot == null) {
			return;
		}
		mBoardHelper.initializeUser();
		mBoardHelper.changeUserRefresh();
		mNewsHelper.initializeUser();
		mNewsHelper.changeUserRefresh();
	}

	/** 刷新“发现”的红点 */
	public void refreshFoundDot() {
		if (mBoardHelper != null) {
			mBoardHelper.refreshFoundDot();
		}
	}

	/** 刷新天气 */
	public void refreshWeather() {
		if (mNewsHelper != null) {
			mNewsHelper.refreshWeather();
		}
	}

	/** 有未读消息时显示小红点 */
	public void refreshNewDot() {
		if (mMsgNewIv == null || getActivity() == null) {
			return;
		}
		// Sums all six unread counters; any one above zero shows the dot.
		int count = LightDBHelper.getNewReplyCount(getActivity()) + LightDBHelper.getNewAppreciationCount(getActivity())
				+ LightDBHelper.getBestAnswerCount(getActivity()) + LightDBHelper.getSystemMsgCount(getActivity())
				+ LightDBHelper.getNewMailCount(getActivity()) + LightDBHelper.getNewPostCount(getActivity());
		mMsgNewIv.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
	}

	/** 删除多余的动态缓存 */
	public void deleteExcessData() {
		if (mNewsHelper != null) {
			mNewsHelper.deleteExcessFeed();
		}
	}

	/** 停止广告轮播 */
	public void stopCycle() {
		if (mBoardHelper != null) {
			mBoardHelper.stopAD();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("首页");
		// Clears the flag before acting, so a deferred refresh runs once.
		if (mInitDataWhenResume) {
			mInitDataWhenResume = false;
			initUserAndRefresh();
			refreshWeather();
		}
		// Runs on every resume, since unread counts may change while another screen is shown.
		refreshNewDot();
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("首页");
	}
}
