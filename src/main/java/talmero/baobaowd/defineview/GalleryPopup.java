/*
 * A full-width popup with three stacked buttons: take photo, choose from album, and cancel. Each
 * button's listener is built around this popup, and the chosen action reaches the
 * PopupClickCallback set by setOnClickListener. show anchors the popup at the bottom of the
 * parent's window.
 */
package talmero.baobaowd.defineview;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

/**
 * 底部弹出的选图菜单：拍照、从相册选择、取消。选择结果交给 PopupClickCallback。
 */
public class GalleryPopup extends PopupWindow {

	/** 选图方式回调 */
	public interface PopupClickCallback {
		void handleCameraOnClick();

		void handleGalleryOnClick();
	}

	Context mContext;
	View mParent;
	PopupClickCallback mClickListener = null;

	public GalleryPopup(Context context, View parent) {
		super(context);
		mContext = context;
		mParent = parent;

		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setBackgroundColor(0xfff0f0f0);
		layout.addView(newButton(context, "拍照", new GalleryPopupCameraListener(this)));
		layout.addView(newButton(context, "从相册中选择", new GalleryPopupGalleryListener(this)));
		layout.addView(newButton(context, "取消", new GalleryPopupDismissListener(this)));

		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		// A background drawable, here fully transparent, is set so that together with
		// setOutsideTouchable a touch outside closes the popup.
		setBackgroundDrawable(new ColorDrawable(0));
		// Focusable lets the popup receive key events such as Back.
		setFocusable(true);
		setOutsideTouchable(true);
		setContentView(layout);
	}

	private static Button newButton(Context context, String text, View.OnClickListener listener) {
		Button button = new Button(context);
		button.setText(text);
		button.setOnClickListener(listener);
		return button;
	}

	public void setOnClickListener(PopupClickCallback listener) {
		mClickListener = listener;
	}

	public void show() {
		// Offsets of 0 place it flush with the bottom edge.
		showAtLocation(mParent, Gravity.BOTTOM, 0, 0);
	}
}
