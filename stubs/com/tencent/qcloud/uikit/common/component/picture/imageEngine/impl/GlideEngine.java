// Stand-in for TUIKit (com.tencent.qcloud.uikit, a customised source module with no artifact): GlideEngine, loads pictures with Glide.
package com.tencent.qcloud.uikit.common.component.picture.imageEngine.impl;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.tencent.qcloud.uikit.common.component.picture.imageEngine.ImageEngine;

public class GlideEngine implements ImageEngine {
    @Override
    public void loadImage(Context context, ImageView imageView, Uri uri) {
        Glide.with(context).load(uri).into(imageView);
    }
}
