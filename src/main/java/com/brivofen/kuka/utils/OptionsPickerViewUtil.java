/*
 * Opens wheel pickers from the pickerview library for a date, an age and a sex. Each picker is
 * bound to the Context given at construction and reports through one of the three nested callback
 * interfaces. Each open call rebuilds its item list, then builds and shows a fresh picker. The
 * library's select listener maps the chosen wheel index back to that list before calling the
 * callback. The item lists are instance fields shared between an open call and its later
 * selection, so another open call on the same instance refills the list that an earlier picker
 * reads.
 */
package com.brivofen.kuka.utils;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.brivofen.kuka.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class OptionsPickerViewUtil {
    /**
     * Used both to build every picker and to resolve the button colours from resources.
     */
    private final Context mContext;

    private final List<String> heightItems = new ArrayList<>();
    private final List<Integer> heightParamItems = new ArrayList<>();

    private final List<String> weightItems = new ArrayList<>();
    private final List<Integer> weightParamItems = new ArrayList<>();

    private final List<String> professionItems = new ArrayList<>();
    private final List<String> yearIncomeItems = new ArrayList<>();

    private final List<String> ageItems = new ArrayList<>();
    private final List<Integer> ageParamItems = new ArrayList<>();

    private final List<String> sexItems = new ArrayList<>();

    public OptionsPickerViewUtil(Context context) {
        this.mContext = context;
    }

    /**
     * Expects date as yyyy-MM-dd and opens a day picker on it, limited to the range from 1 January
     * 1950 to the current moment. A date with fewer than three dash-separated parts, or with a
     * non-numeric part, throws before any picker is built.
     */
    public void timePicker(String date, TimerPickerListener timerPickerListener) {
        Calendar start = Calendar.getInstance();
        // end keeps the current time, so days after today cannot be chosen.
        Calendar end = Calendar.getInstance();
        System.currentTimeMillis();
        start.set(1950, 0, 1);
        Calendar instance = Calendar.getInstance();
        // 日期格式为 yyyy-MM-dd
        String[] data = date.split("-");
        // Calendar months are zero-based, so "1990-05-20" becomes set(1990, 4, 20).
        instance.set(Integer.parseInt(data[0]), Integer.parseInt(data[1]) - 1, Integer.parseInt(data[2]));

        TimePickerBuilder pickerView = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The chosen Date is formatted back into the same yyyy-MM-dd shape the method
                // accepts, so its output can be fed to a later call.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                String dateTime = sdf.format(date);
                // A null listener is allowed: the picker still shows, but the choice is dropped.
                if (timerPickerListener != null) {
                    timerPickerListener.selectTime(dateTime);
                }
            }
        });
        pickerView.setTitleText("请选择日期").setDate(instance).setRangDate(start, end)
                .setSubmitColor(mContext.getResources().getColor(R.color.colorPrimary))
                .setCancelColor(mContext.getResources().getColor(R.color.colorPrimary))
                .build().show();
    }

    /**
     * Lists ages 18 to 100 inclusive, 83 entries, keeping the label and the numeric value at the
     * same index in two parallel lists.
     */
    public void openAgeSelect(SelectAgeCallBack callBack) {
        // Clearing first keeps a repeated call from appending a second run of ages.
        ageItems.clear();
        ageParamItems.clear();
        for (int x = 18; x <= 100; x++) {
            ageItems.add(x + "岁");
            ageParamItems.add(x);
        }
        OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 is the wheel index: index 0 gives "18岁" and 18, and index 82 gives
                // "100岁" and 100.
                String title = ageItems.get(options1);
                Integer value = ageParamItems.get(options1);

                callBack.selectAge(title, value);
            }
        })
                .setTitleText("请选择年龄")//标题
                .setContentTextSize(22)//设置滚轮文字大小
                .setTextColorCenter(Color.BLACK)
                .setSubmitColor(mContext.getResources().getColor(R.color.colorPrimary))//确定按钮文字颜色
                .setCancelColor(mContext.getResources().getColor(R.color.colorAccent))//取消按钮文字颜色
                .build();
        // There is a single wheel, so only options1 is meaningful in the listener.
        pvOptions.setPicker(ageItems);
        pvOptions.show();
    }


    /**
     * Offers three fixed labels and passes the chosen label text itself to the callback, with no
     * separate code value.
     */
    public void openSexSelect(SelectSexCallBack callBack) {
        sexItems.clear();

        sexItems.add("男");
        sexItems.add("女");
        sexItems.add("保密");

        OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String title = sexItems.get(options1);
                callBack.selectSex(title);
            }
        })
                .setTitleText("请选择性别")//标题
                .setContentTextSize(22)//设置滚轮文字大小
                .setTextColorCenter(Color.BLACK)
                .setSubmitColor(mContext.getResources().getColor(R.color.colorPrimary))//确定按钮文字颜色
                .setCancelColor(mContext.getResources().getColor(R.color.colorAccent))//取消按钮文字颜色
                .build();
        pvOptions.setPicker(sexItems);
        pvOptions.show();
    }

    /**
     * Receives the shown label and the matching age number from the same index.
     */
    public interface SelectAgeCallBack {
        void selectAge(String title, int value);
    }


    public interface SelectSexCallBack {
        void selectSex(String title);
    }

    /**
     * Receives the chosen day as a yyyy-MM-dd string.
     */
    public interface TimerPickerListener {
        void selectTime(String time);
    }


}
