/*
 * Shows a user's questions in a two-page pager, type 1 for all questions and type 2 for those
 * without a best answer, with the tabs mirroring the current page. onCreate reads the viewed user,
 * the start type and the origin from the intent, builds one MyAsksPagerViewHelper per type,
 * highlights the matching tab and then moves the pager to that type's page. The back key goes
 * through back(), which reopens MainActivity before finishing when the screen came from a
 * notification. Analytics page timing runs from onResume to onPause.
 */
package talmero.baobaowd.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import talmero.baobaowd.R;
import talmero.baobaowd.activitybase.BaseActivity;
import talmero.baobaowd.adapter.MyAsksPagerViewHelper;
import talmero.baobaowd.adapter.viewpagerbase.MyViewPagerAdapter;
import talmero.baobaowd.adapter.viewpagerbase.PagerViewHelper;
import talmero.baobaowd.data.User;
import talmero.baobaowd.util.UserHelper;

import java.util.ArrayList;
import java.util.List;

public class MyQuestionsActivity extends BaseActivity {
    private User mUser;// 当前用户
    private User mOtherUser;// 当前查看提问的用户
    private RelativeLayout mAllQuestionLayout;
    private RelativeLayout mNoBestAnswerLayout;
    private TextView mAllQuestionTv;
    private TextView mNoBestAnswerTv;

    private Button mActivityBackBt;
    private int mType = 1;// 当前类型，1--全部 2--无最佳答案
    private String mFrom;

    private MyViewPagerAdapter mMyAsksPagerAdapter;
    List<PagerViewHelper> mMyAsksPagerViewHelperList = new ArrayList<PagerViewHelper>();
    ViewPager mViewPager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getTemplate().doInActivity(this, R.layout.myquestionsactivity);
        mAllQuestionLayout = (RelativeLayout) findViewById(R.id.all_question_layout);
        mNoBestAnswerLayout = (RelativeLayout) findViewById(R.id.no_best_answer_layout);
        mAllQuestionTv = (TextView) findViewById(R.id.all_question_tv);
        mNoBestAnswerTv = (TextView) findViewById(R.id.no_best_answer_tv);

        mActivityBackBt = (Button) findViewById(R.id.activity_back_bt);
        mActivityBackBt.setOnClickListener(new MyQuestionsBackListener(this));
        mUser = UserHelper.getUser();

        mAllQuestionLayout.setOnClickListener(new MyQuestionsTabZeroListener(this));
        mNoBestAnswerLayout.setOnClickListener(new MyQuestionsTabOneListener(this));

        // Must run before initPageAdapter, since each helper takes mOtherUser when built; with no
        // user extra the current user from UserHelper is used instead.
        if (getIntent() != null) {
            mOtherUser = getIntent().getParcelableExtra("user");
            if (null == mOtherUser) {
                mOtherUser = mUser;
            }
            // A missing extra reads as 0 and falls back to 1; a value such as 3 is kept, so no tab
            // is highlighted and the pager stays on page 0.
            mType = getIntent().getIntExtra("MyQuestionType", 0);
            if (mType == 0) {
                mType = 1;
            }
            mFrom = getIntent().getStringExtra("from");
        }

        initPageAdapter();
        refreshTypeLayout(mType);

        // setCurrentItem only works once the adapter is set, so this comes after initPageAdapter;
        // type 2 maps to page index 1.
        if (mType == 1) {
            mViewPager.setCurrentItem(0);
        } else if (mType == 2) {
            mViewPager.setCurrentItem(1);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key so the default finish is skipped and back() decides
        // whether to open the main screen first.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Finishes in every case; when mFrom is "notify", MainActivity is started first with
     * MessageType 101, and CLEAR_TOP closes any activities above an existing MainActivity in that
     * task.
     */
    final void back() {
        // 从通知进入时返回主界面
        if (mFrom != null && mFrom.equals("notify")) {
            Intent intent = new Intent(MyQuestionsActivity.this, MainActivity.class);
            intent.putExtra("MessageType", 101);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
        finish();
    }

    public User getOtherUser() {
        return mOtherUser;
    }

    public int getType() {
        return mType;
    }

    private void initPageAdapter() {
        mViewPager = (ViewPager) findViewById(R.id.pager);
        // Two pages with a limit of 2 keeps both built at once, so swiping between them does not
        // rebuild either.
        mViewPager.setOffscreenPageLimit(2);
        PagerViewHelper pagerViewHelper = new MyAsksPagerViewHelper(this, 1);
        pagerViewHelper.setOtherUser(mOtherUser);
        PagerViewHelper pagerViewHelper1 = new MyAsksPagerViewHelper(this, 2);
        pagerViewHelper1.setOtherUser(mOtherUser);
        mMyAsksPagerViewHelperList.add(pagerViewHelper);
        mMyAsksPagerViewHelperList.add(pagerViewHelper1);
        mMyAsksPagerAdapter = new MyViewPagerAdapter(mMyAsksPagerViewHelperList, this);

        mViewPager.setAdapter(mMyAsksPagerAdapter);
        mViewPager.setOnPageChangeListener(new MyQuestionsPageChangeListener(this));
    }

    /**
     * Selects the tab for type 1 or 2 and gives the other the normal colour; other values change
     * nothing.
     */
    final void refreshTypeLayout(final int type) {
        if (type == 1) {
            mAllQuestionLayout.setSelected(true);
            mAllQuestionTv.setTextColor(getResources().getColor(R.color.selectedcolor));
            mNoBestAnswerLayout.setSelected(false);
            mNoBestAnswerTv.setTextColor(getResources().getColor(R.color.newestnormalcolor));
        } else if (type == 2) {
            mAllQuestionLayout.setSelected(false);
            mAllQuestionTv.setTextColor(getResources().getColor(R.color.newestnormalcolor));
            mNoBestAnswerLayout.setSelected(true);
            mNoBestAnswerTv.setTextColor(getResources().getColor(R.color.selectedcolor));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes the page timing opened by onPageStart in onResume; both must use the same page
        // name.
        MobclickAgent.onPageEnd("我的提问");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("我的提问");
    }

}
