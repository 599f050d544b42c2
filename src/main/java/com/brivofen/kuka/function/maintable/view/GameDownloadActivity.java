/*
 * Loads a game's detail by id, binds to DownloadService through a DownloadConnection, and drives a
 * single button from the view model's download state. In state 0 a click queues the APK and moves
 * to 1, in state 2 it installs, and state 1 ignores clicks. The connection reports progress,
 * success and failure back through the listener methods here. Those methods move the state and
 * button text, so after a failure the user can start again.
 */
package com.brivofen.kuka.function.maintable.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.ViewModelProviders;

import com.bumptech.glide.Glide;
import com.zennotec.analytics.autotrack.aop.ViewClickHookAop;
import com.brivofen.kuka.R;
import com.brivofen.kuka.app.base.AppBaseActivity;
import com.brivofen.kuka.app.base.AppViewModelFactory;
import com.brivofen.kuka.data.bean.DownloadBean;
import com.brivofen.kuka.databinding.ActivityGameDetailDawnloadBinding;
import com.brivofen.kuka.function.maintable.adapter.ClouldGameDetailImgListAdapter;
import com.brivofen.kuka.function.maintable.model.GameDetailViewModel;
import com.brivofen.kuka.service.DownloadService;
import com.brivofen.kuka.service.connect.DownloadConnection;
import com.brivofen.kuka.service.interf.IDownloadListener;
import com.brivofen.mylibrary.bean.AppLibraryVO;

import me.goldze.mvvmhabit.utils.ToastUtils;

/**
 * Detail page of a downloadable game (app type 2, promotion type 1). The button downloads the APK
 * through DownloadService, shows its progress and installs it when done.
 * Download states: 0 not started, 1 downloading, 2 downloaded.
 */
public class GameDownloadActivity extends AppBaseActivity<ActivityGameDetailDawnloadBinding, GameDetailViewModel> implements IDownloadListener {
    private DownloadConnection connection;
    /**
     * True only when bindService succeeded, so onDestroy unbinds only a connection that was bound.
     */
    private boolean bound;

    public static void jumpActivity(Context context, String gameId) {
        Intent intent = new Intent(context, GameDownloadActivity.class);
        intent.putExtra("gameId", gameId);
        context.startActivity(intent);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_game_detail_dawnload;
    }

    @Override
    public int initVariableId() {
        return 3;
    }

    @Override
    public GameDetailViewModel initViewModel() {
        return ViewModelProviders.of(this, AppViewModelFactory.getInstance(this)).get(GameDetailViewModel.class);
    }

    private final ClouldGameDetailImgListAdapter imgAdapter = new ClouldGameDetailImgListAdapter();

    @Override
    public void initData() {
        super.initData();
        String gameId = getIntent().getStringExtra("gameId");
        if (TextUtils.isEmpty(gameId)) {
            ToastUtils.showShort("没有查询到对应的游戏");
            finish();
            return;
        }
        binding.rvGameImg.setAdapter(imgAdapter);
        viewModel.getGameDetailById(gameId);
        // The connection is given this activity, which implements the listener callbacks below.
        connection = new DownloadConnection(this);
        bound = bindService(new Intent(this, DownloadService.class), connection, Context.BIND_AUTO_CREATE);

        binding.tvDownload.setOnClickListener(v -> {
            AppLibraryVO appInfo = viewModel.detailInfo.getValue();
            if (appInfo != null) {
                // The state decides the click. With state 1 (downloading), or no state yet, the
                // click does nothing.
                Integer state = viewModel.downloadState.getValue();
                if (state != null && state == 2) {
                    connection.installApk(appInfo);
                } else if (state != null && state == 0) {
                    if (TextUtils.isEmpty(appInfo.getAppApkUrl())) {
                        ToastUtils.showShort("暂无下载地址");
                    } else {
                        connection.addDownload(appInfo);
                        // The state is set to 1 at once, so a second click before the first
                        // progress report cannot queue the same download again.
                        viewModel.setDownloadState(1);
                        viewModel.setDownloadText("下载中");
                    }
                }
            }
            ViewClickHookAop.trackViewOnClick(v);
        });
    }

    @Override
    public void initViewObservable() {
        viewModel.detailInfo.observe(this, appInfo -> {
            if (appInfo == null) {
                return;
            }
            binding.tvTitle.setText(appInfo.getAppName());
            binding.tvGameName.setText(appInfo.getAppName());
            binding.tvScore.setText(appInfo.getScore());
            binding.tvIntroduction.setText(appInfo.getAppIntroduction());
            Glide.with(this).load(appInfo.getMainImage()).into(binding.ivGameIcon);
            imgAdapter.setMData(appInfo.getDetailImgUrls());
            showDownStatus();
        });
        viewModel.downloadText.observe(this, text -> binding.tvDownload.setText(text));
    }

    /**
     * Picks up a download that the service is already running for this game (the page was left
     * and opened again).
     */
    private void showDownStatus() {
        AppLibraryVO appInfo = viewModel.detailInfo.getValue();
        if (appInfo == null || connection == null) {
            return;
        }
        DownloadBean bean = connection.queryDownStatus(appInfo.getId());
        if (bean != null) {
            viewModel.setDownloadState(1);
            // A negative progress from the service is shown as 0.
            onProgress(Math.max(bean.getProgress(), 0));
        }
    }

    @Override
    public void onServiceConnect() {
        showDownStatus();
    }

    @Override
    public void onProgress(int progress) {
        binding.pbDownload.setProgress(progress);
        viewModel.setDownloadText("下载中 " + progress + "%");
    }

    @Override
    public void onSuccess() {
        binding.pbDownload.setProgress(100);
        // State 2 makes the next click install the APK.
        viewModel.setDownloadState(2);
        viewModel.setDownloadText("安装游戏");
    }

    @Override
    public void onFailed() {
        binding.pbDownload.setProgress(0);
        // Going back to state 0 lets the next click start a new download.
        viewModel.setDownloadState(0);
        viewModel.setDownloadText("下载游戏");
        ToastUtils.showShort("下载失败");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bound) {
            unbindService(connection);
        }
    }
}
