/*
 * Binds the anchor home screen's views to an AnchorHomeViewModel. Three observables on the view
 * model, audioDuration, anchor and followState, are registered as listener slots 0, 1 and 2. A
 * change to any of them, or a new view model set through setViewModel, sets a bit in mDirtyFlags
 * and requests a rebind. executeBindings takes and clears those bits under the lock, recomputes
 * only the values whose masks match, and writes them out: profile texts built from the anchor's
 * AnchorInfoData, a welcome-voice label shown only for a non-zero duration, follow and unfollow
 * views shown according to the follow state, and thirteen click handlers wired to the view model's
 * commands.
 */
package com.ixvevel.chuji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class AnchorHomeBinding extends AnchorHomeBaseBinding {

    /**
     * No included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps 21 view ids to slots 28 to 48 of the 49-slot bindings array. Slots 0 to 27 hold the
     * views that binding expressions use.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ixvevel.chuji.R.id.appbar, 28);
        sViewsWithIds.put(com.ixvevel.chuji.R.id.collapsing, 29);
        sViewsWithIds.put(com.ixvevel.chuji.R.id.flCover, 30);
        sViewsWithIds.put(com.ixvevel.chuji.R.id.bcBanner, 31);
        sViewsWithIds.put(com.ixvevel.chuji.R.id.ivGift, 32);
        sViewsWithIds.put(com.ixvevel.chuji.R.id.rlGIft, 33);
        sViewsWithIds.put(com.ixvevel.chuji.R.id.llPageNum, 34);
        sViewsWithIds.put(com.ixvevel.chuji.R.id.tvPageNum, 35);
        sViewsWithIds.put(com.ixvevel.chuji.R.id.llTop, 36);
        sViewsWithIds.put(com.ixvevel.chuji.R.id.ivBack, 37);
        sViewsWithIds.put(com.ixvevel.chuji.R.id.llTitle, 38);
        sViewsWithIds.put(com.ixvevel.chuji.R.id.rlTop, 39);
        sViewsWithIds.put(com.ixvevel.chuji.R.id.iv_play_voice, 40);
        sViewsWithIds.put(com.ixvevel.chuji.R.id.tvIntroduce, 41);
        sViewsWithIds.put(com.ixvevel.chuji.R.id.rvArea, 42);
        sViewsWithIds.put(com.ixvevel.chuji.R.id.llPhoto, 43);
        sViewsWithIds.put(com.ixvevel.chuji.R.id.rvPic, 44);
        sViewsWithIds.put(com.ixvevel.chuji.R.id.llVideo, 45);
        sViewsWithIds.put(com.ixvevel.chuji.R.id.rvVideo, 46);
        sViewsWithIds.put(com.ixvevel.chuji.R.id.rvGift, 47);
        sViewsWithIds.put(com.ixvevel.chuji.R.id.llGift, 48);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout llBack;
    @NonNull
    private final android.widget.LinearLayout llSecond;

    /**
     * Fills a 49-element array in one pass over the view tree and passes it to the private
     * constructor.
     */
    public AnchorHomeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 49, sIncludes, sViewsWithIds));
    }
    private AnchorHomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable fields this binding may register (ids 0 to 2 in
        // onFieldChange). The other arguments hand each slot's view to the base class; for
        // example, slot 0 is the CoordinatorLayout root.
        super(bindingComponent, root, 3
            , (com.google.android.material.appbar.AppBarLayout) bindings[28]
            , (com.ixvevel.chuji.widget.banner.ConvenientBanner) bindings[31]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[29]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[30]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[48]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[43]
            , (android.widget.RelativeLayout) bindings[38]
            , (androidx.appcompat.widget.Toolbar) bindings[36]
            , (android.widget.LinearLayout) bindings[45]
            , (com.ixvevel.chuji.widget.gift.RewardLayout) bindings[33]
            , (androidx.appcompat.widget.Toolbar) bindings[39]
            , (androidx.recyclerview.widget.RecyclerView) bindings[42]
            , (androidx.recyclerview.widget.RecyclerView) bindings[47]
            , (androidx.recyclerview.widget.RecyclerView) bindings[44]
            , (androidx.recyclerview.widget.RecyclerView) bindings[46]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[16]
            );
        // Tags are cleared on the views used by bindings now that their references are stored, so
        // the tags do not stay on the views.
        this.coordinatorLayout.setTag(null);
        this.ivAudioCall.setTag(null);
        this.ivBackButton.setTag(null);
        this.ivClose.setTag(null);
        this.ivDial.setTag(null);
        this.ivVideoCall.setTag(null);
        // llBack and llSecond are stored only in this class, because the base class takes no
        // parameter for them; both still receive click handlers below.
        this.llBack = (android.widget.LinearLayout) bindings[3];
        this.llBack.setTag(null);
        this.llChat.setTag(null);
        this.followView.setTag(null);
        this.llPhotoList.setTag(null);
        this.llRoot.setTag(null);
        this.llSecond = (android.widget.LinearLayout) bindings[8];
        this.llSecond.setTag(null);
        this.followedView.setTag(null);
        this.llVideoList.setTag(null);
        this.tvBirth.setTag(null);
        this.tvCharmsLevel.setTag(null);
        this.tvChatEnd.setTag(null);
        this.tvConnectRate.setTag(null);
        this.tvFansNum.setTag(null);
        this.tvIntroduction.setTag(null);
        this.tvNickname.setTag(null);
        this.tvNicknameTop.setTag(null);
        this.tvOnlineStatus.setTag(null);
        this.tvUid.setTag(null);
        this.tvVideoPrice.setTag(null);
        this.tvVoicePrice.setTag(null);
        this.tvWeight.setTag(null);
        this.tvWelcome.setTag(null);
        setRootTag(root);
        // Marks everything dirty for the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is the invalidate-all bit. It falls in each of the masks 0x18, 0x19,
                // 0x1a and 0x1c, so this one assignment makes every section of executeBindings
                // run.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // There are no included bindings here, so only this object's flags decide.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 7 is taken. Any other id returns false and leaves the binding
        // unchanged.
        boolean variableSet = true;
        // 7 is the variable id of the view model
        if (7 == variableId) {
            setViewModel((com.ixvevel.chuji.ui.anchor.AnchorHomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.ixvevel.chuji.ui.anchor.AnchorHomeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is also part of every mask, so a new view model rereads all its commands and
            // re-registers all three observables.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 for audioDuration, 1 for anchor
        // and 2 for followState.
        switch (localFieldId) {
            case 0 :
                return onCountChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onInfoChanged((androidx.databinding.ObservableField<com.ixvevel.chuji.entity.anchor.AnchorInfoData>) object, fieldId);
            case 2 :
                return onStatusChanged((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onCountChanged(androidx.databinding.ObservableInt count, int fieldId) {
        // Only fieldId 0, a change of the whole value, sets the audioDuration bit. Returning true
        // lets the caller schedule a rebind; any other id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onInfoChanged(androidx.databinding.ObservableField<com.ixvevel.chuji.entity.anchor.AnchorInfoData> info, int fieldId) {
        // Same rule for the anchor field, using bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onStatusChanged(androidx.databinding.ObservableInt status, int fieldId) {
        // Same rule for the follow state, using bit 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset under the lock, so a change arriving during the pass sets a new bit
        // for the next pass rather than being cleared unseen.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each local starts at null, zero or false. These defaults are what gets bound when the
        // view model, a field or its value is absent.
        androidx.databinding.ObservableInt audioDuration = null;
        com.ixvevel.chuji.entity.anchor.AnchorInfoData anchorInfo = null;
        java.lang.String anchorBirth = null;
        int anchorVideoprice = 0;
        androidx.databinding.ObservableField<com.ixvevel.chuji.entity.anchor.AnchorInfoData> anchor = null;
        java.lang.String anchorGetChatend = null;
        java.lang.String anchorGetIntroduction = null;
        int androidxDatabindingViewDataBindingSafeUnboxAudioDuration = 0;
        int anchorChatstatus = 0;
        java.lang.String anchorGetChatstart = null;
        java.lang.String anchorUid = null;
        com.ixvevel.chuji.ui.anchor.AnchorHomeViewModel viewModel = mViewModel;
        int anchorFansnum = 0;
        androidx.databinding.ObservableInt status = null;
        com.ixvevel.module_base.callback.BindingCommand viewModelFollowCommand = null;
        com.ixvevel.module_base.callback.BindingCommand viewModelChatCommand = null;
        java.lang.String anchorCharmslevelText = null;
        java.lang.String anchorConnectRate = null;
        java.lang.String anchorNickname = null;
        com.ixvevel.module_base.callback.BindingCommand viewModelOpenPhotoListCommand = null;
        int anchorVoiceprice = 0;
        int anchorHeight = 0;
        int anchorWeight = 0;
        int androidxDatabindingViewDataBindingSafeUnboxStatus = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxStatusEquals0 = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxStatusEquals1 = false;
        int tvFollowVisibilityGone = 0;
        int tvCancelFollowVisibilityGone = 0;
        com.ixvevel.module_base.callback.BindingCommand viewModelDialCommand = null;
        com.ixvevel.module_base.callback.BindingCommand viewModelAudioCallCommand = null;
        com.ixvevel.module_base.callback.BindingCommand viewModelBackCommand = null;
        com.ixvevel.module_base.callback.BindingCommand viewModelCloseCommand = null;
        java.lang.String anchorUidString = null;
        java.lang.String anchorVideopriceAnchorDiamonds = null;
        java.lang.String anchorVoicepriceAnchorDiamonds = null;
        java.lang.String anchorHeightCm = null;
        java.lang.String anchorChatstartDash = null;
        java.lang.String anchorFansnumString = null;
        java.lang.String anchorHeightCmWeight = null;
        java.lang.String anchorChatTime = null;
        java.lang.String anchorHeightWeight = null;
        boolean audioDurationNotZero = false;
        java.lang.String audioDurationWelcomeVoiceSecond = null;
        com.ixvevel.module_base.callback.BindingCommand viewModelPlayWelcomeCommand = null;
        int tvWelcomeDiffAndroidVisibilityVisible = 0;
        com.ixvevel.module_base.callback.BindingCommand viewModelUnfollowCommand = null;
        com.ixvevel.module_base.callback.BindingCommand viewModelVideoCallCommand = null;
        com.ixvevel.module_base.callback.BindingCommand viewModelBackClick = null;
        com.ixvevel.module_base.callback.BindingCommand viewModelOpenVideoListCommand = null;

        // 0x1f is the union of the five bits that invalidateAll, setViewModel and the listeners
        // can set.
        if ((dirtyFlags & 0x1fL) != 0) {
                // Commands are plain fields, so they are reread only when the view model changes
                // (0x8) or on invalidate-all (0x10).
                if ((dirtyFlags & 0x18L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.openPhotoListCommand
                            viewModelOpenPhotoListCommand = viewModel.openPhotoListCommand;
                            // read viewModel.unfollowCommand
                            viewModelUnfollowCommand = viewModel.unfollowCommand;
                            // read viewModel.audioCallCommand
                            viewModelAudioCallCommand = viewModel.audioCallCommand;
                            // read viewModel.dialCommand
                            viewModelDialCommand = viewModel.dialCommand;
                            // read viewModel.chatCommand
                            viewModelChatCommand = viewModel.chatCommand;
                            // read viewModel.backClick
                            viewModelBackClick = viewModel.backClick;
                            // read viewModel.followCommand
                            viewModelFollowCommand = viewModel.followCommand;
                            // read viewModel.backCommand
                            viewModelBackCommand = viewModel.backCommand;
                            // read viewModel.closeCommand
                            viewModelCloseCommand = viewModel.closeCommand;
                            // read viewModel.playWelcomeCommand
                            viewModelPlayWelcomeCommand = viewModel.playWelcomeCommand;
                            // read viewModel.openVideoListCommand
                            viewModelOpenVideoListCommand = viewModel.openVideoListCommand;
                            // read viewModel.videoCallCommand
                            viewModelVideoCallCommand = viewModel.videoCallCommand;
                        }
                }
                // 0x19 is audioDuration (0x1) plus the view-model and invalidate-all bits.
                if ((dirtyFlags & 0x19L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.audioDuration
                            audioDuration = viewModel.audioDuration;
                        }
                        // Points listener slot 0 at the current audioDuration, so its changes
                        // reach onCountChanged.
                        updateRegistration(0, audioDuration);


                        // With no view model or field, the duration stays 0. Example: a duration
                        // of 5 gives the text "5" followed by the welcome_voice_second string and
                        // a visible label. A duration of 0 gives "0" plus that string, and the
                        // label is set GONE.
                        if (audioDuration != null) {
                            // read viewModel.audioDuration.get()
                            androidxDatabindingViewDataBindingSafeUnboxAudioDuration = audioDuration.get();
                        }


                        // read viewModel.audioDuration.get() + @string/welcome_voice_second
                        audioDurationWelcomeVoiceSecond = androidxDatabindingViewDataBindingSafeUnboxAudioDuration + this.tvWelcome.getResources().getString(com.ixvevel.chuji.R.string.welcome_voice_second);


                        // read viewModel.audioDuration.get() != 0
                        audioDurationNotZero = (androidxDatabindingViewDataBindingSafeUnboxAudioDuration) != (0);
                    // Records which branch the comparison took, in bits 0x100 and 0x80 as the flag
                    // map lists; these bits go only into the local copy, not into mDirtyFlags.
                    if((dirtyFlags & 0x19L) != 0) {
                        if(audioDurationNotZero) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }




                    // read viewModel.audioDuration.get() != 0 ? View.VISIBLE : View.GONE
                    tvWelcomeDiffAndroidVisibilityVisible = audioDurationNotZero ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                }
                // 0x1a is anchor (0x2) plus the view-model and invalidate-all bits.
                if ((dirtyFlags & 0x1aL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.anchor
                            anchor = viewModel.anchor;
                        }
                        // Points slot 1 at the current anchor field, so replacing its value
                        // reaches onInfoChanged.
                        updateRegistration(1, anchor);


                        if (anchor != null) {
                            // read viewModel.anchor.get()
                            anchorInfo = anchor.get();
                        }


                        // Example: height 165 and weight 50 give "165cm/50kg", and videoprice 30
                        // gives "30" followed by the anchor_diamonds string. Without an
                        // AnchorInfoData the strings stay null and the ints 0, and the
                        // concatenations below turn them into literal text: the uid becomes
                        // "null", the weight line "0cm/0kg" and the chat time "null-null".
                        if (anchorInfo != null) {
                            // read viewModel.anchor.get().chatend
                            anchorGetChatend = anchorInfo.getChatend();
                            // read viewModel.anchor.get().uid
                            anchorUid = anchorInfo.getUid();
                            // read viewModel.anchor.get().birth
                            anchorBirth = anchorInfo.getBirth();
                            // read viewModel.anchor.get().videoprice
                            anchorVideoprice = anchorInfo.getVideoprice();
                            // read viewModel.anchor.get().voiceprice
                            anchorVoiceprice = anchorInfo.getVoiceprice();
                            // read viewModel.anchor.get().height
                            anchorHeight = anchorInfo.getHeight();
                            // read viewModel.anchor.get().chatstart
                            anchorGetChatstart = anchorInfo.getChatstart();
                            // read viewModel.anchor.get().weight
                            anchorWeight = anchorInfo.getWeight();
                            // read viewModel.anchor.get().charmslevel_text
                            anchorCharmslevelText = anchorInfo.getCharmslevel_text();
                            // read viewModel.anchor.get().connect_rate
                            anchorConnectRate = anchorInfo.getConnect_rate();
                            // read viewModel.anchor.get().chatstatus
                            anchorChatstatus = anchorInfo.getChatstatus();
                            // read viewModel.anchor.get().nickname
                            anchorNickname = anchorInfo.getNickname();
                            // read viewModel.anchor.get().introduction
                            anchorGetIntroduction = anchorInfo.getIntroduction();
                            // read viewModel.anchor.get().fansnum
                            anchorFansnum = anchorInfo.getFansnum();
                        }


                        // read "" + viewModel.anchor.get().uid
                        anchorUidString = "" + anchorUid;
                        // read viewModel.anchor.get().videoprice + @string/anchor_diamonds
                        anchorVideopriceAnchorDiamonds = anchorVideoprice + this.tvVideoPrice.getResources().getString(com.ixvevel.chuji.R.string.anchor_diamonds);
                        // read viewModel.anchor.get().voiceprice + @string/anchor_diamonds
                        anchorVoicepriceAnchorDiamonds = anchorVoiceprice + this.tvVoicePrice.getResources().getString(com.ixvevel.chuji.R.string.anchor_diamonds);
                        // read viewModel.anchor.get().height + "cm/"
                        anchorHeightCm = anchorHeight + "cm/";
                        // read viewModel.anchor.get().chatstart + "-"
                        anchorChatstartDash = anchorGetChatstart + "-";
                        // read "" + viewModel.anchor.get().fansnum
                        anchorFansnumString = "" + anchorFansnum;
                        // read viewModel.anchor.get().height + "cm/" + viewModel.anchor.get().weight
                        anchorHeightCmWeight = anchorHeightCm + anchorWeight;
                        // read viewModel.anchor.get().chatstart + "-" + viewModel.anchor.get().chatend
                        anchorChatTime = anchorChatstartDash + anchorGetChatend;
                        // read viewModel.anchor.get().height + "cm/" + viewModel.anchor.get().weight + "kg"
                        anchorHeightWeight = anchorHeightCmWeight + "kg";
                }
                // 0x1c is followState (0x4) plus the view-model and invalidate-all bits.
                if ((dirtyFlags & 0x1cL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.followState
                            status = viewModel.followState;
                        }
                        // Points slot 2 at the current followState, so its changes reach
                        // onStatusChanged.
                        updateRegistration(2, status);


                        // A missing field leaves the state at 0. State 0 shows followView and
                        // hides followedView, state 1 does the reverse, and any other value, say
                        // 2, hides both.
                        if (status != null) {
                            // read viewModel.followState.get()
                            androidxDatabindingViewDataBindingSafeUnboxStatus = status.get();
                        }


                        // read viewModel.followState.get() == 0
                        androidxDatabindingViewDataBindingSafeUnboxStatusEquals0 = (androidxDatabindingViewDataBindingSafeUnboxStatus) == (0);

                        // read viewModel.followState.get() == 1
                        androidxDatabindingViewDataBindingSafeUnboxStatusEquals1 = (androidxDatabindingViewDataBindingSafeUnboxStatus) == (1);
                    // Bits 0x400/0x200 and 0x40/0x20 record the outcomes of the two comparisons in
                    // the local flags, as the flag map lists.
                    if((dirtyFlags & 0x1cL) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxStatusEquals0) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }
                    if((dirtyFlags & 0x1cL) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxStatusEquals1) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }




                    // read viewModel.followState.get() == 0? View.VISIBLE : View.GONE
                    tvFollowVisibilityGone = (androidxDatabindingViewDataBindingSafeUnboxStatusEquals0) ? (android.view.View.VISIBLE) : (android.view.View.GONE);

                    // read viewModel.followState.get() == 1? View.VISIBLE : View.GONE
                    tvCancelFollowVisibilityGone = (androidxDatabindingViewDataBindingSafeUnboxStatusEquals1) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                }
        }
        // ivBackButton and llBack share backClick, while llRoot gets backCommand and llSecond gets
        // playWelcomeCommand. With a null view model, each adapter call receives null.
        if ((dirtyFlags & 0x18L) != 0) {

            com.ixvevel.chuji.binding.CommonBindingAdapters.bindOnClick(this.ivAudioCall, viewModelAudioCallCommand);
            com.ixvevel.chuji.binding.CommonBindingAdapters.bindOnClick((View) this.ivBackButton, viewModelBackClick);
            com.ixvevel.chuji.binding.CommonBindingAdapters.bindOnClick(this.ivClose, viewModelCloseCommand);
            com.ixvevel.chuji.binding.CommonBindingAdapters.bindOnClick((View) this.ivDial, viewModelDialCommand);
            com.ixvevel.chuji.binding.CommonBindingAdapters.bindOnClick(this.ivVideoCall, viewModelVideoCallCommand);
            com.ixvevel.chuji.binding.CommonBindingAdapters.bindOnClick(this.llBack, viewModelBackClick);
            com.ixvevel.chuji.binding.CommonBindingAdapters.bindOnClick(this.llChat, viewModelChatCommand);
            com.ixvevel.chuji.binding.CommonBindingAdapters.bindOnClick(this.followView, viewModelFollowCommand);
            com.ixvevel.chuji.binding.CommonBindingAdapters.bindOnClick(this.llPhotoList, viewModelOpenPhotoListCommand);
            com.ixvevel.chuji.binding.CommonBindingAdapters.bindOnClick(this.llRoot, viewModelBackCommand);
            com.ixvevel.chuji.binding.CommonBindingAdapters.bindOnClick(this.llSecond, viewModelPlayWelcomeCommand);
            com.ixvevel.chuji.binding.CommonBindingAdapters.bindOnClick(this.followedView, viewModelUnfollowCommand);
            com.ixvevel.chuji.binding.CommonBindingAdapters.bindOnClick(this.llVideoList, viewModelOpenVideoListCommand);
        }
        // All anchor texts are written together whenever the anchor, the view model or everything
        // changes. tvNickname and tvNicknameTop both show the nickname.
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBirth, anchorBirth);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCharmsLevel, anchorCharmslevelText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvChatEnd, anchorChatTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvConnectRate, anchorConnectRate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFansNum, anchorFansnumString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvIntroduction, anchorGetIntroduction);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNickname, anchorNickname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNicknameTop, anchorNickname);
            // chatstatus goes to the app's own adapter rather than a plain text setter. With no
            // anchor it passes 0.
            com.ixvevel.chuji.binding.ViewBindingAdapters.bindOnlineStatus(this.tvOnlineStatus, anchorChatstatus);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUid, anchorUidString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVideoPrice, anchorVideopriceAnchorDiamonds);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVoicePrice, anchorVoicepriceAnchorDiamonds);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWeight, anchorHeightWeight);
        }
        // Both visibility writes use the same mask, so the follow and unfollow views are always
        // updated in the same pass.
        if ((dirtyFlags & 0x1cL) != 0) {

            this.followView.setVisibility(tvFollowVisibilityGone);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.followedView.setVisibility(tvCancelFollowVisibilityGone);
        }
        // The welcome label's text and visibility are set together from the one duration value.
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWelcome, audioDurationWelcomeVoiceSecond);
            this.tvWelcome.setVisibility(tvWelcomeDiffAndroidVisibilityVisible);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.audioDuration
        flag 1 (0x2L): viewModel.anchor
        flag 2 (0x4L): viewModel.followState
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.followState.get() == 1 is false
        flag 6 (0x40L): viewModel.followState.get() == 1 is true
        flag 7 (0x80L): viewModel.audioDuration.get() != 0 is false
        flag 8 (0x100L): viewModel.audioDuration.get() != 0 is true
        flag 9 (0x200L): viewModel.followState.get() == 0 is false
        flag 10 (0x400L): viewModel.followState.get() == 0 is true
    flag mapping end*/
}
