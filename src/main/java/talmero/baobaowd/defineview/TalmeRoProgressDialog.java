/*
 * Shows only a ProgressBar built in code; touches outside do not close it, while the other cancel
 * rules stay the Dialog defaults.
 */
package talmero.baobaowd.defineview;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

/**
 * 商城请求时显示的转圈等待框，theme 为对话框样式。
 */
public class TalmeRoProgressDialog extends Dialog {

	public TalmeRoProgressDialog(Context context, int theme) {
		super(context, theme);
		setContentView(new ProgressBar(context));
		setCanceledOnTouchOutside(false);
	}
}
