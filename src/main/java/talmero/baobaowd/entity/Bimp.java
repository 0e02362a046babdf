package talmero.baobaowd.entity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class Bimp {

	/**
	 * Reads the file twice, once for its bounds and once to decode, so the path must stay readable
	 * between the two opens. Throws IOException when the file cannot be opened.
	 */
	public static Bitmap revitionImageSize(String path)
			throws IOException {
		
		BufferedInputStream in = new BufferedInputStream(new FileInputStream(
				new File(path)));
		Bitmap bitmap = null;
		int i = 0;
		// Picture width and height options
		BitmapFactory.Options options = new BitmapFactory.Options();
		// With this flag set, decodeStream fills only outWidth and outHeight and returns no
		// bitmap.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeStream(in, null, options);
		in.close();

		// Set the width and height you wish to present bitmap
		int desiredWidth = 1000;
		int desiredHeight = 1000;
		// Count how many halvings it takes until both sides fit
		while (options.outWidth >> i > desiredWidth
				|| options.outHeight >> i > desiredHeight) {
			// Example: a 4000x3000 image needs i = 2, since 4000 >> 2 = 1000, which no longer
			// exceeds the limit.
			i += 1;
		}		
		// Image zoom
		in = new BufferedInputStream(new FileInputStream(new File(path)));
		// Scaling ratio
		options.inSampleSize = (int) Math.pow(2.0D, i);
		options.inJustDecodeBounds = false;
		// The second stream is closed once decoding is done.
		bitmap = BitmapFactory.decodeStream(in, null, options);		
		in.close();
		return bitmap;
	}	
	public static boolean act_bool = false;
	public static List<String> mBitmapList = new ArrayList<String>();
	// 已选图片路径（值不用）
	public static java.util.Map<String, Bitmap> drr = new java.util.HashMap<String, Bitmap>();
}
