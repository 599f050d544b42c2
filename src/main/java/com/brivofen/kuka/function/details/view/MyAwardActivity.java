/*
 * Shows the user's award list with pull-to-refresh and load-more, plus a header with available
 * time and total points. The view model publishes three events that this screen observes: a time
 * string that is also saved to preferences, a points total, and an empty signal that swaps the
 * list for a no-data image. initData first requests the home data, then installs the adapter on
 * both the view model and the RecyclerView, wires the refresh layout, and loads the first award
 * page. Paging position lives in the view model's current, mPage and size fields.
 */
package com.brivofen.kuka.function.details.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.brivofen.kuka.BR;
import com.brivofen.kuka.R;
import com.brivofen.kuka.app.base.AppBaseActivity;
import com.brivofen.kuka.app.base.AppViewModelFactory;
import com.brivofen.kuka.databinding.ActivityMyAwardBinding;
import com.brivofen.kuka.function.details.adapter.AwardAdapter;
import com.brivofen.kuka.function.details.model.MyAwardViewModel;

import me.goldze.mvvmhabit.utils.SPUtils;

public class MyAwardActivity extends AppBaseActivity<ActivityMyAwardBinding, MyAwardViewModel> implements OnRefreshListener, OnLoadMoreListener {
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_my_award;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initViewObservable() {
        viewModel.userTimeEvent.observe(MyAwardActivity.this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // The value is stored under "UserTime" before it is displayed; s + "" turns a null
                // into the text "null" in storage, while the label below shows "-" for null or
                // empty.
                SPUtils.getInstance().put("UserTime", s + "");
                binding.tvAvailableTime.setText(TextUtils.isEmpty(s) ? "-" : s);
            }
        });
        // The emitted Boolean is ignored: any emission hides the list and shows the image, and
        // nothing in this class makes the list visible again.
        viewModel.emptyEvent.observe(this, aBoolean -> {
            binding.sfRefresh.setVisibility( View.GONE);
            binding.ivNodata.setVisibility(View.VISIBLE);
        });
        // The integer is shown with the 分 suffix, so 120 displays as "120分"; a null would display
        // as "null分".
        viewModel.totalTimeEvent.observe(this, integer -> binding.tvGetAward.setText(integer + "分"));
    }

    @Override
    public MyAwardViewModel initViewModel() {
        MyAwardViewModel viewModel = ViewModelProviders
                .of(this, AppViewModelFactory.getInstance(this))
                .get(MyAwardViewModel.class);
        return viewModel;
    }

    @Override
    public void initData() {
        viewModel.getHomeList();
        // The adapter is kept in the view model's field and on the RecyclerView; the item callback
        // has an empty body, so tapping a row does nothing here.
        viewModel.adapter = new AwardAdapter(this, bean -> {

        });
        binding.recyclerView.setAdapter(viewModel.adapter);
        binding.sfRefresh.setRefreshHeader(new ClassicsHeader(this))
                .setRefreshFooter(new ClassicsFooter(this))
                .setOnRefreshListener(this);
        binding.sfRefresh.setOnLoadMoreListener(this);
        // This first-page request passes a null RefreshLayout because no gesture started it; the
        // listeners above are already in place by then.
        viewModel.getAwardList(viewModel.current, viewModel.size,null);

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Refresh rewinds current to mPage before reloading, so the list restarts from that page.
        viewModel.current = viewModel.mPage;
        viewModel.getAwardList(viewModel.current, viewModel.size,refreshLayout);

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Load-more passes current unchanged; this class never advances it, so the next page
        // depends on what the view model did with current after the last load.
        viewModel.getAwardList(viewModel.current, viewModel.size,refreshLayout);
    }
}
