/*
 * Abstract base for a photo list-item binding that publicly exposes the photo ImageView and holds
 * an AnchorPhotos and an OnItemClickListener as bindable variables for the concrete subclass.
 */
package com.ixvevel.chuji.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixvevel.chuji.adapter2.OnItemClickListener;
import com.ixvevel.chuji.entity.anchor.AnchorPhotos;

public abstract class AnchorPhotoBinding extends ViewDataBinding {

    @NonNull
    public final ImageView photoImage;

    @Bindable
    protected AnchorPhotos mPhotos;
    @Bindable
    protected OnItemClickListener mListener;

    protected AnchorPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView photoImage) {
        super(_bindingComponent, _root, _localFieldCount);
        // The subclass passes this view in from its mapped array.
        this.photoImage = photoImage;
    }
}
