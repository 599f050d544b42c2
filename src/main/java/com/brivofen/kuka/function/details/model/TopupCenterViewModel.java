/*
 * Supplies the top-up centre screen with product and VIP-level lists, article and user-time text,
 * an advertisement and the user profile. Each method makes one repository call and, on status 200,
 * publishes through a SingleLiveEvent. The two lists are instead stored in public fields that the
 * view reads when a payload-less event fires. Non-200 statuses show the server message, except in
 * userInfo, which ignores them. Thrown errors are logged, close the dialog and show a long
 * network-error toast.
 */
package com.brivofen.kuka.function.details.model;

import android.content.Context;

import androidx.annotation.NonNull;

import com.brivofen.kuka.app.base.AppViewMode;
import com.brivofen.kuka.data.AppRepository;
import com.brivofen.kuka.data.bean.AdvertisementBean;
import com.brivofen.kuka.data.bean.DPageBase;
import com.brivofen.kuka.data.bean.HmOpenGameBean;
import com.brivofen.kuka.data.bean.ProductListBean;
import com.brivofen.kuka.data.bean.UserInfoBean;
import com.brivofen.kuka.data.bean.UserOrderInfo;
import com.brivofen.kuka.data.bean.VipListBean;
import com.brivofen.kuka.utils.LogUtil;
import com.brivofen.kuka.utils.SpUtil;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class TopupCenterViewModel extends AppViewMode<AppRepository>{
    //商城数据
    public  List<ProductListBean> productList = new ArrayList<>();
    //卡券数据
    public  List<VipListBean> vipPlanList = new ArrayList<>();
    //算电数据
    public  List<ProductListBean> sdProductList = new ArrayList<>();
    /**
     * sc_Event and zq_Event carry no payload when fired; the view reads productList or vipPlanList instead.
     */
    public SingleLiveEvent<List<ProductListBean>> sc_Event = new SingleLiveEvent<>();
    /**
     * Fired by getVipList once vipPlanList has been replaced.
     */
    public SingleLiveEvent<List<VipListBean>> zq_Event = new SingleLiveEvent<>();
    public SingleLiveEvent<List<ProductListBean>> sd_Event = new SingleLiveEvent<>();
    /**
     * Carries the profile from userInfo, set after the same object is written to SpUtil.
     */
    public SingleLiveEvent<DPageBase<UserInfoBean>> update_userinfor = new SingleLiveEvent<>();
    public TopupCenterViewModel(@NonNull Context application, AppRepository model) {
        super(application, model);
    }
    public BindingCommand backOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            finish();
        }
    });

    public SingleLiveEvent<HmOpenGameBean> remainingDurationEvent = new SingleLiveEvent<>();
    /**
     * Gets the response data's toString(), so the view receives text whatever type the server
     * returned.
     */
    public SingleLiveEvent<String> getArticleProEvent = new SingleLiveEvent<>();
    /**
     * Filled the same way as getArticleProEvent, but from getUserTime.
     */
    public SingleLiveEvent<String> getUserTimeEvent = new SingleLiveEvent<>();
    /**
     * Set only when getadvertisement gets status 200 with non-null data.
     */
    public SingleLiveEvent<AdvertisementBean> getAdEvent = new SingleLiveEvent<>();

    /**
     * The type string goes to the repository unchanged; the result always lands in productList,
     * whatever the type.
     */
    public void getProductList(String type){
        api.getProductList(type, noprogressConsumer,
                new Consumer<UserOrderInfo<List<ProductListBean>>>() {
                    @Override
                    public void accept(UserOrderInfo<List<ProductListBean>> getProductList) throws Exception {
                        if(getProductList.getStatus() == 200){
                            // Reassigns the field instead of filling the old list, so the view
                            // must read productList again after sc_Event rather than keep an
                            // earlier reference.
                            productList =  getProductList.getData();
                            // Fired only after the assignment, so an observer that reads
                            // productList in its handler sees the new list.
                            sc_Event.call();
                        }else {
                            ToastUtils.showShort(getProductList.getMessage());
                        }
                    }
                },
                new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception{
                        LogUtil.e("wwqq", "throwable:" + throwable.getMessage());
                        dismissDialog();
                        // Uses showLong for the network error, while non-200 messages use
                        // showShort.
                        ToastUtils.showLong("网络连接异常");
                    }
                },actionConsumer
        );
    }
    public void getVipList(){
        // Uses the repository's getKkhLevels call; the result fills vipPlanList rather than any
        // event payload.
        api.getKkhLevels( noprogressConsumer,
                new Consumer<UserOrderInfo<List<VipListBean>>>() {
                    @Override
                    public void accept(UserOrderInfo<List<VipListBean>> getVipListBean) throws Exception {
                        if(getVipListBean.getStatus() == 200){
                            // Reassigned like productList, so an earlier reference to vipPlanList
                            // keeps the old list.
                            vipPlanList =  getVipListBean.getData();
                            zq_Event.call();
                        }else {
                            ToastUtils.showShort(getVipListBean.getMessage());
                        }
                    }
                },
                new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception{
                        LogUtil.e("wwqq", "throwable:" + throwable.getMessage());
                        dismissDialog();
                        ToastUtils.showLong("网络连接异常");
                    }
                },actionConsumer
        );
    }


    public void getArticlePro(){
        // Passes progressConsumer, not the noprogressConsumer used by the two list calls.
        api.getArticlePro( progressConsumer,
                new Consumer<UserOrderInfo>() {
                    @Override
                    public void accept(UserOrderInfo getArticleProModelUserOrderInfo) throws Exception {
                        if(getArticleProModelUserOrderInfo.getStatus() == 200){
                            // A status-200 response with null data fires nothing and shows
                            // nothing.
                            if(getArticleProModelUserOrderInfo.getData()!=null){
                                getArticleProEvent.setValue(getArticleProModelUserOrderInfo.getData().toString());
                            }
                        }else {
                            ToastUtils.showShort(getArticleProModelUserOrderInfo.getMessage());
                        }
                    }
                },
                new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception{
                        LogUtil.e("wwqq", "throwable:" + throwable.getMessage());
                        dismissDialog();
                        ToastUtils.showLong("网络连接异常");
                    }
                },actionConsumer
        );
    }

    /**
     * 个人信息
     */
    public void userInfo() {
        LogUtil.d("MainViewModel", "获取个人信息");
        // Unlike the other calls, no progress consumer is passed, only the success, error and
        // action consumers.
        api.userInfo(new Consumer<UserOrderInfo<DPageBase<UserInfoBean>>>() {
            @Override
            public void accept(UserOrderInfo<DPageBase<UserInfoBean>> userInfo) throws Exception {
                // Any non-200 status is dropped silently: no toast, no write to SpUtil and no
                // event.
                if (userInfo.getStatus() == 200) {
                    LogUtil.d("MainViewModel", "个人信息获取成功");
                    // Stored under the key "userInfo" before the event fires, so any observer that
                    // reads SpUtil in its handler sees the new profile.
                    SpUtil.writeObject("userInfo", userInfo.getData());
                    update_userinfor.setValue(userInfo.getData());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

                LogUtil.e("MainViewModel", "throwable:" + throwable.getMessage() + "-----userInfo");
                dismissDialog();
                ToastUtils.showLong("网络连接异常");
            }
        }, actionConsumer);
    }



    public void getUserTime(){
        // Same flow as getArticlePro, with progressConsumer, a null-data guard and toString() on
        // the data.
        api.getUserTime( progressConsumer,
                new Consumer<UserOrderInfo>() {
                    @Override
                    public void accept(UserOrderInfo getArticleProModelUserOrderInfo) throws Exception {
                        if(getArticleProModelUserOrderInfo.getStatus() == 200){
                            if(getArticleProModelUserOrderInfo.getData()!=null){
                                getUserTimeEvent.setValue(getArticleProModelUserOrderInfo.getData().toString());
                            }
                        }else {
                            ToastUtils.showShort(getArticleProModelUserOrderInfo.getMessage());
                        }
                    }
                },
                new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception{
                        LogUtil.e("wwqq", "throwable:" + throwable.getMessage());
                        dismissDialog();
                        ToastUtils.showLong("网络连接异常");
                    }
                },actionConsumer
        );
    }


    public void getadvertisement(){
        // The first argument is the fixed string "1", passed as is with every request.
        api.getadvertisement(
                "1",
                progressConsumer,
                new Consumer<UserOrderInfo<AdvertisementBean>>() {
                    @Override
                    public void accept(UserOrderInfo<AdvertisementBean> getAdvertisementModelUserOrderInfo) throws Exception {
                        if(getAdvertisementModelUserOrderInfo.getStatus() == 200){
                            if(getAdvertisementModelUserOrderInfo.getData()!=null){
                           // Passes the AdvertisementBean object itself, not a string, unlike the
                           // article and user-time events.
                           getAdEvent.setValue(getAdvertisementModelUserOrderInfo.getData());
                            }
                        }else {
                            ToastUtils.showShort(getAdvertisementModelUserOrderInfo.getMessage());
                        }
                    }
                },
                new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception{
                        LogUtil.e("wwqq", "throwable:" + throwable.getMessage());
                        dismissDialog();
                        ToastUtils.showLong("网络连接异常");
                    }
                },actionConsumer
        );
    }
}
