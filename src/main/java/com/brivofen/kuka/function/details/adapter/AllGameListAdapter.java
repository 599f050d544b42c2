/*
 * Keeps a category's games in dataList and inflates one data-bound item per row, filling name,
 * member tag and icon on bind. setData replaces the list, addAll appends with a range insert, and
 * clear empties it, each notifying RecyclerView so the rows redraw. A tap goes to the item
 * listener first and is then passed to the click-tracking hook.
 */
package com.brivofen.kuka.function.details.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zennotec.analytics.autotrack.aop.ViewClickHookAop;
import com.brivofen.kuka.R;
import com.brivofen.kuka.data.bean.AllGameListBean;
import com.brivofen.kuka.databinding.ItemAllgameBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of one category's games; a tap on a game reports it to the item listener.
 */
public class AllGameListAdapter extends RecyclerView.Adapter<AllGameListAdapter.MyViewHolder> {

    public interface AllGameAdapterListener {
        void setItemOnClick(AllGameListBean giftBean);
    }

    public interface SetPlayListeren {
        void setPlayStart(AllGameListBean projectItem, String hm_state);
    }

    private final Context mContext;
    private final AllGameAdapterListener itemListener;
    private final SetPlayListeren playListener;
    /**
     * setData copies the caller's elements in, so later edits to the caller's list do not change
     * the rows. getDataList returns this live list, though, and edits made through it need their
     * own notify call.
     */
    private final List<AllGameListBean> dataList = new ArrayList<>();

    public AllGameListAdapter(Context context, AllGameAdapterListener itemListener, SetPlayListeren playListener) {
        this.mContext = context;
        this.itemListener = itemListener;
        this.playListener = playListener;
    }

    public List<AllGameListBean> getDataList() {
        return dataList;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setData(List<AllGameListBean> list) {
        dataList.clear();
        if (list != null) {
            dataList.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void addAll(List<AllGameListBean> list) {
        if (list == null) {
            return;
        }
        // The old size is the insert start: with 10 rows and 5 new games, rows 10 to 14 are
        // announced as inserted.
        int before = dataList.size();
        dataList.addAll(list);
        notifyItemRangeInserted(before, list.size());
    }

    @SuppressLint("NotifyDataSetChanged")
    public void clear() {
        dataList.clear();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemAllgameBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_allgame, parent, false);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        AllGameListBean bean = dataList.get(position);
        holder.binding.tvGameName.setText(bean.getGameName());
        // Hides the tag when the member logo is null or the string "0", and shows it for any other
        // value.
        holder.binding.tvVipTag.setVisibility(bean.getMemberLogo() == null || "0".equals(bean.getMemberLogo()) ? View.GONE : View.VISIBLE);
        Glide.with(mContext).load(bean.getGameIcon()).into(holder.binding.ivGameIcon);
        // The lambda captures the bean bound now, so a tap reports that bean until the row is
        // bound again.
        holder.itemView.setOnClickListener(v -> {
            if (itemListener != null) {
                itemListener.setItemOnClick(bean);
            }
            ViewClickHookAop.trackViewOnClick(v);
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public ItemAllgameBinding binding;

        public MyViewHolder(ItemAllgameBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
