/*
 * Sends push SDK telemetry events through an AlicloudTracker obtained for the "push" service.
 * getInstance(Context) creates one process-wide instance using double-checked locking. The
 * no-argument getInstance only returns that instance. Every report method checks, in order, the
 * enabled switch, whether a tracker exists and its own arguments. On the first failure it logs a
 * warning and returns; otherwise it builds a key-value map and calls sendCustomHit. startTime,
 * recorded at construction, defines a 3-second warm-up that the arrive and transfer reports use to
 * derive isAlive.
 */
package com.alibaba.sdk.android.push.report;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.alibaba.sdk.android.ams.common.logger.AmsLogger;
import com.alibaba.sdk.android.push.notification.NotificationHelper;
import com.alibaba.sdk.android.utils.AlicloudTracker;
import com.alibaba.sdk.android.utils.AlicloudTrackerManager;
import com.alibaba.sdk.android.utils.crashdefend.SDKMessageCallback;

import java.util.HashMap;
import java.util.Map;

public class ReportManager {

    public static AmsLogger logger = AmsLogger.getLogger("MPS:ReportManager");

    private static final String SERVICE_NAME = "push";
    private static final String SERVICE_VERSION = "3.1.3";
    /**
     * Upper bound in milliseconds (15 s) that reportVipRequestTime clamps costTime to.
     */
    private static final long MAX_COST_TIME = 15 * 1000;

    /**
     * Volatile so that the unlocked first check in getInstance(Context) sees a fully constructed
     * object published by another thread.
     */
    public static volatile ReportManager instance = null;

    /**
     * Stays null when construction stopped early or the tracker manager was null; every report
     * method then logs and returns.
     */
    public AlicloudTracker tracker = null;
    public AlicloudTrackerManager trackerManager = null;
    public Context context = null;
    /**
     * Epoch milliseconds of construction; it stays zero only when the constructor returned early,
     * and isWarmedUp then sets it on its first call.
     */
    public long startTime = 0;
    public boolean enabled = true;

    public ReportManager(Context context) {
        // Without a context whose application context is an Application, construction stops here
        // and leaves context, trackerManager and tracker null, so the instance exists but sends
        // nothing.
        if (context == null || !(context.getApplicationContext() instanceof Application)) {
            return;
        }

        // 记录初始化时间
        if (startTime == 0) {
            startTime = System.currentTimeMillis();
        }

        this.context = context;
        // The tracker is requested only when a manager came back, under the fixed service name and
        // version.
        this.trackerManager = AlicloudTrackerManager.getInstance((Application) context.getApplicationContext());
        if (trackerManager != null) {
            this.tracker = trackerManager.getTracker(SERVICE_NAME, SERVICE_VERSION);
        }
    }

    /**
     * Returns null until getInstance(Context) has run; it never creates an instance.
     */
    public static ReportManager getInstance() {
        return instance;
    }

    /**
     * The first call's context decides the instance for the whole process; later contexts are
     * ignored, even when the first one made construction stop early.
     */
    public static ReportManager getInstance(Context context) {
        if (instance == null) {
            synchronized (ReportManager.class) {
                if (instance == null) {
                    instance = new ReportManager(context);
                }
            }
        }

        return instance;
    }

    /**
     * 初始化SDK后是否已经预热到3s之后
     */
    private boolean isWarmedUp() {
        // Reached only if the constructor stopped early: the first call starts the clock and
        // reports not yet warmed up.
        if (startTime == 0) {
            startTime = System.currentTimeMillis();
            return false;
        }

        // The difference must be strictly greater than 3000 ms: with startTime 10000, a time of
        // 13000 gives 3000 and is not warmed up, while 13001 is.
        return (System.currentTimeMillis() - startTime) > 3000;
    }

    /**
     * 上报透明Activity上拉统计
     *
     * @param action 上拉动作：1或2
     */
    public final void reportTransparentActivityKeepAlive(int action, String deviceId) {
        // 检查开关
        if (!this.enabled) {
            logger.warn("report switch turned off");
            return;
        }

        if (tracker == null) {
            logger.warn("report transparent activity keep alive failed due to tracker is null");
            return;
        }

        // 检查入参是否有效
        if (TextUtils.isEmpty(deviceId) || (action != 1 && action != 2)) {
            logger.warn("report transparent activity keep alive failed due to invalid params");
            return;
        }

        Map<String, String> kv = new HashMap<String, String>();
        kv.put("deviceId", deviceId);
        kv.put("action", String.valueOf(action));

        // 发送埋点数据
        tracker.sendCustomHit("perf_transparent_activity", kv);
    }

    /**
     * Unlike the report methods, this ignores the enabled switch; a null or empty key is skipped
     * without a warning.
     */
    public final void setAppKey(String appKey) {
        if (tracker == null) {
            logger.warn("set appkey failed due to tracker is null");
            return;
        }
        if (!TextUtils.isEmpty(appKey)) {
            tracker.setGlobalProperty("appKey", appKey);
        }
    }

    /**
     * 上报推送到达数量
     *
     * @param deviceId 移动设备标识
     * @param msgId    消息标识
     * @param type     消息类型：1或2
     */
    public final void reportPushArrive(String deviceId, String msgId, int type) {
        // 检查开关
        if (!this.enabled) {
            logger.warn("report switch turned off");
            return;
        }

        if (tracker == null) {
            logger.warn("report push arrive failed due to tracker is null");
            return;
        }

        // 检查入参是否有效
        if (TextUtils.isEmpty(deviceId) || TextUtils.isEmpty(msgId) || (type != 2 && type != 1)) {
            logger.warn("report push arrive failed due to invalid params");
            return;
        }

        // 预热期内由通知模块判断是否存活
        int isAlive = 1;


        // isWarmedUp may also initialise startTime as a side effect.
        if (!isWarmedUp()) {
            if (context != null && !NotificationHelper.isAlive(context)) {
                isAlive = 0;
            }
        }


        Map<String, String> kv = new HashMap<String, String>();
        kv.put("deviceId", deviceId);
        kv.put("msgId", msgId);
        kv.put("type", String.valueOf(type));
        kv.put("isAlive", String.valueOf(isAlive));

        // 发送埋点数据
        tracker.sendCustomHit("biz_push_arrive", kv);
    }

    /**
     * VIP通道访问耗时
     *
     * @param api      接口名称
     * @param deviceId 移动设备标识
     * @param costTime 耗时
     */
    public final void reportVipRequestTime(String api, String deviceId, long costTime) {
        // 检查开关
        if (!enabled) {
            logger.warn("report switch turned off");
            return;
        }

        if (tracker == null) {
            logger.warn("report vip request time cost failed due to tracker is null");
            return;
        }

        // 检查入参是否有效
        if (TextUtils.isEmpty(deviceId) || TextUtils.isEmpty(api) || costTime <= 0) {
            logger.warn("report vip request time cost failed due to invalid params");
            return;
        }

        // For example, a cost of 20000 is sent as 15000; zero and negative values were already
        // rejected above.
        if (costTime > MAX_COST_TIME) {
            costTime = MAX_COST_TIME;
        }


        Map<String, String> kv = new HashMap<String, String>();
        kv.put("deviceId", deviceId);
        kv.put("api", api);

        // 发送埋点数据
        tracker.sendCustomHit("perf_vip_request", costTime, kv);
    }

    /**
     * 上报应用穿透情况
     *
     * @param deviceId  移动设备标识
     * @param msgId     消息ID
     * @param sourceApp 源应用
     */
    public final void reportAppTransfer(String deviceId, String msgId, String sourceApp) {
        if (!enabled) {
            logger.warn("report switch turned off");
            return;
        }

        if (tracker == null) {
            logger.warn("report app transfer failed due to tracker is null");
            return;
        }

        if (TextUtils.isEmpty(deviceId) || TextUtils.isEmpty(msgId) || TextUtils.isEmpty(sourceApp)) {
            logger.warn("report app transfer failed due to invalid params");
            return;
        }

        // 是否已过预热期
        int isAlive = 0;


        Map<String, String> kv = new HashMap<String, String>();
        kv.put("deviceId", deviceId);
        kv.put("msgId", msgId);
        kv.put("sourceApp", sourceApp);
        // Here isAlive reflects warm-up alone, with no notification check: a hit 2 s after start
        // sends 0, and one 5 s after start sends 1.
        isAlive = isWarmedUp() ? 1 : 0;
        kv.put("isAlive", String.valueOf(isAlive));

        // 发送埋点数据
        tracker.sendCustomHit("biz_app_transfer", kv);
    }

    /**
     * VIP服务访问错误
     *
     * @param errorCode 错误码
     * @param errorMsg  错误信息
     * @param deviceId  移动设备标识
     * @param api       接口名称
     */
    public final void reportVipRequestError(String errorCode, String errorMsg, String deviceId, String api) {
        // 检查开关
        if (!enabled) {
            logger.warn("report switch turned off");
            return;
        }

        if (tracker == null) {
            logger.warn("report vip request error failed due to tracker is null");
            return;
        }

        // 检查入参是否有效
        if (TextUtils.isEmpty(deviceId) || TextUtils.isEmpty(errorMsg) || TextUtils.isEmpty(api)) {
            logger.warn("report vip request error failed due to invalid params");
            return;
        }


        Map<String, String> kv = new HashMap<String, String>();
        kv.put("deviceId", deviceId);
        kv.put("errorCode", errorCode);
        kv.put("errorMsg", errorMsg);
        kv.put("api", api);

        // 发送埋点数据
        tracker.sendCustomHit("err_vip_request", kv);
    }

    /**
     * 设置上报开关
     *
     * @param enabled 是否开启
     */
    public final void setEnabled(boolean enabled) {
        // Setting false makes every report method log and return; setAppKey and
        // registerCrashDefendCallback do not consult this flag.
        synchronized (ReportManager.class) {
            this.enabled = enabled;
        }
    }

    /**
     * 注册crashDefend
     */
    public final boolean registerCrashDefendCallback(SDKMessageCallback callback) {
        if (trackerManager != null) {
            // Registers under the same service name and version as the tracker; returns false when
            // no tracker manager was obtained, for example after construction stopped early.
            return trackerManager.registerCrashDefend(SERVICE_NAME, SERVICE_VERSION, 10, 5, callback);
        }

        return false;
    }

    /**
     * 上报SDK初始化
     */
    public final void reportSdkStart() {
        // 检查开关
        if (!enabled) {
            logger.warn("report switch turned off");
            return;
        }

        if (tracker == null) {
            logger.warn("report sdk start failed due to tracker is null");
            return;
        }

        // 发送埋点数据
        tracker.sendCustomHit("biz_active", (Map<String, String>) null);
    }

    public final void reportInitError(String errorCode, String errorMsg, String deviceId) {
        // 检查开关
        if (!enabled) {
            logger.warn("report switch turned off");
            return;
        }

        if (tracker == null) {
            logger.warn("report init error failed due to tracker is null");
            return;
        }

        // 检查入参是否有效
        if (TextUtils.isEmpty(errorMsg)) {
            logger.warn("report init error failed due to invalid params");
            return;
        }
        // Only errorMsg is required: a missing deviceId is sent as an empty string instead of
        // being rejected, and errorCode passes through unchecked.
        String deviceIdEx = "";
        if (!TextUtils.isEmpty(deviceId)) {
            deviceIdEx = deviceId;
        }

        Map<String, String> kv = new HashMap<String, String>();
        kv.put("deviceId", deviceIdEx);
        kv.put("errorCode", errorCode);
        kv.put("errorMsg", errorMsg);

        // 发送埋点数据
        tracker.sendCustomHit("err_init", kv);
    }
}
