/*
 * Binds one AnchorPhotos to a row that holds a single ImageView: the photo URL is loaded into the
 * image, and a row click forwards the current photo to the listener. Setters set dirty bits and
 * request a rebind. executeBindings takes and clears the bits and redraws the image when the photo
 * changes or on a full invalidation. It attaches the click callback, which the constructor built
 * once, only on a full invalidation.
 */
package com.ixvevel.chuji.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ixvevel.chuji.R;

public class AnchorPhotoItemBinding extends AnchorPhotoBinding implements com.ixvevel.chuji.listener.PositionClickListener.PositionClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback0;

    public AnchorPhotoItemBinding(@Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Two slots, both found by binding tag: slot 0 is the root layout and slot 1 the photo
        // image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private AnchorPhotoItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor stores slot 1 in the public photoImage field, and its tag is
        // cleared just below.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        this.photoImage.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback0 = new com.ixvevel.chuji.listener.PositionClickListener(this, 1);
        // Moves the flags from all-ones to 0x4, so the first bind loads the image (URL null until
        // photos are set) and attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR is enough here, because 0x4 satisfies both masks used
                // in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 3 selects the photos and id 5 the listener. Any other id returns false, and
        // an object of the wrong type fails at the cast.
        if (3 == variableId) {
            setPhotos((com.ixvevel.chuji.entity.anchor.AnchorPhotos) variable);
        }
        else if (5 == variableId) {
            setListener((com.ixvevel.chuji.adapter2.OnItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks 0x1, which makes the next bind reload the image. Null clears the URL passed to the
     * loader.
     */
    public void setPhotos(@Nullable com.ixvevel.chuji.entity.anchor.AnchorPhotos Photos) {
        this.mPhotos = Photos;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    /**
     * Only bit 0x2 is set, and no bind step tests it. The listener takes effect through the click
     * path, which reads mListener when clicked.
     */
    public void setListener(@Nullable com.ixvevel.chuji.adapter2.OnItemClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a case to handle.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared under the lock, so a concurrent setter's bit triggers
        // another bind instead of being erased.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixvevel.chuji.entity.anchor.AnchorPhotos photos = mPhotos;
        java.lang.String photosPhotourl = null;
        com.ixvevel.chuji.adapter2.OnItemClickListener listener = mListener;

        // 0x5 is a photos change (0x1) or a full invalidation (0x4).
        if ((dirtyFlags & 0x5L) != 0) {



                // A null photos object leaves the URL null.
                if (photos != null) {
                    // read photos.photourl
                    photosPhotourl = photos.getPhotourl();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Passes the URL with the constant 20, the default_vertical_square resource drawable
            // and a null drawable. How each of these is used is decided inside
            // CommonBindingAdapters.
            com.ixvevel.chuji.binding.CommonBindingAdapters.bindLoadCircleShapeImage(this.photoImage, photosPhotourl, 20, getDrawableFromResource(photoImage, R.drawable.default_vertical_square), (android.graphics.drawable.Drawable) null);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The same callback is reused for the binding's lifetime, so it is set only on a full
            // invalidation.
            this.rootLayout.setOnClickListener(mCallback0);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int i, android.view.View view) {
        // photos
        com.ixvevel.chuji.entity.anchor.AnchorPhotos photos = mPhotos;
        // listener
        com.ixvevel.chuji.adapter2.OnItemClickListener listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        // Reads the listener at click time and ignores the click when it is null.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {




            // Sends the clicked view and the current photos, which may be null.
            listener.onItemClick(view, (photos));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): photos
        flag 1 (0x2L): listener
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
