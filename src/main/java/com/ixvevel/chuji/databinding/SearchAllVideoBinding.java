/*
 * Abstract data-binding base for a video cell in the combined search results. It exposes the play
 * icon and cover image views publicly and keeps the video item and click handler as bindable
 * fields for the subclass.
 */
package com.ixvevel.chuji.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixvevel.chuji.adapter2.OnItemClickListener;
import com.ixvevel.chuji.entity.search.SearchAll;

public abstract class SearchAllVideoBinding extends ViewDataBinding {
    @NonNull
    public final ImageView playIcon;
    @NonNull
    public final ImageView coverImage;
    @Bindable
    protected SearchAll.VideoBean.ListBean video;
    @Bindable
    protected OnItemClickListener handler;

    /**
     * The subclass looks up both views and passes them in play-icon-then-cover order.
     */
    protected SearchAllVideoBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView playIcon
            , ImageView coverImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.playIcon = playIcon;
        this.coverImage = coverImage;
    }
}
