/*
 * Shared view model base that gives each subclass an Api built from its model and itself. It also
 * provides RxJava callbacks that tie requests to the loading dialog: progressConsumer shows the
 * dialog when handed a Disposable, noprogressConsumer does nothing, and actionConsumer hides the
 * dialog.
 */
package com.brivofen.kuka.app.base;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import me.goldze.mvvmhabit.base.BaseModel;
import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

public class AppViewMode<M extends BaseModel> extends BaseViewModel<M>
{
    public Api api;
    public SingleLiveEvent<Boolean> requestCameraPermissions = new SingleLiveEvent<>();
    public AppViewMode(@NonNull Context context, M model)
    {
        // BaseViewModel takes an Application, so the given context is narrowed through
        // getApplicationContext before the cast.
        super((Application) context.getApplicationContext(), model);
        // Field initialisers run after super() and before this line, so appViewMode already holds
        // this object when it is passed in.
        api = Api.getInstance(model,appViewMode);
    }

    public Consumer<Disposable> progressConsumer = new Consumer<Disposable>()
    {
        @Override
        public void accept(Disposable disposable) throws Exception
        {
            showDialog("正在请求...");
        }
    };
    public Consumer<Disposable>  noprogressConsumer=new Consumer<Disposable>()
    {
        @Override
        public void accept(Disposable disposable) throws Exception
        {

        }
    };
    public Action actionConsumer = new Action()
    {
        @Override
        public void run() throws Exception
        {
            dismissDialog();
        }
    };

    public AppViewMode appViewMode = AppViewMode.this;

    /**
     * Ends both the refresh and the load-more animation, so whichever was pending is closed; a
     * null layout is skipped.
     */
    public void errorRefreshOrLoad(RefreshLayout refreshLayout) {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }


}
