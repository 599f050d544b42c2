/*
 * Loads paged earnings-detail rows into an EarningsListAdapter and reports through emptyEvent
 * whether anything is shown. getEarningsDetail sends the request, and a status-200 reply goes one
 * of two ways. With a RefreshLayout, the rows go to refreshOrLoad. Without one, they are set on
 * the adapter directly. refreshOrLoad chooses refrsh or loadMore by comparing mPage with current,
 * and current grows after each successful reply, so these two counters are the shared state
 * deciding whether a page replaces or extends the list.
 */
package com.brivofen.kuka.function.details.model;

import android.content.Context;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.brivofen.kuka.app.base.AppViewMode;
import com.brivofen.kuka.data.AppRepository;
import com.brivofen.kuka.data.bean.EarningsDetailBean;
import com.brivofen.kuka.data.bean.UserOrderInfo;
import com.brivofen.kuka.function.details.adapter.EarningsListAdapter;
import com.brivofen.kuka.utils.LogUtil;

import io.reactivex.functions.Consumer;

import java.util.List;

import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class EarningsOneListModel extends AppViewMode<AppRepository> {
    public EarningsListAdapter adapter;
    /**
     * Reference page number. When it equals current, the reply is treated as a refresh rather than
     * a load-more.
     */
    public int mPage = 1;
    public int size = 10;
    /**
     * Counts status-200 replies starting from 1. It is compared with mPage to decide how the next
     * page is applied.
     */
    public int current = 1;
    /**
     * Carries true when rows were shown, and false for an empty list, a null list or a failed
     * request.
     */
    public SingleLiveEvent<Boolean> emptyEvent = new SingleLiveEvent<>();

    public EarningsOneListModel(@NonNull Context context, AppRepository repository) {
        super(context, repository);
    }


    /**
     * 获取收益明细
     */
    public void getEarningsDetail(int type,int page, int size, RefreshLayout refreshLayout,boolean isSearch) {
        api.getEarningsDetail(type,page, size  ,noprogressConsumer, new Consumer<UserOrderInfo<EarningsDetailBean>>() {
            @Override
            public void accept(UserOrderInfo<EarningsDetailBean> userOrderInfo) throws Exception {
                if (userOrderInfo.getStatus() == 200) {
                    if (refreshLayout != null) {
                        // The paging decision is handed over here, so the isSearch flag only
                        // affects the path without a layout.
                        refreshOrLoad(refreshLayout, userOrderInfo.getData().getList());
                    } else {
                        if (userOrderInfo.getData().getList() != null) {
                            if (userOrderInfo.getData().getList().size() <= 0){
                                // On an empty search result, the old rows are dropped so earlier
                                // matches do not stay visible. Outside a search, the adapter keeps
                                // its rows while emptyEvent still reports false.
                                if (isSearch){
                                    adapter.clear();
                                }
                                emptyEvent.setValue(false);
                            } else {
                                emptyEvent.setValue(true);
                                adapter.setData(userOrderInfo.getData().getList());
                            }
                        }else {
                            emptyEvent.setValue(false);
                        }
                    }
                    // Runs for every status-200 reply, including empty ones and the path without a
                    // layout. A non-200 reply leaves it unchanged, so the next reply keeps the
                    // same refresh or load role.
                    current++;
                } else {
                    ToastUtils.showShort(userOrderInfo.getMessage());
                    errorRefreshOrLoad(refreshLayout);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LogUtil.e("wwqq", "throwable:" + throwable.getMessage());
                dismissDialog();
                emptyEvent.setValue(false);
                // Both refresh and load more are finished here, so a failed request ends its
                // loading state.
                errorRefreshOrLoad(refreshLayout);
            }
        }, actionConsumer
        );
    }

    /**
     * For example, with mPage and current both 1, the first reply refreshes and current becomes 2.
     * Unless current is reset, every later reply finds 1 != 2 and is appended.
     */
    public void refreshOrLoad(RefreshLayout refreshLayout, List<EarningsDetailBean.ListDTO> datas) {
        if (mPage == current) {
            refrsh(refreshLayout, datas);
        } else {
            loadMore(refreshLayout, datas);
        }
    }

    /**
     * Replaces all adapter rows before closing the refresh. An empty page blocks further
     * load-more, and a non-empty page re-enables load-more after an earlier end-of-data.
     */
    public void refrsh(RefreshLayout refreshLayout, List<EarningsDetailBean.ListDTO> datas) {
        adapter.setData(datas);
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
        if (datas.size() <= 0) {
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
     * An empty page only marks the end of data and leaves the adapter untouched. Otherwise it
     * closes the load-more and appends the rows to the existing list.
     */
    public void loadMore(RefreshLayout refreshLayout, List<EarningsDetailBean.ListDTO> list) {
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
