/*
 * Unzips gzip-compressed bytes, such as push content, and decodes the result as UTF-8 text.
 */
package talmero.baobaowd.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;

/**
 * 推送内容是 gzip 压缩的 UTF-8 文本
 */
public class ZipUtil {

	public static String uncompress(byte[] data) throws IOException {
		GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(data));
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[1024];
		int n;
		// The loop copies until read returns -1 at the end of the stream. Decoding waits until
		// every byte is in, so a multi-byte character cannot be split across buffers.
		while ((n = in.read(buffer)) >= 0) {
			out.write(buffer, 0, n);
		}
		in.close();
		return out.toString("UTF-8");
	}
}
