/*
 * Keeps the usage-record screen's views as public final fields: a RecyclerView inside a
 * SmartRefreshLayout, start and end time rows with their text views, a LinearLayout and the title
 * bar. Alongside them is the bindable UsageRecordViewModel that the binding subclass sets.
 */
package com.brivofen.kuka.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class ActivityUsageRecordBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Protected so the subclass setter can assign it; the subclass reports each change with
     * notifyPropertyChanged(3).
     */
    @androidx.databinding.Bindable
    protected com.brivofen.kuka.function.setting.model.UsageRecordViewModel mViewModel;

    @NonNull
    public final android.widget.LinearLayout llSelTime;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @NonNull
    public final android.widget.RelativeLayout rlEndTime;

    @NonNull
    public final android.widget.RelativeLayout rlStartTime;

    @NonNull
    public final android.widget.RelativeLayout rlTitleBar;

    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout sfRefresh;

    @NonNull
    public final android.widget.TextView tvEndTime;

    @NonNull
    public final android.widget.TextView tvStartTime;

    @NonNull
    public final android.widget.TextView tvTitle;



    /**
     * Each argument is stored unchanged in the matching field. The subclass passes them from its
     * bindings array (for example, tvStartTime from slot 9 and tvEndTime from slot 10) and hands
     * _localFieldCount through to the base binding.
     */
    protected ActivityUsageRecordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout llSelTime
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.RelativeLayout rlEndTime
        , android.widget.RelativeLayout rlStartTime
        , android.widget.RelativeLayout rlTitleBar
        , com.scwang.smart.refresh.layout.SmartRefreshLayout sfRefresh
        , android.widget.TextView tvEndTime
        , android.widget.TextView tvStartTime
        , android.widget.TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llSelTime = llSelTime;
        this.recyclerView = recyclerView;
        this.rlEndTime = rlEndTime;
        this.rlStartTime = rlStartTime;
        this.rlTitleBar = rlTitleBar;
        this.sfRefresh = sfRefresh;
        this.tvEndTime = tvEndTime;
        this.tvStartTime = tvStartTime;
        this.tvTitle = tvTitle;
    }

}
