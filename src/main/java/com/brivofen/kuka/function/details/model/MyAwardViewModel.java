/*
 * Backs a paged award list. getAwardList requests one page, posts the prize total and then either
 * hands the rows to refreshOrLoad when a RefreshLayout is given or fills the adapter directly.
 * getHomeList separately fetches a surplus total for userTimeEvent. Paging rests on mPage and
 * current: each 200 response with data increments current, and refreshOrLoad treats current equal
 * to mPage as a refresh that replaces the adapter's rows and any other value as a load-more that
 * appends. The adapter must be assigned before any response arrives.
 */
package com.brivofen.kuka.function.details.model;

import android.content.Context;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.brivofen.kuka.app.base.AppViewMode;
import com.brivofen.kuka.data.AppRepository;
import com.brivofen.kuka.data.bean.MyAwardListBean;
import com.brivofen.kuka.function.details.adapter.AwardAdapter;
import com.brivofen.kuka.utils.LogUtil;

import java.util.List;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class MyAwardViewModel extends AppViewMode<AppRepository> {
    public MyAwardViewModel(@NonNull Context application, AppRepository model) {
        super(application, model);
    }

    public AwardAdapter adapter;

    public int mPage = 1; //起始页的页码
    public int size = 10; //当前页的数量
    /**
     * current is only ever incremented in this class, so a caller must set it back to mPage before
     * a pull-to-refresh, or that response is appended as a further page.
     */
    public int current = 1; //当前页的页码

    //封装一个界面发生改变的观察者
    public SingleLiveEvent<Void> emptyEvent = new SingleLiveEvent<>();
    //封装一个界面发生改变的观察者
    public SingleLiveEvent<Integer> totalTimeEvent = new SingleLiveEvent<>();

    //封装一个界面发生改变的观察者
    public SingleLiveEvent<String> userTimeEvent = new SingleLiveEvent<>();

    /**
     * Posts the surplus total only for a 200 status with data; other statuses are dropped without
     * a message.
     */
    public void getHomeList() {
        api.userOrderInfo(progressConsumer,info -> {
            if (info.getStatus()==200){
                if (info.getData() != null) {
                    userTimeEvent.setValue(info.getData().getSurplusTotal());
                }
            }

        }, e -> {
            LogUtil.e("userOrderInfo", "userOrderInfo---throwable:" + e.getMessage());
            dismissDialog();
            ToastUtils.showLong("网络连接异常");
        }, actionConsumer);
    }


    public void getAwardList(int pageNo, int pageSize,RefreshLayout refreshLayout) {
        api.getAwardList(pageNo, pageSize, noprogressConsumer, info -> {
            if (info.getStatus() == 200) {
                if (info.getData() != null) {
                    totalTimeEvent.setValue(info.getData().getTotalPrize());
                    // With a refresh layout, paging state decides refresh versus load more; a null
                    // inner data object falls through to the empty event.
                    if (refreshLayout!=null&&info.getData().getData() != null) {

                        refreshOrLoad(refreshLayout,info.getData().getData().getList());
                    }else if(info.getData().getData() != null && info.getData().getData().getList() != null && info.getData().getData().getList().size() > 0){
                        adapter.setData(info.getData().getData().getList());
                    }else {
                        emptyEvent.call();
                    }
                    // Reached for every 200 response with data, empty or not: after the first page
                    // current goes from 1 to 2, so the next response goes to loadMore. Null data,
                    // a failed status or a request error leave it unchanged.
                    current++;
                } else {
                    ToastUtils.showLong("获取失败！数据为空！");
                }
            } else {
                ToastUtils.showShort(info.getMessage());
                errorRefreshOrLoad(refreshLayout);
            }
        }, e -> {
            LogUtil.e("MsgCenterViewModel" , "throwable:" + e.getMessage());
            dismissDialog();
            errorRefreshOrLoad(refreshLayout);
        }, actionConsumer);
    }

    public void refreshOrLoad(RefreshLayout refreshLayout,List<MyAwardListBean.DataDTO.ListDTO> list){
        if (mPage==current){
            refrsh(refreshLayout,list);
        }else {
            loadMore(refreshLayout,list);
        }
    }

    /**
     * An empty page replaces the rows with nothing, raises emptyEvent and marks the layout as
     * having no more data.
     */
    public void refrsh(RefreshLayout refreshLayout,List<MyAwardListBean.DataDTO.ListDTO> list){
        adapter.setData(list);
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
        if (list.size() <= 0) {
            emptyEvent.call();
            if (refreshLayout != null) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else {
            if (refreshLayout != null) {
                // 重置上拉加载数据为初始状态
                refreshLayout.resetNoMoreData();
            }
        }
    }
    /**
     * An empty page leaves the rows as they are and stops further load-more; otherwise load-more
     * is finished and the rows are appended after the existing ones.
     */
    public void loadMore(RefreshLayout refreshLayout,List<MyAwardListBean.DataDTO.ListDTO> list){
        if (list.size()<=0){
            if (refreshLayout != null) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }else {
            if (refreshLayout != null) {
                refreshLayout.finishLoadMore();
            }
            adapter.addAll(list);
        }
    }

    /**
     * 返回上一页
     */
    public BindingCommand backOnClickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            finish();
        }
    });
}
