/*
 * A centered feedback popup with a radio group for the feedback type and a text field. On confirm
 * it checks that the text is not empty, reports the type and text to the listener, and then
 * closes.
 */
package com.brivofen.kuka.function.pup;

import android.content.Context;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.brivofen.kuka.R;
import com.brivofen.kuka.utils.MyToas;

public class FeedBackPopup extends CenterPopupView {

    private EditText edInput;
    RadioGroup radioGroup;
    /**
     * The feedback type sent to the listener: 1 when radio_advice is checked, otherwise 2.
     */
    int choseIndex;
    private OnCenterClickListener onCenterClickListener;

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        edInput = (EditText) findViewById(R.id.et_feed_back);
        radioGroup = (RadioGroup) findViewById(R.id.radio_group);
        // Any checked id other than radio_advice counts as type 2, including ids added to the
        // layout later.
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId==R.id.radio_advice){
                choseIndex=1;
            }else {
                choseIndex=2;
            }
        });
        // The default is set to 1 without touching the radio group, so it assumes radio_advice is
        // the option checked initially in the layout.
        choseIndex=1;

        findViewById(R.id.tv_left).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_yes).setOnClickListener(v -> {
            String s = edInput.getText().toString();
            // isEmpty does not trim, so input made only of spaces passes this check.
            if (s.isEmpty()) {
                MyToas.showShortError("请输入反馈内容");
                return;
            }
            if (onCenterClickListener != null) {

                onCenterClickListener.onCenterView(choseIndex,s);
            }
            // The popup is dismissed even when no listener was given.
            dismiss();
        });
    }

    public interface OnCenterClickListener {
        void onCenterView(int type,String content);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_feed_back;
    }

    protected FeedBackPopup() {
        super(null);
    }

    public FeedBackPopup(@NonNull Context context, OnCenterClickListener onCenterClickListener) {
        super(context);
        this.onCenterClickListener = onCenterClickListener;
    }
}
