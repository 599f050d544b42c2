/*
 * Fetches the user's QR code, which carries a promotion code, and passes it to the view through
 * succeedEven. Three click commands close the screen or fire the two save events, and the view
 * observes those events to do the saving.
 */
package com.brivofen.kuka.function.details.model;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.brivofen.kuka.app.base.AppViewMode;
import com.brivofen.kuka.data.AppRepository;
import com.brivofen.kuka.data.bean.QcodeBean;
import com.brivofen.kuka.data.bean.UserOrderInfo;
import com.brivofen.kuka.utils.LogUtil;

import io.reactivex.functions.Consumer;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class ExtensionCodeModel extends AppViewMode<AppRepository> {

    /**
     * Fires only for a non-null reply whose code is non-empty.
     */
    public SingleLiveEvent<QcodeBean> succeedEven = new SingleLiveEvent<>();
    /**
     * Payload-free signal. The observer decides what saving all means.
     */
    public SingleLiveEvent<Void> saveAllEven = new SingleLiveEvent<>();
    /**
     * Payload-free signal for saving just the QR code. The work is done by whichever observer is
     * attached.
     */
    public SingleLiveEvent<Void> saveQcodeEven = new SingleLiveEvent<>();

    public ExtensionCodeModel(@NonNull Context application, AppRepository repository) {
        super(application, repository);
    }
    /**
     * Closes the screen through the base class finish().
     */
    public BindingCommand backOnClickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            finish();
        }
    });
    public BindingCommand saveAllOnClickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            saveAllEven.call();
        }
    });
    public BindingCommand saveQcodeOnClickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            saveQcodeEven.call();
        }
    });

    /**
     * 获取带用户推广码的二维码
     */
    public void getQcode() {
        // Passes progressConsumer, unlike the list models that use noprogressConsumer, together
        // with the shared actionConsumer.
        api.getQcode(progressConsumer, new Consumer<UserOrderInfo<QcodeBean>>() {
            @Override
            public void accept(UserOrderInfo<QcodeBean> listUserOrderInfo) throws Exception {
                if (listUserOrderInfo.getStatus() == 200) {
                    QcodeBean listBean = listUserOrderInfo.getData();
                    // A status-200 reply with no data or a blank code ends quietly, with no event
                    // and no toast.
                    if (listBean != null && !TextUtils.isEmpty(listBean.getCode())) {
                        succeedEven.setValue(listBean);
                    }
                } else {
                    ToastUtils.showShort(listUserOrderInfo.getMessage());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LogUtil.e("wwqq", "throwable:" + throwable.getMessage());
                dismissDialog();
                // Any thrown error ends in a long toast after the dialog is dismissed.
                ToastUtils.showLong("网络连接异常");
            }
        }, actionConsumer
        );
    }


}
