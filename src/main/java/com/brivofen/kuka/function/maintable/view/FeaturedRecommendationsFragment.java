/*
 * Shows a page of featured games: a silent looping video, a horizontal featured ("Zj") list, a
 * horizontal and a vertical list fed by the view model, and a search entry. initData builds the
 * adapters and starts the requests, and initViewObservable routes each view-model event to the
 * matching view. A game start has two steps: a button click passes the real-name and membership
 * checks and the throttle in startGameClick, which stores packageName and priviLinGameType and
 * asks for open info. The hmOpenEvent reply then reaches startGame, which reads those stored
 * fields. The version check runs first and either shows an update popup or goes on to request the
 * advertisement dialog.
 */
package com.brivofen.kuka.function.maintable.view;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.zennotec.analytics.autotrack.annotation.AutoTrackAnnotationInstrumented;
import com.zennotec.analytics.autotrack.aop.ViewClickHookAop;
import com.lxj.xpopup.XPopup;
import com.brivofen.kuka.R;
import com.brivofen.kuka.app.base.AppBaseFragment;
import com.brivofen.kuka.app.base.AppViewModelFactory;
import com.brivofen.kuka.app.constant.HmCloudConstant;
import com.brivofen.kuka.data.bean.AppVersionBean;
import com.brivofen.kuka.data.bean.BannerBean;
import com.brivofen.kuka.data.bean.GamesZjBean;
import com.brivofen.kuka.data.bean.HmOpenGameBean;
import com.brivofen.kuka.data.bean.HomeGameListBean;
import com.brivofen.kuka.databinding.FragmentFtRecomBinding;
import com.brivofen.kuka.function.hmcloud.HmCloudMainActivity;
import com.brivofen.kuka.function.login.view.LoginActivity;
import com.brivofen.kuka.function.maintable.adapter.GameBannerAdapter;
import com.brivofen.kuka.function.maintable.adapter.GameCenter1Adapter;
import com.brivofen.kuka.function.maintable.adapter.GameCenter3Adapter;
import com.brivofen.kuka.function.maintable.adapter.GameCenter4Adapter;
import com.brivofen.kuka.function.maintable.adapter.GameCenterZjAdapter;
import com.brivofen.kuka.function.maintable.model.FeaturedRecommenViewModel;
import com.brivofen.kuka.function.user.view.RzhNameActivity;
import com.brivofen.kuka.function.web.view.UrlWebActivity;
import com.brivofen.kuka.pup.ProgressBarPopupView;
import com.brivofen.kuka.pup.UpdatePopupView;
import com.brivofen.kuka.utils.MyCustomDialog;
import com.brivofen.kuka.utils.SpUtil;
import com.brivofen.kuka.utils.VersionUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.listener.OnPageChangeListener;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.utils.ToastUtils;
import me.goldze.mvvmhabit.utils.Utils;

/**
 * Of the listener methods, only OnBannerClick does anything; the page-change callbacks are empty.
 */
public class FeaturedRecommendationsFragment extends AppBaseFragment<FragmentFtRecomBinding, FeaturedRecommenViewModel> implements OnBannerListener, OnPageChangeListener {
    private RxPermissions rxPermissions;
    private Disposable disposable;
    /**
     * Set by startGameClick and read later by startGame when the open-info reply arrives, so it
     * holds the last accepted click.
     */
    private String packageName="";
    /**
     * Parsed from the string the adapters build with getPriviLinGameType()+"", for example "2"
     * becomes 2.
     */
    private int priviLinGameType =0;
    /**
     * Assigned by casting the parent fragment in initData, so this fragment must be hosted inside
     * a GameCenterFragment or the cast throws.
     */
    private GameCenterFragment gameCenterFragment;

    /**
     * Stays null unless the hosting context implements the interface; only the ad image click uses
     * it.
     */
    private MineFragment.OnTopUpClickListener onTopUpClickListener;
    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_ft_recom;
    }

    @Override
    public int initVariableId() {
        return 3;
    }

    @Override
    public FeaturedRecommenViewModel initViewModel() {
        //使用此库必须调用此方法初始化，建议放在Application的onCreate方法中，只需要初始化一次即可
        Utils.init(getActivity());
        // The view model is scoped to this fragment and built through the app's shared factory.
        return ViewModelProviders.of(this, AppViewModelFactory.getInstance(getActivity())).get(FeaturedRecommenViewModel.class);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        View decorView = view;
        // Immersive flags hide the status and navigation bars and lay content out behind them;
        // sticky mode lets swiped-in bars hide again.
        int  flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        decorView.setSystemUiVisibility(flags);
    }


    @Override
    public void initData() {
        super.initData();
        // The list results come back through the observers registered in initViewObservable, not
        // as return values.
        viewModel.getGameCenterList(200);
        viewModel.getZjGames();
        gameCenterFragment=((GameCenterFragment) getParentFragment());
        initOnClick();
        initPlayer();
        // The reply drives getAppVersionEvent, which decides between the update popup and the
        // advertisement request.
        viewModel.getAppVersion();
        if (getContext() instanceof MineFragment.OnTopUpClickListener) {
            onTopUpClickListener = (MineFragment.OnTopUpClickListener) getContext();
        }

        // Starts empty; the banner observer fills it through setDatas.
        viewModel.gameBannerAdapter = new GameBannerAdapter(getContext(), new ArrayList<>());

        getResources().getDimension(R.dimen.padding10dp);
        // A row click opens the game detail page, while the button click runs the launch checks
        // below before calling startGameClick.
        viewModel.adapterZj = new GameCenterZjAdapter(getContext(), new GameCenterZjAdapter.OnItemOclickListeren() {
            @Override
            public void itemOclick(GamesZjBean item) {
                GameDetailActivity.jumpActivity(requireContext(),item.getId(),false);
            }
        }, new GameCenterZjAdapter.OnBtOclickListeren() {
            @Override
            public void itemOclick(GamesZjBean item) {
                // A missing flag reads as false, so a user never marked as verified gets the
                // dialog, whose confirm action opens the verification screen, and no launch
                // happens.
                if(!SpUtil.readBoolean("USER_RZH",false)){
                    MyCustomDialog.showAlertDialog(getContext(), "提示", "根据国家法律规定，请先进行实名认证！", dialog -> {
                        startActivity(RzhNameActivity.class);
                    });
                    return;
                }
                // A memberLogo other than "0" marks a members-only game, which is refused while
                // MEMBER_CODE is "0".
                if(!item.getMemberLogo().equals("0")) {
                    if (HmCloudConstant.MEMBER_CODE.equals("0")){
                        ToastUtils.showLong("请先开通会员");
                        return;
                    }
                }
                // The game type is turned into a string here and parsed back into an int inside
                // startGameClick.
                startGameClick(item.getPackageName(),item.getPriviLinGameType()+"",item.getAppName());
            }
        });
        binding.recyclerViewZj.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        binding.recyclerViewZj.setAdapter(viewModel.adapterZj);

        // Same check sequence as the featured list; row clicks go through
        // startGameDetailActivity's appType routing.
        viewModel.adapter1 = new GameCenter1Adapter(getContext(), item -> startGameDetailActivity(item), new GameCenter1Adapter.OnBtOclickListeren() {
            @Override
            public void itemOclick(HomeGameListBean.GameBaseVoListDTO item) {
                if(!SpUtil.readBoolean("USER_RZH",false)){
                    MyCustomDialog.showAlertDialog(getContext(), "提示", "根据国家法律规定，请先进行实名认证！", dialog -> {
                        startActivity(RzhNameActivity.class);
                    });
                    return;
                }
                if(!item.getMemberLogo().equals("0")) {
                    Log.d("MEMBER_CODE=",HmCloudConstant.MEMBER_CODE);
                    if (HmCloudConstant.MEMBER_CODE.equals("0")){
                        ToastUtils.showLong("请先开通会员");
                        return;
                    }
                }
            startGameClick(item.getPackageName(),item.getPriviLinGameType()+"",item.getGameName());
            }
        });
        binding.recyclerViewHorizontal.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        binding.recyclerViewHorizontal.setAdapter(viewModel.adapter1);

        viewModel.adapter3 = new GameCenter3Adapter(getContext(), item -> startGameDetailActivity(item), new GameCenter3Adapter.OnBtOclickListeren() {
            @Override
            public void itemOclick(HomeGameListBean.GameBaseVoListDTO item) {
                if(!SpUtil.readBoolean("USER_RZH",false)){
                    MyCustomDialog.showAlertDialog(getContext(), "提示", "根据国家法律规定，请先进行实名认证！", dialog -> {
                        startActivity(RzhNameActivity.class);
                    });
                    return;
                }
                if(!item.getMemberLogo().equals("0")) {
                    if (HmCloudConstant.MEMBER_CODE.equals("0")){
                        ToastUtils.showLong("请先开通会员");
                        return;
                    }
                }
                startGameClick(item.getPackageName(),item.getPriviLinGameType()+"",item.getGameName());
            }
        });

        // Row clicks forward a fresh DTO that carries only id and appType. Button clicks call
        // startGameClick directly, without the real-name or membership checks.
        viewModel.adapterGd = new GameCenter4Adapter(getContext(), new GameCenter4Adapter.OnItemOclickListeren() {
            @Override
            public void itemOclick(HomeGameListBean.GameBaseVoListDTO item) {
                HomeGameListBean.GameBaseVoListDTO gameBaseVoListDTO=new HomeGameListBean.GameBaseVoListDTO();
                gameBaseVoListDTO.setId(item.getId());
                gameBaseVoListDTO.setAppType(item.getAppType());
                startGameDetailActivity(gameBaseVoListDTO);

            }
        }, new GameCenter4Adapter.OnBtOclickListeren() {
            @Override
            public void itemOclick(HomeGameListBean.GameBaseVoListDTO item) {
                startGameClick(item.getPackageName(),item.getPriviLinGameType()+"",item.getGameName());
            }
        });
        binding.recyclerViewVertical3.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        binding.recyclerViewVertical3.setAdapter(viewModel.adapterGd);
        // The click hook runs after the activity start so the tap is recorded once.
        binding.tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            @AutoTrackAnnotationInstrumented
            public void onClick(View v) {
                startActivity(GameSearchActivity.class);
                ViewClickHookAop.trackViewOnClick(v);
            }
        });


    }
    //打开游戏，限制5秒内连续点击
    private long lastClickTime= 0;
    /**
     * Five-second window in milliseconds during which further launch clicks are refused.
     */
    private final long CLICK_TIME_INTERVAL = 5000;
    /**
     * Only an accepted click moves lastClickTime. With an accepted click at t=1000, a click at
     * 4000 is refused (3000 < 5000) and a click at 6000 is accepted. parseInt throws on a
     * non-numeric type string.
     */
    private void startGameClick(String packageName,String hmGameType,String appName){
        long currentTimeMillis = System.currentTimeMillis();
        if(currentTimeMillis - lastClickTime < CLICK_TIME_INTERVAL) {
            ToastUtils.showShort("游戏正在启动，请勿多次点击");
        }else {
            lastClickTime= currentTimeMillis;
            this.packageName = packageName;
            this.priviLinGameType =Integer.parseInt(hmGameType);
            viewModel.getUserOpenInfo(appName,packageName);
        }
    }
    @Override
    public void initViewObservable() {

        //添加观察者，当这个事件改变的时候，可以马上收到通知并作出反映
        viewModel.getBannerListEvent.observe(this, item -> {
            //V层对m层做反映
            bannerBeans.clear();
            bannerBeans.addAll(item);
            viewModel.gameBannerAdapter.setDatas(item);
        });
        viewModel.getAppVersionEvent.observe(this, item -> {
                // A version string without a dot ends here, so neither the update popup nor the
                // advertisement request happens.
                if(!item.getNewVersion().contains(".")){
                    return;
                }
                // Dots and V/v are stripped and the digits compared as integers. "V1.2.4" becomes
                // 124 and local "1.2.3" becomes 123, so 124 > 123 shows the update popup. Any
                // other non-digit character makes valueOf throw.
                int serviceVersion = Integer.valueOf(item.getNewVersion().replace(".","").replace("V","").replace("v",""));
                int cuVersion = Integer.valueOf(VersionUtils.getVersionName(requireContext()).replace(".","").replace("V","").replace("v",""));
                Log.e("wwqq","========serviceVersion=="+serviceVersion + "=====cuVersion=="+cuVersion);
                if (serviceVersion > cuVersion) {
                    upPupView(item);
                } else {
                    // The advertisement is requested only when no update is offered, so the update
                    // popup and the ad dialog never appear in the same flow.
                    viewModel.getadvertisement();
                }
        });
        viewModel.getAdEvent.observe(this, item -> {
            // Any exception here, such as a null image path, is caught and printed, and no dialog
            // appears; an empty path also shows nothing.
            try {
                String imgUrl=item.getImagePath();
                if(!imgUrl.isEmpty()){
                    showAdDialog(getActivity(),imgUrl);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        });

        viewModel.getZjGamesEvent.observe(this, item -> {
            try {
                // An empty list hides both the featured header and its list; a non-empty one shows
                // them and replaces the adapter data.
                if(!item.isEmpty()){
                    binding.recyclerViewZj.setVisibility(View.VISIBLE);
                    binding.tvGameZj.setVisibility(View.VISIBLE);
                    viewModel.adapterZj.setData(item);
                }else {
                    binding.recyclerViewZj.setVisibility(View.GONE);
                    binding.tvGameZj.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        });
        viewModel.getListEvent.observe(this, item -> {
            initRecycleViewData(item);
        });
        viewModel.hmOpenEvent.observe(this,item->{
          SpUtil.readBoolean("isNeedOpenTips",false);
           startGame(item);
        });
        viewModel.getGameListEvent.observe(this,item->{

        });
        viewModel.emptyEvent.observe(this,item->{

            // Only the vertical list is cleared; the horizontal lists keep their data.
            viewModel.adapterGd.clear();
        });

    }


    /**
     * Builds a non-cancelable ad dialog of fixed size with a transparent window. It closes only
     * through the image, which also notifies the host top-up listener, or through the close
     * button.
     */
    public void showAdDialog(Context context, String imageUrl) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        // 加载自定义布局
        LayoutInflater inflater = LayoutInflater.from(context);
        View dialogView = inflater.inflate(R.layout.dialog_advertisement_layout, null);
        builder.setView(dialogView);

        // 获取广告图片和关闭按钮
        ImageView adImageView = dialogView.findViewById(R.id.ad_image_view);
        ImageView closeButton = dialogView.findViewById(R.id.iv_close);

        // 使用 Glide 加载网络图片
        Glide.with(context)
                .load(imageUrl)
                .into(adImageView);

        // 设置对话框不可取消
        builder.setCancelable(false);

        // 创建并显示对话框
        builder.create();
        // show() both creates and displays the dialog; its window is resized only after that so
        // the layout call applies to a live window.
        AlertDialog mAlert = builder.show();
        int width = (int) context.getResources().getDimension(R.dimen.dialog_274);
        int height = (int) context.getResources().getDimension(R.dimen.dialog_354);
        mAlert.getWindow().setLayout(width,height);
        mAlert.getWindow().setBackgroundDrawableResource(R.color.dialog_window_transparent);

        // 设置广告图片点击事件
        adImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            @AutoTrackAnnotationInstrumented
            public void onClick(View v) {
                onTopUpClickListener.onClick();
                mAlert.dismiss();
                ViewClickHookAop.trackViewOnClick(v);
            }
        });

        // 设置关闭按钮点击事件
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @AutoTrackAnnotationInstrumented
            public void onClick(View v) {
                mAlert.dismiss();
                ViewClickHookAop.trackViewOnClick(v);
            }
        });
    }


    /**
     * Checks run in order: remaining duration must be above 10, a stored userID must be non-empty,
     * and READ_PHONE_STATE must be granted. A failure at any step shows a toast or dialog and
     * stops the launch.
     */
    private void startGame(HmOpenGameBean gameBean){
        //游戏剩余时长大于10时，可以进入游戏
        if(gameBean.getRemainingDuration()>10){
            String userId=  SpUtil.readString("userID","");
            if(TextUtils.isEmpty(userId)){
                MyCustomDialog.showAlertDialog(getActivity(), "提示", "登录已失效，请重新登录", dialog -> {
                    startActivity(LoginActivity.class);
                });
                return;
            }
            // Each call replaces the held subscription, so onDestroy disposes only the latest one.
            rxPermissions = new RxPermissions(getActivity());
           disposable= rxPermissions.request(  Manifest.permission.READ_PHONE_STATE).subscribe(granted -> {
                if (granted) {
                    // packageName and priviLinGameType come from the last accepted startGameClick,
                    // not from gameBean.
                    HmOpenGameBean openGameBean = new HmOpenGameBean(priviLinGameType, packageName, gameBean.getRemainingDuration(),false,"kky",
                            userId, HmCloudConstant.channelCode,gameBean.getctoken(),gameBean.getBid(),gameBean.getAccessKey());
                    HmCloudMainActivity.jumpActivity(getActivity(), openGameBean);
                } else {
                    ToastUtils.showShort("权限被拒绝");
                }
            });

        }else {
            ToastUtils.showShort("当前套餐时长不足");
        }
    }


    /**
     * Neither popup can be dismissed by an outside touch or back press; confirming the update
     * opens a progress popup given the APK URL.
     */
    private void upPupView(AppVersionBean appVersionBean){
        XPopup.Builder builder = new XPopup.Builder(requireContext())
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false);


        UpdatePopupView updatePopupView = new UpdatePopupView(requireActivity(),appVersionBean,()->{
            new XPopup.Builder(requireContext())
                    .dismissOnTouchOutside(false)
                    .asCustom( new ProgressBarPopupView(requireActivity(),appVersionBean.getApkUrl())).show();
        });

        builder.asCustom(updatePopupView).show();

    }
    private void initOnClick() {
    }
    private List<BannerBean> bannerBeans=new ArrayList<>();


    /**
     * Element 0 supplies the horizontal list title and data, and element 1 the vertical list;
     * further elements are ignored. The parameter shadows the banner field, and only the argument
     * is read here.
     */
    private void initRecycleViewData(List<HomeGameListBean> bannerBeans) {

        if(bannerBeans.size()>=1){
            if(bannerBeans.get(0).getGameBaseVoList()!=null) {
                // The title is set whenever element 0 has a non-null game list, even an empty one,
                // while the adapter is updated only for a non-empty list.
                binding.tvGameMap.setText(""+bannerBeans.get(0).getFurnishName());
                if(bannerBeans.get(0).getGameBaseVoList().size()>0){
                    viewModel.adapter1.setData(bannerBeans.get(0).getGameBaseVoList());
                }
            }
        }

        if(bannerBeans.size()>=2){

            if(bannerBeans.get(1).getGameBaseVoList()!=null && bannerBeans.get(1).getGameBaseVoList().size()>0) {
                viewModel.adapterGd.setData(bannerBeans.get(1).getGameBaseVoList());
            }
        }


    }
    @Override
    public void onStart() {
        super.onStart();

    }
    @Override
    public void onStop() {
        super.onStop();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Releases the permission subscription and the player when the fragment is destroyed; the
        // player is nulled so the release runs once.
        if (disposable!=null){
            disposable.dispose();
        }
        if (player!=null){
            player.release();
            player=null;
        }
    }

    private ExoPlayer player=null;
    /**
     * The video loops one item without controls, stretched to fill the view, and starts as soon as
     * it is prepared.
     */
    private void initPlayer() {
        player = new ExoPlayer.Builder(getActivity()).build();
        // Set the player to loop the video
        player.setRepeatMode(Player.REPEAT_MODE_ONE);
        binding.playerView.setPlayer(player);
        binding.playerView.setUseController(false);
        binding.playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);
        // Create a media item
         MediaItem mediaItem = MediaItem.fromUri("https://media.example/file/game.mp4");

        // Set the media item and prepare the player
        player.setMediaItem(mediaItem);
        player.prepare();

        // Start the video playback
        player.play();
    }

    @Override
    public void OnBannerClick(Object data, int position) {

        // Reads the banner from the live data's current value rather than the bannerBeans copy, so
        // a value must be present and position must be in range.
        startLocalAPPDetailActivity(viewModel.getBannerListEvent.getValue().get(position).getRelatedAppId(),
                viewModel.getBannerListEvent.getValue().get(position).getRelatedAppType(),
                viewModel.getBannerListEvent.getValue().get(position).getRelatedType(),
                viewModel.getBannerListEvent.getValue().get(position).getPromotionType(),
                viewModel.getBannerListEvent.getValue().get(position).getInternalLink(),
                viewModel.getBannerListEvent.getValue().get(position).getExternalLink(),
                viewModel.getBannerListEvent.getValue().get(position).getRelatedMessageId(),
                viewModel.getBannerListEvent.getValue().get(position).getRelatedMessageType());
    }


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
     * bannerType 1 routes by appType: 1 opens the detail page; 2 opens the download page when
     * promotionType is 1, otherwise the detail page with the flag true; 3 opens the cloud-game
     * detail. Type 2 calls performMsg on the host, which must be a MainActivity. Type 4 opens
     * internalLink in a web page. Any other bannerType does nothing.
     */
    private void startLocalAPPDetailActivity(String id, int appType,  int bannerType, int promotionType, String internalLink, String externalLink, String relatedMessageId, int relatedMessageType) {
        switch (bannerType){
            case 1:
                if(appType==1){
                    GameDetailActivity.jumpActivity(requireContext(),id,false);
                }else if(appType==2){
                    if (promotionType==1){
                        GameDownloadActivity.jumpActivity(requireContext(),id);

                    }else {
                        GameDetailActivity.jumpActivity(requireContext(),id,true);
                    }
                }else if(appType==3){
                    CloudGameDetailActivity.jumpActivity(requireContext(),id);
                }
                break;
            case 2:
                ((MainActivity) getActivity()).performMsg();
                break;
            case 4:
                UrlWebActivity.startUrlWebAct(getContext(),internalLink,null);
                break;
        }

    }

    /**
     * appType is compared as a string here, unlike the int in banner routing. For "2", a null app
     * library means no page opens, and a promotionType of 1 picks the download page.
     */
    private void startGameDetailActivity(HomeGameListBean.GameBaseVoListDTO item) {
        if("1".equals(item.getAppType())){
            GameDetailActivity.jumpActivity(requireContext(),item.getId(),false);
        }else if("2".equals(item.getAppType())){
            if(item.getAppLibrary()!=null) {
                if (item.getAppLibrary().getPromotionType() == 1) {
                    GameDownloadActivity.jumpActivity(requireContext(), item.getId());
                } else {
                    GameDetailActivity.jumpActivity(requireContext(), item.getId(), true);
                }
            }
        }else if("3".equals(item.getAppType())){
            CloudGameDetailActivity.jumpActivity(requireContext(),item.getId());
        }
    }
}
