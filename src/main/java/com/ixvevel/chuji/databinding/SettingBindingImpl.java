/*
 * Binds a settings screen layout to a SettingViewModel: the constructor captures the inflated
 * views, and executeBindings copies view model data into them. A 4-bit dirtyFlags mask records
 * what changed: 0x1 for the cacheSize field, 0x2 for the versionName field, 0x4 for the view model
 * and 0x8 for a full invalidation. Setters and field listeners set bits and request a rebind, and
 * executeBindings consumes the mask and refreshes only the views those bits cover. The included
 * back-toolbar binding is invalidated, checked, given the lifecycle owner and view model, and
 * rebound alongside this one.
 */
package com.ixvevel.chuji.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.ixvevel.chuji.R;
import com.ixvevel.chuji.binding.CommonBindingAdapters;
import com.ixvevel.chuji.ui.my.setting.SettingViewModel;
import com.ixvevel.module_base.callback.BindingCommand;

public class SettingBindingImpl extends FragmentSettingBinding {

    /**
     * Describes one include under the root view (slot 0): layout_back_toolbar, whose binding lands
     * in slot 10 of the 12-slot bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    /**
     * Views located by id; tvWarn goes to slot 11, which the constructor passes up to the
     * superclass.
     */
    @Nullable
    private static final SparseIntArray sparseIds;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final LinearLayout rowEight;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final TextView warnText;
    @NonNull
    private final LinearLayout dataRow;
    @NonNull
    private final LinearLayout actionRow;
    @NonNull
    private final RelativeLayout nameRow;
    @NonNull
    private final LinearLayout rowSix;
    @NonNull
    private final LinearLayout rowFour;
    @NonNull
    private final TextView subtitleText;
    /**
     * Assigned first in the constructor because invalidateAll, called at the end of the
     * constructor, dereferences it.
     */
    @Nullable
    private final ToolbarDataBinding toolbar;
    /**
     * Starts at -1, but the constructor's invalidateAll replaces it with 0x8 before any binding
     * pass runs.
     */
    private long dirtyFlags = -1;

    static {
        String[] include0 = new String[]{"layout_back_toolbar"};
        int[] include1 = new int[]{10};
        int[] include2 = new int[]{R.layout.layout_back_toolbar};
        includes = new ViewDataBinding.IncludedLayouts(12);
        includes.setIncludes(0, include0, include1, include2);
        sparseIds = new SparseIntArray();
        sparseIds.put(R.id.tvWarn, 11);
    }

    public SettingBindingImpl(@Nullable DataBindingComponent bindingComponent,
                              @NonNull View root) {
        // mapBindings fills a 12-slot array from the inflated tree: slot 10 holds the toolbar
        // binding, slot 11 the tvWarn view, and the other slots the views cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includes, sparseIds));
    }

    private SettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares 2 observable local fields, matching registration ids 0 and 1 used in
        // executeBindings and handled in onFieldChange.
        super(bindingComponent, root, 2
                , (TextView) bindings[11]);
        this.toolbar = (ToolbarDataBinding) bindings[10];
        this.setContainedBinding(this.toolbar);
        this.rootLayout = (LinearLayout) bindings[0];
        // Each view's tag is cleared once the view has been captured from the array.
        this.rootLayout.setTag(null);
        this.rowEight = (LinearLayout) bindings[8];
        this.rowEight.setTag(null);
        this.titleText = (TextView) bindings[5];
        this.titleText.setTag(null);
        this.warnText = (TextView) bindings[9];
        this.warnText.setTag(null);
        this.dataRow = (LinearLayout) bindings[2];
        this.dataRow.setTag(null);
        this.actionRow = (LinearLayout) bindings[3];
        this.actionRow.setTag(null);
        this.nameRow = (RelativeLayout) bindings[1];
        this.nameRow.setTag(null);
        this.rowSix = (LinearLayout) bindings[6];
        this.rowSix.setTag(null);
        this.rowFour = (LinearLayout) bindings[4];
        this.rowFour.setTag(null);
        this.subtitleText = (TextView) bindings[7];
        this.subtitleText.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Every masked block in executeBindings runs on the next pass, because 0x8 is in each
            // of the masks 0xf, 0xd, 0xe and 0xc.
            dirtyFlags = 0x8L;
        }
        // The toolbar keeps its own flags, so it is invalidated separately.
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
        // Pending work in the included toolbar also counts as pending work for this binding.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 7 is accepted; any other id returns false, so the caller knows the
        // variable was not set here.
        if (7 == variableId) {
            setViewModel((SettingViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable SettingViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 0x4 marks the view model as replaced, which refreshes both texts and every click
            // command.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the included toolbar on the same lifecycle owner as this binding.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for the cacheSize field, 1 for
        // the versionName field.
        switch (localFieldId) {
            case 0:
                return onTitleFieldChange((ObservableField<String>) object, fieldId);
            case 1:
                return onSubtitleFieldChange((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onTitleFieldChange(ObservableField<String> TitleField, int fieldId) {
        // Only fieldId 0 is acted on; it sets bit 0x1 so the next pass re-reads the title text.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onSubtitleFieldChange(ObservableField<String> SubtitleField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing the flags under the lock means a change that arrives during
            // this pass sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String viewModelTitleGet = null;
        ObservableField<String> viewModelSubtitle = null;
        BindingCommand viewModelAboutCommand = null;
        BindingCommand viewModelLogoutCommand = null;
        BindingCommand viewModelWarnCommand = null;
        BindingCommand viewModelClearCacheCommand = null;
        BindingCommand viewModelCheckUpdateCommand = null;
        BindingCommand viewModelBindPhoneCommand = null;
        String viewModelSubtitleGet = null;
        BindingCommand viewModelBlacklistCommand = null;
        ObservableField<String> viewModelTitle = null;
        SettingViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd is 0x1|0x4|0x8, so the title refreshes when cacheSize changes, when the view
            // model is replaced or on full invalidation. Example: flags 0x2 (only versionName
            // changed) gives 0x2 & 0xd = 0, so this block and the title setText are skipped.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.cacheSize;
                }
                // Called even when the field is null, so registration slot 0 tracks whatever the
                // current view model holds.
                updateRegistration(0, viewModelTitle);

                if (viewModelTitle != null) {
                    // read viewModel.title.get()
                    viewModelTitleGet = viewModelTitle.get();
                }
            }
            // 0xe is 0x2|0x4|0x8, the same rule applied to versionName and the subtitle text.
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.subtitle
                    viewModelSubtitle = viewModel.versionName;
                }
                updateRegistration(1, viewModelSubtitle);

                if (viewModelSubtitle != null) {
                    // read viewModel.subtitle.get()
                    viewModelSubtitleGet = viewModelSubtitle.get();
                }
            }
        }
        // 0xc is 0x4|0x8: commands are re-read only when the view model is replaced or on full
        // invalidation, never on a text field change.
        if ((dirtyFlags & 0xcL) != 0) {

            if (viewModel != null) {
                // read viewModel.aboutCommand
                viewModelAboutCommand = viewModel.aboutCommand;
                // read viewModel.logoutCommand
                viewModelLogoutCommand = viewModel.logoutCommand;
                // read viewModel.warnCommand
                viewModelWarnCommand = viewModel.warnCommand;
                // read viewModel.clearCacheCommand
                viewModelClearCacheCommand = viewModel.clearCacheCommand;
                // read viewModel.checkUpdateCommand
                viewModelCheckUpdateCommand = viewModel.checkUpdateCommand;
                // read viewModel.bindPhoneCommand
                viewModelBindPhoneCommand = viewModel.bindPhoneCommand;
                // read viewModel.blacklistCommand
                viewModelBlacklistCommand = viewModel.blacklistCommand;
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.toolbar.setViewModel(viewModel);
            CommonBindingAdapters.bindOnClick(this.nameRow, viewModelWarnCommand);
            CommonBindingAdapters.bindOnClick(this.dataRow, viewModelBindPhoneCommand);
            CommonBindingAdapters.bindOnClick(this.actionRow, viewModelBlacklistCommand);
            CommonBindingAdapters.bindOnClick(this.rowFour, viewModelClearCacheCommand);
            CommonBindingAdapters.bindOnClick(this.rowSix, viewModelCheckUpdateCommand);
            CommonBindingAdapters.bindOnClick(this.rowEight, viewModelAboutCommand);
            CommonBindingAdapters.bindOnClick(this.warnText, viewModelLogoutCommand);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.titleText, viewModelTitleGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            TextViewBindingAdapter.setText(this.subtitleText, viewModelSubtitleGet);
        }
        // The toolbar's own pending bindings run last, after it has received the view model above.
        executeBindingsOn(toolbar);
    }
}
