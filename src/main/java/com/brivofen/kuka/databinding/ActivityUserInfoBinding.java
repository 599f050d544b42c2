/*
 * Holds the person-info screen's views as public final fields: six LinearLayout rows, a
 * RelativeLayout title bar and seven text views. It also holds the bindable PersonInfoViewModel. A
 * binding subclass resolves the views from the inflated layout and passes them to the constructor.
 * The view model is assigned by that subclass and is not read here.
 */
package com.brivofen.kuka.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class ActivityUserInfoBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Protected and marked bindable, so a subclass setter can store it and announce the change to
     * listeners.
     */
    @androidx.databinding.Bindable
    protected com.brivofen.kuka.function.user.model.PersonInfoViewModel mViewModel;

    @NonNull
    public final android.widget.LinearLayout llItemAge;

    @NonNull
    public final android.widget.LinearLayout llItemBumen;

    @NonNull
    public final android.widget.LinearLayout llItemCompany;

    @NonNull
    public final android.widget.LinearLayout llItemName;

    @NonNull
    public final android.widget.LinearLayout llItemSex;

    @NonNull
    public final android.widget.LinearLayout llItemZhiwei;

    @NonNull
    public final android.widget.RelativeLayout rlTitleBar;

    @NonNull
    public final android.widget.TextView tvAge;

    @NonNull
    public final android.widget.TextView tvBumen;

    @NonNull
    public final android.widget.TextView tvCompany;

    @NonNull
    public final android.widget.TextView tvName;

    @NonNull
    public final android.widget.TextView tvSex;

    @NonNull
    public final android.widget.TextView tvTitle;

    @NonNull
    public final android.widget.TextView tvZhiwei;



    /**
     * Fourteen views are accepted in alphabetical field order: the rows first, then the title bar
     * and the text views. A caller that swaps two arguments of the same type still compiles, yet
     * binds the wrong view.
     */
    protected ActivityUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout llItemAge
        , android.widget.LinearLayout llItemBumen
        , android.widget.LinearLayout llItemCompany
        , android.widget.LinearLayout llItemName
        , android.widget.LinearLayout llItemSex
        , android.widget.LinearLayout llItemZhiwei
        , android.widget.RelativeLayout rlTitleBar
        , android.widget.TextView tvAge
        , android.widget.TextView tvBumen
        , android.widget.TextView tvCompany
        , android.widget.TextView tvName
        , android.widget.TextView tvSex
        , android.widget.TextView tvTitle
        , android.widget.TextView tvZhiwei
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llItemAge = llItemAge;
        this.llItemBumen = llItemBumen;
        this.llItemCompany = llItemCompany;
        this.llItemName = llItemName;
        this.llItemSex = llItemSex;
        this.llItemZhiwei = llItemZhiwei;
        this.rlTitleBar = rlTitleBar;
        this.tvAge = tvAge;
        this.tvBumen = tvBumen;
        this.tvCompany = tvCompany;
        this.tvName = tvName;
        this.tvSex = tvSex;
        this.tvTitle = tvTitle;
        this.tvZhiwei = tvZhiwei;
    }

}
