/*
 * Sends broadcasts that tell this app's screens to refresh or react to user actions. Every intent
 * built here, apart from the media-scanner ones, is limited with setPackage to this app's own
 * package. Most of them share the action "refresh" and differ only by the byte extra refreshType,
 * so a receiver for "refresh" must switch on that byte. A few use their own actions, such as
 * "cancelfavarticle", "refreshprofile", "refreshAppAward" and "musicoperate". Extra keys are
 * case-sensitive and must match the names the receivers read.
 */
package talmero.baobaowd.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import talmero.baobaowd.data.Answer;
import talmero.baobaowd.data.Post;
import talmero.baobaowd.data.Question;
import talmero.baobaowd.data.ReceiveLetter;
import talmero.baobaowd.data.Topic;
import talmero.baobaowd.data.User;

/**
 * 用户发送广播
 */
public class BroadCastHelper {
	
	/**
	 * Shared builder for plain "refresh" broadcasts. refreshType is stored as a byte, so receivers
	 * must read it as a byte extra; for example, sendRefreshAllNewBroadcast passes 8.
	 */
	public static void sendRefreshMainBroadcast(Context context, byte refreshType){
		//refreshType为刷新类型
		Intent intent = new Intent();
		intent.setAction("refresh");
		intent.putExtra("refreshType", refreshType);
		// With setPackage, only receivers inside this app get the broadcast.
		intent.setPackage(context.getPackageName());
		context.sendBroadcast(intent);
	}
	/**
	 * 取消收藏文章
	 * @param context
	 * @param articleId
	 */
	public static void sendCancelFavArticleBroadcast(Context context, String articleId){
		Intent intent = new Intent();
		// Uses the same action as sendFavArticleBroadcast; the "article" byte set to 0 marks this
		// one as a cancel.
		intent.setAction("cancelfavarticle");
		intent.putExtra("articleId", articleId);
		intent.putExtra("article", (byte) 0);
		intent.setPackage(context.getPackageName());
		context.sendBroadcast(intent);
	}
	
	/**
	 * 收藏文章
	 * @param context
	 * @param articleId
	 */
	public static void sendFavArticleBroadcast(Context context, String articleId){
		Intent intent = new Intent();
		// Uses the "cancelfavarticle" action too; the "article" byte set to 1 is the only thing
		// that separates it from a cancel.
		intent.setAction("cancelfavarticle");
		intent.putExtra("articleId", articleId);
		intent.putExtra("article", (byte) 1);
		intent.setPackage(context.getPackageName());
		context.sendBroadcast(intent);
	}
	/**
	 * 用户资料改变：主界面按 refreshType 1 刷新用户
	 */
	public static void sendRefreshUserBroadcast(Context context){
		sendRefreshMainBroadcast(context, (byte) 1);
	}
	/**
	 * 各处的未读数（红点）刷新：refreshType 8
	 */
	public static void sendRefreshAllNewBroadcast(Context context){
		sendRefreshMainBroadcast(context, (byte) 8);
	}
	/**
	 * 刷新Profile
	 * @param context
	 */
	public static void sendRefreshProfileBroadcast(Context context){
		Intent intent = new Intent();
		// Has its own action, so receivers registered only for "refresh" never get it, even though
		// it also carries refreshType 6.
		intent.setAction("refreshprofile");
		intent.putExtra("refreshType", (byte) 6);
		intent.setPackage(context.getPackageName());
		context.sendBroadcast(intent);
	}
	/**
	 * 刷新积分奖励
	 * @param context
	 * @param coins
	 */
	public static void sendRefreshUserGoldBroadcast(Context context, int coins){
		Intent intent = new Intent();
		intent.setAction("refresh");
		intent.putExtra("refreshType", (byte) 25);
		//修改本地积分显示
		User mUser = UserHelper.getUser();
		mUser.setCoins(mUser.getCoins()+coins);
		UserHelper.setUser(mUser);
		intent.setPackage(context.getPackageName());
		context.sendBroadcast(intent);
	}
	/**
	 * 刷新应用奖励状态
	 * @param context
	 * @param appId
	 * @param awardSuccessOrFailed
	 */
	public static void sendRefreshAppBroadcast(Context context ,String appId,byte awardSuccessOrFailed){
		Intent intent = new Intent();
		intent.setAction("refreshAppAward");
		intent.putExtra("appId", appId);
		// The key is all lower case, "awardsuccessorfailed", and receivers must match it exactly.
		intent.putExtra("awardsuccessorfailed", awardSuccessOrFailed);
		intent.setPackage(context.getPackageName());
		context.sendBroadcast(intent);
	}
	
	/**
	 * 刷新最新应用MaxSeqId
	 * @param context
	 * @param maxSeqId
	 */
	public static void sendChangeMaxSeqIdBroadcast(Context context ,long maxSeqId){
		Intent intent = new Intent();
		intent.setAction("refresh");
		intent.putExtra("refreshType", (byte) 30);
		// maxSeqId goes in as a long, so it must be read as a long extra.
		intent.putExtra("maxSeqId", maxSeqId);
		intent.setPackage(context.getPackageName());
		context.sendBroadcast(intent);
	}
	
	/**
	 * 刷新MoodPage
	 */
	public static void sendRefreshMoodBroadcast(Context context){
		Intent intent = new Intent();
		intent.setAction("refresh");
		intent.putExtra("refreshType", (byte) 27);
		intent.setPackage(context.getPackageName());
		context.sendBroadcast(intent);
		
	}
	/**
	 * 刷新WeatherPage
	 */
	public static void sendRefreshWeatherBroadcast(Context context){
		Intent intent = new Intent();
		intent.setAction("refresh");
		intent.putExtra("refreshType", (byte) 26);
		intent.setPackage(context.getPackageName());
		context.sendBroadcast(intent);
		
	}
	
	/**
	 * 更新最新版本
	 */
	public static void sendUpdateVersionBroadcast(Context context,String url,String note,int lastPrivateVer){
		Intent intent = new Intent();
		intent.setAction("refresh");
		intent.putExtra("refreshType", (byte) 4);
		intent.putExtra("url", url);
		intent.putExtra("note", note);
		// lastPrivateVer is an int extra; url and note are strings and may be null if the caller
		// passes null.
		intent.putExtra("lastPrivateVer", lastPrivateVer);
		intent.setPackage(context.getPackageName());
		context.sendBroadcast(intent);
		
	}
	/**
	 * 发表新问题
	 */
	public static void sendNewQuestionBroadcast(Context context,Question question){
		Intent intent = new Intent();
		intent.setAction("refresh");
		intent.putExtra("refreshType", (byte) 10);
		// putExtra accepts a Question only because its class is Serializable or Parcelable.
		intent.putExtra("question", question);
		intent.setPackage(context.getPackageName());
		context.sendBroadcast(intent);
	}
	
	/**
	 * 偷听中发表新回复
	 */
	public static void sendNewPostReplyBroadcast(Context context,Post post){
		Intent intent = new Intent();
		intent.setAction("refresh");
		intent.putExtra("refreshType", (byte) 15);
		// The Post goes under the key "post" with refreshType 15.
		intent.putExtra("post", post);
		intent.setPackage(context.getPackageName());
		context.sendBroadcast(intent);
	}

	/**
	 * 添加大家说话题
	 * @param context
	 * @param topic
	 */
	public static void sendCreateTopicBroadcast(Context context, Topic topic) {
		Intent intent = new Intent();
		intent.setAction("refresh");
		intent.putExtra("refreshType", (byte) 14);
		// The Topic goes under the key "topic" with refreshType 14; sendFavTopicBroadcast reuses
		// the same key with 16.
		intent.putExtra("topic", topic);
		intent.setPackage(context.getPackageName());
		context.sendBroadcast(intent);
		
	}
	/**
	 * 关注某个话题
	 * @param mContext
	 * @param topic
	 */
	public static void sendFavTopicBroadcast(Context mContext, Topic topic) {
		Intent intent = new Intent();
		intent.setAction("refresh");
		intent.putExtra("topic", topic);
		intent.putExtra("refreshType", (byte) 16);
		intent.setPackage(mContext.getPackageName());
		mContext.sendBroadcast(intent);
	}
	
	/**
	 * 通知系统重新扫描外部存储中的图片
	 * @param context
	 */
	public static void sendRefreshPhotoBroadcast(Context context) {
		// Asks the system to rescan the external storage root for media; from 4.4 on, a scan-file request for that path is sent instead.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + Environment.getExternalStorageDirectory())));
			// Returning here keeps the older media-mounted broadcast below from also being sent on
			// 4.4 and later.
			return;
		}
		context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED,Uri.parse("file://" + Environment.getExternalStorageDirectory())));
	}
	
	public static void sendRefreshOnePhotoBroadcast(Context context, String path) {
		context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + path)));
	}
	/**
	 * 任务状态
	 * @param context
	 */
	public static void sendRefreshTaskStatusBroadcast(Context context) {
		Intent intent = new Intent();
		intent.setAction("refresh");
		intent.putExtra("refreshType", (byte) 24);
		intent.setPackage(context.getPackageName());
		context.sendBroadcast(intent);
	}
	/**
	 * 收藏问题
	 * @param context
	 * @param question
	 */
	public static void sendFavQuestionBroadcast(Context context, Question question) {
		Intent intent = new Intent();
		intent.setAction("refresh");
		intent.putExtra("refreshType", (byte) 19);
		intent.putExtra("question", question);
		intent.setPackage(context.getPackageName());
		context.sendBroadcast(intent);
	}
	
	/**
	 * 回复回答
	 */
	public static void sendReplyReplyBroadcast(Context context,Answer answer){
		Intent intent = new Intent();
		intent.setAction("refresh");
		intent.putExtra("refreshType", (byte) 22);
		// The Answer goes under the key "answer" with refreshType 22.
		intent.putExtra("answer", answer);
		intent.setPackage(context.getPackageName());
		context.sendBroadcast(intent);
	}
	/**
	 * 收到私信
	 */
	public static void sendReceiveLetterBroadcast(Context context,ReceiveLetter letter){
		Intent intent = new Intent();
		intent.setAction("refresh");
		intent.putExtra("refreshType", (byte) 18);
		// The key "ReceiveLetter" starts with capitals, unlike most keys in this class.
		intent.putExtra("ReceiveLetter", letter);
		intent.setPackage(context.getPackageName());
		context.sendBroadcast(intent);
	}
	
	/**
	 * 收到消息中心
	 */
	public static void sendRefreshMsgCenterBroadcast(Context context,int mesageType){
		Intent intent = new Intent();
		intent.setAction("refresh");
		intent.putExtra("refreshType", (byte) 11);
		// The key "MessageType" holds an int.
		intent.putExtra("MessageType", mesageType);
		intent.setPackage(context.getPackageName());
		context.sendBroadcast(intent);
	}
	
	/**
	 * 对音乐的操作
	 */
	public static void sendMuiscOperateBroadcast(Context context,int operate){
		Intent intent = new Intent();
		// Uses its own action "musicoperate"; the int operate is passed through unchanged.
		intent.setAction("musicoperate");
		intent.putExtra("operate", operate);
		intent.setPackage(context.getPackageName());
		context.sendBroadcast(intent);
	}
}
