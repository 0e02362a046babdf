/*
 * Renders a question's answers as rows from item_comment, inflating only when no row can be reused
 * and keeping the found views in a HolderView tagged on the row. For each answer it sets the text,
 * time and author details, and it shows a quoted block when the answer refers to another one. It
 * places a header with the reply count on the first ordinary answer. Item 0 decides that layout:
 * when it is marked best, it gets the best badge and the header moves to row 1. Attachments go to
 * AttachmentHelper together with the hosting QuestionDetailActivity's attachment list, and reply
 * and avatar taps go to listeners built for each row.
 */
package talmero.baobaowd.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import talmero.baobaowd.R;
import talmero.baobaowd.activity.QuestionDetailActivity;
import talmero.baobaowd.data.Answer;
import talmero.baobaowd.data.Attachment;
import talmero.baobaowd.data.User;
import talmero.baobaowd.util.AttachmentHelper;
import talmero.baobaowd.util.BitmapLoader;
import talmero.baobaowd.util.DateHelper;
import talmero.baobaowd.util.ToastHelper;
import talmero.baobaowd.util.UserHelper;

import java.io.Serializable;
import java.util.List;

public class CommentAdapter extends BaseAdapter{
	private List<Answer> mDataList;
	Context mContext;
	private User mUser;
	/**
	 * Total used in the header text. It stays 0 until setReplyCount is called, so set it before
	 * the list is drawn.
	 */
	private int replyCount;
	private boolean canAdopt;
	private boolean downloading;
	/**
	 * The context must be a QuestionDetailActivity, because getView casts it to reach that
	 * activity's attachment list.
	 */
	public CommentAdapter(List<Answer> mDataList, Context mContext) {
		super();
		this.mDataList = mDataList;
		this.mContext = mContext;
		// Whatever UserHelper.getUser returns is captured once here, not on each bind.
		mUser=UserHelper.getUser();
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		Answer answer = mDataList.get(position);
		HolderView holder;
		if (convertView == null) {

			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.item_comment, null);
			holder = new HolderView();
			holder.setNameTv((TextView) convertView.findViewById(R.id.nameTv));
			holder.setSubjectTv((TextView) convertView.findViewById(R.id.subjectTv));
			holder.setTimeTv((TextView)convertView.findViewById(R.id.timeTv));
			holder.setAvatarIv((ImageView)convertView.findViewById(R.id.avatarIv));
			holder.setContentIv((ImageView)convertView.findViewById(R.id.contentIv));
			holder.setCommentTypeTv((TextView)convertView.findViewById(R.id.commentTypeTv));
			holder.setCommentTypeLayout((RelativeLayout)convertView.findViewById(R.id.commentTypeLayout));
			holder.setReplyLayout((RelativeLayout)convertView.findViewById(R.id.replyLayout));
			holder.setReplyTv((ImageView)convertView.findViewById(R.id.replyTv));
			holder.setTriangleIv((ImageView)convertView.findViewById(R.id.triangleIv));
			holder.setQuestionTv((TextView)convertView.findViewById(R.id.questionTv));
			holder.setLevelIv((ImageView)convertView.findViewById(R.id.levelIv));
			holder.setBestIv((ImageView)convertView.findViewById(R.id.bestIv));
			holder.setMedalLayout((LinearLayout)convertView.findViewById(R.id.medalLayout));
			holder.setStatusTv((TextView)convertView.findViewById(R.id.statusTv));
			holder.setMedalTv((TextView)convertView.findViewById(R.id.medalTv));
			holder.setAdviserIv((ImageView)convertView.findViewById(R.id.adviserIv));
			convertView.setTag(holder);
		}else{
			holder=(HolderView)convertView.getTag();
		}
		
		holder.getSubjectTv().setText(answer.getContent());
		// Registered on every bind because the text view may come from a reused row.
		ToastHelper.setCopyEvent(mContext, holder.getSubjectTv());
		holder.getTimeTv().setText(DateHelper.getRoleTime(answer.getPostTime()));
		// Placeholder first, so a reused row drops the previous author's picture; showUserAvatar
		// may then replace it.
		holder.getAvatarIv().setImageResource(R.drawable.img_default);
		
		User sendUser = answer.getUser();
		// With no author, name, level and status are cleared and the medals and adviser badge are
		// hidden; the avatar keeps the placeholder set above.
		if(sendUser!=null)
		{
			UserHelper.setUserNameTv(sendUser, mContext, holder.getNameTv());
			UserHelper.showUserAvatar(mContext, sendUser, holder.getAvatarIv());
			UserHelper.setLevImg(sendUser.getLevel(),holder.getLevelIv());
			UserHelper.setStatusTv(sendUser.getBabyBirthday(), mContext, holder.getStatusTv());
			BitmapLoader.setMedalLayout(mContext, holder.getMedalLayout(), sendUser.getMedalIdList());
			// The adviser badge shows only when isCounsellor is non-null and equals 1. Null or any
			// other value hides it.
			if(sendUser.getIsCounsellor()!=null&&sendUser.getIsCounsellor().byteValue()==1)
				holder.getAdviserIv().setVisibility(View.VISIBLE);
			else
				holder.getAdviserIv().setVisibility(View.GONE);
		}
		else
		{
			holder.getNameTv().setText("");
			holder.getLevelIv().setImageDrawable(null);
			holder.getStatusTv().setText("");
			holder.getMedalLayout().setVisibility(View.GONE);
			holder.getAdviserIv().setVisibility(View.GONE);
		}
		// A non-null, non-empty referAnswerId marks a reply, so the triangle and quoted block show
		// the referred answer's content. Otherwise both are hidden, so a reused row loses any old
		// quote.
		if(answer.getReferAnswerId()!=null&&!answer.getReferAnswerId().equals("")){
			holder.getTriangleIv().setVisibility(View.VISIBLE);
			holder.getReplyLayout().setVisibility(View.VISIBLE);
			holder.getQuestionTv().setText(answer.getReferAnswerContent());
		}
		else{
			holder.getTriangleIv().setVisibility(View.GONE);
			holder.getReplyLayout().setVisibility(View.GONE);
		}
		if(answer.getAppreciationCount()!=null&&answer.getAppreciationCount()>0)
		{
		}
		// Hidden by default on every row; only row 0 in the branch below can show it again.
		holder.getBestIv().setVisibility(View.GONE);
		// Item 0 is read for every row. getView only runs while getCount is above 0, so that item
		// exists.
		Answer best=mDataList.get(0);
		// With a best answer at item 0, the header sits on row 1 and counts replyCount - 1,
		// leaving the best one out: replyCount 5 shows "(4)". Without one, row 0 carries the
		// header with the full count, "(5)". Every other row hides the header.
		if(best.getIsBest()!=null&&best.getIsBest().equals((byte) 1))
		{
			if(position==1)
			{
				holder.getCommentTypeLayout().setVisibility(View.VISIBLE);
				holder.getCommentTypeTv().setText(mContext.getString(R.string.top_comment)+"("+String.valueOf(replyCount-1)+")");
			}
			else{
				holder.getCommentTypeLayout().setVisibility(View.GONE);
				if(position==0)
				{
					holder.getBestIv().setVisibility(View.VISIBLE);
				}
			}
		}else{
			if(position==0)
			{
				holder.getCommentTypeLayout().setVisibility(View.VISIBLE);
				holder.getCommentTypeTv().setText(mContext.getString(R.string.top_comment)+"("+String.valueOf(replyCount)+")");
			}
			else{
				holder.getCommentTypeLayout().setVisibility(View.GONE);
			}
		}
		
		List<Attachment> tempList = answer.getAttachmentList();
		// Throws ClassCastException if the adapter was built with any other kind of context.
		AttachmentHelper.showReplyAttachment(mContext, tempList, ((QuestionDetailActivity)mContext).getAttachmentList(), holder.getContentIv(),
				true);
		// Both listeners are rebuilt on each bind, so they carry this row's answer and position
		// rather than those of an earlier use of the view.
		holder.getReplyTv().setOnClickListener(new CommentReplyClickListener(CommentAdapter.this, answer, position));
		holder.getAvatarIv().setOnClickListener(new CommentUserClickListener(CommentAdapter.this, answer));
		return convertView;
	}
	/**
	 * Only stored and returned here; getView never reads it.
	 */
	public boolean isCanAdopt() {
		return canAdopt;
	}
	public void setCanAdopt(boolean canAdopt) {
		this.canAdopt = canAdopt;
	}
	
	/**
	 * Call this before the list is redrawn so the header count matches.
	 */
	public void setReplyCount(int replyCount) {
		this.replyCount = replyCount;
	}

	/**
	 * Holds the child views of item_comment, found once at inflate time so binding skips
	 * findViewById.
	 */
	public class HolderView implements Serializable {
		private static final long serialVersionUID = 1L;
		private TextView nameTv;
		private TextView subjectTv;
		private TextView timeTv;
		private ImageView avatarIv;
		private ImageView contentIv;
		private TextView commentTypeTv;
		private RelativeLayout commentTypeLayout;
		private ImageView replyTv;
		private RelativeLayout replyLayout;
		private ImageView triangleIv;
		private TextView questionTv;
		private ImageView levelIv;
		private ImageView bestIv;
		private ImageView operIv;
		private LinearLayout medalLayout;
		private TextView statusTv;
		private TextView medalTv;
		private ImageView adviserIv;
		public ImageView getAdviserIv() {
			return adviserIv;
		}

		public void setAdviserIv(ImageView adviserIv) {
			this.adviserIv = adviserIv;
		}

		public TextView getMedalTv() {
			return medalTv;
		}

		public void setMedalTv(TextView medalTv) {
			this.medalTv = medalTv;
		}

		public TextView getStatusTv() {
			return statusTv;
		}

		public void setStatusTv(TextView statusTv) {
			this.statusTv = statusTv;
		}

		public LinearLayout getMedalLayout() {
			return medalLayout;
		}

		public void setMedalLayout(LinearLayout medalLayout) {
			this.medalLayout = medalLayout;
		}

		public ImageView getOperIv() {
			return operIv;
		}

		public void setOperIv(ImageView operIv) {
			this.operIv = operIv;
		}

		public ImageView getBestIv() {
			return bestIv;
		}

		public void setBestIv(ImageView bestIv) {
			this.bestIv = bestIv;
		}


		public ImageView getLevelIv() {
			return levelIv;
		}

		public void setLevelIv(ImageView levelIv) {
			this.levelIv = levelIv;
		}

		public RelativeLayout getCommentTypeLayout() {
			return commentTypeLayout;
		}

		public TextView getQuestionTv() {
			return questionTv;
		}

		public void setQuestionTv(TextView questionTv) {
			this.questionTv = questionTv;
		}

		public ImageView getTriangleIv() {
			return triangleIv;
		}

		public void setTriangleIv(ImageView triangleIv) {
			this.triangleIv = triangleIv;
		}



		public RelativeLayout getReplyLayout() {
			return replyLayout;
		}

		public void setReplyLayout(RelativeLayout replyLayout) {
			this.replyLayout = replyLayout;
		}

		public ImageView getReplyTv() {
			return replyTv;
		}

		public void setReplyTv(ImageView replyTv) {
			this.replyTv = replyTv;
		}

		public void setCommentTypeLayout(RelativeLayout commentTypeLayout) {
			this.commentTypeLayout = commentTypeLayout;
		}

		public TextView getCommentTypeTv() {
			return commentTypeTv;
		}

		public void setCommentTypeTv(TextView commentTypeTv) {
			this.commentTypeTv = commentTypeTv;
		}

		public ImageView getContentIv() {
			return contentIv;
		}

		public void setContentIv(ImageView contentIv) {
			this.contentIv = contentIv;
		}

		public ImageView getAvatarIv() {
			return avatarIv;
		}

		public void setAvatarIv(ImageView avatarIv) {
			this.avatarIv = avatarIv;
		}

		public TextView getNameTv() {
			return nameTv;
		}

		public void setNameTv(TextView nameTv) {
			this.nameTv = nameTv;
		}

		public TextView getSubjectTv() {
			return subjectTv;
		}

		public void setSubjectTv(TextView subjectTv) {
			this.subjectTv = subjectTv;
		}

		public TextView getTimeTv() {
			return timeTv;
		}

		public void setTimeTv(TextView timeTv) {
			this.timeTv = timeTv;
		}
	}
}
