/*
 * Abstract base for a photo list-item binding that publicly exposes the photo ImageView and a
 * payText TextView, and holds an AnchorListPhotos and an OnItemClickListener as bindable variables
 * that the concrete subclass reads.
 */
package com.ixvevel.chuji.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixvevel.chuji.adapter2.OnItemClickListener;
import com.ixvevel.chuji.entity.anchor.AnchorListPhotos;

public abstract class AnchorPhotoListBinding extends ViewDataBinding {

    @NonNull
    public final ImageView photoImage;
    @NonNull
    public final TextView payText;

    @Bindable
    protected AnchorListPhotos mPhotos;
    @Bindable
    protected OnItemClickListener mListener;

    /**
     * The subclass passes both views in from its mapped array. Neither one is written or has its
     * tag cleared here.
     */
    protected AnchorPhotoListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView photoImage, TextView payText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.photoImage = photoImage;
        this.payText = payText;
    }
}
