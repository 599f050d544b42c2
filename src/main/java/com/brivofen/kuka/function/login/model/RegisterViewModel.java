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
import com.brivofen.kuka.data.bean.RegisterResultBean;
import com.brivofen.kuka.function.login.view.LoginActivity;
import com.brivofen.kuka.utils.LogUtil;
import com.brivofen.kuka.utils.SpUtil;

import io.reactivex.functions.Consumer;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.utils.ToastUtils;

/**
 * 功能：发送验证码
 */

public class RegisterViewModel extends AppViewMode<AppRepository> {
    //是否同意协议
    public ObservableField<Boolean> checkStyle = new ObservableField<Boolean>();

    //用于界面上显示倒计时。     初始化时，按钮显示获取验证码    发送指令后，通知界面开启倒计时，按钮显示倒计时
    public SingleLiveEvent<Void> downingTimeEvent = new SingleLiveEvent<>();

    //用于界面上显示倒计时。     如果倒计时结束，按钮再次显示获取验证码
    public SingleLiveEvent<Void> downTimeOverEvent = new SingleLiveEvent<>();

    //点击注册按钮
    public SingleLiveEvent<Void> registerOnClickEvent = new SingleLiveEvent<>();

    //获取验证码
    public SingleLiveEvent<Void> getMessageCodeEvent = new SingleLiveEvent<>();

    //注册成功
    public SingleLiveEvent<Void> RegisterSuccessEvent = new SingleLiveEvent<>();

    //邀请码
    public SingleLiveEvent<Void> yqmEvent = new SingleLiveEvent<>();

    /**
     * Countdown value read by mHandler. The values 60 down to 0 keep downingTimeEvent firing, and
     * only a negative value fires downTimeOverEvent.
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

    public RegisterViewModel(@NonNull Context application, AppRepository appRepository) {
        super(application, appRepository);
        checkStyle.set(false);
    }

    //获取验证码
    public BindingCommand getMessageOnClickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            Log.e("login-sendmsg", "点击获取验证码");
            getMessageCodeEvent.call();
        }
    });

    //点击注册
    public BindingCommand registerOnClickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            Log.e("login-sendmsg", "点击注册按钮");
            registerOnClickEvent.call();
        }
    });

    //同意切换
    public BindingCommand agreementOnClickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            if(checkStyle.get()){
                checkStyle.set(false);
                SpUtil.writeBoolean("checkStyle",false);
            }else{
                checkStyle.set(true);
                SpUtil.writeBoolean("checkStyle",true);
            }
        }
    });

    //已有账号
    public BindingCommand haveCodeOnClickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            Log.e("login-sendmsg", "已有账号，返回登录");
            // Starts LoginActivity as a new screen; this screen is not finished here.
            startActivity(LoginActivity.class);
        }
    });

    //验证手机号
    public void checkPhone(String mobile){
        // Only a 200 status from the phone check leads to sendRegisterCode. Any other status stops
        // the chain with the server's message, so no code is requested for a number the check
        // rejects, and the progress consumer runs once for each of the two chained requests.
        api.checkPhone(mobile, progressConsumer, new Consumer<AppConfigInfo>() {
            @Override
            public void accept(AppConfigInfo appConfigInfo) throws Exception {
                LogUtil.e("API",appConfigInfo.toString());
                if(appConfigInfo.getStatus() == 200){
                    //如果请求成功，则发送验证码
                    sendRegisterCode(mobile);
                }else{
                    ToastUtils.showShort(appConfigInfo.getMessage());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LogUtil.e("RegisterViewModel","throwable:" + throwable.getMessage());
                dismissDialog();
                ToastUtils.showLong("网络连接异常");
            }
        },actionConsumer);
    }

    //发送注册验证码
    public void sendRegisterCode(String phoneNumber){
        api.sendRegisterCode(phoneNumber, progressConsumer, new Consumer<AppConfigInfo>() {
            @Override
            public void accept(AppConfigInfo appConfigInfo) throws Exception {
                LogUtil.e("API",appConfigInfo.toString());
                // Both outcomes toast the server's message; only a 200 status also starts the
                // countdown.
                if(appConfigInfo.getStatus() == 200){
                    ToastUtils.showShort(appConfigInfo.getMessage());
                    //开始倒计时
                    mHandler.sendEmptyMessage(0);
                }else{
                    ToastUtils.showShort(appConfigInfo.getMessage());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LogUtil.e("RegisterViewModel","throwable:" + throwable.getMessage());
                dismissDialog();
                ToastUtils.showLong("网络连接异常");
            }
        },actionConsumer);
    }

    //请求注册信息
    public void register(String phoneNumber,String vCode,String passWord,String inviteCode){
        // api.register takes the password before the verification code, the reverse of this
        // method's parameter order, and inviteCode is passed through as given.
        api.register(phoneNumber, passWord, vCode, inviteCode, progressConsumer, new Consumer<RegisterResultBean>() {
            @Override
            public void accept(RegisterResultBean registerResultBean) throws Exception {
                LogUtil.e("API",registerResultBean.toString());
                // On a 200 status the server's message is toasted and RegisterSuccessEvent is
                // fired; what happens after that is left to its observer.
                if(registerResultBean.getStatus() == 200){
                    ToastUtils.showLong(registerResultBean.getMessage());

                    //发送注册成功指令
                    RegisterSuccessEvent.call();
                }else{
                    ToastUtils.showShort(registerResultBean.getMessage());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LogUtil.e("RegisterViewModel","throwable:" + throwable.getMessage());
                // The failure path dismisses the progress dialog itself before showing the generic
                // network-error toast.
                dismissDialog();
                ToastUtils.showLong("网络连接异常");
            }
        },actionConsumer);
    }
}
