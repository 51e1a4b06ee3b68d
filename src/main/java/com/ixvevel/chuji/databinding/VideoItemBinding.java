/*
 * Declares the abstract binding for one video list item: it holds two bindable inputs, a video
 * entity and a click listener, and exposes the delete icon and thumbnail views for subclasses to
 * fill.
 */
package com.ixvevel.chuji.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixvevel.chuji.adapter2.OnItemClickListener;
import com.ixvevel.chuji.entity.video.VideoListEntity;

public abstract class VideoItemBinding extends ViewDataBinding {
    @Bindable protected VideoListEntity video;
    @Bindable protected OnItemClickListener listener;

    @NonNull
    public final ImageView deleteIcon;

    @NonNull
    public final ImageView thumbnail;

    /**
     * Subclasses pass their observable slot count and the two mapped views, both annotated
     * non-null.
     */
    protected VideoItemBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView deleteIcon
        , ImageView thumbnail
        ) {
            super(bindingComponent, root, localFieldCount);
            this.deleteIcon = deleteIcon;
            this.thumbnail = thumbnail;
    }
}
