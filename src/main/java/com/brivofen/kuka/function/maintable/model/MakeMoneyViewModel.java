/*
 * Loads the content of an earning page: a banner list and two kinds of task image. Each method
 * calls this class's own Api instance with progressConsumer, a reply consumer, an error consumer
 * and actionConsumer. The view picks up each result from the matching SingleLiveEvent. Replies
 * with status 200 post their data, and failures log, dismiss the dialog and show a network toast.
 */
package com.brivofen.kuka.function.maintable.model;

import android.content.Context;

import androidx.annotation.NonNull;

import com.brivofen.kuka.app.base.Api;
import com.brivofen.kuka.app.base.AppViewMode;
import com.brivofen.kuka.data.AppRepository;
import com.brivofen.kuka.data.bean.BannerBean;
import com.brivofen.kuka.data.bean.RenWuBean;
import com.brivofen.kuka.data.bean.UserOrderInfo;
import com.brivofen.kuka.function.maintable.adapter.GameBannerAdapter;
import com.brivofen.kuka.utils.LogUtil;

import io.reactivex.functions.Consumer;

import java.util.List;

import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class MakeMoneyViewModel extends AppViewMode<AppRepository> {
    /**
     * Created in the constructor from the repository and this view model. Declaring it here hides
     * the api field inherited from AppViewMode within this class.
     */
    public Api api;
    public GameBannerAdapter gameBannerAdapter;
    public SingleLiveEvent<List<BannerBean>> getBannerListEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<List<RenWuBean>> getRwImgEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> msgRedEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<RenWuBean> getChJImgEvent = new SingleLiveEvent<>();


    public MakeMoneyViewModel(@NonNull Context application, AppRepository repository) {
        super(application, repository);
        // Built before any request method can run, so every call in this class goes through this
        // instance.
        api = Api.getInstance(repository, this);
    }

    //查询banner
    public void queryBannerList( int language,int gid) {
        // language and gid are passed straight to the request. The reply holds a list of lists and
        // only the first inner list is posted, e.g. data [[a, b], [c]] posts [a, b]. A non-200
        // status, null data or an empty outer list returns with no event and no toast.
        api.queryBannerList(language,gid, progressConsumer, new Consumer<UserOrderInfo<List<List<BannerBean>>>>() {
            @Override
            public void accept(UserOrderInfo<List<List<BannerBean>>> info) throws Exception {
                if (info.getStatus() != 200 || info.getData() == null || info.getData().size() <= 0) {
                    return;
                }
                getBannerListEvent.setValue(info.getData().get(0));
            }
        }, throwable -> {
            LogUtil.e("wwqq", "queryBannerList---throwable:" + throwable.getMessage());
            dismissDialog();
            ToastUtils.showLong("网络连接异常");
        }, actionConsumer);
    }

    /**
     * 获取任务图片
     */
    public void getRwImg() {
        // A non-200 status shows the server message; a 200 status posts the task list.
        api.getRwImg(progressConsumer, new Consumer<UserOrderInfo<List<RenWuBean>>>() {
            @Override
            public void accept(UserOrderInfo<List<RenWuBean>> info) throws Exception {
                if (info.getStatus() == 200) {
                    // A 200 reply with null data posts nothing, so observers of getRwImgEvent
                    // never receive null from this path.
                    if (info.getData() != null)
                        getRwImgEvent.setValue(info.getData());
                } else {
                    ToastUtils.showShort(info.getMessage());
                }
            }
        }, throwable -> {
            LogUtil.e("wwqq", "throwable:" + throwable.getMessage());
            dismissDialog();
            ToastUtils.showLong("网络连接异常");
        }, actionConsumer);
    }
    /**
     * Same flow as getRwImg, but the reply carries a single RenWuBean, which is posted on
     * getChJImgEvent.
     */
    public void getChJImg() {
        api.getChJImg(progressConsumer, new Consumer<UserOrderInfo<RenWuBean>>() {
            @Override
            public void accept(UserOrderInfo<RenWuBean> info) throws Exception {
                if (info.getStatus() == 200) {
                    if (info.getData() != null)
                        getChJImgEvent.setValue(info.getData());
                } else {
                    ToastUtils.showShort(info.getMessage());
                }
            }
        }, throwable -> {
            LogUtil.e("wwqq", "throwable:" + throwable.getMessage());
            dismissDialog();
            ToastUtils.showLong("网络连接异常");
        }, actionConsumer);
    }



}
