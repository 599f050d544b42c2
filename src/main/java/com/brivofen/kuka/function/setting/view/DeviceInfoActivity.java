/*
 * Shows the device-information screen: a pull-to-refresh list whose adapter lives on the view
 * model, a back button and an item click handler. Data is requested once on start with no
 * RefreshLayout, and again on each pull-down with the layout passed to deviceInfo. The load-more
 * callback is declared but has an empty body.
 */
package com.brivofen.kuka.function.setting.view;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.brivofen.kuka.R;
import com.brivofen.kuka.app.base.AppBaseActivity;
import com.brivofen.kuka.app.base.AppViewModelFactory;
import com.brivofen.kuka.data.bean.UserInfoBean;
import com.brivofen.kuka.databinding.ActivityDeviceInforBinding;
import com.brivofen.kuka.function.maintable.adapter.DeviceListAdapter;
import com.brivofen.kuka.function.setting.adapter.DeviceInforListdapter;
import com.brivofen.kuka.function.setting.model.DeviceInforViewModel;
import com.brivofen.kuka.utils.LogUtil;

/**
 * 设备信息界面
 */
public class DeviceInfoActivity extends AppBaseActivity<ActivityDeviceInforBinding, DeviceInforViewModel> implements OnRefreshListener, OnLoadMoreListener {


    @Override
    public DeviceInforViewModel initViewModel() {
        return ViewModelProviders.of(this, AppViewModelFactory.getInstance(this)).get(DeviceInforViewModel.class);
    }

    @Override
    public void initData() {
        // Only the refresh listener is registered; no load-more listener is attached to the
        // layout.
        binding.sfRefresh.setRefreshHeader(new ClassicsHeader(this)).setRefreshFooter(new ClassicsFooter(this)).setOnRefreshListener(this);
        // Null is passed because this initial request is not started by a pull-down gesture.
        viewModel.deviceInfo(null);

        // The adapter is created after the first request has been issued and is kept on the view
        // model.
        viewModel.adpter = new DeviceInforListdapter(this);
        binding.recyclerView.setAdapter(viewModel.adpter);

        // The back icon closes the activity.
        binding.ivBack.setOnClickListener(it -> {
            finish();
        });
        //监听事件
        viewModel.adpter.setOnItemOclickListeren(new DeviceListAdapter.OnItemOclickListeren() {
            @Override
            public void itemOclick(UserInfoBean deviceData) {
                // The branch depends on isPurchase, and each branch only writes a log line.
                if (deviceData.isPurchase()) {
                    LogUtil.e("DeviceInforActivity", "已经购买套餐，进入开机页面");
                } else {

                    LogUtil.e("DeviceInforActivity", "没有购买套餐，进入购买界面");
                }

            }
        });
    }

    @Override
    public void initViewObservable() {

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {

        // The RefreshLayout is passed through to deviceInfo on each pull-down.
        viewModel.deviceInfo(refreshLayout);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_device_infor;
    }


    @Override
    public int initVariableId() {
        // data binding variable id of the view model
        return 3;
    }

}
