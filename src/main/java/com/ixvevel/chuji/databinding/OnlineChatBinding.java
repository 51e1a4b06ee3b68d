/*
 * Abstract base for the online chat screen's binding. The constructor stores the two
 * LinearLayouts, the RecyclerView and the UIButton it is given, and the class keeps the
 * OnlineChatViewModel that subclasses set and read when binding. The local observable field count
 * is passed straight through to ViewDataBinding.
 */
package com.ixvevel.chuji.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvevel.chuji.ui.funplay.OnlineChatViewModel;
import com.ixvevel.chuji.widget.UIButton;

public abstract class OnlineChatBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout llData;
    @NonNull
    public final LinearLayout llNoData;
    @NonNull
    public final RecyclerView rvOnlineChat;
    @NonNull
    public final UIButton btnAction;
    /**
     * Bindable, so a subclass setter can announce a replacement through notifyPropertyChanged.
     */
    @Bindable
    protected OnlineChatViewModel viewModel;

    protected OnlineChatBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout llData
            , LinearLayout llNoData
            , RecyclerView rvOnlineChat
            , UIButton btnAction
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llData = llData;
        this.llNoData = llNoData;
        this.rvOnlineChat = rvOnlineChat;
        this.btnAction = btnAction;
    }

}
