/*
 * Lists TalentDTO entries. Each row shows the wrapped user's name, avatar, level icon and medals,
 * the talent's tag, and a follow button. Child views are cached in a TalentAdapterHolderView
 * stored as the row tag. The follow button is shown for every user except the one passed to
 * setmUser. Its text and selected state follow UserHelper.containsKey for the row user's uid. Call
 * setmUser before the list binds any row, because getView dereferences mUser on every call.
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
import talmero.baobaowd.data.TalentDTO;
import talmero.baobaowd.data.User;
import talmero.baobaowd.util.BitmapLoader;
import talmero.baobaowd.util.UserHelper;

import java.util.List;

public class TalentAdapter extends BaseAdapter{
    private List<TalentDTO> mDataList;
    /**
     * The user whose own row hides the follow button; it stays null until setmUser is called.
     */
    User mUser;
    Context mContext;
    private boolean showAttention;
    
    public TalentAdapter(List<TalentDTO> friendList, Context context) {
    	this.mDataList = friendList;
    	this.mContext = context;
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public Object getItem(int position) {
    	TalentDTO talentDTO = mDataList.get(position);
        return talentDTO;// 返回这个位置的条目对象，position：返回的item位置
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
    	TalentAdapterHolderView holderView = null;
    	TalentDTO talentDTO = mDataList.get(position);
		if (convertView == null) {
			LayoutInflater inflater = LayoutInflater.from(mContext);
			convertView = inflater.inflate(R.layout.list_item_talent, null);
			holderView = new TalentAdapterHolderView(this);
			holderView.setNameTv((TextView)convertView.findViewById(R.id.name_tv));
			holderView.setAvatarIv((ImageView)convertView.findViewById(R.id.avatar_iv));
			holderView.setLevelIv((ImageView)convertView.findViewById(R.id.user_level));
			holderView.setStatusTv((TextView)convertView.findViewById(R.id.status_tv));
			holderView.setMedalLayout((LinearLayout)convertView.findViewById(R.id.user_medal_layout));
			holderView.setAttentionTv((TextView)convertView.findViewById(R.id.attention_tv));
			convertView.setTag(holderView);
		} else {
			// The tag is assumed to be a TalentAdapterHolderView, which holds for every row
			// inflated above.
			holderView = (TalentAdapterHolderView)convertView.getTag();
		}
		// The user must not be null, since its uid, level and medal list are read directly.
		User user = talentDTO.getUser();
		UserHelper.setUserNameTv(user, mContext, holderView.getNameTv());
		UserHelper.showUserAvatar(mContext, user, holderView.getAvatarIv());
		BitmapLoader.setMedalLayout(mContext,holderView.getMedalLayout(), user.getMedalIdList());
		UserHelper.setLevImg(user.getLevel(), holderView.getLevelIv());
		holderView.getStatusTv().setText(talentDTO.getTalent().getTag());
		// The button is hidden first and shown again only when the uids differ. A recycled row
		// therefore never keeps a visibility set for another user. For example, if mUser's uid
		// equals the row's uid, the button stays GONE.
		holderView.getAttentionTv().setVisibility(View.GONE);
		holderView.getAvatarIv().setOnClickListener(new TalentUserClickListener(this,user));
		//如果是自己，则隐藏"关注"按钮
		if (!mUser.getUid().equals(user.getUid())) {
			holderView.getAttentionTv().setVisibility(View.VISIBLE);
		}
		//判断是否已经关注
		if (UserHelper.containsKey(user.getUid())) {
			// Both branches set the text and the selected state, so a reused row can't mix the two
			// states.
			holderView.getAttentionTv().setText(mContext.getString(R.string.attentioned));
			holderView.getAttentionTv().setSelected(true);
		} else {
			holderView.getAttentionTv().setText(mContext.getString(R.string.attention));
			holderView.getAttentionTv().setSelected(false);
		}
		// A new listener is made on every bind, so it always holds this row's current user.
		holderView.getAttentionTv().setOnClickListener(new TalentFollowClickListener(this,user));
        return convertView;
    }
    
    public User getmUser() {
		return mUser;
	}
	public boolean isShowAttention() {
		return showAttention;
	}

	public void setmUser(User mUser) {
		this.mUser = mUser;
	}

	public void setShowAttention(boolean showAttention) {
		this.showAttention = showAttention;
	}
}
