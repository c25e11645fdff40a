/*
 * Shows one web page for the "/app/page/web" route. onCreate reads a PageParams parcel from the
 * launching intent for the URL and title, then configures the WebView through WebViewUtil. It
 * loads the URL with the shared query parameters appended and sets the top bar title. A
 * WebChromeClient drives the progress bar from load progress, and onDestroy hands the WebView to
 * WebViewUtil for teardown. The other base-class hooks are left empty.
 */
package com.ralrobex.filemanager.web;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.config.multiapps.params.PageParams;
import com.ralrobex.filemanager.R;
import com.ralrobex.filemanager.databinding.ActivityWebBinding;
import com.core.base.BaseActivity;

import org.jetbrains.annotations.NotNull;

@Route(path = "/app/page/web")
public class WebActivity extends BaseActivity<WebActivityViewModel, ActivityWebBinding> implements View.OnClickListener {

    public static final String TAG = "WebActivity";

    public String url;
    public ProgressBar progressBar;
    public WebView webView;
    public String title;
    public PageParams pageParams;

    @Override
    public int layout() {
        return R.layout.activity_web;
    }

    @NotNull
    @Override
    public WebActivityViewModel initViewModel() {
        return new WebActivityViewModel();
    }

    @Override
    public void initPage() {

    }

    @Override
    public boolean isLightMode() {
        return true;
    }

    @Override
    public int statusBarBackgroundResource() {
        return 0;
    }

    @Override
    public int statusBarColor() {
        return Color.WHITE;
    }

    @Override
    public void updatePage() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null && intent.getExtras() != null) {
            // The parcel is read only when the intent carries extras; otherwise pageParams stays
            // null, and url and title stay null as well.
            pageParams = intent.getExtras().getParcelable("EXTRA_PAGE_PARAMS");
        }
        if (pageParams != null) {
            url = pageParams.getUrl();
            title = pageParams.getTitle();
        }

        // progressBar must be assigned before any load starts, because the chrome client reads it
        // on every progress callback.
        progressBar = (ProgressBar) findViewById(R.id.pb_web);
        webView = (WebView) findViewById(R.id.wb_web);
        webView.setWebChromeClient(new CustomWebChromeClient());
        WebViewUtil.configureWebView(webView);


        // Only http and https URLs are loaded; an empty, null or non-network URL leaves the
        // WebView blank, while the top bar is still set up below.
        if (!TextUtils.isEmpty(url) && URLUtil.isNetworkUrl(url)) {
            webView.loadUrl(WebViewUtil.appendCommonParams(url));
        }
        initTopBar();
    }

    private void initTopBar() {
        findViewById(R.id.iv_common_top_bar_back).setOnClickListener(this);
        TextView tvTitle = (TextView) findViewById(R.id.tv_common_top_bar_title);
        // With no PageParams the title is null, which leaves the title view empty.
        tvTitle.setText(title);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The WebView is released after super.onDestroy; releaseWebView does nothing for a null
        // view.
        WebViewUtil.releaseWebView(webView);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_common_top_bar_back) {
            finish();
        }
    }

    private class CustomWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);

            // A value of 100 or more hides the bar; anything lower shows it, e.g. 40 shows it at
            // 40, so a later navigation makes it reappear.
            if (newProgress >= 100) {//加载完毕
                getProgressBar().setVisibility(View.GONE);
                getProgressBar().setProgress(newProgress);
            } else {//加载中
                getProgressBar().setVisibility(View.VISIBLE);
                getProgressBar().setProgress(newProgress);
            }
        }

    }

    private ProgressBar getProgressBar() {
        return progressBar;
    }
}
