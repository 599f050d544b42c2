/*
 * Shows one top-up order: initData copies eight string extras from the launching intent (id,
 * status, price, name, type, create time, pay time, number) straight into their text views, and no
 * view-model events are observed.
 */
package com.brivofen.kuka.function.details.view;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;

import com.brivofen.kuka.R;
import com.brivofen.kuka.app.base.AppBaseActivity;
import com.brivofen.kuka.app.base.AppViewModelFactory;
import com.brivofen.kuka.databinding.ActivityTopupDetailBinding;
import com.brivofen.kuka.function.details.model.TopUpDetailModel;

public class TopupDetailActivity extends AppBaseActivity<ActivityTopupDetailBinding, TopUpDetailModel> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_topup_detail;
    }

    @Override
    public int initVariableId() {
        return 3;
    }

    @Override
    public TopUpDetailModel initViewModel() {
        return ViewModelProviders.of(this, AppViewModelFactory.getInstance(this)).get(TopUpDetailModel.class);
    }

    /**
     * 获取传入数据，设置页面内容
     */
    @Override
    public void initData() {
        // getStringExtra returns null for any key the caller omitted, and setText then shows that
        // field as blank.
        Intent intent = getIntent();
        String id = intent.getStringExtra("id");
        String status = intent.getStringExtra("status");
        String price = intent.getStringExtra("price");
        String name = intent.getStringExtra("name");
        String type = intent.getStringExtra("type");
        String creatTime = intent.getStringExtra("creatTime");
        String payTime = intent.getStringExtra("payTime");
        String number = intent.getStringExtra("number");
        binding.tvTopupDetailId.setText(id);
        binding.tvTopupDetailStatus.setText(status);
        binding.tvTopupDetailPrice.setText(price);
        binding.tvTopupDetailName.setText(name);
        binding.tvTopupDetailType.setText(type);
        binding.tvTopupDetailCreatTime.setText(creatTime);
        binding.tvTopupDetailPayTime.setText(payTime);
        binding.tvTopupDetailNumber.setText(number);


    }

    /**
     * 订阅ViewModel发布的事件消息
     */
    @Override
    public void initViewObservable() {

    }
}
