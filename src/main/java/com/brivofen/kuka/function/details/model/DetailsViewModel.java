/*
 * Exposes click commands for a bell and a network-diagnosis control, and each one only writes a
 * log line. No method here sets the four public SingleLiveEvents, so their values come from code
 * outside this class.
 */
package com.brivofen.kuka.function.details.model;

import android.content.Context;

import androidx.annotation.NonNull;

import com.brivofen.kuka.app.base.AppViewMode;
import com.brivofen.kuka.data.AppRepository;
import com.brivofen.kuka.utils.LogUtil;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

public class DetailsViewModel extends AppViewMode<AppRepository> {

    public SingleLiveEvent<String> pinSuccessEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> pinFiledEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> turnOffSuccessEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> turnOnSuccessEvent = new SingleLiveEvent<>();

    public DetailsViewModel(@NonNull Context application, AppRepository model) {
        super(application, model);
    }

    /**
     * 铃铛点击指令
     */
    public BindingCommand tipOnClickCommand = new BindingCommand(new BindingAction() {
        // Logs under the tag CloudComputingViwModel and does nothing else. The network command
        // below behaves the same way.
        @Override
        public void call() {
            LogUtil.e("CloudComputingViwModel", "点击了左上角的铃铛");
        }
    });

    /**
     * 网络诊断指令
     */
    public BindingCommand netWorkOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            LogUtil.e("CloudComputingViwModel", "点击了网络诊断");
        }
    });

}
