/*
 * Shows a message-center screen: a list inside a pull-to-refresh layout, with four count badges
 * and four tab icons driven by LiveData on the shared MsgCenterViewModel. initData builds the
 * adapter and wires up the refresh layout. initViewObservable subscribes to the view model's
 * statistics, selected-tab index and refresh-status events, and onStart calls messageListByUser.
 * Pull-to-refresh and a tab change both call information(true), while load-more calls
 * information(false). The view model reports back through refreshStatusEvent so the layout can
 * stop its spinners.
 */
package com.brivofen.kuka.function.maintable.view;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.brivofen.kuka.R;
import com.brivofen.kuka.app.base.AppBaseActivity;
import com.brivofen.kuka.app.base.AppViewModelFactory;
import com.brivofen.kuka.databinding.FragmentMsgBinding;
import com.brivofen.kuka.function.details.adapter.MsgCenterAdapter;
import com.brivofen.kuka.function.details.model.MsgCenterViewModel;

public class MsgActivity extends AppBaseActivity<FragmentMsgBinding,MsgCenterViewModel>
        implements OnRefreshListener, OnLoadMoreListener {

    @Override
    public MsgCenterViewModel initViewModel() {
        // ViewModelProviders keeps one view model instance per activity across configuration
        // changes, and the shared factory supplies what the view model needs to be built.
        AppViewModelFactory factory = AppViewModelFactory.getInstance(this);
        return ViewModelProviders.of(this, factory).get(MsgCenterViewModel.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // This runs on every start, including a return from a detail screen, so the request is
        // repeated each time the activity becomes visible again.
        viewModel.messageListByUser();

    }

    @Override
    public void initData() {
        super.initData();

        // The adapter is stored on the view model rather than in the activity, so view-model code
        // can reach it. It must be created before it is attached below and before the click
        // callback is registered on it.
        viewModel.adapter = new MsgCenterAdapter(this);

        binding.recyclerView.setAdapter(viewModel.adapter);
        binding.sfRefresh.setRefreshHeader(new ClassicsHeader(this))
                .setRefreshFooter(new ClassicsFooter(this));
        //监听并处理事件
        binding.sfRefresh.setOnRefreshListener(this);
        binding.sfRefresh.setOnLoadMoreListener(this);
        // Item clicks are handed to the view model together with this activity, which opens the
        // detail view from there.
        viewModel.adapter.getMessageDetails(v -> {
            viewModel.intoDetailView(this,v);
        });

    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // A null statistics object hides all four badges. Otherwise each total is shown on its
        // own, and a null or zero total hides its badge. For example, announcementTotal 5 shows
        // "5" on tvOne, and activityTotal 0 hides tvTwo.
        viewModel.messageStatics.observe(this, messageCenterStaticsVO -> {
            if (messageCenterStaticsVO == null)
            {
                binding.tvOne.setVisibility(View.GONE);
                binding.tvTwo.setVisibility(View.GONE);
                binding.tvThree.setVisibility(View.GONE);
                binding.tvFour.setVisibility(View.GONE);
                return;
            }
            if (messageCenterStaticsVO.getAnnouncementTotal() == null || messageCenterStaticsVO.getAnnouncementTotal() == 0) {
                binding.tvOne.setVisibility(View.GONE);
            }else {
                binding.tvOne.setVisibility(View.VISIBLE);
                binding.tvOne.setText(String.valueOf(messageCenterStaticsVO.getAnnouncementTotal()));
            }

            if (messageCenterStaticsVO.getActivityTotal() == null || messageCenterStaticsVO.getActivityTotal() == 0) {
                binding.tvTwo.setVisibility(View.GONE);
            }else {
                binding.tvTwo.setVisibility(View.VISIBLE);
                binding.tvTwo.setText(String.valueOf(messageCenterStaticsVO.getActivityTotal()));
            }

            if (messageCenterStaticsVO.getDynamicTotal() == null || messageCenterStaticsVO.getDynamicTotal() == 0) {
                binding.tvThree.setVisibility(View.GONE);
            }else {
                binding.tvThree.setVisibility(View.VISIBLE);
                binding.tvThree.setText(String.valueOf(messageCenterStaticsVO.getDynamicTotal()));
            }

            if (messageCenterStaticsVO.getTransactionTotal() == null || messageCenterStaticsVO.getTransactionTotal() == 0) {
                binding.tvFour.setVisibility(View.GONE);
            }else {
                binding.tvFour.setVisibility(View.VISIBLE);
                binding.tvFour.setText(String.valueOf(messageCenterStaticsVO.getTransactionTotal()));
            }
        });

        // A tab change swaps the tab icons and then reloads with information(true), the same call
        // a pull-to-refresh makes.
        viewModel.currentIndex.observe(MsgActivity.this, integer -> {
            //修改当前页的背景
            setBackgroundToMsg(integer);
            viewModel.information(true);
        });

        // State 1 only stops the refresh spinner. State 2 also clears the no-more-data flag so
        // load-more works again after a refresh. State 11 stops the load-more spinner. State 12
        // stops it and marks that no more data exists, which blocks further load-more until a
        // later state 2. Any other value is ignored.
        viewModel.refreshStatusEvent.observe(MsgActivity.this, state -> {
            switch (state) {
                case 1:
                    //下拉刷新收起刷新菊花
                    binding.sfRefresh.finishRefresh();
                    break;
                case 2:
                    binding.sfRefresh.finishRefresh();
                    binding.sfRefresh.setNoMoreData(false);
                    break;
                case 11:
                    binding.sfRefresh.finishLoadMore();
                    break;
                case 12:
                    binding.sfRefresh.finishLoadMoreWithNoMoreData();
                    break;
            }

        });
    }


    /**
     * Highlights the icon for tab index i (0 to 3) and resets the other three. Any other index
     * leaves all icons unchanged.
     */
    private void setBackgroundToMsg(int i) {
        switch (i)
        {
            case 0:
                binding.ivOne.setImageResource(R.drawable.msg_tab_one_selected);
                binding.ivTwo.setImageResource(R.mipmap.msg_tab_two_normal);
                binding.ivThree.setImageResource(R.drawable.msg_tab_three_normal);
                binding.ivFour.setImageResource(R.drawable.msg_tab_four_normal);
                break;
            case 1:
                binding.ivOne.setImageResource(R.drawable.msg_tab_one_normal);
                binding.ivTwo.setImageResource(R.drawable.msg_tab_two_selected);
                binding.ivThree.setImageResource(R.drawable.msg_tab_three_normal);
                binding.ivFour.setImageResource(R.drawable.msg_tab_four_normal);
                break;
            case 2:
                binding.ivOne.setImageResource(R.drawable.msg_tab_one_normal);
                binding.ivTwo.setImageResource(R.mipmap.msg_tab_two_normal);
                binding.ivThree.setImageResource(R.drawable.msg_tab_three_selected);
                binding.ivFour.setImageResource(R.drawable.msg_tab_four_normal);
                break;
            case 3:
                binding.ivOne.setImageResource(R.drawable.msg_tab_one_normal);
                binding.ivTwo.setImageResource(R.mipmap.msg_tab_two_normal);
                binding.ivThree.setImageResource(R.drawable.msg_tab_three_normal);
                binding.ivFour.setImageResource(R.drawable.msg_tab_four_selected);

                break;
        }
    }
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh passes true. The reply arrives as state 1 or 2 on refreshStatusEvent.
        viewModel.information(true);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Load-more passes false. The reply arrives as state 11 or 12, which ends the footer
        // spinner.
        viewModel.information(false);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.fragment_msg;
    }

    @Override
    public int initVariableId() {
        return 3;
    }

}
