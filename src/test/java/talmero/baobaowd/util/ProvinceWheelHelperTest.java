/*
 * Opens the province picker through ProvinceWheelHelper, finds its wheels and OK button by walking
 * the dialog's view tree, turns the wheels, clicks OK and checks the text handed to the callback.
 * Each open() call shows a new dialog and reads ShadowDialog.getLatestDialog(), so the views found
 * are those of the picker just opened. Every result lands in picked in click order, across both
 * pickers.
 */
package talmero.baobaowd.util;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import talmero.baobaowd.AppTestBase;
import talmero.baobaowd.provincewheel.WheelView;

/**
 * Province, city and district wheels over the real address arrays (province, province_N, province_N_M).
 */
public class ProvinceWheelHelperTest extends AppTestBase {

	/**
	 * Shared by both pickers in the test, so the second picker's results are read at indexes 1 and
	 * 2.
	 */
	private final List<String> picked = new ArrayList<String>();

	private final DialogHelper.EditDialogCallBack callback = new DialogHelper.EditDialogCallBack() {
		@Override
		public void clickCancel() {
		}

		@Override
		public void clickOk(String text) {
			picked.add(text);
		}
	};

	private static void collect(View view, List<View> out) {
		// Depth first in child order, so the indexes follow the layout: the test takes 0 to 2 as
		// the wheels and 3 as the first Button found.
		if (view instanceof WheelView || view instanceof Button) {
			out.add(view);
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collect(((ViewGroup) view).getChildAt(i), out);
			}
		}
	}

	/** wheels province, city, district, then the OK button */
	private List<View> open(Activity activity, String address) {
		new ProvinceWheelHelper(activity, address).showProvincePicker(activity, callback);
		List<View> views = new ArrayList<View>();
		collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), views);
		return views;
	}

	@Test
	public void provinceCityDistrictAreLookedUpInTurn() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

		List<View> v = open(activity, "");
		((WheelView) v.get(0)).setCurrentItem(2);
		((WheelView) v.get(1)).setCurrentItem(1);
		((WheelView) v.get(2)).setCurrentItem(2);
		v.get(3).performClick();
		// Indexes 2, 1 and 2 on the province, city and district wheels give these three names,
		// joined with '-'.
		assertEquals("河北省-唐山市-古冶区", picked.get(0));

		// a saved address opens on its own entries; turning the province resets city and district to its first ones
		v = open(activity, "河北省-唐山市-古冶区");
		// OK with nothing turned gives back the saved address unchanged (picked index 1).
		v.get(3).performClick();
		((WheelView) v.get(0)).setCurrentItem(3);
		// Province index 3 now; the city and district read are the first ones of that province
		// (picked index 2).
		v.get(3).performClick();
		assertEquals("河北省-唐山市-古冶区", picked.get(1));
		assertEquals("山西省-太原市-小店区", picked.get(2));
	}
}
