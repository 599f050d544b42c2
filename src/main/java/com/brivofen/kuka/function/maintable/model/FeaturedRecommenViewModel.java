/*
 * Backs the featured-recommendation home tab. It loads game-center lists, expert picks,
 * advertisements, the latest app version and per-game server info, and publishes each result on
 * its own SingleLiveEvent for the view to render into the adapters it holds. Three tab commands
 * keep checkButton and repleceTabEvent in step, so the bound selection and the tab switch always
 * carry the same index. Every request goes through the Api helper obtained in the constructor and
 * passes on the inherited progress and action consumers. Most failures log, dismiss the loading
 * dialog and show a connection toast.
 */
package com.brivofen.kuka.function.maintable.model;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.brivofen.kuka.app.base.Api;
import com.brivofen.kuka.app.base.AppViewMode;
import com.brivofen.kuka.app.constant.HmCloudConstant;
import com.brivofen.kuka.data.AppRepository;
import com.brivofen.kuka.data.bean.AdvertisementBean;
import com.brivofen.kuka.data.bean.AllGameListBean;
import com.brivofen.kuka.data.bean.AppVersionBean;
import com.brivofen.kuka.data.bean.BannerBean;
import com.brivofen.kuka.data.bean.GamesZjBean;
import com.brivofen.kuka.data.bean.HmOpenGameBean;
import com.brivofen.kuka.data.bean.HomeGameListBean;
import com.brivofen.kuka.data.bean.TimeCardVosBean;
import com.brivofen.kuka.data.bean.UserOrderInfo;
import com.brivofen.kuka.function.maintable.adapter.GameBannerAdapter;
import com.brivofen.kuka.function.maintable.adapter.GameCenter1Adapter;
import com.brivofen.kuka.function.maintable.adapter.GameCenter3Adapter;
import com.brivofen.kuka.function.maintable.adapter.GameCenter4Adapter;
import com.brivofen.kuka.function.maintable.adapter.GameCenterZjAdapter;
import com.brivofen.kuka.utils.LogUtil;

import io.reactivex.functions.Consumer;

import java.util.List;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.utils.ToastUtils;

/**
 * 热门推荐
 */
public class FeaturedRecommenViewModel extends AppViewMode<AppRepository> {
    public GameCenter1Adapter adapter1;
    public GameCenterZjAdapter adapterZj;       //专家推荐
    public GameCenter3Adapter adapter3;
    public GameCenter4Adapter adapterGd;
    public GameBannerAdapter gameBannerAdapter;

    public int mPage = 1;
    public int size = 20;
    public int current = 1;

    public SingleLiveEvent<String> userTimeEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<List<TimeCardVosBean>> refreshHeaderInfoSurplusTotalEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<List<HomeGameListBean>> getListEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<List<BannerBean>> getBannerListEvent = new SingleLiveEvent<>();

    /**
     * Starts at 1, the first tab; the tab commands set it to 1, 2 or 3.
     */
    public ObservableField<Integer> checkButton = new ObservableField<>(1);   //当前页面跳转
    public SingleLiveEvent<Integer> repleceTabEvent = new SingleLiveEvent<>();   //切换Tab
    public SingleLiveEvent<List<GamesZjBean>> getZjGamesEvent = new SingleLiveEvent<>();

    public SingleLiveEvent<Void> msgRedEvent = new SingleLiveEvent<>();

    /**
     * 服务器数据
     */
    public SingleLiveEvent<HmOpenGameBean> hmOpenEvent = new SingleLiveEvent<>();

    /**
     * 首页-游戏推荐
     */
    public SingleLiveEvent<AdvertisementBean> getAdEvent = new SingleLiveEvent<>();            //更新当前广告信息

    public SingleLiveEvent<Void> emptyEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<List<AllGameListBean>> getGameListEvent = new SingleLiveEvent<>();   //全部游戏(分类标签）

    /**
     * 首页更新弹窗
     */
    public SingleLiveEvent<AppVersionBean> getAppVersionEvent = new SingleLiveEvent<>();

    /**
     * 切换tab
     */
    public BindingCommand tabOneOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Sets the bound state first, then fires the one-shot switch with the same index, so
            // tabTwo sets both to 2.
            checkButton.set(1);
            repleceTabEvent.setValue(1);
        }
    });

    public BindingCommand tabTwoOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            checkButton.set(2);
            repleceTabEvent.setValue(2);
        }
    });

    public BindingCommand tabThreeOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            checkButton.set(3);
            repleceTabEvent.setValue(3);
        }
    });

    public FeaturedRecommenViewModel(@NonNull Context application, AppRepository model) {
        super(application, model);
        // Obtains the Api helper that every request below uses.
        api = Api.getInstance(model, this);
    }




    /**
     * 游戏中心游戏列表接口
     */
    public void getGameCenterList(int type) {
        // type is passed through to choose which list the server returns. Only a non-empty list
        // reaches getListEvent; null, empty and non-200 replies are dropped silently.
        api.getGameCenterList(type, progressConsumer, new Consumer<UserOrderInfo<List<HomeGameListBean>>>() {
            @Override
            public void accept(UserOrderInfo<List<HomeGameListBean>> userOrderInfo) throws Exception {
                if (userOrderInfo.getStatus() == 200) {
                    if (userOrderInfo.getData() != null && userOrderInfo.getData().size() > 0) {
                        getListEvent.setValue(userOrderInfo.getData());
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LogUtil.e("wwqq", "userOrderInfo---throwable:" + throwable.getMessage());
                dismissDialog();
                ToastUtils.showLong("网络连接异常");
            }
        }, actionConsumer);
    }


    //获取专家推荐
    public void getZjGames(){
        api.getZjGames(progressConsumer, new Consumer<UserOrderInfo<List<GamesZjBean>>>() {
            @Override
            public void accept(UserOrderInfo<List<GamesZjBean>> titleListBean) throws Exception {
                if (titleListBean.getStatus() == 200) {
                    // Unlike the game-center list, an empty expert list is still published, so the
                    // view receives it; only null is skipped.
                    if (titleListBean.getData() != null) {
                        getZjGamesEvent.setValue(titleListBean.getData());
                    }
                } else {
                    ToastUtils.showShort(titleListBean.getMessage());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LogUtil.e("wwqq", "throwable:" + throwable.getMessage());
                dismissDialog();
                ToastUtils.showLong("网络连接异常");
            }
        }, actionConsumer);
    }

    //获取用户对应的服务器
    public void getUserOpenInfo(String colaGameId,String providerId) {
        api.getUserOpenInfo(colaGameId, providerId, progressConsumer, new Consumer<UserOrderInfo<HmOpenGameBean>>() {
            @Override
            public void accept(UserOrderInfo<HmOpenGameBean> userOrderInfo) throws Exception {
                if (userOrderInfo.getStatus() == 200) {
                    // Null data is skipped, so the shared HmCloudConstant.PRIORITY keeps its last
                    // value; on success the new priority is copied there for other code to read.
                    if (userOrderInfo.getData() != null) {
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
                // No toast here: a failed server lookup only logs and dismisses the loading
                // dialog.
                LogUtil.e("wwqq", "throwable:" + throwable.getMessage());
                dismissDialog();
            }
        }, actionConsumer);
    }

    public void getAppVersion() {
        api.getAppVersion(progressConsumer, new Consumer<UserOrderInfo<AppVersionBean>>() {
            @Override
            public void accept(UserOrderInfo<AppVersionBean> userOrderInfo) throws Exception {
                if (userOrderInfo.getStatus() == 200) {
                    Log.e("aa","--------获取版本成功");
                    // postValue hands the value to the main thread, so delivery may come after
                    // this callback returns; the data is published even when it is null.
                    getAppVersionEvent.postValue(userOrderInfo.getData());

                } else {
                    ToastUtils.showShort(userOrderInfo.getMessage());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LogUtil.e("HomePageViwModel", "throwable:" + throwable.getMessage());
                dismissDialog();
            }
        }, actionConsumer);
    }

    //主界面广告轮询
    public void getadvertisement() {
        api.getadvertisement("", progressConsumer, info -> {
            if (info.getStatus() == 200) {
                // Null ad data is skipped; a non-200 status shows the server message instead.
                if (info.getData() != null) {
                    getAdEvent.setValue(info.getData());
                }
            } else {
                ToastUtils.showShort(info.getMessage());
            }
        }, throwable -> {
            LogUtil.e("wwqq", "throwable:" + throwable.getMessage());
            dismissDialog();
            ToastUtils.showLong("网络连接异常");
        }, actionConsumer);
    }


}
