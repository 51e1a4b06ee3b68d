/*
 * Binds one AnchorGift to a row made of a LinearLayout, an icon ImageView and a name TextView, and
 * forwards row clicks with the current gift to the listener. Each setter stores its variable, sets
 * a dirty bit and requests a rebind. executeBindings later takes and clears those bits and
 * refreshes only the views whose inputs changed. The click callback is created once in the
 * constructor and attached during the first full bind.
 */
package com.ixvevel.chuji.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class AnchorGiftItemBinding extends AnchorGiftBinding implements com.ixvevel.chuji.listener.PositionClickListener.PositionClickCallback {

    /**
     * Both tables are null, so mapBindings finds all three views through their binding tags and
     * none through an id.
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
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout rootLayout;
    @androidx.annotation.NonNull
    private final android.widget.ImageView icon;
    @androidx.annotation.NonNull
    private final android.widget.TextView giftNameText;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    /**
     * mapBindings fills a 3-slot array: slot 0 is the root layout, slot 1 the icon and slot 2 the
     * name text.
     */
    public AnchorGiftItemBinding(@Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AnchorGiftItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable is watched, which is why onFieldChange has no
        // cases.
        super(bindingComponent, root, 0
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Each tag was needed only to map its view, so it is cleared as soon as the view is taken.
        this.rootLayout.setTag(null);
        this.icon = (android.widget.ImageView) bindings[1];
        this.icon.setTag(null);
        this.giftNameText = (android.widget.TextView) bindings[2];
        this.giftNameText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.ixvevel.chuji.listener.PositionClickListener(this, 1);
        // Replaces the all-ones initial flags with 0x4 and schedules the first bind. 0x4 falls
        // inside both masks in executeBindings, so the click listener is attached and the text is
        // filled even before any gift is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops any pending 0x1 or 0x2 bits, which is harmless because
                // 0x4 alone passes every mask check in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left set means a bind is still owed. There are no child bindings to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An id this layout does not use returns false. A value of the wrong type for id 3 or 5
        // fails at the cast.
        if (3 == variableId) {
            setAnchorGift((com.ixvevel.chuji.entity.anchor.AnchorGift) variable);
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
     * Null is accepted and binds as described at the null check in executeBindings.
     * notifyPropertyChanged(3) tells observers of the binding itself that property 3 changed.
     */
    public void setAnchorGift(@Nullable com.ixvevel.chuji.entity.anchor.AnchorGift AnchorGift) {
        this.mAnchorGift = AnchorGift;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    /**
     * Sets bit 0x2, but no branch in executeBindings tests 0x2, so a listener change alone
     * refreshes no views. Clicks read mListener at click time anyway.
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
        // With no local fields registered, every change report returns false and causes no rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A setter that runs during this bind
        // therefore sets fresh bits that schedule another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixvevel.chuji.entity.anchor.AnchorGift anchorGift = mAnchorGift;
        java.lang.String anchorGiftGiftname = null;
        java.lang.String anchorGiftGetGifticonText = null;
        int anchorGiftGetGiftnum = 0;
        com.ixvevel.chuji.adapter2.OnItemClickListener listener = mListener;

        // 0x5 matches a gift change (0x1) or a full invalidation (0x4).
        if ((dirtyFlags & 0x5L) != 0) {



                // The label is built by string concatenation. Giftname "Rose" with giftnum 3 gives
                // "Rosex3". A null gift gives "nullx0", because null renders as "null" and the
                // count defaults to 0.
                if (anchorGift != null) {
                    // read anchorGift.giftname
                    anchorGiftGiftname = anchorGift.getGiftname();
                    // read anchorGift.giftnum
                    anchorGiftGetGiftnum = anchorGift.getGiftnum();
                    // read anchorGift.gifticon_text
                    anchorGiftGetGifticonText = anchorGift.getGifticon_text();
                }


                // read (anchorGift.giftname) + ("x")
                anchorGiftGiftname = (anchorGiftGiftname) + ("x");
                // read ((anchorGift.giftname) + ("x")) + (anchorGiftGetGiftnum)
                anchorGiftGiftname = (anchorGiftGiftname) + (anchorGiftGetGiftnum);
        }
        // The callback object never changes, so it only needs attaching on a full invalidation.
        if ((dirtyFlags & 0x4L) != 0) {

            this.rootLayout.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The gifticon_text value goes to the shared image loader together with two null
            // drawables and two zero ints.
            com.ixvevel.chuji.binding.CommonBindingAdapters.bindLoadImage(this.icon, anchorGiftGetGifticonText, (android.graphics.drawable.Drawable) null, (android.graphics.drawable.Drawable) null, 0, 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.giftNameText, anchorGiftGiftname);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int i, android.view.View view) {
        // anchorGift
        com.ixvevel.chuji.entity.anchor.AnchorGift anchorGift = mAnchorGift;
        // listener
        com.ixvevel.chuji.adapter2.OnItemClickListener listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        // The listener is read when the click happens, not when the binding ran. A null listener
        // drops the click.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {




            // Passes the clicked view first and then the current gift, which may be null.
            listener.onItemClick(view, (anchorGift));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): anchorGift
        flag 1 (0x2L): listener
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
