/*
 * Holds the state behind the game-center screen. It has one-shot events the screen observes, a
 * tab-selection field with three click commands, and two server requests: app version and
 * advertisement. Each request goes through the api helper built in the constructor. The inherited
 * progress and completion consumers are passed alongside result and error callbacks. A status of
 * 200 publishes the payload to its event; any other status shows the server's message as a short
 * toast.
 */
package com.brivofen.kuka.function.maintable.model;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.brivofen.kuka.app.base.Api;
import com.brivofen.kuka.app.base.AppViewMode;
import com.brivofen.kuka.data.AppRepository;
import com.brivofen.kuka.data.bean.AdvertisementBean;
import com.brivofen.kuka.data.bean.AppVersionBean;
import com.brivofen.kuka.data.bean.BannerBean;
import com.brivofen.kuka.data.bean.HomeGameListBean;
import com.brivofen.kuka.data.bean.TimeCardVosBean;
import com.brivofen.kuka.data.bean.UserOrderInfo;
import com.brivofen.kuka.utils.LogUtil;

import io.reactivex.functions.Consumer;

import java.util.List;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class GameCenterViewModel extends AppViewMode<AppRepository> {

    public SingleLiveEvent<String> userTimeEvent = new SingleLiveEvent<>();
    //用户剩余时长
    public SingleLiveEvent<List<TimeCardVosBean>> refreshHeaderInfoSurplusTotalEvent = new SingleLiveEvent<>();
    //游戏列表
    public SingleLiveEvent<List<HomeGameListBean>> getListEvent = new SingleLiveEvent<>();
    //banner
    public SingleLiveEvent<List<BannerBean>> getBannerListEvent = new SingleLiveEvent<>();

    //版本管理
    public SingleLiveEvent<AppVersionBean> getAppVersionEvent = new SingleLiveEvent<>();

    /**
     * Carries the number of the tab just clicked (1, 2 or 3); only the three tab commands below
     * set it.
     */
    public SingleLiveEvent<Integer> repleceTabEvent = new SingleLiveEvent<>();

    //广告
    public SingleLiveEvent<AdvertisementBean> getAdEvent = new SingleLiveEvent<>();

    //是否出现未读消息红点
    public SingleLiveEvent<Boolean> msgRedEvent = new SingleLiveEvent<>();


    public GameCenterViewModel(@NonNull Context application, AppRepository repository) {
        super(application, repository);
        // Every request in this class calls through this api instance, built from the repository
        // and this view model, so it has to be assigned before getAppVersion or getadvertisement
        // runs.
        api = Api.getInstance(repository, this);
    }


    //获取版本
    public void getAppVersion() {
        api.getAppVersion(progressConsumer, new Consumer<UserOrderInfo<AppVersionBean>>() {
            @Override
            public void accept(UserOrderInfo<AppVersionBean> userOrderInfo) throws Exception {

                if (userOrderInfo.getStatus() == 200) {
                    Log.e("aa", "--------获取版本成功");
                    // postValue queues delivery to the main thread, so it works whichever thread
                    // runs this callback; the other results in this file use setValue, which runs
                    // on the calling thread.
                    getAppVersionEvent.postValue(userOrderInfo.getData());
                } else {
                    ToastUtils.showShort(userOrderInfo.getMessage());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // A failed version request only logs and closes the loading dialog; the user gets
                // no toast, unlike a failed advertisement request.
                LogUtil.e("HomePageViwModel", "throwable:" + throwable.getMessage());
                dismissDialog();
            }
        }, actionConsumer);
    }

    /**
     * Starts at 1, so the first tab counts as selected before any click; being an ObservableField,
     * data-bound views update when a command sets it.
     */
    public ObservableField<Integer> checkButton = new ObservableField<>(1);

    /**
     * 点击第一个标签
     */
    public BindingCommand tabOneOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // The field is set before the event fires, so an observer of repleceTabEvent that
            // reads checkButton already sees the new tab (here 1).
            checkButton.set(1);
            repleceTabEvent.setValue(1);
        }
    });
    /**
     * 点击第二个标签
     */
    public BindingCommand tabTwoOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            checkButton.set(2);
            repleceTabEvent.setValue(2);
        }
    });

    /**
     * 点击第三个标签
     */
    public BindingCommand tabThreeOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            checkButton.set(3);
            repleceTabEvent.setValue(3);
        }
    });


    //获取广告
    public void getadvertisement() {
        api.getadvertisement("", progressConsumer, new Consumer<UserOrderInfo<AdvertisementBean>>() {
            @Override
            public void accept(UserOrderInfo<AdvertisementBean> userOrderInfo) throws Exception {

                if (userOrderInfo.getStatus() == 200) {
                    // A 200 response with no data publishes nothing, so observers keep whatever
                    // advertisement they last received.
                    if (userOrderInfo.getData() != null) {
                        getAdEvent.setValue(userOrderInfo.getData());
                    }
                } else {
                    ToastUtils.showShort(userOrderInfo.getMessage());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LogUtil.e("wwqq", "throwable:" + throwable.getMessage());
                // Besides closing the dialog, a transport failure here also tells the user with a
                // long toast.
                dismissDialog();
                ToastUtils.showLong("网络连接异常");
            }
        }, actionConsumer);
    }


}
