// Stand-in for Android-PickerView's TimePickerView (com.bigkoo.pickerview.view): a dialog with a
// DatePicker limited to the range; confirming reports the chosen day.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.widget.DatePicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

public class TimePickerView {
    private final PickerOptions options;

    public TimePickerView(PickerOptions options) {
        this.options = options;
    }

    public void show() {
        DatePicker datePicker = new DatePicker(options.context);
        if (options.startDate != null) {
            datePicker.setMinDate(options.startDate.getTimeInMillis());
        }
        if (options.endDate != null) {
            datePicker.setMaxDate(options.endDate.getTimeInMillis());
        }
        Calendar initial = options.date != null ? options.date : Calendar.getInstance();
        datePicker.updateDate(initial.get(Calendar.YEAR), initial.get(Calendar.MONTH), initial.get(Calendar.DAY_OF_MONTH));
        AlertDialog dialog = new AlertDialog.Builder(options.context)
                .setTitle(options.textContentTitle)
                .setView(datePicker)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (d, which) -> {
                    if (options.timeSelectListener != null) {
                        // clear() runs before the date is set, so the reported Date is always
                        // local midnight of the chosen day. Android-PickerView's wheels can also
                        // report an hour, minute and second.
                        Calendar chosen = Calendar.getInstance();
                        chosen.clear();
                        chosen.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
                        options.timeSelectListener.onTimeSelect(chosen.getTime(), datePicker);
                    }
                })
                .create();
        dialog.show();
        PickerDialogs.colorButtons(dialog, options);
    }
}
