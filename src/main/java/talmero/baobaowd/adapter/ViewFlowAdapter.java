/*
 * Feeds an effectively endless carousel: the count is Integer.MAX_VALUE, and each position picks
 * its image by position modulo the table size. Positions 0, 3 and 6 therefore all show the first
 * entry. An old view is reused only when it is an ImageView.
 */
package talmero.baobaowd.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import talmero.baobaowd.R;

/**
 * 积分商城顶部轮播的图片，数量看作无限，按位置循环使用 3 张图。
 */
public class ViewFlowAdapter extends BaseAdapter {

	private static final int[] IDS = { R.drawable.openprize_default_bg, R.drawable.openprize_default_bg,
			R.drawable.openprize_default_bg };

	Context mContext;

	public ViewFlowAdapter(Context context) {
		mContext = context;
	}

	@Override
	public int getCount() {
		return Integer.MAX_VALUE;
	}

	@Override
	public Object getItem(int position) {
		// The item is just the position itself, boxed.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView iv = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(mContext);
		iv.setScaleType(ImageView.ScaleType.FIT_XY);
		iv.setImageResource(IDS[position % IDS.length]);
		// The listener gets the index into IDS, not the raw position; for example, position 7
		// gives 7 % 3 = 1.
		iv.setOnClickListener(new ViewFlowClickListener(this, position % IDS.length));
		return iv;
	}
}
