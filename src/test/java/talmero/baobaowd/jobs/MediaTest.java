/*
 * Drives the app's media screens under Robolectric against the test server that AppTestBase
 * exposes as server. Each test first seeds server.store with accounts, albums or files under
 * "media/" and signs in. It then builds every next activity or service from the intent the
 * previous screen started, and asserts on views, toasts, notifications and files written to disk.
 * picture() supplies the image bytes for server files, uploads and the final saved-file
 * comparison. topicWith() posts topics through the app's own CreatePostTopic call, and until()
 * polls for work that settle() alone does not wait for.
 */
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

import android.app.Dialog;
import android.content.ContentValues;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.VideoView;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.UUID;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import server.Account;
import server.MediaApi;
import talmero.baobaowd.AppTestBase;
import talmero.baobaowd.R;
import talmero.baobaowd.activity.AskActivity;
import talmero.baobaowd.activity.ChildrenMusicActivity;
import talmero.baobaowd.activity.GalleryListActivity;
import talmero.baobaowd.activity.ImageGridActivity;
import talmero.baobaowd.activity.PreShowImageActivity;
import talmero.baobaowd.activity.ShowImageActivity;
import talmero.baobaowd.activity.ShowVideoActivity;
import talmero.baobaowd.activity.TopicDetailActivity;
import talmero.baobaowd.activity.MusicActivity;
import talmero.baobaowd.application.BaoBaoWDApplication;
import talmero.baobaowd.data.Attachment;
import talmero.baobaowd.data.Music;
import talmero.baobaowd.data.Topic;
import talmero.baobaowd.data.User;
import talmero.baobaowd.defineview.TopicMediaView2;
import talmero.baobaowd.entity.Bimp;
import talmero.baobaowd.help.FileHelper;
import talmero.baobaowd.serverinterface.CreatePostTopic;
import talmero.baobaowd.service.MusicService;
import talmero.baobaowd.util.UploadAttachmentHelper;
import talmero.baobaowd.util.MusicHelper;

/**
 * Children's music, background playback, attachments and photo picking.
 */
public class MediaTest extends AppTestBase {

	/** A signed-in user, as LoginRegisterActivity saves a login. */
	private static User signIn() {
		// A fresh store account each call; appending the uid keeps nicknames distinct when a test
		// signs in several users.
		Account account = server.store.newAccount();
		account.nickname = "妈妈" + account.uid;
		return signIn(account);
	}

	/** Each age tab lists its own albums; an album of the first, two of its tracks downloaded, then the downloads list. */
	@Test
	@Config(qualifiers = "w360dp-h2000dp")
	public void albumTracksDownloadToTheDownloadsList() throws Exception {
		signIn();
		// The three trailing titles become the album's tracks in this order, so list rows 1 to 3
		// below are 摇篮曲, 数鸭子 and 小燕子.
		MediaApi.MusicTopic topic = MediaApi.addAlbum(server, "睡前儿歌", -280, -1, "摇篮曲", "数鸭子", "小燕子");
		// The store key is the path after "media/", which is why the attachment's URL below is
		// prefix + "media/music/cover.png".
		server.store.media.files.put("music/cover.png", picture("png")); // a cover smaller than the 120dp disc
		topic.attachmentList = Arrays.asList(new Gson().fromJson("{attId:'c',fileUrl:'" + server.getPrefix() + "media/music/cover.png'}", JsonObject.class));
		MusicActivity music = Robolectric.buildActivity(MusicActivity.class).setup().get();
		settle();
		ViewPager tabs = music.findViewById(R.id.viewpager);
		// Each tab index i is paired with the album title expected on that tab only.
		String[] own = { "胎教音乐", "宝宝爱听的儿歌", "学说话儿歌", "幼儿园儿歌" }; // the stand-in's album of each age
		for (int i = 0; i < own.length; i++) {
			GridView albums = tabs.getChildAt(i).findViewById(R.id.musics_topic_gridview);
			List<String> titles = new ArrayList<String>();
			for (int j = 0; j < albums.getAdapter().getCount(); j++) {
				titles.add(((Topic) albums.getAdapter().getItem(j)).getTitle());
			}
			// Asserts that tab i lists own[i] and none of the other three. For example, tab 0 must
			// contain 胎教音乐 but not 幼儿园儿歌. The message carries the tab index and its titles.
			for (int j = 0; j < own.length; j++) {
				assertEquals(i + " " + titles, i == j, titles.contains(own[j]));
			}
		}
		// findViewById returns the first matching grid in the hierarchy, the same one the loop
		// above reads as tab 0.
		GridView grid = music.findViewById(R.id.musics_topic_gridview);
		// Stays -1 if the added album is absent from that grid.
		int position = -1;
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			if (((Topic) grid.getAdapter().getItem(i)).getTopicId().equals(topic.topicId)) {
				position = i;
			}
		}
		grid.performItemClick(null, position, 0);
		// The click starts ChildrenMusicActivity, and the intent is kept to build the album screen
		// twice.
		Intent open = shadowOf(music).getNextStartedActivity();
		ChildrenMusicActivity album = Robolectric.buildActivity(ChildrenMusicActivity.class, open).setup().get();
		settle();
		assertEquals("睡前儿歌", ((TextView) album.findViewById(R.id.tv_top_title)).getText().toString());
		ListView list = album.findViewById(R.id.listview);
		assertEquals(4, list.getChildCount()); // the head and the three tracks
		// The second instance is built only to load with the cover already fetched. The list used
		// below still belongs to the first instance.
		Robolectric.buildActivity(ChildrenMusicActivity.class, open).setup(); // again, the cover now cached
		settle();
		// Row 0 is the head, so rows 1 and 3 are the first and third tracks, 摇篮曲 and 小燕子. The
		// title assertion below expects exactly these.
		list.getChildAt(1).findViewById(R.id.music_download_iv).performClick();
		list.getChildAt(3).findViewById(R.id.music_download_iv).performClick();
		settle();
		Context context = RuntimeEnvironment.getApplication();
		TextView status = list.getChildAt(1).findViewById(R.id.music_download_status_tv);
		assertEquals(context.getString(R.string.download_finish_string_fortw), status.getText().toString());
		List<String> titles = new ArrayList<String>();
		for (Music track : MusicHelper.getDownloadMusicList(context)) {
			titles.add(track.getTitle());
			// Every downloaded file must be as long as MediaApi.mp3(8), the body the server serves
			// for each track.
			assertEquals(MediaApi.mp3(8).length, new File(track.localFilePath).length());
		}
		assertTrue(titles.toString(), titles.contains("摇篮曲") && titles.contains("小燕子") && titles.size() == 2);

		// A boolean "data" extra opens the downloads list instead of an album, so 3 rows means the
		// head plus the two downloads.
		Intent downloads = new Intent(context, ChildrenMusicActivity.class).putExtra("data", true);
		ChildrenMusicActivity mine = Robolectric.buildActivity(ChildrenMusicActivity.class, downloads).setup().get();
		assertEquals(3, ((ListView) mine.findViewById(R.id.listview)).getChildCount());
	}

	/** Sends what the notification's button sends: the PendingIntent MusicService made for it. */
	private static void press(String action) throws Exception {
		// With FLAG_NO_CREATE, getBroadcast returns an existing PendingIntent only if one was
		// already made for an equal intent with request code 0, and null otherwise. send()
		// therefore fails unless the service has created that button.
		PendingIntent button = PendingIntent.getBroadcast(RuntimeEnvironment.getApplication(), 0, new Intent(action),
				PendingIntent.FLAG_NO_CREATE);
		button.send();
		settle();
	}

	/** An album played through MusicService, paused, skipped and closed from its notification; play modes. */
	@Test
	@SuppressWarnings("unchecked")
	public void musicServicePlaysAndAnswersItsNotification() throws Exception {
		signIn();
		Context context = RuntimeEnvironment.getApplication();
		MediaApi.MusicTopic topic = MediaApi.addAlbum(server, "早教儿歌", 361, 980, "一闪一闪", "拔萝卜");
		// ShadowMediaPlayer cannot prepare a data source with no registered MediaInfo, so each
		// track URL is given a 60 s duration before playback.
		for (Map<String, Object> track : (List<Map<String, Object>>) topic.referObj.get("musicList")) {
			ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource((String) track.get("fileUrl")),
					new ShadowMediaPlayer.MediaInfo(60000, 0));
		}
		// The "data1" extra carries the album's topic id.
		Intent open = new Intent(context, ChildrenMusicActivity.class).putExtra("data1", topic.topicId);
		org.robolectric.android.controller.ActivityController<ChildrenMusicActivity> screen = Robolectric.buildActivity(ChildrenMusicActivity.class, open).setup();
		settle();
		screen.get().findViewById(R.id.iv_play).performClick();
		// Robolectric only records a started service. The intent is captured here and fed to
		// buildService below.
		Intent start = shadowOf(screen.get()).getNextStartedService();
		// The activity is torn down before the service starts, so the rest of the test checks
		// playback with no screen alive.
		screen.pause().stop().destroy(); // the service plays on; its spinning disc (RotateThread) stops
		MusicService service = Robolectric.buildService(MusicService.class, start).create().startCommand(0, 1).get();
		settle();
		assertTrue(MusicService.isPlaying());
		assertEquals("一闪一闪", MusicService.getPlayingMusic().getTitle());
		NotificationManager notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		// Playback posts exactly one notification.
		assertEquals(1, shadowOf(notifications).size());

		// The play action toggles: playing becomes paused, and isReallyPause reports that the
		// pause was requested.
		press("talmero.baobaowd.ServiceMusicReceiver.play");
		assertTrue(!MusicService.isPlaying() && MusicService.isReallyPause());
		// next moves from the first track to the second and resumes playback.
		press("talmero.baobaowd.ServiceMusicReceiver.next");
		assertTrue(MusicService.isPlaying());
		assertEquals("拔萝卜", MusicService.getPlayingMusic().getTitle());

		// single: a finished track plays again; in order: the last one is followed by the first
		MusicHelper.sendChangeMusicModeBroadCast(context, MusicHelper.Music_Play_Mode.LOOP_SINGER); // as the mode button
		// The mode broadcast goes through the main looper, so settle() runs before the completion
		// is simulated.
		settle();
		// Calls the completion callback directly, as if the current track had ended.
		service.onCompletion(null);
		settle();
		// Single mode replays 拔萝卜. In order mode the last of the two tracks wraps to 一闪一闪, and
		// last from the first wraps back to 拔萝卜.
		assertEquals("拔萝卜", MusicService.getPlayingMusic().getTitle());
		MusicHelper.sendChangeMusicModeBroadCast(context, MusicHelper.Music_Play_Mode.LOOP_ORDER);
		settle();
		service.onCompletion(null);
		settle();
		assertEquals("一闪一闪", MusicService.getPlayingMusic().getTitle());
		press("talmero.baobaowd.ServiceMusicReceiver.last");
		assertEquals("拔萝卜", MusicService.getPlayingMusic().getTitle());

		// stopService must both remove the notification and stop the service.
		press("talmero.baobaowd.ServiceMusicReceiver.stopService");
		assertEquals(0, shadowOf(notifications).size());
		assertEquals(MusicService.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService().getComponent().getClassName());
	}

	/** Waits for the image loader's own threads (which settle() does not watch) until the condition holds. */
	private static void until(java.util.function.BooleanSupplier done) throws Exception {
		// Polls every 20 ms for up to 10 s. Each pass idles the main looper so callbacks the
		// loader posted back can run. The final assert fails if the deadline passed first.
		for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean() && System.currentTimeMillis() < end;) {
			Thread.sleep(20);
			ShadowLooper.idleMainLooper();
		}
		assertTrue(done.getAsBoolean());
	}

	/** A small picture as the image service holds it, in the given format ("png" or "gif"). */
	private static byte[] picture(String format) throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// A blank 8×6 RGB image. The saved-file check relies on two calls with the same format
		// giving equal bytes.
		ImageIO.write(new BufferedImage(8, 6, BufferedImage.TYPE_INT_RGB), format, bytes);
		return bytes.toByteArray();
	}

	/** A topic of someone else with these attachments (names of files the server holds under "media/topic/"). */
	private static String topicWith(String title, String... files) {
		List<Attachment> attachments = new ArrayList<Attachment>();
		for (String file : files) {
			// The file name serves as attachment id and name, and the URL points into the server's
			// "media/topic/" folder. The remaining fields stay null.
			attachments.add(new Attachment(file, server.getPrefix() + "media/topic/" + file, 0L, file, null, null, null,
					null, null, null, null));
		}
		// A new account posts the topic, so it never belongs to the signed-in user.
		return topicWith(title, server.store.newAccount(), attachments);
	}

	private static String topicWith(String title, Account op, List<Attachment> attachments) {
		// A random id makes every call a separate topic. The location and date strings are fixed.
		Topic topic = new Topic(UUID.randomUUID().toString(), title, title, 5L, null, "上海市-上海市", 3, "2024-03-05");
		topic.setAttachmentList(attachments);
		// The post must return code "0", the success code every server call in these tests is
		// checked against.
		assertEquals("0", new CreatePostTopic(op.uid, op.token, new Gson().toJson(topic)).postConnect().getCode());
		return topic.getTopicId();
	}

	/** Uploads the signed-in user's files as the composers do (UploadAttachmentHelper, through the media service). */
	private static List<Attachment> upload(String... names) throws Exception {
		List<String> paths = new ArrayList<String>();
		for (String name : names) {
			File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
			// The format is the text after the first dot: "park.png" gives "png". A name with no
			// dot passes itself whole, because indexOf returns -1 and substring(0) is the full
			// name.
			Files.write(file.toPath(), picture(name.substring(name.indexOf('.') + 1)));
			paths.add(file.getPath());
		}
		final List<Attachment> uploaded = new ArrayList<Attachment>();
		// doInBackground is called directly rather than through execute, with a listener that
		// gathers the uploaded attachments.
		new UploadAttachmentHelper(RuntimeEnvironment.getApplication(), paths, false).doInBackground(
				new UploadAttachmentHelper.UploadStatusListener() {
					public void success(List<Attachment> attachments) {
						uploaded.addAll(attachments);
					}

					// A failure adds nothing, so the size assertion below catches it.
					public void failed() {
					}
				});
		settle();
		assertEquals(names.length, uploaded.size());
		return uploaded;
	}

	/** The topic's own part of TopicDetailActivity (the head of its reply list), opened from the stand-in. */
	private static View openTopic(String topicId) throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), TopicDetailActivity.class).putExtra("topicId", topicId);
		TopicDetailActivity screen = Robolectric.buildActivity(TopicDetailActivity.class, intent).setup().get();
		settle();
		ListView list = screen.findViewById(R.id.topic_reply_lv);
		// Renders adapter position 0, the topic head, as a fresh view instead of reading an
		// on-screen child.
		return list.getAdapter().getView(0, null, list);
	}

	/** Pictures one user posted shown in another's topic and paged in his ShowImageActivity, a GIF shown, a picture saved to the favourites folder. */
	@Test
	public void topicImagesPageSaveAndShowAGif() throws Exception {
		Account poster = server.store.newAccount();
		signIn(poster);
		// Uploaded while the poster is signed in, before the test switches to a new user.
		List<Attachment> posted = upload("park.png", "smile.gif");
		for (Attachment picture : posted) { // served for everyone by the server, not kept in the poster's cache
			assertTrue(picture.getFileUrl(), picture.getFileUrl().startsWith(server.getPrefix()));
		}
		signIn();
		// The poster's own uploaded attachments are reused in his topic, which the newly signed-in
		// user then opens.
		LinearLayout images = openTopic(topicWith("公园晒娃", poster, posted)).findViewById(R.id.detail_item_content_image_layout);
		ImageView inline = (ImageView) ((LinearLayout) images.getChildAt(0)).getChildAt(0); // in the 480 size
		// baobaowd_icon is the placeholder, so a different drawable means the downloaded picture
		// arrived.
		until(() -> shadowOf(inline.getDrawable()).getCreatedFromResId() != R.drawable.baobaowd_icon); // not the placeholder
		((LinearLayout) images.getChildAt(1)).getChildAt(0).performClick(); // the second picture
		Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		ShowImageActivity viewer = Robolectric.buildActivity(ShowImageActivity.class, open).setup().get();
		TextView index = viewer.findViewById(R.id.show_picture_pagindex_tv);
		// The second of two pictures was clicked, so the viewer opens at "2/2".
		assertEquals("2/2", index.getText().toString());
		ViewPager pager = viewer.findViewById(R.id.baby_diray_detail_vp);
		View gifPage = pager.getChildAt(0);
		until(() -> gifPage.findViewById(R.id.progress_rl).getVisibility() == View.GONE);
		assertEquals(View.VISIBLE, gifPage.findViewById(R.id.gifImageView).getVisibility());
		assertTrue(((ImageView) gifPage.findViewById(R.id.gifImageView)).getDrawable() != null);

		pager.setCurrentItem(0);
		assertEquals("1/2", index.getText().toString());
		View photoPage = null;
		// The PNG page is whichever page shows iv_photo. The GIF page uses gifImageView instead.
		for (int i = 0; i < pager.getChildCount(); i++) {
			if (pager.getChildAt(i).findViewById(R.id.iv_photo).getVisibility() == View.VISIBLE) {
				photoPage = pager.getChildAt(i);
			}
		}
		View photo = photoPage.findViewById(R.id.iv_photo);
		until(() -> ((ImageView) photo).getDrawable() != null);
		assertTrue(photo.getHeight() > 0); // wrap_content: as high as the picture
		// ACTION_DOWN with no ACTION_UP, then one second of looper time, is longer than the
		// long-press timeout, so the long-click dialog opens.
		photo.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 4, 4, 0)); // a long press
		ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
		Dialog dialog = ShadowDialog.getLatestDialog();
		withText(dialog.getWindow().getDecorView(), "保存图片").performClick();
		File saved = new File(FileHelper.getUserFavDataPath(), "park.png");
		// The saved file must hold exactly the bytes that were uploaded.
		assertTrue(Arrays.equals(picture("png"), Files.readAllBytes(saved.toPath())));
	}

	/** The view whose text this is. */
	private static View withText(View view, String text) {
		// Searches depth first and returns the first view whose text matches, or null if none
		// does.
		if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
			return view;
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			View found = withText(((ViewGroup) view).getChildAt(i), text);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/** A topic's video downloads and plays in the topic; ShowVideoActivity plays the downloaded file. */
	@Test
	public void topicVideoDownloadsThenPlays() throws Exception {
		signIn();
		// These bytes are no real video. Playback depends only on the MediaInfo registered below
		// for the local path.
		byte[] video = "a small mp4".getBytes();
		server.store.media.files.put("topic/walk.mp4", video);
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(BaoBaoWDApplication.downLoadCachePaht + "/walk"),
				new ShadowMediaPlayer.MediaInfo(5000, 0)); // where TopicMediaView2 keeps the download
		TopicMediaView2 media = openTopic(topicWith("散步", "walk.mp4")).findViewById(R.id.noScroll_gridview);
		// Advances the main looper's clock 600 ms so delayed callbacks come due.
		ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS); // PlayMediaRunnable taps it
		settle();
		// The downloaded file at mLocalUrl must match the served bytes exactly.
		assertTrue(Arrays.equals(video, Files.readAllBytes(new File(media.mLocalUrl).toPath())));
		assertTrue(media.isPlaying());

		// The downloaded path is passed as the "data" extra.
		Intent play = new Intent(RuntimeEnvironment.getApplication(), ShowVideoActivity.class).putExtra("data", media.mLocalUrl);
		ShowVideoActivity full = Robolectric.buildActivity(ShowVideoActivity.class, play).setup().get();
		VideoView view = full.findViewById(R.id.video_view);
		assertEquals(media.mLocalUrl, shadowOf(view).getVideoPath());
		assertTrue(view.isPlaying());
	}

	/** Three photos of the media store picked for a question, one previewed and deleted; a seventh is refused. */
	@Test
	public void photosPickedPreviewedAndDeleted() throws Exception {
		signIn();
		// All eight photos share one relative path, so the gallery shows a single bucket.
		for (int i = 1; i <= 8; i++) { // photos in the device's media store
			ContentValues photo = new ContentValues();
			photo.put(MediaStore.Images.Media.DISPLAY_NAME, "p" + i + ".jpg");
			photo.put(MediaStore.Images.Media.RELATIVE_PATH, "DCIM/Camera");
			RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, photo);
		}
		AskActivity ask = Robolectric.buildActivity(AskActivity.class).setup().get();
		ask.handleGalleryOnClick(); // the gallery button of the add-picture popup
		ShadowActivity.IntentForResult gallery = shadowOf(ask).getNextStartedActivityForResult();
		org.robolectric.android.controller.ActivityController<GalleryListActivity> albums = Robolectric.buildActivity(GalleryListActivity.class, gallery.intent).setup();
		GridView buckets = albums.get().findViewById(R.id.gridview);
		assertEquals(1, buckets.getAdapter().getCount());
		buckets.performItemClick(null, 0, 0);
		Intent open = shadowOf(albums.get()).getNextStartedActivityForResult().intent;
		ImageGridActivity grid = Robolectric.buildActivity(ImageGridActivity.class, open).setup().get();
		GridView cells = grid.findViewById(R.id.gridview);
		// Picks the first three cells.
		for (int i = 0; i < 3; i++) {
			cells.getChildAt(i).findViewById(R.id.im_thumb).performClick();
		}
		assertEquals("完成(3)", ((Button) grid.findViewById(R.id.bt)).getText().toString());
		grid.findViewById(R.id.bt).performClick();
		// 100 is the result the grid sets on 完成. It is passed to the bucket list, which must
		// finish, and that list's result code is then passed to AskActivity.
		assertEquals(100, shadowOf(grid).getResultCode());
		shadowOf(albums.get()).receiveResult(open, 100, null);
		assertTrue(albums.get().isFinishing());
		shadowOf(ask).receiveResult(gallery.intent, shadowOf(albums.get()).getResultCode(), null);
		// Gives the question screen 600 ms of looper time to load the chosen pictures.
		ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS);
		GridView chosen = ask.findViewById(R.id.image_array);
		// Three photos plus the add-picture cell, and the first is p1.
		assertEquals(4, chosen.getAdapter().getCount()); // three photos and the add-picture cell
		assertTrue(new File((String) chosen.getAdapter().getItem(0)).getName().startsWith("p1"));

		// Position 1 is the second photo, p2, which the preview deletes. Bimp.mBitmapList then
		// holds the add-picture cell at 0, p1 and p3.
		chosen.performItemClick(null, 1, 0);
		Intent preview = shadowOf(ask).getNextStartedActivity();
		PreShowImageActivity show = Robolectric.buildActivity(PreShowImageActivity.class, preview).setup().get();
		show.findViewById(R.id.photo_bt_del).performClick();
		assertEquals(3, Bimp.mBitmapList.size()); // the add-picture cell and two photos: the second is gone
		assertTrue(new File(Bimp.mBitmapList.get(2)).getName().startsWith("p3"));

		// six photos are the most: a seventh is refused
		ImageGridActivity more = Robolectric.buildActivity(ImageGridActivity.class, open).setup().get();
		cells = more.findViewById(R.id.gridview);
		for (int i = 3; i < 8; i++) {
			cells.getChildAt(i).findViewById(R.id.im_thumb).performClick();
		}
		assertEquals("完成(6)", ((Button) more.findViewById(R.id.bt)).getText().toString());
		ShadowLooper.idleMainLooper();
		assertEquals("最多选择6张图片", ShadowToast.getTextOfLatestToast());
	}
}
