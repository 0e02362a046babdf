/*
 * Lists the locally downloaded songs in the inherited mMusicList and plays the tapped one through
 * the base class's play. findView wires the list, its header and the buttons, then loadDataBase
 * fills the list or shows the empty layout. The play button calls changePlayState on the current
 * index and flips isPlaying, or asks the user to pick a song first; isPlaying also decides which
 * of the hidden status views are visible.
 */
package talmero.baobaowd.activity;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;

import talmero.baobaowd.R;
import talmero.baobaowd.activitybase.PlayMusicActivity;
import talmero.baobaowd.adapter.LocalMusicAdapter;
import talmero.baobaowd.data.Music;
import talmero.baobaowd.help.LogFile;
import talmero.baobaowd.util.MusicHelper;

import java.util.List;

public class PlayLocalMusicActivity extends PlayMusicActivity {

	private RelativeLayout mTopLayout;
	private Button mActivityBackBt;
	private ListView mListView;
	private LocalMusicAdapter mLocalMusicAdapter;
	private RelativeLayout mNodataLayout;
	// 列表播放的状态：当前歌曲、上次点中的下标、是否点中过、是否在播放
	private Music mCurrentMusic;
	/**
	 * -1 until a row is tapped; afterwards the list index, header excluded, of the last tap.
	 */
	private int mPreListIndex = -1;
	private boolean isSelected;
	private boolean isPlaying;
	private android.media.MediaPlayer mMediaPlayer;
	// 播放状态的控件（布局里没有，在findView里创建，不显示）
	private Button mButton;
	private View mPlayLayout, mVoiceImg, mImgbtn;
	
	@Override
	public void findView() {
		super.findView();
		mButton = new Button(this);
		mPlayLayout = new View(this);
		mVoiceImg = new View(this);
		mImgbtn = new View(this);
		mTopLayout = (RelativeLayout) findViewById(R.id.top_layout);
		mActivityBackBt = (Button) findViewById(R.id.activity_back_button);
		mActivityBackBt.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
		
		mListView = (ListView) findViewById(R.id.my_music_list_view);
		mNodataLayout = (RelativeLayout) findViewById(R.id.nodata_layout);
		//将本地数据集传给adapter
		mLocalMusicAdapter = new LocalMusicAdapter(mMusicList, this);
		
		// 给listview添加头部
		mListView.addHeaderView(mListHeader);
		// 让listview透明，避免下拉时的黑色显示
		mListView.setCacheColorHint(0);
		// The adapter was built over mMusicList before loadDataBase fills it, so loadDataBase
		// notifies it after filling.
		mListView.setAdapter(mLocalMusicAdapter);
		mListView.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long arg3) {
				// The header occupies position 0, so positions shift down by one: tapping the
				// first song (position 1) gives index 0, while tapping the header gives -1 and no
				// song.
				position = position - 1;
				//加载本地播放队列，并获取
				Music music = position >= 0 && position < mMusicList.size() ? mMusicList.get(position) : null;
				// mCurrentMusic changes only for a song with a path, and a song without album art
				// gets the default play_background bitmap.
				if(music!=null&&music.getPath()!=null){
					if(music.getAlbumImgBmp()==null||music.getAlbumImgBmp()==null){
						
						music.setAlbumImgBmp(BitmapFactory.decodeResource(getResources(), R.drawable.play_background));
					}
					mCurrentMusic = music;
				}
				
				// The selection state and mPreListIndex are updated even when no song was found.
				isSelected = true;
				mPreListIndex = position;// 记录上次的选中列表
				/*
				 * 创建播放器之前释放掉原有的mMediaPlayer对象
				 */
				if (null != mMediaPlayer) {
					mMediaPlayer.release();
					mMediaPlayer = null;
				}

				// play() plays mPreListIndex as a local song and sets isPlaying; on failure the
				// exception is logged and the list is not refreshed.
				try {
					// 可播放列表中的某一个播放
					play();
					mButton.setText("播放");
					// 刷新列表
					mLocalMusicAdapter.notifyDataSetChanged();
				} catch (Exception e) {
					LogFile.SaveExceptionLog(e);
				}

			}
		});
		
		//设置播放按钮的监听器
		mPlayIv.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Visibility follows isPlaying as it was before this click, since playMusic flips
				// it afterward.
				if(isPlaying){
					mPlayLayout.setVisibility(View.VISIBLE);
					mVoiceImg.setVisibility(View.GONE);
					mImgbtn.setVisibility(View.VISIBLE);
				}else {
					mVoiceImg.setVisibility(View.VISIBLE);
					mPlayLayout.setVisibility(View.GONE);
					mImgbtn.setVisibility(View.GONE);
				}
				// Without a chosen song the click only shows a toast asking for a selection.
				if(mCurrentMusic!=null){
					mPlayIv.setVisibility(View.VISIBLE);
					playMusic();
				}else {
					selectFromMusicList();
				}

			}
		});
		// 监听返回按钮点击事件
		mBackBt.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		mSubjectIv.setBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.background));
		
		loadDataBase();
		
		mTitleTv.setText(getString(R.string.my_music_list));
		
	}
	
	/** 播放点中的那首（本地歌曲） */
	private void play() {
		play(mPreListIndex, MusicHelper.PLAYMUSIC_LOCAL);
		isPlaying = true;
	}

	/** 暂停/继续当前歌曲 */
	private void playMusic() {
		// changePlayState acts on the last tapped index before the flag flips; e.g. true after
		// play() becomes false after one click.
		changePlayState(mPreListIndex);
		isPlaying = !isPlaying;
	}

	/** 还没有选中歌曲：提示从列表里选 */
	private void selectFromMusicList() {
		android.widget.Toast.makeText(this, "请先从列表中选择歌曲", android.widget.Toast.LENGTH_SHORT).show();
	}

	private void loadDataBase() {
		
		List<Music> list = MusicHelper.getDownloadMusicList(this);
		// A null or empty list shows the no-data and top layouts and leaves mMusicList as it was.
		if(list!=null&&list.size()>0){
			mMusicList.clear();
			mMusicList.addAll(list);
			mLocalMusicAdapter.notifyDataSetChanged();
			mNodataLayout.setVisibility(View.GONE);
			
			// E.g. with 4 songs the count 4 is formatted into the mySongTitle string.
			String text = String.format(
					getString(R.string.mySongTitle),
					mMusicList.size());
			mMusicCountTv.setText(text);
			
			mTopLayout.setVisibility(View.GONE);
			
		}else {
			mNodataLayout.setVisibility(View.VISIBLE);
			mTopLayout.setVisibility(View.VISIBLE);
		}
		
	}

	@Override
	public void initListener() {
		super.initListener();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getTemplate().doInActivity(this, R.layout.activity_local_music);
	}

	@Override
	public void onPause() {
		super.onPause();
		com.umeng.analytics.MobclickAgent.onPageEnd("LocalMusicActivity");
	}

	@Override
	public void onResume() {
		super.onResume();
		com.umeng.analytics.MobclickAgent.onPageStart("LocalMusicActivity"); // 统计页面
	}
}
