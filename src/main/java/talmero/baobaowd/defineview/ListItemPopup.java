/*
 * Popup offering three actions on one answer in a list: adopt, appreciate and reply. show records
 * the answer and row position, refreshes the appreciation count, hides adopt when it is not
 * allowed, and opens the popup beside the anchor. Each row click passes the stored answer to the
 * registered callback, if one is set, and then dismisses the popup.
 */
package talmero.baobaowd.defineview;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import talmero.baobaowd.R;
import talmero.baobaowd.data.Answer;
import talmero.baobaowd.util.ConversionHelper;

public class ListItemPopup extends PopupWindow implements View.OnClickListener {
	Context				mContext = null;
	boolean				mIsShow = false;
	ListItemPopupClickCallback mClickListener = null;
	
	LinearLayout		ll_popup = null;
	View				mAdoptView = null;
	View				mAppreateView = null;
	View				mReplyView = null;
	TextView			mAppreateCountTV = null;
	Answer				mAnswer = null;
	int					mPosition = 0;
	
	//Handle
	private Handler		mHandle = new PopupHandler(this);
	
	/**
	 * Inflates the popup layout, sizes the window to its content, and registers this popup as the
	 * click listener of the three action rows, which onClick tells apart by view id.
	 */
	public ListItemPopup(Context context) {
        super( context );
        this.mContext = context;
        
        View view = LayoutInflater.from(mContext).inflate(R.layout.listitem_popup, null);
        
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(new BitmapDrawable());
        setOutsideTouchable(true);
        // 设置弹出窗体的布局界面
        this.setContentView(view);
        this.update();
        
        mAppreateCountTV = (TextView) view.findViewById(R.id.appreate_count);
        mAdoptView = view.findViewById(R.id.adopt_layout);
        mAppreateView = view.findViewById(R.id.appreate_layout);
        mReplyView = view.findViewById(R.id.reply_layout);
        
        mAdoptView.setOnClickListener(this);
        mAppreateView.setOnClickListener(this);
        mReplyView.setOnClickListener(this);
        
	}
	
	@Override
	public void dismiss() {
		// Schedules a PopupDismissTask on the handler for 300 ms later, then closes the window at
		// once.
		mHandle.postDelayed(new PopupDismissTask(this), 300);
		super.dismiss();
	}
	
	public boolean isCanShowing() {
		return mIsShow;
	}

	@Override
	public void onClick(View view) {
		switch(view.getId()) {
		case R.id.adopt_layout:
			if (mClickListener != null) {
				mClickListener.handleAdoptOnClick(mAnswer, mAdoptView);
			}
			dismiss();
			break;
		case R.id.appreate_layout:
			if (mClickListener != null) {
				mClickListener.handleAppreateOnClick(mAnswer, mAppreateCountTV);
			}
			dismiss();
			break;
		case R.id.reply_layout:
			if (mClickListener != null) {
				mClickListener.handleReplyOnClick(mAnswer, mPosition);
			}
			dismiss();
			break;
		}
	}
	
	public void setOnClickListener(ListItemPopupClickCallback listener) {
		mClickListener = listener;
	}
	
	public void show(View anchor, int position, boolean canAdopt, Answer answer) {
		mAnswer = answer;
		mPosition = position;
		
		if (mAppreateCountTV != null && 
				answer != null) {
			mAppreateCountTV.setText("" + answer.getAppreciationCount());
		}
		
		// The offsets depend on how many rows are visible, at 80 dp each plus 10 dp. With adopt
		// shown, the popup shifts dipToPx(250) left of the anchor; with adopt hidden,
		// dipToPx(170). Vertically it moves up by half of 35 dp plus the anchor height: at 2 px
		// per dp with a 100 px anchor, that is -(70 + 100) / 2 = -85 px.
		int count = 3;
		if (canAdopt && mAdoptView != null) {
			mAdoptView.setVisibility(View.VISIBLE);
		} else {
			//隐藏了一个，按钮个数
			count = 2;
			mAdoptView.setVisibility(View.GONE);
		}
		
		// Without an anchor nothing is displayed, but the answer, the position and the shown flag
		// are still set.
		if (anchor != null) {
			this.showAsDropDown(anchor, 
				ConversionHelper.dipToPx(10 + 80 * count, mContext) * -1, 
				-(ConversionHelper.dipToPx(35, mContext) + anchor.getHeight()) / 2);
		}
		
		mIsShow = true;
        
	}

	/**
	 * Receives the popup's actions; each method gets the answer passed to show, plus the view or
	 * row position the caller needs to update.
	 */
	public interface ListItemPopupClickCallback {
		public void handleAdoptOnClick(final Answer answer, final View anchor); //采纳
		public void handleAppreateOnClick(final Answer answer, final TextView anchor); //赞
		public void handleReplyOnClick(final Answer answer, final int position); //回复
	}
}
