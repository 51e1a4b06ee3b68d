/*
 * Binds a toolbar layout to a BaseViewModel: the title text follows the model's observable
 * titleName, and the right image and right text get the model's click commands. A change arrives
 * through setViewModel or through the titleName change callback. Either path sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits and updates
 * only the views whose bits were set.
 */
package com.ixvevel.chuji.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixvevel.chuji.R;
import com.ixvevel.chuji.binding.CommonBindingAdapters;
import com.ixvevel.module_base.base.BaseViewModel;
import com.ixvevel.module_base.callback.BindingCommand;

public class SimpleTitleBarDataBinding extends SimpleToolbarDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Places the two views found by id at slots 4 and 5 of the six-entry bindings array that
        // mapBindings fills.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivClose, 4);
        sViewsWithIds.put(R.id.ivRight, 5);
    }

    public SimpleTitleBarDataBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the size of the bindings array; the private constructor reads indices 0 to 5 from
        // it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private SimpleTitleBarDataBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observable slots; slot 0 is the only one registered, for titleName.
        super(bindingComponent, root, 1
                , (Toolbar) bindings[0]
                , (ImageView) bindings[4]
                , (ImageView) bindings[5]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[1]
        );
        // After the tags are cleared and the root tag is set, invalidateAll leaves every view
        // pending its first bind.
        this.toolbar.setTag(null);
        this.rightImage.setTag(null);
        this.rightText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit, and it falls inside both masks executeBindings
                // checks: 0x4 & 0x7 and 0x4 & 0x6 are both non-zero, so every view is set on the
                // next pass.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads mDirtyFlags under the same lock the setters use, so a bit set on another thread is
        // seen here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 7 is the id of the viewModel variable; any other id is reported with false. A value
            // that is not a BaseViewModel makes the cast throw.
            if (7 == variableId) {
                setViewModel((com.ixvevel.module_base.base.BaseViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixvevel.module_base.base.BaseViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x2 marks the model as replaced, so both click commands and titleName are read
            // again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onDataBindingTitleNameChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onDataBindingTitleNameChanged(androidx.databinding.ObservableField<java.lang.String> DataBinding, int fieldId) {
                // fieldId 0 is what an ObservableField reports when its value is set; any other id
                // returns false and causes no rebind.
                if (fieldId == 0) {
                    synchronized(this) {
                                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
            return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock means a change arriving while views are
            // updated sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BaseViewModel viewModel = this.viewModel;
        // For example, after only a titleName change the flags are 0x1: titleFlags is 0x1, so the
        // title is read again, while 0x1 & 0x6 is 0, so the click handlers are left alone.
        long titleFlags = dirtyFlags & 0x7L;
        BindingCommand dataBindingRightClickOnClick1 = null;
        String dataBindingTitleName;
        BindingCommand dataBindingRightClickOnClick;

        if (titleFlags != 0) {
            // read viewModel.titleName.get()
            ObservableField<String> dataBindingTitleName1 = (viewModel != null) ? viewModel.titleName : null;
            // Moves slot 0 onto the current titleName field, or onto none when the model is null,
            // so a later set() on it reaches onFieldChange with local id 0.
            updateRegistration(0, dataBindingTitleName1);
            dataBindingTitleName = (dataBindingTitleName1 != null) ? dataBindingTitleName1.get() : null;
            // When the model is null, both commands stay null and are bound as null.
            if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
                dataBindingRightClickOnClick = viewModel.right2Click;
                dataBindingRightClickOnClick1 = viewModel.rightClick;
            } else {
                dataBindingRightClickOnClick = null;
            }
        } else {
            dataBindingRightClickOnClick = null;
            dataBindingTitleName = null;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The image gets rightClick and the text gets right2Click.
            CommonBindingAdapters.bindOnClick(this.rightImage, dataBindingRightClickOnClick1);
            CommonBindingAdapters.bindOnClick(this.rightText, dataBindingRightClickOnClick);
        }
        if (titleFlags != 0) {
            TextViewBindingAdapter.setText(this.titleText, dataBindingTitleName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.titleName
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
