/*
 * Shows the user's sign-in record and lets the user sign in for today. initData requests the
 * sign-in info, fills the header from the user object stored under "userInfo", sets up a
 * four-column grid with its adapter, and wires the sign-in button. When sginInInfoEvent fires, the
 * streak text and the grid are refreshed, and the button is marked once today's entry is signed.
 * When addSginInEvent fires, the info is requested again, a success dialog is shown and the button
 * is marked. The button's own text is the only state that blocks a repeated sign-in request.
 */
package com.brivofen.kuka.function.details.view;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zennotec.analytics.autotrack.annotation.AutoTrackAnnotationInstrumented;
import com.zennotec.analytics.autotrack.aop.ViewClickHookAop;
import com.brivofen.kuka.R;
import com.brivofen.kuka.app.base.AppBaseActivity;
import com.brivofen.kuka.app.base.AppViewModelFactory;
import com.brivofen.kuka.data.bean.DPageBase;
import com.brivofen.kuka.data.bean.GetSginInInfoBean;
import com.brivofen.kuka.databinding.ActivitySignInBinding;
import com.brivofen.kuka.function.details.adapter.SignInAdapter;
import com.brivofen.kuka.function.details.model.SignInViewModel;
import com.brivofen.kuka.utils.SpUtil;
import com.brivofen.kuka.utils.SpaceItemDecoration;

import java.util.Calendar;

import me.goldze.mvvmhabit.utils.ToastUtils;

public class SignInActivity extends AppBaseActivity<ActivitySignInBinding, SignInViewModel> {
    /**
     * Created in initData and filled by the sginInInfoEvent observer, which needs it to exist
     * before the first event arrives.
     */
    private SignInAdapter adapter;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_sign_in;
    }

    @Override
    public int initVariableId() {
        return 3;
    }

    @Override
    public SignInViewModel initViewModel() {
        AppViewModelFactory factory = AppViewModelFactory.getInstance(this);

        return ViewModelProviders.of(this,factory).get(SignInViewModel.class);
    }

    @Override
    public void initData() {
        viewModel.getSignInInfo();

        initUserInfo();

        binding.tvMyAward.setOnClickListener(view -> {
            startActivity(MyAwardActivity.class);
            ViewClickHookAop.trackViewOnClick(view);
        });

        // The grid shows four sign-in days per row.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(SignInActivity.this,4));

        SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(0, 20);
        binding.recyclerView.addItemDecoration(spaceItemDecoration);
        // The item callback is empty, so tapping a day has no effect.
        adapter = new SignInAdapter(data -> {

        });

        binding.recyclerView.setAdapter(adapter);

        binding.tvToSginIn.setOnClickListener(view -> {
            // The comparison uses the label that the observers set, so the button text acts as the
            // signed-in flag. Any other text sends addSignIn.
            if (binding.tvToSginIn.getText().toString().equals("今日已签到")) {
                ToastUtils.showShort("今日已签到");
            } else {
                viewModel.addSignIn();
            }
            ViewClickHookAop.trackViewOnClick(view);
        });
    }

    private void initUserInfo() {
        // When the stored object is null, nothing is filled in and the header keeps its layout
        // values.
        DPageBase model = (DPageBase) SpUtil.readObject("userInfo", "");
        if (model != null) {
            String img = model.getAvatar();
            String nickName = model.getNickName();
            String mobile = model.getMobile();

            // Calls equals on the avatar, so this expects a non-null value. An empty string loads
            // the bundled default header instead, and both images are cropped to a circle.
            if (!img.equals("")) {
                Glide.with(this).load(img).apply(new RequestOptions().circleCrop()).into(binding.cvUserPhoto);
            } else {
                Glide.with(this).load(R.mipmap.default_header).apply(new RequestOptions().circleCrop()).into(binding.cvUserPhoto);
            }
            // Only a null nickname gets the placeholder text; an empty nickname is shown as is.
            if (nickName == null) {
                binding.tvUserName.setText("暂未设置");
            } else {
                binding.tvUserName.setText(nickName);
            }
            binding.tvPhone.setText(mobile);
        }
    }

    @Override
    public void initViewObservable() {
        viewModel.sginInInfoEvent.observe(this, new Observer<GetSginInInfoBean>() {
            @Override
            public void onChanged(GetSginInInfoBean sginInInfoBean) {
                // A streak of 3 and a prize of 30 gives "你已经连续签到3天,获得 30min 总时长".
                binding.tvSignInNum.setText("你已经连续签到" + sginInInfoBean.getGoOnSignDays() + "天,获得 " + sginInInfoBean.getCycleTotalPrize() + "min 总时长");

                adapter.setData(sginInInfoBean.getSignInCycleList());

                // Builds today's date as a zero-padded year-month-day string so it can be compared
                // as a string with each signDate. For example, month 3 and day 5 give the "-03-05"
                // part.
                Calendar calendar = Calendar.getInstance();
// 然后通过get()方法获取年、月、日等信息
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH) + 1; // 注意：Calendar的月份是从0开始的，所以需要+1
                int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);

// 这个方式适用于需要一个固定日期分量的情况，例如，从Calendar中获取的日期
                String dateStr = String.format("%04d-%02d-%02d", year, month, dayOfMonth);
                // The loop only sets the label and never resets it, so once it shows "今日已签到" it
                // keeps that text for the life of this screen.
                for (int i = 0; i < sginInInfoBean.getSignInCycleList().size(); i++) {
                    if(sginInInfoBean.getSignInCycleList().get(i).getSignDate().equals(dateStr)&& sginInInfoBean.getSignInCycleList().get(i).getSignIn()){
                        binding.tvToSginIn.setText("今日已签到");
                    }
                }
            }
        });

        viewModel.addSginInEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                // Fetches the info again so the streak and grid show the new sign-in. The label is
                // set directly so the button blocks a repeat request before that response comes
                // back.
                viewModel.getSignInInfo();
                showTipsDialog("签到成功!");
                binding.tvToSginIn.setText("今日已签到");
            }
        });
    }

    /**
     * Shows a modal dialog whose single confirm button only dismisses it and reports the click to
     * tracking.
     */
    private void showTipsDialog(String content) {
        new AlertDialog.Builder(SignInActivity.this)
                .setTitle("提示")
                .setMessage(content)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    @AutoTrackAnnotationInstrumented
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        ViewClickHookAop.trackDialog(dialog, which);
                    }
                })
                .create()
                .show();
    }
}
