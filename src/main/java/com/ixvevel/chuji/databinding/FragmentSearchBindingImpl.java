/*
 * Connects a SearchViewModel to the search views: two-way text between viewModel.searchText and
 * the input field, and click commands on six views. Setters and observable callbacks only set bits
 * in mDirtyFlags and request a rebind. executeBindings later takes a snapshot of those bits,
 * clears them, and applies only the updates each bit affects. Text the user types flows back
 * through searchTextWatcher into the same ObservableField, which marks that field dirty so the
 * text is bound again. Every read and write of mDirtyFlags sits in a synchronized(this) block.
 */
package com.ixvevel.chuji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixvevel.chuji.R;
import com.ixvevel.chuji.binding.CommonBindingAdapters;
import com.ixvevel.chuji.ui.search.SearchViewModel;

@SuppressWarnings("unchecked")
public class FragmentSearchBindingImpl extends FragmentSearchBinding
                                         {

    /**
     * A null value means this layout has no included layouts, so no child bindings are created.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * sViewsWithIds maps plain view ids to binding slots. searchTextWatcher is the inverse half of
     * the text binding: it is called when the input text changes and copies that text into
     * viewModel.searchText.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;    private InverseBindingListener searchTextWatcher = new InverseBindingListener(){
        @Override
        public void onChange() {
    // Inverse of viewModel.searchText.get()
    String searchTextGet = TextViewBindingAdapter.getTextString(searchInput);
    // viewModel
    SearchViewModel viewModel = FragmentSearchBindingImpl.this.viewModel;
    // viewModel.searchText != null
    boolean viewModelField = false;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;
    // viewModel.searchText
    androidx.databinding.ObservableField<java.lang.String> viewModelSearchText = null;



    // Both the model and its field are checked, so typing with no model set, or with a null
    // searchText, drops the text instead of throwing.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {

        viewModelSearchText = viewModel.searchText;

        viewModelField = (null) != (viewModelSearchText);
        if (viewModelField) {




            // Setting the field reports a change to onFieldChange, which marks 0x1, so the next
            // pass calls setText. TextViewBindingAdapter.setText leaves the view untouched when
            // the text is already equal, which keeps this round trip from looping.
            viewModelSearchText.set(((java.lang.String) (searchTextGet)));
        }
    }
        }
    };

    static {
        // Views that have an id but no binding expression get fixed slots 8 to 20, after root slot
        // 0 and the tagged bound views in slots 1 to 7. For example, R.id.rvFengYun lands in slot
        // 11, which the constructor passes on as rankRecycler.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.v_status_bar, 8);
        sViewsWithIds.put(R.id.slNoSearch, 9);
        sViewsWithIds.put(R.id.rvHotSearch, 10);
        sViewsWithIds.put(R.id.rvFengYun, 11);
        sViewsWithIds.put(R.id.rvTuHao, 12);
        sViewsWithIds.put(R.id.rlHistory, 13);
        sViewsWithIds.put(R.id.rvHistory, 14);
        sViewsWithIds.put(R.id.rvSearchWord, 15);
        sViewsWithIds.put(R.id.llNoData, 16);
        sViewsWithIds.put(R.id.rlGuessLike, 17);
        sViewsWithIds.put(R.id.llSearchResult, 18);
        sViewsWithIds.put(R.id.magic_indicator, 19);
        sViewsWithIds.put(R.id.view_pager, 20);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout llRoot;

    /**
     * mapBindings walks the inflated tree once and fills a 21-slot array: slot 0 is the root, 1 to
     * 7 are tagged views, and 8 to 20 come from sViewsWithIds. The private constructor then
     * unpacks that array.
     */
    public FragmentSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observable slot, index 0, used for
        // viewModel.searchText. The casts below must follow the base constructor's parameter
        // order.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[2]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[18]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.RelativeLayout) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.core.widget.NestedScrollView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[8]
            , (androidx.viewpager.widget.ViewPager) bindings[20]
            , (android.widget.ImageView) bindings[7]
            );
        // Clearing the tags removes the markers mapBindings used to find these bound views and the
        // root, so the views do not keep binding tags afterwards.
        this.searchInput.setTag(null);
        this.rankContainer.setTag(null);
        this.secondRankContainer.setTag(null);
        this.ivSearchClear.setTag(null);
        this.ivVoiceSearch.setTag(null);
        this.llRoot = (android.widget.LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.searchLayout.setTag(null);
        this.tvCancel.setTag(null);
        // Stores this binding on the root view so it can be looked up later from that view, for
        // example by DataBindingUtil.getBinding.
        setRootTag(root);
        // Field initializers have already run, because they execute right after super returns.
        // This call therefore replaces the all-ones starting value with 0x4 and schedules the
        // first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, because a full invalidate covers every other
                // bit. 0x4 alone passes all three masks tested in executeBindings, so everything
                // is re-applied, including the one-time text watcher.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one from an observable change that has not
            // been executed yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 7 is the same id that setViewModel passes to notifyPropertyChanged. Any other id is
        // reported as not handled by returning false.
        if (7 == variableId) {
            setViewModel((com.ixvevel.chuji.ui.search.SearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.ixvevel.chuji.ui.search.SearchViewModel ViewModel) {
        // The field is written before the flag is set, so a pass that sees 0x2 also sees the new
        // model. A null model is accepted and binds text and commands as null on the next pass.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // notifyPropertyChanged informs outside observers of this binding. requestRebind then
        // schedules executeBindings rather than running it immediately.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the slot registered by updateRegistration(0, ...) in executeBindings.
        // With a single slot, any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeSearchText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSearchText(androidx.databinding.ObservableField<java.lang.String> SearchText, int fieldId) {
        // Only a whole-field change (id 0, the id ObservableField.set reports) marks the text
        // dirty. Returning true makes the base class schedule a rebind.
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
        // The bits are copied and cleared under the lock, so changes reported while bindings run
        // set fresh bits and trigger another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSearchTextGet = null;
        com.ixvevel.module_base.callback.BindingCommand viewModelCancelCommand = null;
        com.ixvevel.chuji.ui.search.SearchViewModel viewModel = this.viewModel;
        com.ixvevel.module_base.callback.BindingCommand viewModelSubmitCommand = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSearchText = null;
        com.ixvevel.module_base.callback.BindingCommand viewModelTycoonRankCommand = null;
        com.ixvevel.module_base.callback.BindingCommand viewModelSearchCommand = null;
        com.ixvevel.module_base.callback.BindingCommand viewModelRankUpCommand = null;
        com.ixvevel.module_base.callback.BindingCommand viewModelBackCommand = null;

        // 0x7 means anything is dirty. Every command and the field are then re-read from the
        // current model, and each stays null when the model is null.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.cancelCommand
                    viewModelCancelCommand = viewModel.cancelCommand;
                    // read viewModel.submitCommand
                    viewModelSubmitCommand = viewModel.submitCommand;
                    // read viewModel.tycoonRankCommand
                    viewModelTycoonRankCommand = viewModel.tycoonRankCommand;
                    // read viewModel.searchCommand
                    viewModelSearchCommand = viewModel.searchCommand;
                    // read viewModel.rankUpCommand
                    viewModelRankUpCommand = viewModel.rankUpCommand;
                    // read viewModel.backCommand
                    viewModelBackCommand = viewModel.backCommand;
                    // read viewModel.searchText
                    viewModelSearchText = viewModel.searchText;
                }
                // update registration for androidx.databinding.ObservableField<java.lang.String>
                updateRegistration(0, viewModelSearchText);

                // Registration is redone on every pass, which moves the listener to whichever
                // ObservableField the current model holds and unhooks the old one. If the field is
                // null, the text stays null and the input is set to null text.
                if (viewModelSearchText != null) {
                    // read viewModel.searchText.get()
                    viewModelSearchTextGet = viewModelSearchText.get();
                }
        }
        // Text is rewritten for any dirty bit. For example, with flags 0x1 (a searchText change),
        // 0x1 & 0x7 = 1 passes here, but 0x1 & 0x6 = 0 skips the click block below.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchInput, viewModelSearchTextGet);
        }
        // The watcher is attached only on a full invalidate (0x4). searchTextWatcher reads the
        // current viewModel itself, so a model change never requires attaching it again.
        if ((dirtyFlags & 0x4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, searchTextWatcher);
        }
        // Commands depend only on the model object, not on searchText, so only 0x2 or 0x4
        // re-attach them. Each of the six views receives the command read above, which is null
        // when there is no model.
        if ((dirtyFlags & 0x6L) != 0) {

            CommonBindingAdapters.bindOnClick(this.rankContainer, viewModelRankUpCommand);
            CommonBindingAdapters.bindOnClick(this.secondRankContainer, viewModelTycoonRankCommand);
            CommonBindingAdapters.bindOnClick((View) this.ivSearchClear, viewModelBackCommand);
            CommonBindingAdapters.bindOnClick((View) this.ivVoiceSearch, viewModelSearchCommand);
            CommonBindingAdapters.bindOnClick((View) this.searchLayout, viewModelCancelCommand);
            CommonBindingAdapters.bindOnClick(this.tvCancel, viewModelSubmitCommand);
        }
    }
    // dirty flag: 0x1 viewModel.searchText, 0x2 viewModel, 0x4 invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
