/*
 * Full-screen pager over image attachments passed in the intent, opening at a chosen position and
 * showing a "current/total" counter. The list and start index come from the extras
 * "attachmentlist" and "selectedposition", and a page-change listener is given this activity.
 */
package talmero.baobaowd.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import talmero.baobaowd.R;
import talmero.baobaowd.activitybase.BaseActivity;
import talmero.baobaowd.adapter.ImagePagerAdapter;
import talmero.baobaowd.data.Attachment;
import talmero.baobaowd.defineview.ImageViewPager;

import java.util.ArrayList;
import java.util.List;

public class ShowImageActivity extends BaseActivity{
	List<Attachment> mAttachmentList = new ArrayList<Attachment>();
	private ImageViewPager mViewPager;
	ImagePagerAdapter mImagePagerAdapter;
	int selectedPositon;
	TextView mPageIndexTv;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.image_viewpager);
		// Without the extra, mAttachmentList stays empty and selectedPositon stays 0, so the
		// counter reads "1/0".
		if(getIntent()!=null && getIntent().getParcelableArrayListExtra("attachmentlist")!=null){
			mAttachmentList = getIntent().getParcelableArrayListExtra("attachmentlist");
			selectedPositon = getIntent().getIntExtra("selectedposition", 0);
		}
		mPageIndexTv = (TextView)findViewById(R.id.show_picture_pagindex_tv);
		mViewPager = (ImageViewPager) findViewById(R.id.baby_diray_detail_vp);
		mImagePagerAdapter = new ImagePagerAdapter(mAttachmentList, this);
		mViewPager.setAdapter(mImagePagerAdapter);
		mViewPager.setOnPageChangeListener(new ShowImagePageChangeListener(this));
		mViewPager.setCurrentItem(selectedPositon);	
		// The position is 0-based, so the counter adds 1: position 2 in a list of 5 shows "3/5".
		mPageIndexTv.setText((selectedPositon+1)+"/"+mAttachmentList.size());
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageStart("\u56fe\u7247\u5e93");
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageEnd("\u56fe\u7247\u5e93");
	}
}
