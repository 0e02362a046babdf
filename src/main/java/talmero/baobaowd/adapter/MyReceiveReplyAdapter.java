/*
 * Feeds a list view with rows for received replies, each built from an Answer. getView inflates
 * reply_item only when no recycled view is given, caches its children in a HolderView kept as the
 * view's tag, then on every call rebinds text, user details, the quoted question or answer, the
 * appreciation count and the attachment image. Because rows are reused, each bind also resets
 * visibilities and attaches fresh click listeners that capture the current answer, so taps on a
 * recycled row act on the item now shown there. The listeners receive this adapter and, for
 * praise, the holder too.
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
import talmero.baobaowd.data.Answer;
import talmero.baobaowd.data.User;
import talmero.baobaowd.util.AttachmentHelper;
import talmero.baobaowd.util.BitmapLoader;
import talmero.baobaowd.util.DateHelper;
import talmero.baobaowd.util.UserHelper;

import java.io.Serializable;
import java.util.List;

public class MyReceiveReplyAdapter extends BaseAdapter {
	/**
	 * Held by reference, not copied; getCount, getItem and getView all read it directly, so it
	 * must not be null.
	 */
	private List<Answer> mDataList;
	private boolean downloading;

	public MyReceiveReplyAdapter(List<Answer> dataList, Context context) {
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
		// Row ids are positions and are not stable when the list changes.
		return position;
	}

	Context mContext;

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		HolderView holderView = null;
		Answer answer = mDataList.get(position);
		// A null convertView means no recycled row is available, so the layout is inflated and
		// each child is looked up once; later binds reach the same views through the tag instead
		// of findViewById.
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.reply_item, null);

			holderView = new HolderView();
			holderView
					.setNameTv((TextView) convertView.findViewById(R.id.name));
			holderView.setSubjectTv((TextView) convertView
					.findViewById(R.id.subject_tv));
			holderView.setTimeTv((TextView) convertView
					.findViewById(R.id.time_tv));
			holderView.setAvatarIv((ImageView) convertView
					.findViewById(R.id.avatar_iv));
			holderView.setContentIv((ImageView) convertView
					.findViewById(R.id.content_iv));
			holderView.setApprecationCountTv((TextView) convertView
					.findViewById(R.id.apprecation_count_tv));
			holderView.setCommentTypeTv((TextView) convertView
					.findViewById(R.id.comment_type_tv));
			holderView
					.setCommentTypeLayout((RelativeLayout) convertView
							.findViewById(R.id.comment_type_layout));
			holderView.setReplyLayout((RelativeLayout) convertView
					.findViewById(R.id.my_reply_layout));
			holderView.setReplyTv((TextView) convertView
					.findViewById(R.id.my_reply_tv));
			holderView.setTriangleIv((ImageView) convertView
					.findViewById(R.id.my_reply_triangle_iv));
			holderView.setQuestionTv((TextView) convertView
					.findViewById(R.id.question_tv));
			holderView.setAdoptTv((TextView) convertView
					.findViewById(R.id.adopt_tv));
			holderView.setLevelIv((ImageView) convertView
					.findViewById(R.id.level_iv));
			holderView.setBestIv((ImageView) convertView
					.findViewById(R.id.best_answer_iv));
			holderView.setMedalLayout((LinearLayout) convertView
					.findViewById(R.id.medal_layout));
			holderView.setStatusTv((TextView) convertView
					.findViewById(R.id.status_tv));
			holderView.setMedalTv((TextView) convertView
					.findViewById(R.id.medal_tv));
			holderView
					.setAdviserIv((ImageView) convertView.findViewById(R.id.adviser_iv));
			convertView.setTag(holderView);
		} else {
			holderView = (HolderView) convertView.getTag();
		}
		holderView.getSubjectTv().setText(answer.getContent());
		holderView.getTimeTv().setText(
				DateHelper.getRoleTime(answer.getPostTime()));
		User user = answer.getUser();
		// The name, avatar, level, status, medals and counsellor badge are bound from the answer's
		// user, and cleared or hidden when it has none.
		if (user != null) {
			UserHelper.setUserNameTv(user, mContext, holderView.getNameTv());
			UserHelper.showUserAvatar(mContext, user,
					holderView.getAvatarIv());
			UserHelper.setLevImg(user.getLevel(), holderView.getLevelIv());
			UserHelper.setStatusTv(user.getBabyBirthday(), mContext,
					holderView.getStatusTv());
			BitmapLoader.setMedalLayout(mContext,
					holderView.getMedalLayout(), user.getMedalIdList());
			// The null check comes first because comparing the boxed value with 1 unboxes it; only
			// a value of exactly 1 shows the badge, and any other value hides it so a recycled row
			// does not keep it.
			if (user.getIsCounsellor() != null && user.getIsCounsellor() == 1) {
				holderView.getAdviserIv().setVisibility(View.VISIBLE);
			}else {
				holderView.getAdviserIv().setVisibility(View.GONE);
			}
		} else {
			// Every user-bound view is cleared here, otherwise a recycled row would still show the
			// previous item's name, avatar, level and badges.
			holderView.getNameTv().setText("");
			holderView.getAvatarIv().setImageDrawable(null);
			holderView.getLevelIv().setImageDrawable(null);
			holderView.getStatusTv().setText("");
			holderView.getMedalLayout().setVisibility(View.GONE);
			holderView.getAdviserIv().setVisibility(View.GONE);
		}

		// Both are forced visible on every bind, so nothing that hid them on an earlier item
		// carries over.
		holderView.getTriangleIv().setVisibility(View.VISIBLE);
		holderView.getReplyLayout().setVisibility(View.VISIBLE);
		// A non-empty referAnswerId means the reply answers another answer, so that answer's
		// content is quoted; otherwise the question content is shown after the reply_question
		// prefix.
		if (answer.getReferAnswerId() != null
				&& !answer.getReferAnswerId().equals("")) {
			holderView.getQuestionTv()
					.setText(answer.getReferAnswerContent());
		} else {
			holderView.getQuestionTv().setText(
					mContext.getString(R.string.reply_question) + answer.getQuestionContent());
		}
		// A missing or zero count both show as two spaces then 0; for example a count of 5 shows
		// as two spaces then 5. The null test runs first so the zero comparison never unboxes
		// null.
		if (answer.getAppreciationCount() == null || answer.getAppreciationCount() ==0) {
			holderView.getApprecationCountTv().setText("  " + String.valueOf(0));
		}else {
			holderView.getApprecationCountTv().setText("  " + answer.getAppreciationCount());
		}
		// The comment-type block and best-answer icon are hidden for every row of this list.
		holderView.getCommentTypeLayout().setVisibility(View.GONE);
		holderView.getBestIv().setVisibility(View.GONE);
		// Called on every bind, whatever the answer holds, so the image view is always handed this
		// row's attachment list.
		AttachmentHelper.showReplyAttachment(mContext,
				answer.getAttachmentList(), null, holderView.getContentIv(), false);
		// New listeners are created on each bind rather than in the inflate branch, because the
		// same views are reused for different answers and each listener holds the answer it was
		// built with.
		holderView.getAdoptTv().setOnClickListener(
				new MyReceiveReplyAdoptClickListener(this, answer));

		holderView.getReplyTv().setOnClickListener(
				new MyReceiveReplyClickListener(this, answer));
		// The praise listener also gets the holder, giving it access to this row's views, such as
		// the count text it is attached to.
		holderView.getApprecationCountTv().setOnClickListener(
				new MyReceiveReplyPraiseClickListener(this, holderView,
						answer));
		holderView.getAvatarIv().setOnClickListener(
				new MyReceiveReplyUserClickListener(this, answer));
		return convertView;
	}

	/**
	 * Plain holder of the row's child views, filled once in getView's inflate branch and read back
	 * on every later bind.
	 */
	public class HolderView implements Serializable {
		private static final long serialVersionUID = 1L;
		private TextView nameTv, subjectTv, timeTv, replyTv, commentTypeTv,
				apprecationCountTv, medalTv, questionTv, adoptTv, statusTv;
		private ImageView contentIv, avatarIv, operIv, triangleIv, levelIv,
				bestIv,adviserIv;
		private RelativeLayout replyLayout, commentTypeLayout;
		private LinearLayout medalLayout;

		public TextView getAdoptTv() {
			return adoptTv;
		}

		

		public ImageView getAdviserIv() {
			return adviserIv;
		}



		public void setAdviserIv(ImageView adviserIv) {
			this.adviserIv = adviserIv;
		}



		public void setAdoptTv(TextView adoptTv) {
			this.adoptTv = adoptTv;
		}

		public TextView getApprecationCountTv() {
			return apprecationCountTv;
		}

		public ImageView getAvatarIv() {
			return avatarIv;
		}

		public ImageView getBestIv() {
			return bestIv;
		}

		public RelativeLayout getCommentTypeLayout() {
			return commentTypeLayout;
		}

		public TextView getCommentTypeTv() {
			return commentTypeTv;
		}

		public ImageView getContentIv() {
			return contentIv;
		}

		public ImageView getLevelIv() {
			return levelIv;
		}

		public LinearLayout getMedalLayout() {
			return medalLayout;
		}

		public TextView getMedalTv() {
			return medalTv;
		}

		public TextView getNameTv() {
			return nameTv;
		}

		public ImageView getOperIv() {
			return operIv;
		}

		public TextView getQuestionTv() {
			return questionTv;
		}

		public RelativeLayout getReplyLayout() {
			return replyLayout;
		}

		public TextView getReplyTv() {
			return replyTv;
		}

		public TextView getStatusTv() {
			return statusTv;
		}

		public TextView getSubjectTv() {
			return subjectTv;
		}

		public TextView getTimeTv() {
			return timeTv;
		}

		public ImageView getTriangleIv() {
			return triangleIv;
		}

		public void setApprecationCountTv(TextView apprecationCountTv) {
			this.apprecationCountTv = apprecationCountTv;
		}

		public void setAvatarIv(ImageView avatarIv) {
			this.avatarIv = avatarIv;
		}

		public void setBestIv(ImageView bestIv) {
			this.bestIv = bestIv;
		}

		public void setCommentTypeLayout(RelativeLayout commentTypeLayout) {
			this.commentTypeLayout = commentTypeLayout;
		}

		public void setCommentTypeTv(TextView commentTypeTv) {
			this.commentTypeTv = commentTypeTv;
		}

		public void setContentIv(ImageView contentIv) {
			this.contentIv = contentIv;
		}

		public void setLevelIv(ImageView levelIv) {
			this.levelIv = levelIv;
		}

		public void setMedalLayout(LinearLayout medalLayout) {
			this.medalLayout = medalLayout;
		}

		public void setMedalTv(TextView medalTv) {
			this.medalTv = medalTv;
		}

		public void setNameTv(TextView nameTv) {
			this.nameTv = nameTv;
		}

		public void setOperIv(ImageView operIv) {
			this.operIv = operIv;
		}

		public void setQuestionTv(TextView questionTv) {
			this.questionTv = questionTv;
		}

		public void setReplyLayout(RelativeLayout replyLayout) {
			this.replyLayout = replyLayout;
		}

		public void setReplyTv(TextView replyTv) {
			this.replyTv = replyTv;
		}

		public void setStatusTv(TextView statusTv) {
			this.statusTv = statusTv;
		}

		public void setSubjectTv(TextView subjectTv) {
			this.subjectTv = subjectTv;
		}

		public void setTimeTv(TextView timeTv) {
			this.timeTv = timeTv;
		}

		public void setTriangleIv(ImageView triangleIv) {
			this.triangleIv = triangleIv;
		}

	}
}
