package talmero.baobaowd.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.Serializable;

/**
 * Holder caching a moderator row's child views; it is stored as the row's tag.
 */
public class ModeratorAdapter$HolderView implements Serializable {
    private static final long serialVersionUID = 1L;
    private ImageView levelIv;
    private TextView nameTv;
    private LinearLayout medalLayout;
    private ImageView avatarIv;
    /**
     * Reference to the owning adapter, kept for as long as the row view holds this holder.
     */
    final ModeratorAdapter adapter;

    public ModeratorAdapter$HolderView(ModeratorAdapter adapter) {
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
