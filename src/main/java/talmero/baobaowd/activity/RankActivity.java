/*
 * Shows a ranking screen whose title, tabs and number of ViewPager pages depend on the RANKTYPE
 * int extra sent by RankListActivity. The findView override does the setup in a fixed order: find
 * views and set tab listeners, read the type and set the title, build one or two
 * RankPagerViewHelper pages into a MyViewPagerAdapter, then select the first tab. Tab clicks and
 * page swipes go through separate listener classes, which call back into refreshSelected to move
 * the tab highlight.
 */
package talmero.baobaowd.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import talmero.baobaowd.R;
import talmero.baobaowd.activitybase.BaseActivity;
import talmero.baobaowd.adapter.RankPagerViewHelper;
import talmero.baobaowd.adapter.viewpagerbase.MyViewPagerAdapter;
import talmero.baobaowd.adapter.viewpagerbase.PagerViewHelper;

import java.util.ArrayList;
import java.util.List;

public class RankActivity extends BaseActivity {
    
    ViewPager mViewPager;
    private TextView mTitleTv;
    private TextView mRoleTv;
    private Button mActivityBackBt;
    private int mType;
    /**
     * Filled by initPagerByType and handed to the pager adapter; it holds zero, one or two page
     * helpers depending on mType.
     */
    private List<PagerViewHelper> mRankPagerViewHelperList = new ArrayList<PagerViewHelper>();
    private RelativeLayout mTabLayout;
    private MyViewPagerAdapter mRankPagerAdapter;
    private TextView tab1_tv;
    private TextView tab2_tv;
    private View tab1_v;
    private View tab2_v;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getTemplate().doInActivity(this, R.layout.activity_rank);
    }
    
    private void initPageAdapter() {
        mViewPager = (ViewPager) findViewById(R.id.vPager);
        this.initPagerByType();
        mRankPagerAdapter = new MyViewPagerAdapter(
                mRankPagerViewHelperList, this);
        mViewPager.setAdapter(mRankPagerAdapter);
        
        mViewPager.setOnPageChangeListener(new RankPageChangeListener(this));
    }
    
    /**
     * Star, advisor and reply-topic types get one page at position 0. Gold, question and adopt
     * types get two pages of the same type, at positions 0 and 1. Any other value, including
     * RANKTYPE_ESSENCE and the default 0, adds no pages.
     */
    private void initPagerByType() {
        if (mType == RankListActivity.RANKTYPE_YOYOSTAR
                || mType == RankListActivity.RANKTYPE_ADVISOR
                || mType == RankListActivity.RANKTYPE_REPLYTOPIC) {
            PagerViewHelper pageViewHelper = new RankPagerViewHelper(this, mType);
            pageViewHelper.setPositon(0);
            mRankPagerViewHelperList.add(pageViewHelper);
        } else if (mType == RankListActivity.RANKTYPE_GOLD
                || mType == RankListActivity.RANKTYPE_QUESTION
                || mType == RankListActivity.RANKTYPE_ADOPT) {
            PagerViewHelper pageViewHelper_0 = new RankPagerViewHelper(this, mType);
            pageViewHelper_0.setPositon(0);
            
            PagerViewHelper pageViewHelper_1 = new RankPagerViewHelper(this, mType);
            pageViewHelper_1.setPositon(1);
            
            mRankPagerViewHelperList.add(pageViewHelper_0);
            mRankPagerViewHelperList.add(pageViewHelper_1);
        }
    }
    
    /**
     * mType is read from the intent here, with 0 when the extra is absent, so this method must run
     * before initPageAdapter, which builds pages from mType. The advisor type also shows the role
     * message link. The two-page types show the tab bar and relabel the first tab: yesterday's
     * ranking for gold, and today's for question and adopt.
     */
    private void initTitleByType() {
        mType = getIntent().getIntExtra(RankListActivity.RANKTYPE, 0);
        if (mType == RankListActivity.RANKTYPE_YOYOSTAR) {
            mTitleTv.setText(getString(R.string.rank_yoyostar));
        } else if (mType == RankListActivity.RANKTYPE_ADVISOR) {
            mTitleTv.setText(getString(R.string.rank_advisor));
            mRoleTv.setVisibility(View.VISIBLE);
            mRoleTv.setOnClickListener(new RankRoleClickListener(this));
        } else if (mType == RankListActivity.RANKTYPE_GOLD) {
            mTitleTv.setText(getString(R.string.rank_gold));
            mTabLayout.setVisibility(View.VISIBLE);
            tab1_tv.setText(getString(R.string.yesterdayRanking));
        } else if (mType == RankListActivity.RANKTYPE_QUESTION) {
            mTitleTv.setText(getString(R.string.rank_question));
            mTabLayout.setVisibility(View.VISIBLE);
            tab1_tv.setText(getString(R.string.todayRanking));
        } else if (mType == RankListActivity.RANKTYPE_REPLYTOPIC) {
            mTitleTv.setText(getString(R.string.rank_replytopic));
            mTabLayout.setVisibility(View.GONE);
        } else if (mType == RankListActivity.RANKTYPE_ADOPT) {
            mTitleTv.setText(getString(R.string.rank_adopt));
            mTabLayout.setVisibility(View.VISIBLE);
            tab1_tv.setText(getString(R.string.todayRanking));
        } else if (mType == RankListActivity.RANKTYPE_ESSENCE) {
            mTitleTv.setText(getString(R.string.rank_essence));
        }
    }
    
    @Override
    public void findView() {
        super.findView();
        mTitleTv = (TextView) findViewById(R.id.top_title);
        mRoleTv = (TextView) findViewById(R.id.tv_rolemsg);
        mTabLayout = (RelativeLayout) findViewById(R.id.tab_layout);
        
        tab1_tv = (TextView) findViewById(R.id.tab1_tv);
        tab2_tv = (TextView) findViewById(R.id.tab2_tv);
        tab1_v = findViewById(R.id.tab1_v);
        tab2_v = findViewById(R.id.tab2_v);
        
        tab1_tv.setOnClickListener(new RankFirstTabClickListener(this));
        tab2_tv.setOnClickListener(new RankSecondTabClickListener(this));
        
        mActivityBackBt = (Button) findViewById(R.id.backbtn);
        mActivityBackBt.setOnClickListener(new RankBackClickListener(this));
        
        // Order matters here: title setup needs the views found above and sets mType, and the
        // pager is built from that mType.
        initTitleByType();
        initPageAdapter();
        
        // Starts with the first tab highlighted, matching the pager's initial page 0.
        this.refreshSelected(0);
    }
    
    /**
     * Index 0 selects the first tab and shows its indicator view, and 1 does the same for the
     * second. Any other index leaves the tabs unchanged.
     */
    final void refreshSelected(int curPageIndex) {
        if (curPageIndex == 0) {
            tab1_tv.setSelected(true);
            tab2_tv.setSelected(false);
            tab1_v.setVisibility(View.VISIBLE);
            tab2_v.setVisibility(View.GONE);
        } else if (curPageIndex == 1) {
            tab1_tv.setSelected(false);
            tab2_tv.setSelected(true);
            tab1_v.setVisibility(View.GONE);
            tab2_v.setVisibility(View.VISIBLE);
        }
    }
    
    @Override
    public void initListener() {
        super.initListener();
    }
    
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("排行榜");
    }
    
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("排行榜");
    }
}
