/*
 * Shows a list of Portal entries, each drawn either as a subject card or as a topic card in one
 * item_main_topic row. getView caches the row's child views in a HolderView stored as the row tag.
 * It sets the title on both cards and then picks one card by portalType. The entry's refer object
 * is turned into JSON and parsed back as Subject or Topic, so the attachments and counters can be
 * read from it. Attachments are drawn by AttachmentHelper for subjects and by PortalHelper for
 * topics.
 */
package talmero.baobaowd.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import java.io.Serializable;

import talmero.baobaowd.R;
import talmero.baobaowd.data.Attachment;
import talmero.baobaowd.data.Portal;
import talmero.baobaowd.data.Subject;
import talmero.baobaowd.data.Topic;
import talmero.baobaowd.expression.ExpressionHelper;
import talmero.baobaowd.gson.GsonHelper;
import talmero.baobaowd.util.AttachmentHelper;
import talmero.baobaowd.util.ConversionHelper;
import talmero.baobaowd.util.DateHelper;
import talmero.baobaowd.util.PortalHelper;
import talmero.baobaowd.util.ToastHelper;

import java.util.ArrayList;
import java.util.List;

public class MainTopicAdapter extends BaseAdapter {
    private boolean downloading;
    private List<Portal> mDataList;
    private Context mContext;

    public MainTopicAdapter(List<Portal> dataList, Context context) {
        this.mDataList = dataList;
        this.mContext = context;
    }

    /**
     * Widens the subject image to the screen width minus 30 dp, for example 1080 px minus 90 px
     * gives 990 px when 30 dp converts to 90 px. The cast needs the view's parent to be a
     * RelativeLayout, or it throws ClassCastException. The params object is changed in place
     * rather than set again.
     */
    @SuppressWarnings("deprecation")
    private void setImageViewParams(ImageView siv) {
        int widthPixel = ToastHelper.getScreenWidth(mContext) - ConversionHelper.dipToPx(10 + 10 + 10, mContext);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) siv.getLayoutParams();
        params.width = widthPixel;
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
        Portal data = mDataList.get(position);

        // Child views are looked up only for a new row. Recycled rows take the holder from their
        // tag, which needs every row to come from this same layout.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.item_main_topic, null);
            mHolderView = new HolderView(this);
            mHolderView.setInfoIv((ImageView) convertView
                    .findViewById(R.id.iv_info_picture));
            mHolderView.setContentTv((TextView) convertView
                    .findViewById(R.id.tv_content));
            mHolderView.setImgLayout((RelativeLayout) convertView
                    .findViewById(R.id.rl_img_2));
            mHolderView.setSubjectTv((TextView) convertView
                    .findViewById(R.id.tv_subject_title));
            mHolderView.setTopicSubjectTv((TextView) convertView
                    .findViewById(R.id.tv_subject_title2));
            mHolderView.setReadCountTv((TextView) convertView
                    .findViewById(R.id.tv_read_count));
            mHolderView.setTimeTv((TextView) convertView.findViewById(R.id.tv_time));
            mHolderView.setReplyCountTv((TextView) convertView
                    .findViewById(R.id.tv_reply_count));
            mHolderView.setMarkTv((TextView) convertView
                    .findViewById(R.id.tv_sign));
            mHolderView.setSubjectLayout((RelativeLayout) convertView
                    .findViewById(R.id.rl_subject));
            mHolderView.setTopicLayout((RelativeLayout) convertView
                    .findViewById(R.id.rl_topic));
            mHolderView.setSubjectIv((ImageView) convertView
                    .findViewById(R.id.iv_subject_info_picture));
            convertView.setTag(mHolderView);
        } else {
            mHolderView = (HolderView) convertView.getTag();
        }
        // Both cards get the title, rendered through ExpressionHelper, before the type is known.
        // Whichever card is shown then already has the title.
        mHolderView.getSubjectTv().setText(ExpressionHelper.getShowexpressionText(mContext, data.getTitle()));
        mHolderView.getTopicSubjectTv().setText(ExpressionHelper.getShowexpressionText(mContext, data.getTitle()));
        // Type 1 is a subject card and type 2 is a topic card. Any other value changes neither
        // card's visibility nor its content, so the row shows whatever the recycled view last
        // held.
        if (data.getPortalType() == (byte) 1) {
            mHolderView.getSubjectLayout().setVisibility(View.VISIBLE);
            mHolderView.getTopicLayout().setVisibility(View.GONE);
            mHolderView.getMarkTv().setText(mContext.getString(R.string.subject_tag));
            mHolderView.getMarkTv().setBackgroundColor(mContext.getResources().getColor(R.color.sign_subject_color));

            // The refer object is serialized and then parsed as Subject, so any map or object Gson
            // can write turns into a typed Subject. If the result is null, the attachment and
            // image steps are skipped.
            String json = GsonHelper.gsonTojson(data.getReferObj());
            Subject subject = GsonHelper.gsonToObj(json, Subject.class);
            if (subject != null) {
                List<Attachment> subjectAttList = subject.getAttachmentList();
                // Both casts need getAttachmentList to return an ArrayList or null. Any other List
                // type throws ClassCastException here.
                subjectAttList = (ArrayList<Attachment>) subjectAttList;
                // The width is set before the attachment is shown, so the image is laid out at the
                // computed width.
                setImageViewParams(mHolderView.getSubjectIv());
                AttachmentHelper.showSubjectAttachment(mHolderView.getSubjectIv(), (ArrayList<Attachment>) subjectAttList);
            }
        } else if (data.getPortalType() == (byte) 2) {
            mHolderView.getSubjectLayout().setVisibility(View.GONE);
            mHolderView.getTopicLayout().setVisibility(View.VISIBLE);
            List<Attachment> attList = null;
            // Same JSON round trip as the subject branch, parsed as Topic this time. A null Topic
            // leaves the counters, time and content from the row's earlier binding.
            String json = GsonHelper.gsonTojson(data.getReferObj());
            Topic topic = GsonHelper.gsonToObj(json, Topic.class);
            if (topic != null) {
                attList = topic.getAttachmentList();
                attList = (ArrayList<Attachment>) attList;
                PortalHelper.showAttachment(mContext, mHolderView.getImgLayout(), mHolderView.getInfoIv(), (ArrayList<Attachment>) attList);
                mHolderView.getReadCountTv().setText(topic.getViewCount() + "");
                // The time comes from the Portal's post time, not from the Topic, and is formatted
                // by DateHelper.getRoleTime.
                mHolderView.getTimeTv().setText(DateHelper.getRoleTime(data.getPostTime()));
                mHolderView.getReplyCountTv().setText(topic.getCommentCount() + "");
                mHolderView.getContentTv().setText(ExpressionHelper.getShowexpressionText(mContext, topic.getContent()));
            }
        }
        return convertView;
    }

    /**
     * Holds the views found in one inflated row, so rebinding skips findViewById. It is stored
     * with setTag and read back with getTag. The adapter field keeps the owning adapter.
     */
    public static class HolderView implements Serializable {
        private static final long serialVersionUID = 1L;
        private ImageView coverIv2;
        private RelativeLayout topicLayout;
        private RelativeLayout subjectLayout;
        private ImageView subjectIv;
        private TextView topicSubjectTv;
        private TextView markTv;
        private ImageView infoIv;
        private RelativeLayout imgLayout;
        private TextView contentTv;
        private TextView subjectTv;
        private TextView readCountTv;
        private TextView timeTv;
        private TextView replyCountTv;
        final MainTopicAdapter adapter;

        public HolderView(MainTopicAdapter adapter) {
            this.adapter = adapter;
        }

        public TextView getContentTv() {
            return contentTv;
        }

        public ImageView getCoverIv2() {
            return coverIv2;
        }

        public RelativeLayout getImgLayout() {
            return imgLayout;
        }

        public ImageView getInfoIv() {
            return infoIv;
        }

        public TextView getMarkTv() {
            return markTv;
        }

        public TextView getReadCountTv() {
            return readCountTv;
        }

        public TextView getReplyCountTv() {
            return replyCountTv;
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

        public RelativeLayout getTopicLayout() {
            return topicLayout;
        }

        public TextView getTopicSubjectTv() {
            return topicSubjectTv;
        }

        public void setContentTv(TextView contentTv) {
            this.contentTv = contentTv;
        }

        public void setCoverIv2(ImageView coverIv2) {
            this.coverIv2 = coverIv2;
        }

        public void setImgLayout(RelativeLayout imgLayout) {
            this.imgLayout = imgLayout;
        }

        public void setInfoIv(ImageView infoIv) {
            this.infoIv = infoIv;
        }

        public void setMarkTv(TextView markTv) {
            this.markTv = markTv;
        }

        public void setReadCountTv(TextView readCountTv) {
            this.readCountTv = readCountTv;
        }

        public void setReplyCountTv(TextView replyCountTv) {
            this.replyCountTv = replyCountTv;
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

        public void setTopicLayout(RelativeLayout topicLayout) {
            this.topicLayout = topicLayout;
        }

        public void setTopicSubjectTv(TextView topicSubjectTv) {
            this.topicSubjectTv = topicSubjectTv;
        }
    }
}
