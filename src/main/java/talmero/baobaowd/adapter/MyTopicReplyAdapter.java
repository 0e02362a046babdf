/*
 * Feeds a list view with rows for the user's replies to topics, each built from a Post. getView
 * inflates my_topic_reply_item only for a new row, caches four child views in a HolderView stored
 * as the tag, and rebinds time, reply text, a quoted line and the attachment image on every call.
 * Reply and quoted text pass through ExpressionHelper.getShowexpressionText before display.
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
import talmero.baobaowd.data.Post;
import talmero.baobaowd.expression.ExpressionHelper;
import talmero.baobaowd.util.AttachmentHelper;
import talmero.baobaowd.util.DateHelper;

import java.io.Serializable;
import java.util.List;

public class MyTopicReplyAdapter extends BaseAdapter {
	/**
	 * The caller's list is used directly and must not be null.
	 */
	private List<Post> mDataList;
	private boolean downloading;
	private Context mContext;
	public MyTopicReplyAdapter(List<Post> dataList,Context context){
		mDataList = dataList;
		mContext = context;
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
		HolderView holderView = null;
		Post post = mDataList.get(position);
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.my_topic_reply_item, null);
			holderView = new HolderView();
			holderView.setSubjectTv((TextView) convertView
					.findViewById(R.id.subject_tv));
			holderView.setTimeTv((TextView) convertView
					.findViewById(R.id.time_tv));
			holderView.setQuestionTv((TextView) convertView
					.findViewById(R.id.question_tv));

			holderView.setContentIv((ImageView) convertView
					.findViewById(R.id.content_iv));

			convertView.setTag(holderView);
		} else {
			holderView = (HolderView) convertView.getTag();
		}

		holderView.getTimeTv().setText(DateHelper.getRoleTime(post.getPostTime()));
		// An empty or null reply body hides the subject line; the other branch sets it visible
		// again, since a recycled row may have been hidden by an earlier item.
		if (post.getContent() == null || post.getContent().equals("")) {
			holderView.getSubjectTv().setVisibility(View.GONE);
		} else {
			holderView.getSubjectTv().setVisibility(View.VISIBLE);
			holderView.getSubjectTv().setText(ExpressionHelper.getShowexpressionText(mContext, post.getContent()));
		}
		
		holderView.getQuestionTv().setText((ExpressionHelper.getShowexpressionText(mContext, post.getReferPostContent())));
		// A null or empty referPostId means the reply answers the topic itself, so the quoted line
		// is the topic_reply_msg format filled with the topic author's nickname, followed by the
		// topic content.
		if (post.getReferPostId() == null || post.getReferPostId().equals("")) {
			String   fromNickName=String.format(mContext.getString(R.string.topic_reply_msg),post.getTopicNickname());
			holderView.getQuestionTv().setText(ExpressionHelper.getShowexpressionText(mContext,fromNickName+post.getTopicContent()));
			// Drawables are cleared here and in the text branch below because a recycled row may
			// still carry the picture marker.
			holderView.getQuestionTv().setCompoundDrawablesWithIntrinsicBounds(null, null, null,
					null);
		} else {
			holderView.getQuestionTv().setText(ExpressionHelper
					.getShowexpressionText(mContext, mContext.getString(R.string.replyreply)+ post.getReferPostContent()));
			
			
			// When the referenced post has text, it is quoted after the replyreply prefix.
			if (post.getReferPostContent()!=null&&!post.getReferPostContent().equals("")) {
				holderView.getQuestionTv().setText(ExpressionHelper
						.getShowexpressionText(mContext, mContext.getString(R.string.replyreply)+ post.getReferPostContent()));
				holderView.getQuestionTv().setCompoundDrawablesWithIntrinsicBounds(null, null, null,
						null);
			}else {
				// referenced post without text: show a picture marker instead
				holderView.getQuestionTv().setCompoundDrawablesWithIntrinsicBounds(
						null,
						null,
						mContext.getResources().getDrawable(
								R.drawable.empty_pic1), null);
			}
		}
		// Runs on every bind, whatever the post has, so contentIv is always handed this post's
		// attachment list.
		AttachmentHelper.showReplyAttachment(mContext,
				post.getAttachmentList(), null, holderView.getContentIv(), false);
		return convertView;
	}

	/**
	 * Holder of the row's four child views, filled once when the row is inflated and read back
	 * through the tag on later binds.
	 */
	public class HolderView implements Serializable {
		private static final long serialVersionUID = 1L;
		private TextView timeTv, subjectTv, questionTv;
		private ImageView contentIv;

		public ImageView getContentIv() {
			return contentIv;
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

		public void setContentIv(ImageView contentIv) {
			this.contentIv = contentIv;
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
