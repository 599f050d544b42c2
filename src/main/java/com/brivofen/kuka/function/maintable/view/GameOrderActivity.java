/*
 * Shows one purchased order, loaded by its order number through GameOrderViewModel. initData
 * builds the CD key adapter, which copies the tapped key to the clipboard, and then requests the
 * detail. The detailInfo observer fills the text fields and the key list, and shows a placeholder
 * when there are no keys.
 */
package com.brivofen.kuka.function.maintable.view;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import com.bumptech.glide.Glide;
import com.brivofen.kuka.R;
import com.brivofen.kuka.app.base.AppBaseActivity;
import com.brivofen.kuka.app.base.AppViewModelFactory;
import com.brivofen.kuka.databinding.ActivityGameOrderBinding;
import com.brivofen.kuka.function.maintable.adapter.GameCdKeyListAdapter;
import com.brivofen.kuka.function.maintable.model.GameOrderViewModel;

import me.goldze.mvvmhabit.utils.ToastUtils;

/**
 * One purchased game order: the game, order number, time and amount, and the CD keys bought
 * with it (each can be copied). Opened from the order list, or right after a payment the server
 * confirmed (paySuccess true shows a success line).
 */
public class GameOrderActivity extends AppBaseActivity<ActivityGameOrderBinding, GameOrderViewModel> {

    public static void jumpActivity(Context context, String orderSn, boolean paySuccess) {
        Intent intent = new Intent(context, GameOrderActivity.class);
        intent.putExtra("orderSn", orderSn);
        intent.putExtra("paySuccess", paySuccess);
        context.startActivity(intent);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_game_order;
    }

    @Override
    public int initVariableId() {
        return 3;
    }

    @Override
    public GameOrderViewModel initViewModel() {
        return ViewModelProviders.of(this, AppViewModelFactory.getInstance(this)).get(GameOrderViewModel.class);
    }

    @Override
    public void initData() {
        super.initData();
        String orderSn = getIntent().getStringExtra("orderSn");
        // paySuccess defaults to false, so the success line shows only when the caller passed
        // true.
        binding.tvPayStatus.setVisibility(getIntent().getBooleanExtra("paySuccess", false) ? View.VISIBLE : View.GONE);
        // The adapter is created and attached before the order number check, so the list is set up
        // even on the path that finishes early.
        viewModel.cdKeyListAdapter = new GameCdKeyListAdapter(cdKey -> {
            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            cm.setPrimaryClip(ClipData.newPlainText("cdKey", cdKey));
            ToastUtils.showShort("已复制");
        });
        binding.rvCdKey.setAdapter(viewModel.cdKeyListAdapter);
        // An empty order number closes the page before any request is made.
        if (TextUtils.isEmpty(orderSn)) {
            ToastUtils.showShort("没有查询到对应的订单");
            finish();
            return;
        }
        viewModel.getDetailById(orderSn);
    }

    @Override
    public void initViewObservable() {
        viewModel.detailInfo.observe(this, order -> {
            binding.tvGameName.setText(order.getGameName());
            binding.tvOrderSn.setText("订单号：" + order.getOrderSn());
            binding.tvCreateTime.setText("下单时间：" + order.getCreateTime());
            // An empty amount leaves the field blank; otherwise "19.9" is shown as "¥19.9".
            binding.tvPayAmount.setText(TextUtils.isEmpty(order.getPayAmount()) ? "" : "¥" + order.getPayAmount());
            Glide.with(this).load(order.getGameIcon()).into(binding.ivGameIcon);
            viewModel.cdKeyListAdapter.setMData(order.getCdKeyList());
            // A null or empty key list shows the no-key placeholder instead.
            boolean noKey = order.getCdKeyList() == null || order.getCdKeyList().isEmpty();
            binding.tvNoCdKey.setVisibility(noKey ? View.VISIBLE : View.GONE);
        });
    }
}
