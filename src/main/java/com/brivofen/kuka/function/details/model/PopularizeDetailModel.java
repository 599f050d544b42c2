/*
 * Fetches one promotion detail record and posts it through popularizeBeanEven, with a back command
 * that calls finish.
 */
package com.brivofen.kuka.function.details.model;

import android.content.Context;

import androidx.annotation.NonNull;

import com.brivofen.kuka.app.base.AppViewMode;
import com.brivofen.kuka.data.AppRepository;
import com.brivofen.kuka.data.bean.PopularizePeopleDetailBean;
import com.brivofen.kuka.utils.LogUtil;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class PopularizeDetailModel extends AppViewMode<AppRepository> {
    public PopularizeDetailModel(@NonNull Context application, AppRepository model) {
        super(application, model);
    }

    //封装一个界面发生改变的观察者
    public SingleLiveEvent<PopularizePeopleDetailBean> popularizeBeanEven = new SingleLiveEvent<>();

    public void getPoularizeDetail() {
        api.getPoularizeDetail(progressConsumer, info -> {
            // Posts only when the status is 200 and data is non-null; a 200 with null data is
            // dropped silently, and a non-200 status toasts the server message without posting.
            if (info.getStatus()==200){
                PopularizePeopleDetailBean popularizeBean = info.getData();
                if (popularizeBean != null) {
                    popularizeBeanEven.setValue(popularizeBean);
                }
            }else {
                ToastUtils.showShort(info.getMessage());
            }
        }, e -> {
            // A request error logs under the tag MinePageViewModel, dismisses the dialog and shows
            // a network toast; nothing is posted.
            LogUtil.e("MinePageViewModel", "throwable:" + e.getMessage());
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
