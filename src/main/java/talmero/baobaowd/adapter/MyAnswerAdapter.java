/*
 * Binds Answer items to rows that show the answer text, its post time in DateHelper's relative
 * form, a line naming the question's author followed by the question text, and any attachment
 * image. Row views are found once for each inflated row and kept in a MyAnswerAdapterHolderView
 * stored as the view's tag.
 */
package talmero.baobaowd.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import talmero.baobaowd.R;
import talmero.baobaowd.data.Answer;
import talmero.baobaowd.util.AttachmentHelper;
import talmero.baobaowd.util.DateHelper;

import java.util.List;

public class MyAnswerAdapter extends BaseAdapter {

	private Context mContext;
	private List<Answer> mDataList;
	private boolean downloading;// 是否正在进行下载操作
	public MyAnswerAdapter(List<Answer> mDataList, Context mContext) {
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

		Answer answer = mDataList.get(position);
		MyAnswerAdapterHolderView holder;

		// Only new rows are inflated; recycled rows take the holder back from the tag and are
		// rebound below.
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.list_item_my_answer, null);
			holder = new MyAnswerAdapterHolderView(this);
			holder.setSubjectTv((TextView) convertView
					.findViewById(R.id.subject_tv));
			holder.setTimeTv((TextView) convertView
					.findViewById(R.id.time_tv));
			holder.setQuestionTv((TextView) convertView
					.findViewById(R.id.my_answer_question_tv));
			holder.setAdoptIv((ImageView) convertView
					.findViewById(R.id.my_answer_adopt_iv));
			holder.setContentIv((ImageView) convertView
					.findViewById(R.id.my_answer_content_iv));

			convertView.setTag(holder);
		} else {
			holder = (MyAnswerAdapterHolderView) convertView.getTag();
		}

		holder.getTimeTv().setText(
				DateHelper.getRoleTime(answer.getPostTime()));
		holder.getSubjectTv().setText(answer.getContent());
		// The question author's nickname fills the format placeholder of the header resource, and
		// the question text is appended directly after the formatted header.
		String questionHeader = String.format(
				mContext.getString(R.string.my_answer_question_header),
				(answer.getQuestionNickname()));
		holder.getQuestionTv().setText(
				questionHeader + answer.getQuestionContent());

		// Showing the attachments, including what an empty list looks like, is left to
		// AttachmentHelper, which gets the content image view.
		AttachmentHelper.showReplyAttachment(mContext,
				answer.getAttachmentList(), null, holder.getContentIv(), false);
		return convertView;
	}
}
