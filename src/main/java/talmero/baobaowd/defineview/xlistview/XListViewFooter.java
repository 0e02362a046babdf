/*
 * Shows one load-more footer for XListView as a centred progress spinner and hint text, switched
 * together by setState and hidden or shown by show.
 */
package talmero.baobaowd.defineview.xlistview;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import talmero.baobaowd.R;

/**
 * XListView 的脚部：0 普通，1 松开加载，2 加载中，3 加载失败（无网络）。
 */
public class XListViewFooter extends LinearLayout {
	public final static int STATE_NORMAL = 0;
	public final static int STATE_READY = 1;
	public final static int STATE_LOADING = 2;
	public final static int STATE_ERROR = 3;

	private ProgressBar mProgressBar;
	private TextView mHintView;

	public XListViewFooter(Context context) {
		super(context);
		setGravity(Gravity.CENTER);
		mProgressBar = new ProgressBar(context);
		mProgressBar.setVisibility(View.GONE);
		mHintView = new TextView(context);
		mHintView.setText(context.getString(R.string.get_more_info));
		addView(mProgressBar);
		addView(mHintView);
	}

	public void setState(int state) {
		// The spinner is visible only in the loading state; any value other than 1, 2 or 3 gets
		// the normal hint.
		mProgressBar.setVisibility(state == STATE_LOADING ? View.VISIBLE : View.GONE);
		if (state == STATE_LOADING) {
			mHintView.setText(getContext().getString(R.string.loadding));
		} else if (state == STATE_READY) {
			mHintView.setText(getContext().getString(R.string.release));
		} else if (state == STATE_ERROR) {
			mHintView.setText(getContext().getString(R.string.load_failed));
		} else {
			mHintView.setText(getContext().getString(R.string.get_more_info));
		}
	}

	public void show(boolean show) {
		// GONE, not INVISIBLE, so a hidden footer takes no space in the list.
		setVisibility(show ? View.VISIBLE : View.GONE);
	}
}
