// Stand-in for Android-PickerView 4.x (com.contrarywind:Android-PickerView): TimePickerView, a bottom dialog with the
// app's custom layout and a date picker (put into the layout's "timepicker" group when it has one); returnData()
// hands the chosen date to the OnTimeSelectListener.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;

public class TimePickerView {
    private final TimePickerBuilder options;
    private final Dialog dialog;
    private final DatePicker datePicker;
    private final View contentView;

    public TimePickerView(TimePickerBuilder options) {
        this.options = options;
        // The picker is always a Dialog here. The library builds a Dialog only when the builder
        // asks for one; otherwise it adds the picker to the activity's decor view.
        dialog = new Dialog(options.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(options.context);
        root.setOrientation(LinearLayout.VERTICAL);
        datePicker = new DatePicker(options.context);
        if (options.startDate != null) {
            datePicker.setMinDate(options.startDate.getTimeInMillis());
        }
        if (options.endDate != null) {
            datePicker.setMaxDate(options.endDate.getTimeInMillis());
        }
        Calendar date = options.date != null ? options.date : Calendar.getInstance();
        datePicker.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        ViewGroup wheelHolder = root;
        if (options.layoutRes != 0) {
            contentView = LayoutInflater.from(options.context).inflate(options.layoutRes, root, false);
            root.addView(contentView);
            int holderId = options.context.getResources().getIdentifier("timepicker", "id", options.context.getPackageName());
            View holder = holderId != 0 ? contentView.findViewById(holderId) : null;
            if (holder instanceof ViewGroup) {
                wheelHolder = (ViewGroup) holder;
            }
            if (options.customListener != null) {
                options.customListener.customLayout(contentView);
            }
        } else {
            contentView = root;
        }
        wheelHolder.addView(datePicker);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public void returnData() {
        if (options.timeSelectListener != null) {
            Calendar c = Calendar.getInstance();
            c.clear();
            c.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
            // The view handed over here is the content view. The time of day is always midnight,
            // because the calendar is cleared and only a date is picked. The library instead
            // passes the view given to show(View), which is null after a plain show().
            options.timeSelectListener.onTimeSelect(c.getTime(), contentView);
        }
    }
}
