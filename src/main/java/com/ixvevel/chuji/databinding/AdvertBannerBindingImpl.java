/*
 * Binds an advert's list to a banner inside a linear layout root. The constructor maps both views
 * and marks everything dirty. setAdvert sets bit 0x1 in the mask and requests a rebind.
 * executeBindings later takes and clears the mask under the lock, reads the advert's list and
 * passes it, with the item layout, to the banner adapter. Bit 0x2 marks a full invalidation, and
 * either bit triggers the same work.
 */
package com.ixvevel.chuji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvevel.chuji.R;

public class AdvertBannerBindingImpl extends AdvertBannerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray viewIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public AdvertBannerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 2 slots from the inflated root: index 0 is the root layout and index 1
        // is the banner; there are no includes and no views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, viewIds));
    }
    private AdvertBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.ixvevel.chuji.widget.banner.ConvenientBanner) bindings[1]
            );
        this.banner.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The first bind is scheduled here, so the banner is set up even if setAdvert is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, replacing any pending bits; 0x2 alone still passes
                // the 0x3 test in executeBindings.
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
        // Id 3 is the only variable this layout accepts; any other id returns false so the caller
        // can tell it was ignored.
        if (3 == variableId) {
            setAdvert((com.ixvevel.chuji.entity.advert.AdvertEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAdvert(@Nullable com.ixvevel.chuji.entity.advert.AdvertEntity advert) {
        this.advert = advert;
        synchronized(this) {
            // The bit is set under the same lock that executeBindings uses to read and clear the
            // mask, so a change made during a bind is kept for the next pass.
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
            // Clearing before the views are touched means a setter call from here on starts a new
            // pending bind instead of being lost.
            mDirtyFlags = 0;
        }
        com.ixvevel.chuji.entity.advert.AdvertEntity advert = this.advert;
        java.util.List<com.ixvevel.chuji.entity.advert.AdvertListEntity> advertList = null;

        // A null advert leaves advertList null, and that null is still handed to the banner
        // adapter in the next step.
        if ((dirtyFlags & 0x3L) != 0) {



                if (advert != null) {
                    // read advert.list
                    advertList = advert.getList();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.ixvevel.chuji.binding.ViewBindingAdapters.bindBanner(this.banner, R.layout.item_advert_banner, advertList);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
