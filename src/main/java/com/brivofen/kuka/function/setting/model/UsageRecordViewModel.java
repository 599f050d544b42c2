/*
 * Loads the user's usage-time records page by page, up to a given end time. The two-argument
 * usageRecord replaces the list only when the page has rows. The three-argument form serves both
 * refresh and load-more: refreshOrLoad compares current with mPage to decide whether to replace or
 * append. current advances after every non-empty page, and usageList mirrors what the adapter
 * shows. The two time commands only tell the screen, through timeSelEvent, which picker to open.
 */
package com.brivofen.kuka.function.setting.model;

import android.content.Context;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.brivofen.kuka.app.base.AppViewMode;
import com.brivofen.kuka.data.AppRepository;
import com.brivofen.kuka.data.bean.RPageBase;
import com.brivofen.kuka.data.bean.UsageBean;
import com.brivofen.kuka.data.bean.UserOrderInfo;
import com.brivofen.kuka.function.setting.adapter.UsageRecordAdapter;
import com.brivofen.kuka.utils.LogUtil;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class UsageRecordViewModel extends AppViewMode<AppRepository> {
    public UsageRecordViewModel(@NonNull Context application, AppRepository model) {
        super(application, model);
    }
    public UsageRecordAdapter adapter;
    /**
     * First-page number, never changed in this class; refreshOrLoad treats a fetch as a refresh
     * only while current still equals it.
     */
    public int mPage = 1;
    public int size = 10;
    /**
     * Next page to request. It starts at 1 and rises by one after each page that has rows. Empty
     * pages leave it unchanged, so the next call asks for the same page.
     */
    public int current = 1;
    /**
     * Kept in step with the adapter: cleared and refilled on refresh, appended to on load-more.
     */
    public List<UsageBean> usageList= new ArrayList<>();
    public SingleLiveEvent<List<UsageBean>> getUsageRecordEvent = new SingleLiveEvent<>();
    /**
     * 1 asks for the start-time picker and 2 for the end-time picker.
     */
    public SingleLiveEvent<Integer> timeSelEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> emptyEvent = new SingleLiveEvent<>();

    public BindingCommand backOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            finish();
        }
    });
    public BindingCommand startTimeSelOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            timeSelEvent.setValue(1);
        }
    });
    public BindingCommand endTimeSelOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            timeSelEvent.setValue(2);
        }
    });
    /**
     * 首次加载用户使用时长列表
     */
    public void usageRecord( String userId, String endTime) {
        api.usageRecord( userId, current, size,endTime, noprogressConsumer, new Consumer<UserOrderInfo<RPageBase>>() {
            @Override
            public void accept(UserOrderInfo<RPageBase> rPageBaseUserOrderInfo) throws Exception {
                if(rPageBaseUserOrderInfo.getStatus() == 200){
                    LogUtil.e("MainViewModel", "用户使用时长获取成功");
                    List<UsageBean> listData = rPageBaseUserOrderInfo.getData().getList();
                    if(listData != null){
                        // An empty page leaves current, usageList and the adapter untouched and
                        // only shows the empty state.
                        if(listData.size() > 0){
                            usageList.clear();
                            usageList.addAll(listData);
                            adapter.setNewData(listData);
                            adapter.notifyDataSetChanged();
                            current++;
                        }else{
                            emptyEvent.call();
                        }
                    }else{
                        emptyEvent.call();
                    }
                }else{
                    ToastUtils.showShort(rPageBaseUserOrderInfo.getMessage());
                    emptyEvent.call();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LogUtil.e("UsageRecordViewModel", "throwable:" + throwable.getMessage() + "-----userInfo");
                dismissDialog();
                ToastUtils.showLong("网络连接异常");
            }
        }, actionConsumer);
    }

    /**
     * 查询或者刷新用户使用时长
     * @param userId
     * @param endTime
     * @param refreshLayout
     */
    public void usageRecord( String userId, String endTime , RefreshLayout refreshLayout) {
        api.usageRecord( userId, current, size,endTime, noprogressConsumer, new Consumer<UserOrderInfo<RPageBase>>() {
            @Override
            public void accept(UserOrderInfo<RPageBase> rPageBaseUserOrderInfo) throws Exception {
                if(rPageBaseUserOrderInfo.getStatus() == 200){
                    LogUtil.e("MainViewModel", "用户使用时长获取成功");
                    List<UsageBean> listData = rPageBaseUserOrderInfo.getData().getList();
                    LogUtil.e("MainViewModel", "时长列表数据：" + listData);
                    if(listData != null){
                        // refreshOrLoad runs before current++, so it sees the number of the page
                        // just fetched. For example, with current at 1 the rows replace the list
                        // and current becomes 2; the next call then requests page 2 and appends.
                        refreshOrLoad(refreshLayout, listData);
                        if(listData.size() > 0){
                            current++;
                        }else{
                            // An empty result fires emptyEvent here even on a later page, where
                            // loadMore itself only marks the end of the data.
                            emptyEvent.call();
                        }
                    }else{
                        emptyEvent.call();
                    }

                }else{
                    // A failed status here finishes the refresh layout so its animation stops.
                    emptyEvent.call();
                    ToastUtils.showShort(rPageBaseUserOrderInfo.getMessage());
                    errorRefreshOrLoad(refreshLayout);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LogUtil.e("UsageRecordViewModel", "throwable:" + throwable.getMessage() + "-----userInfo");
                dismissDialog();
                ToastUtils.showLong("网络连接异常");
                errorRefreshOrLoad(refreshLayout);
            }
        }, actionConsumer);
    }

    /**
     * 区分刷新和加载
     */
    public void refreshOrLoad(RefreshLayout refreshLayout,List<UsageBean> listData){
        // Example: a current of 1 means the first page was fetched, so the rows replace the list.
        // A current of 3 means page 3, so the rows are appended.
        if(mPage == current){
            refrsh(refreshLayout,listData);
        }else {
            loadMore(refreshLayout,listData);
        }
    }
    /**
     * 刷新
     */
    public void refrsh(RefreshLayout refreshLayout,List<UsageBean> listData){
        // Clearing before refilling keeps usageList from holding rows that were shown before the
        // refresh.
        usageList.clear();
        adapter.setNewData(listData);
        usageList.addAll(listData);
        if(refreshLayout != null){
            refreshLayout.finishRefresh();
        }
        // An empty refresh disables load-more; a non-empty one clears an earlier no-more-data
        // state.
        if (listData.size() <= 0) {
            emptyEvent.call();
            if(refreshLayout != null){
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }else {
            if(refreshLayout != null){
                refreshLayout.resetNoMoreData();
            }
        }
    }
    /**
     * 加载
     */
    public void loadMore(RefreshLayout refreshLayout,List<UsageBean> listData){
        // An empty later page marks the end of the data and leaves both the adapter and usageList
        // unchanged.
        if (listData.size() <= 0) {
            if(refreshLayout != null){
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else {
            if(refreshLayout != null){
                refreshLayout.finishLoadMore();
            }
            adapter.addData(listData);
            usageList.addAll(listData);
        }
    }

}
