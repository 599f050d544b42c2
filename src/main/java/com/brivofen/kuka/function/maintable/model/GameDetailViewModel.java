/*
 * Backs the game detail screen. It loads a game's details by id into detailInfo, fetches the info
 * needed to open a game, and sends appointment requests. Each request goes through the api helper
 * with the inherited progress and completion consumers. The screen sets and observes the download
 * progress, held as a numeric state and a label. Read-only LiveData fields wrap private
 * MutableLiveData ones, so only this class changes them. Opening info is also copied into the
 * static HmCloudConstant.PRIORITY, which GameSearchViewModel writes too.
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
import com.brivofen.kuka.data.bean.HmOpenGameBean;
import com.brivofen.kuka.data.bean.UserOrderInfo;
import com.brivofen.kuka.function.maintable.adapter.GameBannerAdapter;
import com.brivofen.kuka.utils.LogUtil;
import com.brivofen.mylibrary.bean.AppLibraryVO;

import io.reactivex.functions.Consumer;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class GameDetailViewModel extends AppViewMode<AppRepository> {
    public GameBannerAdapter gameBannerAdapter;
    public SingleLiveEvent<Void> visiableOpen = new SingleLiveEvent<>();
    //app分享
    public SingleLiveEvent<Void> shareEvent = new SingleLiveEvent<>();

    public SingleLiveEvent<HmOpenGameBean> hmOpenEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> appointmentEvent = new SingleLiveEvent<>();

    public GameDetailViewModel(@NonNull Context application, AppRepository repository) {
        super(application, repository);
        api = Api.getInstance(repository, this);
    }

    public boolean isAct = false;


    private final MutableLiveData<AppLibraryVO> _detailInfo = new MutableLiveData<>();
    /**
     * Read-only view of the detail; only getGameDetailById writes the backing field.
     */
    public LiveData<AppLibraryVO> detailInfo = _detailInfo;

    public void getGameDetailById(String id) {
        api.getGoodsById(id, progressConsumer, userOrderInfo -> {

            if (userOrderInfo.getStatus() == 200) {
                // The untyped payload is cast to AppLibraryVO; a 200 with null data sets null,
                // which observers then receive.
                _detailInfo.setValue((AppLibraryVO) userOrderInfo.getData());
            } else {
                ToastUtils.showShort(userOrderInfo.getMessage());
            }
        }, throwable -> {
            LogUtil.e("CloudGameDetailViewModel", "throwable:" + throwable.getMessage());
            dismissDialog();
            ToastUtils.showLong("网络连接异常");
        }, actionConsumer);
    }

    /**
     * Starts at 0 and setDownloadState only ever writes ints, so getValue() stays non-null within
     * this class.
     */
    private final MutableLiveData<Integer> _downloadState = new MutableLiveData<>(0);
    public LiveData<Integer> downloadState = _downloadState;

    private final MutableLiveData<String> _downloadText = new MutableLiveData<>("下载游戏");
    public LiveData<String> downloadText = _downloadText;

    public void setDownloadState(int state) {
        // Writes only when the state changes. With the value at 0, setDownloadState(0) does
        // nothing while setDownloadState(2) stores 2 and notifies observers. The Integer is
        // unboxed for the != test, so numbers are compared, not references.
        if (_downloadState.getValue() != null && _downloadState.getValue() != state) {
            _downloadState.setValue(state);
        }
    }

    /**
     * Unlike setDownloadState, this notifies observers on every call, even when the text is
     * unchanged.
     */
    public void setDownloadText(String text) {

        _downloadText.setValue(text);

    }

    //app分享
    public BindingCommand shareOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            shareEvent.call();
        }
    });

    //返回
    public BindingCommand backOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            finish();
        }
    });


    //获取打开信息
    public void getUserOpenInfo(String uuid, String packageName) {
        api.getUserOpenInfo(uuid, packageName, progressConsumer, new Consumer<UserOrderInfo<HmOpenGameBean>>() {
            @Override
            public void accept(UserOrderInfo<HmOpenGameBean> userOrderInfo) throws Exception {
                if (userOrderInfo.getStatus() == 200) {
                    if (userOrderInfo.getData() != null) {
                        // The event hands the open info to the screen, then the priority is copied
                        // into a static field that outlives this view model and is shared with
                        // GameSearchViewModel.
                        hmOpenEvent.setValue(userOrderInfo.getData());
                        HmCloudConstant.PRIORITY=userOrderInfo.getData().getPriority();
                    }
                } else {
                    ToastUtils.showShort(userOrderInfo.getMessage());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LogUtil.e("wwqq", "throwable:" + throwable.getMessage());
                // Failures only log and close the dialog; the user sees no message.
                dismissDialog();

            }
        }, actionConsumer);
    }


    //预约
    public void appointmentGame(String classificationId, boolean isAppointment) {
        api.appointmentGame(classificationId, isAppointment, progressConsumer, new Consumer<UserOrderInfo<HmOpenGameBean>>() {
            @Override
            public void accept(UserOrderInfo<HmOpenGameBean> userOrderInfo) throws Exception {
                if (userOrderInfo.getStatus() == 200) {
                    // On success the event repeats the isAppointment value that was requested, not
                    // anything read from the response.
                    appointmentEvent.setValue(isAppointment);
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
