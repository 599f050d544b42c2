/*
 * Drives the withdraw screen. The done button only signals the view through getWithdrawMoneyEven,
 * and the view then supplies the account, amount, name and type to getWithdrawMoney. That method
 * submits the request and sets succeedEven only when the status is 200 and the boolean data is
 * true; other outcomes show toasts.
 */
package com.brivofen.kuka.function.details.model;

import android.content.Context;

import androidx.annotation.NonNull;

import com.brivofen.kuka.app.base.AppViewMode;
import com.brivofen.kuka.data.AppRepository;
import com.brivofen.kuka.data.bean.PopularizeBean;
import com.brivofen.kuka.data.bean.WithdrawMoneyBean;
import com.brivofen.kuka.utils.LogUtil;

import io.reactivex.functions.Consumer;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class WithdrawNowModel extends AppViewMode<AppRepository> {
    public SingleLiveEvent<PopularizeBean> popularizeBeanEven= new SingleLiveEvent<>();
    public SingleLiveEvent<Void> getWithdrawMoneyEven= new SingleLiveEvent<>();
    /**
     * Only ever set to true, because the false case goes to a toast instead.
     */
    public SingleLiveEvent<Boolean> succeedEven= new SingleLiveEvent<>();

    public WithdrawNowModel(@NonNull Context application, AppRepository model) {
        super(application, model);
    }
    public BindingCommand backOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            finish();
        }
    });
    /**
     * Does not submit anything itself. It fires getWithdrawMoneyEven, and any submission happens
     * only if the view observes that event and calls getWithdrawMoney.
     */
    public BindingCommand doneOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            getWithdrawMoneyEven.call();
        }
    });

    //提交
    public void getWithdrawMoney(String alipayAccount,double amount,String realName,String extractType){
        // Arguments go to the repository in the order received. The response is a
        // WithdrawMoneyBean rather than a UserOrderInfo wrapper, and progressConsumer is passed.
        api.getWithdrawMoney( alipayAccount,  amount, realName, extractType,progressConsumer,
                new Consumer<WithdrawMoneyBean>() {
                    @Override
                    public void accept(WithdrawMoneyBean getWithdrawMoneyBean) throws Exception {
                        if(getWithdrawMoneyBean.getStatus() == 200){
                            // The boolean data is only read after the status check, so a non-200
                            // response never reaches this branch.
                            boolean data = getWithdrawMoneyBean.isData();
                            if(data){
                                succeedEven.setValue(data);
                            }else {
                                // Status 200 with data false is not treated as success; a fixed
                                // prompt toast is shown and succeedEven is not set.
                                ToastUtils.showShort("请填写您的支付宝账号!");
                            }
                        }else {
                            // Any status other than 200 shows the server's message and leaves
                            // succeedEven unset.
                            ToastUtils.showShort(getWithdrawMoneyBean.getMessage());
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
