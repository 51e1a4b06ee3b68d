/*
 * Bottom sheet with album, camera and cancel rows. Album reports 0 and camera reports 1 to the
 * listener; only cancel dismisses the sheet, so closing it after a choice is left to the listener.
 */
package com.ixvevel.chuji.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.ixvevel.chuji.R;

/**
 * 选择图片来源：0 相册，1 拍照
 */
public class PhotoSourceDialog extends Dialog {

    public PhotoSourceDialog(@NonNull Context context, final OnSourceSelectedListener listener) {
        super(context, R.style.BottomDialog);
        setContentView(R.layout.dialog_photo_source);
        Window window = getWindow();
        // The window fills the screen width and sits at the bottom.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
        findViewById(R.id.tv_album).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog stays open after reporting; the listener decides whether to dismiss
                // it.
                listener.onSourceSelected(0);
            }
        });
        findViewById(R.id.tv_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onSourceSelected(1);
            }
        });
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Receives 0 for the album or 1 for the camera.
     */
    public interface OnSourceSelectedListener {
        void onSourceSelected(int source);
    }
}
