// Part of the Android-PickerView stand-in (com.bigkoo.pickerview.view): colours a picker dialog's buttons.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Button;

import com.bigkoo.pickerview.configure.PickerOptions;

final class PickerDialogs {
    private PickerDialogs() {
    }

    static void colorButtons(AlertDialog dialog, PickerOptions options) {
        Button confirm = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        Button cancel = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        if (confirm != null && options.textColorConfirm != 0) {
            confirm.setTextColor(options.textColorConfirm);
        }
        if (cancel != null && options.textColorCancel != 0) {
            cancel.setTextColor(options.textColorCancel);
        }
    }
}
