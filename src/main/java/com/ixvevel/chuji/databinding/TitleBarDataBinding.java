/*
 * Binds a toolbar layout with a left image, title, right image and right text to a BaseViewModel.
 * It takes five observable fields (titleColor, rightImage, titleName, rightName, leftImage) and
 * the backClick and rightClick commands from the model. Each observable owns one bit in
 * mDirtyFlags, set by its change callback; 0x20 marks a new model and 0x40 a full rebind.
 * executeBindings takes and clears the bits and reads again only the fields whose mask matches. It
 * then applies values to views under the same masks, so a change to one field touches only the
 * views that show it.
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

public class TitleBarDataBinding extends ToolbarDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only ivClose is looked up by id, landing at bindings index 5; the other views come from
        // indices 0 to 4.
        sViewsWithIds.put(R.id.ivClose, 5);
    }

    public TitleBarDataBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private TitleBarDataBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 observable slots, numbered 0 to 4 to match the cases in onFieldChange and the
        // updateRegistration calls.
        super(bindingComponent, root, 5
                , (Toolbar) bindings[0]
                , (ImageView) bindings[1]
                , (ImageView) bindings[5]
                , (ImageView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[2]
        );
        // closeImage is not in this list and gets no bindings in this class.
        this.toolbar.setTag(null);
        this.leftImage.setTag(null);
        this.rightImage.setTag(null);
        this.rightText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is in every mask executeBindings checks; for example, 0x40 & 0x61 = 0x40.
                // All views are therefore set on the first pass.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
            // 7 is the viewModel variable id; other ids return false, and a non-BaseViewModel
            // value makes the cast throw.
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
            // 0x20 is also in every mask, so replacing the model reads all five fields and both
            // commands again.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, and each slot sets one bit: 0
        // gives 0x1, 1 gives 0x2, 2 gives 0x4, 3 gives 0x8 and 4 gives 0x10.
        switch (localFieldId) {
            case 0 :
                return onDataBindingTitleColorChanged((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onDataBindingRightImageChanged((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onDataBindingTitleNameChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onDataBindingRightNameChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onDataBindingLeftImageChanged((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onDataBindingTitleColorChanged(androidx.databinding.ObservableField<java.lang.Integer> DataBinding, int fieldId) {
                // fieldId 0 signals a new value in the field; other ids return false and cause no
                // rebind.
                if (fieldId == 0) {
                    synchronized(this) {
                                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
            return false;
    }
    private boolean onDataBindingRightImageChanged(androidx.databinding.ObservableField<java.lang.Integer> DataBinding, int fieldId) {
                if (fieldId == 0) {
                    synchronized(this) {
                                        mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
            return false;
    }
    private boolean onDataBindingTitleNameChanged(androidx.databinding.ObservableField<java.lang.String> DataBinding, int fieldId) {
                if (fieldId == 0) {
                    synchronized(this) {
                                        mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
            return false;
    }
    private boolean onDataBindingRightNameChanged(androidx.databinding.ObservableField<java.lang.String> DataBinding, int fieldId) {
                if (fieldId == 0) {
                    synchronized(this) {
                                        mDirtyFlags |= 0x8L;
                    }
                    return true;
                }
            return false;
    }
    private boolean onDataBindingLeftImageChanged(androidx.databinding.ObservableField<java.lang.Integer> DataBinding, int fieldId) {
                if (fieldId == 0) {
                    synchronized(this) {
                                        mDirtyFlags |= 0x10L;
                    }
                    return true;
                }
            return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock keeps any change made during this pass
            // as fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BaseViewModel viewModel = this.viewModel;
        int dataBindingTitleColorUnboxed;
        BindingCommand dataBindingBackClickOnClick;
        BindingCommand dataBindingRightClickOnClick;
        int dataBindingRightImageUnboxed;
        int dataBindingRightImageVisibility;
        String dataBindingTitleName;
        String dataBindingRightName;
        int dataBindingLeftImageUnboxed;

        // 0x7f is the union of all seven bits; when none is set, nothing is read and every view
        // update below is skipped.
        if ((dirtyFlags & 0x7fL) != 0) {
            // Each field's mask is its own bit plus 0x60, the model and full-rebind bits; for
            // titleColor that is 0x1 | 0x60 = 0x61.
            if ((dirtyFlags & 0x61L) != 0) {
                // read viewModel.titleColor.get()
                ObservableField<Integer> titleColor = (viewModel != null) ? viewModel.titleColor : null;
                // Moves slot 0 onto the current titleColor field, so a later set() on it reaches
                // onFieldChange with local id 0.
                updateRegistration(0, titleColor);
                // safeUnbox turns a null model, a null field or a null value into 0.
                dataBindingTitleColorUnboxed = ViewDataBinding.safeUnbox((titleColor != null) ? titleColor.get() : null);
            } else {
                dataBindingTitleColorUnboxed = 0;
            }
            // The commands depend only on the model, so they are read just for bits 0x20 or 0x40
            // and stay null when the model is null.
            if ((dirtyFlags & 0x60L) != 0 && viewModel != null) {
                dataBindingBackClickOnClick = viewModel.backClick;
                dataBindingRightClickOnClick = viewModel.rightClick;
            } else {
                dataBindingBackClickOnClick = null;
                dataBindingRightClickOnClick = null;
            }
            long rightImageFlags = dirtyFlags & 0x62L;
            if (rightImageFlags != 0) {
                // read viewModel.rightImage.get()
                ObservableField<Integer> rightImage = (viewModel != null) ? viewModel.rightImage : null;
                updateRegistration(1, rightImage);
                dataBindingRightImageUnboxed = ViewDataBinding.safeUnbox((rightImage != null) ? rightImage.get() : null);
                // A rightImage of 0 or null unboxes to 0, so hasRightImage is false and the image
                // gets GONE; any non-zero value shows it.
                boolean hasRightImage = dataBindingRightImageUnboxed != 0;
                dirtyFlags |= hasRightImage ? 0x100L : 0x80L;
                // the right image is only shown when a resource is set
                dataBindingRightImageVisibility = hasRightImage ? View.VISIBLE : View.GONE;
            } else {
                // These zeros are never applied, because the right image is updated under the same
                // 0x62 mask that led to this branch.
                dataBindingRightImageUnboxed = 0;
                dataBindingRightImageVisibility = 0;
            }
            if ((dirtyFlags & 0x64L) != 0) {
                // read viewModel.titleName.get()
                ObservableField<String> titleName = (viewModel != null) ? viewModel.titleName : null;
                updateRegistration(2, titleName);
                dataBindingTitleName = (titleName != null) ? titleName.get() : null;
            } else {
                dataBindingTitleName = null;
            }
            if ((dirtyFlags & 0x68L) != 0) {
                // read viewModel.rightName.get()
                ObservableField<String> rightName = (viewModel != null) ? viewModel.rightName : null;
                updateRegistration(3, rightName);
                dataBindingRightName = (rightName != null) ? rightName.get() : null;
            } else {
                dataBindingRightName = null;
            }
            if ((dirtyFlags & 0x70L) != 0) {
                // read viewModel.leftImage.get()
                ObservableField<Integer> leftImage = (viewModel != null) ? viewModel.leftImage : null;
                updateRegistration(4, leftImage);
                dataBindingLeftImageUnboxed = ViewDataBinding.safeUnbox((leftImage != null) ? leftImage.get() : null);
            } else {
                dataBindingLeftImageUnboxed = 0;
            }
        } else {
            dataBindingLeftImageUnboxed = 0;
            dataBindingTitleColorUnboxed = 0;
            dataBindingBackClickOnClick = null;
            dataBindingTitleName = null;
            dataBindingRightName = null;
            dataBindingRightClickOnClick = null;
            dataBindingRightImageUnboxed = 0;
            dataBindingRightImageVisibility = 0;
        }
        // Views are applied under the same masks used for reading, so each view is set only when
        // the value it shows was read again.
        if ((dirtyFlags & 0x70L) != 0) {
            CommonBindingAdapters.bindSrc(this.leftImage, dataBindingLeftImageUnboxed);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // The left image runs backClick and the right text runs rightClick; the right image
            // gets no click handler here.
            CommonBindingAdapters.bindOnClick((View) this.leftImage, dataBindingBackClickOnClick);
            CommonBindingAdapters.bindOnClick(this.rightText, dataBindingRightClickOnClick);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            CommonBindingAdapters.bindSrc(this.rightImage, dataBindingRightImageUnboxed);
            // Visibility is applied together with the source, so a source of 0 always comes with
            // GONE.
            this.rightImage.setVisibility(dataBindingRightImageVisibility);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            TextViewBindingAdapter.setText(this.rightText, dataBindingRightName);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, dataBindingTitleName);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // The color passed is 0 whenever the model, the titleColor field or its value is null.
            CommonBindingAdapters.bindTextColor(this.titleText, dataBindingTitleColorUnboxed);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.titleColor
        flag 1 (0x2L): viewModel.rightImage
        flag 2 (0x4L): viewModel.titleName
        flag 3 (0x8L): viewModel.rightName
        flag 4 (0x10L): viewModel.leftImage
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
