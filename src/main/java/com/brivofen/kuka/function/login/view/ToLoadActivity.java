/*
 * Splash screen. It fades the logo in and, when the fade ends, decides where to go. A non-empty
 * saved token together with a cached userInfo object opens MainActivity. Any other case clears
 * both and opens LoginActivity. The splash finishes itself on both paths, so Back does not return
 * to it.
 */
package com.brivofen.kuka.function.login.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import com.brivofen.kuka.BR;
import com.brivofen.kuka.R;
import com.brivofen.kuka.app.base.AppBaseActivity;
import com.brivofen.kuka.app.base.AppViewModelFactory;
import com.brivofen.kuka.data.bean.DPageBase;
import com.brivofen.kuka.databinding.ActivityToloadBinding;
import com.brivofen.kuka.function.login.model.ToloadViewModel;
import com.brivofen.kuka.function.maintable.view.MainActivity;
import com.brivofen.kuka.utils.SpUtil;

import me.goldze.mvvmhabit.utils.Utils;

public class ToLoadActivity extends AppBaseActivity<ActivityToloadBinding, ToloadViewModel> {
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_toload;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public ToloadViewModel initViewModel() {
        Utils.init(this);
        return ViewModelProviders.of(this, AppViewModelFactory.getInstance(this)).get(ToloadViewModel.class);
    }

    @Override
    public void initData() {

        //Logo渐显动画，结束后检查登录状态
        animateView(binding.ivLogo);
    }

    private void animateView(View view) {
        // Alpha goes from 0.3 to 1 over 1500 ms. Only the end callback does any work; the other
        // three are empty.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, "alpha", 0.3f, 1f);
        objectAnimator.setDuration(1500);
        objectAnimator.start();
        objectAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Routing waits for the fade to end, so no screen change happens during the
                // 1.5-second animation.
                initLogin();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    private void initLogin(){
        String token = SpUtil.readString("token", "");
        // An empty token goes straight to cleanCache without looking at userInfo.
        if (token.equals("") || token.length() <= 0) {
            cleanCache();
        } else {
            DPageBase userInfo= (DPageBase) SpUtil.readObject("userInfo", "");
            if (userInfo!=null){
                startActivity(MainActivity.class);
                finish();
            }else{
                cleanCache();
            }
        }
    }

    public void cleanCache() {
        // Writing null for both keys means the next launch also finds no session and is sent to
        // login again.
        SpUtil.writeObject("userInfo", null);
        SpUtil.writeString("token", null);
        startActivity(LoginActivity.class);
        finish();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
    }
}
