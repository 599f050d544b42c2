/*
 * Shows purchase options for one goods item and starts payment. The goods id comes from the
 * launching Intent and is passed to the view model along with a banner request. The returned
 * option list fills a single-choice adapter. Tapping an option marks it selected, writes its price
 * tag into the total-price label and stores it in selTypePrams. On confirmation, the price text
 * and payType are checked before the pay popup opens with the view model's goodsUrl.
 */
package com.brivofen.kuka.function.details.view;

import android.os.Bundle;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.lxj.xpopup.XPopup;
import com.brivofen.kuka.BR;
import com.brivofen.kuka.R;
import com.brivofen.kuka.app.base.AppBaseActivity;
import com.brivofen.kuka.app.base.AppViewModelFactory;
import com.brivofen.kuka.data.bean.BannerResult;
import com.brivofen.kuka.data.bean.GoodsPageBean;
import com.brivofen.kuka.databinding.ActivityOrderinfoBinding;
import com.brivofen.kuka.function.details.adapter.NewOrderInfoAdapter;
import com.brivofen.kuka.function.details.model.OrderInfoViewModel;
import com.brivofen.kuka.function.pup.PayPopup;
import com.brivofen.kuka.utils.LogUtil;
import com.brivofen.kuka.utils.MyToas;

import java.util.ArrayList;
import java.util.List;

public class OrderInfoActivity extends AppBaseActivity<ActivityOrderinfoBinding, OrderInfoViewModel> implements NewOrderInfoAdapter.OnItemOclickListeren {
    private final String TAG = OrderInfoActivity.class.getSimpleName();
    private NewOrderInfoAdapter infoAdapter;
    private final List<GoodsPageBean> bean = new ArrayList<>();

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_orderinfo;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public OrderInfoViewModel initViewModel() {
        //使用自定义的ViewModelFactory来创建ViewModel
        return ViewModelProviders.of(this, AppViewModelFactory.getInstance(this)).get(OrderInfoViewModel.class);
    }

    @Override
    public void initData() {
        // The adapter is built before the requests go out, because the getInfoSucces observer
        // calls infoAdapter.setData and would fail on a null field.
        initRecyclerView();
        // getStringExtra returns null when the launcher set no "goodsId"; the null is logged and
        // passed to getInfo as is.
        String goodsId = getIntent().getStringExtra("goodsId");
        LogUtil.e(TAG, "商品ID：" + goodsId);
        viewModel.getInfo(goodsId);
        viewModel.bannerInfo();
    }

    private void initRecyclerView() {
        infoAdapter = new NewOrderInfoAdapter(OrderInfoActivity.this);
        infoAdapter.setOnItemOclickListeren(this);
        binding.recyclerView.setAdapter(infoAdapter);
    }

    @Override
    public void initViewObservable() {
        //观察数据回调
        viewModel.getInfoSucces.observe(OrderInfoActivity.this, new Observer<List<GoodsPageBean>>() {
            @Override
            public void onChanged(List<GoodsPageBean> bean) {
                // This parameter shadows the field of the same name; the adapter gets the list the
                // view model published, and a full notify redraws it.
                infoAdapter.setData(bean);
                infoAdapter.notifyDataSetChanged();
            }
        });
        viewModel.confirmPayEvent.observe(OrderInfoActivity.this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                String payAmont = binding.tvTotalPrice.getText().toString();
                // Only the exact text "00" counts as "no option chosen"; itemOclick replaces it
                // with the chosen price tag, so after any selection this check passes.
                if (payAmont.equals("00")) {
                    MyToas.showShort("请选择购买类型再支付");
                } else {
                    // A payType of 0 means no payment method was picked, so the popup is not
                    // shown.
                    if (viewModel.payType.get() == 0) {
                        MyToas.showShort("请选择支付方式");
                    } else {
                        LogUtil.e(TAG, "选择的支付金额为：" + payAmont);
                        // LiveData observers run on the main thread, and runOnUiThread runs the
                        // Runnable immediately when already on that thread, so the popup opens
                        // within this callback.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                new XPopup.Builder(OrderInfoActivity.this)
                                        .hasShadowBg(true)
                                        .asCustom(new PayPopup(OrderInfoActivity.this, viewModel.goodsUrl.get()))
                                        .show();
                            }
                        });
                    }
                }
            }
        });

        viewModel.getBannerEvent.observe(OrderInfoActivity.this, new Observer<BannerResult>() {
            @Override
            public void onChanged(BannerResult bean) {
            }
        });
    }

    @Override
    public void itemOclick(int position, List<GoodsPageBean> beans, GoodsPageBean bean) {
        for (GoodsPageBean bean1 : beans) {
            bean1.setSelect(false);
        }
        beans.get(position).setSelect(true);
        binding.tvTotalPrice.setText("" + beans.get(position).getPriceTag());
        infoAdapter.notifyDataSetChanged();
        viewModel.selTypePrams.set(beans.get(position));
    }

}
