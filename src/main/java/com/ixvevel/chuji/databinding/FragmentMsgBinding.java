/*
 * Wires the message screen's two entry rows and an included toolbar to a MsgViewModel. Setting the
 * view model marks a dirty bit and requests a rebind. executeBindings then reads the two commands,
 * attaches them as click handlers on the left and right rows, and passes the same view model to
 * the toolbar binding. The toolbar's invalidation, pending state and lifecycle owner follow this
 * binding. No observable field is watched, so only a new view model or a full invalidation causes
 * rework.
 */
package com.ixvevel.chuji.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.ixvevel.chuji.R;
import com.ixvevel.chuji.binding.CommonBindingAdapters;
import com.ixvevel.module_base.callback.BindingCommand;

/**
 * Binding for the message tab: the toolbar, the service (left) and system (right) message entries
 * and the session list.
 */
public class FragmentMsgBinding extends MsgBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized to the 13 binding slots. The root in slot 0 contains the toolbar include, whose
        // binding is stored in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, new String[] {"layout_toolbar"}, new int[] {1}, new int[] {R.layout.layout_toolbar});
        // Views found by id fill slots 4 to 12. Slots 2 and 3 hold the two rows, which are located
        // by their binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivLeft, 4);
        sViewsWithIds.put(R.id.ivRight, 5);
        sViewsWithIds.put(R.id.unreadLeft, 6);
        sViewsWithIds.put(R.id.sessionPanel, 7);
        sViewsWithIds.put(R.id.unreadRight, 8);
        sViewsWithIds.put(R.id.tvTitle, 9);
        sViewsWithIds.put(R.id.tvSubtitle, 10);
        sViewsWithIds.put(R.id.tvTime, 11);
        sViewsWithIds.put(R.id.divider, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final SimpleToolbarDataBinding mboundView1;

    public FragmentMsgBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentMsgBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields are declared, which matches onFieldChange never reporting a
        // change.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (com.tencent.qcloud.uikit.common.widget.UnReadCountTextView) bindings[6]
            , (com.tencent.qcloud.uikit.business.session.view.SessionPanel) bindings[7]
            , (com.tencent.qcloud.uikit.common.widget.UnReadCountTextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[12]
            );
        // The tags that located the rows and the root are cleared once the views are stored.
        this.layoutLeft.setTag(null);
        this.layoutRight.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (SimpleToolbarDataBinding) bindings[1];
        setContainedBinding(this.mboundView1);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, because flag 0x2 alone is enough. Every check in
                // executeBindings masks with 0x3, so this bit rebinds everything the view model
                // bit would.
                mDirtyFlags = 0x2L;
        }
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work waiting only in the included toolbar also counts as pending.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 7 is accepted, as the view model. Any other id returns false, so the
        // caller knows the value was not taken here.
        if (7 == variableId) {
            setViewModel((com.ixvevel.chuji.ui.message.MsgViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.ixvevel.chuji.ui.message.MsgViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Example: with nothing else pending the flags become 0x1, and 0x1 & 0x3 is nonzero,
            // so the next pass rebinds both rows and the toolbar.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared under the lock. A change made during binding then sets
            // fresh flags for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixvevel.chuji.ui.message.MsgViewModel viewModel = this.viewModel;
        BindingCommand viewModelServiceMsgCommand = null;
        BindingCommand viewModelSystemMsgCommand = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null view model both commands stay null and are still passed to the rows
            // below.
            if (viewModel != null) {
                viewModelServiceMsgCommand = viewModel.serviceMsgCommand;
                viewModelSystemMsgCommand = viewModel.systemMsgCommand;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            CommonBindingAdapters.bindOnClick(this.layoutLeft, viewModelServiceMsgCommand);
            CommonBindingAdapters.bindOnClick(this.layoutRight, viewModelSystemMsgCommand);
            this.mboundView1.setViewModel(viewModel);
        }
        // Runs the toolbar's own pending bindings now, after it has received the view model above.
        executeBindingsOn(mboundView1);
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
