/*
 * Hosts the main game-center screen: it swaps two child tab fragments inside one container, opens
 * sign-in, search and message screens from header icons, and shows a red dot on the message icon.
 * On start it asks the view model for the app version. If the server's version is higher, an
 * update popup appears; otherwise an advertisement is requested and, if it has an image, shown in
 * a dialog whose tap calls the host activity's top-up listener. Tab changes arrive through the
 * view model's tab event, and replace keeps baseFragment pointing at the visible child so the next
 * switch knows what to hide.
 */
package com.brivofen.kuka.function.maintable.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import com.bumptech.glide.Glide;
import com.zennotec.analytics.autotrack.aop.ViewClickHookAop;
import com.lxj.xpopup.XPopup;
import com.brivofen.kuka.R;
import com.brivofen.kuka.app.base.AppBaseFragment;
import com.brivofen.kuka.app.base.AppViewModelFactory;
import com.brivofen.kuka.data.bean.AppVersionBean;
import com.brivofen.kuka.databinding.FragmentGamecenterBinding;
import com.brivofen.kuka.function.details.view.SignInActivity;
import com.brivofen.kuka.function.maintable.model.GameCenterViewModel;
import com.brivofen.kuka.function.web.view.UrlWebActivity;
import com.brivofen.kuka.pup.ProgressBarPopupView;
import com.brivofen.kuka.pup.UpdatePopupView;
import com.brivofen.kuka.utils.VersionUtils;

import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.utils.Utils;

/**
 * description ：首页列表
 */
public class GameCenterFragment extends AppBaseFragment<FragmentGamecenterBinding, GameCenterViewModel> {
    /**
     * The child fragment currently shown in the container; null until the first replace call, then
     * compared by identity to skip switches to the same fragment.
     */
    private AppBaseFragment baseFragment;
    CloudGamingFragment cloudGamingFragment;
    FeaturedRecommendationsFragment featuredRecommendationsFragment;
    private Disposable disposable;

    /**
     * Set in initData only when the host context implements the listener; the ad dialog's image
     * click calls it.
     */
    private MineFragment.OnTopUpClickListener onTopUpClickListener;


    @Override
    public int initContentView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        return R.layout.fragment_gamecenter;
    }

    @Override
    public int initVariableId() {
        return 3;
    }

    @Override
    public GameCenterViewModel initViewModel() {
        // Runs before the factory is obtained, passing the activity to the library's Utils.init.
        Utils.init(getActivity());
        AppViewModelFactory factory = AppViewModelFactory.getInstance(getActivity());
        return ViewModelProviders.of(this, factory).get(GameCenterViewModel.class);
    }

    @Override
    public void initData() {
        super.initData();
        // Featured recommendations is the first tab shown; with baseFragment still null, replace
        // only adds and shows it.
        featuredRecommendationsFragment = new FeaturedRecommendationsFragment();
        replace(featuredRecommendationsFragment);
        initOnClick();
        // Starts the chain handled in initViewObservable, where the version result decides between
        // the update popup and the ad request.
        viewModel.getAppVersion();
        if (getContext() instanceof MineFragment.OnTopUpClickListener) {
            onTopUpClickListener = (MineFragment.OnTopUpClickListener) getContext();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initOnClick() {
        binding.ivCalendar.setOnClickListener(v -> {
            startActivity(SignInActivity.class);
            ViewClickHookAop.trackViewOnClick(v);
        });
        binding.ivSearch.setOnClickListener(v -> {
            startActivity(GameSearchActivity.class);
            ViewClickHookAop.trackViewOnClick(v);
        });
        binding.ivMes.setOnClickListener(v -> {
            startActivity(MsgActivity.class);
            ViewClickHookAop.trackViewOnClick(v);
        });
    }

    @Override
    public void initViewObservable() {
        // Codes 1 and 2 reuse the child fragment created earlier or create it on first use, so
        // each tab keeps its state while hidden; code 3 opens a web page instead of switching
        // tabs, and other codes do nothing.
        viewModel.repleceTabEvent.observe(this, integer -> {
            switch (integer) {
                case 1:
                    if (featuredRecommendationsFragment == null) {
                        featuredRecommendationsFragment = new FeaturedRecommendationsFragment();
                    }
                    replace(featuredRecommendationsFragment);
                    break;
                case 2:
                    if (cloudGamingFragment == null) {
                        cloudGamingFragment = new CloudGamingFragment();
                    }
                    replace(cloudGamingFragment);
                    break;
                case 3:
                    UrlWebActivity.startUrlWebAct(getActivity(), "http://www.portal.example/", null);
                    break;
            }
        });
        viewModel.msgRedEvent.observe(this, this::showMsgRedDot);
        viewModel.getAppVersionEvent.observe(this, bean -> {
            // A version string without a dot ends handling here, so neither the update popup nor
            // the ad request happens.
            if (!bean.getNewVersion().contains(".")) return;
            // Both versions are compared as integers after removing dots and any V or v, e.g.
            // "V1.2.3" becomes 123 and "1.2.4" becomes 124, and since 124 > 123 the update popup
            // opens. Any other non-digit character makes Integer.valueOf throw
            // NumberFormatException.
            int serviceVersion = Integer.valueOf(bean.getNewVersion().replace(".", "").replace("V", "").replace("v", ""));
            int cuVersion = Integer.valueOf(VersionUtils.getVersionName(requireContext()).replace(".", "").replace("V", "").replace("v", ""));
            Log.e("wwqq", "========serviceVersion==" + serviceVersion + "=====cuVersion==" + cuVersion);
            if (serviceVersion > cuVersion) upPupView(bean);
            else {
                // The ad is fetched only when no newer version exists, so one version result never
                // leads to both the update popup and the ad dialog.
                viewModel.getadvertisement();
            }
        });
        viewModel.getAdEvent.observe(this, advertisementBean -> {
            try {
                String photo = advertisementBean.getImagePath();
                // A null bean or image path throws inside the try and is only printed; an empty
                // path shows nothing.
                if (!photo.isEmpty())
                    showAdDialog(getActivity(), photo);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    public void showAdDialog(Context context, String photo) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_ad_image, null);
        builder.setView(view);
        ImageView imageView = view.findViewById(R.id.iv);
        Glide.with(context)
                .load(photo)
                .into(imageView);
        // Not cancelable, so back presses and outside taps leave it open; clicking the image is
        // what closes it.
        builder.setCancelable(false);
        builder.create();
        AlertDialog mAlert = builder.show();
        int width = (int) context.getResources().getDimension(R.dimen.ad_dialog_width);
        int height = (int) context.getResources().getDimension(R.dimen.ad_dialog_height);
        // The size is set after show, on the dialog's window, using the width and height from
        // dimension resources converted to whole pixels.
        mAlert.getWindow().setLayout(width, height);
        mAlert.getWindow().setBackgroundDrawableResource(R.color.dialog_window_transparent);

        // Tapping the image starts top-up through the host listener, then dismisses the dialog.
        imageView.setOnClickListener(v -> {
            onTopUpClickListener.onClick();
            mAlert.dismiss();
            ViewClickHookAop.trackViewOnClick(v);
        });


    }

    private void upPupView(AppVersionBean bean) {
        // The update popup cannot be dismissed by an outside touch or back press; its callback
        // opens a second popup, with the same restrictions, that shows progress for the APK URL
        // taken from the version bean.
        new XPopup.Builder(requireContext())
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(new UpdatePopupView(requireActivity(), bean, () -> new XPopup.Builder(requireContext())
                        .dismissOnTouchOutside(false)
                        .dismissOnBackPressed(false)
                        .asCustom(new ProgressBarPopupView(requireActivity(), bean.getApkUrl()))
                        .show()))
                .show();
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
        if (this.disposable != null) {
            this.disposable.dispose();
        }
    }

    //显示消息的小红点
    public void showMsgRedDot(boolean isShow) {
        binding.ivRedDot.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * #desc   :加載指定的fragment
     * #param  :fragment  指定的fragmetn
     */
    private void replace(AppBaseFragment fragment) {
        // Asking for the fragment that is already visible does nothing, so repeated tab events
        // create no transaction.
        if (fragment == baseFragment) {
            return;
        }
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // A fragment is added to R.id.replace only once, and later switches just hide and show.
        // For example, tab 2 the first time adds cloudGamingFragment and hides featured, and going
        // back to tab 1 only hides cloud and shows featured.
        if (!fragment.isAdded()) {
            if (baseFragment == null) {
                transaction.add(R.id.replace, fragment).show(fragment);
            } else {
                if (baseFragment != fragment) {
                    transaction.add(R.id.replace, fragment).hide(baseFragment).show(fragment);
                }
            }
        } else {
            transaction.hide(baseFragment).show(fragment);
        }
        // Recorded before commit so the next call knows which fragment to hide.
        baseFragment = fragment;
        transaction.commit();
    }
}
