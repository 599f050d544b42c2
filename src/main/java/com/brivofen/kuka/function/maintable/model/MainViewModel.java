/*
 * Drives the main screen's bottom tabs and loads the signed-in user's profile and a pop-up notice.
 * Each tab command, and onTopUpClick, writes a tab index to checkButton for the bound buttons. It
 * also posts the same index on repleceTabEvent so the view can switch content. userInfo calls the
 * inherited api: on status 200 it caches the member code and saves the profile and a real-name
 * flag through SpUtil, and on status 10009 it clears saved login keys and restarts at
 * LoginActivity. getMsgNotice posts the pop-up message on msgNotice for the view to show.
 */
package com.brivofen.kuka.function.maintable.model;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.brivofen.kuka.app.base.ActivityCollector;
import com.brivofen.kuka.app.base.AppViewMode;
import com.brivofen.kuka.app.constant.HmCloudConstant;
import com.brivofen.kuka.data.AppRepository;
import com.brivofen.kuka.data.bean.AnnouncementSendModel;
import com.brivofen.kuka.data.bean.DPageBase;
import com.brivofen.kuka.data.bean.UserInfoBean;
import com.brivofen.kuka.data.bean.UserOrderInfo;
import com.brivofen.kuka.function.login.view.LoginActivity;
import com.brivofen.kuka.utils.LogUtil;
import com.brivofen.kuka.utils.SpUtil;

import io.reactivex.functions.Consumer;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.utils.ToastUtils;

/**
 * Tab indices used by this class run from 1 to 5, matching the five tab commands.
 */
public class MainViewModel extends AppViewMode<AppRepository> {
    //主页面button的选中默认值
    public ObservableField<Integer> checkButton = new ObservableField<>(1);
    /**
     * Observers get each posted tab index once, because a SingleLiveEvent delivers a value a
     * single time instead of replaying it to later observers.
     */
    public SingleLiveEvent<Integer> repleceTabEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<String> userTimeEvent = new SingleLiveEvent<>();
    /**
     * Set only by getMsgNotice, with the data of a status-200 reply.
     */
    public SingleLiveEvent<AnnouncementSendModel> msgNotice = new SingleLiveEvent<>();

    public MainViewModel(@NonNull Context context, AppRepository repository) {
        super(context, repository);
    }

    /**
     * 底部tab按钮监听
     */
    public BindingCommand tabOneOnClickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // Both fields are set so the highlighted button and the shown content agree on one
            // index. The four commands below repeat this with 2, 3, 4 and 5.
            checkButton.set(1);
            repleceTabEvent.setValue(1);
        }
    });


    public BindingCommand tabTwoOnClickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            checkButton.set(2);
            repleceTabEvent.setValue(2);
        }
    });

    public BindingCommand tabThreeOnClickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            checkButton.set(3);
            repleceTabEvent.setValue(3);
        }
    });

    public BindingCommand tabFourOnClickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            checkButton.set(4);
            repleceTabEvent.setValue(4);
        }
    });

    public BindingCommand tabFiveOnClickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            checkButton.set(5);
            repleceTabEvent.setValue(5);
        }
    });

    /**
     * Selects tab 4 from code with the same two updates as tabFourOnClickCommand, so a click and
     * this call leave identical state.
     */
    public void onTopUpClick(){
        checkButton.set(4);
        repleceTabEvent.setValue(4);
    }
    /**
     * 获取用户信息
     */
    public void userInfo() {
        LogUtil.d("MainViewModel", "获取个人信息");

        // The first consumer handles every reply the server sends and the second handles request
        // failures. actionConsumer is passed last, as in every request in this package.
        api.userInfo(new Consumer<UserOrderInfo<DPageBase<UserInfoBean>>>() {
            @Override
            public void accept(UserOrderInfo<DPageBase<UserInfoBean>> userInfo) throws Exception {
                if (userInfo.getStatus() == 200) {
                    LogUtil.d("MainViewModel", "个人信息获取成功");
                    // The member code goes into a static field on HmCloudConstant, so every reader
                    // of that field sees it until the next successful load replaces it.
                    HmCloudConstant.MEMBER_CODE=userInfo.getData().getNvMember();
                    SpUtil.writeObject("userInfo", userInfo.getData());
                    // The real-name flag is true only for a non-null, non-empty name. A null or
                    // empty name writes false, so a flag left over from an earlier profile is
                    // overwritten on every successful load.
                    if (userInfo.getData().getRealName()!= null&&!userInfo.getData().getRealName().isEmpty()){
                        SpUtil.writeBoolean("USER_RZH",true);
                    }else{
                        SpUtil.writeBoolean("USER_RZH",false);
                    }
                    Log.d("userInfo", "建立🔗"+userInfo.getData().getId());

                } else if (userInfo.getStatus() ==10009){
                    ToastUtils.showShort(userInfo.getMessage());
                    SpUtil.removeSp("token");
                    SpUtil.removeSp("userInfo");
                    SpUtil.removeSp("checkStyle");
                    ActivityCollector.finishAll();
                    startActivity(LoginActivity.class);
                }else{
                    ToastUtils.showShort(userInfo.getMessage());

                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LogUtil.e("MainViewModel", "throwable:" + throwable.getMessage() + "-----userInfo");
                // On failure any open dialog is dismissed, and a generic network toast is shown
                // because there is no server message to show.
                dismissDialog();
                ToastUtils.showLong("网络连接异常");
            }
        }, actionConsumer);

    }
    /**
     * 获取弹窗消息
     */
    public void getMsgNotice() {

        // A 200 reply's data is cast to AnnouncementSendModel before it is posted on msgNotice.
        // Any other status only toasts the server message and posts nothing.
        api.getPopUpMessage(info -> {
            if (info.getStatus() == 200) {
                msgNotice.setValue((AnnouncementSendModel) info.getData());
            } else {
                ToastUtils.showShort(info.getMessage());
            }
        }, throwable -> {
            LogUtil.e("MsgCenterViewModel", "throwable:" + throwable.getMessage());
            ToastUtils.showLong("网络连接异常");
        }, actionConsumer);

    }
}
