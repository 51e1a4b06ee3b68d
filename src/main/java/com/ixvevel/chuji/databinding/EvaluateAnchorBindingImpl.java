/*
 * Shows a score line and a star rating built from the model's observable evaluateInfo, and hands
 * the model to an included back toolbar. The constructor maps seven views, makes the toolbar a
 * child binding and calls invalidateAll. evaluateInfo is registered under local id 0, so when its
 * value is replaced, onEvaluatesChanged sets bit 0x1 and a rebind rebuilds the score text and
 * rating. setViewModel sets 0x2 and invalidateAll sets 0x4. executeBindings takes and clears the
 * bits under the lock, updates the views, and finally runs the toolbar's pending work.
 */
package com.ixvevel.chuji.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvevel.chuji.R;

public class EvaluateAnchorBindingImpl extends EvaluateAnchorBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are seven slots: 0 is the root, 1 the score text and 2 the rating bar (both found
        // by tags), 3 the included toolbar, and 4 to 6 the views listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"layout_back_toolbar"},
            new int[] {3},
            new int[] {R.layout.layout_back_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rvTag, 4);
        sViewsWithIds.put(R.id.magic_indicator, 5);
        sViewsWithIds.put(R.id.view_pager, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @Nullable
    private final com.ixvevel.chuji.databinding.ToolbarDataBinding layoutBackToolbar;
    @NonNull
    private final android.widget.TextView scoreText;

    public EvaluateAnchorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private EvaluateAnchorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single watched observable, evaluateInfo, under local id 0.
        super(bindingComponent, root, 1
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[5]
            , (android.widget.RatingBar) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.viewpager.widget.ViewPager) bindings[6]
            );
        this.layoutBackToolbar = (com.ixvevel.chuji.databinding.ToolbarDataBinding) bindings[3];
        // As a child binding, the toolbar routes its rebind requests through this binding, and
        // executeBindingsOn runs it at the end of each pass.
        setContainedBinding(this.layoutBackToolbar);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.scoreText = (android.widget.TextView) bindings[1];
        this.scoreText.setTag(null);
        this.ratingBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is in both masks used below, so a full rebind updates the toolbar model, the
            // score and the rating.
            mDirtyFlags = 0x4L;
        }
        layoutBackToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutBackToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 7 is taken; any other id returns false and changes nothing.
        if (7 == variableId) {
            setViewModel((com.ixvevel.chuji.ui.my.evaluate.EvaluateAnchorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.ixvevel.chuji.ui.my.evaluate.EvaluateAnchorViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 marks a new model. It also runs the evaluateInfo section again, so the
            // listener moves to the new model's observable.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included toolbar observes with the same owner.
        layoutBackToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local id 0 is registered; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onEvaluatesChanged((androidx.databinding.ObservableField<com.ixvevel.chuji.entity.evaluate.AnchorEvaluates>) object, fieldId);
        }
        return false;
    }
    /**
     * Reached when the registered evaluateInfo notifies. A whole-value change sets bit 0x1 and
     * returns true to request a rebind; other field ids are ignored.
     */
    private boolean onEvaluatesChanged(androidx.databinding.ObservableField<com.ixvevel.chuji.entity.evaluate.AnchorEvaluates> Evaluates, int fieldId) {
        // field id 0: the whole observable changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing together under the lock means that changes made during this
            // pass start another pass.
            mDirtyFlags = 0;
        }
        float viewModelEvaluateInfoChatStarScore = 0;
        float viewModelEvaluateInfoChatStarsPercent = 0;
        java.lang.String scoreTextString = null;
        float ratingValue = 0;
        androidx.databinding.ObservableField<com.ixvevel.chuji.entity.evaluate.AnchorEvaluates> viewModelEvaluateInfo = null;
        com.ixvevel.chuji.ui.my.evaluate.EvaluateAnchorViewModel viewModel = this.viewModel;
        com.ixvevel.chuji.entity.evaluate.AnchorEvaluates viewModelEvaluateInfoGet = null;

        // Example: with chatStarScore 4.5 and chatStarsPercent 0.8, the text is the evaluate_mine
        // string followed by 4.5, and the rating is 0.8 * 5 = 4.0. With no model, a null
        // observable or a null value, both floats stay 0, which gives the label followed by 0.0
        // and a rating of 0.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.evaluateInfo
                    viewModelEvaluateInfo = viewModel.evaluateInfo;
                }
                // Moves the listener to the current evaluateInfo observable; a null one leaves
                // nothing registered for id 0.
                updateRegistration(0, viewModelEvaluateInfo);


                if (viewModelEvaluateInfo != null) {
                    // read viewModel.evaluateInfo.get()
                    viewModelEvaluateInfoGet = viewModelEvaluateInfo.get();
                }


                if (viewModelEvaluateInfoGet != null) {
                    // read viewModel.evaluateInfo.get().chatStarScore
                    viewModelEvaluateInfoChatStarScore = viewModelEvaluateInfoGet.getChatStarScore();
                    // read viewModel.evaluateInfo.get().chatStarsPercent
                    viewModelEvaluateInfoChatStarsPercent = viewModelEvaluateInfoGet.getChatStarsPercent();
                }


                // label text followed by the score
                scoreTextString = scoreText.getResources().getString(R.string.evaluate_mine) + viewModelEvaluateInfoChatStarScore;
                // percent scaled to a five-star rating
                ratingValue = viewModelEvaluateInfoChatStarsPercent * 5.0F;
        }
        // The toolbar model changes only with the model or a full rebind, so a new evaluateInfo
        // value alone (0x1) skips this.
        if ((dirtyFlags & 0x6L) != 0) {

                this.layoutBackToolbar.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Text and rating are always set together, from the values computed above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.scoreText, scoreTextString);
            androidx.databinding.adapters.RatingBarBindingAdapter.setRating(this.ratingBar, ratingValue);
        }
        // The toolbar's own pending bindings run last, after it has received the model.
        executeBindingsOn(layoutBackToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.evaluateInfo
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
