/*
 * Binds one upload-photo grid cell: it maps six views of the inflated layout, shows the entity's
 * photo through a shared binding adapter, and sets which delete button, cover and status text are
 * visible from the photo URL and the entity's observable upload-failure flag. Setters record a bit
 * in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * object lock and updates only the views whose inputs changed. Clicks on the root and on both
 * delete buttons go through PositionClickListener instances back into onItemClick, which passes
 * the view and the current entity to the handler.
 */
package com.ixvevel.chuji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvevel.chuji.listener.PositionClickListener;

/**
 * Implements PositionClickCallback so the three PositionClickListener objects built in the
 * constructor can call back into onItemClick with their own id.
 */
public class UploadPhotoItemBindingImpl extends UploadPhotoBinding2 implements PositionClickListener.PositionClickCallback {

    /**
     * Both are null, so there are no included layouts and no views looked up by id beyond the six
     * bound ones.
     */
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
    private final android.widget.ImageView deleteButtonFirst;
    @NonNull
    private final android.widget.ImageView coverImage;
    @NonNull
    private final android.widget.TextView statusText;
    @NonNull
    private final android.widget.ImageView deleteButtonSecond;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener firstDeleteListener;
    @Nullable
    private final android.view.View.OnClickListener secondDeleteListener;
    @Nullable
    private final android.view.View.OnClickListener containerClickListener;

    public UploadPhotoItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for exactly six views, placed in the array as 0 root, 1 image, 2 first
        // delete button, 3 cover, 4 status text and 5 second delete button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private UploadPhotoItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot in the base binding; slot 0 holds the entity's
        // uploadFail flag.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            );
        this.image.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.deleteButtonFirst = (android.widget.ImageView) bindings[2];
        // Both delete buttons get the view tag "delete", while the other bound views have their
        // tags cleared.
        this.deleteButtonFirst.setTag("delete");
        this.coverImage = (android.widget.ImageView) bindings[3];
        this.coverImage.setTag(null);
        this.statusText = (android.widget.TextView) bindings[4];
        this.statusText.setTag(null);
        this.deleteButtonSecond = (android.widget.ImageView) bindings[5];
        this.deleteButtonSecond.setTag("delete");
        setRootTag(root);
        // listeners
        this.firstDeleteListener = new PositionClickListener(this, 2);
        this.secondDeleteListener = new PositionClickListener(this, 3);
        this.containerClickListener = new PositionClickListener(this, 1);
        // Runs after every view and listener field is assigned, so the first executeBindings finds
        // them all in place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x8 alone is enough for a full rebind, because it lies in all three masks
                // tested in executeBindings (0xb, 0xa and 0x8): image, visibility and click
                // listeners are all set.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit from a setter, an observable change or invalidateAll has not yet
            // been consumed by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 3 and 5 select uploadPhoto and listener. Any other id returns false, and a value of
        // the wrong type fails the cast with ClassCastException.
        if (3 == variableId) {
            setUploadPhoto((com.ixvevel.chuji.entity.album.UploadPhotoEntity) variable);
        }
        else if (5 == variableId) {
            setListener((com.ixvevel.chuji.adapter2.OnItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUploadPhoto(@Nullable com.ixvevel.chuji.entity.album.UploadPhotoEntity UploadPhoto) {
        this.tag = UploadPhoto;
        synchronized(this) {
            // Flag 0x2 is in masks 0xb and 0xa, so a new entity re-registers uploadFail, reloads
            // the image and recomputes the visibilities.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setListener(@Nullable com.ixvevel.chuji.adapter2.OnItemClickListener Listener) {
        this.handler = Listener;
        synchronized(this) {
            // Flag 0x4 is in no mask tested by executeBindings. onItemClick reads handler at click
            // time, so a new listener takes effect without any view update.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists, holding the uploadFail ObservableBoolean registered in
        // executeBindings. Any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onUploadFailChanged((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onUploadFailChanged(androidx.databinding.ObservableBoolean UploadFail, int fieldId) {
        // fieldId 0 is the whole-value change an ObservableBoolean reports. It sets flag 0x1,
        // which is in mask 0xb, so the next pass recomputes the visibilities. Returning true lets
        // the base class schedule that pass.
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
            // Taking and clearing the flags under the lock means a change arriving while bindings
            // run sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixvevel.chuji.entity.album.UploadPhotoEntity tag = this.tag;
        java.lang.String tagPhotourl = null;
        androidx.databinding.ObservableBoolean tagUploadFail = null;
        com.ixvevel.chuji.adapter2.OnItemClickListener handler = this.handler;
        int handlerVisibilityStatusTextInt8Int0 = 0;
        int tagUploadFailInt0Int8 = 0;
        boolean tagUploadFailGet = false;
        boolean isAddPhoto = false;
        boolean tagPhotourl1 = false;

        if ((dirtyFlags & 0xbL) != 0) {



                // With a null entity, photourl and uploadFail stay null. Failure then reads false
                // and the add-photo test yields false, so the first delete button shows and the
                // image adapter receives a null URL.
                if (tag != null) {
                    // read tag.photourl
                    tagPhotourl = tag.getPhotourl();
                    // read tag.uploadFail
                    tagUploadFail = tag.uploadFail;
                }
                // Moves observation slot 0 to the current entity's uploadFail, or clears it when
                // that is null, so toggles on a previous entity no longer mark this binding dirty.
                updateRegistration(0, tagUploadFail);

                if (tagUploadFail != null) {
                    // read tag.uploadFail.get()
                    tagUploadFailGet = tagUploadFail.get();
                }
            if((dirtyFlags & 0xbL) != 0) {
                if(tagUploadFailGet) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read tag.photourl.equals("add_photo")
                isAddPhoto = android.text.TextUtils.equals("add_photo", tagPhotourl);
             if ((dirtyFlags & 0xbL) != 0) {
                 if (isAddPhoto) {
                     dirtyFlags |= 0x20L;
                 } else {
                     dirtyFlags |= 0x10L;
                 }
             }

        // tag.uploadFail.get() ? View.VISIBLE : View.GONE
        tagUploadFailInt0Int8 = ((tagUploadFailGet) ? ((int)(0)) : ((int)(8)));
        // tag.photourl.equals("add_photo") || tag.uploadFail.get()
        tagPhotourl1 = isAddPhoto || tagUploadFailGet;
             if ((dirtyFlags & 0xbL) != 0) {
                 if (tagPhotourl1) {
                     dirtyFlags |= 0x80L;
                 } else {
                     dirtyFlags |= 0x40L;
                 }
             }
        // (tag.photourl.equals("add_photo") || tag.uploadFail.get()) ? View.GONE : View.VISIBLE
        handlerVisibilityStatusTextInt8Int0 = ((tagPhotourl1) ? ((int)(8)) : ((int)(0)));
        }

        // Mask 0xa leaves out 0x1, so a change of uploadFail alone updates visibility without
        // reloading the image.
        if ((dirtyFlags & 0xaL) != 0) {

            com.ixvevel.chuji.binding.CommonBindingAdapters.bindLoadCircleShapeImage(this.image, tagPhotourl, 10, null, null);
        }
        // The listener fields are final, so they are attached only on full invalidation (0x8) and
        // not on data changes.
        if ((dirtyFlags & 0x8L) != 0) {

            this.rootLayout.setOnClickListener(this.containerClickListener);
            this.deleteButtonFirst.setOnClickListener(this.firstDeleteListener);
            this.deleteButtonSecond.setOnClickListener(this.secondDeleteListener);
        }
        // Worked cases: a normal URL that has not failed shows only the first delete button. A
        // failed upload hides it and shows the cover, the status text and the second delete
        // button. The URL "add_photo" that has not failed hides all four.
        if ((dirtyFlags & 0xbL) != 0) {

            this.deleteButtonFirst.setVisibility(handlerVisibilityStatusTextInt8Int0);
            this.coverImage.setVisibility(tagUploadFailInt0Int8);
            this.statusText.setVisibility(tagUploadFailInt0Int8);
            this.deleteButtonSecond.setVisibility(tagUploadFailInt0Int8);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int id, android.view.View view) {
        // viewModel
        com.ixvevel.chuji.entity.album.UploadPhotoEntity tag = this.tag;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.ixvevel.chuji.adapter2.OnItemClickListener viewModel = this.handler;



        // Each id (1 root, 2 first delete, 3 second delete) sends the clicked view and the entity
        // read at click time, possibly null, to the handler. A null handler makes the click do
        // nothing.
        switch(id) {
            case 3: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onItemClick(view, tag);
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onItemClick(view, tag);
                }
                break;
            }
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onItemClick(view, tag);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): uploadPhoto.uploadFail
        flag 1 (0x2L): uploadPhoto
        flag 2 (0x4L): listener
        flag 3 (0x8L): null
    flag mapping end*/
}
