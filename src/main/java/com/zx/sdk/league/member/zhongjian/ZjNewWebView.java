/*
 * Hosts the news feed as a full-size WebView with a thin progress bar over it. It loads a fixed
 * page when built and loads it again whenever backToHome is called. The constructor runs
 * initWebView, which adds both child views, configures the settings and installs the chrome and
 * view clients, and only then loads the page. Page starts are matched by URL path and reported
 * through the inherited listener, either as a return home or as an article opening. Back presses
 * walk the WebView's history, and backToHome can ask for that history to be wiped once its reload
 * finishes, through the clearHistory flag shared with onPageFinished.
 */
package com.zx.sdk.league.member.zhongjian;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.CookieManager;
import android.webkit.GeolocationPermissions;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;

import com.zx.sdk.model.AdInfo;
import com.zx.sdk.util.LogHelper;
import com.zx.sdk.util.UiHelper;
import com.zx.sdk.view.widget.BaseNewsAdView;

public class ZjNewWebView extends BaseNewsAdView {
    private final WebView webView;
    private final String NEWS_URL = "https://static.news.example/html/cnzz/468.html";

    /**
     * Set by backToHome and consumed by the next onPageFinished, which resets it, so one request
     * clears the history only once.
     */
    private boolean clearHistory = false;

    public ZjNewWebView(Context context, AdInfo adInfo) {
        super(context, adInfo);
        webView = initWebView();
        webView.loadUrl(NEWS_URL);
    }

    private WebView initWebView() {
        WebView webView = new WebView(getContext());
        // -1 is MATCH_PARENT for both sides; the WebView is added first, so the progress bar added
        // later draws on top of it.
        addView(webView, new FrameLayout.LayoutParams(-1, -1));
        WebSettings webSetting = webView.getSettings();
        webSetting.setSupportZoom(true);
        webSetting.setBuiltInZoomControls(true);
        //隐藏缩放按钮
        webSetting.setDisplayZoomControls(false);

        webSetting.setDatabaseEnabled(true);
        // Geolocation data goes in the app-private "database" directory, which getDir creates if
        // it does not exist yet.
        webSetting.setGeolocationDatabasePath(getContext().getDir("database", Context.MODE_PRIVATE).getPath());
        webSetting.setGeolocationEnabled(true);
        webSetting.setJavaScriptEnabled(true);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        webSetting.setAllowUniversalAccessFromFileURLs(true);
        webSetting.setAllowFileAccess(true);


        webSetting.setMediaPlaybackRequiresUserGesture(false);
        webSetting.setDomStorageEnabled(true);
        webView.setVerticalScrollBarEnabled(false);
        webSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        webSetting.setSupportMultipleWindows(false);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        //跨域Cookie
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptThirdPartyCookies(webView, true);

        final ProgressBar progressBar = new ProgressBar(getContext());
        progressBar.setIndeterminate(false);
        // Full width and 2dp tall, with UiHelper.dp2Px turning the dp height into pixels.
        addView(progressBar, new FrameLayout.LayoutParams(-1, UiHelper.dp2Px(2)));

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setMessage(origin);
                // Each button answers the callback exactly once; retain is false, so the grant
                // covers only this request.
                builder.setPositiveButton(android.R.string.yes, (dialog, which) -> callback.invoke(origin, true, false));
                builder.setNegativeButton(android.R.string.cancel, (dialog, which) -> callback.invoke(origin, false, false));
                // Dismissing the dialog without pressing a button counts as a denial, so the page
                // is not left waiting for an answer.
                builder.setOnCancelListener(dialog -> callback.invoke(origin, false, false));
                builder.create().show();
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }

            @Override
            public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setMessage(message);
                builder.setPositiveButton(android.R.string.yes, (dialog, which) -> result.confirm());
                builder.setNegativeButton(android.R.string.cancel, (dialog, which) -> result.cancel());
                AlertDialog dialog = builder.create();
                dialog.show();
                // Returning true tells the WebView that this dialog handles the confirm and that
                // one of the buttons settles the result.
                return true;
            }

            @Override
            public void onProgressChanged(WebView view, int progress) {
                progressBar.setProgress(progress);
                // Example: progress 40 keeps the bar visible and filled to 40; progress 100 hides
                // it.
                if (progress < 100) {
                    progressBar.setVisibility(VISIBLE);
                } else {
                    progressBar.setVisibility(GONE);
                }
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // The bar is hidden here as well as at progress 100, so it goes away even if 100
                // is never reported.
                progressBar.setVisibility(GONE);
                if (clearHistory) {
                    clearHistory = false;
                    webView.clearHistory();
                }
            }

            @Override
            public void onPageStarted(final WebView view, String url, Bitmap favicon) {
                // Matching uses contains on the full URL and the home path is checked first, so a
                // URL holding both fragments is reported only as a return home.
                if (url.contains("/home/index/")) {
                    listener.onBackToHome();
                } else if (url.contains("/home/artical/")) {
                    listener.onNewsPageStart(url);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A URL that does not start with "http" (https also passes) goes to the system as
                // an ACTION_VIEW intent and is not loaded here. true is returned even when no app
                // handles the intent; that failure is only logged.
                if (!url.startsWith("http")) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        // NEW_TASK lets startActivity work from a context that is not an Activity.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        view.getContext().startActivity(intent);
                    } catch (Exception e) {
                        LogHelper.e("ZjNewWebView", e);
                    }
                    return true;
                } else {
                    // http and https URLs load in place inside the WebView.
                    return false;
                }

            }
        });
        return webView;
    }

    @Override
    public boolean onBackPressed() {
        if (webView != null) {
            // true tells the caller a page was popped so it can skip its own back handling; false
            // means there is no history left.
            if (webView.canGoBack()) {
                webView.goBack();
                return true;
            }
        }
        return false;
    }

    @Override
    public void backToHome(boolean clearHistory) {
        // The flag is set before loadUrl so that onPageFinished for this very load sees it.
        this.clearHistory = clearHistory;
        webView.loadUrl(NEWS_URL);
    }
}
