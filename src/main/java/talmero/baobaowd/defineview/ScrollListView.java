/*
 * Vertical menu built from a list of Menu items: setDataSource copies the list, notifyData
 * inflates one row per item into the inner layout, and changeSelected highlights one row and
 * records its position. Each row gets a MenuClickListener holding this view, its index, its row
 * height and its Menu. getSelectedMenu reads the recorded position back from the copied list.
 */
package talmero.baobaowd.defineview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import talmero.baobaowd.R;
import talmero.baobaowd.entity.Menu;

import java.util.ArrayList;
import java.util.List;

public class ScrollListView extends LinearLayout{
	private List<Menu> mMenuList = new ArrayList<Menu>();
	private Context mContext;
	ItemSelectedCallback mItemSelectedCallback;
	private LinearLayout parent_layout;
	ScrollView scrollview;
	/**
	 * -1 until rows have been built; after that it holds the last position given to changeSelected
	 * that matched a row.
	 */
	private int mSelectedPosition = -1;
	
	public ScrollListView(Context context) {
		super(context);
		initView(context);
	}
	public ScrollListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public ScrollListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}
	/**
	 * A position outside the row range clears every highlight but leaves mSelectedPosition at its
	 * old value.
	 */
	final void changeSelected(int mPosition) {
		for (int i = 0; i < parent_layout.getChildCount(); i++) {
			View view = parent_layout.getChildAt(i);
			View center_line = view.findViewById(R.id.rl_menu_item);
			View bottom_line = view.findViewById(R.id.bottom_line);
			TextView tv_menu_name = (TextView) view.findViewById(R.id.tv_menu_name);
			if (mPosition == i) {
				bottom_line.setVisibility(View.VISIBLE);
				center_line.setSelected(true);
				tv_menu_name.setSelected(true);
				mSelectedPosition = mPosition;
			} else {
				bottom_line.setVisibility(View.GONE);
				center_line.setSelected(false);
				tv_menu_name.setSelected(false);
			}
		}
	}
	private void initView(Context context) {
		mContext = context;
		// Inflated with this view for layout params but not attached, then added explicitly.
		View view = LayoutInflater.from(mContext).inflate(R.layout.scrolllistview_lay, this,false);
		parent_layout = (LinearLayout) view.findViewById(R.id.parent_layout);
		scrollview = (ScrollView) view.findViewById(R.id.myscroll_view);
		addView(view);
	}

	private void notifyData() {
		// Old rows are dropped before rebuilding, and the first row is selected afterwards, so
		// mSelectedPosition becomes 0 after every refresh.
		parent_layout.removeAllViewsInLayout();
		if (mMenuList.size() > 0) {
			for (int i = 0; i < mMenuList.size(); i++) {
				Menu menu = mMenuList.get(i);
				View view = LayoutInflater.from(mContext).inflate(R.layout.scrolllistview_item, null);
				View center_line = view.findViewById(R.id.rl_menu_item);
				int pHeight =  center_line.getLayoutParams().height;
				MenuClickListener listener = new MenuClickListener(this, i, pHeight, menu);
				view.setOnClickListener(listener);
				TextView mTextView = (TextView) view.findViewById(R.id.tv_menu_name);
				mTextView.setText(menu.name);
				parent_layout.addView(view);
			}
			changeSelected(0);
		}
	}

	public List<Menu> getMenuList() {
		// Returns the internal list itself; changing it does not rebuild the rows.
		return mMenuList;
	}
	
	public Menu getSelectedMenu(){
		if(mSelectedPosition == -1){
			return null;
		}
		return mMenuList.get(mSelectedPosition);
	}

	public void setDataSource(List<Menu> mList) {
		// Null or empty input is ignored, keeping the previous items and rows.
		if (mList != null && mList.size() > 0) {
			mMenuList.clear();
			mMenuList.addAll(mList);
			notifyData();
		}
	}

	public void setItemSelectedCallback(ItemSelectedCallback mItemSelectedCallback) {
		this.mItemSelectedCallback = mItemSelectedCallback;
	}

	public interface ItemSelectedCallback {
		void itemSelected(Menu selectedMenu);
	}
}
