/*
 * Shows a list of users under the new star title, reusing the advisers layout with its role bar
 * hidden. The view setup lives in findView, which creates the empty user list and StarAdapter and
 * then starts NewStarLoadThread when a network is available, or shows a no-network toast instead.
 * onCreate only applies the layout through the template.
 */
package talmero.baobaowd.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import talmero.baobaowd.R;
import talmero.baobaowd.activitybase.BaseActivity;
import talmero.baobaowd.adapter.StarAdapter;
import talmero.baobaowd.data.User;
import talmero.baobaowd.util.NetworkStatus;
import talmero.baobaowd.util.UserHelper;

import java.util.ArrayList;
import java.util.List;

public class NewStarActivity extends BaseActivity {

    private Button mActivityBackBt;
    private RelativeLayout mRoleLayout;
    private TextView mTitleTv;
    User mUser;
    private ListView mListView;
    StarAdapter mStarAdapter;
    List<User> mList;
    Dialog mProgressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is shared with the advisers screen; findView retitles it and hides the role
        // layout.
        getTemplate().doInActivity(this, R.layout.advisersactivity);
    }

    @Override
    public void findView() {
        super.findView();
        mRoleLayout = (RelativeLayout) findViewById(R.id.role_layout);
        mTitleTv = (TextView) findViewById(R.id.activity_title_tv);
        mTitleTv.setText(getString(R.string.newstarmother));
        mRoleLayout.setVisibility(View.GONE);
        mRoleLayout.setOnClickListener(new NewStarEmptyClickListener(this));
        mListView = (ListView) findViewById(R.id.listview);
        mActivityBackBt = (Button) findViewById(R.id.activity_back_bt);
        mActivityBackBt.setOnClickListener(new NewStarBackListener(this));
        mListView.setCacheColorHint(0);
        mList = new ArrayList<User>();
        mStarAdapter = new StarAdapter(mList, this);
        mListView.setAdapter(mStarAdapter);
        mUser = UserHelper.getUser();

        // A status of 0 or less counts as offline; then no load thread starts and the list stays
        // empty.
        if (NetworkStatus.getNetWorkStatus(this) > 0) {
            new NewStarLoadThread(this).start();
        } else {
            Toast.makeText(this, getString(R.string.no_network), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void initListener() {
        super.initListener();

    }
}
