/*
 * Loads paged withdrawal records into a WithdrawListAdapter and reports through emptyEvent whether
 * any rows exist. getWithdrawDeposit requests a page, and a status-200 reply goes to refreshOrLoad
 * when a RefreshLayout is given. Without a layout, the rows are set on the adapter directly.
 * refreshOrLoad compares mPage with current to pick between replacing the list (refrsh) and
 * appending to it (loadMore). current increases after each successful reply, so it governs how
 * every following page is applied.
 */
package com.brivofen.kuka.function.details.model;

import android.content.Context;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.brivofen.kuka.app.base.AppViewMode;
import com.brivofen.kuka.data.AppRepository;
import com.brivofen.kuka.data.bean.UserOrderInfo;
import com.brivofen.kuka.data.bean.WithdrawDepositBean;
import com.brivofen.kuka.function.details.adapter.WithdrawListAdapter;
import com.brivofen.kuka.utils.LogUtil;
import com.brivofen.kuka.utils.SpUtil;

import io.reactivex.functions.Consumer;

import java.util.List;

import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class EarningsTwoListModel extends AppViewMode<AppRepository> {
    public WithdrawListAdapter adapter;
    /**
     * Reference page. A reply arriving while current still equals it replaces the list instead of
     * extending it.
     */
    public int mPage = 1;
    public int size = 10;
    /**
     * Starts at 1 and increases only on status-200 replies.
     */
    public int current = 1;
    /**
     * Carries true when rows were placed in the adapter, and false on empty data, null data or any
     * failure.
     */
    public SingleLiveEvent<Boolean> emptyEvent = new SingleLiveEvent<>();


    public EarningsTwoListModel(@NonNull Context context, AppRepository repository) {
        super(context, repository);
    }


    /**
     * 获取分销-可提现收益
     */
    public void getWithdrawDeposit(int page, int size, RefreshLayout refreshLayout) {
        // The third slot is the status filter; an empty one lists withdrawals of every status.
        api.getWithdrawDeposit(page, size  ,"",noprogressConsumer, new Consumer<UserOrderInfo<WithdrawDepositBean>>() {
            @Override
            public void accept(UserOrderInfo<WithdrawDepositBean> userOrderInfo) throws Exception {
                if (userOrderInfo.getStatus() == 200) {
                    if (refreshLayout != null) {
                        // With a layout, refreshOrLoad receives the list unchecked and decides
                        // between replacing and appending.
                        refreshOrLoad(refreshLayout, userOrderInfo.getData().getList());
                    } else {
                        // Without a layout, a null or empty list only signals emptiness and leaves
                        // the existing adapter rows in place.
                        if (userOrderInfo.getData().getList() != null) {
                            if (userOrderInfo.getData().getList().size() <= 0){
                                emptyEvent.setValue(false);
                            } else {
                                emptyEvent.setValue(true);
                                adapter.setData(userOrderInfo.getData().getList());
                            }
                        }else {
                            emptyEvent.setValue(false);
                        }
                    }
                    // Advancing here makes the next successful reply count as a load-more. For
                    // example, after the first page current goes from 1 to 2, so 2 no longer
                    // matches mPage 1.
                    current++;
                } else {
                    ToastUtils.showShort(userOrderInfo.getMessage());
                    // current is not advanced on this branch, so a repeated request keeps its
                    // refresh or load role.
                    errorRefreshOrLoad(refreshLayout);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LogUtil.e("wwqq", "throwable:" + throwable.getMessage());
                dismissDialog();
                emptyEvent.setValue(false);
                errorRefreshOrLoad(refreshLayout);
            }
        }, actionConsumer
        );
    }

    /**
     * Routes by the counters rather than by which gesture started the request.
     */
    public void refreshOrLoad(RefreshLayout refreshLayout, List<WithdrawDepositBean.ListDTO> datas) {
        if (mPage == current) {
            refrsh(refreshLayout, datas);
        } else {
            loadMore(refreshLayout, datas);
        }
    }

    /**
     * Sets the whole list and ends the refresh. It then either marks the end of data for an empty
     * page or clears that mark so load-more works again.
     */
    public void refrsh(RefreshLayout refreshLayout, List<WithdrawDepositBean.ListDTO> list) {
        adapter.setData(list);
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
        if (list.size() <= 0) {
            emptyEvent.setValue(false);
            if (refreshLayout != null) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else {
            emptyEvent.setValue(true);
            if (refreshLayout != null) {
                refreshLayout.resetNoMoreData();
            }
        }
    }

    /**
     * An empty page ends paging without touching the adapter. A non-empty page is added after the
     * rows already shown.
     */
    public void loadMore(RefreshLayout refreshLayout, List<WithdrawDepositBean.ListDTO> list) {
        if (list.size() <= 0) {
            if (refreshLayout != null) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else {
            if (refreshLayout != null) {
                refreshLayout.finishLoadMore();
            }
            adapter.addAll(list);
        }
    }

}
