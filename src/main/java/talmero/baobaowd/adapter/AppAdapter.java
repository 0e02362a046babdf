/*
 * Binds a list of UserApp entries to recycled list rows, one row per entry. Each row shows the
 * app's name, description, two coin texts and a logo, plus a button whose label comes from three
 * facts. Those facts are the app's finished flag, whether PackageManager knows a package with the
 * app's id, and whether a downloaded apk exists on disk. Rows are inflated once and their child
 * views cached in a HolderView kept as the row's tag. Each bind attaches a fresh
 * AppDownloadClickListener that gets the adapter, holder, app and position.
 */
package talmero.baobaowd.adapter;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import talmero.baobaowd.R;
import talmero.baobaowd.data.UserApp;
import talmero.baobaowd.help.FileHelper;

import java.io.File;
import java.io.Serializable;
import java.util.List;

public class AppAdapter extends BaseAdapter {
	Context mContext;
	/**
	 * Held by reference, not copied, so changes the caller makes to this list show up on the next
	 * bind.
	 */
	private List<UserApp> mDataList;

	public AppAdapter(List<UserApp> mDataList, Context context) {
		this.mDataList = mDataList;
		this.mContext = context;
	}

	/**
	 * Builds the download directory path followed directly by the app id and ".apk", with no
	 * separator added; for app id "abc" the result is that directory path ending in "abc.apk".
	 */
	final String getLocalFilePath(UserApp userapp) {
		String localFilePath = null;
		if (!TextUtils.isEmpty(userapp.getUrl())) {
			localFilePath = FileHelper.getDownloadAppsPath()
					+ userapp.getAppId() + ".apk";
		}
		return localFilePath;
	}

	@Override
	public int getCount() {
		return mDataList.size();
	}

	@Override
	public Object getItem(int position) {
		return mDataList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is just the position, so ids are not stable when entries are inserted or removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		UserApp userapp = mDataList.get(position);
		View view;
		HolderView holderView;
		// A recycled row already carries its HolderView as its tag, so views are only looked up
		// when a row is inflated.
		if (convertView == null) {
			view = LayoutInflater.from(mContext).inflate(
					R.layout.usercenter_apps_list_item, null);
			holderView = new HolderView();
			holderView.setNameTv((TextView) view
					.findViewById(R.id.app_name_tv));
			holderView.setDesTv((TextView) view.findViewById(R.id.app_des_tv));
			holderView.setDownloadBt((Button) view
					.findViewById(R.id.app_download_bt));
			holderView.setGoldTv((TextView) view.findViewById(R.id.app_gold_tv));
			holderView.setAwardGoldTv((TextView)view.findViewById(R.id.app_goldfrist_tv));			
			holderView.setLogoIv((ImageView) view
					.findViewById(R.id.app_logo_iv));
			view.setTag(holderView);
		} else {
			view = convertView;
			holderView = (HolderView) view.getTag();
		}
		holderView.getNameTv().setText(userapp.getAppName());
		holderView.getDesTv().setText(userapp.getDesc());
		holderView.getGoldTv().setText(String.format(mContext.getString(R.string.usercenter_invate_hongbao), userapp.getCoin()));
		holderView.getAwardGoldTv().setText(String.format(mContext.getString(R.string.usercenter_invate_frist), userapp.getCoin()));
		
//		按钮显示文本、金额显示
		if(userapp.getIsFinished() == 1){
			holderView.getDownloadBt().setText(mContext.getString(R.string.app_downloaded_finish));
			holderView.getAwardGoldTv().setText(String.format(mContext.getString(R.string.usercenter_invate_frist), userapp.getCoin()));
			holderView.getGoldTv().setVisibility(View.GONE);
		}else{
			// The constraint text is provisional; the installed-without-file case below clears it.
			holderView.getAwardGoldTv().setText(userapp.getConstraint());
			PackageInfo info = null;
			try {
				// getPackageInfo throws when no package with this id is installed, so the
				// swallowed exception leaves info null and means "not installed".
				info = mContext.getPackageManager().getPackageInfo(userapp.getAppId(), 0);
			}catch (Exception e) {}
			// apps without a download url have no local file
			String localFilePath = getLocalFilePath(userapp);
			// Four outcomes: not installed with an apk on disk gives the install label, not
			// installed without one gives download, installed with an apk gives open, and
			// installed without one gives the finished label with the award text cleared.
			if(info == null){
				if(localFilePath != null && new File(localFilePath).isFile()){
					holderView.getDownloadBt().setText(mContext.getString(R.string.app_downloaded_install));
				}else{
					holderView.getDownloadBt().setText(mContext.getString(R.string.download));
				}
			}else{
				if(localFilePath != null && new File(localFilePath).isFile()){
					holderView.getDownloadBt().setText(mContext.getString(R.string.app_downloaded_open));
				}else{
					holderView.getDownloadBt().setText(mContext.getString(R.string.app_downloaded_finish));
					holderView.getAwardGoldTv().setText("");					
				}
			}
			
			// Needed because a recycled row may come from the finished branch, which hid this
			// view.
			holderView.getGoldTv().setVisibility(View.VISIBLE);
		}
		
		//任务点击
		holderView.getDownloadBt().setOnClickListener(new AppDownloadClickListener(this, holderView, userapp, position));
				
		//图片
		if (!TextUtils.isEmpty(userapp.getPicture())) {
			// The default logo is set first so a recycled row does not keep the previous app's
			// logo while the new one loads.
			holderView.getLogoIv().setImageResource(R.drawable.app_default);
			DisplayImageOptions options = new DisplayImageOptions.Builder()
					.showImageOnLoading(R.drawable.app_default)
					.showImageForEmptyUri(R.drawable.app_default)
					.showImageOnFail(R.drawable.app_default).cacheInMemory(true)
					.cacheOnDisk(true).considerExifParams(true)
					.bitmapConfig(Bitmap.Config.RGB_565).build();
			// RGB_565 uses two bytes per pixel instead of four, and the image is cached in memory
			// and on disk.
			ImageLoader.getInstance().displayImage(userapp.getPicture(),
					holderView.getLogoIv(), options);
		} else {
			holderView.getLogoIv().setImageResource(R.drawable.app_default);
		}
		return view;
	}

	/**
	 * Caches the six child views of one row so getView can fill them without repeated findViewById
	 * calls.
	 */
	public class HolderView implements Serializable{

		private static final long serialVersionUID = 1L;
		private TextView nameTv, desTv, goldTv, awardGoldTv;
		private ImageView logoIv;
		private Button downloadBt;

		public TextView getNameTv() {
			return nameTv;
		}

		public void setNameTv(TextView nameTv) {
			this.nameTv = nameTv;
		}

		public TextView getDesTv() {
			return desTv;
		}

		public void setDesTv(TextView desTv) {
			this.desTv = desTv;
		}

		public TextView getGoldTv() {
			return goldTv;
		}

		public void setGoldTv(TextView goldTv) {
			this.goldTv = goldTv;
		}

		public ImageView getLogoIv() {
			return logoIv;
		}

		public void setLogoIv(ImageView logoIv) {
			this.logoIv = logoIv;
		}

		public Button getDownloadBt() {
			return downloadBt;
		}

		public void setDownloadBt(Button downloadBt) {
			this.downloadBt = downloadBt;
		}

		public TextView getAwardGoldTv() {
			return awardGoldTv;
		}

		public void setAwardGoldTv(TextView awardGoldTv) {
			this.awardGoldTv = awardGoldTv;
		}
		
	}
}
