/*
 * Lists feedback entries in a RecyclerView, each showing a problem-type label, the content, the
 * creation time and an optional screenshot. setData replaces and addAll extends the list the
 * adapter owns. A screenshot URL, when present, is loaded by Glide into the row's image view.
 * Tapping that image opens a full-screen XPopup viewer through showPop, but only if a listener
 * object was passed to the constructor.
 */
package com.brivofen.kuka.function.details.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zennotec.analytics.autotrack.annotation.AutoTrackAnnotationInstrumented;
import com.zennotec.analytics.autotrack.aop.ViewClickHookAop;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.util.SmartGlideImageLoader;
import com.brivofen.kuka.R;
import com.brivofen.kuka.data.bean.FeedbackListBean;

import java.util.ArrayList;
import java.util.List;

public class FeedbackListAdapter extends RecyclerView.Adapter<FeedbackListAdapter.MyViewHodel> {

    private final Context mContext;
    private final List<FeedbackListBean.ListDTO> dataList = new ArrayList<>();
    /**
     * Indexes 0 to 5 map to the problem types 1 to 6; onBindViewHolder checks this range before reading.
     */
    private String[] title = {"服务分类不合理", "体验问题", "功能异常", "新功能建议", "搜索服务建议", "其它"};

    /**
     * Its interface declares no methods. A non-null value only enables the image viewer on tap.
     */
    private SetItemClickListeren mSetItemClickListeren;


    public FeedbackListAdapter(Context context, SetItemClickListeren setItemClickListeren) {
        super();
        this.mContext = context;
        this.mSetItemClickListeren = setItemClickListeren;
    }

    /**
     * A null list is ignored and the current rows are kept. An empty list clears every row.
     */
    public void setData(List<FeedbackListBean.ListDTO> beans) {
        if (beans != null) {
            dataList.clear();
            dataList.addAll(beans);
            notifyDataSetChanged();
        }
    }

    /**
     * Notifies only the appended range. For example, 3 rows plus 2 new ones reports an insert at 3
     * with count 2.
     */
    public void addAll(List<FeedbackListBean.ListDTO> beans) {
        int before = dataList.size();
        boolean addAll = dataList.addAll(beans);
        if (addAll) {
            notifyItemRangeInserted(before, beans.size());
        }
    }


    @NonNull
    @Override
    public MyViewHodel onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_feedback_list, parent, false);
        return new MyViewHodel(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHodel holder, @SuppressLint("RecyclerView") int position) {
        FeedbackListBean.ListDTO bean = dataList.get(position);

        // Types outside 1 to 6 show "--" instead of indexing past the array.
        if(bean.getType()>=1 && bean.getType()<=6){
            // The type is offset by one because the array starts at index 0. Type 3 gives
            // title[2].
            holder.tv_feedback_title.setText("问题类型:" + title[bean.getType() - 1]);
        }else{
            holder.tv_feedback_title.setText("问题类型:--" );
        }

        // Appending "" turns the getter's value into a String before setText.
        holder.tv_feedback_text.setText(bean.getContent() + "");
        holder.tv_feedback_time.setText(bean.getCreateTime() + "");
        // TextUtils.isEmpty treats both null and "" as empty, so either one hides the image.
        // Setting visibility on both branches keeps a recycled row from showing an older
        // screenshot's state.
        if (TextUtils.isEmpty(bean.getErrorUrl())) {
            holder.tv_feedback_detail.setVisibility(View.GONE);
        } else {
            holder.tv_feedback_detail.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(bean.getErrorUrl()).into(holder.tv_feedback_detail);
        }
        // The click handler is attached on every bind even when the image is GONE. A GONE view
        // receives no taps, so only rows with a URL can open the viewer.
        holder.tv_feedback_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            @AutoTrackAnnotationInstrumented
            public void onClick(View v) {
                if (mSetItemClickListeren != null) {
                    showPop(holder.tv_feedback_detail,bean.getErrorUrl());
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
        private final TextView tv_feedback_title, tv_feedback_text, tv_feedback_time;
        private final ImageView tv_feedback_detail;

        public MyViewHodel(@NonNull View itemView) {
            super(itemView);
            tv_feedback_title = itemView.findViewById(R.id.tv_feedback_title);
            tv_feedback_text = itemView.findViewById(R.id.tv_feedback_text);
            tv_feedback_time = itemView.findViewById(R.id.tv_feedback_time);
            tv_feedback_detail = itemView.findViewById(R.id.tv_feedback_detail);
        }
    }

    public interface SetItemClickListeren {
    }

    /**
     * Builds a new image viewer popup on each call. It is anchored on the tapped thumbnail, and
     * SmartGlideImageLoader loads the full image from url.
     */
    private void showPop(ImageView img, String url) {
        new XPopup.Builder(mContext).asImageViewer(img, url, new SmartGlideImageLoader()).show();
    }
}
