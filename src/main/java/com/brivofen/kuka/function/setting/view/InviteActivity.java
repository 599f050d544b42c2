/*
 * Shows the invite screen. On start it asks the view model for a background image URL and a QR
 * code bitmap, and two observers put the results into the layout's image views. The requests and
 * their results are linked only through the view model's getBgEvent and getErweimaEvent.
 */
package com.brivofen.kuka.function.setting.view;

import android.graphics.Bitmap;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.bumptech.glide.Glide;
import com.brivofen.kuka.R;
import com.brivofen.kuka.app.base.AppBaseActivity;
import com.brivofen.kuka.app.base.AppViewModelFactory;
import com.brivofen.kuka.databinding.ActivityInviteBinding;
import com.brivofen.kuka.function.setting.model.InviteViewModel;

/**
 * 邀请界面
 */
public class InviteActivity extends AppBaseActivity<ActivityInviteBinding, InviteViewModel> {


    @Override
    public InviteViewModel initViewModel() {
        return ViewModelProviders.of(this, AppViewModelFactory.getInstance(this)).get(InviteViewModel.class);
    }

    @Override
    public void initData() {
        initView();
    }

    private void initView() {
        // Both requests are fired one after the other; their results arrive through separate
        // observers, each of which sets only its own image view.
        viewModel.banner();
        viewModel.qrcode();
    }

    @Override
    public void initViewObservable() {
        viewModel.getBgEvent.observe(InviteActivity.this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String url) {
                // Glide is given the application context, so this load is not tied to the
                // activity's lifecycle.
                Glide.with(getApplication())
                        .load(url)
                        .into(binding.ivInviteBg);
            }
        });

        viewModel.getErweimaEvent.observe(InviteActivity.this, new Observer<Bitmap>() {
            @Override
            public void onChanged(@Nullable Bitmap bitmap) {
                // A null bitmap clears the image view.
                binding.ivErweima.setImageBitmap(bitmap);
            }
        });
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_invite;
    }


    @Override
    public int initVariableId() {
        // data binding variable id of the view model
        return 3;
    }
}
