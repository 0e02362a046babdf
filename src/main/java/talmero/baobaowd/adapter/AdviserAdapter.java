/*
 * Renders a ranking of users, one row per User: name, avatar, level image, medals, adoption count
 * for the last week, a rank label and a follow toggle. The first three positions get named rank
 * strings and position 0 gets a crown; later rows show their 1-based number. The signed-in user is
 * read once from UserHelper in the constructor and decides whether the follow control is visible,
 * while UserHelper.containsKey decides its followed state. Click handling goes to
 * AdviserUserClickListener and AdviserFollowClickListener, each built with this adapter and the
 * row's user.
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

public class AdviserAdapter extends BaseAdapter {
    private List<User> mDataList;
    Context mContext;
    /**
     * Snapshot of UserHelper.getUser() taken when the adapter is built; getView reads only its
     * isSelf flag.
     */
    User mUser;



    public AdviserAdapter(List<User> dataList, Context context) {
        mDataList = dataList;
        mContext = context;
        mUser = UserHelper.getUser();
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public Object getItem(int i) {
        return mDataList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        HolderView holderView;
        User user = mDataList.get(position);
        if (convertView == null) {

            // Inflated with a null parent. The row's views are found once here and cached in a
            // HolderView set as the tag for later reuse.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adviser_item, null);
            holderView = new HolderView();


            holderView.setNameTv((TextView) convertView.findViewById(R.id.user_name));
            holderView.setRankTv((TextView) convertView.findViewById(R.id.rank));
            holderView.setAvatarIv((ImageView) convertView.findViewById(R.id.avatar));
            holderView.setLevelIv((ImageView) convertView.findViewById(R.id.level_image));
            holderView.setCrownIv((ImageView) convertView.findViewById(R.id.crown));
            holderView.setAdoptCountTv((TextView) convertView.findViewById(R.id.adopt_num));
            holderView.setMedalLayout((LinearLayout) convertView.findViewById(R.id.medal));
            holderView.setAttentionTv((TextView) convertView.findViewById(R.id.attention));
            convertView.setTag(holderView);
        } else {
            holderView = (HolderView) convertView.getTag();
        }

        UserHelper.setUserNameTv(user, mContext, holderView.getNameTv());
        // Resets the avatar to the default head drawable before showUserAvatar runs, so a recycled
        // row starts from the default rather than the previous user's image.
        holderView.getAvatarIv().setImageResource(R.drawable.head);
        UserHelper.showUserAvatar(mContext, user, holderView.getAvatarIv());
        UserHelper.setLevImg(user.getLevel(), holderView.getLevelIv());
        BitmapLoader.setMedalLayout(mContext, holderView.getMedalLayout(), user.getMedalIdList());
        // The label is the adoption_count string with getAccInLastWeek appended.
        holderView.getAdoptCountTv().setText(mContext.getString(R.string.adoption_count) + user.getAccInLastWeek());
        // The crown shows on position 0 only; it is hidden otherwise because recycled rows may
        // still carry a visible crown.
        if (position == 0) {
            holderView.getCrownIv().setVisibility(View.VISIBLE);
        } else {
            holderView.getCrownIv().setVisibility(View.GONE);
        }
        // Example: positions 0, 1 and 2 show the first, second and third strings; position 3 shows
        // "4" via position + 1.
        if (position == 0) {
            holderView.getRankTv().setText(mContext.getString(R.string.first));
        } else if (position == 1) {
            holderView.getRankTv().setText(mContext.getString(R.string.second));
        } else if (position == 2) {
            holderView.getRankTv().setText(mContext.getString(R.string.third));
        } else {
            holderView.getRankTv().setText(String.valueOf(position + 1));
        }
        // A new listener is attached on every bind, so the click refers to the user now in this
        // row, not the one the recycled view showed before.
        holderView.getAvatarIv().setOnClickListener(new AdviserUserClickListener(this, user));


        // The follow control is visible only when the stored user's isSelf value is 1.
        if (mUser.getIsSelf() == 1) {
            holderView.getAttentionTv().setVisibility(View.VISIBLE);
        } else {
            holderView.getAttentionTv().setVisibility(View.GONE);
        }
        // If containsKey finds the row user's uid, the control gets the has_focus text and
        // selected state; otherwise it gets need_focus and is unselected. Both are set on each
        // bind to overwrite recycled values.
        if (UserHelper.containsKey(user.getUid())) {
            holderView.getAttentionTv().setText(mContext.getString(R.string.has_focus));

            holderView.getAttentionTv().setSelected(true);
        } else {
            holderView.getAttentionTv().setText(mContext.getString(R.string.need_focus));
            holderView.getAttentionTv().setSelected(false);
        }

        holderView.getAttentionTv().setOnClickListener(new AdviserFollowClickListener(this, user));
        return convertView;
    }

    /**
     * View cache for one row, kept as the convertView tag.
     */
    public class HolderView implements Serializable {
        private static final long serialVersionUID = 1L;
        private TextView nameTv;
        private TextView timeTv;
        private ImageView avatarIv;
        private LinearLayout medalLayout;
        private ImageView levelIv;
        private TextView rankTv;
        private ImageView crownIv;
        private TextView attentionTv;  //关注按钮
        private TextView adoptCountTv;


        public TextView getAdoptCountTv() {
            return adoptCountTv;
        }

        public TextView getAttentionTv() {
            return attentionTv;
        }


        public ImageView getAvatarIv() {
            return avatarIv;
        }


        public ImageView getCrownIv() {
            return crownIv;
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


        public TextView getRankTv() {
            return rankTv;
        }

        public TextView getTimeTv() {
            return timeTv;
        }

        public void setAdoptCountTv(TextView adoptCountTv) {
            this.adoptCountTv = adoptCountTv;
        }

        public void setAttentionTv(TextView attentionTv) {
            this.attentionTv = attentionTv;
        }

        public void setAvatarIv(ImageView avatarIv) {
            this.avatarIv = avatarIv;
        }

        public void setCrownIv(ImageView crownIv) {
            this.crownIv = crownIv;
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


        public void setRankTv(TextView rankTv) {
            this.rankTv = rankTv;
        }


        public void setTimeTv(TextView timeTv) {
            this.timeTv = timeTv;
        }

    }
}
