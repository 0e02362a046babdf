/*
 * Builds a push payload with the JDK's gzip and Base64 and checks that the app's Base64.decode and
 * ZipUtil.uncompress give the JSON back. The same payload then goes through DemoMessageReceiver,
 * and the refresh broadcasts it sends are counted. The count is taken before and after each
 * receive, so broadcasts sent earlier by other code do not change the result.
 */
package talmero.baobaowd.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.xiaomi.mipush.sdk.MiPushMessage;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPOutputStream;

import talmero.baobaowd.AppTestBase;
import talmero.baobaowd.xiaomipush.DemoMessageReceiver;

/**
 * The push payload is Base64 of gzip-compressed UTF-8 JSON, packed here with the JDK as the push server would.
 */
public class ZipUtilTest extends AppTestBase {

	private static byte[] gzip(String text) throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		GZIPOutputStream out = new GZIPOutputStream(bytes);
		out.write(text.getBytes(StandardCharsets.UTF_8));
		out.close();
		return bytes.toByteArray();
	}

	/**
	 * Counts only broadcasts with action refresh and refreshType 8; an intent without the extra
	 * reads as 0 and is skipped.
	 */
	private static int refreshBroadcasts(Application app) {
		int n = 0;
		for (Intent intent : shadowOf(app).getBroadcastIntents()) {
			if ("refresh".equals(intent.getAction()) && intent.getByteExtra("refreshType", (byte) 0) == 8) {
				n++;
			}
		}
		return n;
	}

	@Test
	public void pushPayloadIsUnpackedAndDispatched() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		StringBuilder text = new StringBuilder();
		// The repeated text lengthens the payload, so that the MIME encoder, which breaks lines at
		// 76 characters, has line breaks for decode to skip.
		for (int i = 0; i < 20; i++) {
			text.append("宝宝发烧了怎么办？");
		}
		String json = "{\"messageType\":1,\"contentObject\":\"" + text + "\",\"timestamp\":1420070400000}";

		// line-wrapped (MIME) Base64 of a long payload, Chinese text kept intact
		String wrapped = java.util.Base64.getMimeEncoder().encodeToString(gzip(json));
		assertEquals(json, ZipUtil.uncompress(Base64.decode(wrapped)));

		// the receiver unpacks it and tells the main screen to refresh its unread counts (type 8)
		int before = refreshBroadcasts(app);
		// Unwrapped Base64 this time, one count more expected.
		new DemoMessageReceiver().onReceiveMessage(app, new MiPushMessage(java.util.Base64.getEncoder().encodeToString(gzip(json))));
		assertEquals(before + 1, refreshBroadcasts(app));

		// a payload that is not compressed is dropped without a crash
		new DemoMessageReceiver().onReceiveMessage(app,
				new MiPushMessage(java.util.Base64.getEncoder().encodeToString(json.getBytes(StandardCharsets.UTF_8))));
		// Plain JSON bytes do not gunzip; the count staying at before + 1 shows that no refresh
		// was sent and that onReceiveMessage did not throw.
		assertEquals(before + 1, refreshBroadcasts(app));
	}
}
