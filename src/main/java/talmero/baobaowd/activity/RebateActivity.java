/*
 * Shows a paged list of rebate records with a back button and two exchange buttons, each action
 * handed to a listener object that receives this activity. initData finds the views, binds an
 * empty list to ExchangeRecordAdapter and wires refresh and load listeners, then requests an
 * initial refresh. Paging assumes pages of 20 records, which both getNextPage and noDataStatus
 * rely on. The fields are package-private, so other classes in this package can reach them.
 */
package talmero.baobaowd.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.Button;

import talmero.baobaowd.R;
import talmero.baobaowd.activitybase.BaseActivity;
import talmero.baobaowd.adapter.ExchangeRecordAdapter;
import talmero.baobaowd.data.User;
import talmero.baobaowd.data.YcoinPay;
import talmero.baobaowd.defineview.xlistview.CustomListView;
import talmero.baobaowd.util.UserHelper;

import java.util.ArrayList;
import java.util.List;

public class RebateActivity extends BaseActivity
{
    /**
     * 返利记录列表
     */
    List<YcoinPay> mApplyList;
    /**
     * 返利记录适配器
     */
    ExchangeRecordAdapter mExchangeRecordAdapter;
    /**
     * 返回
     */
    private Button mActivityBackBt;
    /**
     * 兑换宝币
     */
    Button mExchangeGoldBt;
    /**
     * 转为现金
     */
    Button mExchangeMoneyBt;
    /**
     * 返利记录列表
     */
    CustomListView mListView;
    /**
     * 等待层
     */
    Dialog mProgressDialog;
    User mUser;
    
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        getTemplate().doInActivity(this, R.layout.rebate_activity_main);
    }
    
    /**
     * Derives the next page from how many records are loaded, at 20 per page: null or empty gives
     * 1, 40 gives 3, and a partial last page such as 45 also gives 3 through integer division.
     */
    final int getNextPage()
    {
        if (mApplyList == null || mApplyList.size() == 0)
        {
            return 1;
        }
        else
        {
            return mApplyList.size() / 20 + 1;
        }
    }
    
    @Override
    public void initData()
    {
        super.initData();
        mUser = UserHelper.getUser();
        mActivityBackBt = (Button) findViewById(R.id.template_back_bt);
        mActivityBackBt.setOnClickListener(new RebateBackClickListener(this));
        mExchangeMoneyBt = (Button) findViewById(R.id.exchangeMoney_button);
        mExchangeGoldBt = (Button) findViewById(R.id.exchangeGold_button);
        mListView = (CustomListView) findViewById(R.id.yunbi_list);
        // A transparent cache hint keeps the list background plain while scrolling, and zero
        // divider height removes row separators.
        mListView.setCacheColorHint(0);
        mListView.setDividerHeight(0);
        mApplyList = new ArrayList<YcoinPay>();
        mExchangeRecordAdapter = new ExchangeRecordAdapter(mApplyList, this);
        mListView.setAdapter(mExchangeRecordAdapter);
        mExchangeMoneyBt.setOnClickListener(new RebateExchangeMoneyClickListener(this));
        mExchangeGoldBt.setOnClickListener(new RebateExchangeGoldClickListener(this));
        // 设置刷新监听事件
        mListView.setOnRefreshListener(new RebateRefreshListener(this));
        // 设置加载监听事件
        mListView.setOnLoadListener(new RebateLoadListener(this));
        // The list is still empty here, so load-more starts disabled until records arrive.
        noDataStatus(mApplyList);
        mListView.refresh();
    }
    
    /**
     * Allows load-more only when the given list holds at least 20 items, one full page; null,
     * empty or shorter lists turn it off.
     */
    final void noDataStatus(List<YcoinPay> codePayList)
    {
        if (codePayList != null && codePayList.size() > 0 && codePayList.size() >= 20)
        {
            mListView.setCanLoadMore(true);
        }
        else
        {
            mListView.setCanLoadMore(false);
        }
    }
    
    @Override
    protected void onResume()
    {
        super.onResume();
        // Reloads the user each time the screen returns to the front, so changes made while away
        // are seen.
        mUser = UserHelper.getUser();
    }
}
