/*
 * Renders one AnchorHomeVideo into a LinearLayout tile and forwards taps on it to an
 * OnItemClickListener. Each setter stores its variable, sets a dirty bit and requests a rebind.
 * executeBindings then takes a snapshot of the bits, clears them and redraws only the views those
 * bits affect. The image URL goes to the image view, while the tile's click listener is attached
 * only on a full rebind. Taps reach onItemClick, which reads the video and listener current at
 * that moment.
 */
package com.ixvevel.chuji.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvevel.chuji.R;
import com.ixvevel.chuji.listener.PositionClickListener;

public class AnchorHomeVideoBindingImpl extends AnchorHomeVideoBinding implements PositionClickListener.PositionClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Puts the iv_play view in slot 2 of the bindings array, which the constructor passes to
        // the base class as playIcon.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_play, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public AnchorHomeVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 3-slot array: slot 0 is the root LinearLayout, slot 1 the image view
        // and slot 2 the view listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AnchorHomeVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        this.image.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new PositionClickListener(this, 1);
        // Replaces the all-ones initial flags with just the full-rebind bit 0x4, so the first
        // executeBindings loads the image (0x4 & 0x5 != 0) and attaches the click listener.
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
        // Id 3 selects the video and id 5 the listener; any other id changes nothing and returns
        // false.
        if (3 == variableId) {
            setVideo((com.ixvevel.chuji.entity.anchor.AnchorHomeVideo) variable);
        }
        else if (5 == variableId) {
            setListener((com.ixvevel.chuji.adapter2.OnItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVideo(@Nullable com.ixvevel.chuji.entity.anchor.AnchorHomeVideo Video) {
        this.video = Video;
        synchronized(this) {
            // The lock matches the one in executeBindings, so this bit cannot be lost between that
            // method's read and its reset.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setListener(@Nullable com.ixvevel.chuji.adapter2.OnItemClickListener Listener) {
        this.listener = Listener;
        synchronized(this) {
            // Bit 0x2 alone redraws nothing because the listener is only read when a tap arrives:
            // 0x2 & 0x5 = 0 and 0x2 & 0x4 = 0.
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
            mDirtyFlags = 0;
        }
        com.ixvevel.chuji.entity.anchor.AnchorHomeVideo video = this.video;
        com.ixvevel.chuji.adapter2.OnItemClickListener listener = this.listener;
        java.lang.String videoVideoimage = null;

        // Mask 0x5 means a video change (0x1) or a full rebind (0x4). A null video leaves the URL
        // null, and the loader is still called with it.
        if ((dirtyFlags & 0x5L) != 0) {



                if (video != null) {
                    // read video.videoimage
                    videoVideoimage = video.getVideoimage();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            com.ixvevel.chuji.binding.CommonBindingAdapters.bindLoadCircleShapeImage(this.image, videoVideoimage, 20, getDrawableFromResource(image, R.drawable.default_vertical_square), (android.graphics.drawable.Drawable)null);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback2);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int position, android.view.View callbackArg_0) {
        // video
        com.ixvevel.chuji.entity.anchor.AnchorHomeVideo video = this.video;
        // listener
        com.ixvevel.chuji.adapter2.OnItemClickListener listener = this.listener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        // With no listener set, the tap is dropped. Otherwise the listener gets the tapped view
        // and whatever video is set at tap time, which may be null.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {




            listener.onItemClick(callbackArg_0, video);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
