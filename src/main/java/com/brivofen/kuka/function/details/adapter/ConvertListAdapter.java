/*
 * Shows code records in a RecyclerView, one row per ConvertListBean.ListDTO held in a list the
 * adapter owns, which setData replaces and addAll extends. onCreateViewHolder inflates
 * item_convert_list, and the holder looks up its six views once. onBindViewHolder fills those
 * views from the record at that position and wires a row click that hands the record's id to the
 * listener stored by getMessageDetails. The listener may be set before or after binding, because
 * the click handler reads the field at click time.
 */
package com.brivofen.kuka.function.details.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zennotec.analytics.autotrack.annotation.AutoTrackAnnotationInstrumented;
import com.zennotec.analytics.autotrack.aop.ViewClickHookAop;
import com.brivofen.kuka.R;
import com.brivofen.kuka.data.bean.ConvertListBean;

import java.util.ArrayList;
import java.util.List;

public class ConvertListAdapter extends RecyclerView.Adapter<ConvertListAdapter.MyViewHodel> {

    private final Context mContext;
    /**
     * Rows are copied into this list, so a caller clearing or editing its own list later does not
     * change what the adapter holds.
     */
    private final List<ConvertListBean.ListDTO> dataList = new ArrayList<>();
    /**
     * Indexed directly by the bean's status value, so status 0, 1 and 2 pick the first, second and
     * third label.
     */
    private String[] status = {"未使用", "已使用", "已过期"};
    private String[] card_type = {"小时卡", "周期卡"};

    private SetItemClickListeren mSetItemClickListeren;


    public ConvertListAdapter(Context context) {
        super();
        this.mContext = context;
    }

    /**
     * A null list is ignored and the current rows stay. Any non-null list, even an empty one,
     * replaces every row and redraws the whole list.
     */
    public void setData(List<ConvertListBean.ListDTO> beans) {
        if (beans != null) {
            dataList.clear();
            dataList.addAll(beans);
            notifyDataSetChanged();
        }
    }

    /**
     * Appends after the existing rows and announces only the new range. For example, 10 rows plus
     * 5 new ones notifies an insert at 10 with count 5. An empty list makes addAll return false,
     * so nothing is notified.
     */
    public void addAll(List<ConvertListBean.ListDTO> beans) {
        int before = dataList.size();
        boolean addAll = dataList.addAll(beans);
        if (addAll)
            notifyItemRangeInserted(before, beans.size());
    }

    @NonNull
    @Override
    public MyViewHodel onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_convert_list, parent, false);
        return new MyViewHodel(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHodel holder, @SuppressLint("RecyclerView") int position) {
        ConvertListBean.ListDTO bean = dataList.get(position);
        holder.tv_convert_id.setText("兑换码:" + bean.getCode());
        // Negative status values show "--" instead of a label from the status array.
        holder.tv_convert_status.setText(bean.getStatus() >= 0 ? status[bean.getStatus()] : "--");
        holder.tv_convert_type.setText("对应套餐:" + bean.getGoodsName());
        holder.tv_convert_time.setText("兑换时间:" + bean.getCreateTime());
        holder.tv_convert_overTime.setText("到期时间:" + bean.getCodeEndTime());

        // The id is read from dataList at the position captured during this bind.
        holder.ll_convert_item.setOnClickListener(new View.OnClickListener() {
            @Override
            @AutoTrackAnnotationInstrumented
            public void onClick(View v) {
                if (mSetItemClickListeren != null)
                    mSetItemClickListeren.itemOnClick(dataList.get(position).getId());
                ViewClickHookAop.trackViewOnClick(v);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size() == 0 ? 0 : dataList.size();
    }

    public class MyViewHodel extends RecyclerView.ViewHolder {
        private final TextView tv_convert_id, tv_convert_status, tv_convert_type, tv_convert_time, tv_convert_overTime;
        private final LinearLayout ll_convert_item;

        public MyViewHodel(@NonNull View itemView) {
            super(itemView);
            tv_convert_id = itemView.findViewById(R.id.tv_convert_id);
            tv_convert_status = itemView.findViewById(R.id.tv_convert_status);
            tv_convert_type = itemView.findViewById(R.id.tv_convert_type);
            tv_convert_time = itemView.findViewById(R.id.tv_convert_time);
            tv_convert_overTime = itemView.findViewById(R.id.tv_convert_overTime);
            ll_convert_item = itemView.findViewById(R.id.ll_convert_item);
        }
    }

    public interface SetItemClickListeren {
        void itemOnClick(String id);
    }

    /**
     * Only stores the row-click listener; passing null turns the callback off while rows stay
     * clickable.
     */
    public void getMessageDetails(SetItemClickListeren setItemClickListeren) {
        this.mSetItemClickListeren = setItemClickListeren;
    }
}
