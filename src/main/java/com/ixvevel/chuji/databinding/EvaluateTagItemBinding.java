/*
 * Binds one evaluate tag chip. The tag's name becomes the text, and its observable isSelect flag
 * chooses the chip's background drawable and text color; a click on the root is forwarded with the
 * tag to the handler. Besides the setters, the binding listens to tag.isSelect in observable slot
 * 0. Toggling that flag alone therefore marks the binding dirty through onFieldChange and restyles
 * the chip without the tag being set again. Bits: 0x1 isSelect changed, 0x2 tag, 0x4 handler, 0x8
 * full rebind.
 */
package com.ixvevel.chuji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvevel.chuji.R;
import com.ixvevel.chuji.listener.PositionClickListener;

public class EvaluateTagItemBinding extends EvaluateTagBinding implements PositionClickListener.PositionClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.TextView tagName;
    @Nullable
    private final android.view.View.OnClickListener clickListener;
    private long mDirtyFlags = -1L;

    public EvaluateTagItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private EvaluateTagItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable slot, which is used for tag.isSelect.
        super(bindingComponent, root, 1
        );
        this.rootLayout = ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.tagName = ((android.widget.TextView) bindings[1]);
        this.tagName.setTag(null);
        setRootTag(root);
        this.clickListener = new com.ixvevel.chuji.listener.PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is the full-rebind bit; it passes every mask tested in executeBindings, so all
            // views are refreshed.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (3 == variableId) {
            setTag((com.ixvevel.chuji.entity.evaluate.EvaluateTagEntity) variable);
        } else if (5 == variableId) {
            setHandler((com.ixvevel.chuji.adapter2.OnItemClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTag(@Nullable com.ixvevel.chuji.entity.evaluate.EvaluateTagEntity tag) {
        this.tag = tag;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    public void setHandler(@Nullable com.ixvevel.chuji.adapter2.OnItemClickListener handler) {
        this.handler = handler;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeTagIsSelect((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Returns true only for a whole-value change, which marks bit 0x1 so the next executeBindings
     * restyles the chip; other property ids are ignored.
     */
    private boolean onChangeTagIsSelect(androidx.databinding.ObservableBoolean tagIsSelect, int fieldId) {
        // field id 0 means the whole observable value changed
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixvevel.chuji.entity.evaluate.EvaluateTagEntity tag = this.tag;
        com.ixvevel.chuji.adapter2.OnItemClickListener handler = this.handler;
        int tagTextColor = 0;
        androidx.databinding.ObservableBoolean tagIsSelect = null;
        java.lang.String tagTagName = null;
        android.graphics.drawable.Drawable tagBackground = null;
        boolean tagIsSelectGet = false;

        // Mask 0xb covers isSelect, tag and full rebind, so a handler-only change (0x4) does no
        // view work.
        if ((dirtyFlags & 0xbL) != 0) {


            // The name is read only when the tag itself changed or on a full rebind. For an
            // isSelect-only change, 0x1 & 0xa is 0, so the text is left alone.
            if ((dirtyFlags & 0xaL) != 0) {

                    // read tag.tagName
                    tagTagName = (tag) == (null) ? null : tag.getTagName();
            }

            // isSelect is read as a field of the tag, not through a getter.
            if (tag != null) {
                // read tag.isSelect
                tagIsSelect = tag.isSelect;
            }
            // Registering slot 0 on the current tag's flag moves the listener when the tag
            // changes; with a null tag or flag the slot is cleared, so changes on the old tag's
            // flag stop arriving.
            updateRegistration(0, tagIsSelect);

            // A missing flag counts as not selected, which gives the unselected drawable and the
            // non-white color.
            if (tagIsSelect != null) {
                // read tag.isSelect.get()
                tagIsSelectGet = tagIsSelect.get();
            }
            if((dirtyFlags & 0xbL) != 0) {
                if(tagIsSelectGet) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }


            // read tag.isSelect.get() ? @drawable/shape_corner_select : @drawable/shape_corner_unselect
            tagBackground = getDrawableFromResource(tagName, tagIsSelectGet ? R.drawable.shape_corner_select : R.drawable.shape_corner_unselect);
            // read tag.isSelect.get() ? @color/white : @color/color_939392
            tagTextColor = getColorFromResource(tagName, tagIsSelectGet ? R.color.white : R.color.color_939392);
        }
        // Only a full rebind attaches the root click listener.
        if ((dirtyFlags & 0x8L) != 0) {
            this.rootLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tagName, tagTagName);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tagName, tagBackground);
            this.tagName.setTextColor(tagTextColor);
        }
    }

    @Override
    public final void onItemClick(int arg_int_route, android.view.View arg0) {
        com.ixvevel.chuji.entity.evaluate.EvaluateTagEntity tag = this.tag;
        com.ixvevel.chuji.adapter2.OnItemClickListener handler = this.handler;


        boolean handlerJavaLangObjectNull = false;


        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {


            handler.onItemClick(arg0,tag);
        }
    }
}
