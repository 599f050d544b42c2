/*
 * View model for the top-up detail screen that makes no requests; its only member,
 * backOnClickCommand, closes the screen through the base class's finish().
 */
package com.brivofen.kuka.function.details.model;

import android.content.Context;

import androidx.annotation.NonNull;

import com.brivofen.kuka.app.base.AppViewMode;
import com.brivofen.kuka.data.AppRepository;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class TopUpDetailModel extends AppViewMode<AppRepository> {
    public TopUpDetailModel(@NonNull Context application, AppRepository model) {
        super(application, model);
    }
    public BindingCommand backOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            finish();
        }
    });
}
