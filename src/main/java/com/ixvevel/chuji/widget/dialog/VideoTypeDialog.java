/*
 * Bottom dialog fragment that sends the user to video record, video choose or picture choose
 * screens. An int origin flag set in newInstance is stored in the fragment arguments. It is read
 * back when the dialog is built and forwarded to whichever screen the user picks. Each option
 * closes the dialog before starting its activity.
 */
package com.ixvevel.chuji.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.ixvevel.chuji.R;
import com.ixvevel.module_video.videochoose.TCPictureChooseActivity;
import com.ixvevel.module_video.videochoose.TCVideoChooseActivity;
import com.ixvevel.module_video.videorecord.TCVideoRecordActivity;

public class VideoTypeDialog extends DialogFragment implements View.OnClickListener {

    private Activity activity;
    private TextView recordButton;
    private TextView pictureButton;
    private ImageView closeButton;
    private int fromType;
    private TextView editButton;

    /**
     * Arguments survive fragment re-creation, so the flag is kept where a plain field would be
     * lost.
     */
    public static VideoTypeDialog newInstance(int bundle) {
        VideoTypeDialog videoTypeDialog = new VideoTypeDialog();
        Bundle args = new Bundle();
        args.putInt("video_dialog_from", bundle);
        videoTypeDialog.setArguments(args);
        return videoTypeDialog;
    }

    @Override
    public void onAttach(@NonNull Activity act) {
        super.onAttach(act);
        activity = act;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast assumes the host context is an Activity; the new Dialog and each Intent use
        // that Activity.
        activity = (Activity) context;
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(activity, R.style.BottomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_short_video);
        // Outside taps close the sheet, and the close icon does too.
        dialog.setCanceledOnTouchOutside(true);
        recordButton = (TextView) dialog.findViewById(R.id.tv_record);
        editButton = dialog.findViewById(R.id.tv_editer);
        pictureButton = (TextView) dialog.findViewById(R.id.tv_picture);
        closeButton = (ImageView) dialog.findViewById(R.id.iv_close);
        recordButton.setOnClickListener(this);
        editButton.setOnClickListener(this);
        pictureButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = Gravity.BOTTOM;
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(wl);

        // With no arguments fromType stays 0, and 0 is what gets forwarded.
        if (getArguments() != null) {
            fromType = getArguments().getInt("video_dialog_from");
        }

        return dialog;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                dismissDialog();
                break;
            case R.id.tv_editer:
                // The same key "video_dialog_from" carries the flag on to each target activity.
                dismissDialog();
                Intent videoChoose = new Intent(activity, TCVideoChooseActivity.class);
                videoChoose.putExtra("video_dialog_from", fromType);
                startActivity(videoChoose);
                break;
            case R.id.tv_picture:
                dismissDialog();
                Intent pictureChoose = new Intent(activity, TCPictureChooseActivity.class);
                pictureChoose.putExtra("video_dialog_from", fromType);
                startActivity(pictureChoose);
                break;
            case R.id.tv_record:
                dismissDialog();
                Intent videoRecord = new Intent(activity, TCVideoRecordActivity.class);
                videoRecord.putExtra("video_dialog_from", fromType);
                startActivity(videoRecord);
                break;
        }
    }

    public void dismissDialog() {
        dismiss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
