/*
 * Adds nothing to AppViewMode: the constructor only passes the context and repository to the base
 * class.
 */
package com.brivofen.kuka.function.user.model;

import android.content.Context;

import androidx.annotation.NonNull;

import com.brivofen.kuka.app.base.AppViewMode;
import com.brivofen.kuka.data.AppRepository;

public class OrderFourFraViewModel extends AppViewMode<AppRepository> {
    public OrderFourFraViewModel(@NonNull Context application, AppRepository model) {
        super(application, model);
    }
}
