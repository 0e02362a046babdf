package talmero.baobaowd.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.Serializable;

/**
 * Holder caching a medal row's views; secondPart is stored but never read by MedalAdapter.
 */
public class MedalAdapter$HolderView implements Serializable {
    private static final long serialVersionUID = 1L;
    private TextView titleTv;
    private TextView nameTv;
    private ImageView imgIv;
    private TextView detailTv;
    private LinearLayout firstPart;
    private LinearLayout secondPart;
    final MedalAdapter adapter;

    /**
     * Views are attached by the setters after construction, before the holder becomes the row tag.
     */
    public MedalAdapter$HolderView(MedalAdapter adapter) {
        this.adapter = adapter;
    }

    public TextView getDetailTv() {
        return detailTv;
    }

    public LinearLayout getFirstPart() {
        return firstPart;
    }

    public ImageView getImgIv() {
        return imgIv;
    }

    public TextView getNameTv() {
        return nameTv;
    }

    public LinearLayout getSecondPart() {
        return secondPart;
    }

    public TextView getTitleTv() {
        return titleTv;
    }

    public void setDetailTv(TextView detailTv) {
        this.detailTv = detailTv;
    }

    public void setFirstPart(LinearLayout firstPart) {
        this.firstPart = firstPart;
    }

    public void setImgIv(ImageView imgIv) {
        this.imgIv = imgIv;
    }

    public void setNameTv(TextView nameTv) {
        this.nameTv = nameTv;
    }

    public void setSecondPart(LinearLayout secondPart) {
        this.secondPart = secondPart;
    }

    public void setTitleTv(TextView titleTv) {
        this.titleTv = titleTv;
    }
}
