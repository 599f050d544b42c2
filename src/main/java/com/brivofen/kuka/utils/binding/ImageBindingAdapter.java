/*
 * Data-binding adapters that load a URL into an ImageView with Glide, either as is or
 * center-cropped with rounded corners and a cross-fade.
 */
package com.brivofen.kuka.utils.binding;

import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;

public class ImageBindingAdapter {
    @BindingAdapter("ba:imageUrl")
    public static void setImageUrl(ImageView imageView, String url) {
        // A null or empty URL returns early, leaving whatever the view already shows.
        if (url == null || url.isEmpty()) return;
        Glide.with(imageView.getContext()).load(url).into(imageView);
    }

    @BindingAdapter("ba:imageUrlWithRounded")
    public static void setImageUrlWithRounded(ImageView imageView, String url) {
        if (url == null || url.isEmpty()) return;
        // Cropping comes before rounding, so the 16-pixel corners are cut on the final cropped
        // bitmap; the disk cache uses Glide's automatic strategy.
        Glide.with(imageView.getContext()).load(url)
                .transform(new CenterCrop(),
                        new RoundedCorners(16))
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC))
                .into(imageView);
    }


}
