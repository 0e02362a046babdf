/*
 * Test screen that starts DownloadService when it is created and sends clicks from three buttons
 * in its layout to itself.
 */
package talmero.baobaowd.handler;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import talmero.baobaowd.R;

public class DownloadTest extends Activity implements View.OnClickListener {
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back ends the whole process through System.exit instead of finishing the activity, which
		// also stops the service and its pool threads.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			System.exit(0);
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.download_test);
		// Starting the service runs its onCreate, which sets the static context and nm that
		// DownloadService.downNewFile needs.
		Intent intent=new Intent(this, DownloadService.class);
		startService(intent);
		
		bindListener();
	}

	void bindListener() {
		findViewById(R.id.add).setOnClickListener(this);
		findViewById(R.id.pause).setOnClickListener(this);
		findViewById(R.id.continueDown).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.add:
			break;
		case R.id.pause:
			break;
		case R.id.continueDown:
		}
	}
}
