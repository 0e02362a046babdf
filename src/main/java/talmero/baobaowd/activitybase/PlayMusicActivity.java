/*
 * Base activity for music screens. onCreate inflates a header holding the title, elapsed-time
 * text, mode, previous and next buttons and a rotating cover. It then binds MusicService and
 * registers a receiver for the service's playback broadcasts. play hands this activity's list and
 * position to the bound service and starts it, and MusicReceiver mirrors the play, pause,
 * progress, loading and stop events back onto the header views. musicService stays null until it
 * is assigned outside this file, and play dereferences it, so play must not run before then.
 */
package talmero.baobaowd.activitybase;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import talmero.baobaowd.Manifest;
import talmero.baobaowd.R;
import talmero.baobaowd.data.Music;
import talmero.baobaowd.data.User;
import talmero.baobaowd.defineview.RotateView;
import talmero.baobaowd.help.LogFile;
import talmero.baobaowd.service.MusicService;
import talmero.baobaowd.util.MusicHelper;
import talmero.baobaowd.util.UserHelper;

import java.util.ArrayList;
import java.util.List;

public class PlayMusicActivity extends BaseActivity {

	public User mUser;
	protected List<Music> mMusicList;
	protected View mListHeader;
	protected TextView mTitleTv, mReadCountTv, mMusicCountTv;
	protected Button mBackBt, mModeBt, mPreBt, mNextBt;
	protected ImageView mPlayIv;
	public RotateView mSubjectIv;
	int currenttime;
	private MusicReceiver mMusicReceiver;
	public MusicService musicService;
	
	/**
	 * The same connection object is used to bind in onCreate and to unbind in onDestroy, so it
	 * must not be replaced in between.
	 */
	private ServiceConnection conn = new MusicServiceConnection(this); 
	
	private void bindService(){
		bindService(new Intent(this, MusicService.class), conn, Context.BIND_AUTO_CREATE);
	}
	
	/**
	 * The null check keeps a second call from registering a second receiver. Any exception is
	 * logged and swallowed, so onCreate carries on without progress updates.
	 */
	private void setReceiver(){
		try {
			if (mMusicReceiver == null) {
				mMusicReceiver = new MusicReceiver();
				IntentFilter filter = new IntentFilter();

				filter.addAction("talmero.baobaowd.music_currenttime");
				filter.addAction("talmero.baobaowd.music_totaltime");
				filter.addAction("talmero.baobaowd.loading");
				filter.addAction("talmero.baobaowd.music_completion");
				filter.addAction("talmero.baobaowd.play");
				filter.addAction("talmero.baobaowd.pause");
				filter.addAction("talmero.baobaowd.ServiceMusicReceiver.stopService");
				// Only senders holding the app's own BROADCAST permission can reach this receiver.
				registerReceiver(mMusicReceiver, filter, Manifest.permission.BROADCAST, null);
			}
		} catch (Exception e) {
		    LogFile.SaveExceptionLog(e);
		}
	}    

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		mUser = UserHelper.getUser();
		
		mListHeader = LayoutInflater.from(this).inflate(R.layout.statusactivity, null);
		mTitleTv = (TextView) mListHeader.findViewById(R.id.title_tv);
		mReadCountTv = (TextView) mListHeader.findViewById(R.id.subject_readcount);
		mBackBt = (Button) mListHeader.findViewById(R.id.back_bt);
		mModeBt = (Button) mListHeader.findViewById(R.id.mode_bt);
		mPreBt = (Button) mListHeader.findViewById(R.id.pre_bt);
		mNextBt = (Button) mListHeader.findViewById(R.id.next_bt);
		mPlayIv = (ImageView) mListHeader.findViewById(R.id.play_iv);
		mSubjectIv = (RotateView) mListHeader.findViewById(R.id.subject_iv);
		mSubjectIv.setBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.moodedbg));
		mMusicCountTv = (TextView) mListHeader.findViewById(R.id.music_count_tv);

		mMusicList = new ArrayList<Music>();

		bindService();
		setReceiver();
		
		mModeBt.setOnClickListener(new ModeClickListener(this));
		mPreBt.setOnClickListener(new PreClickListener(this));
		mNextBt.setOnClickListener(new NextClickListener(this));
	}

	@Override
	protected void onDestroy() {
		mSubjectIv.stop();
		
		// Unbinding is skipped while musicService is still null.
		if(musicService != null){
			unbindService(conn);
		}
		
		if (mMusicReceiver != null) {
			unregisterReceiver(mMusicReceiver);
			mMusicReceiver = null;
		}
		
		super.onDestroy();
	}
	
	/**
	 * Requires a non-null musicService. The list is passed by reference, so later changes to
	 * mMusicList are seen by the service.
	 */
	public void play(int position, String localOrNet){
		musicService.setMusicList(mMusicList);
		musicService.setCurPosition(position);
		Intent intent = new Intent(PlayMusicActivity.this, MusicService.class);
		intent.putExtra("musiclocalornet", localOrNet);
		startService(intent);
	}

	/** 点中正在播放的歌曲时暂停/继续，否则播放点中的歌曲 */
	public void changePlayState(int position){
		// The list check uses reference equality. An equal but separate list counts as a different
		// playlist and restarts playback from the network source.
		if (MusicService.getMusicList() == mMusicList && MusicService.getCurPosition() == position && MusicService.isMusicReady()) {
			MusicHelper.sendMusicBroadCast(this, MusicHelper.NOTIFICATION_ITEM_BUTTON_PLAY);
		} else {
			play(position, MusicHelper.PLAYMUSIC_NET);
		}
	}

	/**
	 * Runs on the main thread, so it can update the header views directly. Broadcasts of the total
	 * time are accepted but ignored.
	 */
	public class MusicReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if (action.equals("talmero.baobaowd.play")) { // 播放
				String name = intent.getStringExtra("musicname");
				mPlayIv.setImageResource(R.drawable.mood_worried);
				if (name != null) {
					String temp = name;
					mTitleTv.setText(temp);
				}
				mSubjectIv.play();
			} else if (action.equals("talmero.baobaowd.pause")) { // 暂停
				mPlayIv.setImageResource(R.drawable.mood_sadselected);
				mSubjectIv.pause();
			} else if (action.equals("talmero.baobaowd.music_currenttime")) { // 当前时间
				// A missing extra yields -1, which disables the play button until a non-negative
				// time arrives.
				currenttime = intent.getIntExtra("currentTime", -1);
				String name = intent.getStringExtra("musicname");
				
				if (currenttime < 0) {
					mPlayIv.setEnabled(false);
				} else {
					mPlayIv.setEnabled(true);
				}
				
				mPlayIv.setImageResource(R.drawable.mood_worried);

				String readCount = "";
				readCount += MusicHelper.format(currenttime);
				mReadCountTv.setText(readCount);
				
				if (name != null) {
					String temp = name;
					mTitleTv.setText(temp);
				}
			} else if (action.equals("talmero.baobaowd.music_totaltime")) {// 总时间
				// nothing to do
			} else if (action.equals("talmero.baobaowd.loading")) {// 准备loading
				String name = intent.getStringExtra("musicname");
				if (name != null) {
					String temp = name;
					mTitleTv.setText(temp);
				}
				String readCount = "";
				readCount += getString(R.string.loadingmusic);
				mReadCountTv.setText(readCount);
				// The button stays disabled while loading, and the next non-negative current-time
				// broadcast turns it back on.
				mPlayIv.setEnabled(false);
			} else if(action.equals("talmero.baobaowd.ServiceMusicReceiver.stopService")){
				// A stop broadcast from the service closes this screen, and onDestroy then unbinds
				// and unregisters.
				finish();
			}
		}

	}
	
}
