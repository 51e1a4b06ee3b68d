/*
 * Binds one MyfeedbackEntity onto five views: a LinearLayout root and four TextViews for title,
 * creation time, feedback text and reply. setFeedback stores the entity and marks bit 0x1, and
 * invalidateAll marks 0x2. When either bit is set, executeBindings copies the entity's strings
 * into the texts, building the title from two string resources placed around the entity title.
 */
package com.ixvevel.chuji.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixvevel.chuji.R;
import com.ixvevel.chuji.entity.my.MyfeedbackEntity;

public class MyfeedbackItemBinding extends MyfeedbackBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * 0x1 marks a new feedback entity and 0x2 a full rebind; executeBindings tests both through
     * mask 0x3.
     */
    private long dirtyFlags;
    @NonNull
    private final TextView replyContent;
    @NonNull
    private final LinearLayout root;
    @NonNull
    private final TextView createTime;
    @NonNull
    private final TextView title;
    @NonNull
    private final TextView feedbackContent;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public MyfeedbackItemBinding(@Nullable DataBindingComponent dataBindingComponent,
                                 @NonNull View root) {
        // Finds the five views under root; indexes 0 to 4 match the fields assigned in the private
        // constructor.
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private MyfeedbackItemBinding(DataBindingComponent dataBindingComponent, View root, Object[]
            bindings) {
        super(dataBindingComponent, root, 0);
        this.dirtyFlags = -1;
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        this.title = (android.widget.TextView) bindings[1];
        this.title.setTag(null);
        this.createTime = (android.widget.TextView) bindings[2];
        this.createTime.setTag(null);
        this.feedbackContent = (android.widget.TextView) bindings[3];
        this.feedbackContent.setTag(null);
        this.replyContent = (android.widget.TextView) bindings[4];
        this.replyContent.setTag(null);
        setRootTag(root);
        // Queues the first bind, which sets the date, content and reply texts to null until
        // setFeedback supplies an entity.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                    dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 3 is handled; any other id returns false.
        if (3 == variableId) {
            setFeedback((MyfeedbackEntity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setFeedback(@Nullable MyfeedbackEntity feedback) {
        this.feedback = feedback;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // The property notice goes out at once, while the view update waits for the rebind pass.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock lets a setter called during binding queue
        // another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MyfeedbackEntity feedback = this.feedback;
        long changedFlags = dirtyFlags & 0x3L;
        String feedbackTitle = null;
        String feedbackFeedbackcontext;
        Object feedbackReplycontext;
        String feedbackCreatetimeText;

        if (changedFlags != 0) {
                if (feedback != null) {
                    feedbackTitle = feedback.getTitle();
                    feedbackFeedbackcontext = feedback.getFeedbackcontext();
                    // The reply is read as an Object and cast to CharSequence when it is set on
                    // the view, so it must be a CharSequence or null.
                    feedbackReplycontext = feedback.getReplycontext();
                    feedbackCreatetimeText = feedback.getCreatetime_text();
                } else {
                    feedbackCreatetimeText = null;
                    feedbackFeedbackcontext = null;
                    feedbackReplycontext = null;
                }

            // the title is wrapped in the left and right title strings
            String titleWithLeft = this.title.getResources().getString(R.string.feedback_title_left) + feedbackTitle;
            feedbackTitle = titleWithLeft + this.title.getResources().getString(R.string.feedback_title_right);
        } else {
            feedbackCreatetimeText = null;
            feedbackFeedbackcontext = null;
            feedbackReplycontext = null;
        }
        // All four texts are rewritten together whenever the entity changes or a full rebind is
        // asked for.
        if (changedFlags != 0) {
            TextViewBindingAdapter.setText(this.title, feedbackTitle);
            TextViewBindingAdapter.setText(this.createTime, feedbackCreatetimeText);
            TextViewBindingAdapter.setText(this.feedbackContent, feedbackFeedbackcontext);
            TextViewBindingAdapter.setText(this.replyContent, (CharSequence) feedbackReplycontext);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given a local field count of 0, so no observable field can report a
        // change here.
        return false;
    }
}
