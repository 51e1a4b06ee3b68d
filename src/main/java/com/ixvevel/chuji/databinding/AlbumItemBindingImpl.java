/*
 * Binds one album to a list item and sends taps on the item to a listener. setAlbum sets dirty bit
 * 0x1, setPresenter sets 0x2 and invalidateAll sets 0x4. executeBindings takes and clears the mask
 * under the lock and updates only the views those bits cover. An album change or a full
 * invalidation loads the photo, sets the text and shows or hides two status views. A full
 * invalidation also attaches the root click listener, which calls back into onItemClick; that
 * method reads the current presenter and album at tap time.
 */
package com.ixvevel.chuji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvevel.chuji.R;

public class AlbumItemBindingImpl extends AlbumItemBinding implements com.ixvevel.chuji.listener.PositionClickListener.PositionClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray viewIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.TextView textStarts;
    @NonNull
    private final android.widget.ImageView statusImage;
    @NonNull
    private final android.widget.TextView textStatus;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener rootClickListener;

    public AlbumItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: 0 root, 1 image, 2 text, 3 status image, 4 status text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewIds));
    }
    private AlbumItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        this.imageView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textStarts = (android.widget.TextView) bindings[2];
        this.textStarts.setTag(null);
        this.statusImage = (android.widget.ImageView) bindings[3];
        this.statusImage.setTag(null);
        this.textStatus = (android.widget.TextView) bindings[4];
        this.textStatus.setTag(null);
        setRootTag(root);
        // listeners
        rootClickListener = new com.ixvevel.chuji.listener.PositionClickListener(this, 1);
        // This runs after the click listener is built, so the first bind can attach it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 passes both the 0x5 test for the album views and the 0x4 test for the click
                // listener.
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
        // Ids 3 and 5 map to album and presenter; any other id returns false.
        if (3 == variableId) {
            setAlbum((com.ixvevel.chuji.entity.album.AlbumEntity) variable);
        }
        else if (5 == variableId) {
            setPresenter((com.ixvevel.chuji.adapter2.OnItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAlbum(@Nullable com.ixvevel.chuji.entity.album.AlbumEntity album) {
        this.album = album;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setPresenter(@Nullable com.ixvevel.chuji.adapter2.OnItemClickListener presenter) {
        this.presenter = presenter;
        synchronized(this) {
            // A presenter change updates no view. Bit 0x2 only requests a rebind, and the new
            // presenter is picked up when a click arrives.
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
            mDirtyFlags = 0;
        }
        java.lang.String photourl = null;
        java.lang.String startsText = null;
        boolean applystatus = false;
        com.ixvevel.chuji.entity.album.AlbumEntity album = this.album;
        com.ixvevel.chuji.adapter2.OnItemClickListener presenter = this.presenter;
        int statusVisibility = 0;

        // With only 0x2 set, this outer test passes but neither the 0x5 nor the 0x4 test does, so
        // no view changes.
        if ((dirtyFlags & 0x7L) != 0) {


            // A null album gives a null url and null text and counts as applystatus 0, so the
            // status views are shown. An album with applystatus 1 hides both with GONE.
            if ((dirtyFlags & 0x5L) != 0) {

                    if (album != null) {
                        // read album.photourl
                        photourl = album.getPhotourl();
                        // read album.startsText
                        startsText = album.getStartsText();
                    }


                    // read album.applystatus
                    applystatus = (album != null ? album.getApplystatus() : 0) == 0;
                if((dirtyFlags & 0x5L) != 0) {
                    if(applystatus) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                    // read applystatus ? View.VISIBLE : View.GONE
                    statusVisibility = ((applystatus) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // A null photourl is still passed; what the image shows then depends on the adapter
            // and the two drawables given.
            com.ixvevel.chuji.binding.CommonBindingAdapters.bindLoadCircleShapeImage(this.imageView, photourl, 1, getDrawableFromResource(this.imageView, R.drawable.default_vertical_square), getDrawableFromResource(this.imageView, R.drawable.ic_picture_deleted));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textStarts, startsText);
            // Both status views share one visibility value, so they always appear and disappear
            // together.
            this.statusImage.setVisibility(statusVisibility);
            this.textStatus.setVisibility(statusVisibility);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The listener never changes after construction, so it is set only on a full
            // invalidation.
            this.rootLayout.setOnClickListener(rootClickListener);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int position, android.view.View view1) {
        // presenter
        com.ixvevel.chuji.adapter2.OnItemClickListener presenter = this.presenter;
        // presenter != null
        boolean hasPresenter = false;
        // album
        com.ixvevel.chuji.entity.album.AlbumEntity album = this.album;



        // The position argument is ignored. The presenter gets the tapped view and the album held
        // at that moment, and a tap before any presenter is set does nothing.
        hasPresenter = (presenter) != (null);
        if (hasPresenter) {




            presenter.onItemClick(view1, album);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
