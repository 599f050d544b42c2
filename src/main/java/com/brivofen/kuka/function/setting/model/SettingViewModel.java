/*
 * Drives logout on the settings screen. The logout button only raises loginOutEvent for the screen
 * to act on; the request itself is sent by logout. logout first closes the SSE connection of the
 * stored user, then sends the refresh token. loginOutSuccessEvent fires on status 200 and also on
 * a network failure, so in both cases the screen proceeds as logged out.
 */
package com.brivofen.kuka.function.setting.model;

import android.content.Context;

import androidx.annotation.NonNull;

import com.brivofen.kuka.app.base.AppViewMode;
import com.brivofen.kuka.app.base.SSEClient;
import com.brivofen.kuka.data.AppRepository;
import com.brivofen.kuka.data.bean.AppConfigInfo;
import com.brivofen.kuka.data.bean.DPageBase;
import com.brivofen.kuka.utils.LogUtil;
import com.brivofen.kuka.utils.SpUtil;

import io.reactivex.functions.Consumer;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class SettingViewModel extends AppViewMode<AppRepository> {
    public SettingViewModel(@NonNull Context application, AppRepository model) {
        super(application, model);
    }

    public SingleLiveEvent<Void> loginOutEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> loginOutSuccessEvent = new SingleLiveEvent<>();

    public BindingCommand backOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            finish();
        }
    });
    public BindingCommand loginOutOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            LogUtil.e("退出登录", "点击了退出登录");
            loginOutEvent.call();
        }
    });



    /**
     * 退出登录
     * @param refreshToken
     */
    public void logout(String refreshToken) {

        // The stored user info is read before the request so the SSE connection for this user is
        // closed even if the logout call fails; this is skipped when no record is stored.
        DPageBase userInfo = (DPageBase) SpUtil.readObject("userInfo", "");
        SSEClient sseClient = SSEClient.getInstance();
        if (userInfo != null) {
            sseClient.closeSSE(userInfo.getId());
        }

        api.logout(refreshToken, progressConsumer, new Consumer<AppConfigInfo>() {
            @Override
            public void accept(AppConfigInfo appConfigInfo) throws Exception {
                // Only status 200 fires loginOutSuccessEvent here; any other status leaves the
                // user on the screen with the server's message.
                if(appConfigInfo.getStatus() == 200){
                    ToastUtils.showLong("已退出登录");
                    loginOutSuccessEvent.call();
                }else{
                    ToastUtils.showShort(appConfigInfo.getMessage());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LogUtil.e("SettingViewModel", "throwable:" + throwable.getMessage());
                dismissDialog();
                ToastUtils.showLong("网络异常");
                // Unlike a rejected reply, a network failure still completes the logout on the
                // client side.
                loginOutSuccessEvent.call();
            }
        }, actionConsumer);
    }
}
