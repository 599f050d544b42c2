/*
 * Profile screen: it shows the cached user's avatar, member label and usable-time figures, and
 * lays out a 3-column grid of function entries that open popups, QR dialogs, list activities or
 * web pages depending on the tapped index. initData wires pull-to-refresh, reads the stored user
 * info, starts the ViewModel requests for the FK and FL entry lists and builds the grid. onResume
 * re-reads the stored user info and requests the time again. ViewModel results come back through
 * the observers registered in initViewModelObservable, which fill list and list_fl for the QR
 * dialogs, update the time text and react to exchange, invitation and profile events. The FK and
 * FL dialogs share the customAlert field, so only one of them can be open at a time.
 */
package com.brivofen.kuka.function.maintable.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.zennotec.analytics.autotrack.annotation.AutoTrackAnnotationInstrumented;
import com.zennotec.analytics.autotrack.aop.ViewClickHookAop;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.brivofen.kuka.R;
import com.brivofen.kuka.app.base.ActivityCollector;
import com.brivofen.kuka.app.base.AppBaseFragment;
import com.brivofen.kuka.app.base.AppViewModelFactory;
import com.brivofen.kuka.app.constant.HmCloudConstant;
import com.brivofen.kuka.data.bean.DPageBase;
import com.brivofen.kuka.data.bean.FkListBean;
import com.brivofen.kuka.data.bean.UserInfoBean;
import com.brivofen.kuka.databinding.FragmentMineNewBinding;
import com.brivofen.kuka.function.details.view.ConvertListActivity;
import com.brivofen.kuka.function.details.view.TopUpListActivity;
import com.brivofen.kuka.function.login.view.LoginActivity;
import com.brivofen.kuka.function.maintable.adapter.MineFuncAdapter;
import com.brivofen.kuka.function.maintable.model.MineViewModel;
import com.brivofen.kuka.function.pup.CancelPopup;
import com.brivofen.kuka.function.pup.ExchangePopup;
import com.brivofen.kuka.function.pup.YqmPopup;
import com.brivofen.kuka.function.setting.view.UsageRecordActivity;
import com.brivofen.kuka.function.user.view.PersonInfoActivity;
import com.brivofen.kuka.function.web.view.UrlWebActivity;
import com.brivofen.kuka.utils.MyTimeUtils;
import com.brivofen.kuka.utils.SpUtil;
import com.brivofen.mylibrary.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.utils.ToastUtils;
import me.goldze.mvvmhabit.utils.Utils;

import org.json.JSONObject;

/**
 * Implements OnRefreshListener so that pulling down the sfRefresh layout calls onRefresh, which
 * reloads only the time figures.
 */
public class MineFragment extends AppBaseFragment<FragmentMineNewBinding, MineViewModel> implements OnRefreshListener {
    /**
     * Created lazily and then reused, so the exchange-success observer dismisses the same popup
     * instance that the grid showed.
     */
    private ExchangePopup exchangePopup;
    private YqmPopup yqmPopup;
    /**
     * Last user info read from SpUtil under "userInfo"; initUserInfo and the personInfoEvent
     * observer both overwrite it.
     */
    private DPageBase<UserInfoBean> userInfo;
    /**
     * Set in initData only when the host context implements OnTopUpClickListener; the expiry
     * dialog's image tap calls it.
     */
    private OnTopUpClickListener onTopUpClickListener;

    /**
     * FK entries appended by the getFkImEvent observer; showFkDialog uses index 0 for the QQ card
     * and index 1 for the WeChat card.
     */
    List<FkListBean> list =new ArrayList<>();
    /**
     * FL entries appended by the getFlImEvent observer; showFlDialog reads only index 0.
     */
    List<FkListBean> list_fl =new ArrayList<>();


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public MineViewModel initViewModel() {
        Utils.init(getActivity());
        //使用自定义的ViewModelFactory来创建ViewModel
        AppViewModelFactory factory = AppViewModelFactory.getInstance(getActivity());
        // Scoping the ViewModel to this fragment with ViewModelProviders.of(this, factory) keeps
        // one MineViewModel instance for the fragment's lifetime.
        return ViewModelProviders.of(this, factory).get(MineViewModel.class);
    }

    @Override
    public void initData() {
        super.initData();
        if (getContext() instanceof OnTopUpClickListener) {
            onTopUpClickListener = (OnTopUpClickListener) getContext();
        }
        //刷新
        binding.sfRefresh.setRefreshHeader(new ClassicsHeader(getContext()))
                .setOnRefreshListener(this);
        // initUserInfo also runs on every onResume, so header values saved by other screens show
        // up when the user returns.
        initUserInfo();

        initListener();
        // Both requests answer asynchronously through the observers; until they arrive, the FK and
        // FL dialogs return without opening.
        viewModel.getFkImages();
        viewModel.getFlImages();

        binding.rlFunc.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        MineFuncAdapter mineFuncAdapter = new MineFuncAdapter(getActivity(), new MineFuncAdapter.SetItemClickListeren() {
            @Override
            public void itemOnClick(int index) {
                // Index mapping: 0 opens the invitation-code popup, 1 the card exchange popup, 2
                // the FK QR dialog, 3 to 5 the top-up, convert and usage list activities, 6 and 7
                // fixed web pages, and 8 the cancellation popup; any other index does nothing.
                switch (index) {
                    case 0: {
                        new XPopup.Builder(getContext())
                                .hasShadowBg(true)
                                .asCustom(getYqmPopup())
                                .show();
                    }
                    break;
                    case 1: {
                        new XPopup.Builder(getContext())
                                .hasShadowBg(true)
                                .asCustom(getOrCreateExchangePopup())
                                .show();
                    }
                    break;
                    case 2:
                        showFkDialog(getContext());
                        break;
                    case 3:
                        startActivity(TopUpListActivity.class);
                        break;
                    case 4:
                        startActivity(ConvertListActivity.class);
                        break;
                    case 5:
                        startActivity(UsageRecordActivity.class);
                        break;
                    case 6:
                        UrlWebActivity.startUrlWebAct(getContext(), "https://service.example/service-agreement.html", null);
                        break;
                    case 7: {
                        UrlWebActivity.startUrlWebAct(getContext(), "https://service.example/privacy-policy.html", null);
                    }
                    break;
                    case 8: {
                        showCancelDialog();
                    }
                    break;
                    default:
                        break;
                }
            }
        });
        binding.rlFunc.setAdapter(mineFuncAdapter);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Re-requesting the time here makes changes from other screens, such as a top-up, visible
        // on return; the answer arrives in the getUserTimeEvent observer.
        viewModel.getUserTime();
        initUserInfo();
    }

    private void initUserInfo() {
        try {
            // The stored object is cast without a check. Any exception here, including a wrong
            // stored type or a null field used with equals, is caught below and printed, and the
            // remaining header updates are skipped.
            userInfo = (DPageBase<UserInfoBean>) SpUtil.readObject("userInfo", "");
            if (userInfo != null) {
                String url = userInfo.getAvatar();
                String nickName = userInfo.getNickName();
                String mobile = userInfo.getMobile();
                String member = userInfo.getNvMember();
                String icon = userInfo.getNvIcon();
                String strMember = userInfo.getNvStrMember();
                // Copies the member code into the static HmCloudConstant.MEMBER_CODE, where other
                // code can read it without the stored user info.
                HmCloudConstant.MEMBER_CODE = member;
                Log.d("expireTime", MyTimeUtils.getDate(userInfo.getExpireTime()));
                // An empty avatar URL shows the default avatar directly; otherwise Glide shows
                // that same image as a placeholder while it loads.
                if (!url.equals("")) {
                    Glide.with(this).load(url).placeholder(R.mipmap.icon_default_avatar).into(binding.cvUserPhoto);
                } else {
                    binding.cvUserPhoto.setImageResource(R.mipmap.icon_default_avatar);
                }
                binding.tvPhone.setText(strMember);
                // A member code of "0" counts as non-member. Only members with a non-empty
                // reminder image and 1 to 5 remaining days get the expiry dialog: 5 days shows it,
                // while 0 or 6 days do not. showDqDialog further limits it to once per 24 hours.
                if (!member.equals("0")) {
                    //会员
                    if (!userInfo.getRemainingImg().isEmpty()) {
                        int day = userInfo.getRemainingDays();
                        if (day < 6 && day > 0) {
                            showDqDialog(getActivity(), userInfo.getRemainingImg());
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initListener() {
        //退出登录
        binding.txtExit.setOnClickListener(v -> {
            showExitDialog();
            ViewClickHookAop.trackViewOnClick(v);
        });
    }

    private ExchangePopup getOrCreateExchangePopup() {
        if (exchangePopup == null) {
            exchangePopup = new ExchangePopup(getActivity(), new ExchangePopup.ExchangePopupCallBack<String>() {
                @Override
                public void call(String data) {
                    // A successful redemption fires exchangeCodeSuccessEvent, whose observer
                    // closes this popup and reloads the time.
                    viewModel.exchangeCode(data);
                }
            });
        }
        return exchangePopup;
    }

    private YqmPopup getYqmPopup() {
        if (yqmPopup == null) {
            yqmPopup = new YqmPopup(getActivity(), new YqmPopup.YqmPopupCallBack<String>() {
                @Override
                public void call(String data) {
                    // A successful submission fires getInvitationCodeEvent, whose observer opens
                    // the FL QR dialog.
                    viewModel.getInvitationCode(data);
                }
            });
        }
        return yqmPopup;
    }

    private void showCancelDialog() {
        // The cancellation popup is rebuilt on each call; confirming it calls registerOut on the
        // ViewModel.
        new XPopup.Builder(getContext())
                .hasShadowBg(true)
                .asCustom(new CancelPopup(getActivity(), new CancelPopup.CancelPopupCallBack<String>() {
                    @Override
                    public void call() {
                        viewModel.registerOut();
                    }
                }))
                .show();
    }

    private void showExitDialog() {
        new AlertDialog.Builder(getActivity())
                .setTitle("退出登录？")
                .setMessage("确定要退出登录吗?")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    @AutoTrackAnnotationInstrumented
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // The order matters: token and userInfo are removed first so the login
                        // screen starts with no stored session, then every tracked activity is
                        // finished before LoginActivity starts.
                        ToastUtils.showLong("已退出登录");
                        //清空sp数据
                        SpUtil.removeSp("token");
                        SpUtil.removeSp("userInfo");
                        ActivityCollector.finishAll();
                        startActivity(LoginActivity.class);
                        ViewClickHookAop.trackDialog(dialog, whichButton);
                    }
                })
                .setNegativeButton("取消", null)
                .create()
                .show();
    }

    @Override
    public void initViewObservable() {

        //观测可用时长
        viewModel.getUserTimeEvent.observe(this, data -> {
            try {
                JSONObject timeJson = new JSONObject(data);
                String dayTime = timeJson.getString("dayTime");
                String totalTime = timeJson.getString("timeTotal");
                binding.ttTime.setText("当天可用时长：" + dayTime);
                binding.totalTime.setText("总可用时长：" + totalTime);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        viewModel.getFkImEvent.observe(this, data -> {
            try {
                // Each delivered batch is appended to the existing entries; a null batch throws
                // inside addAll and is caught.
                list.addAll(data);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        viewModel.getFlImEvent.observe(this, data -> {
            try {
                list_fl.addAll(data);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        //完善个人信息
        viewModel.personInfoEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void v) {

                // Re-reads the stored user info so PersonInfoActivity gets the latest copy, passed
                // as a Serializable inside a Bundle under the "bundle" extra.
                userInfo = (DPageBase<UserInfoBean>) SpUtil.readObject("userInfo", "");

                Intent intent = new Intent(getContext(), PersonInfoActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("userInfo", userInfo);
                intent.putExtra("bundle", bundle);
                startActivity(intent);
            }
        });
        //兑换卡密成功
        viewModel.exchangeCodeSuccessEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void v) {
                // getOrCreateExchangePopup returns the instance already on screen here, so dismiss
                // closes it; the time reload then shows the redeemed duration.
                getOrCreateExchangePopup().dismiss();
                viewModel.getUserTime();
            }
        });
        //填写邀请码
        viewModel.getInvitationCodeEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void v) {
                showFlDialog(getContext());
            }
        });

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        viewModel.getUserTime();
        // finishRefresh runs right after the request is sent, so the spinner stops before the new
        // time values arrive.
        refreshLayout.finishRefresh();
    }

    /**
     * Shared by showFkDialog and showFlDialog; each returns early while the other's dialog, or its
     * own, is still showing.
     */
    AlertDialog customAlert = null;

    public void   showFkDialog(Context context) {

        // 检查弹窗是否已经被创建和显示
        if (customAlert != null && customAlert.isShowing()) {
            // 弹窗已经存在，不再显示
            return;
        }
        // 创建 AlertDialog 的构建器
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // 填充自定义布局
        View customView = LayoutInflater.from(context).inflate(R.layout.fk_custom_dialog, null);
        // The dialog is not cancelable, so back presses and outside taps leave it open and the
        // qrClose icon is the only way to close it.
        builder.setView(customView);

        ImageView closeCustomAlert = customView.findViewById(R.id.qrClose);

        ImageView qr_qq = customView.findViewById(R.id.qr_qq);
        ImageView qr_wx = customView.findViewById(R.id.qr_wx);
        TextView txt_qr_title_qq = customView.findViewById(R.id.txt_qr_title_qq);
        TextView txt_qr_title_wx = customView.findViewById(R.id.txt_qr_title_wx);
        TextView desc_qq = customView.findViewById(R.id.desc_qq);
        TextView desc_wx = customView.findViewById(R.id.desc_wx);

        // Needs at least two FK entries, index 0 for the QQ card and index 1 for the WeChat
        // card; until getFkImages delivers them the dialog does not open.
        if (list.size() < 2) {
            return;
        }
        txt_qr_title_qq.setText(list.get(0).getQrTitle());
        txt_qr_title_wx.setText(list.get(1).getQrTitle());
        desc_qq.setText(list.get(0).getQrDescription());
        desc_wx.setText(list.get(1).getQrDescription());

        // 设置对话框不可取消
        builder.setCancelable(false);
        builder.create();
        // 显示对话框
        customAlert=builder.show();


        // A square window of dimen_320px on each side is applied after show(), once the dialog
        // window exists.
        int size = (int) context
                .getResources()
                .getDimension(R.dimen.dimen_320px);
        customAlert.getWindow().setLayout(size,size);

        // Images load after the dialog is shown; a long press saves whatever drawable has loaded
        // by then.
        Glide.with(this).load(list.get(0).getQrImage()).into(qr_qq);
        Glide.with(this).load(list.get(1).getQrImage()).into(qr_wx);
        qr_qq.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Redraws the current QR drawable into a 160px-square bitmap and saves it to the
                // gallery; returning true consumes the long press.
                int imSie = (int) getActivity().getResources().getDimension(R.dimen.dimen_160px);
                Bitmap bitmap = CommonUtils.drawableToBitmap(qr_qq.getDrawable(), imSie, imSie);
                CommonUtils.saveImageToGallery(requireContext(), bitmap);
                return true;
            }
        });

        qr_wx.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                int imSie = (int) getActivity().getResources().getDimension(R.dimen.dimen_160px);
                Bitmap bitmap = CommonUtils.drawableToBitmap(qr_wx.getDrawable(), imSie, imSie);
                CommonUtils.saveImageToGallery(requireContext(), bitmap);
                return true;
            }
        });

        // 设置自定义内容视图的点击事件监听器
        closeCustomAlert.setOnClickListener(new View.OnClickListener() {
            @Override
            @AutoTrackAnnotationInstrumented
            public void onClick(View v) {
                // customAlert points to the dialog just shown, so this dismisses it and lets the
                // shared guard allow the next FK or FL dialog.
                customAlert.dismiss();
                ViewClickHookAop.trackViewOnClick(v);
            }
        });
    }


    /**
     * Single-card version of showFkDialog that uses the fl_custom_dialog layout and list_fl's
     * first entry; it opens after a successful invitation-code submission.
     */
    public void   showFlDialog(Context context) {

        // 检查弹窗是否已经被创建和显示
        if (customAlert != null && customAlert.isShowing()) {
            // 弹窗已经存在，不再显示
            return;
        }

        // 创建 AlertDialog 的构建器
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // 填充自定义布局
        View customView = LayoutInflater.from(context).inflate(R.layout.fl_custom_dialog, null);
        builder.setView(customView);

        ImageView closeCustomAlert = customView.findViewById(R.id.qrClose);
        // 在自定义布局中找到需要显示的内容视图
        ImageView qr_qq = customView.findViewById(R.id.qr_qq);
        TextView txt_qr_title_qq = customView.findViewById(R.id.txt_qr_title_qq);
        TextView desc_qq = customView.findViewById(R.id.desc_qq);

        // Needs at least one FL entry; until the FL list is delivered the dialog does not open.
        if (list_fl.isEmpty()) {
            return;
        }
        txt_qr_title_qq.setText(list_fl.get(0).getQrTitle());
        desc_qq.setText(list_fl.get(0).getQrDescription());

        // 设置对话框不可取消
        builder.setCancelable(false);
        builder.create();
        // 显示对话框
         customAlert = builder.show();


        int size = (int) context
                .getResources()
                .getDimension(R.dimen.dimen_320px);
        customAlert.getWindow().setLayout(size,size);

        // Same late-loading and long-press-to-save behaviour as the FK dialog, for the one FL
        // card.
        Glide.with(this).load(list_fl.get(0).getQrImage()).into(qr_qq);
         qr_qq.setOnLongClickListener(new View.OnLongClickListener() {
             @Override
             public boolean onLongClick(View v) {
                 int imSie = (int) getActivity().getResources().getDimension(R.dimen.dimen_160px);
                 Bitmap bitmap = CommonUtils.drawableToBitmap(qr_qq.getDrawable(), imSie, imSie);
                 CommonUtils.saveImageToGallery(requireContext(), bitmap);
                 return true;
             }
         });
        // 设置自定义内容视图的点击事件监听器
        closeCustomAlert.setOnClickListener(new View.OnClickListener() {
            @Override
            @AutoTrackAnnotationInstrumented
            public void onClick(View v) {
                customAlert.dismiss();
                ViewClickHookAop.trackViewOnClick(v);
            }
        });
    }

    private void showDqDialog(Context context, String imgUrl) {

        // Private preferences file "hy_dq_per" keeps the last time this reminder was shown; the
        // default of 0 means the first call always passes the check.
        SharedPreferences sp = context.getSharedPreferences("hy_dq_per", 0);
        long dqTime = sp.getLong("dq_time", 0);
        long time = System.currentTimeMillis();

        // 每天最多提示一次
        if (time - dqTime > 86400000L) {
            sp.edit().putLong("dq_time", time).apply();

            // 创建弹窗布局
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            View layout = LayoutInflater.from(context).inflate(R.layout.dq_dialog_layout, null);
            builder.setView(layout);
            // 创建弹窗
            ImageView adImage = layout.findViewById(R.id.ad_image);
            ImageView closeIcon = layout.findViewById(R.id.close_icon);

            // Loads with the passed context instead of the fragment, so the request is tied to
            // that context's lifecycle.
            Glide.with(context).load(imgUrl).into(adImage);

            // 设置弹窗不可取消
            builder.setCancelable(false);
            builder.create();
            // 显示对话框
            AlertDialog mAlert = builder.show();


            // 设置弹窗大小
            int width = (int) context
                    .getResources()
                    .getDimension(R.dimen.dimen_300px);
            int height = (int) context
                    .getResources()
                    .getDimension(R.dimen.dimen_640px);

            // Fixed window size of dimen_300px by dimen_640px, set after show() like the QR
            // dialogs, with a background from white_alpha_top.
            mAlert.getWindow().setLayout(width, height);
            mAlert.getWindow().setBackgroundDrawableResource(R.color.white_alpha_top);

            //添加点击事件
            adImage.setOnClickListener(new View.OnClickListener() {
                @Override
                @AutoTrackAnnotationInstrumented
                public void onClick(View v) {

                    // Passes the tap to the host through OnTopUpClickListener and then closes the
                    // reminder.
                    onTopUpClickListener.onClick();
                    mAlert.dismiss();
                    ViewClickHookAop.trackViewOnClick(v);

                }
            });
            //关闭
            closeIcon.setOnClickListener(new View.OnClickListener() {
                @AutoTrackAnnotationInstrumented
                @Override
                public void onClick(View v) {
                    mAlert.dismiss();
                    ViewClickHookAop.trackViewOnClick(v);
                }
            });
        }
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_mine_new;
    }

    @Override
    public int initVariableId() {
        return 3;
    }


    /**
     * Callback that the host activity implements to react when the expiry reminder's image is
     * tapped; initData finds it by checking the context's type.
     */
    public interface OnTopUpClickListener {

        void onClick();
    }
}
