/*
 * Builds the earn-money screen, which shows a game banner carousel, a two-column task image grid,
 * one promo image and a message red dot. initData starts the view model loads and sets up the
 * banner and header clicks. initViewObservable subscribes to the view model events and binds each
 * result to its view. The banner observer feeds viewModel.gameBannerAdapter, which initData
 * creates, so initData has to run first. Image clicks whose URL contains "http" open ImageActivity
 * and other non-empty paths open a WeChat mini program, while banner clicks go through
 * startLocalAPPDetailActivity, which picks a target screen from the banner's related type.
 */
package com.brivofen.kuka.function.maintable.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import com.brivofen.kuka.data.bean.BannerBean;
import com.brivofen.kuka.data.bean.RenWuBean;
import com.brivofen.kuka.databinding.LayoutMakeMoneyBinding;
import com.brivofen.kuka.function.details.view.SignInActivity;
import com.brivofen.kuka.function.maintable.adapter.GameBannerAdapter;
import com.brivofen.kuka.function.maintable.adapter.RenWuAdapter;
import com.brivofen.kuka.function.maintable.model.MakeMoneyViewModel;
import com.brivofen.kuka.function.web.view.UrlWebActivity;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.utils.Utils;

public class MakeMoneyFragment extends AppBaseFragment<LayoutMakeMoneyBinding, MakeMoneyViewModel> implements OnBannerListener, OnPageChangeListener {

    /**
     * Holds a copy of the latest banner list, replaced on each banner event, and only its size is
     * read here; banner clicks read the LiveData value instead.
     */
    private List<BannerBean> bannerBeans = new ArrayList<>();

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.layout_make_money;
    }

    @Override
    public int initVariableId() {
        // BR id of the layout's view model variable
        return 3;
    }

    @Override
    public MakeMoneyViewModel initViewModel() {
        // Utils is initialised with the activity before the factory builds the view model.
        Utils.init(getActivity());
        //使用自定义的ViewModelFactory来创建ViewModel
        AppViewModelFactory factory = AppViewModelFactory.getInstance(getActivity());
        return ViewModelProviders.of(this, factory).get(MakeMoneyViewModel.class);
    }

    @Override
    public void initData() {
        // Starts three loads whose results come back through the events observed in
        // initViewObservable.
        viewModel.queryBannerList(211, 0);
        viewModel.getChJImg();
        viewModel.getRwImg();

        // The adapter starts empty and is kept on the view model so the banner observer can hand
        // it data later.
        viewModel.gameBannerAdapter = new GameBannerAdapter(getContext(), new ArrayList<>());
        binding.bannerGame
                .addBannerLifecycleObserver(this)
                .setAdapter(viewModel.gameBannerAdapter)
                .setIndicator(new CircleIndicator(getContext()));
        binding.bannerGame.setOnBannerListener(this);
        binding.bannerGame.addOnPageChangeListener(this);
        binding.bannerGame.setIndicatorRadius(0);
        // Auto-play stays stopped until the banner observer has data and calls start.
        binding.bannerGame.stop();


        // Each header icon opens its screen first and then reports the click to tracking.
        binding.ivCalendar.setOnClickListener(view->{
            startActivity(SignInActivity.class);
            ViewClickHookAop.trackViewOnClick(view);
        });

        binding.ivMes.setOnClickListener(view->{
            startActivity(MsgActivity.class);
            ViewClickHookAop.trackViewOnClick(view);
        });
    }

    /**
     * Creates the WeChat API for the app id, builds a launch request for the release build of the
     * mini program at the given path, and sends it; any exception is printed and swallowed, so the
     * user stays on this screen.
     */
    private void jumpMinProgram(String path) {
        // 填应用 AppId
        String GH_AppId = "YOUR_WECHAT_APP_ID";
        try {
            IWXAPI api = WXAPIFactory.createWXAPI(getActivity(),GH_AppId);
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = "YOUR_MINI_PROGRAM_ID";
            req.path = path;
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
            api.sendReq(req);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void initViewObservable(){

        viewModel.getBannerListEvent.observe(this, new Observer<List<BannerBean>>() {
            @Override
            public void onChanged(List<BannerBean> bannerBeanList) {
                // Clearing and then adding replaces the whole list, so items from an older
                // emission never stay behind.
                bannerBeans.clear();
                bannerBeans.addAll(bannerBeanList);
                viewModel.gameBannerAdapter.setDatas(bannerBeanList);
                // Moves to the item whose index equals the banner count, for example item 3 for
                // three banners, then starts auto-play.
                binding.bannerGame.setCurrentItem(bannerBeans.size(),true);
                binding.bannerGame.start();
            }
        });


        viewModel.getRwImgEvent.observe(this, new Observer<List<RenWuBean>>() {
            @Override
            public void onChanged(List<RenWuBean> rwList) {
                // Each emission builds a new two-column layout manager and a new adapter rather
                // than reusing the old ones.
                binding.recyclerViewRw.setLayoutManager(new GridLayoutManager(getActivity(), 2));
                RenWuAdapter adapter = new RenWuAdapter(getActivity(), new RenWuAdapter.SetItemClickListeren() {
                    @Override
                    public void itemOnClick(int position) {

                        // The item comes from the list captured for this emission; an empty path
                        // does nothing, a path containing "http" anywhere opens ImageActivity, and
                        // anything else, such as "pages/index", is sent to jumpMinProgram as a
                        // mini program path.
                        String urlPath = rwList.get(position).getUrlPath();
                        if (!urlPath.isEmpty()) {
                            if (urlPath.contains("http"))
                                ImageActivity.jumpActivity(getActivity(), urlPath);
                            else {
                                jumpMinProgram(urlPath);
                            }
                        }
                    }
                });
                binding.recyclerViewRw.setAdapter(adapter);
                adapter.setData(rwList);
            }
        });


        viewModel.getChJImgEvent.observe(this, bean -> {
            // The click listener is replaced on every emission, so it always uses the URL of the
            // latest bean.
            String imagePath = bean.getImagePath();
            String urlPath = bean.getUrlPath();
            Glide.with(getActivity())
                    .load(imagePath)
                    .into(binding.img);

            binding.img.setOnClickListener(new View.OnClickListener() {
                @Override
                @AutoTrackAnnotationInstrumented
                public void onClick(View view) {
                    if (!urlPath.isEmpty()) {
                        if (urlPath.contains("http"))
                            ImageActivity.jumpActivity(getActivity(), urlPath);
                        else {
                            jumpMinProgram(urlPath);
                        }
                    }
                    ViewClickHookAop.trackViewOnClick(view);
                }
            });
        });

        // The red dot is shown when the event is true and removed from layout when it is false.
        viewModel.msgRedEvent.observe(this, this::showMsgRedDot);
    }

    public void showMsgRedDot(boolean show) {
        binding.ivRedDot.setVisibility(show ? View.VISIBLE : View.GONE);
    }


    /**
     * Page-change callbacks are registered in initData but take no action.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Reads the clicked banner from the current LiveData value by position and passes eight of its
     * fields to the dispatcher.
     */
    @Override
    public void OnBannerClick(Object data, int position) {
        startLocalAPPDetailActivity(
                viewModel.getBannerListEvent.getValue().get(position).getRelatedAppId(),
                viewModel.getBannerListEvent.getValue().get(position).getRelatedAppType(),
                viewModel.getBannerListEvent.getValue().get(position).getRelatedType(),
                viewModel.getBannerListEvent.getValue().get(position).getPromotionType(),
                viewModel.getBannerListEvent.getValue().get(position).getInternalLink(),
                viewModel.getBannerListEvent.getValue().get(position).getExternalLink(),
                viewModel.getBannerListEvent.getValue().get(position).getRelatedMessageId(),
                viewModel.getBannerListEvent.getValue().get(position).getRelatedMessageType()
        );
    }

    /**
     * With relatedType 1 an app screen opens, chosen by appType: 1 opens the detail page with
     * false, 2 opens the download page when promotionType is 1 and otherwise the detail page with
     * true, and 3 opens the cloud game page, while any other appType does nothing. relatedType 2
     * switches the host to messages, 3 opens internalLink as a mini program path, 4 opens
     * internalLink in a web page, and any other value does nothing.
     */
    private void startLocalAPPDetailActivity(String appId,
                                        int appType,
                                        int relatedType,
                                        int promotionType,
                                        String internalLink,
                                        String externalLink,
                                        String relatedMessageId,
                                        int relatedMessageType) {
        switch (relatedType){
            case 1:
                if(appType == 1){
                    GameDetailActivity.jumpActivity(this.requireContext(), appId,false);
                }else if(appType == 2){
                    if (promotionType == 1) {
                        GameDownloadActivity.jumpActivity(this.requireContext(), appId);
                    } else {
                        GameDetailActivity.jumpActivity(this.requireContext(), appId,true);
                    }
                }else if(appType == 3){
                    CloudGameDetailActivity.jumpActivity(this.requireContext(), appId);
                }
                break;
            case 2:
                ((MainActivity)getActivity()).performMsg();
                break;
            case 3:
                // Types 3 and 4 skip the jump when internalLink is null or empty.
                if(internalLink != null && !internalLink.isEmpty()){
                    // 启动微信小程序
                    jumpMinProgram(internalLink);
                }
                break;
            case 4:
                if(internalLink != null && !internalLink.isEmpty()){
                    // 启动H5页面
                    UrlWebActivity.startUrlWebAct(getContext(), internalLink, null);
                }
                break;
        }
    }


}
