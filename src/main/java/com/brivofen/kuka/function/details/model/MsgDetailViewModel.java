/*
 * Shows one message's details. The caller first sets msgInfo, then detail() requests that message
 * by its id, and a status-200 reply is cast and published through getDetailsEvent. setFinish and
 * checkGame expose screen closing and a toast to the view.
 */
package com.brivofen.kuka.function.details.model;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.brivofen.kuka.app.base.AppViewMode;
import com.brivofen.kuka.data.AppRepository;
import com.brivofen.kuka.data.bean.AnnouncementSendModel;
import com.brivofen.kuka.data.bean.UserOrderInfo;
import com.brivofen.kuka.utils.LogUtil;

import io.reactivex.functions.Consumer;

import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class MsgDetailViewModel extends AppViewMode<AppRepository> {

    public SingleLiveEvent<AnnouncementSendModel> getDetailsEvent = new SingleLiveEvent<>();

    /**
     * Must be set before detail() runs, because its id is read without a null check.
     */
    public AnnouncementSendModel msgInfo;

    public int msgIndex;

    public MsgDetailViewModel(@NonNull Context context, AppRepository repository) {
        super(context, repository);
    }


    public void detail() {
        // Uses noprogressConsumer, so no progress dialog wraps this request.
        api.messageCenterGetOne(msgInfo.getId(), noprogressConsumer, new Consumer<UserOrderInfo>() {
            @Override
            public void accept(UserOrderInfo listUserOrderInfo) throws Exception {
                if (listUserOrderInfo.getStatus() == 200) {
                    // The raw UserOrderInfo data is cast directly. A payload of any other type
                    // would throw ClassCastException inside this consumer.
                    getDetailsEvent.setValue((AnnouncementSendModel) listUserOrderInfo.getData());
                } else {
                    ToastUtils.showShort(listUserOrderInfo.getMessage());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LogUtil.e("wwqq", "throwable:" + throwable.getMessage());
                dismissDialog();
                ToastUtils.showLong("网络连接异常");
            }
        }
                , actionConsumer);
    }


    /**
     * Public wrapper so code outside the view model can call the base class finish().
     */
    public void setFinish() {
        finish();
    }

    /**
     * Ignores itemView and only shows a short toast.
     */
    public void checkGame(View itemView) {
        ToastUtils.showShort("敬请期待!!!");
    }
}
