/*
 * Shows recommended games as rows with a thumbnail, name, play button and VIP badge, built from
 * GamesZjBean items. The caller supplies two optional callbacks at construction and pushes rows in
 * through setData, and onBindViewHolder reads the adapter's own copy by position. A thumbnail tap
 * goes to the item callback and a play-button tap to the button callback, each with the bound
 * bean, and both then pass the tapped view to ViewClickHookAop.
 */
package com.brivofen.kuka.function.maintable.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.zennotec.analytics.autotrack.annotation.AutoTrackAnnotationInstrumented;
import com.zennotec.analytics.autotrack.aop.ViewClickHookAop;
import com.brivofen.kuka.R;
import com.brivofen.kuka.data.bean.GamesZjBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 推荐游戏
 */
public class GameCenterZjAdapter extends RecyclerView.Adapter<GameCenterZjAdapter.ViewHolder> {

    private Context context;
    /**
     * Starts empty so getItemCount is 0 before the first setData; it is only cleared and refilled,
     * never replaced.
     */
    private List<GamesZjBean> dataList = new ArrayList<>();

    /**
     * Both callbacks may be null; a tap then only reaches the click hook.
     */
    private OnItemOclickListeren mOnItemOclickListeren;

    private OnBtOclickListeren mOnBtOclickListeren;


    public interface OnItemOclickListeren {
        void itemOclick(GamesZjBean bean);
    }

    public interface OnBtOclickListeren {
        void itemOclick(GamesZjBean bean);
    }

    public GameCenterZjAdapter(Context context, OnItemOclickListeren mOnItemOclickListeren, OnBtOclickListeren mOnBtOclickListeren) {
        this.mOnItemOclickListeren = mOnItemOclickListeren;
        this.mOnBtOclickListeren = mOnBtOclickListeren;
        this.context = context;
    }

    /**
     * Copies the items, so later edits to the caller's list stay hidden until the next call; null
     * is ignored and the current rows remain.
     */
    public void setData(List<GamesZjBean> data) {
        if (data != null) {
            dataList.clear();
            dataList.addAll(data);
            notifyDataSetChanged();
        }
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_recommend_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        GamesZjBean map = dataList.get(position);
        // Appending an empty string shows a null name as the text "null" instead of throwing.
        holder.tv_name.setText(map.getAppName() + "");
        // "0" hides the VIP badge and any other value such as "1" shows it; null leaves the badge
        // as last set on this recycled holder.
        if (map.getMemberLogo() != null) {
            if (map.getMemberLogo().equals("0")) {
                holder.vipTag.setVisibility(View.GONE);
            } else {
                holder.vipTag.setVisibility(View.VISIBLE);
            }
        }
        // Center-crops the thumbnail with 5-pixel rounded corners and cross-fades it in.
        Glide.with(context).load(map.getAppThumbnail())
                .apply(new RequestOptions().transform(new RoundedCorners(5)))
                .transform(new CenterCrop(),new RoundedCorners(5))
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(holder.iv_pic);

        // The listener captures this row's bean, so the callback gets the bound item without a
        // lookup by position.
        holder.iv_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            @AutoTrackAnnotationInstrumented
            public void onClick(View v) {
                if (mOnItemOclickListeren != null) mOnItemOclickListeren.itemOclick(map);
                ViewClickHookAop.trackViewOnClick(v);
            }
        });

        holder.play.setOnClickListener(new View.OnClickListener() {
            @Override
            @AutoTrackAnnotationInstrumented
            public void onClick(View v) {
                if (mOnBtOclickListeren != null) mOnBtOclickListeren.itemOclick(map);
                ViewClickHookAop.trackViewOnClick(v);
            }
        });

    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private final ImageView iv_pic;
        private final TextView tv_name;
        private final TextView play;
        private final ImageView vipTag;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_pic = itemView.findViewById(R.id.iv_pic);
            tv_name = itemView.findViewById(R.id.tv_name);
            play = itemView.findViewById(R.id.play);
            vipTag = itemView.findViewById(R.id.vip_tag);

        }
    }
}
