/*
 * Binds one evaluation row from an EvaluateEntity: avatar, nickname, time, rating, a commit label
 * chosen by the anonymous value, and visibility chosen by evaluateflag. The reply button gets a
 * PositionClickListener that calls back into onItemClick, which forwards the click and the current
 * entity to clickHandler. Setters set dirty bits under the lock and request a rebind.
 * executeBindings rewrites the data views only when the entity bit or the full-rebind bit is set.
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
import com.ixvevel.chuji.adapter2.OnItemChildClickListener;
import com.ixvevel.chuji.binding.CommonBindingAdapters;
import com.ixvevel.chuji.entity.my.EvaluateEntity;
import com.ixvevel.chuji.listener.PositionClickListener;

public class EvaluateItemBinding extends EvaluateBinding implements PositionClickListener.PositionClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only iv_da_v is found by view id, and it goes in slot 9 (daVIcon). The other views come from
     * binding tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_da_v, 9);
    }
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final TextView labelText;
    @NonNull
    private final LinearLayout contentLayout;
    @NonNull
    private final TextView commitText;
    @NonNull
    private final TextView timeText;
    // listeners
    private final android.view.View.OnClickListener onReplyClickListener;

    public EvaluateItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots in all. Slots 9, 1, 7, 8 and 2 go to the superclass; slots 0 and 3 to 6 are
        // stored here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private EvaluateItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[9]
            , (ImageView) bindings[1]
            , (RatingBar) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[2]
            );
        this.avatarView.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.labelText = (TextView) bindings[3];
        this.labelText.setTag(null);
        this.contentLayout = (LinearLayout) bindings[4];
        this.contentLayout.setTag(null);
        this.commitText = (TextView) bindings[5];
        this.commitText.setTag(null);
        this.timeText = (TextView) bindings[6];
        this.timeText.setTag(null);
        this.ratingBar.setTag(null);
        this.replyButton.setTag(null);
        this.nicknameText.setTag(null);
        setRootTag(root);
        // listeners
        onReplyClickListener = new PositionClickListener(this, 1);
        // The listener has to exist before this call, because the first bind (bit 0x4) attaches it
        // to the reply button.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit. It covers both the data block (mask 0x5) and
                // attaching the listener.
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
        // Id 3 sets the entity and id 10 sets the click handler. Any other id returns false, and a
        // wrong type fails at the cast.
        if (3 == variableId) {
            setEvaluate((EvaluateEntity) variable);
        }
        else if (10 == variableId) {
            setClickHandler((OnItemChildClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEvaluate(@Nullable EvaluateEntity evaluate) {
        this.evaluate = evaluate;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setClickHandler(@Nullable OnItemChildClickListener clickHandler) {
        this.clickHandler = clickHandler;
        synchronized(this) {
            // Bit 0x2 is outside the 0x5 mask, so changing only the handler redraws no views.
            // onItemClick reads the new handler directly.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        // This still queues a bind pass, even though that pass writes nothing for 0x2 alone.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock. Bits set during the bind start another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EvaluateEntity evaluate = this.evaluate;
        int evaluateEvaluateflag = 0;
        boolean evaluateAnonymousEqualsZero = false;
        boolean evaluateEvaluateflagEqualsZero = false;
        int contentLayoutAndroidIVISIBLEContentLayoutAndroidVISIBLE = 0;
        boolean evaluateEvaluateflagEqualsOne = false;
        java.lang.String evaluateToavatar = null;
        int labelTextAndroidVISIBLELabelTextAndroidIVISIBLE = 0;
        java.lang.String evaluateTonickname = null;
        int evaluateAnonymous = 0;
        int evaluateChatstar = 0;
        java.lang.String commitTextAndroidStringEvaluateCommitName = null;
        java.lang.String evaluateEvaluatetimeText = null;

        // Runs when the entity changed (0x1) or on a full rebind (0x4).
        if ((dirtyFlags & 0x5L) != 0) {



                // A null entity leaves anonymous and evaluateflag at 0. That picks the
                // evaluate_commit_name label, shows labelText and the reply button, and hides the
                // content layout and rating.
                if (evaluate != null) {
                    // read evaluate.anonymous
                    evaluateAnonymous = evaluate.getAnonymous();
                    // read evaluate.toavatar
                    evaluateToavatar = evaluate.getToavatar();
                    // read evaluate.evaluatetime_text
                    evaluateEvaluatetimeText = evaluate.getEvaluatetime_text();
                    // read evaluate.evaluateflag
                    evaluateEvaluateflag = evaluate.getEvaluateflag();
                    // read evaluate.chatstar
                    evaluateChatstar = evaluate.getChatstar();
                    // read evaluate.tonickname
                    evaluateTonickname = evaluate.getTonickname();
                }


                // read evaluate.anonymous == 0
                evaluateAnonymousEqualsZero = evaluateAnonymous == 0;
                // read evaluate.evaluateflag == 0
                evaluateEvaluateflagEqualsZero = evaluateEvaluateflag == 0;
                // read evaluate.evaluateflag == 1
                evaluateEvaluateflagEqualsOne = evaluateEvaluateflag == 1;
                // read evaluate.anonymous == 0 ? @string/evaluate_commit_name : @string/evaluate_commit_no_name
                commitTextAndroidStringEvaluateCommitName = evaluateAnonymousEqualsZero ? commitText.getResources().getString(R.string.evaluate_commit_name) : commitText.getResources().getString(R.string.evaluate_commit_no_name);
            // The branch bits from 0x8 to 0x100 stay in the local copy and only record which side
            // of each check was taken.
            if((dirtyFlags & 0x5L) != 0) {
                if(evaluateAnonymousEqualsZero) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // evaluateflag is tested twice, once against 0 and once against 1. A value such as 2
            // fails both, which hides the label, the reply button, the content layout and the
            // rating together.
            if((dirtyFlags & 0x5L) != 0) {
                if(evaluateEvaluateflagEqualsZero) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(evaluateEvaluateflagEqualsOne) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read evaluate.evaluateflag == 0 ? View.VISIBLE : View.GONE
                labelTextAndroidVISIBLELabelTextAndroidIVISIBLE = evaluateEvaluateflagEqualsZero ? View.VISIBLE : View.GONE;
                // read evaluate.evaluateflag == 1 ? View.VISIBLE : View.GONE
                contentLayoutAndroidIVISIBLEContentLayoutAndroidVISIBLE = evaluateEvaluateflagEqualsOne ? View.VISIBLE : View.GONE;
        }
        // The views are written in one block, so no view shows values from two different entities.
        if ((dirtyFlags & 0x5L) != 0) {

            CommonBindingAdapters.bindLoadCircleImage(this.avatarView, evaluateToavatar, getDrawableFromResource(avatarView, R.drawable.default_header), (Drawable) null);
            this.labelText.setVisibility(labelTextAndroidVISIBLELabelTextAndroidIVISIBLE);
            this.contentLayout.setVisibility(contentLayoutAndroidIVISIBLEContentLayoutAndroidVISIBLE);
            TextViewBindingAdapter.setText(this.commitText, commitTextAndroidStringEvaluateCommitName);
            TextViewBindingAdapter.setText(this.timeText, evaluateEvaluatetimeText);
            RatingBarBindingAdapter.setRating(this.ratingBar, evaluateChatstar);
            this.ratingBar.setVisibility(contentLayoutAndroidIVISIBLEContentLayoutAndroidVISIBLE);
            // The reply button reuses labelText's visibility, so it is visible only when
            // evaluateflag is 0.
            this.replyButton.setVisibility(labelTextAndroidVISIBLELabelTextAndroidIVISIBLE);
            TextViewBindingAdapter.setText(this.nicknameText, evaluateTonickname);
        }
        // The listener is attached only on a full rebind, meaning the first bind or after
        // invalidateAll, not on each entity change.
        if ((dirtyFlags & 0x4L) != 0) {

            this.replyButton.setOnClickListener(onReplyClickListener);
        }
    }

    @Override
    public final void onItemClick(int callbackArg_0, android.view.View callbackArg_1) {
        // Both fields are read when the click happens, so the click reports whatever entity and
        // handler are set at that moment.
        EvaluateEntity evaluate = this.evaluate;
        OnItemChildClickListener clickHandler = this.clickHandler;
        boolean clickHandlerJavaLangObjectNull = false;

        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        // With no handler set, the click is dropped without error.
        if (clickHandlerJavaLangObjectNull) {


            // Always reports child id 1, whatever callbackArg_0 carries, together with the clicked
            // view and the current entity.
            clickHandler.onItemChildClick(1, callbackArg_1, evaluate);
        }
    }

    /**
     * Flag for latest binding dirty state
     */
    // 0x1: evaluate set, 0x2: clickHandler set, 0x4: full rebind, 0x8-0x100: branches of the checks
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
