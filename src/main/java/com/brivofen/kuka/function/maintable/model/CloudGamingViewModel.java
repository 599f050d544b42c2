/*
 * Backs the all-games screen. It holds the category sidebar and pager adapters for the view to
 * fill, and it loads the category titles through the inherited api field. getGameTypeList
 * publishes a non-empty title list to getGameTypeListEvent for the view to observe, and the back
 * command finishes the page.
 */
package com.brivofen.kuka.function.maintable.model;

import android.content.Context;

import androidx.annotation.NonNull;

import com.brivofen.kuka.app.base.AppViewMode;
import com.brivofen.kuka.data.AppRepository;
import com.brivofen.kuka.data.bean.GameTypeListBean;
import com.brivofen.kuka.data.bean.UserOrderInfo;
import com.brivofen.kuka.function.details.adapter.AllGamePagerAdapter;
import com.brivofen.kuka.function.details.adapter.AllGameTypeListAdapter;
import com.brivofen.kuka.utils.LogUtil;
import com.brivofen.mylibrary.bean.AppLibraryVO;

import io.reactivex.functions.Consumer;

import java.util.List;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.utils.ToastUtils;

/**
 * 全部游戏
 */
public class CloudGamingViewModel extends AppViewMode<AppRepository> {



    /**
     *标签列表栏
     */
    public AllGameTypeListAdapter typeListAdapter;
    /**
     *标签列表Item
     */
    public AllGamePagerAdapter viewpagerAdapter;
    public SingleLiveEvent<Void> emptyEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<List<AppLibraryVO>> getGameListEvent = new SingleLiveEvent<>();
    /**
     *全部游戏--分类标题
     */
    public SingleLiveEvent<List<GameTypeListBean>> getGameTypeListEvent = new SingleLiveEvent<>();

    /**
     * 退出
     */
    public BindingCommand backOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            finish();
        }
    });

    /**
     * No Api instance is obtained here; getGameTypeList uses whatever the inherited api field
     * holds.
     */
    public CloudGamingViewModel(@NonNull Context application, AppRepository model) {
        super(application, model);
    }

    /**
     * 获取侧栏分类标题分栏
     */
    public void getGameTypeList() {
        api.getGameTypeList( progressConsumer, new Consumer<UserOrderInfo<List<GameTypeListBean>>>() {
            @Override
            public void accept(UserOrderInfo<List<GameTypeListBean>> userOrderInfo) throws Exception {
                if (userOrderInfo.getStatus() == 200) {
                    // Only a non-empty list is published. A null or empty list, and any non-200
                    // status, produce no event and no message, so the view keeps its current
                    // titles.
                    if (userOrderInfo.getData() != null && userOrderInfo.getData().size() > 0) {
                        getGameTypeListEvent.setValue(userOrderInfo.getData());
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // A network error logs, dismisses the loading dialog and shows a generic
                // connection toast.
                LogUtil.e("wwqq", "userOrderInfo---throwable:" + throwable.getMessage());
                dismissDialog();
                ToastUtils.showLong("网络连接异常");
            }
        }, actionConsumer);
    }



}
