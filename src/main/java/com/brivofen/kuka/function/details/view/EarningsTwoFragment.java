/*
 * Lists withdrawal records on a page that only loads more and never pulls to refresh. initData
 * asks the view model for the first batch, stores a new WithdrawListAdapter on the view model and
 * shows it in the recycler view, and each pull-up at the bottom asks for the next batch through
 * onLoadMore. The view model holds the paging values current and size as well as the adapter, and
 * its emptyEvent decides whether the no-data label shows.
 */
package com.brivofen.kuka.function.details.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.brivofen.kuka.R;
import com.brivofen.kuka.app.base.AppBaseFragment;
import com.brivofen.kuka.app.base.AppViewModelFactory;
import com.brivofen.kuka.databinding.FragmentEarningsList2Binding;
import com.brivofen.kuka.function.details.adapter.WithdrawListAdapter;
import com.brivofen.kuka.function.details.model.EarningsTwoListModel;

import me.goldze.mvvmhabit.utils.Utils;

public class EarningsTwoFragment extends AppBaseFragment<FragmentEarningsList2Binding, EarningsTwoListModel> implements OnRefreshListener, OnLoadMoreListener {

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_earnings_list_2;
    }

    @Override
    public int initVariableId() {
        return 3;
    }

    @Override
    public EarningsTwoListModel initViewModel() {
        Utils.init(getActivity());
        return ViewModelProviders.of(this, AppViewModelFactory.getInstance(getActivity())).get(EarningsTwoListModel.class);
    }

    @Override
    public void initData() {
        // Both this call and onLoadMore pass current then size, in the view model's order.
        viewModel.getWithdrawDeposit(viewModel.current, viewModel.size, null);
        viewModel.adapter = new WithdrawListAdapter(getContext(), false);
        binding.recyclerView.setAdapter(viewModel.adapter);


        //smartrefresh框架刷新控件初始化
        binding.sfRefresh.setRefreshHeader(new ClassicsHeader(getContext())).setRefreshFooter(new ClassicsFooter(getContext())).setOnRefreshListener(this);
        //关闭下拉刷新
        binding.sfRefresh.setEnableRefresh(false);
        //加载
        binding.sfRefresh.setOnLoadMoreListener(this);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Here the refresh layout whose footer started this load goes to the view model, where the
        // first request in initData passes null; the page values come from the view model's own
        // current and size.
        viewModel.getWithdrawDeposit(viewModel.current, viewModel.size, refreshLayout);
    }

    @Override
    public void initViewObservable() {
        viewModel.emptyEvent.observe(this, aBoolean -> {
            // True hides the no-data text and false shows it, so the flag reads as "there is
            // data".
            if (aBoolean) {
                binding.tvNoData.setVisibility(View.GONE);
            } else {
                binding.tvNoData.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Pull-to-refresh is switched off in initData, so the layout does not call this; it is here
     * because the listener interface requires it.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {

    }
}
