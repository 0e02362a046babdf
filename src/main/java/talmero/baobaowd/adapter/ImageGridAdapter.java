/*
 * Shows a grid of ImageItem thumbnails for picking pictures, each cell holding the image and a
 * check mark. Each bind loads the file through the shared ImageLoader with
 * ImageGridActivity.mOptions, starts a new ImageGridSelectTask for the check mark and sets an
 * ImageGridSelectClickListener that receives the adapter, position, item and holder. mPicList is a
 * copy of Bimp.mBitmapList made by init(), which the constructor calls. The static fields
 * oldCount, mIsSingleChoiceMode and toAddIndex are shared by all instances.
 */
package talmero.baobaowd.adapter;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

import talmero.baobaowd.R;
import talmero.baobaowd.activity.ImageGridActivity;
import talmero.baobaowd.entity.Bimp;
import talmero.baobaowd.entity.ImageItem;
import talmero.baobaowd.util.BitmapCache;
import talmero.baobaowd.util.BitmapCache.ImageCallback;

import java.util.ArrayList;
import java.util.List;

public class ImageGridAdapter extends BaseAdapter {
    /**
     * Takes an int count; it is registered with setTextCallback and held in textcallback, which
     * starts as null.
     */
    public interface TextCallback {
        public void onListen(int count);
    }
    
    /**
     * Public and mutable; init() clears and refills it.
     */
    public List<String> mPicList = new ArrayList<String>();
    /** 旧数量 **/
    public static int oldCount = 0;
    /** 是否为单一选择模式 **/
    public static boolean mIsSingleChoiceMode = false;
    public static int toAddIndex = 0;
    
    TextCallback textcallback = null;
    
    final String TAG = getClass().getSimpleName();
    
    Activity act;
    /** 图片集合 **/
    List<ImageItem> dataList;
    BitmapCache cache;
    Handler mHandler;
    /**
     * Built during field initialisation and shared by every cell.
     */
    ImageCallback callback = new ImageGridImageCallback(this);
    
    public ImageGridAdapter(Activity act, List<ImageItem> list, Handler mHandler) {
        this.act = act;
        dataList = list;
        cache = new BitmapCache();
        this.mHandler = mHandler;
        init();
    }
    
    /**
     * 判断 path 是否存在于列表中
     */
    final boolean isEixts(String path, List<String> pArray) {
        // Linear scan with equals. It returns false for a null or empty path and for a null or
        // empty list. For example, "a.jpg" against ["b.jpg", "a.jpg"] stops at the second entry
        // and returns true.
        if (!TextUtils.isEmpty(path) && pArray != null && pArray.size() > 0) {
            boolean isEixts = false;
            for (String str : pArray) {
                // equals is called on each entry, so the list must not hold null entries.
                if (str.equals(path)) {
                    isEixts = true;
                    break;
                }
            }
            return isEixts;
        }
        else {
            return false;
        }
    }
    
    @Override
    public int getCount() {
        int count = 0;
        // A null list gives an empty grid instead of an exception.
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
        ImageGridHolder holder;
        if (convertView == null) {
            holder = new ImageGridHolder(this);
            convertView = View.inflate(act, R.layout.item_image_grid, null);
            holder.picIv = (ImageView)convertView.findViewById(R.id.im_thumb);
            holder.checkIv = (ImageView)convertView.findViewById(R.id.im_check);
            convertView.setTag(holder);
        }
        else {
            holder = (ImageGridHolder)convertView.getTag();
        }
        ImageItem item = dataList.get(position);
        // Both views take this item's path as their tag, replacing whatever a recycled cell
        // carried.
        holder.picIv.setTag(item.imagePath);
        // The placeholder is shown first, so a recycled cell does not show the old picture while
        // the new one loads.
        holder.picIv.setImageResource(R.drawable.default_add_image);
        holder.checkIv.setTag(item.imagePath);
        String uri;
        if (item.imagePath.startsWith("file://")) {
            uri = item.imagePath;
        }
        else {
            uri = "file://" + item.imagePath;
        }
        ImageLoader.getInstance().displayImage(uri, holder.picIv, ImageGridActivity.mOptions);
        // A new task is started on every bind, including binds of recycled cells.
        new ImageGridSelectTask(this, holder.checkIv, item.imagePath).execute();
        // The listener is rebuilt per bind, so it captures the current position, item and holder
        // rather than those of the cell's earlier use.
        holder.picIv.setOnClickListener(new ImageGridSelectClickListener(this, position, item, holder));
        return convertView;
    }
    
    public void init() {
        // Clearing first makes repeated calls safe: afterwards the list matches Bimp.mBitmapList
        // exactly, with no duplicate entries.
        mPicList.clear();
        for (String path : Bimp.mBitmapList) {
            this.mPicList.add(path);
        }
    }
    
    public void setTextCallback(TextCallback listener) {
        textcallback = listener;
    }
    
}
