/*
 * Records a new video with the system camera instead of picking one; the inherited result handling
 * copies, probes and posts it as for a picked video.
 */
package com.ixvevel.module_video.videorecord;

import android.content.Intent;
import android.provider.MediaStore;

import com.ixvevel.module_video.videochoose.TCVideoChooseActivity;

/**
 * 录制视频：用系统相机录制，结果按选择视频的方式处理
 */
public class TCVideoRecordActivity extends TCVideoChooseActivity {

    @Override
    protected Intent createPickIntent() {
        return new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
    }
}
