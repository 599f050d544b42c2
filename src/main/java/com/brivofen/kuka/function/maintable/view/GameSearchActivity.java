/*
 * Runs the game search screen and its saved search history. Pressing enter or the search button
 * adds the query to the history list, redraws the history chips and asks the view model to search;
 * results arrive through searchList and go to the adapter. History is read from SpUtil key
 * "his_list_ss" in initData and written back as JSON in onDestroy. A play tap checks the USER_RZH
 * flag, the member flags and a five-second debounce, stores the package name and type, and calls
 * getUserOpenInfo. The later hmOpenEvent leads to startGame, which checks duration, user id and
 * the phone-state permission before opening HmCloudMainActivity.
 */
package com.brivofen.kuka.function.maintable.view;

import android.Manifest;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zennotec.analytics.autotrack.annotation.AutoTrackAnnotationInstrumented;
import com.zennotec.analytics.autotrack.aop.ViewClickHookAop;
import com.brivofen.kuka.R;
import com.brivofen.kuka.app.base.AppBaseActivity;
import com.brivofen.kuka.app.base.AppViewModelFactory;
import com.brivofen.kuka.app.constant.HmCloudConstant;
import com.brivofen.kuka.data.bean.AllGameListBean;
import com.brivofen.kuka.data.bean.HmOpenGameBean;
import com.brivofen.kuka.databinding.ActivityGameSearchBinding;
import com.brivofen.kuka.function.hmcloud.HmCloudMainActivity;
import com.brivofen.kuka.function.login.view.LoginActivity;
import com.brivofen.kuka.function.maintable.adapter.GameSearchListAdapter;
import com.brivofen.kuka.function.maintable.model.GameSearchViewModel;
import com.brivofen.kuka.function.user.view.RzhNameActivity;
import com.brivofen.kuka.utils.MyCustomDialog;
import com.brivofen.kuka.utils.SpUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.utils.ToastUtils;

public class GameSearchActivity extends AppBaseActivity<ActivityGameSearchBinding, GameSearchViewModel> {
    /**
     * Created again on every startGame call that gets past the duration and user-id checks.
     */
    private RxPermissions rxPermissions;
    /**
     * Holds the permission subscription from the latest startGame call; each call overwrites it.
     */
    private Disposable disposable;
    /**
     * Set by startGameClick before getUserOpenInfo is called, and read later inside startGame's
     * permission callback.
     */
    private String packageName = "";
    private int priviLinGameType = 0;
    /**
     * Search history in insertion order with no repeats (see addhisToList), drawn as chips by
     * addLabel and saved as JSON by saveHis.
     */
    List<String> tags = new ArrayList<>();

    /**
     * Updated only when a click is accepted, so rejected clicks do not extend the five-second
     * window.
     */
    private long lastClickTime = 0;
    private final long CLICK_TIME_INTERVAL = 5 * 1000;

    @Override
    public int initContentView(Bundle bundle) {
        return R.layout.activity_game_search;
    }

    @Override
    public int initVariableId() {
        // data-binding variable id of the view model
        return 3;
    }

    @Override
    public GameSearchViewModel initViewModel() {
        return ViewModelProviders.of(this, AppViewModelFactory.getInstance(this)).get(GameSearchViewModel.class);
    }

    @Override
    public void initData() {
        super.initData();
        // History has to be loaded before addLabel so the saved chips appear when the screen
        // opens.
        tags.addAll(getHis());
        addLabel();
        // gameAdapter is a field initializer, so it already exists by the time initData runs.
        binding.rvGame.setAdapter(gameAdapter);
        binding.etSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the ACTION_UP of enter is handled, so one key press starts one search
                // instead of two; returning false leaves the key to the field's normal handling.
                if (keyCode == KeyEvent.KEYCODE_ENTER&&event.getAction() == KeyEvent.ACTION_UP) {
                    String content = binding.etSearch.getText().toString();
                    // Empty input skips history and search, but the keyboard is still hidden.
                    if (!content.isEmpty()) {
                        addhisToList(content);
                        addLabel();
                        viewModel.searchDataByInput(content);
                    }
                    hideSoftInput();
                }
                return false;
            }
        });
        binding.tvSearch.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                @AutoTrackAnnotationInstrumented
                                                public void onClick(View v) {
                                                    String content = binding.etSearch.getText().toString();
                                                    if (!content.isEmpty()) {
                                                        addhisToList(content);
                                                        addLabel();
                                                        viewModel.searchDataByInput(content);
                                                    }
                                                    hideSoftInput();
                                                    ViewClickHookAop.trackViewOnClick(v);
                                                }
                                            }
        );
        binding.del.setOnClickListener(new View.OnClickListener() {
            @Override
            @AutoTrackAnnotationInstrumented
            public void onClick(View v) {
                // Only the in-memory list and the chips are cleared; the stored copy is
                // overwritten with the empty list when onDestroy calls saveHis.
                tags.clear();
                binding.lable.removeAllViews();
                ViewClickHookAop.trackViewOnClick(v);
            }
        });
        // The posted block runs after the current layout pass, so focus is requested again once
        // the field is attached.
        binding.etSearch.post(() -> {
            binding.etSearch.setFocusable(true);
            binding.etSearch.setFocusableInTouchMode(true);
            binding.etSearch.requestFocus();
        });
        binding.etSearch.requestFocus();
    }

    @Override
    public void initViewObservable() {
        viewModel.searchList.observe(this, new Observer<List<AllGameListBean>>() {
            @Override
            public void onChanged(@Nullable List<AllGameListBean> dataBeans) {
                //刷新界面
                gameAdapter.setMData(dataBeans);
                // After each result the cursor goes to the end of the query, e.g. for "abc" the
                // length 3 puts the selection after "c".
                binding.etSearch.setFocusable(true);
                binding.etSearch.setFocusableInTouchMode(true);
                binding.etSearch.requestFocus();
                int position = binding.etSearch.getText().length();
                binding.etSearch.setSelection(position);
            }
        });
        viewModel.hmOpenEvent.observe(this, new Observer<HmOpenGameBean>() {
            @Override
            public void onChanged(@Nullable HmOpenGameBean hmOpenGameBean) {
                SpUtil.readBoolean("isNeedOpenTips", false);
                startGame(hmOpenGameBean);
            }
        });
    }

    private void startGame(HmOpenGameBean hmOpenGameBean) {
        // A remaining duration of 10 or less ends here with a toast, and no login or permission
        // step follows.
        if (hmOpenGameBean.getRemainingDuration() > 10) {
            String userId = SpUtil.readString("userID", "");
            // With no stored user id a dialog leads to LoginActivity, and the permission request
            // is skipped.
            if (TextUtils.isEmpty(userId)) {
                MyCustomDialog.showAlertDialog(GameSearchActivity.this, "提示", "登录已失效，请重新登录", new MyCustomDialog.ClickInDialog1() {
                    @Override
                    public void onClickPositive(DialogInterface dialog) {
                        startActivity(LoginActivity.class);
                    }
                });
                return;
            }
            rxPermissions = new RxPermissions(this);
            // The cloud game opens only after READ_PHONE_STATE is granted; if it is refused, a
            // toast is shown.
            disposable = rxPermissions.request(Manifest.permission.READ_PHONE_STATE)
                    .subscribe(granted -> {
                        if (granted) {
                            // packageName and priviLinGameType come from fields set in
                            // startGameClick, not from the event bean, so they belong to the last
                            // game whose start was accepted.
                            HmCloudMainActivity.jumpActivity(this, new HmOpenGameBean(priviLinGameType, packageName, hmOpenGameBean.getRemainingDuration(), false
                                    , "kky", userId, HmCloudConstant.channelCode,
                                    hmOpenGameBean.getctoken(), hmOpenGameBean.getBid(), hmOpenGameBean.getAccessKey()));   //云游戏
                        } else {
                            ToastUtils.showShort("权限被拒绝");
                        }
                    });
        } else {
            ToastUtils.showShort("当前套餐时长不足");
        }
    }

    private void hideSoftInput() {
        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(binding.etSearch.getWindowToken(), 0);
    }

    private void addLabel() {
        // All chips are removed first so each rebuild matches tags exactly and no chip appears
        // twice.
        binding.lable.removeAllViews();
        for (int i = 0; i < tags.size(); i++) {
            TextView textView = new TextView(this);
            textView.setText(tags.get(i));
            textView.setTextColor(Color.parseColor("#AAADB5"));
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(12);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                @AutoTrackAnnotationInstrumented
                public void onClick(View v) {
                    // A chip tap fills the field and searches at once, without changing the
                    // history list or its order.
                    binding.etSearch.setText(textView.getText());
                    viewModel.searchDataByInput(textView.getText().toString());
                    ViewClickHookAop.trackViewOnClick(v);
                }
            });
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // LayoutParams margins are in pixels, so the gap between chips depends on screen
            // density.
            params.setMargins(10, 10, 10, 10);
            textView.setLayoutParams(params);
            textView.setBackgroundResource(R.drawable.shape_text_label_bg2);
            binding.lable.addView(textView);
        }
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // History is persisted only here, so chips added or cleared during the visit are saved
        // when the activity is destroyed.
        saveHis();
    }

    private void addhisToList(String content) {
        // Appends the query only if it is not already present; e.g. with history [a, b], searching
        // "a" leaves it [a, b] and searching "c" gives [a, b, c].
        if (!tags.isEmpty()) {
            if (!tags.contains(content)) {
                tags.add(content);
            }
        } else {
            tags.add(content);
        }

    }

    private void saveHis() {
        // The whole list is written as one JSON array, replacing whatever was stored before.
        SpUtil.writeString("his_list_ss", new Gson().toJson(tags));
    }

    private List<String> getHis() {
        List<String> list = new ArrayList<>();
        String s = SpUtil.readString("his_list_ss", "");
        // An empty stored string means nothing was saved yet, so an empty list is returned.
        if (!s.isEmpty()) {
            list = new Gson().fromJson(s, new TypeToken<List<String>>() {
            }.getType());
        }
        return list;
    }

    /**
     * The row callback routes by appType: "1" opens GameDetailActivity, "2" opens
     * GameDownloadActivity when promotionType is "1" and otherwise GameDetailActivity with true,
     * and "3" opens CloudGameDetailActivity. Any other value does nothing.
     */
    private final GameSearchListAdapter gameAdapter = new GameSearchListAdapter(bean -> {
        if ("1".equals(bean.getAppType())) {    //普通游戏
            GameDetailActivity.jumpActivity(this, bean.getId(),false);
        } else if ("2".equals(bean.getAppType())) {  //九游游戏
            if (bean.getPromotionType().equals("1") ){
                GameDownloadActivity.jumpActivity(this, bean.getId());
            }else {
                GameDetailActivity.jumpActivity(this, bean.getId(),true);
            }
        } else if ("3".equals(bean.getAppType())) {  //海马云游戏
            CloudGameDetailActivity.jumpActivity(this, bean.getId());
        }
    }, new GameSearchListAdapter.SetPlayListeren() {

        @Override
        public void itemOnClick(AllGameListBean bean) {
            // Without the USER_RZH flag the play tap only shows a dialog leading to
            // RzhNameActivity.
            if (!SpUtil.readBoolean("USER_RZH", false)) {

                MyCustomDialog.showAlertDialog(GameSearchActivity.this, "提示", "根据国家法律规定，请先进行实名认证！", new MyCustomDialog.ClickInDialog1() {
                    @Override
                    public void onClickPositive(DialogInterface dialog) {
                        startActivity(RzhNameActivity.class);
                    }
                });
                return;

            }
            // Games whose memberLogo is not "0" need HmCloudConstant.MEMBER_CODE to be something
            // other than "0".
            if (!bean.getMemberLogo().equals("0")){
                if (HmCloudConstant.MEMBER_CODE.equals("0")){
                    ToastUtils.showLong("请先开通会员");
                    return;
                }
            }
            startGameClick(bean.getPackageName(), bean.getPriviLinGameType(), bean.getGameName());
        }
    });

    private void startGameClick(String packageName, String priviLinGameType, String gameName) {
        //防抖动
        long currentTimeMillis = System.currentTimeMillis();//获取当前系统时间与1970年相差的毫秒值
        // E.g. an accepted click at 1000 ms followed by one at 4000 ms gives 3000 < 5000, so the
        // second is rejected; a click at 6500 ms passes.
        if (currentTimeMillis - lastClickTime < CLICK_TIME_INTERVAL) {
            ToastUtils.showShort("游戏正在启动，请勿多次点击");
            return;
        }
        lastClickTime = currentTimeMillis;

        // The fields must be set before the request, because startGame reads them once hmOpenEvent
        // fires.
        this.packageName = packageName;
        // priviLinGameType must be an integer string or parseInt throws NumberFormatException.
        this.priviLinGameType = Integer.parseInt(priviLinGameType);
        viewModel.getUserOpenInfo(gameName, this.packageName);
    }
}
