package com.brivofen.kuka.function.details.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivofen.kuka.data.bean.VipListitemBean;

import java.util.List;

/**
 * Placeholder adapter that always reports zero items, so RecyclerView never calls its create or
 * bind methods.
 */
public class VipQyAdapter extends RecyclerView.Adapter {
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return 0;
    }

    /**
     * Takes the benefit rows with the member level and the selected positions; this placeholder
     * shows none of them and only asks for a redraw.
     */
    public void select(List<VipListitemBean> list, int vipLev, int selPos, int fcPos) {
        notifyDataSetChanged();
    }
}
