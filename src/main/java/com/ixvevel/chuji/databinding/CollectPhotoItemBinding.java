/*
 * Binds a CollectPhotoEntity and an OnItemClickListener to a three-view item. Setters mark bits in
 * mDirtyFlags and request a rebind, and executeBindings then pushes the photo URL and text onto
 * the views. The root layout's click listener is attached only when a full invalidation is
 * pending. A click reaches onItemClick, which hands the clicked view and the entity to whatever
 * listener is set at that moment.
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

import com.ixvevel.chuji.adapter2.OnItemClickListener;
import com.ixvevel.chuji.entity.collect.CollectPhotoEntity;
import com.ixvevel.chuji.listener.PositionClickListener;

public class CollectPhotoItemBinding extends CollectPhotoBinding implements com.ixvevel.chuji.listener.PositionClickListener.PositionClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final TextView startsTextView;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;

    public CollectPhotoItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The three slots are 0 for rootLayout, 1 for photoImage and 2 for startsTextView, and
        // none of them is found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CollectPhotoItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing observable is tracked, so onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            );
        this.photoImage.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.startsTextView = (TextView) bindings[2];
        this.startsTextView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new PositionClickListener(this, 1);
        // mCallback1 is built just above with this binding as its callback and the number 1, and
        // one instance is reused on every rebind. Here only bit 0x4 is set, which both attaches it
        // and refreshes the photo and text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 falls under both masks in executeBindings, 0x5 for content and 0x4 alone
                // for the click listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 maps to collectPhoto and id 5 maps to listener. Any other id returns false.
        if (3 == variableId) {
            setCollectPhoto((com.ixvevel.chuji.entity.collect.CollectPhotoEntity) variable);
        }
        else if (5 == variableId) {
            setListener((com.ixvevel.chuji.adapter2.OnItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCollectPhoto(@Nullable CollectPhotoEntity CollectPhoto) {
        this.collectPhoto = CollectPhoto;
        synchronized(this) {
            // Bit 0x1 makes the next executeBindings reload the URL and text, even if the same
            // entity is set again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setListener(@Nullable com.ixvevel.chuji.adapter2.OnItemClickListener Listener) {
        this.listener = Listener;
        synchronized(this) {
            // Bit 0x2 is never tested by executeBindings, so a new listener alone updates no view.
            // onItemClick reads the field when a click happens.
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
            // The snapshot is taken under the lock, so a setter running during binding leaves its
            // bit set for a later pass.
            mDirtyFlags = 0;
        }
        java.lang.String collectPhotoPhotourl = null;
        java.lang.String collectPhotoStartsText = null;
        com.ixvevel.chuji.entity.collect.CollectPhotoEntity collectPhoto = this.collectPhoto;
        OnItemClickListener listener = this.listener;

        // A null entity leaves the URL and text null, and those nulls are still passed to the
        // views rather than skipped.
        if ((dirtyFlags & 0x5L) != 0) {

                if (collectPhoto != null) {
                    // read collectPhoto.photourl
                    collectPhotoPhotourl = collectPhoto.getPhotourl();
                    // read collectPhoto.startsText
                    collectPhotoStartsText = collectPhoto.getStartsText();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The entity's URL goes to photoImage with the literal 1 and two null arguments.
            com.ixvevel.chuji.binding.CommonBindingAdapters.bindLoadCircleShapeImage(this.photoImage
                    , collectPhotoPhotourl
                    , 1
                    , null
                    , null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.startsTextView, collectPhotoStartsText);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // This runs only when 0x4 was set, that is after invalidateAll. A collectPhoto or
            // listener change alone does not reattach the listener.
            this.rootLayout.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int callbackArg_0, android.view.View viewArg) {
        // localize variables for thread safety
        // collectPhoto
        com.ixvevel.chuji.entity.collect.CollectPhotoEntity collectPhoto = this.collectPhoto;
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // listener
        com.ixvevel.chuji.adapter2.OnItemClickListener listener = this.listener;

        // With no listener the click is ignored. collectPhoto is passed even when null, and
        // callbackArg_0 is not used.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {
                listener.onItemClick(viewArg, collectPhoto);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: collectPhoto
        0x2L: listener
        0x4L: null
    flag mapping end*/
}
