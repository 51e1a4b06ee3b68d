package com.ixvevel.module_video.videochoose;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

/**
 * 图片合成视频：合成要用视频编辑 SDK（这里只有替身），所以选完图片只提示无法合成，不发出事件
 */
public class TCPictureChooseActivity extends TCVideoChooseActivity {

    @Override
    protected Intent createPickIntent() {
        return new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
    }

    @Override
    protected void onMediaPicked(Uri uri) {
        Toast.makeText(this, "图片合成视频暂不可用", Toast.LENGTH_SHORT).show();
    }
}
