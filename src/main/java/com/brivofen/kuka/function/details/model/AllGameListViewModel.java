/*
 * Fetches pages of games for one category and delivers them either into the bound adapter, when a
 * RefreshLayout is passed, or through SingleLiveEvents when it is not. Both fetch methods send a
 * 200 response through refreshOrLoad, which compares the fixed mPage with the running counter
 * current to decide between replacing the adapter's data and appending to it. current grows by one
 * after each 200 response, so the first success refreshes and later ones load more. The adapter
 * field must be set before a layout is passed. Non-200 responses and network errors show a toast
 * and pass the layout to errorRefreshOrLoad.
 */
package com.brivofen.kuka.function.details.model;

import android.content.Context;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.brivofen.kuka.app.base.AppViewMode;
import com.brivofen.kuka.data.AppRepository;
import com.brivofen.kuka.data.bean.AllGameListBean;
import com.brivofen.kuka.data.bean.CategoryListInfo;
import com.brivofen.kuka.data.bean.HmOpenGameBean;
import com.brivofen.kuka.function.details.adapter.AllGameListAdapter;
import com.brivofen.kuka.utils.LogUtil;


import java.util.List;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class AllGameListViewModel extends AppViewMode<AppRepository> {
    public AllGameListAdapter adapter;

    /**
     * mPage stays 1 here and marks the response that counts as a refresh, while current counts 200
     * responses starting from 1. Example: current 1 equals mPage, so the first page replaces the
     * list and current becomes 2. After that every page is appended until current is set back to
     * 1.
     */
    public int mPage = 1;
    public int size = 20;
    public int current = 1;
    /**
     * 通知界面---空数据
     */
    public SingleLiveEvent<Void> emptyEvent = new SingleLiveEvent<>();
    /**
     * 通知界面--游戏列表
     */
    public SingleLiveEvent<List<AllGameListBean>> getGameListEvent = new SingleLiveEvent<>();
    /**
     * 通知界面--游戏列表
     */
    public SingleLiveEvent<CategoryListInfo> getApiGameListEvent = new SingleLiveEvent<>();
    /**
     * 通知界面--游戏打开信息
     */
    public SingleLiveEvent<HmOpenGameBean> hmOpenEvent = new SingleLiveEvent<>();

    public AllGameListViewModel(@NonNull Context application, AppRepository model) {
        super(application, model);
    }


    /**
     * Requests one page for requestPK filtered by showType, and the response data is the list
     * itself. Without a layout, an empty page fires emptyEvent and a non-empty one goes to
     * getGameListEvent.
     */
    public void getAllGameByTypeID(String requestPK, int page, int size, RefreshLayout refreshLayout, String showType) {
        LogUtil.e("wwqq", "text:" + showType);
        api.getAllGameByTypeID(requestPK, showType, page, size, progressConsumer, userOrderInfo -> {
            if (userOrderInfo.getStatus() == 200) {
                if (refreshLayout != null) {
                    refreshOrLoad(refreshLayout, userOrderInfo.getData());
                } else {
                    if (userOrderInfo.getData().size() <= 0) {
                        emptyEvent.call();
                    } else {
                        getGameListEvent.setValue(userOrderInfo.getData());
                    }
                }
                // This runs in both branches, so a call made without a layout also moves later
                // layout calls from refresh to load more.
                current++;
            } else {
                ToastUtils.showShort(userOrderInfo.getMessage());
                errorRefreshOrLoad(refreshLayout);
            }
        }, throwable -> {
            LogUtil.e("wwqq", "userOrderInfo---throwable:" + throwable.getMessage());
            dismissDialog();
            ToastUtils.showLong("网络连接异常");
            errorRefreshOrLoad(refreshLayout);
        }, actionConsumer);
    }

    /**
     * 全部游戏列表
     *
     * @param requestPK    分类标识
     * @param page         第几页
     * @param size         每页个数
     * @param refreshLayou 刷新布局
     */
    public void getAllGameByTypeIDApi(String requestPK, int page, int size, RefreshLayout refreshLayou, String name) {
        // Follows the same flow as getAllGameByTypeID against a different endpoint. It uses name
        // as the filter and reads the list from getAppCategoryByGameVos of the response data.
        LogUtil.e("wwqq", "text:" + name);
        api.getAllGameByTypeIDApi(requestPK, name, page, size, progressConsumer, userOrderInfo -> {
            if (userOrderInfo.getStatus() == 200) {
                if (refreshLayou != null) {
                    refreshOrLoad(refreshLayou, userOrderInfo.getData().getAppCategoryByGameVos());
                } else {
                    if (userOrderInfo.getData().getAppCategoryByGameVos().size() <= 0) {
                        emptyEvent.call();
                    } else {
                        getGameListEvent.setValue(userOrderInfo.getData().getAppCategoryByGameVos());
                    }
                }
                current++;
            } else {
                ToastUtils.showShort(userOrderInfo.getMessage());
                errorRefreshOrLoad(refreshLayou);
            }
        }, throwable -> {
            LogUtil.e("wwqq", "userOrderInfo---throwable:" + throwable.getMessage());
            dismissDialog();
            ToastUtils.showLong("网络连接异常");
            errorRefreshOrLoad(refreshLayou);
        }, actionConsumer);
    }

    /**
     * Routes by the counter, not by the user's gesture, so a pull-to-refresh replaces the list
     * only if current was reset to mPage beforehand.
     */
    public void refreshOrLoad(RefreshLayout refreshLayout, List<AllGameListBean> gameListBeans) {
        if (mPage == current) {
            refrsh(refreshLayout, gameListBeans);
        } else {
            loadMore(refreshLayout, gameListBeans);
        }
    }

    /**
     * Replaces the adapter contents and closes the refresh. An empty first page fires emptyEvent
     * and locks load more, while a non-empty one calls resetNoMoreData so load more works again
     * after an earlier end of list.
     */
    public void refrsh(RefreshLayout refreshLayout, List<AllGameListBean> gameListBeans) {
        adapter.setData(gameListBeans);
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
        if (gameListBeans.size() <= 0) {
            emptyEvent.call();
            if (refreshLayout != null) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else {
            if (refreshLayout != null) {
                refreshLayout.resetNoMoreData();
            }
        }
    }

    /**
     * An empty page marks the end of the list instead of appending anything; otherwise the page is
     * added after the existing items.
     */
    public void loadMore(RefreshLayout refreshLayout, List<AllGameListBean> gameListBeans) {
        if (gameListBeans.size() <= 0) {
            if (refreshLayout != null) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else {
            if (refreshLayout != null) {
                refreshLayout.finishLoadMore();
            }
            adapter.addAll(gameListBeans);
        }
        refreshLayout.finishLoadMore();
    }

    /**
     * 返回键事件
     */
    public BindingCommand backOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            finish();
        }
    });

}
