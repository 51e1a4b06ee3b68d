/*
 * Holds the views of an album preview item as public final fields, plus a bindable AlbumEntity
 * that a concrete subclass reads when it binds. The constructor passes the binding component, root
 * view and count of locally observed fields to ViewDataBinding, then stores each view reference
 * once. Nothing in this class reads the album itself.
 */
package com.ixvevel.chuji.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixvevel.chuji.entity.album.AlbumEntity;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;

public abstract class AlbumPreviewItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageViewTouch ivPhoto;

    @NonNull
    public final ImageView ivShare;

    @NonNull
    public final ImageView ivZan;

    @NonNull
    public final LinearLayout llDelete;

    @NonNull
    public final LinearLayout llZan;

    @NonNull
    public final TextView tvDelete;

    @NonNull
    public final TextView tvStat;

    @Bindable
    protected AlbumEntity album;

    protected AlbumPreviewItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageViewTouch ivPhoto
        , ImageView ivShare
        , ImageView ivZan
        , LinearLayout llDelete
        , LinearLayout llZan
        , TextView tvDelete
        , TextView tvStat
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivPhoto = ivPhoto;
        this.ivShare = ivShare;
        this.ivZan = ivZan;
        this.llDelete = llDelete;
        this.llZan = llZan;
        this.tvDelete = tvDelete;
        this.tvStat = tvStat;
    }
}
