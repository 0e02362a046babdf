/*
 * Full-screen viewer for a ViewPager in which each page shows one Attachment, in a GifImageView
 * when the name ends in ".gif" and in a PhotoView otherwise. instantiateItem calls initItem, which
 * inflates the page, attaches click, tap and long-press listeners built from this adapter, and
 * starts ImageLoader with listeners that receive the progress overlay and the progress text. When
 * the local path is non-empty it wins over the remote URL, both for loading and in saveImg, which
 * copies the disk-cached file into the favourites folder. getItemPosition returns POSITION_NONE,
 * so each notifyDataSetChanged rebuilds every page.
 */
package talmero.baobaowd.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.os.Handler;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.FloatMath;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.cache.disc.DiskCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.download.ImageDownloader.Scheme;

import talmero.baobaowd.R;
import talmero.baobaowd.data.Attachment;
import talmero.baobaowd.defineview.ximageview.PhotoView;
import talmero.baobaowd.help.FileHelper;
import talmero.baobaowd.util.BroadCastHelper;
import talmero.baobaowd.util.ImageHelper;
import talmero.baobaowd.util.ToastHelper;

import java.io.File;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;

/**
 * 图片浏览 ViewPager 适配器
 *
 */
public class ImagePagerAdapter extends PagerAdapter {
    /**
     * 附件列表
     */
    private List<Attachment> mAttachmentList;
    /**
     * 图片显示配置选项
     */
    private DisplayImageOptions mOptions;
    /**
     * 该上下文
     */
    Context mContext;
    /**
     * 该handler
     */
    Handler handler = new Handler();
    
    private boolean downloading;
    
  //
    // ------------------图片缩放功能相关变量 start---------------------------
    // ----------------------
    /** 表示一个点模式. */
    static final int NONE = 0;
    /** 表示拖动模式. */
    static final int DRAG = 1;
    /** 表示缩放模式. */
    static final int ZOOM = 2;
    /** 用于打印Log. */
    private static final String TAG = "Touch";
    /** 用于缩放图片. */
    Matrix matrix = new Matrix();
    /** 用于临时保存缩放图片. */
    Matrix savedMatrix = new Matrix();
    /** 当前模式. */
    int mode = NONE;
    /** 记录开始手指的位置点. */
    PointF start = new PointF();
    /** 记录双指的中间点. */
    PointF mid = new PointF();
    /** 两个手指的开始距离. */
    float oldDist = 1f;

    // ----------------------
    // ------------------图片缩放功能相关变量 end---------------------------
    // ----------------------
    
  //
  // ------------------Constructor start---------------------------
  // ----------------------
    
    /**
     * 构造函数
     * @param pAttachmentList 该附件列表
     * @param pContext 该上下文
     */
    public ImagePagerAdapter(List<Attachment> pAttachmentList, Context pContext) {
        mContext = pContext;
        mAttachmentList = pAttachmentList;
        // Disk caching is what lets saveImg find the file later. EXIF orientation is honoured,
        // images are stretched to the view size, and RGB_565 uses 2 bytes per pixel instead of the
        // 4 of ARGB_8888, so a 1000x1000 image takes about 2 MB rather than 4 MB.
        mOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
    }
    
  //
  // ------------------Constructor end---------------------------
  // ----------------------
  
    
      //
      // ------------------方法 start---------------------------
      // ----------------------
    
    /**
     * 将磁盘缓存中的图片复制到收藏目录
     * @param attachment 该附件
     */
    final void saveImg(final Attachment attachment){
        // The disk cache is looked up by the same URI that initItem passes to the loader.
        String imageUrl = attachment.getFileUrl();
        // Both null and an empty string fall back to the remote URL.
        if (attachment.getFileLocalPath() != null && !attachment.getFileLocalPath().equals("")) {
            imageUrl = Scheme.FILE.wrap(attachment.getFileLocalPath());
        }
        DiskCache cache = ImageLoader.getInstance().getDiskCache();
        // If the image was never cached, or its cached file has gone, nothing is copied and no
        // toast or broadcast is sent.
        File imageFile = cache.get(imageUrl);
        if (imageFile != null && imageFile.exists()) {
            // The file name is the text after the last slash: a URL ending in "/img/a.jpg" gives
            // "a.jpg", and any query string stays part of the name.
            int start = imageUrl.lastIndexOf("/");
            String name = imageUrl.substring(start + 1);
            
            String path = FileHelper.getUserFavDataPath() + name;
            FileHelper.copyFile(imageFile, path);
            Toast.makeText(mContext, mContext.getString(R.string.picture_add), Toast.LENGTH_SHORT).show();
            // The broadcast carries the destination path, not the cache path.
            BroadCastHelper.sendRefreshOnePhotoBroadcast(mContext, path);
        }
        
    }
    
    @Override
    public void finishUpdate(View arg0) {
    }
    
    @Override
    public int getCount() {
        return mAttachmentList.size();
    }
    
    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes ViewPager drop and recreate every page on a data change, so list
        // edits always appear; images then reload through the memory and disk caches.
        return POSITION_NONE;
    }
    
    /**
     * 初始化该item
     * 
     * @param position 该位置
     * @return view Item
     */
    public View initItem(int position) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_image_pager, null);
        // A click on the page outside the image is handled by a listener that holds this adapter.
        view.setOnClickListener(new ImagePagerCloseClickListener(this));
        RelativeLayout progress_rl;
        GifImageView gifImageView = (GifImageView)view.findViewById(R.id.gifImageView);
        PhotoView photoView = (PhotoView)view.findViewById(R.id.iv_photo);
        progress_rl = (RelativeLayout)view.findViewById(R.id.progress_rl);
        TextView tv = null;
        view.findViewById(R.id.netstate_iv);
        tv = (TextView)view.findViewById(R.id.tv_s);
        photoView.setOnSingleTap(new ImagePagerTapListener(this));
        gifImageView.setOnClickListener(new ImagePagerFinishClickListener(this));
        
        final Attachment attach = mAttachmentList.get(position);
        
        // Long-press handling differs by view: the GIF view and the photo view each get their own
        // listener class for the same attachment.
        gifImageView.setOnLongClickListener(new ImagePagerSaveLongClickListener(this, attach));
        photoView.setOnLongClickListener(new ImagePagerSaveDialogLongClickListener(this, attach));
        
        // The overlay is shown before loading starts; this method never hides it, which is left to
        // the loading listener that receives progress_rl.
        progress_rl.setVisibility(View.VISIBLE);
        
        boolean isGif = false;
        String strUrl = "";
        int widthPixels = mContext.getResources().getDisplayMetrics().widthPixels;
        
        if (attach.getFileLocalPath() != null && !attach.getFileLocalPath().equals("")) {
            
            // The type is chosen by extension alone and the check is case-sensitive, so a name
            // ending in ".GIF" goes to the PhotoView.
            isGif = attach.getFileLocalPath().endsWith(".gif");
            strUrl = Scheme.FILE.wrap(attach.getFileLocalPath());
        }
        else {
            // With no local path, the remote URL must be non-null, because endsWith is called on
            // it.
            isGif = attach.getFileUrl().endsWith(".gif");
            strUrl = attach.getFileUrl();
        }
        
        if (isGif) {
            gifImageView.setVisibility(View.VISIBLE);
            photoView.setVisibility(View.GONE);
        }
        else {
            gifImageView.setVisibility(View.GONE);
            photoView.setVisibility(View.VISIBLE);
        }
        
        ImageView view2 = null;
        // The same flag that set visibility picks the load target, so the image always lands in
        // the view that is shown.
        if (isGif) {
            view2 = gifImageView;
        }
        else {
            view2 = photoView;
        }
        
        // The loading listener gets the overlay and both views, and the progress listener gets the
        // TextView for progress text.
        ImageLoader.getInstance().displayImage(strUrl,
                                               view2,
                                               mOptions,
                                               new ImagePagerLoadingListener(this, progress_rl, gifImageView , photoView),
                                               new ImagePagerProgressListener(this, tv));
        return view;
    }
    
    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // instantiateItem returns the page view itself as its key, so an identity check is enough.
        return arg0 == arg1;
    }

    @Override
    public Object instantiateItem(View container, int position) {
        View view = initItem(position);
        ((ViewPager)container).addView(view, 0);
        return view;

    }
    
    @Override
    public void destroyItem(View container, int position, Object object) {
        View view = (View)object;
        // Only the GifImageView is emptied before the page leaves the pager; the PhotoView keeps
        // its bitmap.
        ImageView imageView = (ImageView)view.findViewById(R.id.gifImageView);
        imageView.setImageDrawable(null);
        ((ViewPager)container).removeView((View)object);
    }
    
    /**
     * 按屏幕宽度缩放后显示图片，图片为空时显示等待进度
     * 
     * @param imageView 图片控件
     * @param bit 要显示的图片
     * @param ll 用于更新等待进度
     */
    private void setNeedBitmap(ImageView imageView, Bitmap bit, RelativeLayout ll) {
        // A null bitmap leaves the progress overlay visible; otherwise the overlay is hidden and
        // the image is scaled to the width that ToastHelper.getScreenWidth returns for 20.
        if (bit != null) {
            ll.setVisibility(View.GONE);
            int widthPixels = ToastHelper.getScreenWidth(mContext, 20);
            Bitmap bitmap2 = ImageHelper.getBitmapByWidth(bit, widthPixels);
            
            // If scaling yields null, the original bitmap is shown with CENTER_CROP.
            if (bitmap2 != null) {
                imageView.setImageBitmap(bitmap2);
            }
            else {
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setImageBitmap(bit);
            }
        }
        else {
            ll.setVisibility(View.VISIBLE);
        }
    }
    
   
    /** 确定event触摸点之间的中点 **/
    private void midPoint(PointF point, MotionEvent event) {
        // The event needs at least two pointers. For example, fingers at (100,200) and (300,400)
        // give a midpoint of (200,300), written into the passed point.
        float x = event.getX(0) + event.getX(1);
        float y = event.getY(0) + event.getY(1);
        point.set(x / 2, y / 2);
    }
    
    /** 计算两个触摸点之间的距离 **/
    private float spacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        // Euclidean distance between the first two pointers: (0,0) and (30,40) give 50.
        return FloatMath.sqrt(x * x + y * y);
    }
    
  //
  // ------------------方法 end---------------------------
  // ----------------------
    

  //
  // ------------------其他方法 start---------------------------
  // ----------------------
    
    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }
    
    @Override
    public Parcelable saveState() {
        // No state is saved, so after a restore the pages are rebuilt from the attachment list.
        return null;
    }
    
    @Override
    public void startUpdate(View arg0) {
    }
    
  //
  // ------------------其他方法 end---------------------------
  // ----------------------
}
