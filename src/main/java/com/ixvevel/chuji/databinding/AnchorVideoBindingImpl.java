/*
 * Renders one AnchorVideoEntity into a LinearLayout tile and passes taps on it to an
 * OnItemClickListener. setVideo and setListener record dirty bits and request a rebind.
 * executeBindings reads the bits and clears them under a lock, reloads the image when the video
 * changed or everything is invalid, and attaches the tile's click listener only on a full rebind.
 * The listener and video are looked up again on each tap instead of being captured at bind time.
 */
package com.ixvevel.chuji.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvevel.chuji.R;
import com.ixvevel.chuji.listener.PositionClickListener;

public class AnchorVideoBindingImpl extends AnchorVideoBinding2 implements PositionClickListener.PositionClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Sends the tvPay view to slot 2, which the constructor passes to the base class as
        // payText.
        sViewsWithIds.put(R.id.tvPay, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public AnchorVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root LinearLayout at 0, the image view at 1 and the tvPay view at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AnchorVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.image.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new PositionClickListener(this, 1);
        // Narrows the all-ones field value to the full-rebind bit 0x4, so the first pass runs both
        // the image branch and the click-listener branch.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Ids other than 3 and 5 are rejected by returning false, and no state changes.
        if (3 == variableId) {
            setVideo((com.ixvevel.chuji.entity.anchor.AnchorVideoEntity) variable);
        }
        else if (5 == variableId) {
            setListener((com.ixvevel.chuji.adapter2.OnItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVideo(@Nullable com.ixvevel.chuji.entity.anchor.AnchorVideoEntity Video) {
        this.video = Video;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setListener(@Nullable com.ixvevel.chuji.adapter2.OnItemClickListener Listener) {
        this.listener = Listener;
        synchronized(this) {
            // Setting only the listener leaves flags 0x2. That matches neither mask 0x5 nor 0x4,
            // so no view is touched, and the new listener takes effect on the next tap.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Resetting inside the same lock the setters use means a concurrent setter's bit lands
            // after the reset and schedules its own pass.
            mDirtyFlags = 0;
        }
        com.ixvevel.chuji.entity.anchor.AnchorVideoEntity video = this.video;
        com.ixvevel.chuji.adapter2.OnItemClickListener listener = this.listener;
        java.lang.String videoVideoimage = null;

        // 0x5 = video bit 0x1 | full-rebind bit 0x4. A null video yields a null URL, which is
        // passed on unchanged.
        if ((dirtyFlags & 0x5L) != 0) {



                if (video != null) {
                    // read video.videoimage
                    videoVideoimage = video.getVideoimage();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Passes the URL with two null drawables and two zero values to the shared image
            // adapter.
            com.ixvevel.chuji.binding.CommonBindingAdapters.bindLoadImage(this.image, videoVideoimage, (android.graphics.drawable.Drawable)null, (android.graphics.drawable.Drawable)null, 0, 0);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback2);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int position, android.view.View callbackArg_0) {
        // video
        com.ixvevel.chuji.entity.anchor.AnchorVideoEntity video = this.video;
        // listener
        com.ixvevel.chuji.adapter2.OnItemClickListener listener = this.listener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        // A missing listener turns the tap into a no-op; otherwise the tapped view and the current
        // video are forwarded.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {




            listener.onItemClick(callbackArg_0, video);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so this never asks for a rebind.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): video
        flag 1 (0x2L): listener
        flag 2 (0x4L): null
    flag mapping end*/
}
