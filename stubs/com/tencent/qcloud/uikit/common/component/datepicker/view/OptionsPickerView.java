// Stand-in for TUIKit (com.tencent.qcloud.uikit, a customised source module with no artifact): OptionsPickerView, a bottom dialog with one wheel per list (setPicker: one, setNPicker: three
// independent ones) and cancel/confirm; confirm reports the chosen indexes. Items show getPickerViewText() when
// they have it, else toString().
package com.tencent.qcloud.uikit.common.component.datepicker.view;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.tencent.qcloud.uikit.common.component.datepicker.builder.OptionsPickerBuilder;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> {
    private final OptionsPickerBuilder options;
    private final Dialog dialog;
    private final LinearLayout wheels;
    private final List<NumberPicker> pickers = new ArrayList<>();

    public OptionsPickerView(OptionsPickerBuilder options) {
        this.options = options;
        dialog = new Dialog(options.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(options.context);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(options.context);
        TextView cancel = new TextView(options.context);
        cancel.setText("取消");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        TextView title = new TextView(options.context);
        title.setText(options.title);
        title.setGravity(Gravity.CENTER);
        final TextView submit = new TextView(options.context);
        submit.setText("确定");
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (OptionsPickerView.this.options.optionsSelectListener != null) {
                    OptionsPickerView.this.options.optionsSelectListener.onOptionsSelect(
                            selected(0), selected(1), selected(2), submit);
                }
                dialog.dismiss();
            }
        });
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(submit);
        root.addView(bar);
        wheels = new LinearLayout(options.context);
        root.addView(wheels);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private int selected(int column) {
        return column < pickers.size() ? pickers.get(column).getValue() : 0;
    }

    public void setPicker(List<T> optionsItems) {
        setColumns(optionsItems);
    }

    public void setNPicker(List<T> options1Items, List<T> options2Items, List<T> options3Items) {
        setColumns(options1Items, options2Items, options3Items);
    }

    @SafeVarargs
    private final void setColumns(List<T>... columns) {
        wheels.removeAllViews();
        pickers.clear();
        for (int i = 0; i < columns.length; i++) {
            List<T> items = columns[i];
            NumberPicker picker = new NumberPicker(options.context);
            String[] labels = new String[Math.max(items == null ? 0 : items.size(), 1)];
            labels[0] = "";
            for (int j = 0; items != null && j < items.size(); j++) {
                labels[j] = text(items.get(j));
            }
            picker.setMinValue(0);
            picker.setMaxValue(labels.length - 1);
            picker.setDisplayedValues(labels);
            picker.setWrapSelectorWheel(options.cyclic[i]);
            if (i == 0 && options.option1 < labels.length) {
                picker.setValue(options.option1);
            }
            pickers.add(picker);
            wheels.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
    }

    private static String text(Object item) {
        if (item == null) {
            return "";
        }
        try {
            return String.valueOf(item.getClass().getMethod("getPickerViewText").invoke(item));
        } catch (Exception e) {
            return item.toString();
        }
    }

    public void show() {
        dialog.show();
    }
}
