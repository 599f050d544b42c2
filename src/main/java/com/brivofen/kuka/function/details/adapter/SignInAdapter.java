/*
 * Shows a sign-in cycle as a RecyclerView of day cells in two layouts and reports taps by
 * position. Each row's getViewWidth value doubles as the view type: 1 inflates item_sign_in_type1,
 * 2 inflates item_sign_in_type2 with an extra remark line, and any other value makes
 * onCreateViewHolder throw. Binding labels each cell by its position, shows the prize as a
 * plus-prefixed minute count, and picks the signed or normal background from the row's sign-in
 * flag. The click handler sends the position to the SetItemClickListeren given at construction and
 * then to the click-tracking hook.
 */
package com.brivofen.kuka.function.details.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zennotec.analytics.autotrack.annotation.AutoTrackAnnotationInstrumented;
import com.zennotec.analytics.autotrack.aop.ViewClickHookAop;
import com.brivofen.kuka.R;
import com.brivofen.kuka.data.bean.GetSginInInfoBean;

import java.util.ArrayList;
import java.util.List;

public class SignInAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<GetSginInInfoBean.SignInCycleListDTO> dataList = new ArrayList<>();

    /**
     * Set only in the constructor; a null listener leaves taps tracked but unreported.
     */
    private SetItemClickListeren mSetItemClickListeren;


    public interface SetItemClickListeren {
        void itemOnClick(int position);
    }


    public SignInAdapter(SetItemClickListeren mSetItemClickListeren) {
        this.mSetItemClickListeren = mSetItemClickListeren;
    }

    /**
     * A null list is ignored and the current cells stay; an empty list clears them.
     */
    public void setData(List<GetSginInInfoBean.SignInCycleListDTO> list) {
        if (list != null) {
            this.dataList.clear();
            this.dataList.addAll(list);
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Takes the context from the parent, so the adapter needs no Context of its own.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // viewType comes from getItemViewType, which returns the row's getViewWidth value; a row
        // whose value is neither 1 nor 2 fails here with IllegalArgumentException when its holder
        // is created.
        if (viewType == 1) {
            View viewItem1 = inflater.inflate(R.layout.item_sign_in_type1, parent, false);
            return new Type1ViewHolder(viewItem1);
        } else if (viewType == 2) {
            View viewItem2 = inflater.inflate(R.layout.item_sign_in_type2, parent, false);
            return new Type2ViewHolder(viewItem2);
        } else {
            throw new IllegalArgumentException("Invalid view type");
        }
    }


    @Override
    public int getItemViewType(int position) {
        // RecyclerView creates and reuses holders separately for each type, so a holder inflated
        // for type 1 is only bound to rows that ask for type 1.
        return dataList.get(position).getViewWidth();
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder myHolder, @SuppressLint("RecyclerView") final int position) {

        GetSginInInfoBean.SignInCycleListDTO item = dataList.get(position);

        // The holder class follows the row's view type, so these instanceof checks pick the branch
        // that matches the inflated layout.
        if (myHolder instanceof Type1ViewHolder) {
            Type1ViewHolder holder1 = (Type1ViewHolder) myHolder;
            holder1.tv_day.setText(weekConfig(position));
            // For example, a prize of 5 shows as +5 followed by the minutes suffix.
            holder1.tv_duration.setText("+" + item.getOneSignPrize() + "分钟");
            // Both backgrounds are set explicitly so a recycled cell does not keep the signed look
            // of an earlier row.
            if (item.getSignIn()) {
                holder1.ll_item_bg.setBackgroundResource(R.drawable.sign_in_item_bg_signed);
            } else {
                holder1.ll_item_bg.setBackgroundResource(R.drawable.sign_in_item_bg_normal);
            }
        } else if (myHolder instanceof Type2ViewHolder) {
            Type2ViewHolder holder2 = (Type2ViewHolder) myHolder;
            holder2.tv_day.setText(weekConfig(position));
            holder2.tv_duration.setText("+" + item.getOneSignPrize() + "分钟");
            // An empty or null remark shows as an empty string, which also clears text left from a
            // previous row.
            holder2.tv_rmark.setText(TextUtils.isEmpty(item.getRemark()) ? "" : item.getRemark());
            if (item.getSignIn()) {
                holder2.ll_item_bg.setBackgroundResource(R.drawable.sign_in_item_bg_signed);
            } else {
                holder2.ll_item_bg.setBackgroundResource(R.drawable.sign_in_item_bg_normal);
            }
        }
        // Set for both types on the whole item view; the callback receives the position from this
        // bind, not the bean.
        myHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @AutoTrackAnnotationInstrumented
            public void onClick(View v) {
                if (mSetItemClickListeren != null) {
                    mSetItemClickListeren.itemOnClick(position);
                }
                ViewClickHookAop.trackViewOnClick(v);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size() == 0 ? 0 : dataList.size();
    }

    // 自定义的ViewHolder类
    private static class Type1ViewHolder extends RecyclerView.ViewHolder {

        private final TextView tv_day;
        private final TextView tv_duration;
        private final LinearLayout ll_item_bg;

        public Type1ViewHolder(View itemView) {
            super(itemView);
            tv_day = itemView.findViewById(R.id.tv_day);
            tv_duration = itemView.findViewById(R.id.tv_duration);
            ll_item_bg = itemView.findViewById(R.id.ll_item_bg);
        }
    }

    private static class Type2ViewHolder extends RecyclerView.ViewHolder {

        private final TextView tv_day;
        private final TextView tv_duration;
        /**
         * Uses the same id as in the first layout, but here the background container is a
         * ConstraintLayout, which is why the two holders are separate classes.
         */
        private final ConstraintLayout ll_item_bg;
        private final TextView tv_rmark;

        public Type2ViewHolder(View itemView) {
            super(itemView);
            tv_day = itemView.findViewById(R.id.tv_day);
            tv_duration = itemView.findViewById(R.id.tv_duration);
            ll_item_bg = itemView.findViewById(R.id.ll_item_bg);
            tv_rmark = itemView.findViewById(R.id.tv_rmark);
        }
    }

    /**
     * Maps positions 0 to 6 to a fixed day label; any other position, such as 7 in a longer cycle,
     * gets an empty label.
     */
    private String weekConfig(int position) {
        switch (position) {
            case 0:
                return "第一天";
            case 1:
                return "第二天";
            case 2:
                return "第三天";
            case 3:
                return "第四天";
            case 4:
                return "第五天";
            case 5:
                return "第六天";
            case 6:
                return "第七天";
            default:
                return "";
        }
    }

}
