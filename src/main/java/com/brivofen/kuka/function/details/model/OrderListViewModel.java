/*
 * Fetches a user's orders in one request and shows them in an OrderListAdapter, with a back
 * command that calls finish. pageNo and pageSize stay at 1 and 1000, so there is no paging: each
 * getOrderList call requests page 1 with size 1000 and replaces the adapter's rows with the
 * returned list.
 */
package com.brivofen.kuka.function.details.model;

import android.content.Context;

import androidx.annotation.NonNull;

import com.brivofen.kuka.app.base.AppViewMode;
import com.brivofen.kuka.data.AppRepository;
import com.brivofen.kuka.data.bean.GoodsOrderListBean;
import com.brivofen.kuka.data.bean.UserOrderInfo;
import com.brivofen.kuka.function.details.adapter.OrderListAdapter;
import com.brivofen.kuka.utils.LogUtil;

import io.reactivex.functions.Consumer;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class OrderListViewModel extends AppViewMode<AppRepository> {
    public OrderListViewModel(@NonNull Context application, AppRepository model) {
        super(application, model);
    }

    public OrderListAdapter adapter;
    private int pageNo=1;
    private int pageSize=1000;
    public String type = "";

    //封装一个界面发生改变的观察者
    public SingleLiveEvent<Void> emptyEvent = new SingleLiveEvent<>();

    public void getOrderList(String userId) {
        // The success lambda is cast to Consumer<UserOrderInfo>, and its payload is cast to
        // GoodsOrderListBean to reach getList; a payload of any other type throws
        // ClassCastException inside the callback.
        api.orderListByUserId(pageNo, pageSize,userId, noprogressConsumer,(Consumer<UserOrderInfo>) info -> {
            if (info.getStatus() == 200) {
                adapter.setData(((GoodsOrderListBean) info.getData()).getList());
            } else {
                // A non-200 status only toasts; the adapter keeps whatever it showed before.
                ToastUtils.showShort(info.getMessage());
            }
        }, e -> {
            LogUtil.e("OrderListViewModel" , "throwable:" + e.getMessage());
            dismissDialog();
            ToastUtils.showLong("网络连接异常");
        }, actionConsumer);
    }

    /**
     * 返回上一页
     */
    public BindingCommand backOnClickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            finish();
        }
    });
}
