/*
 * Binds a PhotoInfoEntity and an OnItemClickListener to a four-view photo tile. Setters mark bits
 * in mDirtyFlags and request a rebind, and executeBindings then loads the photo and shows or hides
 * a status icon and text from applystatus. The root layout gets one reusable click listener on
 * each full invalidation. A click calls onItemClick, which forwards the clicked view and the
 * current entity to the current listener. mDirtyFlags, guarded by synchronizing on the binding,
 * carries changes from the setters to executeBindings.
 */
package com.ixvevel.chuji.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvevel.chuji.R;
import com.ixvevel.chuji.adapter2.OnItemClickListener;
import com.ixvevel.chuji.entity.mediainfo.PhotoInfoEntity;
import com.ixvevel.chuji.listener.PositionClickListener;

public class PhotoInfoItemBinding extends PhotoInfoBinding implements com.ixvevel.chuji.listener.PositionClickListener.PositionClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    @NonNull
    private final android.widget.ImageView photoImage;
    @NonNull
    private final android.widget.ImageView statusIcon;
    @NonNull
    private final android.widget.TextView statusText;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;

    public PhotoInfoItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, 0 rootLayout, 1 photoImage, 2 statusIcon and 3 statusText, all kept in this
        // class because the base class stores no views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PhotoInfoItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observables are watched, so onFieldChange returns
        // false.
        super(bindingComponent, root, 0
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.photoImage = (android.widget.ImageView) bindings[1];
        this.photoImage.setTag(null);
        this.statusIcon = (android.widget.ImageView) bindings[2];
        this.statusIcon.setTag(null);
        this.statusText = (android.widget.TextView) bindings[3];
        this.statusText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new PositionClickListener(this, 1);
        // mCallback1 is created just above with this binding and the number 1. Setting only 0x4
        // makes the first pass attach it and also bind the photo and status views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 satisfies both the 0x5 content mask and the 0x4 listener test.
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
        // Ids 3 and 5 select photoInfo and listener. Any other id returns false and changes
        // nothing.
        if (3 == variableId) {
            setPhotoInfo((com.ixvevel.chuji.entity.mediainfo.PhotoInfoEntity) variable);
        }
        else if (5 == variableId) {
            setListener((com.ixvevel.chuji.adapter2.OnItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPhotoInfo(@Nullable PhotoInfoEntity PhotoInfo) {
        this.photoInfo = PhotoInfo;
        synchronized(this) {
            // Bit 0x1 forces the photo and status views to be recomputed, even for the same
            // entity.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setListener(@Nullable com.ixvevel.chuji.adapter2.OnItemClickListener Listener) {
        this.listener = Listener;
        synchronized(this) {
            // 0x2 is not in any mask that executeBindings tests, so a new listener updates no view
            // and is picked up by onItemClick on the next click.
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
            // The lock-protected copy and reset lets a setter that runs during binding trigger
            // another pass without losing its bit.
            mDirtyFlags = 0;
        }
        java.lang.String photoInfoPhotourl = null;
        boolean photoInfoApplystatusInt0 = false;
        int photoInfoApplystatus = 0;
        com.ixvevel.chuji.entity.mediainfo.PhotoInfoEntity photoInfo = this.photoInfo;
        OnItemClickListener listener = this.listener;
        int photoInfoApplystatusInt0VisibleGone = 0;

        // Example: applystatus 0 shows the status icon and text, and applystatus 1 or 2 hides
        // both. A null photoInfo leaves applystatus at 0 and the URL null, so the status views are
        // shown with no photo URL.
        if ((dirtyFlags & 0x5L) != 0) {

                if (photoInfo != null) {
                    // read photoInfo.photourl
                    photoInfoPhotourl = photoInfo.getPhotourl();
                    // read photoInfo.applystatus
                    photoInfoApplystatus = photoInfo.getApplystatus();
                }

                // read photoInfo.applystatus == 0
                photoInfoApplystatusInt0 = (photoInfoApplystatus) == (0);
            // The 0x8 and 0x10 marks are kept only in the local copy and are not read afterwards.
            if((dirtyFlags & 0x5L) != 0) {
                if(photoInfoApplystatusInt0) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read photoInfo.applystatus == 0 ? View.VISIBLE : View.GONE
                photoInfoApplystatusInt0VisibleGone = (photoInfoApplystatusInt0) ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // This is reached only when 0x4 was set, so setter calls alone never reattach the
            // listener.
            this.rootLayout.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The photo URL goes to photoImage with the literal 10 and the default_square drawable
            // passed alongside it.
            com.ixvevel.chuji.binding.CommonBindingAdapters.bindLoadCircleShapeImage(this.photoImage
                    , photoInfoPhotourl
                    , 10
                    , getDrawableFromResource(this.photoImage, R.drawable.default_square)
                    , null);
            // statusIcon and statusText always share one visibility value, so they appear and
            // disappear together.
            this.statusIcon.setVisibility(photoInfoApplystatusInt0VisibleGone);
            this.statusText.setVisibility(photoInfoApplystatusInt0VisibleGone);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int callbackArg_0, android.view.View viewArg) {
        // localize variables for thread safety
        // photoInfo
        com.ixvevel.chuji.entity.mediainfo.PhotoInfoEntity photoInfo = this.photoInfo;
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // listener
        com.ixvevel.chuji.adapter2.OnItemClickListener listener = this.listener;

        // Without a listener the click does nothing. photoInfo is forwarded even when null, and
        // callbackArg_0 is unused.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {
                listener.onItemClick(viewArg, photoInfo);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: photoInfo
        0x2L: listener
        0x4L: null
        0x8L / 0x10L: photoInfo.applystatus == 0 ? View.VISIBLE : View.GONE
    flag mapping end*/
}
