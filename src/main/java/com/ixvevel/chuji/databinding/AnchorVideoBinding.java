/*
 * Abstract base for a video list-item binding that publicly exposes a cover image, a play icon and
 * a payText TextView, and holds an AnchorHomeListVideo and an OnItemClickListener as bindable
 * variables that the concrete subclass reads when it binds and when it handles clicks.
 */
package com.ixvevel.chuji.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixvevel.chuji.adapter2.OnItemClickListener;
import com.ixvevel.chuji.entity.anchor.AnchorHomeListVideo;

public abstract class AnchorVideoBinding extends ViewDataBinding {

    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final ImageView playIcon;
    @NonNull
    public final TextView payText;

    @Bindable
    protected AnchorHomeListVideo mVideo;
    @Bindable
    protected OnItemClickListener mListener;

    /**
     * The subclass passes all three views in from its mapped array, in the order cover, play icon,
     * pay text.
     */
    protected AnchorVideoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView coverImage, ImageView playIcon, TextView payText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coverImage = coverImage;
        this.playIcon = playIcon;
        this.payText = payText;
    }
}
