/*
 * Owns one Camera and at most one MediaRecorder. After the surface holder is set, prepare opens
 * the camera and starts a portrait preview. startRecord unlocks the camera, configures a recorder
 * that writes a new mp4 named by the current milliseconds, and posts both messages to the handler.
 * stopRecord tears the recorder down and relocks the camera, and release also frees the camera.
 * Failures are printed and rolled back rather than thrown.
 */
package talmero.baobaowd.defineview.record;

import android.hardware.Camera;
import android.media.MediaRecorder;
import android.os.Environment;
import android.os.Handler;
import android.view.SurfaceHolder;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * 短视频录制：prepare 打开摄像头并预览，startRecord 开始录制（通知 600 开始走进度，
 * 10 秒后通知 601 结束），stopRecord 结束，getRecordPath 为录好的 mp4 文件。
 */
public class MediaRecorderSystem {
	/** 进度条开始走 */
	public static final int MSG_PROGRESS = 600;
	/** 到最长时间，结束录制 */
	public static final int MSG_MAX_TIME = 601;
	/** 最长录制时间（毫秒） */
	public static final int RECORD_TIME_MAX = 10000;

	private String mSaveDir = Environment.getExternalStorageDirectory() + "/myimage/";
	private String mRecordPath;
	private Handler mMessageHandler;
	private SurfaceHolder mSurfaceHolder;
	private Camera mCamera;
	private MediaRecorder mRecorder;
	private boolean mIsRecording = false;

	public MediaRecorderSystem(Handler messageHandler) {
		mMessageHandler = messageHandler;
	}

	public void setSurfaceHolder(SurfaceHolder surfaceHolder) {
		mSurfaceHolder = surfaceHolder;
	}

	public boolean getIsRecording() {
		return mIsRecording;
	}

	public String getRecordPath() {
		return mRecordPath;
	}

	/** 打开摄像头并开始预览 */
	public void prepare() {
		try {
			// Reuses an open camera, so prepare can be called again without reopening it.
			if (mCamera == null) {
				mCamera = Camera.open();
			}
			mCamera.setDisplayOrientation(90);
			mCamera.setPreviewDisplay(mSurfaceHolder);
			mCamera.startPreview();
		} catch (Exception e) {
			e.printStackTrace();
			// After a failure mCamera is null, so startRecord and manualFocus return without
			// action.
			release();
		}
	}

	/** 手动对焦到 focusAreas，摄像头不支持时返回 false */
	public boolean manualFocus(Camera.AutoFocusCallback callback, ArrayList<Camera.Area> focusAreas) {
		if (mCamera == null || mIsRecording) {
			return false;
		}
		try {
			Camera.Parameters parameters = mCamera.getParameters();
			if (parameters.getMaxNumFocusAreas() <= 0) {
				return false;
			}
			parameters.setFocusAreas(focusAreas);
			mCamera.setParameters(parameters);
			mCamera.autoFocus(callback);
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	public void startRecord() {
		if (mCamera == null || mIsRecording) {
			return;
		}
		try {
			File dir = new File(mSaveDir);
			if (!dir.exists()) {
				dir.mkdirs();
			}
			mRecordPath = mSaveDir + Calendar.getInstance().getTimeInMillis() + ".mp4";
			// The camera must be unlocked before MediaRecorder.setCamera can use it.
			mCamera.unlock();
			mRecorder = new MediaRecorder();
			mRecorder.setCamera(mCamera);
			mRecorder.setOrientationHint(90);
			// MediaRecorder requires the sources before the output format, the format before the
			// encoders, size and file, and prepare before start.
			mRecorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
			mRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
			mRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
			mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
			mRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
			mRecorder.setVideoSize(640, 480);
			mRecorder.setVideoEncodingBitRate(384 * 1000);
			mRecorder.setMaxDuration(RECORD_TIME_MAX);
			mRecorder.setOutputFile(mRecordPath);
			mRecorder.setPreviewDisplay(mSurfaceHolder.getSurface());
			mRecorder.prepare();
			mRecorder.start();
			mIsRecording = true;
			mMessageHandler.sendEmptyMessage(MSG_PROGRESS);
			mMessageHandler.sendEmptyMessageDelayed(MSG_MAX_TIME, RECORD_TIME_MAX);
		} catch (IOException | RuntimeException e) {
			e.printStackTrace();
			// If setup failed before start, mIsRecording is still false, so stopRecord skips stop
			// and only releases the partial recorder.
			stopRecord();
		}
	}

	public void stopRecord() {
		// Drops a pending MSG_MAX_TIME so the handler is not told to end a recording that has
		// already stopped.
		mMessageHandler.removeMessages(MSG_MAX_TIME);
		if (mRecorder != null) {
			try {
				if (mIsRecording) {
					mRecorder.stop();
				}
			} catch (RuntimeException e) {
				e.printStackTrace();
			}
			mRecorder.release();
			mRecorder = null;
		}
		mIsRecording = false;
		if (mCamera != null) {
			mCamera.lock();
		}
	}

	/** 停止录制并释放摄像头 */
	public void release() {
		// Recording is stopped and the camera relocked before the preview stops and the camera is
		// released.
		stopRecord();
		if (mCamera != null) {
			mCamera.stopPreview();
			mCamera.release();
			mCamera = null;
		}
	}
}
