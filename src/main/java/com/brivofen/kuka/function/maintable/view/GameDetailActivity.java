/*
 * Loads a game's detail by id through GameDetailViewModel and fills the page from its detailInfo
 * live data. Reservation and cloud start are click handlers that call the view model, and its
 * answers come back through observers. A cloud start takes two steps: startGameClick runs the
 * local checks and asks the server for a session, and the hmOpenEvent answer feeds startGame.
 * startGame then checks time, login and a permission before handing a new HmOpenGameBean to
 * HmCloudMainActivity. The share event opens the one-key share sheet.
 */
package com.brivofen.kuka.function.maintable.view;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.bumptech.glide.Glide;
import com.mob.MobSDK;
import com.zennotec.analytics.autotrack.aop.ViewClickHookAop;
import com.brivofen.kuka.R;
import com.brivofen.kuka.app.base.AppBaseActivity;
import com.brivofen.kuka.app.base.AppViewModelFactory;
import com.brivofen.kuka.app.constant.HmCloudConstant;
import com.brivofen.kuka.data.bean.HmOpenGameBean;
import com.brivofen.kuka.databinding.ActivityGameDetailBinding;
import com.brivofen.kuka.function.hmcloud.HmCloudMainActivity;
import com.brivofen.kuka.function.login.view.LoginActivity;
import com.brivofen.kuka.function.maintable.adapter.ClouldGameDetailImgListAdapter;
import com.brivofen.kuka.function.maintable.adapter.GameDetailTagListAdapter;
import com.brivofen.kuka.function.maintable.model.GameDetailViewModel;
import com.brivofen.kuka.function.user.view.RzhNameActivity;
import com.brivofen.kuka.utils.MyCustomDialog;
import com.brivofen.kuka.utils.SpUtil;
import com.brivofen.mylibrary.bean.AppLibraryVO;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;

import me.goldze.mvvmhabit.utils.ToastUtils;

/**
 * Detail page of a catalogue game (app types 1 and 2): introduction, labels and pictures, a
 * reservation button and, for games the server marks playable, a cloud start with the same
 * checks as the home lists (real name, membership, login, remaining play time).
 */
public class GameDetailActivity extends AppBaseActivity<ActivityGameDetailBinding, GameDetailViewModel> {
    private RxPermissions rxPermissions;
    private Disposable disposable;
    private String gameId;
    /**
     * Mirrors the last known reservation state, whether from the detail or from an appointment
     * answer. The button sends the opposite of this value.
     */
    private boolean reserved;
    /**
     * Time of the last start click that passed every check. Together with the 5000 ms interval it
     * blocks repeated starts.
     */
    private long lastClickTime = 0;
    private final long CLICK_TIME_INTERVAL = 5 * 1000;

    private final GameDetailTagListAdapter tagAdapter = new GameDetailTagListAdapter();
    private final ClouldGameDetailImgListAdapter imgAdapter = new ClouldGameDetailImgListAdapter();

    /**
     * isAct is true for app-type-2 games opened as a detail page rather than a download page; it
     * is kept on the view model.
     */
    public static void jumpActivity(Context context, String gameId, boolean isAct) {
        Intent intent = new Intent(context, GameDetailActivity.class);
        intent.putExtra("gameId", gameId);
        intent.putExtra("isAct", isAct);
        context.startActivity(intent);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_game_detail;
    }

    @Override
    public int initVariableId() {
        return 3;
    }

    @Override
    public GameDetailViewModel initViewModel() {
        return ViewModelProviders.of(this, AppViewModelFactory.getInstance(this)).get(GameDetailViewModel.class);
    }

    @Override
    public void initData() {
        super.initData();
        gameId = getIntent().getStringExtra("gameId");
        // Set on the view model before the detail request, so the request can read it.
        viewModel.isAct = getIntent().getBooleanExtra("isAct", false);
        // With no id the page closes before any request is made.
        if (TextUtils.isEmpty(gameId)) {
            ToastUtils.showShort("没有查询到对应的游戏");
            finish();
            return;
        }
        binding.rvGameTag.setAdapter(tagAdapter);
        binding.rvGameImg.setAdapter(imgAdapter);
        viewModel.getGameDetailById(gameId);

        binding.tvAppointment.setOnClickListener(v -> {
            // Sends the opposite of the current state. The label changes only when
            // appointmentEvent reports the server's result.
            viewModel.appointmentGame(gameId, !reserved);
            ViewClickHookAop.trackViewOnClick(v);
        });
        binding.tvOpen.setOnClickListener(v -> {
            startGameClick();
            ViewClickHookAop.trackViewOnClick(v);
        });
    }

    @Override
    public void initViewObservable() {
        viewModel.detailInfo.observe(this, appInfo -> {
            // A null detail is ignored, and the page keeps what it already shows.
            if (appInfo == null) {
                return;
            }
            binding.tvTitle.setText(appInfo.getAppName());
            binding.tvGameName.setText(appInfo.getAppName());
            binding.tvScore.setText(appInfo.getScore());
            binding.tvIntroduction.setText(appInfo.getAppIntroduction());
            Glide.with(this).load(appInfo.getMainImage()).into(binding.ivGameIcon);
            tagAdapter.setMData(appInfo.getAppLabelList());
            imgAdapter.setMData(appInfo.getDetailImgUrls());
            // Only "1" counts as reserved. Any other status, including null, shows the reserve
            // label.
            setReserved("1".equals(appInfo.getAppointmentStatus()));
            // The start button appears only when isPlay is 1 and a package name exists, because
            // both the session request and the cloud launch use that package.
            binding.tvOpen.setVisibility(appInfo.getIsPlay() == 1 && !TextUtils.isEmpty(appInfo.getPackageName()) ? View.VISIBLE : View.GONE);
        });
        viewModel.appointmentEvent.observe(this, isAppointment -> {
            setReserved(isAppointment);
            ToastUtils.showShort(isAppointment ? "预约成功" : "已取消预约");
        });
        // The server's answer to getUserOpenInfo arrives here and carries the session fields.
        viewModel.hmOpenEvent.observe(this, this::startGame);
        viewModel.shareEvent.observe(this, v -> shareShow());
    }

    private void setReserved(boolean reserved) {
        this.reserved = reserved;
        binding.tvAppointment.setText(reserved ? "已预约" : "预约");
    }

    private void startGameClick() {
        AppLibraryVO appInfo = viewModel.detailInfo.getValue();
        if (appInfo == null) {
            return;
        }
        // Reads the real-name flag from SpUtil, which is false when it was never stored, and sends
        // the user to verification.
        if (!SpUtil.readBoolean("USER_RZH", false)) {
            MyCustomDialog.showAlertDialog(this, "提示", "根据国家法律规定，请先进行实名认证！", dialog -> {
                startActivity(RzhNameActivity.class);
            });
            return;
        }
        // A memberLogo other than null or "0" marks a member game, and such a game needs
        // MEMBER_CODE to be something other than "0".
        if (appInfo.getMemberLogo() != null && !appInfo.getMemberLogo().equals("0")) {
            if (HmCloudConstant.MEMBER_CODE.equals("0")) {
                ToastUtils.showLong("请先开通会员");
                return;
            }
        }
        long currentTimeMillis = System.currentTimeMillis();
        // If one click passes at time t, a second click before t + 5000 ms only shows the toast.
        if (currentTimeMillis - lastClickTime < CLICK_TIME_INTERVAL) {
            ToastUtils.showShort("游戏正在启动，请勿多次点击");
            return;
        }
        // Updated only after all checks pass, so a rejected click does not push the window further
        // out.
        lastClickTime = currentTimeMillis;
        viewModel.getUserOpenInfo(appInfo.getAppName(), appInfo.getPackageName());
    }

    /**
     * Same order as the other start paths: remaining play time above 10, a stored user id, then
     * READ_PHONE_STATE.
     */
    private void startGame(HmOpenGameBean gameBean) {
        // Strictly more than 10: a remaining duration of 11 starts the game, while 10 shows the
        // short-time toast.
        if (gameBean.getRemainingDuration() > 10) {
            // Read again here because startGame receives only the server answer. The game type and
            // package come from the detail, and ctoken, bid and accessKey come from the answer.
            AppLibraryVO appInfo = viewModel.detailInfo.getValue();
            String userId = SpUtil.readString("userID", "");
            if (TextUtils.isEmpty(userId)) {
                MyCustomDialog.showAlertDialog(this, "提示", "登录已失效，请重新登录", dialog -> {
                    startActivity(LoginActivity.class);
                });
                return;
            }
            rxPermissions = new RxPermissions(this);
            // The subscription is kept so that onDestroy can dispose of it.
            disposable = rxPermissions.request(Manifest.permission.READ_PHONE_STATE).subscribe(granted -> {
                if (granted) {
                    HmCloudMainActivity.jumpActivity(this, new HmOpenGameBean(appInfo.getPriviLinGameType(),
                            appInfo.getPackageName(), gameBean.getRemainingDuration(), false, "kky", userId,
                            HmCloudConstant.channelCode, gameBean.getctoken(), gameBean.getBid(), gameBean.getAccessKey()));
                } else {
                    ToastUtils.showShort("权限被拒绝");
                }
            });
        } else {
            ToastUtils.showShort("当前套餐时长不足");
        }
    }

    private void shareShow() {
        OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();
        // The share title is the text currently in the game-name view, which is the app name once
        // the detail has loaded.
        oks.setTitle(binding.tvGameName.getText().toString());
        oks.setTitleUrl("https://www.share-host.example/client_download");
        oks.setText("[乐玩]随时随地,快乐游戏");
        oks.setUrl("https://www.share-host.example/client_download");
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onError(Platform platform, int action, Throwable throwable) {
                Log.e("wwqq", "分享失败回调" + throwable.getMessage());
                ToastUtils.showShort("分享失败");
            }

            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
                ToastUtils.showShort("分享成功");
            }

            @Override
            public void onCancel(Platform platform, int action) {
                ToastUtils.showShort("取消分享");
            }
        });
        oks.show(MobSDK.getContext());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops a pending permission result from opening the cloud screen after this
        // page is gone.
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
