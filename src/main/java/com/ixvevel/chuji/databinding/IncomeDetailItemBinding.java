/*
 * Binds one IncomeDetailEntity onto a nine-view income row. setIncomeDetail stores the entity and
 * marks bit 0x1, and invalidateAll marks 0x2. executeBindings later reads the entity once, derives
 * visibility, colour, drawable and money text from it, and pushes those into the views. The
 * dirtyFlags word is shared by the setters and executeBindings under a lock on this object. Five
 * of the views go to the superclass constructor and four are kept here.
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
import com.ixvevel.chuji.entity.my.IncomeDetailEntity;

public class IncomeDetailItemBinding extends IncomeDetailBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Pending-change bits: 0x1 means a new entity was set and 0x2 means a full rebind was asked
     * for. executeBindings only updates views when one of them is present (mask 0x3).
     */
    private long dirtyFlags;
    @NonNull
    private final ImageView genderIcon;
    @NonNull
    private final TextView incomeTime;
    @NonNull
    private final RelativeLayout container;
    @NonNull
    private final TextView detail;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public IncomeDetailItemBinding(@Nullable DataBindingComponent dataBindingComponent,
                                   @NonNull View root) {
        // Collects the nine views under root into an array in binding order. This layout has no
        // included layouts and no id-only views, so both static tables are null.
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private IncomeDetailItemBinding(DataBindingComponent dataBindingComponent, View root, Object[]
            bindings) {
        super(dataBindingComponent, root, 0, (android.widget.ImageView) bindings[5], (android.widget.ImageView) bindings[1], (android.widget.ImageView) bindings[4], (android.widget.TextView) bindings[8], (android.widget.TextView) bindings[3]);
        // Starts with every bit set, but the invalidateAll call at the end of the constructor
        // replaces this with 0x2 so the first pass binds everything.
        this.dirtyFlags = -1;
        this.ivUserType.setTag(null);
        this.ivAvatar.setTag(null);
        this.ivVipFrame.setTag(null);
        this.container = (android.widget.RelativeLayout) bindings[0];
        this.container.setTag(null);
        this.genderIcon = (android.widget.ImageView) bindings[2];
        this.genderIcon.setTag(null);
        this.detail = (android.widget.TextView) bindings[6];
        this.detail.setTag(null);
        this.incomeTime = (android.widget.TextView) bindings[7];
        this.incomeTime.setTag(null);
        this.tvMoney.setTag(null);
        this.tvNickname.setTag(null);
        // Each bound view's tag has been reset to null, and this call ties the root view to this
        // binding object.
        setRootTag(root);
        // Schedules the first bind, so the views get their default state even before any entity is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                    // Assigns rather than ORs, so a pending 0x1 bit is absorbed into the full
                    // rebind that 0x2 already covers.
                    dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending; the read uses the same lock as the setters.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 3 maps to the entity; any other id returns false, so the caller knows
        // the variable does not belong to this layout.
        if (3 == variableId) {
            setIncomeDetail((IncomeDetailEntity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setIncomeDetail(@Nullable IncomeDetailEntity incomeDetail) {
        this.incomeDetail = incomeDetail;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Listeners hear about property 3 first; the views themselves change on the later rebind
        // pass, not here.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setter running while views are updated sets
        // fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        IncomeDetailEntity incomeDetail = this.incomeDetail;
        long changedFlags = dirtyFlags & 0x3L;
        String incomeDetailIncomeTime;
        String moneyText;
        int vipFrameVisibility;
        int userTypeVisibility;
        Drawable genderDrawable;
        int nicknameColor;
        String incomeDetailAvatar;
        String incomeDetailDetail;
        String incomeDetailNickname;

        if (changedFlags != 0) {
            int incomeDetailVipflag;
            int incomeDetailUsertype;
            String incomeDetailMoney;
            int incomeDetailGender;
            if (incomeDetail != null) {
                incomeDetailIncomeTime = incomeDetail.getIncome_time();
                incomeDetailAvatar = incomeDetail.getAvatar();
                incomeDetailDetail = incomeDetail.getDetail();
                incomeDetailVipflag = incomeDetail.getVipflag();
                incomeDetailNickname = incomeDetail.getNickname();
                incomeDetailMoney = incomeDetail.getMoney();
                incomeDetailGender = incomeDetail.getGender();
                incomeDetailUsertype = incomeDetail.getUsertype();
            } else {
                incomeDetailMoney = null;
                incomeDetailGender = 0;
                incomeDetailUsertype = 0;
                incomeDetailIncomeTime = null;
                incomeDetailVipflag = 0;
                incomeDetailAvatar = null;
                incomeDetailDetail = null;
                incomeDetailNickname = null;
            }

            // With vipflag 1, the VIP frame is VISIBLE and the nickname uses color_vip_name. Any
            // other value, including 0 from a null entity, hides the frame and uses color_333333.
            boolean isVip = incomeDetailVipflag == 1;
            // The currency sign is prefixed to the money string as is, for example 12.50 becomes
            // ¥12.50.
            moneyText = "¥" + incomeDetailMoney;
            // Only gender 1 selects ic_man; 0, 2 or any other value selects ic_women.
            boolean isMale = incomeDetailGender == 1;
            // Usertype 2 or more shows ivUserType; 0 or 1 leaves it GONE.
            boolean isSpecialUserType = incomeDetailUsertype > 1;
            if (changedFlags != 0) {
                if (isVip) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= isMale ? 0x8L : 0x4L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= isSpecialUserType ? 0x200L : 0x100L;
            }

            vipFrameVisibility = isVip ? View.VISIBLE : View.GONE;
            nicknameColor = isVip ? getColorFromResource(this.tvNickname, R.color.color_vip_name) : getColorFromResource(this.tvNickname, R.color.color_333333);
            genderDrawable = isMale ? getDrawableFromResource(this.genderIcon, R.drawable.ic_man) : getDrawableFromResource(this.genderIcon, R.drawable.ic_women);
            userTypeVisibility = isSpecialUserType ? View.VISIBLE : View.GONE;
        } else {
            incomeDetailAvatar = null;
            genderDrawable = null;
            vipFrameVisibility = 0;
            incomeDetailDetail = null;
            incomeDetailNickname = null;
            moneyText = null;
            userTypeVisibility = 0;
            nicknameColor = 0;
            incomeDetailIncomeTime = null;
        }
        // Every bound view except the container is rewritten under the same mask, so one entity
        // change refreshes the whole row.
        if ((dirtyFlags & 0x3L) != 0) {
            this.ivUserType.setVisibility(userTypeVisibility);
            // the default header is shown until the avatar is loaded
            CommonBindingAdapters.bindLoadCircleImage(this.ivAvatar, incomeDetailAvatar, getDrawableFromResource(this.ivAvatar, R.drawable.default_header), (Drawable) null);
            this.ivVipFrame.setVisibility(vipFrameVisibility);
            ImageViewBindingAdapter.setImageDrawable(this.genderIcon, genderDrawable);
            TextViewBindingAdapter.setText(this.detail, incomeDetailDetail);
            TextViewBindingAdapter.setText(this.incomeTime, incomeDetailIncomeTime);
            TextViewBindingAdapter.setText(this.tvMoney, moneyText);
            TextViewBindingAdapter.setText(this.tvNickname, incomeDetailNickname);
            this.tvNickname.setTextColor(nicknameColor);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given a local field count of 0, so no observable field is registered
        // and there is never a field change to handle.
        return false;
    }
}
