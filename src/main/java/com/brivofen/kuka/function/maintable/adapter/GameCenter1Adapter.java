/*
 * Shows game entries from the home game list. Each row has a cover image, a name, an optional VIP
 * tag and a play button. setData copies a non-null list into the adapter's own list and redraws.
 * Binding fills each row from its GameBaseVoListDTO and wires two callbacks: a tap on the cover
 * goes to the item listener, and a tap on play goes to the button listener. Both callbacks receive
 * the same DTO, and either listener may be null.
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

public class GameCenter1Adapter extends RecyclerView.Adapter<GameCenter1Adapter.ViewHolder> {
    /**
     * Owned by the adapter; setData copies into it, so the caller's list can change without
     * affecting the rows until setData runs again.
     */
    private List<HomeGameListBean.GameBaseVoListDTO> dataList = new ArrayList<>();
    private OnItemOclickListeren mOnItemOclickListeren;
    private OnBtOclickListeren mOnBtOclickListeren;
    /**
     * Taken in the constructor and used for every Glide load in bind.
     */
    private Context context;

    public GameCenter1Adapter(Context context, OnItemOclickListeren listener, OnBtOclickListeren onBtOclickListeren) {
        this.mOnItemOclickListeren = listener;
        this.mOnBtOclickListeren = onBtOclickListeren;
        this.context = context;
    }

    public void setData(List<HomeGameListBean.GameBaseVoListDTO> data) {
        // A null argument leaves the current rows as they are instead of clearing them.
        if (data != null) {
            dataList.clear();
            dataList.addAll(data);
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.main_game_center_item_1, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        HomeGameListBean.GameBaseVoListDTO itemData = dataList.get(position);
        // Concatenating with "" makes a null name show as the text "null" instead of throwing.
        holder.tv_name.setText("" + itemData.getGameName());
        if (itemData.getMemberLogo() != null) {
            // A logo value of "0" hides the VIP tag, and any other non-null value, such as "1",
            // shows it.
            if (itemData.getMemberLogo().equals("0")) {
                holder.vipTag.setVisibility(View.GONE);
            } else {
                holder.vipTag.setVisibility(View.VISIBLE);
            }
        }

        // Crops to fill, then rounds the corners by 5 px, with a cross-fade on arrival.
        Glide.with(context)
                .load(itemData.getGameMainImg())
                .apply(new RequestOptions().transform(new RoundedCorners(5)))
                .transform(new CenterCrop(), new RoundedCorners(5))
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(holder.iv_pic);

        // Only the cover image opens the item callback here, not the whole row.
        holder.iv_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            @AutoTrackAnnotationInstrumented
            public void onClick(View view) {
                if (mOnItemOclickListeren != null) {
                    mOnItemOclickListeren.itemOclick(itemData);
                }
                ViewClickHookAop.trackViewOnClick(view);
            }
        });
        // Play has its own listener, so the caller can tell a play tap from a cover tap for the
        // same game.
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
        // dataList is never null, so an adapter without data simply shows zero rows.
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
            play = itemView.findViewById(R.id.play);
            tv_name = itemView.findViewById(R.id.tv_name);
            vipTag = itemView.findViewById(R.id.vipTag);
        }
    }

    /**
     * Fired by a cover tap; OnBtOclickListeren has the same signature but is fired by the play
     * button.
     */
    public interface OnItemOclickListeren {
        public void itemOclick(HomeGameListBean.GameBaseVoListDTO gameBaseVoListDTO);
    }

    public interface OnBtOclickListeren {
        public void itemOclick(HomeGameListBean.GameBaseVoListDTO gameBaseVoListDTO);
    }
}
