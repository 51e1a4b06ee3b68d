/*
 * Concrete binding for the online chat layout. The public constructor maps the view tree into a
 * six-slot array, attaches the included back toolbar binding as a child and marks everything
 * dirty. setViewModel and invalidateAll set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock, passes the view model to the
 * toolbar and binds the action button's click to its refreshCommand. The toolbar binding is kept
 * in step for invalidation, pending checks, lifecycle owner and execution.
 */
package com.ixvevel.chuji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvevel.chuji.R;

public class OnlineChatLayoutBinding extends OnlineChatBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Six slots match the count passed to mapBindings; slot 2 receives the included toolbar
        // layout placed under the root at slot 0.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0,
                new String[]{"layout_back_toolbar"},
                new int[]{2},
                new int[]{R.layout.layout_back_toolbar});
        // Views with these ids land in slots 3 to 5 of the bindings array, which the private
        // constructor casts to llData, rvOnlineChat and llNoData.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llData, 3);
        sViewsWithIds.put(R.id.rvOnlineChat, 4);
        sViewsWithIds.put(R.id.llNoData, 5);
    }

    @Nullable
    private final com.ixvevel.chuji.databinding.ToolbarDataBinding layoutBackToolbar;
    @NonNull
    private final android.widget.LinearLayout llRoot;
    /**
     * Starts with every bit set, so a binding counts as pending even before the constructor's
     * invalidateAll narrows it.
     */
    private long mDirtyFlags = -1L;

    public OnlineChatLayoutBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private OnlineChatLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the UIButton, found by its binding tag rather than by id; the 0 means no
        // observable fields are watched.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.LinearLayout) bindings[5]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (com.ixvevel.chuji.widget.UIButton) bindings[1]
        );
        this.layoutBackToolbar = (com.ixvevel.chuji.databinding.ToolbarDataBinding) bindings[2];
        setContainedBinding(this.layoutBackToolbar);
        this.llRoot = (android.widget.LinearLayout) bindings[0];
        // Clearing the tags removes the binding markers that mapBindings used to find these views.
        this.llRoot.setTag(null);
        this.btnAction.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting only flag 1 is enough, because executeBindings tests the 0x3 mask, so either
            // flag reruns every binding here.
            mDirtyFlags = 0x2L;
        }
        layoutBackToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The child toolbar counts too, so a pending toolbar update keeps this binding reported as
        // pending.
        if (layoutBackToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 7 is accepted; any other id leaves state untouched and returns false, so the
        // caller can tell it was not handled.
        if (7 == variableId) {
            setViewModel((com.ixvevel.chuji.ui.funplay.OnlineChatViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.ixvevel.chuji.ui.funplay.OnlineChatViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // OR keeps any bit already set; for example, a pending 0x2 from invalidateAll becomes
            // 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutBackToolbar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * No observable fields are registered (local count 0), so there is never a field change to
     * handle.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock, so a flag set while bindings run is kept for the next
        // pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixvevel.chuji.ui.funplay.OnlineChatViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x3L) != 0) {
            // read viewModel.refreshCommand
            com.ixvevel.module_base.callback.BindingCommand viewModelRefreshCommand = null;


            // A null view model leaves the command null, so bindOnClick receives null for the
            // button.
            if (((dirtyFlags & 0x3L) != 0) && (viewModel != null)) {


                viewModelRefreshCommand = viewModel.refreshCommand;
            }


            if ((dirtyFlags & 0x3L) != 0) {
                    this.layoutBackToolbar.setViewModel(viewModel);
                    com.ixvevel.chuji.binding.CommonBindingAdapters.bindOnClick(this.btnAction, viewModelRefreshCommand);
            }
        }
        // Runs the toolbar's own pending bindings after it has received the view model above.
        executeBindingsOn(layoutBackToolbar);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
