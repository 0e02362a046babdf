/*
 * A ViewGroup whose onLayout is empty, so any children it holds are never given positions or
 * bounds.
 */
package talmero.baobaowd.defineview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public class MessageCenterPullRefreshView extends ViewGroup{
	public MessageCenterPullRefreshView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
	}

}
