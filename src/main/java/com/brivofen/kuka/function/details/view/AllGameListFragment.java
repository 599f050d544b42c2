/*
 * Shows one category's games in a three-column grid with pull-to-refresh and load-more, and holds
 * that category's current search text. The category id and api_type come from the fragment
 * arguments, and api_type picks which view model loader fetches pages. The view model's current,
 * mPage and size drive paging: refresh and a new search reset current to mPage, while load-more
 * reuses current. Observers push loaded lists into the adapter, clear it on an empty event, and
 * turn a cloud-open event into a phone-state permission check and a launch of the cloud game
 * screen.
 */
package com.brivofen.kuka.function.details.view;

import android.Manifest;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.brivofen.kuka.R;
import com.brivofen.kuka.app.base.AppBaseFragment;
import com.brivofen.kuka.app.base.AppViewModelFactory;
import com.brivofen.kuka.app.constant.HmCloudConstant;
import com.brivofen.kuka.data.bean.AllGameListBean;
import com.brivofen.kuka.data.bean.HmOpenGameBean;
import com.brivofen.kuka.databinding.FragmentAllgameListBinding;
import com.brivofen.kuka.function.details.adapter.AllGameListAdapter;
import com.brivofen.kuka.function.details.model.AllGameListViewModel;
import com.brivofen.kuka.function.hmcloud.HmCloudMainActivity;
import com.brivofen.kuka.function.login.view.LoginActivity;
import com.brivofen.kuka.function.maintable.view.GameDetailActivity;
import com.brivofen.kuka.utils.MyCustomDialog;
import com.brivofen.kuka.utils.SpUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.utils.ToastUtils;
import me.goldze.mvvmhabit.utils.Utils;

/**
 * 描述：游戏大厅
 */
public class AllGameListFragment extends AppBaseFragment<FragmentAllgameListBinding, AllGameListViewModel> implements OnRefreshListener, OnLoadMoreListener {
    private RxPermissions rxPermissions;
    private Disposable disposable;
    private String packageName = "";
    private int priviLinGameType = 0;

    private long lastClickTime = 0;
    private final long CLICK_TIME_INTERVAL = 5000;
    private String type_id;
    private String text = "";
    private String api_type;

    public AllGameListFragment() {
    }

    /**
     * api_type "0" selects getAllGameByTypeID, and any other value selects the Api variant. A null
     * api_type throws on the first equals call. Both are kept in the arguments, so a fragment that
     * the system recreates gets them back.
     */
    public AllGameListFragment(String id, String is_api) {
        Bundle args = new Bundle();
        args.putString("type_id", id);
        args.putString("api_type", is_api);
        setArguments(args);
    }

    @Override
    public void initParam() {
        // requireArguments throws when no arguments are set, so the no-argument constructor only
        // works when the system restores previously saved arguments.
        type_id = requireArguments().getString("type_id");
        api_type = requireArguments().getString("api_type");
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_allgame_list;
    }

    @Override
    public int initVariableId() {
        return 3;
    }

    @Override
    public AllGameListViewModel initViewModel() {
        Utils.init(getActivity());
        return ViewModelProviders.of(this, AppViewModelFactory.getInstance(getActivity())).get(AllGameListViewModel.class);
    }

    @Override
    public void initData() {
        getResources().getDimension(R.dimen.all_game_list_item_space);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        viewModel.adapter = new AllGameListAdapter(getContext(), new AllGameListAdapter.AllGameAdapterListener() {
            @Override
            public void setItemOnClick(AllGameListBean giftBean) {
                // A tap on a game opens its detail screen by id; the play callback below does
                // nothing.
                GameDetailActivity.jumpActivity(requireContext(), giftBean.getId(), false);
            }
        }, new AllGameListAdapter.SetPlayListeren() {
            @Override
            public void setPlayStart(AllGameListBean projectItem, String hm_state) {

            }
        });
        binding.recyclerView.setAdapter(viewModel.adapter);
        // This fragment itself receives both the refresh and the load-more callbacks from the
        // layout.
        binding.sfRefresh.setRefreshHeader(new ClassicsHeader(getContext()))
                .setRefreshFooter(new ClassicsFooter(getContext()))
                .setOnRefreshListener(this);
        binding.sfRefresh.setOnLoadMoreListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A page whose list is empty on resume fetches its first page with the stored search text;
        // a page that already has items only redraws them. If getDataList returns null, the else
        // branch runs.
        if (viewModel.adapter.getDataList() != null && viewModel.adapter.getDataList().size() == 0) {
            viewModel.current = viewModel.mPage;
            if (api_type.equals("0")) {
                viewModel.getAllGameByTypeID(type_id, viewModel.current, viewModel.size, null, text);
            } else {
                viewModel.getAllGameByTypeIDApi(type_id, viewModel.current, viewModel.size, null, text);
            }
        } else {
            viewModel.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void initViewObservable() {
        viewModel.getGameListEvent.observe(this, allGameListBeans -> viewModel.adapter.setData(allGameListBeans));
        // An empty event clears the adapter, so a search with no results shows no leftover items.
        viewModel.emptyEvent.observe(this, aBoolean -> viewModel.adapter.clear());
        viewModel.hmOpenEvent.observe(this, hmOpenGameBean -> {
            SpUtil.readBoolean("isNeedOpenTips", false);
            startGame(hmOpenGameBean);
        });
    }

    private void startGame(HmOpenGameBean hmOpenGameBean) {
        // The launch needs more than 10 units of remaining duration; at 10 or less a toast reports
        // the plan time as too short. Example: 11 continues, 10 stops.
        if (hmOpenGameBean.getRemainingDuration() > 10) {
            String userId = SpUtil.readString("userID", "");
            // An empty stored user id shows a dialog whose callback opens LoginActivity, and the
            // launch stops here.
            if (TextUtils.isEmpty(userId)) {
                MyCustomDialog.showAlertDialog(getActivity(), "提示", "登录已失效，请重新登录", dialog -> {
                    startActivity(LoginActivity.class);
                });
                return;
            }

            rxPermissions = new RxPermissions(getActivity());
            // The subscription is kept in disposable so onDestroy can cancel it if the fragment
            // goes away before the user answers.
            disposable = rxPermissions
                    .request(Manifest.permission.READ_PHONE_STATE)
                    .subscribe(granted -> {
                        if (granted) {
                            //进入云游
                            HmOpenGameBean openGameBean = new HmOpenGameBean(priviLinGameType, packageName, hmOpenGameBean.getRemainingDuration(), false, "kky", userId, HmCloudConstant.channelCode, hmOpenGameBean.getctoken(), hmOpenGameBean.getBid(), hmOpenGameBean.getAccessKey());
                            HmCloudMainActivity.jumpActivity(getActivity(), openGameBean);
                        } else {
                            // 用户拒绝了该权限
                            ToastUtils.showShort("权限被拒绝");
                        }
                    });
        } else {
            ToastUtils.showShort("当前套餐时长不足");
        }
    }

    /**
     * 搜索传值
     *
     * @param query
     * @param isSearch 是否是搜索
     */
    public void setQueryText(String query, boolean isSearch) {
        // An empty query always resets text, but reloads from mPage only when isSearch is true, as
        // for Enter on an empty box; tab switches pass false and reload nothing. A non-empty query
        // is stored and reloaded from mPage either way. Example: query "car" sets text to "car",
        // so later refresh and load-more requests also send "car".
        if (TextUtils.isEmpty(query)) {
            //搜索的为空，查询一遍全部游戏
            text = "";
            if (isSearch) {
                viewModel.current = viewModel.mPage;
                viewModel.getAllGameByTypeID(type_id, viewModel.mPage, viewModel.size, null, "");
            }
        } else {
            text = query;
            viewModel.current = viewModel.mPage;
            // This path calls getAllGameByTypeID directly, without checking api_type.
            viewModel.getAllGameByTypeID(type_id, viewModel.current, viewModel.size, null, query);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Refresh restarts at mPage and hands refreshLayout to the loader, where onResume and
        // searches pass null.
        viewModel.current = viewModel.mPage;
        if (api_type.equals("0")) {
            viewModel.getAllGameByTypeID(type_id, viewModel.current, viewModel.size, refreshLayout, text);
        } else {
            viewModel.getAllGameByTypeIDApi(type_id, viewModel.current, viewModel.size, refreshLayout, text);
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Load-more leaves current untouched, so the page requested is whatever value the view
        // model left in current after the last load.
        if (api_type.equals("0")) {
            viewModel.getAllGameByTypeID(type_id, viewModel.current, viewModel.size, refreshLayout, text);
        } else {
            viewModel.getAllGameByTypeIDApi(type_id, viewModel.current, viewModel.size, refreshLayout, text);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // disposable stays null until startGame has requested the permission.
        if (null != disposable) {
            disposable.dispose();
        }
    }
}
