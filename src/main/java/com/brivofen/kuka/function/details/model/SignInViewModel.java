/*
 * View model for the sign-in screen. It makes two repository calls: getSignInInfo fetches the
 * current sign-in details, and addSignIn records a sign-in. Each call checks the wrapper status
 * and, on 200, hands the result to the view through a one-shot SingleLiveEvent. Any other status
 * shows the server's message as a toast, and a thrown error is logged, closes the dialog and shows
 * a network-error toast.
 */
package com.brivofen.kuka.function.details.model;

import android.content.Context;

import androidx.annotation.NonNull;

import com.brivofen.kuka.app.base.AppViewMode;
import com.brivofen.kuka.data.AppRepository;
import com.brivofen.kuka.data.bean.GetSginInInfoBean;
import com.brivofen.kuka.data.bean.UserOrderInfo;
import com.brivofen.kuka.utils.LogUtil;

import io.reactivex.functions.Consumer;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class SignInViewModel extends AppViewMode<AppRepository> {
    /**
     * Fired only when getSignInInfo gets status 200, carrying the returned data unchanged, so the
     * view receives exactly what the server sent.
     */
    public SingleLiveEvent<GetSginInInfoBean> sginInInfoEvent = new SingleLiveEvent<>();
    /**
     * Fired by addSignIn with no payload, so the view learns only that the sign-in succeeded and
     * must call getSignInInfo again if it needs fresh details.
     */
    public SingleLiveEvent<Void> addSginInEvent = new SingleLiveEvent<>();
    public SignInViewModel(@NonNull Context application, AppRepository model) {
        super(application, model);
    }
    public BindingCommand backOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            finish();
        }
    });

    //获取signIn的信息
    public void getSignInInfo(){
        // Passes noprogressConsumer, the same one addSignIn uses, plus the base class's shared
        // actionConsumer.
        api.getSignInInfo(
                noprogressConsumer,
                new Consumer<UserOrderInfo<GetSginInInfoBean>>() {
                    @Override
                    public void accept(UserOrderInfo<GetSginInInfoBean> getSignInhBeanUserOrderInfo) throws Exception {
                        // Only status 200 counts as success. Any other code leaves sginInInfoEvent
                        // untouched, so observers keep what they last saw.
                        if(getSignInhBeanUserOrderInfo.getStatus() == 200){
                            sginInInfoEvent.setValue(getSignInhBeanUserOrderInfo.getData());
                        }else {
                            ToastUtils.showShort(getSignInhBeanUserOrderInfo.getMessage());
                        }
                    }
                },
                new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception{
                        LogUtil.e("wwqq", "throwable:" + throwable.getMessage());
                        // dismissDialog runs only on the error path; the success and non-200
                        // branches do not call it.
                        dismissDialog();
                        ToastUtils.showShort("网络连接异常");
                    }
                },actionConsumer
        );
    }

    public void addSignIn(){
        // The response is read as a raw UserOrderInfo because only its status and message are
        // checked; the data is never read.
        api.addSignIn(
                noprogressConsumer,
                new Consumer<UserOrderInfo>() {
                    @Override
                    public void accept(UserOrderInfo addSignInUserOrderInfo) throws Exception {
                        if(addSignInUserOrderInfo.getStatus() == 200){
                            // call() fires the event with no value, as the Void type requires.
                            addSginInEvent.call();
                        }else {
                            ToastUtils.showShort(addSignInUserOrderInfo.getMessage());
                        }
                    }
                },
                new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception{
                        LogUtil.e("wwqq", "throwable:" + throwable.getMessage());
                        dismissDialog();
                        ToastUtils.showShort("网络连接异常");
                    }
                },actionConsumer
        );
    }
}
