/*
 * Bottom sheet that collects two filter choices, an anchor type and an online status, from two
 * radio groups and hands them to OnFilterListener when OK is tapped. onCheckedChanged turns each
 * checked radio id into an int stored in typeFilter or statusFilter. onClick reads those fields
 * only when OK is pressed, so nothing is reported while the user is still choosing. Closing
 * through the icon discards the choices.
 */
package com.ixvevel.chuji.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ixvevel.chuji.R;

/**
 * 主播选择过滤
 */
public class FilterDialog extends Dialog implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    private Context context;
    private RadioGroup typeGroup;
    private RadioGroup statusGroup;
    private TextView okView;
    private ImageView closeView;

    /**
     * Both filters start at 0, the value the All buttons set, so pressing OK without touching a
     * group reports 0 for that group.
     */
    private int typeFilter;
    private int statusFilter;

    private OnFilterListener listener;

    public FilterDialog(@NonNull Context context, OnFilterListener listener) {
        super(context, R.style.loadingDialogStyle);
        this.context = context;
        this.listener = listener;
        setContentView(R.layout.dialog_bottom_shaixuan_anchor);

        final Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        lp.windowAnimations = R.style.mypopwindow_anim_style;
        window.setAttributes(lp);
        // The dialog is not cancelable, so the back key does not close the sheet; the close icon
        // and OK are the only ways out.
        setCancelable(false);

        okView = findViewById(R.id.tvOK);
        typeGroup = findViewById(R.id.rgType);
        statusGroup = findViewById(R.id.rgStatus);
        closeView = findViewById(R.id.ivClose);

        okView.setOnClickListener(this);
        closeView.setOnClickListener(this);
        typeGroup.setOnCheckedChangeListener(this);
        statusGroup.setOnCheckedChangeListener(this);


    }


    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.ivClose:
                dismiss();
                break;

            case R.id.tvOK:
                // Status comes first in the callback even though the fields are declared type
                // first; choosing rbVoice and rbOnline, for example, reports onFilter(1, 2).
                listener.onFilter(statusFilter, typeFilter);
                dismiss();
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any group other than typeGroup is treated as the status group; ids not listed in a
        // switch leave the current value unchanged.
        if (group.getId() == typeGroup.getId()) {
            switch (checkedId) {
                case R.id.rbAll:
                    typeFilter = 0;
                    break;

                case R.id.rbQauaNeng:
                    typeFilter = 1;
                    break;

                case R.id.rbVoice:
                    typeFilter = 2;
                    break;

            }
        } else {
            switch (checkedId) {
                case R.id.rbStatusAll:
                    statusFilter = 0;
                    break;

                case R.id.rbOnline:
                    statusFilter = 1;
                    break;
            }
        }
    }

    public interface OnFilterListener {
        void onFilter(int status, int type);
    }
}
