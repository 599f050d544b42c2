/*
 * Holds the web screen's state: a string map, a one-shot event with no payload, and an observable
 * phone number. It also holds a back command that closes the screen.
 */
package com.brivofen.kuka.function.web.model;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.brivofen.kuka.app.base.AppViewMode;
import com.brivofen.kuka.data.AppRepository;

import java.util.HashMap;
import java.util.Map;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

public class UrlWebViewModel extends AppViewMode<AppRepository> {
    public Map<String, String> param = new HashMap<>();
    /**
     * SingleLiveEvent delivers each trigger once, so an observer that comes back later does not
     * receive the old event again.
     */
    public SingleLiveEvent<Void> Event = new SingleLiveEvent<>();
    public ObservableField<String> phoneNumber = new ObservableField<>();

    public UrlWebViewModel(@NonNull Context context, AppRepository model) {
        super(context, model);
    }

    /**
     * Bound as a click command; running it calls the inherited finish(), which ends the hosting
     * screen.
     */
    public BindingCommand backOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            finish();
        }
    });
}
