/*
 * Shows one music topic: its title, view count, cover image and album track list. Stored data is
 * shown first, then a background thread loads the topic again when the network is up. findView
 * wires the list under the inherited header, sets the play and back buttons, reads the topic id
 * from the intent and calls loadDataBase. The inherited mMusicList is the same list instance the
 * MusicAdapter draws, so it is refilled in place. The back key goes through goBack, which asks the
 * user to confirm while any track is still downloading.
 */
package talmero.baobaowd.activity;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;

import talmero.baobaowd.R;
import talmero.baobaowd.activitybase.PlayMusicActivity;
import talmero.baobaowd.adapter.MusicAdapter;
import talmero.baobaowd.data.Album;
import talmero.baobaowd.data.Attachment;
import talmero.baobaowd.data.Music;
import talmero.baobaowd.data.Topic;
import talmero.baobaowd.defineview.RotateView;
import talmero.baobaowd.gson.GsonHelper;
import talmero.baobaowd.util.BitmapLoader;
import talmero.baobaowd.util.ConversionHelper;
import talmero.baobaowd.util.DialogHelper;
import talmero.baobaowd.util.ImageHelper;
import talmero.baobaowd.util.NetworkStatus;
import talmero.baobaowd.util.TopicHelper;

import java.util.List;

public class PlayNetMusicActivity extends PlayMusicActivity {

	private ListView mListView;
	MusicAdapter mMusicAdapter;
	private String mTopicId;
	
	Dialog mDialog;
	private Topic mTopic;
	
	/**
	 * Returns true at the first track whose status is downloading; an empty list gives false.
	 */
	private boolean isDownloadingMusic()
	{
		for (Music music : mMusicList) {
			if (music.getDownloadStatus()==Music.downloading) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Reads the topic for mTopicId from local storage, so mTopicId must already be set. If no
	 * topic is stored, every view keeps its current content.
	 */
	final void loadDataBase()
	{
		mTopic = TopicHelper.getTopicByTopicId(PlayNetMusicActivity.this, mTopicId);
		
		
		if (mTopic!=null) {
			mTitleTv.setText(mTopic.getTitle());
			mReadCountTv.setText(""+mTopic.getViewCount());
			
			List<Attachment> attList=mTopic.getAttachmentList();
			// Only the first attachment is used as the cover image.
			if (attList!=null&&attList.size()>0) {
				Attachment att=attList.get(0);
				showMusicAttachmentIv(PlayNetMusicActivity.this,att,mSubjectIv);
			}
			// The loosely typed refer object becomes an Album by writing it out as JSON and
			// parsing that JSON back.
			Album  mAlbum=GsonHelper.gsonToObj(GsonHelper.gsonTojson(mTopic.getReferObj()), Album.class);
			
			if (mAlbum!=null&&mAlbum.getMusicList()!=null) {
				String mTopicMusidCountText=String.format(getString(R.string.topic_music_count),mAlbum.getMusicList().size());
				mMusicCountTv.setText(mTopicMusidCountText);
				List<Music> tempList=mAlbum.getMusicList();
				// The list is refilled in place and not replaced, because the adapter holds this
				// same list instance and would not see a new one.
				mMusicList.clear();
				mMusicList.addAll(tempList);
				mMusicAdapter.notifyDataSetChanged();
			}
		}
		
	}
	@Override
	public void findView() {
		super.findView();
		mListView=(ListView)findViewById(R.id.activity_topic_music_detail_lv);
		mMusicAdapter=new MusicAdapter(mMusicList, this);
		// The header is added before setAdapter, because older ListView versions refuse
		// addHeaderView once an adapter is set.
		mListView.addHeaderView(mListHeader);
		mListView.setCacheColorHint(0x00000000);
		mListView.setAdapter(mMusicAdapter);
		mListView.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// Position 0 is the header row. Tapped positions are shifted by the header count:
				// with one header, position 3 plays track index 2.
				if (position<=0) {
					return;
				}
				changePlayState(position-mListView.getHeaderViewsCount());
			}
			
		});
		
		
		mPlayIv.setOnClickListener(new PlayNetMusicPlayClickListener(this));
		
		mBackBt.setOnClickListener(new PlayNetMusicBackClickListener(this));
		
		// Both loadDataBase and the load thread below use this id, so it is read first.
		mTopicId=getIntent().getStringExtra("topicId");
		
		loadDataBase();
		
		// Any status above 0 counts as online. Offline, only the locally stored topic is shown,
		// along with a toast.
		if (NetworkStatus.getNetWorkStatus(PlayNetMusicActivity.this)>0) {
			PlayNetMusicTopicLoadThread mLoadTopicThread=new PlayNetMusicTopicLoadThread(PlayNetMusicActivity.this, mTopicId);
			mLoadTopicThread.start();
		}else {
			Toast.makeText(PlayNetMusicActivity.this,
					getString(R.string.no_network),
					Toast.LENGTH_SHORT).show();
		}
	}
	
	@Override
	public void initListener() {
		super.initListener();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getTemplate().doInActivity(this,R.layout.activity_topic_music_detail);
	}
	
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("TopicMusicDetailActivity");
	}
	
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("TopicMusicDetailActivity");
	}
	/**
	 * With a non-empty URL, uses the bitmap the loader already holds, or starts a download with a
	 * callback. A null or empty URL leaves the view unchanged.
	 */
	public void showMusicAttachmentIv(Context context,final Attachment attachment,RotateView subjectIv) {
		if (attachment!=null&&attachment.getFileUrl()!=null&&!attachment.getFileUrl().equals("")) {
			Bitmap mBitmap=BitmapLoader.getInstance(context)
					.getBitmap(attachment.getFileUrl(), attachment.getAttId());
			if (mBitmap!=null) {
				// The cached bitmap is cut to a square of at most 120dp from its top-left corner
				// before rounding.
				int size=Math.min(ConversionHelper.dipToPx(120, PlayNetMusicActivity.this),
						Math.min(mBitmap.getWidth(), mBitmap.getHeight()));
				// For example, 120dp at density 2 is 240px, so a 400x300 bitmap is cut to 240x240.
				// A 100x80 bitmap is cut to 80x80.
				mBitmap=Bitmap.createBitmap(mBitmap, 0, 0, size 
						,size );
				mBitmap=ImageHelper.toRoundBitmap(mBitmap);
				subjectIv.setImageBitmap(mBitmap);
			}else {
				BitmapLoader.getInstance(context).downloadBitmap(null, attachment.getFileUrl(), String.valueOf(attachment.getAttId()), new PlayNetMusicImageCallback(this));
			}
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result;
		// The back key is consumed here, so goBack alone decides whether the screen closes.
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			goBack();
			result=true;
			break;
		default:
			result=super.onKeyDown(keyCode, event);
			break;
		}
		return result;
	}
	
	public void goBack()
	{
		if (isDownloadingMusic()) {
			DialogHelper.showDownloadMusicHintDialog(PlayNetMusicActivity.this,
					new PlayNetMusicDialogCallback(this));
		}else {
			finish();
		}
	}
	
}
