// Stand-in for com.wps.mlibary's com.wps.mlibary.ui.SwipeMenuListView (a ListView whose rows reveal action items when swiped left):
// a small working view: a left swipe on a row shows the menu the creator built, a right swipe hides it,
// and a tap on an item calls the listener with the row's adapter position and the item's index.
package com.wps.mlibary.ui;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

public class SwipeMenuListView extends ListView {

	private c mMenuCreator;
	private h mMenuItemClickListener;
	private float mDownX;
	private float mDownY;
	private int mDownPosition = INVALID_POSITION;

	public SwipeMenuListView(Context context) {
		super(context);
	}

	public SwipeMenuListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** setMenuCreator */
	public void a(c creator) {
		mMenuCreator = creator;
		invalidateViews();
	}

	/** setOnMenuItemClickListener */
	public void a(h listener) {
		mMenuItemClickListener = listener;
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		super.setAdapter(adapter != null ? new MenuAdapter(adapter) : null);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mDownX = ev.getX();
			mDownY = ev.getY();
			mDownPosition = pointToPosition((int) ev.getX(), (int) ev.getY());
			break;
		case MotionEvent.ACTION_UP:
			float dx = ev.getX() - mDownX;
			float dy = ev.getY() - mDownY;
			int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
			// The row does not follow the finger: the menu only appears or hides at once on
			// ACTION_UP, whereas SwipeMenuListView drags the row during ACTION_MOVE and animates
			// it open or shut.
			if (mDownPosition != INVALID_POSITION && Math.abs(dx) > slop * 2 && Math.abs(dx) > Math.abs(dy)) {
				View row = getChildAt(mDownPosition - getFirstVisiblePosition());
				if (row instanceof MenuRow) {
					((MenuRow) row).showMenu(dx < 0);
					MotionEvent cancel = MotionEvent.obtain(ev);
					cancel.setAction(MotionEvent.ACTION_CANCEL);
					super.onTouchEvent(cancel);
					cancel.recycle();
					return true;
				}
			}
			break;
		default:
			break;
		}
		return super.onTouchEvent(ev);
	}

	/** One row: the adapter's view, then the menu items (hidden until swiped). */
	private final class MenuRow extends LinearLayout {

		final LinearLayout mMenuLayout;
		int mPosition;

		MenuRow(Context context) {
			super(context);
			setOrientation(HORIZONTAL);
			mMenuLayout = new LinearLayout(context);
			mMenuLayout.setVisibility(GONE);
		}

		void bind(View content, int position) {
			mPosition = position;
			if (getChildCount() == 0 || getChildAt(0) != content) {
				removeAllViews();
				addView(content, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
				addView(mMenuLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
			}
			mMenuLayout.removeAllViews();
			mMenuLayout.setVisibility(GONE);
			if (mMenuCreator == null) {
				return;
			}
			final a menu = new a();
			mMenuCreator.a(menu);
			for (int i = 0; i < menu.mItems.size(); i++) {
				d item = menu.mItems.get(i);
				ImageView view = new ImageView(getContext());
				view.setBackgroundDrawable(item.mBackground);
				if (item.mIcon != 0) {
					view.setImageResource(item.mIcon);
				}
				view.setScaleType(ImageView.ScaleType.CENTER);
				final int index = i;
				view.setOnClickListener(new OnClickListener() {
					public void onClick(View v) {
						// The menu hides before the listener runs and the listener's boolean is
						// ignored, whereas SwipeMenuListView calls the listener first and closes
						// the menu only when it returns false.
						showMenu(false);
						if (mMenuItemClickListener != null) {
							mMenuItemClickListener.onMenuItemClick(mPosition, menu, index);
						}
					}
				});
				mMenuLayout.addView(view, new LayoutParams(item.mWidth, LayoutParams.MATCH_PARENT));
			}
		}

		void showMenu(boolean show) {
			mMenuLayout.setVisibility(show && mMenuLayout.getChildCount() > 0 ? VISIBLE : GONE);
		}
	}

	/** Wraps the caller's adapter so each row carries its menu. */
	private final class MenuAdapter extends BaseAdapter {

		private final ListAdapter mAdapter;

		MenuAdapter(ListAdapter adapter) {
			mAdapter = adapter;
			adapter.registerDataSetObserver(new DataSetObserver() {
				@Override
				public void onChanged() {
					notifyDataSetChanged();
				}

				@Override
				public void onInvalidated() {
					notifyDataSetInvalidated();
				}
			});
		}

		public int getCount() {
			return mAdapter.getCount();
		}

		public Object getItem(int position) {
			return mAdapter.getItem(position);
		}

		public long getItemId(int position) {
			return mAdapter.getItemId(position);
		}

		@Override
		public boolean hasStableIds() {
			return mAdapter.hasStableIds();
		}

		@Override
		public boolean isEnabled(int position) {
			return mAdapter.isEnabled(position);
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			MenuRow row = convertView instanceof MenuRow ? (MenuRow) convertView : new MenuRow(parent.getContext());
			View oldContent = row.getChildCount() > 0 ? row.getChildAt(0) : null;
			row.bind(mAdapter.getView(position, oldContent, row), position);
			return row;
		}
	}
}
