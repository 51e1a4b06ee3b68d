/*
 * Binds a settings view model to three switches and to an included back toolbar. The static setup
 * declares that the root includes the toolbar layout at slot 4. The constructor registers that
 * child binding, and invalidation, pending checks and the lifecycle owner are passed down to it.
 * On a view model change or a full invalidation, executeBindings gives each switch one command and
 * gives the toolbar the same view model, then runs the toolbar's own bindings.
 */
package com.ixvevel.chuji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class WarnSettingBindingImpl extends WarnSettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray viewIds;
    static {
        // 5 slots. The include hangs off slot 0, the root layout, and the toolbar's binding fills
        // slot 4.
        includedLayouts = new ViewDataBinding.IncludedLayouts(5);
        includedLayouts.setIncludes(0, 
            new String[] {"layout_back_toolbar"},
            new int[] {4},
            new int[] {com.ixvevel.chuji.R.layout.layout_back_toolbar});
        viewIds = null;
    }
    // views
    @Nullable
    private final com.ixvevel.chuji.databinding.ToolbarDataBinding toolbarBinding;
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public WarnSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewIds));
    }
    private WarnSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots do not follow field order: switchFirst is 1, switchSecond is 3 and switchThird is
        // 2, so keep them matched to the layout when editing.
        super(bindingComponent, root, 0
            , (com.suke.widget.SwitchButton) bindings[1]
            , (com.suke.widget.SwitchButton) bindings[3]
            , (com.suke.widget.SwitchButton) bindings[2]
            );
        this.toolbarBinding = (com.ixvevel.chuji.databinding.ToolbarDataBinding) bindings[4];
        // This binding becomes the container of the toolbar binding.
        setContainedBinding(this.toolbarBinding);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.switchFirst.setTag(null);
        this.switchSecond.setTag(null);
        this.switchThird.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The toolbar is invalidated as well, so a full rebind refreshes it too.
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here, even when this binding's own mask is
        // clear.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 7 is the view model; any other id returns false.
        if (7 == variableId) {
            setViewModel((com.ixvevel.chuji.ui.my.setting.warn.WarnSettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.ixvevel.chuji.ui.my.setting.warn.WarnSettingViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar gets the same owner so both bindings follow one lifecycle.
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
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
        com.ixvevel.chuji.ui.my.setting.warn.WarnSettingViewModel viewModel = this.viewModel;
        com.ixvevel.module_base.callback.BindingCommand<java.lang.Boolean> viewModelVibrateRemindCommand = null;
        com.ixvevel.module_base.callback.BindingCommand<java.lang.Boolean> viewModelMsgPushCommand = null;
        com.ixvevel.module_base.callback.BindingCommand<java.lang.Boolean> viewModelMsgRemindCommand = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null view model leaves all three commands null, and those nulls go to the
                // switches while the toolbar receives null.
                if (viewModel != null) {
                    // read viewModel.vibrateRemindCommand
                    viewModelVibrateRemindCommand = viewModel.vibrateRemindCommand;
                    // read viewModel.msgPushCommand
                    viewModelMsgPushCommand = viewModel.msgPushCommand;
                    // read viewModel.msgRemindCommand
                    viewModelMsgRemindCommand = viewModel.msgRemindCommand;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.toolbarBinding.setViewModel(viewModel);
            // msgPush goes to the first switch, vibrateRemind to the second and msgRemind to the
            // third.
            com.ixvevel.chuji.binding.ViewBindingAdapters.bindSwitchCommand(this.switchFirst, viewModelMsgPushCommand);
            com.ixvevel.chuji.binding.ViewBindingAdapters.bindSwitchCommand(this.switchSecond, viewModelVibrateRemindCommand);
            com.ixvevel.chuji.binding.ViewBindingAdapters.bindSwitchCommand(this.switchThird, viewModelMsgRemindCommand);
        }
        // This runs after the toolbar has received the view model, so it binds the new value in
        // the same pass.
        executeBindingsOn(toolbarBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
