/*
 * Holds the home page's one-shot events and commands, plus two queue requests. getQueueNum posts
 * the server's waiting count to refreshWaitPeopleNumEvent; cutQueueNum only logs on success. Both
 * use the inherited api field with the progress and completion consumers. On a non-200 status,
 * both show the server message as a toast. The message-center command opens MsgCenterActivity
 * directly, while the feedback command only fires an event for the screen to handle.
 */
package com.brivofen.kuka.function.maintable.model;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.brivofen.kuka.app.base.AppViewMode;
import com.brivofen.kuka.data.AppRepository;
import com.brivofen.kuka.data.bean.AppConfigInfo;
import com.brivofen.kuka.data.bean.HmOpenGameBean;
import com.brivofen.kuka.data.bean.QueueNumBean;
import com.brivofen.kuka.data.bean.StartConnectBean;
import com.brivofen.kuka.data.bean.TimeCardVosBean;
import com.brivofen.kuka.data.bean.UserInfoBean;
import com.brivofen.kuka.function.details.view.MsgCenterActivity;
import com.brivofen.kuka.utils.LogUtil;

import io.reactivex.functions.Consumer;

import java.util.List;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class HomePageViwModel extends AppViewMode<AppRepository> {


    //成功返回启动的结构体
    public SingleLiveEvent<StartConnectBean> turnOnSuccessEvent = new SingleLiveEvent<>();
    //成功返回
    public SingleLiveEvent<Void> emptyEvent = new SingleLiveEvent<>();
    //网络反馈
    public SingleLiveEvent<Void> clickFeedbackEvent = new SingleLiveEvent<>();

    //用户套餐信息
    public SingleLiveEvent<List<TimeCardVosBean>> refreshHeaderInfoSurplusTotalEvent = new SingleLiveEvent<>();
    //用户pin成功
    public SingleLiveEvent<String> pinSuccessEvent = new SingleLiveEvent<>();

    //用户pin失败
    public SingleLiveEvent<Void> pinFiledEvent = new SingleLiveEvent<>();
    //关闭云游戏成功
    public SingleLiveEvent<Void> turnOffSuccessEvent = new SingleLiveEvent<>();
    //补偿时长
    public SingleLiveEvent<Void> compensateSuccessEvent = new SingleLiveEvent<>();

    //频道号
    public SingleLiveEvent<String> channelNumberEvent = new SingleLiveEvent<>();
    //账号停机
    public SingleLiveEvent<UserInfoBean> runMachineEvent = new SingleLiveEvent<>();


    public SingleLiveEvent<String> isShowBall = new SingleLiveEvent<>();


    //用户剩余时长
    public SingleLiveEvent<String> userTimeEvent = new SingleLiveEvent<>();

    //云电脑打开游戏
    public SingleLiveEvent<HmOpenGameBean> hmOpenEvent = new SingleLiveEvent<>();

    //获取红点状态
    private final MutableLiveData<Integer> _msgStatus = new MutableLiveData<>(0);
    /**
     * Read-only view of the red-dot status, starting at 0; nothing in this class changes it.
     */
    public LiveData<Integer> msgStatus = _msgStatus;


    /**
     * 消息中心
     */
    public BindingCommand tipOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            LogUtil.e("CloudComputingViwModel", "点击了消息");
            // Navigation happens right here through the inherited startActivity, not through an
            // event the screen observes.
            startActivity(MsgCenterActivity.class);
        }
    });

    /**
     * 网络反馈
     */
    public BindingCommand feedbackOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Only signals the screen; the observer of clickFeedbackEvent decides what happens
            // next.
            clickFeedbackEvent.call();
            LogUtil.e("CloudComputingViwModel", "点击了网络反馈");
        }
    });

    //刷新等待人数
    public SingleLiveEvent<Integer> refreshWaitPeopleNumEvent = new SingleLiveEvent<>();

    //兑换码兑换成功刷新
    public SingleLiveEvent<Void> exchangeCodeSuccessEvent = new SingleLiveEvent<>();

    //先打开云电脑在打开游戏
    public SingleLiveEvent<Void> toOpenEvent = new SingleLiveEvent<>();


    /**
     * Keeps the context handed to the constructor as application.
     */
    private final Context context;

    public HomePageViwModel(@NonNull Context application, AppRepository repository) {
        super(application, repository);
        context = application;
    }


    //获取排队信息
    public void getQueueNum(int requestId) {
        api.getQueueNum(requestId, progressConsumer, new Consumer<QueueNumBean>() {
            @Override
            public void accept(QueueNumBean queueNumBean) throws Exception {
                if (queueNumBean.getStatus() == 200) {
                    Log.e("aa", "--------获取排队信息成功");
                    // The data is the waiting count; postValue delivers it on the main thread
                    // whatever thread runs this callback.
                    refreshWaitPeopleNumEvent.postValue(queueNumBean.getData());
                } else {
                    ToastUtils.showShort(queueNumBean.getMessage());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LogUtil.e("HomePageViwModel", "throwable:" + throwable.getMessage());
                // Errors only log and close the loading dialog; no toast is shown.
                dismissDialog();
            }
        }, actionConsumer);
    }

    //减除信息
    public void cutQueueNum(int requestId) {
        api.cutQueueNum(requestId, progressConsumer, new Consumer<AppConfigInfo>() {
            @Override
            public void accept(AppConfigInfo userOrderInfo) throws Exception {

                if (userOrderInfo.getStatus() == 200) {
                    // A successful cut only writes a log line; no event is published, so nothing
                    // on screen reacts to it.
                    Log.e("aa", "--------减除成功");
                } else {
                    ToastUtils.showShort(userOrderInfo.getMessage());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LogUtil.e("HomePageViwModel", "throwable:" + throwable.getMessage());
                // Same handling as in getQueueNum: log the error, close the dialog, no message for
                // the user.
                dismissDialog();
            }
        }, actionConsumer);
    }
}
