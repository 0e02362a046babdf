/*
 * Converts dip to pixels by screen density, rounding half up; e.g. 3 dip at density 1.5 gives 4.5
 * + 0.5, which is 5.
 */
package talmero.baobaowd.util;

import android.content.Context;

/**
 * 尺寸换算
 */
public class ConversionHelper {

	public static int dipToPx(int dip, Context context) {
		float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dip * scale + 0.5f);
	}
}
