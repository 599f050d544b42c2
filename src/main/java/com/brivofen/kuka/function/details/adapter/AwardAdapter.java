/*
 * Keeps award rows in an internal list, inflates item_award for each and looks up its three text
 * views once per holder. setData replaces the list and redraws, while addAll appends and announces
 * only the new range. Each bound row passes its own bean to the listener on tap.
 */
package com.brivofen.kuka.function.details.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivofen.kuka.R;
import com.brivofen.kuka.data.bean.MyAwardListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists sign-in awards: name, time and the minutes won; a tap hands the row to the listener.
 */
public class AwardAdapter extends RecyclerView.Adapter<AwardAdapter.MyViewHodel> {

    public interface OnItemClickListener {
        void onItemClick(MyAwardListBean.DataDTO.ListDTO bean);
    }

    private final Context mContext;
    private final List<MyAwardListBean.DataDTO.ListDTO> dataList = new ArrayList<>();
    private final OnItemClickListener mListener;

    public AwardAdapter(Context context, OnItemClickListener listener) {
        this.mContext = context;
        this.mListener = listener;
    }

    public void setData(List<MyAwardListBean.DataDTO.ListDTO> beans) {
        // A null list is ignored, leaving the current rows and skipping the notify.
        if (beans != null) {
            dataList.clear();
            dataList.addAll(beans);
            notifyDataSetChanged();
        }
    }

    public void addAll(List<MyAwardListBean.DataDTO.ListDTO> beans) {
        int before = dataList.size();
        // ArrayList.addAll returns false for an empty list, so nothing is announced. With 20 rows
        // and 10 new ones, positions 20 to 29 are reported as inserted.
        if (dataList.addAll(beans)) {
            notifyItemRangeInserted(before, beans.size());
        }
    }

    @NonNull
    @Override
    public MyViewHodel onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_award, parent, false);
        return new MyViewHodel(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHodel holder, @SuppressLint("RecyclerView") int position) {
        MyAwardListBean.DataDTO.ListDTO bean = dataList.get(position);
        // Falls back to the fixed default award name when the bean has none.
        holder.tv_award_name.setText(bean.getPrizeName() == null ? "签到奖励" : bean.getPrizeName());
        holder.tv_award_time.setText(bean.getCreateTime() + "");
        // Shows a plus sign, the prize and the minutes suffix, so a prize of 30 gives +30 followed
        // by that suffix.
        holder.tv_award_prize.setText("+" + bean.getPrize() + "分钟");
        holder.itemView.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onItemClick(bean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public class MyViewHodel extends RecyclerView.ViewHolder {
        private final TextView tv_award_name, tv_award_time, tv_award_prize;

        /**
         * Finds the three text views once here, so binding only sets their text.
         */
        public MyViewHodel(@NonNull View itemView) {
            super(itemView);
            tv_award_name = itemView.findViewById(R.id.tv_award_name);
            tv_award_time = itemView.findViewById(R.id.tv_award_time);
            tv_award_prize = itemView.findViewById(R.id.tv_award_prize);
        }
    }
}
