/*
 * Shows one row per conversation: the other party's name, avatar, level and medals, beside the
 * last message and its time. Each Follower entry carries two users. getView picks the one that is
 * not the current user, whose uid comes from the user read once in the constructor. Rows are
 * recycled through a HolderView in the tag, and message text is converted by ExpressionHelper
 * before display.
 */
package talmero.baobaowd.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import talmero.baobaowd.R;
import talmero.baobaowd.data.Follower;
import talmero.baobaowd.data.User;
import talmero.baobaowd.expression.ExpressionHelper;
import talmero.baobaowd.util.BitmapLoader;
import talmero.baobaowd.util.DateHelper;
import talmero.baobaowd.util.UserHelper;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class LetterListAdapter extends BaseAdapter {
	Context mContext;
	private List<Follower> mDataList;
	/**
	 * Current user, fetched once at construction and used only to pick the counterpart in each
	 * row.
	 */
	private User mUser;
	private boolean downloading;

	public LetterListAdapter(List<Follower> items, Context context) {
		mDataList = items;
		mContext = context;
		mUser = UserHelper.getUser();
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
		HolderView baseHolderView = null;
		Follower follower = mDataList.get(position);
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.qiuzhudetail_adapter, null);
			baseHolderView = new HolderView();
			baseHolderView.setNameTv((TextView) convertView
					.findViewById(R.id.qiuzhuadapter_nicknametv));
			baseHolderView.setTimeTv((TextView) convertView
					.findViewById(R.id.knowledgeadapter_timetv));
			baseHolderView.setAvatarIv((ImageView) convertView
					.findViewById(R.id.wdguanzhuadapter_avatariv));
			baseHolderView.setQuestionTv((TextView) convertView
					.findViewById(R.id.qiuzhuadapter_questiontv));
			baseHolderView.setLevelIv((ImageView) convertView
					.findViewById(R.id.wdguanzhuadapter_levelimg));
			baseHolderView.setMedalLayout((LinearLayout) convertView
					.findViewById(R.id.qiuzhuadapter_layout));
			convertView.setTag(baseHolderView);

		} else {
			baseHolderView = (HolderView) convertView.getTag();
		}
		// The last message runs through ExpressionHelper, the same conversion the message rows in
		// LetterDetailAdapter apply to mail content.
		baseHolderView.getQuestionTv().setText(
				ExpressionHelper.getShowexpressionText(mContext,
						follower.getLastMessageContent()));

		// 时间确认
		String timeStr = DateHelper.getTextByDate(new Date(follower
				.getLastMessageTime()), "yyyy-MM-dd HH:mm:ss");

		// The last message time is wrapped in a Date and formatted as yyyy-MM-dd HH:mm:ss text.
		// getRoleTime receives that text and produces what is displayed.
		baseHolderView.getTimeTv().setText(DateHelper.getRoleTime(timeStr));

		User user = follower.getUser();
		// If the entry's user is the current user, the row switches to the to-user. For example,
		// with current uid u1, user u1 and to-user u2 shows u2, while user u2 is shown as is.
		if (user != null && user.getUid().equals(mUser.getUid())) {
			user = follower.getToUser();
		}
		// Name, avatar, click listener, level and medals are set only when a counterpart was
		// found.
		if (user != null) {
			// 设置名称
			UserHelper.setUserNameTv(user, mContext,
					baseHolderView.getNameTv());

			UserHelper.showUserAvatar(mContext, user,
					baseHolderView.getAvatarIv());
			// The new listener replaces the recycled one, so a click refers to this row's
			// counterpart.
			baseHolderView.getAvatarIv().setOnClickListener(
					new LetterListUserClickListener(this, user));
			// 设置等级
			UserHelper.setLevImg(user.getLevel(), baseHolderView.getLevelIv());
			// 设置勋章
			BitmapLoader.setMedalLayout(mContext, baseHolderView
					.getMedalLayout(), user.getMedalIdList());
		}
		

		return convertView;
	}

	/**
	 * Holds the row's child views; it is stored in the tag when the row is inflated.
	 */
	public class HolderView implements Serializable {
		private static final long serialVersionUID = 1L;

		private ImageView avatarIv;
		private TextView nameTv;
		private TextView questionTv;
		private TextView timeTv;
		private ImageView levelIv;
		private LinearLayout medalLayout;

		public ImageView getAvatarIv() {
			return avatarIv;
		}

		public ImageView getLevelIv() {
			return levelIv;
		}

		public LinearLayout getMedalLayout() {
			return medalLayout;
		}

		public TextView getNameTv() {
			return nameTv;
		}

		public TextView getQuestionTv() {
			return questionTv;
		}

		public TextView getTimeTv() {
			return timeTv;
		}

		public void setAvatarIv(ImageView avatarIv) {
			this.avatarIv = avatarIv;
		}

		public void setLevelIv(ImageView levelIv) {
			this.levelIv = levelIv;
		}

		public void setMedalLayout(LinearLayout medalLayout) {
			this.medalLayout = medalLayout;
		}

		public void setNameTv(TextView nameTv) {
			this.nameTv = nameTv;
		}

		public void setQuestionTv(TextView questionTv) {
			this.questionTv = questionTv;
		}

		public void setTimeTv(TextView timeTv) {
			this.timeTv = timeTv;
		}

	}
}
