/*
 * Builds the app's toasts, small modal dialogs and popup menus in code, without layout files. Each
 * dialog is put together the same way: newLayout makes a vertical layout with an optional message,
 * addButton appends one button per choice, and show(Dialog, View) sets the content and displays
 * it. The listener objects are handed the dialog, and usually the caller's callback, at the moment
 * the dialog is built. Popup menus go through showPopup, which keeps at most one PopupWindow in
 * the static mPopupWindow and dismisses the old one before it opens a new one. showToast is the
 * only entry point that moves its work onto the UI thread.
 */
package talmero.baobaowd.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.iflytek.cloud.ui.RecognizerDialog;

import talmero.baobaowd.interfaces.AdoptCallBack;
import talmero.baobaowd.interfaces.ChooseImgCallBack;
import talmero.baobaowd.interfaces.DeleteWindowCallBack;
import talmero.baobaowd.interfaces.DialogCallBack;
import talmero.baobaowd.interfaces.GoPageDialogCallBack;
import talmero.baobaowd.interfaces.ReportShieldDeleteWindowCallBack;
import talmero.baobaowd.interfaces.ShareWindowCallBack;

/**
 * 提示、对话框与弹出菜单。弹出菜单共用 mPopupWindow，菜单项点击后关闭并清空它
 */
public class ToastHelper {

	/**
	 * Holds the popup that is currently shown, or a dismissed one. showPopup replaces it on every
	 * call, and because it is public and static, code outside this class can also reach it.
	 */
	public static PopupWindow mPopupWindow;

	/**
	 * 商城提示登录对话框关闭时回调，flag 为“不再提示”是否勾选
	 */
	public interface dialogCancelCallback {
		public void onCancle(boolean flag);
	}

	// ---------------------------------------------------------------- Toast

	public static void show(Context context, String text) {
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}

	public static void toastShow(Context context, String text) {
		// Behaves exactly like show(Context, String).
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}

	/**
	 * 可在后台线程调用
	 */
	public static void showToast(String text, Activity activity) {
		// runOnUiThread runs the toast at once when the caller is already on the UI thread and
		// posts it otherwise. Calling Toast.makeText straight from a worker thread without a
		// Looper would throw.
		activity.runOnUiThread(new ToastRunnable(activity, text));
	}

	public static void showByGravity(Context context, String text, int gravity) {
		Toast toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
		// With zero x and y offsets the toast sits exactly where the gravity puts it, for example
		// Gravity.CENTER for the middle of the screen.
		toast.setGravity(gravity, 0, 0);
		toast.show();
	}

	public static int getScreenWidth(Context context) {
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		return dm.widthPixels;
	}

	/**
	 * 屏幕宽度减去 marginDip
	 */
	public static int getScreenWidth(Context context, int marginDip) {
		// Subtracts marginDip after ConversionHelper.dipToPx turns it into pixels. If that gives
		// 60 on a 1080-pixel-wide screen, the result is 1020.
		return getScreenWidth(context) - ConversionHelper.dipToPx(marginDip, context);
	}

	// ---------------------------------------------------------------- 对话框

	private static LinearLayout newLayout(Context context, String message) {
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		// A null message leaves the layout empty, so the dialog or menu holds nothing but buttons.
		if (message != null) {
			TextView textView = new TextView(context);
			textView.setText(message);
			layout.addView(textView);
		}
		return layout;
	}

	private static void addButton(LinearLayout layout, String text, View.OnClickListener listener) {
		// The button is created with the layout's context, so it gets the same theme as the
		// layout.
		Button button = new Button(layout.getContext());
		button.setText(text);
		button.setOnClickListener(listener);
		layout.addView(button);
	}

	private static Dialog show(Dialog dialog, View layout) {
		// The content has to be set before show(); the dialog is returned so callers can keep it
		// and dismiss it later.
		dialog.setContentView(layout);
		dialog.show();
		return dialog;
	}

	public static Dialog showProgressDialog(Activity activity) {
		// Delegates to DialogHelper with a fixed loading text; the caller owns the returned dialog
		// and must dismiss it.
		return DialogHelper.showProgressDialog(activity, "加载中…");
	}

	public static void showAdoptDialog(Activity activity, AdoptCallBack callBack) {
		Dialog dialog = new Dialog(activity);
		LinearLayout layout = newLayout(activity, "确定采纳这个回答吗？");
		// Both listeners get this dialog so they can close it. Only the confirm listener gets the
		// callback.
		addButton(layout, "采纳", new AdoptConfirmClickListener(dialog, callBack));
		addButton(layout, "取消", new CancelDialogClickListener(dialog));
		show(dialog, layout);
	}

	public static void showSaveImgDialog(Context context, AdoptCallBack callBack) {
		Dialog dialog = new Dialog(context);
		LinearLayout layout = newLayout(context, null);
		addButton(layout, "保存图片", new AdoptAnswerClickListener(dialog, callBack));
		addButton(layout, "取消", new DismissDialogClickListener(dialog));
		show(dialog, layout);
	}

	public static void showCopyDialog(Context context, String text) {
		Dialog dialog = new Dialog(context);
		LinearLayout layout = newLayout(context, null);
		addButton(layout, "复制", new ClipboardCopyListener(context, text, dialog));
		show(dialog, layout);
	}

	/**
	 * 长按文字弹出复制
	 */
	public static void setCopyEvent(Context context, TextView textView) {
		textView.setOnLongClickListener(new CopyTextLongClickListener(context, textView));
	}

	/**
	 * 上传失败：重试（clickSure）或放弃（clickCancel）
	 */
	public static void showUploadResultDialog(Activity activity, String message, DialogCallBack callBack) {
		Dialog dialog = new Dialog(activity);
		// A non-cancelable dialog ignores the back key and touches outside it, so the two buttons
		// are the only way to close it.
		dialog.setCancelable(false);
		LinearLayout layout = newLayout(activity, message);
		addButton(layout, "重试", new SureDialogClickListener(dialog, callBack));
		addButton(layout, "取消", new RejectDialogClickListener(dialog, callBack));
		show(dialog, layout);
	}

	/**
	 * 新版本提示：更新（clickSure）或以后再说（clickCancel）
	 */
	public static void showUpdataVersionDialog(Activity activity, String note, DialogCallBack callBack, int version) {
		Dialog dialog = new Dialog(activity);
		// Also non-cancelable: the user has to pick either update or later.
		dialog.setCancelable(false);
		LinearLayout layout = newLayout(activity, note);
		addButton(layout, "立即更新", new OkDialogClickListener(dialog, callBack));
		addButton(layout, "以后再说", new NegativeDialogClickListener(dialog, callBack));
		show(dialog, layout);
	}

	/**
	 * 放弃编辑并关闭页面
	 */
	public static void showBackDialog(Activity activity) {
		Dialog dialog = new Dialog(activity);
		LinearLayout layout = newLayout(activity, "确定放弃编辑吗？");
		addButton(layout, "确定", new CancelAndFinishClickListener(dialog, activity));
		addButton(layout, "取消", new CloseDialogClickListener(dialog));
		show(dialog, layout);
	}

	public static void chooseImgDialog(Activity activity, ChooseImgCallBack callBack) {
		Dialog dialog = new Dialog(activity);
		LinearLayout layout = newLayout(activity, null);
		addButton(layout, "拍照", new CameraChooseListener(dialog, callBack));
		addButton(layout, "从相册选择", new GalleryChooseListener(dialog, callBack));
		addButton(layout, "取消", new HideDialogClickListener(dialog));
		show(dialog, layout);
	}

	/**
	 * 输入页码跳页
	 */
	public static void showGoPageDialog(Activity activity, String pageText, GoPageDialogCallBack callBack) {
		Dialog dialog = new Dialog(activity);
		LinearLayout layout = newLayout(activity, pageText);
		EditText input = new EditText(activity);
		// The input field sits between the page text and the buttons. The confirm listener holds a
		// reference to it and can read its text when clicked.
		layout.addView(input);
		addButton(layout, "跳转", new InputConfirmClickListener(dialog, callBack, input));
		addButton(layout, "取消", new DialogCloseClickListener(dialog));
		show(dialog, layout);
	}

	/**
	 * 游客在商城点商品时提示登录；不登录继续时回调 onCancle(“不再提示”是否勾选)
	 */
	public static void showTipLoginDialogWhenShop(Context context, View view, final dialogCancelCallback callback) {
		// final because the anonymous continue-button listener below captures both the dialog and
		// the callback.
		final Dialog dialog = new Dialog(context);
		LinearLayout layout = newLayout(context, "登录后购物可获得返利");
		final ImageView noticeIv = new ImageView(context);
		// The box starts unchecked. The continue button reads noticeIv.isSelected(), so the "don't
		// remind me" state has to live in the view's selected flag.
		noticeIv.setImageResource(android.R.drawable.checkbox_off_background);
		noticeIv.setOnClickListener(new CheckboxToggleListener(noticeIv));
		layout.addView(noticeIv);
		addButton(layout, "登录", new OpenLoginClickListener(dialog, context));
		addButton(layout, "继续购物", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The dialog is cancelled before the callback runs, so it is already closing when
				// the caller reacts to the checkbox state.
				dialog.cancel();
				callback.onCancle(noticeIv.isSelected());
			}
		});
		show(dialog, layout);
	}

	/**
	 * 讯飞语音听写；只给一个输入框时结果写入它，两个时写入有焦点的那个
	 */
	public static void showSpeechDialog(Activity activity, EditText firstEdit, EditText secondEdit) {
		RecognizerDialog dialog = new RecognizerDialog(activity, new SpeechInitErrorListener(activity));
		// With one field the result always goes to firstEdit; with two, the dual listener receives
		// both fields.
		if (secondEdit == null) {
			dialog.setListener(new SpeechResultListener(firstEdit));
		} else {
			dialog.setListener(new SpeechResultDualListener(firstEdit, secondEdit));
		}
		dialog.show();
	}

	// ---------------------------------------------------------------- 弹出菜单

	private static void showPopup(Context context, View anchor, LinearLayout layout) {
		// Dismissing the previous popup first keeps only one on screen. Otherwise the old window
		// would stay up after mPopupWindow lost its reference to it.
		if (mPopupWindow != null) {
			mPopupWindow.dismiss();
		}
		// The window wraps its buttons. The final true makes it focusable, so it takes input focus
		// away from the activity while it is shown.
		mPopupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		mPopupWindow.setOutsideTouchable(true);
		// The anchor only supplies the window token. The menu always appears centered on the
		// screen, not next to the anchor.
		mPopupWindow.showAtLocation(anchor, Gravity.CENTER, 0, 0);
	}

	public static void showDeleteWindow(Activity activity, View anchor, DeleteWindowCallBack callBack) {
		LinearLayout layout = newLayout(activity, null);
		addButton(layout, "删除", new DeleteConfirmListener(callBack));
		addButton(layout, "取消", new DismissPopupListener());
		showPopup(activity, anchor, layout);
	}

	public static void showLetterDetailDeleteWindow(Context context, View anchor, DeleteWindowCallBack callBack) {
		LinearLayout layout = newLayout(context, null);
		addButton(layout, "复制", new CopyWindowListener(callBack));
		addButton(layout, "删除", new DeleteConfirmListener(callBack));
		// This menu has no cancel button, unlike the other two; it is closed by picking an item or
		// by a touch outside.
		showPopup(context, anchor, layout);
	}

	public static void showReportShieldDeleteWindow(Context context, View anchor, ReportShieldDeleteWindowCallBack callBack) {
		LinearLayout layout = newLayout(context, null);
		addButton(layout, "举报", new ReportOptionListener(callBack));
		addButton(layout, "屏蔽", new ShieldOptionListener(callBack));
		addButton(layout, "删除", new DeleteOptionListener(callBack));
		addButton(layout, "复制", new CopyOptionListener(callBack));
		showPopup(context, anchor, layout);
	}

	/**
	 * 分享：登录方式对应的平台（1 QQ 空间，2 新浪微博）和 QQ 好友、微信
	 */
	public static void showShareWindow(Activity activity, View anchor, byte loginType, ShareWindowCallBack callBack) {
		LinearLayout layout = newLayout(activity, null);
		// loginType 1 adds QQ Zone (share type 1) and 2 adds Sina Weibo (share type 2). Any other
		// value adds neither, so loginType 0 gives four buttons: QQ friend, WeChat friend, WeChat
		// Moments and cancel.
		if (loginType == 1) {
			addButton(layout, "QQ空间", new ShareTypeListener(1, callBack));
		} else if (loginType == 2) {
			addButton(layout, "新浪微博", new ShareTypeListener(2, callBack));
		}
		addButton(layout, "QQ好友", new ShareQqFriendListener(callBack));
		addButton(layout, "微信好友", new ShareWeixinFriendListener(callBack));
		addButton(layout, "微信朋友圈", new ShareWeixinSpaceListener(callBack));
		addButton(layout, "取消", new DismissPopupListener());
		showPopup(activity, anchor, layout);
	}
}
