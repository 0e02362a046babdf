/*
 * Rebuilds a vertical layout of tag groups. Each group is a title and a three-column GridView
 * whose height is set from its item count.
 */
package talmero.baobaowd.util;

import android.app.Activity;
import android.content.Context;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import talmero.baobaowd.adapter.SortAdapter;
import talmero.baobaowd.data.TipsGroup;

import java.util.List;

/**
 * 标签分类的显示
 */
public class TipsHelper {

	/**
	 * count 个格子、每行 columns 个、每行 itemHeight dp 时网格的高度（像素）
	 */
	public static int getHeight(Context context, int count, int itemHeight, int columns) {
		// Rounds up: 7 items in 3 columns give 3 rows, so an itemHeight of 45 gives 135 dp before
		// conversion.
		int rows = (count + columns - 1) / columns;
		return ConversionHelper.dipToPx(rows * itemHeight, context);
	}

	/**
	 * 每个分组显示组名和它的标签网格
	 */
	public static void refreshTag(Activity activity, LinearLayout layout, List<TipsGroup> groups) {
		layout.removeAllViews();
		// groups must not be null. The old views were removed above, so every call starts from an
		// empty layout.
		for (TipsGroup group : groups) {
			TextView title = new TextView(activity);
			title.setText(group.getName());
			layout.addView(title);
			// A group with no list still shows its title, just without a grid.
			if (group.getTipsKeyBaseDTOList() == null) {
				continue;
			}
			GridView grid = new GridView(activity);
			grid.setNumColumns(3);
			grid.setAdapter(new SortAdapter(group.getTipsKeyBaseDTOList(), activity));
			layout.addView(grid, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
					getHeight(activity, group.getTipsKeyBaseDTOList().size(), 45, 3)));
		}
	}
}
