/*
 * Declares the shared base for the income screen binding. It holds the indicator and the pager
 * fixed at construction, plus two bindable slots for the view model and user info that a concrete
 * subclass fills.
 */
package com.ixvevel.chuji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.ixvevel.chuji.ui.my.details.MyIncomeViewModel;
import com.ixvevel.module_base.db.model.UserInfoEntity;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class AbstractMyIncomeBinding extends ViewDataBinding {
    @NonNull
    public final MagicIndicator magicIndicator;
    @NonNull
    public final ViewPager viewPager;
    @Bindable
    protected MyIncomeViewModel mViewModel;
    @Bindable
    protected UserInfoEntity mUserInfo;
    /**
     * Passes the binding component, root and local field count straight to ViewDataBinding; the
     * two views arrive already resolved from the layout's binding array.
     */
    protected AbstractMyIncomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MagicIndicator magicIndicator, ViewPager viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.magicIndicator = magicIndicator;
        this.viewPager = viewPager;
    }

    /**
     * Abstract so the concrete binding decides which dirty bit a new user info raises and which
     * views it recomputes.
     */
    public abstract void setUserInfo(@Nullable UserInfoEntity userInfo);
}
