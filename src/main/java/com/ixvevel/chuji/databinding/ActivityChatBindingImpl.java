/*
 * Keeps the chat screen's views in step with a ChatViewModel by recording which inputs changed in
 * a bit mask and updating only the affected views on the next bind pass. setViewModel and the six
 * observable-field callbacks set bits in mDirtyFlags, requestRebind schedules executeBindings, and
 * that pass takes and clears the mask under the object lock. It then re-registers listeners on the
 * view model's observables and pushes visibility, text, colour, image and click commands to the
 * views. Bits 0x1 to 0x20 stand for the six observed fields, 0x40 for a replaced view model and
 * 0x80 for a full invalidation.
 */
package com.ixvevel.chuji.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.ixvevel.chuji.R;
import com.ixvevel.chuji.binding.CommonBindingAdapters;
import com.ixvevel.chuji.binding.ViewBindingAdapters;
import com.ixvevel.chuji.ui.message.chat.ChatViewModel;
import com.ixvevel.chuji.widget.UIButton;
import com.ixvevel.chuji.widget.gift.RewardLayout;
import com.ixvevel.module_base.callback.BindingCommand;
import com.tencent.qcloud.uikit.business.chat.c2c.view.C2CChatPanel;

public class ActivityChatBindingImpl extends ActivityChatBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_back_toolbar, 13);
        sViewsWithIds.put(R.id.tv_intimate, 14);
        sViewsWithIds.put(R.id.chat_panel, 15);
        sViewsWithIds.put(R.id.rlGIft, 16);
    }
    /**
     * Root layout and three image views that receive bindings but have no public field, so they
     * are reachable only through these private references.
     */
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final ImageView mboundView10;
    @NonNull
    private final ImageView mboundView11;
    @NonNull
    private final ImageView mboundView12;

    /**
     * mapBindings walks the root hierarchy once and returns the 17 views, indexed by the slot
     * numbers used in the cast list below.
     */
    public ActivityChatBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityChatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of watched observables and matches localFieldId 0 to 5 in
        // onFieldChange; the casts rely on each slot holding a view of that type.
        super(bindingComponent, root, 6
            , (UIButton) bindings[7]
            , (UIButton) bindings[8]
            , (C2CChatPanel) bindings[15]
            , (ImageView) bindings[1]
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[9]
            , (RelativeLayout) bindings[13]
            , (RelativeLayout) bindings[5]
            , (RewardLayout) bindings[16]
            , (TextView) bindings[14]
            , (TextView) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        // Clearing each tag removes the marker mapBindings used to find the view.
        this.leftButton.setTag(null);
        this.rightButton.setTag(null);
        this.backIcon.setTag(null);
        this.closeIcon.setTag(null);
        this.bottomLayout.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (ImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (ImageView) bindings[12];
        this.mboundView12.setTag(null);
        this.giftLayout.setTag(null);
        this.nameTextView.setTag(null);
        this.statusTextView.setTag(null);
        this.priceTextView.setTag(null);
        // setRootTag ties this binding to the root view, and invalidateAll then schedules the
        // first full bind.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the mask with 0x80 instead of OR-ing it in; every group test in executeBindings
     * includes 0x80, so the next pass rebinds every view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * True from any change notification until the next executeBindings clears the mask; the read
     * is made under the same lock that guards mDirtyFlags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Variable id 7 is the only one this layout accepts; any other id leaves state untouched and
     * returns false, so callers can tell the layout has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (7 == variableId) {
            setViewModel((ChatViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x40 lies in every group mask, so replacing the view model, even with the same object or
     * null, rebinds every view; notifyPropertyChanged(7) informs listeners of this binding that
     * the variable changed.
     */
    public void setViewModel(@Nullable ChatViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    /**
     * Routes a callback by the slot given to updateRegistration: 0 is intimacy, 1 followStatus, 2
     * titleColor, 3 titleName, 4 leftImage and 5 chatStatus; each cast relies on that slot holding
     * the type registered there.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUnreadCount((ObservableInt) object, fieldId);
            case 1 :
                return onChangeStatus((ObservableInt) object, fieldId);
            case 2 :
                return onChangeTitleColor((ObservableField<Integer>) object, fieldId);
            case 3 :
                return onChangeTitleName((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeLeftImage((ObservableField<Integer>) object, fieldId);
            case 5 :
                return onChangeCount((ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler reacts only to fieldId 0, the id these observables report for a whole-value
     * change, and sets its own bit, from 0x1 for slot 0 up to 0x20 for slot 5; returning true
     * tells the base class a rebind is needed.
     */
    private boolean onChangeUnreadCount(ObservableInt ViewModelUnreadCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatus(ObservableInt ViewModelStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleColor(ObservableField<Integer> ViewModelTitleColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleName(ObservableField<String> ViewModelTitleName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLeftImage(ObservableField<Integer> ViewModelLeftImage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCount(ObservableInt ViewModelCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Snapshotting and clearing the mask under the lock means a change arriving during the pass
     * sets fresh bits and causes another pass instead of being lost. Each block below runs only
     * when its mask overlaps the snapshot, and views outside the changed groups keep their last
     * values.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass works on one view model even if setViewModel
        // runs meanwhile.
        ChatViewModel viewModel = this.viewModel;
        BindingCommand viewModelCloseClick;
        BindingCommand viewModelRightButtonClick;
        BindingCommand viewModelTitleClick;
        BindingCommand viewModelVideoCallClick;
        BindingCommand viewModelBackClick;
        BindingCommand viewModelAudioCallClick;
        boolean isTypeTwo;
        boolean isStatusOne;
        boolean isStatusZero;
        int backgroundColor;
        BindingCommand viewModelInfoClick;
        BindingCommand viewModelLeftButtonClick;
        String viewModelTitleName;
        int viewModelOnlineStatus;
        String viewModelType;
        int viewModelStatus;
        int viewModelTitleColor;
        String viewModelUnreadCountText;
        int viewModelLeftImage;

        // 0xff is the union of all input bits; when none is set, every local takes its default
        // value in the final else branch.
        if ((dirtyFlags & 0xffL) != 0) {
            // Commands and userId are plain members, not observables, so they are read again only
            // when the view model was replaced or everything was invalidated; with a null view
            // model every command stays null.
            if ((dirtyFlags & 0xc0L) != 0) {
                if (viewModel != null) {
                    viewModelCloseClick = viewModel.moreCommand;
                    viewModelRightButtonClick = viewModel.unfollowCommand;
                    viewModelTitleClick = viewModel.profileCommand;
                    viewModelVideoCallClick = viewModel.videoCallCommand;
                    viewModelBackClick = viewModel.backClick;
                    viewModelInfoClick = viewModel.giftCommand;
                    viewModelType = viewModel.userId;
                    viewModelAudioCallClick = viewModel.audioCallCommand;
                    viewModelLeftButtonClick = viewModel.followCommand;
                } else {
                    viewModelLeftButtonClick = null;
                    viewModelInfoClick = null;
                    viewModelType = null;
                    viewModelRightButtonClick = null;
                    viewModelTitleClick = null;
                    viewModelCloseClick = null;
                    viewModelVideoCallClick = null;
                    viewModelBackClick = null;
                    viewModelAudioCallClick = null;
                }
                // TextUtils.equals treats null as unequal to "2", so a null view model or userId
                // takes the other branch: userId "2" gives the root a color_theme background,
                // anything else gives color_chat_theme.
                isTypeTwo = TextUtils.equals("2", viewModelType);
                if ((dirtyFlags & 0xc0L) != 0) {
                    // These bits above 0xff live only in this pass's local copy and record which
                    // branch was taken so later tests can check it; they are never written back to
                    // mDirtyFlags.
                    if (isTypeTwo) {
                        dirtyFlags |= 0x200L | 0x8000L | 0x80000L;
                    }
                    else {
                        dirtyFlags |= 0x100L | 0x4000L | 0x40000L;
                    }
                }
                if (isTypeTwo) {
                    backgroundColor = getColorFromResource(mboundView0, R.color.color_theme);
                }
                else {
                    backgroundColor = getColorFromResource(mboundView0, R.color.color_chat_theme);
                }
            } else {
                viewModelType = null;
                viewModelLeftButtonClick = null;
                backgroundColor = 0;
                viewModelInfoClick = null;
                isTypeTwo = false;
                viewModelRightButtonClick = null;
                viewModelTitleClick = null;
                viewModelCloseClick = null;
                viewModelVideoCallClick = null;
                viewModelBackClick = null;
                viewModelAudioCallClick = null;
            }
            // Registering slot 0 again on each pass moves the listener onto the current view
            // model's intimacy field, or drops it when that is null; with no observable the text
            // falls back to "0".
            if ((dirtyFlags & 0xc1L) != 0) {
                ObservableInt viewModelUnreadCount = null;
                if (viewModel != null) {
                    viewModelUnreadCount = viewModel.intimacy;
                }
                updateRegistration(0, viewModelUnreadCount);
                viewModelUnreadCountText = String.valueOf(viewModelUnreadCount != null ? viewModelUnreadCount.get() : 0);
            } else {
                viewModelUnreadCountText = null;
            }
            // Status 1 sets 0x2000000 and any other value sets 0x1000000; status 0 sets 0x800000
            // and any other value sets 0x400000. The button decisions below test these bits
            // together with the raw status.
            if ((dirtyFlags & 0xc2L) != 0) {
                ObservableInt status = null;
                if (viewModel != null) {
                    status = viewModel.followStatus;
                }
                updateRegistration(1, status);
                if (status != null) {
                    viewModelStatus = status.get();
                } else {
                    viewModelStatus = 0;
                }
                isStatusOne = viewModelStatus == 1;
                isStatusZero = viewModelStatus == 0;
                if ((dirtyFlags & 0xc2L) != 0) {
                    if (isStatusOne) {
                        dirtyFlags |= 0x2000000L;
                    }
                    else {
                        dirtyFlags |= 0x1000000L;
                    }
                }
                if ((dirtyFlags & 0xc2L) != 0) {
                    if (isStatusZero) {
                        dirtyFlags |= 0x800000L;
                    }
                    else {
                        dirtyFlags |= 0x400000L;
                    }
                }
            } else {
                viewModelStatus = 0;
                isStatusZero = false;
                isStatusOne = false;
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                ObservableField<Integer> titleColor = null;
                if (viewModel != null) {
                    titleColor = viewModel.titleColor;
                }
                updateRegistration(2, titleColor);
                // safeUnbox turns a missing or null colour into 0.
                viewModelTitleColor = ViewDataBinding.safeUnbox(titleColor != null ? titleColor.get() : null);
            } else {
                viewModelTitleColor = 0;
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                ObservableField<String> titleName = null;
                if (viewModel != null) {
                    titleName = viewModel.titleName;
                }
                updateRegistration(3, titleName);
                if (titleName != null) {
                    viewModelTitleName = titleName.get();
                } else {
                    viewModelTitleName = null;
                }
            } else {
                viewModelTitleName = null;
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                ObservableField<Integer> leftImage = null;
                if (viewModel != null) {
                    leftImage = viewModel.leftImage;
                }
                updateRegistration(4, leftImage);
                // As with the title colour, a missing image resource becomes 0 before it reaches
                // bindSrc.
                viewModelLeftImage = ViewDataBinding.safeUnbox(leftImage != null ? leftImage.get() : null);
            } else {
                viewModelLeftImage = 0;
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                ObservableInt onlineStatus = null;
                if (viewModel != null) {
                    onlineStatus = viewModel.chatStatus;
                }
                updateRegistration(5, onlineStatus);
                if (onlineStatus != null) {
                    viewModelOnlineStatus = onlineStatus.get();
                } else {
                    viewModelOnlineStatus = 0;
                }
            } else {
                viewModelOnlineStatus = 0;
            }
        } else {
            viewModelStatus = 0;
            viewModelType = null;
            viewModelLeftButtonClick = null;
            viewModelInfoClick = null;
            viewModelUnreadCountText = null;
            viewModelLeftImage = 0;
            isTypeTwo = false;
            viewModelRightButtonClick = null;
            viewModelTitleClick = null;
            viewModelCloseClick = null;
            viewModelVideoCallClick = null;
            viewModelBackClick = null;
            viewModelAudioCallClick = null;
            viewModelTitleColor = 0;
            backgroundColor = 0;
            viewModelOnlineStatus = 0;
            isStatusZero = false;
            isStatusOne = false;
            viewModelTitleName = null;
        }
        // Bit 0x1000000 means the status is not 1, so this starts true only for status 2; status 1
        // turns it on further down, giving a visible right button for status 1 or 2.
        boolean showRightButton = (dirtyFlags & 0x1000000L) != 0 && viewModelStatus == 2;
        int closeIconVisibility;
        // true for type "1", later also for type "2"
        boolean hideForType;
        // 0x100 and 0x40000 are set together only when userId is not "2"; in that case userId "1"
        // hides the close icon, and every other value leaves it visible.
        if ((dirtyFlags & 0x40100L) != 0) {
            hideForType = TextUtils.equals("1", viewModelType);
            if ((dirtyFlags & 0x100L) != 0) {
                dirtyFlags |= hideForType ? 0x800L : 0x400L;
            }
            if ((dirtyFlags & 0x100L) != 0 && hideForType) {
                closeIconVisibility = View.GONE;
            } else {
                closeIconVisibility = View.VISIBLE;
            }
        } else {
            hideForType = false;
            closeIconVisibility = View.VISIBLE;
        }
        // Bit 0x400000 means the status is not 0, so this starts true only for status 3; status 0
        // turns it on further down, giving a visible left button for status 0 or 3.
        boolean showLeftButton = (dirtyFlags & 0x400000L) != 0 && viewModelStatus == 3;
        int typeVisibility;
        // userId "2" also hides the close icon and forces hideForType, so bottomLayout, giftLayout
        // and statusTextView are GONE for userId "1" or "2" and VISIBLE for any other value,
        // including null.
        if ((dirtyFlags & 0xc0L) != 0) {
            if (isTypeTwo) {
                closeIconVisibility = View.GONE;
            }
            if (isTypeTwo) {
                hideForType = true;
            }
            if ((dirtyFlags & 0xc0L) != 0) {
                dirtyFlags |= hideForType ? 0x20000L : 0x10000L;
            }
            typeVisibility = hideForType ? View.GONE : View.VISIBLE;
        } else {
            closeIconVisibility = View.VISIBLE;
            typeVisibility = View.VISIBLE;
        }
        int leftButtonVisibility;
        int rightButtonVisibility;
        // Worked cases: status 0 shows only the left button, 1 and 2 show only the right button, 3
        // shows only the left button, and any other value such as 4 hides both.
        if ((dirtyFlags & 0xc2L) != 0) {
            if (isStatusZero) {
                showLeftButton = true;
            }
            if (isStatusOne) {
                showRightButton = true;
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                dirtyFlags |= showLeftButton ? 0x2000L : 0x1000L;
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                dirtyFlags |= showRightButton ? 0x200000L : 0x100000L;
            }
            leftButtonVisibility = showLeftButton ? View.VISIBLE : View.GONE;
            rightButtonVisibility = showRightButton ? View.VISIBLE : View.GONE;
        } else {
            leftButtonVisibility = View.VISIBLE;
            rightButtonVisibility = View.VISIBLE;
        }
        // The VISIBLE fallbacks from the else branch are never applied, because they arise only
        // when this same mask does not match.
        if ((dirtyFlags & 0xc2L) != 0) {
            this.leftButton.setVisibility(leftButtonVisibility);
            this.rightButton.setVisibility(rightButtonVisibility);
        }
        // Everything here depends only on the view model object, so it is applied once per
        // replacement or full invalidation; priceTextView gets the profile command as its click
        // handler.
        if ((dirtyFlags & 0xc0L) != 0) {
            CommonBindingAdapters.bindOnClick(this.leftButton, viewModelLeftButtonClick);
            CommonBindingAdapters.bindOnClick(this.rightButton, viewModelRightButtonClick);
            CommonBindingAdapters.bindOnClick((View) this.backIcon, viewModelBackClick);
            this.closeIcon.setVisibility(closeIconVisibility);
            CommonBindingAdapters.bindOnClick((View) this.closeIcon, viewModelCloseClick);
            this.bottomLayout.setVisibility(typeVisibility);
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(backgroundColor));
            CommonBindingAdapters.bindOnClick((View) this.mboundView10, viewModelInfoClick);
            CommonBindingAdapters.bindOnClick((View) this.mboundView11, viewModelVideoCallClick);
            CommonBindingAdapters.bindOnClick((View) this.mboundView12, viewModelAudioCallClick);
            this.giftLayout.setVisibility(typeVisibility);
            this.statusTextView.setVisibility(typeVisibility);
            CommonBindingAdapters.bindOnClick(this.priceTextView, viewModelTitleClick);
        }
        // The remaining groups each update views from one observable: leftImage sets backIcon's
        // image, intimacy sets nameTextView's text, chatStatus goes to statusTextView through
        // bindOnlineStatus, and titleName and titleColor set priceTextView's text and colour.
        if ((dirtyFlags & 0xd0L) != 0) {
            CommonBindingAdapters.bindSrc(this.backIcon, viewModelLeftImage);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            TextViewBindingAdapter.setText(this.nameTextView, viewModelUnreadCountText);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            ViewBindingAdapters.bindOnlineStatus(this.statusTextView, viewModelOnlineStatus);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            TextViewBindingAdapter.setText(this.priceTextView, viewModelTitleName);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            CommonBindingAdapters.bindTextColor(this.priceTextView, viewModelTitleColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
