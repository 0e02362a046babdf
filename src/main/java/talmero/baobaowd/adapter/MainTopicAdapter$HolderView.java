package talmero.baobaowd.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.Serializable;

/**
 * Holder caching a feed row's child views so getView avoids repeated findViewById calls. coverIv2
 * is never set by MainTopicAdapter, so its getter returns null there.
 */
public class MainTopicAdapter$HolderView implements Serializable {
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
    /**
     * Back-reference to the owning adapter; it keeps the adapter reachable as long as the row
     * view's tag holds this holder.
     */
    final MainTopicAdapter adapter;

    /**
     * Only the adapter is set here; views are attached by the setters before the holder is stored
     * as the row tag.
     */
    public MainTopicAdapter$HolderView(MainTopicAdapter adapter) {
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
