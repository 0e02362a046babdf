/*
 * Shows a gold ranking in a ViewPager with two fixed pages, a yesterday ranking and a total
 * ranking, switched by two tab layouts. The findView override finds the tabs, attaches the tab and
 * back listeners, builds the pager and selects the yesterday tab. A page-change listener and the
 * tab listeners call refreshTypeLayout to keep the highlight in step with the visible page.
 */
package talmero.baobaowd.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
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

public class RankGoldActivity extends BaseActivity {
    
    /**
     * Type values passed to RankPagerViewHelper; they match the pager positions, so page 0 is
     * yesterday and page 1 is total.
     */
    public static final int RANKTYPE_YESTERDAY = 0;
    public static final int RANKTYPE_TOTAL = 1;
    
    ViewPager mViewPager;
    private Button mActivityBackBt;
    
    private RelativeLayout mTodayrankLayout;
    private RelativeLayout mTotalrankLayout;
    private TextView mTodayrankTv;
    private TextView mTotalrankTv;
    private MyViewPagerAdapter mRankPagerAdapter;
    
    /**
     * Holds the two page helpers in the order yesterday then total.
     */
    List<PagerViewHelper> mRankPagerViewHelperList = new ArrayList<PagerViewHelper>();
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the same activity_rank layout resource that RankActivity uses, but this class
        // reads different view ids from it.
        getTemplate().doInActivity(this, R.layout.activity_rank);
    }
    
    private void initPageAdapter() {
        mViewPager = (ViewPager) findViewById(R.id.vPager);
        PagerViewHelper pageViewHelper_0 = new RankPagerViewHelper(this,
                RANKTYPE_YESTERDAY);
        PagerViewHelper pageViewHelper_1 = new RankPagerViewHelper(this,
                RANKTYPE_TOTAL);
        // The order of adding sets the page positions: yesterday first, total second.
        mRankPagerViewHelperList.add(pageViewHelper_0);
        mRankPagerViewHelperList.add(pageViewHelper_1);
        mRankPagerAdapter = new MyViewPagerAdapter(mRankPagerViewHelperList,
                this);
        mViewPager.setAdapter(mRankPagerAdapter);
        
        mViewPager.setOnPageChangeListener(new RankGoldPageChangeListener(this));
    }
    
    @Override
    public void findView() {
        super.findView();
        mTodayrankLayout = (RelativeLayout) findViewById(R.id.todayrank);
        mTotalrankLayout = (RelativeLayout) findViewById(R.id.totalrank);
        mTodayrankTv = (TextView) findViewById(R.id.todayrank_tv);
        mTotalrankTv = (TextView) findViewById(R.id.totalrank_tv);
        
        mTotalrankLayout.setOnClickListener(new RankGoldTotalClickListener(this));
        mTodayrankLayout.setOnClickListener(new RankGoldTodayClickListener(this));
        
        mActivityBackBt = (Button) findViewById(R.id.backbtn);
        mActivityBackBt.setOnClickListener(new RankGoldBackListener(this));
        
        initPageAdapter();
        this.refreshTypeLayout(RANKTYPE_YESTERDAY);
    }
    
    /**
     * Selects one tab layout and gives its text the selected red, while the other layout gets the
     * unselected red. A value other than the two types changes nothing.
     */
    final void refreshTypeLayout(int curType) {
        if (curType == RANKTYPE_YESTERDAY) {
            mTodayrankLayout.setSelected(true);
            mTotalrankLayout.setSelected(false);
            mTodayrankTv.setTextColor(getResources().getColor(R.color.red_select));
            mTotalrankTv.setTextColor(getResources().getColor(R.color.red_unselect));
        } else if (curType == RANKTYPE_TOTAL) {
            mTodayrankLayout.setSelected(false);
            mTotalrankLayout.setSelected(true);
            mTotalrankTv.setTextColor(getResources().getColor(R.color.red_select));
            mTodayrankTv.setTextColor(getResources().getColor(R.color.red_unselect));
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
