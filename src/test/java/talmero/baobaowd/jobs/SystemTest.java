/*
 * Tests the app's background parts under Robolectric: the settings screen and its stored switches,
 * the version check and APK download, BaoBaoWDService's periodic task, MiPush messages fed to
 * DemoMessageReceiver, and crash reports. Tests sign in a fresh server account, drive a screen or
 * call the receiver directly, and let network threads finish with settle. Results are read from
 * Robolectric shadows: started activities, notifications by id, and the application's broadcast
 * log. broadcasts counts over the whole log, so checks compare against a count taken before a
 * step, or against totals that build up through one test.
 */
package talmero.baobaowd.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.xiaomi.mipush.sdk.MiPushMessage;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import server.Account;
import talmero.baobaowd.AppTestBase;
import talmero.baobaowd.R;
import talmero.baobaowd.activity.HtmlActivity;
import talmero.baobaowd.activity.KnowledgeDetailActivity;
import talmero.baobaowd.activity.SettingActivity;
import talmero.baobaowd.activity.ShieldManagerActivity;
import talmero.baobaowd.crash.CrashHandler;
import talmero.baobaowd.help.FileHelper;
import talmero.baobaowd.dto.ResultDTO;
import talmero.baobaowd.serverinterface.CreateQuestion;
import talmero.baobaowd.service.BaoBaoWDService;
import talmero.baobaowd.activity.MyQuestionsActivity;
import talmero.baobaowd.activity.NewestToastActivity;
import talmero.baobaowd.activity.TopicDetailActivity;
import talmero.baobaowd.db.LightDBHelper;
import talmero.baobaowd.util.NotificationHelper;
import talmero.baobaowd.xiaomipush.DemoMessageReceiver;

/**
 * Settings, version update, background service, push messages, crash reports.
 */
public class SystemTest extends AppTestBase {

	/** Hands a pushed message to the receiver as the MiPush SDK does: Base64 of gzip JSON. */
	private static void push(Context context, String json) throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		GZIPOutputStream out = new GZIPOutputStream(bytes);
		out.write(json.getBytes(StandardCharsets.UTF_8));
		// close must come before toByteArray, because it writes the gzip trailer; without it the
		// receiver could not fully inflate the data.
		out.close();
		Intent intent = new Intent();
		// The message content is the Base64 text of the gzipped bytes, put under the key_message
		// extra.
		intent.putExtra("key_message", new MiPushMessage(java.util.Base64.getEncoder().encodeToString(bytes.toByteArray())));
		// The receiver runs on the test thread, so its direct notifications and broadcasts exist
		// when push returns; a fetch it starts elsewhere still needs settle, as the article case
		// shows.
		new DemoMessageReceiver().onReceive(context, intent);
	}

	/** The screen a notification opens when tapped. */
	private static Intent opens(Notification notification) {
		// Reads the intent saved in the notification's PendingIntent without firing it.
		return shadowOf(notification.contentIntent).getSavedIntent();
	}

	private static int broadcasts(Application app, int type) {
		int n = 0;
		for (Intent intent : shadowOf(app).getBroadcastIntents()) {
			// Counts only refresh broadcasts of the given type. An intent without the extra counts
			// as type 0, and the byte extra is widened to int for the comparison.
			if ("refresh".equals(intent.getAction()) && intent.getByteExtra("refreshType", (byte) 0) == type) {
				n++;
			}
		}
		return n;
	}

	/** A new account signed in as LoginRegisterActivity saves a login. */
	private static Account signIn() {
		// Each call makes a new account, so no two signIn calls share a user.
		Account account = server.store.newAccount();
		signIn(account);
		return account;
	}

	/**
	 * Settings shows the signed-in uid, and its switches are saved through LightDBHelper, so a
	 * rebuilt screen reads them back. Each row starts its own screen or its own fetch.
	 */
	@Test
	public void j60SettingsTogglesStickAndRowsOpenTheirScreens() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Account account = signIn();
		ActivityController<SettingActivity> controller = Robolectric.buildActivity(SettingActivity.class).setup();
		SettingActivity settings = controller.get();
		assertEquals("uid:" + account.uid, ((TextView) settings.findViewById(R.id.tv_uid)).getText().toString());

		// toggles are saved and come back checked when the screen is opened again
		assertFalse(((CompoundButton) settings.findViewById(R.id.switch_push)).isChecked());
		// switch_answer is never clicked and must still be off after reopening, which shows each
		// switch is saved on its own.
		settings.findViewById(R.id.switch_push).performClick();
		settings.findViewById(R.id.switch_ask).performClick();
		assertTrue(LightDBHelper.getPushShare(app));
		// The first screen is fully torn down, so the second reads the saved values in its own
		// create and not from memory.
		controller.pause().stop().destroy();
		settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
		assertTrue(((CompoundButton) settings.findViewById(R.id.switch_push)).isChecked());
		assertTrue(((CompoundButton) settings.findViewById(R.id.switch_ask)).isChecked());
		assertFalse(((CompoundButton) settings.findViewById(R.id.switch_answer)).isChecked());

		// the refresh row fetches the server's config
		LightDBHelper.setTopicDetailPrefix("", app);
		// The prefix was blanked just before, so the check below can pass only if this click
		// fetched the config again.
		settings.findViewById(R.id.layout_clear).performClick();
		settle();
		assertEquals(server.getPrefix() + "html/topic/", LightDBHelper.getTopicDetailPrefix(app));
		assertEquals(settings.getString(R.string.clear_cache_success), ShadowToast.getTextOfLatestToast());

		settings.findViewById(R.id.layout_rate).performClick();
		// Only the data string is checked: the market details URI for this package, not which app
		// would open it.
		assertEquals("market://details?id=" + app.getPackageName(), shadowOf(settings).getNextStartedActivity().getDataString());
		settings.findViewById(R.id.layout_clause).performClick();
		assertEquals(HtmlActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
		settings.findViewById(R.id.layout_shield_manager).performClick();
		assertEquals(ShieldManagerActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
	}

	/** The dialog's button with this text. */
	private static View button(Dialog dialog, String text) {
		// Descends from the content frame to its first child, the dialog's layout, and searches
		// only that layout's direct children. A button nested deeper is missed, null is returned,
		// and the caller's click throws NullPointerException.
		ViewGroup layout = (ViewGroup) dialog.findViewById(android.R.id.content);
		layout = (ViewGroup) layout.getChildAt(0);
		for (int i = 0; i < layout.getChildCount(); i++) {
			View child = layout.getChildAt(i);
			if (child instanceof TextView && text.equals(((TextView) child).getText().toString())) {
				return child;
			}
		}
		return null;
	}

	/**
	 * The update row compares the installed versionCode with the server's privateVer. Equal
	 * versions give only a toast. One higher shows a dialog whose 立即更新 button starts a download,
	 * showing notification 1001 and setting the download flag. When the download ends, the
	 * notification is cancelled, the flag is cleared and the APK goes to the installer.
	 */
	@Test
	public void j61NewerVersionIsOfferedAndDownloadedWithProgress() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		signIn();
		// Read from the package manager, so the test follows whatever versionCode the build has.
		int installed = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionCode;
		SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();

		// the stand-in holds the same version: no dialog, "already the newest" toast
		server.store.privateVer = installed;
		settings.findViewById(R.id.layout_update).performClick();
		settle();
		assertNull(ShadowDialog.getLatestDialog());
		assertEquals(settings.getString(R.string.versionnewest), ShadowToast.getTextOfLatestToast());

		// a newer version: the dialog offers it, "update now" downloads it with its progress notification
		server.store.privateVer = installed + 1;
		server.store.versionNote = "修复了一些问题";
		settings.findViewById(R.id.layout_update).performClick();
		settle();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		button(dialog, "立即更新").performClick();
		// Runs the work the click left on the main looper before the dialog state and download
		// flag are checked.
		ShadowLooper.idleMainLooper();
		assertFalse(dialog.isShowing());
		assertTrue(LightDBHelper.getIsDownloadApk(app));
		assertNotNull(shadowOf(manager).getNotification(1001));

		// when done the notification goes and the APK is handed to the installer
		Intent install = null;
		// The download ends on another thread. The loop polls up to 100 times at 50 ms, about 5 s,
		// idling the looper each time so the installer intent can be started.
		for (int i = 0; i < 100 && install == null; i++) {
			Thread.sleep(50);
			ShadowLooper.idleMainLooper();
			install = shadowOf(app).getNextStartedActivity();
		}
		assertEquals("application/vnd.android.package-archive", install.getType());
		assertTrue(install.getData().getPath().endsWith("baobaowd.apk"));
		assertNull(shadowOf(manager).getNotification(1001));
		assertFalse(LightDBHelper.getIsDownloadApk(app));
		server.store.privateVer = installed;
	}

	/**
	 * Creating the service fetches a missing config at once. Each run of mTask then stores the
	 * unread counts and sends one type-8 refresh, but only while the main-activity-alive flag is
	 * set.
	 */
	@Test
	public void j62ServiceCycleFetchesConfigAndUnreadCounts() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Account asker = signIn();
		Account me = signIn();
		// A question from another account gives the signed-in user something new, so the tick
		// below counts at least one new question.
		ResultDTO asked = new CreateQuestion(asker.uid, asker.token,
				"{\"questionId\":\"" + java.util.UUID.randomUUID() + "\",\"content\":\"宝宝咳嗽怎么办\",\"reward\":0}").postConnect();
		assertEquals("0", asked.getCode());
		// The blank prefix makes the config look missing when the service is created, and the
		// alive flag lets the first tick poll.
		LightDBHelper.setTopicDetailPrefix("", app);
		LightDBHelper.setIsMainActivityAlive(app, true);

		// created: the config is missing, so it is fetched at once
		BaoBaoWDService service = Robolectric.buildService(BaoBaoWDService.class).create().get();
		settle();
		assertEquals(server.getPrefix() + "html/topic/", LightDBHelper.getTopicDetailPrefix(app));

		// one 15 s tick (its own timer task, run here rather than waited for): the unread counts
		// are stored and the main screen told to refresh (8)
		java.lang.reflect.Field task = BaoBaoWDService.class.getDeclaredField("mTask");
		task.setAccessible(true);
		// Counted before the tick, since earlier steps may already have sent type-8 broadcasts;
		// the tick must add exactly one.
		int before = broadcasts(app, 8);
		((Runnable) task.get(service)).run();
		// Unlike StartTest's cycle, the task runs here on the test thread; settle then lets what
		// it posted run.
		settle();
		assertTrue(LightDBHelper.getNewQuestionCount(app) >= 1);
		assertEquals(before + 1, broadcasts(app, 8));

		// the main screen gone: no polling
		LightDBHelper.setIsMainActivityAlive(app, false);
		((Runnable) task.get(service)).run();
		settle();
		// With the flag off the run sends nothing, so the count stays where the first tick left
		// it.
		assertEquals(before + 1, broadcasts(app, 8));
		// Called directly because the service was taken out of its controller.
		service.onDestroy();
	}

	/**
	 * Each push is gzipped, handed to the receiver, and checked by notification id and the intent
	 * that notification would open. The type-8 count builds up across the steps to 1, 2 and 3, and
	 * the unknown type leaves it at 3.
	 */
	@Test
	public void j63PushMessagesShowTheirNotificationAndOpenTheirScreen() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

		// push switched off (the default): the badge is refreshed, no notification
		push(app, "{\"messageType\":1,\"contentObject\":\"有人回答了你的问题\",\"timestamp\":1420070400000}");
		assertEquals(1, broadcasts(app, 8));
		// size counts every notification currently shown, so zero means nothing was posted at all.
		assertEquals(0, shadowOf(manager).size());

		LightDBHelper.setPushShare(app, true);
		push(app, "{\"messageType\":1,\"contentObject\":\"有人回答了你的问题\",\"timestamp\":1420070400000}");
		assertEquals(2, broadcasts(app, 8));
		// Type 1 is posted under NORMALID.
		Notification answer = shadowOf(manager).getNotification(NotificationHelper.NORMALID);
		assertEquals(NewestToastActivity.class.getName(), opens(answer).getComponent().getClassName());

		// a letter: its own notification, the letters refresh (18) and the badge (8)
		push(app, "{\"messageType\":104,\"contentObject\":{\"uid\":7,\"nickname\":\"小米妈\",\"content\":\"你好\",\"msg\":\"小米妈给你发了私信\"},\"timestamp\":1420070400000}");
		assertEquals(1, broadcasts(app, 18));
		assertEquals(3, broadcasts(app, 8));
		// The letter is posted under LETTERID, with the msg field as its text and not the content
		// field.
		Notification letter = shadowOf(manager).getNotification(NotificationHelper.LETTERID);
		assertEquals("小米妈给你发了私信", shadowOf(letter).getContentText().toString());
		assertEquals(NewestToastActivity.class.getName(), opens(letter).getComponent().getClassName());

		// adopt reminder → my questions, "to adopt" tab
		push(app, "{\"messageType\":101,\"contentObject\":\"请采纳回答\",\"timestamp\":1420070400000}");
		Intent adopt = opens(shadowOf(manager).getNotification(NotificationHelper.SYSTEMID));
		assertEquals(MyQuestionsActivity.class.getName(), adopt.getComponent().getClassName());
		// MyQuestionType 2 selects the tab the comment above names.
		assertEquals(2, adopt.getIntExtra("MyQuestionType", 0));

		// topic message → that topic
		int topicId = NotificationHelper.KNOWLEDGETOPICID;
		push(app, "{\"messageType\":105,\"contentObject\":{\"topicId\":\"42\",\"msg\":\"你的话题有新回复\"},\"timestamp\":1420070400000}");
		Intent topic = opens(shadowOf(manager).getNotification(topicId));
		assertEquals(TopicDetailActivity.class.getName(), topic.getComponent().getClassName());
		assertEquals("42", topic.getStringExtra("topicId"));

		// today's article → fetched for the signed-in mother, its notification opens the article
		Account mother = signIn();
		// A birthday 100 days ahead (100 × 86,400,000 ms) gives the account a baby date to choose
		// the article by; the long literal keeps the product from overflowing int.
		mother.babyBirthday = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(System.currentTimeMillis() + 100 * 86400000L));
		int articleId = NotificationHelper.KNOWLEDGETOPICID;
		// The content is empty and the article is fetched elsewhere, so settle runs before the
		// notification is read.
		push(app, "{\"messageType\":102,\"contentObject\":\"\",\"timestamp\":1420070400000}");
		settle();
		Intent article = opens(shadowOf(manager).getNotification(articleId));
		assertEquals(KnowledgeDetailActivity.class.getName(), article.getComponent().getClassName());

		// an unknown type is ignored
		int shown = shadowOf(manager).size();
		push(app, "{\"messageType\":99,\"contentObject\":\"x\",\"timestamp\":1420070400000}");
		assertEquals(shown, shadowOf(manager).size());
		// Still 3, so an unknown type sends no badge refresh either.
		assertEquals(3, broadcasts(app, 8));
	}

	/**
	 * An uncaught exception leaves exactly one .cr file in the files dir.
	 * sendPreviousReportsToServer uploads it to the server's crash list, removes the file and
	 * writes the report to log.txt under FileHelper's app path.
	 */
	@Test
	public void j65CrashIsSavedAndReportedAtTheNextStart() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// an uncaught exception on an app thread (the Application installed the handler)
		Thread crashing = new Thread() {
			@Override
			public void run() {
				throw new IllegalStateException("宝宝崩溃测试");
			}
		};
		crashing.start();
		crashing.join();
		// The count of one holds only if the files dir has no other .cr file at this point.
		assertEquals(1, app.getFilesDir().list((dir, name) -> name.endsWith(".cr")).length);

		// the next start sends it; once the server has it, the file is gone and the log keeps it
		int before = server.store.crashReports.size();
		// Called directly instead of through a relaunch; settle lets the upload finish.
		CrashHandler.getInstance().sendPreviousReportsToServer();
		settle();
		assertEquals(before + 1, server.store.crashReports.size());
		// The store held before entries, so index before is this report; it carries the
		// exception's class and message.
		assertTrue(server.store.crashReports.get(before).contains("IllegalStateException: 宝宝崩溃测试"));
		assertEquals(0, app.getFilesDir().list((dir, name) -> name.endsWith(".cr")).length);
		// Read as UTF-8 so the Chinese message compares as text.
		String log = new String(java.nio.file.Files.readAllBytes(new java.io.File(FileHelper.getMyAppPath(), "log.txt").toPath()),
				StandardCharsets.UTF_8);
		assertTrue(log.contains("宝宝崩溃测试"));
	}
}
