/*
 * Loads a paged feedback list into a FeedbackListAdapter with the mPage/current scheme:
 * getIdeaList fetches a page, routes it through refreshOrLoad when a RefreshLayout is given, and
 * increments current after every 200 response. No empty event exists here; an empty first page
 * only sets the adapter to the empty list and marks the layout as having no more data.
 */
package com.brivofen.kuka.function.details.model;

import android.content.Context;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.brivofen.kuka.app.base.AppViewMode;
import com.brivofen.kuka.data.AppRepository;
import com.brivofen.kuka.data.bean.FeedbackListBean;
import com.brivofen.kuka.function.details.adapter.FeedbackListAdapter;
import com.brivofen.kuka.utils.LogUtil;

import java.util.List;

import me.goldze.mvvmhabit.utils.ToastUtils;

public class MyFeedbackFragmentViewModel extends AppViewMode<AppRepository> {

    public MyFeedbackFragmentViewModel(@NonNull Context application, AppRepository model) {
        super(application, model);
    }
    public FeedbackListAdapter adapter;

    public int mPage = 1; //起始页的页码
    public int size = 10; //当前页的数量
    public int current = 1; //当前页的页码

    public void getIdeaList(int pageNo, int pageSize,RefreshLayout refreshLayout) {
        api.getIdeaList(pageNo, pageSize,noprogressConsumer, info -> {
            if (info.getStatus() == 200) {
                if (refreshLayout!=null) {
                    refreshOrLoad(refreshLayout,info.getData().getList());
                }else if (info.getData().getList().size()>0){
                    adapter.setData(info.getData().getList());
                }
                current++;
            } else {
                ToastUtils.showShort(info.getMessage());
                errorRefreshOrLoad(refreshLayout);
            }
        }, e -> {
            // A request error also toasts before errorRefreshOrLoad, and current stays unchanged.
            LogUtil.e("wwqq" , "throwable:" + e.getMessage());
            dismissDialog();
            ToastUtils.showLong("网络连接异常");
            errorRefreshOrLoad(refreshLayout);
        }, actionConsumer);
    }

    public void refreshOrLoad(RefreshLayout refreshLayout,List<FeedbackListBean.ListDTO> list){
        // True only while current still equals mPage; for example current 1 refreshes, while
        // current 2 appends.
        if (mPage==current){
            refrsh(refreshLayout,list);
        }else {
            loadMore(refreshLayout,list);
        }
    }

    public void refrsh(RefreshLayout refreshLayout,List<FeedbackListBean.ListDTO> list){
        adapter.setData(list);
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
        if (list.size() <= 0) {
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
     * An empty page leaves the rows as they are and blocks further load-more until a refresh
     * resets it.
     */
    public void loadMore(RefreshLayout refreshLayout,List<FeedbackListBean.ListDTO> list){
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
}
