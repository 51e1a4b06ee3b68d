/*
 * Connects a media-profile screen's views to MyMediaInfoViewModel and to the MediaRefreshEntity it
 * holds in mediaInfo. The constructors gather the views with mapBindings, pass the shared ones to
 * the superclass and keep the rest as private fields, then invalidateAll schedules the first full
 * bind. Changes to the observables are reported through onFieldChange, which sets one bit per
 * observable in mDirtyFlags, and setViewModel sets 0x100. executeBindings takes and clears those
 * bits under the lock, reads only the values whose bits are set, moves the change listeners to the
 * current observables, and pushes text, colors, images and click commands to the matching views.
 * Every read or write of mDirtyFlags holds synchronized(this), so changes from other threads can
 * set bits while a bind is running.
 */
package com.ixvevel.chuji.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixvevel.chuji.R;
import com.ixvevel.chuji.binding.CommonBindingAdapters;
import com.ixvevel.chuji.binding.ViewBindingAdapters;
import com.ixvevel.chuji.entity.mediainfo.MediaRefreshEntity;
import com.ixvevel.chuji.ui.my.mediainfo.MyMediaInfoViewModel;
import com.ixvevel.module_base.callback.BindingCommand;

/**
 * The views it shares with its superclass arrive through the super call, and mViewModel, assigned
 * in setViewModel, is inherited. It adds the views that only this layout binds.
 */
public class MyMediaInfoBinding extends BaseMediaInfoBinding {

    /**
     * Null because the layout has no included layouts to map.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives the ids of views that carry no binding expression a slot in the bindings array,
        // from 13 to 20. Slots 0 to 12 hold the views that have expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.v_status_bar, 13);
        sViewsWithIds.put(R.id.tv_person, 14);
        sViewsWithIds.put(R.id.rv_cover, 15);
        sViewsWithIds.put(R.id.tv_audio, 16);
        sViewsWithIds.put(R.id.tv_sign, 17);
        sViewsWithIds.put(R.id.tv_other_info, 18);
        sViewsWithIds.put(R.id.ll_album, 19);
        sViewsWithIds.put(R.id.ll_video, 20);
    }
    // dirty bits: 0x1..0x80 observable fields, 0x100 view model, 0x200 full rebind
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.ScrollView mScrollView;
    /**
     * Slot 11. executeBindings binds its click to the view model's albumCommand.
     */
    @NonNull
    private final com.ixvevel.chuji.widget.UIButton mBtnPrimary;
    /**
     * Slot 12. Its click goes to videoCommand.
     */
    @NonNull
    private final com.ixvevel.chuji.widget.UIButton mBtnSecondary;
    /**
     * Slot 4. Its text and solid color follow avatarStatus, and its click goes to avatarCommand.
     */
    @NonNull
    private final com.ixvevel.chuji.widget.UIButton mBtnAvatar;
    /**
     * Slot 5. It shows the entity's nickName.
     */
    @NonNull
    private final android.widget.TextView mTextNickName;
    /**
     * Slot 6. It follows coverStatus and clicks through to coverCommand.
     */
    @NonNull
    private final com.ixvevel.chuji.widget.UIButton mBtnCover;
    /**
     * Slot 7. It follows voiceStatus and clicks through to voiceCommand.
     */
    @NonNull
    private final com.ixvevel.chuji.widget.UIButton mBtnVoice;
    /**
     * Slot 9. It follows introductionStatus and clicks through to introductionCommand.
     */
    @NonNull
    private final com.ixvevel.chuji.widget.UIButton mBtnIntroduction;

    /**
     * mapBindings walks the view tree and fills a 21-entry array, indexes 0 to 20, which covers
     * the highest slot (20) in sViewsWithIds.
     */
    public MyMediaInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull android.view.View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 21, sIncludes, sViewsWithIds));
    }
    /**
     * The 8 passed to super is the number of local observable slots, 0 through 7, that
     * onFieldChange and updateRegistration use. The views that follow must stay in the order the
     * superclass constructor expects.
     */
    private MyMediaInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 8
            , (com.ixvevel.chuji.widget.UIButton) bindings[8]
            , (com.ixvevel.chuji.widget.UIButton) bindings[10]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (android.view.View) bindings[13]
            );
        // The tags used to locate the expression views are cleared once the views are held in
        // fields.
        this.btnAudio.setTag(null);
        this.btnSign.setTag(null);
        this.ivBack.setTag(null);
        this.ivBg.setTag(null);
        this.ivHeader.setTag(null);
        this.mScrollView = (android.widget.ScrollView) bindings[0];
        this.mScrollView.setTag(null);
        this.mBtnPrimary = (com.ixvevel.chuji.widget.UIButton) bindings[11];
        this.mBtnPrimary.setTag(null);
        this.mBtnSecondary = (com.ixvevel.chuji.widget.UIButton) bindings[12];
        this.mBtnSecondary.setTag(null);
        this.mBtnAvatar = (com.ixvevel.chuji.widget.UIButton) bindings[4];
        this.mBtnAvatar.setTag(null);
        this.mTextNickName = (android.widget.TextView) bindings[5];
        this.mTextNickName.setTag(null);
        this.mBtnCover = (com.ixvevel.chuji.widget.UIButton) bindings[6];
        this.mBtnCover.setTag(null);
        this.mBtnVoice = (com.ixvevel.chuji.widget.UIButton) bindings[7];
        this.mBtnVoice.setTag(null);
        this.mBtnIntroduction = (com.ixvevel.chuji.widget.UIButton) bindings[9];
        this.mBtnIntroduction.setTag(null);
        // Links the root view to this binding object.
        setRootTag(root);
        // Sets 0x200, which every mask tested in executeBindings includes, so the first bind runs
        // every branch.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because 0x200 already selects every branch and
                // makes any other pending bit redundant.
                mDirtyFlags = 0x200L;
        }
        // Schedules executeBindings for later; it does not run it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Stays true from any change until executeBindings resets the flags to 0.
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
        // Only variable id 7 is accepted. Any other id returns false, which tells the caller that
        // this layout has no such variable.
        if (7 == variableId) {
            setViewModel((com.ixvevel.chuji.ui.my.mediainfo.MyMediaInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is assigned before the flag is set, so the scheduled bind reads the new model. Bit
     * 0x100 is part of every branch mask, so every command, entity value and the voice duration
     * are read again. A null model is allowed: the commands become null and the entity values fall
     * back to 0 or null, which selects the not-approved text and color.
     */
    public void setViewModel(@Nullable com.ixvevel.chuji.ui.my.mediainfo.MyMediaInfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        // Notifies observers of property 7 of this binding that the model has changed.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot used in updateRegistration: 0 to 6 are entity observables and 7
        // is the view model's voiceDuration. Returning true marks the change as handled so that a
        // rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeIntroductionStatus((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeAvatarStatus((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeHeaderUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeNickName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeIntroduction((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeVoiceStatus((androidx.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onChangeCoverStatus((androidx.databinding.ObservableInt) object, fieldId);
            case 7 :
                return onChangeCount((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is the whole-value notification that ObservableInt and ObservableField send on
     * set. Any other id leaves the flags unchanged and returns false.
     */
    private boolean onChangeIntroductionStatus(androidx.databinding.ObservableInt introductionStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks avatarStatus with bit 0x2.
     */
    private boolean onChangeAvatarStatus(androidx.databinding.ObservableInt avatarStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks headerUrl with bit 0x4. That bit drives both the background image and the avatar
     * image.
     */
    private boolean onChangeHeaderUrl(androidx.databinding.ObservableField<java.lang.String> headerUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks nickName with bit 0x8.
     */
    private boolean onChangeNickName(androidx.databinding.ObservableField<java.lang.String> nickName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks the introduction text with bit 0x10. That text is shown on btnSign, not on
     * mBtnIntroduction.
     */
    private boolean onChangeIntroduction(androidx.databinding.ObservableField<java.lang.String> introduction, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks voiceStatus with bit 0x20.
     */
    private boolean onChangeVoiceStatus(androidx.databinding.ObservableInt voiceStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks coverStatus with bit 0x40.
     */
    private boolean onChangeCoverStatus(androidx.databinding.ObservableInt coverStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x80 for viewModel.voiceDuration. That observable belongs to the view model, not
     * the entity, so it sits outside the entity mask 0x37f.
     */
    private boolean onChangeCount(androidx.databinding.ObservableInt count, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking a copy and clearing the flags under the lock means a change that arrives during
        // this bind sets bits for a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once so that every branch uses the same instance, even if setViewModel
        // runs concurrently.
        MyMediaInfoViewModel viewModel = mViewModel;
        BindingCommand viewModelIntroductionClick = null;
        BindingCommand viewModelBackClick = null;
        BindingCommand viewModelCoverClick = null;
        BindingCommand viewModelVoiceClick = null;
        BindingCommand viewModelAlbumUploadClick = null;
        BindingCommand viewModelVoiceRecordClick = null;
        BindingCommand viewModelVideoUploadClick = null;
        BindingCommand viewModelAvatarClick = null;
        String introductionButtonText = null;
        int introductionButtonColor = 0;
        String avatarButtonText = null;
        int avatarButtonColor = 0;
        String voiceButtonText = null;
        int voiceButtonColor = 0;
        String coverButtonText = null;
        int coverButtonColor = 0;
        String headerUrlValue = null;
        String nickNameValue = null;
        String introductionValue = null;
        String voiceSecondText = null;

        // 0x3ff covers all ten defined bits, 0x1 through 0x200. Nothing is computed when no bit is
        // set.
        if ((dirtyFlags & 0x3ffL) != 0) {

                // The commands are read only when the model changes or on a full rebind. A change
                // to an observable alone never rebinds the clicks.
                if ((dirtyFlags & 0x300L) != 0) {
                    if (viewModel != null) {
                        viewModelIntroductionClick = viewModel.introductionCommand;
                        viewModelBackClick = viewModel.backClick;
                        viewModelCoverClick = viewModel.coverCommand;
                        viewModelVoiceClick = viewModel.voiceCommand;
                        viewModelAlbumUploadClick = viewModel.albumCommand;
                        viewModelVoiceRecordClick = viewModel.voiceRecordCommand;
                        viewModelVideoUploadClick = viewModel.videoCommand;
                        viewModelAvatarClick = viewModel.avatarCommand;
                    }
                }
                // 0x37f is the entity bits 0x1 to 0x40 plus 0x100 and 0x200, so the entity is
                // fetched again whenever any of its observables or the model changes.
                if ((dirtyFlags & 0x37fL) != 0) {
                    MediaRefreshEntity entity = null;
                    if (viewModel != null) {
                        entity = viewModel.mediaInfo;
                    }

                    if ((dirtyFlags & 0x301L) != 0) {
                        ObservableInt introductionStatus = null;
                        if (entity != null) {
                            introductionStatus = entity.introductionStatus;
                        }
                        // Moves the slot 0 listener to the current ObservableInt and drops the old
                        // one, so a replaced entity stops reporting here. Passing null only
                        // unregisters.
                        updateRegistration(0, introductionStatus);
                        // Only a status of exactly 1 counts as approved. A null field, 0 or any
                        // other value gives modify_apply on color_cccccc, and 1 gives modify on
                        // color_theme.
                        boolean introductionApproved = (introductionStatus != null ? introductionStatus.get() : 0) == 1;
                        if ((dirtyFlags & 0x301L) != 0) {
                            if (introductionApproved) {
                                    dirtyFlags |= 0x200000L;
                                    dirtyFlags |= 0x800000L;
                            }
                            else {
                                    dirtyFlags |= 0x100000L;
                                    dirtyFlags |= 0x400000L;
                            }
                        }
                        // The strings and colors are looked up through the target button's own
                        // Resources.
                        introductionButtonText = introductionApproved ? mBtnIntroduction.getResources().getString(R.string.modify) : mBtnIntroduction.getResources().getString(R.string.modify_apply);
                        introductionButtonColor = introductionApproved ? getColorFromResource(mBtnIntroduction, R.color.color_theme) : getColorFromResource(mBtnIntroduction, R.color.color_cccccc);
                    }
                    if ((dirtyFlags & 0x302L) != 0) {
                        ObservableInt avatarStatus = null;
                        if (entity != null) {
                            avatarStatus = entity.avatarStatus;
                        }
                        updateRegistration(1, avatarStatus);
                        // Same rule as the introduction status. When approved, the avatar button
                        // uses modify_header instead of modify.
                        boolean avatarApproved = (avatarStatus != null ? avatarStatus.get() : 0) == 1;
                        if ((dirtyFlags & 0x302L) != 0) {
                            if (avatarApproved) {
                                    dirtyFlags |= 0x800L;
                                    dirtyFlags |= 0x2000L;
                            }
                            else {
                                    dirtyFlags |= 0x400L;
                                    dirtyFlags |= 0x1000L;
                            }
                        }
                        avatarButtonColor = avatarApproved ? getColorFromResource(mBtnAvatar, R.color.color_theme) : getColorFromResource(mBtnAvatar, R.color.color_cccccc);
                        avatarButtonText = avatarApproved ? mBtnAvatar.getResources().getString(R.string.modify_header) : mBtnAvatar.getResources().getString(R.string.modify_apply);
                    }
                    if ((dirtyFlags & 0x304L) != 0) {
                        ObservableField<String> headerUrl = null;
                        if (entity != null) {
                            headerUrl = entity.headerUrl;
                        }
                        // If the entity or its field is null, headerUrlValue stays null and both
                        // image adapters receive null.
                        updateRegistration(2, headerUrl);
                        if (headerUrl != null) {
                            headerUrlValue = headerUrl.get();
                        }
                    }
                    if ((dirtyFlags & 0x308L) != 0) {
                        ObservableField<String> nickName = null;
                        if (entity != null) {
                            nickName = entity.nickName;
                        }
                        updateRegistration(3, nickName);
                        if (nickName != null) {
                            nickNameValue = nickName.get();
                        }
                    }
                    if ((dirtyFlags & 0x310L) != 0) {
                        ObservableField<String> introduction = null;
                        if (entity != null) {
                            introduction = entity.introduction;
                        }
                        updateRegistration(4, introduction);
                        if (introduction != null) {
                            introductionValue = introduction.get();
                        }
                    }
                    if ((dirtyFlags & 0x320L) != 0) {
                        ObservableInt voiceStatus = null;
                        if (entity != null) {
                            voiceStatus = entity.voiceStatus;
                        }
                        updateRegistration(5, voiceStatus);
                        // The voice status uses the same rule: it is approved only when the value
                        // is 1.
                        boolean voiceApproved = (voiceStatus != null ? voiceStatus.get() : 0) == 1;
                        if ((dirtyFlags & 0x320L) != 0) {
                            if (voiceApproved) {
                                    dirtyFlags |= 0x8000L;
                                    dirtyFlags |= 0x2000000L;
                            }
                            else {
                                    dirtyFlags |= 0x4000L;
                                    dirtyFlags |= 0x1000000L;
                            }
                        }
                        voiceButtonText = voiceApproved ? mBtnVoice.getResources().getString(R.string.modify) : mBtnVoice.getResources().getString(R.string.modify_apply);
                        voiceButtonColor = voiceApproved ? getColorFromResource(mBtnVoice, R.color.color_theme) : getColorFromResource(mBtnVoice, R.color.color_cccccc);
                    }
                    if ((dirtyFlags & 0x340L) != 0) {
                        ObservableInt coverStatus = null;
                        if (entity != null) {
                            coverStatus = entity.coverStatus;
                        }
                        updateRegistration(6, coverStatus);
                        // The cover status also counts as approved only at 1. Any other value, or
                        // a null field, selects modify_apply and color_cccccc.
                        boolean coverApproved = (coverStatus != null ? coverStatus.get() : 0) == 1;
                        if ((dirtyFlags & 0x340L) != 0) {
                            if (coverApproved) {
                                    dirtyFlags |= 0x20000L;
                                    dirtyFlags |= 0x80000L;
                            }
                            else {
                                    dirtyFlags |= 0x10000L;
                                    dirtyFlags |= 0x40000L;
                            }
                        }
                        coverButtonText = coverApproved ? mBtnCover.getResources().getString(R.string.modify) : mBtnCover.getResources().getString(R.string.modify_apply);
                        coverButtonColor = coverApproved ? getColorFromResource(mBtnCover, R.color.color_theme) : getColorFromResource(mBtnCover, R.color.color_cccccc);
                    }
                }
                if ((dirtyFlags & 0x380L) != 0) {
                    ObservableInt viewModelCount = null;
                    if (viewModel != null) {
                        // The duration comes from the view model rather than from mediaInfo.
                        viewModelCount = viewModel.voiceDuration;
                    }
                    updateRegistration(7, viewModelCount);
                    // An int plus a String concatenates: a duration of 15 gives "15" followed by
                    // the welcome_voice_second text. A null model or field gives "0" followed by
                    // that text.
                    voiceSecondText = (viewModelCount != null ? viewModelCount.get() : 0) + btnAudio.getResources().getString(R.string.welcome_voice_second);
                }
        }
        // Each write block below uses the same mask as the branch that computed its value, so a
        // view never receives a value that was left at its default here.
        if ((dirtyFlags & 0x380L) != 0) {
            TextViewBindingAdapter.setText(btnAudio, voiceSecondText);
        }
        // When the model is null, every button receives a null command.
        if ((dirtyFlags & 0x300L) != 0) {
            CommonBindingAdapters.bindOnClick(btnAudio, viewModelVoiceRecordClick);
            CommonBindingAdapters.bindOnClick((View) ivBack, viewModelBackClick);
            // The primary button is tied to the album command and the secondary button to the
            // video command.
            CommonBindingAdapters.bindOnClick(mBtnPrimary, viewModelAlbumUploadClick);
            CommonBindingAdapters.bindOnClick(mBtnSecondary, viewModelVideoUploadClick);
            CommonBindingAdapters.bindOnClick(mBtnAvatar, viewModelAvatarClick);
            CommonBindingAdapters.bindOnClick(mBtnCover, viewModelCoverClick);
            CommonBindingAdapters.bindOnClick(mBtnVoice, viewModelVoiceClick);
            CommonBindingAdapters.bindOnClick(mBtnIntroduction, viewModelIntroductionClick);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            // The introduction text is shown on btnSign.
            TextViewBindingAdapter.setText(btnSign, introductionValue);
        }
        // One URL feeds both images. ivBg loads it blurred with null in both drawable arguments.
        // ivHeader loads it as a circle with default_header as its third argument.
        if ((dirtyFlags & 0x304L) != 0) {
            Drawable noDrawable = null;
            CommonBindingAdapters.bindLoadBlurImage(ivBg, headerUrlValue, noDrawable, noDrawable);
            CommonBindingAdapters.bindLoadCircleImage(ivHeader, headerUrlValue, getDrawableFromResource(ivHeader, R.drawable.default_header), noDrawable);
        }
        // The text and the solid fill come from the same avatarStatus result, so they always
        // change together.
        if ((dirtyFlags & 0x302L) != 0) {
            TextViewBindingAdapter.setText(mBtnAvatar, avatarButtonText);
            ViewBindingAdapters.bindSolidColor(mBtnAvatar, avatarButtonColor);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            // A null nickName value sets null text on mTextNickName.
            TextViewBindingAdapter.setText(mTextNickName, nickNameValue);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            // The cover button's text and color come from coverStatus: modify on color_theme only
            // at 1.
            TextViewBindingAdapter.setText(mBtnCover, coverButtonText);
            ViewBindingAdapters.bindSolidColor(mBtnCover, coverButtonColor);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            // The voice button's text and fill come from voiceStatus, not from the duration shown
            // on btnAudio.
            TextViewBindingAdapter.setText(mBtnVoice, voiceButtonText);
            ViewBindingAdapters.bindSolidColor(mBtnVoice, voiceButtonColor);
        }
        // This is the last write. The introduction button's text and color follow
        // introductionStatus under the same equals-1 rule.
        if ((dirtyFlags & 0x301L) != 0) {
            TextViewBindingAdapter.setText(mBtnIntroduction, introductionButtonText);
            ViewBindingAdapters.bindSolidColor(mBtnIntroduction, introductionButtonColor);
        }
    }

}
