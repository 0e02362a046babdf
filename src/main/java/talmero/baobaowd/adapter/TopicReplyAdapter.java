/*
 * Feeds a ListView of replies to one topic: getView inflates a row or reuses one, caches its views
 * in a HolderView tag, and binds one Post's text, floor number, time, author, quoted post and
 * attachment. The floor number depends on showLz and beginShowPage, which must be set before rows
 * are bound. The context must be a TopicDetailActivity, because getView casts it to read that
 * activity's attachment list. The avatar and reply-button listeners are created on every bind, so
 * they refer to the user or post currently shown in the row.
 */
package talmero.baobaowd.adapter;

import android.content.Context;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import talmero.baobaowd.R;
import talmero.baobaowd.activity.TopicDetailActivity;
import talmero.baobaowd.data.Post;
import talmero.baobaowd.data.User;
import talmero.baobaowd.expression.ExpressionHelper;
import talmero.baobaowd.util.AttachmentHelper;
import talmero.baobaowd.util.BitmapLoader;
import talmero.baobaowd.util.DateHelper;
import talmero.baobaowd.util.ToastHelper;
import talmero.baobaowd.util.TopicHelper;
import talmero.baobaowd.util.UserHelper;

import java.io.Serializable;
import java.util.List;

public class TopicReplyAdapter extends BaseAdapter {
    /**
     * Backing list, held by reference; getCount and getView read it directly.
     */
    private List<Post> mDataList;
    private User mUser;
    Context mContext;
    /**
     * When true, floors count from 1 by list position regardless of page; when false, they are
     * offset by beginShowPage.
     */
    private boolean showLz;
    /**
     * 1-based page number of the first loaded reply. It needs to be at least 1 whenever showLz is
     * false: with the default 0, the first row computes floor -19.
     */
    private int beginShowPage;
    private boolean downloading;

    /**
     * @return the showLz
     */
    public boolean isShowLz() {
        return showLz;
    }

    /**
     * @param showLz the showLz to set
     */
    public void setShowLz(boolean showLz) {
        this.showLz = showLz;
    }

    /**
     * @param beginShowPage the beginShowPage to set
     */
    public void setBeginShowPage(int beginShowPage) {
        this.beginShowPage = beginShowPage;
    }

    public TopicReplyAdapter(List<Post> dataList, Context context) {
        super();
        mDataList = dataList;
        mContext = context;
        // The current user is read once, when the adapter is created.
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

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Post data = mDataList.get(position);
        HolderView holder = null;
        // First use of a row: inflate the layout and keep each looked-up child in a HolderView
        // stored as the tag, so recycled rows skip the lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.topic_reply_item, null);
            holder = new HolderView();
            holder.setNameTv((TextView) convertView
                    .findViewById(R.id.topic_username));
            holder.setSubjectTv((TextView) convertView
                    .findViewById(R.id.topic_subject));

            holder.setTimeTv((TextView) convertView
                    .findViewById(R.id.topic_time));
            holder.setAvatarIv((ImageView) convertView
                    .findViewById(R.id.user_head));
            holder.setContentIv((ImageView) convertView
                    .findViewById(R.id.topic_reply_img));
            holder.setApprecationCountTv((TextView) convertView
                    .findViewById(R.id.topic_apprecation_count));
            holder.setReplyLayout((RelativeLayout) convertView
                    .findViewById(R.id.topic_reply_reply_layout));
            holder.setReplyTv((ImageView) convertView
                    .findViewById(R.id.topic_reply_reply_btn));
            holder.setTriangleIv((ImageView) convertView
                    .findViewById(R.id.topic_reply_triangle));
            holder.setQuestionTv((TextView) convertView
                    .findViewById(R.id.topic_reply_question));

            holder.setFloorTv((TextView) convertView
                    .findViewById(R.id.topic_reply_floor));

            holder.setLevelIv((ImageView) convertView
                    .findViewById(R.id.topic_lv));
            holder.setMedalLayout((LinearLayout) convertView
                    .findViewById(R.id.topic_medal));
            convertView.setTag(holder);
        } else {
            holder = (HolderView) convertView.getTag();
        }
        // Null or empty content hides the text view. Otherwise the auto-link mask is set, or reset
        // to 0 for a recycled row, before setText, since TextView applies the mask when text is
        // set.
        if (data.getContent() != null && !data.getContent().equals("")) {
            holder.getSubjectTv().setVisibility(View.VISIBLE);
            if(TopicHelper.commodityidNeedAutoLink(data.getContent(),data.getUser())){
                holder.getSubjectTv().setAutoLinkMask(Linkify.WEB_URLS);
            }else{
                holder.getSubjectTv().setAutoLinkMask(0);
            }
            ToastHelper.setCopyEvent(mContext, holder.getSubjectTv());
            holder.getSubjectTv().setText(
                    ExpressionHelper.getShowexpressionText(mContext, data.getContent()));
        } else {
            holder.getSubjectTv().setVisibility(View.GONE);
        }

        // 每页20条
        int floor = (beginShowPage - 1) * 20 + (position + 1);
        if (showLz) {
            floor = position + 1;
        }
        // The number is formatted into the front_floor string resource, which must contain a
        // specifier that accepts an int.
        String floorS = String.format(
                mContext.getString(R.string.front_floor), floor);
        holder.getFloorTv().setText(floorS + "");
        holder.getTimeTv().setText(DateHelper.getRoleTime(data.getPostTime()));
        User user = data.getUser();
        // A null user clears the name, avatar, level and avatar click listener left from the row's
        // earlier use, and hides the medals.
        if (user != null) {
            UserHelper.setUserNameTv(user, mContext, holder.getNameTv());
            UserHelper.showUserAvatar(mContext, user, holder.getAvatarIv());

            // levIv
            UserHelper.setLevImg(user.getLevel(), holder.getLevelIv());

            holder.getAvatarIv().setOnClickListener(
                    new TopicReplyUserClickListener(this, user));
            BitmapLoader.setMedalLayout(mContext, holder.getMedalLayout(), user.getMedalIdList());
        } else {
            holder.getNameTv().setText("");
            holder.getAvatarIv().setImageDrawable(null);
            holder.getLevelIv().setImageDrawable(null);
            holder.getAvatarIv().setOnClickListener(null);
            holder.getMedalLayout().setVisibility(View.GONE);
        }

        // A non-empty referPostId marks a reply that quotes another post, so the triangle and
        // quote box are shown. Quoted text is prefixed with the handled_wanrning string. When the
        // quoted text is empty, only that string shows, with an illustration drawable on its
        // right. Both branches set the drawable explicitly, so a recycled row does not keep the
        // other branch's icon.
        if (data.getReferPostId() != null && !data.getReferPostId().equals("")) {// 有回复
            holder.getTriangleIv().setVisibility(View.VISIBLE);
            holder.getReplyLayout().setVisibility(View.VISIBLE);
            if (data.getReferPostContent() != null
                    && !data.getReferPostContent().equals("")) {
                holder.getQuestionTv().setText(
                        ExpressionHelper.getShowexpressionText(mContext, mContext.getString(R.string.handled_wanrning)
                                + data.getReferPostContent()));
                holder.getQuestionTv().setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            } else {
                holder.getQuestionTv().setText(
                        mContext.getString(R.string.handled_wanrning));
                holder.getQuestionTv().setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        null,
                        mContext.getResources().getDrawable(
                                R.drawable.post_illustration_bg), null);
            }

        } else {// 没有回复
            holder.getTriangleIv().setVisibility(View.GONE);
            holder.getReplyLayout().setVisibility(View.GONE);
        }

        // mContext must be a TopicDetailActivity or this cast throws ClassCastException. The
        // post's attachments, the activity's list and the content image view go to
        // AttachmentHelper together.
        AttachmentHelper.showReplyAttachment(mContext, data.getAttachmentList(), ((TopicDetailActivity) mContext).getAttachmentList(), holder.getContentIv(), true);
        // The listener is rebuilt on each bind with this adapter, the current post and its
        // position, so a recycled button acts on the row now shown.
        holder.getReplyTv().setOnClickListener(new TopicReplyClickListener(this, data, position));
        return convertView;
    }

    /**
     * Per-row cache of child views, filled once in getView and stored as the row's tag; getView
     * reaches every field through these getters and setters.
     */
    public class HolderView implements Serializable {

        private static final long serialVersionUID = 1L;
        private TextView nameTv;
        private TextView subjectTv;
        private TextView timeTv;
        private ImageView avatarIv;
        private ImageView contentIv;
        private ImageView adviserIv;
        private TextView questionTv;
        private ImageView replyTv;
        private TextView apprecationCountTv;
        private RelativeLayout replyLayout;
        private ImageView triangleIv;
        /**
         * Receives the floor label computed in getView from showLz and beginShowPage.
         */
        private TextView floorTv;
        private ImageView levelIv;
        private LinearLayout medalLayout;

        public TextView getFloorTv() {
            return floorTv;
        }

        public void setFloorTv(TextView floorTv) {
            this.floorTv = floorTv;
        }

        /**
         * @return the levelIv
         */
        public ImageView getLevelIv() {
            return levelIv;
        }

        /**
         * @param levelIv the levelIv to set
         */
        public void setLevelIv(ImageView levelIv) {
            this.levelIv = levelIv;
        }

        /**
         * @return the medalLayout
         */
        public LinearLayout getMedalLayout() {
            return medalLayout;
        }

        /**
         * @param medalLayout the medalLayout to set
         */
        public void setMedalLayout(LinearLayout medalLayout) {
            this.medalLayout = medalLayout;
        }

        /**
         * @return the triangleIv
         */
        public ImageView getTriangleIv() {
            return triangleIv;
        }

        /**
         * @param triangleIv the triangleIv to set
         */
        public void setTriangleIv(ImageView triangleIv) {
            this.triangleIv = triangleIv;
        }

        public RelativeLayout getReplyLayout() {
            return replyLayout;
        }

        public void setReplyLayout(RelativeLayout replyLayout) {
            this.replyLayout = replyLayout;
        }

        /**
         * @return the apprecationCountTv
         */
        public TextView getApprecationCountTv() {
            return apprecationCountTv;
        }

        /**
         * @param apprecationCountTv the apprecationCountTv to set
         */
        public void setApprecationCountTv(TextView apprecationCountTv) {
            this.apprecationCountTv = apprecationCountTv;
        }

        /**
         * @return the replyTv
         */
        public ImageView getReplyTv() {
            return replyTv;
        }

        /**
         * @param replyTv the replyTv to set
         */
        public void setReplyTv(ImageView replyTv) {
            this.replyTv = replyTv;
        }

        /**
         * @return the timeTv
         */
        public TextView getTimeTv() {
            return timeTv;
        }

        /**
         * @param timeTv the timeTv to set
         */
        public void setTimeTv(TextView timeTv) {
            this.timeTv = timeTv;
        }

        /**
         * @return the nameTv
         */
        public TextView getNameTv() {
            return nameTv;
        }

        /**
         * @param nameTv the nameTv to set
         */
        public void setNameTv(TextView nameTv) {
            this.nameTv = nameTv;
        }

        /**
         * @return the subjectTv
         */
        public TextView getSubjectTv() {
            return subjectTv;
        }

        /**
         * @param subjectTv the subjectTv to set
         */
        public void setSubjectTv(TextView subjectTv) {
            this.subjectTv = subjectTv;
        }

        /**
         * @return the avatarIv
         */
        public ImageView getAvatarIv() {
            return avatarIv;
        }

        /**
         * @param avatarIv the avatarIv to set
         */
        public void setAvatarIv(ImageView avatarIv) {
            this.avatarIv = avatarIv;
        }

        /**
         * @return the contentIv
         */
        public ImageView getContentIv() {
            return contentIv;
        }

        /**
         * @param contentIv the contentIv to set
         */
        public void setContentIv(ImageView contentIv) {
            this.contentIv = contentIv;
        }

        /**
         * @return the adviserIv
         */
        public ImageView getAdviserIv() {
            return adviserIv;
        }

        /**
         * @param adviserIv the adviserIv to set
         */
        public void setAdviserIv(ImageView adviserIv) {
            this.adviserIv = adviserIv;
        }

        /**
         * @return the questionTv
         */
        public TextView getQuestionTv() {
            return questionTv;
        }

        /**
         * @param questionTv the questionTv to set
         */
        public void setQuestionTv(TextView questionTv) {
            this.questionTv = questionTv;
        }

    }

}
