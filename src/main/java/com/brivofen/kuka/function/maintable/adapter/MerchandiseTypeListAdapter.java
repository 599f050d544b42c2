/*
 * Shows selectable merchandise types, one data-bound row per IFullData item, with one row at a
 * time treated as selected. The selected row is drawn disabled so it cannot be tapped again, and
 * tapping another row moves selectIndex, rebinds the old and new rows and reports the new item to
 * the listener.
 */
package com.brivofen.kuka.function.maintable.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zennotec.analytics.autotrack.aop.ViewClickHookAop;
import com.lz.ad.expand.data.IFullData;
import com.brivofen.kuka.R;
import com.brivofen.kuka.databinding.ItemMerchandiseTypeBinding;

import java.util.List;

public class MerchandiseTypeListAdapter extends RecyclerView.Adapter<MerchandiseTypeListAdapter.MyViewHolder> {
    private List<? extends IFullData> mData;
    /**
     * Starts at 0, so the first row shows as selected before any tap, without the listener being
     * called for it.
     */
    private int selectIndex = 0;

    public MerchandiseTypeListAdapter(List<? extends IFullData> mData, OnSelectChangeListener mListener) {
        this.mData = mData;
        this.mListener = mListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemMerchandiseTypeBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_merchandise_type, parent, false);
        return new MyViewHolder(binding);
    }

    public interface OnSelectChangeListener {
        public void onChange(IFullData data);
    }

    private OnSelectChangeListener mListener;

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.binding.setInfo(mData.get(position));
        holder.binding.llContent.setEnabled(selectIndex != position);
        // Tapping row 3 while row 0 is selected: tempIndex = 0, selectIndex = 3, rows 0 and 3
        // rebind, so row 0 turns enabled and row 3 disabled, then the listener gets item 3.
        holder.binding.llContent.setOnClickListener(v -> {
            // Disabled at once so a second tap before the rebind is ignored.
            holder.binding.llContent.setEnabled(false);
            int tempIndex = selectIndex;
            selectIndex = position;
            notifyItemChanged(tempIndex);
            notifyItemChanged(selectIndex);
            mListener.onChange(mData.get(position));
            ViewClickHookAop.trackViewOnClick(v);
        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public ItemMerchandiseTypeBinding binding;

        public MyViewHolder(ItemMerchandiseTypeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
