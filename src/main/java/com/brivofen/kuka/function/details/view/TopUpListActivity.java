/*
 * Lists the user's top-up orders in a pull-to-refresh list backed by TopUpListViewModel. initData
 * requests the first page, installs the adapter that the ViewModel holds, and registers this
 * activity for both refresh and load-more gestures. Both gestures call getOrderList with the
 * ViewModel's current page and size and pass the RefreshLayout along. Results come back through
 * getDetailsEvent, which shows the list and hands it to the adapter, or through emptyEvent, which
 * swaps in the no-data view.
 */
package com.brivofen.kuka.function.details.view;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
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
import com.brivofen.kuka.data.bean.OrderListBean;
import com.brivofen.kuka.databinding.ActivityTopupListBinding;
import com.brivofen.kuka.function.details.adapter.TopupListAdapter;
import com.brivofen.kuka.function.details.model.TopUpListViewModel;

import java.util.List;

public class TopUpListActivity extends AppBaseActivity<ActivityTopupListBinding, TopUpListViewModel> implements OnRefreshListener, OnLoadMoreListener {


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_topup_list;
    }

    @Override
    public int initVariableId() {
        return 3;
    }

    @Override
    public TopUpListViewModel initViewModel() {
        AppViewModelFactory factory = AppViewModelFactory.getInstance(this);
        return ViewModelProviders.of(this, factory).get(TopUpListViewModel.class);
    }

    @Override
    public void initData() {
        // No RefreshLayout is passed because no gesture started this first load.
        viewModel.getOrderList(viewModel.current,viewModel.size,null);

       // The adapter lives on the ViewModel, so the ViewModel's code can reach the same instance
       // that this screen displays.
       viewModel.adapter=new TopupListAdapter(this);
       binding.recyclerView.setAdapter(viewModel.adapter);

       binding.sfRefresh.setRefreshHeader(new ClassicsHeader(this)).setRefreshFooter(new ClassicsFooter(this)).setOnRefreshListener(this);
       binding.sfRefresh.setOnLoadMoreListener(this);

        viewModel.adapter.getMessageDetails(new TopupListAdapter.SetItemClickListeren() {
            @Override
            public void itemOnClick(int pos,OrderListBean.FlowDTO detailBean) {

            }
        });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A refresh resets current to mPage before reloading, so it starts again from the first
        // page.
        viewModel.current=viewModel.mPage;
        viewModel.getOrderList(viewModel.current,viewModel.size,refreshLayout);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // current is passed unchanged; this class never advances it, so any page step has to come
        // from the ViewModel.
        viewModel.getOrderList(viewModel.current,viewModel.size,refreshLayout);
    }

    @Override
    public void initViewObservable() {
        viewModel.emptyEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void v) {
                // Hides the refresh layout entirely, so no gesture is possible while the empty
                // view shows.
                binding.llNoData.setVisibility(View.VISIBLE);
                binding.sfRefresh.setVisibility(View.GONE);
            }
        });

        viewModel.getDetailsEvent.observe(this, new Observer<List<OrderListBean.ListDTO>>() {
            @Override
            public void onChanged(List<OrderListBean.ListDTO> list) {
                // Reverses the empty state, since an earlier emptyEvent may have hidden the list.
                binding.llNoData.setVisibility(View.GONE);
                binding.sfRefresh.setVisibility(View.VISIBLE);
               viewModel.adapter.setData(list);
            }


        });
    }
}
