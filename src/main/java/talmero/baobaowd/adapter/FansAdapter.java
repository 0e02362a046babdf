/*
 * Binds a list of Follower records to list rows, one row per follower, showing the user's name,
 * avatar, medals, level and status line plus a follow-state button. getView inflates a row only
 * when none is recycled, caches its child views in a HolderView kept as the row's tag, and on
 * every call refills that row from the follower at the given position. The self flag, set from
 * outside through setSelf, decides whether the follow button shows. It is read at bind time, so a
 * change appears only on rows bound afterwards, such as after notifyDataSetChanged.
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
import talmero.baobaowd.util.BitmapLoader;
import talmero.baobaowd.util.UserHelper;

import java.io.Serializable;
import java.util.List;

public class FansAdapter extends BaseAdapter {
    /**
     * Kept by reference, not copied, so changes the caller makes to this list show once the
     * adapter is told the data changed; count, item and view lookups all index straight into it.
     */
    private List<Follower> mDataList;

    Context mContext;

    private boolean downloading;

    /**
     * When true, rows show the follow-state button; when false it is set to GONE, so it takes no
     * space in the row.
     */
    private boolean self;

    User mUser;

    public FansAdapter(List<Follower> data, Context context) {
        this.mDataList = data;
        this.mContext = context;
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

    /**
     * The position itself is the id, so an id belongs to a slot, not to a follower, and shifts
     * when the list is reordered.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The position must be inside the list, and the follower, its user and its status are used
        // without null checks, so all must be non-null.
        final Follower follower = mDataList.get(position);
        HolderView fansHolderView = null;
        // A null convertView means no row is being recycled, so the layout is inflated and its
        // children looked up once; a recycled row reuses the HolderView saved in its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.fans_list, null);
            fansHolderView = new HolderView();
            fansHolderView.setNameTv((TextView) convertView.findViewById(R.id.name_tv));
            fansHolderView.setAvatarIv((ImageView) convertView.findViewById(R.id.avatar_iv));
            fansHolderView.setLevelIv((ImageView) convertView.findViewById(R.id.level_iv));
            fansHolderView.setStatusTv((TextView) convertView.findViewById(R.id.status_tv));
            fansHolderView.setMedalLayout((LinearLayout) convertView.findViewById(R.id.medal_layout));
            fansHolderView.setAttentionTv((TextView) convertView
                    .findViewById(R.id.attention_tv));
            convertView.setTag(fansHolderView);
        } else {
            fansHolderView = (HolderView) convertView.getTag();
        }
        User user = follower.getUser();
        UserHelper.setUserNameTv(user, mContext, fansHolderView.getNameTv());
        UserHelper.showUserAvatar(mContext, user, fansHolderView.getAvatarIv());
        BitmapLoader.setMedalLayout(mContext, fansHolderView.getMedalLayout(),
                user.getMedalIdList());
        // status 2: mutual follow, status 1: one-way follow
        if (follower.getStatus().byteValue() == 2) {
            fansHolderView.getAttentionTv().setText(mContext.getString(R.string.eachAttention));
            // The mutual case is marked through the view's selected state, and status 1 sets it
            // back to false so a recycled row does not carry it over.
            fansHolderView.getAttentionTv().setSelected(true);
        } else if (follower.getStatus().byteValue() == 1) {
            fansHolderView.getAttentionTv().setText(mContext.getString(R.string.attention));
            fansHolderView.getAttentionTv().setSelected(false);
        }
        UserHelper.setLevImg(user.getLevel(), fansHolderView.getLevelIv());
        UserHelper.setStatusTv(user.getBabyBirthday(), mContext, fansHolderView.getStatusTv());
        // A new listener is attached on each bind so a click acts on this row's follower, not on
        // whichever follower a recycled row showed before; it is also given this adapter.
        fansHolderView.getAttentionTv().setOnClickListener(new FansFollowClickListener(this, follower));
        if (self) {
            fansHolderView.getAttentionTv().setVisibility(View.VISIBLE);
        } else {
            fansHolderView.getAttentionTv().setVisibility(View.GONE);
        }
        return convertView;
    }

    public boolean isSelf() {
        return self;
    }

    public void setSelf(boolean self) {
        this.self = self;
    }

    /**
     * Caches the child views of one inflated row so later binds skip the findViewById lookups.
     */
    public class HolderView implements Serializable {
        private static final long serialVersionUID = 1L;

        private ImageView levelIv;

        private TextView statusTv;

        private ImageView avatarIv;

        private TextView nameTv;

        private TextView attentionTv;

        private TextView timeTv;

        private LinearLayout medalLayout;

        public TextView getAttentionTv() {
            return attentionTv;
        }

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

        public TextView getStatusTv() {
            return statusTv;
        }

        public TextView getTimeTv() {
            return timeTv;
        }

        public void setAttentionTv(TextView attentionTv) {
            this.attentionTv = attentionTv;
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

        public void setStatusTv(TextView statusTv) {
            this.statusTv = statusTv;
        }

        public void setTimeTv(TextView timeTv) {
            this.timeTv = timeTv;
        }

    }

}
