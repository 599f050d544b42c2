/*
 * Backs a goods order screen. getInfo fetches goods details by id and publishes the ladder list
 * through getInfoSucces, setting the name and icon URL fields as well, while bannerInfo publishes
 * banner data through getBannerEvent. The pay commands record the choice in payType, and
 * confirmPayCommand only fires confirmPayEvent with no value, so whatever handles it has to read
 * payType itself.
 */
package com.brivofen.kuka.function.details.model;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.brivofen.kuka.app.base.AppViewMode;
import com.brivofen.kuka.data.AppRepository;
import com.brivofen.kuka.data.bean.BannerResult;
import com.brivofen.kuka.data.bean.GoodsPageBean;
import com.brivofen.kuka.utils.LogUtil;

import java.util.List;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class OrderInfoViewModel extends AppViewMode<AppRepository> {

    public OrderInfoViewModel(@NonNull Context application, AppRepository model) {
        super(application, model);
    }

    /**
     * 0 until a pay command runs; weixinPayCommand sets 2 and zhifubaoPayCommand sets 1, so 0
     * means no choice has been made yet.
     */
    public ObservableField<Integer> payType = new ObservableField<>(0);//判断选择的支付类型

    public SingleLiveEvent<Integer> confirmPayEvent = new SingleLiveEvent<>();//下一步

    public SingleLiveEvent<List<GoodsPageBean>> getInfoSucces = new SingleLiveEvent<>();//获取数据
    public SingleLiveEvent<BannerResult> getBannerEvent = new SingleLiveEvent<>();//获取Banner图

    public ObservableField<GoodsPageBean> selTypePrams = new ObservableField<>();//选中的充值类型

    public ObservableField<String> goodsName = new ObservableField<>();//商品名称
    public ObservableField<String> goodsUrl = new ObservableField<>();//图标

    public void getInfo(String id) {
        api.getInfo(id, progressConsumer, info -> {
            if (info.getStatus() == 200) {
                // The list event is posted before goodsName and goodsUrl are set, so an observer
                // reading those fields while handling the list may still see the previous values.
                getInfoSucces.setValue(info.getData().getGoodsLadderVos());
                goodsName.set(info.getData().getGoodsName());
                goodsUrl.set(info.getData().getGoodsUrl());
            } else {
                ToastUtils.showShort(info.getMessage());
            }
        }, e -> {
            LogUtil.e("OrderInfoViewModel", "throwable:" + e.getMessage());
            dismissDialog();
            ToastUtils.showLong("网络连接异常");
        }, actionConsumer);
    }

    public void bannerInfo() {
        api.bannerInfo( progressConsumer,
                info -> {
                    if (info.getStatus() == 200) {
                        getBannerEvent.setValue(info.getData());
                    } else {
                        ToastUtils.showShort(info.getMessage());
                    }
                }, e -> {
                    // A request error logs, dismisses the dialog and toasts; getBannerEvent is not
                    // posted.
                    LogUtil.e("OrderInfoViewModel" , "throwable:" + e.getMessage());
                    dismissDialog();
                    ToastUtils.showLong("网络连接异常");
                },
                actionConsumer);
    }

    public BindingCommand weixinPayCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            payType.set(2);
        }
    });

    public BindingCommand zhifubaoPayCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            payType.set(1);
        }
    });

    public BindingCommand confirmPayCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            confirmPayEvent.call();
        }
    });
}
