/*
 * Shows one promotion grade's list of people, with keyword search and load-more paging. The grade
 * is carried in the fragment arguments and read back in initParam. The current keyword stays in a
 * field so later page loads keep the same search. A new search resets the view model's page to 1
 * and passes true as the last flag. The initial load and load-more pass false. Pull-to-refresh is
 * turned off, so the no-data label and load-more are the only list controls.
 */
package com.brivofen.kuka.function.details.view;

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
import com.brivofen.kuka.BR;
import com.brivofen.kuka.R;
import com.brivofen.kuka.app.base.AppBaseFragment;
import com.brivofen.kuka.app.base.AppViewModelFactory;
import com.brivofen.kuka.databinding.FragmentPopluarizeListBinding;
import com.brivofen.kuka.function.details.adapter.PeopleListAdapter;
import com.brivofen.kuka.function.details.model.PeopleListViewModel;

import me.goldze.mvvmhabit.utils.Utils;

public class PeopleListFragment extends AppBaseFragment<FragmentPopluarizeListBinding, PeopleListViewModel> implements OnRefreshListener, OnLoadMoreListener {
    /**
     * Read from the arguments in initParam rather than kept from the constructor, so a recreated
     * fragment has the same value.
     */
    private int grade;//推广级别
    private String keyword = "";//搜索关键字

    /**
     * The system recreates fragments through this no-argument constructor; the grade then comes
     * only from the saved arguments.
     */
    public PeopleListFragment() {
    }

    /**
     * The grade is kept in the arguments, so a fragment that the system recreates gets it back.
     */
    public PeopleListFragment(int grade) {
        Bundle args = new Bundle();
        args.putInt("grade", grade);
        setArguments(args);
    }

    @Override
    public void initParam() {
        // requireArguments throws IllegalStateException when no arguments are set, as happens if
        // this fragment is built with the no-argument constructor.
        grade = requireArguments().getInt("grade");
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_popluarize_list;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initViewObservable() {
        viewModel.emptyEvent.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean b) {
                // A true value means rows exist and hides the label; a null Boolean would throw on
                // unboxing.
                if (b) {
                    // 有数据
                    binding.tvNoData.setVisibility(View.GONE);
                    //隐藏
                } else {
                    // 无数据
                    binding.tvNoData.setVisibility(View.VISIBLE);
                    //显示
                }
            }
        });

    }

    @Override
    public PeopleListViewModel initViewModel() {
        Utils.init(getActivity());
        //使用自定义的ViewModelFactory来创建ViewModel
        return ViewModelProviders.of(this, AppViewModelFactory.getInstance(getActivity())).get(PeopleListViewModel.class);
    }


    /**
     * 搜索
     *
     * @param event 搜索关键字
     */
    public void setKeyword(String event) {
        // The keyword is kept so that onLoadMore continues the same search.
        keyword = event;
        //然后请求接口
        viewModel.current = 1;
        // The last flag is true only for a new search.
        viewModel.getPeopleList(viewModel.current, viewModel.size, grade, event,null,true);
    }



    @Override
    public void initData() {
        //初始化
        // A view model kept through a rotation has moved on a page; the new list starts again at
        // the first.
        viewModel.current = viewModel.mPage;
        // On first load the keyword is still "", so the request is unfiltered.
        viewModel.getPeopleList(viewModel.current, viewModel.size, grade, keyword,null,false);

        //初始化
        viewModel.adapter = new PeopleListAdapter(getContext());
        binding.recyclerView.setAdapter(viewModel.adapter);
        //下拉刷新控件设置
        binding.sfRefresh.setRefreshHeader(new ClassicsHeader(getContext()))
                .setRefreshFooter(new ClassicsFooter(getContext()))
                .setOnRefreshListener(this);
        // Refresh is disabled right after the listener is attached, so a pull never reaches the
        // empty onRefresh; only load-more is active.
        binding.sfRefresh.setEnableRefresh(false);
        binding.sfRefresh.setOnLoadMoreListener(this);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {

    }


    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        //加载更多
        viewModel.getPeopleList(viewModel.current, viewModel.size, grade, keyword,refreshLayout,false);
    }
}
