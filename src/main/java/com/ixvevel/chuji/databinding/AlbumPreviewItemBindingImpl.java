/*
 * Binds an AlbumEntity to an album preview item: it loads the photo with a resize and a fallback
 * drawable, picks the like icon from isStar, and shows statText. Shared state is the mDirtyFlags
 * bit set, guarded by synchronized(this). setAlbum, the two observable callbacks and invalidateAll
 * set bits and request a rebind. executeBindings then takes and clears the bits and touches only
 * the views whose mask overlaps them. The album's two observables are watched as local fields,
 * statText at 0 and isStar at 1, so a change to either marks only its own part.
 */
package com.ixvevel.chuji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvevel.chuji.R;

public class AlbumPreviewItemBindingImpl extends AlbumPreviewItemBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry an id but no bound value get slots 4 to 7 of the bindings array; slot 0
        // is the root and slots 1 to 3 are the bound views, whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_delete, 4);
        sViewsWithIds.put(R.id.tv_delete, 5);
        sViewsWithIds.put(R.id.ll_zan, 6);
        sViewsWithIds.put(R.id.iv_share, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public AlbumPreviewItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the size of the bindings array, slots 0 through 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private AlbumPreviewItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 local observable fields: statText registered at 0 and isStar at 1, matching the
        // updateRegistration calls and the onFieldChange cases.
        super(bindingComponent, root, 2
            , (it.sephiroth.android.library.imagezoom.ImageViewTouch) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        this.ivPhoto.setTag(null);
        this.ivZan.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvStat.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass sets every bound view, even before any album is
        // supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because 0x8 is part of every mask tested later (0xf,
                // 0xd, 0xc, 0xe), so all views rebind whatever bits were pending.
                mDirtyFlags = 0x8L;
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
        // Only id 3 is accepted here; for any other id nothing is stored and false is returned.
        if (3 == variableId) {
            setAlbum((com.ixvevel.chuji.entity.album.AlbumEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAlbum(@Nullable com.ixvevel.chuji.entity.album.AlbumEntity album) {
        this.album = album;
        synchronized(this) {
            // 0x4 lies in every mask, so a new album refreshes the photo, the like icon and the
            // stat text.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // The local field id tells which observable fired; each handler marks its bit only for
            // field id 0, the whole-value change notice.
            case 1 :
                return onStarChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 0 :
                return onStatTextChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onStarChanged(androidx.databinding.ObservableInt ItemMessageIsStar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onStatTextChanged(androidx.databinding.ObservableField<java.lang.String> ItemMessageStatText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change arriving while binding runs sets
            // fresh bits and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixvevel.chuji.entity.album.AlbumEntity album = this.album;
        android.graphics.drawable.Drawable zanImageView2AndroidAttrSrcIvZanImageViewGetDrawableIvZanIvZanImageViewGetDrawableIvZanImageViewGetContextGetResourcesGetDrawableDrawableIcZanVideoIvZanImageViewGetDrawableIvZanIvZanImageViewGetDrawableIvZan1 = null;
        java.lang.String itemMessageStatTextGet = null;
        int itemMessageIsStarGet = 0;
        java.lang.String photourl = null;
        boolean itemMessageIsStarGet1 = false;
        androidx.databinding.ObservableField<java.lang.String> statText = null;
        androidx.databinding.ObservableInt isStar = null;
        int resizeX = 0;
        int resizeY = 0;

        if ((dirtyFlags & 0xfL) != 0) {


                // 0xd is statText 0x1, album 0x4 and all 0x8; an isStar change alone (0x2) skips
                // this block.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (album != null) {
                            // read album.statText
                            statText = album.statText;
                        }
                        // Points local field 0 at whatever statText the current album holds, null
                        // included, so later changes on that observable call back here.
                        updateRegistration(0, statText);


                        if (statText != null) {
                            // read album.statText.get()
                            itemMessageStatTextGet = statText.get();
                        }
                }
                // 0xc is album or all only: photourl and the resize values are read with plain
                // getters and are not observed, so only a new album or a full refresh reloads the
                // image.
                if ((dirtyFlags & 0xcL) != 0) {

                        if (album != null) {
                            // read album.photourl
                            photourl = album.getPhotourl();
                            // read album.resizeX
                            resizeX = album.getResizeX();
                            // read album.resizeY
                            resizeY = album.getResizeY();
                        }
                }
            // 0xe is isStar 0x2, album 0x4 and all 0x8.
            if((dirtyFlags & 0xeL) != 0) {

                if (album != null) {
                    // read album.isStar
                    isStar = album.isStar;
                }
                updateRegistration(1, isStar);

                if (isStar != null) {
                    // read album.isStar.get()
                    itemMessageIsStarGet = isStar.get();
                }

                // read (album.isStar.get()) == (1)
                itemMessageIsStarGet1 = (itemMessageIsStarGet) == (1);
                if(itemMessageIsStarGet1) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }


                // read (album.isStar.get()) == (1) ? @drawable/ic_has_zan : @drawable/ic_zan_video
                zanImageView2AndroidAttrSrcIvZanImageViewGetDrawableIvZanIvZanImageViewGetDrawableIvZanImageViewGetContextGetResourcesGetDrawableDrawableIcZanVideoIvZanImageViewGetDrawableIvZanIvZanImageViewGetDrawableIvZan1 = ((itemMessageIsStarGet1) ? (getDrawableFromResource(this.ivZan, R.drawable.ic_has_zan)) : (getDrawableFromResource(this.ivZan, R.drawable.ic_zan_video)));
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Also runs with no album, passing a null url and resizeX and resizeY of 0, together
            // with ic_picture_big_deleted as a drawable argument.
            com.ixvevel.chuji.binding.CommonBindingAdapters.bindLoadImage(this.ivPhoto, photourl, (android.graphics.drawable.Drawable) null, getDrawableFromResource(this.ivPhoto, R.drawable.ic_picture_big_deleted), resizeX, resizeY);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivZan, zanImageView2AndroidAttrSrcIvZanImageViewGetDrawableIvZanIvZanImageViewGetDrawableIvZanImageViewGetContextGetResourcesGetDrawableDrawableIcZanVideoIvZanImageViewGetDrawableIvZanIvZanImageViewGetDrawableIvZan1);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Gets null when the album or its statText is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStat, itemMessageStatTextGet);
        }
    }
    // dirty flags: 0x1 album.statText, 0x2 album.isStar, 0x4 album, 0x8 invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
