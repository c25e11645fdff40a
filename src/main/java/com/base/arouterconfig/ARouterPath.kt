/*
 * Holds the route paths and fully qualified class names used to reach pages and services across
 * modules. Route strings in AppModule are built at compile time by prefixing a shared root
 * segment, and they suit the path arguments of ARouterManager.navigate. The nested Intent objects
 * hold class names for explicit component intents, such as those started through startComponent.
 * The permission page group also carries the extra keys and request codes that its callers and the
 * page must agree on.
 */
package com.base.arouterconfig

/**
 * 模块路由规则
 *
 */
open class ARouterPath {
    /**
     * 主模块
     */
    object AppModule {

        object Intent {
            private const val PKG_NAME = "com.ralrobex.filemanager"
            const val SPLASH_ACTIVITY = "com.ralrobex.filemanager.splash.SplashActivity"
            const val PERMISSION_ACTIVITY = "com.ralrobex.filemanager.permission.PermissionActivity"
            const val HOME_ACTIVITY = "com.ralrobex.filemanager.host.HomeActivity"
            const val CLIPBOARD_SERVICE = "com.ralrobex.filemanager.service.ClipboardService"
            const val OPEN_GUIDE_ACTIVITY = "com.ralrobex.filemanager.guide.OpenGuideActivity"

        }

        /**
         * 根目录
         */
        private const val rootPath = "/app"

        /**
         * 启动页
         */
        const val splashPath = "$rootPath/page/splash"

        /**
         * 首页
         */
        const val mainPath = "$rootPath/page/main"

        /**
         * Route constants expand at compile time, so splashPath is "/app/page/splash" and
         * permissionPath is "/app/page/permission". A route resolves only if it matches the path
         * declared on its target exactly.
         */
        class PAGE_PERMISSION {
            companion object {
                /**
                 * These keys are var rather than const, so they can be reassigned at runtime. The
                 * sender and the permission page must read the same current value, or extras go
                 * missing.
                 */
                var requestTypeKey: String="requestType"
                var requestAllPermissionKey: String="requestAllPermission"
                var firstRequestKey: String="firstRequest"
                const val floatWindowGuideKey="float_window_guide"
                /**
                 * 权限模块
                 */
                const val permissionPath = "$rootPath/page/permission"
                /**
                 * Three distinct codes, 300 to 302, let a result handler tell which permission
                 * request returned.
                 */
                const val requestCodeOne = 300
                const val requestCodeTwo = 301
                const val requestCodeThree = 302
            }
        }

        /**
         * H5页面
         */
        const val webPath = "$rootPath/page/web"

        /**
         * 设置页面
         */
        const val settingsPath = "$rootPath/page/settings"

        /**
         * APP配置获取
         */
        const val configServicePath = "$rootPath/service/config"
    }

    object PermAccessModule{
        object Intent {
            private const val PKG_NAME = "com.erich.perm"
            /**
             * Each constant is a full class name used as an explicit component, so it must match
             * the declared class exactly, including its package.
             */
            const val MI_AUXILIARY_OPEN_ACTIVITY = "com.erich.perm.MiAuxiliaryOpenActivity"
            const val HW_AUXILIARY_OPEN_ACTIVITY = "com.erich.perm.HwAuxiliaryOpenActivity"
            const val HW_AUXILIARY_OPEN_ACTIVITY_COPY = "com.erich.perm.HwAuxiliaryOpenActivity"
        }
    }

    object CallPhoneModule {
        /**
         * callPhonePath is mutable, while endCallPath is written out as its own literal rather
         * than built from it. Changing callPhonePath at runtime therefore does not change
         * endCallPath.
         */
        var callPhonePath = "/callphone"
        const val endCallPath = "/callphone/page/endCall"
    }

    object LauncherModule {
        object Intent {
            private const val PKG_NAME = "com.timothy.user"
            /**
             * Service class name for an explicit intent; it must match the declared service
             * component exactly.
             */
            const val USER_SETTINGS_SERVICE = "com.timothy.user.UserSettingsService"
        }
    }

    object OngoingPushModule {
        object Intent {
            private const val PKG_NAME = "com.valledor.ongoing_push"
            const val ONGOING_PUSH_SERVICE = "com.valledor.ongoing_push.service.OngoingPushService"
        }
    }


    object LockScreenModule {
        object Intent {
            private const val PKG_NAME = "com.calronix.lockscreen"
            const val LOCK_SCREEN_SERVICE = "com.calronix.lockscreen.service.LockScreenService"
            const val LOCK_SCREEN_ACTIVITY = "com.calronix.lockscreen.ui.LockScreenActivity"
            const val NEW_LOCK_SCREEN_ACTIVITY = "com.calronix.lockscreen.ui.NewLockScreenActivity"


        }
    }
}
