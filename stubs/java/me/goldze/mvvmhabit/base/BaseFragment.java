// Stand-in for me.goldze.mvvmhabit.base.BaseFragment (MVVMHabit, not served here).
// onCreateView inflates and binds the layout of initContentView; onViewCreated creates the view
// model through initViewModel, sets it as binding variable initVariableId, wires the view model's
// UI events (dialog, start activity, finish, back), then calls initData, initViewObservable and
// registerRxBus.
package me.goldze.mvvmhabit.base;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

/**
 * As in BaseActivity and unlike MVVMHabit, initViewModel must be given, since no view model is
 * built by reflection from the type argument. The loading dialog is a plain ProgressDialog. The
 * view model is not added as a lifecycle observer, so only registerRxBus in onViewCreated and
 * removeRxBus in onDestroy reach it. UI events are observed with the fragment itself as lifecycle
 * owner.
 */
public abstract class BaseFragment<V extends ViewDataBinding, VM extends BaseViewModel>
        extends Fragment {
    protected V binding;
    protected VM viewModel;
    private ProgressDialog dialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initParam();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (viewModel != null) {
            viewModel.removeRxBus();
        }
        if (binding != null) {
            binding.unbind();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater,
                initContentView(inflater, container, savedInstanceState), container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = initViewModel();
        viewModel.attach(this, binding, initVariableId(), new BaseViewModel.UiHandler() {
            @Override
            public void showDialog(String title) {
                BaseFragment.this.showDialog(title);
            }

            @Override
            public void dismissDialog() {
                BaseFragment.this.dismissDialog();
            }

            @Override
            public void startActivity(Class<?> clz, Bundle bundle) {
                BaseFragment.this.startActivity(clz, bundle);
            }

            @Override
            public void finish() {
                requireActivity().finish();
            }

            @Override
            public void onBackPressed() {
                requireActivity().onBackPressed();
            }
        });
        initData();
        initViewObservable();
        viewModel.registerRxBus();
    }

    public void showDialog(String title) {
        if (dialog == null) {
            dialog = new ProgressDialog(requireContext());
        }
        dialog.setMessage(title);
        dialog.show();
    }

    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void startActivity(Class<?> clz) {
        startActivity(clz, null);
    }

    public void startActivity(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent(requireContext(), clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /** Reads the arguments; runs in onCreate, before the layout is bound. */
    public void initParam() {
    }

    /** The layout to bind. */
    public abstract int initContentView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState);

    /** The binding variable id (BR) the view model is set as. */
    public abstract int initVariableId();

    /** The view model, usually from ViewModelProviders with the app's factory. */
    public abstract VM initViewModel();

    public void initData() {
    }

    public void initViewObservable() {
    }
}
