/*
 * Keeps the media-info form's views in step with a MediumInfoViewModel and its mediaInfo entity.
 * The constructor looks up each view once by binding index. setViewModel, or a change in any
 * registered observable, sets a bit in mDirtyFlags and asks for a rebind. executeBindings later
 * takes and clears those bits under the object lock, reads the dirty observables and re-registers
 * listeners on them. It then pushes text, images, visibilities and click commands only to the
 * views whose bits are set. Text typed in the description box flows back through videoDescListener
 * into mediaInfo.videoDesc, so that one field is two-way.
 */
package com.ixvevel.chuji.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixvevel.chuji.R;
import com.ixvevel.chuji.binding.CommonBindingAdapters;
import com.ixvevel.chuji.entity.apply.MediaInfoRefreshEntity;
import com.ixvevel.chuji.ui.apply.MediumInfoViewModel;
import com.ixvevel.chuji.widget.UIButton;
import com.ixvevel.module_base.callback.BindingCommand;

public class MediaInfoBinding extends MediaInfoBindingBase  {

    /**
     * No included layouts are declared, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids of views that carry no binding expression to their slot in the bindings array.
     * These slots, 46 to 63, lie above those used for bound views, and several of them are handed
     * to the superclass, such as the toolbar, title and progress bars.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each key is a layout id and each value the index at which mapBindings stores that view.
        // Every index must stay below the array size of 64 passed in the public constructor.
        sViewsWithIds.put(R.id.rl_toolbar, 46);
        sViewsWithIds.put(R.id.tvTitle, 47);
        sViewsWithIds.put(R.id.tv_voice, 48);
        sViewsWithIds.put(R.id.tv_cover_title, 49);
        sViewsWithIds.put(R.id.iv_add_cover, 50);
        sViewsWithIds.put(R.id.progressbar0, 51);
        sViewsWithIds.put(R.id.tv_main_tips, 52);
        sViewsWithIds.put(R.id.iv_cover1, 53);
        sViewsWithIds.put(R.id.progressbar1, 54);
        sViewsWithIds.put(R.id.iv_cover2, 55);
        sViewsWithIds.put(R.id.progressbar2, 56);
        sViewsWithIds.put(R.id.iv_cover3, 57);
        sViewsWithIds.put(R.id.progressbar3, 58);
        sViewsWithIds.put(R.id.iv_cover4, 59);
        sViewsWithIds.put(R.id.progressbar4, 60);
        sViewsWithIds.put(R.id.tv_video, 61);
        sViewsWithIds.put(R.id.iv_add_video, 62);
        sViewsWithIds.put(R.id.progressbar, 63);
    }
    // Writes the edited text back to viewModel.mediaInfo.videoDesc
    private InverseBindingListener videoDescListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the EditText's current text first. If the view model, its mediaInfo or the
            // videoDesc field is null, the edit is stored nowhere and the view keeps text the
            // model lacks.
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(videoDescEdit);
            // Copies the field into a local so that the null check and the later use see the same
            // reference.
            com.ixvevel.chuji.ui.apply.MediumInfoViewModel viewModel = mViewModel;
            if (viewModel != null) {
                com.ixvevel.chuji.entity.apply.MediaInfoRefreshEntity viewModelMediaInfo = viewModel.mediaInfo;
                if (viewModelMediaInfo != null) {
                    androidx.databinding.ObservableField<java.lang.String> viewModelMediaInfoVideoDesc = viewModelMediaInfo.videoDesc;
                    if (viewModelMediaInfoVideoDesc != null) {
                        // Setting the observable notifies this binding through slot 6, which marks
                        // bit 0x40. The next executeBindings then passes the same text back
                        // through TextViewBindingAdapter.setText, which leaves the EditText alone
                        // when its text already matches.
                        viewModelMediaInfoVideoDesc.set(callbackArg_0);
                    }
                }
            }
        }
    };

    // Bits 0-22 track the observed fields, bit 23 the view model, bit 24 a full rebind
    private long mDirtyFlags = -1L;
    /**
     * Root LinearLayout from slot 0. Its tag is cleared, and it gets no bound values.
     */
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * Slot 10. Shown only when viewModel.cover0Uploaded equals 1; tapping it runs
     * clearCover0Command.
     */
    @NonNull
    private final android.widget.ImageView thumbnailIconA;
    /**
     * Slot 13. Loads mediaInfo.coverLocalUrl1 and runs chooseCover1Command on tap, the same
     * command as cover1Layout.
     */
    @NonNull
    private final android.widget.ImageView coverIconA;
    /**
     * Slot 14. Visible only while viewModel.cover1Local equals 1.
     */
    @NonNull
    private final android.widget.ImageView hintIconA;
    /**
     * Slot 15. Switches together with hintIconA on cover1Local.
     */
    @NonNull
    private final android.widget.TextView hintTextA;
    /**
     * Slot 16. Follows cover1Local for visibility and runs clearCover1Command on tap.
     */
    @NonNull
    private final android.widget.ImageView hintIconB;
    /**
     * Slot 17. Follows cover1Uploaded for visibility and also runs clearCover1Command.
     */
    @NonNull
    private final android.widget.ImageView hintIconC;
    /**
     * Slot 19. Loads coverLocalUrl2 and runs chooseCover2Command, the same command as
     * cover2Layout.
     */
    @NonNull
    private final android.widget.ImageView coverIconB;
    /**
     * Slot 20. Visible only while cover2Local equals 1.
     */
    @NonNull
    private final android.widget.ImageView progressIconA;
    /**
     * Slot 21. Shares cover2Local visibility with progressIconA and progressIconB.
     */
    @NonNull
    private final android.widget.TextView progressTextA;
    /**
     * Slot 22. Follows cover2Local and runs clearCover2Command on tap.
     */
    @NonNull
    private final android.widget.ImageView progressIconB;
    /**
     * Slot 23. Follows cover2Uploaded and runs clearCover2Command as well.
     */
    @NonNull
    private final android.widget.ImageView progressIconC;
    /**
     * Slot 25. Loads coverLocalUrl3 and runs chooseCover3Command.
     */
    @NonNull
    private final android.widget.ImageView coverIconC;
    /**
     * Slot 26. Visible only while cover3Local equals 1.
     */
    @NonNull
    private final android.widget.ImageView hintIconD;
    /**
     * Slot 27. Shares cover3Local visibility with hintIconD and hintIconE.
     */
    @NonNull
    private final android.widget.TextView hintTextB;
    /**
     * Slot 28. Follows cover3Local and runs clearCover3Command.
     */
    @NonNull
    private final android.widget.ImageView hintIconE;
    /**
     * Slot 29. Follows cover3Uploaded and also runs clearCover3Command.
     */
    @NonNull
    private final android.widget.ImageView progressIconD;
    /**
     * Slot 3. Shown only while mediaInfo.headerUrl is non-empty; tapping it runs
     * clearHeaderCommand.
     */
    @NonNull
    private final android.widget.ImageView coverIconD;
    /**
     * Slot 31. Loads coverLocalUrl4 and runs chooseCover4Command.
     */
    @NonNull
    private final android.widget.ImageView coverIconE;
    /**
     * Slot 32. Visible only while cover4Local equals 1.
     */
    @NonNull
    private final android.widget.ImageView deleteIconA;
    /**
     * Slot 33. Shares cover4Local visibility with deleteIconA and deleteIconB.
     */
    @NonNull
    private final android.widget.TextView deleteTextA;
    /**
     * Slot 34. Follows cover4Local and runs clearCover4Command.
     */
    @NonNull
    private final android.widget.ImageView deleteIconB;
    /**
     * Slot 35. Follows cover4Uploaded and also runs clearCover4Command.
     */
    @NonNull
    private final android.widget.ImageView deleteIconC;
    /**
     * Slot 37. Loads mediaInfo.videoCoverUrl and runs chooseVideoCommand on tap.
     */
    @NonNull
    private final android.widget.ImageView videoPreviewIcon;
    /**
     * Slot 38. Visible only while viewModel.videoCoverFailed equals 1.
     */
    @NonNull
    private final android.widget.ImageView videoIconA;
    /**
     * Slot 39. Shares videoCoverFailed visibility with videoIconA and videoIconB.
     */
    @NonNull
    private final android.widget.TextView videoTextA;
    /**
     * Slot 40. Follows videoCoverFailed and runs chooseVideoCommand, the same command as
     * videoPreviewIcon.
     */
    @NonNull
    private final android.widget.ImageView videoIconB;
    /**
     * Slot 41. Follows videoCoverUploaded and runs clearVideoCommand.
     */
    @NonNull
    private final android.widget.ImageView videoIconC;
    /**
     * Slot 45. Only its click is bound, to submitCommand.
     */
    @NonNull
    private final com.ixvevel.chuji.widget.UIButton submitButton;
    /**
     * Slot 5. Label comes from audioUrl (click_record or re_record), and its click runs
     * recordCommand.
     */
    @NonNull
    private final com.ixvevel.chuji.widget.UIButton recordButton;
    /**
     * Slot 6. Loads coverLocalUrl0 and runs chooseCover0Command.
     */
    @NonNull
    private final android.widget.ImageView coverBigIcon;
    /**
     * Slot 7. Visible only while cover0Local equals 1.
     */
    @NonNull
    private final android.widget.ImageView tipIconA;
    /**
     * Slot 8. Shares cover0Local visibility with tipIconA and tipIconB.
     */
    @NonNull
    private final android.widget.TextView tipTextA;
    /**
     * Slot 9. Follows cover0Local and runs clearCover0Command, the same command as thumbnailIconA.
     */
    @NonNull
    private final android.widget.ImageView tipIconB;

    /**
     * mapBindings walks root and fills a 64-entry array of views by binding index, using
     * sViewsWithIds for views without expressions, then hands that array to the private
     * constructor.
     */
    public MediaInfoBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 64, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each array slot to its view type, so each index must match the view the layout puts
     * there or the cast throws ClassCastException. The 23 passed to the superclass is the number
     * of observable slots, matching localFieldId values 0 through 22 in onFieldChange.
     */
    private MediaInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 23
            , (com.ixvevel.chuji.widget.UIButton) bindings[4]
            , (android.widget.EditText) bindings[44]
            , (android.widget.FrameLayout) bindings[50]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[62]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[53]
            , (android.widget.FrameLayout) bindings[55]
            , (android.widget.FrameLayout) bindings[57]
            , (android.widget.FrameLayout) bindings[59]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[30]
            , (android.widget.ProgressBar) bindings[63]
            , (android.widget.ProgressBar) bindings[51]
            , (android.widget.ProgressBar) bindings[54]
            , (android.widget.ProgressBar) bindings[56]
            , (android.widget.ProgressBar) bindings[58]
            , (android.widget.ProgressBar) bindings[60]
            , (android.widget.RelativeLayout) bindings[46]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[48]
            );
        // Clears the marker tag on each bound view that the superclass already holds, so that
        // lookup marker does not stay on the view.
        this.audioTimeButton.setTag(null);
        this.videoDescEdit.setTag(null);
        this.headerIcon.setTag(null);
        this.backIcon.setTag(null);
        this.cover1Layout.setTag(null);
        this.cover2Layout.setTag(null);
        this.cover3Layout.setTag(null);
        this.cover4Layout.setTag(null);
        // Views used only by this class are kept here rather than in the superclass. Each one is
        // taken from its slot and has its tag cleared the same way.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.thumbnailIconA = (android.widget.ImageView) bindings[10];
        this.thumbnailIconA.setTag(null);
        this.coverIconA = (android.widget.ImageView) bindings[13];
        this.coverIconA.setTag(null);
        this.hintIconA = (android.widget.ImageView) bindings[14];
        this.hintIconA.setTag(null);
        this.hintTextA = (android.widget.TextView) bindings[15];
        this.hintTextA.setTag(null);
        this.hintIconB = (android.widget.ImageView) bindings[16];
        this.hintIconB.setTag(null);
        this.hintIconC = (android.widget.ImageView) bindings[17];
        this.hintIconC.setTag(null);
        this.coverIconB = (android.widget.ImageView) bindings[19];
        this.coverIconB.setTag(null);
        this.progressIconA = (android.widget.ImageView) bindings[20];
        this.progressIconA.setTag(null);
        this.progressTextA = (android.widget.TextView) bindings[21];
        this.progressTextA.setTag(null);
        this.progressIconB = (android.widget.ImageView) bindings[22];
        this.progressIconB.setTag(null);
        this.progressIconC = (android.widget.ImageView) bindings[23];
        this.progressIconC.setTag(null);
        this.coverIconC = (android.widget.ImageView) bindings[25];
        this.coverIconC.setTag(null);
        this.hintIconD = (android.widget.ImageView) bindings[26];
        this.hintIconD.setTag(null);
        this.hintTextB = (android.widget.TextView) bindings[27];
        this.hintTextB.setTag(null);
        this.hintIconE = (android.widget.ImageView) bindings[28];
        this.hintIconE.setTag(null);
        this.progressIconD = (android.widget.ImageView) bindings[29];
        this.progressIconD.setTag(null);
        this.coverIconD = (android.widget.ImageView) bindings[3];
        this.coverIconD.setTag(null);
        this.coverIconE = (android.widget.ImageView) bindings[31];
        this.coverIconE.setTag(null);
        this.deleteIconA = (android.widget.ImageView) bindings[32];
        this.deleteIconA.setTag(null);
        this.deleteTextA = (android.widget.TextView) bindings[33];
        this.deleteTextA.setTag(null);
        this.deleteIconB = (android.widget.ImageView) bindings[34];
        this.deleteIconB.setTag(null);
        this.deleteIconC = (android.widget.ImageView) bindings[35];
        this.deleteIconC.setTag(null);
        this.videoPreviewIcon = (android.widget.ImageView) bindings[37];
        this.videoPreviewIcon.setTag(null);
        this.videoIconA = (android.widget.ImageView) bindings[38];
        this.videoIconA.setTag(null);
        this.videoTextA = (android.widget.TextView) bindings[39];
        this.videoTextA.setTag(null);
        this.videoIconB = (android.widget.ImageView) bindings[40];
        this.videoIconB.setTag(null);
        this.videoIconC = (android.widget.ImageView) bindings[41];
        this.videoIconC.setTag(null);
        this.submitButton = (com.ixvevel.chuji.widget.UIButton) bindings[45];
        this.submitButton.setTag(null);
        this.recordButton = (com.ixvevel.chuji.widget.UIButton) bindings[5];
        this.recordButton.setTag(null);
        this.coverBigIcon = (android.widget.ImageView) bindings[6];
        this.coverBigIcon.setTag(null);
        this.tipIconA = (android.widget.ImageView) bindings[7];
        this.tipIconA.setTag(null);
        this.tipTextA = (android.widget.TextView) bindings[8];
        this.tipTextA.setTag(null);
        this.tipIconB = (android.widget.ImageView) bindings[9];
        this.tipIconB.setTag(null);
        this.coverBigHintText.setTag(null);
        this.videoCoverHintText.setTag(null);
        this.coverTipsText.setTag(null);
        this.videoTimeText.setTag(null);
        // Tags the root with this binding so the binding can be found again from the view.
        setRootTag(root);
        // Replaces the initial -1L in mDirtyFlags with only the full-rebind bit and schedules the
        // first executeBindings. That pass fills every bound view, registers the observables of
        // whatever view model is set by then, and installs the description text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so pending field bits are dropped. Nothing is lost,
                // because bit 24 is part of every mask in executeBindings and so refreshes every
                // view.
                mDirtyFlags = 0x1000000L;
        }
        // Only schedules executeBindings; the views change later, not inside this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit means work is pending. Bits are cleared only at the start of
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 7 is handled, by passing it to setViewModel. Any other id leaves state
        // untouched and returns false, telling the caller this layout does not use that variable.
        if (7 == variableId) {
            // The cast throws ClassCastException if the value is not a MediumInfoViewModel. Null
            // passes through.
            setViewModel((com.ixvevel.chuji.ui.apply.MediumInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.ixvevel.chuji.ui.apply.MediumInfoViewModel ViewModel) {
        // Stored before the lock is taken, so a rebind already running may still see the old
        // model; the bit set next schedules another pass.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 23 is part of every view-model-dependent mask. The next executeBindings
            // therefore rereads all commands and observables and moves each registration slot to
            // the new model's fields, or clears the slot when the model is null.
            mDirtyFlags |= 0x800000L;
        }
        // Notifies listeners on this binding about variable id 7 before the rebind is requested.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each localFieldId is the slot given to updateRegistration in executeBindings, and each
        // handler sets bit 1L << slot. For example, slot 13 sets 0x2000. A change to the slot
        // numbering must be made in both places. An unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onVideoCoverUrlChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onCover2LocalChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onCoverLocalUrl4Changed((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onCover3UploadedChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onAudioTimeChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onCoverLocalUrl0Changed((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onVideoDescChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onHeaderUrlChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onCover3LocalChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 9 :
                return onVideoTimeChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onCover2UploadedChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 11 :
                return onCoverLocalUrl1Changed((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 12 :
                return onVideoCoverUploadedChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 13 :
                return onVideoCoverFailedChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 14 :
                return onCover0LocalChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 15 :
                return onCover4LocalChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 16 :
                return onCover1UploadedChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 17 :
                return onCoverLocalUrl2Changed((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 18 :
                return onCover1LocalChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 19 :
                return onCover4UploadedChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 20 :
                return onAudioUrlChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 21 :
                return onCover0UploadedChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 22 :
                return onCoverLocalUrl3Changed((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onVideoCoverUrlChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelMediaInfoVideoCoverUrl, int fieldId) {
        // Only fieldId 0, meaning the whole observable value changed, marks the slot dirty. Any
        // other property id returns false and schedules no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onCover2LocalChanged(androidx.databinding.ObservableInt ViewModelCover2Local, int fieldId) {
        // Slot 1 sets bit 0x2, which feeds progressIconA, progressTextA and progressIconB.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onCoverLocalUrl4Changed(androidx.databinding.ObservableField<java.lang.String> ViewModelMediaInfoCoverLocalUrl4, int fieldId) {
        // Slot 2 sets bit 0x4, which reloads the image in coverIconE.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onCover3UploadedChanged(androidx.databinding.ObservableInt ViewModelCover3Uploaded, int fieldId) {
        // Slot 3 sets bit 0x8, which feeds progressIconD's visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onAudioTimeChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelMediaInfoAudioTime, int fieldId) {
        // Slot 4 sets bit 0x10, which rewrites only the text of audioTimeButton.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onCoverLocalUrl0Changed(androidx.databinding.ObservableField<java.lang.String> ViewModelMediaInfoCoverLocalUrl0, int fieldId) {
        // Slot 5 sets bit 0x20, which reloads coverBigIcon and recomputes coverBigHintText's
        // visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onVideoDescChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelMediaInfoVideoDesc, int fieldId) {
        // Slot 6 sets bit 0x40. It also fires when videoDescListener writes the typed text back,
        // causing a setText that finds the text unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onHeaderUrlChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelMediaInfoHeaderUrl, int fieldId) {
        // Slot 7 sets bit 0x80, which reloads headerIcon and recomputes coverIconD's visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onCover3LocalChanged(androidx.databinding.ObservableInt ViewModelCover3Local, int fieldId) {
        // Slot 8 sets bit 0x100 for the three views tied to cover3Local.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onVideoTimeChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelMediaInfoVideoTime, int fieldId) {
        // Slot 9 sets bit 0x200, which rewrites videoTimeText.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onCover2UploadedChanged(androidx.databinding.ObservableInt ViewModelCover2Uploaded, int fieldId) {
        // Slot 10 sets bit 0x400 for progressIconC.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onCoverLocalUrl1Changed(androidx.databinding.ObservableField<java.lang.String> ViewModelMediaInfoCoverLocalUrl1, int fieldId) {
        // Slot 11 sets bit 0x800, which reloads coverIconA.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onVideoCoverUploadedChanged(androidx.databinding.ObservableInt ViewModelVideoCoverUploaded, int fieldId) {
        // Slot 12 sets bit 0x1000 for videoIconC.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onVideoCoverFailedChanged(androidx.databinding.ObservableInt ViewModelVideoCoverFailed, int fieldId) {
        // Slot 13 sets bit 0x2000 for videoIconA, videoTextA and videoIconB.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onCover0LocalChanged(androidx.databinding.ObservableInt ViewModelCover0Local, int fieldId) {
        // Slot 14 sets bit 0x4000 for tipIconA, tipTextA and tipIconB.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onCover4LocalChanged(androidx.databinding.ObservableInt ViewModelCover4Local, int fieldId) {
        // Slot 15 sets bit 0x8000 for deleteIconA, deleteTextA and deleteIconB.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onCover1UploadedChanged(androidx.databinding.ObservableInt ViewModelCover1Uploaded, int fieldId) {
        // Slot 16 sets bit 0x10000 for hintIconC.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onCoverLocalUrl2Changed(androidx.databinding.ObservableField<java.lang.String> ViewModelMediaInfoCoverLocalUrl2, int fieldId) {
        // Slot 17 sets bit 0x20000, which reloads coverIconB.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    private boolean onCover1LocalChanged(androidx.databinding.ObservableInt ViewModelCover1Local, int fieldId) {
        // Slot 18 sets bit 0x40000 for hintIconA, hintTextA and hintIconB.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    private boolean onCover4UploadedChanged(androidx.databinding.ObservableInt ViewModelCover4Uploaded, int fieldId) {
        // Slot 19 sets bit 0x80000 for deleteIconC.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    private boolean onAudioUrlChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelMediaInfoAudioUrl, int fieldId) {
        // Slot 20 sets bit 0x100000, which drives audioTimeButton's visibility and recordButton's
        // label.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    private boolean onCover0UploadedChanged(androidx.databinding.ObservableInt ViewModelCover0Uploaded, int fieldId) {
        // Slot 21 sets bit 0x200000 for thumbnailIconA.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    private boolean onCoverLocalUrl3Changed(androidx.databinding.ObservableField<java.lang.String> ViewModelMediaInfoCoverLocalUrl3, int fieldId) {
        // Slot 22 sets bit 0x400000, which reloads coverIconC.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reading and zeroing the bits under the same lock as the change handlers means a change
        // arriving during the rest of this method sets a fresh bit and leads to another pass,
        // instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once, so every section below uses the same instance even if
        // setViewModel runs meanwhile.
        MediumInfoViewModel viewModel = mViewModel;
        BindingCommand viewModelClearCover2Command;
        BindingCommand viewModelPlayRecordCommand;
        BindingCommand viewModelChooseCover3Command;
        BindingCommand viewModelClearCover3Command;
        BindingCommand viewModelChooseHeaderCommand;
        BindingCommand viewModelChooseCover2Command;
        BindingCommand viewModelClearCover0Command;
        BindingCommand viewModelChooseCover1Command;
        int audioTimeVisibility;
        String audioTimeRecordBtnText;
        int cover4UploadedVisibility;
        int cover2UploadedVisibility;
        BindingCommand viewModelSubmitCommand;
        BindingCommand viewModelRecordCommand;
        BindingCommand viewModelBackClick;
        BindingCommand viewModelClearVideoCommand;
        BindingCommand viewModelClearCover1Command;
        BindingCommand viewModelChooseCover0Command;
        int videoCoverHintVisibility;
        int videoTimeVisibility;
        BindingCommand viewModelChooseCover4Command;
        int cover3UploadedVisibility;
        int cover0UploadedVisibility;
        String viewModelMediaInfoVideoCoverUrl;
        String viewModelMediaInfoCoverLocalUrl4;
        String viewModelMediaInfoCoverLocalUrl0;
        int coverBigHintVisibility;
        String viewModelMediaInfoAudioTime;
        String viewModelMediaInfoHeaderUrl;
        int clearHeaderVisibility;
        String viewModelMediaInfoVideoDesc;
        String viewModelMediaInfoVideoTime;
        String viewModelMediaInfoCoverLocalUrl1;
        String viewModelMediaInfoCoverLocalUrl2;
        String viewModelMediaInfoCoverLocalUrl3;
        int videoCoverUploadedVisibility;
        int cover1UploadedVisibility;
        BindingCommand viewModelClearHeaderCommand;
        BindingCommand viewModelClearCover4Command;
        BindingCommand viewModelChooseVideoCommand;
        int cover1LocalVisibility;
        int cover2LocalVisibility;
        int cover3LocalVisibility;
        int cover4LocalVisibility;
        int videoCoverFailedVisibility;
        int cover0LocalVisibility;

        // 0x1ffffff covers bits 0 to 24, so this is true whenever anything is pending. When it is
        // false, all values default to null or 0 and every later view block is skipped, since each
        // of their masks lies inside these bits.
        if ((dirtyFlags & 0x1ffffffL) != 0L) {
            // Commands are read only when the view model or a full rebind is dirty (0x1800000 is
            // bits 23 and 24). A field change alone leaves them null here, and the click block
            // below, which tests the same mask, is then skipped, so the null values are not
            // applied.
            if ((dirtyFlags & 0x1800000L) != 0L && viewModel != null) {
                viewModelClearHeaderCommand = viewModel.clearHeaderCommand;
                viewModelClearCover2Command = viewModel.clearCover2Command;
                viewModelPlayRecordCommand = viewModel.playRecordCommand;
                viewModelChooseCover3Command = viewModel.chooseCover3Command;
                viewModelClearCover3Command = viewModel.clearCover3Command;
                viewModelChooseHeaderCommand = viewModel.chooseHeaderCommand;
                viewModelChooseCover2Command = viewModel.chooseCover2Command;
                viewModelSubmitCommand = viewModel.submitCommand;
                viewModelRecordCommand = viewModel.recordCommand;
                viewModelClearCover4Command = viewModel.clearCover4Command;
                viewModelClearCover0Command = viewModel.clearCover0Command;
                viewModelChooseCover1Command = viewModel.chooseCover1Command;
                viewModelBackClick = viewModel.backClick;
                viewModelClearVideoCommand = viewModel.clearVideoCommand;
                viewModelClearCover1Command = viewModel.clearCover1Command;
                viewModelChooseVideoCommand = viewModel.chooseVideoCommand;
                viewModelChooseCover0Command = viewModel.chooseCover0Command;
                viewModelChooseCover4Command = viewModel.chooseCover4Command;
            } else {
                viewModelChooseCover4Command = null;
                viewModelClearCover4Command = null;
                viewModelClearHeaderCommand = null;
                viewModelClearCover2Command = null;
                viewModelChooseCover3Command = null;
                viewModelClearCover3Command = null;
                viewModelChooseCover2Command = null;
                viewModelSubmitCommand = null;
                viewModelClearCover0Command = null;
                viewModelChooseCover1Command = null;
                viewModelChooseHeaderCommand = null;
                viewModelPlayRecordCommand = null;
                viewModelRecordCommand = null;
                viewModelBackClick = null;
                viewModelClearVideoCommand = null;
                viewModelClearCover1Command = null;
                viewModelChooseVideoCommand = null;
                viewModelChooseCover0Command = null;
            }
            // Mask 0x1800002 is bit 1 (cover2Local) plus bits 23 and 24. This section runs after a
            // cover2Local change, a new view model or invalidateAll, and each masked section below
            // follows the same pattern with its own slot bit.
            long cover2LocalFlags = dirtyFlags & 0x1800002L;
            if (cover2LocalFlags != 0L) {
                ObservableInt viewModelCover2Local;
                if (viewModel != null) {
                    viewModelCover2Local = viewModel.cover2Local;
                } else {
                    viewModelCover2Local = null;
                }
                // Re-registering slot 1 to the current ObservableInt moves the listener when the
                // view model has been replaced. Passing null removes the earlier listener, so an
                // old model's field no longer schedules rebinds.
                updateRegistration(1, viewModelCover2Local);
                // Only the value 1 counts as set, and a null observable reads as 0. A value of 2
                // gives false, so cover2LocalVisibility becomes 8 (View.GONE); a value of 1 gives
                // 0 (View.VISIBLE).
                boolean cover2LocalSet = (viewModelCover2Local != null ? viewModelCover2Local.get() : 0) == 1;
                if (cover2LocalFlags != 0L) {
                    dirtyFlags |= cover2LocalSet ? 17179869184L : 8589934592L;
                }
                cover2LocalVisibility = cover2LocalSet ? 0 : 8;
            } else {
                // Satisfies Java's definite-assignment rule. The views that use this value are
                // written under the same mask, so this 0 does not reach them.
                cover2LocalVisibility = 0;
            }
            // Bit 3 (cover3Uploaded) with bits 23 and 24. The result sets progressIconD's
            // visibility, 0 for a value of 1 and 8 for anything else.
            long cover3UploadedFlags = dirtyFlags & 0x1800008L;
            if (cover3UploadedFlags != 0L) {
                ObservableInt viewModelCover3Uploaded;
                if (viewModel != null) {
                    viewModelCover3Uploaded = viewModel.cover3Uploaded;
                } else {
                    viewModelCover3Uploaded = null;
                }
                updateRegistration(3, viewModelCover3Uploaded);
                boolean cover3UploadedSet = (viewModelCover3Uploaded != null ? viewModelCover3Uploaded.get() : 0) == 1;
                if (cover3UploadedFlags != 0L) {
                    dirtyFlags |= cover3UploadedSet ? 268435456L : 134217728L;
                }
                cover3UploadedVisibility = cover3UploadedSet ? 0 : 8;
            } else {
                cover3UploadedVisibility = 0;
            }
            // Bit 8 (cover3Local) with bits 23 and 24. The result is shared by hintIconD,
            // hintTextB and hintIconE.
            long cover3LocalFlags = dirtyFlags & 0x1800100L;
            if (cover3LocalFlags != 0L) {
                ObservableInt viewModelCover3Local;
                if (viewModel != null) {
                    viewModelCover3Local = viewModel.cover3Local;
                } else {
                    viewModelCover3Local = null;
                }
                updateRegistration(8, viewModelCover3Local);
                boolean cover3LocalSet = (viewModelCover3Local != null ? viewModelCover3Local.get() : 0) == 1;
                if (cover3LocalFlags != 0L) {
                    dirtyFlags |= cover3LocalSet ? 68719476736L : 34359738368L;
                }
                cover3LocalVisibility = cover3LocalSet ? 0 : 8;
            } else {
                cover3LocalVisibility = 0;
            }
            // 0x1d20af5 is bits 23 and 24 plus the eleven slots that live on mediaInfo: 0, 2, 4,
            // 5, 6, 7, 9, 11, 17, 20 and 22. If any of them is dirty, mediaInfo is fetched once
            // here; a null view model or null mediaInfo makes every field below read as null.
            if ((dirtyFlags & 0x1d20af5L) != 0L) {
                MediaInfoRefreshEntity viewModelMediaInfo;
                if (viewModel != null) {
                    viewModelMediaInfo = viewModel.mediaInfo;
                } else {
                    viewModelMediaInfo = null;
                }
                // videoCoverUrl drives the preview image and two visibilities.
                long videoCoverUrlFlags = dirtyFlags & 0x1800001L;
                if (videoCoverUrlFlags != 0L) {
                    ObservableField<String> videoCoverUrlField;
                    if (viewModelMediaInfo != null) {
                        videoCoverUrlField = viewModelMediaInfo.videoCoverUrl;
                    } else {
                        videoCoverUrlField = null;
                    }
                    // Slot 0 is registered to the current field, or cleared when mediaInfo is
                    // null.
                    updateRegistration(0, videoCoverUrlField);
                    if (videoCoverUrlField != null) {
                        viewModelMediaInfoVideoCoverUrl = videoCoverUrlField.get();
                    } else {
                        viewModelMediaInfoVideoCoverUrl = null;
                    }
                    // TextUtils.isEmpty treats null and "" alike. An empty URL shows the hint text
                    // (0) and hides the duration text (8); any non-empty URL swaps them. Because
                    // both views are written in the same block, one of the two is visible after
                    // each update.
                    boolean videoCoverUrlEmpty = TextUtils.isEmpty(viewModelMediaInfoVideoCoverUrl);
                    if (videoCoverUrlFlags != 0L) {
                        dirtyFlags |= videoCoverUrlEmpty ? 1152921504606846976L : 576460752303423488L;
                    }
                    videoCoverHintVisibility = videoCoverUrlEmpty ? 0 : 8;
                    boolean hasVideoCover = !videoCoverUrlEmpty;
                    if ((dirtyFlags & 0x1800001L) != 0L) {
                        dirtyFlags |= hasVideoCover ? 70368744177664L : 35184372088832L;
                    }
                    videoTimeVisibility = hasVideoCover ? 0 : 8;
                } else {
                    // Defaults for a pass where videoCoverUrl is not dirty. The views that read
                    // them sit behind the same mask, so these defaults are not applied.
                    viewModelMediaInfoVideoCoverUrl = null;
                    videoCoverHintVisibility = 0;
                    videoTimeVisibility = 0;
                }
                // Bit 2 (coverLocalUrl4): only the string is needed, for coverIconE's image.
                if ((dirtyFlags & 0x1800004L) != 0L) {
                    ObservableField<String> coverLocalUrl4Field;
                    if (viewModelMediaInfo != null) {
                        coverLocalUrl4Field = viewModelMediaInfo.coverLocalUrl4;
                    } else {
                        coverLocalUrl4Field = null;
                    }
                    updateRegistration(2, coverLocalUrl4Field);
                    if (coverLocalUrl4Field != null) {
                        viewModelMediaInfoCoverLocalUrl4 = coverLocalUrl4Field.get();
                    } else {
                        viewModelMediaInfoCoverLocalUrl4 = null;
                    }
                } else {
                    viewModelMediaInfoCoverLocalUrl4 = null;
                }
                // Bit 4 (audioTime): only the text is read here. Whether audioTimeButton is shown
                // depends on audioUrl, not on this value.
                if ((dirtyFlags & 0x1800010L) != 0L) {
                    ObservableField<String> audioTimeField;
                    if (viewModelMediaInfo != null) {
                        audioTimeField = viewModelMediaInfo.audioTime;
                    } else {
                        audioTimeField = null;
                    }
                    updateRegistration(4, audioTimeField);
                    if (audioTimeField != null) {
                        viewModelMediaInfoAudioTime = audioTimeField.get();
                    } else {
                        viewModelMediaInfoAudioTime = null;
                    }
                } else {
                    viewModelMediaInfoAudioTime = null;
                }
                // Bit 5 (coverLocalUrl0): the string is used both as coverBigIcon's image source
                // and for the hint test below.
                long coverLocalUrl0Flags = dirtyFlags & 0x1800020L;
                if (coverLocalUrl0Flags != 0L) {
                    ObservableField<String> coverLocalUrl0Field;
                    if (viewModelMediaInfo != null) {
                        coverLocalUrl0Field = viewModelMediaInfo.coverLocalUrl0;
                    } else {
                        coverLocalUrl0Field = null;
                    }
                    updateRegistration(5, coverLocalUrl0Field);
                    if (coverLocalUrl0Field != null) {
                        viewModelMediaInfoCoverLocalUrl0 = coverLocalUrl0Field.get();
                    } else {
                        viewModelMediaInfoCoverLocalUrl0 = null;
                    }
                    // An empty first-cover URL shows coverBigHintText (0); any non-empty string
                    // hides it (8).
                    boolean coverLocalUrl0Empty = TextUtils.isEmpty(viewModelMediaInfoCoverLocalUrl0);
                    if (coverLocalUrl0Flags != 0L) {
                        dirtyFlags |= coverLocalUrl0Empty ? 67108864L : 33554432L;
                    }
                    coverBigHintVisibility = coverLocalUrl0Empty ? 0 : 8;
                } else {
                    viewModelMediaInfoCoverLocalUrl0 = null;
                    coverBigHintVisibility = 0;
                }
                // Bit 6 (videoDesc): the value read here is what setText later puts into the
                // EditText.
                if ((dirtyFlags & 0x1800040L) != 0L) {
                    ObservableField<String> videoDescField;
                    if (viewModelMediaInfo != null) {
                        videoDescField = viewModelMediaInfo.videoDesc;
                    } else {
                        videoDescField = null;
                    }
                    updateRegistration(6, videoDescField);
                    if (videoDescField != null) {
                        viewModelMediaInfoVideoDesc = videoDescField.get();
                    } else {
                        viewModelMediaInfoVideoDesc = null;
                    }
                } else {
                    viewModelMediaInfoVideoDesc = null;
                }
                // Bit 7 (headerUrl): the string feeds headerIcon, and its emptiness decides
                // coverIconD's visibility.
                long headerUrlFlags = dirtyFlags & 0x1800080L;
                if (headerUrlFlags != 0L) {
                    ObservableField<String> headerUrlField;
                    if (viewModelMediaInfo != null) {
                        headerUrlField = viewModelMediaInfo.headerUrl;
                    } else {
                        headerUrlField = null;
                    }
                    updateRegistration(7, headerUrlField);
                    if (headerUrlField != null) {
                        viewModelMediaInfoHeaderUrl = headerUrlField.get();
                    } else {
                        viewModelMediaInfoHeaderUrl = null;
                    }
                    // coverIconD, which runs clearHeaderCommand, is shown only when a header URL
                    // is present. Null or "" gives 8 (GONE); any other string gives 0.
                    boolean hasHeader = !TextUtils.isEmpty(viewModelMediaInfoHeaderUrl);
                    if (headerUrlFlags != 0L) {
                        dirtyFlags |= hasHeader ? 288230376151711744L : 144115188075855872L;
                    }
                    clearHeaderVisibility = hasHeader ? 0 : 8;
                } else {
                    viewModelMediaInfoHeaderUrl = null;
                    clearHeaderVisibility = 0;
                }
                // Bit 9 (videoTime): only the text is read; its view's visibility comes from
                // videoCoverUrl.
                if ((dirtyFlags & 0x1800200L) != 0L) {
                    ObservableField<String> videoTimeField;
                    if (viewModelMediaInfo != null) {
                        videoTimeField = viewModelMediaInfo.videoTime;
                    } else {
                        videoTimeField = null;
                    }
                    updateRegistration(9, videoTimeField);
                    if (videoTimeField != null) {
                        viewModelMediaInfoVideoTime = videoTimeField.get();
                    } else {
                        viewModelMediaInfoVideoTime = null;
                    }
                } else {
                    viewModelMediaInfoVideoTime = null;
                }
                // Bit 11 (coverLocalUrl1), used for coverIconA's image.
                if ((dirtyFlags & 0x1800800L) != 0L) {
                    ObservableField<String> coverLocalUrl1Field;
                    if (viewModelMediaInfo != null) {
                        coverLocalUrl1Field = viewModelMediaInfo.coverLocalUrl1;
                    } else {
                        coverLocalUrl1Field = null;
                    }
                    updateRegistration(11, coverLocalUrl1Field);
                    if (coverLocalUrl1Field != null) {
                        viewModelMediaInfoCoverLocalUrl1 = coverLocalUrl1Field.get();
                    } else {
                        viewModelMediaInfoCoverLocalUrl1 = null;
                    }
                } else {
                    viewModelMediaInfoCoverLocalUrl1 = null;
                }
                // 0x1820000 is bit 17 (coverLocalUrl2) with bits 23 and 24, used for coverIconB's
                // image.
                if ((dirtyFlags & 0x1820000L) != 0L) {
                    ObservableField<String> coverLocalUrl2Field;
                    if (viewModelMediaInfo != null) {
                        coverLocalUrl2Field = viewModelMediaInfo.coverLocalUrl2;
                    } else {
                        coverLocalUrl2Field = null;
                    }
                    updateRegistration(17, coverLocalUrl2Field);
                    if (coverLocalUrl2Field != null) {
                        viewModelMediaInfoCoverLocalUrl2 = coverLocalUrl2Field.get();
                    } else {
                        viewModelMediaInfoCoverLocalUrl2 = null;
                    }
                } else {
                    viewModelMediaInfoCoverLocalUrl2 = null;
                }
                // 0x1900000 is bit 20 (audioUrl) with bits 23 and 24. audioUrl is registered so
                // its changes are tracked, but its value is only tested for emptiness and is not
                // shown in any view.
                long audioUrlFlags = dirtyFlags & 0x1900000L;
                if (audioUrlFlags != 0L) {
                    ObservableField<String> audioUrlField;
                    if (viewModelMediaInfo != null) {
                        audioUrlField = viewModelMediaInfo.audioUrl;
                    } else {
                        audioUrlField = null;
                    }
                    updateRegistration(20, audioUrlField);
                    boolean audioUrlEmpty = TextUtils.isEmpty(audioUrlField != null ? (String) audioUrlField.get() : null);
                    if (audioUrlFlags != 0L) {
                        if (audioUrlEmpty) {
                            dirtyFlags = dirtyFlags | 0x40000000000L | 1125899906842624L;
                        } else {
                            dirtyFlags = dirtyFlags | 0x20000000000L | 562949953421312L;
                        }
                    }
                    // This is the reverse of the header case. An empty audioUrl hides
                    // audioTimeButton (8), and a present one shows it (0).
                    audioTimeVisibility = audioUrlEmpty ? 8 : 0;
                    if (audioUrlEmpty) {
                        // The label is read through the button's own Resources: click_record when
                        // audioUrl is empty, re_record otherwise.
                        audioTimeRecordBtnText = this.recordButton.getResources().getString(R.string.click_record);
                    } else {
                        audioTimeRecordBtnText = this.recordButton.getResources().getString(R.string.re_record);
                    }
                } else {
                    audioTimeRecordBtnText = null;
                    audioTimeVisibility = 0;
                }
                // 0x1c00000 is bit 22 (coverLocalUrl3) with bits 23 and 24, used for coverIconC's
                // image.
                if ((dirtyFlags & 0x1c00000L) != 0L) {
                    ObservableField<String> coverLocalUrl3Field;
                    if (viewModelMediaInfo != null) {
                        coverLocalUrl3Field = viewModelMediaInfo.coverLocalUrl3;
                    } else {
                        coverLocalUrl3Field = null;
                    }
                    updateRegistration(22, coverLocalUrl3Field);
                    if (coverLocalUrl3Field != null) {
                        viewModelMediaInfoCoverLocalUrl3 = coverLocalUrl3Field.get();
                    } else {
                        viewModelMediaInfoCoverLocalUrl3 = null;
                    }
                } else {
                    viewModelMediaInfoCoverLocalUrl3 = null;
                }
            } else {
                // Reached when no mediaInfo slot is dirty, for example when only slot 1 changed.
                // These values satisfy definite assignment, and their views are not written in
                // this pass.
                viewModelMediaInfoCoverLocalUrl3 = null;
                audioTimeRecordBtnText = null;
                viewModelMediaInfoVideoCoverUrl = null;
                viewModelMediaInfoCoverLocalUrl4 = null;
                viewModelMediaInfoCoverLocalUrl0 = null;
                viewModelMediaInfoAudioTime = null;
                viewModelMediaInfoHeaderUrl = null;
                viewModelMediaInfoVideoDesc = null;
                viewModelMediaInfoVideoTime = null;
                viewModelMediaInfoCoverLocalUrl1 = null;
                viewModelMediaInfoCoverLocalUrl2 = null;
                audioTimeVisibility = 0;
                videoCoverHintVisibility = 0;
                videoTimeVisibility = 0;
                coverBigHintVisibility = 0;
                clearHeaderVisibility = 0;
            }
            // Bit 10 (cover2Uploaded): the result sets progressIconC's visibility only.
            long cover2UploadedFlags = dirtyFlags & 0x1800400L;
            if (cover2UploadedFlags != 0L) {
                ObservableInt viewModelCover2Uploaded;
                if (viewModel != null) {
                    viewModelCover2Uploaded = viewModel.cover2Uploaded;
                } else {
                    viewModelCover2Uploaded = null;
                }
                // Like every other slot, slot 10 is re-registered even when only the value
                // changed; registering the same observable again keeps the same listener in place.
                updateRegistration(10, viewModelCover2Uploaded);
                boolean cover2UploadedSet = (viewModelCover2Uploaded != null ? viewModelCover2Uploaded.get() : 0) == 1;
                if (cover2UploadedFlags != 0L) {
                    dirtyFlags |= cover2UploadedSet ? 274877906944L : 137438953472L;
                }
                cover2UploadedVisibility = cover2UploadedSet ? 0 : 8;
            } else {
                cover2UploadedVisibility = 0;
            }
            // Bit 12 (videoCoverUploaded): a value of 1 shows videoIconC, which runs
            // clearVideoCommand.
            long videoCoverUploadedFlags = dirtyFlags & 0x1801000L;
            if (videoCoverUploadedFlags != 0L) {
                ObservableInt viewModelVideoCoverUploaded;
                if (viewModel != null) {
                    viewModelVideoCoverUploaded = viewModel.videoCoverUploaded;
                } else {
                    viewModelVideoCoverUploaded = null;
                }
                updateRegistration(12, viewModelVideoCoverUploaded);
                boolean videoCoverUploadedSet = (viewModelVideoCoverUploaded != null ? viewModelVideoCoverUploaded.get() : 0) == 1;
                if (videoCoverUploadedFlags != 0L) {
                    dirtyFlags |= videoCoverUploadedSet ? 1073741824L : 536870912L;
                }
                videoCoverUploadedVisibility = videoCoverUploadedSet ? 0 : 8;
            } else {
                videoCoverUploadedVisibility = 0;
            }
            // Bit 13 (videoCoverFailed): a value of 1 shows videoIconA, videoTextA and videoIconB
            // together; any other value hides all three.
            long videoCoverFailedFlags = dirtyFlags & 0x1802000L;
            if (videoCoverFailedFlags != 0L) {
                ObservableInt viewModelVideoCoverFailed;
                if (viewModel != null) {
                    viewModelVideoCoverFailed = viewModel.videoCoverFailed;
                } else {
                    viewModelVideoCoverFailed = null;
                }
                updateRegistration(13, viewModelVideoCoverFailed);
                boolean videoCoverFailedSet = (viewModelVideoCoverFailed != null ? viewModelVideoCoverFailed.get() : 0) == 1;
                if (videoCoverFailedFlags != 0L) {
                    dirtyFlags |= videoCoverFailedSet ? 17592186044416L : 8796093022208L;
                }
                videoCoverFailedVisibility = videoCoverFailedSet ? 0 : 8;
            } else {
                videoCoverFailedVisibility = 0;
            }
            // Bit 14 (cover0Local) controls tipIconA, tipTextA and tipIconB.
            long cover0LocalFlags = dirtyFlags & 0x1804000L;
            if (cover0LocalFlags != 0L) {
                ObservableInt viewModelCover0Local;
                if (viewModel != null) {
                    viewModelCover0Local = viewModel.cover0Local;
                } else {
                    viewModelCover0Local = null;
                }
                updateRegistration(14, viewModelCover0Local);
                boolean cover0LocalSet = (viewModelCover0Local != null ? viewModelCover0Local.get() : 0) == 1;
                if (cover0LocalFlags != 0L) {
                    dirtyFlags |= cover0LocalSet ? 72057594037927936L : 36028797018963968L;
                }
                cover0LocalVisibility = cover0LocalSet ? 0 : 8;
            } else {
                cover0LocalVisibility = 0;
            }
            // Bit 15 (cover4Local) controls deleteIconA, deleteTextA and deleteIconB.
            long cover4LocalFlags = dirtyFlags & 0x1808000L;
            if (cover4LocalFlags != 0L) {
                ObservableInt viewModelCover4Local;
                if (viewModel != null) {
                    viewModelCover4Local = viewModel.cover4Local;
                } else {
                    viewModelCover4Local = null;
                }
                updateRegistration(15, viewModelCover4Local);
                boolean cover4LocalSet = (viewModelCover4Local != null ? viewModelCover4Local.get() : 0) == 1;
                if (cover4LocalFlags != 0L) {
                    dirtyFlags |= cover4LocalSet ? 1099511627776L : 549755813888L;
                }
                cover4LocalVisibility = cover4LocalSet ? 0 : 8;
            } else {
                cover4LocalVisibility = 0;
            }
            // Bit 16 (cover1Uploaded) controls hintIconC only.
            long cover1UploadedFlags = dirtyFlags & 0x1810000L;
            if (cover1UploadedFlags != 0L) {
                ObservableInt viewModelCover1Uploaded;
                if (viewModel != null) {
                    viewModelCover1Uploaded = viewModel.cover1Uploaded;
                } else {
                    viewModelCover1Uploaded = null;
                }
                updateRegistration(16, viewModelCover1Uploaded);
                boolean cover1UploadedSet = (viewModelCover1Uploaded != null ? viewModelCover1Uploaded.get() : 0) == 1;
                if (cover1UploadedFlags != 0L) {
                    dirtyFlags |= cover1UploadedSet ? 4503599627370496L : 2251799813685248L;
                }
                cover1UploadedVisibility = cover1UploadedSet ? 0 : 8;
            } else {
                cover1UploadedVisibility = 0;
            }
            // Bit 18 (cover1Local) controls hintIconA, hintTextA and hintIconB.
            long cover1LocalFlags = dirtyFlags & 0x1840000L;
            if (cover1LocalFlags != 0L) {
                ObservableInt viewModelCover1Local;
                if (viewModel != null) {
                    viewModelCover1Local = viewModel.cover1Local;
                } else {
                    viewModelCover1Local = null;
                }
                updateRegistration(18, viewModelCover1Local);
                boolean cover1LocalSet = (viewModelCover1Local != null ? viewModelCover1Local.get() : 0) == 1;
                if (cover1LocalFlags != 0L) {
                    dirtyFlags |= cover1LocalSet ? 18014398509481984L : 9007199254740992L;
                }
                cover1LocalVisibility = cover1LocalSet ? 0 : 8;
            } else {
                cover1LocalVisibility = 0;
            }
            // Bit 19 (cover4Uploaded) controls deleteIconC only.
            long cover4UploadedFlags = dirtyFlags & 0x1880000L;
            if (cover4UploadedFlags != 0L) {
                ObservableInt viewModelCover4Uploaded;
                if (viewModel != null) {
                    viewModelCover4Uploaded = viewModel.cover4Uploaded;
                } else {
                    viewModelCover4Uploaded = null;
                }
                updateRegistration(19, viewModelCover4Uploaded);
                boolean cover4UploadedSet = (viewModelCover4Uploaded != null ? viewModelCover4Uploaded.get() : 0) == 1;
                if (cover4UploadedFlags != 0L) {
                    dirtyFlags |= cover4UploadedSet ? 4294967296L : 2147483648L;
                }
                cover4UploadedVisibility = cover4UploadedSet ? 0 : 8;
            } else {
                cover4UploadedVisibility = 0;
            }
            // 0x1a00000 is bit 21 (cover0Uploaded) with bits 23 and 24, and controls
            // thumbnailIconA.
            long cover0UploadedFlags = dirtyFlags & 0x1a00000L;
            if (cover0UploadedFlags != 0L) {
                ObservableInt viewModelCover0Uploaded;
                if (viewModel != null) {
                    viewModelCover0Uploaded = viewModel.cover0Uploaded;
                } else {
                    viewModelCover0Uploaded = null;
                }
                updateRegistration(21, viewModelCover0Uploaded);
                boolean cover0UploadedSet = (viewModelCover0Uploaded != null ? viewModelCover0Uploaded.get() : 0) == 1;
                if (cover0UploadedFlags != 0L) {
                    dirtyFlags |= cover0UploadedSet ? 281474976710656L : 140737488355328L;
                }
                cover0UploadedVisibility = cover0UploadedSet ? 0 : 8;
            } else {
                cover0UploadedVisibility = 0;
            }
        } else {
            // Reached only when no bit was set, as in a pass run with nothing pending. Every view
            // block below is then skipped.
            viewModelMediaInfoAudioTime = null;
            viewModelBackClick = null;
            viewModelChooseCover4Command = null;
            audioTimeRecordBtnText = null;
            viewModelClearCover1Command = null;
            viewModelClearCover2Command = null;
            viewModelChooseCover3Command = null;
            viewModelClearCover3Command = null;
            viewModelChooseCover2Command = null;
            viewModelClearHeaderCommand = null;
            viewModelClearCover0Command = null;
            viewModelChooseCover1Command = null;
            viewModelChooseHeaderCommand = null;
            viewModelPlayRecordCommand = null;
            viewModelClearCover4Command = null;
            viewModelChooseVideoCommand = null;
            viewModelClearVideoCommand = null;
            viewModelSubmitCommand = null;
            viewModelRecordCommand = null;
            viewModelChooseCover0Command = null;
            viewModelMediaInfoVideoDesc = null;
            viewModelMediaInfoHeaderUrl = null;
            viewModelMediaInfoCoverLocalUrl1 = null;
            viewModelMediaInfoCoverLocalUrl2 = null;
            viewModelMediaInfoCoverLocalUrl3 = null;
            viewModelMediaInfoCoverLocalUrl4 = null;
            viewModelMediaInfoVideoCoverUrl = null;
            viewModelMediaInfoCoverLocalUrl0 = null;
            viewModelMediaInfoVideoTime = null;
            audioTimeVisibility = 0;
            clearHeaderVisibility = 0;
            cover0UploadedVisibility = 0;
            cover1LocalVisibility = 0;
            cover1UploadedVisibility = 0;
            cover2LocalVisibility = 0;
            cover2UploadedVisibility = 0;
            cover3LocalVisibility = 0;
            cover3UploadedVisibility = 0;
            cover4LocalVisibility = 0;
            cover4UploadedVisibility = 0;
            videoCoverHintVisibility = 0;
            videoTimeVisibility = 0;
            videoCoverFailedVisibility = 0;
            videoCoverUploadedVisibility = 0;
            coverBigHintVisibility = 0;
            cover0LocalVisibility = 0;
        }

        // The apply phase starts here. Each block tests the same mask used to compute its values,
        // so a view is written only when its source, bit 23 or bit 24 is dirty. The audioTime text
        // goes to audioTimeButton here, apart from its visibility.
        if ((dirtyFlags & 0x1800010L) != 0L) {
            TextViewBindingAdapter.setText(this.audioTimeButton, viewModelMediaInfoAudioTime);
        }
        // audioTimeButton's visibility and recordButton's label both come from audioUrl, so they
        // share one mask and change together.
        if ((dirtyFlags & 0x1900000L) != 0L) {
            this.audioTimeButton.setVisibility(audioTimeVisibility);
            TextViewBindingAdapter.setText(this.recordButton, audioTimeRecordBtnText);
        }
        // All click commands are rebound together on a new view model or a full rebind. Several
        // views share one command. cover1Layout and coverIconA both run chooseCover1Command,
        // hintIconB and hintIconC both run clearCover1Command, and videoPreviewIcon and videoIconB
        // both run chooseVideoCommand.
        if ((dirtyFlags & 0x1800000L) != 0L) {
            CommonBindingAdapters.bindOnClick(this.audioTimeButton, viewModelPlayRecordCommand);
            CommonBindingAdapters.bindOnClick((View) this.headerIcon, viewModelChooseHeaderCommand);
            CommonBindingAdapters.bindOnClick((View) this.backIcon, viewModelBackClick);
            CommonBindingAdapters.bindOnClick(this.cover1Layout, viewModelChooseCover1Command);
            CommonBindingAdapters.bindOnClick(this.cover2Layout, viewModelChooseCover2Command);
            CommonBindingAdapters.bindOnClick(this.cover3Layout, viewModelChooseCover3Command);
            CommonBindingAdapters.bindOnClick(this.cover4Layout, viewModelChooseCover4Command);
            CommonBindingAdapters.bindOnClick((View) this.thumbnailIconA, viewModelClearCover0Command);
            CommonBindingAdapters.bindOnClick((View) this.coverIconA, viewModelChooseCover1Command);
            CommonBindingAdapters.bindOnClick((View) this.hintIconB, viewModelClearCover1Command);
            CommonBindingAdapters.bindOnClick((View) this.hintIconC, viewModelClearCover1Command);
            CommonBindingAdapters.bindOnClick((View) this.coverIconB, viewModelChooseCover2Command);
            CommonBindingAdapters.bindOnClick((View) this.progressIconB, viewModelClearCover2Command);
            CommonBindingAdapters.bindOnClick((View) this.progressIconC, viewModelClearCover2Command);
            CommonBindingAdapters.bindOnClick((View) this.coverIconC, viewModelChooseCover3Command);
            CommonBindingAdapters.bindOnClick((View) this.hintIconE, viewModelClearCover3Command);
            CommonBindingAdapters.bindOnClick((View) this.progressIconD, viewModelClearCover3Command);
            CommonBindingAdapters.bindOnClick((View) this.coverIconD, viewModelClearHeaderCommand);
            CommonBindingAdapters.bindOnClick((View) this.coverIconE, viewModelChooseCover4Command);
            CommonBindingAdapters.bindOnClick((View) this.deleteIconB, viewModelClearCover4Command);
            CommonBindingAdapters.bindOnClick((View) this.deleteIconC, viewModelClearCover4Command);
            CommonBindingAdapters.bindOnClick((View) this.videoPreviewIcon, viewModelChooseVideoCommand);
            CommonBindingAdapters.bindOnClick((View) this.videoIconB, viewModelChooseVideoCommand);
            CommonBindingAdapters.bindOnClick((View) this.videoIconC, viewModelClearVideoCommand);
            CommonBindingAdapters.bindOnClick(this.submitButton, viewModelSubmitCommand);
            CommonBindingAdapters.bindOnClick(this.recordButton, viewModelRecordCommand);
            CommonBindingAdapters.bindOnClick((View) this.coverBigIcon, viewModelChooseCover0Command);
            CommonBindingAdapters.bindOnClick((View) this.tipIconB, viewModelClearCover0Command);
        }
        // Pushes mediaInfo.videoDesc into the EditText. Together with the watcher installed in the
        // next block, this makes the field two-way.
        if ((dirtyFlags & 0x1800040L) != 0L) {
            TextViewBindingAdapter.setText(this.videoDescEdit, viewModelMediaInfoVideoDesc);
        }
        // Bit 24 alone: these bindings use no view-model value, so they run only after
        // invalidateAll, including the constructor's first pass. Installing the watcher once sends
        // every later edit to videoDescListener. coverTipsText gets its cover_tips string, the
        // numbers 4 and 20, and the color_theme color through bindChangeTextColor.
        if ((dirtyFlags & 0x1000000L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(this.videoDescEdit, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, videoDescListener);
            CommonBindingAdapters.bindChangeTextColor(this.coverTipsText, this.coverTipsText.getResources().getString(R.string.cover_tips), 4, 20, getColorFromResource(this.coverTipsText, R.color.color_theme));
        }
        if ((dirtyFlags & 0x1800080L) != 0L) {
            // Loads headerUrl into headerIcon with a null drawable and ic_bigv_takephoto as the
            // last argument. In the same block, coverIconD is shown only when the URL is
            // non-empty.
            CommonBindingAdapters.bindLoadCircleImage(this.headerIcon, viewModelMediaInfoHeaderUrl, (Drawable) null, getDrawableFromResource(this.headerIcon, R.drawable.ic_bigv_takephoto));
            this.coverIconD.setVisibility(clearHeaderVisibility);
        }
        if ((dirtyFlags & 0x1a00000L) != 0L) {
            // thumbnailIconA appears only when cover0Uploaded equals 1.
            this.thumbnailIconA.setVisibility(cover0UploadedVisibility);
        }
        if ((dirtyFlags & 0x1800800L) != 0L) {
            // The four small covers pass 10 and ic_add_cover to bindLoadCircleShapeImage; the
            // large cover and the video preview pass 18 and their own drawables.
            CommonBindingAdapters.bindLoadCircleShapeImage(this.coverIconA, viewModelMediaInfoCoverLocalUrl1, 10, (Drawable) null, getDrawableFromResource(this.coverIconA, R.drawable.ic_add_cover));
        }
        if ((dirtyFlags & 0x1840000L) != 0L) {
            // The three views of the first small cover's local state switch together from
            // cover1Local.
            this.hintIconA.setVisibility(cover1LocalVisibility);
            this.hintTextA.setVisibility(cover1LocalVisibility);
            this.hintIconB.setVisibility(cover1LocalVisibility);
        }
        if ((dirtyFlags & 0x1810000L) != 0L) {
            // hintIconC follows cover1Uploaded, apart from the cover1Local group above.
            this.hintIconC.setVisibility(cover1UploadedVisibility);
        }
        if ((dirtyFlags & 0x1820000L) != 0L) {
            CommonBindingAdapters.bindLoadCircleShapeImage(this.coverIconB, viewModelMediaInfoCoverLocalUrl2, 10, (Drawable) null, getDrawableFromResource(this.coverIconB, R.drawable.ic_add_cover));
        }
        if ((dirtyFlags & 0x1800002L) != 0L) {
            // The three views tied to cover2Local switch together, and progressIconC follows
            // cover2Uploaded in the next block.
            this.progressIconA.setVisibility(cover2LocalVisibility);
            this.progressTextA.setVisibility(cover2LocalVisibility);
            this.progressIconB.setVisibility(cover2LocalVisibility);
        }
        if ((dirtyFlags & 0x1800400L) != 0L) {
            this.progressIconC.setVisibility(cover2UploadedVisibility);
        }
        if ((dirtyFlags & 0x1c00000L) != 0L) {
            CommonBindingAdapters.bindLoadCircleShapeImage(this.coverIconC, viewModelMediaInfoCoverLocalUrl3, 10, (Drawable) null, getDrawableFromResource(this.coverIconC, R.drawable.ic_add_cover));
        }
        if ((dirtyFlags & 0x1800100L) != 0L) {
            // The three views tied to cover3Local switch together; progressIconD follows
            // cover3Uploaded next.
            this.hintIconD.setVisibility(cover3LocalVisibility);
            this.hintTextB.setVisibility(cover3LocalVisibility);
            this.hintIconE.setVisibility(cover3LocalVisibility);
        }
        if ((dirtyFlags & 0x1800008L) != 0L) {
            this.progressIconD.setVisibility(cover3UploadedVisibility);
        }
        if ((dirtyFlags & 0x1800004L) != 0L) {
            CommonBindingAdapters.bindLoadCircleShapeImage(this.coverIconE, viewModelMediaInfoCoverLocalUrl4, 10, (Drawable) null, getDrawableFromResource(this.coverIconE, R.drawable.ic_add_cover));
        }
        if ((dirtyFlags & 0x1808000L) != 0L) {
            // deleteIconA, deleteTextA and deleteIconB follow cover4Local, and deleteIconC follows
            // cover4Uploaded below.
            this.deleteIconA.setVisibility(cover4LocalVisibility);
            this.deleteTextA.setVisibility(cover4LocalVisibility);
            this.deleteIconB.setVisibility(cover4LocalVisibility);
        }
        if ((dirtyFlags & 0x1880000L) != 0L) {
            this.deleteIconC.setVisibility(cover4UploadedVisibility);
        }
        if ((dirtyFlags & 0x1800001L) != 0L) {
            // The video preview and its two texts all come from videoCoverUrl, so one mask updates
            // the image and both visibilities.
            CommonBindingAdapters.bindLoadCircleShapeImage(this.videoPreviewIcon, viewModelMediaInfoVideoCoverUrl, 18, (Drawable) null, getDrawableFromResource(this.videoPreviewIcon, R.drawable.ic_add_video));
            this.videoCoverHintText.setVisibility(videoCoverHintVisibility);
            this.videoTimeText.setVisibility(videoTimeVisibility);
        }
        if ((dirtyFlags & 0x1802000L) != 0L) {
            // All three failure views share videoCoverFailedVisibility: shown together for a value
            // of 1, hidden together otherwise.
            this.videoIconA.setVisibility(videoCoverFailedVisibility);
            this.videoTextA.setVisibility(videoCoverFailedVisibility);
            this.videoIconB.setVisibility(videoCoverFailedVisibility);
        }
        if ((dirtyFlags & 0x1801000L) != 0L) {
            this.videoIconC.setVisibility(videoCoverUploadedVisibility);
        }
        if ((dirtyFlags & 0x1800020L) != 0L) {
            // coverBigIcon loads coverLocalUrl0 with ic_add_cover_big, and coverBigHintText is
            // shown only while that URL is empty.
            CommonBindingAdapters.bindLoadCircleShapeImage(this.coverBigIcon, viewModelMediaInfoCoverLocalUrl0, 18, (Drawable) null, getDrawableFromResource(this.coverBigIcon, R.drawable.ic_add_cover_big));
            this.coverBigHintText.setVisibility(coverBigHintVisibility);
        }
        if ((dirtyFlags & 0x1804000L) != 0L) {
            // tipIconA, tipTextA and tipIconB switch together from cover0Local.
            this.tipIconA.setVisibility(cover0LocalVisibility);
            this.tipTextA.setVisibility(cover0LocalVisibility);
            this.tipIconB.setVisibility(cover0LocalVisibility);
        }
        if ((dirtyFlags & 0x1800200L) != 0L) {
            // The duration text is written even while videoTimeText is GONE, so it is already
            // current when a video cover URL makes the view visible.
            TextViewBindingAdapter.setText(this.videoTimeText, viewModelMediaInfoVideoTime);
        }
    }
}
