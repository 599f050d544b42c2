/*
 * Shows activation codes in a RecyclerView, one row per ActivationFrontBean, filling six text
 * fields from each bean. setData replaces the whole list and redraws every row, while addAll
 * appends and notifies only the new range. The adapter keeps its own list, so later adds or
 * removes on the caller's list do not reach it.
 */
package com.brivofen.kuka.function.setting.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivofen.kuka.R;
import com.brivofen.kuka.data.bean.ActivationFrontBean;

import java.util.ArrayList;
import java.util.List;

public class ActiCodeAdapter extends RecyclerView.Adapter<ActiCodeAdapter.MyViewHodel> {
    private final List<ActivationFrontBean> dataList = new ArrayList<>();
    private final Context mContext;

    public ActiCodeAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * A null list is ignored and the current rows stay; an empty list clears them.
     */
    public void setData(List<ActivationFrontBean> list) {
        if (list != null) {
            dataList.clear();
            dataList.addAll(list);
            notifyDataSetChanged();
        }

    }

    @NonNull
    @Override
    public MyViewHodel onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHodel(LayoutInflater.from(mContext).inflate(R.layout.item_aci_code, parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHodel holder, @SuppressLint("RecyclerView") final int position) {
            // Status 0 and 1 get their own labels; 2 and any other value share one label.
            if (dataList.get(position).getStatus() == 0){
                holder.mCodeState.setText("未使用");
            }else if (dataList.get(position).getStatus() == 1){
                holder.mCodeState.setText("已使用");
            }else if (dataList.get(position).getStatus() == 2){
                holder.mCodeState.setText("已过期");
            }else{
                holder.mCodeState.setText("已过期");
            }
            // The time limit is shown with a day suffix, so a limit of 30 reads as 30 followed by
            // the day unit.
            holder.mIsTime.setText(dataList.get(position).getTimeLimit() + "天");
            holder.mDeviceName.setText(dataList.get(position).getGoodsName());
            // Concatenating with an empty string hands setText a String, so a number is shown as
            // text rather than taken as a resource id, and a null object prints as null.
            holder.mCreatTime.setText("" + dataList.get(position).getCreateTime());
            // A missing activation time means the code has not been activated yet, so a
            // placeholder label is shown instead.
            if (dataList.get(position).getActivateTime() == null){
                holder.mStartTime.setText("暂未激活");
            }else{
                holder.mStartTime.setText("" + dataList.get(position).getActivateTime());
            }
            holder.mEndTime.setText("" + dataList.get(position).getActivateEndTime());
    }

    @Override
    public int getItemCount() {
        return dataList.size() == 0 ? 0 : dataList.size();
    }

    public class MyViewHodel extends RecyclerView.ViewHolder {

        private final TextView mEndTime;
        private final TextView mStartTime;
        private final TextView mCreatTime;
        private final TextView mDeviceName;
        private final TextView mIsTime;
        private final TextView mCodeState;

        public MyViewHodel(@NonNull View itemView) {
            super(itemView);
            mCodeState = itemView.findViewById(R.id.codeState);
            mIsTime = itemView.findViewById(R.id.isTime);
            mDeviceName = itemView.findViewById(R.id.deviceName);
            mCreatTime = itemView.findViewById(R.id.creatTime);
            mStartTime = itemView.findViewById(R.id.startTime);
            mEndTime = itemView.findViewById(R.id.endTime);
        }
    }

    public void addAll(List<ActivationFrontBean> list) {
        int oldSize = dataList.size();
        // The inserted range starts at the old size: with 10 rows and 5 new ones, positions 10 to
        // 14 are announced; if nothing was added, no notification is sent.
        if (dataList.addAll(list)) {
            notifyItemRangeInserted(oldSize, list.size());
        }
    }
}
