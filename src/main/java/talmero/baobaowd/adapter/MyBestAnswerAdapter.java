/*
 * Feeds a list view with rows for accepted answers. getView inflates the my_best_answer_item row
 * only when no recycled view is given, keeps its child views in a HolderView stored as the view's
 * tag, and on every call rebinds the answer text, its formatted post time and a subject line. The
 * isSelf flag, set through setSelf, only decides which of two strings follows the answerer's
 * nickname in that subject line.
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
import talmero.baobaowd.data.AcceptedAnswer;
import talmero.baobaowd.util.DateHelper;

import java.io.Serializable;
import java.util.List;

public class MyBestAnswerAdapter extends BaseAdapter {
	/**
	 * The caller's list is kept by reference rather than copied, so getCount and getView see its
	 * later changes, and it must not be null.
	 */
	private List<AcceptedAnswer> mDataList;
	private Context mContext;
	/**
	 * Defaults to false; getView reads it on each bind, so a change shows on rows only as they are
	 * bound again.
	 */
	private boolean isSelf;
	public MyBestAnswerAdapter(List<AcceptedAnswer> dataList,Context context){
		mDataList = dataList;
		mContext = context;
	}
	public boolean isSelf() {
		return isSelf;
	}

	public void setSelf(boolean isSelf) {
		this.isSelf = isSelf;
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
		// Ids are just positions, so they shift whenever items are inserted or removed before a
		// row.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		HolderView holderView = null;
		AcceptedAnswer acceptedAnswer = mDataList.get(position);
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.my_best_answer_item, null);
			holderView = new HolderView();
			holderView.setSubjectTv((TextView) convertView
					.findViewById(R.id.subject_tv));
			holderView.setTimeTv((TextView) convertView
					.findViewById(R.id.time_tv));
			holderView.setQuestionTv((TextView) convertView
					.findViewById(R.id.question_tv));
			holderView.setAdoptIv((ImageView) convertView
					.findViewById(R.id.adopt_iv));
			convertView.setTag(holderView);
		} else {
			holderView = (HolderView) convertView.getTag();
		}
		holderView.getQuestionTv().setText(acceptedAnswer.getAnswerContent());
		holderView.getTimeTv().setText(DateHelper.getRoleTime(acceptedAnswer.getPostTime()));
		// With isSelf true the nickname gets my_best_answer_best appended, otherwise
		// my_best_other_best; getUser must not return null here.
		if (isSelf) {
			holderView.getSubjectTv().setText(acceptedAnswer.getUser().getNickname()+mContext.getString(R.string.my_best_answer_best));
		}else {
			holderView.getSubjectTv().setText(acceptedAnswer.getUser().getNickname()+mContext.getString(R.string.my_best_other_best));
		}
		return convertView;
	}
	public class HolderView implements Serializable{
		private static final long serialVersionUID = 1L;
		private ImageView adoptIv;
		private TextView timeTv,subjectTv,questionTv;
		public ImageView getAdoptIv() {
			return adoptIv;
		}
		public TextView getQuestionTv() {
			return questionTv;
		}
		public TextView getSubjectTv() {
			return subjectTv;
		}
		public TextView getTimeTv() {
			return timeTv;
		}
		public void setAdoptIv(ImageView adoptIv) {
			this.adoptIv = adoptIv;
		}
		public void setQuestionTv(TextView questionTv) {
			this.questionTv = questionTv;
		}
		public void setSubjectTv(TextView subjectTv) {
			this.subjectTv = subjectTv;
		}
		public void setTimeTv(TextView timeTv) {
			this.timeTv = timeTv;
		}
	}
}
