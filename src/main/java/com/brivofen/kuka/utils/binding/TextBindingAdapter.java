/*
 * Exposes the ba:textWithSpanned binding attribute, passing the bound TextView and string straight
 * to TextViewUtil.setSpannedText.
 */
package com.brivofen.kuka.utils.binding;

import android.widget.TextView;

import androidx.databinding.BindingAdapter;

import com.lz.ad.expand.util.view.TextViewUtil;

public class TextBindingAdapter {


    @BindingAdapter("ba:textWithSpanned")
    public static void setTextWithSpanned(TextView textView, String str) {
        TextViewUtil.setSpannedText(textView,str);
    }
}
