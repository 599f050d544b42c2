/*
 * Backs the activation-code screen: it redeems a code the user enters and pages through the list
 * of codes. exchangeCode sends one code and reports the result through exchangeCodeSuccessEvent or
 * a toast with the server message. activationFront fetches one page at a time using the page
 * counter and hands the rows to refreshOrLoad, which replaces the adapter contents on page "1" and
 * appends them otherwise; the counter then advances. resetPage must run before a pull-to-refresh
 * so that the next fetch starts again at the first page.
 */
package com.brivofen.kuka.function.setting.model;

import android.content.Context;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.brivofen.kuka.app.base.AppViewMode;
import com.brivofen.kuka.data.AppRepository;
import com.brivofen.kuka.data.bean.APageBase;
import com.brivofen.kuka.data.bean.ActivationFrontBean;
import com.brivofen.kuka.data.bean.AppConfigInfo;
import com.brivofen.kuka.data.bean.UserOrderInfo;
import com.brivofen.kuka.function.setting.adapter.ActiCodeAdapter;
import com.brivofen.kuka.utils.LogUtil;

import io.reactivex.functions.Consumer;

import java.util.List;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class ActivationCodeViewModel extends AppViewMode<AppRepository> {

    public ActivationCodeViewModel(@NonNull Context application, AppRepository model) {
        super(application, model);
    }
    /**
     * Must be assigned by the screen before any list request, because the success paths call
     * setData and addAll on it without a null check.
     */
    public ActiCodeAdapter adapter;

    /**
     * Fired whenever a fetch yields no rows, so the screen can show its empty state.
     */
    public SingleLiveEvent<Void> emptyEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> immediatelyEvent = new SingleLiveEvent<>();
    /**
     * The page number is kept as text because it goes straight into the request. After each
     * successful fetch it is parsed, incremented and written back, so "1" becomes "2".
     */
    public String page = "1";
    public String size = "10";

    public BindingCommand backOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            finish();
        }
    });

    public BindingCommand immediatelyClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            immediatelyEvent.call();

        }
    });



    /**
     * 激活码充值
     */
    public SingleLiveEvent<Void> exchangeCodeSuccessEvent = new SingleLiveEvent<>();

    public void exchangeCode(String code) {
        api.exchangeCode(code, progressConsumer, new Consumer<AppConfigInfo>() {
            @Override
            public void accept(AppConfigInfo appConfigInfo) throws Exception {
                // Only status 200 counts as redeemed; any other status shows the server's message
                // and fires no event.
                if(appConfigInfo.getStatus() == 200){
                    ToastUtils.showShort("兑换成功");
                    exchangeCodeSuccessEvent.call();
                }else{
                    ToastUtils.showShort(appConfigInfo.getMessage());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LogUtil.e("ActivationCodeViewModel", "throwable:" + throwable.getMessage());
                dismissDialog();
                ToastUtils.showLong("网络连接异常");

            }
        }, actionConsumer);
    }

    /**
     * 前台-激活码展示页
     */
    public void resetPage(){
        // Makes the next activationFront call request the first page and take the refresh branch
        // of refreshOrLoad.
        page = "1";
    }
    /**
     * With a null refreshLayout the rows replace the adapter contents directly. With a layout, its
     * refresh or load-more state is also finished so the animation stops.
     */
    public void activationFront(RefreshLayout refreshLayout) {
        api.activationFront(page, size, noprogressConsumer, new Consumer<UserOrderInfo<APageBase>>() {
            @Override
            public void accept(UserOrderInfo<APageBase> apageBaseUserOrderInfo) throws Exception {
                if(apageBaseUserOrderInfo.getStatus() == 200){
                    List<ActivationFrontBean> listData = apageBaseUserOrderInfo.getData().getList();
                    if(refreshLayout != null){
                        if (listData != null){
                            refreshOrLoad(refreshLayout, listData);
                        }else{
                            // A missing list on the first page ends the refresh. On a later page
                            // it marks the end of the data, so load-more is no longer offered.
                            if(page.equals("1")){
                                refreshLayout.finishRefresh();
                            }else{
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                            emptyEvent.call();
                        }
                    }else{
                        if (listData != null){
                            adapter.setData(listData);
                        }else{
                            emptyEvent.call();
                        }
                    }
                    // The increment runs after refreshOrLoad has read page, so the branch matches
                    // the page just fetched. For example, after page "1" is shown as a refresh,
                    // page becomes "2" and the next call appends.
                    Integer type = Integer.valueOf(page) + 1;
                    page = String.valueOf(type);
                    LogUtil.e("ActivationCodeViewModel", "page" + page);
                }else{
                    ToastUtils.showShort(apageBaseUserOrderInfo.getMessage());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LogUtil.e("ActivationCodeViewModel", "throwable:" + throwable.getMessage());
                dismissDialog();
                errorRefreshOrLoad(refreshLayout);
                ToastUtils.showLong("网络连接异常");

            }
        }, actionConsumer);
    }
    /**
     * 区分刷新和加载
     */
    public void refreshOrLoad(RefreshLayout refreshLayout,List<ActivationFrontBean> listData){
        if(page.equals("1")){
            refrsh(refreshLayout,listData);
        }else {
            loadMore(refreshLayout,listData);
        }
    }
    /**
     * 刷新
     */
    public void refrsh(RefreshLayout refreshLayout,List<ActivationFrontBean> listData){
        adapter.setData(listData);
        if(refreshLayout != null){
            refreshLayout.finishRefresh();
        }
        // An empty first page shows the empty state and disables load-more. A non-empty one clears
        // an earlier no-more-data state so that load-more works again.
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
    public void loadMore(RefreshLayout refreshLayout,List<ActivationFrontBean> listData){
        // An empty later page marks the end of the data without touching the adapter.
        if (listData.size() <= 0) {
            if(refreshLayout != null){
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else {
            if(refreshLayout != null){
                refreshLayout.finishLoadMore();
            }
            adapter.addAll(listData);
        }
    }
}
