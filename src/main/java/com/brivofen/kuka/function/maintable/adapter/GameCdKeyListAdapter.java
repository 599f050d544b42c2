/*
 * Lists string entries, each in a data-bound row with a buy button that reports that row's string
 * to a listener. setMData replaces the list and redraws all rows. The binding variable info
 * carries each string into its row's layout.
 */
package com.brivofen.kuka.function.maintable.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zennotec.analytics.autotrack.aop.ViewClickHookAop;
import com.brivofen.kuka.R;
import com.brivofen.kuka.databinding.ListCdKeyItemBinding;
import com.brivofen.kuka.function.maintable.adapter.interf.OnListItemClickListener;

import java.util.List;

public class GameCdKeyListAdapter extends RecyclerView.Adapter<GameCdKeyListAdapter.MyViewHolder> {
    /**
     * May be null; a click then only gets tracked.
     */
    private final OnListItemClickListener<String> listener;
    private List<String> mData;


    public GameCdKeyListAdapter(OnListItemClickListener<String> listener) {
        this.listener = listener;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setMData(List<String> mData) {
        // Stores the reference itself, and a null list yields zero rows.
        this.mData = mData;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ListCdKeyItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.list_cd_key_item, parent, false);

        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        String info = mData.get(position);

        holder.binding.setInfo(info);


        // The listener is set again on every bind, so a recycled row always reports the string of
        // its current position, not one it showed earlier.
        holder.binding.tvBuyNow.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(info);
            }
            // Tracking runs after the listener call, and also runs when no listener is set.
            ViewClickHookAop.trackViewOnClick(v);
        });


    }


    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }


    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public ListCdKeyItemBinding binding;

        public MyViewHolder(ListCdKeyItemBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }
    }
}
