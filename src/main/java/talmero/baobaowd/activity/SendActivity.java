/*
 * Screen for writing a new topic, with title and content fields, an emoji panel, voice input and
 * pictures from the camera or gallery. Picked pictures live in the static Bimp collections: drr is
 * keyed by path, and mBitmapList begins with a drawable placeholder. Both are cleared on create
 * and on destroy. Leaving by back saves non-empty text as a type-3 draft, which initData loads
 * again next time. Sending checks the network and minimum lengths, then runs SendTopicTask with
 * the picture paths. onTouch, OnResize and mIsCanHideBottom together decide when the bottom bar
 * and emoji panel show.
 */
package talmero.baobaowd.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.download.ImageDownloader.Scheme;

import talmero.baobaowd.R;
import talmero.baobaowd.adapter.SelectedPicGridAdapter;
import talmero.baobaowd.data.Drafts;
import talmero.baobaowd.data.User;
import talmero.baobaowd.defineview.GalleryPopup;
import talmero.baobaowd.defineview.GalleryPopup.PopupClickCallback;
import talmero.baobaowd.defineview.ResizeLayout;
import talmero.baobaowd.defineview.ResizeLayout.OnResizeListener;
import talmero.baobaowd.entity.Bimp;
import talmero.baobaowd.expression.ExpressionHelper;
import talmero.baobaowd.expression.MyOnPageChangeListener;
import talmero.baobaowd.expression.MyPagerAdapter;
import talmero.baobaowd.util.DialogHelper;
import talmero.baobaowd.util.DraftsHelper;
import talmero.baobaowd.util.FileUtils;
import talmero.baobaowd.util.NetworkStatus;
import talmero.baobaowd.util.ToastHelper;
import talmero.baobaowd.util.UserHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * 发表主题的页面
 * */
public class SendActivity extends Activity implements View.OnClickListener,
		View.OnTouchListener, AdapterView.OnItemClickListener, PopupClickCallback,
		OnResizeListener {
	/**
	 * 标题的最大长度
	 * */
	public static final int mTitleMaxLength = 38;
	/**
	 * 内容的最大长度
	 * */
	public static final int mContentMaxLength = 10000;

	/**
	 * Grid of the picked pictures, fed by SelectedPicGridAdapter.
	 */
	GridView noScrollgridview;
	LinearLayout mEditLayout = null;
	private ImageView mBackImg;
	private RelativeLayout mFaceBT, mAddImageLayout, mVoiceBT;
	private ImageView mSendImg;
	private TextView mPageTitleTV;
	EditText mArticle_title, mArticle_Content;
	private InputMethodManager inputMethodManager;
	private LinearLayout mExpressionLayout;
	private ViewPager mViewPager;
	private LinearLayout mIndexLayout;
	/** 表情面板显示时不隐藏底部按钮 */
	private boolean mIsCanHideBottom = true;
	private LinearLayout mBottomLayout = null;
	private ResizeLayout mParentLayout = null;

	private SelectedPicGridAdapter adapter;

	private GalleryPopup mPopupWindows;
	private ArrayList<GridView> grids;
	private MyPagerAdapter myPagerAdapter;

	User mUser;
	Long mBoardId;
	int mBBStatus;
	String mBabyBirthday;
	String mCity;

	Dialog mProgressDialog;
	private LinearLayout mAddNewImageLay;
	private ImageView mAddNewImage;

	/**
	 * Finds the views and registers this activity for clicks, touches, grid item clicks and layout
	 * resizes. It only wires views; inputMethodManager is set later, in initData.
	 */
	public void initViews() {
		mAddNewImageLay = (LinearLayout) findViewById(R.id.title_send_addimg_lay);
		mAddNewImage = (ImageView) findViewById(R.id.title_send_addimg_bt);
		mAddNewImage.setOnClickListener(this);
		mPageTitleTV = (TextView) findViewById(R.id.send_page_title_tv);
		mBackImg = (ImageView) findViewById(R.id.title_left_button);
		mSendImg = (ImageView) findViewById(R.id.title_right_button2);
		mArticle_title = (EditText) findViewById(R.id.article_title);
		mArticle_Content = (EditText) findViewById(R.id.Et_Content);
		mFaceBT = (RelativeLayout) findViewById(R.id.send_bottom_face_lay);
		mAddImageLayout = (RelativeLayout) findViewById(R.id.send_bottom_addimg_lay);
		mVoiceBT = (RelativeLayout) findViewById(R.id.send_bottom_speech_lay);
		mEditLayout = (LinearLayout) findViewById(R.id.send_edit_lay);

		mExpressionLayout = (LinearLayout) findViewById(R.id.expression_lay);
		mViewPager = (ViewPager) findViewById(R.id.vPager);
		/** 点的viewgroup */
		mIndexLayout = (LinearLayout) findViewById(R.id.dian_lay);
		mBottomLayout = (LinearLayout) findViewById(R.id.send_bottom_lay);
		mParentLayout = (ResizeLayout) findViewById(R.id.send_resizelayout);
		mParentLayout.setOnResizeListener(SendActivity.this);

		mViewPager.setOnPageChangeListener(new MyOnPageChangeListener(
				mIndexLayout));

		// Both text fields are passed in, so emoji grids can insert into either one.
		grids = ExpressionHelper.getGridViews(SendActivity.this, mIndexLayout,
				mArticle_title, mArticle_Content);

		myPagerAdapter = new MyPagerAdapter(grids);
		mViewPager.setAdapter(myPagerAdapter);

		noScrollgridview = (GridView) findViewById(R.id.noScrollgridview);
		mAddImageLayout.setOnClickListener(this);
		mBackImg.setOnClickListener(this);
		mSendImg.setOnClickListener(this);
		mFaceBT.setOnClickListener(this);
		mVoiceBT.setOnClickListener(this);

		noScrollgridview.setSelector(new ColorDrawable(Color.TRANSPARENT));
		adapter = new SelectedPicGridAdapter(this);
		// Loads the current Bimp selection into the grid before it is shown.
		adapter.update();
		noScrollgridview.setAdapter(adapter);
		noScrollgridview.setOnItemClickListener(SendActivity.this);

		/* 点击输入框时恢复底部按钮的显示 */
		mArticle_title.setOnTouchListener(this);
		mArticle_Content.setOnTouchListener(this);
	}

	/**
	 * 顶部返回
	 * */
	private void handleBack() {
		/** 将编辑的内容存至草稿箱 */
		saveDrafts();
		this.finish();
	}

	/**
	 * 将内容存至草稿箱
	 * */
	private void saveDrafts() {
		// A draft is saved only if either field has text. Each save gets a new random id, and the
		// text is trimmed. Type 3 is the type initData reads back.
		if (mArticle_title.getText().length() > 0
				|| mArticle_Content.getText().length() > 0) {
			Drafts mDrafts = new Drafts(UUID.randomUUID().toString(),
					mArticle_title.getText().toString().trim(), mArticle_Content
							.getText().toString().trim(), 3);
			DraftsHelper.addDrafts(SendActivity.this, mDrafts);
		}
	}

	private void handleAddImageOnClick() {//底部按钮添加图片
		
		
		mExpressionLayout.setVisibility(View.GONE);
			// Only the focused field's window is used to close the keyboard; if neither field has
			// focus, the keyboard is left alone.
			if (mArticle_title.isFocused()) {
				inputMethodManager.hideSoftInputFromWindow(mArticle_title
						.getWindowToken(), 0);
			}else if (mArticle_Content.isFocused()) {
				inputMethodManager.hideSoftInputFromWindow(mArticle_Content
						.getWindowToken(), 0);
			}
			// The popup is built once and reused. Its camera and gallery choices come back to this
			// activity through handleCameraOnClick and handleGalleryOnClick.
			if (mPopupWindows == null) {
				mPopupWindows = new GalleryPopup(SendActivity.this,
						noScrollgridview);
				mPopupWindows.setOnClickListener(this);
			}
			mPopupWindows.show();
		
		
	}

	/**
	 * Request code checked in onActivityResult.
	 */
	private static final int TAKE_PICTURE = 0;// 打开照相机

	// 发表主题
	private void handleSendMsg() {

		// Index 0 of mBitmapList is the drawable placeholder, so the copy starts at 1. For
		// example, [placeholder, a.jpg, b.jpg] becomes [a.jpg, b.jpg].
		List<String> mDrrList = new ArrayList<String>();
		for (int i = 1; i < Bimp.mBitmapList.size(); i++) {
			mDrrList.add(Bimp.mBitmapList.get(i));
		}
		if (NetworkStatus.getNetWorkStatus(this) > 0) {
			// The network is checked first, so offline only the network toast appears. Each text
			// must have at least 2 characters after trimming, so the title " a " counts as 1 and
			// is rejected.
			if (mArticle_title.getText().toString().trim().length() < 2) {
				Toast.makeText(this, getString(R.string.hint_please_input_title), Toast.LENGTH_SHORT).show();
			} else if (mArticle_Content.getText().toString().trim().length() < 2) {
				Toast.makeText(this, getString(R.string.hint_please_input_content), Toast.LENGTH_SHORT).show();
			} else {
				mProgressDialog = DialogHelper.showProgressDialog(
						SendActivity.this, getString(R.string.sending));
				// Editing and the picture grid are turned off while the progress dialog shows and
				// the task runs.
				mEditLayout.setEnabled(false);
				noScrollgridview.setEnabled(false);
				SendTopicTask loadAddTopicTask = new SendTopicTask(this, mDrrList);
				loadAddTopicTask.execute();
				
			}
		} else {
			Toast.makeText(this, getString(R.string.no_network),
					Toast.LENGTH_SHORT).show();
		}

	}

	public String getString(String content) {
		if (content != null) {

			for (int i = content.length() - 1; i > 0; i++) {
				content.charAt(i);
			}

			return null;

		} else {
			return "";
		}
	}

	@Override
	public void handleCameraOnClick() {
		// At 7 or more entries in drr, the camera does not open and only the toast appears.
		if (Bimp.drr.size() >= 7) {
			ToastHelper.show(this, "已选择6张图片了");
		} else {
			/**
			 * 指定拍照的保存路径，以便拍照后取得图片路径
			 * */
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			File dirFile = new File(Environment.getExternalStorageDirectory()
					+ "/myimage/");
			if (!dirFile.exists()) {
				dirFile.mkdirs();
			}
			// The file name is the current time in milliseconds, as a .jpg under myimage on
			// external storage.
			File file = new File(Environment.getExternalStorageDirectory()
					+ "/myimage/", String.valueOf(System.currentTimeMillis())
					+ ".jpg");
			// The camera writes into this file and does not return its path, so the path is kept
			// for handleDoPhoto.
			mPath = file.getPath();
			Uri imageUri = Uri.fromFile(file);
			intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
			startActivityForResult(intent, TAKE_PICTURE);
		}
	}

	private String mPath;

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Keeps the pending photo path if the activity is recreated while the camera is open;
		// onCreate reads it back.
		outState.putString("mPath", mPath);
	}

	@Override
	public void handleGalleryOnClick() {
		startActivityForResult(new Intent(SendActivity.this,
				GalleryListActivity.class), 100);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case TAKE_PICTURE:
			handleDoPhoto(resultCode);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The path is restored before anything else, so a camera result that arrives after
		// recreation still finds it.
		if (savedInstanceState != null) {
			mPath = savedInstanceState.getString("mPath");
		}
		setContentView(R.layout.information_send);
		// The static lists would otherwise still hold pictures from an earlier session of this
		// screen.
		Bimp.drr.clear();
		Bimp.mBitmapList.clear();
		initViews();
		initData();
	}

	@Override
	protected void onDestroy() {
		Bimp.drr.clear();
		Bimp.mBitmapList.clear();
		FileUtils.deleteDir();
		super.onDestroy();
	}

	/**
	 * 点击图片进行查看
	 * */
	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		mExpressionLayout.setVisibility(View.GONE);
		if (adapter.getItem(position).toString().startsWith("drawable://")) {
			if (mArticle_title.isFocused()) {
				inputMethodManager.hideSoftInputFromWindow(mArticle_title
						.getWindowToken(), 0);
			}else if (mArticle_Content.isFocused()) {
				inputMethodManager.hideSoftInputFromWindow(mArticle_Content
						.getWindowToken(), 0);
			}
			if (mPopupWindows == null) {
				mPopupWindows = new GalleryPopup(SendActivity.this,
						noScrollgridview);
				mPopupWindows.setOnClickListener(this);
			}
			mPopupWindows.show();
		} else {
			Intent intent = new Intent(SendActivity.this,
					PreShowImageActivity.class);
			intent.putExtra("ID", position);
			startActivity(intent);
		}
	}

	/**
	 * 拍照成功后将图片路径加入已选图片
	 */
	private void handleDoPhoto(int paramInt) {

		// The placeholder goes in before the first photo, so an empty list becomes [placeholder,
		// path].
		if (Bimp.mBitmapList.size() == 0) {
			Bimp.mBitmapList.add(Scheme.DRAWABLE.wrap(String.valueOf(R.drawable.goregisterbt_bg)));
		}
		// -1 is Activity.RESULT_OK. The photo is added only when the camera succeeded and drr
		// holds fewer than 7 entries, and a path already present is skipped.
		if (Bimp.drr.size() < 7 && paramInt == -1) {
			if (!Bimp.drr.containsKey(mPath)) {
				Bimp.drr.put(mPath, null);
				Bimp.mBitmapList.add(mPath);
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_right_button2:
			handleSendMsg();
			break;
		case R.id.title_left_button:
			handleBack();
			break;
		case R.id.send_bottom_face_lay:// 表情点击
			handleFaceBT();
			break;
		case R.id.send_bottom_addimg_lay: // 添加图片
			handleAddImageOnClick();
			break;
		case R.id.send_bottom_speech_lay:
			handleVoiceBT();
			break;
		case R.id.title_send_addimg_bt:
			handleAddNewImage();
			break;

		default:
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Defaults to true, so the back key is consumed once handleBack has saved and finished.
		boolean result = true;
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			handleBack();
			break;
		default:
			result = super.onKeyDown(keyCode, event);
			break;
		}
		return result;
	}

	private void handleAddNewImage() {

		if (mArticle_title.isFocused()) {
			inputMethodManager.hideSoftInputFromWindow(mArticle_title
					.getWindowToken(), 0);
		}else if (mArticle_Content.isFocused()) {
			inputMethodManager.hideSoftInputFromWindow(mArticle_Content
					.getWindowToken(), 0);
		}
		if (mPopupWindows == null) {
			mPopupWindows = new GalleryPopup(SendActivity.this,
					noScrollgridview);
			mPopupWindows.setOnClickListener(this);
		}
		mPopupWindows.show();
	}

	// 开启语音对话框
	private void handleVoiceBT() {
		// The text typed so far is saved as a draft before the speech dialog opens.
		saveDrafts();
		ToastHelper.showSpeechDialog(this, mArticle_title,
				mArticle_Content);
	}

	/**
	 * 根据是否已选图片，切换添加图片入口与图片列表的显示
	 * */
	@Override
	protected void onResume() {
		// On every return to this screen, the add-picture entry shows when drr is empty, and the
		// grid shows otherwise.
		if (Bimp.drr.size() > 0) {
			mAddNewImageLay.setVisibility(View.INVISIBLE);
			noScrollgridview.setVisibility(View.VISIBLE);
		} else {
			mAddNewImageLay.setVisibility(View.VISIBLE);
			noScrollgridview.setVisibility(View.INVISIBLE);
		}
		if (adapter != null) {
			adapter.update();
		}
		super.onResume();
	}

	/**
	 * 底部表情按钮的点击
	 * */
	private void handleFaceBT() {
		if (mExpressionLayout.getVisibility() == View.GONE) {
			// While the panel shows, this stops OnResize from hiding the bottom bar when the
			// layout grows.
			mIsCanHideBottom = false;
			mExpressionLayout.setVisibility(View.VISIBLE);
			if (mArticle_title.isFocused()) {
				inputMethodManager.hideSoftInputFromWindow(mArticle_title
						.getWindowToken(), 0);
			}else if (mArticle_Content.isFocused()) {
				inputMethodManager.hideSoftInputFromWindow(mArticle_Content
						.getWindowToken(), 0);
			}
		} else {
			mIsCanHideBottom = true;
			mExpressionLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * 按下输入框时恢复底部按钮的显示并收起表情
	 * */
	@Override
	public boolean onTouch(View v, MotionEvent event) {

		// Only ACTION_DOWN is handled. Returning false lets the EditText still take focus and open
		// the keyboard. The add-picture button is hidden once 6 or more pictures are picked.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			mIsCanHideBottom = true;
			if (Bimp.drr.size() >= 6) {
				mAddImageLayout.setVisibility(View.INVISIBLE);
			}else {
				mAddImageLayout.setVisibility(View.VISIBLE);
			}
			mBottomLayout.setVisibility(View.VISIBLE);
			mExpressionLayout.setVisibility(View.GONE);
		}
		return false;
	}

	private void initData() {

		inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

		// A missing BoardId or bbStatus falls back to 0, and a missing city or birthday is null.
		mBoardId = getIntent().getLongExtra("BoardId", 0);
		mCity = getIntent().getStringExtra("city");
		mBBStatus = getIntent().getIntExtra("bbStatus", 0);
		mBabyBirthday = getIntent().getStringExtra("bbbirthday");
		mUser = UserHelper.getUser();
		
		/**加载草稿，若之前有编辑但未发布的记录*/
		Drafts mDrafts=DraftsHelper.getDraftsByType(SendActivity.this, 3);
		// A stored type-3 draft refills both fields, with the cursor placed at the end of each.
		if (mDrafts!=null) {
			mArticle_title.setText(mDrafts.getTitle());
			mArticle_title.setSelection(mDrafts.getTitle().length());
			mArticle_Content.setText(mDrafts.getContent());
			mArticle_Content.setSelection(mDrafts.getContent().length());
		}
		
	}

	/**
	 * 根据布局高度的变化调整底部按钮的显隐
	 * */
	@Override
	public void OnResize(int w, int h, int oldw, int oldh) {
		// A shrinking layout, such as 1200 to 700px when the keyboard opens, shows the bottom bar
		// and hides the emoji panel. A growing layout hides the bar only when mIsCanHideBottom is
		// true.
		if (h < oldh) {
			mIsCanHideBottom = true;
			mBottomLayout.setVisibility(View.VISIBLE);
			mExpressionLayout.setVisibility(View.GONE);
			if (Bimp.drr.size() >= 6) {
				mAddImageLayout.setVisibility(View.INVISIBLE);
			}else {
				mAddImageLayout.setVisibility(View.VISIBLE);
			}
		} else {
			if (mBottomLayout != null) {
				if (mIsCanHideBottom) {
					mBottomLayout.setVisibility(View.INVISIBLE);
					mExpressionLayout.setVisibility(View.GONE);
					mAddImageLayout.setVisibility(View.INVISIBLE);
				}
			}
		}
	}

}
