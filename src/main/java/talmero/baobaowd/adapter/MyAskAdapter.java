/*
 * Binds Question items to rows that show the question text, the post time in DateHelper's relative
 * form and the comment count. Row views are found once for each inflated row and cached in a
 * MyAskAdapterHolderView stored as the view's tag.
 */
package talmero.baobaowd.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import talmero.baobaowd.R;
import talmero.baobaowd.data.Question;
import talmero.baobaowd.util.DateHelper;

import java.util.List;

public class MyAskAdapter extends BaseAdapter {

	private Context mContext;
	private List<Question> mDataList;
	public MyAskAdapter(List<Question> mDataList, Context mContext) {
		this.mDataList = mDataList;
		this.mContext = mContext;
	}

	@Override
	public int getCount() {
		return mDataList.size();
	}

	@Override
	public Object getItem(int position) {
		return mDataList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		Question question = mDataList.get(position);
		MyAskAdapterHolderView holder;

		// Only new rows are inflated; every row, new or recycled, has all three texts set below.
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.list_item_my_ask, null);

			holder = new MyAskAdapterHolderView(this);
			holder.setSubjectTv((TextView) convertView
					.findViewById(R.id.subject_tv));
			holder.setTimeTv((TextView) convertView
					.findViewById(R.id.time_tv));
			holder.setCommentTv((TextView) convertView
					.findViewById(R.id.my_ask_comment_count_tv));

			convertView.setTag(holder);
		} else {
			holder = (MyAskAdapterHolderView) convertView.getTag();
		}

		// The count is followed directly by the unit string with no space, e.g. a count of 5 gives
		// "5" followed by the unit.
		holder.getCommentTv().setText(
				question.getCommentCount()
						+ mContext.getString(R.string.question_unit));
		holder.getTimeTv().setText(
				DateHelper.getRoleTime(question.getPostTime()));
		holder.getSubjectTv().setText(question.getContent());
		return convertView;
	}
}
