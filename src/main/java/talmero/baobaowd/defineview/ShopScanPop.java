/*
 * Shows a full-screen popup for checking a pasted product link, holding a sliding drawer, three
 * pulsing wave images and a URL input. show() opens the drawer, shows the popup under the parent
 * view and posts message 1 to the Handler; handleMessage then starts the three wave animations 600
 * ms apart. Keyboard-driven size changes reported through OnResize swap the paste button and
 * bottom bar and stop or restart the waves. The check button sends the extracted URL to
 * ShopHttpHelper, whose answer arrives in getCheckResult and goes to the ScanCallback. Closing the
 * drawer dismisses the popup.
 */
package talmero.baobaowd.defineview;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.ClipboardManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import talmero.baobaowd.R;
import talmero.baobaowd.entity.CateItem;
import talmero.baobaowd.help.ShopHttpHelper;
import talmero.baobaowd.util.ToastHelper;

import java.util.ArrayList;
import java.util.List;

public class ShopScanPop extends PopupWindow implements Handler.Callback, TextWatcher, View.OnClickListener, View.OnTouchListener, MultiDirectionSlidingDrawer.OnDrawerCloseListener, MultiDirectionSlidingDrawer.OnDrawerOpenListener, ResizeLayout.OnResizeListener, ShopHttpHelper.ScanCheckCallback {

    private View mVParent;
    private View mContentView;
    private Context mContext;
    private ImageView mWaveImageView1, mWaveImageView2, mWaveImageView3;
    private Button mPasteButton;
    private RelativeLayout mDeleteImageView;
    private RelativeLayout mBottomLay;
    private ResizeLayout mTotalLay;
    private ImageView mScanImageView;
    private AnimationSet mLocalAnimationSet1, mLocalAnimationSet2, mLocalAnimationSet3;
    /**
     * Filled in findViews with the three wave views, in the order wave1, wave2, wave3.
     */
    private List<ImageView> mImageViewList = new ArrayList<ImageView>();
    /**
     * Delay in ms between the start of one wave and the next; each wave cycle lasts three times
     * this (1800 ms), so the three waves stay evenly spaced.
     */
    private int ANIMATIONEACHOFFSET = 600;
    private Handler mHandler;
    private EditText mUrlEditText;
    /**
     * The URL last sent for checking, cut from the input by getHttpUrl; it is empty when the input
     * has no "http".
     */
    private String mOriginUrl;
    private InputMethodManager mInputManager;
    private Button mCheckUrlBtn;
    private MultiDirectionSlidingDrawer multiDirectionSlidingDrawer;
    /**
     * Receiver of navigation and keyboard events; null until setCallback, and each use checks for
     * null.
     */
    private ScanCallback mCallback;
    private TextView mTxtClose;

    /**
     * Animation listener for a single image: hides the image when its animation ends and clears
     * the start offset on each repeat, so only the first cycle waits for the offset.
     */
    public static class MySearchAnimationHandler implements Animation.AnimationListener {

        final ShopScanPop outer;
        private ImageView m_imageVRadar;

        public MySearchAnimationHandler(ShopScanPop shopScanPop, ImageView imageV) {
            this.outer = shopScanPop;
            this.m_imageVRadar = imageV;
        }

        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            m_imageVRadar.setVisibility(View.GONE);
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
            animation.setStartOffset(0);
        }

    }

    public interface ScanCallback {

        void goToScanResultActivity(CateItem cate);

        void goToScanActivity();

        void onHideInputKeyBoard();
    }

    /**
     * Order matters: findViews needs mContentView, and mHandler is created last, so show() and
     * start() must not be called before the constructor returns.
     */
    public ShopScanPop(Context context, View parent) {
        super(context);
        mContext = context;
        mVParent = parent;
        mContentView = LayoutInflater.from(mContext).inflate(R.layout.shop_scan_layout, null);
        findViews();
        setWidth(LayoutParams.MATCH_PARENT);
        setHeight(LayoutParams.MATCH_PARENT);
        // An empty, non-null background drawable for the popup; with setFocusable(true) this lets
        // the popup take key and touch focus.
        setBackgroundDrawable(new BitmapDrawable());
        setOutsideTouchable(false);
        setFocusable(true);
        setContentView(mContentView);
        mHandler = new Handler(this);
    }

    /**
     * Besides looking up views, this opens the drawer, toggles the keyboard and sets the input
     * non-focusable; the input only becomes focusable in startAnimation, so until then taps reach
     * it through onClick and onTouch.
     */
    private void findViews() {
        mWaveImageView1 = (ImageView) mContentView.findViewById(R.id.wave1);
        mWaveImageView2 = (ImageView) mContentView.findViewById(R.id.wave2);
        mWaveImageView3 = (ImageView) mContentView.findViewById(R.id.wave3);
        mImageViewList.add(mWaveImageView1);
        mImageViewList.add(mWaveImageView2);
        mImageViewList.add(mWaveImageView3);
        mTotalLay = (ResizeLayout) mContentView.findViewById(R.id.total_lay);
        mTotalLay.setOnResizeListener(this);
        mBottomLay = (RelativeLayout) mContentView.findViewById(R.id.bottom_lay);
        mDeleteImageView = (RelativeLayout) mContentView.findViewById(R.id.url_delete_btn);
        mPasteButton = (Button) mContentView.findViewById(R.id.paste_btn);
        mPasteButton.setOnClickListener(this);
        mDeleteImageView.setOnClickListener(this);
        mUrlEditText = (EditText) mContentView.findViewById(R.id.url_editview);
        mCheckUrlBtn = (Button) mContentView.findViewById(R.id.check_btn);
        mCheckUrlBtn.setOnClickListener(this);
        mScanImageView = (ImageView) mContentView.findViewById(R.id.go_scan_btn);
        mScanImageView.setOnClickListener(this);
        multiDirectionSlidingDrawer = (MultiDirectionSlidingDrawer) mContentView.findViewById(R.id.drawer);
        multiDirectionSlidingDrawer.setOnDrawerCloseListener(this);
        multiDirectionSlidingDrawer.setOnDrawerOpenListener(this);
        multiDirectionSlidingDrawer.open();
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        mInputManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the keyboard's current state instead of setting one, so calling it
        // twice would undo it.
        mInputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);// 键盘状态，重复调一次就切换一次
        mUrlEditText.setFocusable(false);
        mUrlEditText.setFocusableInTouchMode(false);
        mUrlEditText.setOnClickListener(this);
        mUrlEditText.setOnTouchListener(this);
        mUrlEditText.addTextChangedListener(this);
        // The second setSoftInputMode replaces the ALWAYS_VISIBLE mode set above, so ADJUST_RESIZE
        // is the mode in force; OnResize relies on the layout shrinking and growing as the
        // keyboard appears and hides.
        setInputMethodMode(INPUT_METHOD_NEEDED);
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    /**
     * Builds one wave: grows from 1.0 to 2.3 times its size about its centre while fading from 1.0
     * to 0.1 alpha, repeating forever. The set's 1800 ms duration (3 × 600) also applies to both
     * child animations.
     */
    private AnimationSet getAnimationSet() {
        AnimationSet localAnimationSet = new AnimationSet(true);// 参数值为true时,表示动画集合中使用的是同一个插值器，为false，表示每个动画都要设置一个插值器
        ScaleAnimation localScaleAnimation = new ScaleAnimation(1.0F, 2.3F, 1.0F, 2.3F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        localScaleAnimation.setDuration((this.ANIMATIONEACHOFFSET) * 3);
        localScaleAnimation.setRepeatCount(Animation.INFINITE);

        AlphaAnimation localAlphaAnimation = new AlphaAnimation(1.0F, 0.1F);
        localAlphaAnimation.setRepeatCount(Animation.INFINITE);
        localAnimationSet.setDuration((this.ANIMATIONEACHOFFSET) * 3);
        localAnimationSet.addAnimation(localScaleAnimation);
        localAnimationSet.addAnimation(localAlphaAnimation);
        return localAnimationSet;
    }

    /**
     * Same growth as getAnimationSet but fades only to 0.5 alpha, runs linearly with no start
     * offset, and applies its first frame before it starts.
     */
    private AnimationSet getAnimationSet2() {
        ScaleAnimation localScaleAnimation = new ScaleAnimation(1.0F, 2.3F, 1.0F, 2.3F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        localScaleAnimation.setRepeatCount(Animation.INFINITE);
        localScaleAnimation.setDuration(1800);
        AlphaAnimation localAlphaAnimation = new AlphaAnimation(1.0F, 0.5F);
        AnimationSet localAnimationSet = new AnimationSet(true);
        localAnimationSet.addAnimation(localScaleAnimation);
        localAnimationSet.addAnimation(localAlphaAnimation);
        localAnimationSet.setDuration(1800);
        localAnimationSet.setFillEnabled(true);
        localAnimationSet.setFillBefore(true);
        localAnimationSet.setStartOffset(0);
        localAnimationSet.setInterpolator(new LinearInterpolator());
        return localAnimationSet;
    }

    private String getHttpUrl(String url) {
        String httpUrl = "";
        if (!TextUtils.isEmpty(url)) {
            int index = url.indexOf("http");
            if (index >= 0) {
                httpUrl = url.substring(index);
            }

        }
        return httpUrl;
    }

    /**
     * Empty or blank input only shows a toast. Otherwise this hides the keyboard before the
     * request; the answer comes back asynchronously in getCheckResult.
     */
    private void handleCheckUrlClick() {
        if (mUrlEditText != null) {
            // 判断url是否为空
            if (TextUtils.isEmpty(mUrlEditText.getEditableText().toString().trim())) {
                ToastHelper.showByGravity(mContext, mContext.getResources().getString(R.string.inputurlcanotempty), Gravity.CENTER);
            }
            else {
                mUrlEditText.clearFocus();
                mInputManager.hideSoftInputFromWindow(mUrlEditText.getWindowToken(), 0);
                mOriginUrl = getHttpUrl(mUrlEditText.getEditableText().toString().trim());
                ShopHttpHelper.requestCheckUrl(mContext, mOriginUrl, this);
            }
        }

    }

    private void handleDelteClick() {
        if (mUrlEditText != null) {
            mUrlEditText.setText("");
        }
    }

    private void handleEditClick() {
        if (mBottomLay != null) {
            mBottomLay.setVisibility(View.GONE);
        }
        if (mPasteButton != null) {
            mPasteButton.setVisibility(View.VISIBLE);
        }
    }

    private void handleGoScanActivityClick() {
        if (mCallback != null) {
            mCallback.goToScanActivity();
        }
    }

    /**
     * The clipboard text may be null; TextUtils.isEmpty treats null as empty, so the input is then
     * cleared instead of receiving null.
     */
    private void handlePaste() {
        ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        if (mUrlEditText != null) {
            mUrlEditText.setText(TextUtils.isEmpty(cmb.getText()) ? "" : cmb.getText());
        }
    }

    /**
     * Message 1 starts the waves; 2 and 3 start the delayed second and third waves. Returning
     * false lets Handler.handleMessage run as well, which does nothing for a plain Handler.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
        case 1:
            startAnimation();
            break;
        case 2:
        case 3:
            setAnimation(msg.what);
            break;
        }
        return false;
    }

    private void setAnimation(int index) {
        if (index == 2) {
            mWaveImageView2.startAnimation(mLocalAnimationSet2);
        }
        else if (index == 3) {
            mWaveImageView3.startAnimation(mLocalAnimationSet3);
        }
    }

    /**
     * Makes the input focusable, builds a fresh set for each wave and starts wave 1 at once. Waves
     * 2 and 3 follow at 600 and 1200 ms, one third and two thirds into wave 1's 1800 ms cycle.
     */
    private void startAnimation() {
        mUrlEditText.setFocusable(true);
        mUrlEditText.setFocusableInTouchMode(true);
        mLocalAnimationSet1 = getAnimationSet();
        mLocalAnimationSet2 = getAnimationSet();
        mLocalAnimationSet3 = getAnimationSet();
        mWaveImageView1.startAnimation(mLocalAnimationSet1);
        mHandler.sendEmptyMessageDelayed(2, 600);
        mHandler.sendEmptyMessageDelayed(3, 1200);

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Drops all pending wave messages first, so a delayed wave cannot start after the cancel. The
     * animation sets are cancelled only when all three exist, which happens after startAnimation
     * has run once.
     */
    public void cancelAnimation() {
        mHandler.removeMessages(1);
        mHandler.removeMessages(2);
        mHandler.removeMessages(3);
        if (mLocalAnimationSet1 != null && mLocalAnimationSet2 != null && mLocalAnimationSet3 != null) {
            mLocalAnimationSet1.cancel();
            mLocalAnimationSet2.cancel();
            mLocalAnimationSet3.cancel();
        }
    }

    /**
     * Notifies the callback and drops the pending starts of waves 2 and 3 before the window is
     * removed.
     */
    @Override
    public void dismiss() {
        if (mCallback != null) {
            mCallback.onHideInputKeyBoard();
        }
        mHandler.removeMessages(2);
        mHandler.removeMessages(3);
        super.dismiss();
    }

    /**
     * A non-null item means the link matched: the keyboard is hidden and the callback navigates.
     * Otherwise the server message is shown, falling back to a built-in "not found" text when that
     * message is empty.
     */
    @Override
    public void getCheckResult(CateItem cate, String msg) {
        if (cate != null) {
            mUrlEditText.clearFocus();
            mInputManager.hideSoftInputFromWindow(mUrlEditText.getWindowToken(), 0);
            if (mCallback != null) {
                mCallback.goToScanResultActivity(cate);
            }
        }
        else {
            String msgStr = msg;
            if (TextUtils.isEmpty(msgStr)) {
                msgStr = mContext.getResources().getString(R.string.nofindtheproduct);
            }
            ToastHelper.showByGravity(mContext, msgStr, Gravity.CENTER);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.paste_btn:
            handlePaste();
            break;
        case R.id.url_delete_btn:
            handleDelteClick();
            break;
        case R.id.url_editview:
            handleEditClick();
            break;
        case R.id.check_btn:
            handleCheckUrlClick();
            break;
        case R.id.go_scan_btn:
            handleGoScanActivityClick();
            break;
        }

    }

    /**
     * Closing the drawer by any means also dismisses the whole popup.
     */
    @Override
    public void onDrawerClosed() {
        dismiss();
    }

    @Override
    public void onDrawerOpened() {

    }

    /**
     * The layout grows when the keyboard hides (h > oldh). The bottom bar then returns in place of
     * the paste button and the waves restart after 1000 ms via start(). When it shrinks, the paste
     * button appears, the bar becomes invisible and the waves stop.
     */
    @Override
    public void OnResize(int w, int h, int oldw, int oldh) {
        if (h > oldh) {
            mPasteButton.setVisibility(View.GONE);
            mBottomLay.setVisibility(View.VISIBLE);
            mBottomLay.invalidate();
            cancelAnimation();
            start();
        }
        else {
            mPasteButton.setVisibility(View.VISIBLE);
            mBottomLay.setVisibility(View.INVISIBLE);
            cancelAnimation();
        }

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The delete button is visible only while the input holds text.
        if (TextUtils.isEmpty(s))
            mDeleteImageView.setVisibility(View.INVISIBLE);
        else
            mDeleteImageView.setVisibility(View.VISIBLE);

    }

    /**
     * Reacting on ACTION_DOWN swaps the bars as soon as the input is touched. Returning false lets
     * the EditText still handle the touch, so it can take focus and fire its click.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (v.getId()) {
        case R.id.url_editview:
            if(event.getAction() == MotionEvent.ACTION_DOWN){
                handleEditClick();
            }
            break;
        }
        return false;
    }
    
    public void setCallback(ScanCallback callback){
        mCallback = callback;
    }

    /**
     * The drawer is reopened because closing it dismissed the popup. The waves start 1500 ms after
     * the popup is shown.
     */
    public void show() {
        if(multiDirectionSlidingDrawer != null){
            multiDirectionSlidingDrawer.open();
        }
        if (mVParent != null) {
            this.showAsDropDown(mVParent);
        }
        mHandler.sendEmptyMessageDelayed(1, 1500);
    }

    public void start() {
        mHandler.sendEmptyMessageDelayed(1, 1000);
    }
}
