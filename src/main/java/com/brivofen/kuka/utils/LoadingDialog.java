/*
 * Shows a dialog with the loading style and the dialog_load layout, and touches outside it do not
 * dismiss it. The text view is looked up only after the dialog has been created.
 */
package com.brivofen.kuka.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.brivofen.kuka.R;

public class LoadingDialog extends Dialog {

    private TextView tvLoadText;

    public LoadingDialog(Context context) {
        super(context, R.style.loading);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_load);
        setCanceledOnTouchOutside(false);
        tvLoadText = this.findViewById(R.id.tv_load_text);
    }

}
