/*
 * Shows the awaiting-payment list, the second pager page and the one OrderActivity opens on, with
 * pull-to-refresh and load-more. initData hands the view model a new adapter, binds it to the list
 * and asks for the first load. An empty result arrives through emptyEvent and swaps the list for
 * the empty-data view. Refresh resets the page counter to mPage and brings the list back before
 * reloading, while load-more calls orderPage with the counter as it stands.
 */
package com.brivofen.kuka.function.user.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import com.brivofen.kuka.app.base.AppBaseFragment;
import com.brivofen.kuka.app.base.AppViewModelFactory;
import com.brivofen.kuka.databinding.FragmentOrderTwoBinding;
import com.brivofen.kuka.function.user.adapter.OrderAdapter;
import com.brivofen.kuka.function.user.model.OrderTwoFraViewModel;

public class OrderTwoFragment extends AppBaseFragment<FragmentOrderTwoBinding, OrderTwoFraViewModel> implements
        OnRefreshListener, OnLoadMoreListener {


    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_order_two;
    }

    @Override
    public int initVariableId() {
        // The base class uses this value as the data-binding variable id, the same value as the
        // other order pages.
        return 3;
    }

    @Override
    public OrderTwoFraViewModel initViewModel() {
        //使用自定义的Factory
        AppViewModelFactory factory = AppViewModelFactory.getInstance(getActivity());
        // Passing this fragment as the owner gives the page its own view model, separate from the
        // activity's.
        return ViewModelProviders.of(this, factory).get(OrderTwoFraViewModel.class);
    }

    @Override
    public void initViewObservable() {
        //监听无数据事件
        viewModel.emptyEvent.observe(this, new Observer<Void>() {
            // The fragment is the lifecycle owner, so the observer is removed when the fragment is
            // destroyed.
            @Override
            public void onChanged(Void hideHeader) {
                //隐藏列表，显示空数据视图
                binding.recyclerView.setVisibility(View.GONE);
                binding.rlNullData.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void initData() {

        // The view model holds the adapter, so orderPage fills the same instance the list is bound
        // to.
        viewModel.adapter = new OrderAdapter(getContext());
        //给RecyclerView添加Adapter
        binding.recyclerView.setAdapter(viewModel.adapter);
        // This first load is not started by a pull gesture, so there is no RefreshLayout to pass
        // and null is given instead.
        viewModel.orderPage(null);

        //刷新控件
        binding.sfRefresh.setRefreshHeader(new ClassicsHeader(getContext())).setRefreshFooter(new ClassicsFooter(getContext())).setOnRefreshListener(this);
        binding.sfRefresh.setOnLoadMoreListener(this);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Load-more does not touch current, so orderPage works from the view model's existing page
        // state.
        viewModel.orderPage(refreshLayout);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {

        // current is reset to mPage before reloading, and the list is shown again because an
        // earlier emptyEvent may have hidden it; otherwise orders returned by the refresh would
        // stay out of view.
        viewModel.current = viewModel.mPage;
        binding.recyclerView.setVisibility(View.VISIBLE);
        binding.rlNullData.setVisibility(View.GONE);
        viewModel.orderPage(refreshLayout);
    }
}
