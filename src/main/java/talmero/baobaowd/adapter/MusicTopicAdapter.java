/*
 * Shows Topic items as rows with a title, a cover image and a read count. Each row's views are
 * looked up once and kept in a MusicTopicAdapterHolderView stored as the row's tag. The cover
 * comes from the first attachment's file URL and is loaded through the shared ImageLoader with the
 * options built in the constructor.
 */
package talmero.baobaowd.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import talmero.baobaowd.R;
import talmero.baobaowd.data.Attachment;
import talmero.baobaowd.data.Topic;

import java.util.List;

public class MusicTopicAdapter extends BaseAdapter {

    private Context mContext;
    private List<Topic> mDataList;

    DisplayImageOptions options;

    public MusicTopicAdapter(List<Topic> mDataList, Context mContext) {
        this.mDataList = mDataList;
        this.mContext = mContext;

        // The default music image covers loading, an empty URL and failure; images are cached in
        // memory and on disk, and the corner radius of 360 pixels rounds covers far more than the
        // 10-pixel corners used for music rows.
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.music_img_default)
                .showImageForEmptyUri(R.drawable.music_img_default)
                .showImageOnFail(R.drawable.music_img_default)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .displayer(new RoundedBitmapDisplayer(360))
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565).build();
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

        Topic topic = mDataList.get(position);
        MusicTopicAdapterHolderView holder;

        // Only new rows are inflated; recycled rows take the holder back from the tag and are
        // rebound below.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.list_item_music_topic, null);

            holder = new MusicTopicAdapterHolderView(this);
            holder.setTitleTv((TextView) convertView
                    .findViewById(R.id.title_tv));
            holder.setMemberTv((TextView) convertView
                    .findViewById(R.id.music_topic_member_tv));
            holder.setReadCountTv((TextView) convertView
                    .findViewById(R.id.music_topic_read_count_tv));
            holder.setMusicIv((ImageView) convertView
                    .findViewById(R.id.music_iv));
            holder.setPlayIv((ImageView) convertView
                    .findViewById(R.id.music_topic_play_iv));

            convertView.setTag(holder);
        } else {
            holder = (MusicTopicAdapterHolderView) convertView.getTag();
        }

        holder.getTitleTv().setText(topic.getTitle());

		// Only the first attachment is used; a null or empty list, or a null or empty URL, skips
		// the loader call.
		List<Attachment> attachmentList = topic.getAttachmentList();
		if (attachmentList != null && attachmentList.size() > 0){
			Attachment attachment = attachmentList.get(0);
	        if (attachment.getFileUrl() != null && !attachment.getFileUrl().equals("")) {
	        	ImageLoader.getInstance().displayImage(attachment.getFileUrl(), holder.getMusicIv(),
                        options);
	        }
		}

        // Appending an empty string turns the count into text, so setText never treats a number as
        // a string resource id.
        holder.getReadCountTv().setText(topic.getViewCount() + "");

        return convertView;
    }
}
