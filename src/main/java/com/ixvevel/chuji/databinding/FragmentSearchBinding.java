/*
 * Holds direct references to the twenty views of a search layout that code needs to reach: a text
 * input, several clickable image and text controls, two frame containers, a default scroll panel
 * with five RecyclerViews, an empty panel, a history block, and a result panel with a
 * MagicIndicator above a ViewPager. Its only bound data is a SearchViewModel.
 * FragmentSearchBindingImpl fills every view field through the protected constructor and binds the
 * model's text and commands to these views.
 */
package com.ixvevel.chuji.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ixvevel.chuji.ui.search.SearchViewModel;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class FragmentSearchBinding extends ViewDataBinding {

    @NonNull
    public final EditText searchInput;
    @NonNull
    public final FrameLayout rankContainer;
    @NonNull
    public final FrameLayout secondRankContainer;
    @NonNull
    public final ImageView ivSearchClear;
    @NonNull
    public final ImageView ivVoiceSearch;
    @NonNull
    public final LinearLayout emptyLayout;
    @NonNull
    public final LinearLayout resultLayout;
    /**
     * Tab-strip widget from the net.lucode.hackware.magicindicator library. This binding only
     * stores the reference and does not connect it to viewPager.
     */
    @NonNull
    public final MagicIndicator magicIndicator;
    @NonNull
    public final RecyclerView guessLikeRecycler;
    @NonNull
    public final RelativeLayout historyLayout;
    @NonNull
    public final RecyclerView rankRecycler;
    @NonNull
    public final RecyclerView historyRecycler;
    @NonNull
    public final RecyclerView hotSearchRecycler;
    @NonNull
    public final RecyclerView keywordRecycler;
    @NonNull
    public final RecyclerView secondRankRecycler;
    @NonNull
    public final NestedScrollView defaultLayout;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final View statusBar;
    @NonNull
    public final ViewPager viewPager;
    /**
     * Typed as ImageView. FragmentSearchBindingImpl attaches a click command to it like the other
     * clickable views.
     */
    @NonNull
    public final ImageView searchLayout;
    /**
     * The single bindable variable. FragmentSearchBindingImpl reads its searchText field and its
     * command fields on each rebind, and if it is null, text and commands are bound as null.
     */
    @Bindable
    protected SearchViewModel viewModel;

    /**
     * Views arrive positionally: FragmentSearchBindingImpl casts slots of its mapBindings array in
     * this same order, so this parameter list and those casts must change together. Each argument
     * must be non-null to honour the field annotations.
     */
    protected FragmentSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    EditText searchInput, FrameLayout rankContainer,
                                    FrameLayout secondRankContainer, ImageView ivSearchClear,
                                    ImageView ivVoiceSearch, LinearLayout emptyLayout,
                                    LinearLayout resultLayout, MagicIndicator magicIndicator,
                                    RecyclerView guessLikeRecycler, RelativeLayout historyLayout,
                                    RecyclerView rankRecycler, RecyclerView historyRecycler, RecyclerView hotSearchRecycler,
                                    RecyclerView keywordRecycler, RecyclerView secondRankRecycler,
                                    NestedScrollView defaultLayout, TextView tvCancel, View statusBar,
                                    ViewPager viewPager, ImageView searchLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchInput = searchInput;
        this.rankContainer = rankContainer;
        this.secondRankContainer = secondRankContainer;
        this.ivSearchClear = ivSearchClear;
        this.ivVoiceSearch = ivVoiceSearch;
        this.emptyLayout = emptyLayout;
        this.resultLayout = resultLayout;
        this.magicIndicator = magicIndicator;
        this.guessLikeRecycler = guessLikeRecycler;
        this.historyLayout = historyLayout;
        this.rankRecycler = rankRecycler;
        this.historyRecycler = historyRecycler;
        this.hotSearchRecycler = hotSearchRecycler;
        this.keywordRecycler = keywordRecycler;
        this.secondRankRecycler = secondRankRecycler;
        this.defaultLayout = defaultLayout;
        this.tvCancel = tvCancel;
        this.statusBar = statusBar;
        this.viewPager = viewPager;
        this.searchLayout = searchLayout;
    }
}
