/*
 * Shows one BlackListEntity as a row, with a circular avatar, nickname and creation time, and
 * forwards taps on the row's UIButton to an OnItemClickListener. The setters mark a dirty bit and
 * request a rebind. executeBindings reads and clears the bits under a lock, refreshes the avatar
 * and both texts when the entity changed or everything is invalid, and attaches the button's click
 * listener only on a full rebind. A tap reads the entity and listener current at that moment.
 */
package com.ixvevel.chuji.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvevel.chuji.R;
import com.ixvevel.chuji.listener.PositionClickListener;

public class BlackListBindingImpl2 extends BlackListBinding2 implements PositionClickListener.PositionClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Puts the ll_header view in slot 5, which becomes the root field of the base class.
        sViewsWithIds.put(R.id.ll_header, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final com.ixvevel.chuji.widget.UIButton mboundView4;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public BlackListBindingImpl2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the ConstraintLayout root, 1 the avatar, 2 the nickname, 3 the creation
        // time, 4 the UIButton and 5 the header.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private BlackListBindingImpl2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Clearing the tags on each bound view removes the markers mapBindings used to find them.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (com.ixvevel.chuji.widget.UIButton) bindings[4];
        this.mboundView4.setTag(null);
        this.nickname.setTag(null);
        this.createTime.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new PositionClickListener(this, 1);
        // Replaces the all-ones start value with 0x4, which makes the first pass run both the 0x5
        // and the 0x4 branches.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Id 3 selects the blacklist entity and id 5 the listener; any other id returns false and
        // changes nothing.
        if (3 == variableId) {
            setBlackList((com.ixvevel.chuji.entity.blacklist.BlackListEntity) variable);
        }
        else if (5 == variableId) {
            setListener((com.ixvevel.chuji.adapter2.OnItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBlackList(@Nullable com.ixvevel.chuji.entity.blacklist.BlackListEntity BlackList) {
        this.blackList = BlackList;
        synchronized(this) {
            // Bit 0x1 causes the avatar and both texts to be refreshed on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setListener(@Nullable com.ixvevel.chuji.adapter2.OnItemClickListener Listener) {
        this.listener = Listener;
        synchronized(this) {
            // Bit 0x2 does not match masks 0x4 or 0x5, so no view is redrawn; the new listener is
            // only consulted when a tap arrives.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Read and reset share the setters' lock, so a bit set while the pass runs stays for
            // the next pass.
            mDirtyFlags = 0;
        }
        com.ixvevel.chuji.entity.blacklist.BlackListEntity blackList = this.blackList;
        com.ixvevel.chuji.adapter2.OnItemClickListener listener = this.listener;
        java.lang.String blackListNickname = null;
        java.lang.String blackListAvatar = null;
        java.lang.String blackListCreatetime = null;

        if ((dirtyFlags & 0x5L) != 0) {



                // A null entity leaves nickname, avatar and time all null, and each null is still
                // handed to its setter or loader.
                if (blackList != null) {
                    // read blackList.nickname
                    blackListNickname = blackList.getNickname();
                    // read blackList.avatar
                    blackListAvatar = blackList.getAvatar();
                    // read blackList.createtime
                    blackListCreatetime = blackList.getCreatetime();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The click target is the UIButton in slot 4, not the row root, so taps elsewhere in
            // the row are not forwarded.
            this.mboundView4.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The avatar URL goes to the circular image loader with two null drawables.
            com.ixvevel.chuji.binding.CommonBindingAdapters.bindLoadCircleImage(this.mboundView1, blackListAvatar, (android.graphics.drawable.Drawable)null, (android.graphics.drawable.Drawable)null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nickname, blackListNickname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.createTime, blackListCreatetime);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int position, android.view.View callbackArg_0) {
        // blackList
        com.ixvevel.chuji.entity.blacklist.BlackListEntity blackList = this.blackList;
        // listener
        com.ixvevel.chuji.adapter2.OnItemClickListener listener = this.listener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        // With no listener the tap does nothing; otherwise the listener receives the tapped button
        // and the entity set at tap time.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {




            listener.onItemClick(callbackArg_0, blackList);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this always returns false.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): blackList
        flag 1 (0x2L): listener
        flag 2 (0x4L): null
    flag mapping end*/
}
