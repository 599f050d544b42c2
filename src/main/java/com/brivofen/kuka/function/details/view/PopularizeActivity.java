/*
 * Shows promotion statistics and starts a withdrawal. initData requests the counts, and the
 * observer copies each total into its label. When the withdraw event brings a positive amount, the
 * withdrawal screen opens for a result. A zero or negative amount shows a toast instead. A
 * successful result under REQUEST_CODE reloads the statistics.
 */
package com.brivofen.kuka.function.details.view;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.brivofen.kuka.BR;
import com.brivofen.kuka.R;
import com.brivofen.kuka.app.base.AppBaseActivity;
import com.brivofen.kuka.app.base.AppViewModelFactory;
import com.brivofen.kuka.data.bean.PopularizeBean;
import com.brivofen.kuka.databinding.ActivityPopularizeStatisticsBinding;
import com.brivofen.kuka.function.details.model.PopularizeModel;

import me.goldze.mvvmhabit.utils.ToastUtils;

public class PopularizeActivity extends AppBaseActivity<ActivityPopularizeStatisticsBinding, PopularizeModel> {
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_popularize_statistics;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public PopularizeModel initViewModel() {
        //使用自定义的ViewModelFactory来创建ViewModel
        return ViewModelProviders.of(this, AppViewModelFactory.getInstance(this)).get(PopularizeModel.class);
    }

    @Override
    public void initData() {
        //第一次请求接口
        viewModel.getPopularizeCount();
    }

    @Override
    public void initViewObservable() {
        viewModel.popularizeBeanEven.observe(this, new Observer<PopularizeBean>() {
            @Override
            public void onChanged(PopularizeBean bean) {
                // Each "" + value turns the number into text; a null field would show as "null".
                binding.tvTotalAmount.setText("" + bean.getTotalAmount());
                binding.tvDirectPush.setText("" + bean.getDirectPush());
                binding.tvDirectPushNum.setText("" + bean.getDirectPushNum());
                binding.tvDirectPushPeople.setText("" + bean.getDirectPushPeople());
                binding.tvSecondaryPush.setText("" + bean.getSecondaryPush());
                binding.tvSecondaryPushNum.setText("" + bean.getSecondaryPushNum());
                binding.tvSecondaryPushPeople.setText("" + bean.getSecondaryPushPeople());
            }
        });

        viewModel.withdrawBeanEven.observe(this, new Observer<Double>() {
            @Override
            public void onChanged(Double money) {
                // A null Double would throw on unboxing; for example, 0.0 goes to the toast branch
                // and 12.5 opens the withdrawal screen with "12.5".
                if (money > 0) {
                    Intent intent = new Intent(PopularizeActivity.this, WithdrawNowActivity.class);
                    intent.putExtra("money",String.valueOf(money));
                    // The amount is passed as a String extra under "money", as WithdrawNowActivity
                    // reads it, and the result comes back under REQUEST_CODE.
                    startActivityForResult(intent, REQUEST_CODE);
                }else {
                    ToastUtils.showShort("当前尚无可提现金额!");
                }
            }
        });

    }
    /**
     * The same constant is used to start the withdrawal screen and to match its result; changing
     * it in one place alone breaks the reload.
     */
    private final int REQUEST_CODE = 800;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from other requests, and cancellations, leave the statistics as they are.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            //成功后刷新页面数据
            viewModel.getPopularizeCount();
        }
    }
}
