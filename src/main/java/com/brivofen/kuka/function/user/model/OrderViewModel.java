/*
 * Offers two SingleLiveEvents for observers and a back command. The constructor only forwards to
 * the base class, and the command calls the base class's finish when a bound view fires it.
 */
package com.brivofen.kuka.function.user.model;

import android.content.Context;

import androidx.annotation.NonNull;

import com.brivofen.kuka.app.base.AppViewMode;
import com.brivofen.kuka.data.AppRepository;
import com.brivofen.kuka.data.bean.UserInfoBean;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

public class OrderViewModel extends AppViewMode<AppRepository> {
    public SingleLiveEvent<UserInfoBean> getInfoSuccess = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> emptyEvent = new SingleLiveEvent<>();
    public OrderViewModel(@NonNull Context application, AppRepository model) {
        super(application, model);

    }
    /**
     * Wraps finish() in a BindingCommand so that a layout binding can trigger it.
     */
    public BindingCommand backOnClickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            finish();
        }
    });

}
