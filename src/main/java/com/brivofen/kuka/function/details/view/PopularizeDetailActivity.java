/*
 * Shows a two-tab screen of people at level one and level two, each tab a PeopleListFragment
 * inside a ViewPager, with header totals loaded through the view model. initData builds the pager
 * and both fragments first, then requests the detail, then wires the search button and the
 * keyboard search action. Both search paths pass the trimmed keyword to both fragments through
 * searchToFragment. The observer in initViewObservable writes the overall count and the per-tab
 * totals into the header. Tab state is synced both ways: tapping a tab header moves the pager, and
 * a page change restyles the headers.
 */
package com.brivofen.kuka.function.details.view;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.zennotec.analytics.autotrack.annotation.AutoTrackAnnotationInstrumented;
import com.zennotec.analytics.autotrack.aop.ViewClickHookAop;
import com.brivofen.kuka.R;
import com.brivofen.kuka.app.base.AppBaseActivity;
import com.brivofen.kuka.app.base.AppViewModelFactory;
import com.brivofen.kuka.data.bean.PopularizePeopleDetailBean;
import com.brivofen.kuka.databinding.ActivityPopularizePeopleBinding;
import com.brivofen.kuka.function.details.adapter.MyPagerAdapter;
import com.brivofen.kuka.function.details.model.PopularizeDetailModel;

import java.util.ArrayList;

public class PopularizeDetailActivity extends AppBaseActivity<ActivityPopularizePeopleBinding, PopularizeDetailModel> {

    /**
     * Both fragments are created in initVp, and searchToFragment dereferences them, so initVp must
     * run before any search can reach them.
     */
    private PeopleListFragment level1PeopleFragment;
    private PeopleListFragment level2PeopleFragment;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_popularize_people;
    }

    @Override
    public int initVariableId() {
        return 3;
    }

    @Override
    public PopularizeDetailModel initViewModel() {
        AppViewModelFactory factory = AppViewModelFactory.getInstance(this);

        return ViewModelProviders.of(this,factory).get(PopularizeDetailModel.class);
    }

    @Override
    public void initData() {
        // The order matches the fragment order in initVp: index 0 is level one and index 1 is
        // level two.
        String [] titles = {"一级","二级"};

        initVp(titles);

        // The result arrives through popularizeBeanEven and is handled in initViewObservable.
        viewModel.getPoularizeDetail();

        // The listener reads the text field rather than the clicked view, so the button and the
        // keyboard action search with the same trimmed text.
        binding.tvSearch.setOnClickListener(view -> {
            String keyword = binding.etInputSearch.getText().toString().trim();
            searchToFragment(keyword);
            ViewClickHookAop.trackViewOnClick(view);
        });

        binding.etInputSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH); // 这行代码设置搜索键为"搜索"按钮

        binding.etInputSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int keyCode, KeyEvent keyEvent) {
                // 当选择软键盘上的搜索键时会调用这个方法
                if (keyCode == EditorInfo.IME_ACTION_SEARCH) {
                    // textView here is etInputSearch itself, so this yields the same keyword as
                    // the button path.
                    String keyword = textView.getText().toString().trim();
                    searchToFragment(keyword);
                    return true; // 消费此事件
                }
                return false; // 不要忘记返回false指示这个事件我们没有处理
            }
        });

    }

    /**
     * Sends the same keyword to both fragments, so switching tabs keeps the filter.
     * TextUtils.isEmpty is true for null or "", so a null keyword becomes "". Input of only spaces
     * is already trimmed to "" by the callers, which clears the filter in both lists.
     */
    private void searchToFragment(String keyword) {
        if(!TextUtils.isEmpty(keyword)){
            level1PeopleFragment.setKeyword(keyword);
            level2PeopleFragment.setKeyword(keyword);
        }else{
            level1PeopleFragment.setKeyword("");
            level2PeopleFragment.setKeyword("");
        }
    }
    @Override
    public void initViewObservable() {
        viewModel.popularizeBeanEven.observe(this, new Observer<PopularizePeopleDetailBean>() {
            @Override
            public void onChanged(PopularizePeopleDetailBean popularizePeopleDetailBean) {
                // Appending "" turns the value into text, so setText takes the CharSequence
                // overload instead of setText(int), which would read an int as a string resource
                // id.
                binding.tvAllCount.setText(popularizePeopleDetailBean.getCount()+"");
                // The tab labels carry the totals; a total of 5 gives "一级 (5)".
                binding.tvTopupTab1Text.setText("一级 ("+popularizePeopleDetailBean.getTotal()+")");
                binding.tvTopupTab2Text.setText("二级 ("+popularizePeopleDetailBean.getTotalLevel()+")");
            }
        });
    }


    private void initVp(String[] titles) {
        ArrayList<Fragment> fragments = new ArrayList<>();
        // The constructor argument matches the page position each fragment is added at: 0 for the
        // first page and 1 for the second.
        level1PeopleFragment = new PeopleListFragment(0);
        level2PeopleFragment = new PeopleListFragment(1);
        fragments.add(level1PeopleFragment);
        fragments.add(level2PeopleFragment);
        binding.vpTopupCenter.
                setAdapter(new MyPagerAdapter(getSupportFragmentManager(), fragments, titles));

        // setOnPageChangeListener replaces any earlier listener rather than adding another one.
        binding.vpTopupCenter.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Each case greys the other tab's text and hides its underline, then darkens the
                // chosen tab's text and shows its underline. Positions other than 0 and 1 change
                // nothing.
                switch (position) {
                    case 0:
                        binding.tvTopupTab2Text.setTextColor(Color.parseColor("#8d8d8d"));
                        binding.llTopupTab2Rect.setVisibility(View.INVISIBLE);
                        binding.tvTopupTab1Text.setTextColor(Color.parseColor("#2A2E35"));
                        binding.llTopupTab1Rect.setVisibility(View.VISIBLE);
                        binding.llTopupTab1Rect.setBackgroundColor(Color.parseColor("#2A2E35"));
                        break;
                    case 1:
                        binding.tvTopupTab1Text.setTextColor(Color.parseColor("#8d8d8d"));
                        binding.llTopupTab1Rect.setVisibility(View.INVISIBLE);
                        binding.tvTopupTab2Text.setTextColor(Color.parseColor("#2A2E35"));
                        binding.llTopupTab2Rect.setVisibility(View.VISIBLE);
                        binding.llTopupTab2Rect.setBackgroundColor(Color.parseColor("#2A2E35"));
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Tapping a header only moves the pager; the styling then follows from onPageSelected
        // above.
        binding.llTopupTab1.setOnClickListener(new View.OnClickListener() {
            @Override
            @AutoTrackAnnotationInstrumented
            public void onClick(View v) {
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
}
