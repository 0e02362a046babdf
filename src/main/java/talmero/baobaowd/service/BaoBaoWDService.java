/*
 * Runs as a background service that loads the current user, turns on push sharing for guests,
 * requests configuration once, and starts a Timer that runs a ServiceCheckTask every 15 seconds.
 * Each package-private check method first needs a positive network status. It then acts only when
 * local state shows something is missing: a guest uid still at 1000, a Taobao login not yet bound,
 * an empty topic-detail prefix, or push data whose unregistration failed. mUser is read once in
 * onCreate and shared by these checks. Destroying the service cancels the timer.
 */
package talmero.baobaowd.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.PowerManager;

import com.taobao.tae.sdk.TaeSDK;
import com.taobao.tae.sdk.model.Session;

import talmero.baobaowd.data.User;
import talmero.baobaowd.data.XiaoMiPushData;
import talmero.baobaowd.db.LightDBHelper;
import talmero.baobaowd.help.LogFile;
import talmero.baobaowd.util.ConfigHelper;
import talmero.baobaowd.util.NetworkStatus;
import talmero.baobaowd.util.UserHelper;
import talmero.baobaowd.xiaomipush.RegisterPushHelper;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class BaoBaoWDService extends Service {
    /**
     * The timer's background thread runs mTask. It is cancelled in onDestroy, and after that it
     * can take no new tasks.
     */
    private Timer mTimer = new Timer();
    private TimerTask mTask = new ServiceCheckTask(this);
    /**
     * Set once in onCreate and may be null. getAllNewReply checks it for null, while getConfig and
     * handlePushData pass it on unchanged.
     */
    User mUser;

    /**
     * 游客ID仍为默认值时，去网络获取游客信息
     */
    final void checkGuestUser() {
        // A positive status is treated as connected. Zero or a negative value skips the check.
        int netStatus = NetworkStatus.getNetWorkStatus(getApplicationContext());
        if (netStatus > 0) {
            User user = UserHelper.getGuestUser(getApplicationContext());
            // A network fetch starts only when a local guest exists and its uid is still 1000. Any
            // other uid, or no guest at all, skips the fetch.
            if (user != null && user.getUid() == 1000L) {
                // 去获取游客用户
                UserHelper.getNetGuestUser(getApplicationContext());
            }
        }
    }

    /**
     * 有网且淘宝已登录但未绑定时，启动绑定线程
     */
    final void checkIsBindTaoBao(Context context, User user) {
        int netStatus = NetworkStatus.getNetWorkStatus(getApplicationContext());
        // Guests (isGuest == 1) are never bound. Only a logged-in Taobao session with a user
        // object goes further.
        if (netStatus > 0 && user != null && user.getIsGuest() != 1) {
            Session session = TaeSDK.getSession();
            if (session != null && session.isLogin()) {
                com.taobao.tae.sdk.model.User user2 = session.getUser();
                if (user2 != null) {
                    boolean isbind = LightDBHelper.getIsBind(context);
                    // The stored bind flag is the only guard. While it stays false, every call
                    // starts a new TaoBaoBindThread.
                    if (!isbind) {
                        // 绑定
                        new TaoBaoBindThread(this, context, user, session, user2).start();
                    }
                }
            }
        }
    }

    /**
     * 亮屏且主界面存活时，获取新消息数量
     */
    final void getAllNewReply() {
        int netStatus = NetworkStatus.getNetWorkStatus(getApplicationContext());
        if (netStatus > 0) {
            PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
            boolean isScreenOn = pm.isScreenOn();
            boolean isMainAlive = LightDBHelper.getIsMainActivityAlive(this);
            // Both conditions must hold, so polling stops while the screen is off or the main
            // activity is not alive.
            if (isScreenOn && isMainAlive) {
                // Only users whose isSelf flag is 1 fetch reply counts. A null mUser skips the
                // fetch.
                if (mUser != null && mUser.getIsSelf() == 1) {
                    ReceiveHelper.getAllNewReply(this, mUser);
                }
            }
        }
    }

    /**
     * 尚未取得配置时，获取配置信息
     */
    final void getConfig() {
        int netStatus = NetworkStatus.getNetWorkStatus(getApplicationContext());
        if (netStatus > 0) {
            String topicDetailPrefix = LightDBHelper.getTopicDetailPrefix(getApplicationContext());
            // A null or empty prefix is taken to mean the configuration was never fetched. Once a
            // prefix is stored, this method does nothing.
            if (topicDetailPrefix == null || topicDetailPrefix.equals("")) {
                ConfigHelper.getConfigThread(getApplicationContext(), mUser, null);
            }
        }
    }

    /**
     * 处理推送数据：有反注册失败的数据时先反注册，否则注册别名和标签
     */
    final void handlePushData() {
        int netStatus = NetworkStatus.getNetWorkStatus(getApplicationContext());
        if (netStatus > 0) {
            List<XiaoMiPushData> legacyDatas = RegisterPushHelper
                    .getUnRegisterFailedPushDataList(getApplicationContext());
            // Unregistration takes priority. Alias and topic registration runs only on a call
            // where no failed-unregister records remain.
            if (legacyDatas != null && legacyDatas.size() > 0) {
                // 反注册
                RegisterPushHelper.unSetAliasAndTopics(getApplicationContext());
            } else {
                RegisterPushHelper.registerAliasAndTopics(getApplicationContext(), mUser);
            }
        }
    }

    @Override
    public IBinder onBind(Intent arg0) {
        // Binding is not supported, so clients can only start this service.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mUser = UserHelper.getUser();
        System.out.println("BaoBaoWDService-----------------onCreate" + "   muser=" + mUser);
        // 游客直接开启推送开关
        if (mUser != null && mUser.getIsGuest() == 1) {
            // Guests get push sharing switched on every time the service is created.
            LightDBHelper.setPushShare(this, true);
        }
        // 每15秒执行一次周期检测任务
        try {
            // The first run comes 15000 ms after creation and then repeats every 15000 ms.
            // Timer.schedule throws if the timer is cancelled or the task is already scheduled,
            // and such a failure is logged so it does not abort onCreate.
            mTimer.schedule(mTask, 15000L, 15000L);
        } catch (Exception e) {
            LogFile.SaveExceptionLog(e);
        }
        // Makes one immediate attempt instead of waiting for the first timer tick.
        getConfig();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        System.out.println("BaoBaoWDService-----------------onDestroy");
        if (mTimer != null) {
            mTimer.cancel();
        }
    }

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
        System.out.println("BaoBaoWDService-----------------onStart");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        System.out.println("BaoBaoWDService-----------------onStartCommand");
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

}
