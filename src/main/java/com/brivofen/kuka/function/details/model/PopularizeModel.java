/*
 * Backs a promotion summary screen. getPopularizeCount fetches the summary, posts it through
 * popularizeBeanEven and keeps its withdrawable amount in price. The commands either finish the
 * screen, post price through withdrawBeanEven, or start one of three detail activities without
 * extras. The withdraw command depends on an earlier successful load, since price is set only
 * there.
 */
package com.brivofen.kuka.function.details.model;

import android.content.Context;

import androidx.annotation.NonNull;

import com.brivofen.kuka.app.base.AppViewMode;
import com.brivofen.kuka.data.AppRepository;
import com.brivofen.kuka.data.bean.PopularizeBean;
import com.brivofen.kuka.function.details.view.EarningsDetailActivity;
import com.brivofen.kuka.function.details.view.ExtensionCodeActivity;
import com.brivofen.kuka.function.details.view.PopularizeDetailActivity;
import com.brivofen.kuka.utils.LogUtil;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class PopularizeModel extends AppViewMode<AppRepository> {

    public PopularizeModel(@NonNull Context application, AppRepository model) {
        super(application, model);
    }

    //封装一个界面发生改变的观察者
    public SingleLiveEvent<PopularizeBean> popularizeBeanEven = new SingleLiveEvent<>();
    public SingleLiveEvent<Double> withdrawBeanEven = new SingleLiveEvent<>();

    /**
     * Holds the last withdrawable amount. It is 0.0 until a 200 response with non-null data
     * arrives, and it keeps its old value after a failed reload.
     */
    private double price;

    public void getPopularizeCount() {
        api.getPopularizeCount(progressConsumer, info -> {
            if (info.getStatus()==200){
                PopularizeBean popularizeBean = info.getData();
                if (popularizeBean != null) {
                    popularizeBeanEven.setValue(popularizeBean);
                    price = popularizeBean.getWithdrawnable();
                }
            }else {
                // A non-200 status toasts the message and leaves both the event and price
                // unchanged.
                ToastUtils.showShort(info.getMessage());
            }
        }, e -> {
            LogUtil.e("wwqq", "throwable:" + e.getMessage());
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

    /**
     * 提现
     */
    public BindingCommand withdraw_depositCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // Posts the cached price rather than fetching a fresh one; for example, tapping before
            // any load posts 0.0.
            withdrawBeanEven.setValue(price);
        }
    });

    /**
     * 直推明细
     */
    public BindingCommand directPushDetailCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // Starts EarningsDetailActivity with no extras, exactly as secondaryPushDetailCommand
            // does, so nothing passed here lets the opened screen tell which of the two was
            // tapped.
            startActivity(EarningsDetailActivity.class);
        }
    });

    /**
     * 次推明细
     */
    public BindingCommand secondaryPushDetailCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            startActivity(EarningsDetailActivity.class);
        }
    });

    /**
     * 查看推广人员
     */
    public BindingCommand seeDetailCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            startActivity(PopularizeDetailActivity.class);
        }
    });

    /**
     * 生成推广码
     */
    public BindingCommand getNewCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            startActivity(ExtensionCodeActivity.class);
        }
    });

}
