/*
 * Sets up process-wide state when the app starts and publishes it through static fields for the
 * rest of the app. onCreate runs the setup steps in order: speech recognizer, cache directories,
 * image loader, version and device info, push handler, crash reporting, WeChat registration,
 * install receiver, push registration and helper maps. initGlobalParams must run before
 * initPhotoBitmap, because the mDir it leaves behind becomes the image disk cache. All steps share
 * one try block, so an exception in one step skips every step after it.
 */
package talmero.baobaowd.application;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.SpeechUtility;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiscCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.LRULimitedMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import talmero.baobaowd.R;
import talmero.baobaowd.crash.CrashHandler;
import talmero.baobaowd.help.LogFile;
import talmero.baobaowd.receiver.MyInstalledReceiver;
import talmero.baobaowd.util.MedalHelper;
import talmero.baobaowd.util.NetworkStatus;
import talmero.baobaowd.util.TaeSdkUtil;
import talmero.baobaowd.util.UserHelper;
import talmero.baobaowd.xiaomipush.ApplicationHandler;
import talmero.baobaowd.xiaomipush.RegisterPushHelper;

import java.io.File;

@SuppressLint("NewApi")
public class BaoBaoWDApplication extends Application {

	private static final String WXAPP_ID = "YOUR_WX_APP_ID";// 微信
	/**
	 * A storage directory becomes cachePath only if its usable space is more than this 10 MB.
	 */
	private static final int DEFAULT_DISK_CACHE_SIZE = 10 * 1024 * 1024;// 缓存大小

	public static int versionCode;
	public static String versionName;
	public static String channel = "";
	/**
	 * Set at the start of onCreate; initPhotoBitmap builds the image loader from it, so it is null
	 * before onCreate.
	 */
	public static Context context = null;
	public static String deviceId;
	public static String cachePath = null; // 缓存目录
	public static String downLoadCachePaht = null; // 下载缓存目录
	public static String mVideoCachePath = null; // 视频处理中间文件目录
	/**
	 * Reassigned twice in initGlobalParams and ends up as the video cache directory, which
	 * initPhotoBitmap uses as the disk cache.
	 */
	private File mDir;

	private SpeechRecognizer mSpeechRecongnizeEngnieer;// 语音识别

	public static DisplayImageOptions mOptions;// 图片加载配置

	public static boolean mMediaPlayerSuccess = false;

	private final String TAG = "TAE";

	private ApplicationHandler handler = null;

	/**
	 * On FROYO and later this returns the external storage root itself; the per-package cache path
	 * is built only when that root is null.
	 */
	public static File getExternalCacheDir(Context context) {
		File cacheDir = null;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
			cacheDir = Environment.getExternalStorageDirectory();
		}
		if (cacheDir == null) {
			String cacheDirPath = "/Android/data/" + context.getPackageName() + "/cache/";
			cacheDir = new File(Environment.getExternalStorageDirectory().getPath() + cacheDirPath);
		}
		return cacheDir;
	}

	/**
	 * Always builds <external root>/Android/data/<package>/cache/, whether or not the directory
	 * exists.
	 */
	public static File getExternalStorageDir(Context context) {
		String cacheDirPath = "/Android/data/" + context.getPackageName() + "/cache/";
		return new File(Environment.getExternalStorageDirectory().getPath() + cacheDirPath);
	}

	public static long getUsableSpace(File path) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
			return path.getUsableSpace();
		}
		final StatFs stats = new StatFs(path.getPath());
		// Both factors are widened to long before multiplying: 4096-byte blocks times 1,000,000
		// blocks is 4,096,000,000, which overflows int.
		return (long) stats.getBlockSize() * (long) stats.getAvailableBlocks();
	}

	private void initCrashHandler() {
		CrashHandler crashHandler = CrashHandler.getInstance();
		// 注册crashHandler
		crashHandler.init(getApplicationContext());
		// 发送以前的报告至服务器
		crashHandler.sendPreviousReportsToServer();
	}

	private void initGlobalParams() {
		// The speech SDK is set up with the app key before the recognizer below is created.
		SpeechUtility.createUtility(BaoBaoWDApplication.this, SpeechConstant.APPID + "=" + getString(R.string.iflytek_appKey));
		SharedPreferences pref = getSharedPreferences(getPackageName(), Activity.MODE_PRIVATE);
		mSpeechRecongnizeEngnieer = SpeechRecognizer.createRecognizer(this, null);

		// Passing null for PARAMS resets the recognizer's parameters, so only the values set below
		// apply.
		mSpeechRecongnizeEngnieer.setParameter(SpeechConstant.PARAMS, null);

		// Values come from the private preferences file named after the package; each key falls
		// back to the default shown when it is unset.
		String lag = pref.getString("iat_language_preference", "mandarin");

		// 设置语言
		mSpeechRecongnizeEngnieer.setParameter(SpeechConstant.LANGUAGE, "zh_cn");
		// 设置语言区域
		mSpeechRecongnizeEngnieer.setParameter(SpeechConstant.ACCENT, lag);
		// 设置语音前端点
		mSpeechRecongnizeEngnieer.setParameter(SpeechConstant.VAD_BOS, pref.getString("iat_vadbos_preference", "10000"));
		// 设置语音后端点
		mSpeechRecongnizeEngnieer.setParameter(SpeechConstant.VAD_EOS, pref.getString("iat_vadeos_preference", "10000"));
		// 设置标点符号
		mSpeechRecongnizeEngnieer.setParameter(SpeechConstant.ASR_PTT, pref.getString("iat_punc_preference", "1"));
		// 设置音频保存路径，保存音频格式支持pcm、wav，设置路径为sd卡请注意WRITE_EXTERNAL_STORAGE权限
		mSpeechRecongnizeEngnieer.setParameter(SpeechConstant.ASR_AUDIO_PATH, Environment.getExternalStorageDirectory() + "/iflytek/wavaudio.pcm");

		boolean externalStorageAvailable = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
		if (!isExternalStorageRemovable()) {
			File f = getExternalCacheDir(this);
			if (!f.exists()) {
				f.mkdirs();
			}
			// When there is not enough free space, cachePath stays null and the private app
			// directory below is used instead.
			if (getUsableSpace(f) > DEFAULT_DISK_CACHE_SIZE) {
				cachePath = f.getPath();
			}
		} else if (externalStorageAvailable) {
			File f = getExternalStorageDir(this);
			if (!f.exists()) {
				f.mkdirs();
			}
			if (getUsableSpace(f) > DEFAULT_DISK_CACHE_SIZE) {
				cachePath = f.getPath();
			}
		}
		if (cachePath == null) {
			// getDir creates the private directory if it is missing, so cachePath is never null
			// after this point.
			cachePath = getDir("ower", Context.MODE_PRIVATE).getPath();
		}

		// The suffixes are appended without a separator, so the folders are siblings: a cachePath
		// of /sdcard gives /sdcardCache and /sdcardVideoCache.
		downLoadCachePaht = cachePath + "Cache";
		mDir = new File(downLoadCachePaht);
		if (!mDir.exists()) {
			mDir.mkdirs();
		}
		Log.d(TAG, mDir.getAbsolutePath());

		// mDir now points at the video cache folder; initPhotoBitmap passes this folder to
		// UnlimitedDiscCache.
		mVideoCachePath = cachePath + "VideoCache";
		mDir = new File(mVideoCachePath);
		if (!mDir.exists()) {
			mDir.mkdirs();
		}
		Log.d(TAG, mDir.getAbsolutePath());

	}

	private void initHandler() {
		// Created only once, on first call; getHandler returns null until then.
		if (handler == null) {
			handler = new ApplicationHandler(getApplicationContext());
		}
	}

	/**
	 * Sets up the global image loader with 5 threads and a 30 MB LRU memory cache. LIFO ordering
	 * serves the newest requests first. Downloads time out after 5 s to connect and 30 s to read.
	 * This step needs context and mDir to be set already.
	 */
	private void initPhotoBitmap() {
		// 初始化界面加载大图的控件
		ImageLoaderConfiguration configuration = new ImageLoaderConfiguration.Builder(context).threadPriority(Thread.NORM_PRIORITY - 2)
				.memoryCache(new LRULimitedMemoryCache(30 * 1024 * 1024)).memoryCacheSize(30 * 1024 * 1024) // 30 mb
				.threadPoolSize(5).denyCacheImageMultipleSizesInMemory().diskCacheFileNameGenerator(new Md5FileNameGenerator()).diskCacheSize(50 * 1024 * 1024) // 50 mb
				.discCache(new UnlimitedDiscCache(mDir))// 自定义缓存路径
				.defaultDisplayImageOptions(DisplayImageOptions.createSimple()).imageDownloader(new BaseImageDownloader(context, 5 * 1000, 30 * 1000)) // connectTimeout (5 s),readTimeout (30 s)超时时间
				.tasksProcessingOrder(QueueProcessingType.LIFO).writeDebugLogs() // Remove for release app
				.build();// 开始构建

		// init must come before any display call on ImageLoader; mOptions then holds shared
		// display options that show the app icon while loading, for empty URIs and on failure.
		ImageLoader.getInstance().init(configuration);
		mOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.baobaowd_icon).showImageForEmptyUri(R.drawable.baobaowd_icon)
				.showImageOnFail(R.drawable.baobaowd_icon).cacheInMemory(true).cacheOnDisk(true).considerExifParams(true)
				.imageScaleType(ImageScaleType.EXACTLY_STRETCHED).bitmapConfig(Bitmap.Config.RGB_565)// 设置为RGB565比起默认的ARGB_8888要节省一半的内存
				.build();

	}

	/**
	 * One try block covers all four reads, so a failure stops the later ones: with no meta-data,
	 * channel keeps its empty default and deviceId stays null.
	 */
	private void initVersionName() {
		PackageInfo packageInfo;
		try {
			PackageManager manager = getPackageManager();
			packageInfo = manager.getPackageInfo(getPackageName(), 0);

			versionName = packageInfo.versionName;
			versionCode = packageInfo.versionCode;

			ApplicationInfo appInfo = manager.getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
			// Throws if the manifest has no meta-data; the error is caught below so the rest of
			// onCreate still runs.
			channel = appInfo.metaData.getString("UMENG_CHANNEL");

			TelephonyManager manage = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
			// Without the READ_PHONE_STATE permission this throws SecurityException, which is
			// caught below and leaves deviceId null.
			deviceId = manage.getDeviceId();

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public static boolean isExternalStorageRemovable() {
		// Returns true when the external storage state is MEDIA_MOUNTED.
		return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
	}

	private void registerWeixin() {
		// The API is created with signature checking on, then registered under the same app id.
		IWXAPI wxApi = WXAPIFactory.createWXAPI(this.getApplicationContext(), WXAPP_ID, true);
		wxApi.registerApp(WXAPP_ID);
	}

	/** 当前用户（存在 UserHelper 中） */
	public static talmero.baobaowd.data.User getCurrentUser() {
		// Reads the user kept by UserHelper; setUser writes to the same place.
		return UserHelper.getUser();
	}

	public static void setUser(talmero.baobaowd.data.User user) {
		UserHelper.setUser(user);
	}

	/** 当前用户的XMPP账号（ShareActivity登录后取得） */
	private talmero.baobaowd.data.XMPPUser mXmppUser;

	public void setXmppUser(talmero.baobaowd.data.XMPPUser xmppUser) {
		mXmppUser = xmppUser;
	}

	public ApplicationHandler getHandler() {
		return handler;
	}

	/**
	 * Vitamio starts first on its own thread and runs in parallel with the other steps. An
	 * exception in any later step is saved by LogFile and skips the remaining steps.
	 */
	@Override
	public void onCreate() {
		super.onCreate();
		context = this;
		System.out.println("BaoBaoWDApplication-----------------onCreate ");
		try {
			// mMediaPlayerSuccess stays false until this thread finishes, so readers may see false
			// during startup.
			new VitamioInitThread(this).start();

			TaeSdkUtil.initTaeSdk(getApplicationContext());

			initGlobalParams();

			initPhotoBitmap();
			initVersionName();

			initHandler();

			initCrashHandler();

			// 向微信注册
			registerWeixin();

			// 应用安装完成：Android 8 起 PACKAGE_ADDED 只送给运行时注册的接收器
			IntentFilter installed = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
			// PACKAGE_ADDED broadcasts carry a package: URI, so the filter needs this scheme or
			// the receiver gets nothing.
			installed.addDataScheme("package");
			registerReceiver(new MyInstalledReceiver(), installed);

			// Push registration is skipped for this start of the process unless NetworkStatus
			// reports a value above 0.
			if (NetworkStatus.getNetWorkStatus(getApplicationContext()) > 0)// 如果网络存在
			{
				RegisterPushHelper.registerPush(getApplicationContext());
			}

			MedalHelper.initMedalMap(getApplicationContext());
			UserHelper.initAttentionUserHashMap(getApplicationContext());
		} catch (Exception e) {
			LogFile.SaveExceptionLog(e);
		}
	}

	@Override
	public void onTerminate() {
		super.onTerminate();
	}
}
