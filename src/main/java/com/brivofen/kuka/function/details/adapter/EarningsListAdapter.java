/*
 * Lists earnings entries in a RecyclerView from a list the adapter owns, which setData replaces,
 * addAll extends and clear empties. Each row gets a fixed title, the entry's creation time and its
 * commission. The needStatus flag, given at construction, decides for every row whether the status
 * view is shown or removed from layout.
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
import com.brivofen.kuka.data.bean.EarningsDetailBean;

import java.util.ArrayList;
import java.util.List;

public class EarningsListAdapter extends RecyclerView.Adapter<EarningsListAdapter.MyViewHodel> {

    private final Context mContext;
    private final List<EarningsDetailBean.ListDTO> dataList = new ArrayList<>();
    /**
     * Set only in the constructor, so it applies alike to all rows for the adapter's lifetime.
     */
    private boolean needStatus;


    public EarningsListAdapter(Context context,boolean needStatus) {
        super();
        this.mContext = context;
        this.needStatus = needStatus;
    }

    /**
     * A null list is ignored and the current rows are kept. An empty list clears every row.
     */
    public void setData(List<EarningsDetailBean.ListDTO> beans) {
        if (beans != null) {
            dataList.clear();
            dataList.addAll(beans);
            notifyDataSetChanged();
        }
    }

    /**
     * Notifies only the appended range. For example, 8 rows plus 4 new ones reports an insert at 8
     * with count 4. Nothing is notified when beans is empty.
     */
    public void addAll(List<EarningsDetailBean.ListDTO> beans) {
        int before = dataList.size();
        boolean addAll = dataList.addAll(beans);
        if (addAll) {
            notifyItemRangeInserted(before, beans.size());
        }
    }

    /**
     * Unlike setData(null), which keeps the rows, this always empties the list and redraws.
     */
    public void clear() {
        dataList.clear();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHodel onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_earnings_list, parent, false);
        return new MyViewHodel(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHodel holder, @SuppressLint("RecyclerView") int position) {
        EarningsDetailBean.ListDTO bean = dataList.get(position);

        holder.tv_earnings_title.setText("下单奖励" );
        // Appending "" turns whatever the getter returns into a String before setText.
        holder.tv_earnings_time.setText(bean.getCreateTime() + "");
        holder.tv_earnings_price.setText(bean.getCommission() + "");

        // Both branches set visibility, so a recycled holder never keeps the state of an earlier
        // bind.
        if(needStatus){
            holder.tv_earnings_status.setVisibility(View.VISIBLE);
        }else{
            holder.tv_earnings_status.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size() == 0 ? 0 : dataList.size();
    }

    public class MyViewHodel extends RecyclerView.ViewHolder {
        private final TextView tv_earnings_title, tv_earnings_time ,tv_earnings_price,tv_earnings_status;

        public MyViewHodel(@NonNull View itemView) {
            super(itemView);
            tv_earnings_title = itemView.findViewById(R.id.tv_earnings_title);
            tv_earnings_time = itemView.findViewById(R.id.tv_earnings_time);
            tv_earnings_price = itemView.findViewById(R.id.tv_earnings_price);
            tv_earnings_status = itemView.findViewById(R.id.tv_earnings_status);
        }
    }
}
