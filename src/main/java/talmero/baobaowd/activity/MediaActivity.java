package talmero.baobaowd.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.LinearLayout;

import com.zbar.lib.a.d;

import talmero.baobaowd.R;
import talmero.baobaowd.defineview.record.CameraRecorder;

import java.io.IOException;

/**
 * Screen that sizes a SurfaceView to the full screen width at 4:3 and drives a CameraRecorder from
 * start and stop buttons. Steps are queued through a Handler: surface creation and stopping a
 * recording both post STARTPREVIEWMSG after 500 ms. Starting first calls d.a().e() and d.a().c(),
 * then posts STARTRECORDMSG 500 ms later, when the recorder opens the camera itself.
 */
public class MediaActivity extends Activity implements Handler.Callback,
		SurfaceHolder.Callback, View.OnClickListener {
	private CameraRecorder mCameraRecorder;
	private SurfaceView mSurfaceView;
	
	/**
	 * Message codes for handleMessage; the values only need to differ.
	 */
	private final int STARTRECORDMSG = 500;
	private final int STARTPREVIEWMSG = 400;

	private SurfaceHolder mSurfaceHolder;
	private Handler mMessageHandler;
	/**
	 * Set when start is pressed and cleared by stop; it decides whether stop acts and whether
	 * onDestroy runs its cleanup calls.
	 */
	private boolean mIsStartRecord = false;

	private void handleStartRecord() {
		mIsStartRecord = true;
		d.a().e();
		d.a().c();
		mMessageHandler.sendEmptyMessageDelayed(STARTRECORDMSG, 500);

	}

	private void handleStopRecord() {
		// Stop does nothing unless start was pressed, even if the recorder then failed to open.
		if (mIsStartRecord) {

			if (mCameraRecorder != null) {
				mCameraRecorder.stopRecorder();
			}
			mIsStartRecord = false;
			mMessageHandler.sendEmptyMessageDelayed(STARTPREVIEWMSG, 500);
		}
	}

	private void initView() {
		d.a(this);
		mMessageHandler = new Handler(this);
		mSurfaceView = (SurfaceView) findViewById(R.id.surface);
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mSurfaceView.getLayoutParams();
		DisplayMetrics dm = getResources().getDisplayMetrics();
		lp.width = dm.widthPixels;
		// Integer math: a 1080-pixel width gives a height of 1080*3/4 = 810. The cast above needs
		// the SurfaceView's parent to be a LinearLayout.
		lp.height = lp.width * 3 / 4;

		mSurfaceView.getHolder().addCallback(this);
		mSurfaceView.getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		mCameraRecorder = new CameraRecorder(this, mMessageHandler);

	}

	private void startPreView() {
		try {
			d.a().a(mSurfaceHolder);
			d.a().d();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private void startRecord() {
		if (mCameraRecorder != null) {
			mCameraRecorder.startRecordMedia();
		}
	}

	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
		case STARTRECORDMSG:
			startRecord();
			break;
		case STARTPREVIEWMSG:
			startPreView();
			break;
		}
		return false;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_start_record:
			handleStartRecord();
			break;
		case R.id.btn_stop_record:
			handleStopRecord();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mediacamera);
		initView();
	}

	@Override
	protected void onDestroy() {
		// The d.a().e()/c() pair runs only when no recording is active; handleStartRecord already
		// ran the same pair when one began.
		if (!mIsStartRecord) {
			d.a().e();
			d.a().c();
		}
		super.onDestroy();
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		mSurfaceHolder = holder;
		// Preview is posted 500 ms later rather than started directly; the holder is also handed
		// to the recorder for its preview surface.
		mMessageHandler.sendEmptyMessageDelayed(STARTPREVIEWMSG, 500);
		mCameraRecorder.setSurfaceHolder(mSurfaceHolder);
		
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// Stops any recording and releases the camera the recorder opened; with both already null
		// this does nothing.
		mCameraRecorder.stopRecorder();
	}
}
