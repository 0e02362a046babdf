/*
 * Runs a post editor where a title, body text and a list of image steps are composed. Any saved
 * draft is restored at start, and the draft is written back on back press, before sending and when
 * the preview screen returns. Picked images live in the shared static Bimp.mBitmapList, which the
 * gallery result, the camera result and the preview screen all change. The static ImageGridAdapter
 * fields oldCount, mIsSingleChoiceMode and toAddIndex are set before the gallery opens and read
 * again when it returns, so a single new image can be placed at a chosen step index. Text edits go
 * through EditActivity under request codes 130, 131 and 133.
 */
package talmero.baobaowd.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.download.ImageDownloader.Scheme;

import talmero.baobaowd.R;
import talmero.baobaowd.adapter.ImageGridAdapter;
import talmero.baobaowd.data.User;
import talmero.baobaowd.defineview.GalleryPopup;
import talmero.baobaowd.defineview.GalleryPopup.PopupClickCallback;
import talmero.baobaowd.defineview.StepWidget;
import talmero.baobaowd.defineview.StepWidget.StepEditCallback;
import talmero.baobaowd.entity.Bimp;
import talmero.baobaowd.entity.StepItem;
import talmero.baobaowd.entity.TopicMail;
import talmero.baobaowd.gson.GsonHelper;
import talmero.baobaowd.util.DialogHelper;
import talmero.baobaowd.util.DraftsHelper;
import talmero.baobaowd.util.FileUtils;
import talmero.baobaowd.util.NetworkStatus;
import talmero.baobaowd.util.ToastHelper;
import talmero.baobaowd.util.UploadAttachmentHelper;
import talmero.baobaowd.util.UserHelper;
import talmero.baobaowd.util.Utils;

import java.io.File;
import java.util.List;

/**
 * 发帖页面，图文混排编辑
 */
public class CreateStepActivity extends Activity implements View.OnClickListener,
		View.OnTouchListener, PopupClickCallback,
		StepEditCallback {
	public static final int mTitleMaxLength = 38;
	public static final int mContentMaxLength = 10000;
	/**
	 * Request code for the camera intent, kept apart from the gallery code 500 and the editor
	 * codes so that onActivityResult can route each result.
	 */
	private static final int TAKE_PICTURE = 0x200000;
	private boolean mIsCanHideBottom = true;
	private TextView mPageTitleTV;
	private ImageView mBackImg;
	private TextView mSendImg;
	private InputMethodManager inputMethodManager;
	private GalleryPopup mPopupWindows;
    /**
     * Target file of the pending camera capture, saved in onSaveInstanceState so it survives a
     * recreation while the camera is open.
     */
    private String mPath;
    private boolean mIsUploading = false;
    Long mBoardId;
    User mUser;
    Dialog mProgressDialog;
    
    StepWidget mStepController;
	String mCity;
	int mBBStatus;
	String mBabyBirthday;
	/**
	 * Set when the preview screen is opened; onResume then reloads the image list, which the
	 * preview may have changed, saves a draft and clears the flag.
	 */
	private boolean mIsRefresh = false;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState != null) {
			mPath = savedInstanceState.getString("mPath");
		}
		setContentView(R.layout.activity_create_topic);
		// Static state is reset before the views and the draft are loaded, so nothing from an
		// earlier editor session carries over; initData may then replace the list with the draft's
		// list.
		Bimp.mBitmapList.clear();
		ImageGridAdapter.oldCount = -1;
		ImageGridAdapter.mIsSingleChoiceMode = false;
		ImageGridAdapter.toAddIndex = -1;
		initViews();
		initData();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("mPath", mPath);
	}
	
    /**
     * Records how the gallery should behave before the popup is shown. An index above 0 means
     * single-choice insertion at that step, with oldCount at least 1. Otherwise new images are
     * appended at index 0, using single-choice only when the list already holds a real image.
     */
    private void handleAddImageOnClick(int index) {
		if (mPopupWindows == null) {
			mPopupWindows = new GalleryPopup(this, mStepController);
			mPopupWindows.setOnClickListener(this);
		}
		if (index > 0) {
			// Example: with the list [placeholder, a.jpg] and index 3, oldCount becomes 2, so a
			// gallery return with 3 entries inserts the new image at step 3.
			ImageGridAdapter.oldCount = Bimp.mBitmapList.size() == 0 ? 1
					: Bimp.mBitmapList.size();
			ImageGridAdapter.mIsSingleChoiceMode = true;
			ImageGridAdapter.toAddIndex = index;
		} else {
			ImageGridAdapter.oldCount = Bimp.mBitmapList.size();
			// A lone entry starting with "drawable" is the add-picture placeholder, not a photo,
			// so multi-choice mode is kept.
			if (Bimp.mBitmapList.size() > 1
					|| (Bimp.mBitmapList.size() == 1 && !Bimp.mBitmapList.get(0)
							.startsWith("drawable"))) {
				ImageGridAdapter.mIsSingleChoiceMode = true;
			} else {
				ImageGridAdapter.mIsSingleChoiceMode = false;
			}
			ImageGridAdapter.toAddIndex = 0;
		}
		mPopupWindows.show();
	}
    
	public void initViews() {
		mStepController = (StepWidget) findViewById(R.id.stepWidget);
		mStepController.setClickListenerCallback(this);
		mPageTitleTV = (TextView) findViewById(R.id.activity_back_page_title);
		mBackImg = (ImageView) findViewById(R.id.activity_back_bt);
		mSendImg = (TextView) findViewById(R.id.activity_right_bt);
		mBackImg.setOnClickListener(this);
		mSendImg.setOnClickListener(this);
	}

	private void initData() {
		inputMethodManager = (InputMethodManager) this
				.getSystemService(Activity.INPUT_METHOD_SERVICE);
		mBoardId = getIntent().getLongExtra("BoardId", 0);
		mCity = getIntent().getStringExtra("city");
		mBBStatus = getIntent().getIntExtra("bbStatus", 0);
		mBabyBirthday = getIntent().getStringExtra("bbbirthday");
		mUser = UserHelper.getUser();
		TopicMail topic = DraftsHelper.getCreateTopicMail(this);
		
		if (topic != null) {
			String title = topic.title;
			String content = topic.content;
			mStepController.refreshTitleTextView(title);
			mStepController.refreshContentTextView(content);
			// The draft's list object replaces the shared list, so later additions go into the
			// same list that initStepItems received.
			Bimp.mBitmapList = topic.mStepItemList;
			mStepController.initStepItems(topic.mStepItemList);
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.activity_right_bt:
			handleSendMsg();
			break;
		case R.id.activity_back_bt:
			handleBack();
			break;
		}
	}
	
	private void handleBack() {
		saveDrafts();
		this.finish();
	}

	
	public String getString(String paramString) {
		if (paramString != null) {
			for (int i = paramString.length() - 1; i > 0; i++) {
				paramString.charAt(i);
			}
			return null;
		}
		return "";
	}
    
	/**
	 * Saves the draft before any check so that a failed send loses nothing. The checks run in
	 * order: network status, a title of at least 2 characters, then formatted content of at least
	 * 2 characters. Only after all pass is the progress dialog shown and the step list uploaded in
	 * the background.
	 */
	final void handleSendMsg() {
		if ((this.mStepController != null)
				&& (this.mStepController.getAllStepData() != null)) {
			saveDrafts();
			int netWorkStatus = NetworkStatus.getNetWorkStatus(this);
			// 网络异常
			if (netWorkStatus <= 0) {
				Toast.makeText(this, getString(R.string.toast_network_error),
						Toast.LENGTH_SHORT).show();

			} else {
				// 检查主题
				if (this.mStepController.getTitleString().length() < 2) {
					Toast.makeText(this, getString(R.string.notify_topic_lenght_pro), Toast.LENGTH_SHORT).show();
				}				 
				// 检查内容
				else if (this.mStepController.getFormateContent().length() < 2) {
					Toast.makeText(this, getString(R.string.notify_topic_content_pro),
							Toast.LENGTH_SHORT).show();
				} else {
					mProgressDialog = DialogHelper
							.showProgressDialog(this,
									getString(R.string.msg_wait));
					List<StepItem> mStepList = this.mStepController
							.getAllStepData();
					// 上传附件
					UploadAttachmentHelper tmpUploadHelper = new UploadAttachmentHelper(
							this, true, mStepList);
					tmpUploadHelper.doInBackgroundStep(new CreateStepUploadListener(this));
				}
			}

		}
	}
	/**
	 * 刷新图片列表
	 */
	private void handleRefreshStepList() {
		boolean mIsSingle = ImageGridAdapter.mIsSingleChoiceMode;
		int mCount = ImageGridAdapter.toAddIndex;
		if (mIsSingle) {
			// A targeted insert happens only when exactly one image was added since the gallery
			// opened. Example: oldCount 2 and size 3 places it at toAddIndex, while size 4 or an
			// unchanged list reloads the whole list.
			if (ImageGridAdapter.oldCount + 1 == Bimp.mBitmapList.size()) {
				mStepController.setImageList(Bimp.mBitmapList, mCount);
			} else {
				mStepController.setImageList(Bimp.mBitmapList);
			}
		} else {
			mStepController.setImageList(Bimp.mBitmapList);
		}

	}
	
	@Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each editor request code is acted on only when the result code equals it; the gallery
        // result needs 100 and the camera result needs RESULT_OK.
        switch (requestCode) {
        case 500:
        	if (resultCode == 100) {
        		handleRefreshStepList();
        	}
        	break;
		case 130 :
            if (resultCode == 130) {
                this.handleRefeshTitle(data);
            }
            break;
		case 131 :
            if (resultCode == 131) {
                this.handleRefeshContent(data);
            }
            break;
		case 133 :
            if (resultCode == 133) {
                this.handleRefeshDesc(data);
            }
            break;
        case TAKE_PICTURE:
            if (resultCode == Activity.RESULT_OK) {
            	this.handleDoPhoto(resultCode);
            }
            break;
        }
    }
	
	
	private void handleDoPhoto(int resultCode) {
		// The placeholder is added first to an empty list so that it takes index 0; the limit of 7
		// entries then allows 6 photos.
		if (Bimp.mBitmapList.size() == 0) {
			Bimp.mBitmapList.add(Scheme.DRAWABLE.wrap(String.valueOf(R.drawable.icon_addpic_unfocused)));
		}
		if (Bimp.mBitmapList.size() < 7 && resultCode == -1) {
			// Skips a path already in the list, so a repeated result does not add the same photo
			// twice.
			if (!Utils.isExistPath(mPath, Bimp.mBitmapList)) {
				Bimp.mBitmapList.add(mPath);
				mStepController.setImageList(Bimp.mBitmapList);
			}

		}
	}

    
	private void handleRefeshTitle(Intent paramIntent) {
		if (paramIntent != null) {
			String str = paramIntent.getStringExtra("data");
			if (this.mStepController != null) {
				this.mStepController.refreshTitleTextView(str);
			}
		}
	}

	private void handleRefeshContent(Intent paramIntent) {
		if (paramIntent != null) {
			String str = paramIntent.getStringExtra("data");
			if (this.mStepController != null) {
				this.mStepController.refreshContentTextView(str);
			}
		}
	}

	private void handleRefeshDesc(Intent paramIntent) {
		if (paramIntent != null) {
			String str = paramIntent.getStringExtra("data");
			if (this.mStepController != null) {
				this.mStepController.refreshTextView(str);
			}
		}
	}
	@Override
	public boolean onTouch(final View v, MotionEvent event) {

		switch (event.getAction()) {

		case MotionEvent.ACTION_DOWN:
			mIsCanHideBottom = true;
			Bimp.mBitmapList.size();
			break;

		}
		return false;

	}
	
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean returnKey = false;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			handleBack();
			returnKey = true;
		} else {
			returnKey = super.onKeyDown(keyCode, event);
		}
		return returnKey;
	}

	@Override
	public void handleCameraOnClick() {
		// The 7 entries include the placeholder at index 0, which is why the message speaks of six
		// images.
		if(Bimp.mBitmapList.size()>=7){
			ToastHelper.show(this, "已选择6张图片了");
			return;
		}
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// The photo is written into a myimage folder under external storage, which is created if
		// missing. The file name comes from the current time in milliseconds, and the path is kept
		// in mPath for handleDoPhoto.
		File file = new File(Environment.getExternalStorageDirectory() + "/myimage/");
		if (!file.exists()) {
			file.mkdirs();
		}
		File outFile = new File(Environment.getExternalStorageDirectory() + "/myimage/", System.currentTimeMillis() + ".jpg");
		mPath = outFile.getPath();
		Uri uri = Uri.fromFile(outFile);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
		startActivityForResult(intent, TAKE_PICTURE);
	}

	@Override
	public void handleGalleryOnClick() {
		Intent intent = new Intent(this, GalleryListActivity.class);
		startActivityForResult(intent, 500);
	}
	
	@Override
	protected void onDestroy() {
		if (mStepController != null) {
			mStepController.unload();
		}
		// Clears the shared list so that the next editor starts empty, then calls
		// FileUtils.deleteDir.
		Bimp.mBitmapList.clear();
		FileUtils.deleteDir();
		super.onDestroy();
	}
	@Override
	protected void onResume() {
		if(mIsRefresh){
			mStepController.refreshDeleteImageList(Bimp.mBitmapList);
			 //这里就保存下  草稿 内容
		    DraftsHelper.saveTopicMail(this, mStepController.getTitleString(),
		    		mStepController.getContentString(), GsonHelper
							.gsonTojson(Bimp.mBitmapList));
		    mIsRefresh = false;
		}
		super.onResume();
	}
    /***
     * 编辑标题
     */
    @Override
    public void handleTitleClick(String title) {
    	// The editor answers through onActivityResult, so no preview reload is wanted on resume.
    	mIsRefresh = false;
	    Intent intent = new Intent(CreateStepActivity.this, EditActivity.class);
	    intent.putExtra("data", 130);
	    intent.putExtra("data1", title);
	    startActivityForResult(intent, 130);
	}
	
    /***
     * 编辑内容
     */
    @Override
    public void handleContentClick(String content) {
    	mIsRefresh = false;
	    Intent intent = new Intent(CreateStepActivity.this, EditActivity.class);
	    intent.putExtra("data", 131);
	    intent.putExtra("data1", content);
	    startActivityForResult(intent, 131);
	}
    
    /***
     * 编辑描述
     */
    @Override
    public void handleDescClick(String desc) {
	    Intent intent = new Intent(CreateStepActivity.this, EditActivity.class);
	    intent.putExtra("data", 133);
	    intent.putExtra("data1", desc);
	    startActivityForResult(intent, 133);
	}
    /***
     * 增加图片
     */
    @Override
    public void handleImageClick(int index) {
    	handleAddImageOnClick(index);
	}
    /***
     * 预览图片
     */
    @Override
    public void handlePreView(int index) {
    	Intent intent = new Intent(CreateStepActivity.this, PreShowImageActivity.class);
		// Preview positions leave out the placeholder, so the index drops by one when entry 0 is
		// the drawable; for example, step index 2 becomes preview ID 1.
		if (Bimp.mBitmapList.size() > 0
				&& Bimp.mBitmapList.get(0).startsWith("drawable")) {
			index -= 1;
		}
		intent.putExtra("ID", index);
		mIsRefresh = true;
		startActivity(intent);
	}
    
    /**
     * Stores the title, the raw content and the image list serialised to JSON as the draft.
     */
    private void saveDrafts() {
		DraftsHelper.saveTopicMail(this, mStepController.getTitleString(),
				mStepController.getContentString(),
				GsonHelper.gsonTojson(Bimp.mBitmapList));
	}
    
}
