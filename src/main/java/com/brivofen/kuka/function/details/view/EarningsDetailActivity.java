/*
 * Shows an earnings summary above a three-page pager (two EarningsOneFragment pages and one
 * EarningsTwoFragment), and opens the withdrawal screen when there is an amount to withdraw.
 * getPopularizeCount asks the view model for totals, which arrive through popularizeBeanEven and
 * are written as text into four TextViews. The withdraw button reads its amount back from one of
 * those TextViews, so it relies on that observer having run. When WithdrawNowActivity returns
 * RESULT_OK for REQUEST_CODE, the totals are fetched again. Tab clicks change the pager page, and
 * page changes restyle the tabs.
 */
package com.brivofen.kuka.function.details.view;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.zennotec.analytics.autotrack.annotation.AutoTrackAnnotationInstrumented;
import com.zennotec.analytics.autotrack.aop.ViewClickHookAop;
import com.brivofen.kuka.R;
import com.brivofen.kuka.app.base.AppBaseActivity;
import com.brivofen.kuka.app.base.AppViewModelFactory;
import com.brivofen.kuka.data.bean.PopularizeBean;
import com.brivofen.kuka.databinding.ActivityEarningsDetailBinding;
import com.brivofen.kuka.function.details.adapter.MyPagerAdapter;
import com.brivofen.kuka.function.details.model.EarningsDetailModel;

import java.util.ArrayList;

import me.goldze.mvvmhabit.utils.ToastUtils;

public class EarningsDetailActivity extends AppBaseActivity<ActivityEarningsDetailBinding, EarningsDetailModel> {

    private EarningsOneFragment level1EarningsFragment;
    private EarningsOneFragment level2EarningsFragment;
    private EarningsTwoFragment withdrawalsFragment;

    /**
     * This code marks the WithdrawNowActivity launch, so onActivityResult refreshes the totals
     * only for that result.
     */
    private final int REQUEST_CODE = 800;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_earnings_detail;
    }

    @Override
    public int initVariableId() {
        return 3;
    }

    @Override
    public EarningsDetailModel initViewModel() {
        return ViewModelProviders.of(this, AppViewModelFactory.getInstance(this)).get(EarningsDetailModel.class);
    }

    @Override
    public void initData() {
        //初始化
        initVp(new String[]{"直推", "次推", "提现"});

        viewModel.getPopularizeCount();

        binding.txtWithdraw.setOnClickListener(new View.OnClickListener() {
            @Override
            @AutoTrackAnnotationInstrumented
            public void onClick(View v) {
                // The amount comes from the on-screen text, not from the bean. For example, "0.00"
                // or an empty view shows the toast, while "12.5" opens WithdrawNowActivity with
                // the money extra "12.5". The empty check runs first, so parseDouble is never
                // given an empty string.
                String money = binding.tvWithdrawnable.getText().toString().trim();
                if (!TextUtils.isEmpty(money)&&Double.parseDouble(money)>0){
                    Intent intent = new Intent(EarningsDetailActivity.this, WithdrawNowActivity.class);
                    intent.putExtra("money",money);
                    startActivityForResult(intent,REQUEST_CODE);
                }else {
                    ToastUtils.showShort("当前尚无可提现金额!");
                }
                ViewClickHookAop.trackViewOnClick(v);
            }
        });
    }


    @Override
    public void initViewObservable() {
        viewModel.popularizeBeanEven.observe(this, new Observer<PopularizeBean>() {
            @Override
            public void onChanged(PopularizeBean bean) {
                //累计收益
                binding.tvTotalAmount.setText(bean.getTotalAmount() + "");
                //已提现
                binding.tvWithdrawn.setText(bean.getWithdrawn() + "");
                //提现中
                binding.tvWithdrawning.setText(bean.getWithdrawning() + "");
                //可提现
                binding.tvWithdrawnable.setText(bean.getWithdrawnable() + "");
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from other requests, or a withdrawal screen closed without RESULT_OK, leave the
        // shown totals unchanged.
        if (requestCode == REQUEST_CODE && resultCode==RESULT_OK){
            viewModel.getPopularizeCount();
        }
    }

    //========================VP===============================================================

    private void initVp(String[] tiles) {
        //初始化fragments
        final ArrayList<Fragment> fragments = new ArrayList<>();
        // The fragment order must match the tiles array and the positions 0, 1 and 2 used by
        // onPageSelected and the tab click listeners.
        level1EarningsFragment = new EarningsOneFragment(1);
        level2EarningsFragment = new EarningsOneFragment(2);
        withdrawalsFragment = new EarningsTwoFragment();

        fragments.add(level1EarningsFragment);
        fragments.add(level2EarningsFragment);
        fragments.add(withdrawalsFragment);

        // With three pages, an offscreen limit of 2 keeps every page within reach of any position,
        // so switching tabs does not destroy the other pages' views.
        binding.vpTopupCenter.setOffscreenPageLimit(2);
        binding.vpTopupCenter.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), fragments, tiles));

        //VP页面切换监听
        binding.vpTopupCenter.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Each case greys the other two tab labels, hides their underline views, and gives
                // the selected tab's label and underline the highlight color.
                switch (position) {
                    case 0:
                        binding.tvTopupTab2Text.setTextColor(Color.parseColor("#ACB5BD"));
                        binding.llTopupTab2Rect.setVisibility(View.INVISIBLE);
                        binding.tvTopupTab3Text.setTextColor(Color.parseColor("#ACB5BD"));
                        binding.llTopupTab3Rect.setVisibility(View.INVISIBLE);

                        binding.tvTopupTab1Text.setTextColor(Color.parseColor("#1AE4A8"));
                        binding.llTopupTab1Rect.setVisibility(View.VISIBLE);
                        binding.llTopupTab1Rect.setBackgroundColor(Color.parseColor("#1AE4A8"));
                        break;
                    case 1:
                        binding.tvTopupTab1Text.setTextColor(Color.parseColor("#ACB5BD"));
                        binding.llTopupTab1Rect.setVisibility(View.INVISIBLE);
                        binding.tvTopupTab3Text.setTextColor(Color.parseColor("#ACB5BD"));
                        binding.llTopupTab3Rect.setVisibility(View.INVISIBLE);

                        binding.tvTopupTab2Text.setTextColor(Color.parseColor("#1AE4A8"));
                        binding.llTopupTab2Rect.setVisibility(View.VISIBLE);
                        binding.llTopupTab2Rect.setBackgroundColor(Color.parseColor("#1AE4A8"));

                        break;
                    case 2:
                        binding.tvTopupTab1Text.setTextColor(Color.parseColor("#ACB5BD"));
                        binding.llTopupTab1Rect.setVisibility(View.INVISIBLE);
                        binding.tvTopupTab2Text.setTextColor(Color.parseColor("#ACB5BD"));
                        binding.llTopupTab2Rect.setVisibility(View.INVISIBLE);

                        binding.tvTopupTab3Text.setTextColor(Color.parseColor("#1AE4A8"));
                        binding.llTopupTab3Rect.setVisibility(View.VISIBLE);
                        binding.llTopupTab3Rect.setBackgroundColor(Color.parseColor("#1AE4A8"));
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        //TAB1点击事件【直推】
        binding.llTopupTab1.setOnClickListener(new View.OnClickListener() {
            @Override
            @AutoTrackAnnotationInstrumented
            public void onClick(View v) {
                // setCurrentItem triggers onPageSelected when the page actually changes, so tab
                // styling is updated in one place whether the user taps or swipes.
                binding.vpTopupCenter.setCurrentItem(0);
                ViewClickHookAop.trackViewOnClick(v);
            }
        });
        //TAB2点击事件【次推】
        binding.llTopupTab2.setOnClickListener(new View.OnClickListener() {
            @Override
            @AutoTrackAnnotationInstrumented
            public void onClick(View v) {
                binding.vpTopupCenter.setCurrentItem(1);
                ViewClickHookAop.trackViewOnClick(v);
            }
        });
        //TAB3点击事件【提现】
        binding.llTopupTab3.setOnClickListener(new View.OnClickListener() {
            @Override
            @AutoTrackAnnotationInstrumented
            public void onClick(View v) {
                binding.vpTopupCenter.setCurrentItem(2);
                ViewClickHookAop.trackViewOnClick(v);
            }
        });
    }
}
