/*
 * Fragment that shows game categories as a horizontal tab strip above a vertical ViewPager2, with
 * one AllGameListFragment per category. initData first requests the category list and then builds
 * both adapters. The list later arrives through getGameTypeListEvent, and its observer fills both
 * adapters. Tab taps and page changes keep each other in sync, and lastFragmentPostion tracks
 * which page last had the tab strip's attention.
 */
package com.brivofen.kuka.function.maintable.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager2.widget.ViewPager2;

import com.brivofen.kuka.R;
import com.brivofen.kuka.app.base.AppBaseFragment;
import com.brivofen.kuka.app.base.AppViewModelFactory;
import com.brivofen.kuka.data.bean.GameTypeListBean;
import com.brivofen.kuka.databinding.FragmentCloudGamingBinding;
import com.brivofen.kuka.function.details.adapter.AllGamePagerAdapter;
import com.brivofen.kuka.function.details.adapter.AllGameTypeListAdapter;
import com.brivofen.kuka.function.details.view.AllGameListFragment;
import com.brivofen.kuka.function.maintable.model.CloudGamingViewModel;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.utils.Utils;

public class CloudGamingFragment extends AppBaseFragment<FragmentCloudGamingBinding, CloudGamingViewModel> {
    /**
     * This list is rebuilt on every category emission, and tab index i always maps to
     * fragments.get(i).
     */
    private List<Fragment> fragments;
    private int lastFragmentPostion;
    private String game_type;

    @Override
    public CloudGamingViewModel initViewModel() {
        //初始化Utils
        Utils.init(getActivity());
        //使用自定义的ViewModelFactory来创建ViewModel
        AppViewModelFactory factory = AppViewModelFactory.getInstance(getActivity());
        // Scoping the provider to this fragment means the view model lives as long as the
        // fragment, and the factory can supply the repository.
        return ViewModelProviders.of(this, factory).get(CloudGamingViewModel.class);
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_cloud_gaming;
    }

    @Override
    public int initVariableId() {
        return 3;
    }

    @Override
    public void initData() {

        // Only the request starts here; the result comes back through getGameTypeListEvent, whose
        // observer relies on the adapters that initViewPager creates.
        viewModel.getGameTypeList();
        initViewPager();
    }

    private void initViewPager() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        viewModel.typeListAdapter = new AllGameTypeListAdapter(postion -> {
            Log.e("wwqq", "lastFragmentPostion:" + lastFragmentPostion + "|postion:" + postion);
            // When a different tab is picked, the page being left has its query text cleared
            // before the position changes, so it does not keep a stale filter.
            if (postion != lastFragmentPostion) {
                ((AllGameListFragment) fragments.get(lastFragmentPostion)).setQueryText("", false);
                lastFragmentPostion = postion;
            }
            // Posting the scroll waits for layout. It then scrolls by the tapped tab's left offset
            // within the strip, so an item at left 300 with the strip at left 0 scrolls 300 px and
            // ends up flush left.
            binding.recyclerView.post(() -> {
                View childAt = layoutManager.findViewByPosition(postion);
                int left = childAt.getLeft() - binding.recyclerView.getLeft();
                binding.recyclerView.smoothScrollBy(left, 0);
            });
            // Passing false jumps straight to the page with no animation through the pages in
            // between.
            binding.vpAllgame.setCurrentItem(postion, false);
        });
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(viewModel.typeListAdapter);

        //初始化VP2
        viewModel.viewpagerAdapter = new AllGamePagerAdapter(getChildFragmentManager(),
                getViewLifecycleOwner().getLifecycle());
        binding.vpAllgame.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
        // Keeping one page alive on each side makes a neighbouring page ready without recreating
        // it.
        binding.vpAllgame.setOffscreenPageLimit(1);
        // Alpha falls off linearly with distance from the centre: at position 0 a page is opaque,
        // at ±0.5 it is half transparent, and at ±1 it is invisible.
        binding.vpAllgame.setPageTransformer((page, position) -> page.setAlpha(1 - Math.abs(position)));
        binding.vpAllgame.setAdapter(viewModel.viewpagerAdapter);
        binding.vpAllgame.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Any page change, including a programmatic one, moves the tab highlight to match.
                viewModel.typeListAdapter.setSelectedPosition(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        });
        // Swiping is turned off, so pages change only through tab taps or the selection code in
        // the observer.
        binding.vpAllgame.setUserInputEnabled(false);
    }

    @Override
    public void initViewObservable() {
        //获取分类列表
        viewModel.getGameTypeListEvent.observe(this, list -> {
            viewModel.typeListAdapter.setData(list);

            // Each category gets a new fragment built from its id and "1", so the pager shows
            // exactly as many pages as there are categories.
            fragments = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                fragments.add(new AllGameListFragment(list.get(i).getId(), "1"));
            }
            viewModel.viewpagerAdapter.setData(fragments);
            //选中与game_type同名的分类
            if (!TextUtils.isEmpty(game_type)) {
                for (int i = 0; i < list.size(); i++) {
                    GameTypeListBean bean = list.get(i);
                    if (bean != null
                            && !TextUtils.isEmpty(bean.getCategoryName())
                            && bean.getCategoryName().equals(game_type)) {
                        viewModel.typeListAdapter.setSelectedPosition(i);
                        binding.vpAllgame.setCurrentItem(i, false);
                        break;
                    }
                }
            }
        });
    }

}
