/*
 * Backs a list of follow relations, with one row per Follower. Each row describes the followed
 * user from getToUser(): name, avatar, medals, level and a status text derived from the baby's
 * birthday. Each row also has an attention button whose label and selected state come from the
 * relation's status. The button is shown only when the self flag is set, and every bind attaches
 * an AttentionClickListener for that row's Follower. Rows are recycled through a HolderView kept
 * in each row's tag.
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
import talmero.baobaowd.data.Follower;
import talmero.baobaowd.data.User;
import talmero.baobaowd.util.BitmapLoader;
import talmero.baobaowd.util.UserHelper;

import java.util.List;

public class AttentionsAdapter extends BaseAdapter{
    
    /**
     * Defaults to false, so attention buttons stay hidden until setSelf(true) is called. getView
     * reads the flag on every bind.
     */
    private boolean self;
    private List<Follower> mDataList;
    Context mContext;
    User mUser;
    private boolean downloading;

    
    /**
     * The list is kept by reference, and the user is read once from UserHelper at construction.
     */
    public AttentionsAdapter(List<Follower> dataList,Context context){
        mDataList=dataList;
        mContext=context;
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
    public View getView(int position, View convertView, ViewGroup parent) {
    	// getToUser() below must return a non-null user, because its fields are read without a
    	// check.
    	Follower follower = mDataList.get(position);
    	HolderView viewholder;
        
        // A new row looks up its views once and stores them in a HolderView tag; a recycled row
        // reads them back from that tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.fansadapter,null);
            viewholder = new HolderView(this);
            viewholder.setNameTv((TextView) convertView.findViewById(R.id.nick_tv));
            viewholder.setAvatarIv((ImageView) convertView.findViewById(R.id.avatar_iv));
            viewholder.setLevelIv((ImageView) convertView.findViewById(R.id.level_iv));
            viewholder.setStatusTv((TextView) convertView.findViewById(R.id.status_tv));
            viewholder.setMedalLayout((LinearLayout) convertView.findViewById(R.id.medal_layout));
            viewholder.setAttentionTv((TextView) convertView.findViewById(R.id.attention_tv));
            convertView.setTag(viewholder);
        } else {
            viewholder = (HolderView) convertView.getTag();
        }
        User tempu = follower.getToUser();
        UserHelper.setUserNameTv(tempu, mContext, viewholder.getNameTv());
        UserHelper.showUserAvatar(mContext, tempu,viewholder.getAvatarIv());
        BitmapLoader.setMedalLayout(mContext, viewholder.getMedalLayout(), tempu.getMedalIdList());
        // Status 0 shows "add attention" unselected, status 1 shows "already following" selected,
        // and status 2 shows "mutual attention" selected. Any other value leaves the text and
        // selected state that a recycled row had before.
        if(follower.getStatus() == 0){
            viewholder.getAttentionTv().setText(mContext.getString(R.string.attentionadd));
            viewholder.getAttentionTv().setSelected(false);
        }else if(follower.getStatus() == 1){
            viewholder.getAttentionTv().setText(mContext.getString(R.string.attentionalready));
            viewholder.getAttentionTv().setSelected(true);
        }else if(follower.getStatus() == 2){
            viewholder.getAttentionTv().setText(mContext.getString(R.string.mutualattention));
            viewholder.getAttentionTv().setSelected(true);
        }

        UserHelper.setLevImg(tempu.getLevel(), viewholder.getLevelIv());
        UserHelper.setStatusTv(tempu.getBabyBirthday(), mContext, viewholder.getStatusTv());
        
        // A new listener is created on each bind, so a recycled row acts on its current Follower
        // rather than the one it showed before.
        viewholder.getAttentionTv().setOnClickListener(new AttentionClickListener(this,follower));
        
        // Both branches set visibility, so recycled rows follow the current flag. After setSelf,
        // rows already on screen change only when they are bound again.
        if(self){
        	viewholder.getAttentionTv().setVisibility(View.VISIBLE);
        }else{
        	viewholder.getAttentionTv().setVisibility(View.GONE);
        }

        return convertView;
    }
    
    public boolean isSelf() {
    	return self;
    }
    
    /**
     * Changes only the flag; visible rows are not redrawn until the adapter rebinds them.
     */
    public void setSelf(boolean isSelf) {
    	self = isSelf;
    }
    
    /**
     * Caches the views of one row and is stored as that row's tag. It also keeps a reference to
     * the adapter that created it.
     */
    public static class HolderView implements Serializable {

        private static final long serialVersionUID = 1L;
        private ImageView avatarIv;
        private ImageView levelIv;
        private TextView nameTv;
        private TextView statusTv;
        private LinearLayout medalLayout;
        private TextView timeTv;
        private TextView attentionTv;
        final AttentionsAdapter adapter;

        public HolderView(AttentionsAdapter adapter) {
            this.adapter = adapter;
        }
        public ImageView getAvatarIv() {
            return avatarIv;
        }
        public void setAvatarIv(ImageView avatarIv) {
            this.avatarIv = avatarIv;
        }
        public ImageView getLevelIv() {
            return levelIv;
        }
        public void setLevelIv(ImageView levelIv) {
            this.levelIv = levelIv;
        }
        public TextView getNameTv() {
            return nameTv;
        }
        public void setNameTv(TextView nameTv) {
            this.nameTv = nameTv;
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
        public TextView getTimeTv() {
            return timeTv;
        }
        public void setTimeTv(TextView timeTv) {
            this.timeTv = timeTv;
        }
        public TextView getAttentionTv() {
            return attentionTv;
        }
        public void setAttentionTv(TextView attentionTv) {
            this.attentionTv = attentionTv;
        }

    
    }
}
