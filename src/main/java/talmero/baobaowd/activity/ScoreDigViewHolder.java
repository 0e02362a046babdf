/*
 * Holds the title, flag and extra icon views of one score row, so getView does not look them up
 * again on recycled rows.
 */
package talmero.baobaowd.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import talmero.baobaowd.R;

final class ScoreDigViewHolder {
    final ScoreDigAdapter adapter;

	// 标题
	public TextView titleView;
    // 标识
	public ImageView flagIcon;
	public ImageView extraIcon;
	
	public ScoreDigViewHolder(ScoreDigAdapter adapter, View base) {
        this.adapter = adapter;
        // With a null base view, all three view fields stay null.
        if (base != null) {
			titleView = (TextView) base.findViewById(R.id.title);
			flagIcon = (ImageView) base.findViewById(R.id.flagicon);
			extraIcon = (ImageView) base.findViewById(R.id.extraIcon);
		}
	}
}
