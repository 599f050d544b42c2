/*
 * Message centre: a refreshable, pageable list of messages for the category held in
 * MsgCenterViewModel.currentIndex, with unread badges for four categories. The activity creates
 * the adapter but stores it on the view model, and it ties pull-to-refresh and load-more to
 * information(true) and information(false). It reacts to view-model events by updating the badges,
 * reloading when the category changes and ending the refresh or load-more animations. A tap on an
 * item opens its detail through the view model.
 */
package com.brivofen.kuka.function.details.view;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.brivofen.kuka.R;
import com.brivofen.kuka.app.base.AppBaseActivity;
import com.brivofen.kuka.app.base.AppViewModelFactory;
import com.brivofen.kuka.data.bean.AnnouncementSendModel;
import com.brivofen.kuka.databinding.ActivityMsgCenterBinding;
import com.brivofen.kuka.function.details.adapter.MsgCenterAdapter;
import com.brivofen.kuka.function.details.model.MsgCenterViewModel;

public class MsgCenterActivity extends AppBaseActivity<ActivityMsgCenterBinding, MsgCenterViewModel> implements OnRefreshListener, OnLoadMoreListener {

    @Override
    public MsgCenterViewModel initViewModel() {
        return ViewModelProviders.of(this, AppViewModelFactory.getInstance(this)).get(MsgCenterViewModel.class);
    }

    @Override
    public void initData() {
        // The adapter is kept on the view model so the view model's loading code reaches the same
        // instance the RecyclerView shows.
        viewModel.adapter = new MsgCenterAdapter(this);
        binding.recyclerView.setAdapter(viewModel.adapter);
        binding.sfRefresh.setRefreshHeader(new ClassicsHeader(this)).setRefreshFooter(new ClassicsFooter(this)).setOnRefreshListener(this);
        binding.sfRefresh.setOnLoadMoreListener(this);
        //设置点击事件
        viewModel.adapter.getMessageDetails(new MsgCenterAdapter.SetItemClickListeren() {
            @Override
            public void itemOnClick(AnnouncementSendModel model) {
                viewModel.intoDetailView(MsgCenterActivity.this, model);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An optional typeIndex extra chooses the starting category. A value of 0 or less, or a
        // missing extra, keeps the view model's own default.
        Bundle bundle = getIntent().getExtras();
        int index = 0;
        if (bundle != null) {
            index = bundle.getInt("typeIndex", 0);
            if (index > 0) {
                viewModel.setCurrentIndex(index);
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Re-requests the user's message data each time the activity becomes visible, including on
        // return from a detail screen.
        viewModel.messageListByUser();
    }

    //下拉刷新
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // true reloads from the first page, while onLoadMore passes false to fetch the next page.
        viewModel.information(true);
    }

    //加载更多
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        viewModel.information(false);
    }

    @Override
    public void initViewObservable() {
        viewModel.messageStatics.observe(this, messageCenterStaticsVO -> {
            //公告未读数
            if (messageCenterStaticsVO == null) {
                binding.tvOne.setVisibility(View.GONE);
                binding.tvTwo.setVisibility(View.GONE);
                binding.tvThree.setVisibility(View.GONE);
                binding.tvFour.setVisibility(View.GONE);
            } else {
                if (messageCenterStaticsVO.getAnnouncementTotal() == null || messageCenterStaticsVO.getAnnouncementTotal() == 0) {
                    binding.tvOne.setVisibility(View.GONE);
                } else {
                    binding.tvOne.setVisibility(View.VISIBLE);
                    binding.tvOne.setText(String.valueOf(messageCenterStaticsVO.getAnnouncementTotal()));
                }
                //活动
                if (messageCenterStaticsVO.getActivityTotal() == null || messageCenterStaticsVO.getActivityTotal() == 0) {
                    binding.tvTwo.setVisibility(View.GONE);
                } else {
                    binding.tvTwo.setVisibility(View.VISIBLE);
                    binding.tvTwo.setText(String.valueOf(messageCenterStaticsVO.getActivityTotal()));
                }
                //动态
                if (messageCenterStaticsVO.getDynamicTotal() == null || messageCenterStaticsVO.getDynamicTotal() == 0) {
                    binding.tvThree.setVisibility(View.GONE);
                } else {
                    binding.tvThree.setVisibility(View.VISIBLE);
                    binding.tvThree.setText(String.valueOf(messageCenterStaticsVO.getDynamicTotal()));
                }
                //交易
                if (messageCenterStaticsVO.getTransactionTotal() == null || messageCenterStaticsVO.getTransactionTotal() == 0) {
                    binding.tvFour.setVisibility(View.GONE);
                } else {
                    binding.tvFour.setVisibility(View.VISIBLE);
                    binding.tvFour.setText(String.valueOf(messageCenterStaticsVO.getTransactionTotal()));
                }
            }

        });
        //当前选中的类型
        viewModel.currentIndex.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                viewModel.information(true);
            }
        });
        viewModel.refreshStatusEvent.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // Codes 1 and 2 end a refresh, and 2 also re-enables load-more after an earlier
                // no-more-data state. Code 11 ends a load-more, 12 ends it and blocks further
                // load-more, and any other value is ignored.
                switch (integer) {
                    case 1:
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
            }
        });
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_msg_center;
    }

    @Override
    public int initVariableId() {
        return 3;
    }
}
