/*
 * Binds a call screen's views to a TRTCMainViewModel. The constructor maps the inflated layout
 * into 42 view slots and schedules a full bind, and setModel stores the model and flags it. Each
 * of ten observable model fields, once registered, reports changes through onFieldChange into one
 * bit of mDirtyFlags. executeBindings then takes and clears those bits under the lock, recomputes
 * only the texts, drawables, colours, visibilities and click commands whose mask overlaps them,
 * and writes them to the views. The bits 0x400 (model set) and 0x800 (everything invalidated) are
 * in every mask, so either one forces all values to be redone.
 */
package com.ixvevel.chuji.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.ixvevel.chuji.R;
import com.ixvevel.chuji.binding.CommonBindingAdapters;
import com.ixvevel.chuji.ui.call.TRTCMainViewModel;
import com.ixvevel.module_base.callback.BindingCommand;

public class ActivityTrtcmainBinding extends TRTCMainBinding  {

    /**
     * No included layouts; the null is handed straight to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that the binding only exposes to slots 23 to 41 of the bindings array,
     * after slots 0 to 22, which the constructor fills and then untags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Pending-change bits: 0x1 to 0x200 for the ten observed model fields, in the order of
     * onFieldChange's ids 0 to 9, then 0x400 for a new model and 0x800 for invalidateAll. Starting
     * at -1 makes hasPendingBindings true before the first pass, and the constructor then replaces
     * it with 0x800.
     */
    private long mDirtyFlags = -1L;

    /**
     * Views that executeBindings writes to but that are held privately instead of through the
     * parent's public fields.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final com.ixvevel.chuji.widget.UIButton mboundView11;
    @NonNull
    private final com.ixvevel.chuji.widget.UIButton mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final com.ixvevel.chuji.widget.UIButton mboundView2;


    static {
        sIncludes = null;

        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.trtc_video, 23);
        sViewsWithIds.put(R.id.ll_call, 24);
        sViewsWithIds.put(R.id.ll_beauty, 25);
        sViewsWithIds.put(R.id.ll_voice, 26);
        sViewsWithIds.put(R.id.ll_close, 27);
        sViewsWithIds.put(R.id.iv_love, 28);
        sViewsWithIds.put(R.id.ll_role, 29);
        sViewsWithIds.put(R.id.iv_role, 30);
        sViewsWithIds.put(R.id.ll_more, 31);
        sViewsWithIds.put(R.id.iv_more, 32);
        sViewsWithIds.put(R.id.ll_camera, 33);
        sViewsWithIds.put(R.id.tvCamera, 34);
        sViewsWithIds.put(R.id.ll_change_camera, 35);
        sViewsWithIds.put(R.id.ll_big_voice, 36);
        sViewsWithIds.put(R.id.tv_time, 37);
        sViewsWithIds.put(R.id.tv_call_tips, 38);
        sViewsWithIds.put(R.id.tv_call_price, 39);
        sViewsWithIds.put(R.id.beauty_pannel, 40);
        sViewsWithIds.put(R.id.rlGIft, 41);
    }

    public ActivityTrtcmainBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 42 is the size of the slot array and covers ids up to 41 in sViewsWithIds; mapBindings
        // fills it from the root's view tree before the private constructor casts each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }
    private ActivityTrtcmainBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the number of local observable fields, matching registration ids 0 to 9 in
        // onFieldChange and executeBindings. The slots are passed in the parent's parameter order,
        // so reordering either side pairs views with the wrong fields or fails the casts.
        super(bindingComponent, root, 10
            , (com.ixvevel.module_video.common.widget.BeautySettingPannel) bindings[40]
            , (android.widget.CheckBox) bindings[13]
            , (android.widget.CheckBox) bindings[11]
            , (android.widget.CheckBox) bindings[5]
            , (com.ixvevel.chuji.widget.CircleProgressBar) bindings[22]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[26]
            , (com.ixvevel.chuji.widget.gift.RewardLayout) bindings[41]
            , (com.ixvevel.module_trtc.videolayout.TRTCVideoViewLayout) bindings[23]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[37]
            );
        // Clearing the tags removes the markers that mapBindings used to find these bound views.
        this.speakerSwitch.setTag(null);
        this.cameraSwitch.setTag(null);
        this.micSwitch.setTag(null);
        this.followProgressBar.setTag(null);
        this.ivAcceptType.setTag(null);
        this.btnSpeaker.setTag(null);
        this.btnRecord.setTag(null);
        this.ivZan.setTag(null);
        this.btnMute.setTag(null);
        this.btnSwitchCamera.setTag(null);
        this.llRecord.setTag(null);
        this.ivAvatar.setTag(null);
        this.callerLayout.setTag(null);
        this.llBottom.setTag(null);
        this.llCallState.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (com.ixvevel.chuji.widget.UIButton) bindings[18];
        this.mboundView11.setTag(null);
        this.mboundView12 = (com.ixvevel.chuji.widget.UIButton) bindings[19];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[2];
        this.mboundView13.setTag(null);
        this.mboundView2 = (com.ixvevel.chuji.widget.UIButton) bindings[3];
        this.mboundView2.setTag(null);
        this.tvAnswer.setTag(null);
        this.callButtonText.setTag(null);
        this.tvNickname.setTag(null);
        // setRootTag links the root view to this binding so the binding can be looked up from the
        // view. invalidateAll comes last so the first pass sees every field assigned.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x800 alone is enough, because every mask in executeBindings includes it, so the
                // next pass recomputes and rewrites all views. Assigning rather than ORing drops
                // earlier bits, which that full pass covers anyway.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is owed; the read is locked like every writer of
            // mDirtyFlags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 7: the model variable
        if (7 == variableId) {
            setModel((com.ixvevel.chuji.ui.call.TRTCMainViewModel) variable);
        }
        else {
            // Unknown ids are left alone and reported as not set, so the caller can tell the
            // variable does not belong to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.ixvevel.chuji.ui.call.TRTCMainViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // The model is stored before 0x400 is flagged, so a pass triggered right after sees
            // the new reference. Because 0x400 is in every mask, all commands and observables are
            // read again from it.
            mDirtyFlags |= 0x400L;
        }
        // Notifies listeners of this binding's own model property, then queues executeBindings.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id that executeBindings passed to updateRegistration, so each case
        // must match those numbers; for example, id 1 is chargeState and id 9 is nickname. An
        // unknown id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeModelCallerLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelCallState((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeModelCallerTips((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeModelIsWarning((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeModelCallerAvatar((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeModelIntimate((androidx.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onChangeModelWarning((androidx.databinding.ObservableInt) object, fieldId);
            case 7 :
                return onChangeModelIsSelectedFollow((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeModelCallType((androidx.databinding.ObservableInt) object, fieldId);
            case 9 :
                return onChangeModelCallerName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelCallerLabel(androidx.databinding.ObservableField<java.lang.String> ModelCallerLabel, int fieldId) {
        // Only a whole-value change (field id 0, which ObservableField and ObservableInt send on
        // set) marks bit 0x1. Returning true makes the base binding schedule a rebind, while false
        // leaves it idle; every handler below follows this pattern.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelCallState(androidx.databinding.ObservableInt ModelCallState, int fieldId) {
        // Bit 0x2 stands for chargeState, registered as id 1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelCallerTips(androidx.databinding.ObservableField<java.lang.String> ModelCallerTips, int fieldId) {
        // Bit 0x4 stands for warningText, registered as id 2 only when the warning branch reads
        // it.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelIsWarning(androidx.databinding.ObservableInt ModelIsWarning, int fieldId) {
        // Bit 0x8 stands for warnFlag, registered as id 3.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelCallerAvatar(androidx.databinding.ObservableField<java.lang.String> ModelCallerAvatar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelIntimate(androidx.databinding.ObservableInt ModelIntimate, int fieldId) {
        // Bit 0x20 stands for intimacy (id 5) and bit 0x40 below for warningVisible (id 6).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelWarning(androidx.databinding.ObservableInt ModelWarning, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelIsSelectedFollow(androidx.databinding.ObservableBoolean ModelIsSelectedFollow, int fieldId) {
        // Bit 0x80 stands for isFollowed (id 7), 0x100 for callType (id 8) and 0x200 for nickname
        // (id 9).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelCallType(androidx.databinding.ObservableInt ModelCallType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelCallerName(androidx.databinding.ObservableField<java.lang.String> ModelCallerName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared in one locked step, so a change that arrives while views
        // are being written sets a fresh bit and triggers the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A null model is allowed: every read below falls back to null, 0 or false, and each
        // registration is pointed at null.
        TRTCMainViewModel model = mModel;
        boolean isWarning = false;
        BindingCommand acceptCommand = null;
        BindingCommand answerCommand = null;
        Drawable followDrawable = null;
        String callerName = null;
        String hangupText = null;
        String callerAvatar = null;
        int warningVisibility = 0;
        int bottomVisibility = 0;
        BindingCommand warningCommand = null;
        BindingCommand rejectCommand = null;
        BindingCommand hangUpCommand = null;
        BindingCommand switchCameraCommand = null;
        BindingCommand followCommand = null;
        BindingCommand speakerCommand = null;
        String callerLabel = null;
        String answerText = null;
        String intimateText = null;
        int bottomBackgroundColor = 0;
        BindingCommand muteCommand = null;
        int zanVisibility = 0;
        BindingCommand recordCommand = null;
        Drawable acceptTypeDrawable = null;
        int callStateVisibility = 0;
        // 0xfff covers the ten field bits plus 0x400 and 0x800. The extra bits ORed into
        // dirtyFlags inside this block live only in this local copy and record which branch was
        // taken.
        if ((dirtyFlags & 0xfffL) != 0) {
            // Mask 0xc01 means a new model, a full invalidate or a levelText change. Registering
            // again on each pass keeps the listener on the current model's field.
            if ((dirtyFlags & 0xc01L) != 0) {
                ObservableField<String> modelCallerLabel = null;
                if (model != null) {
                    modelCallerLabel = model.levelText;
                }
                updateRegistration(0, modelCallerLabel);
                if (modelCallerLabel != null) {
                    callerLabel = modelCallerLabel.get();
                }
            }
            if ((dirtyFlags & 0xc02L) != 0) {
                ObservableInt modelCallState = null;
                if (model != null) {
                    modelCallState = model.chargeState;
                }
                updateRegistration(1, modelCallState);
                // A missing observable counts as 0. Example: chargeState 1 gives hang-up text
                // call_cancel, answer text default_close and GONE (8) for callerLayout and
                // llCallState; any other value gives refuse, called_tips and VISIBLE (0).
                boolean callStateIsOne = (modelCallState != null ? modelCallState.get() : 0) == 1;
                if (callStateIsOne) {
                    dirtyFlags |= 0x2000L | 0x20000L | 0x2000000L;
                } else {
                    dirtyFlags |= 0x1000L | 0x10000L | 0x1000000L;
                }
                hangupText = callStateIsOne
                        ? callButtonText.getResources().getString(R.string.call_cancel)
                        : callButtonText.getResources().getString(R.string.refuse);
                callStateVisibility = callStateIsOne ? 8 : 0;
                answerText = callStateIsOne
                        ? tvAnswer.getResources().getString(R.string.default_close)
                        : tvAnswer.getResources().getString(R.string.called_tips);
            }
            // 0xc0c includes both warnFlag (0x8) and warningText (0x4) because the tips text
            // depends on both. The background and warning button use only 0xc08, so a text change
            // alone does not touch them.
            if ((dirtyFlags & 0xc0cL) != 0) {
                ObservableInt modelIsWarning = null;
                if (model != null) {
                    modelIsWarning = model.warnFlag;
                }
                updateRegistration(3, modelIsWarning);
                // warnFlag must equal exactly 1: 0, 2 or a null observable all mean no warning.
                isWarning = (modelIsWarning != null ? modelIsWarning.get() : 0) == 1;
                if ((dirtyFlags & 0xc08L) != 0) {
                    if (isWarning) {
                        dirtyFlags |= 0x200000L | 0x80000000L;
                    } else {
                        dirtyFlags |= 0x100000L | 0x40000000L;
                    }
                }
                if ((dirtyFlags & 0xc0cL) != 0) {
                    // 0x8000000 marks that the caller tips text is read below
                    if (isWarning) {
                        dirtyFlags |= 0x8000000L;
                    } else {
                        dirtyFlags |= 0x4000000L;
                    }
                }
                // Example: warnFlag 1 gives background colour black_30 and shows mboundView2 (0);
                // otherwise the background is color_37383e and mboundView2 is hidden (8).
                if ((dirtyFlags & 0xc08L) != 0) {
                    bottomBackgroundColor = isWarning
                            ? getColorFromResource(llBottom, R.color.black_30)
                            : getColorFromResource(llBottom, R.color.color_37383e);
                    warningVisibility = isWarning ? 0 : 8;
                }
            }
            // The avatar URL string is read only when its bit 0x10, a new model or a full
            // invalidate is set; it stays null without a model.
            if ((dirtyFlags & 0xc10L) != 0) {
                ObservableField<String> modelCallerAvatar = null;
                if (model != null) {
                    modelCallerAvatar = model.avatarUrl;
                }
                updateRegistration(4, modelCallerAvatar);
                if (modelCallerAvatar != null) {
                    callerAvatar = modelCallerAvatar.get();
                }
            }
            // Commands are plain model fields, not observables, so they are copied only when the
            // model is set or everything is invalidated. A command replaced on a live model
            // reaches the views only after setModel or invalidateAll, and with a null model every
            // command stays null.
            if ((dirtyFlags & 0xc00L) != 0 && model != null) {
                acceptCommand = model.acceptCommand;
                answerCommand = model.answerCommand;
                warningCommand = model.warningCommand;
                speakerCommand = model.speakerCommand;
                rejectCommand = model.rejectCommand;
                hangUpCommand = model.hangUpCommand;
                switchCameraCommand = model.switchCameraCommand;
                muteCommand = model.muteCommand;
                recordCommand = model.recordCommand;
                followCommand = model.followCommand;
            }
            if ((dirtyFlags & 0xc20L) != 0) {
                ObservableInt modelIntimate = null;
                if (model != null) {
                    modelIntimate = model.intimacy;
                }
                updateRegistration(5, modelIntimate);
                int intimate = modelIntimate != null ? modelIntimate.get() : 0;
                // Example: intimacy 35 gives the intimate string followed by "35"; a null model or
                // observable appends 0.
                intimateText = mboundView12.getResources().getString(R.string.intimate) + intimate;
            }
            if ((dirtyFlags & 0xc40L) != 0) {
                ObservableInt modelWarning = null;
                if (model != null) {
                    modelWarning = model.warningVisible;
                }
                updateRegistration(6, modelWarning);
                // warningVisible of exactly 1 shows llBottom (0), and any other value hides it
                // (8).
                boolean warningIsOne = (modelWarning != null ? modelWarning.get() : 0) == 1;
                dirtyFlags |= warningIsOne ? 0x80000L : 0x40000L;
                bottomVisibility = warningIsOne ? 0 : 8;
            }
            if ((dirtyFlags & 0xc80L) != 0) {
                ObservableBoolean modelIsSelectedFollow = null;
                if (model != null) {
                    modelIsSelectedFollow = model.isFollowed;
                }
                updateRegistration(7, modelIsSelectedFollow);
                boolean isSelectedFollow = modelIsSelectedFollow != null && modelIsSelectedFollow.get();
                if (isSelectedFollow) {
                    dirtyFlags |= 0x800000L | 0x20000000L;
                } else {
                    dirtyFlags |= 0x400000L | 0x10000000L;
                }
                // isFollowed true shows followProgressBar and puts ic_call_zan on ivZan; false or
                // a null observable hides the bar and uses ic_call_zan_select.
                zanVisibility = isSelectedFollow ? 0 : 8;
                followDrawable = isSelectedFollow
                        ? getDrawableFromResource(ivZan, R.drawable.ic_call_zan)
                        : getDrawableFromResource(ivZan, R.drawable.ic_call_zan_select);
            }
            // Mask 0xd00 adds the callType bit 0x100. A value of 1 selects ic_accept_video, and
            // anything else, including a null model, selects ic_accept_voice.
            if ((dirtyFlags & 0xd00L) != 0) {
                ObservableInt modelCallType = null;
                if (model != null) {
                    modelCallType = model.callType;
                }
                updateRegistration(8, modelCallType);
                boolean isVideoCall = (modelCallType != null ? modelCallType.get() : 0) == 1;
                dirtyFlags |= isVideoCall ? 0x8000L : 0x4000L;
                acceptTypeDrawable = isVideoCall
                        ? getDrawableFromResource(ivAcceptType, R.drawable.ic_accept_video)
                        : getDrawableFromResource(ivAcceptType, R.drawable.ic_accept_voice);
            }
            // Mask 0xe00 adds the nickname bit 0x200; the name stays null when the model or field
            // is missing.
            if ((dirtyFlags & 0xe00L) != 0) {
                ObservableField<String> modelCallerName = null;
                if (model != null) {
                    modelCallerName = model.nickname;
                }
                updateRegistration(9, modelCallerName);
                if (modelCallerName != null) {
                    callerName = modelCallerName.get();
                }
            }
        }
        String callerTips = null;
        // This read sits outside the 0xfff block because its gate bit 0x8000000 is only set above
        // when warnFlag is 1. Only then is warningText registered as id 2 and its value read.
        if ((dirtyFlags & 0x8000000L) != 0) {
            ObservableField<String> modelCallerTips = null;
            if (model != null) {
                modelCallerTips = model.warningText;
            }
            updateRegistration(2, modelCallerTips);
            if (modelCallerTips != null) {
                callerTips = modelCallerTips.get();
            }
        }
        // The warning mask is kept so that the tips text is written under the same condition it
        // was computed.
        long warningDirtyFlags = dirtyFlags & 0xc0cL;
        if (warningDirtyFlags != 0) {
            // Without a warning, the fixed call_prompt_msg string is shown instead of warningText.
            // With a warning, the value read above is used as is, null included.
            if (!isWarning) {
                callerTips = mboundView13.getResources().getString(R.string.call_prompt_msg);
            }
        } else {
            // Nothing warning-related changed, so the tips text is neither computed nor written
            // below.
            callerTips = null;
        }
        // Click handlers are bound again only for a new model or a full invalidate. btnRecord and
        // llRecord both get recordCommand, and mboundView2 gets warningCommand.
        if ((dirtyFlags & 0xc00L) != 0) {
            CommonBindingAdapters.bindOnClick((View) this.speakerSwitch, rejectCommand);
            CommonBindingAdapters.bindOnClick((View) this.cameraSwitch, hangUpCommand);
            CommonBindingAdapters.bindOnClick((View) this.micSwitch, answerCommand);
            CommonBindingAdapters.bindOnClick((View) this.ivAcceptType, acceptCommand);
            CommonBindingAdapters.bindOnClick((View) this.btnSpeaker, speakerCommand);
            CommonBindingAdapters.bindOnClick((View) this.btnRecord, recordCommand);
            CommonBindingAdapters.bindOnClick((View) this.ivZan, followCommand);
            CommonBindingAdapters.bindOnClick((View) this.btnMute, muteCommand);
            CommonBindingAdapters.bindOnClick((View) this.btnSwitchCamera, switchCameraCommand);
            CommonBindingAdapters.bindOnClick((View) this.llRecord, recordCommand);
            CommonBindingAdapters.bindOnClick(this.mboundView2, warningCommand);
        }
        // Visibility and drawable come from the same isFollowed read, so the bar and icon always
        // change together.
        if ((dirtyFlags & 0xc80L) != 0) {
            this.followProgressBar.setVisibility(zanVisibility);
            ImageViewBindingAdapter.setImageDrawable(this.ivZan, followDrawable);
        }
        if ((dirtyFlags & 0xd00L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.ivAcceptType, acceptTypeDrawable);
        }
        if ((dirtyFlags & 0xc10L) != 0) {
            // The default header drawable is passed for both of the adapter's drawable arguments;
            // callerAvatar may be null.
            CommonBindingAdapters.bindLoadCircleImage(this.ivAvatar, callerAvatar,
                    getDrawableFromResource(ivAvatar, R.drawable.ic_call_default_header),
                    getDrawableFromResource(ivAvatar, R.drawable.ic_call_default_header));
        }
        // Both layouts share one visibility value, so they show and hide together as chargeState
        // changes.
        if ((dirtyFlags & 0xc02L) != 0) {
            this.callerLayout.setVisibility(callStateVisibility);
            this.llCallState.setVisibility(callStateVisibility);
            TextViewBindingAdapter.setText(this.tvAnswer, answerText);
            TextViewBindingAdapter.setText(this.callButtonText, hangupText);
        }
        // llBottom has two writers with separate masks: visibility follows warningVisible (0xc40)
        // and background follows warnFlag (0xc08).
        if ((dirtyFlags & 0xc40L) != 0) {
            this.llBottom.setVisibility(bottomVisibility);
        }
        if ((dirtyFlags & 0xc08L) != 0) {
            ViewBindingAdapter.setBackground(this.llBottom, Converters.convertColorToDrawable(bottomBackgroundColor));
            this.mboundView2.setVisibility(warningVisibility);
        }
        // mboundView11 shows levelText, and mboundView12 below shows the intimacy text.
        if ((dirtyFlags & 0xc01L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView11, callerLabel);
        }
        if ((dirtyFlags & 0xc20L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView12, intimateText);
        }
        // The tips text may be null here when a warning is on and warningText holds null.
        if (warningDirtyFlags != 0) {
            TextViewBindingAdapter.setText(this.mboundView13, callerTips);
        }
        // tvNickname receives nickname as read, null included.
        if ((dirtyFlags & 0xe00L) != 0) {
            TextViewBindingAdapter.setText(this.tvNickname, callerName);
        }
    }
}
