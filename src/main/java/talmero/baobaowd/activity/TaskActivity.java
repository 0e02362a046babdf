/*
 * Runs the task screen: a header with the user's coin count, a banner, and check-in, invite,
 * share, question and install rows, above a list of gifts. findView binds the header views, wires
 * a listener to each row, calls refreshStatus, registers a "refresh" receiver and shows the coins.
 * When the network is up it then starts the invite-count, hot-gifts and DigsLoad threads.
 * refreshStatus reads the stored check-in and share dates and the invite count from LightDBHelper,
 * and TaskRefreshReceiver calls it again or re-reads the coins when broadcasts arrive.
 * showTaskDialog fills a dialog for each task row id and hands that id to TaskDialogClickListener.
 */
package talmero.baobaowd.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import talmero.baobaowd.Manifest;
import talmero.baobaowd.R;
import talmero.baobaowd.activitybase.BaseActivity;
import talmero.baobaowd.adapter.HotPrizeAdapter;
import talmero.baobaowd.data.Gift;
import talmero.baobaowd.data.User;
import talmero.baobaowd.db.LightDBHelper;
import talmero.baobaowd.defineview.FocusPicView;
import talmero.baobaowd.help.LogFile;
import talmero.baobaowd.util.DateHelper;
import talmero.baobaowd.util.NetworkStatus;
import talmero.baobaowd.util.ToastHelper;
import talmero.baobaowd.util.UserHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TaskActivity extends BaseActivity{
	/**
	 * Page tracking starts here and ends in onPause, so the two calls stay paired.
	 */
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("任务界面");
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("任务界面");
	}
	private Button mActivityBackBt;
	LinearLayout mFocusLyt;
	private FocusPicView mFocusPicView;
	TextView mGoldTv;
	private TextView mCheckInTv;
	private View mCheckInView;
	private TextView mCheckInDesTv;
	private TextView mStatus2Tv;
	private TextView mStatus3Tv;
	private LinearLayout mCheckInLayout;
	RelativeLayout install_application_lay;


	private RelativeLayout mInviteLayout;
	private RelativeLayout mShareLayout;
	private RelativeLayout mQuestionLayout;
	RelativeLayout install_application_getmoney;
	private RelativeLayout mInstallLayout;


	private ListView mListView;
	View install_application_getmoney_line;
	HotPrizeAdapter mHotPrizeAdapter;
	List<Gift> mList;
	User mUser;
	private RelativeLayout mPrizeLayout;
	/**
	 * Marks today's tasks as done by comparing the stored date strings with today formatted as
	 * yyyy-MM-dd. A time saved in any other text form never counts as today.
	 */
	final void refreshStatus(){
		String checkInTime = LightDBHelper.getCheckInTime(this);
		String shareArticleTime = LightDBHelper.getShareArticleTime(this);
		String tdate = DateHelper.getTextByDate(new Date(), "yyyy-MM-dd");
		if(checkInTime!=null&&checkInTime.equals(tdate)){
			mCheckInTv.setText(getString(R.string.finish));
			mCheckInDesTv.setText(getString(R.string.checkindesfinish));
			mCheckInLayout.setSelected(true);
			// Disabling the row means a finished check-in can no longer be tapped until a later
			// refresh enables it again.
			mCheckInLayout.setEnabled(false);
			mCheckInTv.setSelected(true);
			mCheckInDesTv.setSelected(true);
			mCheckInView.setBackgroundColor(getResources().getColor(R.color.gray));
		}else{
			mCheckInTv.setText(getString(R.string.checkin));
			mCheckInDesTv.setText(getString(R.string.checkindesunfinish));
			mCheckInLayout.setSelected(false);
			mCheckInLayout.setEnabled(true);
			mCheckInTv.setSelected(false);
			mCheckInDesTv.setSelected(false);
			mCheckInView.setBackgroundColor(getResources().getColor(R.color.topbgcolor));

		}
		// The invite count is wrapped in a font tag so that Html.fromHtml shows it in a highlight
		// color inside the text.
		String str = "已邀请<font color=\"#ec2553\"> "+LightDBHelper.getInviteCount(this)+" </font>人";
		mStatus2Tv.setText(Html.fromHtml(str));
		// Share status uses the same today-string check as check-in, but it only changes the
		// status text and its color.
		if(shareArticleTime!=null&&shareArticleTime.equals(tdate)){
			mStatus3Tv.setTextColor(getResources().getColor(R.color.statusfinish));
			mStatus3Tv.setText(getString(R.string.statusfinish));
		}else{
			mStatus3Tv.setTextColor(getResources().getColor(R.color.statusunfinish));	
			mStatus3Tv.setText(getString(R.string.statusunfinish));
		}
	}

	private TaskRefreshReceiver mRefreshReceiver;
	private void setReceiver() {
		try {
			if (mRefreshReceiver == null) {
				mRefreshReceiver = new TaskRefreshReceiver(this);
				IntentFilter intentFilter = new IntentFilter(
						"refresh");
				// Only senders with the app's BROADCAST permission reach this receiver. The null
				// check avoids registering twice, and failures are logged rather than thrown.
				registerReceiver(mRefreshReceiver, intentFilter, Manifest.permission.BROADCAST, null);
			}
		} catch (Exception e) {
			LogFile.SaveExceptionLog(e);
		}
	}
	/**
	 * The dialog is shown before its views are filled; titles are set only for the check-in,
	 * invite and share-article ids (as TaskDialogClickListener reads them), any other id leaves
	 * the layout's defaults.
	 */
	final void showTaskDialog(int viewId){
		// A new view and a new dialog are built on each call.
		View view = getLayoutInflater().inflate(R.layout.taskwindow, null);
		Dialog dialog  = new Dialog(TaskActivity.this,R.style.dialognotitle);
		dialog.setContentView(view);
		dialog.show();
		TextView title = (TextView)view.findViewById(R.id.activity_title);
		TextView coinTv = (TextView)view.findViewById(R.id.task_coin_count_tv);
		// tipTv here and ok below are the same task_ok_btn view, so the tip text becomes the
		// button label.
		TextView tipTv = (TextView)view.findViewById(R.id.task_ok_btn);
		view.findViewById(R.id.task_coin_count_layout);
		if(viewId == R.id.checkin_lay){
			title.setText(getString(R.string.dailyattendance));
			coinTv.setText(getString(R.string.dailyattendancehint));
			tipTv.setText(getString(R.string.registration));
		}else if(viewId == R.id.task_dialog_ianstall_wx_btn){
			title.setText(getString(R.string.invitenewuser));
			coinTv.setText(getString(R.string.invitenewuserhint));
			tipTv.setText(getString(R.string.invitenow));
		}else if(viewId == R.id.task_share_article_rl){
			title.setText(getString(R.string.shareknowledge));
			coinTv.setText(getString(R.string.shareknowledgehint));
			tipTv.setText(getString(R.string.gotoshare));
		}
		ImageView cancel = (ImageView)view.findViewById(R.id.dialog_cancel);
		Button ok = (Button)view.findViewById(R.id.task_ok_btn);
		// Both listeners receive this dialog, and OK also receives viewId, the same id that chose
		// the texts above.
		ok.setOnClickListener(new TaskDialogClickListener(this,dialog,viewId));
		cancel.setOnClickListener(new TaskDialogCancelListener(this,dialog));
	}

	@Override
	public void findView() {
		super.findView();
		mUser = UserHelper.getUser();
		mActivityBackBt = (Button) findViewById(R.id.activity_back);

		mPrizeLayout = (RelativeLayout)findViewById(R.id.prize_lay);
		mListView = (ListView) findViewById(R.id.activity_list);
		mListView.setCacheColorHint(0);
		View view  = LayoutInflater.from(this).inflate(R.layout.tasklistheader_layout, null);
		mGoldTv = (TextView)view.findViewById(R.id.task_gold_tv);
		mCheckInTv = (TextView)view.findViewById(R.id.check_in_status_tv);
		mCheckInView = view.findViewById(R.id.task_view1);
		mCheckInDesTv = (TextView)view.findViewById(R.id.task_item_title1);
		mStatus2Tv = (TextView)view.findViewById(R.id.invite_num_tv);
		mStatus3Tv = (TextView)view.findViewById(R.id.share_status_tv);	
		mCheckInLayout = (LinearLayout)view.findViewById(R.id.checkin_lay);
		mInviteLayout = (RelativeLayout)view.findViewById(R.id.invite_lay);
		mShareLayout = (RelativeLayout)view.findViewById(R.id.share_lay);
		mQuestionLayout = (RelativeLayout)view.findViewById(R.id.question_one_lay);
		mInstallLayout = (RelativeLayout)view.findViewById(R.id.install_application_lay);
		install_application_lay = (RelativeLayout)view.findViewById(R.id.task_item_install_application_lay);
		install_application_getmoney = (RelativeLayout)view.findViewById(R.id.install_application_getmoney);
		install_application_getmoney_line = view.findViewById(R.id.install_application_getmoney_line);
		mInstallLayout = (RelativeLayout)view.findViewById(R.id.install_application_lay);
		mFocusLyt = (LinearLayout)view.findViewById(R.id.task_focus_banner);
		int width = ToastHelper.getScreenWidth(this);
		mFocusLyt.getLayoutParams().width = width;
		// Banner height is one fifth of the screen width in integer math; for example, 1080 px
		// wide gives 1080*200/1000 = 216 px.
		mFocusLyt.getLayoutParams().height = width*200/1000;
		mFocusPicView = (FocusPicView)view.findViewById(R.id.task_focus_iv);
		mFocusPicView.setCallback(new TaskFocusCallback(this));
		// The banner is initialized with argument 7 and, only when online, refreshed with the same
		// 7.
		mFocusPicView.initData(7);
		if(NetworkStatus.getNetWorkStatus(this)>0){
			mFocusPicView.refreshData(7);
		}
		mList = new ArrayList<Gift>();
		mHotPrizeAdapter = new HotPrizeAdapter(mList, this);
		// The header is added before setAdapter, as older ListView versions require, and it takes
		// position 0 in the list.
		mListView.addHeaderView(view);
		mListView.setAdapter(mHotPrizeAdapter);
		mActivityBackBt.setOnClickListener(new TaskCloseClickListener(this));
		install_application_lay.setOnClickListener(new TaskScoreClickListener(this));
		mPrizeLayout.setOnClickListener(new TaskPrizesClickListener(this));
		mListView.setOnItemClickListener(new TaskGiftItemClickListener(this));
		mInstallLayout.setOnClickListener(new TaskInstallAppClickListener(this));
		mQuestionLayout.setOnClickListener(new TaskQuestionClickListener(this));
		mCheckInLayout.setOnClickListener(new TaskCheckInClickListener(this));
		mInviteLayout.setOnClickListener(new TaskShareDialogClickListener(this));
		mShareLayout.setOnClickListener(new TaskShareClickListener(this));
		// refreshStatus runs here, after all the header views it writes to are bound.
		refreshStatus();
		setReceiver();
		// The coin count comes from the user read at the start of findView.
		mGoldTv.setText(String.valueOf(mUser.getCoins()));
		// All loaders run only with a network, and UserInfoThread starts only when the user's
		// isSelf byte is 1.
		if(NetworkStatus.getNetWorkStatus(this) > 0){
			new InviteCountThread(this).start();
			new HotGiftsThread(this).start();
			new DigsLoadThread(this).start();
			if(mUser.getIsSelf().byteValue() == 1){
				new UserInfoThread(this,mUser.getUid()).start();
			}
		}
		// Any switch value other than "off" shows the install row.
		if(LightDBHelper.getJfqSwitch(this).equals("off")){
			//隐藏积分墙
			install_application_lay.setVisibility(View.GONE);
		}else{
			//显示积分墙
			install_application_lay.setVisibility(View.VISIBLE);
		}
	}


	Dialog mProgressDialog;
	boolean isloading;
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data){    
		super.onActivityResult(requestCode, resultCode, data);
	} 
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getTemplate().doInActivity(this, R.layout.taskactivity);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clearing the field lets setReceiver register a fresh receiver if it is called again.
		if(mRefreshReceiver!=null){
			unregisterReceiver(mRefreshReceiver);
			mRefreshReceiver = null;
		}
	}


}
