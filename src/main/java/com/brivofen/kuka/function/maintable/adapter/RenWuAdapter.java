/*
 * Shows a list of RenWuBean images, one per row, loaded through Glide from each bean's image path.
 * The caller fills the rows through setData and supplies an optional callback that, on a tap,
 * receives the row position rather than the bean. The callback's owner therefore has to look the
 * position up in the same list it passed to setData; each tapped view is then passed to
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

import com.bumptech.glide.Glide;
import com.zennotec.analytics.autotrack.annotation.AutoTrackAnnotationInstrumented;
import com.zennotec.analytics.autotrack.aop.ViewClickHookAop;
import com.brivofen.kuka.R;
import com.brivofen.kuka.data.bean.RenWuBean;
import com.brivofen.kuka.databinding.LayoutRenwuImgItemBinding;

import java.util.ArrayList;
import java.util.List;

public class RenWuAdapter extends RecyclerView.Adapter<RenWuAdapter.MyViewHodel> {

    private final Context mContext;
    private SetItemClickListeren mSetItemClickListeren;
    /**
     * Adapter-owned copy, empty until setData; it is only cleared and refilled.
     */
    private List<RenWuBean> dataList = new ArrayList<>();

    /**
     * Null is ignored and the current images stay; otherwise the items are copied and every row
     * redrawn, so later changes to the caller's list need another call.
     */
    public void setData(List<RenWuBean> data) {
        if (data != null) {
            dataList.clear();
            dataList.addAll(data);
            notifyDataSetChanged();
        }
    }

    public RenWuAdapter(Context mContext, SetItemClickListeren mSetItemClickListeren) {
        this.mContext = mContext;
        this.mSetItemClickListeren = mSetItemClickListeren;
    }

    public interface SetItemClickListeren {
        void itemOnClick(int position);
    }

    @NonNull
    @Override
    public MyViewHodel onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutRenwuImgItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.layout_renwu_img_item, parent, false);
        return new MyViewHodel(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHodel hodel, @SuppressLint("RecyclerView") int position) {
        // Only the image is bound; Glide is tied to the context given at construction, and no
        // placeholder or transform is set.
        Glide.with(mContext)
                .load(dataList.get(position).getImagePath())
                .into(hodel.binding.imv);

        hodel.itemView.setOnClickListener(new View.OnClickListener() {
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
        return dataList.size();
    }

    public class MyViewHodel extends RecyclerView.ViewHolder {
        LayoutRenwuImgItemBinding binding;

        public MyViewHodel(@NonNull LayoutRenwuImgItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
