/*
 * Looks up the child views of one MAdapter row once and keeps them in public fields, so binding
 * can reuse them.
 */
package talmero.baobaowd.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import talmero.baobaowd.R;

final class MAdapterViewHolder {

	public ImageView avatarView;

	public ImageView thumbView;

	public TextView nameView;
	
	public TextView timeView;

	public TextView priceView;

	public TextView contentView;

	public TextView replyView;

	public RelativeLayout rootLayout;
	
	final MAdapter adapter;

	public MAdapterViewHolder(MAdapter adapter, View view) {
		
		this.adapter = adapter;
		// Each id must exist in the row layout, because findViewById returns null for a missing
		// one.
		rootLayout = (RelativeLayout) view.findViewById(R.id.item_root_layout);
		
		avatarView = (ImageView) view.findViewById(R.id.item_user_icon);

		nameView = (TextView) view.findViewById(R.id.item_user_name);

		timeView = (TextView) view.findViewById(R.id.time);

		priceView = (TextView) view.findViewById(R.id.item_price);
		// The price paint is set to strike-through once, when the holder is created, so bound
		// prices show crossed out without extra work on each bind.
		priceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

		replyView = (TextView) view.findViewById(R.id.reply);

		contentView = (TextView) view.findViewById(R.id.goods);
		
		thumbView = (ImageView) view.findViewById(R.id.item_img);
	}
	
}
