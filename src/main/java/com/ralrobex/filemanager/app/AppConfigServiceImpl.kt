/*
 * Provides the keep-alive config service registered at an ARouter path; init does no setup, and
 * isEnabled returns false whenever any open activity is a NewLockScreenActivity.
 */
package com.ralrobex.filemanager.app

import android.content.Context

import com.calronix.lockscreen.ui.NewLockScreenActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ActivityUtils
import com.melsaro.keepalive.arouter.IAppConfigService

@Route(path = "/app/service/config")
class AppConfigServiceImpl : IAppConfigService {

    override fun init(context: Context) {

    }

    // Disabled while the lock screen activity is open
    override fun isEnabled(): Boolean {
        return !ActivityUtils.getActivityList().any { it is NewLockScreenActivity }
    }
}
