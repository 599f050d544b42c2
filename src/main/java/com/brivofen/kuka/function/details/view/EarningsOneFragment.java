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
import com.brivofen.kuka.databinding.FragmentEarningsListBinding;
import com.brivofen.kuka.function.details.adapter.EarningsListAdapter;
import com.brivofen.kuka.function.details.model.EarningsOneListModel;

import me.goldze.mvvmhabit.utils.Utils;

/**
 * Paged list of earnings for one push level; pull-to-refresh is off, so paging is driven only by
 * load-more from the footer.
 */
public class EarningsOneFragment extends AppBaseFragment<FragmentEarningsListBinding, EarningsOneListModel> implements OnRefreshListener, OnLoadMoreListener {

    /**
     * Passed to every earnings request as the level filter; it is read from the arguments.
     */
    private int pushLevel;

    public EarningsOneFragment() {
    }

    /**
     * The level is kept in the arguments, so a fragment that the system recreates gets it back.
     */
    public EarningsOneFragment(int pushLevel) {
        Bundle args = new Bundle();
        args.putInt("pushLevel", pushLevel);
        setArguments(args);
    }

    @Override
    public void initParam() {
        pushLevel = requireArguments().getInt("pushLevel");
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_earnings_list;
    }

    @Override
    public int initVariableId() {
        return 3;
    }

    @Override
    public EarningsOneListModel initViewModel() {
        Utils.init(getActivity());
        return ViewModelProviders.of(this, AppViewModelFactory.getInstance(getActivity())).get(EarningsOneListModel.class);
    }

    @Override
    public void initData() {
        // A view model kept through a rotation has moved on a page; the new list starts again at
        // the first.
        viewModel.current = viewModel.mPage;
        // The push level goes first, then current and size, in the view model's parameter order.
        viewModel.getEarningsDetail(pushLevel, viewModel.current, viewModel.size, null, false);
        // The adapter is created after the request has started, so a response handler that fills
        // the adapter must tolerate it not being set yet.
        viewModel.adapter = new EarningsListAdapter(getContext(), false);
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
        // A null layout is passed on the first load; here the layout goes along so the view model
        // can end the load-more animation.
        viewModel.getEarningsDetail(pushLevel, viewModel.current, viewModel.size, refreshLayout, false);
    }

    @Override
    public void initViewObservable() {
        // A true value hides the "no data" text and false shows it, so the event carries "has
        // data" rather than "is empty".
        viewModel.emptyEvent.observe(this, aBoolean -> {
            if (aBoolean) {
                binding.tvNoData.setVisibility(View.GONE);
            } else {
                binding.tvNoData.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Left empty because pull-to-refresh is disabled in initData.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {

    }
}
