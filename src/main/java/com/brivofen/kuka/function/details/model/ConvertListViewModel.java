/*
 * Loads pages of ConvertListBean entries without a progress dialog. With a layout it delivers them
 * to the bound adapter through refreshOrLoad; without one it uses emptyEvent and getDetailsEvent.
 * Refresh versus append follows the same counters as the game list: mPage is 1 and current grows
 * by one after each 200 response. Unlike the game lists, a non-200 response or a network error
 * fails both the refresh and the load-more state and fires emptyEvent.
 */
package com.brivofen.kuka.function.details.model;

import android.content.Context;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.brivofen.kuka.app.base.AppViewMode;
import com.brivofen.kuka.data.AppRepository;
import com.brivofen.kuka.data.bean.ConvertListBean;
import com.brivofen.kuka.function.details.adapter.ConvertListAdapter;
import com.brivofen.kuka.utils.LogUtil;


import java.util.List;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

public class ConvertListViewModel extends AppViewMode<AppRepository> {
    public ConvertListAdapter adapter;

    /**
     * Example: with current at 1 the first page is set as the whole list and current becomes 2.
     * The next 200 page is then appended.
     */
    public int mPage = 1;
    public int size = 10;
    public int current = 1;
    /**
     * 通知界面---空数据
     */
    public SingleLiveEvent<Void> emptyEvent = new SingleLiveEvent<>();
    /**
     * 通知界面--列表数据
     */
    public SingleLiveEvent<List<ConvertListBean.ListDTO>> getDetailsEvent = new SingleLiveEvent<>();


    public ConvertListViewModel(@NonNull Context application, AppRepository model) {
        super(application, model);
    }

    public void getConvertList(int pageNo, int pageSize, RefreshLayout refreshLayout) {
        api.getConvertList(pageNo, pageSize, noprogressConsumer, userOrderInfo -> {
            if (userOrderInfo.getStatus() == 200) {
                if (refreshLayout != null) {
                    refreshOrLoad(refreshLayout, userOrderInfo.getData().getList());
                } else {
                    if (userOrderInfo.getData().getList().size() <= 0) {
                        emptyEvent.call();
                    } else {
                        getDetailsEvent.setValue(userOrderInfo.getData().getList());
                    }
                }
                current++;
            } else {
                // Passing false ends both layout states as failed, whichever one was running.
                // emptyEvent then tells the screen to show its empty state while the adapter keeps
                // any older items.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh(false);
                    refreshLayout.finishLoadMore(false);
                }
                emptyEvent.call();
            }
        }, throwable -> {
            LogUtil.e("wwqq", "throwable:" + throwable.getMessage());
            dismissDialog();
            if (refreshLayout != null) {
                refreshLayout.finishRefresh(false);
                refreshLayout.finishLoadMore(false);
            }
            emptyEvent.call();
        }, actionConsumer);
    }

    public void refreshOrLoad(RefreshLayout refreshLayout, List<ConvertListBean.ListDTO> listDTOS) {
        if (mPage == current) {
            refrsh(refreshLayout, listDTOS);
        } else {
            loadMore(refreshLayout, listDTOS);
        }
    }

    /**
     * An empty refresh fires emptyEvent and locks load more. A non-empty one resets that lock so
     * paging can resume.
     */
    public void refrsh(RefreshLayout refreshLayout, List<ConvertListBean.ListDTO> listDTOS) {
        adapter.setData(listDTOS);

        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
        if (listDTOS.size() <= 0) {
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
     * An empty page ends paging with no-more-data, and a non-empty page closes load more and is
     * appended.
     */
    public void loadMore(RefreshLayout refreshLayout, List<ConvertListBean.ListDTO> listDTOS) {
        if (listDTOS.size() <= 0) {
            if (refreshLayout != null) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else {
            if (refreshLayout != null) {
                refreshLayout.finishLoadMore();
            }
            adapter.addAll(listDTOS);
        }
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
