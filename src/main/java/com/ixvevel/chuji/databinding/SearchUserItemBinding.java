/*
 * Binds one user row in the search results. It shows the user's nickname and loads a circular
 * avatar, using the real avatar address when it is non-empty and the regular avatar otherwise. Row
 * clicks are forwarded with the user to the handler. The user and the handler are held in mItem
 * and mHandler; setUser marks bit 0x1, setHandler marks 0x2 and invalidateAll marks 0x4.
 * executeBindings adds a local bit 0x8 when the real avatar is empty, and only then does it read
 * the regular avatar.
 */
package com.ixvevel.chuji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvevel.chuji.R;
import com.ixvevel.chuji.listener.PositionClickListener;

public class SearchUserItemBinding extends SearchUserBinding implements PositionClickListener.PositionClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.ImageView avatarView;
    @NonNull
    private final android.widget.TextView nicknameView;
    @Nullable
    private final android.view.View.OnClickListener clickListener;
    private long mDirtyFlags = -1L;

    public SearchUserItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three tagged views: the root, the avatar and the nickname.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private SearchUserItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.rootLayout = ((android.widget.LinearLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.avatarView = ((android.widget.ImageView) bindings[1]);
        this.avatarView.setTag(null);
        this.nicknameView = ((android.widget.TextView) bindings[2]);
        this.nicknameView.setTag(null);
        setRootTag(root);
        this.clickListener = new com.ixvevel.chuji.listener.PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        if (3 == variableId) {
            // Ids 3 and 5 are the user and the handler; any other id returns false.
            setUser((com.ixvevel.chuji.entity.search.SearchAll.UserBean.ListBeanX) variable);
        } else if (5 == variableId) {
            setHandler((com.ixvevel.chuji.adapter2.OnItemClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setUser(@Nullable com.ixvevel.chuji.entity.search.SearchAll.UserBean.ListBeanX user) {
        this.mItem = user;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    public void setHandler(@Nullable com.ixvevel.chuji.adapter2.OnItemClickListener handler) {
        this.mHandler = handler;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userNickname = null;
        java.lang.String userAvatar = null;
        java.lang.String userRealavatar = null;
        com.ixvevel.chuji.entity.search.SearchAll.UserBean.ListBeanX user = mItem;
        boolean userRealavatarNotEmpty = false;
        com.ixvevel.chuji.adapter2.OnItemClickListener handler = this.mHandler;

        // Mask 0x5 means the user changed or a full rebind is pending; a handler-only change skips
        // all view work.
        if ((dirtyFlags & 0x5L) != 0) {
            if (user != null) {
                // read user.realavatar
                userRealavatar = user.getRealavatar();
                // read user.nickname
                userNickname = user.getNickname();
            }


            // read !TextUtils.isEmpty(user.realavatar)
            userRealavatarNotEmpty = !android.text.TextUtils.isEmpty(userRealavatar);
            if((dirtyFlags & 0x5L) != 0) {
                // Bits 0x10 and 0x8 exist only in this local copy and record which avatar source
                // wins.
                if(userRealavatarNotEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }

        // Example: a real avatar of "" and an avatar of "a.jpg" set 0x8, so userAvatar becomes
        // "a.jpg". A real avatar of "r.jpg" sets 0x10 instead, this read is skipped, and the next
        // block picks "r.jpg".
        if ((dirtyFlags & 0x8L) != 0) {

                // read user.avatar
                userAvatar = (user != null) ? user.getAvatar() : null;
        }

        if ((dirtyFlags & 0x5L) != 0) {
            // the real avatar is preferred over the regular one when present
            if(userRealavatarNotEmpty) {
                userAvatar = userRealavatar;
            }
        }
        // On a full rebind the listener is attached and the avatar first gets a load with a null
        // address and the default header. The circle load below runs in the same pass because 0x4
        // also matches the 0x5 mask, so that load is applied last.
        if ((dirtyFlags & 0x4L) != 0) {
            this.rootLayout.setOnClickListener(clickListener);
            com.ixvevel.chuji.binding.CommonBindingAdapters.bindLoadImage(this.avatarView, (java.lang.String) null, getDrawableFromResource(avatarView, R.drawable.default_header), (android.graphics.drawable.Drawable)null, 0, 0);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The chosen address may be null when the user is null; the default header drawable is
            // passed along with it.
            com.ixvevel.chuji.binding.CommonBindingAdapters.bindLoadCircleImage(this.avatarView, userAvatar, getDrawableFromResource(avatarView, R.drawable.default_header), (android.graphics.drawable.Drawable)null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nicknameView, userNickname);
        }
    }

    @Override
    public final void onItemClick(int arg_int_route, android.view.View arg0) {
        com.ixvevel.chuji.entity.search.SearchAll.UserBean.ListBeanX user = mItem;
        com.ixvevel.chuji.adapter2.OnItemClickListener handler = this.mHandler;


        boolean handlerJavaLangObjectNull = false;


        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {


            handler.onItemClick(arg0,user);
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }
}
