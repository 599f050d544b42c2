/*
 * Binds usage records to a list through BaseQuickAdapter: each UsageBean fills one row with login
 * and logout times, duration, game name and login terminal. createBaseViewHolder returns the
 * custom holder, so convert uses text views cached once per row instead of looking them up on
 * every bind.
 */
package com.brivofen.kuka.function.setting.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brivofen.kuka.R;
import com.brivofen.kuka.data.bean.UsageBean;

public class UsageRecordAdapter extends BaseQuickAdapter<UsageBean, UsageRecordAdapter.MyViewHodel> {


    public UsageRecordAdapter(Context context) {
        super(R.layout.item_usage_record);
    }
    @Override
    protected void convert(@NonNull MyViewHodel holder, UsageBean bean) {
        // The empty-string prefixes make each value a String for setText, so numbers are not read
        // as resource ids and null values print as null.
        holder.mLoginTime.setText("" + bean.getLoginTime());
        holder.mOutTime.setText("" + bean.getLogoutTime());
        holder.mAllTime.setText("" + bean.getDuration());
        holder.gmName.setText(bean.getGameName());
        // The terminal is shown after a fixed label prefix.
        holder.gmDl.setText("登录端：" + bean.getLoginTerminal());
    }

    @NonNull
    @Override
    protected MyViewHodel createBaseViewHolder(@NonNull View view) {
        return new MyViewHodel(view);
    }

    public class MyViewHodel extends BaseViewHolder {
        private final TextView mLoginTime;
        private final TextView mOutTime;
        private final TextView mAllTime;
        private final TextView gmName;
        private final TextView gmDl;

        public MyViewHodel(@NonNull View itemView) {
            super(itemView);
            mLoginTime = itemView.findViewById(R.id.login_time);
            mOutTime = itemView.findViewById(R.id.outTime);
            mAllTime = itemView.findViewById(R.id.allTime);
            gmName = itemView.findViewById(R.id.gm_name);
            gmDl = itemView.findViewById(R.id.gm_dl);
        }
    }

}
