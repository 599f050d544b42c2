/*
 * Shows game categories as a vertical tab list beside a vertical ViewPager2 of game lists, one
 * AllGameListFragment page per category. onCreate records the optional "GAME_TYPE" extra and
 * requests the categories. initData wires the search box and builds the tab adapter and the pager
 * adapter on the shared view model. The category observer then creates the pages and may jump to
 * the category whose name matches the extra. Tabs and pages stay in step by index: a tab tap moves
 * the pager, and each page change marks the tab and clears the search.
 */
package com.brivofen.kuka.function.details.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager2.widget.ViewPager2;

import com.brivofen.kuka.R;
import com.brivofen.kuka.app.base.AppBaseActivity;
import com.brivofen.kuka.app.base.AppViewModelFactory;
import com.brivofen.kuka.data.bean.GameTypeListBean;
import com.brivofen.kuka.databinding.ActivityAllgameBinding;
import com.brivofen.kuka.function.details.adapter.AllGamePagerAdapter;
import com.brivofen.kuka.function.details.adapter.AllGameTypeListAdapter;
import com.brivofen.kuka.function.details.model.AllGameViewModel;

import java.util.ArrayList;
import java.util.List;

public class AllGameActivity extends AppBaseActivity<ActivityAllgameBinding, AllGameViewModel> {
    private int lastFragmentPostion;
    private List<Fragment> fragments;
    private String game_type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before the request goes out, so the category observer can compare each category
        // name against it.
        game_type = getIntent().getStringExtra("GAME_TYPE");
        viewModel.getGameTypeList();
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_allgame;
    }


    @Override
    public int initVariableId() {
        return 3;
    }

    @Override
    public AllGameViewModel initViewModel() {
        AppViewModelFactory factory = AppViewModelFactory.getInstance(this);

        return ViewModelProviders.of(this, factory).get(AllGameViewModel.class);
    }

    @Override
    public void initData() {
        binding.etSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the release of Enter searches, so one press fires one query; returning
                // false lets the text field still handle the key as usual.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    // fragments is null until the category list arrives, so pressing Enter before
                    // then is ignored.
                    int item = binding.vpAllgame.getCurrentItem();
                    Log.i("LZzz!", "item = " + item);
                    if (fragments != null) {
                        ((AllGameListFragment) fragments.get(item)).setQueryText(binding.etSearch.getText().toString(), true);
                    }
                }
                return false;
            }
        });

        initViewPager();
    }

    private void initViewPager() {
        // The listener gets the tapped tab index, which equals the page index because the pages
        // are built in category order.
        viewModel.typeListAdapter = new AllGameTypeListAdapter(postion -> {
            Log.e("wwqq", "lastFragmentPostion:" + lastFragmentPostion + "|postion:" + postion);
            //切换标签清空搜索内容
            if (postion != lastFragmentPostion) {
                ((AllGameListFragment) fragments.get(lastFragmentPostion)).setQueryText("", false);
                // Clearing the old page's query with isSearch false resets its stored filter
                // without reloading its list.
                lastFragmentPostion = postion;
            }

            // Passing false jumps without animation; when the index changes, the pager's
            // onPageSelected runs and syncs the tab and the search box.
            binding.vpAllgame.setCurrentItem(postion, false);

        });


        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(viewModel.typeListAdapter);
        viewModel.viewpagerAdapter = new AllGamePagerAdapter(getSupportFragmentManager(), getLifecycle());
        //从上到下切换
        binding.vpAllgame.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
        //设置预加载页面的个数
        binding.vpAllgame.setOffscreenPageLimit(1);
        //切换效果 ，透明效果，滑动过程中alpha值改变
        binding.vpAllgame.setPageTransformer((page, position) -> page.setAlpha(1 - Math.abs(position)));
        // With the alpha transformer above, a page at offset 0 is fully opaque, a page at offset
        // 0.25 has alpha 0.75, and a page at offset 1 or -1 is invisible.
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
                // The tab is marked first, then the box is emptied, so the page receives empty
                // text with isSearch false: its filter is reset but no request is made.
                viewModel.typeListAdapter.setSelectedPosition(position);
                binding.etSearch.setText("");
                ((AllGameListFragment) fragments.get(position)).setQueryText(binding.etSearch.getText().toString(), false);

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        });

        // Swiping is turned off, so the page only changes through tab taps, the category observer
        // or other setCurrentItem calls.
        binding.vpAllgame.setUserInputEnabled(false);
    }

    @Override
    public void initViewObservable() {
        viewModel.getGameTypeListEvent.observe(this, new Observer<List<GameTypeListBean>>() {
            @Override
            public void onChanged(List<GameTypeListBean> gameTypeListBeans) {
                viewModel.typeListAdapter.setData(gameTypeListBeans);
                // One page per category in list order, each with api_type "0", so every page loads
                // through getAllGameByTypeID.
                fragments = new ArrayList<>();
                for (int i = 0; i < gameTypeListBeans.size(); i++) {
                    fragments.add(new AllGameListFragment(gameTypeListBeans.get(i).getId(), "0"));
                }
                viewModel.viewpagerAdapter.setData(fragments);
                //游戏类型不为空进入固定类型
                if (!TextUtils.isEmpty(game_type)) {
                    // The first category whose name equals the extra is selected on both the tab
                    // list and the pager; with no match the pager stays on page 0. Example: extra
                    // "RPG" with categories [Action, RPG] selects index 1.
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
