/*
 * Collects a withdrawal amount and account and submits them through WithdrawNowModel. The
 * available balance comes in as the "money" extra, the account and name come back from
 * WithdrawInputPopup, and validation runs each time the view model emits getWithdrawMoneyEven. A
 * success event shows WithdrawFinishPopup, whose callback ends the screen with RESULT_OK.
 */
package com.brivofen.kuka.function.details.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.lxj.xpopup.XPopup;
import com.brivofen.kuka.R;
import com.brivofen.kuka.app.base.AppBaseActivity;
import com.brivofen.kuka.app.base.AppViewModelFactory;
import com.brivofen.kuka.databinding.ActivityWithdrawNowBinding;
import com.brivofen.kuka.function.details.model.WithdrawNowModel;
import com.brivofen.kuka.function.pup.WithdrawFinishPopup;
import com.brivofen.kuka.function.pup.WithdrawInputPopup;

import me.goldze.mvvmhabit.utils.ToastUtils;

public class WithdrawNowActivity extends AppBaseActivity<ActivityWithdrawNowBinding,WithdrawNowModel> {
    private WithdrawInputPopup inputPopup;
    private WithdrawFinishPopup finishPopup;
    /**
     * user and userName stay null until the input popup returns; money holds the balance string
     * passed in.
     */
    private String user,userName,money;
    /**
     * Sent unchanged with every withdrawal request.
     */
    private String extractType = "alipay"; //提现方式
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_withdraw_now;
    }
    @Override
    public int initVariableId() {
        return 3;
    }

    @Override
    public WithdrawNowModel initViewModel() {
        return ViewModelProviders.of(this,AppViewModelFactory.getInstance(this)).get(WithdrawNowModel.class);
    }

    @Override
    public void initData() {
        money = getIntent().getStringExtra("money");
        binding.tvWitdrawMaxMoney.setText("可提现金额:"+money+"元");
        inputPopup = new WithdrawInputPopup(this, new WithdrawInputPopup.WithdrawInputCallBack<String>() {
            @Override
            public void call(String userInfo,String userInfoName) {
                // The raw account is kept for the request and only the masked form is displayed,
                // replacing the prompt with the account row.
                user = userInfo;
                userName = userInfoName;
                binding.tvWitdrawUser.setText(maskPhoneNumber(userInfo));
                binding.tvWitdrawInput.setVisibility(View.GONE);
                binding.tvWitdrawUser.setVisibility(View.VISIBLE);
                binding.tvWitdrawUserRight.setVisibility(View.VISIBLE);
            }
        });
        finishPopup = new WithdrawFinishPopup(this, new WithdrawFinishPopup.WithdrawFinishCallBack() {
            @Override
            public void call() {
                setResult(RESULT_OK);
                finish();
            }
        });
        // The prompt and the filled-in account both open the same popup instance, so the account
        // can be edited again.
        binding.tvWitdrawInput.setOnClickListener(v->{
            new XPopup.Builder(this).hasShadowBg(true).asCustom(inputPopup).show();
        });
        binding.tvWitdrawUser.setOnClickListener(v->{
            new XPopup.Builder(this).hasShadowBg(true).asCustom(inputPopup).show();
        });


    }

    @Override
    public void initViewObservable() {
        viewModel.getWithdrawMoneyEven.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void unused) {
                String inputMoney= binding.etWitdrawInputMoney.getText().toString().trim();
                if (!TextUtils.isEmpty(inputMoney)){
                    // Double.parseDouble throws on input that is not a number, such as a lone ".",
                    // which is caught here; the next line throws if the passed-in money is missing
                    // or not numeric.
                    double doubleMoney;
                    try {
                        doubleMoney = Double.parseDouble(inputMoney);
                    } catch (NumberFormatException e) {
                        ToastUtils.showShort("提现金额格式有误");
                        return;
                    }
                    double maxMoney = Double.parseDouble(money);
                    // Checks run in order: minimum, then balance, then account. With a balance of
                    // 150, 99.5 is refused, exactly 100 passes, and 160 is refused.
                    if (doubleMoney<100){
                        ToastUtils.showShort("单笔提现金额需要大于100元!");
                    }else if (doubleMoney>maxMoney){
                        ToastUtils.showShort("当前可提现金额为"+maxMoney+"元!");
                    }else if (TextUtils.isEmpty(user)) {
                        ToastUtils.showShort("请填写您的支付宝账号!");
                    }
                    else {
                        viewModel.getWithdrawMoney(user,doubleMoney,userName,extractType);
                    }
                }else {
                    ToastUtils.showShort("未输入提现金额");
                }
            }
        });

        viewModel.succeedEven.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean success) {
                // Shown on every emission, whatever the Boolean holds.
                new XPopup.Builder(WithdrawNowActivity.this).hasShadowBg(true).asCustom(finishPopup).show();
            }
        });
    }

    /**
     * Replaces characters at indices 3 to 7 with stars, e.g. "13812345678" becomes "138*****678"
     * and "12345" becomes "123**"; a null argument throws.
     */
    private String maskPhoneNumber(String phoneNumber) {
        StringBuilder maskedNumber = new StringBuilder();
        for (int i = 0; i < phoneNumber.length(); i++) {
            if (i >= 3 && i <= 7) {
                maskedNumber.append("*");
            } else {
                maskedNumber.append(phoneNumber.charAt(i));
            }
        }
        return maskedNumber.toString();
    }


}
