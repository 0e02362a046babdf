/*
 * Records up to 10 s of 640x480 H.264/AMR MPEG-4 video from the default camera into a file named
 * by the current time in milliseconds under a myimage folder on external storage. startRecordMedia
 * opens its own Camera, unlocks it for MediaRecorder and uses the holder from setSurfaceHolder, so
 * that must be set first. stopRecorder stops and releases both. getRecordFilePath and getStepItem
 * return the folder path until a recording has started, then the latest file's path.
 */
package talmero.baobaowd.defineview.record;

import android.annotation.TargetApi;
import android.content.Context;
import android.hardware.Camera;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.view.SurfaceHolder;

import com.zbar.lib.a.d;

import talmero.baobaowd.R;
import talmero.baobaowd.application.BaoBaoWDApplication;
import talmero.baobaowd.entity.StepItem;
import talmero.baobaowd.entity.YoYoFileType;
import talmero.baobaowd.util.ToastHelper;

import java.io.File;
import java.io.IOException;
import java.util.Calendar;

public class CameraRecorder implements Camera.AutoFocusCallback{
	private MediaRecorder mRecorder;
	/**
	 * mOrignalPath stays the folder; mSavePath starts equal to it and is replaced by a file path
	 * each time recording starts.
	 */
	private String mOrignalPath = Environment.getExternalStorageDirectory() + "/myimage/";
	private String mSavePath=  Environment.getExternalStorageDirectory() + "/myimage/";

	private Camera mCamera;
	private SurfaceHolder mSurfaceHolder;
	private Handler mMessageHandler;
	private Context mContext;
	public CameraRecorder(Context context,Handler messageHandler) {
		mMessageHandler = messageHandler;
		mContext = context;
	}

	
	private void releaseCamera() {
		if (mCamera != null) {
			mCamera.stopPreview();
			mCamera.release();
			mCamera = null;
		}
	}
	
	public String getRecordFilePath(){
		return this.mSavePath;
	}
	
	public StepItem getStepItem() {
		StepItem stepItem = new StepItem();
		stepItem.mImagePath = mSavePath;
		stepItem.mHttpUrl = "";
		stepItem.mType = YoYoFileType.Video;
		return stepItem;
	}
	
	@Override
	public void onAutoFocus(boolean success, Camera camera) {
		if (success) {
			// Each successful focus requests another on d.a().b() with this callback, so focusing
			// repeats until one attempt fails.
			d.a().b().autoFocus(this);
		}
	}
	
	public void setSurfaceHolder(SurfaceHolder surfaceHolder) {
		mSurfaceHolder = surfaceHolder;
	}

	@TargetApi(Build.VERSION_CODES.GINGERBREAD)
	public void startRecordMedia() {
		try {
			if (BaoBaoWDApplication.isExternalStorageRemovable() == false) {
				ToastHelper
						.show(mContext, mContext.getResources().getString(R.string.please_insert_sdcard));
			} else {
				mRecorder = new MediaRecorder();
				mRecorder.reset();
				mCamera = Camera.open();
				mCamera.getParameters().setRotation(90);
				mCamera.setDisplayOrientation(90);
				// MediaRecorder can use the camera only after unlock(), and it must be given the
				// camera before the sources are set.
				mCamera.unlock();
				mRecorder.setCamera(mCamera);
				mRecorder.setOrientationHint(90);
				// MediaRecorder requires this order: sources, then output format, then encoders,
				// size and bitrate, then the output file and prepare; a different order throws
				// IllegalStateException.
				mRecorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
				mRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
				mRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
				mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
				mRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
				mRecorder.setVideoSize(640,480);
				mRecorder.setVideoEncodingBitRate(384*1000);
				// After 10000 ms the recorder stops capturing on its own.
				mRecorder.setMaxDuration(10000);
				File file = new File(mOrignalPath);
				if (!file.exists()) {
					file.mkdirs();
				}
				mSavePath = mOrignalPath + Calendar.getInstance().getTimeInMillis() + ".mp4";
				File videoFile = new File(mSavePath);
				if (!videoFile.exists()) {
					videoFile.createNewFile();
				}
				mRecorder.setOutputFile(mSavePath);
				// A null mSurfaceHolder throws NullPointerException here, which the IOException
				// catch does not handle.
				mRecorder.setPreviewDisplay(mSurfaceHolder.getSurface());
				mRecorder.prepare();
				mRecorder.start();
			}
		} catch (IOException e) {
			e.printStackTrace();
			if (mRecorder != null) {
				mRecorder.release();
				mRecorder = null;
			}
			releaseCamera();
		}
	}

	public void stopRecorder() {
		if (mRecorder != null) {
			try {
				// stop() throws RuntimeException when nothing usable was recorded, such as a stop
				// right after start; it is caught so release still runs.
				mRecorder.stop();
			} catch (RuntimeException e) {
				e.printStackTrace();
			}
			mRecorder.release();
			mRecorder = null;
		}
		// The camera is released even when no recorder exists.
		releaseCamera();
	}
}
