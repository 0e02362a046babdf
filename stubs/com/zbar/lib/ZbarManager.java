// Stand-in for the ZBar scanner library's com.zbar.lib.ZbarManager (native QR / bar code decoder):
// hands decoding on to ZXing (com.google.zxing:core), reading the frame's luminance plane.
package com.zbar.lib;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;

public class ZbarManager {

	/** The text of the code found in the frame (or its crop rectangle), or null. */
	public String decode(byte[] data, int width, int height, boolean isCrop, int x, int y, int cwidth, int cheight) {
		try {
			PlanarYUVLuminanceSource source = isCrop
					? new PlanarYUVLuminanceSource(data, width, height, x, y, cwidth, cheight, false)
					: new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
			return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
		} catch (ReaderException e) {
			return null;
		} catch (IllegalArgumentException e) {
			return null;
		}
	}
}
