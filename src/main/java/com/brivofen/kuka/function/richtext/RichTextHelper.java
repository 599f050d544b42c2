/*
 * Builds a TextView's text piece by piece. build clears the view, then each chained setter appends
 * either plain text or a clickable, colored span, in call order. Each setter returns the same
 * helper so calls chain, and a null or empty string throws at once instead of appending nothing.
 */
package com.brivofen.kuka.function.richtext;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.zennotec.analytics.autotrack.annotation.AutoTrackAnnotationInstrumented;
import com.zennotec.analytics.autotrack.aop.ViewClickHookAop;

public class RichTextHelper {
    private TextView mTv;

    private RichTextHelper(TextView tv) {
        this.mTv = tv;
        // Cleared here so the chained appends start from empty text rather than after whatever the
        // view already held.
        mTv.setText("");
    }

    public static RichTextHelper build(TextView tv) {
        return new RichTextHelper(tv);
    }

    public RichTextHelper setCommonText(String commonText) {
        if (!TextUtils.isEmpty(commonText)) {
            mTv.append(commonText);
        } else{
            throw new NullPointerException("文字必填");
        }
        return this;
    }

    public RichTextHelper setSpecialText(String specialText, final int color,
                                         final boolean isUnder, final View.OnClickListener listener) {
        if (!TextUtils.isEmpty(specialText)) {
            // The span covers the whole appended string, from 0 to its length; exclusive-exclusive
            // means text appended later is not pulled into it.
            SpannableString spanCommontext = new SpannableString(specialText);
            spanCommontext.setSpan(new ClickableSpan() {
                @Override
                @AutoTrackAnnotationInstrumented
                public void onClick(View v) {
                    listener.onClick(v);
                    //设置点击之后文字背景颜色
                    mTv.setHighlightColor(mTv.getResources().getColor(android.R.color.transparent));
                    ViewClickHookAop.trackViewOnClick(v);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    // super applies the default link color and underline first; the two calls
                    // after it override both with the caller's choices.
                    super.updateDrawState(ds);
                    ds.setColor(color);
                    ds.setUnderlineText(isUnder);
                }
            }, 0, spanCommontext.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTv.append(spanCommontext);
            // Without a link movement method the TextView does not route touches to the
            // ClickableSpan, so onClick would never fire.
            mTv.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            throw new NullPointerException("文本必填");
        }
        return this;
    }
}
