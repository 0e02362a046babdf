/*
 * Full-screen popup of share targets that animates its panel in, appears at the bottom of the
 * window holding the given parent view, and turns each target tap into a numeric flag for a
 * caller-supplied callback. onClick maps view ids to flags, and handleOnClick routes flag 0 to the
 * favor handler, 1 to the switch-page handler and any other value to the share handler, then
 * dismisses the popup. show sets whether share_sina_lay is visible before displaying.
 */
package talmero.baobaowd.defineview;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import talmero.baobaowd.R;

public class ShareMenuPopup extends PopupWindow implements View.OnClickListener{

	View mShareSinaLay;
	View mShareSinaImg;
	View mShareQQLay;
	View mShareWeixinLay;
	View mShareWeixinSpaceLay;
	View mShareQQZoneLay;
	View mCancelImg;
	
	Context mContext = null;
	ShareMenuPopupClickCallback mClickListener = null;
	LinearLayout ll_popup = null;
	View mParent = null;
	public ShareMenuPopup(Context context,View parent) {
		super(context);
		this.mContext = context;
		this.mParent = parent;
		View view = LayoutInflater.from(mContext).inflate(R.layout.sharemenupopup,null);
		Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.fade_ins);
		view.startAnimation(animation);
		ll_popup = (LinearLayout) view.findViewById(R.id.ll_popup);
		ll_popup.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.push_bottom_in_2));
        setWidth(LayoutParams.FILL_PARENT);
        setHeight(LayoutParams.FILL_PARENT);
        // A background drawable together with outside-touchable lets a tap outside the content
        // close the popup.
        setBackgroundDrawable(new BitmapDrawable());
        setOutsideTouchable(true);
        setContentView(view);
        update();
        initViews(view);

	}
	
	/**
	 * The popup is dismissed even when no callback is set, so a target tap always closes it.
	 */
	private void handleOnClick(int flag){
		if(mClickListener != null){
			if(flag == 0){//favor
				mClickListener.handleFavorOnClick();
			}else if(flag == 1){//switch
				mClickListener.handleSwitchPageOnClick();
			}else{
				mClickListener.handleShareOnClick(flag);
			}
		}
		dismiss();
	}
	
	
	private void initViews(View view) {
		
		mShareSinaLay = view.findViewById(R.id.share_sina_lay);
		mShareSinaImg = view.findViewById(R.id.share_sina_img);
		// Only the image inside share_sina_lay listens for clicks; the layout itself is just shown
		// or hidden by show.
		mShareSinaImg.setOnClickListener(this);
		
		mShareQQLay = view.findViewById(R.id.share_qq_img);
		mShareQQLay.setOnClickListener(this);
		
		mShareQQZoneLay = view.findViewById(R.id.share_qq_zone_img);
		mShareQQZoneLay.setOnClickListener(this);
		
		mShareWeixinLay = view.findViewById(R.id.share_weixin_lay);
		mShareWeixinLay.setOnClickListener(this);
		
		mShareWeixinSpaceLay = view.findViewById(R.id.share_weixin_zone_lay);
		mShareWeixinSpaceLay.setOnClickListener(this);
		
		mCancelImg = view.findViewById(R.id.share_cancel_img);
		mCancelImg.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Flags: share_qq_img 2, share_qq_zone_img 3, share_sina_img 4, share_weixin_lay 5,
		// share_weixin_zone_lay 6; cancel closes without calling the callback.
		switch (v.getId()) {
		case R.id.share_cancel_img:
			dismiss();
			break;
		case R.id.share_qq_img:
			handleOnClick(2);
			break;
		case R.id.share_qq_zone_img:
			handleOnClick(3);
			break;
		case R.id.share_sina_img:
			handleOnClick(4);
			break;
		case R.id.share_weixin_zone_lay:
			handleOnClick(6);
			break;
		case R.id.share_weixin_lay:
			handleOnClick(5);
			break;
		default:
			break;
		}
		
	}
	
	
	public void setShareListener(ShareMenuPopupClickCallback clickListener){
		this.mClickListener = clickListener;
	}
	
	public void show(boolean isSinaInscalled,boolean isOfficial){
		if (isSinaInscalled) {
			mShareSinaLay.setVisibility(View.VISIBLE);
		} else {
			mShareSinaLay.setVisibility(View.GONE);
		}
		setFocusable(true);
		// Restarting the slide-in animation here replays it on every showing, not only the first;
		// nothing is shown when no parent was given.
		ll_popup.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.push_bottom_in_2));
		if(mParent != null)
			showAtLocation(mParent, Gravity.BOTTOM, 0, 0);
	}

	public interface ShareMenuPopupClickCallback {
		public void handleShareOnClick(int flag);

		public void handleFavorOnClick();
		
		public void handleSwitchPageOnClick();
	}
}
