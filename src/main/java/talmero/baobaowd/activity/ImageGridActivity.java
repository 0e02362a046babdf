/*
 * A picture-picking grid for one album bucket. It shows the static dataList through
 * ImageGridAdapter, which is given this activity's handler and text callback. Bimp.mBitmapList is
 * a static selection list shared across screens, and its first entry is an add-picture
 * placeholder. The Done button's count leaves that placeholder out. It also builds the static
 * Universal Image Loader display options, and pressing back sets result 0.
 */
package talmero.baobaowd.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

import talmero.baobaowd.R;
import talmero.baobaowd.adapter.ImageGridAdapter;
import talmero.baobaowd.entity.Bimp;
import talmero.baobaowd.entity.ImageItem;
import talmero.baobaowd.util.AlbumHelper;

import java.util.List;

public class ImageGridActivity extends Activity implements View.OnClickListener {
	public static final String EXTRA_IMAGEBUCK_INDEX = "imagebuckindex";

	GridView gridView;
	ImageGridAdapter adapter; // 自定义的适配器
	AlbumHelper helper;
	Button bt;
	public static final String EXTRA_IMAGE_LIST = "imagelist";
	/**
	 * This activity reads dataList but never fills it; the adapter gets whatever the list holds
	 * when initView runs.
	 */
	public static List<ImageItem> dataList;
	public static DisplayImageOptions mOptions;
	int postion = 0;
	ImageView mBackImg = null;

	/**
	 * Handler 操作
	 */
	Handler mHandler = new ImageGridHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_image_grid);
		mBackImg = (ImageView) findViewById(R.id.activity_btn_back);
		mBackImg.setOnClickListener(this);
		helper = AlbumHelper.getHelper();
		helper.init(getApplicationContext());
		// The bucket index comes from the extra and defaults to 0.
		postion = getIntent().getIntExtra(EXTRA_IMAGEBUCK_INDEX, 0);
		// The placeholder is added only when the list is empty, so opening the screen again does
		// not add a second one. The drawable id is wrapped as a drawable-scheme URI the image
		// loader can resolve.
		if (Bimp.mBitmapList.size() == 0) {
			// 列表首项是添加图片的占位图，如拍照时一样
			Bimp.mBitmapList.add(ImageDownloader.Scheme.DRAWABLE.wrap(String.valueOf(R.drawable.icon_addpic_unfocused)));
		}
		initView();
		bt = (Button) findViewById(R.id.bt);
		bt.setOnClickListener(new ImageGridDoneClickListener(this));
		// The placeholder is not counted, so a placeholder plus 3 picks shows "完成(3)". The guard
		// keeps the count at 0 for an empty list.
		int count = Bimp.mBitmapList.size() > 0 ? Bimp.mBitmapList.size() - 1 : 0;
		bt.setText("完成(" + count + ")");
		// Loading, empty-URI and failed images all show the placeholder. Images are cached in
		// memory and on disk, EXIF orientation is applied, and decoding uses power-of-two
		// subsampling with RGB_565, which needs half the bytes per pixel of ARGB_8888. Because the
		// field is static, the instance created last sets it for everyone.
		mOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.icon_addpic_unfocused)
				.showImageForEmptyUri(R.drawable.icon_addpic_unfocused).showImageOnFail(R.drawable.icon_addpic_unfocused)
				.cacheInMemory(true).cacheOnDisk(true).considerExifParams(true)
				.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2).bitmapConfig(Bitmap.Config.RGB_565).build();

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	private void initView() {
		gridView = (GridView) findViewById(R.id.gridview);
		// A transparent selector removes the grid's default tap highlight.
		gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
		adapter = new ImageGridAdapter(this, dataList, mHandler);
		gridView.setAdapter(adapter);
		adapter.setTextCallback(new ImageGridTextCallback(this));
	}

	@Override
	public void onClick(View view) {
		int id = view.getId();
		if (id == R.id.activity_btn_back) {
			// Result 0 tells the caller no selection was confirmed.
			setResult(0);
			finish();
		}
	}
}
