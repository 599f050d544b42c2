/*
 * Feeds a banner carousel with one full-size image page per BannerBean. The constructor hands the
 * list to the BannerAdapter base. Each page is a bare ImageView built in code, and onBindView
 * loads the bean's banner URL into it with Glide, using the context given at construction.
 */
package com.brivofen.kuka.function.maintable.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.brivofen.kuka.data.bean.BannerBean;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class GameBannerAdapter extends BannerAdapter<BannerBean, GameBannerAdapter.BannerViewHolder> {

    /**
     * Context for Glide, fixed at construction rather than taken from the parent view.
     */
    private Context context;

    public GameBannerAdapter(Context context, List<BannerBean> bannerBeans) {
        // The base class keeps this list and passes each item to onBindView as data.
        super(bannerBeans);
        this.context = context;
    }

    // 变化的只是imageview
    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        //注意，必须设置为match_parent，这个是viewpager2强制要求的
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // FIT_XY stretches whatever drawable arrives to the page's full bounds.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return new BannerViewHolder(imageView);
    }

    @Override
    public void onBindView(BannerViewHolder holder, BannerBean data, int position, int size) {
        // Uses the same crop-then-round-5px chain and cross-fade as the other image adapters here,
        // on the bean's banner URL.
        Glide.with(context)
                .load(data.getBannerUrl())
                .apply(new RequestOptions().transform(new RoundedCorners(5)))
                .transform(new CenterCrop(), new RoundedCorners(5))
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(holder.imageView);

    }

    // 自定义viewHolder
    class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public BannerViewHolder(ImageView itemView) {
            super(itemView);
            // The page view is the ImageView itself, so no findViewById lookup is needed.
            this.imageView = itemView;
        }
    }
}
