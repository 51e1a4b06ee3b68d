/*
 * Binds a FocusListItemBinding row. It locates nine views in the inflated layout and records what
 * changed in a bit set. On each scheduled pass it writes the entity's avatar, nickname, intimacy,
 * VIP and user-type flags and mutual flag into those views. Setters only record a bit and request
 * a rebind, and executeBindings later consumes all pending bits in one pass. Clicks on the action
 * icon and the status text come back through PositionClickListener into onItemClick, which
 * forwards them to the current listener with a child id. Bit 0x1 marks the entity, 0x2 the
 * listener and 0x4 a full invalidation.
 */
package com.ixvevel.chuji.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixvevel.chuji.R;
import com.ixvevel.chuji.adapter2.OnItemChildClickListener;
import com.ixvevel.chuji.binding.CommonBindingAdapters;
import com.ixvevel.chuji.entity.my.FocusListEntity;
import com.ixvevel.chuji.listener.PositionClickListener;
import com.ixvevel.chuji.widget.UIButton;

public class FocusListItemBindingImpl extends FocusListItemBinding implements com.ixvevel.chuji.listener.PositionClickListener.PositionClickCallback {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;

        viewIdMap = new SparseIntArray();
        // Only ll_name is looked up by id, and it lands in slot 8; mapBindings fills slots 0 to 7
        // from the layout's binding tags.
        viewIdMap.put(R.id.ll_name, 8);
    }

    /**
     * Starts at -1, but the constructor's invalidateAll replaces it with 0x4 before any pass runs.
     */
    private long dirtyFlags = -1L;
    @Nullable
    private final View.OnClickListener actionClickListener;
    @Nullable
    private final View.OnClickListener focusStatusClickListener;
    @NonNull
    private final UIButton backup;

    public FocusListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine is the size of the bindings array, slots 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includedLayouts, viewIdMap));
    }

    private FocusListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[7]
            , (ImageView) bindings[3]
            , (ImageView) bindings[1]
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[8]
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[6]
            , (TextView) bindings[2]
            );
        // Tags that served only to find these views are cleared once the views are in hand.
        this.actionIcon.setTag(null);
        this.vipBadge.setTag(null);
        this.avatar.setTag(null);
        this.userTypeIcon.setTag(null);
        // The view in slot 5 is kept only in this class, not in the base class, and it shows the
        // intimacy text.
        this.backup = (UIButton) bindings[5];
        this.backup.setTag(null);
        this.rootLayout.setTag(null);
        this.focusStatusText.setTag(null);
        this.nicknameText.setTag(null);
        // setRootTag links this binding to the root view so the binding can be retrieved from that
        // view later.
        setRootTag(root);
        // listeners
        this.actionClickListener = new PositionClickListener(this, 2);
        this.focusStatusClickListener = new PositionClickListener(this, 1);
        // Schedules the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR is enough here, because 0x4 falls inside every
                // mask executeBindings tests and so forces all the work on its own.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids match those passed to notifyPropertyChanged in the setters; an unknown id
        // returns false and changes nothing.
        if (3 == variableId) {
            setFocusEntity((FocusListEntity) variable);
        }
        else if (10 == variableId) {
            setFocusListener((OnItemChildClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFocusEntity(@Nullable FocusListEntity FocusEntity) {
        this.mFocusEntity = FocusEntity;
        synchronized(this) {
            // Bits accumulate until executeBindings runs, so several setter calls made before then
            // are merged into one pass.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setFocusListener(@Nullable OnItemChildClickListener FocusListener) {
        this.mFocusListener = FocusListener;
        synchronized(this) {
            // 0x2 lies outside the 0x5 mask, so a listener change alone updates no view;
            // onItemClick reads mFocusListener at click time instead.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so changes made inside the entity are not seen until
        // setFocusEntity or invalidateAll is called again.
        switch (localFieldId) {
            default :
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the bits under the lock means a setter that runs during this
            // pass sets fresh bits and triggers another pass, instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        FocusListEntity focusEntity = mFocusEntity;
        OnItemChildClickListener focusListener = mFocusListener;

        String focusEntityAvatar = null;
        String focusEntityNickname = null;
        String intimacyText = null;
        String focusStatus = null;
        int vipBadgeVisibility = 0;
        int userTypeVisibility = 0;

        // True when the entity changed (0x1) or on full invalidation (0x4).
        if ((dirtyFlags & 0x5L) != 0) {
                int focusEntityIntimacy = 0;
                int focusEntityVipflag = 0;
                int focusEntityMutual = 0;
                int focusEntityUsertype = 0;

                // With a null entity the strings stay null and the numbers stay 0, so the badge
                // and the type icon are hidden and the non-mutual text is shown.
                if (focusEntity != null) {
                    // read focusEntity.avatar
                    focusEntityAvatar = focusEntity.getAvatar();
                    // read focusEntity.intimacy
                    focusEntityIntimacy = focusEntity.getIntimacy();
                    // read focusEntity.vipflag
                    focusEntityVipflag = focusEntity.getVipflag();
                    // read focusEntity.nickname
                    focusEntityNickname = focusEntity.getNickname();
                    // read focusEntity.mutual
                    focusEntityMutual = focusEntity.getMutual();
                    // read focusEntity.usertype
                    focusEntityUsertype = focusEntity.getUsertype();
                }

                // Produces the resource text followed by the number: intimacy 35 gives that text
                // with "35" appended, and a null entity appends "0".
                intimacyText = backup.getResources().getString(R.string.fans_intimacy) + focusEntityIntimacy;
                // Only a value of exactly 1 counts as VIP; 0, 2 or any other value gives false.
                boolean isVip = focusEntityVipflag == 1;
                boolean isMutual = focusEntityMutual == 1;
                // only user types above 1 show the type icon
                boolean showUserType = focusEntityUsertype > 1;
            if((dirtyFlags & 0x5L) != 0) {
                if(isMutual) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(showUserType) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(isVip) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // 0 equals View.VISIBLE, while INVISIBLE hides the icon but keeps its space in the
                // layout.
                userTypeVisibility = showUserType ? (0) : (View.INVISIBLE);
            // mutual 1 picks fans_focus_all; any other value, including the 0 from a null entity,
            // picks fans_focus_ed.
            focusStatus = isMutual ? (focusStatusText.getResources().getString(R.string.fans_focus_all)) : (focusStatusText.getResources().getString(R.string.fans_focus_ed));
            vipBadgeVisibility = isVip ? (0) : (View.INVISIBLE);
        }

        // The click listeners are final and never change, so they are attached only on full
        // invalidation.
        if ((dirtyFlags & 0x4L) != 0) {
            this.actionIcon.setOnClickListener(actionClickListener);
            this.focusStatusText.setOnClickListener(focusStatusClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.vipBadge.setVisibility(vipBadgeVisibility);
            // Passes the avatar URL (null when no entity is set), the default_header drawable, and
            // null as the last argument.
            CommonBindingAdapters.bindLoadCircleImage(this.avatar, focusEntityAvatar, getDrawableFromResource(avatar, R.drawable.default_header), (Drawable) null);
            this.userTypeIcon.setVisibility(userTypeVisibility);
            TextViewBindingAdapter.setText(this.backup, intimacyText);
            TextViewBindingAdapter.setText(this.focusStatusText, focusStatus);
            TextViewBindingAdapter.setText(this.nicknameText, focusEntityNickname);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        // Source ids are swapped into child ids: source 2 (actionIcon) reports 1 and source 1
        // (focusStatusText) reports 2, so listeners must match on the child id.
        switch(sourceId) {
            case 2: {
                FocusListEntity focusEntity = mFocusEntity;
                OnItemChildClickListener focusListener = mFocusListener;
                // With no listener the click is dropped; the entity is forwarded as is and may be
                // null.
                boolean hasListener = (focusListener) != (null);
                if (hasListener) {
                    focusListener.onItemChildClick(1, view, focusEntity);
                }
                break;
            }
            case 1: {
                FocusListEntity focusEntity = mFocusEntity;
                OnItemChildClickListener focusListener = mFocusListener;
                boolean hasListener = (focusListener) != (null);
                if (hasListener) {
                    focusListener.onItemChildClick(2, view, focusEntity);
                }
                break;
            }
        }
    }
}
