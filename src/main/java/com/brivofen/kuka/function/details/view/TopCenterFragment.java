/*
 * Shows a top-up screen with two tabs: a two-column grid of duration-card products and a
 * three-column grid of member plans, plus the user's remaining time, avatar, service-level text
 * and an advertisement image. initData wires the lists and click handlers, shows the cached user
 * info, then asks the activity-scoped TopupCenterViewModel for time, products, plans and the ad.
 * Each answer returns through a LiveData event observed in initViewObservable, which fills the
 * adapters or views from fields held on the ViewModel. Picking a product, or pressing the member
 * buy button, sends the chosen item to startBuy, which opens BuyActivity. onResume refetches time
 * and user info whenever the fragment comes back to the front.
 */
package com.brivofen.kuka.function.details.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.zennotec.analytics.autotrack.annotation.AutoTrackAnnotationInstrumented;
import com.zennotec.analytics.autotrack.aop.ViewClickHookAop;
import com.brivofen.kuka.R;
import com.brivofen.kuka.app.base.AppBaseFragment;
import com.brivofen.kuka.app.base.AppViewModelFactory;
import com.brivofen.kuka.data.bean.DPageBase;
import com.brivofen.kuka.data.bean.ProductListBean;
import com.brivofen.kuka.data.bean.UserInfoBean;
import com.brivofen.kuka.data.bean.VipListBean;
import com.brivofen.kuka.data.bean.VipListitemBean;
import com.brivofen.kuka.databinding.ActivityTopupCenterBinding;
import com.brivofen.kuka.function.details.adapter.ProductAdapter;
import com.brivofen.kuka.function.details.adapter.VipListAdapter;
import com.brivofen.kuka.function.details.model.TopupCenterViewModel;
import com.brivofen.kuka.utils.MyTimeUtils;
import com.brivofen.kuka.utils.SpUtil;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.utils.Utils;

import org.json.JSONObject;

public class TopCenterFragment extends AppBaseFragment<ActivityTopupCenterBinding, TopupCenterViewModel> {
    /**
     * User info read from SpUtil under the "userInfo" key, both at start and whenever
     * update_userinfor fires.
     */
    private DPageBase<UserInfoBean> userInfo;
    private ProductAdapter adapter;
    private VipListAdapter vpAdapter;
    /**
     * Set to the first plan whenever the member list arrives and replaced by each plan click;
     * vipBuy reads it.
     */
    private VipListBean selectedVipPlan;
    private List<VipListitemBean> ls_fc=new ArrayList<>();
    /**
     * vipLev takes the parsed nvMember level in initUserInfo, and sel_pos takes the position of
     * the last clicked plan.
     */
    private int vipLev=0,sel_pos=0,fc_pos=0;
    /**
     * Last agreement text delivered by getArticleProEvent, shown in the agreement dialog.
     */
    private String hyxy="";

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.activity_topup_center;
    }

    @Override
    public int initVariableId() {
        return 3;
    }

    @Override
    public TopupCenterViewModel initViewModel() {
        Utils.init(getActivity());
        AppViewModelFactory factory = AppViewModelFactory.getInstance(getActivity());
        // The provider is keyed on the activity, so this fragment gets the same ViewModel instance
        // as anything else in that activity that asks for it, and it outlives this fragment's
        // view.
        return ViewModelProviders.of(getActivity(), factory).get(TopupCenterViewModel.class);
    }

    @Override
    public void initData() {
        String[] item_name={"时长卡","会员"};
        initVp(item_name);
        // Fills the header from the stored copy first, so it is not blank while the network
        // requests below are pending.
        userInfo= (DPageBase<UserInfoBean>) SpUtil.readObject("userInfo","");
        initUserInfo(userInfo);
        // These four requests return their results through the events observed in
        // initViewObservable.
        viewModel.getUserTime();
        viewModel.getProductList("");
        viewModel.getVipList();
        viewModel.getadvertisement();

    }


    private void initVp(String[]itemName){
        GridLayoutManager gridLayoutManager=new GridLayoutManager(getActivity(),2);
        binding.recyclerView.setLayoutManager(gridLayoutManager);
        // A product maps onto startBuy with the goods name in the totalTime slot and the
        // description in both the timeLimit and name slots.
        adapter=new ProductAdapter(getActivity(), new ProductAdapter.SetItemClickListeren() {
            @Override
            public void itemOnClick(ProductListBean productBean) {
                //开始购物
                startBuy(productBean.getId(),productBean.getPayAmount(),productBean.getGoodsName(),productBean.getGoodsDescribe(),productBean.getLabel(),productBean.getOriginalPrice(),productBean.getGoodsDescribe());
            }
        });
        binding.recyclerView.setAdapter(adapter);

        GridLayoutManager gridLayoutManager_vp=new GridLayoutManager(getActivity(),3);
        binding.relVip.setLayoutManager(gridLayoutManager_vp);
        vpAdapter=new VipListAdapter(getActivity(), new VipListAdapter.SetItemClickListeren() {
            @Override
            public void itemOnClick(VipListBean bean,int pos) {
                // A click only records the plan; the purchase starts from the vipBuy button.
                selectedVipPlan=bean;
                sel_pos=pos;
            }
        });
        binding.relVip.setAdapter(vpAdapter);

        binding.vipBuy.setOnClickListener(new View.OnClickListener() {
            @AutoTrackAnnotationInstrumented
            @Override
            public void onClick(View v) {
                // The purchase only starts once a member list has arrived, and it uses whatever
                // entry is held in selectedVipPlan at that moment.
                if(!viewModel.vipPlanList.isEmpty()){
                    // The member card reuses the duration-card screen: the plan id goes in the id
                    // slot, the price is sent as both current and original money, and the
                    // description and label slots are left empty.
                    startBuy(selectedVipPlan.getId(),selectedVipPlan.getMoney()+"",selectedVipPlan.getName(),"","",selectedVipPlan.getMoney()+"","");
                }

                ViewClickHookAop.trackViewOnClick(v);
            }
        });

        binding.llTopupTab1.setOnClickListener(v -> {
            binding.llTopupTab1Text.setTextColor(Color.parseColor("#FD561B"));
            binding.tabLl.setBackgroundResource(R.mipmap.topup_tab_bg_first);
            binding.llTopupTab2Text.setTextColor(Color.parseColor("#ffffff"));
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.llHy.setVisibility(View.GONE);
            // The product list is only requested again when nothing is cached; otherwise firing
            // sc_Event makes its observer reload the adapter from productList without a network call.
            if(viewModel.productList==null||viewModel.productList.isEmpty()){
                viewModel.getProductList("");
            }else{
                viewModel.sc_Event.call();
            }

            ViewClickHookAop.trackViewOnClick(v);
        });

        // The member panel needs no fetch here, since the plan list was already requested in
        // initData.
        binding.llTopupTab2.setOnClickListener(v -> {
            binding.llTopupTab1Text.setTextColor(Color.parseColor("#ffffff"));
            binding.tabLl.setBackgroundResource(R.mipmap.topup_tab_bg_second);
            binding.llTopupTab2Text.setTextColor(Color.parseColor("#FD561B"));
            binding.recyclerView.setVisibility(View.GONE);
            binding.llHy.setVisibility(View.VISIBLE);
            ViewClickHookAop.trackViewOnClick(v);
        });

        binding.tvXy.setOnClickListener(new View.OnClickListener() {
            @AutoTrackAnnotationInstrumented
            @Override
            public void onClick(View v) {
                // Only requests the text; the dialog opens when getArticleProEvent delivers it.
                viewModel.getArticlePro();
                ViewClickHookAop.trackViewOnClick(v);
            }
        });
    }

    /**
     * Each argument goes into the extra of the same name, and type is always "时长卡", even when a
     * member plan is bought; BuyActivity is started for a result with request code 21.
     */
    private void startBuy(String id,String money,String totalTime,String timeLimit,String label,String old_money,String name){
        //开始购物
        Intent intent=new Intent(getActivity(), BuyActivity.class);
        intent.putExtra("id",id);//套餐id
        intent.putExtra("money",money);
        intent.putExtra("totalTime",totalTime);
        intent.putExtra("timeLimit",timeLimit);
        intent.putExtra("label",label);
        intent.putExtra("old_money",old_money);
        intent.putExtra("name",name);
        intent.putExtra("type","时长卡");
        startActivityForResult(intent,21);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the foreground, including coming back from BuyActivity, so time
        // and level are re-read after a purchase screen closes.
        viewModel.getUserTime();
        viewModel.userInfo();
    }

    @Override
    public void initViewObservable() {
        //获取用户时长
        viewModel.getUserTimeEvent.observe(getActivity(), s -> {
            try {
                // The payload is a JSON string; for {"dayTime":"2h","timeTotal":"10h"} the first
                // view shows "当天可用时长：2h". Bad JSON or a missing key throws, the exception is
                // printed, and the previous text stays.
                JSONObject object = new JSONObject(s);
                String dayTime=object.getString("dayTime");//该字段为当天还可以使用的时长
                String timeTotal=object.getString("timeTotal");//总可用时长
                binding.ttTime.setText("当天可用时长："+dayTime);
                binding.totalTime.setText("总可用时长："+timeTotal);
            }  catch (Exception e) {
                e.printStackTrace();
            }

        });


        //订阅时长
        viewModel.sc_Event.observe(getActivity(), new Observer<List<ProductListBean>>() {
            @Override
            public void onChanged(List<ProductListBean> productListBeans) {
                // Reads viewModel.productList rather than the emitted value, so a bare call() with
                // no value still reloads the grid.
                adapter.setData(viewModel.productList);
            }
        });

        //订阅会员列表
        viewModel.zq_Event.observe(getActivity(), new Observer<List<VipListBean>>() {
            @Override
            public void onChanged(List<VipListBean> vipListBeans) {
                vpAdapter.setData(viewModel.vipPlanList);
                // Preselects the first plan so the buy button has a plan to send even if the user
                // never clicks one.
                selectedVipPlan=viewModel.vipPlanList.get(0);
            }
        });
        // This alternate product list replaces the grid contents and greys out both tab labels, so
        // neither tab appears selected while sdProductList is shown.
        viewModel.sd_Event.observe(getActivity(), new Observer<List<ProductListBean>>() {
            @Override
            public void onChanged(List<ProductListBean> productListBeans) {
                adapter.setData(viewModel.sdProductList);
                binding.llTopupTab1Text.setTextColor(Color.parseColor("#8d8d8d"));
                binding.llTopupTab2Text.setTextColor(Color.parseColor("#8d8d8d"));
            }
        });

        viewModel.update_userinfor.observe(getActivity(), new Observer<DPageBase<UserInfoBean>>() {
            @Override
            public void onChanged(DPageBase<UserInfoBean> userInfoBeanDPageBase) {
                // Refreshes the stored copy, while the views themselves are filled from the value
                // the event carries.
                userInfo= (DPageBase<UserInfoBean>) SpUtil.readObject("userInfo","");
                initUserInfo(userInfoBeanDPageBase);
            }
        });

        viewModel.getArticleProEvent.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                hyxy=s;
                showHyxyDialog(getActivity(),hyxy);
            }
        });

        viewModel.getAdEvent.observe(this,b->{
            try {
                String img_url=b.getImagePath();
                // An empty path leaves the current image in place; a null bean or path throws, and
                // the exception is caught and printed.
                if(!img_url.isEmpty()){
                    Glide.with(this).load(img_url).into(binding.imAd);
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        });

    }

    private void showHyxyDialog(Context context, String content) {
        //创建一个AlertDialog
        AlertDialog.Builder dialog = new AlertDialog.Builder(context);
        //加载我们的布局（自定义）
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_xy_layout, null);
        dialog.setView(view);

        TextView text_title = view.findViewById(R.id.xyTitle);
        // The content is parsed as HTML, so tags in the agreement text are rendered rather than
        // shown literally.
        text_title.setText(Html.fromHtml(content));

        //根据需求对控件添加内容或监听
        dialog.setCancelable(true);
        dialog.create();    //一定别落下
        Dialog dia = dialog.show(); //获取dialog，注意create和show一定别落下
        // getDimension returns pixels, so the window ends up dp_300 wide and dp_300 plus 200 raw
        // pixels tall.
        int width= (int) (context.getResources().getDimension(R.dimen.dp_300));
        int height= (int) (context.getResources().getDimension(R.dimen.dp_300));
        // The size is set after show() because the dialog window only takes its final layout once
        // it is shown.
        dia.getWindow().setLayout(width, height + 200); //改变宽高，为你自定义的值
    }

    private void initUserInfo(DPageBase<UserInfoBean> userInfo){
        if(userInfo!=null){
            String avatar=userInfo.getAvatar();//头像
            String nick_name=userInfo.getNickName();//昵称
            String phone_num=userInfo.getMobile();//手机号
            String svip_icon_url=userInfo.getNvIcon();//服务等级图标
            String expireDate=userInfo.getExpireTime();
            expireDate= MyTimeUtils.getDate(expireDate);
            String nvMember=userInfo.getNvMember();//服务等级

            String nvStrMember=userInfo.getNvStrMember();//服务等级

            // A non-numeric or null nvMember throws NumberFormatException here, before the avatar
            // and level views are filled.
            vipLev=Integer.parseInt(nvMember);

            // An empty avatar URL falls back to the bundled default image instead of calling
            // Glide.
            if(!avatar.equals("")){
                Glide.with(getActivity()).load(avatar).placeholder(R.mipmap.avatar).into(binding.cvUserPhoto);
            }else {
                binding.cvUserPhoto.setImageResource(R.mipmap.avatar);
            }

            // tvPhone is filled with the service-level text nvStrMember, not with phone_num.
            binding.tvPhone.setText(nvStrMember);

        }
    }
}
