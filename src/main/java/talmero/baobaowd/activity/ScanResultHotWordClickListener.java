/*
 * Puts a tapped hot word into the activity's URL field with the cursor at its end, then runs the
 * same handling as the check-URL click.
 */
package talmero.baobaowd.activity;

import android.view.View;
import android.widget.AdapterView;

import talmero.baobaowd.data.HotWord;

final class ScanResultHotWordClickListener implements AdapterView.OnItemClickListener {

	private final ShowScanResultActivity activity;

	ScanResultHotWordClickListener(ShowScanResultActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
		// The two leading rows have no hot word, so position 2 maps to index 0 of mHowWordList and
		// positions 0 and 1 are ignored.
		if (position > 1) { // 不是第一个或者第二个
			HotWord hotWord = activity.mHowWordList.get(position - 2);
			activity.mUrlEditText.setText(hotWord.getWord());
			activity.mUrlEditText.setSelection(hotWord.getWord().length());
			activity.handleCheckUrlClick();
		}
	}
}
