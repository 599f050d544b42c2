/*
 * Shows a paged list of convert records with pull-to-refresh and load-more, and leaves all
 * fetching and paging state to ConvertListViewModel. initData makes the first request, installs
 * the adapter on the view model and registers this activity as both the refresh and the load-more
 * listener. The view model answers through emptyEvent, which swaps in the no-data view, or through
 * getDetailsEvent, which shows the list and hands the records to the adapter.
 */
package com.brivofen.kuka.function.details.view;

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
import com.brivofen.kuka.data.bean.ConvertListBean;
import com.brivofen.kuka.databinding.ActivityConvertListBinding;
import com.brivofen.kuka.function.details.adapter.ConvertListAdapter;
import com.brivofen.kuka.function.details.model.ConvertListViewModel;

import java.util.List;

public class ConvertListActivity extends AppBaseActivity<ActivityConvertListBinding, ConvertListViewModel> implements OnRefreshListener, OnLoadMoreListener {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_convert_list;
    }

    @Override
    public int initVariableId() {
        return 3;
    }

    @Override
    public ConvertListViewModel initViewModel() {
        return ViewModelProviders.of(this, AppViewModelFactory.getInstance(this))
                .get(ConvertListViewModel.class);
    }

    @Override
    public void initData() {
        // The first load passes null, where the refresh and load-more paths pass the RefreshLayout
        // that triggered them.
        viewModel.getConvertList(viewModel.current,viewModel.size,null);//第一次获取数据
        viewModel.adapter= new ConvertListAdapter(this);
        binding.recyclerView.setAdapter(viewModel.adapter);

        binding.sfRefresh.setRefreshHeader(new ClassicsHeader(this))
                .setRefreshFooter(new ClassicsFooter(this))
                .setOnRefreshListener(this);    //下拉刷新监听
        binding.sfRefresh.setOnLoadMoreListener(this);  //加载更多监听

        viewModel.adapter.getMessageDetails(new ConvertListAdapter.SetItemClickListeren() {
            @Override
            public void itemOnClick(String id) {

            }
        });


    }



    /**
     * Pull-to-refresh resets viewModel.current to viewModel.mPage before fetching, while
     * onLoadMore fetches with current as it stands. This activity never advances current itself,
     * so moving to the next page depends on the view model.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        viewModel.current = viewModel.mPage;
        viewModel.getConvertList(viewModel.current,viewModel.size,refreshLayout);//刷新

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        viewModel.getConvertList(viewModel.current,viewModel.size,refreshLayout);//加载更多

    }

    @Override
    public void initViewObservable() {

        viewModel.emptyEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void aVoid) {
                binding.llNoData.setVisibility(View.VISIBLE);
                binding.sfRefresh.setVisibility(View.GONE);
            }
        });

        viewModel.getDetailsEvent.observe(this, new Observer<List<ConvertListBean.ListDTO>>() {
            @Override
            public void onChanged(List<ConvertListBean.ListDTO> earningsDTOList) {
                // The two observers toggle the same two views in opposite ways, so a non-empty
                // result after an empty one brings the list back. setData gets the list as
                // delivered, and the adapter decides whether it appends or replaces.
                binding.llNoData.setVisibility(View.GONE);
                binding.sfRefresh.setVisibility(View.VISIBLE);
                viewModel.adapter.setData(earningsDTOList);
            }
        });

    }

}
