/*
 * Lists the user's orders and filters them by status through a popup attached to the filter row.
 * onCreate loads the unfiltered list. Each popup choice maps to a type code kept in the view
 * model, updates the label, and reloads with that code. Tapping an order opens the order detail
 * screen with the order's serial number.
 */
package com.brivofen.kuka.function.details.view;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.ViewModelProviders;

import com.zennotec.analytics.autotrack.aop.ViewClickHookAop;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.brivofen.kuka.BR;
import com.brivofen.kuka.R;
import com.brivofen.kuka.app.base.AppBaseActivity;
import com.brivofen.kuka.app.base.AppViewModelFactory;
import com.brivofen.kuka.data.bean.GoodsOrderListBean;
import com.brivofen.kuka.databinding.ActivityOrderListBinding;
import com.brivofen.kuka.function.details.adapter.OrderListAdapter;
import com.brivofen.kuka.function.details.model.OrderListViewModel;
import com.brivofen.kuka.function.maintable.view.GameOrderActivity;

public class OrderListActivity extends AppBaseActivity<ActivityOrderListBinding, OrderListViewModel> {
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_order_list;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initViewObservable() {

    }

    @Override
    public OrderListViewModel initViewModel() {
        //使用自定义的ViewModelFactory来创建ViewModel
        return ViewModelProviders.of(this, AppViewModelFactory.getInstance(this)).get(OrderListViewModel.class);
    }

    @Override
    public void initData() {
        //初始化
        viewModel.adapter = new OrderListAdapter(this, new OrderListAdapter.SetItemClickListeren() {
            @Override
            public void itemOnClick(GoodsOrderListBean.ListBean bean) {
                // The clicked row's order serial number is the key passed to the detail screen.
                GameOrderActivity.jumpActivity(OrderListActivity.this, bean.getOrderSn(), false);
            }
        });
        binding.recyclerView.setAdapter(viewModel.adapter);

        binding.llSelectType.setOnClickListener(v -> {
            showSelectPop();
            // The tracking hook is called after the popup is shown, so the click is recorded with
            // the view that opened it.
            ViewClickHookAop.trackViewOnClick(v);
        });


    }


    /**
     * 展示筛选弹框
     */
    private void showSelectPop() {
        // The position of each label selects the type code below: 0 "全部" sends "", 1 "待发货" sends
        // "0", and 2 "已完成" sends "1".
        String[] selectType = {"全部", "待发货", "已完成"};
        new XPopup.Builder(OrderListActivity.this)
                .hasShadowBg(false) // 去掉半透明背景
                .isClickThrough(true)
                .atView(binding.llSelectType)
                .asAttachList(selectType, null, new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String text) {
                        // Only positions 0 to 2 exist in the list, so every selection sets type;
                        // without a default branch, any other position would keep the previous
                        // type.
                        switch (position) {
                            case 0:
                                viewModel.type = "";
                                break;
                            case 1:
                                viewModel.type = "0";
                                break;
                            case 2:
                                viewModel.type = "1";
                                break;
                        }
                        //然后请求接口
                        binding.tvSelectOrderType.setText(text);
                        // The label is updated before the request, so it shows the new filter even
                        // while the list is still loading.
                        viewModel.getOrderList(viewModel.type);
                    }
                }, 0, 0)
                .show();

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The request comes after super.onCreate, so viewModel must already be assigned by then or
        // this call throws.
        super.onCreate(savedInstanceState);
        //初始化请求
        viewModel.getOrderList(TextUtils.isEmpty(viewModel.type) ? "" : viewModel.type);
    }
}
