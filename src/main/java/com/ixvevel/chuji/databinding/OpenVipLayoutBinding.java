/*
 * Concrete binding for the open VIP layout. The view tree is mapped into six slots: ivBanner and
 * btnSubmit are found by binding tag (slots 1 and 2), and rlRoot, tvTitle and the list are found
 * by id (slots 3 to 5). Setting the view model or invalidating sets a dirty bit and requests a
 * rebind. executeBindings then reads the finish and pay commands and attaches them as click
 * handlers to the banner and the submit button. No observable fields are tracked, so only a new
 * view model or a full invalidation triggers work.
 */
package com.ixvevel.chuji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvevel.chuji.R;

public class OpenVipLayoutBinding extends OpenVipBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // There are no included layouts, so mapBindings receives null here.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The id rv_content feeds slot 5, which becomes rvVipList in the base class.
        sViewsWithIds.put(R.id.rl_toolbar, 3);
        sViewsWithIds.put(R.id.tvTitle, 4);
        sViewsWithIds.put(R.id.rv_content, 5);
    }

    @NonNull
    private final android.widget.LinearLayout llRoot;
    @NonNull
    private final com.ixvevel.chuji.widget.UIButton btnSubmit;
    private long mDirtyFlags = -1L;

    public OpenVipLayoutBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private OpenVipLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.RelativeLayout) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (android.widget.TextView) bindings[4]
        );
        // Clears the binding tags left on the views that were found by tag.
        this.ivBanner.setTag(null);
        this.llRoot = (android.widget.LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.btnSubmit = (com.ixvevel.chuji.widget.UIButton) bindings[2];
        this.btnSubmit.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Flag 1 alone suffices, because the 0x3 mask in executeBindings covers both flags.
            mDirtyFlags = 0x2L;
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
        // Any id other than 7 is rejected with false and no change.
        if (7 == variableId) {
            setViewModel((com.ixvevel.chuji.ui.my.vip.OpenVipViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.ixvevel.chuji.ui.my.vip.OpenVipViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Take and reset the flags atomically; a flag set during binding stays for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixvevel.chuji.ui.my.vip.OpenVipViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x3L) != 0) {
            // read viewModel.openPayCommand
            com.ixvevel.module_base.callback.BindingCommand viewModelOpenPayCommand = null;
            // read viewModel.finishCommand
            com.ixvevel.module_base.callback.BindingCommand viewModelFinishCommand = null;


            // With a null view model both commands stay null, so both click bindings receive null.
            if (((dirtyFlags & 0x3L) != 0) && (viewModel != null)) {


                viewModelOpenPayCommand = viewModel.openPayCommand;
                viewModelFinishCommand = viewModel.finishCommand;
            }


            if ((dirtyFlags & 0x3L) != 0) {
                    com.ixvevel.chuji.binding.CommonBindingAdapters.bindOnClick(this.ivBanner, viewModelFinishCommand);
                    com.ixvevel.chuji.binding.CommonBindingAdapters.bindOnClick(this.btnSubmit, viewModelOpenPayCommand);
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
