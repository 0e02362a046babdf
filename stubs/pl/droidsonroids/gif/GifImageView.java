// Stand-in for android-gif-drawable's pl.droidsonroids.gif.GifImageView (its package is an AAR with native code):
// an ImageView that shows the first frame of the GIF file it is given.
package pl.droidsonroids.gif;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.widget.ImageView;

public class GifImageView extends ImageView {

	public GifImageView(Context context) {
		super(context);
	}

	public GifImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Shows the GIF file at filePath (its first frame). */
	public void setImageResource(String filePath) {
		// Only the first frame is shown here, as a still bitmap, unlike android-gif-drawable's
		// GifImageView, which plays the GIF's animation.
		setImageBitmap(BitmapFactory.decodeFile(filePath));
	}
}
