package com.ralrobex.filemanager.app;

import android.app.Application;
import android.content.SharedPreferences;

import com.ad.BoAdManager;
import com.ralrobex.filemanager.manager.CategoryManager;
import com.base.arouterconfig.ARouterManager;
import com.calronix.lockscreen.service.LockScreenService;
import com.david.notification.service.NotificationManagerService;
import com.core.common.ProcessInit;
import com.melsaro.keepalive.common.QKStatsInitializier;
import com.quaranor.service.JobScheduleManager;
import com.ralrobex.filemanager.AppContext;
import com.ralrobex.filemanager.BuildConfig;
import com.valledor.ongoing.OngoingManager;

import java.util.Arrays;
import java.util.HashSet;

/**
 * The app's start: sets up what the parts need and what nothing else starts.
 */
public class MyApplication extends Application {

    /**
     * The route classes ARouter loads. It finds them by scanning the APK's dex; where there is none
     * it reads this list from its cache instead.
     */
    private static final String[] ROUTES = {
            "com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$app",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$app",
    };

    private static MyApplication instance;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        AppContext.setApplication(this);
        QKStatsInitializier.appContext = this;
        ProcessInit.application = this;
        initRouter();
        BoAdManager.getInstance().init(this);
        OngoingManager.startOngoingService(this);
        JobScheduleManager.init(this);
        NotificationManagerService.Companion.start(this);
        LockScreenService.startWithAction(this, null);
        CategoryManager.init(this);
    }

    private void initRouter() {
        SharedPreferences sp = getSharedPreferences("SP_AROUTER_CACHE", MODE_PRIVATE);
        sp.edit().putStringSet("ROUTER_MAP", new HashSet<>(Arrays.asList(ROUTES)))
                .putString("LAST_VERSION_NAME", BuildConfig.VERSION_NAME)
                .putInt("LAST_VERSION_CODE", BuildConfig.VERSION_CODE)
                .apply();
        ARouterManager.getInstance().init(this);
    }
}
