// Stand-in for the maker's multi-app configuration library: the keys of this app's analytics accounts and the
// remote config the app keeps (SPUtils "AppConfigResult").
package com.base.config.multiapps;

import com.base.config.multiapps.bean.AppConfigResult;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;

public class MultiConfigManager {
    public static final AppConfig currentConfig = new AppConfig();
    public static final MultiConfigManager INSTANCE = new MultiConfigManager();

    /** The remote config last kept, or null. */
    public AppConfigResult getAppConfigResult() {
        String json = SPUtils.getInstance().getString("AppConfigResult");
        return json == null ? null : GsonUtils.fromJson(json, AppConfigResult.class);
    }

    public static class AppConfig {
        public String getUmengAppKey() {
            return "";
        }

        public String getTalkingDataAppId() {
            return "";
        }
    }
}
