/*
 * Binds one video cell in the combined search results. The video's image address is loaded into
 * the cover view and its stars count is shown as text, while a click on the root forwards the
 * video to the handler. setVideo marks bit 0x1, setHandler marks 0x2 and invalidateAll marks 0x4.
 * executeBindings consumes these bits under the lock and refreshes only what they select.
 */
package com.ixvevel.chuji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvevel.chuji.R;
import com.ixvevel.chuji.listener.PositionClickListener;

public class SearchAllVideoItemBinding extends SearchAllVideoBinding implements PositionClickListener.PositionClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_play, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.TextView starsView;
    @Nullable
    private final android.view.View.OnClickListener clickListener;
    private long mDirtyFlags = -1L;

    public SearchAllVideoItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the total slot count: tagged views 0 to 2 plus the play icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private SearchAllVideoItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 3 is the play icon and index 1 the cover, matching the order of the base
        // constructor's parameters.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[1]
        );
        // Only the cover's tag is cleared among the two base views, because the play icon was
        // found by id rather than by tag.
        this.coverImage.setTag(null);
        this.rootLayout = ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.starsView = ((android.widget.TextView) bindings[2]);
        this.starsView.setTag(null);
        setRootTag(root);
        this.clickListener = new com.ixvevel.chuji.listener.PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (3 == variableId) {
            setVideo((com.ixvevel.chuji.entity.search.SearchAll.VideoBean.ListBean) variable);
        } else if (5 == variableId) {
            setHandler((com.ixvevel.chuji.adapter2.OnItemClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVideo(@Nullable com.ixvevel.chuji.entity.search.SearchAll.VideoBean.ListBean video) {
        this.video = video;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    public void setHandler(@Nullable com.ixvevel.chuji.adapter2.OnItemClickListener handler) {
        this.handler = handler;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixvevel.chuji.entity.search.SearchAll.VideoBean.ListBean video = this.video;
        int videoStars = 0;
        java.lang.String videoVideoimage = null;
        com.ixvevel.chuji.adapter2.OnItemClickListener handler = this.handler;
        java.lang.String videoStarsText = null;

        // Mask 0x5 means the video changed or a full rebind is pending; a handler-only change
        // (0x2) skips the cover and the text.
        if ((dirtyFlags & 0x5L) != 0) {
            if (video != null) {
                // read video.stars
                videoStars = video.getStars();
                // read video.videoimage
                videoVideoimage = video.getVideoimage();
            }

            // String concatenation turns the int into text. A null video gives "0", and 12 stars
            // give "12".
            videoStarsText = "" + videoStars;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Passes the image address, the constant 1, the default square drawable and a null
            // drawable to the shared adapter; a null video still reaches this call, with a null
            // address.
            com.ixvevel.chuji.binding.CommonBindingAdapters.bindLoadCircleShapeImage(this.coverImage, videoVideoimage, 1, getDrawableFromResource(coverImage, R.drawable.default_vertical_square), (android.graphics.drawable.Drawable)null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.starsView, videoStarsText);
        }
        // The root listener is attached only on a full rebind, and the handler itself is read at
        // click time.
        if ((dirtyFlags & 0x4L) != 0) {
            this.rootLayout.setOnClickListener(clickListener);
        }
    }

    @Override
    public final void onItemClick(int arg_int_route, android.view.View arg0) {
        com.ixvevel.chuji.entity.search.SearchAll.VideoBean.ListBean video = this.video;
        com.ixvevel.chuji.adapter2.OnItemClickListener handler = this.handler;


        boolean handlerJavaLangObjectNull = false;


        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {


            handler.onItemClick(arg0,video);
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }
}
