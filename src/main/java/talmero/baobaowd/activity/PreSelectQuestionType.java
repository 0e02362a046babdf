/*
 * Shows the user's coin balance and an online-user count, and offers four reward tiers (0, 20, 50,
 * 100 coins) for asking a question. initView must run before initData, which fills the views and
 * starts an intro animation on the circular ring drawable. When that animation ends,
 * onAnimationEnd pulses the ring and sets its progress from mOnLineCount. Tapping an affordable
 * tier opens AskActivity with this screen's intent extras passed on, and a result code of 100 from
 * it closes this screen too.
 */
package talmero.baobaowd.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.Animator.AnimatorListener;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;

import talmero.baobaowd.R;
import talmero.baobaowd.data.User;
import talmero.baobaowd.db.LightDBHelper;
import talmero.baobaowd.defineview.CircularProgressDrawable;
import talmero.baobaowd.util.ConversionHelper;
import talmero.baobaowd.util.ToastHelper;
import talmero.baobaowd.util.UserHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Acts as its own click listener and as the listener for the ring's intro animation.
 */
public class PreSelectQuestionType extends Activity implements View.OnClickListener ,AnimatorListener{
	
	
	private CircularProgressDrawable drawable;
	
	private int mOnLineCount = 0;
	
	private TextView myGoldTv ;
	
	private int myGold = 0 ;
	
	/**
	 * Indexed in step with mRewardLayout, so layout i costs mRewardArray[i] coins.
	 */
	private final int[] mRewardArray = { 0, 20, 50, 100, };
	
	private int mBBStatus;
	
	private String mBabyBirthday ;
	
	private List<TextView >  mRewardTextView = new ArrayList<TextView>() ;

	private List<View> mRewardLayout = new ArrayList<View >() ;
	
	private TextView mOnlineTV = null ;
	
	private String mCity;
	
	private ImageView  mBack,mCloseImage = null ;
	
	private ImageView mOnLineImageBG = null ;
	
	private String mFontPath = "IMPACT.TTF" ;
	
	/**
	 * Falls back to 0 when the launching intent carries no "BoardId".
	 */
	private Long mBoardId = 0L ;
	
	User mUser ;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.ask_reward);
		// initView has to come first, since initData writes into views and animates the drawable
		// that initView creates.
		initView();
		initData();
		super.onCreate(savedInstanceState);

	}

	private void initView() {
		mCloseImage = (ImageView) findViewById(R.id.reward_close);
		mCloseImage.setOnClickListener(this);
		
		mOnLineImageBG = (ImageView) findViewById(R.id.reward_online_bg);
		// The ring is shared by the intro animation, the pulse animation and the progress updates
		// in onAnimationEnd and onActivityResult.
		drawable = new CircularProgressDrawable.Builder()
		.setRingWidth(2)
		.setRingColor(
				getResources().getColor(R.color.blue))
		.setCenterColor(
				getResources().getColor(R.color.White))
		.create();
		mOnLineImageBG.setImageDrawable(drawable);
		
		
		
		mBack = (ImageView) findViewById(R.id.reward_bottom_back);
		mBack.setOnClickListener(this);
		
		mOnlineTV = (TextView) findViewById(R.id.reward_online_number);
		Typeface typeface = Typeface.createFromAsset(getAssets(),mFontPath);
		mOnlineTV.setTypeface(typeface);
		
		myGoldTv = (TextView) findViewById(R.id.myGold);
		RelativeLayout firstLayout = (RelativeLayout) findViewById(R.id.reward_first);
		firstLayout.setOnClickListener(this);
		RelativeLayout twentyLayout = (RelativeLayout) findViewById(R.id.reward_twenty);
		twentyLayout.setOnClickListener(this);
		RelativeLayout fiftyLayout = (RelativeLayout) findViewById(R.id.reward_fifty);
		fiftyLayout.setOnClickListener(this);
		RelativeLayout hundredLayout = (RelativeLayout ) findViewById(R.id.reward_hundred);
		hundredLayout.setOnClickListener(this);
		
		
		TextView firstTV =(TextView ) findViewById(R.id.reward_integral_first);
		TextView twentyTV =(TextView ) findViewById(R.id.reward_integral_twenty);
		TextView fiftyTV =(TextView ) findViewById(R.id.reward_integral_fifty);
		TextView hundredTV =(TextView ) findViewById(R.id.reward_integral_hundred);
		
		// The insertion order here fixes each tier's index into mRewardArray, so reordering these
		// adds changes the prices.
		mRewardTextView.add(firstTV);
		mRewardTextView.add(twentyTV);
		mRewardTextView.add(fiftyTV);
		mRewardTextView.add(hundredTV);
		mRewardLayout.add(firstLayout);
		mRewardLayout.add(twentyLayout);
		mRewardLayout.add(fiftyLayout);
		mRewardLayout.add(hundredLayout);
	}

	private void initData() {
		
		// With no user, the balance stays 0, so only the free tier passes the check in onClick,
		// and the background count thread is not started.
		mUser = UserHelper.getUser() ;
		if (mUser != null) {
			myGold = mUser.getCoins();
		}
		myGoldTv.setText(String.valueOf(myGold));
		
		// Shows the last stored count at once; setRandomCount later replaces it.
		mOnLineCount = LightDBHelper.getOnlineUserCount(this) ;
		
		mOnlineTV.setText(mOnLineCount+"");
		if(mUser != null)
		{
			(new OnlineCountThread(this)).start();
		}
		prepareStyle1Animation().start();
		Intent intent = getIntent() ;
		if( intent != null)
		{
			// These extras are kept only to be forwarded unchanged to AskActivity.
			mBoardId = intent.getLongExtra("BoardId", 0) ;
			mCity = intent.getStringExtra("city");
			mBBStatus = intent.getIntExtra("bbStatus", 0);
			mBabyBirthday = intent.getStringExtra("bbbirthday");
		}
	}

	@Override
	public void onClick(View v) {

		if (v.getId() == R.id.reward_bottom_back) {

			finish();
		} else if (v.getId() == R.id.reward_close) {

			finish();
		}
		else
		{
			// indexOf gives -1 for any view that is not a tier layout, so such clicks do nothing.
			int index = mRewardLayout.indexOf(v);
			if (index >=0) {
				// With myGold at 30, tapping the fifty tier (index 2) finds 50 > 30 and shows a
				// toast saying the user lacks coins, while the zero tier always passes.
				if (mRewardArray[index] > myGold) {
					ToastHelper.show(this, "抱歉，您的金币数不足哦，请努力吧！");
					
				}else
				{
					Intent intent = new Intent(this, AskActivity.class) ;
					intent.putExtra("data", mRewardArray[index]);
					intent.putExtra("BoardId", mBoardId);
					intent.putExtra("city", mCity);
					intent.putExtra("bbStatus", mBBStatus);
					intent.putExtra("bbbirthday", mBabyBirthday);
					startActivityForResult(intent,100) ;
				}

			}
		}
	}
	

	@Override
	protected void onResume() {

		super.onResume();
	}
	/**
	 * Moves the stored online count by a random amount and saves it, so each call drifts from the
	 * last saved value.
	 */
	public void setRandomCount()
	{
		int onlineCount = LightDBHelper.getOnlineUserCount(this) ;
		// count is the spread: a stored count of 1000 with a ratio of 0.1 gives 100.
		int count = (int) (LightDBHelper.getOnlineUserCountRatio(this) * onlineCount);
		int actualCount = 0 ;

		if ( count != 0 ) {
			int random = new Random().nextInt(count);

			// random lies in [0, count) and gets a random sign, so 1000 with a spread of 100 lands
			// between 901 and 1099.
			actualCount  =(( (Math.random() > 0.5 )? 1 : -1 ) *random) + onlineCount;
		}else
		{
			 // A zero spread leaves the count unchanged.
			 actualCount = onlineCount;
		}

		LightDBHelper.setOnlineUserCount(this, actualCount);
		mOnLineCount = actualCount;
		if (mOnlineTV != null) {
			mOnlineTV.setText(mOnLineCount+"");
		}
		Log.e("check", "get it:" + mOnLineCount + "---is null:" + ( mOnlineTV==null));
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A result code of 100 from AskActivity closes this chooser as well.
		if (resultCode == 100) {
			finish() ;
		}else
		{
			if (drawable != null) {
				drawable.setIndeterminate(false);
				// Progress is the count over 10000, capped at 1.0: a count of 2500 gives 0.25, and
				// 15000 gives 1.0.
				if (mOnLineCount > 10000) {
					drawable.setProgress(1.0f);
				}else
				{
					drawable.setProgress((float) mOnLineCount / (float) 10000);
				}
			}
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	private AnimatorSet prepareStyle1Animation() {
		AnimatorSet set = new AnimatorSet();
		// Sweeps the "progress" property from 0 to 360 over 2 s, and this activity receives the
		// start and end callbacks.
		ObjectAnimator animator = ObjectAnimator.ofFloat(drawable, "progress",
				0, 360);
		animator.setDuration(2000);
		animator.addListener(this);
		set.playTogether(animator);
		return set;
	}
	
	private AnimatorSet preparePulseAnimation() {
		AnimatorSet set  = new AnimatorSet();
		// Shrinks to 0.85 (300 ms), then grows to 0.89 (200 ms) and to 0.95 (100 ms), one after
		// another, for 600 ms in all.
		ObjectAnimator one = ObjectAnimator.ofFloat(drawable, "circleScale", drawable.getCircleScale(), 0.85f);
		one.setDuration(300);
		ObjectAnimator two = ObjectAnimator.ofFloat(drawable,"circleScale",0.850f, 0.89f);
		two.setDuration(200);
		ObjectAnimator three = ObjectAnimator.ofFloat(drawable, "circleScale", 0.89f, 0.95f);
		three.setDuration(100);
		set.playSequentially(one,two,three);
		return set ;
	}
	/**
	 * Slides the four tier layouts in from the right, starting one screen width less 20 dp away,
	 * with start delays of 0, 200, 300 and 400 ms. It starts the set itself and returns only the
	 * first tier's animator.
	 */
	private Animator prepareShowAnnation()
	{
		AnimatorSet set  = new AnimatorSet();
		
		float distance =  - ConversionHelper.dipToPx(20, this) + getResources().getDisplayMetrics().widthPixels;
		ObjectAnimator one  = ObjectAnimator.ofFloat(mRewardLayout.get(1), "translationX", distance,0);
		
		ObjectAnimator two  = ObjectAnimator.ofFloat(mRewardLayout.get(2), "translationX", distance,0);
		
		ObjectAnimator three = ObjectAnimator.ofFloat(mRewardLayout.get(3), "translationX", distance,0);
		ObjectAnimator animator  = ObjectAnimator.ofFloat(mRewardLayout.get(0), "translationX", distance,0);
		animator.setDuration(500);
		one.setDuration(500);
		one.setStartDelay(200);
		two.setDuration(500);
		two.setStartDelay(300);
		three.setDuration(500);
		three.setStartDelay(400);
		set.playTogether(animator,one,two,three);
		set.start();
		return  animator ;
		
	}

	@Override
	public void onAnimationCancel(Animator arg0) {
		
	}

	@Override
	public void onAnimationEnd(Animator arg0) {
		
			// Replaces the intro sweep with a real value; the formula matches onActivityResult.
			drawable.setIndeterminate(false);
			preparePulseAnimation().start();
			if (mOnLineCount > 10000) {
				drawable.setProgress(1.0f);
			}else
			{
				drawable.setProgress((float) mOnLineCount / (float) 10000);
			}
	}

	@Override
	public void onAnimationRepeat(Animator arg0) {
		
	}

	@Override
	public void onAnimationStart(Animator arg0) {
		// The ring stays indeterminate while the 2 s intro sweep runs.
		drawable.setIndeterminate(true);
	}
}
