/*
 * Builds its content in code as a vertical layout holding a title and one button, and the dialog
 * handles that button's clicks itself. The title shows item.title, or item.name when title is
 * null.
 */
package talmero.baobaowd.defineview;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import talmero.baobaowd.db.LightDBHelper;
import talmero.baobaowd.entity.CateItem;
import talmero.baobaowd.util.TaeSdkUtil;
import talmero.baobaowd.util.ToastHelper;
import talmero.baobaowd.util.UserHelper;

/**
 * 商品弹框：显示商品标题，点“查看详情”打开淘宝商品页；
 * 游客且未选择不再提示时先提示登录（ProductDialogCancelCallback 记住选择后再打开）。
 */
public class TalmeRoProductDialog extends Dialog implements View.OnClickListener {

	Context mContext;
	CateItem mItem;
	private View mRootView;

	public TalmeRoProductDialog(Context context, CateItem item, View rootView) {
		super(context);
		mContext = context;
		mItem = item;
		mRootView = rootView;
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		TextView titleTv = new TextView(context);
		titleTv.setText(item.title == null ? item.name : item.title);
		Button detailBt = new Button(context);
		detailBt.setText("查看详情");
		detailBt.setOnClickListener(this);
		layout.addView(titleTv);
		layout.addView(detailBt);
		setContentView(layout);
	}

	@Override
	public void onClick(View v) {
		// Dismissed before any check, so the dialog closes even when the item has no tbItemId and
		// nothing opens.
		dismiss();
		if (mItem.tbItemId == null) {
			return;
		}
		// The login tip needs all three conditions: the tip not switched off, a guest flag of 1,
		// and a non-null mRootView; without a root view the item opens directly.
		if (!LightDBHelper.getIsNotTipLoginOrNotFees(mContext)
				&& UserHelper.getUser().getIsGuest() == 1 && mRootView != null) {
			ToastHelper.showTipLoginDialogWhenShop(mContext, mRootView, new ProductDialogCancelCallback(this));
		} else {
			// mContext must be an Activity for this cast; isTk counts as true only when it is
			// present and equal to 1.
			TaeSdkUtil.showTAEItemDetail((Activity) mContext, mItem.tbItemId, mItem.taobaoPid,
					mItem.isTk != null && mItem.isTk == 1, mItem.itemType, null);
		}
	}
}
