/*
 * Stores the app's small settings, counters, timestamps and server-given URL prefixes in one
 * private SharedPreferences file, with a static getter and setter per key. Every call fetches the
 * preferences anew and every setter writes with commit(), so the value is on disk when the setter
 * returns and a later get from any screen reads it. A getter falls back to a fixed default when
 * its key was never written. Setters differ in argument order, some taking the value first and the
 * Context second, so callers must follow each signature.
 */
package talmero.baobaowd.db;

import android.content.Context;
import android.content.SharedPreferences;

import talmero.baobaowd.util.GobalConstants;

/**
 * 轻量数据：设置、计数和时间等，保存在 SharedPreferences 中；每个 get 读取对应 set 写入的键。
 */
public class LightDBHelper {
	/**
	 * Name of the preferences file; changing it would start every key from its default again.
	 */
	private static final String PREF_NAME = "baobaowd_light";

	private static SharedPreferences getPreferences(Context context) {
		// MODE_PRIVATE keeps the file readable only by this app; Android returns the same instance
		// for the same name within a process.
		return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
	}

	/* 上次刷新时间 */
	public static String getLastRefreshTime(Context context) {
		// An empty string means no refresh time was recorded yet.
		return getPreferences(context).getString("lastRefreshTime", "");
	}

	public static void setLastRefreshTime(String value, Context context) {
		// commit() writes synchronously before returning; its boolean result is dropped.
		getPreferences(context).edit().putString("lastRefreshTime", value).commit();
	}

	/* 新的被采纳数 */
	public static int getBestAnswerCount(Context context) {
		// Counters read 0 before their first set; setters store the given value as is, so callers
		// do any adding.
		return getPreferences(context).getInt("bestAnswerCount", 0);
	}

	public static void setBestAnswerCount(Context context, int value) {
		// Overwrites the stored count; passing 0 resets it.
		getPreferences(context).edit().putInt("bestAnswerCount", value).commit();
	}

	/* 新的感谢数 */
	public static int getNewAppreciationCount(Context context) {
		// Each notice count has its own key, so resetting one leaves the others unchanged.
		return getPreferences(context).getInt("newAppreciationCount", 0);
	}

	public static void setNewAppreciationCount(Context context, int value) {
		getPreferences(context).edit().putInt("newAppreciationCount", value).commit();
	}

	/* 新私信数 */
	public static int getNewMailCount(Context context) {
		return getPreferences(context).getInt("newMailCount", 0);
	}

	public static void setNewMailCount(Context context, int value) {
		getPreferences(context).edit().putInt("newMailCount", value).commit();
	}

	/* 新回帖数 */
	public static int getNewPostCount(Context context) {
		return getPreferences(context).getInt("newPostCount", 0);
	}

	public static void setNewPostCount(Context context, int value) {
		getPreferences(context).edit().putInt("newPostCount", value).commit();
	}

	/* 新回复数 */
	public static int getNewReplyCount(Context context) {
		return getPreferences(context).getInt("newReplyCount", 0);
	}

	public static void setNewReplyCount(Context context, int value) {
		getPreferences(context).edit().putInt("newReplyCount", value).commit();
	}

	/* 新系统消息数 */
	public static int getSystemMsgCount(Context context) {
		return getPreferences(context).getInt("systemMsgCount", 0);
	}

	public static void setSystemMsgCount(Context context, int value) {
		getPreferences(context).edit().putInt("systemMsgCount", value).commit();
	}

	/* 新问题数 */
	public static int getNewQuestionCount(Context context) {
		// QuestionActivity shows this count on its newest tab, capping the display at 99.
		return getPreferences(context).getInt("newQuestionCount", 0);
	}

	public static void setNewQuestionCount(Context context, int value) {
		// Writing 0 hides QuestionActivity's newest-tab badge the next time changeDotIvStatus
		// runs.
		getPreferences(context).edit().putInt("newQuestionCount", value).commit();
	}

	/* 新动态数 */
	public static void setNewFeedCount(Context context, int value) {
		getPreferences(context).edit().putInt("newFeedCount", value).commit();
	}

	/* 商城不再提示登录 / 无返利 */
	public static boolean getIsNotTipLoginOrNotFees(Context context) {
		return getPreferences(context).getBoolean("isNotTipLoginOrNotFees", false);
	}

	public static void setIsNotTipLoginOrNotFees(Context context, boolean value) {
		getPreferences(context).edit().putBoolean("isNotTipLoginOrNotFees", value).commit();
	}

	/* 天气 JSON（BaiduWeather） */
	public static String getWeatherJson(Context context) {
		return getPreferences(context).getString("weatherJson", "");
	}

	public static void setWeatherJson(Context context, String value) {
		getPreferences(context).edit().putString("weatherJson", value).commit();
	}

	/* 今日心情 JSON（Mood） */
	public static String getTodayMood(Context context) {
		return getPreferences(context).getString("todayMood", "");
	}

	public static void setTodayMood(Context context, String value) {
		getPreferences(context).edit().putString("todayMood", value).commit();
	}

	/* 问题详情网页前缀 */
	public static String getAskDetailPrefix(Context context) {
		return getPreferences(context).getString("askDetailPrefix", "");
	}

	/**
	 * Takes the value before the Context, the opposite order of setters such as
	 * setBestAnswerCount.
	 */
	public static void setAskDetailPrefix(String value, Context context) {
		getPreferences(context).edit().putString("askDetailPrefix", value).commit();
	}

	/* 话题详情网页前缀 */
	public static String getTopicDetailPrefix(Context context) {
		return getPreferences(context).getString("topicDetailPrefix", "");
	}

	public static void setTopicDetailPrefix(String value, Context context) {
		getPreferences(context).edit().putString("topicDetailPrefix", value).commit();
	}

	/* 推送分享开关 */
	public static boolean getPushShare(Context context) {
		// Each share switch is a separate key and reads false until set.
		return getPreferences(context).getBoolean("pushShare", false);
	}

	public static void setPushShare(Context context, boolean value) {
		getPreferences(context).edit().putBoolean("pushShare", value).commit();
	}

	/* 回答后分享开关 */
	public static boolean getAnswerShare(Context context) {
		return getPreferences(context).getBoolean("answerShare", false);
	}

	public static void setAnswerShare(Context context, boolean value) {
		getPreferences(context).edit().putBoolean("answerShare", value).commit();
	}

	/* 提问后分享开关 */
	public static boolean getAskShare(Context context) {
		return getPreferences(context).getBoolean("askShare", false);
	}

	public static void setAskShare(Context context, boolean value) {
		getPreferences(context).edit().putBoolean("askShare", value).commit();
	}

	/* 采纳后分享开关 */
	public static boolean getBestAnswerShare(Context context) {
		return getPreferences(context).getBoolean("bestAnswerShare", false);
	}

	public static void setBestAnswerShare(Context context, boolean value) {
		getPreferences(context).edit().putBoolean("bestAnswerShare", value).commit();
	}

	/* 感谢后分享开关 */
	public static boolean getThankShare(Context context) {
		return getPreferences(context).getBoolean("thankShare", false);
	}

	public static void setThankShare(Context context, boolean value) {
		getPreferences(context).edit().putBoolean("thankShare", value).commit();
	}

	/* 签到日期 yyyy-MM-dd */
	public static String getCheckInTime(Context context) {
		// The date is stored as the text the caller passes; this class does no parsing or
		// comparing.
		return getPreferences(context).getString("checkInTime", "");
	}

	public static void setCheckInTime(String value, Context context) {
		// Value first, Context second, as with the other date setters.
		getPreferences(context).edit().putString("checkInTime", value).commit();
	}

	/* 分享文章日期 yyyy-MM-dd */
	public static String getShareArticleTime(Context context) {
		return getPreferences(context).getString("shareArticleTime", "");
	}

	public static void setShareArticleTime(String value, Context context) {
		getPreferences(context).edit().putString("shareArticleTime", value).commit();
	}

	/* 分享时间（毫秒） */
	public static String getShareTime(Context context) {
		// Milliseconds are kept as a String, so callers convert to and from a number themselves.
		return getPreferences(context).getString("shareTime", "");
	}

	public static void setShareTime(String value, Context context) {
		getPreferences(context).edit().putString("shareTime", value).commit();
	}

	/* 分享次数 */
	public static int getShareCount(Context context) {
		return getPreferences(context).getInt("shareCount", 0);
	}

	public static void setShareCount(Context context, int value) {
		getPreferences(context).edit().putInt("shareCount", value).commit();
	}

	/* 检查版本日期 yyyy-MM-dd */
	public static String getCheckVersionTime(Context context) {
		return getPreferences(context).getString("checkVersionTime", "");
	}

	public static void setCheckVersionTime(String value, Context context) {
		getPreferences(context).edit().putString("checkVersionTime", value).commit();
	}

	/* 主界面是否存在 */
	public static boolean getIsMainActivityAlive(Context context) {
		return getPreferences(context).getBoolean("isMainActivityAlive", false);
	}

	public static void setIsMainActivityAlive(Context context, boolean value) {
		// The flag is persisted, so it outlives the process and keeps whatever value was last
		// committed.
		getPreferences(context).edit().putBoolean("isMainActivityAlive", value).commit();
	}

	/* 可悬赏的等级 */
	public static int getRewardLevel(Context context) {
		return getPreferences(context).getInt("rewardLevel", 0);
	}

	public static void setRewardLevel(Context context, int value) {
		getPreferences(context).edit().putInt("rewardLevel", value).commit();
	}

	/* 是否已绑定淘宝账号 */
	public static boolean getIsBind(Context context) {
		return getPreferences(context).getBoolean("isBind", false);
	}

	public static void setIsBind(Context context, boolean value) {
		getPreferences(context).edit().putBoolean("isBind", value).commit();
	}

	/* 新版本是否已下载 */
	public static boolean getIsDownloadApk(Context context) {
		// Stays true after a commit until a caller writes false; nothing in this class clears it.
		return getPreferences(context).getBoolean("isDownloadApk", false);
	}

	public static void setIsDownloadApk(Context context, boolean value) {
		getPreferences(context).edit().putBoolean("isDownloadApk", value).commit();
	}

	/* 在线人数 */
	public static int getOnlineUserCount(Context context) {
		return getPreferences(context).getInt("onlineUserCount", 0);
	}

	public static void setOnlineUserCount(Context context, int value) {
		getPreferences(context).edit().putInt("onlineUserCount", value).commit();
	}

	/* 在线人数浮动比例 */
	public static float getOnlineUserCountRatio(Context context) {
		// A float key: writing another type under the same name would make getFloat throw
		// ClassCastException.
		return getPreferences(context).getFloat("onlineUserCountRatio", 0f);
	}

	public static void setOnlineUserCountRatio(Context context, float value) {
		// Stored with putFloat to match getFloat; the pair must agree on type.
		getPreferences(context).edit().putFloat("onlineUserCountRatio", value).commit();
	}

	/* 在线人数时间 yyyy-MM-dd HH */
	public static void setOnlineUserCountTime(String value, Context context) {
		getPreferences(context).edit().putString("onlineUserCountTime", value).commit();
	}

	/* 问题最大 seqId */
	public static long getQuestionMaxSeqId(Context context) {
		// Sequence ids are longs, and 0L means nothing has been stored yet.
		return getPreferences(context).getLong("questionMaxSeqId", 0L);
	}

	public static void setQuestionMaxSeqId(Context context, long value) {
		getPreferences(context).edit().putLong("questionMaxSeqId", value).commit();
	}

	/* 回帖最大 seqId */
	public static long getPostMaxSeqId(Context context) {
		return getPreferences(context).getLong("postMaxSeqId", 0L);
	}

	public static void setPostMaxSeqId(Context context, long value) {
		getPreferences(context).edit().putLong("postMaxSeqId", value).commit();
	}

	/* 私信最大 seqId */
	public static long getMailMaxSeqId(Context context) {
		return getPreferences(context).getLong("mailMaxSeqId", 0L);
	}

	/**
	 * Each sequence id has its own key, so question, post, mail and feed ids advance
	 * independently.
	 */
	public static void setMailMaxSeqId(Context context, long value) {
		getPreferences(context).edit().putLong("mailMaxSeqId", value).commit();
	}

	/* 动态最大 seqId */
	public static long getFeedMaxSeqId(Context context) {
		return getPreferences(context).getLong("feedMaxSeqId", 0L);
	}

	public static void setFeedMaxSeqId(Context context, long value) {
		// Writes only the feed id; the other sequence ids keep their values.
		getPreferences(context).edit().putLong("feedMaxSeqId", value).commit();
	}

	/* 收货地址 JSON */
	public static void setReceiveAddress(String value, Context context) {
		getPreferences(context).edit().putString("receiveAddress", value).commit();
	}

	/**
	 * Empty string when no address JSON has been saved; callers parse the JSON themselves.
	 */
	public static String getReceiveAddress(Context context) {
		return getPreferences(context).getString("receiveAddress", "");
	}

	/* 是否已注册（发现页） */
	public static boolean getIsRegister(Context context) {
		return getPreferences(context).getBoolean("isRegister", false);
	}

	public static void setIsRegister(Context context, boolean value) {
		getPreferences(context).edit().putBoolean("isRegister", value).commit();
	}

	/* 知识总天数 */
	public static int getKnowledgeTotalDays(Context context) {
		return getPreferences(context).getInt("knowledgeTotalDays", 0);
	}

	public static void setKnowledgeTotalDays(Context context, int value) {
		getPreferences(context).edit().putInt("knowledgeTotalDays", value).commit();
	}

	/* 绑定的支付宝账号 */
	public static String getBindPay(Context context) {
		// Empty string when no account is bound; the value is stored exactly as given.
		return getPreferences(context).getString("bindPay", "");
	}

	public static void setBindPay(String value, Context context) {
		getPreferences(context).edit().putString("bindPay", value).commit();
	}

	/* 绑定的手机号 */
	public static String getBindPhone(Context context) {
		return getPreferences(context).getString("bindPhone", "");
	}

	public static void setBindPhone(String value, Context context) {
		getPreferences(context).edit().putString("bindPhone", value).commit();
	}

	/* 不再提示 */
	public static void setNotNoticeAgain(Context context, boolean value) {
		getPreferences(context).edit().putBoolean("notNoticeAgain", value).commit();
	}

	/* 淘宝链接反查地址 */
	public static String getFetchCheckUrlPrefix(Context context) {
		return getPreferences(context).getString("fetchCheckUrlPrefix", "");
	}

	/**
	 * Takes the Context first, unlike setAskDetailPrefix and setTopicDetailPrefix.
	 */
	public static void setFetchCheckUrlPrefix(Context context, String value) {
		getPreferences(context).edit().putString("fetchCheckUrlPrefix", value).commit();
	}

	/* 扫码反查宝贝地址 */
	public static String getScanCheckUrlPrefix(Context context) {
		return getPreferences(context).getString("scanCheckUrlPrefix", "");
	}

	/**
	 * Like setFetchCheckUrlPrefix, takes the Context before the value.
	 */
	public static void setScanCheckUrlPrefix(Context context, String value) {
		getPreferences(context).edit().putString("scanCheckUrlPrefix", value).commit();
	}

	/* 关键词内容地址 */
	public static String getPrimaryWithWordsUrlPrefix(Context context) {
		return getPreferences(context).getString("primaryWithWordsUrlPrefix", "");
	}

	public static void setPrimaryWithWordsUrlPrefix(Context context, String value) {
		getPreferences(context).edit().putString("primaryWithWordsUrlPrefix", value).commit();
	}

	/* 商城地址前缀 */
	public static String getShopUrlPrefix(Context context) {
		// Unlike the other prefixes, this one falls back to GobalConstants.URL.DEFAULTPREFIX
		// instead of an empty string when none was saved.
		return getPreferences(context).getString("shopUrlPrefix", GobalConstants.URL.DEFAULTPREFIX);
	}

	public static void setShopUrlPrefix(String value, Context context) {
		// Once any prefix is saved it replaces the default from then on, even an empty string,
		// which would then be returned instead of the default.
		getPreferences(context).edit().putString("shopUrlPrefix", value).commit();
	}

	/* 已邀请人数 */
	public static int getInviteCount(Context context) {
		return getPreferences(context).getInt("inviteCount", 0);
	}

	public static void setInviteCount(Context context, int value) {
		getPreferences(context).edit().putInt("inviteCount", value).commit();
	}

	/* 商城是否已打开过 */
	public static boolean getIsFirst(Context context) {
		// Reads false until setIsFirst with true is committed.
		return getPreferences(context).getBoolean("isFirst", false);
	}

	public static void setIsFirst(Context context, boolean value) {
		getPreferences(context).edit().putBoolean("isFirst", value).commit();
	}

	/* 是否已创建桌面快捷方式 */
	public static void setShortcut(Context context, boolean value) {
		getPreferences(context).edit().putBoolean("shortcut", value).commit();
	}

	/* 小米推送用户 */
	public static void setXiaoMiUser(Context context, String value) {
		getPreferences(context).edit().putString("xiaoMiUser", value).commit();
	}

	/* XMPP 账号 JSON */
	public static void setXmppUser(Context context, String value) {
		// Stores the JSON text as given; no parsing happens here.
		getPreferences(context).edit().putString("xmppUser", value).commit();
	}

	/* 登录方式：1 手机 / 账号，2 第三方 */
	public static byte getLoginType(Context context) {
		// Stored as an int and narrowed to a byte on read: 1 and 2 come back unchanged, 0 when
		// unset, but a stored 300 would read as 44.
		return (byte) getPreferences(context).getInt("loginType", 0);
	}

	public static void setLoginType(Context context, int loginType) {
		// Takes an int while getLoginType returns a byte, so only values from -128 to 127 survive
		// the round trip.
		getPreferences(context).edit().putInt("loginType", loginType).commit();
	}

	/* 积分墙开关（SysConfig.SWITCH_ON / SWITCH_OFF），没有设置时关闭 */
	public static String getJfqSwitch(Context context) {
		// Reads "off" when the key was never written.
		return getPreferences(context).getString("jfqSwitch", "off");
	}

	/* 个人中心背景图片路径，按用户保存 */
	public static void setUserBg(Long uid, String path, Context context) {
		// The key joins "userBg_" with the uid, so each user has a separate entry: uid 42 writes
		// "userBg_42", and a null uid writes "userBg_null".
		getPreferences(context).edit().putString("userBg_" + uid, path).commit();
	}
}
