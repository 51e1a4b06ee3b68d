/*
 * Shows one BankListEntity as a row, with its bank name in a text view and a selection mark whose
 * visibility follows isSelect, and reports row taps to an OnItemClickListener. The setters record
 * which variable changed and request a rebind. executeBindings reads and clears those bits under a
 * lock, recomputes the name and the mark's visibility when the entity changed or everything is
 * invalid, and sets the root click listener only on a full rebind. A tap forwards the row's
 * current entity.
 */
package com.ixvevel.chuji.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvevel.chuji.listener.PositionClickListener;

public class BankListBindingImpl extends BankListBinding2 implements PositionClickListener.PositionClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view needs lookup by id; all three views are found through their binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public BankListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root LinearLayout, slot 1 the name text view and slot 2 the selection
        // image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private BankListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new PositionClickListener(this, 1);
        // The field starts as all ones; this sets it to just 0x4, so the first pass fills name and
        // visibility (0x4 & 0x5 != 0) and attaches the click listener.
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
        // Id 3 selects the bank entity and id 5 the listener; other ids return false.
        if (3 == variableId) {
            setBankList((com.ixvevel.chuji.entity.my.BankListEntity) variable);
        }
        else if (5 == variableId) {
            setListener((com.ixvevel.chuji.adapter2.OnItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBankList(@Nullable com.ixvevel.chuji.entity.my.BankListEntity BankList) {
        this.bankList = BankList;
        synchronized(this) {
            // Bit 0x1 marks the entity as changed and causes the name and the mark to be
            // recomputed on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setListener(@Nullable com.ixvevel.chuji.adapter2.OnItemClickListener Listener) {
        this.listener = Listener;
        synchronized(this) {
            // Bit 0x2 by itself matches neither 0x5 nor 0x4, so a new listener needs no redraw and
            // is picked up on the next tap.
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
            // The snapshot is cleared in the same lock the setters use, so a change made during
            // the pass is kept for another one.
            mDirtyFlags = 0;
        }
        com.ixvevel.chuji.entity.my.BankListEntity bankList = this.bankList;
        com.ixvevel.chuji.adapter2.OnItemClickListener listener = this.listener;
        java.lang.String bankListBankname = null;
        boolean bankListIsSelect = false;
        int bankListIsSelectVisibility = 0;

        if ((dirtyFlags & 0x5L) != 0) {


                // A null entity leaves the name null and isSelect false, so the mark is hidden.
                if (bankList != null) {
                    // read bankList.bankname
                    bankListBankname = bankList.getBankname();
                    // read bankList.isSelect
                    bankListIsSelect = bankList.isSelect();
                }
            // Bits 0x10 and 0x8 record which branch of isSelect was taken, but only in the local
            // copy; mDirtyFlags is not changed.
            if((dirtyFlags & 0x5L) != 0) {
                if(bankListIsSelect) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read bankList.isSelect ? View.VISIBLE : View.GONE
                bankListIsSelectVisibility = bankListIsSelect ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Runs only on a full rebind; later setter calls do not reattach the listener.
            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, bankListBankname);
            // Runs in the same 0x5 pass as the name, so text and mark always come from the same
            // entity snapshot.
            this.mboundView2.setVisibility(((int) bankListIsSelectVisibility));
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int position, android.view.View callbackArg_0) {
        // bankList
        com.ixvevel.chuji.entity.my.BankListEntity bankList = this.bankList;
        // listener
        com.ixvevel.chuji.adapter2.OnItemClickListener listener = this.listener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        // The listener is read at tap time; if it is null the tap is ignored, otherwise it
        // receives the view and the current bankList.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {




            listener.onItemClick(callbackArg_0, bankList);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never cause a rebind.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bankList
        flag 1 (0x2L): listener
        flag 2 (0x4L): null
        flag 3 (0x8L): bankList.isSelect() false
        flag 4 (0x10L): bankList.isSelect() true
    flag mapping end*/
}
