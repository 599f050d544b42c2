/*
 * A popup attached to an anchor view that shows a run time split into hours and minutes. It offers
 * two buttons, each of which calls a FloatBallCallBack method and then dismisses the popup.
 */
package com.brivofen.kuka.function.pup;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.AttachPopupView;
import com.brivofen.kuka.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FloatBallPopup extends AttachPopupView {
    private FloatBallCallBack callBack;
    private String runTime;

    @Override
    protected void initPopupContent() {
        super.initPopupContent();

        String[] strings = getHourMin(runTime);
        TextView tvHour = findViewById(R.id.tv_hour);
        TextView tvMin = findViewById(R.id.tv_min);
        // A null result from getHourMin means the text did not match, and both fields then show
        // "0".
        tvHour.setText(strings==null?"0":strings[0]);
        tvMin.setText(strings==null?"0":strings[1]);

        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        // Close calls closeClickListener and the return button calls openClickListener. Both
        // dismiss the popup even when no callback was given.
        findViewById(R.id.tv_close).setOnClickListener(v -> {
            if (callBack != null) {
                callBack.closeClickListener();
            }
            dismiss();
        });
        findViewById(R.id.tv_return).setOnClickListener(v -> {
            if (callBack != null) {
                callBack.openClickListener();
            }
            dismiss();
        });
    }

/**
 * The first run of digits followed by 时 and digits followed by 分 anywhere in the text is used. For
 * example, "2时35分" gives {"2", "35"}, and text with no such part gives null.
 */
private String[] getHourMin(String runTime) {
    String pattern = "(\\d+)时(\\d+)分";
    Pattern regex = Pattern.compile(pattern);
    Matcher matcher = regex.matcher(runTime);

    if (matcher.find()) {
        String hour = matcher.group(1);
        String minute = matcher.group(2);

        String[] result = {hour, minute};
        System.out.println("Hour: " + hour);
        System.out.println("Minute: " + minute);
        return result;
    } else {
        System.out.println("No match found.");
        return null;
    }
}
    @Override
    protected int getImplLayoutId() {
        return R.layout.float_ball_popup;
    }

    protected FloatBallPopup() {
        super(null);
    }

    /**
     * runTime is parsed when the content is set up, not here.
     */
    public FloatBallPopup(@NonNull Context context, String runTime, FloatBallCallBack callBack) {
        super(context);
        this.runTime = runTime;
        this.callBack = callBack;
    }
}
