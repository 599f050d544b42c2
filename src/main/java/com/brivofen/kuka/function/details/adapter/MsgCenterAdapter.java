/*
 * Lists messages in a RecyclerView from a list the adapter owns, which setData replaces and addAll
 * extends. Each row shows a type label from getTypeStr, the send time and the title. The icon
 * comes from the index passed with the latest setData, not from the message. An unread dot is
 * visible unless the message's readFlag is 1. Clicking a row passes the model to the registered
 * listener, then marks an unread message as read in memory and rebinds that row.
 */
package com.brivofen.kuka.function.details.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zennotec.analytics.autotrack.aop.ViewClickHookAop;
import com.brivofen.kuka.R;
import com.brivofen.kuka.data.bean.AnnouncementSendModel;

import java.util.ArrayList;
import java.util.List;

public class MsgCenterAdapter extends RecyclerView.Adapter<MsgCenterAdapter.MyViewHodel> {
    private final Context mContext;
    private final List<AnnouncementSendModel> dataList = new ArrayList<>();
    private SetItemClickListeren mSetItemClickListeren;
    /**
     * Picks one icon for every row. Index 0 and index 3 each have their own icon, and any other
     * value uses a third. It changes only through setData.
     */
    private int index = 0;

    public MsgCenterAdapter(Context context) {
        super();
        this.mContext = context;
    }


    @SuppressLint("NotifyDataSetChanged")
    public void setData(List<AnnouncementSendModel> list, int index) {
        if (list != null) {
            this.index = index;
            dataList.clear();
            dataList.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * Null is skipped. An empty list makes addAll return false, so no insert is notified.
     */
    public void addAll(List<AnnouncementSendModel> list) {
        if (list == null) {
            return;
        }
        int before = dataList.size();
        boolean addAll = dataList.addAll(list);
        if (addAll) {
            notifyItemRangeInserted(before, list.size());
        }
    }

    @NonNull
    @Override
    public MyViewHodel onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_msg_layout, parent, false);
        return new MyViewHodel(v);
    }


    @Override
    public void onBindViewHolder(@NonNull MyViewHodel holder, @SuppressLint("RecyclerView") int position) {
        AnnouncementSendModel bean = dataList.get(position);
        holder.tvTitle.setText(getTypeStr(bean.getType()));
        holder.creatTime.setText(bean.getSendTime());
        holder.tipText.setText(bean.getTitle());
        // The icon follows the adapter-wide index, so all rows share it even when their message
        // types differ.
        if (index == 0) {
            holder.ivLingdang.setBackgroundResource(R.mipmap.home_icon_gonggao);
        } else if (index == 3) {
            holder.ivLingdang.setBackgroundResource(R.mipmap.home_icon_jiaoyi);
        } else {
            holder.ivLingdang.setBackgroundResource(R.mipmap.home_icon_huodong);
        }
        // Only readFlag 1 hides the dot. Any other value, including 0, shows it.
        if (bean.getReadFlag() == 1) {
            holder.ivPoint.setVisibility(View.GONE);
        } else {
            holder.ivPoint.setVisibility(View.VISIBLE);
        }
        // Nothing happens on click without a listener, apart from the tracking call. With one, the
        // listener is called first and still sees readFlag 0. Only then does an unread model flip
        // to 1 and get rebound, which hides its dot. The flag change lives only in this bean
        // object.
        holder.item.setOnClickListener(view -> {
            if (mSetItemClickListeren != null) {
                mSetItemClickListeren.itemOnClick(dataList.get(position));
                if (bean.getReadFlag() == 0) {
                    bean.setReadFlag(1);
                    notifyItemChanged(position);
                }
            }
            ViewClickHookAop.trackViewOnClick(view);
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size() == 0 ? 0 : dataList.size();
    }

    public class MyViewHodel extends RecyclerView.ViewHolder {
        private final ImageView ivLingdang;
        private final ImageView ivPoint;
        private final TextView tvTitle;
        private final TextView creatTime;
        private final TextView tipText;
        private final View line;
        private final ConstraintLayout item;


        public MyViewHodel(@NonNull View v) {
            super(v);
            ivLingdang = v.findViewById(R.id.iv_lingdang);
            ivPoint = v.findViewById(R.id.iv_point);
            tvTitle = v.findViewById(R.id.tv_title);
            creatTime = v.findViewById(R.id.tv_time);
            tipText = v.findViewById(R.id.tv_content);
            line = v.findViewById(R.id.view_line);
            item = v.findViewById(R.id.item);
        }

    }

    public interface SetItemClickListeren {
        void itemOnClick(AnnouncementSendModel model);
    }

    /**
     * Stores the row-click listener read at click time. Null disables both the callback and the
     * read-marking.
     */
    public void getMessageDetails(SetItemClickListeren setItemClickListeren) {
        this.mSetItemClickListeren = setItemClickListeren;
    }

    /**
     * Maps types 0 to 3 to their labels. Any other type yields an empty title.
     */
    private String getTypeStr(int type) {
        switch (type) {
            case 0:
                return "公告";
            case 1:
                return "活动";
            case 2:
                return "动态";
            case 3:
                return "交易";
            default:
                return "";
        }
    }
}
