/*
 * Backs a second login screen that mirrors LoginViewModel but has no verification code or
 * countdown. Its click commands fire loginEvent or open the register and forgot-password screens.
 * loginMm sends the credentials through api.loginMm. A status of 200 stores the token and user id,
 * saves the user name and encrypted password when remember_pswd is set, and then opens
 * MainActivity. Any other status, or a thrown error, only shows a toast.
 */
package com.brivofen.kuka.function.login.model;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.brivofen.kuka.app.base.AppViewMode;
import com.brivofen.kuka.data.AppRepository;
import com.brivofen.kuka.data.bean.LoginBean;
import com.brivofen.kuka.data.bean.UserOrderInfo;
import com.brivofen.kuka.function.login.view.ForgetPasswordActivity;
import com.brivofen.kuka.function.login.view.RegisterActivity;
import com.brivofen.kuka.function.maintable.view.MainActivity;
import com.brivofen.kuka.utils.LogUtil;
import com.brivofen.kuka.utils.SpUtil;

import io.reactivex.functions.Consumer;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class LoginViewModelMm extends AppViewMode<AppRepository> {

    // 用于界面上登陆按钮。   点击登录按钮，去登陆
    public SingleLiveEvent<Void> loginEvent = new SingleLiveEvent<>();

    // Remember the password.
    public ObservableField<Boolean> checkStyleRemember = new ObservableField<>(false);

    public SingleLiveEvent<Void> tgEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> ckMobEvent = new SingleLiveEvent<>();
    // 二维码注册
    public SingleLiveEvent<String> zcQrEven = new SingleLiveEvent<>();

    /**
     * Set to false both here and in the constructor, and not read anywhere in this class.
     */
    public boolean checkStyle = false;


    public LoginViewModelMm(@NonNull Context application, AppRepository appRepository) {
        super(application, appRepository);
        checkStyle = false;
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
            // Unlike LoginViewModel, which opens LoginActivityMm from this command, this one opens
            // RegisterActivity.
            startActivity(RegisterActivity.class);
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

    /**
     * The parameters reach api.loginMm in the order userName, password, phone.
     */
    public void loginMm(String phone,String password,String userName){
        api.loginMm(userName, password, phone, progressConsumer, new Consumer<UserOrderInfo<LoginBean>>() {
            @Override
            public void accept(UserOrderInfo<LoginBean> loginBeanUserOrderInfo) throws Exception {
                // The success branch needs status 200 and non-null data, since getData() is
                // dereferenced twice.
                if(loginBeanUserOrderInfo.getStatus() == 200){
                    ToastUtils.showLong("登录成功！");
                    SpUtil.writeString("token",loginBeanUserOrderInfo.getData().getToken());
                    SpUtil.writeString("userID",loginBeanUserOrderInfo.getData().getUserId());
                    if(SpUtil.readBoolean("remember_pswd",false)) {
                        SpUtil.writeString("userPhone", userName);  //用户名
                        SpUtil.writeSecretString("userPswd", password);  //密码，加密保存
                    }
                    startActivity(MainActivity.class);
                }else{
                    ToastUtils.showShort(loginBeanUserOrderInfo.getMessage());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LogUtil.e("LoginViewModel","throwable:" + throwable.getMessage());
                // The dialog is closed here on the error path so a failed request does not leave
                // it showing.
                dismissDialog();
                ToastUtils.showLong("网络连接异常");
            }
        },actionConsumer);
    }

}
