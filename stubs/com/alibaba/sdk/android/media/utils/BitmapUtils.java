// Stand-in for Alibaba media SDK's com.alibaba.sdk.android.media.utils.BitmapUtils: a video's first frame, from MediaMetadataRetriever.
package com.alibaba.sdk.android.media.utils;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

public class BitmapUtils {

	/** null when the file cannot be read. */
	public static Bitmap createVideoThumbnail(String filePath) {
		MediaMetadataRetriever retriever = new MediaMetadataRetriever();
		try {
			retriever.setDataSource(filePath);
			return retriever.getFrameAtTime();
		} catch (RuntimeException e) {
			return null;
		} finally {
			try {
				retriever.release();
			} catch (Exception e) {
			}
		}
	}
}
