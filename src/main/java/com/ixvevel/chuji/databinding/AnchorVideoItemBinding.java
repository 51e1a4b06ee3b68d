/*
 * Binds one AnchorHomeListVideo to a row: the video image URL is loaded into the cover and the
 * stars count is shown in the private payText3. A row click forwards the current video to the
 * listener. The public playIcon and payText are found by id and receive no data here. Setters set
 * dirty bits. executeBindings takes and clears them, redraws on a video change or a full
 * invalidation, and attaches the fixed click callback only on a full invalidation.
 */
package com.ixvevel.chuji.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ixvevel.chuji.R;

public class AnchorVideoItemBinding extends AnchorVideoBinding implements com.ixvevel.chuji.listener.PositionClickListener.PositionClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // R.id.tvPay (slot 3) and R.id.iv_play (slot 4) are located by id rather than by binding
        // tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvPay, 3);
        sViewsWithIds.put(R.id.iv_play, 4);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout rootLayout;
    @androidx.annotation.NonNull
    private final android.widget.TextView payText3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public AnchorVideoItemBinding(@Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Five slots: 0 is the root layout, 1 the cover, 2 the stars text, 3 tvPay and 4 iv_play.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AnchorVideoItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order differs from the parameter order: cover is slot 1, the play icon is slot
        // 4 and the pay text is slot 3.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Only the tag-mapped views are cleared: cover, root and payText3. The id-mapped playIcon
        // and payText are left as they are.
        this.coverImage.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.payText3 = (android.widget.TextView) bindings[2];
        this.payText3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.ixvevel.chuji.listener.PositionClickListener(this, 1);
        // Replaces the all-ones start value with 0x4. The first bind then shows "0" stars, passes
        // a null image URL and attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single 0x4 passes both masks used in executeBindings, so earlier bits need not
                // be kept.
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
        // Id 3 selects the video and id 5 the listener. Other ids return false, and a wrong object
        // type fails at the cast.
        if (3 == variableId) {
            setVideo((com.ixvevel.chuji.entity.anchor.AnchorHomeListVideo) variable);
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
     * Sets bit 0x1, so the next bind reloads the cover and rewrites the stars text. Null is
     * accepted.
     */
    public void setVideo(@Nullable com.ixvevel.chuji.entity.anchor.AnchorHomeListVideo Video) {
        this.mVideo = Video;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    /**
     * Bit 0x2 is never tested during binding. The new listener is used on the next click because
     * the click path reads mListener.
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
        // No observable fields are registered, so every change report returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared under the lock, so a setter running during the bind
        // schedules a fresh pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixvevel.chuji.entity.anchor.AnchorHomeListVideo video = mVideo;
        java.lang.String videoVideoimage = null;
        int videoStars = 0;
        java.lang.String videoStarsJavaLangStringEmpty = null;
        com.ixvevel.chuji.adapter2.OnItemClickListener listener = mListener;

        // 0x5 is a video change (0x1) or a full invalidation (0x4).
        if ((dirtyFlags & 0x5L) != 0) {



                // Stars 12 produces the text "12". A null video leaves the image URL null and the
                // text "0".
                if (video != null) {
                    // read video.videoimage
                    videoVideoimage = video.getVideoimage();
                    // read video.stars
                    videoStars = video.getStars();
                }


                // read ("") + (videoStars)
                videoStarsJavaLangStringEmpty = ("") + (videoStars);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The videoimage value goes to the shared loader with two null drawables and two zero
            // ints.
            com.ixvevel.chuji.binding.CommonBindingAdapters.bindLoadImage(this.coverImage, videoVideoimage, (android.graphics.drawable.Drawable) null, (android.graphics.drawable.Drawable) null, 0, 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.payText3, videoStarsJavaLangStringEmpty);
        }
        // The callback instance never changes, so it is attached only on a full invalidation.
        if ((dirtyFlags & 0x4L) != 0) {

            this.rootLayout.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int i, android.view.View view) {
        // video
        com.ixvevel.chuji.entity.anchor.AnchorHomeListVideo video = mVideo;
        // listener
        com.ixvevel.chuji.adapter2.OnItemClickListener listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        // The listener is checked at click time, and a null listener drops the click.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {




            // Passes the clicked view and the current video, which may be null.
            listener.onItemClick(view, (video));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): video
        flag 1 (0x2L): listener
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
