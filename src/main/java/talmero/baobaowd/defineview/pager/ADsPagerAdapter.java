/*
 * Builds each page as a new single-line TextView with the question content, adds it to the
 * container and returns that view as the page key. Because getItemPosition always answers
 * POSITION_NONE, a data change makes the pager destroy and rebuild every page rather than keep
 * any.
 */
package talmero.baobaowd.defineview.pager;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import talmero.baobaowd.data.Question;
import talmero.baobaowd.util.QuestionHelper;

import java.util.List;

/**
 * 首页滚动广告：每页一行问题内容，点击打开问题详情。
 */
public class ADsPagerAdapter extends PagerAdapter {

	private Context mContext;
	private List<Question> mAdList;

	public ADsPagerAdapter(List<Question> adList, Context context) {
		mContext = context;
		mAdList = adList;
	}

	@Override
	public int getCount() {
		return mAdList.size();
	}

	@Override
	public int getItemPosition(Object object) {
		return POSITION_NONE;
	}

	@Override
	public Object instantiateItem(View container, int position) {
		// position must lie within the list, which is read as passed in, not copied.
		Question question = mAdList.get(position);
		TextView tv = new TextView(mContext);
		tv.setSingleLine(true);
		tv.setEllipsize(TextUtils.TruncateAt.END);
		tv.setGravity(Gravity.CENTER_VERTICAL);
		tv.setText(question.getContent());
		tv.setOnClickListener(new ADClickListener(mContext, question.getQuestionId()));
		((ViewGroup) container).addView(tv);
		return tv;
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewGroup) container).removeView((View) object);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Pages are their own keys, so a view matches only the object it was returned as.
		return view == object;
	}

	/**
	 * Keeps only the context and the question id, not the Question itself.
	 */
	static final class ADClickListener implements View.OnClickListener {
		private final Context context;
		private final String questionId;

		ADClickListener(Context context, String questionId) {
			this.context = context;
			this.questionId = questionId;
		}

		@Override
		public void onClick(View v) {
			QuestionHelper.goQuestionDetailActivity(context, questionId);
		}
	}
}
