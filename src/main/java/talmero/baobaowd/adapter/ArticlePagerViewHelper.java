/*
 * Fills one article page's views from an ArticleTitle and its Article. The page shows a status
 * line and icon chosen by the title's type, the day description and title, a picture loaded
 * asynchronously by Universal Image Loader, up to three property rows, one inflated row per task,
 * and a grid of keyword tags that ends with a "more" entry. The constructor only keeps the context
 * and title. refreshArticle dereferences every view field, so those fields must already be bound
 * when it runs.
 */
package talmero.baobaowd.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import talmero.baobaowd.R;
import talmero.baobaowd.activity.ArticleActivity;
import talmero.baobaowd.data.Article;
import talmero.baobaowd.data.ArticleKey;
import talmero.baobaowd.data.ArticleProperty;
import talmero.baobaowd.data.ArticleTask;
import talmero.baobaowd.data.ArticleTitle;
import talmero.baobaowd.data.UserStatus;
import talmero.baobaowd.util.ConversionHelper;
import talmero.baobaowd.util.TipsHelper;
import talmero.baobaowd.util.ToastHelper;

import java.util.ArrayList;
import java.util.List;

public class ArticlePagerViewHelper {
    Context mContext;
    
    //声明对象
    private RelativeLayout knowledge_layout;
    private ImageView status_iv;
    private TextView status_tv;
    private TextView daydesc_tv;
    private TextView articletitle_tv;
    
    private ImageView mInfoIv;
    
    private LinearLayout property_layout;
    private TextView propertytitle1_tv;
    private TextView propertynote1_tv;
    private TextView propertytitle2_tv;
    private TextView propertynote2_tv;
    private TextView propertytitle3_tv;
    private TextView propertynote3_tv;
    
    private LinearLayout task_layout;

    private LinearLayout tag_layout;
    private View property_line;

    
    /**
     * Returned by getArticle; refreshArticle takes its article as a parameter instead of reading
     * this field.
     */
    private Article mArticle;
    private ArticleTitle mArticleTitle;

    public ArticlePagerViewHelper(Context context,ArticleTitle articletitle){
        mContext=context;
        mArticleTitle=articletitle;
    }

    /**
     * Rebuilds every section of the page from the given title and article, and does nothing if
     * either is null. Views that refreshArticle does not touch keep their earlier content.
     */
    private void refreshArticle(ArticleTitle articletitle,Article article,final Context context) {
        if (article == null || articletitle == null)
            return;
        // Type 1 always shows the "your status is" prefix, type 3 the "you are" prefix, and type 2
        // shows the prefix only when the title's date differs from the user's status time. Any
        // other type leaves the status text and icon unchanged.
        if (articletitle.getType() == 1) {
            String str = context.getString(R.string.yourstatusis) + articletitle.getStatus();
            status_tv.setText(str);
            status_iv.setImageResource(R.drawable.status_prepare);
        } else if (articletitle.getType() == 2) {
            String str = "";
            status_iv.setImageResource(R.drawable.status_pregnancy);
            // The context must be an ArticleActivity, or this cast throws ClassCastException;
            // getDate() must also be non-null for the comparison below.
            UserStatus userstatus = ((ArticleActivity) context).getUserStatus();
            if (!articletitle.getDate().equals(userstatus.getTime())) {
                str = context.getString(R.string.yourstatusis) + articletitle.getStatus();
            } else {
                str = articletitle.getStatus();
            }
            status_tv.setText(str);
        } else if (articletitle.getType() == 3) {
            status_iv.setImageResource(R.drawable.status_haschild);
            String str = context.getString(R.string.youris) + articletitle.getStatus();
            status_tv.setText(str);
        }

        
        daydesc_tv.setText(article.getDayDesc());
        articletitle_tv.setText(article.getTitle());

        // A new listener is attached on each refresh, so a click always acts on the article shown
        // most recently.
        knowledge_layout.setOnClickListener(new ArticleHelperClickListener(this,context,article));

        // Resetting to the default picture first stops a reused view from showing the previous
        // article's image; with a null or empty URL the default picture stays.
        mInfoIv.setImageResource(R.drawable.defaultimg);
        if (article.getPicUrl() != null && !article.getPicUrl().equals("")) {
            // The default image covers the loading, empty-URI and failure cases. Caching in memory
            // and on disk avoids repeated downloads, EXIF orientation is honoured, and RGB_565
            // uses 2 bytes per pixel instead of the 4 of ARGB_8888.
            DisplayImageOptions options = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.defaultimg)
            .showImageForEmptyUri(R.drawable.defaultimg)
            .showImageOnFail(R.drawable.defaultimg)
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .considerExifParams(true)
            .bitmapConfig(Bitmap.Config.RGB_565)
            .build();
            ImageLoader.getInstance().displayImage(article.getPicUrl(), mInfoIv ,options);
        }
       
        List<ArticleProperty> articlepropertylist = article.getArticlePropertyList();
        // Any non-empty list is read at indexes 0, 1 and 2, as far as the list has entries.
        if (articlepropertylist != null && articlepropertylist.size() > 0) {
            property_layout.setVisibility(View.VISIBLE);
            property_line.setVisibility(View.VISIBLE);
            ArticleProperty articleproperty;
            articleproperty = articlepropertylist.get(0);
            propertytitle1_tv.setText(articleproperty.getTitle());
            propertynote1_tv.setText(articleproperty.getNote());
            // With fewer than three entries, the unused rows keep whatever text they had; entries
            // past the third are not shown.
            if (articlepropertylist.size() > 1) {
                articleproperty = articlepropertylist.get(1);
                propertytitle2_tv.setText(articleproperty.getTitle());
                propertynote2_tv.setText(articleproperty.getNote());
            }
            if (articlepropertylist.size() > 2) {
                articleproperty = articlepropertylist.get(2);
                propertytitle3_tv.setText(articleproperty.getTitle());
                propertynote3_tv.setText(articleproperty.getNote());
            }
        } else {
            property_layout.setVisibility(View.GONE);
            property_line.setVisibility(View.GONE);
        }
        // The task rows from any earlier refresh are removed before new rows are added, so
        // repeated refreshes do not stack rows.
        task_layout. removeAllViewsInLayout ();
        List<ArticleTask> articletasklist = article.getArticleTaskList();
        if (articletasklist != null && articletasklist.size() > 0) {
            for (int i = 0; i < articletasklist.size(); i++) {
                ArticleTask articletask = articletasklist.get(i);
                // Inflating with a null root means the row layout's own root layout params are not
                // applied.
                View view = LayoutInflater.from(context).inflate(R.layout.articletaskinflate, null);
                TextView title = (TextView) view.findViewById(R.id.task_title_tv);
                TextView type = (TextView) view.findViewById(R.id.task_type_tv);
                title.setText(articletask.getTitle());
                // Task type 1 gets the "other" label and background, and type 0 gets the "my"
                // label and background. Any other value keeps the label as inflated.
                if (articletask.getTaskType() == 1) {
                    type.setText(context.getString(R.string.task_other));
                    type.setBackgroundResource(R.drawable.dayarticle_othertaskbg);
                } else if (articletask.getTaskType() == 0) {
                    type.setText(context.getString(R.string.task_my));
                    type.setBackgroundResource(R.drawable.dayarticle_mytaskbg);
                }
                task_layout.addView(view);
            }
        }
        
        tag_layout.removeAllViewsInLayout();
        List<ArticleKey> articlekeylist = article.getArticleKeyList();
        // A null key list adds no grid, while an empty list still adds a grid holding only the
        // "more" entry.
        if(articlekeylist != null){
            View v = LayoutInflater.from(context).inflate(R.layout.hottag_layout, null);
            GridView gridV = (GridView)v.findViewById(R.id.hot_tag_gv);
            // The keys are copied so that appending "more" does not change the article's own list.
            List<ArticleKey> tagList = new ArrayList<ArticleKey>();
            tagList.addAll(articlekeylist);
            tagList.add(new ArticleKey(0, context.getString(R.string.more)));
            HotTagAdapter hotTagAdapter = new HotTagAdapter(tagList, context);
            gridV.setAdapter(hotTagAdapter);
            // The height comes from TipsHelper.getHeight using the tag count with "more" included,
            // so 5 keys pass a count of 6.
            LinearLayout.LayoutParams params= new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
                    TipsHelper.getHeight(context, tagList.size(), 45, 3));
            gridV.setLayoutParams(params);
            tag_layout.addView(v);
        }
    }

    /**
     * Sets the image width to the screen width minus 20dp. The parent must use RelativeLayout
     * params for the cast, and the existing params object is changed in place.
     */
    private void setImageViewParams(ImageView iv){
        int width = ToastHelper.getScreenWidth(mContext) - ConversionHelper.dipToPx(20, mContext);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) iv.getLayoutParams();
        params.width = width;
    }

    public Article getArticle() {
        return mArticle;
    }

    public ArticleTitle getArticleTitle() {
        return mArticleTitle;
    }
    
}
