/*
 * Backs the nickname editor. The back command finishes the screen, while the clear and confirm
 * commands only fire one-shot events that the view observes. updateInfo sends just the nickname.
 * On a 200 status it shows a toast, posts the new name and stores it in the cached user object
 * under "userInfo"; any other status shows the server's message.
 */
package com.brivofen.kuka.function.user.model;

import android.content.Context;

import androidx.annotation.NonNull;

import com.brivofen.kuka.app.base.AppViewMode;
import com.brivofen.kuka.data.AppRepository;
import com.brivofen.kuka.data.bean.AppConfigInfo;
import com.brivofen.kuka.data.bean.DPageBase;
import com.brivofen.kuka.utils.LogUtil;
import com.brivofen.kuka.utils.MyToas;
import com.brivofen.kuka.utils.SpUtil;

import io.reactivex.functions.Consumer;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class UpdateNameViewModel extends AppViewMode<AppRepository> {

    public UpdateNameViewModel(@NonNull Context application, AppRepository repository) {
        super(application, repository);
        }

    public SingleLiveEvent<Void> cleanNameEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> determineEvent = new SingleLiveEvent<>();
    /**
     * Posted with the submitted name, and only after the server returns status 200.
     */
    public SingleLiveEvent<String> updateNameSuccessEvent = new SingleLiveEvent<>();//修改成功

    //返回按钮的点击事件
    public BindingCommand backOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            finish();
        }
    });
    public BindingCommand cleanNameClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            cleanNameEvent.call();
        }
    });

    public BindingCommand determineClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            determineEvent.call();
        }
    });

    public void updateInfo(String name, String token) {
        // Age and gender are sent as 0 and the other fields as null, so the name argument is the
        // only one that carries a value in this request.
        api.updateInfo(0, null, null, 0, token, name, null , progressConsumer , new Consumer<AppConfigInfo>(){
            public void accept(AppConfigInfo appConfigInfo) throws Exception {
                if (appConfigInfo.getStatus() == 200) {
                    LogUtil.e("UpdateNameViewModel", "修改昵称成功");
                    MyToas.showShort("修改昵称成功");
                    // The event is posted before the cache is rewritten, so an observer that reads
                    // the cache synchronously still sees the old nickname.
                    updateNameSuccessEvent.setValue(name);
                    DPageBase datas = (DPageBase) SpUtil.readObject("userInfo", "");
                    datas.setNickName(name);
                    SpUtil.writeObject("userInfo" , datas);

                } else {
                    ToastUtils.showShort(appConfigInfo.getMessage());
                }
            }
        }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                // On a request error, the message is logged, the dialog is dismissed and a
                // network-error toast is shown. The cache and the success event are left as they
                // were.
                LogUtil.e("UpdateNameViewModel", "throwable:"+throwable.getMessage()+"-----userInfo");
                dismissDialog();
                ToastUtils.showLong("网络连接异常");
            }
        }, actionConsumer);
    }
}
