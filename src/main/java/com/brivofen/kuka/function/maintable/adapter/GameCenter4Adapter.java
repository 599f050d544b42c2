/*
 * Shows game entries from the home game list, each with a main image, a title, a VIP tag and a
 * play button, using the fourth item layout. setData copies a non-null list into the adapter's own
 * list, and clear empties it; both redraw every row. Binding sets the tag from the member logo,
 * loads the image and wires two callbacks with the row's GameBaseVoListDTO. The item listener
 * fires on the cl_item container, and the button listener fires on play.
 */
package com.brivofen.kuka.function.maintable.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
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

public class GameCenter4Adapter extends RecyclerView.Adapter<GameCenter4Adapter.ViewHolder> {
    /**
     * Owned by the adapter and never null; only setData and clear change it.
     */
    private List<HomeGameListBean.GameBaseVoListDTO> dataList = new ArrayList<>();
    private OnItemOclickListeren mOnItemOclickListeren;
    private Context context;
    private OnBtOclickListeren mOnBtOclickListeren;

    public GameCenter4Adapter(Context context, OnItemOclickListeren listener, OnBtOclickListeren onBtOclickListeren) {
        this.mOnItemOclickListeren = listener;
        this.context = context;
        this.mOnBtOclickListeren = onBtOclickListeren;
    }

    public void setData(List<HomeGameListBean.GameBaseVoListDTO> data) {
        // A null argument is ignored, so callers that want an empty list must call clear.
        if (data != null) {
            dataList.clear();
            dataList.addAll(data);
            notifyDataSetChanged();
        }
    }

    public void clear() {
        // Unlike setData(null), this does empty the rows.
        dataList.clear();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.main_game_center_item_4, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        HomeGameListBean.GameBaseVoListDTO itemData = dataList.get(position);
        if (itemData.getMemberLogo() != null) {
            // A logo value of "0" hides the VIP tag, and any other non-null value, such as "1",
            // shows it.
            if (itemData.getMemberLogo().equals("0")) {
                holder.vipTag.setVisibility(View.GONE);
            } else {
                holder.vipTag.setVisibility(View.VISIBLE);
            }
        }

        // A null game name shows as the text "null" because of the concatenation.
        holder.tv_title.setText("" + itemData.getGameName());
        // Crops to fill, then rounds the corners by 5 px on the main image, with a cross-fade on
        // arrival.
        Glide.with(context)
                .load(itemData.getGameMainImg())
                .apply(new RequestOptions().transform(new RoundedCorners(5)))
                .transform(new CenterCrop(), new RoundedCorners(5))
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(holder.iv_main);

        // Item taps are taken on the cl_item container found inside the row.
        holder.cl_item.setOnClickListener(new View.OnClickListener() {
            @Override
            @AutoTrackAnnotationInstrumented
            public void onClick(View view) {
                if (mOnItemOclickListeren != null) {
                    mOnItemOclickListeren.itemOclick(itemData);
                }
                ViewClickHookAop.trackViewOnClick(view);
            }
        });
        // Play has its own listener, so a tap on it reaches the button listener and not the
        // container's.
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
        // Follows dataList, so after clear the list shows zero rows.
        return dataList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView iv_main;
        private final TextView play;
        private final TextView tv_title;
        private final ConstraintLayout cl_item;
        /**
         * Shown or hidden in bind according to the member logo.
         */
        private final ImageView vipTag;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_main = itemView.findViewById(R.id.iv_main);
            play = itemView.findViewById(R.id.play);
            tv_title = itemView.findViewById(R.id.tv_title);
            cl_item = itemView.findViewById(R.id.cl_item);
            vipTag = itemView.findViewById(R.id.vipTag);
        }
    }

    /**
     * Fired by a container tap; OnBtOclickListeren has the same signature but is fired by the play
     * button.
     */
    public interface OnItemOclickListeren {
        public void itemOclick(HomeGameListBean.GameBaseVoListDTO gameBaseVoListDTO);
    }

    public interface OnBtOclickListeren {
        public void itemOclick(HomeGameListBean.GameBaseVoListDTO gameBaseVoListDTO);
    }
}
