/*
 * Binds a CollectVideoEntity and an OnItemClickListener to a video item. Setters set bits in
 * mDirtyFlags and request a rebind, and executeBindings loads the cover image URL and text. The
 * root layout receives one reusable click listener whenever a full invalidation is pending. A
 * click reaches onItemClick, which passes the clicked view and the current entity to the current
 * listener. The play icon is located by id and is never changed by the binding code.
 */
package com.ixvevel.chuji.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvevel.chuji.R;
import com.ixvevel.chuji.adapter2.OnItemClickListener;
import com.ixvevel.chuji.entity.collect.CollectVideoEntity;
import com.ixvevel.chuji.listener.PositionClickListener;

public class CollectVideoItemBinding extends CollectVideoBinding implements com.ixvevel.chuji.listener.PositionClickListener.PositionClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // iv_play is placed in slot 3 through this id map, which is why mapBindings is asked for
        // four slots.
        sViewsWithIds.put(R.id.iv_play, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final TextView startsTextView;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;

    public CollectVideoItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is rootLayout, 1 is coverImage, 2 is startsTextView and 3 is the play icon found
        // by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CollectVideoItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 becomes playIcon and slot 1 becomes coverImage. playIcon gets no setTag(null)
        // below, and executeBindings never updates it.
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (ImageView) bindings[1]
            );
        this.coverImage.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.startsTextView = (TextView) bindings[2];
        this.startsTextView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new PositionClickListener(this, 1);
        // mCallback1 is created just above with this binding and the number 1. Setting only bit
        // 0x4 attaches it and also fills the cover and text on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit covers both the content mask 0x5 and the click-listener test 0x4.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable ids 3 and 5 select collectVideo and listener. Any other id returns false
        // without changing state.
        if (3 == variableId) {
            setCollectVideo((com.ixvevel.chuji.entity.collect.CollectVideoEntity) variable);
        }
        else if (5 == variableId) {
            setListener((com.ixvevel.chuji.adapter2.OnItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCollectVideo(@Nullable CollectVideoEntity CollectVideo) {
        this.collectVideo = CollectVideo;
        synchronized(this) {
            // A repeated call with the same entity still forces the cover and text to be reloaded.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setListener(@Nullable com.ixvevel.chuji.adapter2.OnItemClickListener Listener) {
        this.listener = Listener;
        synchronized(this) {
            // No executeBindings mask includes 0x2, so swapping the listener changes no view. It
            // only takes effect at the next click.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags inside the lock keeps a change made during binding for a later
            // pass.
            mDirtyFlags = 0;
        }
        java.lang.String collectVideoStartsText = null;
        java.lang.String collectVideoVideoimage = null;
        com.ixvevel.chuji.entity.collect.CollectVideoEntity collectVideo = this.collectVideo;
        OnItemClickListener listener = this.listener;

        // A null collectVideo leaves both strings null, and they are still bound.
        if ((dirtyFlags & 0x5L) != 0) {

                if (collectVideo != null) {
                    // read collectVideo.startsText
                    collectVideoStartsText = collectVideo.getStartsText();
                    // read collectVideo.videoimage
                    collectVideoVideoimage = collectVideo.getVideoimage();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The cover is loaded from videoimage, not from a photo URL, with the literal 1 and
            // two null arguments.
            com.ixvevel.chuji.binding.CommonBindingAdapters.bindLoadCircleShapeImage(this.coverImage
                    , collectVideoVideoimage
                    , 1
                    , null
                    , null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.startsTextView, collectVideoStartsText);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // This runs only after invalidateAll, because setters never set 0x4.
            this.rootLayout.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int callbackArg_0, android.view.View viewArg) {
        // localize variables for thread safety
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // collectVideo
        com.ixvevel.chuji.entity.collect.CollectVideoEntity collectVideo = this.collectVideo;
        // listener
        com.ixvevel.chuji.adapter2.OnItemClickListener listener = this.listener;

        // A null listener makes the click a no-op. The entity is passed as it is, possibly null,
        // and the int argument is ignored.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {
                listener.onItemClick(viewArg, collectVideo);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: collectVideo
        0x2L: listener
        0x4L: null
    flag mapping end*/
}
