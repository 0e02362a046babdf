/*
 * Opens PrizesActivity for the tapped gift, passing its id as the giftId extra.
 */
package talmero.baobaowd.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import talmero.baobaowd.data.Gift;

final class TaskGiftItemClickListener implements OnItemClickListener {

	/** TaskActivity */
	final TaskActivity taskActivity;

	TaskGiftItemClickListener(TaskActivity aTaskActivity) {
		taskActivity = aTaskActivity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int index, long id) {
		// Position 0 is treated as a header and skipped; position n opens mList item n minus one.
		if (index > 0) {
			Gift gift = taskActivity.mList.get(index - 1);
			Intent intent = new Intent(taskActivity, PrizesActivity.class);
			intent.putExtra("giftId", gift.getGiftId());
			taskActivity.startActivity(intent);
		}
	}
}
