/*
 * Sets up a screen with a back button and a container layout, applied through the base template.
 * findView starts AllTipsLoader with this activity only when the network status is above 0, and
 * gives no notice otherwise. Page-view analytics are paired in onResume and onPause; onDestroy and
 * initListener add nothing beyond the base class.
 */
package talmero.baobaowd.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import com.umeng.analytics.MobclickAgent;

import talmero.baobaowd.R;
import talmero.baobaowd.activitybase.BaseActivity;
import talmero.baobaowd.data.User;
import talmero.baobaowd.util.NetworkStatus;
import talmero.baobaowd.util.UserHelper;

public class AllSortActivity extends BaseActivity {

    LinearLayout mSortLayout;
    private Button mActivityBackBt;

    User mUser;
    Dialog mProgressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getTemplate().doInActivity(this, R.layout.activity_sort);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("AllSortActivity");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("AllSortActivity");
    }

    @Override
    public void findView() {
        super.findView();
        mUser = UserHelper.getUser();
        mActivityBackBt = (Button) findViewById(R.id.activity_back_bt);
        mSortLayout = (LinearLayout) findViewById(R.id.all_sort_layout);
        mActivityBackBt.setOnClickListener(new AllSortCloseClickListener(this));
        if (NetworkStatus.getNetWorkStatus(this) > 0) {
            new AllTipsLoader(this).start();
        }
    }

    @Override
    public void initListener() {
        super.initListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
