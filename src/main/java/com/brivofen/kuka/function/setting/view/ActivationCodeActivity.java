/*
 * Shows the activation-code screen: an input field for redeeming a code, and a pull-to-refresh,
 * paged list of codes whose adapter is kept on the view model. On start the activity loads page
 * one. It then reacts to the view model's events for the redeem click, an empty result and a
 * successful redemption. Pull-down and pull-up gestures go to the same activationFront request,
 * which is given the RefreshLayout.
 */
package com.brivofen.kuka.function.setting.view;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.brivofen.kuka.R;
import com.brivofen.kuka.app.base.AppBaseActivity;
import com.brivofen.kuka.app.base.AppViewModelFactory;
import com.brivofen.kuka.databinding.ActivityActiCodeBinding;
import com.brivofen.kuka.function.setting.adapter.ActiCodeAdapter;
import com.brivofen.kuka.function.setting.model.ActivationCodeViewModel;
import com.brivofen.kuka.utils.MyToas;

/**
 * 激活码界面
 */
public class ActivationCodeActivity extends AppBaseActivity<ActivityActiCodeBinding, ActivationCodeViewModel> implements OnRefreshListener, OnLoadMoreListener {


    @Override
    public ActivationCodeViewModel initViewModel() {
        // ViewModelProviders scopes the instance to this activity, so the same view model is
        // returned after a configuration change.
        return ViewModelProviders.of(this, AppViewModelFactory.getInstance(this)).get(ActivationCodeViewModel.class);
    }

    @Override
    public void initData() {
        // The adapter is stored on the view model and attached to the RecyclerView before the
        // first request is issued.
        viewModel.adapter = new ActiCodeAdapter(ActivationCodeActivity.this);
        binding.recyclerView.setAdapter(viewModel.adapter);

        //当请求数据为第一页
        viewModel.resetPage();
        // Null is passed on the initial load because no refresh gesture is in progress; the
        // refresh and load-more handlers pass the RefreshLayout instead.
        viewModel.activationFront(null);

        // Both the refresh and load-more callbacks of the layout are routed to this activity.
        binding.sfRefresh.setRefreshHeader(new ClassicsHeader(this)).setRefreshFooter(new ClassicsFooter(this)).setOnRefreshListener(this);
        binding.sfRefresh.setOnLoadMoreListener(this);
    }

    @Override
    public void initViewObservable() {
        //立即兑换
        viewModel.immediatelyEvent.observe(ActivationCodeActivity.this, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void unused) {
                //兑换激活码
                String code = binding.etInputCode.getText().toString();
                // An empty field shows a toast and returns without calling exchangeCode;
                // whitespace such as " " is not equal to "" and is still sent.
                if (code.equals("")) {
                    MyToas.showShort("请输入激活码");
                    return;
                }
                viewModel.exchangeCode(code);
            }
        });
        //空数据
        viewModel.emptyEvent.observe(ActivationCodeActivity.this, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void unused) {
                // The list is hidden and the no-data placeholder shown in its place.
                binding.recyclerView.setVisibility(View.GONE);
                binding.rlNullData.setVisibility(View.VISIBLE);
            }
        });
        //兑换成功
        viewModel.exchangeCodeSuccessEvent.observe(ActivationCodeActivity.this, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void unused) {
                // After a successful redemption, the page is reset and page one is requested
                // again, so the list is rebuilt from the start.
                viewModel.resetPage();
                viewModel.activationFront(null);
            }
        });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The page is held as a String and set to "1" directly here rather than through resetPage.
        viewModel.page = "1";
        viewModel.activationFront(refreshLayout);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page is not changed here, so the request uses whatever page value the view model
        // currently holds.
        viewModel.activationFront(refreshLayout);
    }


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_acti_code;
    }

    @Override
    public int initVariableId() {
        // data binding variable id of the view model
        return 3;
    }
}
