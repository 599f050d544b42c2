/*
 * Shows a list of people in a RecyclerView: each row gets a nickname, a prefixed join time, three
 * counts and a circle-cropped avatar loaded with Glide. The adapter keeps its own copy of the
 * rows. setData replaces that copy and redraws every row, addAll appends a further page and
 * signals only the new range, and clear empties the list. Each holder looks up its child views
 * once, so binding only sets text and starts the image load.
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
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.brivofen.kuka.R;
import com.brivofen.kuka.data.bean.PopularizePeopleBean;

import java.util.ArrayList;
import java.util.List;

public class PeopleListAdapter extends RecyclerView.Adapter<PeopleListAdapter.MyViewHodel> {

    private final Context mContext;
    /**
     * The adapter's own list: callers' elements are copied in, so later changes to the caller's
     * list do not alter the rows until setData or addAll is called again.
     */
    private final List<PopularizePeopleBean.ListDTO> dataList = new ArrayList<>();

    public PeopleListAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setData(List<PopularizePeopleBean.ListDTO> list) {
        // A null list is ignored and the current rows stay on screen; an empty list clears them.
        if (list != null) {
            this.dataList.clear();
            this.dataList.addAll(list);
            notifyDataSetChanged();
        }
    }

    public void addAll(List<PopularizePeopleBean.ListDTO> list) {
        // The old size is taken before appending so the inserted range starts at the previous end:
        // 10 rows plus 5 gives notifyItemRangeInserted(10, 5). An empty list makes addAll return
        // false, so nothing is signalled; a null list throws NullPointerException.
        int length = dataList.size();
        boolean isSuccess = this.dataList.addAll(list);
        if (isSuccess) {
            notifyItemRangeInserted(length, list.size());
        }
    }

    public void clear() {
        this.dataList.clear();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHodel onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_people_list, parent, false);
        return new MyViewHodel(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHodel myHolder, @SuppressLint("RecyclerView") final int position) {
        PopularizePeopleBean.ListDTO bean = dataList.get(position);
        // Concatenating with an empty string turns the value into text, so a null nickname shows
        // as the word null.
        myHolder.iv_people_name.setText(bean.getNickName() + "");
        myHolder.iv_people_time.setText("加入时间:" + bean.getTime());
        myHolder.iv_people_num1.setText(bean.getChildCount() + "");
        myHolder.iv_people_num2.setText(bean.getOrderCount() + "");
        myHolder.iv_people_num3.setText(bean.getNumberCount() + "");
        // Glide drops any earlier request on this ImageView, so a recycled holder does not later
        // show the previous row's avatar.
        Glide.with(mContext)
                .load(bean.getAvatar())
                .apply(RequestOptions.circleCropTransform())
                .into(myHolder.iv_people_pic);
    }

    @Override
    public int getItemCount() {
        return dataList.size() == 0 ? 0 : dataList.size();
    }

    public class MyViewHodel extends RecyclerView.ViewHolder {

        private final ImageView iv_people_pic ;
        private final TextView iv_people_name ;
        private final TextView iv_people_time ;
        private final TextView iv_people_num1 ;
        private final TextView iv_people_num2 ;
        private final TextView iv_people_num3 ;


        public MyViewHodel(@NonNull View itemView) {
            super(itemView);
             // Views are looked up once here and reused on every bind of this holder.
             iv_people_pic = itemView.findViewById(R.id.iv_people_pic);
             iv_people_name = itemView.findViewById(R.id.iv_people_name);
             iv_people_time = itemView.findViewById(R.id.iv_people_time);
             iv_people_num1 = itemView.findViewById(R.id.iv_people_num1);
             iv_people_num2 = itemView.findViewById(R.id.iv_people_num2);
             iv_people_num3 = itemView.findViewById(R.id.iv_people_num3);
        }
    }

}
