/*
 * Lets the user write a reply with a 0/600 character counter and camera, gallery and voice
 * buttons, and keeps the text as a type 2 draft. initData wires each button to a listener object
 * that receives this activity. It focuses the box and raises the keyboard when an answer is passed
 * in, and restores a saved draft. Both the back key and back() save the draft before closing.
 */
package talmero.baobaowd.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import talmero.baobaowd.R;
import talmero.baobaowd.activitybase.BaseActivity;
import talmero.baobaowd.data.Answer;
import talmero.baobaowd.data.Drafts;
import talmero.baobaowd.data.User;
import talmero.baobaowd.util.CameraGalleryHelper;
import talmero.baobaowd.util.DraftsHelper;
import talmero.baobaowd.util.UserHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class ReplyActivity extends BaseActivity
{
    /**
     * 取消回复
     */
    private RelativeLayout mCancelSendLayout;
    /**
     * 拍照
     */
    private RelativeLayout mCameraLayout;
    /**
     * 图片
     */
    private RelativeLayout mImgLayout;
    /**
     * 发表回复
     */
    RelativeLayout mSendLayout;
    /**
     * 回复框
     */
    EditText mEditText;
    /**
     * 语音
     */
    private RelativeLayout mVoiceLayout;
    /**
     * 插入图片或相片
     */
    private LinearLayout mAttachmentLayout;
    
    /**
     * 当前回复回复的哪个答案
     */
    Answer mReferAnswer;
    
    /**
     * 图片路径
     */
    List<String> mImgsPath;
    /**
     * 等待层
     */
    Dialog mProgressDialog;
    /**
     * 临时图片路径
     */
    String mTempImgPath;
    
    int mCount = 10000;
    
    /**
     * 剩余可输入字数
     */
    TextView mAllowCountTv;
    
    User mUser;
    private InputMethodManager inputMethodManager;
    
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        getTemplate().doInActivity(this, R.layout.reply_activity_main);
    }
    
    @Override
    public void initData()
    {
        super.initData();
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        mCancelSendLayout = (RelativeLayout) findViewById(R.id.reply_cancel_layout);
        mCameraLayout = (RelativeLayout) findViewById(R.id.reply_camera_layout);
        mImgLayout = (RelativeLayout) findViewById(R.id.reply_img_layout);
        mSendLayout = (RelativeLayout) findViewById(R.id.reply_send_layout);
        mEditText = (EditText) findViewById(R.id.reply_edittext);
        mVoiceLayout = (RelativeLayout) findViewById(R.id.reply_voice_layout);
        mAttachmentLayout = (LinearLayout) findViewById(R.id.reply_attachment_layout);
        mUser = UserHelper.getUser();
        mAllowCountTv = (TextView) findViewById(R.id.reply_allow_count);
        // The counter starts at zero, and ReplyCountTextWatcher receives this activity so it can
        // track text changes.
        mAllowCountTv.setText("0/600");
        mEditText.addTextChangedListener(new ReplyCountTextWatcher(this));
        mCancelSendLayout.setOnClickListener(new ReplyCancelSendClickListener(this));
        mVoiceLayout.setOnClickListener(new ReplyVoiceClickListener(this));
        mCameraLayout.setOnClickListener(new ReplyCameraClickListener(this));
        mImgLayout.setOnClickListener(new ReplyImgClickListener(this));
        mSendLayout.setOnClickListener(new ReplySendClickListener(this));
        // An answer is set only when the intent carries a parcelable "answer"; otherwise
        // mReferAnswer stays null and the keyboard is not raised.
        if (getIntent() != null && getIntent().getParcelableExtra("answer") != null)
        {
            mReferAnswer = getIntent().getParcelableExtra("answer");
            toAnswerPage();
        }
        mImgsPath = new ArrayList<String>();
        // Drafts of type 2 belong to this reply screen; saveDrafts stores with the same type, so a
        // saved reply comes back here.
        Drafts drafts = DraftsHelper.getDraftsByType(this, 2);
        if (drafts != null)
        {
            mEditText.setText(drafts.getContent());
            mEditText.setSelection(drafts.getContent().length());// 让光标移动最后
        }
        
    }
    
    /**
     * 处理拍照或选图的返回结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // The helper receives the temporary photo path along with the attachment layout and path
        // list, so it has what it needs to show and record the chosen image.
        CameraGalleryHelper.handleCreateResult(this, requestCode, resultCode, data, mTempImgPath, mAttachmentLayout, mImgsPath);
    }
    
    /**
     * 点击返回或者返回键时保存草稿
     */
    final void back()
    {
        // Saving before finishing means leaving never loses typed text.
        saveDrafts();
        finish();
    }
    
    /***
     * 保存草稿
     */
    final void saveDrafts()
    {
        // Empty text saves nothing; otherwise a new draft with a fresh random id and trimmed
        // content is added.
        if (mEditText.getText().length() > 0)
        {
            DraftsHelper.addDrafts(this, new Drafts(UUID.randomUUID().toString(), null, mEditText.getText().toString().trim(), 2));
        }
    }
    
    /**
     * 回复框获取焦点并弹出软键盘
     */
    public void toAnswerPage()
    {
        mEditText.requestFocus();
        // Flag 0 requests the keyboard without the implicit or forced options.
        inputMethodManager.showSoftInput(mEditText, 0);
    }
    
    boolean notNeed;
    
    /**
     * 点击返回键时保存草稿
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            // The back key is consumed and sent through back(), so the draft is saved instead of
            // the default finish; other keys keep default handling.
            back();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    
}
