/*
 * Shows a list of image URLs as rounded thumbnails and opens a full-screen viewer for the tapped
 * one. The caller passes the list through setMData, which redraws every row. onCreateViewHolder
 * inflates a data-bound row and records the parent's context. onBindViewHolder then uses that
 * context both for the Glide load and for the XPopup viewer. A null list counts as empty.
 */
package com.brivofen.kuka.function.maintable.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.zennotec.analytics.autotrack.aop.ViewClickHookAop;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.util.SmartGlideImageLoader;
import com.brivofen.kuka.R;
import com.brivofen.kuka.databinding.ItemGameDetailImgBinding;

import java.util.List;

public class ClouldGameDetailImgListAdapter extends RecyclerView.Adapter<ClouldGameDetailImgListAdapter.MyViewHolder> {
    /**
     * Holds the caller's list itself rather than a copy, so later edits to that list show up only
     * after the next setMData or notify call.
     */
    private List<String> mData;
    /**
     * Set in onCreateViewHolder, which runs before the first bind, so onBindViewHolder can use it.
     */
    private Context context;

    @SuppressLint("NotifyDataSetChanged")
    public void setMData(List<String> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        ItemGameDetailImgBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_game_detail_img, parent, false);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        String s = mData.get(position);
        // CenterCrop runs first, then corners of radius 5 px are cut from the cropped image, and
        // the image cross-fades in when it arrives.
        Glide.with(context)
                .load(s)
                .apply(new RequestOptions().transform(new RoundedCorners(5)))
                .transform(new CenterCrop(), new RoundedCorners(5))
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(holder.binding.ivImg);

        holder.binding.getRoot().setOnClickListener(v -> {
            // The viewer opens from this row's own ImageView and loads the same URL s again
            // through SmartGlideImageLoader.
            new XPopup.Builder(context)
                    .asImageViewer(holder.binding.ivImg, s, new SmartGlideImageLoader())
                    .show();
            ViewClickHookAop.trackViewOnClick(v);
        });

    }

    @Override
    public int getItemCount() {
        // Before any setMData, or after setMData(null), the adapter reports zero rows.
        return mData == null ? 0 : mData.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public ItemGameDetailImgBinding binding;

        public MyViewHolder(ItemGameDetailImgBinding itemView) {
            super(itemView.getRoot());
            // Kept so that bind can reach generated view fields such as ivImg.
            binding = itemView;
        }
    }

}
