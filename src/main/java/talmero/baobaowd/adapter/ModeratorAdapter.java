/*
 * Lists users in item_moderator rows, showing each one's name, avatar, medal strip and level
 * image. getView reuses the HolderView stored in a recycled row's tag, so child views are looked
 * up once per inflated row. Formatting is done by the UserHelper and BitmapLoader helpers, and
 * this class only passes them the user and the target views. Each bind also puts a fresh
 * ModeratorUserClickListener on the avatar, holding this adapter and that row's user.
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
import java.io.Serializable;

import talmero.baobaowd.R;
import talmero.baobaowd.data.User;
import talmero.baobaowd.util.BitmapLoader;
import talmero.baobaowd.util.UserHelper;

import java.util.List;

public class ModeratorAdapter extends BaseAdapter {

    Context mContext;
    private List<User> mDataList;

    public ModeratorAdapter(List<User> dataList, Context context) {
        this.mContext = context;
        this.mDataList = dataList;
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
        HolderView mHolderView = null;
        final User user = mDataList.get(position);
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.item_moderator, null);
            mHolderView = new HolderView(this);
            mHolderView.setNameTv((TextView) convertView
                    .findViewById(R.id.tv_user_name));
            mHolderView.setAvatarIv((ImageView) convertView
                    .findViewById(R.id.iv_info));
            mHolderView.setLevelIv((ImageView) convertView
                    .findViewById(R.id.iv_level));
            mHolderView
                    .setMedalLayout((LinearLayout) convertView.findViewById(R.id.ll_medal));
            convertView.setTag(mHolderView);
        } else {
            mHolderView = (HolderView) convertView.getTag();
        }

        // Every field is bound again on each call, because a recycled row still holds the previous
        // user's name, avatar, medals and level.
        UserHelper.setUserNameTv(user, mContext, mHolderView.getNameTv());
        UserHelper.showUserAvatar(mContext, user, mHolderView.getAvatarIv());
        // The medal strip is built from the user's medal id list, and BitmapLoader.setMedalLayout
        // fills the given layout.
        BitmapLoader.setMedalLayout(mContext, mHolderView.getMedalLayout(), user.getMedalIdList());
        UserHelper.setLevImg(user.getLevel(), mHolderView.getLevelIv());
        // A new listener replaces the one from the previous binding, so a tap on a recycled row
        // reaches the user now shown rather than an earlier one.
        mHolderView.getAvatarIv().setOnClickListener(new ModeratorUserClickListener(this, user));
        return convertView;
    }

    /**
     * Holds the level, name, medal layout and avatar views of one row, stored in its tag. The
     * adapter field keeps the owning ModeratorAdapter.
     */
    public static class HolderView implements Serializable {
        private static final long serialVersionUID = 1L;
        private ImageView levelIv;
        private TextView nameTv;
        private LinearLayout medalLayout;
        private ImageView avatarIv;
        final ModeratorAdapter adapter;

        public HolderView(ModeratorAdapter adapter) {
            this.adapter = adapter;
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
    }
}
