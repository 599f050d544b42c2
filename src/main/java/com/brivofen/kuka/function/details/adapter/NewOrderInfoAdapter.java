/*
 * Shows purchasable plan cards in a RecyclerView, replacing all cards on each setData. Each card
 * gets a period label derived from getBuy, the total and daily hours, the price tag and the price.
 * Its background reflects the bean's isSelect flag. Tapping the selection area hands the position,
 * the adapter's own list and the item to the listener. The adapter never changes isSelect itself,
 * so the highlight shown is whatever the beans hold at bind time.
 */
package com.brivofen.kuka.function.details.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zennotec.analytics.autotrack.annotation.AutoTrackAnnotationInstrumented;
import com.zennotec.analytics.autotrack.aop.ViewClickHookAop;
import com.brivofen.kuka.R;
import com.brivofen.kuka.data.bean.GoodsPageBean;

import java.util.ArrayList;
import java.util.List;

public class NewOrderInfoAdapter extends RecyclerView.Adapter<NewOrderInfoAdapter.MyViewHodel> {

    private final Context mContext;

    /**
     * The listener receives this same list object. Edits made through it change what cards show
     * once the adapter is notified.
     */
    private final List<GoodsPageBean> dataList = new ArrayList<>();

    private OnItemOclickListeren mOnItemOclickListeren;


    public NewOrderInfoAdapter(Context context) {
        super();
        this.mContext = context;
    }

    /**
     * A null list is ignored and the current cards stay. An empty list clears them.
     */
    public void setData(List<GoodsPageBean> beans) {
        if (beans != null) {
            dataList.clear();
            dataList.addAll(beans);
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public MyViewHodel onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_vip, parent, false);

        return new MyViewHodel(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHodel holder, int position) {

        // Only the exact values for month, quarter and year set a label. Any other value leaves
        // this view's text as it was.
        if (dataList.get(position).getBuy().equals("月"))
            holder.buyTimeType.setText("月卡");
        else if (dataList.get(position).getBuy().equals("季度"))
            holder.buyTimeType.setText("季卡");
        else if (dataList.get(position).getBuy().equals("年"))
            holder.buyTimeType.setText("年卡");
        // With totalTime 100 and dailyTime 4, the first text ends with "100" and the separator
        // "/", and the second carries "4". Side by side, the two views read as one line.
        holder.totaTime.setText("总时长" + dataList.get(position).getTotalTime() + "小时/");
        holder.dayTime.setText("每日最多可用" + dataList.get(position).getDailyTime() + "小时");

        holder.priceTag.setText(dataList.get(position).getPriceTag() + "");
        holder.everdayPrice.setText(dataList.get(position).getPrice() + "");

        // The background is set on both branches, so a recycled card always matches its bean's
        // selection state.
        if (dataList.get(position).isSelect()) {
            holder.isSelcet.setBackgroundResource(R.drawable.shape_circle_orange);
        } else {
            holder.isSelcet.setBackgroundResource(R.drawable.shape_vip_corner);

        }

        // The listener is read at click time. The position and item are those captured during this
        // bind.
        holder.isSelcet.setOnClickListener(new View.OnClickListener() {
            @Override
            @AutoTrackAnnotationInstrumented
            public void onClick(View v) {
                if (mOnItemOclickListeren != null) {
                    mOnItemOclickListeren.itemOclick(position, dataList, dataList.get(position));
                }
                ViewClickHookAop.trackViewOnClick(v);
            }
        });


    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public class MyViewHodel extends RecyclerView.ViewHolder {
        private final TextView buyTimeType, totaTime, dayTime, priceTag, everdayPrice, device;
        private final RelativeLayout isSelcet;


        public MyViewHodel(@NonNull View itemView) {
            super(itemView);
            buyTimeType = itemView.findViewById(R.id.tv_type);
            totaTime = itemView.findViewById(R.id.tv_total_time);
            dayTime = itemView.findViewById(R.id.tv_everyday_time);
            priceTag = itemView.findViewById(R.id.tv_total_price);
            everdayPrice = itemView.findViewById(R.id.tv_price_everyday);
            device = itemView.findViewById(R.id.tv_device_type);
            isSelcet = itemView.findViewById(R.id.rl_vipselect);
        }
    }

    /**
     * Stores the listener used by the selection-area click. Null turns the callback off.
     */
    public void setOnItemOclickListeren(OnItemOclickListeren onItemOclickListeren) {
        this.mOnItemOclickListeren = onItemOclickListeren;
    }

    public interface OnItemOclickListeren {
        void itemOclick(int position, List<GoodsPageBean> dataList, GoodsPageBean goodsPageBean);
    }
}
