/*
 * Lists medals in sections, putting a header above the first owned medal and above the first
 * missing medal, and shows each medal's big picture. beginHad and beginLess are row positions set
 * by the caller. Rows at or after beginLess get a grey copy of the image, unless beginLess is -1.
 * Images come from the BitmapLoader cache, keyed by the picture URL and the medal id. On a cache
 * miss, one download at a time is started while the network status is above 0, and a
 * MedalImageCallback that gets this adapter is handed to the loader.
 */
package talmero.baobaowd.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import java.io.Serializable;

import talmero.baobaowd.R;
import talmero.baobaowd.data.Medal;
import talmero.baobaowd.data.User;
import talmero.baobaowd.util.BitmapLoader;
import talmero.baobaowd.util.ImageHelper;
import talmero.baobaowd.util.NetworkStatus;
import talmero.baobaowd.util.UserHelper;

import java.util.List;

public class MedalAdapter extends BaseAdapter {
    /**
     * Position of the first missing medal. It is also where greying begins, and -1 turns greying
     * off.
     */
    public int beginLess;
    /**
     * Set to true when a download starts. While it is true, getView starts no other download, and
     * nothing in this class sets it back to false.
     */
    boolean downloading;
    /**
     * Position of the first owned medal. Both ints default to 0, so if neither setter is called,
     * row 0 gets the medal_had header.
     */
    public int beginHad;
    private Context mContext;
    private List<Medal> mDataList;
    private User mUser;

    public MedalAdapter(List<Medal> dataList, Context context) {
        this.mDataList = dataList;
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

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HolderView mHolderView = null;
        Medal medal = mDataList.get(position);

        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.item_medal, null);
            mHolderView = new HolderView(this);
            mHolderView.setNameTv((TextView) convertView.findViewById(R.id.tv_name));
            mHolderView.setDetailTv((TextView) convertView.findViewById(R.id.tv_detail));
            mHolderView.setTitleTv((TextView) convertView.findViewById(R.id.tv_title));
            mHolderView.setImgIv((ImageView) convertView.findViewById(R.id.iv_medal));
            mHolderView.setFirstPart((LinearLayout) convertView.findViewById(R.id.ll_first));
            mHolderView.setSecondPart((LinearLayout) convertView.findViewById(R.id.ll_second));
            convertView.setTag(mHolderView);
        } else {
            mHolderView = (HolderView) convertView.getTag();
        }
        mHolderView.getNameTv().setText(medal.getTitle());
        mHolderView.getDetailTv().setText(medal.getMedalDesc());
        // beginHad is checked first, so if both positions are equal the row gets the medal_had
        // header. Every other row hides the header, which clears headers left on recycled views.
        if (position == beginHad) {
            mHolderView.getFirstPart().setVisibility(View.VISIBLE);
            mHolderView.getTitleTv().setText(mContext.getText(R.string.medal_had));
        } else if (position == beginLess) {
            mHolderView.getFirstPart().setVisibility(View.VISIBLE);
            mHolderView.getTitleTv().setText(mContext.getText(R.string.medal_less));
        } else {
            mHolderView.getFirstPart().setVisibility(View.GONE);
        }

        // The default drawable is set before the cache lookup, so a recycled row never shows the
        // previous medal's picture while this one is missing.
        if (!TextUtils.isEmpty(medal.getBigPic())) {
            mHolderView.getImgIv().setImageResource(R.drawable.medal_default);
            Bitmap bitmap = BitmapLoader.getInstance(mContext).getBitmap(medal.getBigPic(), String.valueOf(medal.getMedalId()));
            if (bitmap != null) {
                // With beginHad 0 and beginLess 5, rows 5 and later show grey images. When
                // beginLess is -1, every row shows the bitmap unchanged.
                if (beginLess != -1 && position >= beginLess) {
                    mHolderView.getImgIv().setImageBitmap(ImageHelper.grey(bitmap));
                } else {
                    mHolderView.getImgIv().setImageBitmap(bitmap);
                }
            } else {
                mHolderView.getImgIv().setImageResource(R.drawable.medal_default);
                // A cache miss while a download is running, or while the network status is 0 or
                // less, keeps the default picture until the list redraws.
                if (downloading == false && NetworkStatus.getNetWorkStatus(mContext) > 0) {
                    downloading = true;
                    BitmapLoader.getInstance(mContext).downloadBitmap(mHolderView.getImgIv(), medal.getBigPic(), String.valueOf(medal.getMedalId()), new MedalImageCallback(this));
                }
            }
        } else {
            mHolderView.getImgIv().setImageResource(R.drawable.medal_default);
        }
        return convertView;
    }

    public void setBeginHad(int beginHad) {
        this.beginHad = beginHad;
    }

    public void setBeginLess(int beginLess) {
        this.beginLess = beginLess;
    }

    /**
     * Caches the name, detail, header title and image views, plus the two sections of an
     * item_medal row, in the row's tag.
     */
    public static class HolderView implements Serializable {
        private static final long serialVersionUID = 1L;
        private TextView titleTv;
        private TextView nameTv;
        private ImageView imgIv;
        private TextView detailTv;
        private LinearLayout firstPart;
        private LinearLayout secondPart;
        final MedalAdapter adapter;

        public HolderView(MedalAdapter adapter) {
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
}
