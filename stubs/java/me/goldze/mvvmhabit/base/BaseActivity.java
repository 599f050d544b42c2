// Stand-in for me.goldze.mvvmhabit.base.BaseActivity (MVVMHabit, not served here).
// onCreate binds the layout of initContentView, creates the view model through initViewModel,
// sets it as binding variable initVariableId, wires the view model's UI events (dialog, start
// activity, finish, back), then calls initData, initViewObservable and registerRxBus.
package me.goldze.mvvmhabit.base;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Unlike MVVMHabit, initViewModel must be given, since no view model is built by reflection from
 * the type argument. The loading dialog is a plain ProgressDialog. The view model is not added as
 * a lifecycle observer, so only registerRxBus and removeRxBus reach it.
 */
public abstract class BaseActivity<V extends ViewDataBinding, VM extends BaseViewModel>
        extends AppCompatActivity implements BaseViewModel.UiHandler {
    protected V binding;
    protected VM viewModel;
    private ProgressDialog dialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initParam();
        binding = DataBindingUtil.setContentView(this, initContentView(savedInstanceState));
        viewModel = initViewModel();
        viewModel.attach(this, binding, initVariableId(), this);
        initData();
        initViewObservable();
        viewModel.registerRxBus();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (viewModel != null) {
            viewModel.removeRxBus();
        }
        if (binding != null) {
            binding.unbind();
        }
    }

    @Override
    public void showDialog(String title) {
        if (dialog == null) {
            dialog = new ProgressDialog(this);
        }
        dialog.setMessage(title);
        dialog.show();
    }

    @Override
    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void startActivity(Class<?> clz) {
        startActivity(clz, null);
    }

    @Override
    public void startActivity(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent(this, clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /** Reads the intent's parameters; runs before the layout is bound. */
    public void initParam() {
    }

    /** The layout to bind. */
    public abstract int initContentView(Bundle savedInstanceState);

    /** The binding variable id (BR) the view model is set as. */
    public abstract int initVariableId();

    /** The view model, usually from ViewModelProviders with the app's factory. */
    public abstract VM initViewModel();

    public void initData() {
    }

    public void initViewObservable() {
    }
}
