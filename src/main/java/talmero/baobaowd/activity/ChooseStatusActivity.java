/*
 * Lets the user choose a stage (preparing, pregnant or has a child) and opens the matching status
 * activity, passing on the User received in the "user" extra. onCreate sets the layout through the
 * template, and findView reads the user.
 */
package talmero.baobaowd.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import talmero.baobaowd.R;
import talmero.baobaowd.activitybase.BaseActivity;
import talmero.baobaowd.data.User;
import talmero.baobaowd.util.ActivityManager;

public class ChooseStatusActivity extends BaseActivity implements View.OnClickListener {
    private User mUser;

    @Override
    public void findView() {
        super.findView();
        Intent intent = getIntent();
        // A missing extra leaves mUser null, and each handler forwards it unchanged.
        mUser = (User) intent.getParcelableExtra("user");
    }

    @Override
    public void initListener() {
        super.initListener();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                // The back button and the back key both close this screen with the next_out exit
                // animation.
                overridePendingTransition(0, R.anim.next_out);
                break;
            case R.id.bt_prepare:
                handlePrepareOnClick();
                break;
            case R.id.bt_prengnancy:
                handlePrengnancyOnClick();
                break;
            case R.id.bt_hasbaby:
                handleHashChildOnClick();
                break;
            default:
                break;
        }
    }

    public void handlePrepareOnClick() {
        Intent it = new Intent(this, StatusPrepareActivity.class);
        it.putExtra("user", mUser);
        startActivity(it);
    }

    public void handlePrengnancyOnClick() {
        Intent it = new Intent(this, StatusPregnancyActivity.class);
        it.putExtra("user", mUser);
        startActivity(it);
    }

    public void handleHashChildOnClick() {
        Intent it = new Intent(this, StatusHasChildActivity.class);
        it.putExtra("user", mUser);
        startActivity(it);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This activity is recorded in ActivityManager's list.
        ActivityManager.pushActivity(this);
        getTemplate().doInActivity(this, R.layout.choosestage_activity);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // After finishing, the key is still passed to super.onKeyDown.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            overridePendingTransition(0, R.anim.next_out);
        }
        return super.onKeyDown(keyCode, event);
    }

}
