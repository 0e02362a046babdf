/*
 * Lets the signed-in user edit their profile and save it to the server: identity (father or
 * mother), family status, a due date or baby birthday, baby gender, nickname and avatar. onCreate
 * copies the current User into fields and derives the status from whether the stored date lies
 * before today. It then wires each row to a dialog that edits those fields in place. Avatar
 * editing runs camera or gallery, then crop, then onActivityResult, which saves the cropped bitmap
 * and keeps its path. The save button starts UserSetThread, which sends the profile and, only
 * after that succeeds, the avatar. It then updates the local User and sends a refresh broadcast on
 * the main thread.
 */
package talmero.baobaowd.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;

import talmero.baobaowd.R;
import talmero.baobaowd.activitybase.BaseActivity;
import talmero.baobaowd.data.User;
import talmero.baobaowd.dto.ResultDTO;
import talmero.baobaowd.help.FileHelper;
import talmero.baobaowd.serverinterface.UserAvatarSet;
import talmero.baobaowd.serverinterface.UserSet;
import talmero.baobaowd.util.BitmapLoader;
import talmero.baobaowd.util.BroadCastHelper;
import talmero.baobaowd.util.ConversionHelper;
import talmero.baobaowd.util.DateHelper;
import talmero.baobaowd.util.ImageHelper;
import talmero.baobaowd.util.NetworkStatus;
import talmero.baobaowd.util.UserHelper;
import talmero.baobaowd.wheelview.NumericWheelAdapter;
import talmero.baobaowd.wheelview.OnWheelChangedListener;
import talmero.baobaowd.wheelview.WheelView;

import java.io.File;
import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.UUID;

/**
 * Keeps every edit in fields until save. mUser is only changed after the server accepts the
 * profile, so pressing back discards all changes.
 */
public class SetStatusActivity extends BaseActivity {
	private RelativeLayout mIdeLayout;
	private RelativeLayout mStatusLayout;
	private RelativeLayout mPerinatalLayout;
	private RelativeLayout mBBSexLayout;
	private RelativeLayout mNameLayout;
	private RelativeLayout mAvatarLayout;
	private View mPerinatalLine;
	
	private TextView mIdeDesTv;
	private TextView mStatusDesTv;
	private TextView mPerinatalTv;
	private TextView mPerinatalDesTv;
	private TextView mBBSexDesTv;
	private TextView mNameDesTv;
	
	private Button mBackBt;
	private Button mSaveBt;
	
	/**
	 * 1 shows father and 2 shows mother. It stays 0 when the stored User has no gender, and the
	 * identity text is then left as laid out.
	 */
	private byte mGender;
	// 1 = pregnant, 2 = has a child
	private byte mSataus;
	/**
	 * 1 is boy, 2 is girl, and 0 means no baby gender. It is sent as-is on save.
	 */
	private byte mBabyGender;
	/**
	 * Due date or baby birthday as a yyyy-MM-dd string, or null in the prepare state. Every part
	 * is zero-padded, so plain string comparison with today's text in the same format orders the
	 * dates.
	 */
	private String mPerinatal;

	private String mNickName;
	private User mUser;
	private ImageView mAvatarIv;
	/**
	 * Path the camera writes its photo to. It is read back when request code 3 returns so the crop
	 * can start on that file.
	 */
	private String mTempImgPath;
	
	private static final int PHOTO_WITH_ALBUMS = 4;// 从相册中获取
	private static final int PHOTO_WITH_PHOTOZOOM = 5;// 剪裁
	public static final String IMAGE_UNSPECIFIED = "image/*";
	
	/**
	 * Set only after a successful crop. When it is non-null, save also uploads this file, and the
	 * edits are committed locally only if that upload returns code "0" too.
	 */
	private String mAvatarLocalPath;
	private ProgressDialog progressDialog;
	
	/**
	 * Caller tag from the "from" intent extra. It chooses which refresh broadcast is sent after a
	 * successful save.
	 */
	private String from;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Sets the content view through the base template, so it must run before the findViewById
		// calls below.
		getTemplate().doInActivity(this,R.layout.setstatusactivity);
		MobclickAgent.onEvent(this,"statusPage");
		// One spinner dialog reused by every save. It is shown before the thread starts and
		// cancelled in the thread's posted result.
		progressDialog = new ProgressDialog(this);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage(getString(R.string.uploadinguserinfo));
		mIdeLayout = (RelativeLayout)findViewById(R.id.ide_layout);
		mStatusLayout = (RelativeLayout)findViewById(R.id.status_layout);
		mPerinatalLayout = (RelativeLayout)findViewById(R.id.perinatal_layout);
		mBBSexLayout = (RelativeLayout)findViewById(R.id.bbsex_layout);
		mPerinatalLine = findViewById(R.id.perinatalline);
		mIdeDesTv = (TextView)findViewById(R.id.idedes_tv);
		mStatusDesTv = (TextView)findViewById(R.id.statusdes_tv);
		mPerinatalTv = (TextView)findViewById(R.id.perinatal_tv);
		mPerinatalDesTv = (TextView)findViewById(R.id.perinataldes_tv);
		mBBSexDesTv = (TextView)findViewById(R.id.bbsexdes_tv);
		mNameLayout = (RelativeLayout)findViewById(R.id.nickname_layout);
		mAvatarLayout = (RelativeLayout)findViewById(R.id.avatar_layout);
		mAvatarIv= (ImageView)findViewById(R.id.avatar_iv);
		mNameDesTv = (TextView)findViewById(R.id.nicknamedes_tv);
		mSaveBt = (Button)findViewById(R.id.save_bt);
		mBackBt = (Button)findViewById(R.id.activityback_bt);
		// A missing gender, missing baby gender, or null or empty birthday leaves the matching
		// field at its default of 0 or null.
		mUser = getBaobaoApplication().getCurrentUser();
		if(mUser.getGender()!=null){
			mGender = mUser.getGender();
		}
		if(mUser.getBabyGender()!=null){
			mBabyGender = mUser.getBabyGender();
		}
		if(mUser.getBabyBirthday()!=null&&!mUser.getBabyBirthday().equals("")){
			mPerinatal = mUser.getBabyBirthday();
		}
		if(mGender==1){
			mIdeDesTv.setText(getString(R.string.father));
		}else if(mGender==2){
			mIdeDesTv.setText(getString(R.string.mother));
		}
		mNickName = mUser.getNickname();
		if(mNickName!=null){
			mNameDesTv.setText(mNickName);
		}
		
		// Tries the loader's bitmap keyed by the uid first. On a miss it downloads the image, and
		// the callback rounds it before display.
		Bitmap bitmap = BitmapLoader.getInstance(this).getBitmap(mUser.getProfileImage(), String.valueOf(mUser.getUid()));
		if(bitmap!=null){
			mAvatarIv.setImageBitmap(ImageHelper.toRoundBitmap(bitmap));
		}else{
			BitmapLoader.getInstance(this).downloadBitmap(mAvatarIv, mUser.getProfileImage(), String.valueOf(mUser.getUid()), new BitmapLoader.ImageCallback() {
	
				@Override
				public void imageLoad(ImageView imageView, Bitmap bitmap) {
					if(bitmap!=null){
						imageView.setImageBitmap(ImageHelper.toRoundBitmap(bitmap));
					}
					
				}
			});
		}
		
		// Derives status from the stored date. Before today means a born child (status 2), today
		// or later means a pregnancy (status 1), and no date means the prepare state.
		if(mPerinatal!=null&&!mPerinatal.equals("")){
			String nowTime = DateHelper.getTextByDate(new Date(), "yyyy-MM-dd");
			if(mPerinatal.compareTo(nowTime)<0){
				mBBSexLayout.setVisibility(View.VISIBLE);
				mPerinatalLayout.setVisibility(View.VISIBLE);
				mPerinatalLine.setVisibility(View.VISIBLE);
				mPerinatalTv.setText(getString(R.string.bbbirthday));
				mStatusDesTv.setText(getString(R.string.hadchild));
				mPerinatalDesTv.setText(mPerinatal);
				if(mBabyGender==1){
					mBBSexDesTv.setText(getString(R.string.boy));
				}else if(mBabyGender==2){
					mBBSexDesTv.setText(getString(R.string.girl));
				}else{
					mBBSexDesTv.setText(getString(R.string.girl));
					mBabyGender = 2;
				}
				mSataus=2;
			}else{
				mBBSexLayout.setVisibility(View.GONE);
				mPerinatalLayout.setVisibility(View.VISIBLE);
				// A pregnancy shows the date row, titled as the due date, but hides the
				// baby-gender row and its divider.
				mPerinatalLine.setVisibility(View.GONE);
				mPerinatalTv.setText(getString(R.string.perinatal));
				mStatusDesTv.setText(getString(R.string.pregnancy));
				mPerinatalDesTv.setText(mPerinatal);
				mSataus=1;
			}
		}else{
			// With no date, status stays 0 and both the date row and the baby-gender row are
			// hidden.
			mStatusDesTv.setText(getString(R.string.prepare));
			mBBSexLayout.setVisibility(View.GONE);
			mPerinatalLayout.setVisibility(View.GONE);
			mPerinatalLine.setVisibility(View.GONE);
		}
		
		
		mSaveBt.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// Passes the current field values to a new thread. A network status of 0 or less
				// shows a no-network toast and sends nothing.
				if(NetworkStatus.getNetWorkStatus(SetStatusActivity.this)>0){
					progressDialog.show();
					new UserSetThread(mGender, mBabyGender, mPerinatal, mNickName).start();
				}else{
					Toast.makeText(SetStatusActivity.this, getString(R.string.no_network), Toast.LENGTH_SHORT).show();
				}
			}
		});
		mBackBt.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
		mNameLayout.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				showChangeNameDialog(mNickName);
			}
		});
		mAvatarLayout.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				showChooseAvatarDialog();
			}
		});
		mBBSexLayout.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				showBBSexDialog();
			}
		});
		mIdeLayout.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				showIdeDialog();
			}
		});
		mStatusLayout.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				showStatusDialog();
			}
		});
		
		mPerinatalLayout.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Passes the shown date and the row title, so the picker opens on the stored date
				// under the same heading.
				showDateTimePicker(mPerinatalDesTv.getText().toString(),mPerinatalTv.getText().toString());
			}
		});
		from = getIntent().getStringExtra("from");
	}
	/**
	 * Performs the server calls off the main thread. The Handler is built in a field initializer
	 * while the save click constructs this object on the main thread, so the posted result runs on
	 * the main thread and may touch views.
	 */
	class UserSetThread  extends Thread {
		private Handler handler = new Handler();
		private byte gender;
		private byte babyGender;
		private String babyBirthday;
		private String nickname;
		/**
		 * Written on the worker thread and read later in the posted Runnable.
		 */
		private ResultDTO userSetResultDTO;
		private ResultDTO avatarSetResultDTO;
		String jsonContent;
		public UserSetThread(byte gender,byte babyGender,String babyBirthday,String nickname){
			this.gender = gender;
			this.babyGender = babyGender;
			this.babyBirthday = babyBirthday;
			this.nickname = nickname;
		}
		@Override
		public void run() {
			// The profile request goes first. The avatar upload runs only if it returns code "0"
			// and a cropped image exists, so a failed profile save never uploads the avatar.
			userSetResultDTO =  new UserSet(mUser.getUid(), 
					mUser.getToken(), gender,babyGender,babyBirthday,nickname).connect();
			if(userSetResultDTO!=null&&userSetResultDTO.getCode().equals("0")){
				if(mAvatarLocalPath!=null){
					avatarSetResultDTO =  new UserAvatarSet(mUser.getUid(), 
							mUser.getToken(), mAvatarLocalPath).connect();
				}
			}
			// Posted whatever the outcome, so the progress dialog is always cancelled.
			handler.post(new Runnable() {
				@Override
				public void run() {
					progressDialog.cancel();
					if(userSetResultDTO!=null&&userSetResultDTO.getCode().equals("0")){
						// With no new avatar, a successful profile save copies the values into
						// mUser, the application and local storage, sends a refresh broadcast and
						// closes the screen.
						if(mAvatarLocalPath ==null){
							mUser.setGender(gender);
							mUser.setBabyGender(babyGender);
							mUser.setBabyBirthday(babyBirthday);
							mUser.setNickname(nickname);
							getBaobaoApplication().setUser(mUser);
							UserHelper.updateUser(SetStatusActivity.this, mUser);
							// The tag PersionCenterActivity gets the profile-refresh broadcast.
							// Any other tag gets the user-refresh broadcast.
							if(from.equals("PersionCenterActivity")){
								BroadCastHelper.sendRefreshProfileBroadcast(SetStatusActivity.this);
							}else{
								BroadCastHelper.sendRefreshUserBroadcast(SetStatusActivity.this);
							}
							finish();
						}else{
							// With a new avatar, the same commit happens only if the upload also
							// returned code "0", and its result becomes the profile image.
							// Otherwise the spinner closes and the screen stays open with the
							// edits uncommitted.
							if(mAvatarLocalPath !=null&&avatarSetResultDTO!=null&&avatarSetResultDTO.getCode().equals("0")){
								mUser.setGender(gender);
								mUser.setBabyGender(babyGender);
								mUser.setBabyBirthday(babyBirthday);
								mUser.setNickname(nickname);
								mUser.setProfileImage(avatarSetResultDTO.getResult());
								getBaobaoApplication().setUser(mUser);
								UserHelper.updateUser(SetStatusActivity.this, mUser);
								if(from.equals("PersionCenterActivity")){
									BroadCastHelper.sendRefreshProfileBroadcast(SetStatusActivity.this);
								}else{
									BroadCastHelper.sendRefreshUserBroadcast(SetStatusActivity.this);
								}
								finish();
							}
						}
							
					}else{
						// Reached only when the profile request returned null or a code other than
						// "0".
						Toast.makeText(SetStatusActivity.this, getString(R.string.uploadinguserinfofailed), Toast.LENGTH_SHORT).show();
					}
				}
			});
		}
	}
	/**
	 * Builds a year/month/day wheel dialog that starts on the given yyyy-MM-dd date, or on today
	 * when the date is null or empty. Wheel items are zero-based: year item equals year minus
	 * START_YEAR, month item matches Calendar.MONTH, and day item equals day minus 1.
	 */
	private void showDateTimePicker (String time,String title) {
		final Calendar c = Calendar.getInstance();
		if(time!=null&&!time.equals("")){
			c.setTime(DateHelper.getDateByPattern(time, "yyyy-MM-dd"));
		}
		
		int year = c.get(Calendar.YEAR);
		int month = c.get(Calendar.MONTH);
		int day = c.get(Calendar.DATE);
		// Months with 31 days and months with 30 days, held as strings of the 1-based month
		// number. Any other month is February.
		String[] s = {"1","3","5","7","8","10","12"};
		String[] s_30 = {"4","6","9","11"};
		final List<String> list_big = Arrays.asList(s);
		final List<String> list_little = Arrays.asList(s_30);
		final Dialog dialog = new Dialog(this,R.style.dialognotitle);
		LayoutInflater inflater = LayoutInflater.from(this);
		final View view = inflater.inflate(R.layout.time_layout2, null);
		View line = view.findViewById(R.id.line);
		TextView titleTv = (TextView)view.findViewById(R.id.title);
		titleTv.setText(title);
		final WheelView wv_year = (WheelView) view.findViewById(R.id.year);
		wv_year.setAdapter(new NumericWheelAdapter(START_YEAR, END_YEAR));
		wv_year.setCyclic(true);
		wv_year.setLabel(getString(R.string.year));
		wv_year.setItemHeight(ConversionHelper.dipToPx(50, this));
		wv_year.setCurrentItem(year - START_YEAR);

		final WheelView wv_month = (WheelView) view.findViewById(R.id.month);
		wv_month.setAdapter(new NumericWheelAdapter(1, 12));
		wv_month.setCyclic(true);
		wv_month.setLabel(getString(R.string.month));
		wv_month.setItemHeight(ConversionHelper.dipToPx(50, this));
		wv_month.setCurrentItem(month);

		final WheelView wv_day = (WheelView) view.findViewById(R.id.day);
		// The day wheel's range follows the starting month. February uses the Gregorian leap rule:
		// 2000 gives 29 days, while 2100, still on the wheel, gives 28.
		wv_day.setCyclic(true);

		// 判断大小月及是否闰年,用来确定"日"的数据
		if (list_big.contains(String.valueOf(month + 1))) {
			wv_day.setAdapter(new NumericWheelAdapter(1, 31));
		} else if (list_little.contains(String.valueOf(month + 1))) {
			wv_day.setAdapter(new NumericWheelAdapter(1, 30));
		} else {
			// 闰年
			if ((year % 4 == 0 && year % 100 != 0) || year % 400 == 0)
				wv_day.setAdapter(new NumericWheelAdapter(1, 29));
			else
				wv_day.setAdapter(new NumericWheelAdapter(1, 28));
		}
		wv_day.setLabel(getString(R.string.day));
		wv_day.setItemHeight(ConversionHelper.dipToPx(50, this));
		// Subtracts 1 because the day adapter starts at 1 while wheel items start at 0.
		wv_day.setCurrentItem(day - 1);

		// 添加"年"监听
		OnWheelChangedListener wheelListener_year = new OnWheelChangedListener() {
		@Override
		public void onChanged(WheelView wheel, int oldValue, int newValue) {
			// Rebuilds the day range from the month wheel and the new year. Only February changes,
			// e.g. item 10 is 1990 + 10 = 2000, a leap year, so it gets 29 days.
			int year_num = newValue + START_YEAR;
			// 判断大小月及是否闰年,用来确定"日"的数据
			if (list_big.contains(String.valueOf(wv_month.getCurrentItem() + 1))) {
				wv_day.setAdapter(new NumericWheelAdapter(1, 31));
			} else if (list_little.contains(String.valueOf(wv_month
					.getCurrentItem() + 1))) {
				wv_day.setAdapter(new NumericWheelAdapter(1, 30));
			} else {
				if (((year_num % 4 == 0) && (year_num % 100 != 0))
						|| (year_num % 400 == 0))
					wv_day.setAdapter(new NumericWheelAdapter(1, 29));
				else
					wv_day.setAdapter(new NumericWheelAdapter(1, 28));
					}
				}
			};
			// 添加"月"监听
			OnWheelChangedListener wheelListener_month = new OnWheelChangedListener() {
				public void onChanged(WheelView wheel, int oldValue, int newValue) {
					// The month item is zero-based, so item 1 is February, whose length then
					// depends on the year wheel.
					int month_num = newValue + 1;
			// 判断大小月及是否闰年,用来确定"日"的数据
			if (list_big.contains(String.valueOf(month_num))) {
				wv_day.setAdapter(new NumericWheelAdapter(1, 31));
			} else if (list_little.contains(String.valueOf(month_num))) {
				wv_day.setAdapter(new NumericWheelAdapter(1, 30));
			} else {
				if (((wv_year.getCurrentItem() + START_YEAR) % 4 == 0)
						&& ((wv_year.getCurrentItem() + START_YEAR) % 100 != 0)
						|| ((wv_year.getCurrentItem() + START_YEAR) % 400 == 0))
					wv_day.setAdapter(new NumericWheelAdapter(1, 29));
				else
					wv_day.setAdapter(new NumericWheelAdapter(1, 28));
			}
		}
	};

	// Both listeners only replace the day adapter. They do not move the day wheel's current item.
	wv_year.addChangingListener(wheelListener_year);
	wv_month.addChangingListener(wheelListener_month);
	
	int textSize = ConversionHelper.dipToPx(14, this);
	// Uses the same text size for all three wheels: 14dp converted to pixels.
	wv_day.TEXT_SIZE = textSize;
	wv_month.TEXT_SIZE = textSize;
	wv_year.TEXT_SIZE = textSize;
	Button btn_sure = (Button) view.findViewById(R.id.btn_datetime_sure);
	Button btn_cancel = (Button) view.findViewById(R.id.btn_datetime_cancel);

	// 确定
	btn_sure.setOnClickListener(new View.OnClickListener() {

		@Override
		public void onClick(View arg0) {
			String parten = "00";
			DecimalFormat decimal = new DecimalFormat(parten);
			// The "00" pattern pads month and day, e.g. month item 2 and day item 4 become "03"
			// and "05", keeping the string comparable with today's yyyy-MM-dd text.
			String str = String.valueOf((wv_year.getCurrentItem() + START_YEAR))+"-"+decimal.format(wv_month.getCurrentItem() + 1)+"-"+decimal.format(wv_day.getCurrentItem() + 1);
			// For a born child the birthday must be before today. For a pregnancy the due date
			// must be today or later. A rejected date shows a rule toast and keeps the old value,
			// and the dialog closes either way.
			if(mSataus==2){
				String nowTime = DateHelper.getTextByDate(new Date(), "yyyy-MM-dd");
				if(str.compareTo(nowTime)<0){
					mPerinatal = str;
					mPerinatalDesTv.setText(mPerinatal);
				}else{
					Toast.makeText(SetStatusActivity.this, getString(R.string.bbbirthdayrole), Toast.LENGTH_SHORT).show();
				}
			}else if(mSataus == 1){
				String nowTime = DateHelper.getTextByDate(new Date(), "yyyy-MM-dd");
				if(str.compareTo(nowTime)>=0){
					mPerinatal = str;
					mPerinatalDesTv.setText(mPerinatal);
				}else{
					Toast.makeText(SetStatusActivity.this, getString(R.string.perinatalrole), Toast.LENGTH_SHORT).show();
				}
			}
			dialog.dismiss();
		}
	});
	// 取消事件的监听
	btn_cancel.setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View arg0) {
			dialog.dismiss();
		}
	});

	dialog.setContentView(view);

	dialog.show();
}
	/**
	 * Offers camera, album or cancel. Each choice closes the dialog before starting its activity.
	 */
	private void showChooseAvatarDialog(){
		View pview = getLayoutInflater().inflate(R.layout.chooseavatardialog, null);
		final Dialog dialog = new Dialog(this,R.style.dialognotitle);
		dialog.setContentView(pview);
		dialog.show();
		RelativeLayout cameraLayout = (RelativeLayout)pview.findViewById(R.id.camera_layout);
		RelativeLayout albumsLayout = (RelativeLayout)pview.findViewById(R.id.albums_layout);
		Button cancelBt  = (Button) pview.findViewById(R.id.cancel_bt);
		cameraLayout.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dialog.cancel();
				startCamera();
			}
		});
		albumsLayout.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dialog.cancel();
				startGallery();
			}
		});
		cancelBt.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dialog.cancel();
			}
		});
		
	}
	private void startCamera() {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// A random UUID name gives each capture its own file in the temp directory. With
		// EXTRA_OUTPUT set, the camera writes the photo there.
		mTempImgPath = FileHelper.getTempPath() + UUID.randomUUID().toString() + ".jpg";
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(mTempImgPath)));
		// Request code 3 is handled in onActivityResult, which starts the crop on this file.
		this.startActivityForResult(intent, 3);

	}
	
	
	private void startGallery() {
		Intent intent = new Intent(Intent.ACTION_PICK, null);
		intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, IMAGE_UNSPECIFIED);
		startActivityForResult(intent, PHOTO_WITH_ALBUMS);
	}
	/**
	 * Requests a 1:1, 160x160 JPEG from the system crop activity. Because return-data is set, the
	 * bitmap comes back in the result extras under "data" rather than as a file.
	 */
	public void startCropImage(Uri uri) {
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, IMAGE_UNSPECIFIED);
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", 160);
		intent.putExtra("outputY", 160);
		intent.putExtra("outputFormat", "JPEG");
		intent.putExtra("noFaceDetection", false);
		intent.putExtra("return-data", true);
		startActivityForResult(intent, PHOTO_WITH_PHOTOZOOM);
	}
	/**
	 * Boy sets 1 and girl sets 2 for the baby gender, each updating the row text. Cancel changes
	 * nothing.
	 */
	private void showBBSexDialog(){
		View pview = getLayoutInflater().inflate(R.layout.userbbsexdialog, null);
		final Dialog dialog = new Dialog(this,R.style.dialognotitle);
		dialog.setContentView(pview);
		dialog.show();
		TextView boyTv = (TextView)pview.findViewById(R.id.boy_tv);
		TextView girlTv = (TextView)pview.findViewById(R.id.girl_tv);
		Button cancelBt  = (Button) pview.findViewById(R.id.cancel_bt);
		boyTv.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				mBabyGender = 1;
				mBBSexDesTv.setText(getString(R.string.boy));
				dialog.cancel();
			}
		});
		girlTv.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				mBabyGender = 2;
				mBBSexDesTv.setText(getString(R.string.girl));
				dialog.cancel();
			}
		});
		cancelBt.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dialog.cancel();
			}
		});
	}
	/**
	 * Opens a name editor prefilled with oldName, with the cursor at its end. Confirm stores any
	 * text, even an empty string, in mNickName, which reaches the server only on save.
	 */
	private void showChangeNameDialog(String oldName){
		View pview = getLayoutInflater().inflate(R.layout.changenamedialog, null);
		final Dialog dialog = new Dialog(this,R.style.dialognotitle);
		dialog.setContentView(pview);
		dialog.show();
		final EditText edittext = (EditText)pview.findViewById(R.id.edittext);
		if(oldName!=null){
			edittext.setText(oldName);
			edittext.setSelection(oldName.length());
		}
		Button cancelBt = (Button)pview.findViewById(R.id.cancel_bt);
		Button sureBt = (Button)pview.findViewById(R.id.sure_bt);
		sureBt.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dialog.cancel();
				mNickName = edittext.getText().toString();
				mNameDesTv.setText(mNickName);
				 

			}
		});
		cancelBt.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dialog.cancel();
			}
		});
		
		// Raises the keyboard from a separate thread after a short wait rather than right after
		// show.
		ShowThread st = new ShowThread(edittext);
		st.start();
		
	}
	// Waits briefly, then focuses the field and opens the soft keyboard
	class ShowThread extends Thread{
		/**
		 * Created together with the thread object on the main thread, so the focus and keyboard
		 * calls are posted back to it.
		 */
		Handler handler = new Handler();
		EditText edittext;
		public ShowThread(EditText edittext){
			this.edittext = edittext;
		}
		public void run() {
			try {
				// An interrupt only prints the stack trace and still posts the focus request.
				Thread.sleep(200);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			handler.post(new Runnable() {
				@Override
				public void run() {
					edittext.requestFocus(); 
					InputMethodManager inputManager = (InputMethodManager)SetStatusActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
					inputManager.showSoftInput(edittext, 0);			
				}
			});
		}
	}
	
	
	/**
	 * Each choice resets status, date, baby gender and row visibility together. Pregnancy defaults
	 * the due date to today, which passes the picker's today-or-later rule. Had child defaults to
	 * yesterday and a boy, which passes the before-today rule.
	 */
	private void showStatusDialog(){
		View pview = getLayoutInflater().inflate(R.layout.userstatusdialog, null);
		final Dialog dialog = new Dialog(this,R.style.dialognotitle);
		dialog.setContentView(pview);
		dialog.show();
		TextView pregnancyTv = (TextView)pview.findViewById(R.id.pregnancy_tv);
		TextView hadchildTv = (TextView)pview.findViewById(R.id.hadchild_tv);
		TextView prepareTv = (TextView)pview.findViewById(R.id.prepare_tv);
		Button cancelBt  = (Button) pview.findViewById(R.id.cancel_bt);
		pregnancyTv.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dialog.cancel();
				mBBSexLayout.setVisibility(View.GONE);
				mPerinatalLayout.setVisibility(View.VISIBLE);
				mPerinatalLine.setVisibility(View.GONE);
				mPerinatalTv.setText(getString(R.string.perinatal));
				mStatusDesTv.setText(getString(R.string.pregnancy));
				mPerinatal =  DateHelper.getTextByDate(new Date(), "yyyy-MM-dd");
				mPerinatalDesTv.setText(mPerinatal);
				mBabyGender = 0;
				mBBSexDesTv.setText("");
				mSataus=1;
			}
		});
		hadchildTv.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dialog.cancel();
				mBBSexLayout.setVisibility(View.VISIBLE);
				mPerinatalLayout.setVisibility(View.VISIBLE);
				mPerinatalLine.setVisibility(View.VISIBLE);
				mPerinatalTv.setText(getString(R.string.bbbirthday));
				mStatusDesTv.setText(getString(R.string.hadchild));
				// 3600 * 1000 * 24 = 86,400,000 ms, one day, which fits in an int before it is
				// subtracted from the long time.
				long newTime = new Date().getTime() - 3600 * 1000 * 24;
				mPerinatal = DateHelper.getTextByDate(new Date(newTime), "yyyy-MM-dd");
				mPerinatalDesTv.setText(mPerinatal);
				mBabyGender = 1;
				mBBSexDesTv.setText(getString(R.string.boy));
				mSataus=2;
			}
		});
		prepareTv.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dialog.cancel();
				mBBSexLayout.setVisibility(View.GONE);
				mPerinatalLayout.setVisibility(View.GONE);
				mPerinatalLine.setVisibility(View.GONE);
				mStatusDesTv.setText(getString(R.string.prepare));
				// A null date is sent as the baby birthday, and baby gender 0 is sent, on the next
				// save.
				mPerinatal = null;
				mBabyGender = 0;
			}
		});
		cancelBt.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dialog.cancel();
			}
		});
	}
	
	/**
	 * Father sets gender 1 and mother sets gender 2, each updating the identity text. Cancel
	 * changes nothing.
	 */
	private void showIdeDialog(){
		View pview = getLayoutInflater().inflate(R.layout.useridedialog, null);
		final Dialog dialog = new Dialog(this,R.style.dialognotitle);
		dialog.setContentView(pview);
		dialog.show();
		TextView fatherTv = (TextView)pview.findViewById(R.id.father_tv);
		TextView motherTv = (TextView)pview.findViewById(R.id.mother_tv);
		Button cancelBt  = (Button) pview.findViewById(R.id.cancel_bt);
		fatherTv.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				mGender = 1;
				mIdeDesTv.setText(getString(R.string.father));
				dialog.cancel();
			}
		});
		motherTv.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				mGender = 2;
				mIdeDesTv.setText(getString(R.string.mother));
				dialog.cancel();
			}
		});
		cancelBt.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dialog.cancel();
			}
		});
	}
	
	 /**
	  * Inclusive bounds of the year wheel. Year item plus START_YEAR gives the year, e.g. item 0
	  * is 1990 and item 110 is 2100.
	  */
	 private static int START_YEAR = 1990, END_YEAR = 2100;
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only successful results are handled. The camera result (code 3) is handled before the
		// null-data check because it wrote its photo to the EXTRA_OUTPUT file. The album and crop
		// results need data.
		if (resultCode == this.RESULT_OK) {
			switch (requestCode) {
			case 3:// 拍照结束
				if (mTempImgPath != null) {
					File picture = new File(mTempImgPath);
					this.startCropImage(Uri.fromFile(picture));
				}
				break;
			default:
				break;
			}
			if (data == null) {
				return;
			} else {
				switch (requestCode) {
				case PHOTO_WITH_ALBUMS:// 相册返回图片,剪裁
					// An album pick is not used directly; its URI is sent through the same square
					// crop as a camera photo.
					this.startCropImage(data.getData());
					break;
				case PHOTO_WITH_PHOTOZOOM:// 剪裁结果返回
					// The crop result's bitmap is written to disk by ImageHelper, and that path is
					// kept for upload. The preview shows the bitmap without rounding.
					Bundle extras = data.getExtras();
					if (extras != null) {
						// 在这里获取剪裁结果中返回的图片
						Bitmap photo = (Bitmap) extras.getParcelable("data");
						if (photo == null) {
							break;
						}
						System.out.println("photo==="+photo.getWidth()+"  "+photo.getHeight());
						mAvatarLocalPath =  ImageHelper.saveImgData(photo);
						mAvatarIv.setImageBitmap(photo);
					}
					break;
				default:
					break;
				}
			}
		}
	}
	@Override
		public void onResume() {
		super.onResume();
		// Paired with onPageEnd in onPause, so each visible period is reported as one page view.
		MobclickAgent.onPageStart("编辑信息");
		}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("编辑信息");
	}
}
