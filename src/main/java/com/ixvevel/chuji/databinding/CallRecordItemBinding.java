/*
 * Binds one CallRecordEntity to a row of eight views. The constructor collects the views and
 * clears their tags. setCallRecord or invalidateAll then mark bits in mDirtyFlags and request a
 * rebind, and executeBindings later copies the record's fields onto the views. The record's
 * position picks either its to- or its from- avatar and nickname. Its vipflag, gender and usertype
 * pick visibilities, a text colour and the gender drawable. mDirtyFlags, read and written while
 * synchronized on the binding, is the only state handed from the setters to executeBindings.
 */
package com.ixvevel.chuji.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixvevel.chuji.R;
import com.ixvevel.chuji.binding.CommonBindingAdapters;
import com.ixvevel.chuji.entity.callrecord.CallRecordEntity;

public class CallRecordItemBinding extends CallRecordBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final ImageView genderIcon;
    @NonNull
    private final TextView chatTimeView;
    @NonNull
    private final TextView startTextView;

    public CallRecordItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an eight-slot array holding each view at its binding index. Both the
        // include table and the id map are null here, so no view is located by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CallRecordItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class receives slots 5, 1, 4, 0 and 3 as avatar, callTypeIcon, callStatusIcon,
        // itemLayout and durationText, while slots 2, 6 and 7 stay in this class. A local field
        // count of 0 means no observable fields are watched, which is why onFieldChange returns
        // false.
        super(bindingComponent, root, 0
            , (ImageView) bindings[5]
            , (ImageView) bindings[1]
            , (ImageView) bindings[4]
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[3]
            );
        // Each mapped view has its binding tag cleared, and setRootTag then ties this binding to
        // the root view.
        this.avatar.setTag(null);
        this.callTypeIcon.setTag(null);
        this.callStatusIcon.setTag(null);
        this.genderIcon = (ImageView) bindings[2];
        this.genderIcon.setTag(null);
        this.chatTimeView = (TextView) bindings[6];
        this.chatTimeView.setTag(null);
        this.startTextView = (TextView) bindings[7];
        this.startTextView.setTag(null);
        this.itemLayout.setTag(null);
        this.durationText.setTag(null);
        setRootTag(root);
        // Leaves only bit 0x2 set, so the first executeBindings fills every view even before a
        // record is assigned, using the null-record defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means rebind everything. executeBindings tests the mask 0x3, so this
                // refreshes the views exactly as assigning a new record would.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from a setter or invalidateAll call until the next executeBindings, which
            // resets mDirtyFlags to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 3 is accepted. Any other id returns false and leaves the binding
        // unchanged.
        if (3 == variableId) {
            setCallRecord((CallRecordEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCallRecord(@Nullable CallRecordEntity CallRecord) {
        this.callRecord = CallRecord;
        synchronized(this) {
            // Bit 0x1 is set even when the same record is assigned again, so a repeated call still
            // rebinds every view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock means a setter called while the views
            // are being filled sets fresh bits and schedules another pass, so its change is not
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String callRecordChatTime = null;
        String callRecordChatstartText = null;
        String callRecordToavatar = null;
        String callRecordTonickname = null;
        String callRecordFromavatar = null;
        String callRecordFromnickname = null;
        String callRecordAvatarUrl = null;
        String callRecordNickname = null;
        int callRecordVipflag = 0;
        int callRecordGender = 0;
        int callRecordUsertype = 0;
        int callRecordPosition = 0;
        boolean callRecordVipflagInt1 = false;
        boolean callRecordGenderInt1 = false;
        boolean callRecordUsertypeInt1 = false;
        boolean callRecordPositionInt0 = false;
        int callRecordVipflagVisibility = 0;
        int callRecordNameColor = 0;
        Drawable callRecordGenderDrawable = null;
        int callRecordUsertypeVisibility = 0;
        CallRecordEntity callRecord = this.callRecord;

        // A new record (0x1) or a full invalidation (0x2) recomputes every derived value. With a
        // null record all ints stay 0, so the position test is true and the vipflag, gender and
        // usertype tests are false.
        if ((dirtyFlags & 0x3L) != 0) {

                if (callRecord != null) {
                    // read callRecord.chatTime
                    callRecordChatTime = callRecord.getChatTime();
                    // read callRecord.vipflag
                    callRecordVipflag = callRecord.getVipflag();
                    // read callRecord.gender
                    callRecordGender = callRecord.getGender();
                    // read callRecord.chatstart_text
                    callRecordChatstartText = callRecord.getChatstart_text();
                    // read callRecord.usertype
                    callRecordUsertype = callRecord.getUsertype();
                    // read callRecord.position
                    callRecordPosition = callRecord.getPosition();
                }

                // read callRecord.vipflag == 1
                callRecordVipflagInt1 = (callRecordVipflag) == (1);
                // read callRecord.gender == 1
                callRecordGenderInt1 = (callRecordGender) == (1);
                // read callRecord.usertype > 1
                callRecordUsertypeInt1 = (callRecordUsertype) > (1);
                // read callRecord.position == 0
                callRecordPositionInt0 = (callRecordPosition) == (0);
            // The bits set in these branches live only in the local copy. Of them, only the
            // position marks 0x4, 0x8, 0x40 and 0x80 are read below, to fetch just the avatar and
            // nickname of the chosen side.
            if((dirtyFlags & 0x3L) != 0) {
                if(callRecordVipflagInt1) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(callRecordGenderInt1) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(callRecordUsertypeInt1) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            // Example: position 0 sets 0x8 and 0x80, so toavatar and tonickname are read. Position
            // 2 sets 0x4 and 0x40, so fromavatar and fromnickname are read and the other pair
            // stays null.
            if((dirtyFlags & 0x3L) != 0) {
                if(callRecordPositionInt0) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x40L;
                }
            }

                // vipflag 1 gives VISIBLE and color_vip_name, while any other value, such as 0 or
                // 2, gives GONE and color_333333. The colour is resolved against durationText, the
                // view that later receives it.
                callRecordVipflagVisibility = callRecordVipflagInt1 ? View.VISIBLE : View.GONE;
                callRecordNameColor = callRecordVipflagInt1 ? getColorFromResource(this.durationText, R.color.color_vip_name) : getColorFromResource(this.durationText, R.color.color_333333);
                // Only gender 1 yields ic_man. Gender 0, 2 or a null record all yield ic_women.
                callRecordGenderDrawable = callRecordGenderInt1 ? getDrawableFromResource(this.genderIcon, R.drawable.ic_man) : getDrawableFromResource(this.genderIcon, R.drawable.ic_women);
                // usertype 2 or higher yields VISIBLE and usertype 1 or lower yields GONE.
                callRecordUsertypeVisibility = callRecordUsertypeInt1 ? View.VISIBLE : View.GONE;
        }
        // The null check is repeated because the position test also comes out true for a null
        // record, where every int is 0.
        if ((dirtyFlags & 0x8L) != 0 && callRecord != null) {
                // read callRecord.toavatar
                callRecordToavatar = callRecord.getToavatar();
        }
        if ((dirtyFlags & 0x80L) != 0 && callRecord != null) {
                // read callRecord.tonickname
                callRecordTonickname = callRecord.getTonickname();
        }
        if ((dirtyFlags & 0x4L) != 0 && callRecord != null) {
                // read callRecord.fromavatar
                callRecordFromavatar = callRecord.getFromavatar();
        }
        if ((dirtyFlags & 0x40L) != 0 && callRecord != null) {
                // read callRecord.fromnickname
                callRecordFromnickname = callRecord.getFromnickname();
        }
        // With a null record both the chosen URL and the nickname end up null.
        if ((dirtyFlags & 0x3L) != 0) {
                // position 0 shows the callee, any other position the caller
                callRecordAvatarUrl = callRecordPositionInt0 ? callRecordToavatar : callRecordFromavatar;
                callRecordNickname = callRecordPositionInt0 ? callRecordTonickname : callRecordFromnickname;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // avatar only receives the usertype visibility. The image from the chosen URL goes
            // into callTypeIcon, with the default_header drawable passed alongside it.
            this.avatar.setVisibility(callRecordUsertypeVisibility);
            com.ixvevel.chuji.binding.CommonBindingAdapters.bindLoadCircleImage(this.callTypeIcon
                    , callRecordAvatarUrl
                    , getDrawableFromResource(this.callTypeIcon, R.drawable.default_header)
                    , null);
            // callStatusIcon follows vipflag. durationText receives both the vip-dependent colour
            // and the chosen nickname.
            this.callStatusIcon.setVisibility(callRecordVipflagVisibility);
            ImageViewBindingAdapter.setImageDrawable(this.genderIcon, callRecordGenderDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chatTimeView, callRecordChatTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.startTextView, callRecordChatstartText);
            this.durationText.setTextColor(callRecordNameColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.durationText, callRecordNickname);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: callRecord
        0x2L: null
        0x4L / 0x8L: callRecord.position == 0 ? callRecord.toavatar : callRecord.fromavatar
        0x10L / 0x20L: callRecord.gender == 1 ? @drawable/ic_man : @drawable/ic_women
        0x40L / 0x80L: callRecord.position == 0 ? callRecord.tonickname : callRecord.fromnickname
        0x100L / 0x200L: callRecord.vipflag == 1 ? View.VISIBLE : View.GONE
        0x400L / 0x800L: callRecord.vipflag == 1 ? @color/color_vip_name : @color/color_333333
        0x1000L / 0x2000L: callRecord.usertype > 1 ? View.VISIBLE : View.GONE
    flag mapping end*/
}
