package talmero.baobaowd.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.KeyEvent;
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
import com.umeng.analytics.MobclickAgent;

import talmero.baobaowd.R;
import talmero.baobaowd.activitybase.BaseActivity;
import talmero.baobaowd.adapter.SelectedPicGridAdapter;
import talmero.baobaowd.data.Drafts;
import talmero.baobaowd.data.Question;
import talmero.baobaowd.data.User;
import talmero.baobaowd.defineview.GalleryPopup;
import talmero.baobaowd.defineview.GalleryPopup.PopupClickCallback;
import talmero.baobaowd.defineview.ResizeLayout;
import talmero.baobaowd.defineview.ResizeLayout.OnResizeListener;
import talmero.baobaowd.defineview.RewardTypeDialog;
import talmero.baobaowd.entity.Bimp;
import talmero.baobaowd.interfaces.RewardCallBack;
import talmero.baobaowd.util.DialogHelper;
import talmero.baobaowd.util.DraftsHelper;
import talmero.baobaowd.util.FileUtils;
import talmero.baobaowd.util.NetworkStatus;
import talmero.baobaowd.util.ToastHelper;
import talmero.baobaowd.util.UploadAttachmentHelper;
import talmero.baobaowd.util.UserHelper;
import talmero.baobaowd.util.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class AskActivity extends BaseActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener, PopupClickCallback, OnResizeListener, RewardCallBack {
    
    /**
     * This is the only request code that onActivityResult acts on. The gallery request uses 100
     * and falls through to default.
     */
    private static final int TAKE_PICTURE = 0;
    private GalleryPopup mPopupWindows = null; 
    InputMethodManager inputMethodManager;
    int mCount = 10000;
    private RelativeLayout mBottomLayout = null;
    RelativeLayout mSendLayout = null;
    private RelativeLayout mCancelSendLayout = null;
    SelectedPicGridAdapter mAdapter;
    EditText mEditText;
    GridView mSelectedGDView;
    private ResizeLayout mParentLayout = null;
    boolean notNeed;
    private LinearLayout mRewardLayout;
    private TextView mRewardTv;
    int mRewardGold = 0;
    String mFrom;
    private RelativeLayout mVoiceLayout;
    private RelativeLayout mAddImageLayout;
    private LinearLayout mAddNewImageLay;
    private ImageView mAddNewImage;
    User mUser;
    Dialog mProgressDialog;
    UploadAttachmentHelper mUploadAttachmentHelper;
    
    Question mQuestion;
    private RewardTypeDialog mRewardDialog;
    private String mTempImgPath;
    private String mPath;
    Long mBoardId = 0l;
    String mCity;
    int mBBStatus;
    String mBabyBirthday;
    
    private void back(){
        // The draft is saved before finish, so the typed text survives both the cancel button and
        // the back key.
        saveDrafts();
        finish();
    }

    /**
     * 跳相册的处理
     */
    private void handleAddImageOnClick(){
        // The keyboard is hidden only when the text box has focus. The popup is created once and
        // then reused, with this activity as its click callback for camera and gallery.
        if (mEditText.isFocused()) {
            inputMethodManager.hideSoftInputFromWindow(
                    mEditText.getWindowToken(), 0);
        }
        if (mPopupWindows == null) {
            mPopupWindows = new GalleryPopup(AskActivity.this,
                    mSelectedGDView);
            mPopupWindows.setOnClickListener(AskActivity.this);
        }
        mPopupWindows.show();
    }
    
    /**
     * 点原图的处理
     */
    private void handleAddNewImage(){
        // This does the same as handleAddImageOnClick; it is reached from the large add-image view
        // instead of the bottom bar.
        if (mEditText.isFocused()) {
            inputMethodManager.hideSoftInputFromWindow(
                    mEditText.getWindowToken(), 0);
        }
        if (mPopupWindows == null) {
            mPopupWindows = new GalleryPopup(AskActivity.this,
                    mSelectedGDView);
            mPopupWindows.setOnClickListener(AskActivity.this);
        }
        mPopupWindows.show();
    }
    
    /**
     * 从相机获取图片
     * @param nResultCode 
     */
    private void handleDoPhoto(int nResultCode){
        // When the list is empty, the placeholder is inserted first. This keeps index 0 reserved,
        // so the new photo lands at index 1.
        if(Bimp.mBitmapList.size() == 0){
            // 列表首项是添加图片的占位图
            Bimp.mBitmapList.add(Scheme.DRAWABLE.wrap(String.valueOf(R.drawable.icon_addpic_unfocused)));
        }
        // The size counts the placeholder, so a limit below 7 allows at most six photos. The photo
        // is added only on RESULT_OK and only when mPath is not already in the list. For example,
        // a list of size 7 drops the new shot.
        if(Bimp.mBitmapList.size()<7)
         {
             if(nResultCode == RESULT_OK)
             {
                 if(!Utils.isExistPath(mPath, Bimp.mBitmapList)){
                     Bimp.mBitmapList.add(mPath);
                 }
             }
         }
    }
    
    /**
     * 悬赏点击的处理
     */
    private void handleRewardOnClick(){
        // The dialog is built once and reused. setCurrentReward preselects the current gold each
        // time it opens.
        if(mRewardDialog == null){
            mRewardDialog = new RewardTypeDialog(this, R.style.alertDialogTheme);
            mRewardDialog.setOnSelectedCallback(this);
        }
        mRewardDialog.setCurrentReward(mRewardGold);
        mRewardDialog.show();
    }
    
    /**
     * 发 布
     */
    private void handleSendQuestion(){
        int status = NetworkStatus.getNetWorkStatus(this);
        // A positive value from NetworkStatus is treated as connected; anything else shows the
        // network-unavailable toast.
        if (status > 0) {
            // 判断发布内容是否为空，为空则提示用户内容不能空
            if (mEditText.getText() == null
                    || mEditText.getText().toString().trim().equals("")
                    || mEditText.getText().toString().trim().length() < 6) {
                Toast.makeText(AskActivity.this, getString(R.string.post_empty),
                        Toast.LENGTH_SHORT).show();
            } else {
                List<String> selectedPhotoId = new ArrayList<String>();
                // The loop starts at 1 to skip the placeholder. For example, [placeholder, a, b]
                // uploads [a, b], and an empty list uploads nothing.
                for (int i = 1; i < Bimp.mBitmapList.size(); i++) {
                    selectedPhotoId.add(Bimp.mBitmapList.get(i));
                }
                // The grid and the send button are disabled before the upload starts, so a second
                // tap cannot start another upload.
                mSelectedGDView.setEnabled(false);
                mSendLayout.setEnabled(false);
                // 上传图片
                mProgressDialog = DialogHelper.showProgressDialog(
                        this, AskActivity.this.getString(R.string.posting));
                // The progress dialog is still showing when this method returns.
                // AskUploadCallback, built on this activity, receives the upload result.
                new UploadAttachmentHelper(
                           AskActivity.this, selectedPhotoId, true).doInBackground(new AskUploadCallback(this));
            }
        } else {
            // 网络失败
            Toast.makeText(this, getString(R.string.network_unavailable),
                    Toast.LENGTH_SHORT).show();
        }
    }
    
    private void saveDrafts(){
        // The check uses the untrimmed length, so text made only of spaces is saved as an empty
        // draft. Each save uses a new random id and type 1, which is the type that initData reads
        // back.
        if(mEditText.getText().length() > 0){
            String content = mEditText.getText().toString().trim();
            Drafts draft = new Drafts(UUID.randomUUID().toString(), null, content, 1);
            DraftsHelper.addDrafts(this, draft);
        }
    }
    
    @Override
    public void OnResize(int w, int h, int oldw, int oldh) {
        // When the layout grows taller, the reward, voice and add-image controls are hidden;
        // otherwise they are shown. Add-image stays hidden once the list holds 6 entries, which
        // means the placeholder plus five photos.
        if (h > oldh) {
            mRewardLayout.setVisibility(View.INVISIBLE);
            mVoiceLayout.setVisibility(View.INVISIBLE);
            mAddImageLayout.setVisibility(View.INVISIBLE);
        }else{
            if(Bimp.mBitmapList.size() >= 6){
                mAddImageLayout.setVisibility(View.INVISIBLE);
            }
            else{
                mAddImageLayout.setVisibility(View.VISIBLE);
            }
            mRewardLayout.setVisibility(View.VISIBLE);
            mVoiceLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void handleCameraOnClick(){
        // Seven entries means the placeholder plus six photos, which is the limit this toast
        // reports.
        if(Bimp.mBitmapList.size() >= 7){
            ToastHelper.show(this, "已选择6张图片了");
        }
        else{
            Intent cameraintent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The camera writes into a timestamped .jpg file under "myimage" on external storage.
            // mPath remembers that file so handleDoPhoto can add it once the result comes back.
            File dir = new File(Environment.getExternalStorageDirectory() + "/myimage/");
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File destFile = new File(Environment.getExternalStorageDirectory() + "/myimage/", String.valueOf(System.currentTimeMillis()) + ".jpg");
            mPath = destFile.getPath();
            cameraintent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(destFile));
            startActivityForResult(cameraintent, TAKE_PICTURE);
        }
    }

    @Override
    public void handleGalleryOnClick(){
        Intent it = new Intent(this, GalleryListActivity.class);
        // onActivityResult ignores request code 100. The grid is rebuilt from Bimp.mBitmapList in
        // onResume instead.
        startActivityForResult(it, 100);
    }

    @Override
    public void initData() {
        mSelectedGDView = (GridView) findViewById(R.id.image_array);
        // A transparent selector stops the grid from drawing a highlight on tapped cells.
        mSelectedGDView.setSelector(new ColorDrawable(0));
        mAdapter = new SelectedPicGridAdapter(this);
        mAdapter.update();
        mSelectedGDView.setAdapter(mAdapter);
        mSelectedGDView.setOnItemClickListener(this);
        inputMethodManager = (InputMethodManager) this
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        mRewardTv = (TextView) this.findViewById(R.id.reward);
        mRewardLayout = (LinearLayout) this.findViewById(R.id.rewardLayout);
        mRewardTv.setText("" + mRewardGold);
        
        mAddNewImageLay = (LinearLayout) this.findViewById(R.id.image_select);
        mAddNewImage = (ImageView)this.findViewById(R.id.add_image);
        
        mAddNewImage.setOnClickListener(this);
        
        mCancelSendLayout = (RelativeLayout) this.findViewById(R.id.cancel);
        mSendLayout = (RelativeLayout) this.findViewById(R.id.send);
        mVoiceLayout = (RelativeLayout) this.findViewById(R.id.voice);
        mAddImageLayout = (RelativeLayout) this.findViewById(R.id.pick_image);
        mBottomLayout = (RelativeLayout) this.findViewById(R.id.smileLayout);
        mParentLayout = (ResizeLayout) this.findViewById(R.id.parent);
        mParentLayout.setOnResizeListener(this);
        mCancelSendLayout.setOnClickListener(this);

        mEditText = (EditText) this.findViewById(R.id.post_sub);
        mUser = UserHelper.getUser();
        
        mAddImageLayout.setOnClickListener(this);
        mSendLayout.setOnClickListener(this);
        mRewardLayout.setOnClickListener(this);
        mVoiceLayout.setOnClickListener(this);//语音
        mEditText.addTextChangedListener(new AskTextWatcher(this));
        
        mFrom = getIntent().getStringExtra("from");
        
        // Only a type-1 draft is restored, and the cursor is placed at the end of the restored
        // text.
        Drafts drafts = DraftsHelper.getDraftsByType(this, 1);
        if(drafts != null){
            mEditText.setText(drafts.getContent());
            mEditText.setSelection(drafts.getContent().length());
        }
    }

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case TAKE_PICTURE:
			handleDoPhoto(resultCode);
			break;

		default:
			break;
		}
		// super is called after the local handling, for every request code.
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View source) {
		switch (source.getId()) {
	    // button:Submit 发布 
		case R.id.send :
		    // Each id below is wired to this listener in initData.
		    handleSendQuestion();
			break;
			// 添加图片
		case R.id.pick_image :
			handleAddImageOnClick();
			break;
		case R.id.voice :
		    saveDrafts();
		    ToastHelper.showSpeechDialog(this, mEditText, null);
		    break;
		// 悬赏
		case R.id.rewardLayout :
		    handleRewardOnClick();
			break;
		case R.id.add_image:
			handleAddNewImage();
			break;
		case R.id.cancel:
		    back();
			break;

		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
        // mPath is restored first, because a camera result can arrive after the activity has been
        // recreated.
        if (savedInstanceState != null) {
            mPath = savedInstanceState.getString("mPath");
        }
        getTemplate().doInActivity(this, R.layout.ask_main);
        // Clearing the shared static list here stops photos picked in an earlier session from
        // carrying over.
        Bimp.mBitmapList.clear();
        Intent intentTemp = getIntent();
        if(intentTemp != null){
            // A missing "data" extra leaves the reward at 0.
            mRewardGold = intentTemp.getIntExtra("data", 0);
            mBoardId = intentTemp.getLongExtra("BoardId", 0l);
            mCity = intentTemp.getStringExtra("city");
            mBBStatus = intentTemp.getIntExtra("bbStatus", 0);
            mBabyBirthday = intentTemp.getStringExtra("bbbirthday");
        }
        // mRewardTv is found in initData, so this line needs initData to have run during the
        // template call above.
        mRewardTv.setText(String.valueOf(mRewardGold));
	}

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The camera target path is saved here so it survives recreation while the camera app is
        // in front.
        outState.putString("mPath", mPath);
    }

    @Override
    protected void onDestroy() {
        // The shared list is cleared and FileUtils.deleteDir is called before super.
        Bimp.mBitmapList.clear();
        FileUtils.deleteDir();
        super.onDestroy();
    }

	@Override
	public void onItemClick(AdapterView<?> arg0, View view, int arg2, long arg3) {

        if (mAdapter.getItem(arg2).toString().startsWith("drawable://")) {
            if (mEditText.isFocused()) {
                inputMethodManager.hideSoftInputFromWindow(
                        mEditText.getWindowToken(), 0);
            }
            if (mPopupWindows == null) {
                mPopupWindows = new GalleryPopup(AskActivity.this,
                        mSelectedGDView);
                mPopupWindows.setOnClickListener(AskActivity.this);
            }
            mPopupWindows.show();

        } else {
            Intent intent = new Intent(AskActivity.this,
                    PreShowImageActivity.class);
            intent.putExtra("ID", arg2);
            startActivity(intent);
        }
        
	}

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean flag = false;
        // The back key saves the draft and finishes, and it consumes the event; other keys go to
        // super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
            flag = true;
        } else {
            flag = super.onKeyDown(keyCode, event);
        }
        return flag;
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("提问");
    }

    @Override
    public void onResume() {
        // The grid is shown whenever the list has any entry, including a lone placeholder.
        // Otherwise the large add-image view is shown.
        if (Bimp.mBitmapList.size() > 0) {
            mAddNewImageLay.setVisibility(View.INVISIBLE);
            mSelectedGDView.setVisibility(View.VISIBLE);
        } else {
            mAddNewImageLay.setVisibility(View.VISIBLE);
            mSelectedGDView.setVisibility(View.INVISIBLE);
        }
        if (mAdapter != null) {
            mAdapter.update();
        }
        // An AskRefreshRunnable for this activity is posted to run after 550 ms.
        mSelectedGDView.postDelayed(new AskRefreshRunnable(this), 550);
        super.onResume();
        MobclickAgent.onPageStart("提问");
    }

    @Override
    public void reward(int gold) {
        mRewardGold = gold;
        if (mRewardTv != null) {
            mRewardTv.setText("" + mRewardGold);
        }
    }
}
