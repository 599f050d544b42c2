/*
 * A page for the order pager that inflates its layout and binds its own view model. Its observer
 * and data setup are empty, so it loads nothing by itself.
 */
package com.brivofen.kuka.function.user.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import com.brivofen.kuka.R;
import com.brivofen.kuka.app.base.AppBaseFragment;
import com.brivofen.kuka.app.base.AppViewModelFactory;
import com.brivofen.kuka.databinding.FragmentOrderFourBinding;
import com.brivofen.kuka.function.user.model.OrderFourFraViewModel;

public class OrderFourFragment extends AppBaseFragment<FragmentOrderFourBinding, OrderFourFraViewModel> {


    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_order_four;
    }

    @Override
    public int initVariableId() {
        // The base class uses this value as the data-binding variable id, the same value as the
        // other order pages.
        return 3;
    }

    @Override
    public OrderFourFraViewModel initViewModel() {
        //使用自定义的Factory
        AppViewModelFactory factory = AppViewModelFactory.getInstance(getActivity());
        // The factory comes from the host activity, but passing this fragment as the owner gives
        // the page its own view model instance.
        return ViewModelProviders.of(this, factory).get(OrderFourFraViewModel.class);
    }

    @Override
    public void initViewObservable() {

    }

    @Override
    public void initData() {

    }
}
