/*
 * Builds and posts status-bar notifications through one lazily cached NotificationManager.
 * showNotifyById renders the message with expression markup, wraps the caller's intent in a
 * PendingIntent keyed by the message id, and passes the result to sendNotification, which adds
 * vibration and sound defaults and posts it under that same id, removing any earlier notification
 * that used it.
 */
package talmero.baobaowd.util;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.text.Spanned;

import talmero.baobaowd.R;
import talmero.baobaowd.expression.ExpressionHelper;

public class NotificationHelper {

	public static final int NORMALID = 1000;
	public static final int SYSTEMID = 1000000;
	public static final int LETTERID = 10000;
	/**
	 * Filled by the first call to getNotificationManager and reused afterwards, so every later
	 * call gets the manager obtained from the first caller's context.
	 */
	private static NotificationManager mNotificationManager = null;
	public static int KNOWLEDGETOPICID = 100000;

	private static NotificationManager getNotificationManager(Context context) {
		if (mNotificationManager == null) {
			mNotificationManager = (NotificationManager) context
					.getSystemService(Context.NOTIFICATION_SERVICE);
		}
		return mNotificationManager;
	}

	/**
	 * 创建notification 通知栏信息
	 */
	public static void sendNotification(Context mContext, int id,
			Notification mNotification) {

		mNotification.defaults = Notification.DEFAULT_VIBRATE
				| Notification.DEFAULT_SOUND;
		// The id works as a slot: any notification already posted under it is removed before the
		// new one is posted.
		getNotificationManager(mContext).cancel(id);
		getNotificationManager(mContext).notify(id, mNotification);
	}

	public static void showNotifyById(Context context, String message,
			Intent intent, int messId) {
		Spanned text = ExpressionHelper.getShowexpressionText(context, message);
		Notification notification = new Notification(R.drawable.logo,
				text, System.currentTimeMillis());
		// The request code is the message id, so FLAG_UPDATE_CURRENT only overwrites the extras
		// of an earlier pending notification with the same id.
		PendingIntent contentIntent = PendingIntent.getActivity(context, messId,
				intent, PendingIntent.FLAG_UPDATE_CURRENT);

		notification.setLatestEventInfo(context,
				context.getString(R.string.app_name), text, contentIntent);
		// Assigned rather than OR'd, so auto-cancel is the only flag set and the notification
		// disappears once tapped.
		notification.flags = Notification.FLAG_AUTO_CANCEL;
		NotificationHelper.sendNotification(context, messId, notification);

	}
}
