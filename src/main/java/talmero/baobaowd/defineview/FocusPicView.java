/*
 * Shows a swipeable strip of pictures for one view type, using a ViewPager that fills this
 * FrameLayout. initData shows the cached list for the type at once, then asks the server for fresh
 * data, whose reply goes to a FocusPicDataCallback holding this view. refreshData() rebuilds the
 * pages from mDataList and tells the EmptyDataCallback to hide or show the outer area. Each page's
 * click listener calls jump, which opens the board, in-app web page, browser, question or post the
 * picture points to.
 */
package talmero.baobaowd.defineview;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import talmero.baobaowd.data.ViewPicture;
import talmero.baobaowd.help.AskHttpHelper;
import talmero.baobaowd.util.BitmapLoader;
import talmero.baobaowd.util.BoardHelper;
import talmero.baobaowd.util.PostHelper;
import talmero.baobaowd.util.QuestionHelper;
import talmero.baobaowd.util.ViewPictureHelper;
import talmero.baobaowd.util.WebInsideHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 焦点图轮播：显示某一位置（mViewType，如首页 2、签到 7）的图片，点击按图片的跳转类型打开页面。
 * 先显示本地缓存，再向服务器取最新的（FocusPicDataCallback 存入缓存并刷新）。
 * 没有图片时通过 EmptyDataCallback 隐藏所在区域。
 */
public class FocusPicView extends FrameLayout {

	/** 有无图片时显示或隐藏外部区域 */
	public interface EmptyDataCallback {
		void hideView();

		void showView();
	}

	Context mContext;
	/**
	 * The adapter reads this list for its count and its pages. After replacing it, call
	 * refreshData() so the pager picks up the change.
	 */
	List<ViewPicture> mDataList = new ArrayList<ViewPicture>();
	/**
	 * The last view type requested, set by both initData and refreshData(int).
	 */
	int mViewType;
	private EmptyDataCallback mCallback;
	private ViewPager mViewPager;
	private FocusPicAdapter mAdapter;

	public FocusPicView(Context context) {
		super(context);
		init(context);
	}

	public FocusPicView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		mContext = context;
		mViewPager = new ViewPager(context);
		mAdapter = new FocusPicAdapter(this);
		mViewPager.setAdapter(mAdapter);
		addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public void setCallback(EmptyDataCallback callback) {
		mCallback = callback;
	}

	/** 显示 viewType 的缓存图片，并向服务器取最新的 */
	public void initData(int viewType) {
		mViewType = viewType;
		List<ViewPicture> list = ViewPictureHelper.getViewPictureListByViewType(mContext, viewType);
		// A null cache result keeps the current list, so the strip is not emptied before the
		// server answers.
		if (list != null) {
			mDataList = list;
		}
		// Showing the cache first means the strip is filled or hidden before any network reply
		// arrives.
		refreshData();
		refreshData(viewType);
	}

	/** 向服务器取 viewType 的图片 */
	public void refreshData(int viewType) {
		mViewType = viewType;
		AskHttpHelper.getViewPictureByViewType(mContext, viewType, false, new FocusPicDataCallback(this));
	}

	/** 按 mDataList 重建页面 */
	public void refreshData() {
		mAdapter.notifyDataSetChanged();
		if (mCallback != null) {
			// A null or empty list hides the area, and any picture shows it. With no callback set,
			// only the pager changes.
			if (mDataList == null || mDataList.size() == 0) {
				mCallback.hideView();
			} else {
				mCallback.showView();
			}
		}
	}

	/** 按跳转类型打开图片对应的页面 */
	final void jump(ViewPicture picture) {
		Integer type = picture.getJumpType();
		String value = picture.getJumpValue();
		// A picture lacking a jump type or value does nothing when clicked.
		if (type == null || value == null) {
			return;
		}
		switch (type) {
		case ViewPicture.JUMETYPE_BOARD:
			// The board value must be a decimal id, or parseLong throws NumberFormatException.
			BoardHelper.goBoardActivityById(Long.parseLong(value), mContext);
			break;
		case ViewPicture.JUMETYPE_WEBINSIDE:
			WebInsideHelper.goWebInside(mContext, value, picture.getTitle());
			break;
		case ViewPicture.JUMETYPE_WEBOUTSIDE:
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(value));
			// NEW_TASK lets the browser start even when mContext is not an Activity.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			mContext.startActivity(intent);
			break;
		case ViewPicture.JUMETYPE_QUESTIONDETAIL:
			QuestionHelper.goQuestionDetailActivity(mContext, value);
			break;
		case ViewPicture.JUMETYPE_TOPICDETAIL:
			PostHelper.goPostDetailActivity(mContext, value, 0);
			break;
		// Unknown jump types are ignored.
		default:
			break;
		}
	}

	/**
	 * Builds each page as an ImageView from the outer view's mDataList, reading it fresh on every
	 * call.
	 */
	static final class FocusPicAdapter extends PagerAdapter {
		final FocusPicView view;

		FocusPicAdapter(FocusPicView view) {
			this.view = view;
		}

		@Override
		public int getCount() {
			return view.mDataList == null ? 0 : view.mDataList.size();
		}

		@Override
		public int getItemPosition(Object object) {
			// POSITION_NONE makes every page rebuild on notifyDataSetChanged, so a new list never
			// shows old images.
			return POSITION_NONE;
		}

		@Override
		public Object instantiateItem(View container, int position) {
			ViewPicture picture = view.mDataList.get(position);
			ImageView iv = new ImageView(view.mContext);
			iv.setScaleType(ImageView.ScaleType.FIT_XY);
			// A picture without an image URL leaves its page blank, though it still responds to
			// clicks.
			if (picture.getImgUrl() != null && picture.getImgUrl().length() > 0) {
				BitmapLoader.setImageBitmap(iv, picture.getImgUrl());
			}
			// The listener keeps the picture it was built with, so a click jumps to that picture,
			// not the current position.
			iv.setOnClickListener(new FocusPicClickListener(view, picture));
			((ViewGroup) container).addView(iv);
			return iv;
		}

		@Override
		public void destroyItem(View container, int position, Object object) {
			((ViewGroup) container).removeView((View) object);
		}

		@Override
		public boolean isViewFromObject(View v, Object object) {
			return v == object;
		}
	}

	static final class FocusPicClickListener implements View.OnClickListener {
		final FocusPicView view;
		final ViewPicture picture;

		FocusPicClickListener(FocusPicView view, ViewPicture picture) {
			this.view = view;
			this.picture = picture;
		}

		@Override
		public void onClick(View v) {
			view.jump(picture);
		}
	}
}
