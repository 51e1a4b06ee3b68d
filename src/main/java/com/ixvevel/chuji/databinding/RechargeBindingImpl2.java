/*
 * Binds one recharge option: the money, diamond count and first-charge label come from a
 * RechargeEntity. The entity's selected flag switches the backgrounds, the label's text color and
 * the visibility of an extra text view. setRecharge sets bit 0x1 and requests a rebind, after
 * which executeBindings recomputes every recharge-driven view. Clicks on the root go through a
 * PositionClickListener built with this binding as its callback, and onItemClick hands the view
 * and the current entity to the handler.
 */
package com.ixvevel.chuji.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.ixvevel.chuji.R;
import com.ixvevel.chuji.adapter2.OnItemClickListener;
import com.ixvevel.chuji.binding.CommonBindingAdapters;
import com.ixvevel.chuji.entity.my.RechargeEntity;
import com.ixvevel.chuji.listener.PositionClickListener;

public class RechargeBindingImpl2 extends RechargeBinding2 implements PositionClickListener.PositionClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludedLayouts = null;
        // There are no id-mapped views. The five bindings slots are the root (0), firstMoneyView
        // (1), the money text (2), the selected-only text (3) and diamondView (4).
        sViewsWithIds = null;
    }

    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView2;
    /**
     * Created once in the constructor and attached to the root only on the initial pass.
     */
    @Nullable
    private final View.OnClickListener mCallback1;

    public RechargeBindingImpl2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludedLayouts, sViewsWithIds));
    }

    private RechargeBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields: RechargeEntity is read as a plain object, so changing its fields
        // does not refresh the views until setRecharge is called again.
        super(bindingComponent, root, 0
                , (TextView) bindings[4]
                , (TextView) bindings[1]
        );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.firstMoneyView.setTag(null);
        this.diamondView.setTag(null);
        setRootTag(root);
        // Created before invalidateAll, so the listener exists when the initial pass attaches it.
        mCallback1 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 on its own passes both the 0x5 and the 0x4 masks, so the first pass binds
            // the texts and also attaches the click listener.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 3 is the recharge entity and id 5 is the handler; other ids return false.
        if (3 == variableId) {
            setRecharge((RechargeEntity) variable);
        } else if (5 == variableId) {
            setHandler((OnItemClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setRecharge(@Nullable RechargeEntity Recharge) {
        this.mRecharge = Recharge;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    public void setHandler(@Nullable OnItemClickListener Handler) {
        this.mHandler = Handler;
        synchronized (this) {
            // No group in executeBindings tests bit 0x2; the handler matters only when onItemClick
            // reads it at click time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int firstCharge = 0;
        String diamondText = null;
        String firstMoneyText = null;
        boolean selected = false;
        boolean focusable = false;
        String money = null;
        Drawable backgroundDrawable = null;
        Drawable firstMoneyBackground = null;
        int selectedVisibility = 0;
        int firstMoneyVisibility = 0;
        int diamond = 0;
        int firstMoneyTextColor = 0;
        RechargeEntity recharge = mRecharge;

        // Mask 0x5 means the recharge changed or this is the initial binding. With a null recharge
        // every value keeps its default, so selected is false and first_charge is 0.
        if ((dirtyFlags & 0x5L) != 0) {



                if (recharge != null) {
                    // read Recharge.first_money_text
                    firstMoneyText = recharge.getFirst_money_text();
                    // read Recharge.money
                    money = recharge.getMoney();
                    // read Recharge.selected
                    selected = recharge.isSelected();
                    // read Recharge.diamond
                    diamond = recharge.getDiamond();
                    // read Recharge.first_charge
                    firstCharge = recharge.getFirst_charge();
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(selected) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                } else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                }
            }
                // 0 and 8 are View.VISIBLE and View.GONE, so the third text view shows only while
                // the option is selected.
                if(selected) {
                        selectedVisibility = 0;
                } else {
                        selectedVisibility = 8;
                }
                // read selected ? @drawable/shape_recharge_select : @drawable/shape_recharge_unselect
                backgroundDrawable = selected
                    ? getDrawableFromResource(mboundView0, R.drawable.shape_recharge_select)
                    : getDrawableFromResource(mboundView0, R.drawable.shape_recharge_unselect);
                // read selected ? @color/color_white : @color/color_theme
                firstMoneyTextColor = selected
                    ? getColorFromResource(firstMoneyView, R.color.color_white)
                    : getColorFromResource(firstMoneyView, R.color.color_theme);
                // read selected ? @drawable/shape_recharge_first_select : @drawable/shape_recharge_first
                firstMoneyBackground = selected
                    ? getDrawableFromResource(firstMoneyView, R.drawable.shape_recharge_first_select)
                    : getDrawableFromResource(firstMoneyView, R.drawable.shape_recharge_first);
                // firstMoneyView is focusable, including in touch mode, only while the option is
                // selected.
                focusable = selected;
                // read (Recharge.diamond) + (diamondResources.getString(R.string.zuan))
                diamondText = (diamond) + (diamondView.getResources().getString(R.string.zuan));
                if((dirtyFlags & 0x5L) != 0) {
                    if(firstCharge != 0) {
                            dirtyFlags |= 0x40L;
                    } else {
                            dirtyFlags |= 0x20L;
                    }
                }
                // A nonzero first_charge shows the first-charge label; 0 hides it with View.GONE.
                if(firstCharge != 0) {
                        firstMoneyVisibility = 0;
                } else {
                        firstMoneyVisibility = 8;
                }
        }
        // Every recharge-driven view is written together. Example: selected with diamond 60 and
        // first_charge 1 gives the select backgrounds, white label text, a visible label and a
        // diamondText of 60 followed by the zuan string.
        if ((dirtyFlags & 0x5L) != 0) {

            ViewBindingAdapter.setBackground(this.mboundView0, backgroundDrawable);
            TextViewBindingAdapter.setText(this.mboundView2, money);
            CommonBindingAdapters.bindChangeTextSize(this.mboundView2, 40, money, 1);
            this.mboundView3.setVisibility(selectedVisibility);
            this.firstMoneyView.setTextColor(firstMoneyTextColor);
            CommonBindingAdapters.bindTextViewSelected(this.firstMoneyView, selected);
            this.firstMoneyView.setFocusable(focusable);
            this.firstMoneyView.setFocusableInTouchMode(focusable);
            TextViewBindingAdapter.setText(this.firstMoneyView, firstMoneyText);
            this.firstMoneyView.setVisibility(firstMoneyVisibility);
            ViewBindingAdapter.setBackground(this.firstMoneyView, firstMoneyBackground);
            TextViewBindingAdapter.setText(this.diamondView, diamondText);
        }
        // Only the initial pass attaches the listener; later passes leave it in place.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void onItemClick(int position, View callbackArg0) {
        // Reads the entity and the handler at click time, so the handler receives whichever
        // recharge is bound now. With no handler, the click is ignored.
        RechargeEntity recharge = mRecharge;
        OnItemClickListener handler = mHandler;
        boolean handlerJavaLangObjectNull = false;


        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {


            handler.onItemClick(callbackArg0, recharge);
        }
    }

    /**
     * Every bit is set until the constructor's invalidateAll replaces the flags with 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): recharge
        flag 1 (0x2L): handler
        flag 2 (0x4L): initial binding
    flag mapping end*/
}
