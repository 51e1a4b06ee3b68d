/*
 * Binds one anchor tag row. The tag entity supplies the label text and decides whether the check
 * icon shows, and a click on the row is forwarded with that tag to the handler. Each setter stores
 * its variable, sets a bit in mDirtyFlags and requests a rebind. executeBindings later takes and
 * clears those bits under the lock and updates only the views whose inputs changed. Bit 0x1 means
 * the tag changed, 0x2 the handler, and 0x4 a full rebind, which is also the only time the row's
 * click listener is attached.
 */
package com.ixvevel.chuji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvevel.chuji.listener.PositionClickListener;

public class AnchorTagItemBinding extends AnchorTagBinding implements PositionClickListener.PositionClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView tagName;
    @NonNull
    private final android.widget.ImageView selectedIcon;
    @Nullable
    private final android.view.View.OnClickListener clickListener;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this with the
     * full-rebind bit 0x4.
     */
    private long mDirtyFlags = -1L;

    public AnchorTagItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated layout and collects the 3 tagged views into an array
        // indexed by their binding tag, which the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private AnchorTagItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.rootLayout = ((android.widget.LinearLayout) bindings[0]);
        // Clearing each tag removes the data-binding marker once the view is held in a field.
        this.rootLayout.setTag(null);
        this.tagName = ((android.widget.TextView) bindings[1]);
        this.tagName.setTag(null);
        this.selectedIcon = ((android.widget.ImageView) bindings[2]);
        this.selectedIcon.setTag(null);
        setRootTag(root);
        // Created once per binding; the id 1 given here comes back as the first argument of
        // onItemClick.
        this.clickListener = new com.ixvevel.chuji.listener.PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the one from invalidateAll, means executeBindings still has
            // work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable ids 3 and 5 are the tag and the handler; any other id returns false so the
        // caller knows this layout has no such variable.
        if (3 == variableId) {
            setTag((com.ixvevel.chuji.entity.anchor.AnchorTagEntity) variable);
        } else if (5 == variableId) {
            setHandler((com.ixvevel.chuji.adapter2.OnItemClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTag(@Nullable com.ixvevel.chuji.entity.anchor.AnchorTagEntity tag) {
        this.tag = tag;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    public void setHandler(@Nullable com.ixvevel.chuji.adapter2.OnItemClickListener handler) {
        this.handler = handler;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing the flags inside the lock means a setter that runs during the
            // rebind sets fresh bits for the next pass instead of having them lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixvevel.chuji.entity.anchor.AnchorTagEntity tag = this.tag;
        int anchorTagEntityIsSelectBooleanViewVISIBLEViewGONE = View.VISIBLE;
        java.lang.String tagTagname = null;
        com.ixvevel.chuji.adapter2.OnItemClickListener handler = this.handler;
        boolean anchorTagEntityIsSelect = false;

        // Mask 0x5 is the tag bit or the full-rebind bit. For example, setHandler alone leaves
        // only 0x2, and 0x2 & 0x5 is 0, so the text and icon are not touched.
        if ((dirtyFlags & 0x5L) != 0) {
            // With a null tag the label stays null and isSelect stays false, so the icon ends up
            // hidden.
            if (tag != null) {
                // read tag.tagname
                tagTagname = tag.getTagname();
                // read tag.isSelect
                anchorTagEntityIsSelect = tag.isSelect();
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(anchorTagEntityIsSelect) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // the check mark is only shown for a selected tag
            if (!anchorTagEntityIsSelect) {
                anchorTagEntityIsSelectBooleanViewVISIBLEViewGONE = View.GONE;
            }
        }
        // Only a full rebind attaches the listener; because the handler is read at click time, a
        // handler change needs no rebinding here.
        if ((dirtyFlags & 0x4L) != 0) {
            this.rootLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tagName, tagTagname);
            this.selectedIcon.setVisibility(anchorTagEntityIsSelectBooleanViewVISIBLEViewGONE);
        }
    }

    @Override
    public final void onItemClick(int arg_int_route, android.view.View arg0) {
        com.ixvevel.chuji.entity.anchor.AnchorTagEntity tag = this.tag;
        com.ixvevel.chuji.adapter2.OnItemClickListener handler = this.handler;


        boolean handlerJavaLangObjectNull = false;


        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {


            handler.onItemClick(arg0,tag);
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }
}
