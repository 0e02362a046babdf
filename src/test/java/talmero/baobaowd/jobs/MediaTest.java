package talmero.baobaowd.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import com.google.gson.Gson;

import server.Account;
import server.MediaApi;
import talmero.baobaowd.AppTestBase;
import talmero.baobaowd.R;
import talmero.baobaowd.activity.ChildrenMusicActivity;
import talmero.baobaowd.activity.MusicActivity;
import talmero.baobaowd.data.Music;
import talmero.baobaowd.data.Topic;
import talmero.baobaowd.data.User;
import talmero.baobaowd.service.MusicService;
import talmero.baobaowd.util.MusicHelper;
import talmero.baobaowd.util.UserHelper;

/**
 * Children's music, background playback, attachments and photo picking (J53 to J56).
 */
public class MediaTest extends AppTestBase {

	/** A signed-in user, as LoginRegisterActivity saves a login. */
	private static User signIn() {
		Context context = RuntimeEnvironment.getApplication();
		Account account = server.store.newAccount();
		account.nickname = "妈妈" + account.uid;
		User user = new Gson().fromJson(new Gson().toJson(account), User.class);
		user.setIsSelf((byte) 1);
		user.setIsGuest((byte) 0);
		UserHelper.addGusetUser(context);
		UserHelper.guestCopyUser(context, user);
		UserHelper.setUser(user);
		return user;
	}

	/** J53: an album of the music board, two of its tracks downloaded, then the downloads list. */
	@Test
	@Config(qualifiers = "w360dp-h2000dp")
	public void albumTracksDownloadToTheDownloadsList() throws Exception {
		signIn();
		MediaApi.MusicTopic topic = MediaApi.addAlbum(server, "睡前儿歌", "摇篮曲", "数鸭子", "小燕子");
		MusicActivity music = Robolectric.buildActivity(MusicActivity.class).setup().get();
		settle();
		GridView grid = music.findViewById(R.id.musics_topic_gridview);
		int position = -1;
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			if (((Topic) grid.getAdapter().getItem(i)).getTopicId().equals(topic.topicId)) {
				position = i;
			}
		}
		grid.performItemClick(null, position, 0);
		Intent open = shadowOf(music).getNextStartedActivity();
		ChildrenMusicActivity album = Robolectric.buildActivity(ChildrenMusicActivity.class, open).setup().get();
		settle();
		assertEquals("睡前儿歌", ((TextView) album.findViewById(R.id.tv_top_title)).getText().toString());
		ListView list = album.findViewById(R.id.listview);
		assertEquals(4, list.getChildCount()); // the head and the three tracks
		list.getChildAt(1).findViewById(R.id.music_download_iv).performClick();
		list.getChildAt(3).findViewById(R.id.music_download_iv).performClick();
		settle();
		Context context = RuntimeEnvironment.getApplication();
		List<String> titles = new ArrayList<String>();
		for (Music track : MusicHelper.getDownloadMusicList(context)) {
			titles.add(track.getTitle());
			assertEquals(MediaApi.mp3(8).length, new File(track.localFilePath).length());
		}
		assertTrue(titles.toString(), titles.contains("摇篮曲") && titles.contains("小燕子") && titles.size() == 2);

		Intent downloads = new Intent(context, ChildrenMusicActivity.class).putExtra("data", true);
		ChildrenMusicActivity mine = Robolectric.buildActivity(ChildrenMusicActivity.class, downloads).setup().get();
		assertEquals(3, ((ListView) mine.findViewById(R.id.listview)).getChildCount());
	}

	/** Sends what the notification's button sends: the PendingIntent MusicService made for it. */
	private static void press(String action) throws Exception {
		PendingIntent button = PendingIntent.getBroadcast(RuntimeEnvironment.getApplication(), 0, new Intent(action),
				PendingIntent.FLAG_NO_CREATE);
		button.send();
		settle();
	}

	/** J54: an album played through MusicService, paused, skipped and closed from its notification; play modes. */
	@Test
	@SuppressWarnings("unchecked")
	public void musicServicePlaysAndAnswersItsNotification() throws Exception {
		signIn();
		Context context = RuntimeEnvironment.getApplication();
		MediaApi.MusicTopic topic = MediaApi.addAlbum(server, "早教儿歌", "一闪一闪", "拔萝卜");
		for (Map<String, Object> track : (List<Map<String, Object>>) topic.referObj.get("musicList")) {
			ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource((String) track.get("fileUrl")),
					new ShadowMediaPlayer.MediaInfo(60000, 0));
		}
		Intent open = new Intent(context, ChildrenMusicActivity.class).putExtra("data1", topic.topicId);
		org.robolectric.android.controller.ActivityController<ChildrenMusicActivity> screen = Robolectric.buildActivity(ChildrenMusicActivity.class, open).setup();
		settle();
		screen.get().findViewById(R.id.iv_play).performClick();
		Intent start = shadowOf(screen.get()).getNextStartedService();
		screen.pause().stop().destroy(); // the service plays on; its spinning disc (RotateThread) stops
		MusicService service = Robolectric.buildService(MusicService.class, start).create().startCommand(0, 1).get();
		settle();
		assertTrue(MusicService.isPlaying());
		assertEquals("一闪一闪", MusicService.getPlayingMusic().getTitle());
		NotificationManager notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		assertEquals(1, shadowOf(notifications).size());

		press("talmero.baobaowd.ServiceMusicReceiver.play");
		assertTrue(!MusicService.isPlaying() && MusicService.isReallyPause());
		press("talmero.baobaowd.ServiceMusicReceiver.next");
		assertTrue(MusicService.isPlaying());
		assertEquals("拔萝卜", MusicService.getPlayingMusic().getTitle());

		// single: a finished track plays again; in order: the last one is followed by the first
		MusicHelper.sendChangeMusicModeBroadCast(context, MusicHelper.Music_Play_Mode.LOOP_SINGER); // as the mode button
		settle();
		service.onCompletion(null);
		settle();
		assertEquals("拔萝卜", MusicService.getPlayingMusic().getTitle());
		MusicHelper.sendChangeMusicModeBroadCast(context, MusicHelper.Music_Play_Mode.LOOP_ORDER);
		settle();
		service.onCompletion(null);
		settle();
		assertEquals("一闪一闪", MusicService.getPlayingMusic().getTitle());
		press("talmero.baobaowd.ServiceMusicReceiver.last");
		assertEquals("拔萝卜", MusicService.getPlayingMusic().getTitle());

		press("talmero.baobaowd.ServiceMusicReceiver.stopService");
		assertEquals(0, shadowOf(notifications).size());
		assertEquals(MusicService.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService().getComponent().getClassName());
	}
}
