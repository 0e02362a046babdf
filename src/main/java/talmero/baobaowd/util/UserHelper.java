/*
 * Keeps the current user both in memory and in the local user table. getUser loads it lazily, and
 * setUser, refreshUser and logoutUser keep the cached object and the rows in step. The signed-in
 * row is found by isSelf=1 and isGuest=0, and a guest row by isGuest=1. addGusetUser creates the
 * local guest and guestCopyUser copies baby state and city onto it, while the server guest
 * replaces it on a background thread. getPersonalCenter and getOtherUserInfo block on network
 * calls and write the fetched profiles back through the same table helpers. The rest turns the
 * stored birthday and city into display text and keeps an in-memory map of followed users, which
 * is cleared on logout.
 */
package talmero.baobaowd.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import talmero.baobaowd.R;
import talmero.baobaowd.activity.AskActivity;
import talmero.baobaowd.activity.PersonCenterActivity;
import talmero.baobaowd.application.BaoBaoWDApplication;
import talmero.baobaowd.data.AttentionUser;
import talmero.baobaowd.data.User;
import talmero.baobaowd.db.ContentValuesUtil;
import talmero.baobaowd.db.DBHelper;
import talmero.baobaowd.db.TableConstants;
import talmero.baobaowd.db.TableConstants.UserColumn;
import talmero.baobaowd.db.UserDBHelper;
import talmero.baobaowd.dto.ResultDTO;
import talmero.baobaowd.gson.GsonHelper;
import talmero.baobaowd.help.LogFile;
import talmero.baobaowd.serverinterface.GetUserInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 当前用户的中心存储：登录用户（isSelf=1，isGuest=0）与游客（isGuest=1，本地游客 uid 为 1000，服务器分配的游客 isSelf=1）都存在 user 表里，
 * 内存中保存当前用户；另有关注用户表（uid -> 关注状态）
 */
public class UserHelper {

	/** 本地游客的 uid */
	public static final long GUEST_UID = 1000L;

	/**
	 * The cached current user. null means either not loaded yet or no user row exists, and in both
	 * cases getUser queries again on each call.
	 */
	private static User mUser;

	/** 登录用户：本机用户（isSelf=1）中不是游客的那个；服务器分配的游客也是本机用户 */
	private static final String SIGNED_IN = UserColumn.ISSELF + "=? AND " + UserColumn.ISGUEST + "=?";

	/**
	 * Maps a followed user's uid to its attention status byte. initAttentionUserHashMap fills it
	 * from storage, callers edit it with putByKey and removeByKey, and logoutUser empties it.
	 */
	private static HashMap<Long, Byte> mAttentionUsers = new HashMap<Long, Byte>();

	private static SQLiteDatabase db(Context context) {
		// A null context falls back to the application context. That is why setUser,
		// insertOrUpdateUser and getUserByUid can reach the database without a caller context.
		return DBHelper.getInstance(context != null ? context : BaoBaoWDApplication.context).getDatabase();
	}

	private static User queryUser(Context context, String where, String[] args) {
		User user = null;
		// Selects all columns with no ordering and reads only the first row. If several rows
		// match, which one is returned is not defined.
		Cursor cur = db(context).query(TableConstants.TABLE_USER, null, where, args, null, null, null);
		if (cur.moveToFirst()) {
			user = UserDBHelper.newUser(cur, 0);
		}
		cur.close();
		return user;
	}

	// ---------------------------------------------------------------- 当前用户

	/**
	 * 当前用户：内存中没有时读库，先找登录用户，再找游客
	 */
	public static User getUser() {
		// Lazy load. If the table holds neither a signed-in user nor a guest, this stays null and
		// every later call queries again.
		if (mUser == null) {
			refreshUser();
		}
		return mUser;
	}

	/**
	 * 设为当前用户并保存
	 */
	public static void setUser(User user) {
		// The memory cache is updated first. A null user only clears the cache and leaves the
		// table untouched, so the next getUser reloads from the database.
		mUser = user;
		if (user != null) {
			if (user.getIsGuest() == null) {
				// 服务器的回答不带 isGuest：已存的用户保留它，新登录的用户不是游客
				User stored = getUserByUid(null, user.getUid());
				// For example, if a server profile for uid 5 arrives with isGuest null and a
				// stored row for uid 5 has isGuest 1, the user keeps 1. With no stored row, or a
				// row whose isGuest is null, it becomes 0.
				user.setIsGuest(stored != null && stored.getIsGuest() != null ? stored.getIsGuest() : (byte) 0);
			}
			// Passes null for the UserDBHelper argument; insertOrUpdateUser never reads it.
			insertOrUpdateUser(null, user);
		}
	}

	/**
	 * 重新从库里读取当前用户
	 */
	public static void refreshUser() {
		try {
			// The arguments "1" and "0" fill SIGNED_IN as isSelf=1 and isGuest=0, so a signed-in
			// user always wins over the guest. getGuestUser is asked only when no such row exists.
			User user = queryUser(null, SIGNED_IN, new String[] { "1", "0" });
			if (user == null) {
				user = getGuestUser(null);
			}
			mUser = user;
		} catch (Exception e) {
			// If the query throws, mUser keeps whatever it held before the call.
			LogFile.SaveExceptionLog(e);
		}
	}

	/**
	 * 退出登录：登录用户不再是 self，当前用户回到游客
	 */
	public static void logoutUser() {
		try {
			ContentValues values = new ContentValues();
			// Clearing isSelf keeps the row as a cached profile, but SIGNED_IN no longer matches
			// it. The next refresh therefore falls through to the guest.
			values.put(UserColumn.ISSELF, 0);
			db(null).update(TableConstants.TABLE_USER, values, SIGNED_IN, new String[] { "1", "0" });
		} catch (Exception e) {
			LogFile.SaveExceptionLog(e);
		}
		// The cache is cleared before refreshing. If the refresh throws, mUser stays null and
		// getUser tries again later.
		mUser = null;
		// The followed-users map belonged to the account that just signed out.
		clearAttentionUsers();
		refreshUser();
	}

	// ---------------------------------------------------------------- 游客

	public static User getGuestUser(Context context) {
		// Returns the first row with isGuest=1, which may be either the local guest (uid 1000) or
		// a guest assigned by the server.
		return queryUser(context, UserColumn.ISGUEST + "=?", new String[] { "1" });
	}

	/**
	 * 当前用户是游客（或还没有用户）
	 */
	public static boolean isGusetUser(Context context) {
		User user = getUser();
		// No user at all counts as a guest, but a user whose isGuest is null counts as not a
		// guest.
		return user == null || (user.getIsGuest() != null && user.getIsGuest().byteValue() == 1);
	}

	/**
	 * 没有游客时建一个本地游客（uid 1000）
	 */
	public static void addGusetUser(Context context) {
		// Idempotent: once any guest row exists, later calls add nothing.
		if (getGuestUser(context) != null) {
			return;
		}
		User guest = new User();
		guest.setUid(GUEST_UID);
		guest.setIsGuest((byte) 1);
		// isSelf 0 means SIGNED_IN never matches the local guest; it is only found through
		// getGuestUser.
		guest.setIsSelf((byte) 0);
		// GuestUserUpgrader 把游客的宝宝性别作为 byte 发给 UserSet，不能为空
		guest.setBabyGender((byte) 0);
		guest.setNickname("");
		guest.setBabyBirthday("");
		addUser(context, guest);
	}

	/**
	 * 把用户的宝宝状态和城市抄到游客上，退出登录后游客仍保持同样的状态
	 */
	public static void guestCopyUser(Context context, User user) {
		User guest = getGuestUser(context);
		// Does nothing when there is no guest, no user, or when the user is the very same object
		// as the guest (reference comparison).
		if (guest == null || user == null || guest == user) {
			return;
		}
		guest.setBabyBirthday(user.getBabyBirthday());
		// A null gender does not overwrite the guest's gender, so the non-null value from
		// addGusetUser survives. Birthday and city, however, are copied even when they are null.
		if (user.getBabyGender() != null) {
			guest.setBabyGender(user.getBabyGender());
		}
		guest.setCity(user.getCity());
		updateUser(context, guest);
	}

	/**
	 * 后台把本地游客换成服务器分配的游客
	 */
	public static void getNetGuestUser(Context context) {
		// Starts a new thread and returns at once, so the current user may still be the local
		// guest when this method returns.
		new GuestUserUpgrader(context).start();
	}

	/**
	 * 游客要登录才能用的功能：提示登录
	 */
	public static void gusestUserGo(Context context) {
		// Built by hand in the same pattern as ToastHelper's dialogs, but the message comes from a
		// string resource and the buttons use the platform OK and cancel labels.
		Dialog dialog = new Dialog(context);
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		TextView textView = new TextView(context);
		textView.setText(R.string.un_login_text);
		layout.addView(textView);
		Button loginBt = new Button(context);
		loginBt.setText(android.R.string.ok);
		loginBt.setOnClickListener(new OpenLoginClickListener(dialog, context));
		layout.addView(loginBt);
		Button cancelBt = new Button(context);
		cancelBt.setText(android.R.string.cancel);
		cancelBt.setOnClickListener(new CancelDialogClickListener(dialog));
		layout.addView(cancelBt);
		dialog.setContentView(layout);
		dialog.show();
	}

	// ---------------------------------------------------------------- user 表

	/**
	 * 按 uid 插入或更新（userDB 只为与其它 DBHelper 共用事务而传入）
	 */
	public static void insertOrUpdateUser(UserDBHelper userDB, User user) {
		// The uid is the matching key, so a user without one is skipped and not written.
		if (user == null || user.getUid() == null) {
			return;
		}
		ContentValues values = ContentValuesUtil.convertUser(user);
		String[] args = new String[] { String.valueOf(user.getUid()) };
		SQLiteDatabase database = db(null);
		// Tries an update first and inserts only when no row matched. For a new uid 42 the update
		// returns 0, so the row is inserted; for a known uid the row is overwritten.
		if (database.update(TableConstants.TABLE_USER, values, UserColumn.UID + "=?", args) <= 0) {
			database.insert(TableConstants.TABLE_USER, null, values);
		}
	}

	public static void addUser(Context context, User user) {
		try {
			// Inserts without checking whether the uid already exists. Callers check with isExist
			// first, as getOtherUserInfo does. SQLiteDatabase.insert reports failure by returning
			// -1 rather than throwing.
			db(context).insert(TableConstants.TABLE_USER, null, ContentValuesUtil.convertUser(user));
		} catch (Exception e) {
			LogFile.SaveExceptionLog(e);
		}
	}

	public static void updateUser(Context context, User user) {
		try {
			db(context).update(TableConstants.TABLE_USER, ContentValuesUtil.convertUser(user), UserColumn.UID + "=?",
					new String[] { String.valueOf(user.getUid()) });
		} catch (Exception e) {
			LogFile.SaveExceptionLog(e);
		}
	}

	public static void deleteUser(Context context, User user) {
		try {
			// A null user throws inside the try, so it is caught and logged, not passed on to the
			// caller.
			db(context).delete(TableConstants.TABLE_USER, UserColumn.UID + "=?", new String[] { String.valueOf(user.getUid()) });
		} catch (Exception e) {
			LogFile.SaveExceptionLog(e);
		}
	}

	public static boolean isExist(Context context, User user) {
		return user != null && user.getUid() != null
				&& queryUser(context, UserColumn.UID + "=?", new String[] { String.valueOf(user.getUid()) }) != null;
	}

	public static User getUserByUid(UserDBHelper userDB, Long uid) {
		// A null uid becomes the text "null" through String.valueOf, so the query looks up that
		// literal value.
		return queryUser(null, UserColumn.UID + "=?", new String[] { String.valueOf(uid) });
	}

	// ---------------------------------------------------------------- 服务器

	/**
	 * 后台线程中调用：取自己的资料存为当前用户，并刷新主界面
	 */
	public static void getPersonalCenter(Activity activity, long uid) {
		// Requires a current user; getUser returning null would make the self.getToken() call
		// below throw.
		User self = getUser();
		// A blocking network request that must not run on the UI thread. The same uid is passed
		// both as the requesting user and as the user being looked up.
		ResultDTO result = new GetUserInfo(uid, self.getToken(), uid).getConnect();
		// Only code "0" counts as success. Any other code, or a null result, leaves the stored
		// user unchanged.
		if (result != null && result.getCode().equals("0")) {
			User user = GsonHelper.gsonToObj(result.getResult(), User.class);
			if (user != null) {
				user.setIsSelf((byte) 1);
				// The token and both counts are copied from the previous current user, so
				// replacing the user object keeps these local values.
				user.setToken(self.getToken());
				user.setFansCount(self.getFansCount());
				user.setAttentionCount(self.getAttentionCount());
				// setUser fills in isGuest from the stored row and writes the user to the table
				// and to the memory cache.
				setUser(user);
				BroadCastHelper.sendRefreshMainBroadcast(activity, (byte) 1);
			}
		}
	}

	/**
	 * 后台线程中调用：取别人的资料存库，并通知个人主页刷新
	 */
	public static void getOtherUserInfo(Activity activity, User other) {
		User self = getUser();
		ResultDTO result = new GetUserInfo(self.getUid(), self.getToken(), other.getUid()).getConnect();
		if (result != null && result.getCode().equals("0")) {
			User user = GsonHelper.gsonToObj(result.getResult(), User.class);
			if (user != null) {
				// These flags keep a fetched profile from ever matching SIGNED_IN or the guest
				// query.
				user.setIsSelf((byte) 0);
				user.setIsGuest((byte) 0);
				if (isExist(activity, user)) {
					updateUser(activity, user);
				} else {
					addUser(activity, user);
				}
				BroadCastHelper.sendRefreshProfileBroadcast(activity);
			}
		}
	}

	// ---------------------------------------------------------------- 页面跳转

	public static void goPersonCenterActivity(Context context, User user) {
		if (user == null) {
			return;
		}
		Intent intent = new Intent(context, PersonCenterActivity.class);
		intent.putExtra("user", user);
		context.startActivity(intent);
	}

	public static void toAsk(Activity activity) {
		activity.startActivity(putAskExtras(new Intent(activity, AskActivity.class)));
	}

	/**
	 * 提问带上问答版块(1)和当前用户的城市、宝宝状态，同版块列表的提问
	 */
	public static Intent putAskExtras(Intent intent) {
		User user = getUser();
		intent.putExtra("BoardId", 1L);
		// Reads the current user without a null check, so a current user must exist before anyone
		// starts asking.
		intent.putExtra("city", user.getCity());
		intent.putExtra("bbStatus", getBBStatus(user.getBabyBirthday()));
		intent.putExtra("bbbirthday", user.getBabyBirthday());
		return intent;
	}

	/**
	 * 向专家提问
	 */
	public static void toDoctorAsk(Activity activity) {
		Intent intent = putAskExtras(new Intent(activity, AskActivity.class));
		intent.putExtra("from", "doctor");
		activity.startActivity(intent);
	}

	/**
	 * 用户上传文件的目录名
	 */
	public static String getUserFileDirectory(Context context) {
		User user = getUser();
		// A user with uid 123 gets "user/123"; with no current user the guest uid gives
		// "user/1000".
		return "user/" + (user == null ? GUEST_UID : user.getUid());
	}

	// ---------------------------------------------------------------- 显示

	public static void showUserAvatar(Context context, User user, ImageView imageView) {
		// The default image is set first. A reused ImageView therefore shows it, not the previous
		// user's picture, while loading or when there is no URL.
		imageView.setImageResource(R.drawable.defaultavatar);
		if (user != null && !TextUtils.isEmpty(user.getProfileImage())) {
			ImageLoader.getInstance().displayImage(user.getProfileImage(), imageView, BaoBaoWDApplication.mOptions);
		}
	}

	public static void showUserBg(Activity activity, User user, ImageView imageView) {
		imageView.setImageResource(R.drawable.con_pcbg);
		if (user != null && !TextUtils.isEmpty(user.getBgImageUrl())) {
			ImageLoader.getInstance().displayImage(user.getBgImageUrl(), imageView, BaoBaoWDApplication.mOptions);
		}
	}

	/**
	 * 等级图标 level_N
	 */
	public static void setLevImg(int level, ImageView imageView) {
		// Looks the drawable up by name: level 3 asks for level_3. getIdentifier returns 0 when no
		// such drawable exists, and the icon is then hidden.
		int resId = imageView.getResources().getIdentifier("level_" + level, "drawable",
				imageView.getContext().getPackageName());
		if (resId == 0) {
			imageView.setVisibility(android.view.View.GONE);
		} else {
			imageView.setVisibility(android.view.View.VISIBLE);
			imageView.setImageResource(resId);
		}
	}

	public static void setUserNameTv(User user, Context context, TextView textView) {
		textView.setText(user == null || user.getNickname() == null ? "" : user.getNickname());
	}

	/**
	 * 宝宝状态：1 备孕（没有生日），2 怀孕（生日即预产期，在今天或以后），3 有宝宝
	 */
	public static int getBBStatus(String babyBirthday) {
		// The birthday is compared with today's date, formatted with the same yyyy-MM-dd pattern.
		return AgeHelper.getType(babyBirthday, DateHelper.getTextByDate(new Date(), DateHelper.YYYY_MM_DD));
	}

	public static String getBBStatusStr(int status) {
		Context context = BaoBaoWDApplication.context;
		if (status == 1) {
			return context.getString(R.string.prepare);
		} else if (status == 2) {
			return context.getString(R.string.pregnancy);
		}
		// Every status other than 1 and 2 is shown as having a child.
		return context.getString(R.string.hadchild);
	}

	/**
	 * 列表中的状态：备孕中 / 孕x周x天 / 宝宝x岁x月
	 */
	public static void setStatusTv(String babyBirthday, Context context, TextView textView) {
		if (getBBStatus(babyBirthday) == 1) {
			textView.setText(R.string.prepare);
		} else {
			// Status 2 and 3 both ask DateHelper for text measured from today's date.
			textView.setText(DateHelper.getRolePerinatalTime(babyBirthday,
					DateHelper.getTextByDate(new Date(), DateHelper.YYYY_MM_DD)));
		}
	}

	/**
	 * 个人中心的状态，有宝宝时带上性别
	 */
	public static void setPersonalCenterStatusTv(String babyBirthday, Byte babyGender, Activity activity, TextView textView) {
		setStatusTv(babyBirthday, activity, textView);
		if (getBBStatus(babyBirthday) == 3 && babyGender != null) {
			// Only status 3 with a known gender gets the suffix: 1 means boy, and any other value
			// means girl.
			textView.append(babyGender.byteValue() == 1 ? " 男宝" : " 女宝");
		}
	}

	/**
	 * 城市 “省-市-区” 显示为 “省 市”
	 */
	public static void setAddressTv(String city, TextView textView) {
		if (TextUtils.isEmpty(city)) {
			textView.setText("");
			return;
		}
		String[] parts = city.split("-");
		// "Guangdong-Shenzhen-Nanshan" is shown as "Guangdong Shenzhen"; a value with no dash,
		// such as "Beijing", is shown as it is.
		textView.setText(parts.length > 1 ? parts[0] + " " + parts[1] : parts[0]);
	}

	/**
	 * “省-市-区” 中的市
	 */
	public static String getCityStr(String city) {
		if (TextUtils.isEmpty(city)) {
			return "";
		}
		String[] parts = city.split("-");
		// The same input gives "Shenzhen"; a single-part value returns itself.
		return parts.length > 1 ? parts[1] : parts[0];
	}

	public static String getSameCity(String city) {
		if (TextUtils.isEmpty(city)) {
			return "";
		}
		// Appends the suffix to the whole stored string, which is not passed through getCityStr
		// first.
		return city + "同城";
	}

	/**
	 * 同龄版块名：yyyy年MM月宝宝 / yyyy年MM月预产；没有生日时为备孕
	 */
	public static String getSameAge(String birthday) {
		int status = getBBStatus(birthday);
		if (status == 1) {
			return getBBStatusStr(1);
		}
		// The birthday is split on dashes, so the yyyy and MM parts become "yyyy年MM月". A value
		// with no month part gives only the year.
		String[] parts = birthday.split("-");
		String yearMonth = parts[0] + "年" + (parts.length > 1 ? parts[1] + "月" : "");
		return status == 2 ? yearMonth + "预产" : yearMonth + "宝宝";
	}

	/**
	 * 三位数字显示天数：怀孕时距预产期的天数，有宝宝时出生的天数
	 */
	public static void countdownTime(String babyBirthday, int status, TextView hundredTv, TextView tenTv, TextView oneTv) {
		Date birthday = DateHelper.getDateByPattern(babyBirthday, DateHelper.YYYY_MM_DD);
		// Today's date is formatted and parsed back to drop the time of day, so both dates fall on
		// midnight and the difference is a whole number of days.
		Date today = DateHelper.getDateByPattern(DateHelper.getTextByDate(new Date(), DateHelper.YYYY_MM_DD), DateHelper.YYYY_MM_DD);
		long days = 0;
		if (birthday != null && today != null) {
			// abs makes both a due date in the future and a birth in the past count as positive.
			// If either date fails to parse, 0 days are shown.
			days = Math.abs(birthday.getTime() - today.getTime()) / (24 * 60 * 60 * 1000L);
		}
		// Capped at 999 so three digits are enough: 1234 shows as 9, 9, 9 and 57 shows as 0, 5, 7.
		days = Math.min(days, 999);
		hundredTv.setText(String.valueOf(days / 100));
		tenTv.setText(String.valueOf(days / 10 % 10));
		oneTv.setText(String.valueOf(days % 10));
	}

	// ---------------------------------------------------------------- 关注的用户

	public static void initAttentionUserHashMap(Context context) {
		// Cleared first, so follows removed from storage do not linger in the map.
		mAttentionUsers.clear();
		List<AttentionUser> list = AttentionUserHelper.getAttentionUserList(context);
		if (list != null) {
			for (AttentionUser attentionUser : list) {
				// If the list holds the same toUid twice, the later entry's status wins.
				mAttentionUsers.put(attentionUser.getToUid(), attentionUser.getStatus());
			}
		}
	}

	public static boolean containsKey(long uid) {
		return mAttentionUsers.containsKey(uid);
	}

	public static void putByKey(long uid, byte status) {
		mAttentionUsers.put(uid, status);
	}

	public static void removeByKey(long uid) {
		mAttentionUsers.remove(uid);
	}

	public static void clearAttentionUsers() {
		mAttentionUsers.clear();
	}
}
