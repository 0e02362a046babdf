package talmero.baobaowd.activity;

import android.view.View;

/**
 * Close button: finishes the image preview.
 */
final class PreShowCloseListener implements View.OnClickListener {

	final PreShowImageActivity activity;
	PreShowCloseListener(PreShowImageActivity preShowImageActivity)
	{
		activity=preShowImageActivity;
	}
public void onClick(View view) {
		
	activity.finish();
	}
}
