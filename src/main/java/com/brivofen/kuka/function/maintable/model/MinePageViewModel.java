/*
 * Backs a personal page with click commands bound from its layout. Some commands fire a
 * SingleLiveEvent so the view can react (personal info, open VIP, logout). Others start an
 * activity directly, and the rest only log the click. The constructor builds an Api instance from
 * the repository and this view model.
 */
package com.brivofen.kuka.function.maintable.model;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.brivofen.kuka.app.base.Api;
import com.brivofen.kuka.app.base.AppViewMode;
import com.brivofen.kuka.data.AppRepository;
import com.brivofen.kuka.function.setting.view.DeviceInfoActivity;
import com.brivofen.kuka.function.setting.view.UsageRecordActivity;
import com.brivofen.kuka.function.user.view.OrderActivity;
import com.brivofen.kuka.utils.LogUtil;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

public class MinePageViewModel extends AppViewMode<AppRepository> {
    /**
     * Assigned in the constructor. This field hides the inherited api within the class.
     */
    public Api api;
    public SingleLiveEvent<Void> Event = new SingleLiveEvent<>();
    public ObservableField<Boolean> param = new ObservableField<>(false);
    public SingleLiveEvent<Void> personInfoEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> openVipEvent = new SingleLiveEvent<>();


    public BindingCommand changeAssountOnClickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            LogUtil.e("MsgPageViewModel","点击了切换账号");
        }
    });
    public BindingCommand userInfoOnClickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            LogUtil.e("MsgPageViewModel","点击了个人资料");
            // call() fires the Void event with no payload. What happens next is up to the view
            // observing personInfoEvent.
            personInfoEvent.call();
        }
    });

    public BindingCommand openVipOnClickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            LogUtil.e("MsgPageViewModel","点击了立即开通");
            // Same signal pattern as userInfoOnClickCommand, here on openVipEvent.
            openVipEvent.call();
        }
    });


    public BindingCommand orderOnClickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            LogUtil.e("MsgPageViewModel","点击了订单");
            // Navigation goes straight through the inherited startActivity, with no event for the
            // view. The device and usage-record commands below work the same way.
            startActivity(OrderActivity.class);

        }
    });

    public BindingCommand deviceOnClickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            LogUtil.e("MsgPageViewModel","点击了设备");
            startActivity(DeviceInfoActivity.class);
        }
    });

    public BindingCommand walletOnClickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            LogUtil.e("MsgPageViewModel","点击了使用记录");
            startActivity(UsageRecordActivity.class);
        }
    });

    public BindingCommand integralOnClickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            LogUtil.e("MsgPageViewModel","点击了积分");
        }
    });
    public SingleLiveEvent<Void> loginOutEvent = new SingleLiveEvent<>();

    public BindingCommand loginOutOnClickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            LogUtil.e("退出登录","点击了退出登录");
            // The command only signals the view. Nothing in this class clears saved login data.
            loginOutEvent.call();
        }
    });
    public SingleLiveEvent<Void> loginOutSuccessEvent = new SingleLiveEvent<>();



    public MinePageViewModel(@NonNull Context application, AppRepository repository) {
        super(application, repository);
        api = Api.getInstance(repository, this);
    }



}
