package com.brivofen.kuka.function.login.model;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.brivofen.kuka.app.base.AppViewMode;
import com.brivofen.kuka.data.AppRepository;
import com.brivofen.kuka.function.login.view.ForgetPasswordActivity;
import com.brivofen.kuka.function.login.view.RegisterActivity;
import com.brivofen.kuka.utils.SpUtil;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

public class OnKeyLoginViewModel extends AppViewMode<AppRepository> {
    //通知界面显示倒计时
    public SingleLiveEvent<Integer> downTimeEvent = new SingleLiveEvent<>();

    //用于界面上显示倒计时。     如果倒计时结束，按钮再次显示获取验证码
    public SingleLiveEvent<Void> stopTimeEvent = new SingleLiveEvent<>();

    //用于界面上登陆按钮。   点击登录按钮，去登陆
    public SingleLiveEvent<Void> loginEvent = new SingleLiveEvent<>();

    //手机号
    public ObservableField<String> phoneNumbel = new ObservableField<>("");
    //用于保存验证码，提交用
    public ObservableField<String> smsCode = new ObservableField<>("");

    //是否同意协议
    public ObservableField<Boolean> checkStyle = new ObservableField<Boolean>(false);

    public OnKeyLoginViewModel(@NonNull Context application, AppRepository appRepository) {
        super(application, appRepository);
        boolean mBooleanChecked =  SpUtil.readBoolean("checkStyle",false);
        checkStyle.set(mBooleanChecked);
    }

    //点击登录
    public BindingCommand loginOnClickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            Log.e("login-sendmsg", "点击登录按钮");
            loginEvent.call();
        }
    });

    //点击注册
    public BindingCommand registerOnClickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            Log.e("login-sendmsg", "点击注册按钮");
            startActivity(RegisterActivity.class);
        }
    });

    //同意切换
    public BindingCommand agreementOnClickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // The observable and the stored preference are changed together, so the next instance
            // starts in the same state the user left.
            if(checkStyle.get()){
                checkStyle.set(false);
                SpUtil.writeBoolean("checkStyle",false);
            }else{
                checkStyle.set(true);
                SpUtil.writeBoolean("checkStyle",true);
            }
        }
    });

    //点击忘记密码
    public BindingCommand forgetOnClickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            Log.e("login-sendmsg", "点击忘记密码");
            startActivity(ForgetPasswordActivity.class);
        }
    });

}
