/*
 * Shows a user's answers as two pager pages, type 1 for all answers and type 2 for best answers,
 * switched by the two tab layouts or by swiping. onCreate binds the tab views, reads the viewed
 * user from the intent, builds one MyAnswersPagerViewHelper per type in page order and then
 * highlights the tab for mType. Each helper gets the viewed user when it is built, so the intent
 * must be read before initPageAdapter runs. Analytics page timing opens in onResume and closes in
 * onPause under the same page name.
 */
package talmero.baobaowd.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import talmero.baobaowd.R;
import talmero.baobaowd.activitybase.BaseActivity;
import talmero.baobaowd.adapter.MyAnswersPagerViewHelper;
import talmero.baobaowd.adapter.viewpagerbase.MyViewPagerAdapter;
import talmero.baobaowd.adapter.viewpagerbase.PagerViewHelper;
import talmero.baobaowd.data.User;
import talmero.baobaowd.util.UserHelper;

import java.util.ArrayList;
import java.util.List;

public class MyAnswersActivity extends BaseActivity {
    private User mUser;// 当前用户
    private User mOtherUser;// 当前查看回答的用户

    private TextView mAllAnswerTv;
    private TextView mBestAnswerTv;
    private RelativeLayout mAllAnswerLayout;
    private RelativeLayout mBestAnswerLayout;
    private ListView mListView;
    private Button mActivityBackBt;
    /**
     * Matches the type given to each pager helper; the page index is the type minus one, so type 1
     * is page 0 and type 2 is page 1.
     */
    private int mType = 1;// 当前类型，1--全部 2--最佳

    private MyViewPagerAdapter mMyAnswersPagerAdapter;
    List<PagerViewHelper> mMyAnswersPagerViewHelperList = new ArrayList<PagerViewHelper>();
    ViewPager mViewPager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getTemplate().doInActivity(this, R.layout.myanswersactivity);
        mAllAnswerLayout = (RelativeLayout) findViewById(R.id.all_answer_layout);
        mBestAnswerLayout = (RelativeLayout) findViewById(R.id.best_answer_layout);
        mAllAnswerTv = (TextView) findViewById(R.id.all_answer_tv);
        mBestAnswerTv = (TextView) findViewById(R.id.best_answer_tv);

        mActivityBackBt = (Button) findViewById(R.id.activity_back_bt);
        mActivityBackBt.setOnClickListener(new MyAnswersBackListener(this));
        mUser = UserHelper.getUser();

        // mOtherUser stays null when the extra is absent, and that null is what both pager helpers
        // receive.
        if (getIntent() != null && getIntent().getParcelableExtra("user") != null) {
            mOtherUser = getIntent().getParcelableExtra("user");
        }

        mAllAnswerLayout.setOnClickListener(new MyAnswersTabZeroListener(this));
        mBestAnswerLayout.setOnClickListener(new MyAnswersTabOneListener(this));

        initPageAdapter();
        refreshTypeLayout(mType);
    }

    public User getOtherUser() {
        return mOtherUser;
    }

    public int getType() {
        return mType;
    }

    private void initPageAdapter() {
        mViewPager = (ViewPager) findViewById(R.id.pager);
        // With only two pages, a limit of 2 keeps both built while the other is shown, so
        // switching tabs does not rebuild a page.
        mViewPager.setOffscreenPageLimit(2);
        PagerViewHelper pagerViewHelper = new MyAnswersPagerViewHelper(this, 1);
        pagerViewHelper.setOtherUser(mOtherUser);
        PagerViewHelper pagerViewHelper1 = new MyAnswersPagerViewHelper(this, 2);
        pagerViewHelper1.setOtherUser(mOtherUser);
        // List order sets page order, so the type 1 helper must be added first to land on page 0.
        mMyAnswersPagerViewHelperList.add(pagerViewHelper);
        mMyAnswersPagerViewHelperList.add(pagerViewHelper1);
        mMyAnswersPagerAdapter = new MyViewPagerAdapter(mMyAnswersPagerViewHelperList, this);
        mViewPager.setAdapter(mMyAnswersPagerAdapter);
        mViewPager.setOnPageChangeListener(new MyAnswersPageChangeListener(this));
    }

    /**
     * Marks one tab selected with the selected colour and the other with the normal colour; any
     * type other than 1 or 2 leaves both tabs as they were.
     */
    final void refreshTypeLayout(final int type) {
        if (type == 1) {
            mAllAnswerLayout.setSelected(true);
            mAllAnswerTv.setTextColor(getResources().getColor(R.color.selectedcolor));
            mBestAnswerLayout.setSelected(false);
            mBestAnswerTv.setTextColor(getResources().getColor(R.color.newestnormalcolor));
        } else if (type == 2) {
            mAllAnswerLayout.setSelected(false);
            mAllAnswerTv.setTextColor(getResources().getColor(R.color.newestnormalcolor));
            mBestAnswerLayout.setSelected(true);
            mBestAnswerTv.setTextColor(getResources().getColor(R.color.selectedcolor));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with onPageStart in onResume; both calls must use the identical page name for the
        // page timing to close.
        MobclickAgent.onPageEnd("我的回答");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("我的回答");
    }

}
