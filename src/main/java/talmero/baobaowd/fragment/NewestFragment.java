/*
 * Shows a question list for one of three tabs (types 1, 2 and 3), backed by a local store read
 * through QuestionHelper, with a badge for the new-question count. initData, run from
 * onActivityCreated, looks up the views, wires the tab, list and ask listeners, then loads the
 * list from the store, asking the server only when the store is empty. Tapping a tab sets
 * mQuestionType and calls refreshData, which restyles the tabs and, when a network is present,
 * starts a GetQuestionsThread. That thread fetches on a background thread and then, on the main
 * thread, writes the result into the store and reloads mQuestionList through refreshQuestion.
 * mQuestionList is shared by the adapter and the item click handler, and every change to it is
 * followed by notifyDataSetChanged.
 */
package talmero.baobaowd.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;

import talmero.baobaowd.R;
import talmero.baobaowd.activity.AskActivity;
import talmero.baobaowd.activity.MainActivity;
import talmero.baobaowd.adapter.QuestionAdapter;
import talmero.baobaowd.application.BaoBaoWDApplication;
import talmero.baobaowd.data.Question;
import talmero.baobaowd.data.User;
import talmero.baobaowd.db.LightDBHelper;
import talmero.baobaowd.dto.ResultDTO;
import talmero.baobaowd.gson.GsonFactory;
import talmero.baobaowd.serverinterface.GetNewestQuestions;
import talmero.baobaowd.serverinterface.GetRaceQuestions;
import talmero.baobaowd.serverinterface.GetRecommendQuestions;
import talmero.baobaowd.util.BroadCastHelper;
import talmero.baobaowd.util.NetworkStatus;
import talmero.baobaowd.util.QuestionHelper;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class NewestFragment extends Fragment {

    private QuestionAdapter mQuestionAdapter;

    private List<Question> mQuestionList;

    private ListView mListView;

    private User mUser;

    private RelativeLayout mNewestLayout;

    private RelativeLayout mRecommendLayout;

    private RelativeLayout mQuickReplyLayout;

    private TextView mNewestTv;

    private TextView mRecommendTv;

    private TextView mQuickReplyTv;

    /**
     * Selected tab, 1, 2 or 3. Any other value matches no branch in the styling code or in
     * GetQuestionsThread, so no tab is highlighted and no request is sent.
     */
    private int mQuestionType = 1;//1.最新2.推荐3.快速回答

    private RelativeLayout mAskLayout;

    private RelativeLayout mNoDataLayout;

    private ImageView mNoDataIv;

    private RelativeLayout mPart1;

    private TextView mNewestCountTv;

    public NewestFragment() {

    }

    /**
     * A value of 0 keeps the default type 1, and any other value is stored as given.
     */
    public NewestFragment(int pQuestionType) {
        if (pQuestionType == 0) {

        } else {
            mQuestionType = pQuestionType;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.newestfragment, container, false);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts page timing for the analytics agent. onPause ends the same page name, so the two
        // calls stay paired.
        MobclickAgent.onPageStart("问题首页");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("问题首页");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 改变小点点的状态
     */
    public void changeDotIvStatus() {
        // getActivity is null once the fragment is detached, so the badge is left alone then. The
        // badge is hidden for a count of 0 and capped at 99, so a count of 150 shows "99" and 7
        // shows "7".
        if (getActivity() != null) {
            if (LightDBHelper.getNewQuestionCount(getActivity()) == 0) {
                mNewestCountTv.setVisibility(View.GONE);
            } else {
                mNewestCountTv.setVisibility(View.VISIBLE);
                if (LightDBHelper.getNewQuestionCount(getActivity()) > 99) {
                    mNewestCountTv.setText(String.valueOf(99));
                } else {
                    mNewestCountTv.setText(String.valueOf(LightDBHelper.getNewQuestionCount(getActivity())));
                }
            }
        }
    }

    /**
     * 发提问成功插入listview
     */
    public void sendNewQuestion(Question mNewquestion) {
        // When any pinned question is present, the new question goes to index 1, below the first
        // row. Otherwise it becomes the first row. Both cases need a non-empty list for index 1,
        // and initData must have run.
        if (ishadTopQuestion()) {
            mQuestionList.add(1, mNewquestion);
        } else {
            mQuestionList.add(0, mNewquestion);
        }
        mQuestionAdapter.notifyDataSetChanged();
    }

    /**
     * 是否有置顶贴
     */
    public boolean ishadTopQuestion() {
        // A question counts as pinned only when isTop is exactly 1, and a null isTop counts as not
        // pinned. An empty list returns false.
        boolean bRet = false;
        for (Question mQuestion : mQuestionList) {
            if (mQuestion.getIsTop() != null && mQuestion.getIsTop() == 1) {
                bRet = true;
                break;
            }
        }
        return bRet;
    }

    private void initData() {
        // Views are found through the host activity, whose hierarchy holds this fragment's
        // inflated layout by the time onActivityCreated runs. Every other method that touches
        // these fields depends on this lookup having happened first.
        mPart1 = (RelativeLayout) getActivity().findViewById(R.id.part1);
        mNoDataIv = (ImageView) getActivity().findViewById(R.id.nodata_iv);
        mNewestCountTv = (TextView) getActivity().findViewById(R.id.newestcount_tv);

        mNoDataLayout = (RelativeLayout) getActivity().findViewById(R.id.nodatalayout);
        mNewestLayout = (RelativeLayout) getActivity().findViewById(R.id.newest_layout);
        mRecommendLayout = (RelativeLayout) getActivity().findViewById(R.id.recommend_layout);
        mQuickReplyLayout = (RelativeLayout) getActivity().findViewById(R.id.quickreply_layout);

        mNewestTv = (TextView) getActivity().findViewById(R.id.newest_tv);
        mRecommendTv = (TextView) getActivity().findViewById(R.id.recommend_tv);
        mQuickReplyTv = (TextView) getActivity().findViewById(R.id.quickreply_tv);

        mAskLayout = (RelativeLayout) getActivity().findViewById(R.id.ask_layout);
        mListView = (ListView) getActivity().findViewById(R.id.listview);
        // Zero is the fully transparent colour, so list rows are drawn without an opaque cache
        // background while scrolling.
        mListView.setCacheColorHint(0);
        // The list given to the adapter is only cleared and refilled afterwards, never reassigned,
        // and each refill is followed by notifyDataSetChanged.
        mQuestionList = new ArrayList<Question>();
        mQuestionAdapter = new QuestionAdapter(mQuestionList, getActivity());
        mListView.setAdapter(mQuestionAdapter);
        // The current user supplies the uid and token that GetQuestionsThread sends with every
        // request.
        mUser = ((BaoBaoWDApplication) getActivity().getApplicationContext()).getCurrentUser();
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                // The clicked position indexes mQuestionList directly, so that list must match the
                // rows the adapter shows.
                Question lQuestion = mQuestionList.get(arg2);
                QuestionHelper.goQuestionDetailActivity(getActivity(), lQuestion.getQuestionId());
            }
        });

        // Setting a listener makes the view clickable, so taps on this area are consumed here and
        // do nothing.
        mPart1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
            }
        });

        // Tab taps go through refreshData, which always asks the server when a network is present
        // instead of reading the store first.
        mNewestLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mQuestionType = 1;
                refreshData();
            }
        });

        mRecommendLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mQuestionType = 2;
                refreshData();
            }
        });

        mQuickReplyLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mQuestionType = 3;
                refreshData();
            }
        });

        mAskLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent lIntent = new Intent(getActivity(), AskActivity.class);
                startActivity(lIntent);
            }
        });
        // The first load reads the store first. The badge is then set from the saved new-question
        // count.
        getQuestionList();
        changeDotIvStatus();
    }

    private void changeSelectedColor(TextView pTextView) {
        ((MainActivity) getActivity()).setNewestType(mQuestionType);
        if (pTextView.getId() == R.id.recommend_tv) {
            mNewestTv.setTextColor(getResources().getColor(R.color.newestnormalcolor));
            mRecommendTv.setTextColor(getResources().getColor(R.color.selectedcolor));
            mQuickReplyTv.setTextColor(getResources().getColor(R.color.newestnormalcolor));
            mNewestLayout.setSelected(false);
            mRecommendLayout.setSelected(true);
            mQuickReplyLayout.setSelected(false);
        } else if (pTextView.getId() == R.id.newest_tv) {
            mNewestTv.setTextColor(getResources().getColor(R.color.selectedcolor));
            mRecommendTv.setTextColor(getResources().getColor(R.color.newestnormalcolor));
            mQuickReplyTv.setTextColor(getResources().getColor(R.color.newestnormalcolor));
            mNewestLayout.setSelected(true);
            mRecommendLayout.setSelected(false);
            mQuickReplyLayout.setSelected(false);
        } else if (pTextView.getId() == R.id.quickreply_tv) {
            mNewestTv.setTextColor(getResources().getColor(R.color.newestnormalcolor));
            mRecommendTv.setTextColor(getResources().getColor(R.color.newestnormalcolor));
            mQuickReplyTv.setTextColor(getResources().getColor(R.color.selectedcolor));
            mNewestLayout.setSelected(false);
            mRecommendLayout.setSelected(false);
            mQuickReplyLayout.setSelected(true);
        }
    }

    public void refreshData() {
        if (mQuestionType == 1) {
            mNoDataIv.setImageResource(R.drawable.nodata);
            changeSelectedColor(mNewestTv);
        } else if (mQuestionType == 2) {
            mNoDataIv.setImageResource(R.drawable.nodata);
            changeSelectedColor(mRecommendTv);
        } else if (mQuestionType == 3) {
            mNoDataIv.setImageResource(R.drawable.racenodata);
            changeSelectedColor(mQuickReplyTv);
        }
        // A status above 0 counts as connected. Zeros are passed for the page size, page and both
        // sequence ids.
        if (NetworkStatus.getNetWorkStatus(getActivity()) > 0) {//有网络
            new GetQuestionsThread(mQuestionType, 0, 0, 0, 0).start();
        } else {
            Toast.makeText(getActivity(), getString(R.string.no_network), Toast.LENGTH_SHORT).show();
        }
    }

    public int getQuestionType() {
        return mQuestionType;
    }

    public void setSelectionFirst() {
        mListView.setSelection(0);
    }

    /**
     * Returns the seqId of the last row, or 0 when the list is empty.
     */
    public long getMinSeqId() {
        long lret = 0;
        if (mQuestionList.size() > 0) {
            lret = mQuestionList.get(mQuestionList.size() - 1).getSeqId();
        }
        return lret;
    }

    /**
     * Loads from the store first. Only an empty or null result shows the no-data layout and starts
     * a server fetch, which refills the list later through refreshQuestion.
     */
    public void getQuestionList() {
        if (mQuestionType == 1) {
            mNoDataIv.setImageResource(R.drawable.nodata);
            changeSelectedColor(mNewestTv);
        } else if (mQuestionType == 2) {
            mNoDataIv.setImageResource(R.drawable.nodata);
            changeSelectedColor(mRecommendTv);
        } else if (mQuestionType == 3) {
            mNoDataIv.setImageResource(R.drawable.racenodata);
            changeSelectedColor(mQuickReplyTv);
        }
        // The list is cleared before the store is read, so the rows from the previous tab never
        // stay mixed in.
        mQuestionList.clear();
        List<Question> questionList = QuestionHelper.getQuestionListByType(getActivity(), mQuestionType);
        if (questionList != null && questionList.size() != 0) {
            mListView.setVisibility(View.VISIBLE);
            mNoDataLayout.setVisibility(View.GONE);
            mQuestionList.addAll(questionList);
        } else {
            mListView.setVisibility(View.GONE);
            mNoDataLayout.setVisibility(View.VISIBLE);
            if (NetworkStatus.getNetWorkStatus(getActivity()) > 0) {//有网络
                new GetQuestionsThread(mQuestionType, 0, 0, 0, 0).start();
            } else {
                Toast.makeText(getActivity(), getString(R.string.no_network), Toast.LENGTH_SHORT).show();
            }
        }
        mQuestionAdapter.notifyDataSetChanged();
    }

    /**
     * Reloads only from the store, with no network call. The context is passed in because it is
     * called from the thread's main-thread callback.
     */
    public void refreshQuestion(Context pContext) {
        mQuestionList.clear();
        List<Question> questionList = QuestionHelper.getQuestionListByType(pContext, mQuestionType);
        if (questionList != null && questionList.size() > 0) {
            mQuestionList.addAll(questionList);
            mListView.setVisibility(View.VISIBLE);
            mNoDataLayout.setVisibility(View.GONE);
        } else {
            mListView.setVisibility(View.GONE);
            mNoDataLayout.setVisibility(View.VISIBLE);
        }
        mQuestionAdapter.notifyDataSetChanged();
    }

    /**
     * Finds the largest seqId by a linear scan, so a list of 5, 12 and 9 stores 12. A null or
     * empty list, or one whose largest value is 0, stores nothing.
     */
    private void setMaxSeqId(List<Question> pQuestionList, Context pContext) {
        long lmaxSeqId = 0;
        if (pQuestionList != null && pQuestionList.size() > 0) {
            lmaxSeqId = pQuestionList.get(0).getSeqId();
            for (int i = 1; i < pQuestionList.size(); i++) {
                if (lmaxSeqId < pQuestionList.get(i).getSeqId()) {
                    lmaxSeqId = pQuestionList.get(i).getSeqId();
                }
            }
        }
        if (lmaxSeqId != 0) {
            LightDBHelper.setQuestionMaxSeqId(pContext, lmaxSeqId);
        }
    }

    /**
     * Fetches one tab's questions from the server and applies them on the main thread.
     */
    class GetQuestionsThread extends Thread {

        private ResultDTO resultDTO;

        private List<Question> questionList;

        /**
         * A no-argument Handler binds to the Looper of the thread that creates it, so this thread
         * must be constructed on the main thread. The constructor also shows the progress dialog
         * there.
         */
        private Handler handler = new Handler();

        private int questionType;

        private int pagesize;

        private int curPage;

        private long minSeqId;

        private long maxSeqId;

        public GetQuestionsThread(int pQuestionType, int pPagesize, int pCurPage, long pMinSeqId, long pMaxSeqId) {
            questionType = pQuestionType;
            pagesize = pPagesize;
            curPage = pCurPage;
            minSeqId = pMinSeqId;
            maxSeqId = pMaxSeqId;
            ((MainActivity) getActivity()).showProgressDialog(getString(R.string.loginloading));
        }

        @Override
        public void run() {
            // The network call runs on this background thread. A type outside 1 to 3 leaves
            // resultDTO null.
            if (questionType == 1) {
                resultDTO = new GetNewestQuestions(mUser.getUid(), mUser.getToken(), pagesize, curPage, minSeqId, maxSeqId)
                        .connect();
            } else if (questionType == 2) {
                resultDTO = new GetRecommendQuestions(mUser.getUid(), mUser.getToken(), pagesize, curPage, minSeqId, maxSeqId)
                        .connect();
            } else if (questionType == 3) {
                resultDTO = new GetRaceQuestions(mUser.getUid(), mUser.getToken(), pagesize, curPage, minSeqId, maxSeqId)
                        .connect();
            }

            // Results are applied on the thread that owns the handler, so views and the adapter
            // are only touched from the main thread.
            handler.post(new Runnable() {

                @Override
                public void run() {
                    // When the fragment has been detached by the time the response arrives,
                    // nothing is applied and the progress dialog is not cancelled here.
                    if (getActivity() != null) {
                        if (resultDTO != null) {
                            // Only code "0" updates the store. On any other code, or a null
                            // result, the store is left as it was, but the list below is still
                            // reloaded from it.
                            if (resultDTO.getCode().equals("0")) {
                                Gson gson = GsonFactory.getGsonInstance();
                                Type type = new TypeToken<List<Question>>() {
                                }.getType();
                                // On failure questionList stays null, and setMaxSeqId treats null
                                // as no data.
                                questionList = gson.fromJson(resultDTO.getResult(), type);
                                // changeQuestionListNO is called for the same type before the new
                                // list is added, and this order is kept.
                                QuestionHelper.changeQuestionListNO(getActivity(), questionType);
                                QuestionHelper.addQuestionList(getActivity(), questionList, questionType);
                            }
                        }
                        ((MainActivity) getActivity()).cancelProgressDialog();
                        // Runs after the store update, so the rows on screen reflect whatever was
                        // just saved.
                        refreshQuestion(getActivity());
                        // For the newest tab only, the highest fetched seqId is saved, the
                        // new-question count is reset to 0 and a refresh broadcast is sent.
                        if (questionType == 1) {
                            setMaxSeqId(questionList, getActivity());
                            LightDBHelper.setNewQuestionCount(getActivity(), 0);
                            BroadCastHelper.sendRefreshAllNewBroadcast(getActivity());
                        }
                    }
                }
            });
        }
    }

}
