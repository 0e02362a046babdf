/*
 * Fills the activity's URL field with the given text and moves the cursor to its end. Null or
 * empty text leaves the field untouched.
 */
package talmero.baobaowd.activity;

import android.text.TextUtils;

final class ScanResultSetUrlRunnable implements Runnable {
	
	private final String text;
	private final ShowScanResultActivity activity;

	ScanResultSetUrlRunnable(ShowScanResultActivity activity, String text) {
		super();
		this.activity = activity;
		this.text = text;
	}

	@Override
	public void run() {
		if (!TextUtils.isEmpty(text)) {
			activity.mUrlEditText.setText(text);
			activity.mUrlEditText.setSelection(text.length());
		}
	}
}
