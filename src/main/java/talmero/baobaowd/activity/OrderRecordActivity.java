/*
 * Shows a user's order records on two swipeable pages, not yet rebated and rebated, and keeps a
 * pair of tab labels in step with the visible page. initData finds the views, builds the pager
 * through initPageAdapter and then jumps to the page named by the "mode" intent extra. The mode
 * constants double as page indices because the two helpers are added in the order UNREBATE, then
 * REBATE. changeMode turns a mode back into tab highlighting through changeSelectedColor, which
 * flips the selected state of both labels and swaps the two indicator views.
 */
package talmero.baobaowd.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import talmero.baobaowd.R;
import talmero.baobaowd.activitybase.BaseActivity;
import talmero.baobaowd.adapter.OrdersPagerAdapter;
import talmero.baobaowd.adapter.OrdersPagerViewHelper;

import java.util.ArrayList;
import java.util.List;

public class OrderRecordActivity extends BaseActivity
{
    /**
     * Used both as a mode value and as page index 1 of the pager, the second helper added in
     * initPageAdapter.
     */
    public static final int  REBATE = 1;
    
    public static final int  UNREBATE = 0;
    
    public static final int  SENDSTATUS_REBATE = 2;
    
    public static final int PAGESIZE = 20;
    
    private TextView  mUnRebateTv;
    
    private TextView  mRebateTv;
    
    private Button    mActivityBackBt;
    
    ViewPager         mViewPager;
    
    //当前页模式（未返利/已返利）
    public int        mMode;      
    
    private View mUnRebateV;
    
    private View mRebateV;
    
    private List<OrdersPagerViewHelper> mOrdersPagerViewHelperList = new ArrayList<OrdersPagerViewHelper>();
    
	private OrdersPagerAdapter mOrdersPagerAdapter;
	
	private TextView newestcount_tv;	

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        getTemplate().doInActivity(this, R.layout.activity_order_record);
    }
    
    @Override
    public void initData()
    {
        super.initData();
        mActivityBackBt = (Button) findViewById(R.id.activity_back_bt);
        mActivityBackBt.setOnClickListener(new OrderBackClickListener(this));
        
        mRebateTv = (TextView) findViewById(R.id.rebate_tv1);
        mUnRebateTv = (TextView) findViewById(R.id.unrebate_tv1);
        newestcount_tv = (TextView) findViewById(R.id.newestcount_tv);
        // Must run after newestcount_tv is found, since refreshNewest hides that view.
        refreshNewest();
        mRebateV = findViewById(R.id.rebate_v);
        mUnRebateV = findViewById(R.id.unrebate_v);
        
        // Runs before the tab highlighting below; changeSelectedColor also needs mRebateV and
        // mUnRebateV, which are assigned just above.
        initPageAdapter();
        
        //默认未返利
        changeSelectedColor(mUnRebateTv);
        mUnRebateTv.setOnClickListener(new UnRebateTabClickListener(this));
        mRebateTv.setOnClickListener(new RebateTabClickListener(this));
        
        //获取传过来的模式
        mMode = getIntent().getIntExtra("mode", OrderRecordActivity.UNREBATE);
        
        // Works because mode equals page index: "mode" = 1 opens the rebated page, while a missing
        // extra falls back to UNREBATE (0), the first page.
        mViewPager.setCurrentItem(mMode);
        
    }
    
    private void initPageAdapter()
    {
        mViewPager = (ViewPager)findViewById(R.id.order_list_vp);
        // Only two pages exist, so a limit of 2 keeps both page views alive while swiping.
        mViewPager.setOffscreenPageLimit(2);
        
        //加载两个视图分别是未返利和已返利
        OrdersPagerViewHelper uncheckedOrdersViewHelper = new OrdersPagerViewHelper(this, OrderRecordActivity.UNREBATE);
        OrdersPagerViewHelper checkedOrdersViewHelper = new OrdersPagerViewHelper(this, OrderRecordActivity.REBATE);
        mOrdersPagerViewHelperList.add(uncheckedOrdersViewHelper);
        mOrdersPagerViewHelperList.add(checkedOrdersViewHelper);
        
        mOrdersPagerAdapter = new OrdersPagerAdapter(mOrdersPagerViewHelperList, this);
        mViewPager.setAdapter(mOrdersPagerAdapter);
        
        OrderPageChangeListener pageChangeListener = new OrderPageChangeListener(this);
        mViewPager.setOnPageChangeListener(pageChangeListener);
    }
    
    /**
     * Any value other than REBATE or UNREBATE, such as SENDSTATUS_REBATE (2), leaves the tabs
     * unchanged.
     */
    final void changeMode(int mode)
    {
        if (mode == OrderRecordActivity.REBATE)
        {
            changeSelectedColor(mRebateTv);
        }
        else if (mode == OrderRecordActivity.UNREBATE)
        {
            changeSelectedColor(mUnRebateTv);
        }
    }

    private void changeSelectedColor(TextView tv)
    {
        // Chooses by view id, so only the two tab labels have any effect; each branch sets both
        // labels and both indicator views together, leaving exactly one tab shown as selected.
        if(tv.getId() == R.id.rebate_tv1)
        {
        	mRebateTv.setSelected(true);
            mUnRebateTv.setSelected(false);
            mRebateV.setVisibility(View.VISIBLE);
            mUnRebateV.setVisibility(View.GONE);
        }
        else if(tv.getId() == R.id.unrebate_tv1)
        {
            mRebateTv.setSelected(false);
            mUnRebateTv.setSelected(true);
            
            mRebateV.setVisibility(View.GONE);
            mUnRebateV.setVisibility(View.VISIBLE);
        }
    }
    
    public void refreshNewest()
	{
		newestcount_tv.setVisibility(View.GONE);
	}
}
