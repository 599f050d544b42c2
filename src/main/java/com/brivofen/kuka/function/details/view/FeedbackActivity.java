/*
 * Hosts two feedback pages in a ViewPager under a pair of custom tabs: the first for submitting
 * feedback and the second for the user's own feedback. initData builds both fragments and hands
 * them to MyPagerAdapter together with their titles. A tap on a tab only moves the pager, and the
 * pager's page-selected callback restyles both tabs, so swipes and taps go through one styling
 * path. The view model's two list events are observed for the lifetime of the activity.
 */
package com.brivofen.kuka.function.details.view;

import android.graphics.Color;
import android.os.Bundle;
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
import com.brivofen.kuka.data.bean.ProductListBean;
import com.brivofen.kuka.databinding.ActivityFeedbackBinding;
import com.brivofen.kuka.function.details.adapter.MyPagerAdapter;
import com.brivofen.kuka.function.details.model.FeedbackViewModel;

import java.util.ArrayList;
import java.util.List;

public class FeedbackActivity extends AppBaseActivity<ActivityFeedbackBinding, FeedbackViewModel> {

    private FeedbackFragment feedbackFragment;
    private MyFeedbackFragment myFeedbackFragment;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_feedback;
    }

    @Override
    public int initVariableId() {
        return 3;
    }


    @Override
    public FeedbackViewModel initViewModel() {
        return ViewModelProviders.of(this, AppViewModelFactory.getInstance(this)).get(FeedbackViewModel.class);
    }

    @Override
    public void initData() {
        // The titles match the fragments in initVp by index: index 0 is the submit page and index
        // 1 is the user's own feedback.
        String[] tabTitles = new String[]{
                "反馈问题",
                "我的反馈"
        };

        initVp(tabTitles);
    }

    private void initVp(String[] titles) {
        ArrayList<Fragment> fragmentList = new ArrayList<>();
        feedbackFragment = new FeedbackFragment();
        myFeedbackFragment = new MyFeedbackFragment();
        fragmentList.add(feedbackFragment);
        fragmentList.add(myFeedbackFragment);

        // Page order follows fragmentList, so position 0 is feedbackFragment and position 1 is
        // myFeedbackFragment, which matches the switch in onPageSelected and the two tab clicks.
        binding.vpTopupCenter.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), fragmentList, titles));
        // setOnPageChangeListener keeps a single listener and replaces any earlier one. ViewPager
        // does not call onPageSelected for the first page it shows, so the opening look of the
        // tabs comes from the layout.
        binding.vpTopupCenter.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    // The selected tab gets white text and a visible white bar; the other tab gets
                    // the #ACB5BD text color and an INVISIBLE bar, which still keeps its space.
                    case 0:
                        binding.llTopupTab2Text.setTextColor(Color.parseColor("#ACB5BD"));
                        binding.llTopupTab2Rect.setVisibility(View.INVISIBLE);
                        binding.llTopupTab1Text.setTextColor(Color.parseColor("#FFFFFF"));
                        binding.llTopupTab1Rect.setVisibility(View.VISIBLE);
                        binding.llTopupTab1Rect.setBackgroundColor(Color.parseColor("#FFFFFF"));
                        break;
                    case 1:
                        binding.llTopupTab1Text.setTextColor(Color.parseColor("#ACB5BD"));
                        binding.llTopupTab1Rect.setVisibility(View.INVISIBLE);
                        binding.llTopupTab2Text.setTextColor(Color.parseColor("#FFFFFF"));
                        binding.llTopupTab2Rect.setVisibility(View.VISIBLE);
                        binding.llTopupTab2Rect.setBackgroundColor(Color.parseColor("#FFFFFF"));
                        break;
                    // Only two pages exist, so any other position changes nothing.
                    default:
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        binding.llTopupTab1.setOnClickListener(new View.OnClickListener() {
            @Override
            @AutoTrackAnnotationInstrumented
            public void onClick(View v) {
                // Changing the page fires onPageSelected, which does the styling; tapping the tab
                // that is already current fires nothing, because the page does not change.
                binding.vpTopupCenter.setCurrentItem(0);
                ViewClickHookAop.trackViewOnClick(v);
            }
        });
        binding.llTopupTab2.setOnClickListener(new View.OnClickListener() {
            @Override
            @AutoTrackAnnotationInstrumented
            public void onClick(View v) {
                binding.vpTopupCenter.setCurrentItem(1);
                ViewClickHookAop.trackViewOnClick(v);
            }
        });
    }

    @Override
    public void initViewObservable() {

        // Both observers follow this activity's lifecycle and take no action on the delivered
        // list.
        viewModel.sc_Event.observe(this, new Observer<List<ProductListBean>>() {
            @Override
            public void onChanged(List<ProductListBean> productListBeans) {

            }
        });

        viewModel.zq_Event.observe(this, new Observer<List<ProductListBean>>() {
            @Override
            public void onChanged(List<ProductListBean> productListBeans) {

            }
        });
    }
}
