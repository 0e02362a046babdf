/*
 * TypeToken subclass that captures List<ViewPicture> for Gson deserialization and keeps a
 * reference to the view-picture task that builds it.
 */
package talmero.baobaowd.help;

import com.google.gson.reflect.TypeToken;

import talmero.baobaowd.data.ViewPicture;

import java.util.List;

final class ViewPictureListTypeToken extends TypeToken<List<ViewPicture>> {
	final AskHttpHelper.GetViewPictureByViewTypeAsnycTask task;

	ViewPictureListTypeToken(AskHttpHelper.GetViewPictureByViewTypeAsnycTask task) {
		this.task = task;
	}
}
