/*
 * Feeds a ListView of forum topics: getView inflates a row or reuses one, caches the row's child
 * views in a HolderView kept as the view tag, and binds one Topic's title, counts, author, time
 * and attachment preview into it. Two settings on the adapter change how every row is bound.
 * showStatus 2 turns on the pinned block and the recommended or hot title icons. orderType 2 shows
 * the post time instead of the last reply time. Because rows are recycled, each bind first resets
 * the views it may change and then sets them for the current topic, and a setter change only shows
 * on rows bound after it.
 */
package talmero.baobaowd.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import talmero.baobaowd.R;
import talmero.baobaowd.data.Attachment;
import talmero.baobaowd.data.Topic;
import talmero.baobaowd.data.User;
import talmero.baobaowd.expression.ExpressionHelper;
import talmero.baobaowd.util.AttachmentHelper;
import talmero.baobaowd.util.BitmapLoader;
import talmero.baobaowd.util.ConversionHelper;
import talmero.baobaowd.util.DateHelper;
import talmero.baobaowd.util.UserHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TopicAdapter extends BaseAdapter {
    /**
     * Backing list, held by reference rather than copied; getCount, getItem and getView read it
     * directly, including the look-ahead to the next topic in getView.
     */
    private List<Topic> mDataList;
    Context mContext;
    /**
     * Display mode. Only the value 2 enables the pinned layout and the recommended/hot title icons
     * in getView; the default 0 leaves every row plain.
     */
    private byte showStatus;
    /**
     * Time source for each row: 2 shows the topic's post time string, and any other value (default
     * 0) shows the formatted last reply time.
     */
    private int orderType;
    public boolean downloading = false;

    public TopicAdapter(List<Topic> dataList, Context context) {
        super();
        mDataList = dataList;
        mContext = context;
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
        // Row ids are just positions, so they are not stable when topics are inserted or removed.
        return position;
    }

    public int getOrderType() {
        return orderType;
    }

    public byte getShowStatus() {
        return showStatus;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Topic data = mDataList.get(position);
        HolderView holder = null;
        // First use of a row: inflate the layout, look up each child once and keep them in a
        // HolderView stored as the view's tag, so later binds of the recycled view skip the
        // lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.topic_item, null);
            holder = new HolderView();
            holder.mRowLine = convertView.findViewById(R.id.topic_row_line);
            holder.mTopicContentLay = (LinearLayout) convertView
                    .findViewById(R.id.topic_content_lay);

            holder.img_subjectTv = (TextView) convertView
                    .findViewById(R.id.topic_img_subject);

            holder.setNameTv((TextView) convertView
                    .findViewById(R.id.topic_username));
            holder.setSubjectTv((TextView) convertView
                    .findViewById(R.id.topic_subject));
            holder.setSubjectTv2((TextView) convertView
                    .findViewById(R.id.topic_subject2));
            holder.setReadCountTv((TextView) convertView
                    .findViewById(R.id.topic_read_count));
            holder.setTimeTv((TextView) convertView
                    .findViewById(R.id.topic_time));
            holder.setContentTv((TextView) convertView
                    .findViewById(R.id.topic_content));
            holder.setAvatarIv((ImageView) convertView
                    .findViewById(R.id.user_head));
            holder.setCommentTv((TextView) convertView
                    .findViewById(R.id.topic_comment));
            holder.setAddressTv((TextView) convertView
                    .findViewById(R.id.topic_address));
            holder.setAdviserIv((ImageView) convertView
                    .findViewById(R.id.isAdviser_Iv));
            holder.setLevelIv((ImageView) convertView
                    .findViewById(R.id.topic_lv));
            holder.setMedalLayout((LinearLayout) convertView
                    .findViewById(R.id.topic_medal));
            holder.setImgLayout((RelativeLayout) convertView
                    .findViewById(R.id.img_layout));
            holder.mContentImageView = (ImageView) convertView
                    .findViewById(R.id.topic_img);
            holder.mDownLoadProgressBar = (ProgressBar) convertView
                    .findViewById(R.id.topic_ProgressBar);
            holder.setAvatarLayout((LinearLayout) convertView
                    .findViewById(R.id.topic_avatar_topic));
            holder.setFirstPart((LinearLayout) convertView
                    .findViewById(R.id.first_part));
            holder.setSecondPart((LinearLayout) convertView
                    .findViewById(R.id.second_part));
            holder.mContentVideoIconView = (ImageView) convertView
                    .findViewById(R.id.topic_img_video);
            convertView.setTag(holder);
        } else {
            holder = (HolderView) convertView.getTag();
        }
        // The same parsed title goes into three views; which one is visible is decided further
        // down, where the attachment branch toggles subjectTv and img_subjectTv.
        holder.getSubjectTv().setText(
                ExpressionHelper.getShowexpressionText(mContext, data.getTitle()));
        holder.img_subjectTv.setText(
                ExpressionHelper.getShowexpressionText(mContext, data.getTitle()));
        holder.getSubjectTv2().setText(
                ExpressionHelper.getShowexpressionText(mContext, data.getTitle()));
        // Concatenating with an empty string makes the count a CharSequence, so setText shows it
        // as text.
        holder.getReadCountTv().setText(data.getViewCount() + "");

        // 初始化置顶图标显示
        holder.getFirstPart().setVisibility(View.VISIBLE);
        // Reset to the unpinned look before deciding anything, because a recycled row may still
        // carry the pinned block and its bottom margin from a topic shown earlier.
        LayoutParams param = (LayoutParams) holder.getSecondPart().getLayoutParams();
        param.bottomMargin = 0;
        holder.getSecondPart().setLayoutParams(param);
        holder.getSecondPart().setVisibility(View.GONE);

        // Markers apply only in mode 2. Board-pinned is tested first; otherwise recommended is
        // checked before hot, so a topic flagged as both shows only the recommended icon.
        if (showStatus == 2) {
            if (isBoardTop(data.getIsTop()))// 当前话题置顶
            {
                holder.getFirstPart().setVisibility(View.GONE);
                holder.getSecondPart().setVisibility(View.VISIBLE);
                // 这里修改置顶图标距离底部的间隔
                if (position < mDataList.size() - 1) {
                    Topic nextData = mDataList.get(position + 1);
                    if (nextData != null && !isBoardTop(nextData.getIsTop())) {
                        LayoutParams params = (LayoutParams) holder
                                .getSecondPart().getLayoutParams();
                        params.bottomMargin = ConversionHelper.dipToPx(7,
                                mContext);
                        holder.getSecondPart().setLayoutParams(params);
                    } else {
                        LayoutParams params = (LayoutParams) holder
                                .getSecondPart().getLayoutParams();
                        params.bottomMargin = 0;
                        holder.getSecondPart().setLayoutParams(params);
                    }

                } else if (position == mDataList.size() - 1) {
                    LayoutParams params = (LayoutParams) holder
                            .getSecondPart().getLayoutParams();
                    params.bottomMargin = ConversionHelper.dipToPx(7,
                            mContext);
                    holder.getSecondPart().setLayoutParams(params);
                }

            } else if (data.getIsRecommended() == 1)// 当前话题推荐
            {
                holder.getSubjectTv().setCompoundDrawablesWithIntrinsicBounds(null, null,
                        mContext.getResources().getDrawable(R.drawable.icon_jing), null);
                holder.img_subjectTv.setCompoundDrawablesWithIntrinsicBounds(null, null,
                        mContext.getResources().getDrawable(R.drawable.icon_jing), null);
            } else if (data.getIsHot() == 1)// 当前话题热门
            {
                holder.getSubjectTv().setCompoundDrawablesWithIntrinsicBounds(null, null,
                        mContext.getResources().getDrawable(R.drawable.icon_huo), null);
                holder.img_subjectTv.setCompoundDrawablesWithIntrinsicBounds(null, null,
                        mContext.getResources().getDrawable(R.drawable.icon_huo), null);
            } else {
                holder.getSubjectTv().setCompoundDrawablesWithIntrinsicBounds(null, null, null,
                        null);
                holder.img_subjectTv.setCompoundDrawablesWithIntrinsicBounds(null, null,
                        null, null);
            }
        } else {
            holder.getSubjectTv().setCompoundDrawablesWithIntrinsicBounds(null, null, null,
                    null);
            holder.img_subjectTv.setCompoundDrawablesWithIntrinsicBounds(null, null, null,
                    null);
        }

        // addressTv
        UserHelper.setAddressTv(data.getCity(), holder.getAddressTv());
        User user = data.getUser();
        // Without a user, the name, avatar and level are blanked and the medals hidden, so a
        // recycled row does not keep the previous author.
        if (user != null) {
            UserHelper.setUserNameTv(user, mContext, holder.getNameTv());
            UserHelper.showUserAvatar(mContext, user, holder.getAvatarIv());

            // levIv
            UserHelper.setLevImg(user.getLevel(), holder.getLevelIv());
            BitmapLoader.setMedalLayout(mContext, holder.getMedalLayout(), user.getMedalIdList());
        } else {
            holder.getNameTv().setText("");
            holder.getAvatarIv().setImageDrawable(null);
            holder.getLevelIv().setImageDrawable(null);
            holder.getMedalLayout().setVisibility(View.GONE);
        }

        String time = "";
        // Both branches yield a string for DateHelper.getRoleTime. In the default branch the last
        // reply time is a long, which java.util.Date reads as milliseconds since the epoch, and it
        // is formatted with the pattern before being passed on.
        if (orderType == 2) {
            time = data.getPostTime();
        } else {
            time = DateHelper.getTextByDate(
                    new Date(data.getLastReplyTime()), "yyyy-MM-dd HH:mm:ss");
        }

        holder.getTimeTv().setText(DateHelper.getRoleTime(time));
        // attachment
        final ArrayList<Attachment> attachments = (ArrayList<Attachment>) data
                .getAttachmentList();
        // lp is changed in both branches below and applied once, after them.
        LayoutParams lp = (LayoutParams) holder.mTopicContentLay
                .getLayoutParams();
        // A topic with at least one attachment shows the image layout and the image-row title
        // instead of the text preview. Only the first attachment decides the video icon, which
        // appears when its URL ends in .mp4; a null entry or empty URL hides it.
        if (attachments != null && attachments.size() > 0) {
            if (attachments.get(0) != null
                    && (!TextUtils.isEmpty(attachments.get(0).getFileUrl()))
                    && attachments.get(0).getFileUrl().endsWith(".mp4")) {
                holder.mContentVideoIconView.setVisibility(View.VISIBLE);
            } else {
                holder.mContentVideoIconView.setVisibility(View.GONE);
            }
            holder.mRowLine.setVisibility(View.GONE);
            lp.setMargins(0, 0, 0, 0);
            holder.getImgLayout().setVisibility(View.VISIBLE);
            holder.img_subjectTv.setVisibility(View.VISIBLE);
            holder.getSubjectTv().setVisibility(View.GONE);
            holder.mDownLoadProgressBar.setVisibility(View.VISIBLE);
            // The placeholder is set before the preview load, so a recycled row does not show the
            // previous topic's image while showTopicPreImg runs. The progress bar is made visible
            // and handed to that helper as well.
            holder.mContentImageView
                    .setImageResource(R.drawable.attach_default_img_bg);
            AttachmentHelper.showTopicPreImg(mContext,
                    attachments, holder.mContentImageView,
                    holder.mDownLoadProgressBar);
            holder.getContentTv().setVisibility(View.GONE);
        } else {
            holder.mRowLine.setVisibility(View.VISIBLE);
            lp.setMargins(ConversionHelper.dipToPx(15, mContext), 0, ConversionHelper.dipToPx(15, mContext), ConversionHelper.dipToPx(15, mContext));
            holder.getImgLayout().setVisibility(View.GONE);
            holder.getContentTv().setVisibility(View.VISIBLE);
            holder.img_subjectTv.setVisibility(View.GONE);
            holder.getSubjectTv().setVisibility(View.VISIBLE);
            holder.getContentTv().setText(
                    ExpressionHelper.getShowexpressionText(mContext, data.getContent()));
        }
        holder.mTopicContentLay.setLayoutParams(lp);
        // A new listener is created on every bind, so a recycled avatar opens the topic now shown,
        // not an earlier one.
        holder.getAvatarIv().setOnClickListener(
                new TopicUserClickListener(this, data));
        holder.getCommentTv().setText(" " + data.getCommentCount());
        return convertView;
    }

    /**
     * Takes effect on rows bound after the call; rows already visible keep their old time until
     * they are rebound.
     */
    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    /**
     * Per-row cache of child views, one instance per inflated row, stored as that row's tag.
     * getView uses some fields directly and the rest through the getters and setters.
     */
    public class HolderView implements Serializable {

        private static final long serialVersionUID = 1L;
        private TextView nameTv;
        private TextView subjectTv;
        private TextView subjectTv2;
        private TextView timeTv;
        private TextView readCountTv;
        private TextView contentTv;
        private ImageView avatarIv;
        private TextView commentTv;
        private TextView addressTv;
        private ImageView adviserIv;
        private ImageView levelIv;
        private LinearLayout medalLayout;
        private RelativeLayout imgLayout;
        private LinearLayout avatarLayout;
        /**
         * firstPart and secondPart are swapped by getView: a board-pinned topic in mode 2 shows
         * secondPart and hides firstPart, and every other row shows the reverse.
         */
        private LinearLayout firstPart;
        private LinearLayout secondPart;
        public ImageView mContentImageView;
        public ProgressBar mDownLoadProgressBar;
        public ImageView mContentVideoIconView;
        /**
         * Title view for rows with attachments; subjectTv is its counterpart on text-only rows,
         * and getView makes exactly one of the two visible on each bind.
         */
        TextView img_subjectTv;
        /**
         * Its margins are zero on attachment rows and 15dp on left, right and bottom on text-only
         * rows.
         */
        LinearLayout mTopicContentLay;
        View mRowLine;

        /**
         * @return the imgLayout
         */
        public RelativeLayout getImgLayout() {
            return imgLayout;
        }

        /**
         * @param imgLayout the imgLayout to set
         */
        public void setImgLayout(RelativeLayout imgLayout) {
            this.imgLayout = imgLayout;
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
         * @return the addressTv
         */
        public TextView getAddressTv() {
            return addressTv;
        }

        /**
         * @param addressTv the addressTv to set
         */
        public void setAddressTv(TextView addressTv) {
            this.addressTv = addressTv;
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
         * @return the subjectTv2
         */
        public TextView getSubjectTv2() {
            return subjectTv2;
        }

        /**
         * @param subjectTv2 the subjectTv2 to set
         */
        public void setSubjectTv2(TextView subjectTv2) {
            this.subjectTv2 = subjectTv2;
        }

        /**
         * @return the readCountTv
         */
        public TextView getReadCountTv() {
            return readCountTv;
        }

        /**
         * @param readCountTv the readCountTv to set
         */
        public void setReadCountTv(TextView readCountTv) {
            this.readCountTv = readCountTv;
        }

        /**
         * @return the contentTv
         */
        public TextView getContentTv() {
            return contentTv;
        }

        /**
         * @param contentTv the contentTv to set
         */
        public void setContentTv(TextView contentTv) {
            this.contentTv = contentTv;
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
         * @return the commentTv
         */
        public TextView getCommentTv() {
            return commentTv;
        }

        /**
         * @param commentTv the commentTv to set
         */
        public void setCommentTv(TextView commentTv) {
            this.commentTv = commentTv;
        }

        /**
         * @return the avatarLayout
         */
        public LinearLayout getAvatarLayout() {
            return avatarLayout;
        }

        /**
         * @param avatarLayout the avatarLayout to set
         */
        public void setAvatarLayout(LinearLayout avatarLayout) {
            this.avatarLayout = avatarLayout;
        }

        /**
         * @return the firstPart
         */
        public LinearLayout getFirstPart() {
            return firstPart;
        }

        /**
         * @param firstPart the firstPart to set
         */
        public void setFirstPart(LinearLayout firstPart) {
            this.firstPart = firstPart;
        }

        /**
         * @return the secondPart
         */
        public LinearLayout getSecondPart() {
            return secondPart;
        }

        /**
         * @param secondPart the secondPart to set
         */
        public void setSecondPart(LinearLayout secondPart) {
            this.secondPart = secondPart;
        }

    }

    /**
     * Tests bit 0 of the topic flags. The & unboxes the Byte, so a null argument throws
     * NullPointerException. Example: 3 & 0x01 = 1 gives true, 2 & 0x01 = 0 gives false.
     */
    public Boolean isBoardTop(Byte bits) {
        if ((bits & 0x01) > 0) {
            return true;
        }
        return false;
    }

    /**
     * Same test on bit 1: 2 & 0x02 = 2 gives true, 1 & 0x02 = 0 gives false. getView does not call
     * it.
     */
    public Boolean isMainPageTop(Byte bits) {
        if ((bits & 0x02) > 0) {
            return true;
        }
        return false;
    }

    /**
     * Like setOrderType, it changes only rows bound after the call.
     */
    public void setShowStatus(byte showStatus) {
        this.showStatus = showStatus;
    }

}
