/*
 * Shows music in four swipeable pages, one per MUSICTYPE constant, with a row of four tabs above
 * them. findView looks up the tabs and indicator views, builds the pager through initPageAdapter,
 * wires each tab to its own listener, and calls changeSelected so the tab row matches the current
 * page. changeSelected derives the highlighted tab from the current page's helper type rather than
 * from the position.
 */
package talmero.baobaowd.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import talmero.baobaowd.R;
import talmero.baobaowd.activitybase.BaseActivity;
import talmero.baobaowd.adapter.MusicsPagerViewHelper;
import talmero.baobaowd.adapter.viewpagerbase.MyViewPagerAdapter;
import talmero.baobaowd.adapter.viewpagerbase.PagerViewHelper;

import java.util.ArrayList;
import java.util.List;

public class MusicActivity extends BaseActivity {

	private MyViewPagerAdapter mMusicsPagerAdapter;

	ViewPager mViewPager;
	private Button mActivityBackBt;
	private ImageView mDownloadIv;
	private List<PagerViewHelper> mMusicsPagerViewHelperList
	= new ArrayList<PagerViewHelper>();

	/**
	 * Page types handed to MusicsPagerViewHelper and compared in changeSelected; each value
	 * matches one tab text view and its indicator view.
	 */
	public static final int MUSICTYPE_1= 1;

	public static final int MUSICTYPE_2= 2;

	public static final int MUSICTYPE_3= 3;

	public static final int MUSICTYPE_4= 4;
	
	private TextView mTypeTv1;
	private TextView mTypeTv2;
	private TextView mTypeTv3;
	private TextView mTypeTv4;
	private View mTypeV1;
	private View mTypeV2;
	private View mTypeV3;
	private View mTypeV4;

	/**
	 * 初始化四个分类页面及其adapter
	 */
	private void initPageAdapter() {
		mViewPager = (ViewPager) findViewById(R.id.viewpager);
		// A limit of 3 keeps every one of the four pages alive from any position, so switching
		// tabs never rebuilds a page.
		mViewPager.setOffscreenPageLimit(3);
		MusicsPagerViewHelper musicsPagerViewHelper
		= new MusicsPagerViewHelper(this,
				MUSICTYPE_1);
		MusicsPagerViewHelper musicsPagerViewHelper2
		= new MusicsPagerViewHelper(this,
				MUSICTYPE_2);
		MusicsPagerViewHelper musicsPagerViewHelper3
		= new MusicsPagerViewHelper(this,
				MUSICTYPE_3);
		MusicsPagerViewHelper musicsPagerViewHelper4
		= new MusicsPagerViewHelper(this,
				MUSICTYPE_4);
		// Insertion order fixes page order: position 0 holds type 1 through position 3 holding
		// type 4.
		mMusicsPagerViewHelperList.add(musicsPagerViewHelper);
		mMusicsPagerViewHelperList.add(musicsPagerViewHelper2);
		mMusicsPagerViewHelperList.add(musicsPagerViewHelper3);
		mMusicsPagerViewHelperList.add(musicsPagerViewHelper4);
		mMusicsPagerAdapter
		= new MyViewPagerAdapter(mMusicsPagerViewHelperList, this);
		mViewPager.setAdapter(mMusicsPagerAdapter);
		mViewPager.setOnPageChangeListener(new MusicPageChangeListener(this));
	}

	/**
	 * Reads the type of the page at the current pager position, selects only that tab's text view
	 * and shows only its indicator, hiding the other three. A type outside 1 to 4 changes nothing.
	 * It needs initPageAdapter to have run, since it reads mViewPager and the helper list.
	 */
	public void changeSelected() {
		int position = mViewPager.getCurrentItem();
		int type= mMusicsPagerViewHelperList.get(position).getType();
		if(type==MUSICTYPE_1){
			mTypeTv1.setSelected(true);
			mTypeTv2.setSelected(false);
			mTypeTv3.setSelected(false);
			mTypeTv4.setSelected(false);
			mTypeV1.setVisibility(View.VISIBLE);
			mTypeV2.setVisibility(View.GONE);
			mTypeV3.setVisibility(View.GONE);
			mTypeV4.setVisibility(View.GONE);
		}else if(type==MUSICTYPE_2){
			mTypeTv1.setSelected(false);
			mTypeTv2.setSelected(true);
			mTypeTv3.setSelected(false);
			mTypeTv4.setSelected(false);
			mTypeV1.setVisibility(View.GONE);
			mTypeV2.setVisibility(View.VISIBLE);
			mTypeV3.setVisibility(View.GONE);
			mTypeV4.setVisibility(View.GONE);
		}else if(type==MUSICTYPE_3){
			mTypeTv1.setSelected(false);
			mTypeTv2.setSelected(false);
			mTypeTv3.setSelected(true);
			mTypeTv4.setSelected(false);
			mTypeV1.setVisibility(View.GONE);
			mTypeV2.setVisibility(View.GONE);
			mTypeV3.setVisibility(View.VISIBLE);
			mTypeV4.setVisibility(View.GONE);
		}else if(type==MUSICTYPE_4){
			mTypeTv1.setSelected(false);
			mTypeTv2.setSelected(false);
			mTypeTv3.setSelected(false);
			mTypeTv4.setSelected(true);
			mTypeV1.setVisibility(View.GONE);
			mTypeV2.setVisibility(View.GONE);
			mTypeV3.setVisibility(View.GONE);
			mTypeV4.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void findView() {
		super.findView();
		mTypeTv1=(TextView) findViewById(R.id.type_tv1);
		mTypeTv2=(TextView) findViewById(R.id.type_tv2);
		mTypeTv3=(TextView) findViewById(R.id.type_tv3);
		mTypeTv4=(TextView) findViewById(R.id.type_tv4);
		mTypeV1=findViewById(R.id.type_v1);
		mTypeV2=findViewById(R.id.type_v2);
		mTypeV3=findViewById(R.id.type_v3);
		mTypeV4=findViewById(R.id.type_v4);
		mActivityBackBt = (Button) findViewById(R.id.activity_close_bt);
		mDownloadIv=(ImageView) findViewById(R.id.download_iv);
		mDownloadIv.setOnClickListener(new MusicChildrenClickListener(this));
		mActivityBackBt
		.setOnClickListener(new MusicBackClickListener(this));
		// initPageAdapter must run before changeSelected below; on first show the pager is at
		// position 0, so the type 1 tab is highlighted.
		initPageAdapter();
		// Tab listeners are named from zero while the views are numbered from one:
		// MusicTabZeroListener serves type_tv1.
		mTypeTv1.setOnClickListener(new MusicTabZeroListener(this));
		mTypeTv2.setOnClickListener(new MusicTabOneListener(this));
		mTypeTv3.setOnClickListener(new MusicTabTwoListener(this));
		mTypeTv4.setOnClickListener(new MusicTabThreeListener(this));
		changeSelected();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 当前view显示的内容
		getTemplate().doInActivity(this,
				R.layout.act_music_layout);
	}

	@Override
	public void onResume() {
		super.onResume();
		// The same page name is passed to onPageStart and onPageEnd so the two calls pair up.
		MobclickAgent.onPageStart("musicactivity");
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("musicactivity");
	}
	
	@Override
	public void initListener() {
		super.initListener();
	}
}
