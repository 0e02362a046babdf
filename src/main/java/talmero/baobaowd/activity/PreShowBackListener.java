package talmero.baobaowd.activity;

import android.view.View;

/**
 * Back button: finishes the image preview.
 */
final class PreShowBackListener implements View.OnClickListener {

	final PreShowImageActivity activity;
	PreShowBackListener(PreShowImageActivity preShowImageActivity)
	{
		activity=preShowImageActivity;
	}
public void onClick(View view) {
		activity.finish();
	}
}
