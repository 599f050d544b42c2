/*
 * Shows the same category browser as a fragment: a horizontal tab strip over a vertical ViewPager2
 * of AllGameListFragment pages, one per category. initData requests the categories first, then
 * wires Enter and the search button, then builds both adapters on the view model. The category
 * observer creates the pages once the list arrives. Tabs and pages are kept in step by index, and
 * a tab tap also scrolls the strip so that tab sits at its left edge. The fragments list is shared
 * by all callbacks and stays null until the observer runs.
 */
package com.brivofen.kuka.function.details.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager2.widget.ViewPager2;

import com.zennotec.analytics.autotrack.annotation.AutoTrackAnnotationInstrumented;
import com.zennotec.analytics.autotrack.aop.ViewClickHookAop;
import com.brivofen.kuka.R;
import com.brivofen.kuka.app.base.AppBaseFragment;
import com.brivofen.kuka.app.base.AppViewModelFactory;
import com.brivofen.kuka.data.bean.GameTypeListBean;
import com.brivofen.kuka.databinding.ActivityAllgameBinding;
import com.brivofen.kuka.function.details.adapter.AllGamePagerAdapter;
import com.brivofen.kuka.function.details.adapter.AllGameTypeListAdapter;
import com.brivofen.kuka.function.details.model.AllGameViewModel;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.utils.Utils;

/**
 * 描述：游戏大厅
 */
public class AllGamesFragment extends AppBaseFragment<ActivityAllgameBinding, AllGameViewModel> {
    private int lastFragmentPostion;
    private List<Fragment> fragments;
    private String game_type;

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.activity_allgame;
    }


    @Override
    public int initVariableId() {
        return 3;
    }

    @Override
    public AllGameViewModel initViewModel() {
        Utils.init(getActivity());
        AppViewModelFactory factory = AppViewModelFactory.getInstance(getActivity());

        return ViewModelProviders.of(this, factory).get(AllGameViewModel.class);
    }

    @Override
    public void initData() {
        // The request starts before the listeners exist. The observer is expected to build
        // fragments, and until then both search triggers do nothing.
        viewModel.getGameTypeList();
        binding.etSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the release of Enter searches, and only once pages exist; returning false
                // leaves the key to the text field's default handling.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP && fragments != null) {
                    int item = binding.vpAllgame.getCurrentItem();
                    Log.i("LZzz!", "item = " + item);
                    ((AllGameListFragment) fragments.get(item)).setQueryText(binding.etSearch.getText().toString(), true);
                }
                return false;
            }
        });

        // The search button runs the same search as Enter, on the fragment of the page now shown.
        binding.tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            @AutoTrackAnnotationInstrumented
            public void onClick(View v) {
                int item = binding.vpAllgame.getCurrentItem();
                Log.i("LZzz!", "item = " + item);
                if (fragments != null) {
                    ((AllGameListFragment) fragments.get(item)).setQueryText(binding.etSearch.getText().toString(), true);
                }
                // Reports the click to the analytics hook after the search has been issued.
                ViewClickHookAop.trackViewOnClick(v);
            }
        });


        initViewPager();
    }

    private void initViewPager() {
        // Horizontal layout for the tab strip, held in a local so the tab listener can look up tab
        // views by position.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        viewModel.typeListAdapter = new AllGameTypeListAdapter(postion -> {
            Log.e("wwqq", "lastFragmentPostion:" + lastFragmentPostion + "|postion:" + postion);
            //切换标签清空搜索内容
            if (postion != lastFragmentPostion) {
                ((AllGameListFragment) fragments.get(lastFragmentPostion)).setQueryText("", false);
                lastFragmentPostion = postion;
            }
            // Posted so it runs after pending layout. The offset is the tapped tab's left edge
            // minus the strip's left edge, and the strip scrolls by that many pixels. Example: tab
            // left 420 and strip left 0 scroll by 420, bringing the tab to the start.
            binding.recyclerView.post(() -> {
                int position = (linearLayoutManager.findViewByPosition(postion).getLeft()) - (binding.recyclerView.getLeft());
                binding.recyclerView.smoothScrollBy(position, 0);
            });

            // Jumps without animation; a changed index runs onPageSelected, which marks the tab
            // and resets the search.
            binding.vpAllgame.setCurrentItem(postion, false);
        });
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        binding.recyclerView.setAdapter(viewModel.typeListAdapter);
        // Pages are hosted in this fragment's child fragment manager and tied to its view's
        // lifecycle.
        viewModel.viewpagerAdapter = new AllGamePagerAdapter(getChildFragmentManager(), getViewLifecycleOwner().getLifecycle());
        //从上到下切换
        binding.vpAllgame.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
        //设置预加载页面的个数
        binding.vpAllgame.setOffscreenPageLimit(1);
        //切换效果 ，透明效果，滑动过程中alpha值改变
        binding.vpAllgame.setPageTransformer((page, position) -> page.setAlpha(1 - Math.abs(position)));
        binding.vpAllgame.setAdapter(viewModel.viewpagerAdapter);
        //添加一个监听滚动的回调
        binding.vpAllgame.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // The tab is marked, then the box is emptied, so the new page gets empty text with
                // isSearch false: its filter is reset without a reload.
                viewModel.typeListAdapter.setSelectedPosition(position);
                binding.etSearch.setText("");
                ((AllGameListFragment) fragments.get(position)).setQueryText(binding.etSearch.getText().toString(), false);

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        });

        // Swiping is turned off, so pages change only through tab taps or code.
        binding.vpAllgame.setUserInputEnabled(false);
    }

    @Override
    public void initViewObservable() {
        viewModel.getGameTypeListEvent.observe(this, new Observer<List<GameTypeListBean>>() {
            @Override
            public void onChanged(List<GameTypeListBean> gameTypeListBeans) {
                viewModel.typeListAdapter.setData(gameTypeListBeans);
                fragments = new ArrayList<>();
                for (int i = 0; i < gameTypeListBeans.size(); i++) {
                    // One page per category in list order, so tab index and page index match;
                    // every page uses api_type "0".
                    fragments.add(new AllGameListFragment(gameTypeListBeans.get(i).getId(), "0"));
                }
                viewModel.viewpagerAdapter.setData(fragments);
                //游戏类型不为空进入固定类型
                if (!TextUtils.isEmpty(game_type)) {
                    // The first category whose name equals game_type is selected on both the tab
                    // strip and the pager; with no match the pager stays on page 0.
                    for (int i = 0; i < gameTypeListBeans.size(); i++) {
                        GameTypeListBean lb = gameTypeListBeans.get(i);
                        if (lb != null && !TextUtils.isEmpty(lb.getCategoryName()) && lb.getCategoryName().equals(game_type)) {
                            viewModel.typeListAdapter.setSelectedPosition(i);
                            binding.vpAllgame.setCurrentItem(i, false);
                            break;
                        }
                    }
                }
            }
        });
    }
}
