/*
 * Holds the adapters for a category pager and a category list and loads the game categories from
 * the api. getGameTypeList posts the list through getGameTypeListEvent only for a status of 200
 * with a non-null, non-empty list. Any other response leaves the screen as it was without a
 * message. A network error closes the dialog and shows a toast.
 */
package com.brivofen.kuka.function.details.model;

import android.content.Context;

import androidx.annotation.NonNull;

import com.brivofen.kuka.app.base.AppViewMode;
import com.brivofen.kuka.data.AppRepository;
import com.brivofen.kuka.data.bean.GameTypeListBean;
import com.brivofen.kuka.data.bean.UserOrderInfo;
import com.brivofen.kuka.function.details.adapter.AllGamePagerAdapter;
import com.brivofen.kuka.function.details.adapter.AllGameTypeListAdapter;
import com.brivofen.kuka.utils.LogUtil;
import com.brivofen.mylibrary.bean.AppLibraryVO;

import io.reactivex.functions.Consumer;

import java.util.List;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class AllGameViewModel extends AppViewMode<AppRepository> {

    /**
     * Both adapters are public and are not created in this class, so the screen has to assign
     * them.
     */
    public AllGamePagerAdapter viewpagerAdapter;
    public AllGameTypeListAdapter typeListAdapter;

    /**
     * 通知显示空数据
     */
    public SingleLiveEvent<Void> emptyEvent = new SingleLiveEvent<>();

    /**
     * 通知界面刷新列表
     */
    public SingleLiveEvent<List<AppLibraryVO>> getGameListEvent = new SingleLiveEvent<>();

    /**
     * 通知界面刷新列表
     */
    public SingleLiveEvent<List<GameTypeListBean>> getGameTypeListEvent = new SingleLiveEvent<>();

    public AllGameViewModel(@NonNull Context application, AppRepository model) {
        super(application, model);
    }

    /**
     * 获取全部游戏类别列表
     */
    public void getGameTypeList() {
        api.getGameTypeList(progressConsumer, new Consumer<UserOrderInfo<List<GameTypeListBean>>>() {
                    @Override
                    public void accept(UserOrderInfo<List<GameTypeListBean>> userOrderInfo) throws Exception {
                        // A 200 response with a null or empty list fires no event, and it triggers
                        // neither emptyEvent nor a toast.
                        if (userOrderInfo.getStatus() == 200) {
                            if (userOrderInfo.getData() != null && userOrderInfo.getData().size() > 0) {
                                getGameTypeListEvent.setValue(userOrderInfo.getData());
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtil.e("wwqq", "userOrderInfo---throwable:" + throwable.getMessage());
                        dismissDialog();
                        ToastUtils.showLong("网络连接异常");
                    }
                }, actionConsumer
        );
    }

    /**
     * 返回键事件
     */
    public BindingCommand backOnClickCommand = new BindingCommand(new BindingAction() {
        // Closes the screen when the bound back control is clicked.
        @Override
        public void call() {
            finish();
        }
    });


}
