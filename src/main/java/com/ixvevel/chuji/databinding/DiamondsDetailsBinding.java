/*
 * Declares typed references to a tab indicator and a ViewPager, plus the bindable view model that
 * DiamondsDetailsBindingImpl reads.
 */
package com.ixvevel.chuji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.ixvevel.chuji.ui.my.details.DiamondsDetailsViewModel;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class DiamondsDetailsBinding extends ViewDataBinding {

    @NonNull
    public final MagicIndicator magicIndicator;
    @NonNull
    public final ViewPager viewPager;


    /**
     * Stores the two views after ViewDataBinding records the root and the local field count.
     */
    protected DiamondsDetailsBinding(Object bindingComponent, View root, int localFieldCount,
                                     MagicIndicator magicIndicator, ViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.magicIndicator = magicIndicator;
        this.viewPager = viewPager;
    }

    @Bindable
    protected DiamondsDetailsViewModel mViewModel;

}
