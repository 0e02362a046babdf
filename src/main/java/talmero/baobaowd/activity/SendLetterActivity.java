/*
 * Sets up a screen for writing a letter to another user. onCreate hands the layout to the base
 * template, and initData finds the views and sets the counter label to 0/600. It also attaches a
 * text watcher and click listeners, each given this activity so they can reach its fields. The
 * recipient is read from the launching intent.
 */
package talmero.baobaowd.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import talmero.baobaowd.R;
import talmero.baobaowd.activitybase.BaseActivity;
import talmero.baobaowd.data.User;
import talmero.baobaowd.util.UserHelper;

public class SendLetterActivity extends BaseActivity {
    RelativeLayout mSendLayout;
    EditText mEditText;
    boolean notNeed;
    /**
     * Text limit for the letter; the counter label starts at 0/600 to match it.
     */
    int mCount = 600;
    TextView mAllowCountTv;
    User mToUser;
    Dialog mProgressDialog;
    User mUser;
    private RelativeLayout mCancelSendLayout;
    private InputMethodManager inputMethodManager;
    private RelativeLayout mVoiceLayout;

    @Override
    public void initData() {
        super.initData();
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // 键盘布局
        LayoutInflater.from(this).inflate(R.layout.emoji, null);

        mCancelSendLayout = (RelativeLayout) findViewById(R.id.cancel_send_layout);
        mSendLayout = (RelativeLayout) findViewById(R.id.send_layout);
        mEditText = (EditText) findViewById(R.id.edit_text);
        mVoiceLayout = (RelativeLayout) findViewById(R.id.press_voice_layout);
        // Read once during setup and not re-read by this class.
        mUser = UserHelper.getUser();
        mAllowCountTv = (TextView) findViewById(R.id.tv_allow_count);
        mAllowCountTv.setText("0/600");
        // The watcher is built with this activity rather than with the views, so it can reach
        // mEditText, mCount and mAllowCountTv through it.
        mEditText.addTextChangedListener(new SendLetterTextWatcher(this));

        mCancelSendLayout.setOnClickListener(new SendLetterBackListener(this));

        mVoiceLayout.setOnClickListener(new SendLetterSpeechClickListener(this));

        mSendLayout.setOnClickListener(new SendLetterSendClickListener(this));

        // Both checks guard the assignment, so mToUser stays null when the activity is started
        // without a "user" parcelable extra.
        if(getIntent() != null && getIntent().getParcelableExtra("user") != null) {
            mToUser = getIntent().getParcelableExtra("user");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getTemplate().doInActivity(this, R.layout.send_letter_activity);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

}
