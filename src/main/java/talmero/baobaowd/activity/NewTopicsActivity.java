package talmero.baobaowd.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.umeng.analytics.MobclickAgent;

import talmero.baobaowd.Manifest;
import talmero.baobaowd.R;
import talmero.baobaowd.activitybase.BaseActivity;
import talmero.baobaowd.data.Attachment;
import talmero.baobaowd.data.Board;
import talmero.baobaowd.data.User;
import talmero.baobaowd.db.LightDBHelper;
import talmero.baobaowd.fragment.TopicsFragment;
import talmero.baobaowd.help.LogFile;
import talmero.baobaowd.util.BoardHelper;
import talmero.baobaowd.util.NetworkStatus;
import talmero.baobaowd.util.UserHelper;

import java.util.List;
import talmero.baobaowd.data.Topic;

public class NewTopicsActivity extends  BaseActivity  {
	
	private DrawerLayout mDrawerLayout;
	private ListView mDrawerListView;	
	private ActionBarDrawerToggle mDrawerToggle;
	Board mBoard;
    private RefreshReceiver mRefreshReceiver;
    
    TopicsFragment mTopicsFragment;
	private TextView mNameTv;
	private TextView mDetailTv;
	private ImageView mBoardIv;
	Button mAttentionBt;
	private RelativeLayout mReplyOrderLayout;
	private RelativeLayout mSendOrderLayout;
	private RelativeLayout mMarrowOrderLayout;
	private TextView mReplyOrderTv;
	private TextView mSendOrderTv;
	private TextView mMarrowOrderTv;	
	int mOrderType = 1;
	private RelativeLayout mMsgNewLayout;
	private TextView mNewestToastCountTv;
	private ImageView mModeratorIv1;	
	private ImageView mModeratorIv2;
	private ImageView mModeratorIv3;
	private RelativeLayout mModeratorLayout;
 
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		getTemplate().doInActivity(this, R.layout.activity_new_topics);

	
	}
	
	final void setUserAvatar(List<User> userList) {
		if (userList == null) {
			mModeratorLayout.setVisibility(View.GONE);
		}else {
			mModeratorLayout.setVisibility(View.VISIBLE);
			for(int i = 0; i < userList.size(); i++){
				if (i == 0) {
					UserHelper.showUserAvatar(this, userList.get(i), mModeratorIv1);
				}else if(i == 1){
					UserHelper.showUserAvatar(this, userList.get(i), mModeratorIv2);
				}else if(i == 2) {
					UserHelper.showUserAvatar(this, userList.get(i), mModeratorIv3);
				}
			}
		}
		
	}
	
	public void changeDrawerLayoutStatus(){
		if(mDrawerLayout.isDrawerOpen(Gravity.RIGHT)){
			mDrawerLayout.closeDrawer(Gravity.RIGHT);
	    } else {
	    	mDrawerLayout.openDrawer(Gravity.RIGHT);
	    }

	}
	
	public void changeOrderType(){

		if(mOrderType == 1){

 			mReplyOrderTv.setTextColor(getResources().getColor(R.color.bobo_bg));
 			mSendOrderTv.setTextColor(getResources().getColor(R.color.white)); 
 			mMarrowOrderTv.setTextColor(getResources().getColor(R.color.white)); 
 			mReplyOrderLayout.setBackgroundColor(getResources().getColor(R.color.bobo_orange));
 			mSendOrderLayout.setBackgroundColor(getResources().getColor(R.color.bobo_write));
 			mMarrowOrderLayout.setBackgroundColor(getResources().getColor(R.color.bobo_write));
 			
 	}else if(mOrderType == 2){
 			mReplyOrderTv.setTextColor(getResources().getColor(R.color.white));
 			mSendOrderTv.setTextColor(getResources().getColor(R.color.bobo_bg)); 				 					
 			mMarrowOrderTv.setTextColor(getResources().getColor(R.color.white));
	 		
	 		mReplyOrderLayout.setBackgroundColor(getResources().getColor(R.color.bobo_write));
 			mSendOrderLayout.setBackgroundColor(getResources().getColor(R.color.bobo_orange));
 			mMarrowOrderLayout.setBackgroundColor(getResources().getColor(R.color.bobo_write));
	 		

	 	}else if(mOrderType == 3){
 			mReplyOrderTv.setTextColor(getResources().getColor(R.color.white));
 			mSendOrderTv.setTextColor(getResources().getColor(R.color.white)); 				 					
 			mMarrowOrderTv.setTextColor(getResources().getColor(R.color.bobo_bg));
	 		
	 		mReplyOrderLayout.setBackgroundColor(getResources().getColor(R.color.bobo_write));
 			mSendOrderLayout.setBackgroundColor(getResources().getColor(R.color.bobo_write));
 			mMarrowOrderLayout.setBackgroundColor(getResources().getColor(R.color.bobo_orange));
	 	}

	}
	
	/**
	 * 发送刷新广播，refreshType为广播类型	
	 * @param context
	 * @param refreshType
	 * @param board
	 */
	public static void changeBoardStatusBroadcast(Context context,byte refreshType,Board board){
		Intent intent =new Intent();
		intent.setAction("refresh");
		intent.setPackage(context.getPackageName());
		intent.putExtra("refreshType", refreshType);
		intent.putExtra("Board", board);
		context.sendBroadcast(intent);
	}
	
	public void refreshAllNew(){
		if (LightDBHelper.getNewReplyCount(this) == 0 
			   && LightDBHelper.getNewAppreciationCount(this) == 0 
			   && LightDBHelper.getBestAnswerCount(this) == 0 
			   && LightDBHelper.getSystemMsgCount(this) == 0
			   && LightDBHelper.getNewMailCount(this) == 0
			   && LightDBHelper.getNewPostCount(this) == 0) {


			mTopicsFragment.refreshNewToastStatus(false);
 			mNewestToastCountTv.setVisibility(View.GONE);

		}else{

			mTopicsFragment.refreshNewToastStatus(true);
			mNewestToastCountTv.setVisibility(View.VISIBLE);
			int totalCount = LightDBHelper.getNewReplyCount(this) 
						   + LightDBHelper.getNewAppreciationCount(this) 
						   + LightDBHelper.getBestAnswerCount(this) 
						   + LightDBHelper.getSystemMsgCount(this)
						   + LightDBHelper.getNewMailCount(this)
						   + LightDBHelper.getNewPostCount(this);
			if(totalCount > 99){
				mNewestToastCountTv.setText(String.valueOf(99));
			}else{
				mNewestToastCountTv.setText(String.valueOf(totalCount));
			}
		}		
	}
	
	public void setReceiver(){
		try {
			if(mRefreshReceiver == null){
				mRefreshReceiver = new RefreshReceiver(this);
				IntentFilter filter = new IntentFilter("refresh");
				registerReceiver(mRefreshReceiver, filter, Manifest.permission.BROADCAST, null);
			}
		} catch (Exception e) {
			LogFile.SaveExceptionLog(e);
		}
	}
	
    public void unRegisterReceiver(){
    	if(mRefreshReceiver != null){
    		unregisterReceiver(mRefreshReceiver);
    		mRefreshReceiver = null;
    	}
    }
    
	public void setMenuTopTv(String menuTitle){
		if(!TextUtils.isEmpty(menuTitle)){
			mNameTv.setText(menuTitle);
		}
	}
	
	@Override
	public void initData() {
				 
		mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		
		mDrawerListView = (ListView) findViewById(R.id.right_drawer);
		mDrawerListView.setCacheColorHint(0x00000000);
		mDrawerListView.getBackground().setAlpha(230);
	  
		mDrawerLayout.setDrawerShadow(R.drawable.drawer_shadow, Gravity.START);
		mDrawerToggle = new NewTopicsDrawerToggle(this, this, mDrawerLayout);
		 
		mDrawerLayout.setDrawerListener(mDrawerToggle);
		
		mBoard = getIntent().getParcelableExtra("Board");

		initHeader();
		setUserAvatar(mBoard.getMasterList());
		mDetailTv.setText(mBoard.getBoardDesc());
		mNameTv.setText(mBoard.getBoardName());
		

		mTopicsFragment = new TopicsFragment();		
		FragmentManager fragmentManager = getSupportFragmentManager();		      
		FragmentTransaction transaction = fragmentManager.beginTransaction();       
		transaction.replace(R.id.container, mTopicsFragment);
		transaction.commit();
		
		if(NetworkStatus.getNetWorkStatus(this) > 0){
			new NewTopicsBoardDetailThread(this, mBoard).start();
		}

	}
	
	public void initHeader() {

		View topicsHeaderView = LayoutInflater.from(this).inflate(R.layout.new_topics_header, null);
		topicsHeaderView.findViewById(R.id.topic_top_layout).getBackground().setAlpha(230);
		mNameTv = (TextView) topicsHeaderView.findViewById(R.id.topic_header_name_tv);
		mDetailTv = (TextView) topicsHeaderView.findViewById(R.id.topic_header_detail_tv);
		mBoardIv = (ImageView) topicsHeaderView.findViewById(R.id.topic_header_board_iv);
		mAttentionBt = (Button) topicsHeaderView.findViewById(R.id.new_topics_attention_bt);
		
		mReplyOrderLayout = (RelativeLayout) topicsHeaderView.findViewById(R.id.topic_order_reply_layout);
		mSendOrderLayout = (RelativeLayout) topicsHeaderView.findViewById(R.id.topic_order_send_layout);
		mMarrowOrderLayout = (RelativeLayout) topicsHeaderView.findViewById(R.id.topic_order_marrow_layout);
		
		mReplyOrderTv = (TextView) topicsHeaderView.findViewById(R.id.topic_order_reply_tv);
		mSendOrderTv = (TextView) topicsHeaderView.findViewById(R.id.topic_order_send_tv);
		mMarrowOrderTv = (TextView) topicsHeaderView.findViewById(R.id.topic_order_marrow_tv);	
		
		mMsgNewLayout = (RelativeLayout) topicsHeaderView.findViewById(R.id.topic_msg_new_layout);
		mNewestToastCountTv = (TextView) topicsHeaderView.findViewById(R.id.topic_msg_count_tv);	
 
		mModeratorIv1 = (ImageView) topicsHeaderView.findViewById(R.id.topic_header_avatar_iv1);
		mModeratorIv2 = (ImageView) topicsHeaderView.findViewById(R.id.topic_header_avatar_iv2);
		mModeratorIv3 = (ImageView) topicsHeaderView.findViewById(R.id.topic_header_avatar_iv3);
		mModeratorLayout= (RelativeLayout) topicsHeaderView.findViewById(R.id.topic_header_avatar_layout);
		mModeratorLayout.setOnClickListener(new NewTopicsModeratorClickListener(this));
		
		List<Attachment> aList = mBoard.getAttachmentList();

		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.ic_stub)
				.showImageForEmptyUri(R.drawable.ic_stub)
				.showImageOnFail(R.drawable.ic_stub).cacheInMemory(true)
				.cacheOnDisk(true).considerExifParams(true)
				.imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
				.displayer(new RoundedBitmapDisplayer(360))
				.bitmapConfig(Bitmap.Config.RGB_565)
				.build();
		if(aList != null && aList.size() > 0){
			Attachment board = aList.get(0);
			ImageLoader.getInstance().displayImage(board.getFileUrl(), mBoardIv, options);			
		}else{
			String boardIcoStr = BoardHelper.getBoardDefaultBitmapString(this, mBoard.getBoardId());
			ImageLoader.getInstance().displayImage(boardIcoStr, mBoardIv, options);			

		}
		
		if(mBoard.getAttention() == 1){
			mAttentionBt.setBackgroundResource(R.drawable.gz_ic_yiguanzhu);
		}else{
			mAttentionBt.setBackgroundResource(R.drawable.gz_ic_guanzhu);
		}
		mAttentionBt.setOnClickListener(new NewTopicsAttentionClickListener(this));
		
		mReplyOrderLayout.setOnClickListener(new NewTopicsOrderNewClickListener(this));
		mSendOrderLayout.setOnClickListener(new NewTopicsOrderTwoClickListener(this));
		mMarrowOrderLayout.setOnClickListener(new NewTopicsOrderThreeClickListener(this));
		mMsgNewLayout.setOnClickListener(new NewTopicsNewestToastClickListener(this));

		//listview 的headerview须在setAdapter之前添加
		mDrawerListView.addHeaderView(topicsHeaderView);	
		
		mDrawerListView.setAdapter(null);
		
		changeOrderType();
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("帖子模块");
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("帖子模块");
	}
 
	@Override
	public void onStart() {
		super.onStart();

	}

	@Override
	public void onDestroy() {
		super.onDestroy();

	}
	
	public Long getBoardId(){
		return mBoard.getBoardId();
	}
	
	public Board getBoard(){
		return mBoard;
	}

	public int getOrderType() {
		return mOrderType;
	}
 
	/**
	 * BroadcastReceiver用于刷新帖子
	 */
	public static class RefreshReceiver extends BroadcastReceiver {
		final NewTopicsActivity activity;
	
		public RefreshReceiver(NewTopicsActivity activity){
			this.activity = activity;
		}

		@Override
		public void onReceive(Context arg0, Intent intent) {
			byte refreshType = intent.getByteExtra("refreshType", (byte) 0);
			if(refreshType == 14) {
				Topic topic = intent.getParcelableExtra("topic");
				activity.mTopicsFragment.sendNewTopic(topic);

			}else if (refreshType == 16) {		
				Topic topic = intent.getParcelableExtra("topic");
				activity.mTopicsFragment.topicFav(topic);

			}else if (refreshType == 8) {
				activity.refreshAllNew();

			}else if (refreshType == 30) {
				long maxId = intent.getLongExtra("maxSeqId", 0);
				activity.mTopicsFragment.refreshNewDotIv(maxId);

			}
		}
	}
}
