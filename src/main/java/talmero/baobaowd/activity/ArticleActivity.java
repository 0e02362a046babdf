/*
 * Builds a day-by-day strip of dated titles, shown in a Gallery and a ViewPager that share one
 * list. initGallery fills the list from the user status: either one menstrual cycle starting at
 * the current cycle's first day, or 280 pregnancy days ending on the stored date followed by the
 * days after it. getTodayGalleryPosition finds today's index in that same layout, and
 * todayArticleTitleRefresh rebinds the pager and selects that index in both views. findView wires
 * the views, shows today's date and starts ArticleLoadThread.
 */
package talmero.baobaowd.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import talmero.baobaowd.R;
import talmero.baobaowd.activitybase.BaseActivity;
import talmero.baobaowd.adapter.ArticlePagerAdapter;
import talmero.baobaowd.adapter.ArticleTitleAdapter;
import talmero.baobaowd.data.ArticleTitle;
import talmero.baobaowd.data.User;
import talmero.baobaowd.data.UserStatus;
import talmero.baobaowd.db.LightDBHelper;
import talmero.baobaowd.util.DateHelper;
import talmero.baobaowd.util.UserHelper;
import talmero.baobaowd.util.UserStatusHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ArticleActivity extends BaseActivity {

    private Button mActivityBackBt;

    private RelativeLayout mDateLayout;
    private TextView mDayTv;
    private TextView mWeekTv;
    private TextView mMonthTv;

    Gallery mGallery;
    ArticleTitleAdapter mArticleTitleAdapter;
    /**
     * One list backs both the gallery adapter and the pager adapter, so an index means the same
     * day in both.
     */
    List<ArticleTitle> mArticleTitleList;

    ViewPager mViewPager;
    ArticlePagerAdapter mArticlePagerAdapter;

    boolean mIsFirst = true;
    Dialog mProgressDialog;

    /**
     * initGallery and getTodayGalleryPosition branch on its type and read its time, cycle and
     * period.
     */
    private UserStatus mUserStatus;
    private User mUser;
    LinearLayout mTotalLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getTemplate().doInActivity(this, R.layout.activity_article);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("ArticleActivity2");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("ArticleActivity2");
    }

    @Override
    public void findView() {
        super.findView();
        mUser = UserHelper.getUser();
        mGallery = (Gallery) findViewById(R.id.article_gallery);
        mArticleTitleList = new ArrayList<ArticleTitle>();
        mArticleTitleAdapter = new ArticleTitleAdapter(mArticleTitleList, this);
        mGallery.setAdapter(mArticleTitleAdapter);
        mGallery.setOnItemClickListener(new ArticleGalleryItemClickListener(this));

        mActivityBackBt = (Button) this.findViewById(R.id.activity_back_bt);
        mActivityBackBt.setOnClickListener(new ArticleCloseListener(this));

        mTotalLayout = (LinearLayout) this.findViewById(R.id.article_layout);

        mDateLayout = (RelativeLayout) this.findViewById(R.id.article_date_layout);
        mDateLayout.setOnClickListener(new ArticleDateClickListener(this));
        mDayTv = (TextView) this.findViewById(R.id.article_time_day);
        mWeekTv = (TextView) this.findViewById(R.id.article_time_week);
        mMonthTv = (TextView) this.findViewById(R.id.article_time_month);
        DateHelper.setDateTv(new Date(), mMonthTv, mDayTv, mWeekTv);
        // mUserStatus must be set before initGallery or getTodayGalleryPosition run, since both
        // dereference it.
        mUserStatus = UserStatusHelper.getUserStatus(this);
        mViewPager = (ViewPager) this.findViewById(R.id.article_viewPager);
        mViewPager.setOnPageChangeListener(new ArticlePageChangeListener(this));
        new ArticleLoadThread(this).start();
    }

    @Override
    public void initListener() {
        super.initListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Clears and rebuilds the shared list: type 1 gives one entry per day of the current cycle,
     * and any other type gives 280 pregnancy days plus the days after the stored date. The
     * adapters must be refreshed afterwards, as todayArticleTitleRefresh does.
     */
    final void initGallery() {
        mArticleTitleList.clear();
        if (mUserStatus.getType() == 1) {
            int menstrualValue = mUserStatus.getPeriod();
            int menstrualCycle = mUserStatus.getCycle();
            String mensesDate = mUserStatus.getTime();
            Date mensesDateTmp = DateHelper.getDateByPattern(mensesDate, "yyyy-MM-dd");
            // Moves the stored start forward to the latest cycle start not after today, so the
            // list covers the current cycle.
            Date newMensesDateTmp = getFirstDay(mensesDateTmp, menstrualCycle);

            // Each phase numbers its days from its own base and increments before use, so a
            // phase's first day gets base plus 1.
            int safeDay = 200;
            int ovulationDay = 300;
            int monthDay = 100;
            int safeAment = 400;
            // With cycle 28 and period 5, days 1 to 5 are menstrual (values 101 to 105). The
            // ovulation window runs from day 9 to day 18 (values 301 to 310), with day 14 marked
            // as the ovulation day. Days 6 to 8 are safe before it (201 to 203), and days 19 to 28
            // are safe after it (401 to 410).
            for (int i = 1; i <= menstrualCycle; i++) {
                Date date = new Date(newMensesDateTmp.getTime() + (i - 1) * 24 * 60 * 60 * 1000L);
                String dateStr = DateHelper.getTextByDate(date, "yyyy-MM-dd");
                ArticleTitle articleTitle = new ArticleTitle();
                articleTitle.setDate(dateStr);
                articleTitle.setType(1);
                // The period test comes first, so a long period takes over any ovulation-window
                // days it covers.
                if (i <= menstrualValue) {
                    articleTitle.setStatus("月经期");
                    monthDay++;
                    articleTitle.setValue(monthDay);
                }
                else if (i > (menstrualCycle - 14 + 4) || i < (menstrualCycle - 14 - 5)) {
                    articleTitle.setStatus("安全期");
                    // Safe days are split at the ovulation day, cycle minus 14: those before it
                    // use the 200 series and those after it use the 400 series.
                    if (i < menstrualCycle - 14) {
                        safeDay++;
                        articleTitle.setValue(safeDay);
                    }
                    else {
                        safeAment++;
                        articleTitle.setValue(safeAment);
                    }

                }
                else {
                    articleTitle.setStatus("排卵期");
                    if (i == (menstrualCycle - 14)) {
                        articleTitle.setStatus("排卵日");
                    }
                    ovulationDay++;
                    articleTitle.setValue(ovulationDay);
                }
                mArticleTitleList.add(articleTitle);
            }
        }
        else {
            int position;
            String time = mUserStatus.getTime();
            Date pragDate = DateHelper.getDateByPattern(time, "yyyy-MM-dd");
            // 280 days of pregnancy ending on the due date
            for (int i = 1; i <= 280; i++) {
                // For i = 1 this is 279 days before the stored date, and for i = 280 it is the
                // stored date itself.
                Date date = new Date(pragDate.getTime() - 279 * 24 * 60 * 60 * 1000L + (i - 1) * 24 * 60 * 60 * 1000L);
                String dateStr = DateHelper.getTextByDate(date, "yyyy-MM-dd");
                ArticleTitle articleTitle = new ArticleTitle();
                articleTitle.setDate(dateStr);
                articleTitle.setType(2);
                articleTitle.setValue(i);
                articleTitle.setStatus(DateHelper.getRolePerinatalTime(time, dateStr));
                mArticleTitleList.add(articleTitle);
            }
            // Type 3 entries follow as the days after the stored date, day 1 being the next day;
            // their count is read from the database on every loop test.
            for (position = 1; position <= LightDBHelper.getKnowledgeTotalDays(this); position++) {
                Date date = new Date(pragDate.getTime() + position * 24 * 60 * 60 * 1000L);
                String dateStr = DateHelper.getTextByDate(date, "yyyy-MM-dd");
                ArticleTitle articleTitle = new ArticleTitle();
                articleTitle.setDate(dateStr);
                articleTitle.setType(3);
                articleTitle.setValue(position);
                articleTitle.setStatus(DateHelper.getRolePerinatalTime(time, dateStr));
                mArticleTitleList.add(articleTitle);
            }

        }
    }

    // Advances by whole cycles to the last cycle start that is not after today
    private Date getFirstDay(Date menstrualDay, int totalDay) {
        // Today is formatted and parsed back as date text, which drops the time of day before the
        // comparisons.
        Date date = DateHelper.getDateByPattern(DateHelper.getTextByDate(new Date(), "yyyy-MM-dd"),
                "yyyy-MM-dd");
        Date intervalDate = null;
        // A start 60 days ago with a 28-day cycle advances to 32 and then to 4 days ago and stops
        // there, since the next start would be 24 days ahead; a start after today is returned
        // unchanged.
        while (true) {
            intervalDate = new Date(menstrualDay.getTime() + totalDay * 24 * 60 * 60 * 1000L);
            if (intervalDate.getTime() > date.getTime()) {
                break;
            }
            menstrualDay = intervalDate;
        }
        return menstrualDay;
    }


    /**
     * Rebuilds the pager adapter from the current list and refreshes the gallery, then moves both
     * views to today's index and marks only that entry as selected. The list must already be
     * filled, since the index comes from the same day layout.
     */
    final void todayArticleTitleRefresh() {
        mArticlePagerAdapter = new ArticlePagerAdapter(mArticleTitleList, this);
        mViewPager.setAdapter(mArticlePagerAdapter);
        mArticleTitleAdapter.notifyDataSetChanged();
        int position = getTodayGalleryPosition();
        mGallery.setSelection(position);
        mViewPager.setCurrentItem(position);
        if (position == 0) {
            // The pager is already on page 0, so setCurrentItem selects nothing: select it here.
            new ArticlePageChangeListener(this).onPageSelected(0);
        }
        changeSelectedArticleTitle(position);
    }

    /**
     * Marks the entry at position as selected and every other entry as unselected; a position
     * outside the list leaves all of them unselected.
     */
    final void changeSelectedArticleTitle(int position) {
        for (int i = 0; i < mArticleTitleList.size(); i++) {
            ArticleTitle articleTitle = mArticleTitleList.get(i);
            if (position == i) {
                articleTitle.setSelected(true);
            }
            else {
                articleTitle.setSelected(false);
            }
        }
    }

    public UserStatus getUserStatus() {
        return mUserStatus;
    }

    // Falls back to the last checked position when today is not found
    final int getTodayGalleryPosition() {
        int position = 0;
        String date = DateHelper.getTextByDate(new Date(), "yyyy-MM-dd");
        if (mUserStatus.getType() == 1) {
            String mensesDate = mUserStatus.getTime();
            Date todayMessDate = DateHelper.getDateByPattern(mensesDate, "yyyy-MM-dd");
            int mensesCycle = mUserStatus.getCycle();
            Date newTodayMessDate = getFirstDay(todayMessDate, mensesCycle);
            for (int i = 1; i <= mensesCycle; i++) {

                Date currentTodayDate = new Date(newTodayMessDate.getTime() + (i - 1) * 24 * 60 * 60 * 1000L);
                String currentTodayDateStr = DateHelper.getTextByDate(currentTodayDate, "yyyy-MM-dd");
                // With a 28-day cycle and no match, the loop ends with position 27, the cycle's
                // last day.
                position = i - 1;
                if (date.equals(currentTodayDateStr)) {
                    return position;
                }
            }
        }
        else if (mUserStatus.getType() == 2) {
            String mensesDate = mUserStatus.getTime();
            Date todayMessDate = DateHelper.getDateByPattern(mensesDate, "yyyy-MM-dd");
            for (int i = 1; i <= 280; i++) {
                Date currentTodayDate = new Date(todayMessDate.getTime() - 279 * 24 * 60 * 60 * 1000L + (i - 1) * 24
                        * 60 * 60 * 1000L);
                String currentTodayDateStr = DateHelper.getTextByDate(currentTodayDate, "yyyy-MM-dd");
                position = i - 1;
                if (date.equals(currentTodayDateStr)) {
                    return position;
                }
            }
        }
        else if (mUserStatus.getType() == 3) {
            String mensesDate = mUserStatus.getTime();
            Date todayMessDate = DateHelper.getDateByPattern(mensesDate, "yyyy-MM-dd");
            for (int i = 1; i <= LightDBHelper.getKnowledgeTotalDays(this); i++) {
                Date currentTodayDate = new Date(todayMessDate.getTime() + i * 24 * 60 * 60 * 1000L);
                String currentTodayDateStr = DateHelper.getTextByDate(currentTodayDate, "yyyy-MM-dd");
                // Type 3 indices start after the 280 pregnancy entries, so day 1 after the stored
                // date is index 280; if the database reports no days, the loop never runs and 0 is
                // returned.
                position = (i - 1) + 280;
                if (date.equals(currentTodayDateStr)) {
                    return position;
                }
            }
        }
        // A type other than 1, 2 or 3 also ends here, with 0.
        return position;
    }

}
