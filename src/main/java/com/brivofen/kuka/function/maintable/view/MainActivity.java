/*
 * Hosts the main tab screen. onCreate asks for the notification permission on Android 13 and
 * later, requests user info and the message notice, and registers push aliases when a user id is
 * stored. initData clears fragments left in the container and shows the recommendations fragment.
 * repleceTabEvent positions 1 to 5 then switch between fragments that are created once on first
 * use, through replace, which hides the current one and shows the next. msgNotice opens a notice
 * dialog, and MineFragment's top-up click is forwarded to the view model.
 */
package com.brivofen.kuka.function.maintable.view;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import cn.jpush.android.api.JPushInterface;

import com.brivofen.kuka.R;
import com.brivofen.kuka.app.base.AppBaseActivity;
import com.brivofen.kuka.app.base.AppBaseFragment;
import com.brivofen.kuka.app.base.AppViewModelFactory;
import com.brivofen.kuka.data.bean.AnnouncementSendModel;
import com.brivofen.kuka.databinding.ActivityMainBinding;
import com.brivofen.kuka.function.details.view.AllGamesFragment;
import com.brivofen.kuka.function.details.view.MsgDetailActivity;
import com.brivofen.kuka.function.details.view.TopCenterFragment;
import com.brivofen.kuka.function.maintable.dialog.MsgNoticeDialog;
import com.brivofen.kuka.function.maintable.model.MainViewModel;
import com.brivofen.kuka.utils.SpUtil;
import com.xiaomi.mipush.sdk.MiPushClient;

public class MainActivity extends AppBaseActivity<ActivityMainBinding, MainViewModel> implements MineFragment.OnTopUpClickListener {
    final private String TAG = MainActivity.class.getSimpleName();

    private FeaturedRecommendationsFragment gameCenterFragment;
    private TopCenterFragment topCenterFragment; //热门游戏排行
    private MakeMoneyFragment makeMoneyFragment;
    private AllGamesFragment allGamesFragment;
    private MineFragment mMinePageFragment;
    /**
     * The fragment currently visible in fl_fragment; replace compares against it and updates it.
     */
    private AppBaseFragment baseFragment;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initPermission();
        // Results of these two requests arrive through the observers set up in initViewObservable.
        viewModel.userInfo();
        viewModel.getMsgNotice();
        //设备别名注册
        String userId = SpUtil.readString("userID", "");
        // Aliases are registered only for a logged-in user, under the stored user id for both push
        // services.
        if (!TextUtils.isEmpty(userId)) {
            Log.e("wwqq", "设置各类alias:" + userId);
            JPushInterface.setAlias(MainActivity.this, 2, userId);
            MiPushClient.setAlias(MainActivity.this, userId, "user");
        }
    }

    /**
     * 跳转消息页
     */
    public void performMsg() {
        // Triggers whatever click handling is bound to rlMessage, as if the user had tapped it.
        binding.rlMessage.performClick();
    }

    //动态权限申请
    private void initPermission() {
        // POST_NOTIFICATIONS is a runtime permission only from API 33, so older devices skip the
        // request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(
                    this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(
                        this, new String[]{Manifest.permission.POST_NOTIFICATIONS},
                        1);
            }
        }
    }

    @Override
    public MainViewModel initViewModel() {
        return ViewModelProviders.of(this, AppViewModelFactory.getInstance(this)).get(MainViewModel.class);
    }

    @Override
    public int initContentView(Bundle bundle) {
        return R.layout.activity_main;
    }

    @Override
    public int initVariableId() {
        // data-binding variable id of the view model
        return 3;
    }

    @Override
    public void initData() {
        // Fragments restored by the FragmentManager into fl_fragment are removed because the
        // fields here start as null and would create duplicates; commitNow finishes the removal
        // before replace adds the first fragment.
        FragmentTransaction restored = getSupportFragmentManager().beginTransaction();
        for (Fragment f : getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.fl_fragment) restored.remove(f);
        }
        restored.commitNow();
        gameCenterFragment = new FeaturedRecommendationsFragment();
        replace(gameCenterFragment);
    }

    @Override
    public void initViewObservable() {

        //切换tab
        viewModel.repleceTabEvent.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer position) {
                // Positions outside 1 to 5 change nothing.
                switch (position) {
                    //游戏中心
                    case 1:
                        if (gameCenterFragment == null) {
                            gameCenterFragment = new FeaturedRecommendationsFragment();//精选推荐
                        }
                        replace(gameCenterFragment);
                        break;
                    //赚钱中心
                    case 2:
                        if (makeMoneyFragment == null) {
                            makeMoneyFragment = new MakeMoneyFragment();
                        }
                        replace(makeMoneyFragment);
                        break;
                    //全部游戏
                    case 3:
                        if (allGamesFragment == null) {
                            allGamesFragment = new AllGamesFragment();
                        }
                        replace(allGamesFragment);
                        break;

                    //排行榜
                    case 4:
                        if (topCenterFragment == null) {
                            topCenterFragment = new TopCenterFragment();
                        }

                        replace(topCenterFragment);
                        break;
                    //我的
                    case 5:
                        if (mMinePageFragment == null) {
                            mMinePageFragment = new MineFragment();
                        }

                        replace(mMinePageFragment);
                        break;
                }
            }
        });

        //弹出系统公告
        viewModel.msgNotice.observe(this, list -> {

            showNoticeDialog(list);
        });


    }

    private void replace(AppBaseFragment fragment) {
        // Selecting the tab that is already shown does nothing, so no transaction is built.
        if (fragment == baseFragment) return;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // E.g. tab 1 then 3 then 1: the recommendations fragment is added and shown, the all-games
        // fragment is added while recommendations is hidden, then the existing recommendations
        // fragment is shown again with its state kept.
        if (!fragment.isAdded()) {
            if (baseFragment == null) {
                transaction.add(R.id.fl_fragment, fragment).show(fragment);
            } else if (baseFragment != fragment) {
                transaction.add(R.id.fl_fragment, fragment).hide(baseFragment).show(fragment);
            }
        } else {
            transaction.hide(baseFragment).show(fragment);
        }
        // baseFragment is updated before the commit because commit runs asynchronously, and later
        // calls must compare against the new fragment.
        baseFragment = fragment;
        transaction.commit();
    }

    private void showNoticeDialog(AnnouncementSendModel model) {
        // A null notice produces no dialog.
        if (model == null) return;
        MsgNoticeDialog dialog = new MsgNoticeDialog(this);
        dialog.setMessage(model.getTitle());
        dialog.show();
        // Tapping confirm opens MsgDetailActivity with this notice and -1.
        dialog.setYesOnclickListener(() -> MsgDetailActivity.startActivity(this, model, -1));

    }

    @Override
    public void onClick() {
        // Called back by MineFragment through OnTopUpClickListener and passed straight to the view
        // model.
        viewModel.onTopUpClick();
    }
}
