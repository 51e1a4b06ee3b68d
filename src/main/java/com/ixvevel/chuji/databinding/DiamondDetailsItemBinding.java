/*
 * Binds one diamond-record list row by copying a DiamondDetailsEntity into five views, a root
 * layout and four text views. Calling setDiamondDetails stores the entity, marks it dirty and
 * requests a rebind. executeBindings then reads the entity once and writes every view. A positive
 * flowdiamond shows a "+" prefix in color_theme; zero or less shows in color_01911f. mDirtyFlags
 * is shared between setters and executeBindings and is only touched under the instance lock.
 */
package com.ixvevel.chuji.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixvevel.chuji.R;
import com.ixvevel.chuji.entity.my.DiamondDetailsEntity;

public class DiamondDetailsItemBinding extends DiamondDetailsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only ll_diamond is found by its view id, and it goes in slot 5. Slots 0 to 4 are filled from
     * binding tags that mapBindings finds while walking the layout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ll_diamond, 5);
    }
    @NonNull
    private final RelativeLayout rootLayout3;
    @NonNull
    private final TextView detailText;
    @NonNull
    private final TextView recordTimeText;
    @NonNull
    private final TextView changeText;
    @NonNull
    private final TextView balanceText;

    public DiamondDetailsItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a six-slot array from root. Slot 5 goes to the superclass and slots 0
        // to 4 become this class's fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DiamondDetailsItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable fields are tracked, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[5]
            );
        this.rootLayout3 = (RelativeLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view. The same is done for each view
        // below.
        this.rootLayout3.setTag(null);
        this.detailText = (TextView) bindings[1];
        this.detailText.setTag(null);
        this.recordTimeText = (TextView) bindings[2];
        this.recordTimeText.setTag(null);
        this.changeText = (TextView) bindings[3];
        this.changeText.setTag(null);
        this.balanceText = (TextView) bindings[4];
        this.balanceText.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so the views are filled even if setDiamondDetails is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, which drops a pending 0x1. No update is lost,
                // because 0x2 also falls inside the 0x3 mask that executeBindings tests.
                mDirtyFlags = 0x2L;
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
        // Only variable id 3 is accepted. A value of another type throws ClassCastException at the
        // cast, and returning false tells the caller this layout has no such variable.
        if (3 == variableId) {
            setDiamondDetails((DiamondDetailsEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDiamondDetails(@Nullable DiamondDetailsEntity diamondDetails) {
        this.diamondDetails = diamondDetails;
        synchronized(this) {
            // The bit is set under the lock so a concurrent executeBindings cannot clear it
            // half-way.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        // Queues executeBindings instead of updating the views right away, so several setter calls
        // in a row lead to one bind.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot and clears the flags in one locked step. A setter that runs during the
        // bind sets fresh bits and so gets another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DiamondDetailsEntity diamondDetails = this.diamondDetails;
        int recordAnchorFieldCount = 0;
        boolean floatFlow = false;
        java.lang.String balanceTextAndroidStringDiamondYueDiamondRemaindiamond = null;
        java.lang.String diamondDetailsDetail = null;
        java.lang.String stringValueOfRecordAnchorFieldCount = null;
        int diamondDetailsChangeTextAndroidColorColorThemeColor01911f = 0;
        java.lang.String diamondDetailsRecord_time = null;
        int diamondDetailsRemaindiamond = 0;
        java.lang.String stringValueOfFlowdiamond = null;
        java.lang.String str = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null entity the defaults stay: flowdiamond 0 and remainDiamond 0, which
                // gives a "0" change text, the color_01911f color and a balance ending in "0".
                if (diamondDetails != null) {
                    // read diamondDetails.flowdiamond
                    recordAnchorFieldCount = diamondDetails.getFlowdiamond();
                    // read diamondDetails.detail
                    diamondDetailsDetail = diamondDetails.getDetail();
                    // read diamondDetails.record_time
                    diamondDetailsRecord_time = diamondDetails.getRecord_time();
                    // read diamondDetails.remainDiamond
                    diamondDetailsRemaindiamond = diamondDetails.getRemainDiamond();
                }


                // read diamondDetails.flowdiamond > 0
                floatFlow = recordAnchorFieldCount > 0;
                // read @string/diamond_yue + diamondDetails.remainDiamond
                balanceTextAndroidStringDiamondYueDiamondRemaindiamond = balanceText.getResources().getString(R.string.diamond_yue) + diamondDetailsRemaindiamond;
            // The 0x4 to 0x20 bits go into the local copy only. They pick which of the two change
            // strings is built below and are never stored back in mDirtyFlags.
            if((dirtyFlags & 0x3L) != 0) {
                if(floatFlow) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }


            // read floatFlow ? @color/color_theme : @color/color_01911f
            diamondDetailsChangeTextAndroidColorColorThemeColor01911f = getColorFromResource(changeText, floatFlow ? R.color.color_theme : R.color.color_01911f);
        }

        // Positive branch: flowdiamond 25 gives "+25".
        if ((dirtyFlags & 0x8L) != 0) {

                    // read "+" + diamondDetails.flowdiamond
                    stringValueOfRecordAnchorFieldCount = "+" + recordAnchorFieldCount;
        }
        // For zero or less, plain int concatenation is used: -10 gives "-10" and 0 gives "0", so
        // the minus sign comes from the number itself.
        if ((dirtyFlags & 0x4L) != 0) {

                    // read "" + diamondDetails.flowdiamond
                    stringValueOfFlowdiamond = "" + recordAnchorFieldCount;
        }

        if ((dirtyFlags & 0x3L) != 0) {

                // read floatFlow ? "+" + diamondDetails.flowdiamond : "" + diamondDetails.flowdiamond
                str = floatFlow ? stringValueOfRecordAnchorFieldCount : stringValueOfFlowdiamond;
        }
        // All four texts and the color are written together. A null detail or record time reaches
        // setText as null, and the balance text is the diamond_yue string followed by
        // remainDiamond, for example 120.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.detailText, diamondDetailsDetail);
            TextViewBindingAdapter.setText(this.recordTimeText, diamondDetailsRecord_time);
            TextViewBindingAdapter.setText(this.changeText, str);
            this.changeText.setTextColor(diamondDetailsChangeTextAndroidColorColorThemeColor01911f);
            TextViewBindingAdapter.setText(this.balanceText, balanceTextAndroidStringDiamondYueDiamondRemaindiamond);
        }
    }

    /**
     * Flag for latest binding dirty state
     */
    // 0x1: diamondDetails set, 0x2: full rebind, 0x4-0x20: branches of flowdiamond > 0
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
