/*
 * Binds a GuessLikeUserItemBinding row. Four views are found from the layout's binding tags, and
 * each scheduled pass writes the user's cover photo, nickname and chat status into them. Setters
 * set a dirty bit (0x1 for the user, 0x2 for the listener, 0x4 for full invalidation) and request
 * a rebind, and executeBindings consumes the bits. A click anywhere on the root layout comes back
 * through PositionClickListener to onItemClick, which hands the current user to the listener.
 */
package com.ixvevel.chuji.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixvevel.chuji.R;
import com.ixvevel.chuji.adapter2.OnItemClickListener;
import com.ixvevel.chuji.binding.CommonBindingAdapters;
import com.ixvevel.chuji.binding.ViewBindingAdapters;
import com.ixvevel.chuji.entity.search.GuessLikeUser;
import com.ixvevel.chuji.listener.PositionClickListener;

public class GuessLikeUserItemBindingImpl extends GuessLikeUserItemBinding implements com.ixvevel.chuji.listener.PositionClickListener.PositionClickCallback {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;

        // With no id map, every view comes from the layout's binding tags.
        viewIdMap = null;
    }

    private long dirtyFlags = -1L;
    @Nullable
    private final View.OnClickListener rootClickListener;
    @NonNull
    private final FrameLayout rootLayout;

    public GuessLikeUserItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, 0 to 3; slot 0 is the root FrameLayout, which is kept only in this class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
    }

    private GuessLikeUserItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from field order: the avatar is in slot 1, the nickname in slot 3 and
        // the online status in slot 2.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.avatar.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nicknameText.setTag(null);
        this.onlineStatus.setTag(null);
        setRootTag(root);
        // listeners
        this.rootClickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside every mask tested in executeBindings, so it alone forces a full
                // pass.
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
        if (3 == variableId) {
            setUser((GuessLikeUser) variable);
        }
        else if (5 == variableId) {
            setListener((OnItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUser(@Nullable GuessLikeUser User) {
        this.mUser = User;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setListener(@Nullable OnItemClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // 0x2 is outside the 0x5 mask, so a new listener changes no view and is read only when
            // a click happens.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default :
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Taking a snapshot and clearing it under the lock means bits set by a concurrent
            // setter start another pass instead of being lost.
            this.dirtyFlags = 0;
        }
        GuessLikeUser user = mUser;
        OnItemClickListener listener = mListener;

        int userChatstatus = 0;
        String userCoverphoto = null;
        String userNickname = null;

        if ((dirtyFlags & 0x5L) != 0) {
                // A null user leaves the chat status at 0 and the photo and nickname null.
                if (user != null) {
                    // read user.chatstatus
                    userChatstatus = user.getChatstatus();
                    // read user.coverphoto
                    userCoverphoto = user.getCoverphoto();
                    // read user.nickname
                    userNickname = user.getNickname();
                }
        }

        if ((dirtyFlags & 0x4L) != 0) {
            // Attached only on full invalidation, because the listener object never changes.
            this.rootLayout.setOnClickListener(rootClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Passes the cover photo URL, the default_square drawable, then null, 0 and 0.
            CommonBindingAdapters.bindLoadImage(this.avatar, userCoverphoto, getDrawableFromResource(avatar, R.drawable.default_square), (Drawable) null, 0, 0);
            TextViewBindingAdapter.setText(this.nicknameText, userNickname);
            // The raw chat status number is handed over as is; how it is displayed is decided
            // inside bindOnlineStatus.
            ViewBindingAdapters.bindOnlineStatus(this.onlineStatus, userChatstatus);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
            // Values are read at click time, so the latest user and listener are used even before
            // a rebind runs; a null user is forwarded as is.
            GuessLikeUser user = mUser;
            OnItemClickListener listener = mListener;
            boolean hasListener = (listener) != (null);
            if (hasListener) {
                listener.onItemClick(view, user);
            }
    }
}
