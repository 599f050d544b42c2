/*
 * View model for the shop screen, built on the shared repository. It keeps paging and sort values
 * and two display colours, and it offers a one-shot event for the banner list. Two click commands
 * open the all-games screen and the message centre, and the constructor creates the Api helper for
 * this instance.
 */
package com.brivofen.kuka.function.maintable.model;

import android.content.Context;
import android.graphics.Color;

import androidx.annotation.NonNull;

import com.brivofen.kuka.app.base.Api;
import com.brivofen.kuka.app.base.AppViewMode;
import com.brivofen.kuka.data.AppRepository;
import com.brivofen.kuka.data.bean.BannerBean;
import com.brivofen.kuka.function.details.view.AllGameActivity;
import com.brivofen.kuka.function.details.view.MsgCenterActivity;

import java.util.List;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

public class ShopViewModel extends AppViewMode<AppRepository> {
    /**
     * mPage and current both start at 1, while size sets how many items one page asks for.
     */
    public int mPage = 1;
    public int size = 10;
    public int current = 1;
    public String sortKey = "";
    public String sortValue = "";
    /**
     * Both colours are parsed from ARGB hex once, when the instance is created, so bound views can
     * read plain ints.
     */
    public int color_white = Color.parseColor("#FFFFFFFF");
    public int color_dark = Color.parseColor("#ff80808b");

    /**
     * A SingleLiveEvent hands each banner list to an observer only once, so a configuration change
     * does not redeliver a stale list.
     */
    public SingleLiveEvent<List<BannerBean>> getBannerListEvent = new SingleLiveEvent<List<BannerBean>>();

    //全部游戏
    public BindingCommand allGameOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            startActivity(AllGameActivity.class);
        }
    });
    //消息中心
    public BindingCommand msgOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            startActivity(MsgCenterActivity.class);
        }
    });


    public ShopViewModel(@NonNull Context context, AppRepository model) {
        super(context, model);
        // The Api instance is obtained only after super has run, and it is tied to both the
        // repository and this view model.
        api = Api.getInstance(model, this);
    }
}
