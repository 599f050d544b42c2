/*
 * Binds OrderBean rows into order_item_layout cards for a RecyclerView and owns the list, which
 * callers replace with setData or extend with addAll. onBindViewHolder turns each bean into
 * display text, using fixed fallback strings when specs, amounts or times are null, and maps the
 * numeric status to a label. The nested holder looks up its eight TextViews once per inflated
 * view, so binding only has to set text.
 */
package com.brivofen.kuka.function.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivofen.kuka.R;
import com.brivofen.kuka.data.bean.OrderBean;

import java.util.ArrayList;
import java.util.List;

public class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.MyViewHodel> {
    /**
     * Private and final, so callers change it only through setData and addAll, and each change is
     * followed by a matching notify call.
     */
    private final List<OrderBean> dataList = new ArrayList<>();
    private final Context mContext;

    public OrderAdapter(Context context) {
        mContext = context;
    }




    @NonNull
    @Override
    public MyViewHodel onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against parent with attachToRoot false, so RecyclerView attaches the item view
        // itself while the parent's layout params still apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.order_item_layout, parent, false);
        return new MyViewHodel(view);

    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public void setData(List<OrderBean> data) {
        // A null list is ignored and the current rows stay. Any non-null list, even an empty one,
        // replaces all rows and refreshes the whole list.
        if (data != null) {
            dataList.clear();
            dataList.addAll(data);
            notifyDataSetChanged();
        }
    }

    public void addAll(List<OrderBean> data) {
        // pos is the old size, so the new rows are announced right after the existing ones: with
        // 10 rows and 5 new, items 10 through 14 are inserted. An empty list makes addAll return
        // false, and no notify is sent.
        int pos = dataList.size();
        if (dataList.addAll(data)) {
            notifyItemRangeInserted(pos, data.size());
        }
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHodel holder, int position) {
        holder.name.setText("" + dataList.get(position).getProductName());
        if (dataList.get(position).getSpecs() != null) {
            holder.guige.setText(dataList.get(position).getSpecs() + "");
        } else {
            holder.guige.setText("未知规格");
        }
        if (dataList.get(position).getOrderAmount() != null) {
            holder.orCoin.setText(dataList.get(position).getOrderAmount() + "");
        } else {
            holder.orCoin.setText("未知金额");
        }
        if (dataList.get(position).getPayAmount() != null) {
            holder.payCoin.setText(dataList.get(position).getPayAmount() + "");
        } else {
            holder.payCoin.setText("未知金额");
        }
        holder.orType.setText(dataList.get(position).getOrderType() + "");
        // Only -1, 0 and 1 get their own label; any other status value falls through to the
        // unknown-status text.
        if (dataList.get(position).getStatus() == -1) {
            holder.orState.setText("已取消");
        } else if (dataList.get(position).getStatus() == 0) {
            holder.orState.setText("等待付款");
        } else if (dataList.get(position).getStatus() == 1) {
            holder.orState.setText("已完成");
        } else {
            holder.orState.setText("未知状态");
        }
        if (dataList.get(position).getPayTime() != null) {
            holder.payTime.setText(dataList.get(position).getPayTime());
        } else {
            holder.payTime.setText("未知时间");
        }
        if (dataList.get(position).getEndTime() != null) {
            holder.endTime.setText(dataList.get(position).getEndTime());
        } else {
            holder.endTime.setText("未知时间");
        }


    }

    public class MyViewHodel extends RecyclerView.ViewHolder {
        private final TextView name, guige,orCoin, payCoin,  orType, orState, payTime,endTime;

        public MyViewHodel(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.order_name);
            guige = itemView.findViewById(R.id.order_specaction);
            orCoin = itemView.findViewById(R.id.order_coin);
            payCoin = itemView.findViewById(R.id.order_yuqian);
            orType = itemView.findViewById(R.id.order_type);
            orState = itemView.findViewById(R.id.order_state);
            payTime = itemView.findViewById(R.id.order_time);
            endTime = itemView.findViewById(R.id.order_endTime);

        }
    }

}
