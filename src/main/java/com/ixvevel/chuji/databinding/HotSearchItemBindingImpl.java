/*
 * Binds a HotSearchItemBinding row, in which a button inside a root LinearLayout shows the entry's
 * tag name and tapping the button passes the entry to the listener. Setters mark dirty bits (0x1
 * for the entry, 0x2 for the listener) next to 0x4 for full invalidation and request a rebind.
 * executeBindings then applies all marked work in one pass.
 */
package com.ixvevel.chuji.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixvevel.chuji.adapter2.OnItemClickListener;
import com.ixvevel.chuji.entity.search.HotSearch;
import com.ixvevel.chuji.listener.PositionClickListener;
import com.ixvevel.chuji.widget.UIButton;

public class HotSearchItemBindingImpl extends HotSearchItemBinding implements com.ixvevel.chuji.listener.PositionClickListener.PositionClickCallback {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;

        viewIdMap = null;
    }

    private long dirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    private final View.OnClickListener tagClickListener;

    public HotSearchItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: slot 0 is the root layout and slot 1 the button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, viewIdMap));
    }

    private HotSearchItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (UIButton) bindings[1]
            );
        this.tagButton.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        this.tagClickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone is inside both masks executeBindings tests, so it forces a full pass.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setHotSearch((HotSearch) variable);
        }
        else if (5 == variableId) {
            setListener((OnItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHotSearch(@Nullable HotSearch HotSearch) {
        this.mHotSearch = HotSearch;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setListener(@Nullable OnItemClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // This bit is outside the 0x5 mask, so only onItemClick, which reads mListener at
            // click time, sees the new listener.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default :
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Snapshot and reset under the lock, so bits set during this pass start another one.
            this.dirtyFlags = 0;
        }
        HotSearch hotSearch = mHotSearch;
        OnItemClickListener listener = mListener;

        String hotSearchTagname = null;

        if ((dirtyFlags & 0x5L) != 0) {
                // A null entry leaves the tag name null, and that null is what the button then
                // receives.
                if (hotSearch != null) {
                    // read hotSearch.tagname
                    hotSearchTagname = hotSearch.getTagname();
                }
        }

        if ((dirtyFlags & 0x4L) != 0) {
            // Attached only on full invalidation, because the listener object never changes.
            this.tagButton.setOnClickListener(tagClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.tagButton, hotSearchTagname);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
            // The fields are read at click time; a null entry is forwarded unchanged, and a null
            // listener drops the click.
            HotSearch hotSearch = mHotSearch;
            OnItemClickListener listener = mListener;
            boolean hasListener = (listener) != (null);
            if (hasListener) {
                listener.onItemClick(view, hotSearch);
            }
    }
}
