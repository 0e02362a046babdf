/*
 * Shared constants and static helpers for music playback. Broadcast action strings and extra keys
 * announce mode changes, loading, play, pause and progress through Context.sendBroadcast. Int
 * codes name play actions, and string keys name the local or network source. Database wrappers
 * each open a MusicDBHelper, do one query or update, log exceptions and close it in finally. The
 * file also has a millisecond-to-"m:ss" formatter and a topic loader that hands work to
 * MusicTopicLoadTask, which reports through musicDataCallback.
 */
package talmero.baobaowd.util;

import android.content.Context;
import android.content.Intent;

import talmero.baobaowd.data.Music;
import talmero.baobaowd.data.Topic;
import talmero.baobaowd.db.MusicDBHelper;
import talmero.baobaowd.db.TableConstants;
import talmero.baobaowd.handler.MusicDownloadHelper;
import talmero.baobaowd.help.LogFile;

import java.io.File;
import java.util.List;

public class MusicHelper
{
    /**
     * action：随机、顺序、单曲循环
     */
    public static final String ACTION_CHANGE_MUSIC_MODE = "talmero.baobaowd.music_change_mode";
    /**
     * action：总时间
     */
    public static final String ACTION_TTIME = "talmero.baobaowd.music_totaltime";
    /**
     * action：当前进度
     */
    public static final String ACTION_CTIME = "talmero.baobaowd.music_currenttime";
    /**
     * action：完成
     */
    public static final String ACTION_COMPLETION = "talmero.baobaowd.music_completion";

    public static final String ACTION_PLAY = "talmero.baobaowd.play";

    public static final String ACTION_STOP = "talmero.baobaowd.stop";

    public static final String ACTION_PAUSE = "talmero.baobaowd.pause";

    public static final String ACTION_LOADING = "talmero.baobaowd.loading";

    /**
     * Extra keys: CURRENTTIME carries an int and MUSICNAME a track name in the broadcasts below;
     * MUSICID and MUSICPATH are not used in this class.
     */
    public static final String CURRENTTIME = "currentTime";
    public static final String MUSICNAME = "musicname";
    public static final String MUSICID = "musicId";
    public static final String MUSICPATH = "musicPath";

    /**
     * 播放动作：0 播放,1 下一首,2 上一首,3 停止,4 暂停,5 播放进度
     */
    public static final int PLAY = 0;
    public static final int NEXT = 1;
    public static final int PREV = 2;
    public static final int STOP = 3;
    public static final int PAUSE = 4;
    public static final int PROGRESS = 5;

    /***
     * 播放列表.从本地播放
     */
    public static final String PLAYMUSIC_LOCAL = "musiclocal";
    /**
     * 播放列表.从网络播放
     */
    public static final String PLAYMUSIC_NET = "musicnet";
    /**
     * 播放列表.从本地或网络播放
     */
    public static final String PLAYMUSIC_LOCALORNET = "musiclocalornet";

    public static final String NOTIFICATION_ITEM_BUTTON_LAST = "talmero.baobaowd.ServiceMusicReceiver.last";

    public static final String NOTIFICATION_ITEM_BUTTON_PLAY = "talmero.baobaowd.ServiceMusicReceiver.play";

    public static final String NOTIFICATION_ITEM_BUTTON_NEXT = "talmero.baobaowd.ServiceMusicReceiver.next";

    public static final String NOTIFICATION_ITEM_BUTTON_STOPSERVICE = "talmero.baobaowd.ServiceMusicReceiver.stopService";

    /**
     * Not used in this class.
     */
    public static final String OPERATE = "operate";

    /**
     * 改变歌曲轮播模式状态
     * 
     * @param context
     * @param mode
     */
    public static void sendChangeMusicModeBroadCast(Context context, Music_Play_Mode mode)
    {
        Intent intent = new Intent(ACTION_CHANGE_MUSIC_MODE);
        // The enum goes in as a Serializable extra under the literal key "data", not under one of
        // the key constants, so receivers must read that key.
        intent.putExtra("data", mode);
        context.sendBroadcast(intent);
    }

    /**
     * 发送歌曲正在加载中的广播
     * 
     * @param context
     */
    public static void sendLoadingBroadCast(Context context, String musicName)
    {
        Intent intent = new Intent(ACTION_LOADING);
        intent.putExtra(MUSICNAME, musicName);
        context.sendBroadcast(intent);
    }

    /**
     * 发送歌曲开始播放的广播
     * 
     * @param context
     */
    public static void sendPlayBroadCast(Context context, String musicName)
    {
        Intent intent = new Intent(ACTION_PLAY);
        intent.putExtra(MUSICNAME, musicName);
        context.sendBroadcast(intent);
    }

    /**
     * 发送指定action的广播
     */
    public static void sendMusicBroadCast(Context context, String action)
    {
        // Sends no extras, so it suits actions such as ACTION_STOP or ACTION_COMPLETION that need
        // no payload.
        Intent intent = new Intent(action);
        context.sendBroadcast(intent);
    }

    /**
     * 暂停播放的广播
     */
    public static void sendPauseBroadCast(Context context)
    {
        Intent intent = new Intent(ACTION_PAUSE);
        context.sendBroadcast(intent);
    }

    public static void sendCurTimeBroadCast(Context context, int ctime, String musicName)
    {
        Intent intent = new Intent(ACTION_CTIME);
        // Receivers of ACTION_CTIME read CURRENTTIME as an int and MUSICNAME as a string.
        intent.putExtra(CURRENTTIME, ctime);
        intent.putExtra(MUSICNAME, musicName);
        context.sendBroadcast(intent);
    }

    /**
     * 把播放时间分钟化
     * 
     * @param time
     * @return
     */
    public static String format(int time)
    {
        // Reads time as milliseconds, and integer division drops the remainder: 125999 becomes 125
        // seconds, so minute 2 and second 5 give "2:05". Minutes are not capped at 59, so 3725000
        // formats as "62:05".
        int minute = time / 1000 / 60;
        int second = (time / 1000) % 60;
        return String.format("%d:%02d", minute, second);
    }

    /***
     * 删除已播放完成歌曲的临时文件，并把它们重置为未播放完成
     * 
     * @param ctx
     */
    public static void changePlayFinishMusicListNo(Context ctx)
    {
        MusicDBHelper dbHelper = null;

        try
        {
            dbHelper = new MusicDBHelper(ctx, TableConstants.TABLE_MUSIC);

            // A null list skips the loop and leaves the table unchanged.
            List<Music> myMusicList = dbHelper.getPlayFinishMusics();
            if (myMusicList != null)
            {
                Music entity;
                String path;
                File file;
                for (int i = 0; i < myMusicList.size(); i++)
                {
                    entity = myMusicList.get(i);
                    // The temp file path comes from the music id alone; the file is deleted only
                    // if present, and the delete result is not checked.
                    path = MusicDownloadHelper.getTempMusicLocalPath(entity.getMusicId());
                    file = new File(path);
                    if (file.exists())
                    {
                        file.delete();
                    }
                    // The flag is reset and saved even when no temp file existed. An exception on
                    // one entry ends the loop for the remaining entries because the whole loop is
                    // inside the try.
                    entity.setPlayFinish((byte)0);
                    dbHelper.update(entity);
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            LogFile.SaveExceptionLog(e);
        }
        finally
        {
            if (dbHelper != null)
            {
                dbHelper.closeDB();
            }
        }
    }

    public static List<Music> getDownloadMusicList(Context ctx)
    {
        MusicDBHelper dbHelper = null;
        List<Music> myMusicList = null;

        try
        {
            dbHelper = new MusicDBHelper(ctx, TableConstants.TABLE_MUSIC);

            // myMusicList stays null if opening or querying throws.
            myMusicList = dbHelper.getDownloadMusics();

        }
        catch (Exception e)
        {
            e.printStackTrace();
            LogFile.SaveExceptionLog(e);
        }
        finally
        {
            if (dbHelper != null)
            {
                dbHelper.closeDB();
            }
        }
        return myMusicList;
    }

    /***
     * 根据id获取本地音乐
     * 
     * @param ctx
     * @param musicId
     * @return
     */
    public static Music getMusicById(Context ctx, String musicId)
    {
        MusicDBHelper dbHelper = null;
        Music myMusic = null;

        try
        {
            dbHelper = new MusicDBHelper(ctx, TableConstants.TABLE_MUSIC);

            // myMusic stays null if opening or querying throws, so callers must check for null.
            myMusic = dbHelper.getMusicById(musicId);

        }
        catch (Exception e)
        {
            e.printStackTrace();
            LogFile.SaveExceptionLog(e);
        }
        finally
        {
            if (dbHelper != null)
            {
                dbHelper.closeDB();
            }
        }
        return myMusic;
    }

    public static void updateMusic(Context ctx, Music music)
    {
        MusicDBHelper dbHelper = null;

        try
        {
            dbHelper = new MusicDBHelper(ctx, TableConstants.TABLE_MUSIC);
            // Errors are only logged, so the caller cannot tell whether the update was saved.
            dbHelper.update(music);

        }
        catch (Exception e)
        {
            e.printStackTrace();
            LogFile.SaveExceptionLog(e);
        }
        finally
        {
            if (dbHelper != null)
            {
                dbHelper.closeDB();
            }
        }
    }

    /***
     * load music的listTopic
     * 
     * @param context2
     * @param musicDataCallback
     * @param topicId
     */
    public static void getMusicListByTopicId(Context context2, musicDataCallback musicDataCallback, String topicId)
    {
        // The result does not come back as a return value; the task delivers a Topic later through
        // the callback's refreshData.
        MusicTopicLoadTask task = new MusicTopicLoadTask(context2, musicDataCallback, topicId);
        task.execute();
    }

    /**
     * These values are what sendChangeMusicModeBroadCast puts in its "data" extra.
     */
    public enum Music_Play_Mode
    {
        /**
         * 顺序
         */
        LOOP_ORDER,
        /**
         * 随机
         */
        LOOP_RANDOM,
        /**
         * 单曲循环
         */
        LOOP_SINGER
    }

    /**
     * Implemented by callers of getMusicListByTopicId to receive the loaded topic.
     */
    public interface musicDataCallback
    {
        void refreshData(Topic topic);
    }

}
