/*
 * Runs a top-up screen with two tabs: a two-column grid of time-card products and a member panel
 * with a three-column plan grid and a benefits adapter. initData first draws the header from user
 * info cached in SpUtil, then starts four view-model requests whose answers come back through the
 * LiveData events subscribed in initViewObservable, in whatever order they finish. The adapters
 * built in initVp are what those observers fill, and vipLev, sel_pos, fc_pos and ls_vip are passed
 * together to qyAdapter.select. Tapping a product opens BuyActivity, and onRestart reloads time
 * and user info.
 */
package com.brivofen.kuka.function.details.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.brivofen.kuka.R;
import com.brivofen.kuka.app.base.AppBaseActivity;
import com.brivofen.kuka.app.base.AppViewModelFactory;
import com.brivofen.kuka.data.bean.DPageBase;
import com.brivofen.kuka.data.bean.ProductListBean;
import com.brivofen.kuka.data.bean.UserInfoBean;
import com.brivofen.kuka.data.bean.VipListBean;
import com.brivofen.kuka.data.bean.VipListitemBean;
import com.brivofen.kuka.databinding.ActivityTopupCenterBinding;
import com.brivofen.kuka.function.details.adapter.ProductAdapter;
import com.brivofen.kuka.function.details.adapter.VipListAdapter;
import com.brivofen.kuka.function.details.adapter.VipQyAdapter;
import com.brivofen.kuka.function.details.model.TopupCenterViewModel;
import com.brivofen.kuka.utils.MyTimeUtils;
import com.brivofen.kuka.utils.SpUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class TopupCenterActivity extends AppBaseActivity<ActivityTopupCenterBinding, TopupCenterViewModel> {
    private ProductAdapter adapter;
    private VipListAdapter vpAdapter;
    private List<VipListitemBean> ls_fc = new ArrayList<VipListitemBean>();
    private VipQyAdapter qyAdapter;
    /**
     * One benefit row per plan, rebuilt in the zq_Event observer; null until the plan list first
     * arrives.
     */
    private List<VipListitemBean> ls_vip;
    /**
     * Set to the first plan when the list loads, then replaced by whichever plan the user taps.
     */
    private VipListBean selectedVipPlan;

    private DPageBase<UserInfoBean> userInfo;

    /**
     * Member level parsed from nvMember in initUserInfo; stays 0 until user info is present and is
     * compared with sel_pos to enable or grey the buy button.
     */
    private int vipLev = 0;
    /**
     * Both start at 0 and are handed unchanged to qyAdapter.select on each refresh.
     */
    private int sel_pos = 0;
    private int fc_pos = 0;
    /**
     * Agreement text filled by getArticleProEvent; opening the dialog before it arrives shows an
     * empty body.
     */
    private String hyxy = "";

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_topup_center;
    }

    @Override
    public int initVariableId() {
        return 3;
    }

    @Override
    public TopupCenterViewModel initViewModel() {
        return ViewModelProviders.of(this, AppViewModelFactory.getInstance(this)).get(TopupCenterViewModel.class);
    }

    /**
     * 初始化页面和用户信息
     * 网络请求
     */
    @Override
    public void initData() {
        String[] tabs = {"时长卡", "会员"};
        initVp(tabs);
        // initUserInfo ignores a null value, so with nothing cached the header keeps its layout
        // defaults until update_userinfor fires.
        userInfo = (DPageBase<UserInfoBean>) SpUtil.readObject("userInfo", "");
        initUserInfo(userInfo);
        // These four requests are fired without waiting on each other; each result reaches the
        // screen only through its own observer.
        viewModel.getUserTime();
        viewModel.getProductList("");
        viewModel.getVipList();
        viewModel.getArticlePro();
    }

    /**
     * 初始化商品列表、会员列表和标签切换
     *
     * @param tabs
     */
    private void initVp(String[] tabs) {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);

        binding.recyclerView.setLayoutManager(gridLayoutManager);
        adapter = new ProductAdapter(this, new ProductAdapter.SetItemClickListeren() {
            @Override
            public void itemOnClick(ProductListBean bean) {
                startBuy(bean.getId(), bean.getPayAmount(), bean.getGoodsName(), bean.getGoodsDescribe(), bean.getLabel(), bean.getOriginalPrice(), bean.getGoodsDescribe());
            }
        });
        binding.recyclerView.setAdapter(adapter);

        GridLayoutManager vipGridLayoutManager = new GridLayoutManager(this, 3);

        binding.relVip.setLayoutManager(vipGridLayoutManager);
        vpAdapter = new VipListAdapter(this, new VipListAdapter.SetItemClickListeren() {
            @Override
            public void itemOnClick(VipListBean bean, int position) {
                // The tapped position is not used; the benefit grid is refreshed with the same
                // ls_vip and indices.
                selectedVipPlan = bean;
                qyAdapter.select(ls_vip, vipLev, sel_pos, fc_pos);
            }
        });
        binding.relVip.setAdapter(vpAdapter);
        qyAdapter = new VipQyAdapter();

        // Time-card tab: orange label, left-hand tab background, product grid shown and member
        // panel hidden.
        binding.llTopupTab1.setOnClickListener(v -> {
            binding.llTopupTab1Text.setTextColor(Color.parseColor("#FD561B"));
            binding.tabLl.setBackgroundResource(R.drawable.public_left_buttobn);
            binding.llTopupTab2Text.setTextColor(Color.parseColor("#ffffff"));
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.llHy.setVisibility(View.GONE);
            // Products are only fetched when the cached list is empty; otherwise the event is
            // replayed so the observer rebinds productList without a network call.
            if (viewModel.productList == null || viewModel.productList.isEmpty()) {
                viewModel.getProductList("");
            } else {
                viewModel.sc_Event.call();
            }

        });
        // Member tab only swaps visibility and colours; its plan list was already requested in
        // initData, so no fetch happens here.
        binding.llTopupTab2.setOnClickListener(v -> {
            binding.llTopupTab1Text.setTextColor(Color.parseColor("#ffffff"));
            binding.tabLl.setBackgroundResource(R.drawable.public_right_buttobn);
            binding.llTopupTab2Text.setTextColor(Color.parseColor("#FD561B"));
            binding.recyclerView.setVisibility(View.GONE);
            binding.llHy.setVisibility(View.VISIBLE);

        });
        binding.tvXy.setOnClickListener(v -> {
            showHyxyDialog(this, hyxy);

        });

    }

    //开始支付
    private void startBuy(String id, String payAmount, String goodsName, String goodsDescribe, String label, String originalPrice, String name) {
        // Each field of the tapped product goes out as a string extra, and the type is fixed to
        // the time-card label.
        Intent intent = new Intent(this, BuyActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("money", payAmount);
        intent.putExtra("totalTime", goodsName);
        intent.putExtra("timeLimit", goodsDescribe);
        intent.putExtra("label", label);
        intent.putExtra("old_money", originalPrice);
        intent.putExtra("name", name);
        intent.putExtra("type", "时长卡");
        startActivityForResult(intent, 21);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Refreshes remaining time and profile when the user comes back, for example from
        // BuyActivity.
        viewModel.getUserTime();
        viewModel.userInfo();
    }

    /**
     * 订阅ViewModel发布的事件消息
     */
    @Override
    public void initViewObservable() {
        viewModel.getUserTimeEvent.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                String dayTime;
                String timeTotal;
                try {
                    // Both keys are read before either label is set, so a missing key or bad JSON
                    // throws, is caught, and leaves both labels unchanged.
                    JSONObject timeJson = new JSONObject(s);
                    dayTime = timeJson.getString("dayTime");
                    timeTotal = timeJson.getString("timeTotal");
                    binding.ttTime.setText("当天可用时长：" + dayTime);
                    binding.totalTime.setText("总可用时长：" + timeTotal);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        viewModel.sc_Event.observe(this, new Observer<List<ProductListBean>>() {
            @Override
            public void onChanged(List<ProductListBean> productListBeans) {
                // The emitted list is ignored; the adapter always reads viewModel.productList,
                // which is what lets sc_Event.call() rebind the cached list.
                adapter.setData(viewModel.productList);
            }
        });
        viewModel.zq_Event.observe(this, new Observer<List<VipListBean>>() {
            @Override
            public void onChanged(List<VipListBean> vipList) {
                vpAdapter.setData(viewModel.vipPlanList);
                // get(0) throws if the plan list comes back empty.
                selectedVipPlan = viewModel.vipPlanList.get(0);

                ls_vip = new ArrayList<>();
                for (int i = 0; i < viewModel.vipPlanList.size(); i++) {

                    // Only the first explain entry of each plan is taken, giving one benefit row
                    // per plan in the same order as vipPlanList; a plan with no explain entries throws.
                    VipListitemBean bean = viewModel.vipPlanList.get(i).getExplain().get(0);
                    ls_vip.add(bean);
                }
                qyAdapter.select(ls_vip, vipLev, sel_pos, fc_pos);

            }
        });
        // This event binds sdProductList instead of productList and greys both tab labels, so neither tab looks
        // active while these results are shown.
        viewModel.sd_Event.observe(this, new Observer<List<ProductListBean>>() {
            @Override
            public void onChanged(List<ProductListBean> productListBeans) {
                adapter.setData(viewModel.sdProductList);
                binding.llTopupTab1Text.setTextColor(Color.parseColor("#8d8d8d"));
                binding.llTopupTab2Text.setTextColor(Color.parseColor("#8d8d8d"));

            }
        });
        //监听个人信息更新
        viewModel.update_userinfor.observe(this, new Observer<DPageBase<UserInfoBean>>() {
            @Override
            public void onChanged(DPageBase<UserInfoBean> userInfoBean) {
                // The field is re-read from the cache, while the header is drawn from the emitted
                // value.
                userInfo = (DPageBase<UserInfoBean>) SpUtil.readObject("userInfo", "");
                initUserInfo(userInfoBean);
            }
        });
        viewModel.getArticleProEvent.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                hyxy = s;
            }
        });
    }


    //设置会员协议内容弹窗
    private void showHyxyDialog(Context context, String text) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context); //先得到构造器

        View view = LayoutInflater.from(context).inflate(R.layout.hy_xy, null);

        builder.setView(view);
        TextView hyxy_text = view.findViewById(R.id.hyxy_text);
        hyxy_text.setText(text);

        // Touching outside the dialog does not close it.
        builder.setCancelable(false); //设置点击对话框以外的区域是否让对话框消失
        builder.create(); //创建对话框
        AlertDialog dialog = builder.show(); //显示对话框
        int w = (int) context.getResources().getDimension(R.dimen.dialog_width);
        // Height is the dimen width plus 200 pixels, e.g. a width of 800 gives an 800 by 1000
        // window.
        dialog.getWindow().setLayout(w, w + 200);
    }


    // 初始化页面用户信息显示
    private void initUserInfo(DPageBase<UserInfoBean> userInfo) {
        if (userInfo != null) {
            String headUlr = userInfo.getAvatar();
            String name = userInfo.getNickName();
            String phone = userInfo.getMobile();
            String nv_lock = userInfo.getNvIcon();
            String time = userInfo.getExpireTime();
            String date = MyTimeUtils.getDate(time);
            String vip = userInfo.getNvMember();
            // parseInt throws NumberFormatException when nvMember is not a whole number; a value
            // of "0" also hides the expiry line below.
            int level = Integer.parseInt(vip);
            vipLev = level;

            if (!headUlr.equals("")) {
                Glide.with(this).load(headUlr).placeholder(R.drawable.head_default).into(binding.cvUserPhoto);
            } else {
                binding.cvUserPhoto.setImageResource(R.drawable.head_default);
            }
            binding.tvPhone.setText(phone);
            if (vip.equals("0")) {
                binding.vipDate.setVisibility(View.GONE);
            } else {
                binding.vipDate.setVisibility(View.VISIBLE);
                binding.vipDate.setText(date + "会员到期");
            }
            // Buy is greyed and unclickable when sel_pos is below the level, e.g. vipLev 2 with
            // sel_pos 0; with vipLev 0 it stays orange and clickable.
            if (sel_pos < vipLev) {
                binding.vipBuy.setBackgroundColor(Color.parseColor("#DBDDE3"));
                binding.vipBuy.setClickable(false);
            } else {
                binding.vipBuy.setBackgroundColor(Color.parseColor("#FD561B"));
                binding.vipBuy.setClickable(true);

            }


        }
    }

}
