/*
 * Shows a ranking of users in star item rows. Each bind resets the avatar to a placeholder, then
 * fills name, avatar, level, status and medals through UserHelper and BitmapLoader. It picks a
 * rank label from the row's position and sets up the follow button. The button is shown only when
 * the user captured at construction reports getIsSelf() equal to 1. Its label and selected state
 * follow UserHelper.containsKey() for the row user's uid. Avatar clicks go to
 * StarUserClickListener and follow clicks to StarFollowClickListener, each built with this adapter
 * and the row's user.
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

public class StarAdapter extends BaseAdapter
{
	private List<User> mDataList;

	Context mContext;

	User mUser;

	private boolean downloading;

	public StarAdapter(List<User> mDataList, Context mContext)
	{
		this.mDataList = mDataList;
		this.mContext = mContext;
		// The current user is read once here. The follow button's visibility in getView therefore
		// reflects that user as it was when the adapter was created.
		this.mUser = UserHelper.getUser();
	}

	@Override
	public int getCount()
	{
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
		// Ids are positions, the same values the rank labels are derived from.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		User holder_user = mDataList.get(position);
		View view;
		HolderView holderView;

		// Inflate and cache the eight child views only when nothing can be recycled. A reused view
		// brings its holder back through the tag.
		if (convertView == null)
		{
			// 获得converView和holderView
			view = LayoutInflater.from(mContext).inflate(R.layout.star_item_holder_view, null);
			holderView = new HolderView();
			holderView.setNameTv((TextView) view.findViewById(R.id.common_holder_star_item_name_tv));
			holderView.setRankTv((TextView) view.findViewById(R.id.common_holder_star_item_rank_tv));
			holderView.setAvatarIv((ImageView) view.findViewById(R.id.common_holder_star_item_iv));
			holderView.setLevelIv((ImageView) view.findViewById(R.id.common_holder_star_item_level_iv));
			holderView.setCrownIv((ImageView) view.findViewById(R.id.common_holder_star_item_crown_iv));
			holderView.setAdoptCountTv((TextView) view.findViewById(R.id.common_holder_star_item_adopt_count));
			holderView.setMedalLayout((LinearLayout) view.findViewById(R.id.common_holder_star_item_medal_layout));
			holderView.setAttentionTv((TextView) view.findViewById(R.id.common_holder_star_item_attention_tv));
			view.setTag(holderView);
		}
		else
		{
			view = convertView;
			holderView = (HolderView) view.getTag();
		}

		// The placeholder avatar is set first, so a recycled row does not keep the previous user's
		// picture before showUserAvatar sets this row's image.
		holderView.getAvatarIv().setImageResource(R.drawable.icon_headbg_nor);

		// 昵称
		UserHelper.setUserNameTv(holder_user, mContext, holderView.getNameTv());
		// 头像
		UserHelper.showUserAvatar(mContext, holder_user, holderView.getAvatarIv());
		// 等级
		UserHelper.setLevImg(holder_user.getLevel(), holderView.getLevelIv());
		// 状态
		UserHelper.setStatusTv(holder_user.getBabyBirthday(), mContext, holderView.getAdoptCountTv());
		// 勋章
		BitmapLoader.setMedalLayout(mContext, holderView.getMedalLayout(), holder_user.getMedalIdList());

		// 皇冠和排名
		holderView.getCrownIv().setVisibility(View.GONE);
		// Crown and rank views are both set to GONE on each bind, before the rank label is chosen
		// below.
		holderView.getRankTv().setVisibility(View.GONE);
		// Rank comes from the list position, so the list must already be in rank order. Positions
		// 0, 1 and 2 get the gold, silver and copper strings. Every other position shows its
		// 1-based number, for example position 4 shows "5".
		if (position == 0)
		{
			holderView.getRankTv().setText(mContext.getString(R.string.star_gold));
		}
		else if (position == 1)
		{
			holderView.getRankTv().setText(mContext.getString(R.string.star_sliver));
		}
		else if (position == 2)
		{
			holderView.getRankTv().setText(mContext.getString(R.string.star_copper));
		}
		else
		{
			holderView.getRankTv().setText(String.valueOf(position + 1));
		}
		// 头像
		holderView.getAvatarIv().setOnClickListener(new StarUserClickListener(this, holder_user));
		// 关注是否可用
		if (mUser.getIsSelf().byteValue() == 1)
		{
			// The follow button is visible only when the stored user's getIsSelf() byte is 1. Any
			// other value hides it.
			holderView.getAttentionTv().setVisibility(View.VISIBLE);
		}
		else
		{
			holderView.getAttentionTv().setVisibility(View.GONE);
		}
		// 是否加关注
		if (UserHelper.containsKey(holder_user.getUid()))
		{
			// An already-followed user gets the followed label and the selected state. Both
			// branches set text and selection, so a recycled row never keeps another user's follow
			// state.
			holderView.getAttentionTv().setText(mContext.getString(R.string.attentioned_f));
			holderView.getAttentionTv().setSelected(true);
		}
		else
		{
			holderView.getAttentionTv().setText(mContext.getString(R.string.attention_f));
			holderView.getAttentionTv().setSelected(false);
		}
		// 关注
		holderView.getAttentionTv().setOnClickListener(new StarFollowClickListener(this, holder_user));
		// The avatar and follow listeners above are rebuilt on every bind, so clicks act on the
		// user this row now shows.
		return view;
	}

	/**
	 * Caches one row's child views and is stored as the row view's tag. adoptCountTv is the view
	 * that receives the status text.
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
		 * 皇冠
		 */
		private ImageView crownIv;

		/**
		 * 头像
		 */
		private ImageView avatarIv;

		/**
		 * 等级
		 */
		private ImageView levelIv;

		/**
		 * 排名
		 */
		private TextView rankTv;

		/**
		 * 用于显示状态
		 */
		private TextView adoptCountTv;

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
		 * 皇冠
		 * 
		 * @return the crownIv
		 */
		public ImageView getCrownIv()
		{
			return crownIv;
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
		 * 排名
		 * 
		 * @return the rankTv
		 */
		public TextView getRankTv()
		{
			return rankTv;
		}

		/**
		 * 用于显示状态
		 * 
		 * @return the adoptCountTv
		 */
		public TextView getAdoptCountTv()
		{
			return adoptCountTv;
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
		 * 皇冠
		 * 
		 * @param crownIv
		 *            the crownIv to set
		 */
		public void setCrownIv(ImageView crownIv)
		{
			this.crownIv = crownIv;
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
		 * 排名
		 * 
		 * @param rankTv
		 *            the rankTv to set
		 */
		public void setRankTv(TextView rankTv)
		{
			this.rankTv = rankTv;
		}

		/**
		 * 用于显示状态
		 * 
		 * @param adoptCountTv
		 *            the adoptCountTv to set
		 */
		public void setAdoptCountTv(TextView adoptCountTv)
		{
			this.adoptCountTv = adoptCountTv;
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
