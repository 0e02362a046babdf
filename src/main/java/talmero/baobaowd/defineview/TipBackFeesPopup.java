/*
 * Shows a full-screen popup inflated from a layout, fading the content in and sliding an inner
 * panel up from the bottom, anchored at the bottom of the parent view when shown. Each of the
 * three buttons gets its own listener object built with this popup, and setOnClickListener stores
 * a callback in the package-visible mClickListener field.
 */
package talmero.baobaowd.defineview;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import talmero.baobaowd.R;
import talmero.baobaowd.util.ToastHelper.dialogCancelCallback;

public class TipBackFeesPopup extends PopupWindow
{

	Context mContext = null;
	dialogCancelCallback mClickListener = null;
	View mParent = null;

	LinearLayout ll_popup = null;

	public TipBackFeesPopup(final Context context, View parent)
	{         
		super(context);
		mContext = context;
		mParent = parent;

		View view = View.inflate(mContext, R.layout.get_fanli_tip_layout, null);
		view.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.fade_ins));

		ll_popup = (LinearLayout)view.findViewById(R.id.ll_popup);
		ll_popup.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.push_bottom_in_2));

		setWidth(ViewGroup.LayoutParams.FILL_PARENT);
		setHeight(ViewGroup.LayoutParams.FILL_PARENT);                  
		// The background drawable is what lets PopupWindow react to touches outside its content
		// and to the back key.
		setBackgroundDrawable(new BitmapDrawable());              
		setOutsideTouchable(true);     

		setContentView(view);                                                                
		update();                                           

		Button btn_take_photo = (Button)view.findViewById(R.id.item_popupwindows_zhuanpan);
		Button btn_pick_photo = (Button)view.findViewById(R.id.item_popupwindows_tiyan);  
		Button btn_cancel = (Button)view.findViewById(R.id.item_popupwindows_login);                                                
		btn_cancel.setOnClickListener(new TipBackFeesLoginListener(this));
		btn_take_photo.setOnClickListener(new TipBackFeesCancelListener(this));
		btn_pick_photo.setOnClickListener(new TipBackFeesConfirmListener(this));
	}

	public void setOnClickListener(dialogCancelCallback clickListener)
	{
		mClickListener = clickListener;
	}

	public void show()
	{
		// Focusable is set before showAtLocation so it applies to this showing; the slide-in
		// restarts on each show, and nothing appears when mParent is null.
		setFocusable(true);
		ll_popup.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.push_bottom_in_2));
		if (mParent != null)
		{
			showAtLocation(mParent, Gravity.BOTTOM, 0, 0);
		}
	}


	public interface PopupClickCallback
	{
		void handleCameraOnClick();

		void handleGalleryOnClick();
	}
}
