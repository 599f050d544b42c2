/*
 * Shows membership plans as selectable cards in a RecyclerView, each with a name, a price, a
 * struck-through original price and plan text. The caller hands the plans to setData, which
 * replaces the whole list and redraws. onBindViewHolder fills each card from its bean, but it
 * picks the extra text and which tag views to show by the card's fixed position in the list, not
 * by the bean's content. A tap stores the new selection, reports a bean and the position to the
 * listener given at construction, and redraws every card so that only the chosen one shows the
 * selected background.
 */
package com.brivofen.kuka.function.details.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zennotec.analytics.autotrack.annotation.AutoTrackAnnotationInstrumented;
import com.zennotec.analytics.autotrack.aop.ViewClickHookAop;
import com.brivofen.kuka.R;
import com.brivofen.kuka.data.bean.VipListBean;

import java.util.ArrayList;
import java.util.List;

public class VipListAdapter extends RecyclerView.Adapter<VipListAdapter.MyViewHodel> {

    private final Context mContext;
    /**
     * May be null; the click handler checks for null before calling it.
     */
    private SetItemClickListeren mSetItemClickListeren;
    /**
     * The adapter's own list: setData copies the entries in, so later changes to the caller's list
     * do not alter the rows until setData is called again.
     */
    private final List<VipListBean> dataList = new ArrayList<>();

    public VipListAdapter(Context mContext, SetItemClickListeren mSetItemClickListeren) {
        this.mContext = mContext;
        this.mSetItemClickListeren = mSetItemClickListeren;
    }


    /**
     * A null list is ignored and the current rows stay; an empty list clears every row.
     */
    public void setData(List<VipListBean> list) {
        if (list != null) {
            dataList.clear();
            dataList.addAll(list);
            notifyDataSetChanged();
        }
    }


    @NonNull
    @Override
    public MyViewHodel onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.vip_item, parent, false);
        return new MyViewHodel(view);
    }

    /**
     * Index of the highlighted card, starting at 0 so the first card looks selected before any
     * tap; setData does not reset it, so the same index stays highlighted after a new list
     * arrives.
     */
    private int selectedPosition = 0;    // 默认选中第一个

    @Override
    public void onBindViewHolder(@NonNull MyViewHodel holder, @SuppressLint("RecyclerView") int position) {
        String name = dataList.get(position).getName();
        float money = dataList.get(position).getMoney();
        // The float is turned into text by string conversion, so a money value of 30 shows as
        // "30.0".
        String money_zks = money + "";
        String m_org = dataList.get(position).getOriginalPrice();

        holder.name.setText(name);
        holder.money.setText(money_zks);
        holder.money_org.setText("原价￥" + m_org);
        // 添加中划线效果
        holder.money_org.setPaintFlags(holder.money_org.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);


        // 根据选中状态设置背景
        if (position == selectedPosition) {
            // 选中状态的背景
            holder.ll_item.setBackgroundResource(R.drawable.corner_bg);
            holder.name.setBackgroundResource(R.drawable.hy_seleted_item2);

        } else {
            // 未选中状态的背景
            holder.ll_item.setBackgroundResource(R.drawable.corner_bg2);
            holder.name.setBackgroundResource(R.drawable.hy_no_seleted_item2);
        }

        // The position checks below run in order and later ones overwrite earlier ones: positions
        // 3 to 5 set package text, 0 to 2 clear it and set a tag, and 6 sets the channel text.
        // Positions 0 to 7 each set the visibility of all four views explicitly, which matters
        // because holders are reused for other positions.
        String pdStr;
        if (position == 3) {
            pdStr = "套餐总计280小时\n全月每天0-9点自由畅\n全月10小时通用时长";
            holder.pdTv.setVisibility(View.GONE);
            holder.hyTag.setVisibility(View.GONE);
            holder.pdTv1.setVisibility(View.GONE);
            holder.pdTv2.setVisibility(View.GONE);
        } else {
            pdStr = "";
        }

        if (position == 4) {
            pdStr = "套餐总计1300小时\n全季每天0-14点自由畅玩\n每月15h共45h通用时长";
            holder.pdTv.setVisibility(View.VISIBLE);
            holder.hyTag.setVisibility(View.GONE);
            holder.pdTv1.setVisibility(View.GONE);
            holder.pdTv2.setVisibility(View.GONE);
        }
        if (position == 5) {
            pdStr = "套餐总计6800小时\n全年每天0-18点自由畅玩\n每月20h共240h通用时";
            holder.pdTv.setVisibility(View.VISIBLE);
            holder.hyTag.setVisibility(View.GONE);
            holder.pdTv1.setVisibility(View.GONE);
            holder.pdTv2.setVisibility(View.GONE);
        }
        String htag;
        String des;
        // Only positions 0, 1 and 2 set tag text and show hyTag; every other position gets an
        // empty tag.
        if (position == 0) {   //月卡
            pdStr = "";
            htag = "全月·无限时长";
            holder.pdTv.setVisibility(View.VISIBLE);
            holder.hyTag.setVisibility(View.VISIBLE);
            holder.pdTv1.setVisibility(View.GONE);
            holder.pdTv2.setVisibility(View.GONE);
        } else {
            htag = "";
        }
        if (position == 1) {
            pdStr = "";
            htag = "全季·无限时长";
            holder.pdTv.setVisibility(View.VISIBLE);
            holder.hyTag.setVisibility(View.VISIBLE);
            holder.pdTv1.setVisibility(View.GONE);
            holder.pdTv2.setVisibility(View.GONE);
        }
        if (position == 2) {        //年卡
            pdStr = "";
            htag = "全年·无限时长";
            holder.pdTv.setVisibility(View.VISIBLE);
            holder.hyTag.setVisibility(View.VISIBLE);
            holder.pdTv1.setVisibility(View.GONE);
            holder.pdTv2.setVisibility(View.GONE);
        }


        // Default text, kept only for position 7; for every other position it is replaced by pdStr
        // below.
        des = "专属服务器通道";

        // Position 6 shows the two extra lines instead of the tag views; its pdStr becomes the
        // description through the else branch below.
        if (position == 6) {
            holder.pdTv.setVisibility(View.GONE);
            holder.hyTag.setVisibility(View.GONE);
            holder.pdTv1.setVisibility(View.VISIBLE);
            holder.pdTv2.setVisibility(View.VISIBLE);
            holder.pdTv1.setText("有效期1天");
            holder.pdTv2.setText("购买获得优先排队特权");
            pdStr = "专属服务器通道";

        }
        // Tracing des: position 7 keeps the channel text, position 4 gets its package text, and
        // position 0 gets an empty string because its pdStr was cleared.
        if (position == 7) {
            holder.pdTv.setVisibility(View.GONE);
            holder.hyTag.setVisibility(View.GONE);
            holder.pdTv1.setVisibility(View.VISIBLE);
            holder.pdTv2.setVisibility(View.VISIBLE);
            holder.pdTv1.setText("有效期30天");
            holder.pdTv2.setText("购买获得优先排队特权");
            des = "专属服务器通道";

        } else {
            des = pdStr;
        }
        holder.hyTag.setText(htag);
        holder.des.setText(des);

        // Each bind sets a new listener, which replaces the one left from the holder's previous
        // position.
        holder.ll_card.setOnClickListener(new View.OnClickListener() {
            @Override
            @AutoTrackAnnotationInstrumented
            public void onClick(View v) {
                // Reads the holder's adapter position at tap time rather than at bind time; if it
                // is RecyclerView.NO_POSITION (-1), no card matches and none is highlighted.
                selectedPosition = holder.getBindingAdapterPosition();

                if (mSetItemClickListeren != null) {
                    mSetItemClickListeren.itemOnClick(dataList.get(position), selectedPosition);
                }

                // A full redraw rebinds every card, which repaints both the previously selected
                // card and the new one.
                notifyDataSetChanged();
                // Passes the tapped view to the analytics click tracker after the tap has been
                // handled.
                ViewClickHookAop.trackViewOnClick(v);
            }
        });

    }


    @Override
    public int getItemCount() {
        return dataList.size() == 0 ? 0 : dataList.size();
    }


    /**
     * Receives the tapped plan and its position.
     */
    public interface SetItemClickListeren {
        void itemOnClick(VipListBean bean, int pos);
    }

    /**
     * Looks up each child view once per inflated card so that binding does not search the view
     * tree again.
     */
    public class MyViewHodel extends RecyclerView.ViewHolder {
        private final TextView name;

        private final TextView money;
        private final TextView money_org;

        private final TextView des;
        private final TextView pdTv;
        private final TextView pdTv1;
        private final TextView pdTv2;

        private final TextView hyTag;
        private final RelativeLayout ll_card;
        private final LinearLayout ll_item;

        public MyViewHodel(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);

            money = itemView.findViewById(R.id.money);
            money_org = itemView.findViewById(R.id.money_org);

            des = itemView.findViewById(R.id.des);
            pdTv = itemView.findViewById(R.id.pd_tv);
            hyTag = itemView.findViewById(R.id.hy_tag);
            ll_card = itemView.findViewById(R.id.ll_vip_card);
            ll_item = itemView.findViewById(R.id.ll_item);

            pdTv1 = itemView.findViewById(R.id.pd_tv1);
            pdTv2 = itemView.findViewById(R.id.pd_tv2);
        }
    }

}
