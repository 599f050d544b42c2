/*
 * Shows a paged, refreshable list of usage records, filtered by an optional start and end date.
 * initData attaches the adapter, the picker helper and the refresh layout, then fires the first
 * unfiltered load. initViewObservable reacts to the view model's empty and date-picker events. The
 * two date labels also serve as state: while either still shows the placeholder text, every reload
 * sends empty strings, and once both hold picked dates they are sent as the range. Refreshes reset
 * the view model's page counter to mPage before loading, while load-more calls keep it.
 */
package com.brivofen.kuka.function.setting.view;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.brivofen.kuka.R;
import com.brivofen.kuka.app.base.AppBaseActivity;
import com.brivofen.kuka.app.base.AppViewModelFactory;
import com.brivofen.kuka.databinding.ActivityUsageRecordBinding;
import com.brivofen.kuka.function.setting.adapter.UsageRecordAdapter;
import com.brivofen.kuka.function.setting.model.UsageRecordViewModel;
import com.brivofen.kuka.utils.LogUtil;
import com.brivofen.kuka.utils.OptionsPickerViewUtil;

public class UsageRecordActivity extends AppBaseActivity<ActivityUsageRecordBinding, UsageRecordViewModel> implements OnRefreshListener, OnLoadMoreListener {
    private final String TAG = UsageRecordActivity.class.getSimpleName();
    private OptionsPickerViewUtil optionsPickerViewUtil;
    /**
     * startTime and endTime hold the label texts read at the last refresh or load-more; both are
     * reassigned before each use.
     */
    private String startTime;
    private String endTime;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_usage_record;
    }

    @Override
    public int initVariableId() {
        return 3;
    }

    @Override
    public UsageRecordViewModel initViewModel() {
        //使用自定义的ViewModelFactory来创建ViewModel
        AppViewModelFactory factory = AppViewModelFactory.getInstance(this);
        return ViewModelProviders.of(this, factory).get(UsageRecordViewModel.class);
    }

    @Override
    public void initData() {
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).applySystemFits(true).init();
        // The adapter is stored on the view model and attached here before initSelTime makes the
        // first usageRecord call; the empty-view observer later reads it back from the view model.
        viewModel.adapter = new UsageRecordAdapter(this);
        binding.recyclerView.setAdapter(viewModel.adapter);
        initSelTime();
        initRefresh();
    }

    private void initRefresh() {
        binding.sfRefresh.setRefreshHeader(new ClassicsHeader(this)).setRefreshFooter(new ClassicsFooter(this))
                .setOnRefreshListener(UsageRecordActivity.this);
        binding.sfRefresh.setOnLoadMoreListener(UsageRecordActivity.this);
    }

    private void initSelTime() {
        optionsPickerViewUtil = new OptionsPickerViewUtil(this);
        // The first load uses empty strings for both dates, the same values onRefresh sends while
        // either label still shows the placeholder.
        viewModel.usageRecord("", "");

    }

    @Override
    public void initViewObservable() {
        //监听ViewModel中的事件
        viewModel.emptyEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void unused) {
                // Inflated with a null parent and handed to the adapter as its empty view;
                // notifyDataSetChanged then makes the list redraw with it.
                View emptView = getLayoutInflater().inflate(R.layout.my_merchandise_empty, null);
                viewModel.adapter.setEmptyView(emptView);
                LogUtil.e(TAG, "执行了空布局");
                viewModel.adapter.notifyDataSetChanged();
            }
        });
        viewModel.timeSelEvent.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                optionsPickerViewUtil.timePicker("2023-05-23", new OptionsPickerViewUtil.TimerPickerListener() {
                    @Override
                    public void selectTime(String time) {
                        LogUtil.e(TAG, "选择的时间为：" + time);
                        // The event value picks the label: 1 fills the start date and 2 the end
                        // date. Any other value changes neither label but still reaches the check
                        // below.
                        if (integer == 1) {
                            binding.tvStartTime.setText(time + "");
                        }
                        if (integer == 2) {
                            binding.tvEndTime.setText(time + "");
                        }
                        // Reloads only once both labels hold picked dates; current is set back to
                        // mPage first, as onRefresh does, so paging starts over.
                        if (!binding.tvStartTime.getText().equals("请选择")&&!binding.tvEndTime.getText().equals("请选择")) {
                            viewModel.current = viewModel.mPage;
                            viewModel.usageRecord(binding.tvStartTime.getText().toString(), binding.tvEndTime.getText().toString());
                        }



                    }
                });

            }
        });
    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        viewModel.current = viewModel.mPage;
        startTime = binding.tvStartTime.getText().toString();
        endTime = binding.tvEndTime.getText().toString();
        // A half-chosen range counts as no range: if either label still shows the placeholder,
        // both dates go out empty.
        if (startTime.equals("请选择") || endTime.equals("请选择")) {
            viewModel.usageRecord("", "", refreshLayout);
        } else {
            viewModel.usageRecord(startTime, endTime, refreshLayout);
        }
    }


    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Unlike onRefresh, this leaves current as it is, so the view model continues from its own
        // page counter.
        startTime = binding.tvStartTime.getText().toString();
        endTime = binding.tvEndTime.getText().toString();
        if (startTime.equals("请选择") || endTime.equals("请选择")) {
            viewModel.usageRecord("", "", refreshLayout);
        } else {
            viewModel.usageRecord(startTime, endTime, refreshLayout);
        }
    }


}
