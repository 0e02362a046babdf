package talmero.baobaowd.defineview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class MDefineListView extends ListView {

	public MDefineListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Integer.MAX_VALUE >> 1 is the largest size the 30-bit MeasureSpec size field holds; more
	 * would spill into the mode bits.
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// measure with an unbounded height so every item is laid out
		super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 1,
				MeasureSpec.AT_MOST));
	}
}
