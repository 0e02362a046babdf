/*
 * A scrollable editor for a post made of a title, a body text and an ordered list of steps, each
 * with an optional image and a description. A DragSortListView shows the title and body as its
 * header, the steps as rows built by StepAdapter from the shared mStepList, and the add and sort
 * buttons as its footer. Taps reach onClick or the per-row listeners and are forwarded to a
 * StepEditCallback, which later pushes edited text back through the refresh methods. The two
 * setImageList methods reconcile each step's image index and path against an external path list. A
 * broadcast receiver is registered at construction and released by unload, so unload must follow
 * each widget's use.
 */
package talmero.baobaowd.defineview;

import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

import talmero.baobaowd.Manifest;
import talmero.baobaowd.R;
import talmero.baobaowd.defineview.dragview.DragSortListView;
import talmero.baobaowd.entity.Bimp;
import talmero.baobaowd.entity.StepItem;
import talmero.baobaowd.expression.ExpressionHelper;
import talmero.baobaowd.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class StepWidget extends ScrollView implements
		DragSortListView.DropListener, DragSortListView.RemoveListener,
		View.OnClickListener {

	/**
	 * Broadcast action that initView registers StepDeleteReceiver for.
	 */
	public final static String ACTION_DELETE = "delete_step_item";
	Context mContext;

	/** 内容主要部分的内容 */
	private TextView mContentView;// 描述内容的view

	private TextView mTitleView;// 功效的view
	
	/**正文底端 显示*/
	private DragSortListView mContainer;

	/*** 添加按钮 及排序按钮*/
	private Button mAddMoreStepBtn;

	private Button mSortStepBtn;

	private StepDragController mDragSortController;

	public StepDeleteReceiver mReceiver;

	private StepEditCallback mCallback;

	/**
	 * Number of blank steps initLayout creates; it starts at 1 for the constructors, and
	 * initStepItems and setDefaultDisplayCount overwrite it.
	 */
	private int mDefaultDisplayNum = 1;

	/**
	 * Step position of the last description or image tap; refreshTextView writes the returned
	 * description into this step.
	 */
	private int mCurrentClickIndex = 0;

	/**
	 * Shared by every row: the same placeholder drawable while loading, for an empty URI and on
	 * failure, plus memory and disk caching and RGB_565 bitmaps.
	 */
	DisplayImageOptions mOptions;
	
	/**
	 * StepAdapter reads this list directly, so a step's list position is its displayed number
	 * minus one.
	 */
	List<StepItem> mStepList = new ArrayList<StepItem>();

	/**
	 * True while in sort mode; it blocks description and image taps and makes each row show its
	 * drag handle and delete icon.
	 */
	boolean mDragEnable = false;
	
	StepAdapter mAdapter;

	/**
	 * Raw title as last passed to refreshTitleTextView, kept before expression rendering so
	 * callbacks get the editable text.
	 */
	private String mTtileString = "";
	private String mContentString = "";

	public StepWidget(Context context) {
		super(context);
		this.mContext = context;
		initView();
		initLayout(mDefaultDisplayNum);

	}

	public StepWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.mContext = context;
		initView();
		initLayout(mDefaultDisplayNum);
	}

	/**
	 * The branch reads the old flag: entering sort mode disables the add button and shows the
	 * finish label; leaving re-enables adding. The flag is then inverted and pushed into the
	 * controller and list, and rows are rebound so handles appear or vanish.
	 */
	private void changeMode() {
		if (mDragEnable) {
			mSortStepBtn.setText(mContext.getResources().getString(
					R.string.publish_bbs_drag_sort));
			mAddMoreStepBtn.setEnabled(true);
		} else {
			mAddMoreStepBtn.setEnabled(false);
			mSortStepBtn.setText(mContext.getResources().getString(
					R.string.publish_bbs_drag_finish));
		}
		mDragEnable = mDragEnable ? false : true;
		mDragSortController.setRemoveEnabled(mDragEnable);
		mDragSortController.setSortEnabled(mDragEnable);
		mContainer.setDragEnabled(mDragEnable);
		mAdapter.notifyDataSetChanged();
	}

	private int getImageIndexByPath(String path, List<String> imagePaths) {
		return -1;
	}

	private void handleContentClick() {
		if (mCallback != null) {
			mCallback.handleContentClick(mContentString);
		}
	}

	final void handleDescClick(int index) {
		if (!mDragEnable) {// 排序状态禁止点击
			mCurrentClickIndex = index;
			if (mCallback != null) {
				mCallback.handleDescClick(mStepList.get(index).mDescString);
			}
		}
	}

	/**
	 * A step without an image asks the callback to pick one for this step position; a step with an
	 * image asks for a preview of its mImageIndex, which is a position in the external image list.
	 * Example: step 2 holding image 0 calls handlePreView(0).
	 */
	final void handleImageClick(int index) {
		if (!mDragEnable) {
			mCurrentClickIndex = index;
			if (TextUtils.isEmpty(mStepList.get(mCurrentClickIndex).mImagePath)) {
				if (mCallback != null) {
					mCallback.handleImageClick(index);
				}
			} else {
				int position = mStepList.get(mCurrentClickIndex).mImageIndex;
				if (mCallback != null) {
					mCallback.handlePreView(position);
				}
			}
		}

	}

	private void handleTitleClick() {
		if (mCallback != null) {
			mCallback.handleTitleClick(mTtileString);
		}
	}

	/** 初始化步骤编辑布局，动态重设步骤的个数 */
	private void initLayout(int nubmer) {
		// Replaces all steps with nubmer blank items. The adapter is created on the first call,
		// which comes from a constructor after initView has set mContainer.
		if (mStepList == null) {
			mStepList = new ArrayList<StepItem>();
		} else {
			mStepList.clear();
		}
		for (int i = 0; i < nubmer; i++) {
			StepItem item = new StepItem();
			mStepList.add(item);
		}

		if (mAdapter == null) {
			mAdapter = new StepAdapter(this);
			mContainer.setAdapter(mAdapter);
		}

		mAdapter.notifyDataSetChanged();
	}

	/**
	 * 初始化view
	 */
	private void initView() {
		setFillViewport(true);
		mReceiver = new StepDeleteReceiver(this);
		IntentFilter filter = new IntentFilter();
		filter.addAction(StepWidget.ACTION_DELETE);
		// The passed permission must be held by any sender for the broadcast to arrive here; the
		// registration lives until unload.
		mContext.registerReceiver(mReceiver, filter, Manifest.permission.BROADCAST, null);
		View titleView = LayoutInflater.from(mContext).inflate(
				R.layout.publish_bbs_content, null);

		View footer = LayoutInflater.from(mContext).inflate(
				R.layout.buid_note_step_more_button, null);
		// Inflated with attach set to true, so the list layout becomes this ScrollView's child,
		// while header and footer are inflated without a parent and attached to the list below.
		View container = LayoutInflater.from(mContext).inflate(
				R.layout.buid_note_step_container, this, true);

		mTitleView = (TextView) titleView
				.findViewById(R.id.build_note_publish_title);

		mContentView = (TextView) titleView
				.findViewById(R.id.build_note_publish_des);

		mAddMoreStepBtn = (Button) footer.findViewById(R.id.build_note_add_more_step);
		mSortStepBtn = (Button) footer.findViewById(R.id.build_note_drag_to_sort);
		mAddMoreStepBtn.setOnClickListener(this);
		mSortStepBtn.setOnClickListener(this);

		mTitleView.setOnClickListener(this);
		mContentView.setOnClickListener(this);

		mContainer = (DragSortListView) container
				.findViewById(R.id.build_step_list_view);
		mContainer.setDragEnabled(false);
		// The header takes list position 0, which is why refreshOneItemUI maps step index i to
		// list position i + 1.
		mContainer.addHeaderView(titleView);
		
		mContainer.addFooterView(footer);

		mDragSortController = new StepDragController(this, mContainer);

		mContainer.setFloatViewManager(mDragSortController);
		mContainer.setOnTouchListener(mDragSortController);
		mContainer.setDropListener(this);
		mContainer.setRemoveListener(this);
		mOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.loadview_test_default_bg)
				.showImageForEmptyUri(R.drawable.loadview_test_default_bg)
				.showImageOnFail(R.drawable.loadview_test_default_bg)
				.cacheInMemory(true).cacheOnDisk(true).considerExifParams(true)
				.imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
				.bitmapConfig(Bitmap.Config.RGB_565).build();
	}

	/** 更新某个item的数据 */
	private void refreshOneItemUI(int index) {
		if (mAdapter != null && mStepList != null && mStepList.size() > 0) {
			// Only a visible row is patched, found via getChildAt relative to the first visible
			// position. Example: step 2 is list position 3; with first visible 1 the row is child
			// 2. Hidden rows get the new text when getView binds them next.
			int currentIndex = index + 1;
			int first = mContainer.getFirstVisiblePosition();
			int end = mContainer.getLastVisiblePosition();
			if (currentIndex >= first && currentIndex <= end) {
				View view = mContainer.getChildAt(currentIndex - first);
				StepViewHolder holder = new StepViewHolder(this, view);
				holder.descView.setText(mStepList.get(index).mDescString);
			}
		}
	}

	/**
	 * Leaves no step at all, so the list shows only header and footer until steps are added.
	 */
	public void clearData() {
		if (mStepList != null) {
			mStepList.clear();
		}
		mAdapter.notifyDataSetChanged();

	}

	@Override
	public void drop(int from, int to) {
		// The dragged StepItem is moved to its new position with all of its fields, and the steps
		// in between shift by one.
		StepItem item1 = (StepItem) mAdapter.getItem(from);
		mStepList.remove(from);
		mStepList.add(to, item1);

		mAdapter.notifyDataSetChanged();
	}

	public List<StepItem> getAllStepData() {
		// Returns the live list, so changes by the caller alter the widget's steps without
		// redrawing the rows.
		return mStepList;
	}

	public String getContentString() {
		return mContentString;
	}

	public TextView getContentTextView() {
		return mContentView;
	}

	/** 获取根据格式处理后的正文内容 */
	public String getFormateContent() {
		// Starts from the body, then per step appends a line break when it has a description, then
		// a formatted image URL when both a local path and mHttpUrl are set, then the description.
		// Example: body "Hi" and one step with description "a" and no URL give "Hi\r\na".
		StringBuilder builder = new StringBuilder(mContentString);
		if (mStepList != null && mStepList.size() > 0) {
			for (StepItem item : mStepList) {
				if (!TextUtils.isEmpty(item.mDescString)) {
					builder.append("\r\n");
				}
				if (!TextUtils.isEmpty(item.mImagePath)
						&& !TextUtils.isEmpty(item.mHttpUrl)) {
					builder.append(Utils.formateYoYoUrl(item.mType,item.mHttpUrl));
				}
				builder.append(item.mDescString);
			}
		}
		return builder.toString();
	}

	public String getTitleString() {
		return mTtileString;
	}

	public TextView getTitleTextView() {
		return mTitleView;
	}

	/** 拿到需要上传图片的路径列表，没有图片则返回空列表 */
	public List<String> getToUploadImageList() {
		// Collects local image paths in step order, skipping steps without one; no steps yields an
		// empty list.
		List<String> returList = new ArrayList<String>();
		if (mStepList != null && mStepList.size() > 0) {
			for (StepItem item : mStepList) {
				if (!TextUtils.isEmpty(item.mImagePath)) {
					returList.add(item.mImagePath);
				}
			}
			return returList;
		} else {
			return returList;
		}
	}

	/** 获取步骤的个数，本模块中指编辑的总个数 */
	public int getTotalStepCount() {
		return mStepList != null && mStepList.size() > 0 ? mStepList.size() : 0;
	}

	/** 根据传入的数据来初始化步骤的item布局 */
	public void initStepItems(List<String> randomPaths) {
		if (randomPaths != null && randomPaths.size() > 0) {
			// A first path starting with "drawable" is not counted as an image. Example: three
			// paths with a drawable first give two steps; a null or empty list keeps the previous
			// count.
			if (randomPaths.get(0).startsWith("drawable")) {
				mDefaultDisplayNum = randomPaths.size() - 1;
			} else {
				mDefaultDisplayNum = randomPaths.size();
			}
		}
		initLayout(mDefaultDisplayNum);
		setImageList(randomPaths);

	}

	@Override
	public void onClick(View view) {
		// Only the footer buttons and header texts route here; row image and description taps go
		// through their own listeners set in getView.
		switch (view.getId()) {
		case R.id.build_note_add_more_step:
			requestAddSingleStep();
			break;
		case R.id.build_note_drag_to_sort:
			changeMode();
			break;
		case R.id.build_note_publish_title:
			handleTitleClick();
			break;
		case R.id.build_note_publish_des:
			handleContentClick();
			break;
		}
	}

	/** 显示正文的view */
	public void refreshContentTextView(String text) {
		// The raw text is what getFormateContent and the content callback use; an empty value
		// shows the prompt string instead.
		mContentString = text;
		if (TextUtils.isEmpty(text)) {
			mContentView
					.setText(mContext.getResources().getString(R.string.publish_bbs_content));
		} else {
			CharSequence showText = ExpressionHelper.getShowexpressionText(
					mContext, text);
			mContentView.setText(showText);
		}

	}

	public void refreshDeleteImageList(List<String> currentList) {
		if (mAdapter != null) {
			mAdapter.notifyDataSetChanged();
		}

	}

	/** 更新某个步骤中的照片数据 */
	public void refreshImage(List<String> bitmapList, int choosePostion) {
		// The last path in the list is taken as the newly chosen image. Example: a list of 3 paths
		// gives the chosen step that third path and mImageIndex 2, with its upload URL cleared.
		if (bitmapList != null && bitmapList.size() > 0) {
			mStepList.get(choosePostion).mImagePath = bitmapList.get(bitmapList.size() - 1);
			mStepList.get(choosePostion).mHttpUrl = "";
			mStepList.get(choosePostion).mImageIndex = bitmapList.size() - 1;
		}
		if (mAdapter != null) {
			mAdapter.notifyDataSetChanged();
		}
	}

	/** 更新描述内容 */
	public void refreshTextView(String desc) {
		// The bounds check skips the write when the remembered step no longer exists, for example
		// after steps were removed.
		if (mCurrentClickIndex >= 0 && mCurrentClickIndex < mStepList.size()) {
			mStepList.get(mCurrentClickIndex).mDescString = desc;
		}
		refreshOneItemUI(mCurrentClickIndex);
	}

	/** 显示功效的view */
	public void refreshTitleTextView(String text) {
		mTtileString = text;
		if (TextUtils.isEmpty(text)) {
			mTitleView
					.setText(mContext.getResources().getString(R.string.publish_bbs_title));
		} else {
			CharSequence showText = ExpressionHelper.getShowexpressionText(
					mContext, text);
			mTitleView.setText(showText);
		}
	}

	@Override
	public void remove(int which) {
// Removing a step that holds an image also removes that image from Bimp.mBitmapList and shifts
// down the index of every step pointing past it. Example: with images a, b, c, removing the step
// holding index 1 makes the step holding 2 hold 1, matching c's new slot.
if(mStepList != null && mStepList.size() >=0){
	StepItem stepItem = mStepList.remove(which);
	if(stepItem.mImageIndex >= 0){
		if(Bimp.mBitmapList.size() > stepItem.mImageIndex){
			Bimp.mBitmapList.remove(stepItem.mImageIndex);
			for (StepItem other : mStepList) {
				if (other.mImageIndex > stepItem.mImageIndex) {
					other.mImageIndex--;
				}
			}
		}
	}
}

// Removal is enabled together with sort mode, so when the last step goes a blank one is put back
// and changeMode toggles out of sort mode, leaving nothing to sort.
if(mStepList != null && mStepList.size() == 0){
	StepItem stepItem = new StepItem();
	mStepList.add(stepItem);
	
	changeMode();
	}
mAdapter.notifyDataSetChanged();
	}

	/**
	 * 添加单个步骤
	 */
	public void requestAddSingleStep() {
		if (mStepList == null) {
			mStepList = new ArrayList<StepItem>();
		}
		// Steps are capped at six; further calls add nothing.
		if (mStepList.size() < 6) {
			StepItem item = new StepItem();
			mStepList.add(item);
			mAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * 给步骤设置点击回调listener
	 * 
	 * @param listener
	 */
	public void setClickListenerCallback(StepEditCallback listener) {
		// Sets the same field as setStepCallback; whichever runs last wins.
		mCallback = listener;
	}

	/**
	 * 重新设置默认的步骤的个数
	 * 
	 * @param count
	 */
	public void setDefaultDisplayCount(int count) {
		mDefaultDisplayNum = count;
		// initLayout resets the step list to count blank steps and the list rebuilds its rows
		// from the adapter.
		initLayout(mDefaultDisplayNum);
	}

	/** 重新设置图片列表，其中-1为没有图片，否则为图片下标 */
	public void setImageList(List<String> imagePaths) {
		
		List<StepItem> dataBackup=  new ArrayList<StepItem>(mStepList.size());
		for(int i=0; i<mStepList.size(); i++){
			StepItem tem = new StepItem();
			tem.mImagePath=mStepList.get(i).mImagePath;
			tem.mImageIndex=mStepList.get(i).mImageIndex;
			// Every step's upload URL is cleared here, so getFormateContent emits no image URLs
			// until they are set again.
			mStepList.get(i).mHttpUrl = "";
			tem.mHttpUrl="";
			tem.mDescString = mStepList.get(i).mDescString;
			tem.mType = mStepList.get(i).mType;
			dataBackup.add(tem);
		}
		
		// Holds image indexes that stay with their current step. The first pass clears a step
		// whose index is out of range; a step whose path differs from the path at its index loses
		// its index, and its path too unless that path still appears in the list; a matching step
		// keeps its slot.
		HashMap<Integer, Integer> hasChangePostion = new HashMap<Integer, Integer>(); 
		if (mStepList != null && mStepList.size() > 0) {
			for (int j =0 ; j< mStepList.size() ; j++) {
				StepItem tmp = mStepList.get(j);
				if(tmp == null || tmp.mImageIndex < 0||tmp.mImageIndex >= imagePaths.size()){
					tmp.mHttpUrl = "";
					tmp.mImagePath = "";
					tmp.mImageIndex = -1;
				}else{
					if(!tmp.mImagePath.equals(imagePaths.get(tmp.mImageIndex))){// 位置出错的
						if(!Utils.isExistPath(tmp.mImagePath,imagePaths)){
							tmp.mImagePath = "";
						}
						tmp.mImageIndex = -1;
						tmp.mHttpUrl = "";
					}else{
						hasChangePostion.put(tmp.mImageIndex, tmp.mImageIndex);
					}
				}
			}
			// Each non-empty, non-drawable path counts as one image and, once the count reaches
			// the step count, adds a step. The image goes to the first step with index -1 unless
			// its index is already held. Example: steps (0,"a") and (-1,"") with paths a, b: a is
			// held, so b goes to the second step with index 1.
			int currentValed = 0;//从imagePaths中筛选出的有效以后的数据
			for(int i=0;i<imagePaths.size();i++){
				String imagePath = imagePaths.get(i);
				if(TextUtils.isEmpty(imagePath) || imagePath.startsWith("drawable")){//跳过空路径和drawable
					continue;
				}else{
					if(currentValed == mStepList.size()){//装不下了
						requestAddSingleStep();
					}
					currentValed++;
					for (int j =0 ; j< mStepList.size() ; j++) {
						StepItem tmp = mStepList.get(j);
						if(tmp.mImageIndex == -1){
							if(!hasChangePostion.containsKey(i)){//该图片没处理。
								tmp.mImageIndex = i;
								tmp.mImagePath = imagePath;
								break;
							}
						}	
					}
				}
			}
		}
 
		if (mAdapter != null) {
			mAdapter.notifyDataSetChanged();
		}
	}

	/** 重新设置图片列表，其中-1为没有图片，否则为图片下标,并且要更新某个步骤实际所对应的图片路径 */
	public void setImageList(List<String> randomPaths, int choosePostion) {
		// refreshImage first gives the chosen step the newest path at the last index, so the first
		// pass below sees that step as matching and keeps it.
		refreshImage(randomPaths, choosePostion);
		
		List<StepItem> dataBackup=  new ArrayList<StepItem>(mStepList.size());
		for(int i=0; i<mStepList.size(); i++){
			StepItem tem = new StepItem();
			tem.mImagePath=mStepList.get(i).mImagePath;
			tem.mImageIndex=mStepList.get(i).mImageIndex;
			mStepList.get(i).mHttpUrl = "";
			tem.mHttpUrl="";
			tem.mDescString = mStepList.get(i).mDescString;
			tem.mType = mStepList.get(i).mType;
			dataBackup.add(tem);
		}
		
		HashMap<Integer, Integer> hasChangePostion = new HashMap<Integer, Integer>(); 
		if (mStepList != null && mStepList.size() > 0) {
			for (int j =0 ; j< mStepList.size() ; j++) {
				StepItem tmp = mStepList.get(j);
				if(tmp == null || tmp.mImageIndex < 0||tmp.mImageIndex >= randomPaths.size()){
					tmp.mHttpUrl = "";
					tmp.mImagePath = "";
					tmp.mImageIndex = -1;
				}else{
					// Unlike the one-argument version, an in-range step with an empty path keeps
					// its index, and a mismatched step gets the "empty path" placeholder so the
					// second pass can refill it.
					if(TextUtils.isEmpty(tmp.mImagePath) || tmp.mImagePath.equals(randomPaths.get(tmp.mImageIndex))){
						hasChangePostion.put(tmp.mImageIndex, tmp.mImageIndex);
					}else{
						tmp.mImagePath = "empty path";
						tmp.mHttpUrl = "";
						tmp.mImageIndex  = -1;
					}
				}
			}
			
			int currentValed = 0;//从imagePaths中筛选出的有效以后的数据
			for(int i=0;i<randomPaths.size();i++){
				String imagePath = randomPaths.get(i);
				if(TextUtils.isEmpty(imagePath) || imagePath.startsWith("drawable")){//跳过空路径和drawable
					continue;
				}else{
					if(currentValed == mStepList.size()){//装不下了
						requestAddSingleStep();
					}
					currentValed++;
					for (int j =0 ; j< mStepList.size() ; j++) {
						StepItem tmp = mStepList.get(j);
							// Only placeholder-marked steps qualify, since cleared steps have an
							// empty path, and each assigned index is marked so no image goes to
							// two steps. Example: steps (0,"a") and (1,"b"), new paths b, c,
							// choosing step 1: step 1 becomes (1,"c"), step 0 is marked, then
							// receives (0,"b").
							if(tmp.mImageIndex == -1 && !TextUtils.isEmpty(tmp.mImagePath)){
								if(!hasChangePostion.containsKey(i)){//该图片没处理。
									tmp.mImageIndex = i;
									tmp.mImagePath = imagePath;
									hasChangePostion.put(i, i);
									break;
								}
							}
					}
				}
			}
		}
		// A step that received no new image drops its placeholder path.
		for (StepItem tmp : mStepList) {
			if (tmp.mImageIndex == -1 && "empty path".equals(tmp.mImagePath)) {
				tmp.mImagePath = "";
			}
		}
		if (mAdapter != null) {
			mAdapter.notifyDataSetChanged();
		}
		
	}

	/**
	 * 给步骤设置点击回调listener
	 * 
	 * @param callback
	 */
	public void setStepCallback(StepEditCallback callback) {
		mCallback = callback;
	}

	public void unload() {
		// Pairs the registration in initView; the platform throws IllegalArgumentException if the
		// receiver is not registered, as on a second call.
		mContext.unregisterReceiver(mReceiver);
	}

	/**
	 * Static adapter that reads the widget's mStepList directly, so each change to that list must
	 * be followed by notifyDataSetChanged; item ids are positions and shift after a drag or
	 * removal.
	 */
	public static class StepAdapter extends BaseAdapter{
		final  StepWidget widget;
		
		public StepAdapter(StepWidget widget) {
			this.widget = widget;
		}

		@Override
		public int getCount() {
			return widget.mStepList.size();
		}

		@Override
		public Object getItem(int position) {
			return widget.mStepList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			StepViewHolder holder = null; 
			StepItem item = widget.mStepList.get(position);
			if (convertView == null) {
				convertView = LayoutInflater.from(widget.mContext).inflate(R.layout.publish_note_step_item,null);
				 holder = new StepViewHolder(widget,convertView);
				 convertView.setTag(holder);
			}else{
				holder = (StepViewHolder) convertView.getTag();
			}
			// Listeners are recreated on each bind because a recycled row can now show a different
			// step position.
			holder.imageView.setOnClickListener(new StepImageClickListener(this,position));
			holder.descView.setOnClickListener(new StepDescClickListener(this,position));
			
		
			if (widget.mDragEnable) {
				holder.dragHandle.setVisibility(View.VISIBLE);
				holder.deleteIcon.setVisibility(View.VISIBLE);
			} else {
				holder.dragHandle.setVisibility(View.GONE);
				holder.deleteIcon.setVisibility(View.GONE);
				}
			
			// Shows the 1-based step number, which follows list order and so renumbers after drag
			// or removal.
			holder.titleView.setText(position + 1 + "");

			if (item != null && !TextUtils.isEmpty(item.mImagePath)) {
				// Local paths are wrapped in the file scheme that ImageLoader expects; a step
				// without a path shows the default drawable.
				ImageLoader.getInstance().displayImage(ImageDownloader.Scheme.FILE.wrap(item.mImagePath), holder.imageView, widget.mOptions);
			} else {
				holder.imageView.setImageResource(R.drawable.loadview_test_default_bg);
				}
			if (item != null && !TextUtils.isEmpty(item.mDescString)) {
				
				CharSequence showexpressionText = ExpressionHelper.getShowexpressionText(widget.mContext, item.mDescString);
				holder.descView.setText(showexpressionText);
			} else {
				// An empty description shows the add-words prompt rather than blank space.
				holder.descView.setText(widget.mContext.getResources().getString(R.string.publish_note_add_words));
			}

			return convertView;
		}

	}

	/**编辑某个步骤中的Title（功效），描述（过程），图片(包括正文下方的图片) */
	public interface StepEditCallback {

		/**指定步骤/功效的描述被编辑 */
		public void handleDescClick(String content);
		/**指定步骤中的图片被编辑 */
		public void handleImageClick(int index);
		/**指定ImageIndex步骤中的图片被编辑 */
		public void handlePreView(int ImageIndex);
		
		/**整个功效title被编辑 */
		public void handleTitleClick(String enterString); 
		/**功效内容被编辑 */
		public void handleContentClick(String enterString);
	}
}
