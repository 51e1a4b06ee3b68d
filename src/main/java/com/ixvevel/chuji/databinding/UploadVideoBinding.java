/*
 * Binds the upload-video form to an UploadVideoViewModel and the fields of its UploadVideoEntity.
 * setViewModel and the four field-change handlers set bits in mDirtyFlags and request a rebind.
 * executeBindings copies and clears those bits, re-reads and re-registers only the entity fields
 * whose bits are set, and writes the cover image, add-video visibility, time text, description and
 * character count into the views. The description box is two-way: descriptionWatcher pushes typed
 * text back into entity.description. The included back toolbar gets the same view model and is
 * bound at the end of each pass.
 */
package com.ixvevel.chuji.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.ixvevel.chuji.R;
import com.ixvevel.chuji.binding.CommonBindingAdapters;
import com.ixvevel.chuji.entity.video.UploadVideoEntity;
import com.ixvevel.chuji.ui.my.video.UploadVideoViewModel;
import com.ixvevel.chuji.widget.UIButton;
import com.ixvevel.module_base.callback.BindingCommand;

public class UploadVideoBinding extends UploadVideoBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView tipsText;
    @NonNull
    private final UIButton uploadButton;
    @Nullable
    private final ToolbarDataBinding toolbar;
    /**
     * Runs on each edit of etDescription and stores the text in viewModel.entity.description; if
     * the view model, the entity or the field is null, the edit is dropped.
     */
    private InverseBindingListener descriptionWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited text back to viewModel.entity.description
            String text = TextViewBindingAdapter.getTextString(etDescription);
            UploadVideoViewModel viewModel = mViewModel;
            if (viewModel != null) {
                UploadVideoEntity viewModelEntity = viewModel.entity;
                if (viewModelEntity != null) {
                    ObservableField<String> viewModelEntityDescription = viewModelEntity.description;
                    if (viewModelEntityDescription != null) {
                        viewModelEntityDescription.set(text);
                    }
                }
            }
        }
    };
    /**
     * Bit layout: 0x1 videoimage, 0x2 videotimeText, 0x4 description, 0x8 textNum, 0x10 view
     * model, 0x20 full rebind; 0x40 and 0x80 are only set on the local copy in executeBindings.
     */
    private long mDirtyFlags = -1L;

    static {
        // There are thirteen slots; the back toolbar include in the root lands in slot 8, and the
        // four views listed next are found by id in slots 9 to 12.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, new String[]{"layout_back_toolbar"}, new int[]{8}, new int[]{R.layout.layout_back_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_tips, 9);
        sViewsWithIds.put(R.id.tv_title, 10);
        sViewsWithIds.put(R.id.iv_add_video, 11);
        sViewsWithIds.put(R.id.tv_desc, 12);
    }

    /**
     * Local field count 4 matches the four entity fields registered under ids 0 to 3 in
     * executeBindings; slot 3 is the tips text and slot 7 the upload button, both kept private
     * here.
     */
    private UploadVideoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
                , (EditText) bindings[5]
                , (ImageView) bindings[11]
                , (ImageView) bindings[2]
                , (ImageView) bindings[1]
                , (LinearLayout) bindings[4]
                , (TextView) bindings[12]
                , (TextView) bindings[6]
                , (TextView) bindings[9]
                , (TextView) bindings[10]
        );
        this.etDescription.setTag(null);
        this.ivClear.setTag(null);
        this.ivVideoCover.setTag(null);
        this.llAddVideo.setTag(null);
        this.toolbar = (ToolbarDataBinding) bindings[8];
        setContainedBinding(this.toolbar);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tipsText = (TextView) bindings[3];
        this.tipsText.setTag(null);
        this.uploadButton = (UIButton) bindings[7];
        this.uploadButton.setTag(null);
        this.tvTextNum.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public UploadVideoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x20 is set, but every mask checked in executeBindings includes it, so a full
            // pass rebinds each view and also attaches the text watcher.
            mDirtyFlags = 0x20L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (7 == variableId) {
            setViewModel((UploadVideoViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable UploadVideoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Marks the view model dirty without 0x20, so the text watcher is not attached again.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateRegistration in executeBindings: 0 videoimage, 1
        // videotimeText, 2 description, 3 textNum.
        switch (localFieldId) {
            case 0:
                return onVideoImageChanged((ObservableField<String>) object, fieldId);
            case 1:
                return onVideoTimeChanged((ObservableField<String>) object, fieldId);
            case 2:
                return onDescriptionChanged((ObservableField<String>) object, fieldId);
            case 3:
                return onTextNumChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onVideoImageChanged(ObservableField<String> videoImage, int fieldId) {
        // Only change id 0 marks the field dirty and returns true; any other id returns false and
        // leaves the flags alone.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onVideoTimeChanged(ObservableField<String> videotimeText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onDescriptionChanged(ObservableField<String> description, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onTextNumChanged(ObservableField<String> textNum, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean videoImageEmpty = false;
        ObservableField<String> viewModelEntityVideoImage = null;
        int addVideoVisibility = 0;
        ObservableField<String> viewModelEntityVideotimeText = null;
        ObservableField<String> viewModelEntityDescription = null;
        UploadVideoEntity viewModelEntity = null;
        ObservableField<String> viewModelEntityTextNum = null;
        UploadVideoViewModel viewModel = mViewModel;
        BindingCommand<String> textNumCommand = null;
        BindingCommand submitCommand = null;
        String videotimeText = null;
        BindingCommand dialogCommand = null;
        String videoImage = null;
        BindingCommand clearCommand = null;
        String textNum = null;
        String description = null;

        // 0x3f covers all six input bits; with none set, only the toolbar's bindings run.
        if ((dirtyFlags & 0x3fL) != 0) {


            // The four commands change only with the view model, so they are read under 0x30 (view
            // model or full rebind).
            if ((dirtyFlags & 0x30L) != 0) {
                if (viewModel != null) {
                    // read viewModel.textNumCommand
                    textNumCommand = viewModel.textNumCommand;
                    // read viewModel.submitCommand
                    submitCommand = viewModel.submitCommand;
                    // read viewModel.clearCommand
                    clearCommand = viewModel.clearCommand;
                    // read viewModel.dialogCommand
                    dialogCommand = viewModel.dialogCommand;
                }
            }

            // The entity is read on any dirty bit because each field block below needs it.
            if (viewModel != null) {
                // read viewModel.entity
                viewModelEntity = viewModel.entity;
            }

            // 0x31 means the cover image changed, a new view model was set, or a full rebind was
            // requested.
            if ((dirtyFlags & 0x31L) != 0) {

                if (viewModelEntity != null) {
                    // read viewModel.entity.videoimage
                    viewModelEntityVideoImage = viewModelEntity.videoimage;
                }
                // Re-points listener slot 0 at the current field, so a later set() on it reaches
                // onVideoImageChanged.
                updateRegistration(0, viewModelEntityVideoImage);


                // Example: a null field, or a null or empty string, makes videoImageEmpty true, so
                // the add-video area is VISIBLE; a non-empty path hides it with GONE.
                if (viewModelEntityVideoImage != null) {
                    // read viewModel.entity.videoimage.get()
                    videoImage = viewModelEntityVideoImage.get();
                }


                // read TextUtils.isEmpty(viewModel.entity.videoimage.get())
                videoImageEmpty = TextUtils.isEmpty(videoImage);
                if ((dirtyFlags & 0x31L) != 0) {
                    if (videoImageEmpty) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }


                // read TextUtils.isEmpty(viewModel.entity.videoimage.get()) ? View.VISIBLE : View.GONE
                addVideoVisibility = videoImageEmpty ? View.VISIBLE : View.GONE;
            }
            // 0x32 means the time text changed, a new view model was set, or a full rebind was
            // requested; it follows the same pattern with listener slot 1.
            if ((dirtyFlags & 0x32L) != 0) {

                if (viewModelEntity != null) {
                    // read viewModel.entity.videotimeText
                    viewModelEntityVideotimeText = viewModelEntity.videotimeText;
                }
                updateRegistration(1, viewModelEntityVideotimeText);


                if (viewModelEntityVideotimeText != null) {
                    // read viewModel.entity.videotimeText.get()
                    videotimeText = viewModelEntityVideotimeText.get();
                }
            }
            // 0x34 means the description changed, a new view model was set, or a full rebind was
            // requested; it uses listener slot 2.
            if ((dirtyFlags & 0x34L) != 0) {

                if (viewModelEntity != null) {
                    // read viewModel.entity.description
                    viewModelEntityDescription = viewModelEntity.description;
                }
                updateRegistration(2, viewModelEntityDescription);


                if (viewModelEntityDescription != null) {
                    // read viewModel.entity.description.get()
                    description = viewModelEntityDescription.get();
                }
            }
            // 0x38 means the character count changed, a new view model was set, or a full rebind
            // was requested; it uses listener slot 3.
            if ((dirtyFlags & 0x38L) != 0) {

                if (viewModelEntity != null) {
                    // read viewModel.entity.textNum
                    viewModelEntityTextNum = viewModelEntity.textNum;
                }
                updateRegistration(3, viewModelEntityTextNum);


                if (viewModelEntityTextNum != null) {
                    // read viewModel.entity.textNum.get()
                    textNum = viewModelEntityTextNum.get();
                }
            }
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // The library setText skips text equal to what the box already shows, so the
            // write-back from descriptionWatcher does not start another edit cycle.
            TextViewBindingAdapter.setText(this.etDescription, description);
        }
        // The click and text-change commands and the toolbar's view model follow only the view
        // model bits.
        if ((dirtyFlags & 0x30L) != 0) {

            CommonBindingAdapters.bindTextChanged(this.etDescription, textNumCommand);
            CommonBindingAdapters.bindOnClick(this.ivClear, clearCommand);
            CommonBindingAdapters.bindOnClick(this.llAddVideo, dialogCommand);
            this.toolbar.setViewModel(viewModel);
            CommonBindingAdapters.bindOnClick(this.uploadButton, submitCommand);
        }
        // The inverse listener is attached only on a full rebind, which the constructor triggers
        // through invalidateAll.
        if ((dirtyFlags & 0x20L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.etDescription, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, descriptionWatcher);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // The cover and the add-video area share bits 0x31, so setting a cover path hides the
            // add-video area in the same pass.
            CommonBindingAdapters.bindLoadCircleShapeImage(this.ivVideoCover, videoImage, 1, (Drawable) null, (Drawable) null);
            this.llAddVideo.setVisibility(addVideoVisibility);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // tipsText shows entity.videotimeText.
            TextViewBindingAdapter.setText(this.tipsText, videotimeText);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            TextViewBindingAdapter.setText(this.tvTextNum, textNum);
        }
        // Runs the toolbar's own pending bindings, including the view model set above.
        executeBindingsOn(toolbar);
    }
}
