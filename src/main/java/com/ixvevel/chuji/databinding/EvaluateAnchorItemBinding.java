/*
 * Binds one anchor-evaluation row from an EvaluateAnchorEntity: avatar, nickname, evaluation time,
 * star rating, and which of the status text or the reply area shows. setEvaluateAnchor stores the
 * entity, sets dirty bit 0x1 and requests a rebind. executeBindings then derives two booleans from
 * evaluateflag and writes every view. The daVIcon view is located but never bound to data. Dirty
 * flags are read and changed only under the instance lock.
 */
package com.ixvevel.chuji.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.RatingBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixvevel.chuji.R;
import com.ixvevel.chuji.binding.CommonBindingAdapters;
import com.ixvevel.chuji.entity.my.EvaluateAnchorEntity;

public class EvaluateAnchorItemBinding extends EvaluateAnchorBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only iv_da_v is found by view id, and it goes in slot 7 (daVIcon). The other seven slots
     * come from binding tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_da_v, 7);
    }
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final TextView evaluateStatusText;
    @NonNull
    private final LinearLayout replyLayout;
    @NonNull
    private final TextView evaluateTimeText;

    public EvaluateAnchorItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots in all. Slots 7, 1, 6 and 2 go to the superclass, and slots 0, 3, 4 and 5
        // become this class's own fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private EvaluateAnchorItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0, so no observable field changes are tracked.
        super(bindingComponent, root, 0
            , (ImageView) bindings[7]
            , (ImageView) bindings[1]
            , (RatingBar) bindings[6]
            , (TextView) bindings[2]
            );
        // The superclass has already stored avatarView, so only its mapping tag is cleared here.
        this.avatarView.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.evaluateStatusText = (TextView) bindings[3];
        this.evaluateStatusText.setTag(null);
        this.replyLayout = (LinearLayout) bindings[4];
        this.replyLayout.setTag(null);
        this.evaluateTimeText = (TextView) bindings[5];
        this.evaluateTimeText.setTag(null);
        this.ratingBar.setTag(null);
        this.nicknameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces every pending bit with the full-rebind bit. That bit is inside the 0x3
                // mask, so the next bind rewrites all views.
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
        // Id 3 is the only variable. A wrong value type fails at the cast, and other ids return
        // false.
        if (3 == variableId) {
            setEvaluateAnchor((EvaluateAnchorEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEvaluateAnchor(@Nullable EvaluateAnchorEntity evaluateAnchor) {
        this.evaluateAnchor = evaluateAnchor;
        synchronized(this) {
            // Setting the bit under the lock pairs with the locked snapshot in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear happen together, so a setter that runs while binding schedules a
            // further pass instead of being lost.
            mDirtyFlags = 0;
        }
        EvaluateAnchorEntity evaluateAnchor = this.evaluateAnchor;
        int evaluateAnchorChatstar = 0;
        int replyLayoutAndroidIVISIBLEReplyLayoutAndroidVISIBLE = 0;
        boolean evaluateAnchorEvaluateflagEqualsZero = false;
        boolean isStatus = false;
        java.lang.String evaluateAnchorEvaluatetimeText = null;
        java.lang.String evaluateAnchorFromavatar = null;
        int evaluateStatusTextAndroidVISIBLEEvaluateStatusTextAndroidIVISIBLE = 0;
        java.lang.String evaluateAnchorFromnickname = null;
        int evaluateAnchorEvaluateflag = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null entity keeps evaluateflag at 0 and chatstar at 0. The row then shows the
                // status text, hides the reply area and the rating, and passes null avatar, time
                // and nickname values.
                if (evaluateAnchor != null) {
                    // read evaluateAnchor.chatstar
                    evaluateAnchorChatstar = evaluateAnchor.getChatstar();
                    // read evaluateAnchor.evaluatetime_text
                    evaluateAnchorEvaluatetimeText = evaluateAnchor.getEvaluatetime_text();
                    // read evaluateAnchor.evaluateflag
                    evaluateAnchorEvaluateflag = evaluateAnchor.getEvaluateflag();
                    // read evaluateAnchor.fromavatar
                    evaluateAnchorFromavatar = evaluateAnchor.getFromavatar();
                    // read evaluateAnchor.fromnickname
                    evaluateAnchorFromnickname = evaluateAnchor.getFromnickname();
                }


                // read evaluateAnchor.evaluateflag == 0
                evaluateAnchorEvaluateflagEqualsZero = evaluateAnchorEvaluateflag == 0;
                // read evaluateAnchor.evaluateflag == 1
                isStatus = evaluateAnchorEvaluateflag == 1;
            // These bits go only into the local copy and record which branch was taken. Nothing
            // later reads them back into mDirtyFlags.
            if((dirtyFlags & 0x3L) != 0) {
                if(evaluateAnchorEvaluateflagEqualsZero) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(isStatus) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read evaluateAnchor.evaluateflag == 0 ? View.VISIBLE : View.GONE
                evaluateStatusTextAndroidVISIBLEEvaluateStatusTextAndroidIVISIBLE = evaluateAnchorEvaluateflagEqualsZero ? View.VISIBLE : View.GONE;
                // read evaluateAnchor.evaluateflag == 1 ? View.VISIBLE : View.GONE
                replyLayoutAndroidIVISIBLEReplyLayoutAndroidVISIBLE = isStatus ? View.VISIBLE : View.GONE;
        }
        // Flag 0 shows the status text and hides the reply layout and rating bar. Flag 1 does the
        // reverse. Any other value, for example 2, sets all three to GONE.
        if ((dirtyFlags & 0x3L) != 0) {

            // Hands the avatar URL to the project adapter, along with the default_header drawable
            // and a null drawable.
            CommonBindingAdapters.bindLoadCircleImage(this.avatarView, evaluateAnchorFromavatar, getDrawableFromResource(avatarView, R.drawable.default_header), (Drawable) null);
            this.evaluateStatusText.setVisibility(evaluateStatusTextAndroidVISIBLEEvaluateStatusTextAndroidIVISIBLE);
            this.replyLayout.setVisibility(replyLayoutAndroidIVISIBLEReplyLayoutAndroidVISIBLE);
            TextViewBindingAdapter.setText(this.evaluateTimeText, evaluateAnchorEvaluatetimeText);
            // The int chatstar widens to the float that setRating takes, so 4 becomes 4.0 stars.
            RatingBarBindingAdapter.setRating(this.ratingBar, evaluateAnchorChatstar);
            // The rating bar shares the reply layout's visibility, so stars appear only when
            // evaluateflag is 1.
            this.ratingBar.setVisibility(replyLayoutAndroidIVISIBLEReplyLayoutAndroidVISIBLE);
            TextViewBindingAdapter.setText(this.nicknameText, evaluateAnchorFromnickname);
        }
    }

    /**
     * Flag for latest binding dirty state
     */
    // 0x1: evaluateAnchor set, 0x2: full rebind, 0x4-0x20: branches of the evaluateflag checks
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
