/*
 * Static helpers for the app's WebViews. configureWebView prepares a fresh view with fixed text
 * zoom, mixed content allowed, JavaScript and storage on, debugging off, and cache and history
 * cleared. releaseWebView tears a view down. shouldOverrideUrl decides which URLs are handed to
 * other apps instead of being loaded. appendCommonParams adds app, device and location values as
 * query parameters before a page is loaded. canResolveIntent reads the package manager from
 * ProcessInit.application, so that must be set before it is called.
 */
package com.ralrobex.filemanager.web;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.base.common.arch.ParamsUtil;
import com.base.common.arch.RequestParamsManager;
import com.base.common.tools.assist.LocationUtils;
import com.base.common.tools.assist.LocationWrapper;
import com.base.common.tools.assist.Network;
import com.base.common.tools.system.AppUtil;
import com.base.common.tools.system.PackageUtil;
import com.base.common.tools.system.ToastManager;
import com.base.config.multiapps.Config;
import com.ralrobex.filemanager.AppContext;
import com.core.common.ProcessInit;

import java.net.URLEncoder;
import java.util.List;

public class WebViewUtil {

    /**
     * The SDK check is needed because setWebContentsDebuggingEnabled exists only from API 19.
     */
    public static void disableWebDebugging() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(false);
        }
    }

    public static void configureWebView(WebView webview) {
        if (Build.VERSION.SDK_INT >= 14) {
            // A fixed zoom of 100 keeps page text from scaling with the system font size.
            webview.getSettings().setTextZoom(100);
        }
        if (Build.VERSION.SDK_INT >= 21) {
            //混合内容兼容模式
            webview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        disableWebDebugging();
        webview.getSettings().setJavaScriptEnabled(true);
        // Clearing cache and history here means each page opened through this setup starts with no
        // cached content and no back stack; resumeTimers affects the timers of every WebView in
        // the process.
        webview.clearCache(true);
        webview.clearHistory();
        webview.resumeTimers();
        webview.onResume();
        webview.getSettings().setDatabaseEnabled(true);
        webview.getSettings().setDomStorageEnabled(true);
        webview.getSettings().setUseWideViewPort(true);
        webview.getSettings().setLoadWithOverviewMode(true);
        webview.getSettings().setAllowFileAccess(true);
        webview.setVerticalScrollbarOverlay(true);
        webview.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        if (Build.VERSION.SDK_INT >= 21) {
            webview.getSettings().setMixedContentMode(webview.getSettings().getMixedContentMode());
        }
    }

    public static void releaseWebView(WebView webView) {
        if (webView != null) {
            // Loading about:blank first drops the current page before the cache, history and child
            // views are cleared.
            webView.loadUrl("about:blank");
            webView.stopLoading();
            webView.clearCache(true);
            webView.clearHistory();
            webView.removeAllViews();
            webView.destroyDrawingCache();

            // The view is detached from its parent before destroy; a failure inside destroy is
            // only logged.
            if (webView.getParent() != null && webView.getParent() instanceof ViewGroup) {
                ((ViewGroup) webView.getParent()).removeView(webView);
            }
            webView.removeAllViews();
            try {
                webView.destroy();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * H5页面重写(微信支付宝百度)
     */
    public static boolean shouldOverrideUrl(WebView view, String url, Context context) {
        // 微信支付
        if (url.startsWith("weixin://wap/pay?")) {
            // URLs with this payment prefix are always consumed. If the package is not installed,
            // a toast asks for it; otherwise the URL goes out as a VIEW intent, and a failure to
            // start it is ignored.
            if (!PackageUtil.isAppInstalled(context, "com.tencent.mm")) {
                ToastManager.show(context, "请安装微信客户端");
                return true;
            }
            try {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                context.startActivity(intent);
            } catch (Exception e) {
            }
            return true;
        }
        // 支付宝支付
        if (url.contains("alipays://platformapi")) {
            // This scheme is matched anywhere in the URL, not only as a prefix. When its package
            // is missing, the URL is consumed silently with no toast.
            if (!PackageUtil.isAppInstalled(context, "com.eg.android.AlipayGphone")) {
                return true;
            }

            try {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (Exception e) {
            }

            return true;
        }
        // baidubox URLs are swallowed; returning true keeps the WebView from loading them and
        // nothing else happens.
        if (url.startsWith("baidubox")) {
            return true;
        }
        // A tel: URL opens the dialer only when some activity handles ACTION_DIAL; otherwise it
        // falls through to the non-network branch below, which tries a plain VIEW intent.
        if (url != null && url.startsWith("tel:")) {
            final Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
            if (canResolveIntent(intent)) {
                context.startActivity(intent);
                return true;
            }
        }
        if (!URLUtil.isNetworkUrl(url)) {
            try {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                context.startActivity(intent);

            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }
        return false;
    }

    @SuppressLint("WrongConstant")
    public static boolean canResolveIntent(Intent intent) {
        // Returns false for a null intent, a missing package manager, a query that throws, or an
        // empty result.
        if (intent == null) {
            return false;
        }
        PackageManager manager = ProcessInit.application.getPackageManager();
        if (manager == null) {
            return false;
        }
        List<ResolveInfo> infos = null;

        try {
            infos = manager.queryIntentActivities(intent,
                    PackageManager.GET_ACTIVITIES);
        } catch (Exception ignored) {
        }

        return !(infos == null || infos.isEmpty());
    }

    public static String appendCommonParams(String url) {
        // An empty or null URL is returned unchanged, with no parameters added.
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        StringBuffer sb = new StringBuffer();
        // appVersion, chanId and conn are appended raw, while the later keys go through
        // encodeParam.
        sb.append("appVersion=" + Config.appVersion);
        sb.append("&chanId=" + Config.channelId);
        sb.append("&conn=" + Network.getNetworkType(AppContext.getApplication()).value);

        // Without a location, lat, lon and city are sent empty, e.g. "&lat=&lon=&city=".
        LocationWrapper location = LocationUtils.getInstance(AppContext.getApplication()).getLocation();
        String lon = "";
        String lat = "";
        if (location != null) {
            lon = "" + location.getLongitude();
            lat = "" + location.getLatitude();
        }
        sb.append("&" + encodeParam("lat", lat));
        sb.append("&" + encodeParam("lon", lon));
        // city and av pass through URLEncoder twice, once here and once in encodeParam, so a space
        // becomes "+" and then "%2B".
        sb.append("&" + encodeParam("city", URLEncoder.encode(location != null && location.getCity() != null ? location.getCity() : "")));
        sb.append("&" + encodeParam("av", URLEncoder.encode(RequestParamsManager.getAv())));
        sb.append("&" + encodeParam("deviceId", ParamsUtil.getDeviceId(AppContext.getApplication())));
        sb.append("&" + encodeParam("os", RequestParamsManager.getOs()));
        sb.append("&" + encodeParam("osVersion", AppUtil.getOsVersion()));
        sb.append("&" + encodeParam("packName", Config.packageName));
        // Parameters go before any fragment and are joined with "&" when the base already has a
        // query, or "?" when it does not. E.g. "p?x=1#top" becomes "p?x=1&appVersion=…#top".
        int hash = url.indexOf('#');
        String fragment = hash >= 0 ? url.substring(hash) : "";
        String base = hash >= 0 ? url.substring(0, hash) : url;
        return (base.contains("?") ? base + "&" + sb : base + "?" + sb) + fragment;

    }

    /**
     * Only the value is encoded, using the one-argument URLEncoder.encode, which uses the platform
     * default charset.
     */
    public static String encodeParam(String key, String value) {
        return key + "=" + URLEncoder.encode(value);
    }

}
