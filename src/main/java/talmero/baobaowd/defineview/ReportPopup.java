/*
 * Shows a full-screen popup with report, shield and cancel actions, sliding its panel up from the
 * bottom of a given parent view. Clicks on the three views go through onClick: report and shield
 * call the optional ReoprtPopupClickCallback and then dismiss, while cancel only dismisses.
 */
package talmero.baobaowd.defineview;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import talmero.baobaowd.R;

public class ReportPopup  extends PopupWindow implements  View.OnClickListener {

	Context mContext = null;

	ReoprtPopupClickCallback mClickListener = null;

	LinearLayout ll_popup = null;
	
	View mParent = null; //查看位置的父控件
	
	View mReportTv;
	
	View mShieldTv;
	
	View mCancelImg;
	
	
	
	public ReportPopup(Context cxt, View parent) {
		super(cxt);
		mContext = cxt;

		mParent = parent;
		
		View view = LayoutInflater.from(mContext).inflate(R.layout.popup_pulish, null);
		view.startAnimation(AnimationUtils.loadAnimation(mContext,R.anim.fade_ins));
		


		ll_popup = (LinearLayout) view.findViewById(R.id.ll_popup);
		ll_popup.startAnimation(AnimationUtils.loadAnimation(mContext,R.anim.push_bottom_in_2));

		this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		// A background together with outside-touchable lets touches outside the content reach the
		// popup window.
		this.setBackgroundDrawable(new BitmapDrawable());
		this.setOutsideTouchable(true);
		this.setContentView(view);
		update();
		
		initViews(view);

	}

	
	/**
	 * Type 0 calls handleReportOnClick and type 1 calls handleShieldOnClick; any other type calls
	 * nothing. The popup is dismissed in every case, also when no callback is set.
	 */
	private void handleOnClick(int type)
	{
		if (mClickListener != null) {
			if (type == 0) 
			{
				mClickListener.handleReportOnClick();
			}else if ( type == 1 )
			{
				mClickListener.handleShieldOnClick();
			}
		}
		dismiss();
	}
	
	private void initViews( View v )
	{
		mReportTv = v.findViewById(R.id.roi_tv);
		mReportTv.setOnClickListener(this);
		
		mShieldTv = v.findViewById(R.id.soi_tv);
		mShieldTv.setOnClickListener(this);
		
		mCancelImg = v.findViewById(R.id.cancel_tv);
		mCancelImg.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch ( v.getId() )
		{
		case R.id.roi_tv:
			handleOnClick(0);
			break;
			
		case R.id.soi_tv:
			handleOnClick(1);
			break;
			
		case R.id.cancel_tv:
			dismiss();
			break;
			
			
		default:
			break;
		}
	}

	public void setOnClickListener(ReoprtPopupClickCallback callBack) {
		this.mClickListener = callBack;
	}

	
	/**
	 * Makes the popup focusable and replays the slide-in animation on each call; with a null
	 * parent nothing is shown.
	 */
	public void show()
	{
		this.setFocusable(true);
		this.ll_popup.startAnimation(AnimationUtils.loadAnimation(mContext,R.anim.push_bottom_in_2));
		if ( mParent != null )
		{
			showAtLocation(mParent, Gravity.BOTTOM, 0, 0);
		}
		
	}

	/**
	 * Receives the report and shield choices; register it with setOnClickListener before the user
	 * taps.
	 */
	public interface ReoprtPopupClickCallback {
		
		public void handleReportOnClick();
		
		public void handleShieldOnClick();
	}
	
}
