/*
 * Binds one rank list item whose layout is a single ImageView showing the item's avatar as a
 * circle. setItem stores the item, sets dirty bit 0x1 and requests a rebind, and executeBindings
 * then reloads the image. There are no observable fields, so only setItem or invalidateAll cause a
 * refresh.
 */
package com.ixvevel.chuji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvevel.chuji.R;

public class RankListItemBindingImpl extends RankListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludedLayouts = null;
        // There are no ids to map: the only view is the root, which lands in slot 0 of a one-slot
        // bindings array.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.ImageView mboundView0;

    public RankListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludedLayouts, sViewsWithIds));
    }
    private RankListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.ImageView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Initial-binding bit 0x2 on its own passes the 0x3 mask, so the first pass loads
                // the avatar even before any item is set.
                mDirtyFlags = 0x2L;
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
        // Variable id 3 is the item; any other id returns false.
        if (3 == variableId) {
            setItem((com.ixvevel.chuji.entity.search.RankList.ListBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable com.ixvevel.chuji.entity.search.RankList.ListBean Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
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
        java.lang.String itemAvatar = null;
        com.ixvevel.chuji.entity.search.RankList.ListBean item = mItem;

        // Mask 0x3 means the item changed or this is the initial binding. With a null item the
        // avatar is null, and bindLoadCircleImage receives default_header and null as its two
        // drawables.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read Item.avatar
                    itemAvatar = item.getAvatar();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.ixvevel.chuji.binding.CommonBindingAdapters.bindLoadCircleImage(this.mboundView0, itemAvatar, getDrawableFromResource(this.mboundView0, R.drawable.default_header), (android.graphics.drawable.Drawable) null);
        }
    }
    /**
     * Every bit is set until the constructor's invalidateAll narrows the flags to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Item
        flag 1 (0x2L): initial binding
    flag mapping end*/
}
