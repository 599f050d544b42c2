/*
 * Backs the game detail screen. It loads one game's detail, fetches the purchasable SKU list on
 * the first buy, creates an Alipay or WeChat order for the chosen SKU, and listens on the RxBus
 * for the payment result. The view observes the LiveData and SingleLiveEvent fields to open the
 * spec picker, launch payment and close the page. Before payNow, the chosen SKU, count and pay way
 * go into public fields. The order number returned by order creation is kept in orderSn so the
 * payment-result handler can query that order.
 */
package com.brivofen.kuka.function.maintable.model;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.brivofen.kuka.app.base.Api;
import com.brivofen.kuka.app.base.AppViewMode;
import com.brivofen.kuka.app.constant.HmCloudConstant;
import com.brivofen.kuka.data.AppRepository;
import com.brivofen.kuka.data.bean.GoodsSkuListBean;
import com.brivofen.kuka.data.bean.HmOpenGameBean;
import com.brivofen.kuka.data.bean.MessageEvent;
import com.brivofen.kuka.data.bean.UserOrderInfo;
import com.brivofen.kuka.data.bean.WXUnifiedOrderBean;
import com.brivofen.kuka.function.maintable.adapter.GameBannerAdapter;
import com.brivofen.kuka.utils.LogUtil;
import com.brivofen.kuka.utils.MyToas;
import com.brivofen.mylibrary.bean.AppLibraryVO;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.RxBus;
import me.goldze.mvvmhabit.bus.RxSubscriptions;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.utils.ToastUtils;

/**
 * 游戏详情页
 */
public class CloudGameDetailViewModel extends AppViewMode<AppRepository> {
    public SingleLiveEvent<Void> shareEvent = new SingleLiveEvent<>();
    /**
     * Null until the first successful buyGame fetch; after that it caches the SKU list, so later
     * buys skip the request.
     */
    public List<GoodsSkuListBean.SkuListBean> appSpecInfoVoList; //商家中可展示的游戏列表

    /**
     * Both order-creation methods read its mid and goods id, so it must be set before payNow
     * reaches them.
     */
    public GoodsSkuListBean.SkuListBean merchandiseType; //选中的规格

    public String payPrice;

    /**
     * 退出
     */
    public BindingCommand backOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            finish();
        }
    });
    /**
     * 预约事件
     */
    public SingleLiveEvent<Boolean> appointmentEvent = new SingleLiveEvent<>();



    public GameBannerAdapter gameBannerAdapter;
    private final MutableLiveData<AppLibraryVO> _detailInfo = new MutableLiveData<>();
    public LiveData<AppLibraryVO> detailInfo = _detailInfo;
    public SingleLiveEvent<Boolean> gameBuyEvent = new SingleLiveEvent<>();
    /**
     * Quantity sent with every order, 1 unless changed.
     */
    public int buyCount = 1;
    /**
     * In payNow, 1 selects Alipay and 2 selects WeChat; any other value does nothing.
     */
    public int payWay = 1;
    /**
     * 弹出支付宝
     */
    public SingleLiveEvent<String> buyEvent_zfb = new SingleLiveEvent<>();

    /**
     * 弹出微信
     */
    public SingleLiveEvent<WXUnifiedOrderBean> buyEvent_wx = new SingleLiveEvent<>();

    /**
     * 关闭当前页面
     */
    public SingleLiveEvent<Void> finishEven = new SingleLiveEvent<>();
    /**
     * 弹出服务器页
     */
    public SingleLiveEvent<Void> visiableOpen = new SingleLiveEvent<>();

    /**
     * 服务器数据
     */
    public SingleLiveEvent<HmOpenGameBean> hmOpenEvent = new SingleLiveEvent<>();

    /**
     * Written when an order is created and read later by the payment-result handler; volatile
     * makes the latest write visible across threads.
     */
    public volatile String orderSn;
    @Override
    public void registerRxBus() {
        super.registerRxBus();
        //支付结果
        mSubscription = RxBus.getDefault().toObservable(MessageEvent.class)
                .subscribe(messageEvent -> {
                    // Event id 0 counts as paid, and the stored order is queried with pay type 2;
                    // -2 counts as cancelled; every other id is shown as a payment error.
                    if (messageEvent.getEvenID() == 0) {
                        MyToas.showShortSuccess("支付成功！");
                        trackOrder(orderSn,2);
                    } else if (messageEvent.getEvenID() == -2) {
                        MyToas.showShortInfo("已取消支付！");
                    } else {
                        MyToas.showShortError("支付错误！");
                    }
                });
        RxSubscriptions.add(mSubscription);
    }

    /**
     * Kept so that removeRxBus removes exactly the subscription that registerRxBus added.
     */
    private Disposable mSubscription;
    @Override
    public void removeRxBus() {
        super.removeRxBus();
        //将订阅者取消订阅
        RxSubscriptions.remove(mSubscription);
    }

    public CloudGameDetailViewModel(@NonNull Context application, AppRepository model) {
        super(application, model);
        // Obtains the Api helper for this repository and view model; every request below goes
        // through it.
        api = Api.getInstance(model, this);
    }

    /**
     * 根据ID查询详情
     */
    public void getGameDetailById(String id) {
        api.getGoodsById(id, progressConsumer, info -> {
            // Status 200 publishes the detail to detailInfo; any other status only shows the
            // server message and keeps the previous value.
            if (info.getStatus() == 200) {
                _detailInfo.setValue(info.getData());
            } else {
                ToastUtils.showShort(info.getMessage());
            }
        }, throwable -> {
            LogUtil.e("CloudGameDetailViewModel", "throwable:" + throwable.getMessage());
            dismissDialog();
            ToastUtils.showLong("网络连接异常");
        }, actionConsumer);
    }

    /**
     * 买买买
     */
    public void buyGame() {
        // Nothing can be bought until getGameDetailById has delivered a detail.
        if(_detailInfo.getValue()==null)
            return;

        // The first call fetches the SKUs by game id and opens the picker only on success; later
        // calls open it straight away from the cache.
        if(appSpecInfoVoList==null){
            api.getInventoryById(_detailInfo.getValue().getId(), progressConsumer, info -> {
                        if (info.getStatus() == 200) {
                            appSpecInfoVoList= info.getData().getSkuList();
                            gameBuyEvent.setValue(Boolean.TRUE);
                        } else {
                            ToastUtils.showShort(info.getMessage());
                        }
                    }, throwable -> {
                        LogUtil.e("CloudGameDetailViewModel", "throwable:" + throwable.getMessage());
                        dismissDialog();
                        ToastUtils.showLong("网络连接异常");
                    }, actionConsumer);
        }else{
            gameBuyEvent.setValue(Boolean.TRUE);
        }
    }

    //立即付款
    public void payNow(String gameid){
        // Blocks ordering when the chosen SKU's stock is zero or less, for example stock 0; a null
        // selection passes this check.
        if(merchandiseType!=null&&merchandiseType.getStock() <=0){
            ToastUtils.showShort("库存不足，请联系客服!");
            return;
        }
        switch (payWay) {
            case 1:
                //支付宝
                unifiedOrder_zfb(gameid);
                break;
            case 2:
                //微信
                unifiedOrder_wx(gameid);
                break;
            default:
                break;
        }
    }



    //生成订单--支付宝
    public void unifiedOrder_zfb(String gameid){
        // The last argument, 1, marks Alipay. On success the server's prepay code string goes to
        // buyEvent_zfb for the view, and the order number is stored for the later status query.
        api.createGameGoodsOrder(merchandiseType.getMid(),merchandiseType.getGameGoodsId(),gameid,buyCount,1, progressConsumer, info -> {
                    if (info.getStatus() == 200) {
                        String data = info.getData().getCode();     //获取后台生成的预支付交易订单数据
                        Log.i("LZzz!", "调用接口拿到的数据：" + data);

                        orderSn = info.getData().getOrderNo();
                        buyEvent_zfb.setValue(data);
                    } else {
                        ToastUtils.showShort(info.getMessage());
                    }
                }, throwable -> {
                    LogUtil.e("LZzz!", "throwable:" + throwable.getMessage());
                    dismissDialog();
                    ToastUtils.showLong("网络连接异常");
                }, actionConsumer);
    }

    //生成订单--微信
    public void unifiedOrder_wx(String gameid){
        // Same flow for WeChat with pay way 2: the whole unified-order bean is published, then its
        // orderSn is stored.
        api.createGameGoodsOrderWx(merchandiseType.getMid(),merchandiseType.getGameGoodsId(),gameid,buyCount,2, progressConsumer, info -> {
                    if (info.getStatus() == 200) {
                        WXUnifiedOrderBean data = info.getData();     //获取后台生成的预支付交易订单数据
                        buyEvent_wx.setValue(data);
                        orderSn = info.getData().getOrderSn();
                    } else {
                        ToastUtils.showShort(info.getMessage());
                    }
                }, throwable -> {
                    LogUtil.e("LZzz!", "throwable:" + throwable.getMessage());
                    dismissDialog();
                    ToastUtils.showLong("网络连接异常");
                }, actionConsumer);
    }

    //生成游戏商品 订单查询
    public void trackOrder(String orderId,int payType){//订单查询
        Log.e("LZzz!",orderId);
        api.queryOrdersGame(orderId,payType, progressConsumer, info -> {
                    if (info.getStatus() == 200) {
                        //支付成功
                        Log.e("LZzz!", "支付成功");
                        // Closes the page only when the status is 200 and the data flag is true; a
                        // 200 with false leaves the page open and shows nothing.
                        if(info.getData()){
                            finishEven.call();//关闭当前页面
                        }

                    } else {
                        ToastUtils.showShort(info.getMessage());
                    }
                }, throwable -> {
                    LogUtil.e("LZzz!", "throwable:" + throwable.getMessage());
                    dismissDialog();
                    ToastUtils.showLong("网络连接异常");
                }, actionConsumer);
    }



    /**
     * Prefixes the yuan sign, so "12.5" becomes "￥12.5"; null or empty input gives an empty
     * string, so no bare sign appears.
     */
    public String getPriceStr(String price){
        if(price==null||price.isEmpty())
            return "";

        return "￥"+price;
    }


    //获取用户对应的服务器
    public void getUserOpenInfo(String colaGameId,String providerId) {
        api.getUserOpenInfo(colaGameId, providerId, progressConsumer, new Consumer<UserOrderInfo<HmOpenGameBean>>() {
            @Override
            public void accept(UserOrderInfo<HmOpenGameBean> userOrderInfo) throws Exception {
                // On 200 it publishes the server info and copies its priority into the shared
                // HmCloudConstant.PRIORITY; a failure only logs and dismisses the dialog, with no
                // toast.
                if (userOrderInfo.getStatus() == 200) {
                    hmOpenEvent.setValue(userOrderInfo.getData());
                    HmCloudConstant.PRIORITY=userOrderInfo.getData().getPriority();
                } else {
                    ToastUtils.showShort(userOrderInfo.getMessage());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LogUtil.e("wwqq", "throwable:" + throwable.getMessage());
                dismissDialog();
            }
        }, actionConsumer);
    }
}
