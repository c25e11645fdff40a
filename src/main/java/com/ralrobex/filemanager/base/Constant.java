package com.ralrobex.filemanager.base;

/**
 * Addresses of the app's server. The server is named by the setting "filemanager.server" (a system property);
 * without it, this machine's local replacement server (see the README).
 */
public class Constant {

    public static final String SERVER = System.getProperty("filemanager.server", "http://localhost:8765/");

    /** A request address in two parts: the base and the path under it. */
    public static class ApiUrl {
        public final String privacyUrl;
        public final String statementUrl;
        public final String baseUrl;
        public final String path;

        ApiUrl(String base, String path) {
            this.privacyUrl = this.baseUrl = SERVER + base;
            this.statementUrl = this.path = path;
        }
    }

    /** Web pages (field url) and request addresses of the app's server. */
    public enum SERVER_URLS {
        USER_PROTECT("page/user_protocol.html"),
        PRIVACY_POLICY("page/privacy_policy.html"),
        USER_REGISTER_PROTOCAL_URL("page/user_protocol.html"),
        USER_REGISTER_PRIVACY_URL("page/privacy_policy.html");

        public final String url;

        SERVER_URLS(String page) {
            url = SERVER + page;
        }

        public static final ApiUrl channelUrl = new ApiUrl("config/", "app");
        public static final ApiUrl configUrl = new ApiUrl("config/", "accessibility");
        public static final ApiUrl replaceTklUrl = new ApiUrl("tkl/", "replace");
    }
}
