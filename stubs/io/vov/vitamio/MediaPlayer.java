// Stand-in for Vitamio's io.vov.vitamio.MediaPlayer (streaming audio player): hands every call on to android.media.MediaPlayer.
package io.vov.vitamio;

import java.io.IOException;

import android.content.Context;

public class MediaPlayer {

	public static final int MEDIA_INFO_BUFFERING_START = 701;
	public static final int MEDIA_INFO_BUFFERING_END = 702;

	public interface OnBufferingUpdateListener {
		void onBufferingUpdate(MediaPlayer mp, int percent);
	}

	public interface OnCompletionListener {
		void onCompletion(MediaPlayer mp);
	}

	public interface OnErrorListener {
		boolean onError(MediaPlayer mp, int what, int extra);
	}

	public interface OnInfoListener {
		boolean onInfo(MediaPlayer mp, int what, int extra);
	}

	public interface OnPreparedListener {
		void onPrepared(MediaPlayer mp);
	}

	private final android.media.MediaPlayer mPlayer = new android.media.MediaPlayer();

	public MediaPlayer(Context context) {
	}

	/**
	 * The path goes to Android's player, so streams that only Vitamio's own decoder plays, such as
	 * MMS or RTMP, fail here.
	 */
	public void setDataSource(String path) throws IOException {
		mPlayer.setDataSource(path);
	}

	public void prepareAsync() {
		mPlayer.prepareAsync();
	}

	public void start() {
		mPlayer.start();
	}

	public void pause() {
		mPlayer.pause();
	}

	public void stop() {
		mPlayer.stop();
	}

	public void reset() {
		mPlayer.reset();
	}

	public void release() {
		mPlayer.release();
	}

	public boolean isPlaying() {
		return mPlayer.isPlaying();
	}

	public long getCurrentPosition() {
		return mPlayer.getCurrentPosition();
	}

	/** Vitamio's network buffer size; android.media.MediaPlayer sizes its own buffer. */
	public void setBufferSize(long bufSize) {
	}

	public void setOnBufferingUpdateListener(final OnBufferingUpdateListener listener) {
		mPlayer.setOnBufferingUpdateListener(new android.media.MediaPlayer.OnBufferingUpdateListener() {
			public void onBufferingUpdate(android.media.MediaPlayer mp, int percent) {
				listener.onBufferingUpdate(MediaPlayer.this, percent);
			}
		});
	}

	public void setOnCompletionListener(final OnCompletionListener listener) {
		mPlayer.setOnCompletionListener(new android.media.MediaPlayer.OnCompletionListener() {
			public void onCompletion(android.media.MediaPlayer mp) {
				listener.onCompletion(MediaPlayer.this);
			}
		});
	}

	public void setOnErrorListener(final OnErrorListener listener) {
		mPlayer.setOnErrorListener(new android.media.MediaPlayer.OnErrorListener() {
			public boolean onError(android.media.MediaPlayer mp, int what, int extra) {
				return listener.onError(MediaPlayer.this, what, extra);
			}
		});
	}

	public void setOnInfoListener(final OnInfoListener listener) {
		mPlayer.setOnInfoListener(new android.media.MediaPlayer.OnInfoListener() {
			public boolean onInfo(android.media.MediaPlayer mp, int what, int extra) {
				return listener.onInfo(MediaPlayer.this, what, extra);
			}
		});
	}

	public void setOnPreparedListener(final OnPreparedListener listener) {
		mPlayer.setOnPreparedListener(new android.media.MediaPlayer.OnPreparedListener() {
			public void onPrepared(android.media.MediaPlayer mp) {
				listener.onPrepared(MediaPlayer.this);
			}
		});
	}
}
