/*
 * Base class for the upload-photo binding. It holds public references to the photo list and the
 * tips text, each set once by the constructor, and the bindable UploadPhotoViewModel that a
 * subclass reads when it binds.
 */
package com.ixvevel.chuji.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvevel.chuji.ui.my.album.UploadPhotoViewModel;

public abstract class UploadPhotoBinding extends ViewDataBinding {

    @Bindable
    protected UploadPhotoViewModel mUploadViewModel;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView tvTips;

    protected UploadPhotoBinding(Object bindingComponent, View root, int localFieldCount
            , RecyclerView recyclerView, TextView tvTips) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.tvTips = tvTips;
    }
}
