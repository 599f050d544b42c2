// Stand-in for Android-PickerView's PickerOptions (com.bigkoo.pickerview.configure): what the
// builders set and the picker views read.
package com.bigkoo.pickerview.configure;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {
    public Context context;
    public OnOptionsSelectListener optionsSelectListener;
    public OnTimeSelectListener timeSelectListener;
    public String textContentTitle;
    /** Wheel text size in sp; 0 keeps the platform's. */
    public int textSizeContent;
    /** Colour of the selected wheel text; 0 keeps the platform's. */
    public int textColorCenter;
    public int textColorConfirm;
    public int textColorCancel;
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
}
