/*
 * Static holder for the Application object, filled by setApplication; getApplication throws a
 * RuntimeException until that has run.
 */
package com.ralrobex.filemanager;

import android.app.Application;

/**
 * 应用启动早期，可通过这个类获取Application
 */

public class AppContext {

    public static Application application;

    public static boolean enabled = true;

    public static Application getApplication() {
        if (application == null) {
            throw new RuntimeException("must be init by application");
        }
        return application;
    }

    public static void setApplication(Application application) {
        AppContext.application = application;
    }

    public static final int DEFAULT_TIMEOUT = 10000;
}
