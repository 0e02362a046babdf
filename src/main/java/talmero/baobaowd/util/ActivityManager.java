/*
 * Keeps a static stack of pushed activities so that all of them can be finished at once.
 */
package talmero.baobaowd.util;

import android.app.Activity;

import java.util.Iterator;
import java.util.Stack;

/**
 * 打开的 Activity 栈，popAllActivity 关闭全部
 */
public class ActivityManager {

	private static Stack<Activity> activityStack = new Stack<Activity>();

	public static void pushActivity(Activity activity) {
		// Before each push, entries that are null or already finishing are dropped, so dead
		// activities do not pile up.
		Iterator<Activity> iterator = activityStack.iterator();
		while (iterator.hasNext()) {
			Activity old = iterator.next();
			if (old == null || old.isFinishing()) {
				iterator.remove();
			}
		}
		activityStack.push(activity);
	}

	public static void popAllActivity() {
		while (!activityStack.isEmpty()) {
			Activity activity = activityStack.pop();
			// Activities already finishing are popped without a second finish call; the stack is
			// empty afterwards.
			if (activity != null && !activity.isFinishing()) {
				activity.finish();
			}
		}
	}
}
