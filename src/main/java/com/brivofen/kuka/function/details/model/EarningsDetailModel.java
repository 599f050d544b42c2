/*
 * Requests the promotion earnings and hands the resulting PopularizeBean to the screen through
 * popularizeBeanEven.
 */
package com.brivofen.kuka.function.details.model;

import android.content.Context;

import androidx.annotation.NonNull;

import com.brivofen.kuka.app.base.AppViewMode;
import com.brivofen.kuka.data.AppRepository;
import com.brivofen.kuka.data.bean.PopularizeBean;
import com.brivofen.kuka.utils.LogUtil;


import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class EarningsDetailModel extends AppViewMode<AppRepository> {

    public SingleLiveEvent<PopularizeBean> popularizeBeanEven = new SingleLiveEvent<>();

    public EarningsDetailModel(@NonNull Context application, AppRepository model) {
        super(application, model);
    }

    /**
     * 获取推广收益
     */
    public void getPopularizeCount() {
        // A 200 response with null data posts nothing, and a non-200 response shows the server's
        // message. A network error closes the dialog and shows a toast, and no path retries the
        // request.
        api.getPopularizeCount(progressConsumer, userOrderInfo -> {
            if (userOrderInfo.getStatus() == 200) {
                PopularizeBean bean = userOrderInfo.getData();
                if (bean != null) {
                    popularizeBeanEven.setValue(bean);
                }
            } else {
                ToastUtils.showShort(userOrderInfo.getMessage());
            }
        }, throwable -> {
            LogUtil.e("wwqq", "throwable:" + throwable.getMessage());
            dismissDialog();
            ToastUtils.showLong("网络连接异常");
        }, actionConsumer);
    }

    /**
     * 返回键事件
     */
    public BindingCommand backOnClickCommand = new BindingCommand(new BindingAction() {
        // Closes the screen when the bound back control is clicked.
        @Override
        public void call() {
            finish();
        }
    });

}
