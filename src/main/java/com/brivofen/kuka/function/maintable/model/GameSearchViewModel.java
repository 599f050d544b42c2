/*
 * Runs a text search over the game list and holds the result, a searching flag, and the open-info
 * event for a chosen game. searchDataByInput sets isSearch to true before the request. It sets the
 * flag back to false only when the request fails or returns a non-200 status. On success the flag
 * stays true while searchList receives the results. getUserOpenInfo matches the one in
 * GameDetailViewModel, including the write to the shared HmCloudConstant.PRIORITY.
 */
package com.brivofen.kuka.function.maintable.model;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.brivofen.kuka.app.base.Api;
import com.brivofen.kuka.app.base.AppViewMode;
import com.brivofen.kuka.app.constant.HmCloudConstant;
import com.brivofen.kuka.data.AppRepository;
import com.brivofen.kuka.data.bean.AllGameListBean;
import com.brivofen.kuka.data.bean.HmOpenGameBean;
import com.brivofen.kuka.data.bean.UserOrderInfo;
import com.brivofen.kuka.utils.LogUtil;

import io.reactivex.functions.Consumer;

import java.util.List;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class GameSearchViewModel extends AppViewMode<AppRepository> {


    private final MutableLiveData<List<AllGameListBean>> _searchList = new MutableLiveData<>();
    public LiveData<List<AllGameListBean>> searchList = _searchList;

    //游戏打开信息
    public SingleLiveEvent<HmOpenGameBean> hmOpenEvent = new SingleLiveEvent<>();

    private final MutableLiveData<Boolean> _isSearch = new MutableLiveData<>(false);
    /**
     * Starts false and turns true on the first searchDataByInput call.
     */
    public LiveData<Boolean> isSearch = _isSearch;

    public GameSearchViewModel(@NonNull Context application, AppRepository repository) {
        super(application, repository);
        api = Api.getInstance(repository, this);
    }

    public void searchDataByInput(String content) {
        _isSearch.setValue(true);
        // Passes null as the first argument and the typed text as the second, with fixed arguments
        // 1 and 100.
        api.getAllGameByTypeID(null, content, 1, 100, progressConsumer, (Consumer<UserOrderInfo>) userOrderInfo -> {

            if (userOrderInfo.getStatus() == 200) {
                // The raw List cast accepts whatever list the response holds; a 200 with null data
                // sets searchList to null.
                _searchList.setValue((List) userOrderInfo.getData());

            } else {
                ToastUtils.showShort(userOrderInfo.getMessage());
                // After a rejected search, isSearch reads false again while searchList keeps the
                // previous results.
                _isSearch.setValue(false);
            }
        }, throwable -> {
            LogUtil.e("wwqq", "userOrderInfo---throwable:" + throwable.getMessage());
            dismissDialog();
            ToastUtils.showLong("网络连接异常");
            // Transport failures reset the flag the same way, after closing the dialog and showing
            // a long toast.
            _isSearch.setValue(false);
        }, actionConsumer);
    }


    //返回
    public BindingCommand backOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            finish();
        }
    });

    //获取游戏打开信息
    public void getUserOpenInfo(String uuid, String packageName) {
        api.getUserOpenInfo(uuid, packageName, progressConsumer, new Consumer<UserOrderInfo<HmOpenGameBean>>() {
            @Override
            public void accept(UserOrderInfo<HmOpenGameBean> userOrderInfo) throws Exception {
                if (userOrderInfo.getStatus() == 200) {
                    if (userOrderInfo.getData() != null) {
                        hmOpenEvent.setValue(userOrderInfo.getData());
                        // Set after the event fires, into a static field that GameDetailViewModel
                        // also writes; the last response from either class wins.
                        HmCloudConstant.PRIORITY = userOrderInfo.getData().getPriority();
                    }
                } else {
                    ToastUtils.showShort(userOrderInfo.getMessage());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LogUtil.e("wwqq", "throwable:" + throwable.getMessage());
                dismissDialog();
            }
        }, actionConsumer);
    }
}
