/*
 * Shows a fixed menu of nine entries, each an icon from srcList and a label from titles at the
 * same index. Nothing is loaded from outside; the row count is the length of titles, and a tap
 * reports only the row position to the optional callback before passing the tapped view to
 * ViewClickHookAop.
 */
package com.brivofen.kuka.function.maintable.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zennotec.analytics.autotrack.annotation.AutoTrackAnnotationInstrumented;
import com.zennotec.analytics.autotrack.aop.ViewClickHookAop;
import com.brivofen.kuka.R;
import com.brivofen.kuka.databinding.LayoutMineFuncItemBinding;

public class MineFuncAdapter extends RecyclerView.Adapter<MineFuncAdapter.MyViewHodel> {

    private final Context mContext;
    private SetItemClickListeren mSetItemClickListeren;

    public MineFuncAdapter(Context mContext, SetItemClickListeren mSetItemClickListeren) {
        this.mContext = mContext;
        this.mSetItemClickListeren = mSetItemClickListeren;
    }

    public interface SetItemClickListeren {
        /**
         * Receives the position, so the caller must map 0 to the first entry of titles, 1 to the
         * second and so on; reordering the arrays changes what each position means.
         */
        void itemOnClick(int position);
    }

    /**
     * Parallel to titles: index i in both arrays describes the same entry, and both must keep the
     * same length because the row count comes from titles alone.
     */
    int[] srcList = {R.drawable.ys_yqm, R.drawable.ys_dh, R.drawable.ys_fk, R.drawable.ys_dd, R.drawable.ys_dhjl, R.drawable.ys_shjl, R.drawable.ys_fwxy, R.drawable.ys_ysxy, R.drawable.ys_xx};
    String[] titles = new String[]{"邀请码", "兑换", "反馈帮助", "订单记录", "兑换记录", "使用记录", "服务协议", "隐私政策", "注销账号 "};

    @NonNull
    @Override
    public MyViewHodel onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutMineFuncItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.layout_mine_func_item, parent, false);
        return new MyViewHodel(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHodel hodel, @SuppressLint("RecyclerView") int position) {
        hodel.binding.title.setText(titles[position]);
        hodel.binding.img.setImageResource(srcList[position]);
        hodel.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @AutoTrackAnnotationInstrumented
            public void onClick(View v) {
                // A null callback makes the tap reach only the click hook.
                if (mSetItemClickListeren != null) {
                    mSetItemClickListeren.itemOnClick(position);
                }
                ViewClickHookAop.trackViewOnClick(v);
            }
        });
    }

    @Override
    public int getItemCount() {
        return titles.length;
    }

    public class MyViewHodel extends RecyclerView.ViewHolder {
        LayoutMineFuncItemBinding binding;

        public MyViewHodel(@NonNull LayoutMineFuncItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
