/*
 * Loads one page of orders at a time through api.orderPage, passing 1 as the third argument, and
 * feeds the results into an OrderAdapter. current is the next page to request and mPage is the
 * first page. orderPage increments current after each successful response, and refreshOrLoad
 * compares the two to decide whether a response replaces the list or extends it. An empty first
 * page raises emptyEvent so the view can show an empty layout. Failures go to the base class's
 * errorRefreshOrLoad along with a toast.
 */
package com.brivofen.kuka.function.user.model;

import android.content.Context;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.brivofen.kuka.app.base.AppViewMode;
import com.brivofen.kuka.data.AppRepository;
import com.brivofen.kuka.data.bean.OPageBase;
import com.brivofen.kuka.data.bean.OrderBean;
import com.brivofen.kuka.data.bean.UserOrderInfo;
import com.brivofen.kuka.function.user.adapter.OrderAdapter;
import com.brivofen.kuka.utils.LogUtil;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class OrderFraViewModel extends AppViewMode<AppRepository> {
    public OrderAdapter adapter;
    public SingleLiveEvent<Void> emptyEvent = new SingleLiveEvent<>();
    public int size = 10;
    public int mPage = 1;
    public int current = 1;
    private final Map<String, Integer> map = new HashMap<>();

    public OrderFraViewModel(@NonNull Context application, AppRepository model) {
        super(application, model);
        map.put("status", null);
    }



    public void orderPage(RefreshLayout refreshLayout) {
        api.orderPage(current, size, 1, noprogressConsumer, new Consumer<UserOrderInfo<OPageBase>>() {
            @Override
            public void accept(UserOrderInfo<OPageBase> orderInfo) throws Exception {
                if (orderInfo.getStatus() == 200) {
                    // Without a refresh layout, the response always replaces the list or raises
                    // emptyEvent, whatever page current points to.
                    if (refreshLayout != null) {
                        refreshOrLoad(refreshLayout, orderInfo.getData().getList());
                    } else {
                        if (orderInfo.getData().getList() == null) {
                            emptyEvent.call();
                        } else {
                            adapter.setData(orderInfo.getData().getList());
                        }
                    }
                    // Incremented only on status 200, so a failed request asks for the same page
                    // again next time.
                    current++;
                } else {
                    errorRefreshOrLoad(refreshLayout);
                    ToastUtils.showShort(orderInfo.getMessage());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LogUtil.e("OrderFraViewModel", "throwable:" + throwable.getMessage());
                dismissDialog();
                errorRefreshOrLoad(refreshLayout);
                ToastUtils.showLong("网络连接异常");

            }
        }, actionConsumer);
    }

    public void refreshOrLoad(RefreshLayout refreshLayout, List<OrderBean> list) {
        // Runs before current++ in orderPage, so the first response after current is reset to
        // mPage counts as a refresh. With mPage 1, page 1 replaces the list and current becomes 2;
        // the next request, for page 2, is appended.
        if (mPage == current) {
            //刷新
            refrsh(refreshLayout, list);
        } else {
            //加载更多
            loadMore(refreshLayout, list);
        }
    }

    public void refrsh(RefreshLayout refreshLayout, List<OrderBean> list) {

        adapter.setData(list);
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
        // A null list means an empty first page: the empty view is requested and load-more is
        // closed until a later refresh returns data and resetNoMoreData reopens it.
        if (list == null) {
            //第一页没有数据,展示空布局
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

    public void loadMore(RefreshLayout refreshLayout, List<OrderBean> list) {
        if (list == null) {
            //没有更多数据
            if (refreshLayout != null) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else {
            //有数据
            if (refreshLayout != null) {
                refreshLayout.finishLoadMore();
            }
            adapter.addAll(list);
        }
    }
}
