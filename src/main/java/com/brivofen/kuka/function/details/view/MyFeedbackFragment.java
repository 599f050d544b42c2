/*
 * Shows the user's feedback entries as a paged list with pull-to-refresh and load-more. initData
 * issues the first request with a null RefreshLayout, then creates the adapter, stores it in the
 * view model and on the RecyclerView, and attaches this fragment as both refresh and load-more
 * listener. Refresh rewinds the view model's current to mPage. Load-more reuses current as it
 * stands. The view model's current, mPage and size fields hold the paging state.
 */
package com.brivofen.kuka.function.details.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.brivofen.kuka.BR;
import com.brivofen.kuka.R;
import com.brivofen.kuka.app.base.AppBaseFragment;
import com.brivofen.kuka.app.base.AppViewModelFactory;
import com.brivofen.kuka.databinding.FragmentFeedbackListBinding;
import com.brivofen.kuka.function.details.adapter.FeedbackListAdapter;
import com.brivofen.kuka.function.details.model.MyFeedbackFragmentViewModel;

import me.goldze.mvvmhabit.utils.Utils;

public class MyFeedbackFragment extends AppBaseFragment<FragmentFeedbackListBinding, MyFeedbackFragmentViewModel> implements OnRefreshListener, OnLoadMoreListener {
    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_feedback_list;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initViewObservable() {
    }

    @Override
    public MyFeedbackFragmentViewModel initViewModel() {
        // Utils.init receives the host activity before the factory builds the view model;
        // getActivity() is null if the fragment is not attached.
        Utils.init(getActivity());
        //使用自定义的ViewModelFactory来创建ViewModel
        return ViewModelProviders.of(this, AppViewModelFactory.getInstance(getActivity())).get(MyFeedbackFragmentViewModel.class);
    }


    /**
     * The first request is sent before the adapter is created and set on the RecyclerView, so
     * anything the view model does with adapter on return depends on that assignment having
     * happened.
     */
    @Override
    public void initData() {
        //初始化请求
        viewModel.getIdeaList(viewModel.current, viewModel.size,null);
        //初始化
        viewModel.adapter = new FeedbackListAdapter(getContext(), new FeedbackListAdapter.SetItemClickListeren() {

        });
        // The anonymous listener has no method bodies, which compiles only if SetItemClickListeren
        // declares no abstract methods, so row taps get no handler from this fragment.
        binding.recyclerView.setAdapter(viewModel.adapter);
        binding.sfRefresh.setRefreshHeader(new ClassicsHeader(getContext()))
                .setRefreshFooter(new ClassicsFooter(getContext()))
                .setOnRefreshListener(this);
        binding.sfRefresh.setOnLoadMoreListener(this);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Refresh resets current to mPage so the reload starts over instead of continuing from the
        // last loaded page.
        viewModel.current = viewModel.mPage;
        viewModel.getIdeaList(viewModel.current, viewModel.size,refreshLayout);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Load-more sends whatever page current holds and leaves it unchanged here.
        viewModel.getIdeaList(viewModel.current, viewModel.size,refreshLayout);
    }

}
