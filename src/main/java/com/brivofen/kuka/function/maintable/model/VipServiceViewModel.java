/*
 * View model for the VIP service screen. It exposes a one-shot countdown event, an observable
 * contact phone string and a one-shot event for a list of UserInfoBean. It also holds paging
 * values (current, p and size) and two click commands whose bodies are empty, so tapping either
 * one does nothing.
 */
package com.brivofen.kuka.function.maintable.model;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.brivofen.kuka.app.base.AppViewMode;
import com.brivofen.kuka.data.AppRepository;
import com.brivofen.kuka.data.bean.UserInfoBean;

import java.util.List;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

public class VipServiceViewModel extends AppViewMode<AppRepository> {

    //倒计时
    public SingleLiveEvent<Integer> downTimeEvent= new SingleLiveEvent<>();
    //联系电话
    public ObservableField<String> phoneNumbel  = new ObservableField<>("");
    //我要永久
    public BindingCommand woyaoyongClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {

        }
    });
    //我要买断
    public BindingCommand woyaomaiClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {

        }
    });
    //获取列表
    public SingleLiveEvent<List<UserInfoBean>> initListEvent= new SingleLiveEvent<>();
    public int current = 1;
    public String p = "";
    public int size = 10;


    public VipServiceViewModel(@NonNull Context context, AppRepository model) {
        super(context, model);
    }
}
