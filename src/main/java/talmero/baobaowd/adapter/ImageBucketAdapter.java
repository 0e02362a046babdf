/*
 * Lists photo albums as rows with a thumbnail, an album name and an image count, taking the
 * thumbnail from the first image in each ImageBucket. Thumbnails go through a BitmapCache owned by
 * this adapter, with an ImageBucketImageCallback that is built from the adapter and shared by all
 * rows. Before each request the ImageView is tagged with the image's source path. An album without
 * images gets an empty picture and an error log entry.
 */
package talmero.baobaowd.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import talmero.baobaowd.R;
import talmero.baobaowd.entity.ImageBucket;
import talmero.baobaowd.util.BitmapCache;
import talmero.baobaowd.util.BitmapCache.ImageCallback;

import java.util.List;

/**
 * 相册的适配器
 * 
 */
public class ImageBucketAdapter extends BaseAdapter {
    /**
     * Log tag taken from the runtime class's simple name.
     */
    final String TAG = getClass().getSimpleName();
    Activity act;
    /**
     * 图片集合
     */
    List<ImageBucket> dataList;
    BitmapCache cache;
    /**
     * Created during field initialisation, before the constructor body, and reused by every row.
     */
    ImageCallback callback = new ImageBucketImageCallback(this);
    
    public ImageBucketAdapter(Activity act, List<ImageBucket> list) {
        this.act = act;
        dataList = list;
        // Each adapter gets a new BitmapCache, through which all of its thumbnail requests go.
        cache = new BitmapCache();
    }
    
    @Override
    public int getCount() {
        int count = 0;
        // A null list yields zero rows rather than an exception.
        if (dataList != null) {
            count = dataList.size();
        }
        return count;
    }
    
    @Override
    public Object getItem(int position) {
        return null;
    }
    
    @Override
    public long getItemId(int position) {
        return position;
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageBucketHolder holder;
        if (convertView == null) {
            holder = new ImageBucketHolder(this);
            convertView = View.inflate(act, R.layout.item_image_bucket, null);
            holder.picIv = (ImageView)convertView.findViewById(R.id.im_thumb);
            holder.checkIv = (ImageView)convertView.findViewById(R.id.im_check);
            holder.nameTv = (TextView)convertView.findViewById(R.id.tv_bucket_name);
            holder.countTv = (TextView)convertView.findViewById(R.id.tv_bucket_imgcount);
            convertView.setTag(holder);
        }
        else {
            holder = (ImageBucketHolder)convertView.getTag();
        }
        ImageBucket imageBucket = dataList.get(position);
        // Concatenation turns the count into text; an int passed straight to setText would be read
        // as a string resource id.
        holder.countTv.setText(imageBucket.count + "");
        holder.nameTv.setText(imageBucket.bucketName);
        // The check mark is hidden on every bind, since album rows are never shown as selected.
        holder.checkIv.setVisibility(View.GONE);
        String thumbPath = null;
        String sourcePath = null;
        if (imageBucket.imageList != null && imageBucket.imageList.size() > 0) {
            // 获取该目录下的第一张缩略图的路径
            thumbPath = imageBucket.imageList.get(0).thumbnailPath;
            sourcePath = imageBucket.imageList.get(0).imagePath;
            // 在后面比较，判断ImageView需要显示的图片
            holder.picIv.setTag(sourcePath);
            cache.displayBmp(holder.picIv, thumbPath, sourcePath, callback);
        }
        else {
            // Clearing the bitmap keeps a recycled row from showing the previous album's
            // thumbnail.
            holder.picIv.setImageBitmap(null);
            Log.e(TAG, "no images in bucket " + imageBucket.bucketName);
        }
        return convertView;
    }
}
