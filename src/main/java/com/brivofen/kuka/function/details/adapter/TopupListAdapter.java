/*
 * Shows past payment orders in a RecyclerView, one row per OrderListBean.ListDTO, with order id,
 * pay method, formatted pay time, amount and product name. setData replaces the adapter's copy of
 * the rows and redraws all of them, while addAll appends a further page and signals only the new
 * range. The pay method comes from a fixed label table indexed by a one-based code, and codes
 * outside the table get a generic label.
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

import com.brivofen.kuka.R;
import com.brivofen.kuka.data.bean.OrderListBean;
import com.brivofen.kuka.utils.MyTimeUtils;

import java.util.ArrayList;
import java.util.List;

public class TopupListAdapter extends RecyclerView.Adapter<TopupListAdapter.MyViewHodel> {

    private final Context mContext;
    private final List<OrderListBean.ListDTO> dataList = new ArrayList<>();
    private String[] status = {"已取消","等待付款","已完成"};
    /**
     * Indexed by the pay code minus one: code 1 is the first label, code 2 the second.
     */
    private String[] payType = {"支付宝","微信"};
    private SetItemClickListeren mSetItemClickListeren;


    public interface SetItemClickListeren {
        void itemOnClick(int pos, OrderListBean.FlowDTO detailBean);
    }


    /**
     * Only stores the given callback, replacing any earlier one; null is accepted.
     */
    public void getMessageDetails(SetItemClickListeren mSetItemClickListeren) {
        this.mSetItemClickListeren = mSetItemClickListeren;
    }


    public TopupListAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setData(List<OrderListBean.ListDTO> list) {
        // A null list is ignored and the current rows stay; an empty list clears them.
        if (list != null) {
            this.dataList.clear();
            this.dataList.addAll(list);
            notifyDataSetChanged();
        }
    }

    public void addAll(List<OrderListBean.ListDTO> list) {
        // The old size is taken before appending, so the new range starts there: 20 rows plus 10
        // gives notifyItemRangeInserted(20, 10). An empty list signals nothing because addAll
        // returns false; a null list throws NullPointerException.
        int length = dataList.size();
        boolean isSuccess = this.dataList.addAll(list);
        if (isSuccess) {
            notifyItemRangeInserted(length, list.size());
        }
    }

    @NonNull
    @Override
    public MyViewHodel onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_my_order_list, parent, false);
        return new MyViewHodel(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHodel myHolder, @SuppressLint("RecyclerView") final int position) {
        OrderListBean.ListDTO item = dataList.get(position);
        myHolder.tv_order_num.setText("订单编号：" + item.getOrderId()+"");
        // The range check keeps the index inside the two-entry table: code 2 reads payType[1],
        // while code 0 or 3 shows the generic label.
        if (item.getPayType() >= 1 && item.getPayType() <= 2) {
            myHolder.tv_order_type.setText("支付方式：" + payType[item.getPayType() - 1]);
        } else {
            myHolder.tv_order_type.setText("支付方式： 其他");
        }
        myHolder.tv_order_time.setText("支付时间：" + MyTimeUtils.getDate(item.getPayTime()));
        myHolder.tv_order_price.setText(item.getPayAmount()+"");
        myHolder.tv_order_name.setText("商品名称：" + item.getProductName());
    }

    @Override
    public int getItemCount() {
        return dataList.size() == 0 ? 0 : dataList.size();
    }

    public class MyViewHodel extends RecyclerView.ViewHolder {

        private final TextView tv_order_num ;
        private final TextView tv_order_status ;
        private final TextView tv_order_type;
        private final TextView tv_order_time ;
        private final TextView tv_order_price ;
        private final TextView tv_order_name ;
        private final LinearLayout ll_order_list ;

        /**
         * All child views are looked up once per holder, so binding only sets text.
         */
        public MyViewHodel(@NonNull View itemView) {
            super(itemView);
            tv_order_num = itemView.findViewById(R.id.tv_order_num);
            tv_order_status = itemView.findViewById(R.id.tv_order_status);
            tv_order_type = itemView.findViewById(R.id.tv_order_type);
            tv_order_time = itemView.findViewById(R.id.tv_order_time);
            tv_order_price = itemView.findViewById(R.id.tv_order_price);
            tv_order_name = itemView.findViewById(R.id.tv_order_name);
            ll_order_list = itemView.findViewById(R.id.ll_order_list);
        }
    }

}
