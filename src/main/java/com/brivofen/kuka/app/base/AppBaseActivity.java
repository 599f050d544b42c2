/*
 * Base for data-bound activities whose view model is an AppViewMode. On create it makes the status
 * bar transparent with dark icons, records the activity in ContextUtils and registers it with
 * ActivityCollector. Each resume records it in ContextUtils again, so ContextUtils follows the
 * activity most recently created or resumed. One LoadingDialog is lent to showDialog and
 * dismissDialog, and on the main and login screens the back key exits only when pressed twice.
 */
package com.brivofen.kuka.app.base;

import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gyf.immersionbar.ImmersionBar;
import com.brivofen.kuka.function.login.view.LoginActivity;
import com.brivofen.kuka.function.maintable.view.MainActivity;
import com.brivofen.kuka.utils.ContextUtils;
import com.brivofen.kuka.utils.LoadingDialog;
import com.brivofen.kuka.utils.LogUtil;

import me.goldze.mvvmhabit.base.BaseActivity;

public abstract class AppBaseActivity<V extends ViewDataBinding, VM extends AppViewMode> extends BaseActivity<V, VM>
{


    /**
     * Built on the first showDialog and reused after that; it stays null until then, which
     * dismissDialog checks.
     */
    private    LoadingDialog loadingDialog;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true) //改变状态栏文字与图标颜色
                .applySystemFits(true)
                .init();

        super.onCreate(savedInstanceState);
        ContextUtils.saveCurrentContext(this);
        ContextUtils.context = this;
        ActivityCollector.addActivity(this);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        ContextUtils.context = AppBaseActivity.this;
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
        if (loadingDialog != null)
        {
            LogUtil.e("dialog","dismissDialog");
            loadingDialog.dismiss();
        }
    }

    /**
     * 连续点击两次返回退出程序
     */
    private long mBackPressed;
    @Override
    public void onBackPressed()
    {
        if (this instanceof MainActivity || this instanceof LoginActivity)
        {
            // mBackPressed starts at 0, so the first press always takes the else branch. Example:
            // a press at 10000 ms stores 10000; a second press at 11500 passes because 12000 >
            // 11500 and exits, while one at 12500 shows the toast again and restarts the window.
            if (mBackPressed + 2000 > System.currentTimeMillis())
            {
                super.onBackPressed();
                // Closes every activity registered through ActivityCollector, not only this one.
                ActivityCollector.finishAll();
            }
            else
            {
                Toast.makeText(this, "再点击一次返回退出程序", Toast.LENGTH_SHORT).show();
                mBackPressed = System.currentTimeMillis();
            }
        }
        else
        {
            super.onBackPressed();
        }
    }
}
