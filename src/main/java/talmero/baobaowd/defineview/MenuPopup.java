/*
 * Builds a full-screen popup from layout_menudetailtop and attaches click handling to the favor,
 * switch-page, share and cancel views. onClick turns a view id into a code from 0 to 6, which
 * handleOnClick passes to the optional callback. Cancel only dismisses. Before each display, show
 * updates the favor icon and which rows are visible, restarts the slide-in animation, and anchors
 * the popup at the bottom of the parent.
 */
package talmero.baobaowd.defineview;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import talmero.baobaowd.R;

/**
 * Full-screen bottom menu with favor, switch-page, share and cancel items. A click goes to the
 * MenuPopupClickCallback as a type code and then closes the popup.
 */
public class MenuPopup extends PopupWindow implements View.OnClickListener {
	Context mContext = null;
	MenuPopupClickCallback mClickListener = null;
	/**
	 * Anchor view for showAtLocation; when it is null, show updates the items but never displays
	 * the popup.
	 */
	View mParent = null;

	LinearLayout ll_popup = null;

	View mFavorLay, mSwitchPageLay, mShareWeixinLay, mShareWeixinSpaceLay, mShareSinaLay,
			mShareQQLay, mShareQQZoneLay, mCancelImg, mSwitchPageImg, mShareSinaImg;
	ImageView mFavorImg;

	public MenuPopup(Context context, View parent) {
		super(context);
		this.mContext = context;
		mParent = parent;

		View view = LayoutInflater.from(mContext).inflate(R.layout.layout_menudetailtop, null);
		view.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.fade_ins));

		ll_popup = (LinearLayout) view.findViewById(R.id.ll_popup);
		ll_popup.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.push_bottom_ins));

		this.setWidth(LayoutParams.MATCH_PARENT);
		this.setHeight(LayoutParams.MATCH_PARENT);
		// A non-null background together with setOutsideTouchable lets a touch outside the content
		// dismiss the popup.
		this.setBackgroundDrawable(new BitmapDrawable());
		this.setOutsideTouchable(true);
		this.setContentView(view);

		this.update();
		initViews(view);
	}

	/**
	 * Code 0 goes to the favor handler and 1 to the switch-page handler; every other code is
	 * passed unchanged to handleShareOnClick. The popup is dismissed even when no callback is set.
	 */
	private void handleOnClick(int type) {
		if (null != mClickListener) {
			if (type == 0) {
				mClickListener.handleFavorOnClick();
			} else if (type == 1) {
				mClickListener.handleSwitchPageOnClick();
			} else { // share targets 2..6
				mClickListener.handleShareOnClick(type);
			}
		}
		dismiss();
	}

	/**
	 * Listeners go on the favor image, the switch-page image, each share view and cancel;
	 * mSwitchPageLay and mShareSinaLay are kept so show can hide or show those rows.
	 */
	private void initViews(View view) {
		mFavorImg = (ImageView) view.findViewById(R.id.menutop_favor_img);
		mFavorImg.setOnClickListener(this);
		mFavorLay = view.findViewById(R.id.menutop_favor_lay);
		
		mSwitchPageLay = view.findViewById(R.id.menutop_switchpage_lay);
		mSwitchPageImg = view.findViewById(R.id.menutop_switchpage);
		mSwitchPageImg.setOnClickListener(this);

		mShareSinaLay = view.findViewById(R.id.menutop_share_sina_lay);
		
		mShareSinaImg = view.findViewById(R.id.menutop_share_sina);
		mShareSinaImg.setOnClickListener(this);
		mShareQQLay = view.findViewById(R.id.menutop_share_qq);
		mShareQQLay.setOnClickListener(this);
		mShareQQZoneLay = view.findViewById(R.id.menutop_share_qqzone);
		mShareQQZoneLay.setOnClickListener(this);
		mShareWeixinLay = view.findViewById(R.id.menutop_share_weixin);
		mShareWeixinLay.setOnClickListener(this);
		mShareWeixinSpaceLay = view.findViewById(R.id.menutop_share_weixinspace);
		mShareWeixinSpaceLay.setOnClickListener(this);

		mCancelImg = view.findViewById(R.id.menu_cancel);
		mCancelImg.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.menutop_favor_img:
			handleOnClick(0);
			break;
		case R.id.menutop_switchpage:
			handleOnClick(1);
			break;
		// Closes without notifying the callback.
		case R.id.menu_cancel:
			dismiss();
			break;
		case R.id.menutop_share_qq:
			handleOnClick(2);
			break;
		case R.id.menutop_share_qqzone:
			handleOnClick(3);
			break;
		case R.id.menutop_share_sina: // share sina
			handleOnClick(4);
			break;
		case R.id.menutop_share_weixin:
			handleOnClick(5);
			break;
		case R.id.menutop_share_weixinspace:
			handleOnClick(6);
			break;
		}
	}

	public void setOnClickListener(MenuPopupClickCallback listener) {
		mClickListener = listener;
	}

	/**
	 * The favor icon switches to its selected drawable when isFavor is true, the
	 * menutop_share_sina_lay row is visible only when isOurTopic is true, and the switch-page row
	 * is visible when hideSwithcPorint is true and gone otherwise.
	 */
	public void show(boolean isFavor, boolean isOurTopic, boolean hideSwithcPorint) {
		if (isFavor)
			mFavorImg.setImageResource(R.drawable.menu_nav_favor_sel);
		else
			mFavorImg.setImageResource(R.drawable.menu_nav_favor);

		if (isOurTopic)
			mShareSinaLay.setVisibility(View.VISIBLE);
		else
			mShareSinaLay.setVisibility(View.GONE);
		
		if (hideSwithcPorint)
			mSwitchPageLay.setVisibility(View.VISIBLE);
		else
			mSwitchPageLay.setVisibility(View.GONE);

		this.setFocusable(true);
		// Restarts the slide-in animation on every show, not only when the popup is first built.
		ll_popup.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.push_bottom_ins));

		if (null != mParent)
			this.showAtLocation(mParent, Gravity.BOTTOM, 0, 0);
	}

	/**
	 * handleShareOnClick receives 2 for menutop_share_qq, 3 for menutop_share_qqzone, 4 for
	 * menutop_share_sina, 5 for menutop_share_weixin and 6 for menutop_share_weixinspace.
	 */
	public interface MenuPopupClickCallback {
		public void handleFavorOnClick();

		public void handleSwitchPageOnClick();

		public void handleShareOnClick(int type);
	}
}
