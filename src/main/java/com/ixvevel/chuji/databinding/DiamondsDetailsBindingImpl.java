/*
 * Concrete binding for a layout with an included back toolbar, a count text, a clickable label, a
 * tab indicator and a ViewPager. It shows the view model's observable diamonds string in the count
 * text, hands the recharge command to the project's click adapter, and passes the view model on to
 * the toolbar. setViewModel, invalidateAll and a change to the registered diamonds field each set
 * a dirty bit and schedule executeBindings, which refreshes only what those bits select and then
 * runs the toolbar binding.
 */
package com.ixvevel.chuji.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.ixvevel.chuji.R;
import com.ixvevel.chuji.ui.my.details.DiamondsDetailsViewModel;
import com.ixvevel.module_base.callback.BindingCommand;

public class DiamondsDetailsBindingImpl extends DiamondsDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The root (slot 0) includes the toolbar layout at slot 3. The size 6 matches the bindings
        // array length.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0,
                new String[]{"layout_back_toolbar"},
                new int[]{3},
                new int[]{R.layout.layout_back_toolbar});
        // The indicator and pager are found by id and go into slots 4 and 5. The two text views in
        // slots 1 and 2 are found by their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.magic_indicator, 4);
        sViewsWithIds.put(R.id.view_pager, 5);
    }

    @NonNull
    private final LinearLayout mRoot;
    @NonNull
    private final TextView tvDiamondsCount;
    @NonNull
    private final TextView tvDiamondsLabel;
    @Nullable
    private final ToolbarDataBinding mLayoutBackToolbar;
    // dirty flag
    private long mDirtyFlags = -0x1L;

    public DiamondsDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private DiamondsDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable field can be registered: local id 0, the diamonds field.
        super(bindingComponent, root, 1
                , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[4]
                , (androidx.viewpager.widget.ViewPager) bindings[5]
        );
        // Registers the included toolbar binding as a child, so its invalidation and execution can
        // be driven from here.
        this.mLayoutBackToolbar = (ToolbarDataBinding) bindings[3];
        setContainedBinding(this.mLayoutBackToolbar);
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        this.tvDiamondsCount = (TextView) bindings[1];
        this.tvDiamondsCount.setTag(null);
        this.tvDiamondsLabel = (TextView) bindings[2];
        this.tvDiamondsLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 falls inside both masks used in executeBindings (0x6 and 0x7), so the first pass
            // fills the count, wires the command and sets the toolbar's view model.
            mDirtyFlags = 0x4L;
        }
        mLayoutBackToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar also counts as pending for this binding.
        if (mLayoutBackToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 7 is the only variable accepted and is cast to DiamondsDetailsViewModel; any other id
        // returns false.
        if (7 == variableId) {
            setViewModel((DiamondsDetailsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable DiamondsDetailsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x2 matches both masks, so a new view model re-reads the command, re-registers
            // diamonds and updates the toolbar.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }


    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included toolbar observes with the same lifecycle owner.
        mLayoutBackToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onFirstFieldChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onFirstFieldChanged(ObservableField<String> diamonds, int fieldId) {
        // Only the whole-object change (fieldId 0) from ObservableField.set marks 0x1 and asks for
        // a rebind.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String tvDiamondsCountAndroidTextViewModelDiamondsGet = null;
        // Reads and clears the dirty bits under the lock, so a change during this pass schedules
        // another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BindingCommand viewModelRechargeCommand = null;
        com.ixvevel.chuji.ui.my.details.DiamondsDetailsViewModel viewModel = mViewModel;
        ObservableField<String> viewModelDiamonds = null;

        if ((dirtyFlags & 0x7L) != 0) {


            // Example: diamonds.set alone leaves 0x1; 0x1 & 0x6 = 0, so the command and toolbar
            // are left as they are, while 0x1 & 0x7 re-reads the count.
            if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel != null) {
                    // read viewModel.rechargeCommand
                    viewModelRechargeCommand = viewModel.rechargeCommand;
                }
            }
            if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.diamonds
                    viewModelDiamonds = viewModel.diamonds;
                }
                // Registers before reading so later sets on this field reach onFieldChange. With a
                // null view model the earlier registration is dropped and the count text is set
                // from null.
                updateRegistration(0, viewModelDiamonds);


                if (viewModelDiamonds != null) {
                    // read viewModel.diamonds.get()
                    tvDiamondsCountAndroidTextViewModelDiamondsGet = viewModelDiamonds.get();
                }
            }
        }
        // Runs under the view model and initial bits only, so the toolbar and click command change
        // only when the view model does or on a full invalidate.
        if ((dirtyFlags & 0x6L) != 0) {

            mLayoutBackToolbar.setViewModel(viewModel);
            com.ixvevel.chuji.binding.CommonBindingAdapters.bindOnClick(this.tvDiamondsLabel, viewModelRechargeCommand);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDiamondsCount, tvDiamondsCountAndroidTextViewModelDiamondsGet);
        }
        // The toolbar binding executes last, after its view model has been set above.
        executeBindingsOn(mLayoutBackToolbar);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.diamonds
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
