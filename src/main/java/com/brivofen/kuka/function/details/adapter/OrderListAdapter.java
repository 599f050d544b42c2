/*
 * Lists orders in a RecyclerView through the item_order data binding, with each holder keeping its
 * ItemOrderBinding. setData replaces every row. onBindViewHolder hands the bean to the binding and
 * loads its game icon with rounded corners. A tap anywhere on the row passes that bean to the
 * listener given at construction.
 */
package com.brivofen.kuka.function.details.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.zennotec.analytics.autotrack.annotation.AutoTrackAnnotationInstrumented;
import com.zennotec.analytics.autotrack.aop.ViewClickHookAop;
import com.brivofen.kuka.R;
import com.brivofen.kuka.data.bean.GoodsOrderListBean;
import com.brivofen.kuka.databinding.ItemOrderBinding;

import java.util.ArrayList;
import java.util.List;

public class OrderListAdapter extends RecyclerView.Adapter<OrderListAdapter.MyViewHodel> {
    private final Context mContext;
    private final List<GoodsOrderListBean.ListBean> dataList = new ArrayList<>();
    private SetItemClickListeren mSetItemClickListeren;
    /**
     * One options object is reused for every icon load. RoundedCorners takes its radius in pixels,
     * so corners are 5 px regardless of screen density.
     */
    private RequestOptions requestOptions = new RequestOptions()
            .transform(new RoundedCorners(5));

    public OrderListAdapter(Context context, SetItemClickListeren setItemClickListeren) {
        super();
        this.mContext = context;
        this.mSetItemClickListeren = setItemClickListeren;
    }


    /**
     * The list is cleared before the null check, so setData(null) empties the list and redraws,
     * instead of keeping the old rows.
     */
    public void setData(List<GoodsOrderListBean.ListBean> beans) {
        dataList.clear();
        if (beans != null) {
            dataList.addAll(beans);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHodel onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the parent's context. The binding is kept in the holder so bind code
        // reaches views through it.
        ItemOrderBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_order, parent, false);
        return new MyViewHodel(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHodel holder, @SuppressLint("RecyclerView") int position) {
        GoodsOrderListBean.ListBean bean = dataList.get(position);
        // Assigning the info variable lets the layout's binding expressions fill the row's text
        // from the bean.
        holder.binding.setInfo(bean);
        Glide.with(mContext).load(bean.getGameIcon()).apply(requestOptions).into(holder.binding.ivImage);

        // The bean is captured from this bind, so a click reports the order that was displayed
        // when the row was bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @AutoTrackAnnotationInstrumented
            public void onClick(View v) {
                if (mSetItemClickListeren != null) {
                    mSetItemClickListeren.itemOnClick(bean);
                }
                ViewClickHookAop.trackViewOnClick(v);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size() == 0 ? 0 : dataList.size();
    }

    public class MyViewHodel extends RecyclerView.ViewHolder {
        ItemOrderBinding binding;

        public MyViewHodel(@NonNull ItemOrderBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }
    }

    public interface SetItemClickListeren {
        void itemOnClick(GoodsOrderListBean.ListBean bean);
    }
}
