/*
 * Shows a game's tags as a list of strings, one data-bound item per tag; setMData swaps in a new
 * list and redraws every row, and each row passes its string to the layout's info variable.
 */
package com.brivofen.kuka.function.maintable.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.brivofen.kuka.R;
import com.brivofen.kuka.databinding.ItemGameDetailTagBinding;

import java.util.List;

public class GameDetailTagListAdapter extends RecyclerView.Adapter<GameDetailTagListAdapter.MyViewHolder> {
    private List<String> mData;

    @SuppressLint("NotifyDataSetChanged")
    public void setMData(List<String> mData) {
        // Keeps the caller's list itself rather than a copy, so changes to it are not drawn until
        // setMData runs again; null is allowed and gives zero rows.
        this.mData = mData;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemGameDetailTagBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_game_detail_tag, parent, false);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Rows are only requested when getItemCount is positive, so mData is non-null here.
        holder.binding.setInfo(mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }


    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public ItemGameDetailTagBinding binding;

        public MyViewHolder(ItemGameDetailTagBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }
}
