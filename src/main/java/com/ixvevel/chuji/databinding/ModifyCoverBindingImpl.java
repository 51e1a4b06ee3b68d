/*
 * Binds a five-slot cover-editing screen to a ModifyCoverViewModel. Each slot shows the URL held
 * in the view model's coverData, and a second image view for the slot is visible only while that
 * URL is non-empty. setViewModel and the five ObservableField<String> URLs each set one bit of
 * mDirtyFlags under the object's lock. executeBindings then takes and clears those bits and redoes
 * only the slots and click wiring they name. An included toolbar binding gets the same view model
 * and is invalidated, checked and executed together with this binding.
 */
package com.ixvevel.chuji.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;

import com.ixvevel.chuji.R;
import com.ixvevel.chuji.binding.CommonBindingAdapters;
import com.ixvevel.chuji.entity.apply.CoverRefreshEntity;
import com.ixvevel.chuji.ui.my.mediainfo.ModifyCoverViewModel;
import com.ixvevel.module_base.callback.BindingCommand;

public class ModifyCoverBindingImpl extends ModifyCoverBinding  {

    /**
     * Describes the one included toolbar layout: it sits inside view 0, the root, and its binding
     * lands at index 16 of the bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 18 is the number of binding slots, the same count the public constructor passes to
        // mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0, 
            new String[] {"layout_back_toolbar"},
            new int[] {16},
            new int[] {R.layout.layout_back_toolbar});
        // Lists views that carry an id but no expression; tv_cover_title is placed at index 17 so
        // it still reaches the base constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_cover_title, 17);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * This child binding is invalidated, checked for pending work, given the lifecycle owner and
     * executed alongside this binding.
     */
    @Nullable
    private final com.ixvevel.chuji.databinding.ToolbarDataBinding layoutBackToolbar;
    /**
     * Second image view of slot 0. It is shown only while coverUrl0 is non-empty, and its click
     * runs clearCover0; ivCover1 to ivCover4 follow the same rule for their own slots.
     */
    @NonNull
    private final android.widget.ImageView ivCover0;
    @NonNull
    private final android.widget.ImageView ivCover1;
    @NonNull
    private final android.widget.ImageView ivCover2;
    @NonNull
    private final android.widget.ImageView ivCover3;
    @NonNull
    private final android.widget.ImageView ivCover4;

    /**
     * mapBindings walks the inflated root and fills an 18-entry array with views and the toolbar
     * binding, at the indexes the private constructor reads.
     */
    public ModifyCoverBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ModifyCoverBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local observable fields, one per cover URL. The views passed here become the
        // inherited slot fields, and index 17 is the title view found through sViewsWithIds.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[17]
            );
        // Clearing each tag removes the marker mapBindings used to locate the bound view, so the
        // view's tag is free again.
        this.ivSlot0.setTag(null);
        this.ivSlot1.setTag(null);
        this.ivSlot2.setTag(null);
        this.ivSlot3.setTag(null);
        this.ivSlot4.setTag(null);
        this.layoutSlot1.setTag(null);
        this.layoutSlot2.setTag(null);
        this.layoutSlot3.setTag(null);
        this.layoutSlot4.setTag(null);
        this.layoutBackToolbar = (com.ixvevel.chuji.databinding.ToolbarDataBinding) bindings[16];
        // Attaches the toolbar as a child binding of this one.
        setContainedBinding(this.layoutBackToolbar);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ivCover0 = (android.widget.ImageView) bindings[2];
        this.ivCover0.setTag(null);
        this.ivCover1 = (android.widget.ImageView) bindings[6];
        this.ivCover1.setTag(null);
        this.ivCover2 = (android.widget.ImageView) bindings[9];
        this.ivCover2.setTag(null);
        this.ivCover3 = (android.widget.ImageView) bindings[12];
        this.ivCover3.setTag(null);
        this.ivCover4 = (android.widget.ImageView) bindings[15];
        this.ivCover4.setTag(null);
        this.tvSlotHint.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Schedules the first full bind; without it, the views stay unbound until some field
        // changes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the invalidate-all bit. Every mask tested in executeBindings includes
                // it, so the next pass rebinds all five slots, every click command and the
                // toolbar.
                mDirtyFlags = 0x40L;
        }
        layoutBackToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if this binding has unprocessed bits or the toolbar binding has its
            // own pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutBackToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 7 is accepted, the same id setViewModel reports through
        // notifyPropertyChanged. Any other id returns false, telling the caller nothing was set.
        if (7 == variableId) {
            setViewModel((ModifyCoverViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ModifyCoverViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x20 is part of 0x60 and of every slot mask from 0x61 to 0x70. A new view model
            // therefore re-reads all five URLs, rewires every click and reaches the toolbar.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included toolbar binding runs under the same lifecycle owner.
        layoutBackToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, not the cover index: id 1 belongs
        // to coverUrl2 and id 3 belongs to coverUrl1.
        switch (localFieldId) {
            case 0 :
                return onCoverUrl0Changed((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onCoverUrl2Changed((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onCoverUrl3Changed((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onCoverUrl1Changed((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onCoverUrl4Changed((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        // Unknown ids report no change, so no rebind is requested.
        return false;
    }
    private boolean onCoverUrl0Changed(androidx.databinding.ObservableField<java.lang.String> CoverUrl0, int fieldId) {
        // ObservableField.set notifies with field id 0. Only then is the slot's bit set and true
        // returned, which makes the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onCoverUrl2Changed(androidx.databinding.ObservableField<java.lang.String> CoverUrl2, int fieldId) {
        // Same rule as slot 0, marking bit 0x2 for coverUrl2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onCoverUrl3Changed(androidx.databinding.ObservableField<java.lang.String> CoverUrl3, int fieldId) {
        // Same rule, marking bit 0x4 for coverUrl3.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onCoverUrl1Changed(androidx.databinding.ObservableField<java.lang.String> CoverUrl1, int fieldId) {
        // Same rule, marking bit 0x8 for coverUrl1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onCoverUrl4Changed(androidx.databinding.ObservableField<java.lang.String> CoverUrl4, int fieldId) {
        // Same rule, marking bit 0x10 for coverUrl4.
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
        // The bits are copied and cleared in one locked step. A field that changes while views are
        // being updated sets a fresh bit and gets its own later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ModifyCoverViewModel viewModel = this.viewModel;
        CoverRefreshEntity coverData = null;
        ObservableField<String> coverUrl0 = null;
        ObservableField<String> coverUrl1 = null;
        ObservableField<String> coverUrl2 = null;
        ObservableField<String> coverUrl3 = null;
        ObservableField<String> coverUrl4 = null;
        String coverUrl0Get = null;
        String coverUrl1Get = null;
        String coverUrl2Get = null;
        String coverUrl3Get = null;
        String coverUrl4Get = null;
        int ivCover0Visibility = 0;
        int ivCover1Visibility = 0;
        int ivCover2Visibility = 0;
        int ivCover3Visibility = 0;
        int ivCover4Visibility = 0;
        int tvSlotHintVisibility = 0;
        BindingCommand pickCover0 = null;
        BindingCommand pickCover1 = null;
        BindingCommand pickCover2 = null;
        BindingCommand pickCover3 = null;
        BindingCommand pickCover4 = null;
        BindingCommand clearCover0 = null;
        BindingCommand clearCover1 = null;
        BindingCommand clearCover2 = null;
        BindingCommand clearCover3 = null;
        BindingCommand clearCover4 = null;

        // 0x7f covers all seven bits; when none is set, nothing is read and only the toolbar is
        // executed at the end.
        if ((dirtyFlags & 0x7fL) != 0) {

                // Commands are re-read only when the view model changed (0x20) or all was
                // invalidated (0x40). With a null view model they stay null, and null is what gets
                // bound to the clicks below.
                if ((dirtyFlags & 0x60L) != 0 && viewModel != null) {
                    pickCover0 = viewModel.pickCover0;
                    pickCover1 = viewModel.pickCover1;
                    pickCover2 = viewModel.pickCover2;
                    pickCover3 = viewModel.pickCover3;
                    pickCover4 = viewModel.pickCover4;
                    clearCover0 = viewModel.clearCover0;
                    clearCover1 = viewModel.clearCover1;
                    clearCover2 = viewModel.clearCover2;
                    clearCover3 = viewModel.clearCover3;
                    clearCover4 = viewModel.clearCover4;
                }

                // coverData is read on every pass that reaches here because each slot block needs
                // it. A null view model or null coverData leaves all five URLs null, and so empty.
                if (viewModel != null) {
                    // read viewModel.coverData
                    coverData = viewModel.coverData;
                }
                // Slot 0 is redone when its URL changed (0x1), the view model changed (0x20) or
                // all was invalidated (0x40).
                if ((dirtyFlags & 0x61L) != 0) {

                    if (coverData != null) {
                        // read viewModel.coverData.coverUrl0
                        coverUrl0 = coverData.coverUrl0;
                    }
                    // Registering under local id 0 makes later sets of this field reach
                    // onFieldChange case 0. Passing null when coverData is absent drops the
                    // earlier listener.
                    updateRegistration(0, coverUrl0);

                    if (coverUrl0 != null) {
                        // read viewModel.coverData.coverUrl0.get()
                        coverUrl0Get = coverUrl0.get();
                    }

                    // read TextUtils.isEmpty(viewModel.coverData.coverUrl0.get())
                    boolean coverUrl0IsEmpty = TextUtils.isEmpty(coverUrl0Get);
                    if((dirtyFlags & 0x61L) != 0) {
                        if(coverUrl0IsEmpty) {
                                dirtyFlags |= 0x10000L;
                                dirtyFlags |= 0x40000L;
                        }
                        else {
                                dirtyFlags |= 0x8000L;
                                dirtyFlags |= 0x20000L;
                        }
                    }

                    // TextUtils.isEmpty is true for null or a zero-length string. So with no URL,
                    // tvSlotHint is VISIBLE and ivCover0 is GONE, and any non-empty URL swaps the
                    // two.
                    tvSlotHintVisibility = ((coverUrl0IsEmpty) ? (View.VISIBLE) : (View.GONE));
                    ivCover0Visibility = ((coverUrl0IsEmpty) ? (View.GONE) : (View.VISIBLE));
                }
                // Each slot block depends only on its own bit, so running slot 2 before slot 1
                // does not change the result.
                if ((dirtyFlags & 0x62L) != 0) {

                    if (coverData != null) {
                        // read viewModel.coverData.coverUrl2
                        coverUrl2 = coverData.coverUrl2;
                    }
                    // Local id 1 is coverUrl2, matching case 1 in onFieldChange.
                    updateRegistration(1, coverUrl2);

                    if (coverUrl2 != null) {
                        // read viewModel.coverData.coverUrl2.get()
                        coverUrl2Get = coverUrl2.get();
                    }

                    // read TextUtils.isEmpty(viewModel.coverData.coverUrl2.get())
                    boolean coverUrl2IsEmpty = TextUtils.isEmpty(coverUrl2Get);
                    if((dirtyFlags & 0x62L) != 0) {
                        if(coverUrl2IsEmpty) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }

                    // The other slots have no hint text; only their second image view follows
                    // whether the URL is empty.
                    ivCover2Visibility = ((coverUrl2IsEmpty) ? (View.GONE) : (View.VISIBLE));
                }
                if ((dirtyFlags & 0x64L) != 0) {

                    if (coverData != null) {
                        // read viewModel.coverData.coverUrl3
                        coverUrl3 = coverData.coverUrl3;
                    }
                    updateRegistration(2, coverUrl3);

                    if (coverUrl3 != null) {
                        // read viewModel.coverData.coverUrl3.get()
                        coverUrl3Get = coverUrl3.get();
                    }

                    // read TextUtils.isEmpty(viewModel.coverData.coverUrl3.get())
                    boolean coverUrl3IsEmpty = TextUtils.isEmpty(coverUrl3Get);
                    if((dirtyFlags & 0x64L) != 0) {
                        if(coverUrl3IsEmpty) {
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
                    }

                    ivCover3Visibility = ((coverUrl3IsEmpty) ? (View.GONE) : (View.VISIBLE));
                }
                if ((dirtyFlags & 0x68L) != 0) {

                    if (coverData != null) {
                        // read viewModel.coverData.coverUrl1
                        coverUrl1 = coverData.coverUrl1;
                    }
                    // Local id 3 is coverUrl1, matching case 3 in onFieldChange.
                    updateRegistration(3, coverUrl1);

                    if (coverUrl1 != null) {
                        // read viewModel.coverData.coverUrl1.get()
                        coverUrl1Get = coverUrl1.get();
                    }

                    // read TextUtils.isEmpty(viewModel.coverData.coverUrl1.get())
                    boolean coverUrl1IsEmpty = TextUtils.isEmpty(coverUrl1Get);
                    if((dirtyFlags & 0x68L) != 0) {
                        if(coverUrl1IsEmpty) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }

                    ivCover1Visibility = ((coverUrl1IsEmpty) ? (View.GONE) : (View.VISIBLE));
                }
                if ((dirtyFlags & 0x70L) != 0) {

                    if (coverData != null) {
                        // read viewModel.coverData.coverUrl4
                        coverUrl4 = coverData.coverUrl4;
                    }
                    // Local id 4 is coverUrl4, matching case 4 in onFieldChange.
                    updateRegistration(4, coverUrl4);

                    if (coverUrl4 != null) {
                        // read viewModel.coverData.coverUrl4.get()
                        coverUrl4Get = coverUrl4.get();
                    }

                    // read TextUtils.isEmpty(viewModel.coverData.coverUrl4.get())
                    boolean coverUrl4IsEmpty = TextUtils.isEmpty(coverUrl4Get);
                    if((dirtyFlags & 0x70L) != 0) {
                        if(coverUrl4IsEmpty) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }

                    ivCover4Visibility = ((coverUrl4IsEmpty) ? (View.GONE) : (View.VISIBLE));
                }
        }
        // Clicks are rebound only on bit 0x20 or 0x40. ivSlot0 to ivSlot4 and layoutSlot1 to
        // layoutSlot4 run their slot's pick command, and ivCover0 to ivCover4 run the clear
        // command; a URL change alone leaves these listeners in place.
        if ((dirtyFlags & 0x60L) != 0) {
                CommonBindingAdapters.bindOnClick(this.ivSlot0, pickCover0);
                CommonBindingAdapters.bindOnClick(this.ivSlot1, pickCover1);
                CommonBindingAdapters.bindOnClick(this.ivSlot2, pickCover2);
                CommonBindingAdapters.bindOnClick(this.ivSlot3, pickCover3);
                CommonBindingAdapters.bindOnClick(this.ivSlot4, pickCover4);
                CommonBindingAdapters.bindOnClick(this.layoutSlot1, pickCover1);
                CommonBindingAdapters.bindOnClick(this.layoutSlot2, pickCover2);
                CommonBindingAdapters.bindOnClick(this.layoutSlot3, pickCover3);
                CommonBindingAdapters.bindOnClick(this.layoutSlot4, pickCover4);
                // The toolbar binding receives this screen's view model as its own.
                this.layoutBackToolbar.setViewModel(viewModel);
                CommonBindingAdapters.bindOnClick(this.ivCover3, clearCover3);
                CommonBindingAdapters.bindOnClick(this.ivCover4, clearCover4);
                CommonBindingAdapters.bindOnClick(this.ivCover0, clearCover0);
                CommonBindingAdapters.bindOnClick(this.ivCover1, clearCover1);
                CommonBindingAdapters.bindOnClick(this.ivCover2, clearCover2);
        }
        // Example: setting coverUrl0 gives dirtyFlags 0x1. 0x1 & 0x61 is non-zero, so only this
        // block and the slot 0 block above run. The 0x60 block and the other slots are skipped.
        if ((dirtyFlags & 0x61L) != 0) {
            // The URL is passed exactly as read, possibly null, with a null drawable and an
            // add-cover resource. Slot 0 passes 18 and ic_add_cover_big, while slots 1 to 4 pass
            // 10 and ic_add_cover.
            CommonBindingAdapters.bindLoadCircleShapeImage(this.ivSlot0, coverUrl0Get, 18, (Drawable) null, getDrawableFromResource(this.ivSlot0, R.drawable.ic_add_cover_big));
            this.ivCover0.setVisibility(ivCover0Visibility);
            this.tvSlotHint.setVisibility(tvSlotHintVisibility);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            CommonBindingAdapters.bindLoadCircleShapeImage(this.ivSlot1, coverUrl1Get, 10, (Drawable) null, getDrawableFromResource(this.ivSlot1, R.drawable.ic_add_cover));
            this.ivCover1.setVisibility(ivCover1Visibility);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            CommonBindingAdapters.bindLoadCircleShapeImage(this.ivSlot2, coverUrl2Get, 10, (Drawable) null, getDrawableFromResource(this.ivSlot2, R.drawable.ic_add_cover));
            this.ivCover2.setVisibility(ivCover2Visibility);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            CommonBindingAdapters.bindLoadCircleShapeImage(this.ivSlot3, coverUrl3Get, 10, (Drawable) null, getDrawableFromResource(this.ivSlot3, R.drawable.ic_add_cover));
            this.ivCover3.setVisibility(ivCover3Visibility);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            CommonBindingAdapters.bindLoadCircleShapeImage(this.ivSlot4, coverUrl4Get, 10, (Drawable) null, getDrawableFromResource(this.ivSlot4, R.drawable.ic_add_cover));
            this.ivCover4.setVisibility(ivCover4Visibility);
        }
        // Runs the toolbar's pending bindings after this binding's views are set, including the
        // view model handed to it above.
        executeBindingsOn(layoutBackToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.coverData.coverUrl0
        flag 1 (0x2L): viewModel.coverData.coverUrl2
        flag 2 (0x4L): viewModel.coverData.coverUrl3
        flag 3 (0x8L): viewModel.coverData.coverUrl1
        flag 4 (0x10L): viewModel.coverData.coverUrl4
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
