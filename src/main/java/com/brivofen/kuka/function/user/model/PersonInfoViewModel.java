/*
 * Backs the personal-info screen. Each bound click command either finishes the screen or fires a
 * one-shot event that the view observes. updateInfo sends a gender or age change to the server. On
 * a 200 status, each non-zero value is copied into the cached user object stored under the
 * "userInfo" key and announced through its success event. Any other status shows the server's
 * message, and a request error logs the message, dismisses the dialog and shows a network-error
 * toast.
 */
package com.brivofen.kuka.function.user.model;

import android.content.Context;

import androidx.annotation.NonNull;

import com.brivofen.kuka.app.base.AppViewMode;
import com.brivofen.kuka.data.AppRepository;
import com.brivofen.kuka.data.bean.AppConfigInfo;
import com.brivofen.kuka.data.bean.DPageBase;
import com.brivofen.kuka.utils.LogUtil;
import com.brivofen.kuka.utils.SpUtil;

import io.reactivex.functions.Consumer;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class PersonInfoViewModel extends AppViewMode<AppRepository> {

    public PersonInfoViewModel(@NonNull Context application, AppRepository repository) {
        super(application, repository);
        }



    /**
     * Fired by updateNameOnClickCommand with no value; the observing view decides what to open.
     */
    public SingleLiveEvent<Void> updateNameEvent = new SingleLiveEvent<>();

    public SingleLiveEvent<Void> updateSexEvent = new SingleLiveEvent<>();
    /**
     * Set to the saved gender only after a 200 reply for a call with a non-zero gender.
     */
    public SingleLiveEvent<Integer> updateSexSuccessEvent = new SingleLiveEvent<>();//修改性别成功


    public SingleLiveEvent<Void> updateAgeEvent = new SingleLiveEvent<>();
    /**
     * Set to the saved age only after a 200 reply for a call with a non-zero age.
     */
    public SingleLiveEvent<Integer> updateAgeSuccessEvent = new SingleLiveEvent<>();//修改年龄成功


    public SingleLiveEvent<Void> updateCompanyEvent = new SingleLiveEvent<>();

    //返回按钮的点击事件
    public BindingCommand backOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            finish();
        }
    });
    public BindingCommand updateNameOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            updateNameEvent.call();
        }
    });

    public BindingCommand updateSexOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            updateSexEvent.call();
        }
    });

    public BindingCommand updateAgeOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            updateAgeEvent.call();
        }
    });

    public BindingCommand updateCompanyOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
        }
    });

    public BindingCommand updateBumenOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
        }
    });

    public BindingCommand updateZhiweiOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
        }
    });

    /**
     * Both values are sent to the server as given, but only a non-zero value updates the cache and
     * fires its event, so 0 means "leave this field alone". For example, updateInfo(0, 25, token)
     * on success posts 25 to updateAgeSuccessEvent and writes age 25 to the cache, with no gender
     * event. When both values are non-zero, the cache is written once in each branch.
     */
    public void updateInfo(int gender, int age, String token) {
        api.updateInfo(age, null, null, gender, token, null, null,progressConsumer , new Consumer<AppConfigInfo>(){
            public void accept(AppConfigInfo appConfigInfo) throws Exception {
                if (appConfigInfo.getStatus() == 200) {
                    // The cached user object is read once and shared by both branches, so a gender
                    // and an age change in the same call end up in the same saved object.
                    DPageBase datas = (DPageBase) SpUtil.readObject("userInfo", "");
                    if (gender != 0){
                        LogUtil.e("PersonInfoViewModel", "修改性别成功");
                        updateSexSuccessEvent.setValue(gender);
                        datas.setGender(gender);
                        SpUtil.writeObject("userInfo" , datas);
                    }

                    if (age != 0){
                        LogUtil.e("PersonInfoViewModel", "修改年龄成功");
                        updateAgeSuccessEvent.setValue(age);
                        datas.setAge(age);
                        SpUtil.writeObject("userInfo" , datas);
                    }


                } else {
                    ToastUtils.showShort(appConfigInfo.getMessage());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // On a request error, no success event fires and the cache is left untouched. The
                // error path dismisses the dialog itself before the long toast is shown.
                LogUtil.e("PersonInfoViewModel", "throwable:"+throwable.getMessage()+"-----userInfo");
                dismissDialog();
                ToastUtils.showLong("网络连接异常");
            }
        }, actionConsumer);
    }
}
