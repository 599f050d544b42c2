/*
 * Collects a name and an ID-card number, checks that neither is empty, and sends them with the
 * stored user id to viewModel.rzhName. The user id comes from the profile saved in SpUtil under
 * "userInfo". When the view model fires rzhNameEvent, the screen records "USER_RZH" as true in
 * SpUtil and closes. Each click handler reports the click to ViewClickHookAop before it returns.
 */
package com.brivofen.kuka.function.user.view;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.zennotec.analytics.autotrack.annotation.AutoTrackAnnotationInstrumented;
import com.zennotec.analytics.autotrack.aop.ViewClickHookAop;
import com.brivofen.kuka.R;
import com.brivofen.kuka.app.base.AppBaseActivity;
import com.brivofen.kuka.app.base.AppViewModelFactory;
import com.brivofen.kuka.data.bean.DPageBase;
import com.brivofen.kuka.data.bean.UserInfoBean;
import com.brivofen.kuka.databinding.LayoutRzhNameBinding;
import com.brivofen.kuka.function.user.model.RzhNameVIewModel;
import com.brivofen.kuka.utils.SpUtil;

import me.goldze.mvvmhabit.utils.ToastUtils;

public class RzhNameActivity extends AppBaseActivity<LayoutRzhNameBinding, RzhNameVIewModel> {
    @Override
    public RzhNameVIewModel initViewModel() {
        AppViewModelFactory factory = AppViewModelFactory.getInstance(this);
        return ViewModelProviders.of(this, factory).get(RzhNameVIewModel.class);
    }

    @Override
    public void initData() {
        // The fh view closes the screen without sending anything.
        binding.fh.setOnClickListener(new View.OnClickListener() {
            @Override
            @AutoTrackAnnotationInstrumented
            public void onClick(View view) {
                finish();
                ViewClickHookAop.trackViewOnClick(view);
            }
        });
        binding.tvDetermine.setOnClickListener(new View.OnClickListener() {
            @Override
            @AutoTrackAnnotationInstrumented
            public void onClick(View view) {
                try {
                    String name = binding.etInputName.getText().toString();
                    String zhengjianId = binding.etInputCard.getText().toString();
                    // The name is checked first, so with both fields empty only the name prompt
                    // shows; each early return still reports the click.
                    if (name.isEmpty()){
                        ToastUtils.showLong("请输入姓名");
                        ViewClickHookAop.trackViewOnClick(view);
                        return;
                    }
                    if (zhengjianId.isEmpty()){
                        ToastUtils.showLong("请输入身份证号");
                        ViewClickHookAop.trackViewOnClick(view);
                        return;
                    }
                    // Relies on a profile already stored under "userInfo"; if reading or casting
                    // it fails, the catch below logs the exception and no request is sent.
                    String id = ((DPageBase<UserInfoBean>) SpUtil.readObject("userInfo", "")).getId();
                    viewModel.rzhName(name,zhengjianId,id);

                }catch (Exception e){
                    e.printStackTrace();
                }
                // Runs after both success and a caught exception, so every click path is tracked
                // once.
                ViewClickHookAop.trackViewOnClick(view);
            }
        });
    }

    @Override
    public void initViewObservable() {
        viewModel.rzhNameEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void unused) {
                // Saved before finish so other screens reading "USER_RZH" see the completed state.
                SpUtil.writeBoolean("USER_RZH",true);
                finish();
            }
        });
    }

    @Override
    public int initVariableId() {
        return 3;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.layout_rzh_name;
    }


}
