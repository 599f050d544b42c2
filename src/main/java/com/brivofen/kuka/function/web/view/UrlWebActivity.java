/*
 * Shows a web address passed in the launching Intent, either as a native promotional page or in a
 * WebView. startUrlWebAct puts the address and an optional title into the Intent, and initData
 * calls initWebView, which reads them back. Addresses that contain the fixed recharge path switch
 * to a native scroll view with buy and service buttons, and the WebView is never loaded. All other
 * addresses load in a JavaScript-enabled WebView with the JsToAndroid bridge attached as
 * "androidApp". ShareWebViewClient keeps http and https links in the WebView, hands other schemes
 * to the system, and sets the header when a page finishes.
 */
package com.brivofen.kuka.function.web.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.gyf.immersionbar.ImmersionBar;
import com.zennotec.analytics.autotrack.aop.ViewClickHookAop;
import com.zennotec.analytics.h5.aop.WebViewHookAop;
import com.lxj.xpopup.XPopup;
import com.brivofen.kuka.R;
import com.brivofen.kuka.app.base.AppBaseActivity;
import com.brivofen.kuka.app.base.AppViewModelFactory;
import com.brivofen.kuka.databinding.ActivityUrlWebBinding;
import com.brivofen.kuka.function.details.view.TopupCenterActivity;
import com.brivofen.kuka.function.pup.CallMePopup;
import com.brivofen.kuka.function.web.JsToAndroid;
import com.brivofen.kuka.function.web.model.UrlWebViewModel;
import com.brivofen.kuka.utils.LogUtil;

import me.goldze.mvvmhabit.utils.Utils;

public class UrlWebActivity extends AppBaseActivity<ActivityUrlWebBinding, UrlWebViewModel> {
    private String webUrl, title;

    /**
     * The title extra is left out when empty, so initWebView reads null and the header later falls
     * back to the page's own title.
     */
    public static void startUrlWebAct(Context context, String webUrl, String title) {
        Intent intent = new Intent(context, UrlWebActivity.class);
        intent.putExtra("webUrl", webUrl);
        if (!TextUtils.isEmpty(title))
            intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_url_web;
    }

    @Override
    public int initVariableId() {
        return 3;
    }

    @Override
    public UrlWebViewModel initViewModel() {
        Utils.init(this);
        // The shared factory supplies the repository the view model constructor needs;
        // ViewModelProviders returns the instance scoped to this activity, so it is reused across
        // configuration changes.
        AppViewModelFactory factory = AppViewModelFactory.getInstance(this);
        return ViewModelProviders.of(this, factory).get(UrlWebViewModel.class);
    }

    @Override
    public void initData() {
        // Transparent status bar with dark icons; applySystemFits keeps the content below the bar.
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).applySystemFits(true).init();
        initWebView();
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void initWebView() {
        Intent intent = getIntent();
        // Precondition: the webUrl extra must be present, or the contains check below throws
        // NullPointerException.
        webUrl = intent.getStringExtra("webUrl");
        title = intent.getStringExtra("title");
        // This is a substring match, so a query string or a longer path still takes the native
        // branch; the WebView is hidden and never configured.
        if (webUrl.contains("https://testwebpc.example/rechargeActiveH5/")) {
            binding.webView.setVisibility(View.GONE);
            binding.scWeb.setVisibility(View.VISIBLE);
            // Fixed header text; onPageFinished never runs on this branch, so nothing overwrites
            // it.
            binding.tvTitle.setText("夏日限定充值礼");
            binding.ivBuy.setOnClickListener(v -> {
                startActivity(new Intent(this, TopupCenterActivity.class));
                // Each handler does its action first, then reports the click to the analytics
                // hook.
                ViewClickHookAop.trackViewOnClick(v);
            });
            binding.ivServer.setOnClickListener(v -> {
                new XPopup.Builder(this)
                        .hasShadowBg(true)
                        .asCustom(new CallMePopup(this))
                        .show();
                ViewClickHookAop.trackViewOnClick(v);
            });
            // Returning here skips every WebView setup step below.
            return;
        }
        LogUtil.e("wwqq", "加载html地址：" + webUrl);
        WebSettings settings = binding.webView.getSettings();
        //设置WebView的一些配置
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // 支持js
        settings.setJavaScriptEnabled(true);
        // With state saving off, the WebView does not restore its history, so each launch loads
        // webUrl fresh.
        binding.webView.setSaveEnabled(false);
        // 注册到ANDROID的自定义对象
        binding.webView.addJavascriptInterface(new JsToAndroid(this), "androidApp");
        // The Web SQL database is off, while DOM storage is on for page scripts that use
        // localStorage or sessionStorage.
        settings.setDatabaseEnabled(false);
        settings.setDomStorageEnabled(true);
        // Pinch zoom works, but the on-screen zoom buttons stay hidden.
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setLoadWithOverviewMode(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // LOAD_NO_CACHE fetches every resource from the network, so pages show changes at once but
        // cannot load offline.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        binding.webView.setVerticalScrollBarEnabled(false);
        binding.webView.setHorizontalScrollBarEnabled(false);
        WebView webView = binding.webView;
        webView.loadUrl(webUrl);
        // Every load, including links followed in ShareWebViewClient, is also reported to the H5
        // analytics hook with the same address.
        WebViewHookAop.loadUrl(webView, webUrl);
        binding.webView.setWebViewClient(new ShareWebViewClient());
    }

    @Override
    public void initViewObservable() {
        viewModel.Event.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void aVoid) {

            }
        });
    }

    /**
     * Routes link clicks: web schemes stay in this WebView, and any other scheme goes to the
     * system as a browsable VIEW intent.
     */
    private class ShareWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            try {
                if (url.startsWith("http:") || url.startsWith("https:")) {
                    view.loadUrl(url);
                    WebViewHookAop.loadUrl(view, url);
                } else {
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    // With component and selector cleared, only the system resolver picks the
                    // target, and BROWSABLE limits it to apps that accept links from a browser.
                    intent.setComponent(null);
                    intent.setSelector(null);
                    startActivity(intent);
                }
                // Returning true tells the WebView the link is handled, so it does not load the
                // URL on its own.
                return true;
            } catch (Exception e) {
                // If no app handles the scheme, startActivity throws ActivityNotFoundException,
                // and returning false lets the WebView try the URL itself.
                return false;
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // A non-empty title from the Intent always wins; otherwise the page's document title
            // is shown, refreshed after every finished load.
            binding.tvTitle.setText(TextUtils.isEmpty(title) ? view.getTitle() : title);
        }
    }
}
