// Stand-in for TUIKit (com.tencent.qcloud.uikit, a customised source module with no artifact): loads pictures into the picker's views.
package com.tencent.qcloud.uikit.common.component.picture.imageEngine;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

public interface ImageEngine {
    void loadImage(Context context, ImageView imageView, Uri uri);
}
