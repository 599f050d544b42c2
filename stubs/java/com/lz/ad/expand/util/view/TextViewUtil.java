// Stand-in for com.lz.ad.expand's TextViewUtil (com.lz.ad.expand.util.view): sets a text drawn
// underlined (the app uses it for the original price).
package com.lz.ad.expand.util.view;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.widget.TextView;

public class TextViewUtil {
    public static void setSpannedText(TextView textView, String text) {
        if (text == null) {
            textView.setText(null);
            return;
        }
        SpannableString spanned = new SpannableString(text);
        spanned.setSpan(new UnderlineSpan(), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spanned);
    }
}
