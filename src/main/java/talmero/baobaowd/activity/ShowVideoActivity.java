/*
 * Video screen: initData plays the "data" path as soon as it is set, onPause pauses playback, and
 * a click on the back button closes the screen.
 */
package talmero.baobaowd.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.VideoView;

import talmero.baobaowd.R;
import talmero.baobaowd.activitybase.BaseActivity;

/**
 * 全屏播放 "data" 给出的视频（本地路径或网址），点返回关闭。
 */
public class ShowVideoActivity extends BaseActivity implements View.OnClickListener {
	private VideoView mVideoView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getTemplate().doInActivity(this, R.layout.show_video_activity_lay);
	}

	@Override
	public void findView() {
		super.findView();
		findViewById(R.id.activity_back_bt).setOnClickListener(this);
		mVideoView = (VideoView) findViewById(R.id.video_view);
	}

	@Override
	public void initData() {
		super.initData();
		String path = getIntent().getStringExtra("data");
		// With no path the view stays empty and nothing plays.
		if (!TextUtils.isEmpty(path)) {
			mVideoView.setVideoPath(path);
			mVideoView.start();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// Nothing restarts playback on resume, so the video stays paused after returning.
		mVideoView.pause();
	}

	@Override
	public void onClick(View v) {
		finish();
	}
}
