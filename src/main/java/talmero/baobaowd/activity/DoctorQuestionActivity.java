package talmero.baobaowd.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import talmero.baobaowd.Manifest;
import talmero.baobaowd.R;
import talmero.baobaowd.activitybase.BaseActivity;
import talmero.baobaowd.adapter.QuestionAdapter;
import talmero.baobaowd.data.Question;
import talmero.baobaowd.db.LightDBHelper;
import talmero.baobaowd.defineview.xlistview.CustomListView;
import talmero.baobaowd.help.LogFile;

import java.util.ArrayList;
import java.util.List;

public class DoctorQuestionActivity extends BaseActivity {
	
	CustomListView mListView;
	QuestionAdapter mQuestionAdapter;
	List<Question> mList;
	private Button mActivityBackBt; 
	private RefreshReceiver mRefreshReceiver ;
	
	private ImageView mAskIv;
	private RelativeLayout mNewestToastLayout;
	private TextView mNewestToastCountTv;
	private int getTopPosition(){
		int pos = 0;
		for(int i = mList.size()-1;i>=0;i--){
			Question q = mList.get(i);
			if(q.getIsTop()!=null&&q.getIsTop()==1){
				pos = i+1;
				break;
			}
		}
		return pos;
	}
    private void setReceiver() {
        try {
            if (mRefreshReceiver == null) {
                mRefreshReceiver = new RefreshReceiver(this);
                //在onDestroy方法中需要注销
                registerReceiver(mRefreshReceiver, new IntentFilter("refresh"), Manifest.permission.BROADCAST, null);
            }
        } catch (Exception e) {
        	LogFile.SaveExceptionLog(e);
        }

    }
	@Override
	public void initData() {
		mNewestToastLayout =  (RelativeLayout) this.findViewById(R.id.newest_toast_layout);
		mNewestToastCountTv = (TextView) this.findViewById(R.id.newest_toast_count_tv);	
		mAskIv = (ImageView)this.findViewById(R.id.ask_iv);
		
		//点击消息提醒
		mNewestToastLayout.setOnClickListener(new DoctorQuestionGuestCheckListener(this));	
		mActivityBackBt = (Button)this.findViewById(R.id.activity_back_bt);
		mActivityBackBt.setOnClickListener(new DoctorQuestionBackListener(this));
		mAskIv.setOnClickListener(new DoctorQuestionAskListener(this));
		mList = new ArrayList<Question>();
		mQuestionAdapter = new QuestionAdapter(mList,this);
		mListView =  (CustomListView) this.findViewById(R.id.activity_doctor_question_listview);
		mListView.setAdapter(mQuestionAdapter);
		mListView.setCacheColorHint(0);
		mListView.setOnItemClickListener(new DoctorQuestionItemClickListener(this));
		mListView.setOnRefreshListener(new DoctorQuestionRefreshListener(this));
		mListView.setOnLoadListener(new DoctorQuestionLoadMoreListener(this));
		noDataStatus(mList);
		mListView.refresh();
		setReceiver();
		refreshAllNew();
	}

	
    protected <T> void noDataStatus(List<T> list) {
        if (list != null && list.size() > 0) {
            if (list.size() >= 20) {
                mListView.setCanLoadMore(true);
            } else {
                mListView.setCanLoadMore(false);
            }
        } else {
            mListView.setCanLoadMore(false);
        }
    }
    
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.getTemplate().doInActivity(this, R.layout.activity_doctor_question);
		initData();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		if (mRefreshReceiver != null)
		{
			this.unregisterReceiver(mRefreshReceiver);
			mRefreshReceiver = null;
		}
	}


	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("问题首页");
	}
	
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("问题首页");
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	public void refreshAllNew() {
		
		if (LightDBHelper.getNewReplyCount(this) == 0
				&& LightDBHelper.getNewAppreciationCount(this) == 0
				&& LightDBHelper.getBestAnswerCount(this) == 0
				&& LightDBHelper.getSystemMsgCount(this) == 0
				&& LightDBHelper.getNewMailCount(this) == 0
				&& LightDBHelper.getNewPostCount(this) == 0) {
			mNewestToastCountTv.setVisibility(View.GONE);
		} else {
			mNewestToastCountTv.setVisibility(View.VISIBLE);
			int sum = LightDBHelper.getNewReplyCount(this)
					+ LightDBHelper.getNewAppreciationCount(this)
					+ LightDBHelper.getBestAnswerCount(this)
					+ LightDBHelper.getSystemMsgCount(this)
					+ LightDBHelper.getNewMailCount(this)
					+LightDBHelper.getNewPostCount(this);

			if (sum > 99) {
				mNewestToastCountTv
						.setText(String.valueOf(99));
			} else {
				mNewestToastCountTv.setText(String
						.valueOf(sum));
			}
		}

	}
	public void sendNewQuestion(Question question){
		int pos = this.getTopPosition();
		mList.add(pos, question);//插入到置顶问题之后
		mQuestionAdapter.notifyDataSetChanged();
	}

	public static class RefreshReceiver extends BroadcastReceiver {

	    final DoctorQuestionActivity activity;

	    public RefreshReceiver(DoctorQuestionActivity activity) {
	    	super();
	        this.activity = activity;
	    }

	    @Override
	    public void onReceive(Context context, Intent intent) {
	        byte refreshType = intent.getByteExtra("refreshType", (byte) 0);
	        switch (refreshType){
	    	case 10:
	    		Question q = intent.getParcelableExtra("question");
	    		activity.sendNewQuestion(q);
	    		break;
			case 8:
				activity.refreshAllNew();
				break;
			case 19:
				Question qq = intent.getParcelableExtra("question");
				for(Question ques:activity.mList){
					if(ques.getQuestionId().equals(qq.getQuestionId())){
						ques.setIsFav(qq.getIsFav());
						break;
					}
				}
				activity.mQuestionAdapter.notifyDataSetChanged();
				break;
	        }
	    }
	}

}
