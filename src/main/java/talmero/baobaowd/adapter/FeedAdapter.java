/*
 * Binds Feed records to list rows and picks which parts of one shared row layout appear from the
 * feed's type. getView reuses a row through a HolderView kept in its tag. It fills the sender
 * block from the feed's from-user, or clears it when there is none. It then hides every optional
 * section and turns back on only the ones the type needs. Type 2 shows content with a comment
 * count. Types 3 and 4 show title, content, read count and attached images, and type 4 adds a
 * recommend badge. Type 5 shows a title with one subject image, and any other type puts its
 * content in the subject line.
 */
package talmero.baobaowd.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import talmero.baobaowd.R;
import talmero.baobaowd.data.Attachment;
import talmero.baobaowd.data.Feed;
import talmero.baobaowd.data.User;
import talmero.baobaowd.expression.ExpressionHelper;
import talmero.baobaowd.util.AttachmentHelper;
import talmero.baobaowd.util.BitmapLoader;
import talmero.baobaowd.util.DateHelper;
import talmero.baobaowd.util.UserHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FeedAdapter extends BaseAdapter {
    /**
     * Kept by reference, not copied; positions given to getItem and getView index straight into
     * it.
     */
    private List<Feed> mDataList;

    Context mContext;

    private User mUser;
    
    private boolean downloading;
    
    public FeedAdapter(List<Feed> data, Context context) {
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
     * Ids are the positions themselves, so they are not tied to a feed and change when the list
     * does.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The feed at this position must be non-null, and its feed type is unboxed below, so a
        // null type throws.
        final Feed feed = mDataList.get(position);
        HolderView holderView = null;
        // Inflation and the view lookups happen only for a new row; a recycled row brings its
        // HolderView back through the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.feed_view, null);
            holderView = new HolderView();
            holderView.setNameTv((TextView) convertView.findViewById(R.id.name_tv));
            holderView.setSubjectTv((TextView) convertView.findViewById(R.id.subject_tv));
            holderView.setCoverV( convertView.findViewById(R.id.cover_v));
            holderView.setReadCountTv((TextView) convertView.findViewById(R.id.read_count_tv));
            holderView.setTimeTv((TextView) convertView.findViewById(R.id.time_tv));
            holderView.setContentTv((TextView) convertView.findViewById(R.id.content_tv));
            holderView.setAvatarIv((ImageView) convertView.findViewById(R.id.avatar_iv));
            holderView.setCommentTv((TextView) convertView.findViewById(R.id.comment_tv));
            holderView.setAddressTv((TextView) convertView.findViewById(R.id.address_tv));
            holderView.setStatusTv((TextView) convertView.findViewById(R.id.status_tv));
            holderView.setAdviserIv((ImageView) convertView.findViewById(R.id.adviser_iv));
            holderView.setLevelIv((ImageView) convertView.findViewById(R.id.level_iv));
            holderView.setMedalLayout((LinearLayout) convertView.findViewById(R.id.medal_layout));
            holderView.setImgLayout((RelativeLayout)convertView.findViewById(R.id.img_layout));
            holderView.setInfoLayout((LinearLayout)convertView.findViewById(R.id.info_layout));
            holderView.setSubjectIv((ImageView) convertView.findViewById(R.id.subject_iv));
            holderView.setSubjectLayout((RelativeLayout) convertView.findViewById(R.id.subject_layout));
            holderView.setRecommendIv((ImageView) convertView.findViewById(R.id.recommend_iv));
            holderView.setAttentionTv((TextView) convertView
                    .findViewById(R.id.attention_tv));
            holderView.setAdviserIv((ImageView) convertView.findViewById(R.id.adviser_iv));
            convertView.setTag(holderView);
        } else {
            holderView = (HolderView) convertView.getTag();
        }
        // Only position 0 shows the cover view. It is set both ways because a row first made for
        // position 0 can be recycled at any other position.
        if(position==0){
            holderView.getCoverV().setVisibility(View.VISIBLE);
        }else{
            holderView.getCoverV().setVisibility(View.GONE);
        }
        User user = feed.getFromUser();
        // With no sender, the name, avatar, medals, level, adviser badge and avatar click listener
        // are cleared, so a recycled row does not show the previous sender.
        if (user != null) {
            UserHelper.setUserNameTv(user, mContext, holderView.getNameTv());
            UserHelper.showUserAvatar(mContext, user, holderView.getAvatarIv());
            BitmapLoader.setMedalLayout(mContext, holderView.getMedalLayout(),
                    user.getMedalIdList());
            // A listener is built around this sender on every bind so a recycled avatar acts on
            // the right user; the no-sender branch removes it, so clicking that avatar does
            // nothing.
            holderView.getAvatarIv().setOnClickListener(new FeedUserClickListener(this, user));
            UserHelper.setLevImg(user.getLevel(), holderView.getLevelIv());
            // The counsellor flag may be null; only a non-null value of 1 shows the adviser badge,
            // and null or any other value hides it.
            if (user.getIsCounsellor() != null
                    && user.getIsCounsellor().byteValue() == 1) {
                holderView.getAdviserIv().setVisibility(View.VISIBLE);
            } else {
                holderView.getAdviserIv().setVisibility(View.GONE);
            }
        } else {
            holderView.getNameTv().setText("");
            holderView.getAvatarIv().setImageDrawable(null);
            holderView.getMedalLayout().setVisibility(View.GONE);
            holderView.getAvatarIv().setOnClickListener(null);
            holderView.getLevelIv().setImageDrawable(null);
            holderView.getAdviserIv().setVisibility(View.GONE);
        }

        // Status and address come from the feed's own fields, not the sender's, so they are filled
        // even with no sender. The status line is then hidden again below for every type except 2.
        UserHelper.setStatusTv(feed.getBabyBirthday(), mContext, holderView.getStatusTv());
        UserHelper.setAddressTv(feed.getCity(), holderView.getAddressTv());
        // Every optional section is hidden first, so visibility left by the type of the row's
        // previous feed never leaks. Each branch below then shows only its own sections.
        holderView.getAttentionTv().setVisibility(View.GONE);
        holderView.getSubjectTv().setVisibility(View.GONE);
        holderView.getContentTv().setVisibility(View.GONE);
        holderView.getInfoLayout().setVisibility(View.GONE);
        holderView.getImgLayout().setVisibility(View.GONE);
        holderView.getReadCountTv().setVisibility(View.GONE);
        holderView.getStatusTv().setVisibility(View.GONE);
        holderView.getSubjectLayout().setVisibility(View.GONE);
        holderView.getRecommendIv().setVisibility(View.GONE);
        // Type 2: content goes through ExpressionHelper into the content line, and the time line
        // joins the relative post time, two spaces and the feeling label. For a post time P it
        // reads getRoleTime(P), then "  ", then that label.
        if(feed.getFeedType().byteValue()==2){
            holderView.getInfoLayout().setVisibility(View.VISIBLE);
            holderView.getContentTv().setVisibility(View.VISIBLE);
            holderView.getStatusTv().setVisibility(View.VISIBLE);
            ExpressionHelper.getShowexpressionText(mContext, feed.getContent(), holderView.getContentTv());
            holderView.getInfoLayout().setVisibility(View.VISIBLE);
            holderView.getCommentTv().setText(String.valueOf(feed.getCommentCount()));
            holderView.getTimeTv().setText(
                    new StringBuilder().append(DateHelper.getRoleTime(feed.getPostTime()))
                            .append("  ").append(mContext.getString(R.string.feeling))
                            .toString());
        }else if(feed.getFeedType().byteValue()==3||feed.getFeedType().byteValue()==4){
            // Types 3 and 4 share one layout: the title goes in the subject line, plus content,
            // read count, comment count and the attachment images. Type 4 alone turns on the
            // recommend badge, which the reset above leaves hidden for type 3.
            holderView.getInfoLayout().setVisibility(View.VISIBLE);
            holderView.getImgLayout().setVisibility(View.VISIBLE);
            holderView.getSubjectTv().setVisibility(View.VISIBLE);
            holderView.getContentTv().setVisibility(View.VISIBLE);
            holderView.getReadCountTv().setVisibility(View.VISIBLE);
            holderView.getImgLayout().setVisibility(View.VISIBLE);
            if(feed.getFeedType().byteValue()==4){
                holderView.getRecommendIv().setVisibility(View.VISIBLE);
            }
            ExpressionHelper.getShowexpressionText(mContext, feed.getTitle(), holderView.getSubjectTv());
            ExpressionHelper.getShowexpressionText(mContext, feed.getContent(), holderView.getContentTv());
            holderView.getReadCountTv().setText(String.valueOf(feed.getViewCount()));
            holderView.getCommentTv().setText(String.valueOf(feed.getCommentCount()));
            holderView.getTimeTv().setText(
                    new StringBuilder().append(DateHelper.getRoleTime(feed.getPostTime()))
                            .append("  ").append(mContext.getString(R.string.healthOfBaby))
                            .toString());
            // The attachment list is cast to ArrayList for AttachmentHelper.showDetailImgs, which
            // is given the same list in both list arguments. The feed's list must be an ArrayList
            // or null, or the cast throws.
            List<Attachment> attachmentList = feed.getAttachmentList();
            List<Attachment> originalList = attachmentList;
            ArrayList<Attachment> showList = (ArrayList<Attachment>) originalList;
            AttachmentHelper.showDetailImgs(mContext, showList, showList, holderView.getImgLayout());
        }else if(feed.getFeedType().byteValue()==5){
            holderView.getSubjectTv().setVisibility(View.VISIBLE);
            holderView.getSubjectLayout().setVisibility(View.VISIBLE);
            ExpressionHelper.getShowexpressionText(mContext, feed.getTitle(), holderView.getSubjectTv());
            List<Attachment> attachmentList = feed.getAttachmentList();
            ArrayList<Attachment> originalList = (ArrayList<Attachment>) attachmentList;
            AttachmentHelper.showSubjectAttachment(holderView.getSubjectIv(),originalList);
            holderView.getTimeTv().setText(DateHelper.getRoleTime(feed.getPostTime()));
        }else{
            // Any type other than 2 to 5 shows its content in the subject line and nothing else
            // from the optional sections, with the bare relative time.
            holderView.getSubjectTv().setVisibility(View.VISIBLE);
            ExpressionHelper.getShowexpressionText(mContext, feed.getContent(), holderView.getSubjectTv());
            holderView.getTimeTv().setText(DateHelper.getRoleTime(feed.getPostTime()));
        }
        return convertView;
    }

    /**
     * Caches the child views of one inflated feed row so later binds skip the findViewById
     * lookups.
     */
    public class HolderView implements Serializable {
        private static final long serialVersionUID = 1L;

        private ImageView adviserIv;

        /**
         * Shown for types 2, 3 and 4.
         */
        private LinearLayout infoLayout;

        /**
         * Filled with the attachment images for types 3 and 4.
         */
        private RelativeLayout imgLayout;

        /**
         * Visible only on the row at position 0.
         */
        private View coverV;

        private LinearLayout medalLayout;

        private ImageView subjectIv;

        private ImageView avatarIv;

        private TextView addressTv;

        private ImageView levelIv;

        /**
         * Shown only for type 5, holding its single subject image.
         */
        private RelativeLayout subjectLayout;

        private TextView statusTv;

        private TextView subjectTv;

        private TextView readCountTv;

        private TextView attentionTv;

        private TextView nameTv;

        private TextView commentTv;

        private TextView contentTv;

        private TextView timeTv;

        /**
         * Shown only for type 4 feeds.
         */
        private ImageView recommendIv;

        public TextView getAddressTv() {
            return addressTv;
        }

        public ImageView getAdviserIv() {
            return adviserIv;
        }

        public TextView getAttentionTv() {
            return attentionTv;
        }

        public ImageView getAvatarIv() {
            return avatarIv;
        }

        public TextView getCommentTv() {
            return commentTv;
        }

        public TextView getContentTv() {
            return contentTv;
        }

        public View getCoverV() {
            return coverV;
        }

        public RelativeLayout getImgLayout() {
            return imgLayout;
        }

        public LinearLayout getInfoLayout() {
            return infoLayout;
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

        public TextView getReadCountTv() {
            return readCountTv;
        }

        public ImageView getRecommendIv() {
            return recommendIv;
        }

        public TextView getStatusTv() {
            return statusTv;
        }

        public ImageView getSubjectIv() {
            return subjectIv;
        }

        public RelativeLayout getSubjectLayout() {
            return subjectLayout;
        }

        public TextView getSubjectTv() {
            return subjectTv;
        }

        public TextView getTimeTv() {
            return timeTv;
        }

        public void setAddressTv(TextView addressTv) {
            this.addressTv = addressTv;
        }

        public void setAdviserIv(ImageView adviserIv) {
            this.adviserIv = adviserIv;
        }

        public void setAttentionTv(TextView attentionTv) {
            this.attentionTv = attentionTv;
        }

        public void setAvatarIv(ImageView avatarIv) {
            this.avatarIv = avatarIv;
        }

        public void setCommentTv(TextView commentTv) {
            this.commentTv = commentTv;
        }

        public void setContentTv(TextView contentTv) {
            this.contentTv = contentTv;
        }

        public void setCoverV(View coverV) {
            this.coverV = coverV;
        }

        public void setImgLayout(RelativeLayout imgLayout) {
            this.imgLayout = imgLayout;
        }

        public void setInfoLayout(LinearLayout infoLayout) {
            this.infoLayout = infoLayout;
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

        public void setReadCountTv(TextView readCountTv) {
            this.readCountTv = readCountTv;
        }

        public void setRecommendIv(ImageView recommendIv) {
            this.recommendIv = recommendIv;
        }

        public void setStatusTv(TextView statusTv) {
            this.statusTv = statusTv;
        }

        public void setSubjectIv(ImageView subjectIv) {
            this.subjectIv = subjectIv;
        }

        public void setSubjectLayout(RelativeLayout subjectLayout) {
            this.subjectLayout = subjectLayout;
        }

        public void setSubjectTv(TextView subjectTv) {
            this.subjectTv = subjectTv;
        }

        public void setTimeTv(TextView timeTv) {
            this.timeTv = timeTv;
        }

    }
    
}
