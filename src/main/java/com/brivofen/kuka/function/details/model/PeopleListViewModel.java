/*
 * Loads a paged list of people, filtered by level and search key, into a PeopleListAdapter using
 * the mPage/current scheme: each 200 response increments current, and refreshOrLoad replaces the
 * rows when current equals mPage and appends them otherwise. emptyEvent carries a Boolean rather
 * than a bare signal, true when a refresh or direct load got rows and false when it got none.
 * Load-more pages never post it.
 */
package com.brivofen.kuka.function.details.model;

import android.content.Context;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.brivofen.kuka.app.base.AppViewMode;
import com.brivofen.kuka.data.AppRepository;
import com.brivofen.kuka.data.bean.PopularizePeopleBean;
import com.brivofen.kuka.function.details.adapter.PeopleListAdapter;
import com.brivofen.kuka.utils.LogUtil;

import java.util.List;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class PeopleListViewModel extends AppViewMode<AppRepository> {
    public PeopleListViewModel(@NonNull Context application, AppRepository model) {
        super(application, model);
    }

    public PeopleListAdapter adapter;

    public int mPage = 1; //起始页的页码
    public int size = 10; //当前页的数量
    public int current = 1; //当前页的页码

    //封装一个界面发生改变的观察者
    public SingleLiveEvent<Boolean> emptyEvent = new SingleLiveEvent<>();

    //获取下级人员列表
    public void getPeopleList(int pageNo, int pageSize, int level, String searchKey, RefreshLayout refreshLayout,boolean search) {
        api.getPeopleList(pageNo, pageSize, level, searchKey,noprogressConsumer, info -> {
            if (info.getStatus() == 200) {
                if (refreshLayout!=null) {
                    refreshOrLoad(refreshLayout,info.getData().getList());
                }else if (info.getData().getList().size()>0){
                    emptyEvent.setValue(true);
                    adapter.setData(info.getData().getList());
                }else {
                    // Only a search clears old rows on an empty result; a plain reload with no
                    // rows keeps what was shown and still posts false.
                    if (search){
                        adapter.clear();
                    }
                    emptyEvent.setValue(false);
                }
                // Advances for every 200 response; for example current 1 becomes 2, so the next
                // response is appended. Failures leave it unchanged.
                current++;
            } else {
                errorRefreshOrLoad(refreshLayout);
                ToastUtils.showShort(info.getMessage());
            }
        }, e -> {
            LogUtil.e("wwqq" , "throwable:" + e.getMessage());
            dismissDialog();
            errorRefreshOrLoad(refreshLayout);
            ToastUtils.showLong("获取失败！数据为空！");
        }, actionConsumer);
    }

    //获取列表之后，以及加载之后如何处理
    public void refreshOrLoad(RefreshLayout refreshLayout,List<PopularizePeopleBean.ListDTO> list){
        if (mPage==current){
            refrsh(refreshLayout,list);
        }else {
            loadMore(refreshLayout,list);
        }
    }
    //加载处理
    public void refrsh(RefreshLayout refreshLayout,List<PopularizePeopleBean.ListDTO> list){
        // Replaces the rows even when the list is empty, so an empty refresh drops earlier rows;
        // emptyEvent then gets false for empty and true otherwise.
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
                // 重置上拉加载数据为初始状态
                refreshLayout.resetNoMoreData();
            }
        }
    }
    //加载处理
    public void loadMore(RefreshLayout refreshLayout,List<PopularizePeopleBean.ListDTO> list){
        // Load-more neither posts emptyEvent nor touches the rows on an empty page; it only stops
        // further loading.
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
