package talmero.baobaowd.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.Serializable;

/**
 * Holds the views of one answer row, so recycled rows skip the findViewById calls.
 */
public class BestAdapter$HolderView implements Serializable {

    /**
     * The class is marked Serializable, but the views it holds do not implement Serializable, so
     * writing an instance out would fail.
     */
    private static final long serialVersionUID = 1L;
    private ImageView avatarIv;
    private ImageView levelIv;
    private TextView nameTv;
    private TextView questionTv;
    private LinearLayout medalLayout;
    private TextView timeTv;
    /**
     * Keeps the adapter that created the row; no method in this class reads it.
     */
    final BestAdapter adapter;

    public BestAdapter$HolderView(BestAdapter adapter) {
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
