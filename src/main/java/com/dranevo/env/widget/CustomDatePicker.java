/*
 * Bottom dialog with year, month, day, hour and minute wheels that reports a date or date-time
 * inside a fixed range. The constructor parses the range and builds the dialog, so show and the
 * setters can be called right away. show clamps the given value into range and positions the
 * wheels; the day wheel's maximum follows the chosen year and month. Confirm rebuilds the date
 * from the wheels, clamps it again and passes the formatted string to the handler.
 */
package com.dranevo.env.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.dranevo.env.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 日期时间选择框：年月日(时分)滚轮，只能选startDate到endDate之间，确定后以"yyyy-MM-dd HH:mm"
 * （不选时分时"yyyy-MM-dd"）回传
 */
public class CustomDatePicker {
    private static final String FORMAT_TIME = "yyyy-MM-dd HH:mm";
    private static final String FORMAT_DATE = "yyyy-MM-dd";

    private Context context;
    private ResultHandler handler;
    private Calendar startCalendar;
    private Calendar endCalendar;
    private Calendar selectedCalendar = Calendar.getInstance();
    /**
     * False by default, so the hour and minute wheels start hidden and confirm uses midnight.
     */
    private boolean specificTime = false;
    private Dialog datePickerDialog;
    private NumberPicker yearPv, monthPv, dayPv, hourPv, minutePv;

    public interface ResultHandler {
        void handle(String time);
    }

    /**
     * @param startDate 最早可选，"yyyy-MM-dd HH:mm"
     * @param endDate   最晚可选，"yyyy-MM-dd HH:mm"
     */
    public CustomDatePicker(Context context, ResultHandler resultHandler, String startDate, String endDate) {
        this.context = context;
        this.handler = resultHandler;
        startCalendar = parse(startDate);
        endCalendar = parse(endDate);
        initDialog();
    }

    private Calendar parse(String time) {
        Calendar c = Calendar.getInstance();
        try {
            // Strings longer than 10 characters are read as date-time, others as date only; on a
            // parse error the calendar keeps the current time.
            c.setTime(new SimpleDateFormat(time.length() > 10 ? FORMAT_TIME : FORMAT_DATE, Locale.CHINA).parse(time));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return c;
    }

    private void initDialog() {
        datePickerDialog = new Dialog(context, R.style.BaseDialogStyle);
        datePickerDialog.setCancelable(true);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout title = new LinearLayout(context);
        TextView cancel = newButton("取消");
        TextView ok = newButton("确定");
        View space = new View(context);
        title.addView(cancel);
        // The zero-width view with weight 1 pushes cancel to the left edge and confirm to the
        // right.
        title.addView(space, new LinearLayout.LayoutParams(0, 1, 1));
        title.addView(ok);
        root.addView(title);
        LinearLayout wheels = new LinearLayout(context);
        // The year wheel covers only the start year to the end year; month and day are clamped at
        // confirm time.
        yearPv = newPicker(wheels, startCalendar.get(Calendar.YEAR), endCalendar.get(Calendar.YEAR));
        monthPv = newPicker(wheels, 1, 12);
        // Starts at 31 and is trimmed by updateDayRange once a year and month are known.
        dayPv = newPicker(wheels, 1, 31);
        hourPv = newPicker(wheels, 0, 23);
        minutePv = newPicker(wheels, 0, 59);
        root.addView(wheels);
        showSpecificTime(false);
        NumberPicker.OnValueChangeListener dayRange = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateDayRange();
            }
        };
        // Only year and month change the number of days, so only they need the listener.
        yearPv.setOnValueChangedListener(dayRange);
        monthPv.setOnValueChangedListener(dayRange);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                datePickerDialog.dismiss();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calendar months are zero-based, hence the minus one.
                selectedCalendar.set(yearPv.getValue(), monthPv.getValue() - 1, dayPv.getValue(),
                        specificTime ? hourPv.getValue() : 0, specificTime ? minutePv.getValue() : 0, 0);
                // 超出可选范围的取最近的边界
                if (selectedCalendar.before(startCalendar)) {
                    // Example: start "2024-01-10 08:30" and a date-only pick of 2024-01-10 gives
                    // 00:00, earlier than start, so start is used and "2024-01-10" is reported.
                    selectedCalendar.setTime(startCalendar.getTime());
                } else if (selectedCalendar.after(endCalendar)) {
                    selectedCalendar.setTime(endCalendar.getTime());
                }
                String format = specificTime ? FORMAT_TIME : FORMAT_DATE;
                handler.handle(new SimpleDateFormat(format, Locale.CHINA).format(selectedCalendar.getTime()));
                datePickerDialog.dismiss();
            }
        });
        datePickerDialog.setContentView(root);
        Window window = datePickerDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private TextView newButton(String text) {
        TextView tv = new TextView(context);
        // 12 dp converted to pixels with the screen density.
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        tv.setTextSize(16);
        tv.setTextColor(context.getResources().getColor(R.color.mainc));
        tv.setText(text);
        return tv;
    }

    private NumberPicker newPicker(LinearLayout parent, int min, int max) {
        NumberPicker pv = new NumberPicker(context);
        pv.setMinValue(min);
        pv.setMaxValue(max);
        // Blocks focus on the picker's text field so the keyboard does not open and values are
        // chosen by scrolling.
        pv.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        parent.addView(pv, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return pv;
    }

    private void updateDayRange() {
        Calendar c = Calendar.getInstance();
        // Day 1 keeps the date valid for every month; getActualMaximum then gives, e.g., 29 for
        // February 2024.
        c.set(yearPv.getValue(), monthPv.getValue() - 1, 1);
        dayPv.setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    /**
     * 打开并定位到time（"yyyy-MM-dd HH:mm"）；在可选范围外时定位到最近的边界
     */
    public void show(String time) {
        Calendar c = parse(time);
        if (c.before(startCalendar)) {
            c = (Calendar) startCalendar.clone();
        } else if (c.after(endCalendar)) {
            c = (Calendar) endCalendar.clone();
        }
        yearPv.setValue(c.get(Calendar.YEAR));
        monthPv.setValue(c.get(Calendar.MONTH) + 1);
        // Programmatic setValue does not fire the change listener, so the day range is updated
        // here, before the day is set, or a day like 31 could be cut to a stale maximum.
        updateDayRange();
        dayPv.setValue(c.get(Calendar.DAY_OF_MONTH));
        hourPv.setValue(c.get(Calendar.HOUR_OF_DAY));
        minutePv.setValue(c.get(Calendar.MINUTE));
        datePickerDialog.show();
    }

    /**
     * 是否可选时、分
     */
    public void showSpecificTime(boolean show) {
        specificTime = show;
        hourPv.setVisibility(show ? View.VISIBLE : View.GONE);
        minutePv.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * 滚轮是否循环滚动
     */
    public void setIsLoop(boolean isLoop) {
        // Applies to all five wheels, including the hidden hour and minute wheels.
        for (NumberPicker pv : new NumberPicker[]{yearPv, monthPv, dayPv, hourPv, minutePv}) {
            pv.setWrapSelectorWheel(isLoop);
        }
    }
}
