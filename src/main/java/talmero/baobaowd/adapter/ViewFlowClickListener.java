/*
 * Shows a short toast with the tapped item's position; for example, position 2 shows "position=2".
 */
package talmero.baobaowd.adapter;

import android.view.View;
import android.widget.Toast;

final class ViewFlowClickListener implements View.OnClickListener {
	private final int position;
	final ViewFlowAdapter adapter;
	ViewFlowClickListener (ViewFlowAdapter adapter,int position){
		this.adapter=adapter;
		this.position=position;
	}
	@Override
	public final void onClick(View v) {
		Toast.makeText(adapter.mContext, "position=" + position, Toast.LENGTH_SHORT)
				.show();
	}
}
