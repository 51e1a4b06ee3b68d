/*
 * Binds one video-play list item to a TouchItem view model. The constructor looks up 28 views,
 * clears their tags and marks everything dirty. setViewModel or setVariable stores the model. Each
 * observable field the model exposes is registered under a local id (0–10), and a change to it
 * reaches onFieldChange, which sets the matching bit in mDirtyFlags and asks for a rebind.
 * executeBindings then takes and clears those bits. It recomputes only the values whose masks
 * match and pushes them into the views: click commands, images, texts, visibilities and a bottom
 * margin.
 */
package com.ixvevel.chuji.databinding;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.ixvevel.chuji.R;
import com.ixvevel.chuji.binding.CommonBindingAdapters;
import com.ixvevel.chuji.binding.ViewBindingAdapters;
import com.ixvevel.chuji.entity.video.VideoDetail;
import com.ixvevel.chuji.entity.video.VideoListEntity;
import com.ixvevel.chuji.ui.touch.TouchItem;
import com.ixvevel.module_base.callback.BindingCommand;

public class ItemVideoPlayBinding extends ItemVideoPlayBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by these ids are stored at indexes 22–27 of the bindings array that the private
     * constructor unpacks.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tx_video, 22);
        sViewsWithIds.put(R.id.ll_play, 23);
        sViewsWithIds.put(R.id.tv_share, 24);
        sViewsWithIds.put(R.id.tv_gift, 25);
        sViewsWithIds.put(R.id.tv_delete, 26);
        sViewsWithIds.put(R.id.tv_set_cover, 27);
    }
    // bits 0x1..0x400: observable fields of viewModel, 0x800: viewModel, 0x1000: invalidate all
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.ImageView ivAvatar;
    @NonNull
    private final android.widget.TextView tvStatus;
    @NonNull
    private final android.widget.TextView tvDescription;
    @NonNull
    private final android.widget.ImageView ivPreview;
    @NonNull
    private final android.widget.RelativeLayout layoutBottom;

    public ItemVideoPlayBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 is the size of the bindings array; every index from 0 to 27 is read by the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ItemVideoPlayBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 is the number of local observable fields, ids 0–10, which must match the cases in
        // onFieldChange and the ids passed to updateRegistration in executeBindings.
        super(bindingComponent, root, 11
            , (com.ixvevel.chuji.widget.UIButton) bindings[5]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[15]
            , (com.tencent.rtmp.ui.TXCloudVideoView) bindings[22]
            );
        // Clearing each tag that was used to locate the view leaves the tag free once mapping is
        // done.
        this.chatButton.setTag(null);
        this.contentView.setTag(null);
        this.followButton.setTag(null);
        this.ivVideoBg.setTag(null);
        this.ivSelect.setTag(null);
        this.giftButton.setTag(null);
        this.ivHead.setTag(null);
        this.ivSetCover.setTag(null);
        this.ivShare.setTag(null);
        this.ivCover.setTag(null);
        this.ivStar.setTag(null);
        this.ivStarOverlay.setTag(null);
        this.llDescription.setTag(null);
        this.ivAvatar = (android.widget.ImageView) bindings[10];
        this.ivAvatar.setTag(null);
        this.tvStatus = (android.widget.TextView) bindings[19];
        this.tvStatus.setTag(null);
        this.tvDescription = (android.widget.TextView) bindings[21];
        this.tvDescription.setTag(null);
        this.ivPreview = (android.widget.ImageView) bindings[3];
        this.ivPreview.setTag(null);
        this.layoutBottom = (android.widget.RelativeLayout) bindings[4];
        this.layoutBottom.setTag(null);
        this.llApply.setTag(null);
        this.tvOnline.setTag(null);
        this.tvStars.setTag(null);
        this.tvStarsLabel.setTag(null);
        setRootTag(root);
        // Marks every block dirty so that the first executeBindings fills all views, even before a
        // view model is set; with a null model the views get null commands, empty images and
        // default visibilities.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: bit 0x1000 is part of every mask tested in
                // executeBindings, so all other pending bits are redundant.
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, from a field change, a new view model or invalidation, means
            // executeBindings still has work; no included layouts need checking because sIncludes
            // is null.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the only variable id this layout accepts; returning false for any other id tells
        // the caller the variable was not handled. A value that is not a TouchItem fails the cast
        // with ClassCastException.
        if (3 == variableId) {
            setViewModel((com.ixvevel.chuji.ui.touch.TouchItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.ixvevel.chuji.ui.touch.TouchItem ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x800 is in every mask, so a new view model recomputes all values and moves
            // every observable registration to the new model's fields.
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the index given to updateRegistration. For example, 2 is
        // viewModel.mode and 10 is viewModel.videoInfo, and both feed the 0x1c04 block.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCount((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelPreviewState((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelPreviewVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelDescriptionText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelDetail((androidx.databinding.ObservableField<VideoDetail>) object, fieldId);
            case 6 :
                return onChangeViewModelAvatarUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelVipState((androidx.databinding.ObservableInt) object, fieldId);
            case 8 :
                return onChangeViewModelCoverState((androidx.databinding.ObservableInt) object, fieldId);
            case 9 :
                return onChangeViewModelLikeState((androidx.databinding.ObservableInt) object, fieldId);
            case 10 :
                return onChangeViewModelEntity((androidx.databinding.ObservableField<com.ixvevel.chuji.entity.video.VideoListEntity>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCount(androidx.databinding.ObservableInt ViewModelCount, int fieldId) {
        // Observable fields report a change of their value with field id 0; any other id returns
        // false, so no rebind is requested for it.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPreviewState(androidx.databinding.ObservableInt ViewModelPreviewState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPreviewVisible(androidx.databinding.ObservableBoolean ViewModelPreviewVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDescriptionText(androidx.databinding.ObservableField<java.lang.String> ViewModelDescriptionText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDetail(androidx.databinding.ObservableField<VideoDetail> ViewModelDetail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAvatarUrl(androidx.databinding.ObservableField<java.lang.String> ViewModelAvatarUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVipState(androidx.databinding.ObservableInt ViewModelVipState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCoverState(androidx.databinding.ObservableInt ViewModelCoverState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLikeState(androidx.databinding.ObservableInt ViewModelLikeState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEntity(androidx.databinding.ObservableField<com.ixvevel.chuji.entity.video.VideoListEntity> ViewModelEntity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are taken and cleared under the lock, so a field change that arrives while
            // views are being updated sets fresh bits and schedules another pass rather than being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TouchItem viewModel = this.viewModel;
        BindingCommand viewModelChatCommand = null;
        BindingCommand viewModelSelectCommand = null;
        BindingCommand viewModelGiftCommand = null;
        BindingCommand viewModelAnchorCommand = null;
        BindingCommand viewModelUnlockCommand = null;
        BindingCommand viewModelShareCommand = null;
        BindingCommand viewModelStarCommand = null;
        BindingCommand viewModelFollowCommand = null;
        int viewModelCountGet = 0;
        String viewModelTitleGet = null;
        int layoutBottomVisibility = 0;
        int llApplyVisibility = 0;
        int llDescriptionMarginBottom = 0;
        Drawable ivVideoBgBackground = null;
        String viewModelEntityVideoimage = null;
        String viewModelEntityDescriptions = null;
        int ivPreviewVisibility = 0;
        String viewModelNicknameGet = null;
        int tvOnlineVisibility = 0;
        int viewModelDetailChatstatus = 0;
        String viewModelAvatarUrlGet = null;
        int ivFollowVisibility = 0;
        Drawable ivSetCoverDrawable = null;
        Drawable ivStarDrawable = null;
        Drawable ivStarOverlayDrawable = null;

        // 0x1fff covers all 13 tracked bits; if none is set, nothing is read from the view model
        // and only blocks that are still dirty write to views.
        if ((dirtyFlags & 0x1fffL) != 0) {
            // The commands change only with the view model itself (0x800) or on full invalidation
            // (0x1000). With a null model they stay null and are still passed to the click
            // adapters below.
            if ((dirtyFlags & 0x1800L) != 0 && viewModel != null) {
                viewModelAnchorCommand = viewModel.anchorCommand;
                viewModelShareCommand = viewModel.shareCommand;
                viewModelUnlockCommand = viewModel.unlockCommand;
                viewModelGiftCommand = viewModel.giftCommand;
                viewModelStarCommand = viewModel.starCommand;
                viewModelSelectCommand = viewModel.selectCommand;
                viewModelChatCommand = viewModel.chatCommand;
            }
            if ((dirtyFlags & 0x1801L) != 0) {
                ObservableInt viewModelCount = null;
                if (viewModel != null) {
                    // read viewModel.count
                    viewModelCount = viewModel.uid;
                    // read viewModel.followCommand
                    viewModelFollowCommand = viewModel.followCommand;
                }
                // Registering null when the model is missing drops any listener left on the
                // previous model's field, and the count then falls back to 0.
                updateRegistration(0, viewModelCount);
                viewModelCountGet = viewModelCount != null ? viewModelCount.get() : 0;
            }
            if ((dirtyFlags & 0x1802L) != 0) {
                // read viewModel.title
                ObservableField<String> viewModelTitle = viewModel != null ? viewModel.starsText : null;
                updateRegistration(1, viewModelTitle);
                viewModelTitleGet = viewModelTitle != null ? viewModelTitle.get() : null;
            }
            // 0x1c04 joins mode (0x4) and videoInfo (0x400). Example: if only mode changes, the
            // flags are 0x4, so this block and its 0x1804 parts run, but the 0x1c00 part below is
            // skipped and the entity-based views keep their old values.
            if ((dirtyFlags & 0x1c04L) != 0) {
                ObservableInt viewModelMode = null;
                ObservableField<VideoListEntity> viewModelEntity = null;
                if (viewModel != null) {
                    // read viewModel.mode
                    viewModelMode = viewModel.mode;
                    // read viewModel.videoInfo
                    viewModelEntity = viewModel.videoInfo;
                }
                updateRegistration(2, viewModelMode);
                updateRegistration(10, viewModelEntity);
                int viewModelModeGet = viewModelMode != null ? viewModelMode.get() : 0;
                VideoListEntity viewModelEntityGet = viewModelEntity != null ? viewModelEntity.get() : null;
                // read viewModel.mode == 1
                boolean viewModelModeIsPreview = viewModelModeGet == 1;
                if ((dirtyFlags & 0x1804L) != 0) {
                    // These high bits, like the others set further down, go only into the local
                    // copy and are dropped when this call ends.
                    dirtyFlags |= viewModelModeIsPreview ? 0x40000L : 0x20000L;
                }
                // read videoEntity.applystatus
                int viewModelEntityApplystatus = viewModelEntityGet != null ? viewModelEntityGet.getApplystatus() : 0;
                if ((dirtyFlags & 0x1804L) != 0) {
                    // Mode 1 hides the bottom layout; every other mode, including the 0 used when
                    // mode is missing, shows it.
                    layoutBottomVisibility = viewModelModeIsPreview ? View.GONE : View.VISIBLE;
                }
                // read videoEntity.applystatus == 1 & viewModel.mode == 1
                boolean viewModelEntityApplystatus1 = (viewModelEntityApplystatus == 1) & viewModelModeIsPreview;
                if ((dirtyFlags & 0x1c04L) != 0) {
                    dirtyFlags |= viewModelEntityApplystatus1 ? 0x400000L : 0x200000L;
                }
                llApplyVisibility = viewModelEntityApplystatus1 ? View.VISIBLE : View.GONE;
                if ((dirtyFlags & 0x1804L) != 0) {
                    // This test differs from the mode == 1 test above. Mode 2 keeps the bottom
                    // layout visible yet still takes the preview margin, while only mode 0 uses
                    // video_desc_bottom.
                    boolean viewModelModeNonZero = viewModelModeGet != 0;
                    dirtyFlags |= viewModelModeNonZero ? 0x10000L : 0x8000L;
                    Resources resources = this.llDescription.getResources();
                    int dimenId = viewModelModeNonZero ? R.dimen.video_desc_bottom_preview : R.dimen.video_desc_bottom;
                    // getDimension returns pixels as a float and the cast truncates toward zero,
                    // so 12.7 px becomes 12.
                    llDescriptionMarginBottom = (int) resources.getDimension(dimenId);
                }
                if ((dirtyFlags & 0x1c00L) != 0) {
                    String viewModelEntityVideourl = null;
                    if (viewModelEntityGet != null) {
                        viewModelEntityVideourl = viewModelEntityGet.getVideourl();
                        viewModelEntityVideoimage = viewModelEntityGet.getVideoimage();
                        viewModelEntityDescriptions = viewModelEntityGet.getDescriptions();
                    }
                    // A null entity or a null or empty URL selects the deleted-video background;
                    // any non-empty URL selects the normal background.
                    boolean viewModelEntityHasVideourl = !TextUtils.isEmpty(viewModelEntityVideourl);
                    dirtyFlags |= viewModelEntityHasVideourl ? 0x10000000L : 0x8000000L;
                    // read TextUtils.isEmpty(videoEntity.videourl) ? R.drawable.ic_video_big_deleted : R.drawable.ic_bg_video
                    ivVideoBgBackground = viewModelEntityHasVideourl ? getDrawableFromResource(this.ivVideoBg, R.drawable.ic_bg_video) : getDrawableFromResource(this.ivVideoBg, R.drawable.ic_video_big_deleted);
                }
            }
            if ((dirtyFlags & 0x1808L) != 0) {
                // read viewModel.preview
                ObservableBoolean viewModelPreview = viewModel != null ? viewModel.preview : null;
                updateRegistration(3, viewModelPreview);
                // A missing preview observable counts as false, which hides ivPreview.
                boolean viewModelPreviewGet = viewModelPreview != null ? viewModelPreview.get() : false;
                dirtyFlags |= viewModelPreviewGet ? 0x4000L : 0x2000L;
                ivPreviewVisibility = viewModelPreviewGet ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x1810L) != 0) {
                // read viewModel.nickname
                ObservableField<String> viewModelNickname = viewModel != null ? viewModel.nickname : null;
                updateRegistration(4, viewModelNickname);
                viewModelNicknameGet = viewModelNickname != null ? viewModelNickname.get() : null;
                // read TextUtils.isEmpty(viewModel.nickname.get())
                boolean viewModelNicknameGetIsEmpty = TextUtils.isEmpty(viewModelNicknameGet);
                dirtyFlags |= viewModelNicknameGetIsEmpty ? 0x40000000L : 0x20000000L;
                tvOnlineVisibility = viewModelNicknameGetIsEmpty ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x1820L) != 0) {
                // read viewModel.videoDetail
                ObservableField<VideoDetail> viewModelDetail = viewModel != null ? viewModel.videoDetail : null;
                updateRegistration(5, viewModelDetail);
                VideoDetail viewModelDetailGet = viewModelDetail != null ? viewModelDetail.get() : null;
                // read viewModel.videoDetail.get().chatstatus
                viewModelDetailChatstatus = viewModelDetailGet != null ? viewModelDetailGet.getChatstatus() : 0;
            }
            if ((dirtyFlags & 0x1840L) != 0) {
                // read viewModel.avatarUrl
                ObservableField<String> viewModelAvatarUrl = viewModel != null ? viewModel.avatarUrl : null;
                updateRegistration(6, viewModelAvatarUrl);
                viewModelAvatarUrlGet = viewModelAvatarUrl != null ? viewModelAvatarUrl.get() : null;
            }
            if ((dirtyFlags & 0x1880L) != 0) {
                // read viewModel.focusState
                ObservableInt viewModelFocusState = viewModel != null ? viewModel.focusState : null;
                updateRegistration(7, viewModelFocusState);
                // read viewModel.focusState.get() == 1
                boolean viewModelFocusStateTrue = (viewModelFocusState != null ? viewModelFocusState.get() : 0) == 1;
                dirtyFlags |= viewModelFocusStateTrue ? 0x4000000L : 0x2000000L;
                ivFollowVisibility = viewModelFocusStateTrue ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x1900L) != 0) {
                // read viewModel.unlocked
                ObservableInt viewModelUnlocked = viewModel != null ? viewModel.unlocked : null;
                updateRegistration(8, viewModelUnlocked);
                // read viewModel.unlocked.get() == 1
                boolean viewModelUnlockedTrue = (viewModelUnlocked != null ? viewModelUnlocked.get() : 0) == 1;
                dirtyFlags |= viewModelUnlockedTrue ? 0x100000000L : 0x80000000L;
                ivSetCoverDrawable = viewModelUnlockedTrue ? getDrawableFromResource(this.ivSetCover, R.drawable.ic_is_cover) : getDrawableFromResource(this.ivSetCover, R.drawable.ic_set_cover);
            }
            if ((dirtyFlags & 0x1a00L) != 0) {
                // read viewModel.starState
                ObservableInt viewModelStarState = viewModel != null ? viewModel.starState : null;
                updateRegistration(9, viewModelStarState);
                // read viewModel.starState.get() == 1
                boolean viewModelStarStateTrue = (viewModelStarState != null ? viewModelStarState.get() : 0) == 1;
                // A star state of 1 gives ivStar and ivStarOverlay the same filled drawable;
                // otherwise both get the outline drawable.
                if (viewModelStarStateTrue) {
                    dirtyFlags |= 0x100000L | 0x1000000L;
                }
                else {
                    dirtyFlags |= 0x80000L | 0x800000L;
                }
                ivStarOverlayDrawable = viewModelStarStateTrue ? getDrawableFromResource(this.ivStarOverlay, R.drawable.ic_has_zan) : getDrawableFromResource(this.ivStarOverlay, R.drawable.ic_zan_video);
                ivStarDrawable = viewModelStarStateTrue ? getDrawableFromResource(this.ivStar, R.drawable.ic_has_zan) : getDrawableFromResource(this.ivStar, R.drawable.ic_zan_video);
            }
        }
        // Each write block tests the same mask as the block that computed its values, so defaults
        // left by skipped computations never reach the views.
        if ((dirtyFlags & 0x1800L) != 0) {
            // bindOnClick is used for the chat button, ivHead and ivAvatar; the other views here
            // use bindOnClickScale. ivStar and ivStarOverlay share starCommand, and ivHead and
            // ivAvatar share anchorCommand.
            CommonBindingAdapters.bindOnClick(this.chatButton, viewModelChatCommand);
            CommonBindingAdapters.bindOnClickScale(this.ivSelect, viewModelSelectCommand);
            CommonBindingAdapters.bindOnClickScale(this.giftButton, viewModelGiftCommand);
            CommonBindingAdapters.bindOnClick((View) this.ivHead, viewModelAnchorCommand);
            CommonBindingAdapters.bindOnClickScale(this.ivSetCover, viewModelUnlockCommand);
            CommonBindingAdapters.bindOnClickScale(this.ivShare, viewModelShareCommand);
            CommonBindingAdapters.bindOnClickScale(this.ivStar, viewModelStarCommand);
            CommonBindingAdapters.bindOnClickScale(this.ivStarOverlay, viewModelStarCommand);
            CommonBindingAdapters.bindOnClick((View) this.ivAvatar, viewModelAnchorCommand);
        }
        if ((dirtyFlags & 0x1880L) != 0) {
            // followButton is written twice: its visibility comes from focusState (0x1880), and
            // bindFollow below gets the follow command and the uid value (0x1801).
            this.followButton.setVisibility(ivFollowVisibility);
        }
        if ((dirtyFlags & 0x1801L) != 0) {
            ViewBindingAdapters.bindFollow(this.followButton, viewModelFollowCommand, viewModelCountGet);
        }
        if ((dirtyFlags & 0x1c00L) != 0) {
            ViewBindingAdapter.setBackground(this.ivVideoBg, ivVideoBgBackground);
            // The cover image loads from the entity's video image URL with no placeholder or error
            // drawable.
            CommonBindingAdapters.bindLoadImage(this.ivCover, viewModelEntityVideoimage, (Drawable) null, (Drawable) null, 0, 0);
            TextViewBindingAdapter.setText(this.tvDescription, viewModelEntityDescriptions);
        }
        if ((dirtyFlags & 0x1840L) != 0) {
            // The same avatar URL loads into two circular views, each with its own default header
            // drawable.
            CommonBindingAdapters.bindLoadCircleImage(this.ivHead, viewModelAvatarUrlGet, getDrawableFromResource(this.ivHead, R.drawable.ic_default_header), (Drawable) null);
            CommonBindingAdapters.bindLoadCircleImage(this.ivAvatar, viewModelAvatarUrlGet, getDrawableFromResource(this.ivAvatar, R.drawable.default_header), (Drawable) null);
        }
        if ((dirtyFlags & 0x1900L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.ivSetCover, ivSetCoverDrawable);
        }
        if ((dirtyFlags & 0x1a00L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.ivStar, ivStarDrawable);
            ImageViewBindingAdapter.setImageDrawable(this.ivStarOverlay, ivStarOverlayDrawable);
        }
        if ((dirtyFlags & 0x1804L) != 0) {
            // The margin and the bottom layout's visibility both come from mode alone, so a
            // videoInfo change does not touch them.
            CommonBindingAdapters.bindMarginBottom(this.llDescription, llDescriptionMarginBottom);
            this.layoutBottom.setVisibility(layoutBottomVisibility);
        }
        if ((dirtyFlags & 0x1810L) != 0) {
            TextViewBindingAdapter.setText(this.tvStatus, viewModelNicknameGet);
            // tvOnline also receives bindOnlineStatus under mask 0x1820, so its visibility and its
            // online-status binding come from separate observables.
            this.tvOnline.setVisibility(tvOnlineVisibility);
        }
        if ((dirtyFlags & 0x1808L) != 0) {
            this.ivPreview.setVisibility(ivPreviewVisibility);
        }
        if ((dirtyFlags & 0x1c04L) != 0) {
            // Unlike the margin block, this one uses 0x1c04, because llApply's visibility depends
            // on both mode and the entity's apply status.
            this.llApply.setVisibility(llApplyVisibility);
        }
        if ((dirtyFlags & 0x1820L) != 0) {
            ViewBindingAdapters.bindOnlineStatus(this.tvOnline, viewModelDetailChatstatus);
        }
        if ((dirtyFlags & 0x1802L) != 0) {
            // Both views get the same text read from starsText.
            TextViewBindingAdapter.setText(this.tvStars, viewModelTitleGet);
            TextViewBindingAdapter.setText(this.tvStarsLabel, viewModelTitleGet);
        }
    }

}
