/*
 * Pages through the order list for the top-up list screen and hands each page either to a shared
 * adapter or, with no refresh layout, to the view through events. The page counters mPage and
 * current decide whether a successful page replaces the adapter's data or is appended. current
 * starts at 1 and rises only after a status-200 response. A non-200 status or a thrown error fires
 * emptyEvent and passes the layout to errorRefreshOrLoad.
 */
package com.brivofen.kuka.function.details.model;

import android.content.Context;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.brivofen.kuka.app.base.AppViewMode;
import com.brivofen.kuka.data.AppRepository;
import com.brivofen.kuka.data.bean.OrderListBean;
import com.brivofen.kuka.data.bean.UserOrderInfo;
import com.brivofen.kuka.function.details.adapter.TopupListAdapter;
import com.brivofen.kuka.utils.LogUtil;

import io.reactivex.functions.Consumer;

import java.util.List;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

public class TopUpListViewModel extends AppViewMode<AppRepository> {
    /**
     * Fixed at 1 here. refreshOrLoad compares it with current, so a page counts as a refresh only
     * while current still equals this value.
     */
    public int mPage = 1; //页码
    /**
     * getOrderList takes its own size parameter, so this field only has an effect if a caller
     * passes it in.
     */
    public int size = 10; //每页数量
    /**
     * Counts successful responses, starting from 1. Example: the first status-200 response arrives
     * with current 1, so refrsh runs and current becomes 2. The next one sees 2 against mPage 1,
     * so loadMore runs.
     */
    public int current = 1; //当前页码

    public TopUpListViewModel(@NonNull Context application, AppRepository model) {
        super(application, model);
    }
    public SingleLiveEvent<Void> emptyEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<List<OrderListBean.ListDTO>> getDetailsEvent = new SingleLiveEvent<>();

    public BindingCommand backOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            finish();
        }
    });
    /**
     * Must be assigned by the view before a response arrives with a non-null refreshLayout,
     * because refrsh and loadMore call it directly.
     */
    public TopupListAdapter adapter;


    /**
     * The page argument goes to the server as given; the local counters do not set it.
     */
    public void getOrderList(int page, int size, RefreshLayout refreshLayout){
            api.getOrderList(page,size,
                    noprogressConsumer,
                    new Consumer<UserOrderInfo<OrderListBean>>() {
                        @Override
                        public void accept(UserOrderInfo<OrderListBean> orderListBeanUserOrderInfo) throws Exception {
                            if(orderListBeanUserOrderInfo.getStatus() == 200){
                                // With a layout, the list goes to the adapter through
                                // refreshOrLoad. Without one, the view gets either emptyEvent or
                                // getDetailsEvent and must render the list itself.
                                if (refreshLayout != null) {
                                    refreshOrLoad(refreshLayout,orderListBeanUserOrderInfo.getData().getList());
                                }else {
                                    // Compares with <= 0, so an empty list always becomes
                                    // emptyEvent and getDetailsEvent never carries an empty list.
                                    if(orderListBeanUserOrderInfo.getData().getList().size()<=0){
                                        emptyEvent.call();
                                    }else {
                                        getDetailsEvent.setValue(orderListBeanUserOrderInfo.getData().getList());
                                    }
                                }
                                // Runs after either branch on every status-200 response, even an
                                // empty one. A failed request leaves current as it was.
                                current++;
                            }else {
                                errorRefreshOrLoad(refreshLayout);
                                emptyEvent.call();
                            }
                        }
                    },
                    new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception{
                            LogUtil.e("MsgCenterViewModel", "throwable:" + throwable.getMessage());
                            dismissDialog();
                            errorRefreshOrLoad(refreshLayout);
                            emptyEvent.call();
                        }
                    },actionConsumer);


    }

    public void refreshOrLoad(RefreshLayout refreshLayout, List<OrderListBean.ListDTO> datas) {
        // A refresh is only assumed while no successful response has moved current past mPage.
        if (mPage == current) {
            refrsh(refreshLayout, datas);
        } else { loadMore(refreshLayout, datas); }
    }

    public void refrsh(RefreshLayout refreshLayout, List<OrderListBean.ListDTO> datas) {
        // setData replaces the adapter contents before the empty check, so an empty first page
        // clears the old rows.
        adapter.setData(datas);
        if (refreshLayout != null) { refreshLayout.finishRefresh();}
        // An empty first page also marks no more data, so load-more stops. A non-empty page clears
        // that mark with resetNoMoreData.
        if (datas.size() <= 0) {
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

    public void loadMore(RefreshLayout refreshLayout, List<OrderListBean.ListDTO> datas) {

        // An empty later page ends paging and leaves the adapter untouched.
        if (datas.size() <= 0) {
            //  空集合表示没有更多数据了
            if (refreshLayout != null) { refreshLayout.finishLoadMoreWithNoMoreData(); }
        } else {
            if (refreshLayout != null) {
                refreshLayout.finishLoadMore();
            }
            // Appends the page after finishLoadMore, keeping the rows already shown.
            adapter.addAll(datas);
        }
    }



}
