/*
 * Builds one pager page: a pull-to-refresh list of portal entries under a header of shortcut
 * tiles, a focus-picture view and a vertical ad pager. initView inflates the page and the header,
 * and binds the adapters to mPortalList and mAdList. It fills the list from PortalHelper's stored
 * portals and then starts a list refresh. Refresh, load-more and item clicks go to listener
 * objects that receive this helper. isinit is set at the end of initView and cleared by
 * KindPagerAdapter.destroyItem. It gates refreshADs, changeUserRefresh and refreshFoundDot so they
 * only touch views that exist. Ad rotation is driven by delayed AD_START messages on mADHandler.
 */
package talmero.baobaowd.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import talmero.baobaowd.R;
import talmero.baobaowd.activity.ArticleActivity;
import talmero.baobaowd.activity.DoctorQuestionActivity;
import talmero.baobaowd.activity.FoundActivity;
import talmero.baobaowd.activity.MusicActivity;
import talmero.baobaowd.activity.QuestionActivity;
import talmero.baobaowd.activity.QuestionSearchActivity;
import talmero.baobaowd.activity.ShopActivity2;
import talmero.baobaowd.application.BaoBaoWDApplication;
import talmero.baobaowd.data.Board;
import talmero.baobaowd.data.Portal;
import talmero.baobaowd.data.Question;
import talmero.baobaowd.db.LightDBHelper;
import talmero.baobaowd.defineview.FocusPicView;
import talmero.baobaowd.defineview.pager.ADsPagerAdapter;
import talmero.baobaowd.defineview.pager.VerticalViewPager;
import talmero.baobaowd.defineview.xlistview.CustomListView;
import talmero.baobaowd.util.BoardHelper;
import talmero.baobaowd.util.BroadCastHelper;
import talmero.baobaowd.util.ConversionHelper;
import talmero.baobaowd.util.DateHelper;
import talmero.baobaowd.util.PortalHelper;
import talmero.baobaowd.util.ToastHelper;
import talmero.baobaowd.util.UserHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class KindBoardPagerViewHelper extends BaseKindPagerViewHelper implements
        View.OnClickListener {

    // MainTopicAdapter
    private MainTopicAdapter mMainTopicAdapter;



    // head
    RelativeLayout mViewPagerLayout;
    /**
     * Red dot on the "found more" tile; initFoundDot shows it unless today's check-in is recorded.
     */
    private ImageView mFoundNewIv;
    private RelativeLayout mFoundMoreLayout, mAskLayout, mShopLayout, mDoctorLayout, mMusicLayout, mArticleLayout;

    ADsPagerAdapter mADsPagerAdapter;
    VerticalViewPager mADViewPager;
    /**
     * Backing list shared by reference with mADsPagerAdapter. After refreshADs it can hold a
     * repeated copy of the first ad at its end.
     */
    List<Question> mAdList;
    FocusPicView mFocusPicView;
    List<Portal> mPortalList;

    /**
     * What mADHandler does on this message is not in this class. refreshADs queues AD_START after
     * 3000 ms and refreshADs and stopAD cancel it.
     */
    public static final int AD_START = 1;
    public static final int AD_CHANGETOFIRST = 2;

    /**
     * Built around this helper at construction, before initView has created any view it could
     * touch.
     */
    public Handler mADHandler = new KindBoardAdHandler(this);

    // 可以继续加载更多的最少条数
    int mPortalStandSize = 10;


    public KindBoardPagerViewHelper(Context context ,int type) {
        super(context, type);
    }

    /**
     * Must run after initHeader, which looks up mADViewPager. The adapter keeps mAdList itself, so
     * later clear/addAll calls change what it shows once it is notified.
     */
    private void initADViewPager() {
        mAdList = new ArrayList<Question>();
        mADsPagerAdapter = new ADsPagerAdapter(mAdList, mContext);
        mADViewPager.setAdapter(mADsPagerAdapter);
    }

    /**
     * A null stored date, meaning no check-in was ever recorded, counts as not checked in. For
     * example, a stored string from yesterday differs from today's "yyyy-MM-dd" text, so the dot
     * becomes visible.
     */
    private void initFoundDot() {
        String checkinY_M_d = LightDBHelper.getCheckInTime(BaoBaoWDApplication.context);
        String today_y_M_d = DateHelper.getTextByDate(new Date(), "yyyy-MM-dd");
        // 不等于说明今天没有签到

        boolean isCheckin = checkinY_M_d != null && checkinY_M_d.equals(today_y_M_d) ;
        if (!isCheckin) {
            mFoundNewIv.setVisibility(View.VISIBLE) ;
        }else{
            mFoundNewIv.setVisibility(View.GONE);
        }
    }

    /**
     * Relies on mListView already being assigned by initView. initView calls this before
     * setAdapter, because older ListView versions reject addHeaderView after an adapter is set.
     */
    private void initHeader() {
        View headerView = LayoutInflater.from(mContext).inflate(
                R.layout.kind_main_topic_header, null);
        // 发现new
        mFoundNewIv = (ImageView)headerView.findViewById(R.id.iv_found_new);
      // 问吧
        mAskLayout =(RelativeLayout)headerView.findViewById(R.id.rl_ask);
        mDoctorLayout=(RelativeLayout)headerView.findViewById(R.id.rl_doctor);
        mFoundMoreLayout =(RelativeLayout) headerView.findViewById(R.id.rl_found_more);
        mMusicLayout =(RelativeLayout)headerView.findViewById(R.id.rl_heart_music);
        mArticleLayout =(RelativeLayout)headerView.findViewById(R.id.rl_arcticle);
        mShopLayout =(RelativeLayout)headerView.findViewById(R.id.rl_shop);
        //设置点击事件
        mAskLayout.setOnClickListener(this);
        mDoctorLayout.setOnClickListener(this);
        mFoundMoreLayout.setOnClickListener(this);
        mMusicLayout.setOnClickListener(this);
        mArticleLayout.setOnClickListener(this);
        mShopLayout.setOnClickListener(this);
        headerView.findViewById(R.id.main_fragment_listview_header_search_img).setOnClickListener(this);

        mViewPagerLayout = (RelativeLayout) headerView
                .findViewById(R.id.app_kind_main_topic_viewpager_layout);
        int screenWidth = ToastHelper.getScreenWidth(mContext);
        mViewPagerLayout.getLayoutParams().width = screenWidth;
        // The height keeps a 375:1000 ratio to the screen width; for a 1080 px wide screen, 1080 *
        // 375 / 1000 = 405 px. Multiplying before dividing avoids losing precision to integer
        // division.
        mViewPagerLayout.getLayoutParams().height = screenWidth * 375 / 1000;

        mFocusPicView = (FocusPicView) headerView
                .findViewById(R.id.app_kind_main_topic_focuspic);
        mFocusPicView.setCallback(new KindBoardEmptyDataCallback(this));
        mADViewPager = (VerticalViewPager) headerView
                .findViewById(R.id.app_kind_main_topic_ad_viewpager);

        // Must come after mFoundNewIv is looked up above.
        initFoundDot();

        mListView.addHeaderView(headerView);
    }



    /**
     * Linear scan comparing boxed Longs with equals. A null or empty board list yields false.
     */
    private boolean isAttention(Long boardId, List<Board> mBoards) {
        boolean isAttention = false;
        if (mBoards != null && mBoards.size() > 0) {
            for (Board board : mBoards) {
                if (board.getBoardId().equals(boardId)) {
                    isAttention = true;
                    break;
                }
            }
        }
        return isAttention;
    }

    /**
     * Cancels any pending AD_START first, so repeated calls never stack timers. A non-empty input
     * replaces the list contents. If more than one ad results, a copy of the first ad is appended
     * (only when new data was given), e.g. [A,B,C] becomes [A,B,C,A], and rotation restarts in
     * 3000 ms. With null or empty input the old list is kept and only the timer restarts, without
     * appending again. A single ad starts no timer.
     */
    final void refreshADs(List<Question> pAdList) {
        if (isinit) {
            mADHandler.removeMessages(AD_START);
            if (pAdList != null && pAdList.size() > 0) {
                mAdList.clear();
                mAdList.addAll(pAdList);
                mADsPagerAdapter.notifyDataSetChanged();
            }
            if (mAdList.size() > 1) {
                Question question = mAdList.get(0);
                if (pAdList != null && pAdList.size() > 0) {
                    mAdList.add(question);
                }
                mADHandler.sendEmptyMessageDelayed(AD_START, 3000);
            }
        }
    }

    /**
     * Load-more is enabled only when the page held at least mPortalStandSize (10) entries: 10
     * enables it, while 9, empty or null disable it.
     */
    final void refreshLoadMore(List<Portal> pPortalList) {
        if (pPortalList != null && pPortalList.size() > 0
                && pPortalList.size() >= mPortalStandSize) {
            mListView.setCanLoadMore(true);
        } else {
            mListView.setCanLoadMore(false);
        }
    }

    /*
     * 与用户改变相关的刷新 (non-Javadoc)
     *
     * @see talmero.baobaowd.adapter.BaseKindPagerViewHelper#changeUserRefresh()
     */
    @Override
    public void changeUserRefresh() {
        // Runs only while the view exists. Board 16 is renamed to the same-city name only when
        // that name is non-empty. Board 17 is always renamed to the same-age name. Both changes
        // are persisted through BoardHelper.updateBoard before the broadcast with code 13 is sent.
        if (isinit) {
            initFoundDot();
            System.out.println("kindboard   changeUserRefreshbegin =" + System.currentTimeMillis());
            Board self = BoardHelper.getBoardSelfByBoardId(
                    BaoBaoWDApplication.context, 16L);
            if (self != null) {
                String cityStr = UserHelper.getSameCity(UserHelper.getCityStr(mUser.getCity()));
                if(TextUtils.isEmpty(cityStr)){
                }else {
                    self.setBoardName(cityStr);
                    BoardHelper.updateBoard(BaoBaoWDApplication.context, self);
                }
            }
            self = BoardHelper.getBoardSelfByBoardId(BaoBaoWDApplication.context,
                    17L);
            if (self != null) {
                String ageStr = UserHelper.getSameAge(mUser.getBabyBirthday());
                self.setBoardName(ageStr);
                BoardHelper.updateBoard(BaoBaoWDApplication.context, self);
            }
            BroadCastHelper.sendRefreshMainBroadcast(BaoBaoWDApplication.context,
                    (byte) 13);
            System.out.println("kindboard   changeUserRefreshend =" + System.currentTimeMillis());
        }
    }

    /**
     * Returns the seqId of the last entry in mPortalList, or 0L when the list is empty.
     */
    public Long getMinSeqId() {
        Long minSeqId = 0l;
        if (mPortalList.size() > 0) {
            minSeqId = mPortalList.get(mPortalList.size() - 1).getSeqId();
        }
        return minSeqId;
    }

    /**
     * Index of the first board whose id is 1. It also returns 0 when none matches or the list is
     * null or empty, so a result of 0 does not prove a match.
     */
    public int getQuestionBoardPosition(List<Board> pList) {
        if (pList != null && pList.size() > 0) {
            for (int i = 0; i < pList.size(); i++) {
                if (pList.get(i).getBoardId().longValue() == 1L) {
                    return i;
                }
            }
        }
        return 0;
    }

    @Override
    public int getType() {
        return mType;
    }

    /**
     * Order matters: mListView must exist before initHeader adds the header, and the header must
     * be added before setAdapter.
     */
    @Override
    public View initView() {
        View iView = LayoutInflater.from(mContext).inflate(
                R.layout.app_kind_box_pager_item, null);
        mListView = (CustomListView) iView
                .findViewById(R.id.app_kind_box_listview);
        mListView.setHeadViewBg(mContext.getResources().getColor(R.color.bg2));
        mListView.setDivider(null);
        mListView.setCacheColorHint(0);
        mListView.setDividerHeight(ConversionHelper.dipToPx(0, mContext));
        initHeader();
        // The list is created here and handed to MainTopicAdapter. refreshPortalList then mutates
        // this same instance.
        mPortalList = new ArrayList<Portal>();

        mMainTopicAdapter = new MainTopicAdapter(mPortalList, mContext);
        mListView.setAdapter(mMainTopicAdapter);

        mListView
                .setOnRefreshListener(new KindBoardRefreshListener(this));
        mListView
                .setOnLoadListener(new KindBoardLoadMoreListener(this));

        // board的列表点击事件
        mListView
                .setOnItemClickListener(new BoardPortalClickListener(this));
        initADViewPager();

        // Set before the data calls below, so that guarded refresh paths such as refreshADs work
        // from here on.
        isinit = true;
        //刷新轮播
        mFocusPicView.initData(2);
        // Shows stored portals first and sizes load-more from their count, then starts the list's
        // refresh.
        loadPortalData();
        refreshLoadMore(mPortalList);
        mListView.refresh();
        return iView;
    }




    public void loadPortalData() {
        List<Portal> pPortalList = PortalHelper.getPortalList(mContext);
        if (pPortalList != null) {
            refreshPortalList(pPortalList, (byte) 0);
        }
    }

    /**
     * A clear value of 0 replaces the contents and any other value appends. Null or empty input
     * still notifies the adapter, so with clear 0 the list ends up empty.
     */
    public void refreshPortalList(List<Portal> pPortalList, byte clear) {

        if (clear == 0) {
            mPortalList.clear();
        }
        if (pPortalList != null && pPortalList.size() > 0) {
            mPortalList.addAll(pPortalList);
        }

        mMainTopicAdapter.notifyDataSetChanged();
    }

    /**
     * Removes only queued AD_START messages; a message already being handled is not affected.
     */
    public void stopAD() {
        mADHandler.removeMessages(AD_START);
    }

    /**
     * 界面的按钮点击事件
     * @param iv
     */
    @Override
    public void onClick(View iv) {
        // Each header tile and the search icon map to one activity, which is started from
        // mContext.
        Intent intent = new Intent();
        switch (iv.getId()){
            case R.id.rl_ask:
                //问答
                intent.setClass(mContext, QuestionActivity.class);
                break;
            case R.id.rl_doctor:
                //问医生
                intent.setClass(mContext, DoctorQuestionActivity.class);
                break;
            case R.id.rl_heart_music:
                //音乐
                intent.setClass(mContext, MusicActivity.class);
                break;
            case R.id.rl_shop:
               //商城
                intent.setClass(mContext, ShopActivity2.class);
                break;
            case R.id.rl_found_more:
                //发现更多
                intent.setClass(mContext, FoundActivity.class);
                break;
            case R.id.rl_arcticle:
                //文章
                intent.setClass(mContext, ArticleActivity.class);
                break;
            case R.id.main_fragment_listview_header_search_img:
                intent.setClass(mContext, QuestionSearchActivity.class);
                break;
        }
        mContext.startActivity(intent);
    }


    /**
     * 刷新发现的红点
     */
    public void refreshFoundDot() {
        // Skips the update while the page view is destroyed or not yet built.
        if (isinit) {
            initFoundDot();
        }
    }
}
