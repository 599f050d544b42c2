/*
 * Provides a back command that closes the screen, plus two SingleLiveEvent channels for
 * ProductListBean lists. This class never sets those events itself, so any values come from code
 * holding a reference to it.
 */
package com.brivofen.kuka.function.details.model;

import android.content.Context;

import androidx.annotation.NonNull;

import com.brivofen.kuka.app.base.AppViewMode;
import com.brivofen.kuka.data.AppRepository;
import com.brivofen.kuka.data.bean.ProductListBean;

import java.util.List;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

public class FeedbackViewModel extends AppViewMode<AppRepository> {

    public SingleLiveEvent<List<ProductListBean>> sc_Event = new SingleLiveEvent<>();
    public SingleLiveEvent<List<ProductListBean>> zq_Event = new SingleLiveEvent<>();

    public FeedbackViewModel(@NonNull Context application, AppRepository repository) {
        super(application, repository);
    }

    /**
     * Calls the base class finish(), letting a layout binding close the screen without touching
     * the activity.
     */
    public BindingCommand backOnClickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            finish();
        }
    });
}
