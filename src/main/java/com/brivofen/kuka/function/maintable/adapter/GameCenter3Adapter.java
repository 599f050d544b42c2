/*
 * Renders game entries from the home game list, each with a cover image, a title and a play
 * button, using the third item layout. Each bound row wires two callbacks that receive the row's
 * GameBaseVoListDTO. A tap anywhere on the row goes to the item listener, and a tap on play goes
 * to the button listener; either listener may be null. The row count follows the size of dataList.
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
import com.brivofen.kuka.data.bean.HomeGameListBean;

import java.util.ArrayList;
import java.util.List;

public class GameCenter3Adapter extends RecyclerView.Adapter<GameCenter3Adapter.ViewHolder> {
    /**
     * Starts empty and non-null, so getItemCount returns 0 rather than failing.
     */
    private List<HomeGameListBean.GameBaseVoListDTO> dataList = new ArrayList<>();
    private OnItemOclickListeren mOnItemOclickListeren;
    private OnBtOclickListeren mOnBtOclickListeren;
    /**
     * Glide context, fixed at construction.
     */
    private Context context;

    public GameCenter3Adapter(Context context, OnItemOclickListeren listener, OnBtOclickListeren onBtOclickListeren) {
        this.mOnItemOclickListeren = listener;
        this.mOnBtOclickListeren = onBtOclickListeren;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.main_game_center_item_3, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        HomeGameListBean.GameBaseVoListDTO itemData = dataList.get(position);
        // A null game name shows as the text "null" because of the string concatenation.
        holder.tv_title.setText("" + itemData.getGameName());
        // Crops to fill, then rounds the corners by 5 px, with a cross-fade on arrival.
        Glide.with(context)
                .load(itemData.getGameMainImg())
                .apply(new RequestOptions().transform(new RoundedCorners(5)))
                .transform(new CenterCrop(), new RoundedCorners(5))
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(holder.iv_pic);

        // Here the whole row is the tap target, unlike GameCenter1Adapter, where only the cover
        // is.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @AutoTrackAnnotationInstrumented
            public void onClick(View view) {
                if (mOnItemOclickListeren != null) {
                    mOnItemOclickListeren.itemOclick(itemData);
                }
                ViewClickHookAop.trackViewOnClick(view);
            }
        });
        // Because play has its own click listener, a tap on it is handled here and not by the
        // row's listener.
        holder.play.setOnClickListener(new View.OnClickListener() {
            @Override
            @AutoTrackAnnotationInstrumented
            public void onClick(View view) {
                if (mOnBtOclickListeren != null) {
                    mOnBtOclickListeren.itemOclick(itemData);
                }
                ViewClickHookAop.trackViewOnClick(view);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Row count equals the list size, so an empty list shows nothing.
        return dataList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView iv_pic;
        private final TextView tv_title;
        private final TextView play;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_pic = itemView.findViewById(R.id.iv_pic);
            play = itemView.findViewById(R.id.play);
            tv_title = itemView.findViewById(R.id.tv_title);
        }
    }

    /**
     * Fired by a row tap; OnBtOclickListeren has the same signature but is fired by the play
     * button.
     */
    public interface OnItemOclickListeren {
        public void itemOclick(HomeGameListBean.GameBaseVoListDTO gameBaseVoListDTO);
    }

    public interface OnBtOclickListeren {
        public void itemOclick(HomeGameListBean.GameBaseVoListDTO gameBaseVoListDTO);
    }
}
