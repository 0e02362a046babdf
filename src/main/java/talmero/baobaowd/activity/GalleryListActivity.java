/*
 * Shows the device's image buckets from AlbumHelper in a grid, and item clicks are handled by
 * GalleryItemClickListener. When a screen it launched with request 100 returns result 100, it
 * passes 100 up to its own caller and closes. Any other result sets 0 and keeps it open. It also
 * decodes the add-picture placeholder into the static bimap field.
 */
package talmero.baobaowd.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import talmero.baobaowd.R;
import talmero.baobaowd.adapter.ImageBucketAdapter;
import talmero.baobaowd.entity.ImageBucket;
import talmero.baobaowd.util.AlbumHelper;

import java.util.List;

public class GalleryListActivity extends Activity implements View.OnClickListener {
	ImageView mBackImg = null;
	GridView gridView;
	ImageBucketAdapter adapter;// 自定义的适配器
	AlbumHelper helper;
	List<ImageBucket> dataList;
	public static Bitmap bimap;
	public static final String EXTRA_IMAGE_LIST = "imagelist";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gallery_list);

		// The helper is set up with the application context before initData asks it for the bucket
		// list.
		helper = AlbumHelper.getHelper();
		helper.init(getApplicationContext());

		initData();
		initView();
	}

	/**
	 * 初始化数据
	 */
	private void initData() {
		dataList = helper.getImagesBucketList(false);
		// bimap is static, so every instance shares it and each onCreate decodes it again.
		bimap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_addpic_unfocused);
	}

	/**
	 * 初始化view视图
	 */
	private void initView() {
		mBackImg = (ImageView) findViewById(R.id.activity_btn_back);
		mBackImg.setOnClickListener(this);
		gridView = (GridView) findViewById(R.id.gridview);
		adapter = new ImageBucketAdapter(this, dataList);
		gridView.setAdapter(adapter);

		gridView.setOnItemClickListener(new GalleryItemClickListener(this));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Both codes must be 100 for the result to be forwarded and the screen closed, which lets
		// a finished selection close the whole chain of screens.
		if (requestCode == 100 && resultCode == 100) {
			setResult(100);
			finish();
		} else {
			setResult(0);
		}

		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View view) {
		int id = view.getId();
		if (id == R.id.activity_btn_back) {
			finish();
		}

	}
}
