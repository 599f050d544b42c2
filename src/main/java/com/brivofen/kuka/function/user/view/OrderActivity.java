/*
 * Hosts the order screens as a swipeable pager of three order fragments, with a tab strip above
 * it. initData builds the pager before the tab strip, because the strip setup ends by moving the
 * pager to a page and the pager needs its adapter by then. Tab taps move the pager, and every
 * pager scroll callback is forwarded to the strip, so the two stay in step whichever one the user
 * touches.
 */
package com.brivofen.kuka.function.user.view;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.brivofen.kuka.R;
import com.brivofen.kuka.app.base.AppBaseActivity;
import com.brivofen.kuka.app.base.AppViewModelFactory;
import com.brivofen.kuka.databinding.ActivityOrderBinding;
import com.brivofen.kuka.function.setting.adapter.DeviceInfoAdapter;
import com.brivofen.kuka.function.setting.adapter.DeviceNavigatorAdapter;
import com.brivofen.kuka.function.user.model.OrderViewModel;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseFragment;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class OrderActivity extends AppBaseActivity<ActivityOrderBinding, OrderViewModel> implements
        OnRefreshListener, OnLoadMoreListener {


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_order;
    }

    @Override
    public int initVariableId() {
        // The base class uses this value as the data-binding variable id for the view model; all
        // the order fragments return the same value.
        return 3;
    }

    @Override
    public OrderViewModel initViewModel() {
        //使用自定义的Factory
        AppViewModelFactory factory = AppViewModelFactory.getInstance(this);
        // The view model is scoped to this activity and built through the app's shared factory
        // instance.
        return ViewModelProviders.of(this, factory).get(OrderViewModel.class);
    }

    @Override
    public void initViewObservable() {

    }

    @Override
    public void initData() {
        initViewPagerData();
        initMagicIndicatorData();

    }

    private void initViewPagerData() {

        List<BaseFragment> fragments = new ArrayList<>();

        OrderFragment fragmentOne = new OrderFragment();
        OrderTwoFragment fragmentTwo = new OrderTwoFragment();
        OrderThreeFragment fragmentThree = new OrderThreeFragment();
        OrderFourFragment fragmentFour = new OrderFourFragment();


        // List order is page order: index 0 is OrderFragment, 1 is OrderTwoFragment and 2 is
        // OrderThreeFragment. It must match the title order in initMagicIndicatorData, because a
        // tapped title passes its index straight to setCurrentItem.
        fragments.add(fragmentOne);
        fragments.add(fragmentTwo);
        fragments.add(fragmentThree);


        FragmentManager fragmentManager = getSupportFragmentManager();
        DeviceInfoAdapter adapter = new DeviceInfoAdapter(fragmentManager,fragments);
        binding.recommandViewPager.setAdapter(adapter);
        // A limit of 2 keeps up to two pages on each side of the current one, so with three pages
        // all of them stay attached however the user swipes.
        binding.recommandViewPager.setOffscreenPageLimit(2);


    }

    private void initMagicIndicatorData() {
        List<String> indicatorTitle = new ArrayList<>();

        // Titles in tab order: completed, awaiting payment, cancelled.
        indicatorTitle.add("已完成");
        indicatorTitle.add("待支付");
        indicatorTitle.add("已取消");
        initMagicIndicator(indicatorTitle);
    }

    private void initMagicIndicator(List<String> indicatorTitle) {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // In adjust mode the titles share the strip's width evenly instead of scrolling.
        commonNavigator.setAdjustMode(true);
        DeviceNavigatorAdapter adapter = new DeviceNavigatorAdapter(this, indicatorTitle);
        commonNavigator.setAdapter(adapter);
        binding.maMagicindicator.setNavigator(commonNavigator);
        adapter.setOnClickTitleViewListeren(new DeviceNavigatorAdapter.OnClickTitleView() {
            @Override
            public void onClickTitle(int position) {
                binding.recommandViewPager.setCurrentItem(position);
            }
        });

        //设置viewpager滚动的监听，变化magicIndicator
        binding.recommandViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // Each pager callback is passed on unchanged, so the indicator follows swipes as well
            // as taps.
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                binding.maMagicindicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                binding.maMagicindicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                binding.maMagicindicator.onPageScrollStateChanged(state);
            }
        });

        // Opens on index 1, the awaiting-payment page. This runs after the listener is added, so
        // the strip also receives onPageSelected(1) and highlights the same tab.
        binding.recommandViewPager.setCurrentItem(1);
    }


    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {

    }
}
