/*
 * Shows either a music album's tracks or the list of downloaded tracks, above a header with
 * playback controls, and mirrors the state of MusicService. onCreate builds the views, registers
 * MusicReceiver and calls initData, which picks download mode or album mode from the "data" intent
 * extra. Playback actions put mMusicList and a position into MusicService's static state, then
 * start the service or send it broadcasts. The service's broadcasts come back through
 * MusicReceiver and update the play button, the title and the rotating image. Download progress
 * and failure callbacks go through mHandler as what-0 messages and are applied to one visible row
 * by refreshOneItemUI.
 */
package talmero.baobaowd.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wps.mlibary.ui.SwipeMenuListView;

import talmero.baobaowd.Manifest;
import talmero.baobaowd.R;
import talmero.baobaowd.adapter.MusicAdapter;
import talmero.baobaowd.adapter.MusicAdapterHolderView;
import talmero.baobaowd.data.Album;
import talmero.baobaowd.data.Attachment;
import talmero.baobaowd.data.Music;
import talmero.baobaowd.data.Topic;
import talmero.baobaowd.data.User;
import talmero.baobaowd.defineview.RotateView;
import talmero.baobaowd.gson.GsonHelper;
import talmero.baobaowd.help.LogFile;
import talmero.baobaowd.interfaces.DownloadCallback;
import talmero.baobaowd.service.MusicService;
import talmero.baobaowd.util.BitmapLoader;
import talmero.baobaowd.util.ConversionHelper;
import talmero.baobaowd.util.DialogHelper;
import talmero.baobaowd.util.ImageHelper;
import talmero.baobaowd.util.MusicHelper;
import talmero.baobaowd.util.MusicHelper.Music_Play_Mode;
import talmero.baobaowd.util.MusicHelper.musicDataCallback;
import talmero.baobaowd.util.ToastHelper;
import talmero.baobaowd.util.TopicHelper;
import talmero.baobaowd.util.UserHelper;
import talmero.baobaowd.util.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The activity is itself the listener for clicks, list item taps, swipe menu items, download
 * progress and the album data request, so every callback works on the same fields.
 */
public class ChildrenMusicActivity extends Activity implements Handler.Callback, View.OnClickListener,
        AdapterView.OnItemClickListener, com.wps.mlibary.ui.h, DownloadCallback, MusicHelper.musicDataCallback {
    protected Button mBackBt;
    protected Button mModeBt;
    protected TextView mMusicCountTv;

    protected Button mPreBt;
    protected Button mNextBt;
    protected ImageView mPlayIv;
    protected RotateView mSubjectIv;
    protected TextView mTitleTv;
    protected TextView mReadCountTv;
    private RelativeLayout mTopLayout;
    private TextView mTopTitleView;
    /**
     * true when showing the downloaded music list
     */
    private boolean mIsMyDownloads = false;
    /**
     * music broadcast receiver
     */
    private MusicReceiver mMusicReceiver;
    /**
     * animation
     */
    private Animation mCycleAnimation = null;
    /**
     * bundle keys for download state messages
     */
    private final String isFailKey = "isFailed";
    private final String musicDataKey = "music";
    private final String errMsgKEY = "error";
    protected User mUser;
    /**
     * Read from the "data1" extra only in album mode; loadCachNetData and the network request both
     * use it to find the album.
     */
    private String mTopicId;
    MusicAdapter mMusicAdapter;
    /**
     * The adapter and MusicService are given this same list object, so its contents are always
     * replaced in place with clear and addAll, never by assigning a new list.
     */
    protected List<Music> mMusicList;
    private SwipeMenuListView mListView;
    private RelativeLayout mNodataLayout;
    private Handler mHandler;
    /**
     * Swipe menu for deleting downloaded files; it is attached to the list only in download mode.
     */
    private ChildrenMusicMenuCreator mItemMenu = null;
    /**
     * Last playback position from a music_currenttime broadcast; it is -1 when the broadcast
     * carries no "currentTime" extra.
     */
    int currenttime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.children_music_activity);

        // The handler is created in onCreate on the main thread, so the download callbacks posted
        // to it run handleMessage on the UI thread.
        mHandler = new Handler(this);
        mUser = UserHelper.getUser();
        mTopTitleView = (TextView) findViewById(R.id.tv_top_title);
        mBackBt = (Button) findViewById(R.id.btn_back);
        mModeBt = (Button) findViewById(R.id.bt_mode);
        mNodataLayout = (RelativeLayout) findViewById(R.id.layout_nodata);

        // The player controls live in a list header rather than in the activity layout, so every
        // list position is one higher than its index in mMusicList.
        View diyView = LayoutInflater.from(this).inflate(R.layout.music_list_head_view, null);
        mTopLayout = (RelativeLayout) diyView.findViewById(R.id.reHead);
        mTitleTv = (TextView) diyView.findViewById(R.id.title_tv);
        mReadCountTv = (TextView) diyView.findViewById(R.id.tv_readcount);
        mPreBt = (Button) diyView.findViewById(R.id.bt_previous);
        mNextBt = (Button) diyView.findViewById(R.id.bt_next);
        mPlayIv = (ImageView) diyView.findViewById(R.id.iv_play);
        mSubjectIv = (RotateView) diyView.findViewById(R.id.iv_subject);
        mMusicCountTv = (TextView) diyView.findViewById(R.id.tv_music_count);

        mBackBt.setOnClickListener(this);
        mPlayIv.setOnClickListener(this);
        mModeBt.setOnClickListener(this);
        mPreBt.setOnClickListener(this);
        mNextBt.setOnClickListener(this);

        mListView = (SwipeMenuListView) this.findViewById(R.id.listview);
        mMusicList = new ArrayList<Music>();
        mMusicAdapter = new MusicAdapter(mMusicList, this);
        mMusicAdapter.setDownLoadProgressCallback(this);
        mListView.setCacheColorHint(Color.TRANSPARENT);

        // Older Android versions accept addHeaderView only before setAdapter, so this order must
        // stay.
        mListView.addHeaderView(diyView);
        mListView.setAdapter(mMusicAdapter);
        mListView.setOnItemClickListener(this);
        mListView.a(this);
        mItemMenu = new ChildrenMusicMenuCreator(this);

        // animation
        mCycleAnimation = AnimationUtils.loadAnimation(this, R.anim.cycle);
        // Registers at most one receiver; onDestroy unregisters it.
        setReceiver();
        initData();
    }

    private void initData() {
        Intent it = this.getIntent();
        if (it != null) {
            // A missing "data" extra means false, which selects album mode.
            mIsMyDownloads = it.getBooleanExtra("data", false);
            if (mIsMyDownloads) {
                Bitmap btm = BitmapFactory.decodeResource(getResources(), R.drawable.children_downloadmusic_icon);
                mSubjectIv.setBitmap(btm);
                mTitleTv.setText(getString(R.string.download_string));
                mTopTitleView.setText(getString(R.string.download_string));
                if (mListView != null) {
                    // The swipe delete menu is given to the list only here, so tracks can be
                    // deleted only in download mode.
                    mListView.a(mItemMenu);
                }
                loadDownLoadData();
            } else {
                Bitmap btm = BitmapFactory.decodeResource(getResources(), R.drawable.default_loading_rect);
                mSubjectIv.setBitmap(btm);
                mTopicId = it.getStringExtra("data1");
                String albumName = it.getStringExtra("album_name");
                if (!TextUtils.isEmpty(albumName)) {
                    mTopTitleView.setText(albumName);
                }
                // This fills the list from the topic TopicHelper returns; the network request then
                // calls back refreshData, which runs this same method again to show the newer
                // data.
                loadCachNetData();
                if (Utils.isNetAvailable(this)) {
                    MusicHelper.getMusicListByTopicId(this, this, mTopicId);
                }
            }
            // The mode button is unselected for LOOP_ORDER and selected for any other mode,
            // matching the two states btModeOnClick switches between.
            if (MusicService.mLoopMode == MusicHelper.Music_Play_Mode.LOOP_ORDER) {
                mModeBt.setSelected(false);
            } else {
                mModeBt.setSelected(true);
            }
        }
    }

    /**
     * Renders the album only when a network is available; without one it shows a toast and leaves
     * the list as it was.
     */
    private void loadCachNetData() {
        System.out.println("loadCachNetData begin========" + System.currentTimeMillis());
        if (!Utils.isNetAvailable(this)) {
            ToastHelper.show(this, getResources().getString(R.string.network_not_connected));
        } else {
            Topic mTopic = TopicHelper.getTopicByTopicId(this, mTopicId);
            if (mTopic != null) {
                mTitleTv.setText(mTopic.getTitle());
                mReadCountTv.setText("" + mTopic.getViewCount());
                List<Attachment> mAttachmentList = mTopic.getAttachmentList();
                if (mAttachmentList != null && mAttachmentList.size() > 0) {
                    showMusicAttachmentIv(this, mAttachmentList.get(0), mSubjectIv);
                }

                // render the music list of the album
                Album mAlbum = GsonHelper.gsonToObj(GsonHelper.gsonTojson(mTopic.getReferObj()), Album.class);
                if (mAlbum != null && mAlbum.getMusicList() != null) {
                    // For an album with 12 tracks, the count format string receives 12.
                    String mMusicCount = String.format(getString(R.string.children_topic_music_count), mAlbum
                            .getMusicList().size());
                    mMusicCountTv.setText(mMusicCount);

                    List<Music> musics = mAlbum.getMusicList();
                    mMusicList.clear();
                    mMusicList.addAll(musics);
                    mMusicAdapter.notifyDataSetChanged();
                }
            }
            System.out.println("loadCachNetData end========" + System.currentTimeMillis());

        }
    }

    /**
     * A null or empty result shows the no-data layout and hides the list, while the header stays
     * visible.
     */
    private void loadDownLoadData() {
        List<Music> musics = MusicHelper.getDownloadMusicList(this);
        if (musics != null && musics.size() > 0) {
            mMusicList.clear();
            mMusicList.addAll(musics);
            mMusicAdapter.notifyDataSetChanged();
            mNodataLayout.setVisibility(View.GONE);

            String mMusicCount = String.format(getString(R.string.children_topic_music_count), mMusicList.size());
            mMusicCountTv.setText(mMusicCount);
            mTopLayout.setVisibility(View.VISIBLE);
        } else {
            mNodataLayout.setVisibility(View.VISIBLE);
            mTopLayout.setVisibility(View.VISIBLE);
            mListView.setVisibility(View.GONE);
        }
    }

    /**
     * Closing while any track is still downloading shows a confirmation dialog instead; its
     * callback decides what happens next.
     */
    public void goBack() {
        if (isDownloadingMusic()) {
            DialogHelper.showDownloadMusicHintDialog(this, new ChildrenMusicDialogCallback(this));
        } else {
            finish();
        }
    }

    /**
     * Scans the list and stops at the first track whose status is downloading.
     */
    private boolean isDownloadingMusic() {
        boolean isDownloading = false;
        for (Music music : mMusicList) {
            if (music.getDownloadStatus() == Music.downloading) {
                isDownloading = true;
                break;
            }
        }
        return isDownloading;
    }

    /**
     * register receiver
     */
    private void setReceiver() {

        try {
            if (mMusicReceiver == null) {
                mMusicReceiver = new MusicReceiver(this);
                IntentFilter filter = new IntentFilter();
                filter.addAction("talmero.baobaowd.music_currenttime"); // filter-currenttime
                filter.addAction("talmero.baobaowd.music_totaltime"); // filter-totaltime
                filter.addAction("talmero.baobaowd.loading"); // loading
                filter.addAction("talmero.baobaowd.music_completion");
                filter.addAction("talmero.baobaowd.play");
                filter.addAction("talmero.baobaowd.pause");
                filter.addAction("talmero.baobaowd.stop");
                filter.addAction("talmero.baobaowd.ServiceMusicReceiver.stopService");
                // Only senders that hold Manifest.permission.BROADCAST can reach this receiver;
                // any exception during registration is logged and swallowed.
                registerReceiver(mMusicReceiver, filter, Manifest.permission.BROADCAST, null);
            }
        } catch (Exception e) {
            LogFile.SaveExceptionLog(e);
        }
    }

    private void sendBroadcastMessage(String action) {
        Intent intent = new Intent();
        intent.setAction(action);
        sendBroadcast(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back: {
                goBack();
            }
            break;
            case R.id.iv_play: {
                btPlayMusicOnClick();
            }
            break;
            case R.id.bt_mode: {
                btModeOnClick();
            }
            break;
            case R.id.bt_previous: {
                btPreMusicOnClick();
            }
            break;
            case R.id.bt_next: {
                btNextOnClick();
            }
            break;

        }// end switch
    }

    /**
     * If the service has no track ready, playback starts from the first track. Otherwise the same
     * play action is sent; only the path where the service is not playing checks for a network,
     * and download mode skips that check.
     */
    private void btPlayMusicOnClick() {
        if (!MusicService.isMusicReady()) {
            play(0, mIsMyDownloads);
        } else {
            if (MusicService.isPlaying()) {
                MusicHelper.sendMusicBroadCast(this, "talmero.baobaowd.ServiceMusicReceiver.play");
            } else {
                if (mIsMyDownloads || mIsMyDownloads || Utils.isNetAvailable(this)) {
                    MusicHelper.sendMusicBroadCast(this, "talmero.baobaowd.ServiceMusicReceiver.play");
                } else {
                    ToastHelper.show(this, getResources().getString(R.string.network_not_connected));
                }
            }
        }
    }

    /**
     * An empty list does nothing. If the service is not ready yet, it is first given the list at
     * position 0, so the "last" action has something to move within.
     */
    public void btPreMusicOnClick() {
        if (mMusicList != null && mMusicList.size() > 0) {
            if (mIsMyDownloads || Utils.isNetAvailable(this)) {
                if (!MusicService.isMusicReady()) {
                    // first playback: hand the list to the service
                    MusicService.setMusicList(mMusicList);
                    MusicService.setCurPosition(0);

                }
                MusicHelper.sendMusicBroadCast(this, "talmero.baobaowd.ServiceMusicReceiver.last");
            } else {
                ToastHelper.show(this, getResources().getString(R.string.network_not_connected));
            }
        }
    }

    /**
     * Same as btPreMusicOnClick but sends the "next" action; the swipe delete in onMenuItemClick
     * also calls this method.
     */
    public void btNextOnClick() {
        if (mMusicList != null && mMusicList.size() > 0) {
            if (mIsMyDownloads || Utils.isNetAvailable(this)) {
                if (!MusicService.isMusicReady()) {
                    // first playback: hand the list to the service
                    MusicService.setMusicList(mMusicList);
                    MusicService.setCurPosition(0);

                }
                MusicHelper.sendMusicBroadCast(this, "talmero.baobaowd.ServiceMusicReceiver.next");
            } else {
                ToastHelper.show(this, getResources().getString(R.string.network_not_connected));
            }
        }
    }

    /**
     * The button state is flipped and the matching mode is broadcast, switching only between
     * LOOP_ORDER and LOOP_SINGER.
     */
    public void btModeOnClick() {
        if (mModeBt.isSelected()) {
            mModeBt.setSelected(false);
            MusicHelper.sendChangeMusicModeBroadCast(this, MusicHelper.Music_Play_Mode.LOOP_ORDER);
        } else {
            mModeBt.setSelected(true);
            MusicHelper.sendChangeMusicModeBroadCast(this, MusicHelper.Music_Play_Mode.LOOP_SINGER);
        }

    }

    /**
     * The static list and position are set before startService, so the service finds them when it
     * starts; isLocal is passed as the "musiclocalornet" extra. Without a network, and outside
     * download mode, only a toast is shown.
     */
    public void play(int position, boolean isLocal) {
        if (mIsMyDownloads || Utils.isNetAvailable(this)) {
            MusicService.setMusicList(mMusicList);
            MusicService.setCurPosition(position);
            Intent mIntent = new Intent(this, MusicService.class);
            mIntent.putExtra("musiclocalornet", isLocal);
            startService(mIntent);
        } else {
            ToastHelper.show(this, getResources().getString(R.string.network_not_connected));
        }
    }

    /**
     * Stops the rotation, cancels the animation and unregisters the receiver, clearing
     * mMusicReceiver so a second unregister cannot happen.
     */
    @Override
    protected void onDestroy() {
        mSubjectIv.stop();
        // clean animation
        if (mCycleAnimation != null) {
            mCycleAnimation.cancel();
            mSubjectIv.clearAnimation();
        }
        // unregister receiver
        if (mMusicReceiver != null) {
            unregisterReceiver(mMusicReceiver);
            mMusicReceiver = null;
        }

        super.onDestroy();
    }

    @Override
    public void refreshData(Topic topic) {
        loadCachNetData();
    }

    /**
     * Example: tapping list position 3 plays mMusicList index 2.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position 0 is the header view
        if (position > 0) {
            play(position - 1, mIsMyDownloads);
        }

    }

    @Override
    public void onProgress(int progress, Music music) {
        if (music != null) {
            music.setProgress(progress);
            if (progress == 100) {
                music.setDownloadStatus(Music.downloadSuccess);
                MusicHelper.updateMusic(this, music);
            }
            sendMessageToHandler(music, false, "");
        }

    }

    @Override
    public void onFailed(Music music, String msg) {
        sendMessageToHandler(music, true, msg);

    }

    @SuppressWarnings("deprecation")
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 0: {
                Bundle bundle = msg.getData();
                if (bundle != null) {
                    boolean isFailed = bundle.getBoolean(isFailKey);
                    String errMsg = bundle.getString(errMsgKEY);
                    Music music = (Music) bundle.getSerializable(musicDataKey);
                    refreshOneItemUI(music, isFailed, errMsg);
                }
            }
            break;
        }
        return false;
    }

    /**
     * Posts the download state of a music item to the handler.
     */
    private void sendMessageToHandler(Music music, boolean isFailed, String errMsg) {
        Message message = mHandler.obtainMessage(0);
        Bundle bundle = new Bundle();
        bundle.putBoolean(isFailKey, isFailed);
        bundle.putString(errMsgKEY, errMsg);
        bundle.putSerializable(musicDataKey, music);
        message.setData(bundle);
        mHandler.sendMessage(message);
    }

    /**
     * Redraws only the row of this track, and only when it is on screen; the row is found with
     * indexOf, which uses Music's equals.
     */
    private void refreshOneItemUI(Music music, boolean isFailed, String errMsg) {
        System.out.println("refreshOneItemUI begin========" + System.currentTimeMillis());
        if (music != null && mMusicList != null && mMusicList.size() > 0) {
            int index = mMusicList.indexOf(music);
            // skip the header view
            index++;
            // Example: a track at index 4 is list position 5; if the first visible position is 3,
            // the row is child 2 of the ListView.
            int firstItemPosition = mListView.getFirstVisiblePosition();
            int lastItemPosition = mListView.getLastVisiblePosition();
            if (index >= firstItemPosition && index <= lastItemPosition) {
                View convertView = mListView.getChildAt(index - firstItemPosition);
                MusicAdapterHolderView holderView = new MusicAdapterHolderView();
                holderView.setImgLayout((RelativeLayout) convertView.findViewById(R.id.music_img_layout));
                holderView.setMusicIv((ImageView) convertView.findViewById(R.id.music_iv));
                holderView.setTitleTv((TextView) convertView.findViewById(R.id.title_tv));
                holderView.setTimeTv((TextView) convertView.findViewById(R.id.time_tv));
                holderView.setDownloadIv((ImageView) convertView.findViewById(R.id.music_download_iv));
                holderView.setStatusTv((TextView) convertView.findViewById(R.id.music_download_status_tv));
                // On failure, a toast is shown and the download icon returns in place of the
                // status text; the early return skips the progress drawing.
                if (isFailed) {
                    ToastHelper.show(this, getString(R.string.publish_topic_download_music_fail_fortw));
                    holderView.getStatusTv().setVisibility(View.GONE);
                    holderView.getDownloadIv().setVisibility(View.VISIBLE);
                    return;
                } else {
                    // While neither 100 percent nor downloadSuccess is reached, the status shows
                    // "N%" with an icon; after that it shows the finished text with no icon.
                    holderView.getStatusTv().setText(music.getProgress() + "%");
                    holderView.getStatusTv().setCompoundDrawablesWithIntrinsicBounds(null, null,
                            getResources().getDrawable(R.drawable.children_music_fail_icon), null);
                    if (music.getProgress() != 100 && music.getDownloadStatus() != Music.downloadSuccess) {
                        holderView.getStatusTv().setVisibility(View.VISIBLE);
                        holderView.getDownloadIv().setVisibility(View.GONE);
                        holderView.getStatusTv().setCompoundDrawablesWithIntrinsicBounds(null, null,
                                getResources().getDrawable(R.drawable.children_music_fail_icon), null);
                    } else {
                        holderView.getStatusTv().setVisibility(View.VISIBLE);
                        holderView.getDownloadIv().setVisibility(View.GONE);
                        holderView.getStatusTv().setText(getString(R.string.download_finish_string_fortw));
                        holderView.getStatusTv().setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    }
                }

            }
        }
        System.out.println("refreshOneItemUI end========" + System.currentTimeMillis());
    }

    /**
     * A cached bitmap is used at once; otherwise it is downloaded, and ChildrenMusicImageCallback
     * receives the result. A null or empty file URL does nothing.
     */
    public void showMusicAttachmentIv(Context context, Attachment attachment, RotateView subjectIv) {
        if (attachment == null)
            return;
        if (attachment.getFileUrl() == null || attachment.getFileUrl().equals(""))
            return;
        Bitmap bitmap = BitmapLoader.getInstance(context).getBitmap(attachment.getFileUrl(), attachment.getAttId());
        if (bitmap != null) {
            // Example: if dipToPx(120) gives 240 px and the bitmap is 300 by 200, the side is
            // min(240, 200) = 200.
            int left = Math.min(ConversionHelper.dipToPx(120, this), Math.min(bitmap.getWidth(), bitmap.getHeight()));
            // This crops a square of up to 120dp from the top-left corner, limited to the
            // bitmap's size in pixels.
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, left, left);
            bitmap = ImageHelper.toRoundBitmap(bitmap);
            subjectIv.setBitmap(bitmap);
        } else {
            BitmapLoader.getInstance(context).downloadBitmap(null, attachment.getFileUrl(),
                    String.valueOf(attachment.getAttId()), new ChildrenMusicImageCallback(this));
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onMenuItemClick(int position, com.wps.mlibary.ui.a menu, int index) {
        switch (index) {
            case 0:
                Log.d("SwipeList", "onClickFrontView:i:" + position);
                Music music = mMusicList.get(position);
                if (music != null) {
                    // Playback moves on to the next track before this one's file is deleted.
                    this.btNextOnClick();

                    if (!TextUtils.isEmpty(music.localFilePath)) {
                        File file = new File(music.localFilePath);
                        if (file.exists()) {
                            // The local file is removed now so that its storage is freed.
                            file.delete();
                        }
                    }
                    // The track is removed from the list, reset to normal with an empty path,
                    // saved, and the list is then reloaded from the saved download data.
                    mMusicList.remove(position);
                    music.setDownloadStatus(Music.normal);
                    music.localFilePath = "";
                    MusicHelper.updateMusic(this, music);
                    loadDownLoadData();
                }
                break;
            default:
                break;
        }
        return false;
    }

    /**
     * Updates the player controls from the music service broadcasts.
     */
    public static class MusicReceiver extends BroadcastReceiver {
        private final ChildrenMusicActivity activity;

        public MusicReceiver(ChildrenMusicActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("talmero.baobaowd.play")) {
                String musicname = intent.getStringExtra("musicname");
                activity.mPlayIv.setImageResource(R.drawable.children_topic_playing_selector);
                if (musicname != null)
                    activity.mTitleTv.setText(musicname);
                activity.mSubjectIv.play();

            } else if (action.equals("talmero.baobaowd.pause")) {
                activity.mPlayIv.setImageResource(R.drawable.children_topic_play_selector);
                activity.mSubjectIv.pause();

            } else if (action.equals("talmero.baobaowd.stop")) {
                activity.mSubjectIv.stop();

            } else if (action.equals("talmero.baobaowd.music_currenttime")) {
                activity.mSubjectIv.play();
                // A negative time, including the -1 default, disables the play button.
                // mReadCountTv, which showed the view count, now shows the elapsed time.
                activity.currenttime = intent.getIntExtra("currentTime", -1);
                String musicname = intent.getStringExtra("musicname");
                if (activity.currenttime < 0) {
                    activity.mPlayIv.setEnabled(false);
                } else {
                    activity.mPlayIv.setEnabled(true);
                }
                activity.mPlayIv.setImageResource(R.drawable.children_topic_playing_selector);
                activity.mReadCountTv.setText("" + MusicHelper.format(activity.currenttime));
                if (musicname != null)
                    activity.mTitleTv.setText(musicname);
            } else if (action.equals("talmero.baobaowd.music_totaltime")) {
                // total time is not shown
            } else if (action.equals("talmero.baobaowd.loading")) {
                String musicname = intent.getStringExtra("musicname");
                if (musicname != null)
                    activity.mTitleTv.setText(musicname);
                // During loading, the time field shows the loading text and the play button is
                // disabled until a valid time arrives.
                activity.mReadCountTv.setText("" + activity.getString(R.string.loadingmusic));
                activity.mPlayIv.setEnabled(false);

            } else if (action.equals("talmero.baobaowd.music_completion")) {
                activity.mPlayIv.setImageResource(R.drawable.children_topic_play_selector);
            } else if (action.equals("talmero.baobaowd.ServiceMusicReceiver.stopService")) {
                // When the service reports it is stopping, this screen closes.
                activity.finish();

            }

        }
    }
}
