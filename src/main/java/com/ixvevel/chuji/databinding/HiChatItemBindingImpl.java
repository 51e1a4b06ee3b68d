/*
 * Binds a HiChatItemBinding row of six views showing a cover photo, nickname, chat status,
 * introduction and a video price label. Setters for the entity and the listener set dirty bits 0x1
 * and 0x2, alongside 0x4 for full invalidation, and request a rebind; executeBindings consumes the
 * bits in one pass. Clicks on the root layout return through PositionClickListener to onItemClick,
 * which passes the current entity to the listener.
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
import com.ixvevel.chuji.entity.hichat.HiChatEntity;
import com.ixvevel.chuji.listener.PositionClickListener;

public class HiChatItemBindingImpl extends HiChatItemBinding implements com.ixvevel.chuji.listener.PositionClickListener.PositionClickCallback {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;

        viewIdMap = null;
    }

    private long dirtyFlags = -1L;
    @Nullable
    private final View.OnClickListener rootClickListener;
    @NonNull
    private final FrameLayout rootLayout;

    public HiChatItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, 0 to 5; slot 0 is the root FrameLayout, which is kept only in this class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap));
    }

    private HiChatItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map to the avatar (1), nickname (3), online status (2), price (5) and introduction
        // (4).
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            );
        this.avatar.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nicknameText.setTag(null);
        this.onlineStatus.setTag(null);
        this.priceText.setTag(null);
        this.profile.setTag(null);
        setRootTag(root);
        // listeners
        this.rootClickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is inside every tested mask, so it alone makes the next pass do all the
                // work.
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
            // Id 3 selects the entity and id 5 the listener; any other id returns false.
            setChatEntity((HiChatEntity) variable);
        }
        else if (5 == variableId) {
            setListener((OnItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setChatEntity(@Nullable HiChatEntity ChatEntity) {
        this.chatEntity = ChatEntity;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setListener(@Nullable OnItemClickListener Listener) {
        this.listener = Listener;
        synchronized(this) {
            // 0x2 falls outside the 0x5 mask, so a new listener updates no view and is read only
            // on click.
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
            // Taking and clearing the bits under the lock lets a setter that runs mid-pass
            // schedule another pass.
            this.dirtyFlags = 0;
        }
        HiChatEntity chatEntity = this.chatEntity;
        OnItemClickListener listener = this.listener;

        int chatEntityChatstatus = 0;
        int chatEntityVideoprice = 0;
        String priceLabel = null;
        String chatEntityCoverphoto = null;
        String chatEntityNickname = null;
        String chatEntityIntroduction = null;

        if ((dirtyFlags & 0x5L) != 0) {
                // A null entity leaves the status and price at 0 and every string null.
                if (chatEntity != null) {
                    // read chatEntity.chatstatus
                    chatEntityChatstatus = chatEntity.getChatstatus();
                    // read chatEntity.coverphoto
                    chatEntityCoverphoto = chatEntity.getCoverphoto();
                    // read chatEntity.nickname
                    chatEntityNickname = chatEntity.getNickname();
                    // read chatEntity.videoprice
                    chatEntityVideoprice = chatEntity.getVideoprice();
                    // read chatEntity.introduction
                    chatEntityIntroduction = chatEntity.getIntroduction();
                }

                // The number comes first, then the resource text: videoprice 30 gives "30"
                // followed by the anchor_diamonds text, and a null entity gives "0" followed by
                // it.
                priceLabel = chatEntityVideoprice + priceText.getResources().getString(R.string.anchor_diamonds);
        }

        if ((dirtyFlags & 0x4L) != 0) {
            // Added only on full invalidation, since the listener object is created once in the
            // constructor.
            this.rootLayout.setOnClickListener(rootClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Passes the cover photo URL, the default_square drawable, then null, 0 and 0.
            CommonBindingAdapters.bindLoadImage(this.avatar, chatEntityCoverphoto, getDrawableFromResource(avatar, R.drawable.default_square), (Drawable) null, 0, 0);
            TextViewBindingAdapter.setText(this.nicknameText, chatEntityNickname);
            // The status is passed as a raw number; how it is displayed is decided inside
            // bindOnlineStatus.
            ViewBindingAdapters.bindOnlineStatus(this.onlineStatus, chatEntityChatstatus);
            TextViewBindingAdapter.setText(this.profile, chatEntityIntroduction);
            TextViewBindingAdapter.setText(this.priceText, priceLabel);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
            // Read at click time, so a listener set after the last pass is still used; the entity
            // passed on may be null.
            HiChatEntity chatEntity = this.chatEntity;
            OnItemClickListener listener = this.listener;
            boolean hasListener = (listener) != (null);
            if (hasListener) {
                listener.onItemClick(view, chatEntity);
            }
    }
}
