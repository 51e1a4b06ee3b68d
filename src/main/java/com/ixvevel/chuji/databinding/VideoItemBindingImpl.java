/*
 * Binds one video list cell: it maps six layout views, loads the entity's image into the
 * thumbnail, shows its starts text, and sets the visibility of the delete icon, play icon and
 * status text from the image URL and the apply status. Setters store the value, set a bit in
 * mDirtyFlags and request a rebind. executeBindings takes and clears those bits under the lock and
 * rewrites only what they cover. One PositionClickListener on the root sends clicks through
 * onItemClick to the listener together with the current video.
 */
package com.ixvevel.chuji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvevel.chuji.R;
import com.ixvevel.chuji.listener.PositionClickListener;

public class VideoItemBindingImpl extends VideoItemBinding implements PositionClickListener.PositionClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.TextView startsTextView;
    @NonNull
    private final android.widget.ImageView playIcon;
    @NonNull
    private final android.widget.TextView statusText;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener rootClickListener;

    public VideoItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six views are mapped, placed as 0 root, 1 thumbnail, 2 starts text, 3 delete icon, 4
        // play icon and 5 status text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private VideoItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable slots, which is why onFieldChange has no cases and always
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            );
        this.deleteIcon.setTag(null);
        this.thumbnail.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.startsTextView = (android.widget.TextView) bindings[2];
        this.startsTextView.setTag(null);
        this.playIcon = (android.widget.ImageView) bindings[4];
        this.playIcon.setTag(null);
        this.statusText = (android.widget.TextView) bindings[5];
        this.statusText.setTag(null);
        setRootTag(root);
        // listeners
        this.rootClickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x4 is in both mask 0x5 and the root-listener mask, so one invalidation
                // fills the data views and attaches the click listener.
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
        // Ids 3 and 5 select video and listener. Any other id returns false, and a value of the
        // wrong type fails the cast.
        if (3 == variableId) {
            setVideo((com.ixvevel.chuji.entity.video.VideoListEntity) variable);
        }
        else if (5 == variableId) {
            setListener((com.ixvevel.chuji.adapter2.OnItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVideo(@Nullable com.ixvevel.chuji.entity.video.VideoListEntity Video) {
        this.video = Video;
        synchronized(this) {
            // Flag 0x1 is in mask 0x5, so a new video rewrites the thumbnail, the text and all
            // three visibilities.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setListener(@Nullable com.ixvevel.chuji.adapter2.OnItemClickListener Listener) {
        this.listener = Listener;
        synchronized(this) {
            // Flag 0x2 is tested by no mask. The listener is read only when a click arrives, so no
            // view needs updating.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the flags inside the lock lets changes made during this pass set new bits
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixvevel.chuji.entity.video.VideoListEntity video = this.video;
        int videoApplyStatusEnumNotApply = 0;
        boolean videoApplyStatusEnumNotApply1 = false;
        java.lang.String videoVideoimage = null;
        com.ixvevel.chuji.adapter2.OnItemClickListener listener = this.listener;
        android.graphics.drawable.Drawable videoApplyStatusInt0JavaLangObjectNullDrawableDefaultVerticalSquare = null;
        int videoVideoimageIsEmptyInt8Int0 = 0;
        java.lang.String videoStartsText = null;
        boolean videoVideoimageIsEmpty = false;
        int videoApplystatus = 0;
        android.graphics.drawable.Drawable videoApplyStatusInt0JavaLangObjectNullDrawableDefaultVerticalSquareVideoApplyStatusInt0JavaLangObjectNullDrawableDefaultVerticalSquared = null;

        if ((dirtyFlags & 0x5L) != 0) {



                // A null video leaves the apply status at 0 and the image URL null, so the play
                // icon and status text become visible and the delete icon is hidden.
                if (video != null) {
                    // read video.getApplystatus()
                    videoApplystatus = video.getApplystatus();
                    // read video.getVideoimage()
                    videoVideoimage = video.getVideoimage();
                    // read video.getStartsText()
                    videoStartsText = video.getStartsText();
                }


                // read video.getApplystatus() == 0
                videoApplyStatusEnumNotApply1 = (videoApplystatus) == (0);
                // read TextUtils.isEmpty(video.getVideoimage())
                videoVideoimageIsEmpty = android.text.TextUtils.isEmpty(videoVideoimage);
            if((dirtyFlags & 0x5L) != 0) {
                if(videoApplyStatusEnumNotApply1) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(videoVideoimageIsEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read video.getApplystatus() == 0 ? View.VISIBLE : View.GONE
                videoApplyStatusEnumNotApply = ((videoApplyStatusEnumNotApply1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read TextUtils.isEmpty(video.getVideoimage()) ? View.GONE : View.VISIBLE
                videoVideoimageIsEmptyInt8Int0 = ((videoVideoimageIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read @drawable/default_vertical_square
                videoApplyStatusInt0JavaLangObjectNullDrawableDefaultVerticalSquare = getDrawableFromResource(this.thumbnail, R.drawable.default_vertical_square);
                // read @drawable/ic_video_deleted
                videoApplyStatusInt0JavaLangObjectNullDrawableDefaultVerticalSquareVideoApplyStatusInt0JavaLangObjectNullDrawableDefaultVerticalSquared = getDrawableFromResource(this.thumbnail, R.drawable.ic_video_deleted);
        }

        // Example: apply status 2 with a non-empty image URL hides the play icon and status text
        // and shows the delete icon. Status 0 with an empty URL shows both and hides the icon.
        if ((dirtyFlags & 0x5L) != 0) {

            this.deleteIcon.setVisibility(videoVideoimageIsEmptyInt8Int0);
            // Both drawables are fetched on every pass of this block, whatever the apply status,
            // and passed with the constant 1 to the shared image adapter.
            com.ixvevel.chuji.binding.CommonBindingAdapters.bindLoadCircleShapeImage(this.thumbnail, videoVideoimage, 1, videoApplyStatusInt0JavaLangObjectNullDrawableDefaultVerticalSquare, videoApplyStatusInt0JavaLangObjectNullDrawableDefaultVerticalSquareVideoApplyStatusInt0JavaLangObjectNullDrawableDefaultVerticalSquared);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.startsTextView, videoStartsText);
            this.playIcon.setVisibility(videoApplyStatusEnumNotApply);
            this.statusText.setVisibility(videoApplyStatusEnumNotApply);
        }
        // The root listener is final, so it is attached only on full invalidation.
        if ((dirtyFlags & 0x4L) != 0) {

            this.rootLayout.setOnClickListener(this.rootClickListener);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int id, android.view.View view) {
        // video
        com.ixvevel.chuji.entity.video.VideoListEntity video = this.video;
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // listener
        com.ixvevel.chuji.adapter2.OnItemClickListener listener = this.listener;


            // A null listener makes the click do nothing. Otherwise the listener gets the clicked
            // view and the video read at click time, which may be null.
            listenerJavaLangObjectNull = (listener) != (null);
            if (listenerJavaLangObjectNull) {




                listener.onItemClick(view, video);
            }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): video
        flag 1 (0x2L): listener
        flag 2 (0x4L): null
    flag mapping end*/
}
