/*
 * Keeps the category list and a single selected index. On bind, the selected row gets white text
 * and a visible underline, and every other row gets grey text with the underline hidden. A tap
 * moves the selection, redraws every row and then reports the tapped position, and outside code
 * can also move the highlight through setSelectedPosition.
 */
package com.brivofen.kuka.function.details.adapter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zennotec.analytics.autotrack.aop.ViewClickHookAop;
import com.brivofen.kuka.R;
import com.brivofen.kuka.data.bean.GameTypeListBean;
import com.brivofen.kuka.databinding.ItemAllgameTypeBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The category strip of the game hall. A tap selects the category and reports its position.
 */
public class AllGameTypeListAdapter extends RecyclerView.Adapter<AllGameTypeListAdapter.MyViewHolder> {

    public interface OnTypeClickListener {
        void onTypeClick(int position);
    }

    private final OnTypeClickListener listener;
    private final List<GameTypeListBean> dataList = new ArrayList<>();
    /**
     * Starts at 0, so the first category is highlighted before any tap. It is not checked against
     * the list size, and a value past the end highlights no row.
     */
    private int selectedPosition = 0;

    public AllGameTypeListAdapter(OnTypeClickListener listener) {
        this.listener = listener;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setData(List<GameTypeListBean> list) {
        dataList.clear();
        if (list != null) {
            dataList.addAll(list);
        }
        notifyDataSetChanged();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        // Redraws all rows because both the old and the new selected row must change colour and
        // underline.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemAllgameTypeBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_allgame_type, parent, false);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        boolean selected = position == selectedPosition;
        holder.binding.tvTypeName.setText(dataList.get(position).getCategoryName());
        // Sets colour and underline on both branches because a recycled holder may still show
        // another row's selected state.
        holder.binding.tvTypeName.setTextColor(selected ? Color.WHITE : Color.parseColor("#8A90A0"));
        holder.binding.vTypeLine.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
        holder.itemView.setOnClickListener(v -> {
            // Reads the position at tap time instead of using the bound position, so it stays
            // correct after rows move.
            int pos = holder.getAdapterPosition();
            setSelectedPosition(pos);
            if (listener != null) {
                listener.onTypeClick(pos);
            }
            ViewClickHookAop.trackViewOnClick(v);
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public ItemAllgameTypeBinding binding;

        public MyViewHolder(ItemAllgameTypeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
