/*
 * Lists game search results from AllGameListBean items, binding each bean to a data-bound row with
 * a VIP badge and a play button. The caller supplies a row-click listener and an optional play
 * callback at construction, then fills the list through setMData. A tap on the row body goes to
 * the row listener and a tap on play to the play callback, both with the bound bean, and each
 * tapped view is then passed to ViewClickHookAop.
 */
package com.brivofen.kuka.function.maintable.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zennotec.analytics.autotrack.annotation.AutoTrackAnnotationInstrumented;
import com.zennotec.analytics.autotrack.aop.ViewClickHookAop;
import com.brivofen.kuka.R;
import com.brivofen.kuka.data.bean.AllGameListBean;
import com.brivofen.kuka.databinding.ItemGameSearchBinding;
import com.brivofen.kuka.function.maintable.adapter.interf.OnListItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class GameSearchListAdapter extends RecyclerView.Adapter<GameSearchListAdapter.MyViewHolder> {
    /**
     * Adapter-owned copy, starting empty; it is cleared and refilled, never set to null by this
     * code.
     */
    private List<AllGameListBean> mData = new ArrayList<>();
    private final OnListItemClickListener<AllGameListBean> listener;
    private SetPlayListeren mSetPlayListeren;

    public interface SetPlayListeren {
        void itemOnClick(AllGameListBean allGameListBean);
    }

    public GameSearchListAdapter(OnListItemClickListener<AllGameListBean> listener, SetPlayListeren mSetPlayListeren) {
        this.listener = listener;
        this.mSetPlayListeren = mSetPlayListeren;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setMData(List<AllGameListBean> mData) {
        // Null input is ignored so the previous results stay visible; otherwise the whole list is
        // replaced and every row redrawn.
        if (mData != null) {
            this.mData.clear();
            this.mData.addAll(mData);
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemGameSearchBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_game_search, parent, false);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        AllGameListBean allGameListBean = mData.get(position);
        // "0" hides the VIP badge, any other non-null value shows it, and null leaves it as last
        // set on this recycled holder.
        if (allGameListBean.getMemberLogo() != null) {
            if (allGameListBean.getMemberLogo().equals("0")) {
                holder.binding.vipTag.setVisibility(View.GONE);
            } else {
                holder.binding.vipTag.setVisibility(View.VISIBLE);
            }
        }
        holder.binding.setInfo(allGameListBean);
        holder.binding.getRoot().setOnClickListener(v -> {
            listener.onItemClick(allGameListBean);
            ViewClickHookAop.trackViewOnClick(v);
        });
        holder.binding.play.setOnClickListener(new View.OnClickListener() {
            @Override
            @AutoTrackAnnotationInstrumented
            public void onClick(View v) {
                // The play callback may be null, in which case the tap only reaches the click
                // hook.
                if (mSetPlayListeren != null) {
                    mSetPlayListeren.itemOnClick(allGameListBean);
                }
                ViewClickHookAop.trackViewOnClick(v);
            }
        });
    }


    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }


    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public ItemGameSearchBinding binding;

        public MyViewHolder(ItemGameSearchBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
