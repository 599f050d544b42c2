/*
 * Base for data-bound fragments whose view model is an AppViewMode. The create and view lifecycle
 * overrides only call up to BaseFragment, and the loading-dialog hooks show nothing: showDialog
 * writes a log line and dismissDialog is empty.
 */
package com.brivofen.kuka.app.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brivofen.kuka.utils.LogUtil;

import me.goldze.mvvmhabit.base.BaseFragment;

public abstract class AppBaseFragment<V extends ViewDataBinding, VM extends AppViewMode> extends BaseFragment<V, VM> {

    private static final String TAG = AppBaseFragment.class.getSimpleName();



    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }



    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void showDialog(String title)
    {
        LogUtil.e("dialog","showDialog");
    }
    @Override
    public void dismissDialog() {
    }

}
