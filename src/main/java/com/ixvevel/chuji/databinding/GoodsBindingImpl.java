/*
 * Shows the tag name of one GoodsBean as the text of a UIButton inside a LinearLayout. setGoods
 * stores the bean, marks bit 0x1 and requests a rebind. executeBindings reads and clears the bits
 * under a lock and resets the button text whenever the bean changed or everything is invalid.
 */
package com.ixvevel.chuji.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class GoodsBindingImpl extends GoodsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public GoodsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the LinearLayout root at 0 and the UIButton at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private GoodsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.ixvevel.chuji.widget.UIButton) bindings[1]
            );
        this.button.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Here the full-rebind bit is 0x2, since this binding has only one variable bit; the first
        // pass therefore sets the button text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only id 3 is accepted; any other id returns false.
        if (3 == variableId) {
            setGoods((com.ixvevel.chuji.entity.anchor.AnchorInfoData.GoodsBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setGoods(@Nullable com.ixvevel.chuji.entity.anchor.AnchorInfoData.GoodsBean Goods) {
        this.goods = Goods;
        synchronized(this) {
            // The lock is the one executeBindings uses, so this bit survives a pass that is
            // running at the same time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixvevel.chuji.entity.anchor.AnchorInfoData.GoodsBean goods = this.goods;
        java.lang.String goodsTagname = null;

        // Mask 0x3 = goods bit 0x1 | full-rebind bit 0x2. A null bean leaves the tag name null,
        // and that null is still written to the button.
        if ((dirtyFlags & 0x3L) != 0) {



                if (goods != null) {
                    // read goods.tagname
                    goodsTagname = goods.getTagname();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The button is a text view, so the tag name is set as its text; for example, a bean
            // with tag name X shows X.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.button, goodsTagname);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is tracked, so field changes never trigger a rebind.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): goods
        flag 1 (0x2L): null
    flag mapping end*/
}
