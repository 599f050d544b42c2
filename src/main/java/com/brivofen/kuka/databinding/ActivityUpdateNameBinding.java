/*
 * Holds the name-editing screen's views as public final fields, plus the bindable
 * UpdateNameViewModel slot that the binding subclass fills through setViewModel. The views come
 * from the subclass constructor, which resolves them from the inflated layout.
 */
package com.brivofen.kuka.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

public abstract class ActivityUpdateNameBinding extends androidx.databinding.ViewDataBinding {

    @androidx.databinding.Bindable
    protected com.brivofen.kuka.function.user.model.UpdateNameViewModel mViewModel;

    @NonNull
    public final android.widget.EditText etInputName;

    @NonNull
    public final android.widget.LinearLayout llItemName;

    @NonNull
    public final RelativeLayout rlTitleBar;

    @NonNull
    public final android.widget.TextView tvDetermine;

    @NonNull
    public final android.widget.TextView tvTitle;



    /**
     * Views arrive in the order the subclass passes them. _localFieldCount is the number of
     * observable fields the subclass watches, forwarded unchanged to the base binding.
     */
    protected ActivityUpdateNameBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText etInputName
        , android.widget.LinearLayout llItemName
        , RelativeLayout rlTitleBar
        , android.widget.TextView tvDetermine
        , android.widget.TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etInputName = etInputName;
        this.llItemName = llItemName;
        this.rlTitleBar = rlTitleBar;
        this.tvDetermine = tvDetermine;
        this.tvTitle = tvTitle;
    }

}
