/*
 * Plays a music list in the background through a Vitamio MediaPlayer, from local files or URLs,
 * and shows an ongoing notification with previous, play/pause, next and stop buttons. Callers set
 * the list and index through static setters, then start the service with a "musiclocalornet"
 * extra, which makes onStart call changeMusic. changeMusic prepares asynchronously, onPrepared
 * calls play, and play starts a Handler loop that broadcasts the current time every 500 ms until
 * stopUpdatePlayTime removes it. Notification buttons and other components send broadcasts to
 * ServiceMusicReceiver, which either runs a command or refreshes the notification. The player,
 * list, index, current music, pause flag and local flag are static, so static getters can read
 * them without binding.
 */
package talmero.baobaowd.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Handler.Callback;
import android.os.IBinder;
import android.os.Message;
import android.support.v4.app.NotificationCompat;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.widget.RemoteViews;

import talmero.baobaowd.Manifest;
import talmero.baobaowd.R;
import talmero.baobaowd.application.BaoBaoWDApplication;
import talmero.baobaowd.data.Music;
import talmero.baobaowd.util.MusicHelper;
import talmero.baobaowd.util.MusicHelper.Music_Play_Mode;
import talmero.baobaowd.util.ToastHelper;
import talmero.baobaowd.util.Utils;

import io.vov.vitamio.MediaPlayer;
import io.vov.vitamio.MediaPlayer.OnBufferingUpdateListener;
import io.vov.vitamio.MediaPlayer.OnCompletionListener;
import io.vov.vitamio.MediaPlayer.OnErrorListener;
import io.vov.vitamio.MediaPlayer.OnInfoListener;
import io.vov.vitamio.MediaPlayer.OnPreparedListener;
import io.vov.vitamio.Vitamio;

import java.io.File;
import java.util.List;

public class MusicService extends Service implements OnBufferingUpdateListener, OnCompletionListener,
        OnErrorListener, OnInfoListener, Callback, OnPreparedListener {
    /**
     * Static and created in initPlayer during onCreate. Static readers such as isPlaying check it
     * for null before use.
     */
    private static MediaPlayer mPlayer;
    private TelephonyManager mTelephonyService;
    private static List<Music> mMusicList;
    /**
     * An index into mMusicList. next wraps it to 0 and pre wraps it to the last index.
     */
    private static int mCurPosition;
    /**
     * Read in onCompletion. LOOP_ORDER advances to the next item, LOOP_SINGER replays the current
     * one, and any other mode stops after the track.
     */
    public static Music_Play_Mode mLoopMode = Music_Play_Mode.LOOP_ORDER;
    static Music mMusic;
    /**
     * True after a manual pause, a playback error or a pause for buffering. pauseOrPlay clears it
     * when it resumes.
     */
    private static boolean mReallyPause;
    /**
     * The Handler message that runs updatePlayTime, which posts this message again. Removing it
     * ends the loop.
     */
    private final int MSTART_UPDATE = 101;
    private final int MSTOP_UPDATE = 102;
    private Handler mHandler;
    ServiceMusicReceiver mServiceMusicReceiver;
    Notification mNotification;
    /**
     * Returned from onBind so bound clients can call next, pause and the other methods directly.
     */
    private LocalBinder localService = new LocalBinder(this);
    private int id = -1;
    NotificationManager mNotificationManager;
    /**
     * One fixed id, so each notify replaces the same notification and cancel removes it.
     */
    private static final int MUSICNOTIFYID = 999999;
    /**
     * Set from the start intent. When true, playback and resume skip the network check, and
     * getMusicPath prefers localFilePath.
     */
    private static boolean mIsLocal;
    RemoteViews mRemoteViews;
    String TAG = "MusicService";

    /**
     * 切换到当前下标的歌曲并准备播放
     */
    private void changeMusic() {
        try {
            // Local playback does not need a network. For remote playback, no network shows a
            // toast and changes nothing.
            if (mIsLocal || Utils.isNetAvailable(this)) {
                Music music = mMusicList.get(mCurPosition);
                // Same id as the current track. If it is already playing nothing happens.
                // Otherwise the same source is reset and prepared again, for example after
                // stopPlay or in LOOP_SINGER mode after completion.
                if (mMusic != null && music.getMusicId().equals(mMusic.getMusicId())) {
                    if (!mPlayer.isPlaying()) {
                        mPlayer.reset();
                        stopUpdatePlayTime();
                        mPlayer.setDataSource(getMusicPath(mMusic));
                        // Prepares asynchronously. Playback starts in onPrepared through play, not
                        // here.
                        mPlayer.prepareAsync();
                        MusicHelper.sendPlayBroadCast(getApplicationContext(), mMusic.getTitle());
                        MusicHelper.sendLoadingBroadCast(this, mMusic.getTitle());
                        showCustomView(this, mNotificationManager);
                    }
                } else {
                    System.out.println("=====切换歌曲=====");
                    if (mPlayer != null) {
                        if (mPlayer.isPlaying()) {
                            mPlayer.stop();
                        }
                    }
                    // reset returns the player to idle, which setDataSource needs whether or not
                    // it was playing.
                    mPlayer.reset();
                    mMusic = mMusicList.get(mCurPosition);
                    if (mMusic != null) {
                        MusicHelper.sendPlayBroadCast(getApplicationContext(), mMusic.getTitle());
                        mPlayer.setDataSource(getMusicPath(mMusic));
                        mPlayer.prepareAsync();
                        MusicHelper.sendLoadingBroadCast(this, mMusic.getTitle());
                        showCustomView(this, mNotificationManager);
                    }
                }
            } else {
                ToastHelper.show(this, getResources().getString(R.string.music_no_net));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 获取正在播放歌曲的下标
     */
    public static int getCurPosition() {
        return mCurPosition;
    }

    /**
     * 获取音频列表
     */
    public static List<Music> getMusicList() {
        return mMusicList;
    }

    /**
     * 获取音频路径
     * 
     * @param music
     *            音频
     */
    private String getMusicPath(Music music) {
        String musicPath = "";
        if (music != null) {
            // The assignment inside the condition reads localFilePath. If that is empty, the else
            // branch uses the URL even in local mode. If the file is missing, a toast is shown and
            // an empty path is returned.
            if (mIsLocal && !TextUtils.isEmpty(musicPath = music.localFilePath)) {
                File file = new File(musicPath);
                if (!file.exists()) {
                    ToastHelper.show(this, getResources().getString(R.string.music_local_has_delete));
                    musicPath = "";
                }
            } else {
                musicPath = music.getFileUrl();
            }
        }
        return musicPath;
    }

    /**
     * 获得当前正在播放的歌曲
     */
    public static Music getPlayingMusic() {
        // Reads the list at mCurPosition instead of mMusic, so it follows the index even before
        // changeMusic has switched tracks.
        if (mMusicList != null && mMusicList.size() > 0) {
            return mMusicList.get(mCurPosition);
        }
        return null;
    }

    private void initPlayer() {
        // Vitamio is initialized once per process. The success flag on the application class stops
        // each new service instance from doing it again.
        if (!BaoBaoWDApplication.mMediaPlayerSuccess) {
            BaoBaoWDApplication.mMediaPlayerSuccess = Vitamio.initialize(this, R.raw.libffmpeg);
        }
        mPlayer = new MediaPlayer(this);
        mPlayer.setOnCompletionListener(this);
        mPlayer.setOnBufferingUpdateListener(this);
        mPlayer.setOnErrorListener(this);
        mPlayer.setOnInfoListener(this);
        mPlayer.setOnPreparedListener(this);
        // 50 * 1024 gives a buffer size of 51200.
        mPlayer.setBufferSize(50 * 1024);

    }

    /**
     * 音频是否已准备好
     */
    public static boolean isMusicReady() {
        boolean ready = false;
        if (mMusic != null) {
            String musicPath = "";
            if (mMusic != null) {
                // Uses the same path rules as getMusicPath but shows no toast, so static callers
                // can check that a path exists without side effects.
                if (mIsLocal && !TextUtils.isEmpty(musicPath = mMusic.localFilePath)) {
                    File file = new File(musicPath);
                    if (!file.exists()) {
                        musicPath = "";
                    }
                } else {
                    musicPath = mMusic.getFileUrl();
                }
            }
            if (!TextUtils.isEmpty(musicPath)) {
                ready = true;
            }
        }
        return ready;
    }

    /**
     * 播放器是否处于正在播放状态
     */
    public static boolean isPlaying() {
        if (mPlayer != null) {
            return mPlayer.isPlaying();
        }
        return false;
    }

    public static boolean isReallyPause() {
        return mReallyPause;
    }

    /**
     * 设置当前播放列表的位置
     * 
     * @param position
     */
    public static void setCurPosition(int position) {
        mCurPosition = position;
    }

    /**
     * 用于设置播放列表
     * 
     * @param musicList
     */
    public static void setMusicList(List<Music> musicList) {
        mMusicList = musicList;
    }

    /**
     * 设置是否真的暂停，默认false，手动暂停时，需要设置，来区别其它时候触发的暂停
     * 
     * @param pause
     */
    public static void setReallyPause(boolean pause) {
        mReallyPause = pause;
    }

    private void setReceiver() {
        // Registers only once per instance. onDestroy unregisters it and sets the field back to
        // null.
        if (mServiceMusicReceiver == null) {
            mServiceMusicReceiver = new ServiceMusicReceiver(this);
            IntentFilter filter = new IntentFilter();
            filter.addAction("talmero.baobaowd.ServiceMusicReceiver.last");
            filter.addAction("talmero.baobaowd.ServiceMusicReceiver.play");
            filter.addAction("talmero.baobaowd.ServiceMusicReceiver.next");
            filter.addAction("talmero.baobaowd.music_change_mode");
            filter.addAction("talmero.baobaowd.music_completion");
            filter.addAction("talmero.baobaowd.ServiceMusicReceiver.stopService");
            filter.addAction("talmero.baobaowd.play");
            filter.addAction("talmero.baobaowd.pause");
            filter.addAction("talmero.baobaowd.stop");
            // Broadcasts are delivered only from senders holding this app permission. The null
            // scheduler means onReceive runs on the main thread.
            registerReceiver(mServiceMusicReceiver, filter, Manifest.permission.BROADCAST, null);
        }
    }

    /**
     * 停止定时更新播放时间
     */
    final void stopUpdatePlayTime() {
        // Removes only pending MSTART_UPDATE messages. A message already being handled may still
        // post the next one, unless this call comes after it.
        mHandler.removeMessages(MSTART_UPDATE);
    }

    /**
     * 使用轮询方式获取当前时间，并定时发送广播
     */
    final void updatePlayTime() {
        // Sends the current time only while playing. The loop below keeps rescheduling even while
        // paused, until it is stopped.
        if (mMusic != null && mPlayer != null && mPlayer.isPlaying()) {
            int curTime = (int) mPlayer.getCurrentPosition();
            MusicHelper.sendCurTimeBroadCast(this, curTime, mMusic.getTitle());
        }
        if (mHandler != null) {
            // Re-posts itself every 500 ms. For example, 10 seconds of playback produces about 20
            // time broadcasts.
            mHandler.sendEmptyMessageDelayed(MSTART_UPDATE, 500);
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case MSTART_UPDATE:
                updatePlayTime();
                break;
            case MSTOP_UPDATE:
                stopUpdatePlayTime();
                break;

            default:
                break;
        }

        // Returning false lets the Handler also run its own handleMessage.
        return false;
    }

    /**
     * 播放下一曲
     */
    public void next() {
        if (mMusicList != null && mMusicList.size() > 0) {
            mCurPosition++;
            // Wraps past the end. With 3 items and index 2, the index becomes 3, which equals the
            // size, so it goes back to 0.
            if (mCurPosition == mMusicList.size()) {
                mCurPosition = 0;
            }
            changeMusic();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return localService;
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int progress) {
        Log.e(TAG, "onBufferingUpdate:progress:" + progress);
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        System.out.println("=====onCompletion=====");
        if (mHandler != null) {
            // Stops the time loop before the next track is chosen. play starts it again once the
            // new track is prepared.
            mHandler.sendEmptyMessage(MSTOP_UPDATE);
        }
        Intent intent = new Intent("talmero.baobaowd.music_completion");
        switch (mLoopMode) {
            case LOOP_ORDER:
                next();
                break;
            case LOOP_SINGER:
                changeMusic();
                break;
            default:
                break;
        }
        // Sent after the loop-mode action, and in every mode. The receiver handles it by switching
        // the notification button back to the play icon.
        sendBroadcast(intent);
    }

    @Override
    public void onCreate() {
        System.out.println("musicservice onCreate===========");
        initPlayer();
        setReceiver();
        // Created after initPlayer but before any playback, so that play and updatePlayTime can
        // post to it.
        mHandler = new Handler(this);
        mNotificationManager = (NotificationManager) getSystemService(
                android.content.Context.NOTIFICATION_SERVICE);
        mTelephonyService = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        // Listens for call state changes through a listener holding this service.
        mTelephonyService.listen(new MusicCallStateListener(this), PhoneStateListener.LISTEN_CALL_STATE);
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        System.out.println("musicservice onDestroy===========");
        stopUpdatePlayTime();
        if (mPlayer != null) {
            if (mPlayer.isPlaying()) {
                mPlayer.stop();
            }
        }
        // Releases the static player. After this, a new service instance must call initPlayer
        // again.
        mPlayer.release();
        if (mServiceMusicReceiver != null) {
            unregisterReceiver(mServiceMusicReceiver);
            mServiceMusicReceiver = null;
        }
        // Clearing mMusic makes isMusicReady return false after the service is gone.
        mMusic = null;
        super.onDestroy();
    }

    /**
     * 音频播放失败
     */
    @Override
    public boolean onError(MediaPlayer arg0, int arg1, int arg2) {
        Log.e(TAG, "onerror:what:" + arg1 + "---arg2" + arg2);
        if (mPlayer != null) {
            mPlayer.stop();
            mPlayer.reset();
        }
        // Errors count as a real pause. The pause broadcast switches the notification to the play
        // icon and stops the time loop.
        mReallyPause = true;
        MusicHelper.sendMusicBroadCast(this, "talmero.baobaowd.pause");
        return false;
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        Log.e(TAG, "onInfo:what:" + what + "---arg2:" + extra);
        switch (what) {
            // A pause for buffering is marked as a real pause. The loading broadcast is ignored by
            // this service's receiver.
            case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                if (isPlaying()) {
                    setReallyPause(true);
                    pause();
                    MusicHelper.sendMusicBroadCast(this, "talmero.baobaowd.loading");
                }
                break;
            // Sends the notification's play command. pauseOrPlay then sees the player stopped,
            // clears mReallyPause and resumes, provided the file is local or the network is
            // available.
            case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                MusicHelper.sendMusicBroadCast(this, "talmero.baobaowd.ServiceMusicReceiver.play");
                break;
            default:
                break;
        }
        // Returning true reports that every info event was handled.
        return true;
    }

    @Override
    public void onLowMemory() {
        Log.d(TAG, "onLowMemory");
        super.onLowMemory();
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Every successful prepare starts playback at once, so changeMusic always leads to
        // playing.
        play();
    }

    @Override
    public void onStart(Intent intent, int startId) {
        System.out.println("musicservice onStart===========");
        if (intent != null) {
            // A null intent skips the switch, so mIsLocal keeps its earlier value.
            mIsLocal = intent.getBooleanExtra("musiclocalornet", false);
            changeMusic();
        }
    }

    /**
     * 暂停播放音频。只在播放时生效
     */
    public void pause() {
        if (mPlayer != null) {
            if (mPlayer.isPlaying()) {
                mPlayer.pause();
            }
        }
        // The time loop stops even when the player was not playing.
        stopUpdatePlayTime();
    }

    /**
     * 暂停或恢复播放音频
     */
    public void pauseOrPlay() {
        if (isPlaying()) {
            // Marks this as a manual pause, which sets it apart from pauses caused by buffering or
            // errors.
            mReallyPause = true;
            pause();
            MusicHelper.sendMusicBroadCast(this, "talmero.baobaowd.pause");
        } else {
            if (mIsLocal || Utils.isNetAvailable(this)) {
                // Resume starts the player as it is. It does not call changeMusic, so a reset
                // player that was never prepared is not prepared again here.
                mReallyPause = false;
                play();
                MusicHelper.sendMusicBroadCast(this, "talmero.baobaowd.play");
            } else {
                ToastHelper.show(this, getResources().getString(R.string.music_no_net));
            }
        }
    }

    /**
     * 恢复播放音频
     */
    public void play() {
        if (mPlayer != null) {
            mPlayer.start();
        }
        if (mHandler != null) {
            // Starts the 500 ms time loop. onPrepared calls play, so each new track restarts the
            // loop.
            mHandler.sendEmptyMessage(MSTART_UPDATE);
        }
    }

    /**
     * 播放上一曲
     */
    public void pre() {
        mCurPosition--;
        // Wraps below zero. With 3 items and index 0, the index becomes -1 and then 2.
        if (mCurPosition < 0) {
            mCurPosition = mMusicList.size() - 1;
        }
        changeMusic();
    }

    /**
     * 设置播放模式，单曲还是循环
     * 
     * @param mode
     */
    public void setLoopMode(Music_Play_Mode mode) {
        mLoopMode = mode;
    }

    /**
     * 使用自定义布局，生成常驻通知栏
     * 
     * @param context
     * @param mNotificationManager
     */
    public void showCustomView(Context context, NotificationManager mNotificationManager) {
        // The views and their four button intents are built once. Later calls only update the
        // title.
        if (mRemoteViews == null) {
            mRemoteViews = new RemoteViews(context.getPackageName(), R.layout.notify_broadcast);
            Intent leftIntent = new Intent("talmero.baobaowd.ServiceMusicReceiver.last");
            // All four PendingIntents use request code 0. They stay distinct because their actions
            // differ, so FLAG_UPDATE_CURRENT does not merge them.
            PendingIntent leftPendingIntent = PendingIntent.getBroadcast(context, 0, leftIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT);
            mRemoteViews.setOnClickPendingIntent(R.id.notify_broadcast_left, leftPendingIntent);
            Intent playIntent = new Intent("talmero.baobaowd.ServiceMusicReceiver.play");
            PendingIntent playPendingIntent = PendingIntent.getBroadcast(context, 0, playIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT);
            mRemoteViews.setOnClickPendingIntent(R.id.notify_broadcast_button, playPendingIntent);
            Intent rightIntent = new Intent("talmero.baobaowd.ServiceMusicReceiver.next");
            PendingIntent rightPendingIntent = PendingIntent.getBroadcast(context, 0, rightIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT);
            mRemoteViews.setOnClickPendingIntent(R.id.notify_broadcast_right, rightPendingIntent);
            Intent stopIntent = new Intent("talmero.baobaowd.ServiceMusicReceiver.stopService");
            PendingIntent stopPendingIntent = PendingIntent.getBroadcast(context, 0, stopIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT);
            mRemoteViews.setOnClickPendingIntent(R.id.notify_broadcast_stop, stopPendingIntent);
        }
        // Needs mMusic to be non-null. Both callers in changeMusic have just set or checked it.
        mRemoteViews.setTextViewText(R.id.notify_broadcast_name, mMusic.getTitle());
        if (mNotification == null) {
            NotificationCompat.Builder build = new NotificationCompat.Builder(context);
            build.setContent(mRemoteViews).setSmallIcon(R.drawable.music_small_icon).setLargeIcon(null)
                    .setOngoing(true).setTicker("");
            // Built once as an ongoing notification with the custom content, and reused for every
            // later notify.
            mNotification = build.getNotification();
        }
        mNotificationManager.notify(MUSICNOTIFYID, mNotification);
    }

    /**
     * 停止播放
     */
    public void stopPlay() {
        // Ends the time loop. The reset player is idle until changeMusic prepares a source again.
        mHandler.removeMessages(MSTART_UPDATE);
        if (mPlayer != null) {
            if (mPlayer.isPlaying()) {
                mPlayer.stop();
            }
        }
        mPlayer.reset();
    }

    /**
     * Bound clients call getService to reach this instance and use its playback methods directly.
     */
    public static class LocalBinder extends Binder {

        final MusicService musicService;

        public LocalBinder(MusicService listenService) {
            musicService = listenService;
        }

        public MusicService getService() {
            return musicService;
        }

    }

    /**
     * Handles two kinds of action. The "ServiceMusicReceiver.*" actions are commands that change
     * playback, while play, pause, stop and completion only update the notification. Most branches
     * need the notification views to exist, which they do only after showCustomView.
     */
    public static class ServiceMusicReceiver extends BroadcastReceiver {
        final MusicService musicService;

        public ServiceMusicReceiver(MusicService listenService) {
            musicService = listenService;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("talmero.baobaowd.play")) {
                if (musicService.mRemoteViews != null && musicService.mNotificationManager != null) {
                    // A "play" state shows the pause icon, and updatePlayTime is called again here
                    // to keep the time broadcasts going.
                    musicService.mRemoteViews.setImageViewResource(R.id.notify_broadcast_button, R.drawable.music_pause);
                    musicService.mRemoteViews.setTextViewText(R.id.notify_broadcast_name, MusicService.mMusic.getTitle());
                    musicService.mNotificationManager.notify(MUSICNOTIFYID, musicService.mNotification);
                    musicService.updatePlayTime();
                }
            } else if (action.equals("talmero.baobaowd.stop")) {
                // Playback stops even when no notification exists. The icon and title change only
                // if the views were built.
                musicService.stopPlay();
                if (musicService.mRemoteViews != null && musicService.mNotificationManager != null) {
                    musicService.mRemoteViews.setImageViewResource(R.id.notify_broadcast_button, R.drawable.music_play);
                    musicService.mRemoteViews.setTextViewText(R.id.notify_broadcast_name, MusicService.mMusic.getTitle());
                }
            } else if (action.equals("talmero.baobaowd.pause")) {
                if (musicService.mRemoteViews != null && musicService.mNotificationManager != null) {
                    musicService.mRemoteViews.setImageViewResource(R.id.notify_broadcast_button, R.drawable.music_play);
                    musicService.mRemoteViews.setTextViewText(R.id.notify_broadcast_name, MusicService.mMusic.getTitle());
                    musicService.stopUpdatePlayTime();
                    musicService.mNotificationManager.notify(MUSICNOTIFYID, musicService.mNotification);
                }
            } else if (action.equals("talmero.baobaowd.loading")) {
                // 加载中不做处理
            } else if (action.equals("talmero.baobaowd.ServiceMusicReceiver.last")) {
                musicService.pre();
            } else if (action.equals("talmero.baobaowd.ServiceMusicReceiver.play")) {
                // The notification's middle button toggles playback. Its pause or play broadcast
                // then comes back here and updates the icon.
                musicService.pauseOrPlay();
            } else if (action.equals("talmero.baobaowd.ServiceMusicReceiver.next")) {
                musicService.next();
            } else if (action.equals("talmero.baobaowd.ServiceMusicReceiver.stopService")) {
                // Only acts when the notification exists. It cancels the notification and stops
                // the service, and onDestroy then releases the player and unregisters this
                // receiver.
                if (musicService.mRemoteViews != null && musicService.mNotificationManager != null) {
                    musicService.stopUpdatePlayTime();
                    musicService.mNotificationManager.cancel(MUSICNOTIFYID);
                    Intent musicServiceIntent = new Intent(musicService.getApplicationContext(),
                            MusicService.class);
                    musicService.stopService(musicServiceIntent);
                }
            } else if (action.equals("talmero.baobaowd.music_change_mode")) {
                Bundle bundle = intent.getExtras();
                if (bundle != null) {
                    // The extra "data" is cast to Music_Play_Mode. A bundle without that key sets
                    // the mode to null.
                    Music_Play_Mode model = (Music_Play_Mode) bundle.get("data");
                    musicService.setLoopMode(model);
                }
            } else if (action.equals("talmero.baobaowd.music_completion")) {
                // 播放暂停图标切换
                if (musicService.mRemoteViews != null && musicService.mNotificationManager != null) {
                    musicService.mRemoteViews.setImageViewResource(R.id.notify_broadcast_button, R.drawable.music_play);
                    musicService.mRemoteViews.setTextViewText(R.id.notify_broadcast_name, MusicService.mMusic.getTitle());
                    musicService.mNotificationManager.notify(MUSICNOTIFYID, musicService.mNotification);
                }
            }

        }

    }
}
