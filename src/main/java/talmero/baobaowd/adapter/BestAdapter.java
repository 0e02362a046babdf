/*
 * Backs a list of accepted answers, with one row per AcceptedAnswer. Each row shows the answering
 * user's name, avatar, level and medals, the post time formatted by DateHelper.getRoleTime, and
 * the answer text after a fixed prefix string. Rows are recycled through a HolderView kept in the
 * row's tag, and every bind attaches a BestUserClickListener to the avatar.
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
import talmero.baobaowd.data.AcceptedAnswer;
import talmero.baobaowd.data.User;
import talmero.baobaowd.util.BitmapLoader;
import talmero.baobaowd.util.DateHelper;
import talmero.baobaowd.util.UserHelper;

import java.util.List;

public class BestAdapter extends BaseAdapter{
    
    private List<AcceptedAnswer> mDataList;
    Context mContext;
    private User mUser;
    private boolean downloading;

    
    /**
     * The list is kept by reference, and the user is read once from UserHelper at construction.
     */
    public BestAdapter(List<AcceptedAnswer> dataList,Context context){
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
        AcceptedAnswer aa = mDataList.get(position);
        HolderView viewholder;
        
        // A new row looks up its views once and stores them in a HolderView tag; a recycled row
        // reads them back from that tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.bestadapter,null);
            viewholder = new HolderView(this);
            viewholder.setNameTv((TextView) convertView.findViewById(R.id.name_tv));
            viewholder.setTimeTv((TextView) convertView.findViewById(R.id.time_tv));
            viewholder.setAvatarIv((ImageView) convertView.findViewById(R.id.avatar_iv));
            viewholder.setQuestionTv((TextView) convertView.findViewById(R.id.question_tv));
            viewholder.setLevelIv((ImageView) convertView.findViewById(R.id.level_iv));
            viewholder.setMedalLayout((LinearLayout) convertView.findViewById(R.id.medal_layout));
            convertView.setTag(viewholder);
        } else {
            viewholder = (HolderView) convertView.getTag();
        }
        User tempu = aa.getUser();
        // With no user, the user views are cleared, while time and content are always set again.
        if(tempu!=null){	
	        UserHelper.setUserNameTv(tempu, mContext, viewholder.getNameTv());
	        UserHelper.showUserAvatar(mContext, tempu,viewholder.getAvatarIv());
	        UserHelper.setLevImg(tempu.getLevel(), viewholder.getLevelIv());
	        BitmapLoader.setMedalLayout(mContext, viewholder.getMedalLayout(), tempu.getMedalIdList());
        } else {
	        viewholder.getNameTv().setText("");
	        viewholder.getAvatarIv().setImageDrawable(null);
	        viewholder.getLevelIv().setImageDrawable(null);
	        // This branch hides the medal layout. The other branch leaves the layout's visibility
	        // to BitmapLoader.setMedalLayout.
	        viewholder.getMedalLayout().setVisibility(View.GONE);
        }
        viewholder.getTimeTv().setText(DateHelper.getRoleTime(aa.getPostTime()));
        // The answer content is added after the localized prefix string.
        viewholder.getQuestionTv().setText(mContext.getString(R.string.preweekadoptcout)+aa.getAnswerContent());
        // The listener receives the user exactly as fetched, including null when the answer has no
        // user.
        viewholder.getAvatarIv().setOnClickListener(new BestUserClickListener(this,tempu));
        
        return convertView;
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
        private TextView questionTv;
        private LinearLayout medalLayout;
        private TextView timeTv;
        final BestAdapter adapter;

        public HolderView(BestAdapter adapter) {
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
        public TextView getQuestionTv() {
            return questionTv;
        }
        public void setQuestionTv(TextView questionTv) {
            this.questionTv = questionTv;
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

    
    }
}
