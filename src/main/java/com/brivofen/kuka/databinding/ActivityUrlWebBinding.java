/*
 * Exposes the web page screen's views as public final fields: two RelativeLayouts, three images,
 * two text views and a WebView. Alongside them sits a bindable UrlWebViewModel slot that the
 * binding subclass assigns in setViewModel.
 */
package com.brivofen.kuka.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class ActivityUrlWebBinding extends androidx.databinding.ViewDataBinding {

    @androidx.databinding.Bindable
    protected com.brivofen.kuka.function.web.model.UrlWebViewModel mViewModel;

    @NonNull
    public final android.widget.ImageView iv1;

    @NonNull
    public final android.widget.ImageView ivBuy;

    @NonNull
    public final android.widget.ImageView ivServer;

    @NonNull
    public final android.widget.RelativeLayout rlTitleBar;

    @NonNull
    public final android.widget.RelativeLayout scWeb;

    @NonNull
    public final android.widget.TextView tv2;

    @NonNull
    public final android.widget.TextView tvTitle;

    @NonNull
    public final android.webkit.WebView webView;



    /**
     * Parameters arrive in the same order as the fields. The subclass resolves each view from its
     * bindings array before calling this, and _localFieldCount goes to the base binding.
     */
    protected ActivityUrlWebBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView iv1
        , android.widget.ImageView ivBuy
        , android.widget.ImageView ivServer
        , android.widget.RelativeLayout rlTitleBar
        , android.widget.RelativeLayout scWeb
        , android.widget.TextView tv2
        , android.widget.TextView tvTitle
        , android.webkit.WebView webView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iv1 = iv1;
        this.ivBuy = ivBuy;
        this.ivServer = ivServer;
        this.rlTitleBar = rlTitleBar;
        this.scWeb = scWeb;
        this.tv2 = tv2;
        this.tvTitle = tvTitle;
        this.webView = webView;
    }

}
