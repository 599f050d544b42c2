/*
 * Backs the password-reset screen. Its button commands only raise SingleLiveEvents or navigate,
 * and the view calls sendForgetPasswordCode and forgetPassword, which go through the
 * repository-backed api with the shared progress and completion consumers. A successful code
 * request posts one message to mHandler, which picks the countdown-running or countdown-finished
 * event by comparing the public time field with zero. Nothing in this class changes time, so
 * whatever drives the countdown must lower it and post again. Any server status other than 200 is
 * shown as a short toast of the server's own message.
 */
package com.brivofen.kuka.function.login.model;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.brivofen.kuka.app.base.AppViewMode;
import com.brivofen.kuka.data.AppRepository;
import com.brivofen.kuka.data.bean.AppConfigInfo;
import com.brivofen.kuka.function.login.view.RegisterActivity;
import com.brivofen.kuka.utils.LogUtil;

import io.reactivex.functions.Consumer;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.utils.ToastUtils;

/**
 * 功能：发送验证码
 */

public class ForgetPasswordViewModel extends AppViewMode<AppRepository> {
    //是否同意协议
    public ObservableField<Boolean> checkStyle = new ObservableField<Boolean>();

    //用于界面上显示倒计时。     初始化时，按钮显示获取验证码    发送指令后，通知界面开启倒计时，按钮显示倒计时
    public SingleLiveEvent<Void> downingTimeEvent = new SingleLiveEvent<>();

    //用于界面上显示倒计时。     如果倒计时结束，按钮再次显示获取验证码
    public SingleLiveEvent<Void> downTimeOverEvent = new SingleLiveEvent<>();

    //点击确认按钮
    public SingleLiveEvent<Void> deterMineEvent = new SingleLiveEvent<>();

    //获取验证码
    public SingleLiveEvent<Void> getMessageCodeEvent = new SingleLiveEvent<>();

    /**
     * Seconds left in the resend countdown. handleMessage treats every value from 60 down to 0 as
     * still running, and only a negative value such as -1 reports the countdown as over.
     */
    public int time = 60;
    //发送handler消息，用于更新界面
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (time >= 0) {
                //发消息通知界面显示倒计时剩余时间
                downingTimeEvent.call();

            } else {
                //发送指令，通知界面显示获取验证码按钮
                downTimeOverEvent.call();
            }
        }
    };

    public ForgetPasswordViewModel(@NonNull Context application, AppRepository appRepository) {
        super(application, appRepository);
        checkStyle.set(false);
    }

    public BindingCommand getMessageOnClickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            Log.e("login-sendmsg", "点击获取验证码");
            getMessageCodeEvent.call();
        }
    });

    public BindingCommand determineOnClickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            Log.e("login-sendmsg", "点击确认按钮");
            deterMineEvent.call();
        }
    });

    //选择同意协议按钮切换
    public BindingCommand agreementOnClickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // Flips the agreement flag in memory only; unlike the register and one-key login
            // screens, nothing is written to preferences here.
            if (checkStyle.get()) {
                checkStyle.set(false);
            } else {
                checkStyle.set(true);
            }
        }
    });

    //去登录
    public BindingCommand goLoginOnClickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            Log.e("login-sendmsg", "去登录");
            finish();
        }
    });

    //立即注册
    public BindingCommand registerNowOnClickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            Log.e("login-sendmsg", "立即注册");
            startActivity(RegisterActivity.class);
        }
    });

    //发送找回密码验证码
    public void sendForgetPasswordCode(String phoneNumber){
        // The response is judged only by its status field. A 200 shows a success toast and starts
        // the countdown by posting one message to mHandler; any other status shows the server's
        // message and leaves the button state unchanged.
        api.sendForgetPasswordCode(phoneNumber, progressConsumer, new Consumer<AppConfigInfo>() {
            @Override
            public void accept(AppConfigInfo appConfigInfo) throws Exception {
                LogUtil.e("API",appConfigInfo.toString());
                if(appConfigInfo.getStatus() == 200){
                    ToastUtils.showLong("获取成功！");
                    //开始倒计时
                    mHandler.sendEmptyMessage(0);
                }else{
                    ToastUtils.showShort(appConfigInfo.getMessage());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LogUtil.e("ForgetPasswordViewModel","throwable:" + throwable.getMessage());
                // The failure path closes the progress dialog itself before showing the generic
                // network-error toast.
                dismissDialog();
                ToastUtils.showLong("网络连接异常");
            }
        },actionConsumer);
    }

    public void forgetPassword(String phoneNumber,String vCode,String passWord){
        // Sends phone, code and new password in that order. A 200 status closes this screen with
        // finish(); any other status keeps the user on the form and toasts the server's message.
        api.forgetPassword(phoneNumber, vCode, passWord, progressConsumer, new Consumer<AppConfigInfo>() {
            @Override
            public void accept(AppConfigInfo appConfigInfo) throws Exception {
                LogUtil.e("API",appConfigInfo.toString());
                if(appConfigInfo.getStatus() == 200){
                    ToastUtils.showLong("修改成功！");
                    finish();
                }else{
                    ToastUtils.showShort(appConfigInfo.getMessage());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LogUtil.e("ForgetPasswordViewModel","throwable:" + throwable.getMessage());
                dismissDialog();
                ToastUtils.showLong("网络连接异常");
            }
        },actionConsumer);
    }
}
