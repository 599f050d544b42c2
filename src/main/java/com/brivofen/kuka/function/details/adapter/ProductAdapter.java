/*
 * Lists products in a RecyclerView and reports which one the user taps through the
 * SetItemClickListeren passed at construction. setData swaps in a new copy of the list and redraws
 * all rows. onBindViewHolder fills a recycled holder from the row at its position: it shows the
 * product icon only when one is given, then the goods name, pay amount and description, and
 * attaches a click handler to the card. A tap goes first to the callback with the row's bean and
 * then to the click-tracking hook.
 */
package com.brivofen.kuka.function.details.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zennotec.analytics.autotrack.annotation.AutoTrackAnnotationInstrumented;
import com.zennotec.analytics.autotrack.aop.ViewClickHookAop;
import com.brivofen.kuka.R;
import com.brivofen.kuka.data.bean.ProductListBean;

import java.util.ArrayList;
import java.util.List;

public class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.MyViewHodel> {

    private final Context mContext;
    private final List<ProductListBean> dataList = new ArrayList<>();
    /**
     * May be null; taps are then only tracked, not reported.
     */
    private SetItemClickListeren mSetItemClickListeren;

    public interface SetItemClickListeren {
        void itemOnClick(ProductListBean bean);
    }

    public ProductAdapter(Context mContext, SetItemClickListeren mSetItemClickListeren) {
        this.mContext = mContext;
        this.mSetItemClickListeren = mSetItemClickListeren;
    }

    public void setData(List<ProductListBean> list) {
        // A null list is ignored and the current rows stay; an empty list clears them.
        if (list != null) {
            this.dataList.clear();
            this.dataList.addAll(list);
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public MyViewHodel onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_product_list, parent, false);
        return new MyViewHodel(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHodel myHolder, @SuppressLint("RecyclerView") final int position) {
        // Both branches set visibility because holders are recycled: without the else, a row with
        // no icon would keep the previous row's icon. INVISIBLE keeps the icon's space, so text
        // stays aligned across rows.
        if (!TextUtils.isEmpty(dataList.get(position).getIcon())) {
            myHolder.tv_isNewUser.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(dataList.get(position).getIcon()).into(myHolder.tv_isNewUser);
        } else {
            myHolder.tv_isNewUser.setVisibility(View.INVISIBLE);
        }
        dataList.get(position).getGoodsName();
        // These values are the same for every row; they are set on each bind so a holder always
        // ends in this state, whatever an earlier bind did to it.
        myHolder.ljgm.setBackgroundResource(R.mipmap.ljgm_on);
        myHolder.tv_time.setVisibility(View.VISIBLE);
        myHolder.tv_timeLimit.setTextColor(0xffFFFFFF);
        myHolder.tv_time.setText(dataList.get(position).getGoodsName());
        // The type label is cleared only when a type is present and differs from the string
        // compared here; when the type is empty or equal to it, the label keeps the text it
        // already has.
        if (!TextUtils.isEmpty(dataList.get(position).getType())) {
            if (!dataList.get(position).getType().equals("时段卡")) {
                myHolder.tv_type.setText("");
            }
        }

        myHolder.tv_price.setText(dataList.get(position).getPayAmount() + "");
        myHolder.tv_timeLimit.setText(dataList.get(position).getGoodsDescribe() + "");
        // A new listener replaces the old one on each bind and reads the row at the position
        // captured in this bind.
        myHolder.ll_card.setOnClickListener(new View.OnClickListener() {
            @Override
            @AutoTrackAnnotationInstrumented
            public void onClick(View v) {
                if (mSetItemClickListeren != null) {
                    mSetItemClickListeren.itemOnClick(dataList.get(position));
                }
                ViewClickHookAop.trackViewOnClick(v);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size() == 0 ? 0 : dataList.size();
    }

    /**
     * Inner, non-static class, so each holder keeps a reference to its adapter; all child views
     * are found once in the constructor.
     */
    public class MyViewHodel extends RecyclerView.ViewHolder {

        private final ImageView tv_isNewUser;
        private final TextView tv_time;
        private final TextView tv_price;
        private final TextView tv_type;
        private final LinearLayout ll_card;
        private final LinearLayout lla;
        private final TextView tv_timeLimit ;
        private final TextView rmb ;
        private final TextView ljgm ;

        public MyViewHodel(@NonNull View itemView) {
            super(itemView);
            tv_isNewUser = itemView.findViewById(R.id.tv_isNewUser);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_price = itemView.findViewById(R.id.tv_price);
            tv_type = itemView.findViewById(R.id.tv_type);
            ll_card = itemView.findViewById(R.id.ll_card);
            lla = itemView.findViewById(R.id.ll_);
            tv_timeLimit = itemView.findViewById(R.id.tv_timeLimit);
            rmb = itemView.findViewById(R.id.rmb);
            ljgm = itemView.findViewById(R.id.ljgm);
        }
    }

}
