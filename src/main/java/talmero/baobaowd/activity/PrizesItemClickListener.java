/*
 * On a tap, flips that gift's selected flag, redraws the list and recomputes the score.
 */
package talmero.baobaowd.activity;

import android.view.View;
import android.widget.AdapterView;

import talmero.baobaowd.data.Gift;

final class PrizesItemClickListener implements AdapterView.OnItemClickListener {

	final PrizesActivity activity;
		
		PrizesItemClickListener(PrizesActivity preBigImageActivity)
		{
			activity=preBigImageActivity;
		}
	
	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int index, long arg3) {
        Gift gift = activity.mList.get(index);
        if (gift.isSelected()) {
            gift.setSelected(false);
        } else {
            gift.setSelected(true);
        }
        activity.mPrizeAdapter.notifyDataSetChanged();
        // Runs after the flag flips and the list redraws, so the score reflects the new selection.
        activity.refreshScore();
	}
}
