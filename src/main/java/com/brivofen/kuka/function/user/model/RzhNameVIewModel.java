/*
 * Submits a name and ID number with the token for real-name verification. It fires rzhNameEvent on
 * a 200 status and otherwise shows the server's message in a long toast.
 */
package com.brivofen.kuka.function.user.model;

import android.content.Context;

import androidx.annotation.NonNull;

import com.brivofen.kuka.app.base.AppViewMode;
import com.brivofen.kuka.data.AppRepository;
import com.brivofen.kuka.data.bean.UserOrderInfo;

import io.reactivex.functions.Consumer;

import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class RzhNameVIewModel extends AppViewMode<AppRepository> {

    public RzhNameVIewModel(@NonNull Context application, AppRepository repository) {
        super(application, repository);
    }

    public SingleLiveEvent<Void> rzhNameEvent = new SingleLiveEvent<>();


    public void rzhName(String name, String idNumber, String token) {
        api.realName(name, idNumber, token, progressConsumer , new Consumer<UserOrderInfo>() {
            public void accept(UserOrderInfo userOrderInfo) throws Exception {
                if (userOrderInfo.getStatus() == 200) {
                    rzhNameEvent.call();

                } else {
                    ToastUtils.showLong(userOrderInfo.getMessage());
                }

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // A request error only dismisses the dialog: no toast is shown and no event fires,
                // so the view gets no signal in that case.
                dismissDialog();
            }
        }, actionConsumer);
    }
}
