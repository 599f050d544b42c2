/*
 * Holds one public SingleLiveEvent, getBannerEvent, for observers to watch, and passes the context
 * and repository up to AppViewMode; nothing in this class posts to that event.
 */
package com.brivofen.kuka.function.login.model;

import android.content.Context;

import androidx.annotation.NonNull;

import com.brivofen.kuka.app.base.AppViewMode;
import com.brivofen.kuka.data.AppRepository;

import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

public class ToloadViewModel extends AppViewMode<AppRepository> {
    public SingleLiveEvent<Object> getBannerEvent = new SingleLiveEvent<>();

    public ToloadViewModel(@NonNull Context application, AppRepository repository) {
        super(application, repository);
    }
}
