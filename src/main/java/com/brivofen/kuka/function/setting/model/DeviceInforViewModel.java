/*
 * Loads the user's device list in one request, with no paging, and fills the adapter through
 * refrsh. On status 200 with a refresh layout, the rows go through refreshOrLoad. Without a
 * layout, the rows are set directly, or emptyEvent fires when there are none. A non-200 status or
 * a network error ends the layout's refresh so its spinner stops.
 */
package com.brivofen.kuka.function.setting.model;

import android.content.Context;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.brivofen.kuka.app.base.AppViewMode;
import com.brivofen.kuka.data.AppRepository;
import com.brivofen.kuka.data.bean.UserInfoBean;
import com.brivofen.kuka.data.bean.UserOrderInfo;
import com.brivofen.kuka.function.setting.adapter.DeviceInforListdapter;
import com.brivofen.kuka.utils.LogUtil;

import io.reactivex.functions.Consumer;

import java.util.List;

import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class DeviceInforViewModel extends AppViewMode<AppRepository> {
    public DeviceInforViewModel(@NonNull Context application, AppRepository model) {
        super(application, model);
    }
    /**
     * Must be assigned before a response arrives, since each success path uses it without a null
     * check.
     */
    public DeviceInforListdapter adpter;
    public SingleLiveEvent<UserInfoBean> getInfoSuccess = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> emptyEvent = new SingleLiveEvent<>();

    public void deviceInfo(RefreshLayout refreshLayout) {
        api.deviceInfo(noprogressConsumer, new Consumer<UserOrderInfo<List<UserInfoBean>>>() {
            @Override
            public void accept(UserOrderInfo<List<UserInfoBean>> listUserOrderInfo) throws Exception {
                if(listUserOrderInfo.getStatus() == 200){
                    LogUtil.e("DeviceInforViewModel", "获取用户购买记录成功");
                    if(refreshLayout != null){
                        refreshOrLoad(refreshLayout, listUserOrderInfo.getData());
                    }else{
                        if (listUserOrderInfo.getData().size() <= 0) {
                            emptyEvent.call();
                        }else{
                            adpter.setData(listUserOrderInfo.getData());
                        }
                    }
                }else{
                    ToastUtils.showShort(listUserOrderInfo.getMessage());
                    // A rejected request is shown as an empty list as well as a toast.
                    emptyEvent.call();
                    if(refreshLayout != null){
                        refreshLayout.finishRefresh();
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LogUtil.e("DeviceInforViewModel", "throwable:" + throwable.getMessage());
                dismissDialog();
                ToastUtils.showLong("网络连接异常");
                if(refreshLayout != null){
                    refreshLayout.finishRefresh();
                }
            }
        }, actionConsumer);
    }

    /**
     * There is no paging here, so every result is treated as a full refresh.
     */
    public void refreshOrLoad(RefreshLayout refreshLayout,List<UserInfoBean> listData){

        refrsh(refreshLayout,listData);

    }
    /**
     * 刷新
     */
    public void refrsh(RefreshLayout refreshLayout,List<UserInfoBean> listData){
        adpter.setData(listData);
        if(refreshLayout != null){
            refreshLayout.finishRefresh();
        }
        // An empty list shows the empty state and disables load-more. A non-empty one clears an
        // earlier no-more-data state so that load-more works again.
        if (listData.size() <= 0) {
            emptyEvent.call();
            if(refreshLayout != null){
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }else {
            if(refreshLayout != null){
                refreshLayout.resetNoMoreData();
            }
        }
    }
}
