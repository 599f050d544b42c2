/*
 * Backs the "mine" page. Its commands open record and code screens or signal the view, and its
 * request methods reach the server through an Api instance built in the constructor. Every request
 * passes progressConsumer, a reply consumer, an error consumer and actionConsumer, and every reply
 * is judged by status 200. Success posts to a SingleLiveEvent or shows a toast, other statuses
 * toast the server message, and failures log, dismiss the dialog and show a network toast.
 * registerOut is the one call that ends the session, clearing saved login data and restarting at
 * LoginActivity.
 */
package com.brivofen.kuka.function.maintable.model;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.brivofen.kuka.app.base.ActivityCollector;
import com.brivofen.kuka.app.base.Api;
import com.brivofen.kuka.app.base.AppViewMode;
import com.brivofen.kuka.data.AppRepository;
import com.brivofen.kuka.data.bean.AppConfigInfo;
import com.brivofen.kuka.data.bean.FkListBean;
import com.brivofen.kuka.data.bean.HmOpenGameBean;
import com.brivofen.kuka.data.bean.UserOrderInfo;
import com.brivofen.kuka.function.details.view.ConvertListActivity;
import com.brivofen.kuka.function.details.view.ExtensionCodeActivity;
import com.brivofen.kuka.function.details.view.OrderListActivity;
import com.brivofen.kuka.function.details.view.TopUpListActivity;
import com.brivofen.kuka.function.login.view.LoginActivity;
import com.brivofen.kuka.function.setting.view.UsageRecordActivity;
import com.brivofen.kuka.utils.LogUtil;
import com.brivofen.kuka.utils.SpUtil;

import io.reactivex.functions.Consumer;

import java.util.List;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.utils.SPUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class MineViewModel extends AppViewMode<AppRepository> {
    /**
     * Assigned in the constructor. Declaring it here hides the api field inherited from
     * AppViewMode within this class.
     */
    public Api api;
    public SingleLiveEvent<Void> Event = new SingleLiveEvent<>();
    public ObservableField<Boolean> param = new ObservableField<>(false);
    public SingleLiveEvent<Void> personInfoEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> openVipEvent = new SingleLiveEvent<>();

    /**
     * 推广码
     */
    public BindingCommand tgmOnClickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            startActivity(ExtensionCodeActivity.class);
        }
    });
    /**
     * 我的个人资料
     */
    public BindingCommand userInfoOnClickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            LogUtil.e("MsgPageViewModel", "点击了个人资料");
            // Fires the Void event with no payload. The view observing personInfoEvent decides
            // what to open.
            personInfoEvent.call();
        }
    });
    /**
     * 续费充值
     */
    public BindingCommand openVipOnClickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            LogUtil.e("MsgPageViewModel", "点击了立即开通");
            openVipEvent.call();
        }
    });
    /**
     * 充值记录
     */
    public BindingCommand topUpOnClickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            LogUtil.e("MsgPageViewModel", "点击了充值记录");
            startActivity(TopUpListActivity.class);
        }
    });
    //订单记录
    public BindingCommand orderOnClickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            LogUtil.e("MsgPageViewModel", "点击了订单记录");
            startActivity(OrderListActivity.class);

        }
    });
    //兑换记录
    public BindingCommand deviceOnClickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            LogUtil.e("MsgPageViewModel", "点击了兑换记录");
            startActivity(ConvertListActivity.class);
        }
    });
    //使用记录
    public BindingCommand walletOnClickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            LogUtil.e("MsgPageViewModel", "点击了使用记录");
            startActivity(UsageRecordActivity.class);
        }
    });
    //退出登录
    public SingleLiveEvent<Void> loginOutEvent = new SingleLiveEvent<>();

    public SingleLiveEvent<Void> loginOutSuccessEvent = new SingleLiveEvent<>();
    //exchangeCode
    public SingleLiveEvent<Void> exchangeCodeSuccessEvent = new SingleLiveEvent<>();
    //getInvitationCode
    public SingleLiveEvent<Void> getInvitationCodeEvent = new SingleLiveEvent<>();
    //剩余时长查询
    public SingleLiveEvent<HmOpenGameBean> remainingDurationEvent = new SingleLiveEvent<>();
    //剩余时长查询
    public SingleLiveEvent<String> getUserTimeEvent = new SingleLiveEvent<>();




    /**
     * Filled by getFkImages and getFlImages. Unlike the other reads in this class, a 200 reply
     * posts its data here even when that data is null.
     */
    public SingleLiveEvent<List<FkListBean>>getFkImEvent=new SingleLiveEvent<>();
    public SingleLiveEvent<List<FkListBean>>getFlImEvent=new SingleLiveEvent<>();



    public MineViewModel(@NonNull Context application, AppRepository repository) {
        super(application, repository);
        api = Api.getInstance(repository, this);
    }

    /**
     * 注销账号
     *
     */
    public void registerOut() {
        api.logOff(progressConsumer, new Consumer<AppConfigInfo>() {
            @Override
            public void accept(AppConfigInfo info) throws Exception {
                if (info.getStatus() == 200) {
                    ToastUtils.showLong("注销成功！");
                    SpUtil.removeSp("token");
                    SpUtil.removeSp("userInfo");
                    SpUtil.removeSp("checkStyle");
                    // UserTime is written through mvvmhabit's SPUtils rather than SpUtil, and it
                    // is overwritten rather than removed.
                    SPUtils.getInstance().put("UserTime","");
                    ActivityCollector.finishAll();
                    startActivity(LoginActivity.class);
                } else {
                    ToastUtils.showShort(info.getMessage());
                }
            }
        }, throwable -> {
            LogUtil.e("MinePageViewModel", "throwable:" + throwable.getMessage());
            // Failure path shared by every request in this class: log the message, close the
            // dialog and show a long network toast.
            dismissDialog();
            ToastUtils.showLong("网络连接异常");
        }, actionConsumer);
    }

    /**
     * 兑换活动码
     *
     */
    public void exchangeCode(String code) {
        // The code is passed to the api unchanged. exchangeCodeSuccessEvent fires only on status
        // 200; any other status shows the server's message instead.
        api.exchangeCode(code,progressConsumer, new Consumer<AppConfigInfo>() {
            @Override
            public void accept(AppConfigInfo info) throws Exception {
                if (info.getStatus() == 200) {
                    ToastUtils.showShort("兑换成功");
                    exchangeCodeSuccessEvent.call();
                } else {
                    ToastUtils.showShort(info.getMessage());
                }
            }
        }, throwable -> {
            LogUtil.e("ActivationCodeViewModel", "throwable:" + throwable.getMessage());
            dismissDialog();
            ToastUtils.showLong("网络连接异常");
        }, actionConsumer);
    }

    /**
     * 绑定邀请码
     *
     */
    public void getInvitationCode(String code) {
        // Same flow as exchangeCode: the code goes to the server as given, and
        // getInvitationCodeEvent fires only on status 200.
        api.getInvitationCode(code,progressConsumer, new Consumer<AppConfigInfo>() {
            @Override
            public void accept(AppConfigInfo info) throws Exception {
                if (info.getStatus() == 200) {
                    ToastUtils.showShort("邀请成功");
                    getInvitationCodeEvent.call();
                } else {
                    ToastUtils.showShort(info.getMessage());
                }
            }
        }, throwable -> {
            LogUtil.e("ActivationCodeViewModel", "throwable:" + throwable.getMessage());
            dismissDialog();
            ToastUtils.showLong("网络连接异常");
        }, actionConsumer);
    }
    /**
     * 查询剩余时长查询
     *
     */
    public void getUserTime( ) {
        // The raw UserOrderInfo type leaves the data's type unchecked. The posted string is
        // whatever toString() gives for the object the parser produced.
        api.getUserTime( progressConsumer, new Consumer<UserOrderInfo>() {
            @Override
            public void accept(UserOrderInfo info) throws Exception {
                if (info.getStatus() == 200) {
                    // Null data on a 200 reply posts nothing, so getUserTimeEvent never carries a
                    // string made from a null value.
                    if (info.getData() != null) {
                        getUserTimeEvent.setValue(info.getData().toString());
                    }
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
     * 获取反馈图片
     *
     */
    public void getFkImages() {
        api.getFkImages(progressConsumer, new Consumer<UserOrderInfo<List<FkListBean>>>() {
            @Override
            public void accept(UserOrderInfo<List<FkListBean>> info) throws Exception {
                if (info.getStatus() ==200){
                    // Posted as received, so observers of getFkImEvent must handle both a null
                    // list and an empty one.
                    getFkImEvent.setValue(info.getData());
                }else {
                    ToastUtils.showShort(info.getMessage());
                }
            }
        },throwable -> {
            LogUtil.e("ActivationCodeViewModel", "throwable:" + throwable.getMessage());
            dismissDialog();
            ToastUtils.showLong("网络连接异常");
        }, actionConsumer);

    }

    /**
     * Same flow as getFkImages, but the list is posted on getFlImEvent, and it too may be null on
     * a 200 reply.
     */
    public void getFlImages() {
        api.getFlImages(progressConsumer, new Consumer<UserOrderInfo<List<FkListBean>>>() {
            @Override
            public void accept(UserOrderInfo<List<FkListBean>> info) throws Exception {
                if (info.getStatus() ==200){
                    getFlImEvent.setValue(info.getData());
                }else {
                    ToastUtils.showShort(info.getMessage());
                }
            }
        },throwable -> {
            LogUtil.e("ActivationCodeViewModel", "throwable:" + throwable.getMessage());
            dismissDialog();
            ToastUtils.showLong("网络连接异常");
        }, actionConsumer);

    }

}
