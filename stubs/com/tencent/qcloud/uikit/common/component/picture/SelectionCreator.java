// Stand-in for TUIKit (com.tencent.qcloud.uikit, a customised source module with no artifact): SelectionCreator, the picker's options; forResult opens the system picture chooser.
package com.tencent.qcloud.uikit.common.component.picture;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.tencent.qcloud.uikit.common.component.picture.imageEngine.ImageEngine;
import com.tencent.qcloud.uikit.common.component.picture.internal.entity.CaptureStrategy;

import java.util.Set;

public final class SelectionCreator {
    private final Fragment fragment;
    private Set<MimeType> mimeTypes = MimeType.ofImage();
    private int maxSelectable = 1;

    SelectionCreator(Fragment fragment) {
        this.fragment = fragment;
    }

    public SelectionCreator choose(Set<MimeType> mimeTypes) {
        this.mimeTypes = mimeTypes;
        return this;
    }

    public SelectionCreator capture(boolean enable) {
        return this;
    }

    public SelectionCreator captureStrategy(CaptureStrategy captureStrategy) {
        return this;
    }

    public SelectionCreator countable(boolean countable) {
        return this;
    }

    public SelectionCreator maxSelectable(int maxSelectable) {
        this.maxSelectable = maxSelectable;
        return this;
    }

    public SelectionCreator gridExpectedSize(int size) {
        return this;
    }

    public SelectionCreator restrictOrientation(int orientation) {
        return this;
    }

    public SelectionCreator thumbnailScale(float scale) {
        return this;
    }

    public SelectionCreator imageEngine(ImageEngine imageEngine) {
        return this;
    }

    public void forResult(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        String[] types = new String[mimeTypes.size()];
        int i = 0;
        for (MimeType type : mimeTypes) {
            types[i++] = type.toString();
        }
        intent.putExtra(Intent.EXTRA_MIME_TYPES, types);
        // The chooser sets no count cap, so any maxSelectable above 1 allows unlimited picks,
        // while Matisse stops at the limit.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectable > 1);
        fragment.startActivityForResult(intent, requestCode);
    }
}
