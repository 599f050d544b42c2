/*
 * Lists withdrawal records in a RecyclerView, one earnings_item row per entry. setData replaces
 * all rows and redraws everything, while addAll appends entries and announces only the new range,
 * which suits loading further pages. Every row shows a fixed title and the record's creation time,
 * and a flag passed to the constructor decides whether the status view is shown on all rows.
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
import com.brivofen.kuka.data.bean.WithdrawDepositBean;

import java.util.ArrayList;
import java.util.List;

public class WithdrawListAdapter extends RecyclerView.Adapter<WithdrawListAdapter.MyViewHodel> {

    private final Context mContext;
    private final List<WithdrawDepositBean.ListDTO> dataList = new ArrayList<>();
    private boolean needStatus;

    /**
     * isNeedStatus applies to every row this adapter binds.
     */
    public WithdrawListAdapter(Context mContext, boolean isNeedStatus) {
        this.mContext = mContext;
        this.needStatus = isNeedStatus;
    }


    /**
     * A null list is ignored; an empty list clears the rows.
     */
    public void setData(List<WithdrawDepositBean.ListDTO> list) {
        if (list != null) {
            dataList.clear();
            dataList.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * startPos is taken before adding, so with 10 rows and 5 new entries the insert is announced
     * at 10 with a count of 5. An empty list makes addAll return false, so nothing is announced; a
     * null list makes ArrayList.addAll throw a NullPointerException.
     */
    public void addAll(List<WithdrawDepositBean.ListDTO> list) {
        int startPos = dataList.size();
        if (dataList.addAll(list)) {
            notifyItemRangeInserted(startPos, list.size());
        }
    }

    @NonNull
    @Override
    public MyViewHodel onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.earnings_item, parent, false);
        return new MyViewHodel(view);
    }


    @Override
    public void onBindViewHolder(@NonNull MyViewHodel holder, @SuppressLint("RecyclerView") int position) {

        WithdrawDepositBean.ListDTO listDTO = dataList.get(position);
        holder.tv_earnings_title.setText("下单奖励");
        // String concatenation turns the value into text whatever type getCreateTime returns.
        holder.tv_earnings_time.setText(listDTO.getCreateTime() + "");
        // Both branches set visibility so that a reused row does not keep the state it had for
        // another record.
        if (needStatus){
            holder.tv_earnings_status.setVisibility(View.VISIBLE);
        }else {
            holder.tv_earnings_status.setVisibility(View.GONE);
        }

    }


    @Override
    public int getItemCount() {
        return dataList.size() == 0 ? 0 : dataList.size();
    }

    /**
     * Caches the four row views, looked up once per inflated row.
     */
    public class MyViewHodel extends RecyclerView.ViewHolder {

        private final TextView tv_earnings_title;
        private final TextView tv_earnings_time;
        private final TextView tv_earnings_price;
        private final TextView tv_earnings_status;

        public MyViewHodel(@NonNull View itemView) {
            super(itemView);

            tv_earnings_title = itemView.findViewById(R.id.tv_earnings_title);
            tv_earnings_time = itemView.findViewById(R.id.tv_earnings_time);
            tv_earnings_price = itemView.findViewById(R.id.tv_earnings_price);
            tv_earnings_status = itemView.findViewById(R.id.tv_earnings_status);
        }
    }
}
