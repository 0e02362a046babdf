/*
 * Full-screen pager that previews the images listed in Bimp.mBitmapList, skipping entry 0.
 * onCreate wraps each remaining entry as a file URI and builds a page from it in listViews. The
 * image loader fills each page in the background while a progress bar shows. Tapping the pager or
 * an image toggles the button overlay, whose buttons hand control to separate close, delete and
 * back listeners.
 */
package talmero.baobaowd.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

import talmero.baobaowd.R;
import talmero.baobaowd.application.BaoBaoWDApplication;
import talmero.baobaowd.entity.Bimp;

import java.util.ArrayList;

/**
 * 图片浏览界面
 * 
 */

public class PreShowImageActivity extends Activity implements View.OnClickListener{

	ViewPager pager;

	int count ;

	PreShowPagerAdapter adapter;
	
	RelativeLayout photo_relativeLayout;

	ArrayList<View> listViews = null;
	
	private ViewPager.OnPageChangeListener pageChangeListener = new PreShowPageChangeListener(
			this);

	public int getCount() {
		// Caps the page count at 6 once the list holds 7 or more entries: a size of 9 gives 6, and
		// a size of 4 gives 4.
		return (Bimp.mBitmapList.size()  >= 7)? 6 : Bimp.mBitmapList.size();
	}

	public int getItem(int position) {
		// Maps a page position to a list index. With 7 or more entries it shifts by one (position
		// 0 becomes 1). Otherwise the last position wraps to 0 and the rest stay as they are, so a
		// size of 4 maps 0, 1, 2 to themselves and 3 to 0.
		return (Bimp.mBitmapList.size()  >= 7)? position + 1 : (position == (getCount() - 1)) ?  0 : position ;
	}

	private void initListViews(Bitmap bm) {
		// The page list is created lazily, so both builders can append to it.
		if (listViews == null)
			listViews = new ArrayList<View>();
		ImageView img = new ImageView(this);
		img.setBackgroundColor(0xFF000000);
		img.setImageBitmap(bm);
		img.setImageResource(R.drawable.thumb_placeholder);
		
		img.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT));
		img.setOnClickListener(this);
		listViews.add(img);
	}
	
	private void initListViews(String path) {
		if (listViews == null)
			listViews = new ArrayList<View>();
		// Each page is an inflated layout whose image stays hidden, with its spinner showing,
		// until the loading listener gets its view and progress bar.
		View layout = getLayoutInflater().inflate(R.layout.thumb_image, null);
		ProgressBar mProgress = (ProgressBar) layout.findViewById(R.id.thumb_progress);
		ImageView img = (ImageView) layout.findViewById(R.id.thumb_image);
		img.setBackgroundColor(0xFF000000);
		img.setVisibility(View.INVISIBLE);
		mProgress.setVisibility(View.VISIBLE);
		img.setOnClickListener(this);
		ImageLoader.getInstance().displayImage(path,img,BaoBaoWDApplication.mOptions,new PreShowImageLoadingListener(this,img,mProgress));
		listViews.add(layout);
	}

	/** 发送删除广播 */
	public void sendBroadcastMessage(String data, int position) {
		// Receivers of the "delete_step_item" action get the item in "data" and its position in
		// "data1".
		Intent intent = new Intent("delete_step_item");
		intent.putExtra("data", data);
		intent.putExtra("data1", position);
		sendBroadcast(intent);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.preshow_picture);
		photo_relativeLayout = (RelativeLayout)findViewById(R.id.photo_relativeLayout);
		// Semi-transparent black overlay that holds the exit, delete and back buttons.
		photo_relativeLayout.setBackgroundColor(0x70000000);
		((Button) findViewById(R.id.photo_bt_exit))
				.setOnClickListener(new PreShowCloseListener(this));
		((Button) findViewById(R.id.photo_bt_del))
				.setOnClickListener(new PreShowDeleteListener(this));
		((Button) findViewById(R.id.photo_bt_back))
				.setOnClickListener(new PreShowBackListener(this));
		pager = (ViewPager) findViewById(R.id.ask_gallery01);
		pager.setOnClickListener(this);
		pager.setOnPageChangeListener(pageChangeListener);
		// Starts at 1, so entry 0 of the list never gets a page.
		for (int i = 1; i < Bimp.mBitmapList.size(); i++) {
			initListViews(ImageDownloader.Scheme.FILE.wrap(Bimp.mBitmapList.get(i).toString()));
		}

		adapter = new PreShowPagerAdapter(this, listViews);
		pager.setAdapter(adapter);
		// The launching intent's "ID" picks the first page shown, defaulting to 0.
		int id = getIntent().getIntExtra("ID", 0);
		pager.setCurrentItem(id);
	}

	@Override
	public void onClick(View v) {
		if (photo_relativeLayout != null) {
			if (photo_relativeLayout.getVisibility() == View.VISIBLE) {
				photo_relativeLayout.setVisibility(View.GONE);
			}
			else
			{
				photo_relativeLayout.setVisibility(View.VISIBLE);
			}
		}
	}
	
}
