/*
 * Binds one fan-list row from a FansListEntity: avatar, nickname, an intimacy label, and
 * visibility for the vip, usertype, follow and remark views. Three PositionClickListeners, with
 * ids 1, 2 and 3, route clicks into onItemClick. That method switches on the id and forwards it,
 * the view and the current entity to clickHandler. Both variables and most view fields belong to
 * FansItemBaseBinding. This class sets dirty bits under the lock and rewrites views in
 * executeBindings.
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
import com.ixvevel.chuji.entity.my.FansListEntity;
import com.ixvevel.chuji.listener.PositionClickListener;
import com.ixvevel.chuji.widget.UIButton;

public class FansListItemBinding extends FansItemBaseBinding implements PositionClickListener.PositionClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only ll_name is found by view id, and it goes in slot 9. The rest come from binding tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ll_name, 9);
    }
    @NonNull
    private final UIButton intimacyButton;
    @NonNull
    private final TextView remarkText;
    // listeners
    private final android.view.View.OnClickListener onIntimacyClickListener;
    private final android.view.View.OnClickListener onMutualClickListener;
    private final android.view.View.OnClickListener onFollowClickListener;

    public FansListItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots are mapped. intimacyButton (slot 5) and remarkText (slot 7) are stored here,
        // and the rest go to the superclass constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FansListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0, so no observable fields are tracked.
        super(bindingComponent, root, 0
            , (UIButton) bindings[6]
            , (ImageView) bindings[8]
            , (ImageView) bindings[3]
            , (ImageView) bindings[1]
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[9]
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[2]
            );
        this.followButton.setTag(null);
        this.mutualButton.setTag(null);
        this.vipIcon.setTag(null);
        this.avatarView.setTag(null);
        this.usertypeIcon.setTag(null);
        // Kept as a private field because only this class writes its text.
        this.intimacyButton = (UIButton) bindings[5];
        this.intimacyButton.setTag(null);
        this.remarkText = (TextView) bindings[7];
        this.remarkText.setTag(null);
        this.rootLayout.setTag(null);
        this.nicknameText.setTag(null);
        // Ties this binding to the root view before the listeners are built and the first bind is
        // scheduled.
        setRootTag(root);
        // listeners
        onIntimacyClickListener = new PositionClickListener(this, 2);
        // Id 3 must match case 3 in onItemClick. The same holds for ids 1 and 2.
        onMutualClickListener = new PositionClickListener(this, 3);
        onFollowClickListener = new PositionClickListener(this, 1);
        // The first bind carries 0x4, which attaches all three listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 drops other pending bits, but 0x4 lies inside the 0x5 data mask,
                // so all views are still rewritten.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        // Id 3 sets the fan entity and id 10 sets the click handler. Other ids return false, and a
        // wrong type fails at the cast.
        if (3 == variableId) {
            setFansList((FansListEntity) variable);
        }
        else if (10 == variableId) {
            setClickHandler((OnItemChildClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFansList(@Nullable FansListEntity fansList) {
        this.fansList = fansList;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    /**
     * Bit 0x2 is outside both masks, so a handler change touches no views. onItemClick reads the
     * field at click time.
     */
    public void setClickHandler(@Nullable OnItemChildClickListener clickHandler) {
        this.clickHandler = clickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so setter calls made during the bind are not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FansListEntity fansList = this.fansList;
        int fansListVipflag = 0;
        int fansListIntimacy = 0;
        int fansListMutual = 0;
        java.lang.String fansListNickname = null;
        java.lang.String intimacyButtonAndroidStringFansIntimacyFansListIntimacy = null;
        boolean vipFlagEqualsOne = false;
        int fansListUsertype = 0;
        int followButtonAndroidIVISIBLEFollowButtonAndroidVISIBLE = 0;
        int vipIconAndroidIVISIBLEVipIconAndroidVISIBLE = 0;
        int usertypeIconAndroidIVISIBLEUsertypeIconAndroidVISIBLE = 0;
        int remarkTextAndroidIVISIBLERemarkTextAndroidVISIBLE = 0;
        boolean mutualEqualsZero = false;
        java.lang.String fansListAvatar = null;
        boolean fansListMutualEqualsOne = false;
        boolean fansListUsertypeGreaterThanOne = false;

        // Runs for an entity change (0x1) or a full rebind (0x4).
        if ((dirtyFlags & 0x5L) != 0) {



                // A null entity keeps every int at 0. The follow button then shows, the vip,
                // usertype and remark views are INVISIBLE, and the intimacy label ends in "0".
                if (fansList != null) {
                    // read fansList.vipflag
                    fansListVipflag = fansList.getVipflag();
                    // read fansList.intimacy
                    fansListIntimacy = fansList.getIntimacy();
                    // read fansList.mutual
                    fansListMutual = fansList.getMutual();
                    // read fansList.nickname
                    fansListNickname = fansList.getNickname();
                    // read fansList.avatar
                    fansListAvatar = fansList.getAvatar();
                    // read fansList.usertype
                    fansListUsertype = fansList.getUsertype();
                }


                // read @string/fans_intimacy + fansList.intimacy
                intimacyButtonAndroidStringFansIntimacyFansListIntimacy = intimacyButton.getResources().getString(R.string.fans_intimacy) + fansListIntimacy;
                // read fansList.vipflag == 1
                vipFlagEqualsOne = fansListVipflag == 1;
                // read fansList.mutual == 0
                mutualEqualsZero = fansListMutual == 0;
                // read fansList.mutual == 1
                fansListMutualEqualsOne = fansListMutual == 1;
                // read fansList.usertype > 1
                fansListUsertypeGreaterThanOne = fansListUsertype > 1;
            // The branch bits from 0x8 to 0x400 are only written into the local copy and record
            // each check's outcome.
            if((dirtyFlags & 0x5L) != 0) {
                if(vipFlagEqualsOne) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // mutual is checked against 0 and against 1. A value such as 2 makes both the follow
            // button and the remark text INVISIBLE.
            if((dirtyFlags & 0x5L) != 0) {
                if(mutualEqualsZero) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(fansListMutualEqualsOne) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            // usertype must be greater than 1: 2 shows the usertype icon, while 0 and 1 hide it.
            if((dirtyFlags & 0x5L) != 0) {
                if(fansListUsertypeGreaterThanOne) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                // read fansList.vipflag == 1 ? View.VISIBLE : View.INVISIBLE
                vipIconAndroidIVISIBLEVipIconAndroidVISIBLE = vipFlagEqualsOne ? View.VISIBLE : View.INVISIBLE;
                // read fansList.mutual == 0 ? View.VISIBLE : View.INVISIBLE
                followButtonAndroidIVISIBLEFollowButtonAndroidVISIBLE = mutualEqualsZero ? View.VISIBLE : View.INVISIBLE;
                // read fansList.mutual == 1 ? View.VISIBLE : View.INVISIBLE
                remarkTextAndroidIVISIBLERemarkTextAndroidVISIBLE = fansListMutualEqualsOne ? View.VISIBLE : View.INVISIBLE;
                // read fansList.usertype > 1 ? View.VISIBLE : View.INVISIBLE
                usertypeIconAndroidIVISIBLEUsertypeIconAndroidVISIBLE = fansListUsertypeGreaterThanOne ? View.VISIBLE : View.INVISIBLE;
        }
        // Listeners are attached only on a full rebind, not on each entity change.
        if ((dirtyFlags & 0x4L) != 0) {

            this.followButton.setOnClickListener(onFollowClickListener);
            this.mutualButton.setOnClickListener(onMutualClickListener);
            // remarkText carries the id-2 listener, so tapping it reaches case 2 in onItemClick.
            this.remarkText.setOnClickListener(onIntimacyClickListener);
        }
        // These views use INVISIBLE rather than GONE, so hidden views keep their space in the row
        // layout.
        if ((dirtyFlags & 0x5L) != 0) {

            this.followButton.setVisibility(followButtonAndroidIVISIBLEFollowButtonAndroidVISIBLE);
            this.vipIcon.setVisibility(vipIconAndroidIVISIBLEVipIconAndroidVISIBLE);
            CommonBindingAdapters.bindLoadCircleImage(this.avatarView, fansListAvatar, getDrawableFromResource(avatarView, R.drawable.default_header), (Drawable) null);
            this.usertypeIcon.setVisibility(usertypeIconAndroidIVISIBLEUsertypeIconAndroidVISIBLE);
            // The label is the fans_intimacy string followed by the intimacy number, for example
            // 35.
            TextViewBindingAdapter.setText(this.intimacyButton, intimacyButtonAndroidStringFansIntimacyFansListIntimacy);
            this.remarkText.setVisibility(remarkTextAndroidIVISIBLERemarkTextAndroidVISIBLE);
            TextViewBindingAdapter.setText(this.nicknameText, fansListNickname);
        }
    }

    @Override
    public final void onItemClick(int callbackArg_0, android.view.View callbackArg_1) {
        // The entity and handler are read at click time. The three handler locals all hold the
        // same field value.
        FansListEntity fansList = this.fansList;
        boolean clickHandlerJavaLangObjectNull = false;
        OnItemChildClickListener clickHandler = this.clickHandler;
        boolean clickHandlerJavaLangObjectNull1 = false;
        OnItemChildClickListener clickHandler1 = this.clickHandler;
        boolean clickHandlerJavaLangObjectNull2 = false;
        OnItemChildClickListener clickHandler2 = this.clickHandler;

        // Each case forwards its own id. An id with no case does nothing.
        switch(callbackArg_0) {
            case 2: {
                // Case 2 checks clickHandler1 and then calls it, so a null handler drops the
                // click.
                clickHandlerJavaLangObjectNull2 = (clickHandler1) != (null);
                if (clickHandlerJavaLangObjectNull2) {


                    clickHandler1.onItemChildClick(2, callbackArg_1, fansList);
                }
                break;
            }
            // Case 3 comes from the mutual button listener.
            case 3: {
                clickHandlerJavaLangObjectNull1 = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull1) {


                    clickHandler.onItemChildClick(3, callbackArg_1, fansList);
                }
                break;
            }
            // Case 1 comes from the follow button listener and uses clickHandler2.
            case 1: {
                clickHandlerJavaLangObjectNull = (clickHandler2) != (null);
                if (clickHandlerJavaLangObjectNull) {


                    clickHandler2.onItemChildClick(1, callbackArg_1, fansList);
                }
                break;
            }
        }
    }

    /**
     * Flag for latest binding dirty state
     */
    // 0x1: fansList set, 0x2: clickHandler set, 0x4: full rebind, 0x8-0x400: branches of the checks
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
