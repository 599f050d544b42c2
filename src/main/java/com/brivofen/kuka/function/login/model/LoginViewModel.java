/*
 * Backs the login screen with data binding: the click commands either fire single-shot events that
 * the view observes or open other screens, and login and sendRegisterCode call the repository
 * through api and branch on the reply status. A login with status 200 stores the token and user
 * id, and also the user name and encrypted password when the remember_pswd preference is set, then
 * opens the main screen. Any other status shows the server message. A successful code request
 * posts a message to mHandler, which picks the countdown event from time.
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
import com.brivofen.kuka.data.bean.AppVersionBean;
import com.brivofen.kuka.data.bean.LoginBean;
import com.brivofen.kuka.data.bean.UserOrderInfo;
import com.brivofen.kuka.function.login.view.ForgetPasswordActivity;
import com.brivofen.kuka.function.login.view.LoginActivityMm;
import com.brivofen.kuka.function.maintable.view.MainActivity;
import com.brivofen.kuka.utils.LogUtil;
import com.brivofen.kuka.utils.SpUtil;

import io.reactivex.functions.Consumer;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class LoginViewModel extends AppViewMode<AppRepository> {
    // 用于界面上显示倒计时。     初始化时，按钮显示获取验证码    发送指令后，通知界面开启倒计时，按钮显示倒计时
    public SingleLiveEvent<Void> downingTimeEvent = new SingleLiveEvent<>();

    // 用于界面上显示倒计时。     如果倒计时结束，按钮再次显示获取验证码
    public SingleLiveEvent<Void> downTimeOverEvent = new SingleLiveEvent<>();

    // 用于界面上登陆按钮。   点击登录按钮，去登陆
    public SingleLiveEvent<Void> loginEvent = new SingleLiveEvent<>();

    // Remember the password.
    public ObservableField<Boolean> checkStyleRemember = new ObservableField<>(false);

    public SingleLiveEvent<Void> tgEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> ckMobEvent = new SingleLiveEvent<>();
    // 二维码注册
    public SingleLiveEvent<String> zcQrEven = new SingleLiveEvent<>();

    //获取验证码
    public SingleLiveEvent<Void> getMessageCodeEvent = new SingleLiveEvent<>();

    // 接收app更新信息
    public SingleLiveEvent<AppVersionBean> getAppVersionEvent = new SingleLiveEvent<>();

    public boolean checkStyle = false;

    /**
     * Countdown value compared by mHandler; it starts at 60 and this class never lowers it, so
     * each message it handles here fires downingTimeEvent.
     */
    public int time = 60;
    //发送handler消息，用于更新界面
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            // The message content is ignored; only time picks the event: 0 still counts as
            // counting down (downingTimeEvent), and only -1 or below fires downTimeOverEvent.
            if (time >= 0) {
                //发消息通知界面显示倒计时剩余时间
                downingTimeEvent.call();

            } else {
                //发送指令，通知界面显示获取验证码按钮
                downTimeOverEvent.call();
            }
        }
    };

    public LoginViewModel(@NonNull Context application, AppRepository appRepository) {
        super(application, appRepository);
        checkStyle = false;
    }

    //获取验证码
    public BindingCommand getMessageOnClickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            Log.e("login-sendmsg", "点击获取验证码");
            getMessageCodeEvent.call();
        }
    });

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
            startActivity(LoginActivityMm.class);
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
     * The arguments are reordered for the repository: userName first, then password, then phone.
     */
    public void login(String phone,String password,String userName){
        api.login(userName, password, phone, progressConsumer, new Consumer<UserOrderInfo<LoginBean>>() {
            @Override
            public void accept(UserOrderInfo<LoginBean> loginBeanUserOrderInfo) throws Exception {
                // Only status 200 counts as success; getData() is read without a null check, so a
                // 200 reply must carry data.
                if(loginBeanUserOrderInfo.getStatus() == 200){
                    ToastUtils.showLong("登录成功！");
                    SpUtil.writeString("token",loginBeanUserOrderInfo.getData().getToken());
                    SpUtil.writeString("userID",loginBeanUserOrderInfo.getData().getUserId());
                    if(SpUtil.readBoolean("remember_pswd",false)) {
                        // The user name, not the phone argument, is stored under the userPhone
                        // key.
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
                // On a network or parse failure the progress dialog is closed here before the
                // toast.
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
                if(appConfigInfo.getStatus() == 200){
                    ToastUtils.showShort(appConfigInfo.getMessage());
                    // Starts the countdown display only after the server accepts the request; the
                    // message code 0 has no meaning because handleMessage ignores it.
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
}
