/*
 * Lists the user's devices in a RecyclerView, one row per UserInfoBean with a product name, a spec
 * line, an action label and a type icon. setData replaces the rows, and a tap on a row's device
 * area is passed to the listener set through setOnItemOclickListeren, which reuses the item-click
 * interface declared by DeviceListAdapter. Each tap is also reported to the click-tracking hook
 * whether or not a listener is set.
 */
package com.brivofen.kuka.function.setting.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zennotec.analytics.autotrack.annotation.AutoTrackAnnotationInstrumented;
import com.zennotec.analytics.autotrack.aop.ViewClickHookAop;
import com.brivofen.kuka.R;
import com.brivofen.kuka.data.bean.UserInfoBean;
import com.brivofen.kuka.function.maintable.adapter.DeviceListAdapter;

import java.util.ArrayList;
import java.util.List;

public class DeviceInforListdapter extends RecyclerView.Adapter<DeviceInforListdapter.MyViewHodel> {
    private final List<UserInfoBean> dataList = new ArrayList<>();
    private final Context mContext;
    /**
     * Stays null until a listener is registered; taps before then only reach the tracking hook.
     */
    private DeviceListAdapter.OnItemOclickListeren mOnItemOclickListeren;
    public DeviceInforListdapter(Context context) {
        this.mContext = context;
    }

    /**
     * A null list is ignored; a non-null list replaces all rows and redraws the whole list.
     */
    public void setData(List<UserInfoBean> list) {
        if (list != null) {
            dataList.clear();
            dataList.addAll(list);
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public MyViewHodel onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHodel(LayoutInflater.from(mContext).inflate(R.layout.item_devices_imnfo_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHodel holder, @SuppressLint("RecyclerView") int position) {
            // The empty-string prefix makes setText receive a String; a null product name reads as
            // null.
            holder.mTypeName.setText(""+dataList.get(position).getProductName());
            // With no CPU value the row falls back to the combo name; otherwise the spec line
            // joins CPU, memory and disk values, each followed by its unit label.
            if (dataList.get(position).getCpu() == null){
                holder.mDetails.setText(dataList.get(position).getComboName());
            }else{
                holder.mDetails.setText(dataList.get(position).getCpu() + "CPU  " + dataList.get(position).getMemory() + "内存  " + dataList.get(position).getHardPan() + "硬盘  ");
            }
            // Purchased devices show the power-on label, the rest the buy label.
            if (dataList.get(position).isPurchase()){
                holder.mIsOpen.setText("开机");
            }else{
                holder.mIsOpen.setText("购买");
            }
            // Types 1 to 4 each pick their own drawable; any other type sets no icon here.
            if (dataList.get(position).getType() == 1){
                holder.mIcon.setImageResource(R.drawable.terminal_mg_30);
            }else if (dataList.get(position).getType() == 2){
                holder.mIcon.setImageResource(R.drawable.terminal_mg_28);
            }else if (dataList.get(position).getType() == 3){
                holder.mIcon.setImageResource(R.drawable.terminal_mg_31);
            }else if (dataList.get(position).getType() == 4){
                holder.mIcon.setImageResource(R.drawable.terminal_mg_29);
            }

            holder.mDevice.setOnClickListener(new View.OnClickListener() {
                @Override
                @AutoTrackAnnotationInstrumented
                public void onClick(View view) {
                    if (mOnItemOclickListeren != null){
                        // position is the value captured when this row was bound, so the listener
                        // receives the bean at that index in dataList.
                        mOnItemOclickListeren.itemOclick(dataList.get(position));
                    }
                    ViewClickHookAop.trackViewOnClick(view);
                }
            });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public class MyViewHodel extends RecyclerView.ViewHolder {

        private final ImageView mIcon;
        private final TextView mIsOpen;
        private final TextView mTypeName;
        private final TextView mDetails;
        private final LinearLayout mDevice;

        public MyViewHodel(@NonNull View itemView) {
            super(itemView);
            mTypeName = itemView.findViewById(R.id.typeName);
            mIsOpen = itemView.findViewById(R.id.isOpen);
            mIcon = itemView.findViewById(R.id.icon);
            mDevice = itemView.findViewById(R.id.device);
            mDetails = itemView.findViewById(R.id.details);
        }
    }
    public void setOnItemOclickListeren(DeviceListAdapter.OnItemOclickListeren onItemOclickListeren){
        this.mOnItemOclickListeren = onItemOclickListeren;
    }
}
