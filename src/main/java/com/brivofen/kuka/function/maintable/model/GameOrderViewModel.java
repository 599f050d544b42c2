/*
 * Loads one order's detail by id and exposes it as read-only LiveData for the order screen. It
 * also has a back command that closes the screen. The request goes through the api helper with the
 * inherited progress and completion consumers.
 */
package com.brivofen.kuka.function.maintable.model;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.brivofen.kuka.app.base.Api;
import com.brivofen.kuka.app.base.AppViewMode;
import com.brivofen.kuka.data.AppRepository;
import com.brivofen.kuka.data.bean.OrderGoodsDetailBean;
import com.brivofen.kuka.data.bean.UserOrderInfo;
import com.brivofen.kuka.function.maintable.adapter.GameCdKeyListAdapter;
import com.brivofen.kuka.utils.LogUtil;

import io.reactivex.functions.Consumer;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class GameOrderViewModel extends AppViewMode<AppRepository> {

    public GameCdKeyListAdapter cdKeyListAdapter;

    public GameOrderViewModel(@NonNull Context application, AppRepository repository) {
        super(application, repository);
        api = Api.getInstance(repository, this);
    }

    private final MutableLiveData<OrderGoodsDetailBean> _detailInfo = new MutableLiveData<>();
    public LiveData<OrderGoodsDetailBean> detailInfo = _detailInfo;

    public void getDetailById(String orderId) {
        // The cast to a raw Consumer lets the lambda take the untyped response; getData() is then
        // cast to OrderGoodsDetailBean.
        api.getGameOrderById(orderId, progressConsumer, (Consumer<UserOrderInfo>) userOrderInfo -> {

            // A non-200 status is dropped without any message, and null data is skipped, so in
            // both cases detailInfo keeps its previous value.
            if (userOrderInfo.getStatus() == 200) {
                OrderGoodsDetailBean data = (OrderGoodsDetailBean) userOrderInfo.getData();
                if (data != null) {
                    _detailInfo.setValue(data);
                }
            }
        }, throwable -> {
            LogUtil.e("wwqq", "userOrderInfo---throwable:" + throwable.getMessage());
            // Transport errors close the dialog and show a long toast.
            dismissDialog();
            ToastUtils.showLong("网络连接异常");
        }, actionConsumer);
    }

    //返回
    public BindingCommand backOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            finish();
        }
    });
}
