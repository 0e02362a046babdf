/*
 * Lists the users that Follower entries point to, one row each, with name, avatar and level. Rows
 * are recycled through a HolderView kept in the view's tag. Each bind fills the row from the
 * entry's to-user through UserHelper and attaches a fresh avatar click listener built with that
 * user.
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
import talmero.baobaowd.data.Follower;
import talmero.baobaowd.data.User;
import talmero.baobaowd.util.UserHelper;

import java.io.Serializable;
import java.util.List;

public class LetterFriendsAdapter extends BaseAdapter {
	Context mContext;
	private List<Follower> mDataList;

	public LetterFriendsAdapter(List<Follower> items, Context context) {
		mDataList = items;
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		Follower info = mDataList.get(position);
		HolderView baseHolderView = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.letterfriends_adapter, null);
			baseHolderView = new HolderView();
			baseHolderView.setNameTv((TextView) convertView
					.findViewById(R.id.wdguanzhuadapter_nametv));
			baseHolderView.setAvatarIv((ImageView) convertView
					.findViewById(R.id.wdguanzhuadapter_avatariv));
			baseHolderView.setLevelIv((ImageView) convertView
					.findViewById(R.id.wdguanzhuadapter_levelimg));
			convertView.setTag(baseHolderView);

		} else {
			baseHolderView = (HolderView) convertView.getTag();
		}
		// The row always shows getToUser(). That user must be non-null, because its level is read
		// directly after the name and avatar calls.
		User user = info.getToUser();
		UserHelper.setUserNameTv(user, mContext,
				baseHolderView.getNameTv());
		UserHelper
				.showUserAvatar(mContext, user, baseHolderView.getAvatarIv());
		UserHelper.setLevImg(user.getLevel(), baseHolderView.getLevelIv());
		// The new listener replaces the one left on the recycled avatar view, so a click always
		// refers to this row's user.
		baseHolderView.getAvatarIv().setOnClickListener(new LetterFriendsUserClickListener(this, user));
		return convertView;
	}

	/**
	 * Holds the looked-up child views of one row; it is created when the row is inflated and
	 * stored in its tag.
	 */
	public class HolderView implements Serializable {
		private static final long serialVersionUID = 1L;

		private ImageView avatarIv;
		private TextView nameTv;
		private ImageView levelIv;
		private ImageView adviserIv;

		public ImageView getAdviserIv() {
			return adviserIv;
		}

		public ImageView getAvatarIv() {
			return avatarIv;
		}

		public ImageView getLevelIv() {
			return levelIv;
		}

		public TextView getNameTv() {
			return nameTv;
		}

		public void setAdviserIv(ImageView adviserIv) {
			this.adviserIv = adviserIv;
		}

		public void setAvatarIv(ImageView avatarIv) {
			this.avatarIv = avatarIv;
		}

		public void setLevelIv(ImageView levelIv) {
			this.levelIv = levelIv;
		}

		public void setNameTv(TextView nameTv) {
			this.nameTv = nameTv;
		}

	}

}
