/*
 * Binds one AnchorListPhotos to a row: the photo URL is loaded into the image and the stars count
 * is shown as text. A row click forwards the current item to the listener. The stars text goes to
 * the private payText2 in slot 2. The public payText in slot 3 is found by id and receives no data
 * here. Setters set dirty bits. executeBindings takes and clears them, redraws on a photos change
 * or a full invalidation, and attaches the click callback only on a full invalidation.
 */
package com.ixvevel.chuji.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ixvevel.chuji.R;

public class AnchorPhotoListItemBinding extends AnchorPhotoListBinding implements com.ixvevel.chuji.listener.PositionClickListener.PositionClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // R.id.tvPay is mapped to slot 3, so that view is found by its id rather than by a binding
        // tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvPay, 3);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout rootLayout;
    @androidx.annotation.NonNull
    private final android.widget.TextView payText2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public AnchorPhotoListItemBinding(@Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Four slots: 0 is the root layout, 1 the photo, 2 the stars text and 3 the tvPay view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AnchorPhotoListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes photoImage and slot 3 becomes payText in the base class. Slot 2 stays
        // private as payText2.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Tags are cleared only for the tag-mapped views: photo, root and payText2. payText is
        // left as it is.
        this.photoImage.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.payText2 = (android.widget.TextView) bindings[2];
        this.payText2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.ixvevel.chuji.listener.PositionClickListener(this, 1);
        // Sets the flags to 0x4 and schedules the first bind. With no photos set yet, that bind
        // shows "0" and a null URL and attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment is enough because 0x4 passes both masks in executeBindings.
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
        // Id 3 selects the photos and id 5 the listener. Unknown ids return false.
        if (3 == variableId) {
            setPhotos((com.ixvevel.chuji.entity.anchor.AnchorListPhotos) variable);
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
     * Sets bit 0x1, which makes the next bind reload the image and rewrite the stars text.
     */
    public void setPhotos(@Nullable com.ixvevel.chuji.entity.anchor.AnchorListPhotos Photos) {
        this.mPhotos = Photos;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    /**
     * Sets bit 0x2, which no bind step reads. Clicks pick up the new listener directly from
     * mListener.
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
        // Nothing observable is registered, so no field change ever forces a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are swapped to zero under the lock, so bits set by a concurrent setter survive
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixvevel.chuji.entity.anchor.AnchorListPhotos photos = mPhotos;
        java.lang.String photosPhotourl = null;
        int photosStars = 0;
        java.lang.String photosStarsJavaLangStringEmpty = null;
        com.ixvevel.chuji.adapter2.OnItemClickListener listener = mListener;

        // 0x5 is a photos change (0x1) or a full invalidation (0x4).
        if ((dirtyFlags & 0x5L) != 0) {



                // Stars become text by concatenation with an empty string. Stars 5 gives "5", and
                // a null photos object gives "0" with a null URL.
                if (photos != null) {
                    // read photos.photourl
                    photosPhotourl = photos.getPhotourl();
                    // read photos.stars
                    photosStars = photos.getStars();
                }


                // read ("") + (photosStars)
                photosStarsJavaLangStringEmpty = ("") + (photosStars);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The URL goes to the shared loader with two null drawables and two zero ints.
            com.ixvevel.chuji.binding.CommonBindingAdapters.bindLoadImage(this.photoImage, photosPhotourl, (android.graphics.drawable.Drawable) null, (android.graphics.drawable.Drawable) null, 0, 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.payText2, photosStarsJavaLangStringEmpty);
        }
        // The click callback is fixed for the binding's life, so it is attached only on a full
        // invalidation.
        if ((dirtyFlags & 0x4L) != 0) {

            this.rootLayout.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int i, android.view.View view) {
        // photos
        com.ixvevel.chuji.entity.anchor.AnchorListPhotos photos = mPhotos;
        // listener
        com.ixvevel.chuji.adapter2.OnItemClickListener listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        // The listener is read when the click happens, and a null listener drops the click.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {




            // Passes the clicked view and the current photos object, which may be null.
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
