/*
 * Counterpart of AppBaseActivity without the status-bar setup, the ActivityCollector registration
 * or the double-back exit. It accepts any BaseViewModel and keeps ContextUtils pointed at itself
 * on create and resume. showDialog builds one LoadingDialog lazily and reuses it.
 */
package com.brivofen.kuka.app.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brivofen.kuka.utils.ContextUtils;
import com.brivofen.kuka.utils.LoadingDialog;
import com.brivofen.kuka.utils.LogUtil;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.base.BaseViewModel;

public abstract class AppBaseNotBarActivity<V extends ViewDataBinding, VM extends BaseViewModel>
        extends BaseActivity<V, VM>
{


    private LoadingDialog loadingDialog;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        ContextUtils.saveCurrentContext(this);
        ContextUtils.context = this;
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        ContextUtils.context = this;
        ContextUtils.saveCurrentContext(this);
    }
    @Override
    public void showDialog(String title) {
        LogUtil.e("dialog","showDialog");
if (loadingDialog == null)
{
    loadingDialog = new LoadingDialog(this);
}
loadingDialog.show();
    }

    @Override
    public void dismissDialog()
    {
        // Logs before the null check, so a dismiss with no dialog ever shown still writes a line
        // but does nothing else.
        LogUtil.e("dialog","dismissDialog");
        if (loadingDialog != null)
        {
            loadingDialog.dismiss();
        }
    }
}
