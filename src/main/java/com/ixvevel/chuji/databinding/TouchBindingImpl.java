/*
 * Binds the touch screen layout to a TouchViewModel, setting three views' visibility from the view
 * model's listType value and wiring click and pager commands. dirtyFlags uses three bits: 0x1 when
 * the listType ObservableInt changes, 0x2 when the view model is replaced and 0x4 for a full
 * invalidation. Setters and the field listener set bits and request a rebind. executeBindings
 * consumes the mask, recomputes visibility on any bit, and rebinds commands only on 0x2 or 0x4.
 */
package com.ixvevel.chuji.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.ixvevel.chuji.R;
import com.ixvevel.chuji.binding.CommonBindingAdapters;
import com.ixvevel.chuji.binding.ViewBindingAdapters;
import com.ixvevel.chuji.ui.touch.TouchViewModel;
import com.ixvevel.chuji.widget.gift.RewardLayout;
import com.ixvevel.module_base.callback.BindingCommand;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;

public class TouchBindingImpl extends TouchBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray sparseIds;
    @NonNull
    private final ImageView leftImage;
    @NonNull
    private final View overlayView;
    @NonNull
    private final ImageView rightImage;
    /**
     * The -1 start value is replaced by 0x4 through invalidateAll in the constructor.
     */
    private long dirtyFlags = -1;

    static {
        // No included layouts; pb_play, v_status_bar and rlGIft are found by id into slots 5, 6
        // and 7 of the 8-slot bindings array.
        includes = null;
        sparseIds = new SparseIntArray();
            sparseIds.put(R.id.pb_play,5);
            sparseIds.put(R.id.v_status_bar,6);
            sparseIds.put(R.id.rlGIft,7);
    }

    public TouchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, sparseIds));
    }

    private TouchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field, registration slot 0, used for listType.
        super(bindingComponent, root, 1
                , (ProgressBar) bindings[5]
                , (RewardLayout) bindings[7]
                , (FrameLayout) bindings[0]
                , (View) bindings[6]
                , (VerticalViewPager) bindings[1]
                );
        this.leftImage = (ImageView) bindings[3];
        this.leftImage.setTag(null);
        this.overlayView = (View) bindings[2];
        this.overlayView.setTag(null);
        this.rightImage = (ImageView) bindings[4];
        this.rightImage.setTag(null);
        // rlRoot and viewPager hold slots 0 and 1 rather than id slots, so their tags are cleared
        // here as well.
        this.rlRoot.setTag(null);
        this.viewPager.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 7 is handled; other ids return false.
        if (7 == variableId) {
            setTouchViewModel((TouchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTouchViewModel(@Nullable TouchViewModel TouchViewModel) {
        this.mTouchViewModel = TouchViewModel;
        synchronized (this) {
            // 0x2 refreshes both the visibility and the commands on the next pass.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onCountChanged((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onCountChanged(ObservableInt Count, int fieldId) {
        // Only fieldId 0 sets bit 0x1, which re-runs just the visibility logic.
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and reset under the lock so that changes made during this pass are kept for
            // the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int viewModelCount = 0;
        BindingCommand viewModelPageTransformer = null;
        BindingCommand viewModelPageSelectedCommand = null;
        boolean viewModelCountNonZero = false;
        boolean viewModelCountOneToThree = false;
        ObservableInt viewModelCount1 = null;
        BindingCommand viewModelLeftImgCommand = null;
        int leftImageVisibility = 0;
        int overlayViewVisibility = 0;
        BindingCommand viewModelRightImgCommand = null;
        int rightImageVisibility = 0;
        TouchViewModel viewModel = mTouchViewModel;

        if ((dirtyFlags & 0x7L) != 0) {

            // Commands are read only for 0x2 or 0x4. On a bare 0x1 they stay null, but the click
            // and pager block below is skipped too, so the existing listeners are left as they
            // are.
            if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
                // read viewModel.leftImgCommand
                viewModelLeftImgCommand = viewModel.searchCommand;
                // read viewModel.pageTransformer
                viewModelPageTransformer = viewModel.pageTransformCommand;
                // read viewModel.rightImgCommand
                viewModelRightImgCommand = viewModel.backCommand;
                // read viewModel.pageSelectedCommand
                viewModelPageSelectedCommand = viewModel.pageSelectedCommand;
            }

            // listType is re-read on any bit; with a null view model the count stays 0.
            if (viewModel != null) {
                // read viewModel.count
                viewModelCount1 = viewModel.listType;
            }
            // Registration follows the current listType field, and is passed null when there is no
            // view model.
            updateRegistration(0, viewModelCount1);

            if (viewModelCount1 != null) {
                // read viewModel.count.get()
                viewModelCount = viewModelCount1.get();
            }

            viewModelCountNonZero = viewModelCount != 0;
            // a count of 1 to 3 shows the right image instead of the left one
            viewModelCountOneToThree = viewModelCount == 1 || viewModelCount == 2 || viewModelCount == 3;

            // Examples: count 0 shows the overlay and the left image and hides the right image.
            // Count 2 hides the overlay and the left image and shows the right image. Count 5 or
            // -1 hides the overlay, shows the left image and hides the right image.
            overlayViewVisibility = viewModelCountNonZero ? View.GONE : View.VISIBLE;
            leftImageVisibility = viewModelCountOneToThree ? View.GONE : View.VISIBLE;
            rightImageVisibility = viewModelCountOneToThree ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.leftImage.setVisibility(leftImageVisibility);
            this.overlayView.setVisibility(overlayViewVisibility);
            this.rightImage.setVisibility(rightImageVisibility);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            CommonBindingAdapters.bindOnClick((View) this.leftImage, viewModelLeftImgCommand);
            CommonBindingAdapters.bindOnClick((View) this.rightImage, viewModelRightImgCommand);
            // The pager receives both the page transformer command and the page-selected command;
            // with a null view model both are null.
            ViewBindingAdapters.bindPageTransformer(this.viewPager, viewModelPageTransformer);
            ViewBindingAdapters.bindPageSelected(this.viewPager, viewModelPageSelectedCommand);
        }
    }
}
