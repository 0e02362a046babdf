/*
 * Supplies ViewPager pages, one per ArticleTitle, each inflated fresh and tracked by position
 * until the pager destroys it. Loading is deferred: setToLoad records a title and position, and
 * when instantiateItem builds that page it calls initData once. initData starts a DayArticleThread
 * with this adapter, the title and the page view if the network status is positive. refreshArticle
 * fills a given page from a title and article: status line by type, title, day text, banner
 * picture, up to three properties, task rows and a tag grid. getItemPosition returns
 * POSITION_NONE, so every data change rebuilds all pages. The view fields are shared by all pages
 * and rebound on each refreshArticle call.
 */
package talmero.baobaowd.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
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
import talmero.baobaowd.util.NetworkStatus;
import talmero.baobaowd.util.TipsHelper;
import talmero.baobaowd.util.ToastHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ArticlePagerAdapter extends PagerAdapter {
	Context mContext;
	private List<ArticleTitle> mArticleTitleList;
	private ImageView status_iv;
	private TextView status_tv, daydesc_tv, articletitle_tv,propertytitle1_tv,
			propertynote1_tv, propertytitle2_tv, propertynote2_tv,
			propertytitle3_tv, propertynote3_tv;
	private LinearLayout property_layout,task_layout,tag_layout;
	private RelativeLayout knowledge_layout;
	private View property_line;
	private ImageView mInfoIv;
	/**
	 * Position to live page view; added in instantiateItem and removed in destroyItem, so it only
	 * holds pages the pager currently keeps.
	 */
	private HashMap<Integer, View> mHashMap = new HashMap<Integer, View>();
	Bitmap mBitmap;
	/**
	 * One-shot request set by setToLoad together with mArticleTitle and mPosition, and cleared
	 * once that page triggers its load.
	 */
	private boolean mIsCanLoad = false;
	ArticleTitle mArticleTitle;
	int mPosition;
	public ArticlePagerAdapter(List<ArticleTitle> titleList, Context context) {
		mContext = context;
		mArticleTitleList = titleList;
		mBitmap = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.default_768_205);
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		// The map entry is dropped together with the view so getViewByPosition stops returning a
		// detached page.
		mHashMap.remove(position);
		View v = (View)object;
		((ViewPager) container).removeView(v);
	}

	@Override
	public void finishUpdate(View container) {
		
	}

	@Override
	public int getCount() {
		return mArticleTitleList.size();
	}

	@Override
	public int getItemPosition(Object object) {
		// POSITION_NONE tells ViewPager that no page keeps its place, so notifyDataSetChanged
		// destroys and re-creates all of them, and their loaded content with them.
		return POSITION_NONE;
	}
	
	public View getViewByPosition(int position){
		// Returns null for any position that is not currently instantiated.
		return mHashMap.get(position);
	}
	
	public void initData(ArticleTitle articletitle,View v){
		int code = NetworkStatus.getNetWorkStatus(mContext);
		// Only a positive status starts the thread; otherwise the page stays as inflated.
		if(code > 0){
			new DayArticleThread(this, articletitle, v).start();
		}
	}
	
	public View initView(){
		// Inflated with a null parent, so each page is a brand new view tree.
		View itemView = LayoutInflater.from(mContext).inflate(R.layout.article_item_layout, null);
		return itemView;
	}

	@Override
	public Object instantiateItem(View container, int position) {
		Log.e("checkitem", "instantiateItem:" + position);
		View iteView = initView();
		// Registered before any load starts, so the view can be found by position while its thread
		// runs.
		mHashMap.put(position, iteView);
		((ViewPager) container).addView(iteView);
		// A pending request fires only when the page at the requested position is instantiated;
		// the flag is then cleared so a later rebuild of that position does not load again.
		if(mIsCanLoad){
			if(position == mPosition){
				initData(mArticleTitle, iteView);
				mIsCanLoad = false;
			}
		}
		
		return iteView;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public void restoreState(Parcelable state, ClassLoader loader) {
		
	}

	@Override
	public Parcelable saveState() {
		return null;
	}

	@Override
	public void startUpdate(View container) {
		
	}

	/**
	 * Does nothing for a null view; otherwise it looks the page's views up again into the shared
	 * fields, so those fields always point at the page most recently refreshed.
	 */
	final void refreshArticle(ArticleTitle mArticle, Article article, Context context,View iteView) {
		if(iteView != null){
			status_iv = (ImageView) iteView.findViewById(R.id.status_iv);
			mInfoIv = (ImageView)iteView.findViewById(R.id.article_info_iv);
			setImageViewParams(mInfoIv);
			articletitle_tv = (TextView) iteView.findViewById(R.id.articletitle_tv);
			status_tv = (TextView) iteView.findViewById(R.id.status_tv);
			property_layout = (LinearLayout) iteView.findViewById(R.id.property_layout);
			property_line = iteView.findViewById(R.id.property_line);
			knowledge_layout = (RelativeLayout) iteView.findViewById(R.id.knowledge_layout);
			daydesc_tv = (TextView) iteView.findViewById(R.id.daydesc_tv);
			
			propertytitle1_tv = (TextView) iteView.findViewById(R.id.propertytitle1_tv);
			propertynote1_tv = (TextView) iteView.findViewById(R.id.propertynote1_tv);
			propertytitle2_tv = (TextView) iteView.findViewById(R.id.propertytitle2_tv);
			propertynote2_tv = (TextView) iteView.findViewById(R.id.propertynote2_tv);
			propertytitle3_tv = (TextView) iteView.findViewById(R.id.propertytitle3_tv);
			propertynote3_tv = (TextView) iteView.findViewById(R.id.propertynote3_tv);
			task_layout = (LinearLayout) iteView.findViewById(R.id.task_layout);
			tag_layout = (LinearLayout)iteView.findViewById(R.id.tag_layout);
			
			// Type 1 shows the status-info prefix, type 2 shows the prefix only when the title's
			// date differs from the user status time, and type 3 uses a different prefix. Any
			// other type leaves the status views unchanged.
			if(mArticle.getType() == 1){
				String status_str = context.getString(R.string.current_status_info) + mArticle.getStatus();
				status_tv.setText(status_str);
				status_iv.setImageResource(R.drawable.status_btn_normol);
			}else if(mArticle.getType() == 2){
				status_iv.setImageResource(R.drawable.status_jump_nomal);
				// Type 2 casts the context to ArticleActivity, so a title of that type must be
				// refreshed with that activity as context.
				UserStatus mUserStatus = ((ArticleActivity)context).getUserStatus();
				String statusstr = "";
				if(!mArticle.getDate().equals(mUserStatus.getTime())){
					String status_str = context.getString(R.string.current_status_info) + mArticle.getStatus();
					statusstr = status_str;
				}else{
					String status_str = mArticle.getStatus();
					statusstr = status_str;
				}
				status_tv.setText(statusstr);
			}else if(mArticle.getType() == 3){
				status_iv.setImageResource(R.drawable.status_birth_normol);
				String status_str = context.getString(R.string.current_is) + mArticle.getStatus();
				status_tv.setText(status_str);
			}
			daydesc_tv.setText(article.getDayDesc());
			articletitle_tv.setText(article.getTitle());
			knowledge_layout.setOnClickListener(new ArticleClickListener(this,context,article));
			// Without a picture url the banner view is not touched and keeps whatever image it
			// already shows.
			if(article.getPicUrl() != null && !article.getPicUrl().equals("")){
				DisplayImageOptions options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.default_768_205)
				.showImageForEmptyUri(R.drawable.default_768_205)
				.showImageOnFail(R.drawable.default_768_205)
				.cacheInMemory(true).cacheOnDisk(true)
				.considerExifParams(true)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.build();
				ImageLoader.getInstance().displayImage(article.getPicUrl(), mInfoIv, options);
			}
			List<ArticleProperty> articlePropertyList = article.getArticlePropertyList();
			if(articlePropertyList != null && articlePropertyList.size() > 0){
				property_layout.setVisibility(View.VISIBLE);
				property_line.setVisibility(View.VISIBLE);
				// Up to three properties are read; the second and third only when the list holds
				// that many entries.
				ArticleProperty articleProperty1 = articlePropertyList.get(0);
				propertytitle1_tv.setText(articleProperty1.getTitle());
				propertynote1_tv.setText(articleProperty1.getNote());
				
				if(articlePropertyList.size() > 1){
				ArticleProperty articleProperty2 = articlePropertyList.get(1);
				propertytitle2_tv.setText(articleProperty2.getTitle());
				propertynote2_tv.setText(articleProperty2.getNote());
				}
				
				if(articlePropertyList.size() > 2){
				ArticleProperty articleProperty3 = articlePropertyList.get(2);
				propertytitle3_tv.setText(articleProperty3.getTitle());
				propertynote3_tv.setText(articleProperty3.getNote());
				}
				
			}else{
				property_layout.setVisibility(View.GONE);
				property_line.setVisibility(View.GONE);
			}
			
			// Old task rows are removed first so refreshing the same page does not stack
			// duplicates.
			task_layout.removeAllViewsInLayout();
			List<ArticleTask> articleTaskList = article.getArticleTaskList();
			if(articleTaskList != null && articleTaskList.size() > 0){
				for (int i = 0; i < articleTaskList.size(); i++) {
					ArticleTask articleTask = articleTaskList.get(i);
					View taskitem = LayoutInflater.from(context).inflate(R.layout.task_list_item, null);
					TextView task_title_tv = (TextView)taskitem.findViewById(R.id.task_title_tv);
					TextView task_tips_tv = (TextView)taskitem.findViewById(R.id.task_tips_tv);
					task_title_tv.setText(articleTask.getTitle());
					// Task type 1 shows completed, 0 shows not completed; other values leave the
					// tip as inflated.
					if(articleTask.getTaskType() == 1){
						task_tips_tv.setText(context.getString(R.string.iscompleted));
						task_tips_tv.setBackgroundResource(R.drawable.article_task_finished_bg);
					}else if(articleTask.getTaskType() == 0){
						task_tips_tv.setText(context.getString(R.string.noncompleted));
						task_tips_tv.setBackgroundResource(R.drawable.article_task_normol_bg);
					}
					task_layout.addView(taskitem);
				}
			}
			
			tag_layout.removeAllViewsInLayout();
			List<ArticleKey> articleKeyList = article.getArticleKeyList();
			// The article's keys are copied and one extra "more tags" key with id 0 is appended,
			// so 5 keys give 6 grid cells and an empty list still shows that one cell. The grid
			// height comes from TipsHelper using the cell count and the constants 45 and 3.
			if(articleKeyList != null){
				View taglayoutitem = LayoutInflater.from(context).inflate(R.layout.gridview_layout_item, null);
				GridView gridview = (GridView)taglayoutitem.findViewById(R.id.gridview);
				List<ArticleKey> mArticleTag = new ArrayList<ArticleKey>();
				mArticleTag.addAll(articleKeyList);
				ArticleKey mmArticleTag = new ArticleKey(0, context.getString(R.string.more_tags));
				mArticleTag.add(mmArticleTag);			
				gridview.setAdapter(new HotTagAdapter(mArticleTag,context));
				int length = mArticleTag.size();
				gridview.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,TipsHelper.getHeight(context, length, 45, 3)));
				tag_layout.addView(taglayoutitem);
			}
		}
	}
	
	/**
	 * The width is the screen width minus 20 dp converted to pixels; if 20 dp is 60 px on a 1080
	 * px screen, it is 1020. The view's layout params must be RelativeLayout params for the cast
	 * to succeed.
	 */
	private void setImageViewParams(ImageView v){
		int width = ToastHelper.getScreenWidth(mContext) - ConversionHelper.dipToPx(20, mContext);
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)v.getLayoutParams();
		layoutParams.width = width;
	}

	/**
	 * Records which page should load which title; the load runs when instantiateItem next builds
	 * that position.
	 */
	public void setToLoad(ArticleTitle articletitle,int position){
		mIsCanLoad = true;
		mArticleTitle = articletitle;
		mPosition = position;
	}
}
