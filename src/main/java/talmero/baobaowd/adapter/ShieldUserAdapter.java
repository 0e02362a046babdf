/*
 * Lists users with a button that removes the shield on each of them. Each row reuses the
 * gift-comments item layout. getView binds name, avatar, level, pregnancy status and medals
 * through UserHelper and BitmapLoader. It then relabels the attention text as the remove-shield
 * string and gives it a ShieldUserClickListener built from this adapter and the row's user.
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
import talmero.baobaowd.data.User;
import talmero.baobaowd.util.BitmapLoader;
import talmero.baobaowd.util.UserHelper;

import java.io.Serializable;
import java.util.List;

public class ShieldUserAdapter extends BaseAdapter
{
	List<User> mDataList;

	Context mContext;

	User mUser;

	private boolean downloading;

	/**
	 * The current user is read from UserHelper once, at construction. The list is held by
	 * reference, so later changes to it show up in getCount and getView.
	 */
	public ShieldUserAdapter(List<User> mDataList, Context mContext)
	{
		this.mDataList = mDataList;
		this.mContext = mContext;
		this.mUser = UserHelper.getUser();
	}

	@Override
	public int getCount()
	{
		// The row count is the live size of the backing list. A caller that changes the list must
		// notify the adapter before the list view redraws.
		return mDataList.size();
	}

	@Override
	public Object getItem(int position)
	{
		return mDataList.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		// Ids are plain positions, so they do not follow a user when the list is reordered.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		User holder_user = mDataList.get(position);
		View view;
		HolderView holderView;

		// The first use of a row view inflates the layout once and caches its child views in a
		// HolderView stored as the view's tag. A recycled convertView hands that holder back, so
		// the findViewById lookups are not repeated.
		if (convertView == null)
		{
			// 获得converView和holderView
			view = LayoutInflater.from(mContext).inflate(R.layout.common_holder_gift_comments_item, null);
			holderView = new HolderView();
			holderView.setNameTv((TextView) view.findViewById(R.id.common_holder_gift_comments_item_name_tv));
			holderView.setAvatarIv((ImageView) view.findViewById(R.id.common_holder_gift_comments_item_iv));
			holderView.setLevelIv((ImageView) view.findViewById(R.id.common_holder_gift_comments_item_level_iv));
			holderView.setStatusTv((TextView) view.findViewById(R.id.common_holder_gift_comments_item_pregnancy));
			holderView.setMedalLayout((LinearLayout) view.findViewById(R.id.common_holder_gift_comments_item_medal_layout));
			holderView.setAttentionTv((TextView) view.findViewById(R.id.common_holder_gift_comments_item_attention_tv));
			view.setTag(holderView);
		}
		else
		{
			view = convertView;
			holderView = (HolderView) view.getTag();
		}
		// 昵称
		UserHelper.setUserNameTv(holder_user, mContext, holderView.getNameTv());
		// 头像
		UserHelper.showUserAvatar(mContext, holder_user, holderView.getAvatarIv());
		// 解除屏蔽按钮文字
		holderView.getAttentionTv().setText(mContext.getString(R.string.shield_user_remove));
		// 等级
		UserHelper.setLevImg(holder_user.getLevel(), holderView.getLevelIv());
		// 状态
		UserHelper.setStatusTv(holder_user.getBabyBirthday(), mContext, holderView.getStatusTv());
		// 勋章
		BitmapLoader.setMedalLayout(mContext, holderView.getMedalLayout(), holder_user.getMedalIdList());
		// 关注
		holderView.getAttentionTv().setOnClickListener(new ShieldUserClickListener(this, holder_user));
		// The click listener set just above is rebuilt on every bind. A recycled row therefore
		// acts on the user it now shows, not the one it showed before.
		return view;
	}

	/**
	 * Caches one row's child views so getView can rebind them without new lookups. It is stored as
	 * the row view's tag.
	 */
	public class HolderView implements Serializable
	{
		private static final long serialVersionUID = 1L;

		/**
		 * 昵称
		 */
		private TextView nameTv;

		/**
		 * 时间
		 */
		private TextView timeTv;

		/**
		 * 头像
		 */
		private ImageView avatarIv;

		/**
		 * 等级
		 */
		private ImageView levelIv;

		/**
		 * 孕期
		 */
		private TextView statusTv;

		/**
		 * 勋章
		 */
		private LinearLayout medalLayout;

		/**
		 * 关注
		 */
		private TextView attentionTv;

		/**
		 * 昵称
		 * 
		 * @return the nameTv
		 */
		public TextView getNameTv()
		{
			return nameTv;
		}

		/**
		 * 时间
		 * 
		 * @return the timeTv
		 */
		public TextView getTimeTv()
		{
			return timeTv;
		}

		/**
		 * 头像
		 * 
		 * @return the avatarIv
		 */
		public ImageView getAvatarIv()
		{
			return avatarIv;
		}

		/**
		 * 等级
		 * 
		 * @return the levelIv
		 */
		public ImageView getLevelIv()
		{
			return levelIv;
		}

		/**
		 * 孕期
		 * 
		 * @return the statusTv
		 */
		public TextView getStatusTv()
		{
			return statusTv;
		}

		/**
		 * 勋章
		 * 
		 * @return the medalLayout
		 */
		public LinearLayout getMedalLayout()
		{
			return medalLayout;
		}

		/**
		 * 关注
		 * 
		 * @return the attentionTv
		 */
		public TextView getAttentionTv()
		{
			return attentionTv;
		}

		/**
		 * 昵称
		 * 
		 * @param nameTv
		 *            the nameTv to set
		 */
		public void setNameTv(TextView nameTv)
		{
			this.nameTv = nameTv;
		}

		/**
		 * 时间
		 * 
		 * @param timeTv
		 *            the timeTv to set
		 */
		public void setTimeTv(TextView timeTv)
		{
			this.timeTv = timeTv;
		}

		/**
		 * 头像
		 * 
		 * @param avatarIv
		 *            the avatarIv to set
		 */
		public void setAvatarIv(ImageView avatarIv)
		{
			this.avatarIv = avatarIv;
		}

		/**
		 * 等级
		 * 
		 * @param levelIv
		 *            the levelIv to set
		 */
		public void setLevelIv(ImageView levelIv)
		{
			this.levelIv = levelIv;
		}

		/**
		 * 孕期
		 * 
		 * @param statusTv
		 *            the statusTv to set
		 */
		public void setStatusTv(TextView statusTv)
		{
			this.statusTv = statusTv;
		}

		/**
		 * 勋章
		 * 
		 * @param medalLayout
		 *            the medalLayout to set
		 */
		public void setMedalLayout(LinearLayout medalLayout)
		{
			this.medalLayout = medalLayout;
		}

		/**
		 * 关注
		 * 
		 * @param attentionTv
		 *            the attentionTv to set
		 */
		public void setAttentionTv(TextView attentionTv)
		{
			this.attentionTv = attentionTv;
		}
	}
}
