/*
 * Binds the upload-photo layout to an UploadPhotoViewModel, wiring the submit button to the view
 * model's upload command and handing the view model to the included back toolbar. dirtyFlags has
 * two bits: 0x1 when the view model is replaced and 0x2 for a full invalidation, and both lead to
 * the same refresh. The list and tips views are only captured, never bound here.
 */
package com.ixvevel.chuji.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvevel.chuji.R;
import com.ixvevel.chuji.binding.CommonBindingAdapters;
import com.ixvevel.chuji.ui.my.album.UploadPhotoViewModel;
import com.ixvevel.chuji.widget.UIButton;
import com.ixvevel.module_base.callback.BindingCommand;

public class UploadPhotoBindingImpl extends UploadPhotoBinding {

    /**
     * One include under the root (slot 0): layout_back_toolbar goes into slot 2, and tv_tips and
     * rv_content are found by id into slots 3 and 4 of the 5-slot array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray sparseIds;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final UIButton submitButton;
    @Nullable
    private final ToolbarDataBinding toolbar;
    private long dirtyFlags = -1;

    static {
        String[] include0 = new String[]{"layout_back_toolbar"};
        int[] include1 = new int[]{2};
        int[] include2 = new int[]{R.layout.layout_back_toolbar};
        includes = new ViewDataBinding.IncludedLayouts(5);
        includes.setIncludes(0, include0, include1, include2);
        sparseIds = new SparseIntArray();
        sparseIds.put(R.id.tv_tips, 3);
        sparseIds.put(R.id.rv_content, 4);
    }

    public UploadPhotoBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                  @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, sparseIds));
    }

    private UploadPhotoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields, so onFieldChange has nothing to handle and returns false.
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[4]
                , (TextView) bindings[3]);
        // Assigned before invalidateAll runs at the end of the constructor, which dereferences it.
        this.toolbar = (ToolbarDataBinding) bindings[2];
        this.setContainedBinding(this.toolbar);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.submitButton = (UIButton) bindings[1];
        this.submitButton.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 matches the 0x3 mask, so the next pass re-reads the command and rebinds both the
            // button and the toolbar.
            dirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Toolbar work also counts as pending work for this binding.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 7 is handled; any other id returns false.
        if (7 == variableId) {
            setUploadViewModel((UploadPhotoViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setUploadViewModel(@Nullable UploadPhotoViewModel UploadViewModel) {
        this.mUploadViewModel = UploadViewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included toolbar shares this binding's lifecycle owner.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags under the lock keeps changes made during this pass for
            // the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BindingCommand uploadViewModelUploadCommand = null;
        UploadPhotoViewModel uploadViewModel = mUploadViewModel;

        if ((dirtyFlags & 0x3L) != 0) {

            if (uploadViewModel != null) {
                // read uploadViewModel.uploadCommand
                uploadViewModelUploadCommand = uploadViewModel.uploadCommand;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.toolbar.setViewModel(uploadViewModel);
            // A null view model leaves the command null when it is passed to bindOnClick.
            CommonBindingAdapters.bindOnClick(this.submitButton, uploadViewModelUploadCommand);
        }
        // Runs the toolbar's pending bindings after the toolbar has been given the view model.
        executeBindingsOn(toolbar);
    }
}
