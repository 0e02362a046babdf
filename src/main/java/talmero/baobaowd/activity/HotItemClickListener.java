/*
 * Turns a tapped picture's jump type and value into navigation. Each case calls a helper or starts
 * an intent.
 */
package talmero.baobaowd.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import talmero.baobaowd.data.ViewPicture;
import talmero.baobaowd.util.BoardHelper;
import talmero.baobaowd.util.PostHelper;
import talmero.baobaowd.util.QuestionHelper;
import talmero.baobaowd.util.WebInsideHelper;

/**
 * 点击推荐图片：按跳转类型打开对应页面（app内部的由HotActivity.goToAppInside处理）
 */
final class HotItemClickListener implements AdapterView.OnItemClickListener {

	final HotActivity activity;

	HotItemClickListener(HotActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The position indexes mViewPictureList directly, so the adapter's rows must match that
		// list one to one.
		ViewPicture picture = activity.mViewPictureList.get(position);
		Integer type = picture.getJumpType();
		String value = picture.getJumpValue();
		// A picture with no type or value is ignored, and checking type here also keeps the switch
		// from unboxing null.
		if (type == null || value == null) {
			return;
		}
		switch (type) {
		case ViewPicture.JUMETYPE_BOARD:
			// For board jumps the value is read as a decimal long id.
			BoardHelper.goBoardActivityById(Long.parseLong(value), activity);
			break;
		case ViewPicture.JUMETYPE_APPINSIDE:
			activity.goToAppInside(value);
			break;
		case ViewPicture.JUMETYPE_WEBINSIDE:
			WebInsideHelper.goWebInside(activity, value, picture.getTitle());
			break;
		case ViewPicture.JUMETYPE_WEBOUTSIDE:
			// External links leave the app through an ACTION_VIEW intent on the parsed URI.
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(value)));
			break;
		case ViewPicture.JUMETYPE_QUESTIONDETAIL:
			QuestionHelper.goQuestionDetailActivity(activity, value);
			break;
		case ViewPicture.JUMETYPE_TOPICDETAIL:
			// Post detail is opened with the value as its id and 0 as the third argument.
			PostHelper.goPostDetailActivity(activity, value, 0);
			break;
		// Unknown jump types do nothing.
		default:
			break;
		}
	}
}
