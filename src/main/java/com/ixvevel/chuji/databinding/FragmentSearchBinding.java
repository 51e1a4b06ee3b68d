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

/**
 * Holds the view references and the SearchViewModel variable for the search fragment layout. The
 * fields are final and are assigned once in the constructor.
 */
public abstract class FragmentSearchBinding extends ViewDataBinding {

    @NonNull
    public final EditText etSearch;
    @NonNull
    public final FrameLayout flClear;
    @NonNull
    public final FrameLayout flBack;
    @NonNull
    public final ImageView ivSearchClear;
    @NonNull
    public final ImageView ivVoiceSearch;
    @NonNull
    public final LinearLayout llNoData;
    @NonNull
    public final LinearLayout llSearchResult;
    @NonNull
    public final MagicIndicator magicIndicator;
    @NonNull
    public final RecyclerView rvGuessLike;
    @NonNull
    public final RelativeLayout rlHistory;
    @NonNull
    public final RecyclerView rvFengYun;
    @NonNull
    public final RecyclerView rvHistory;
    @NonNull
    public final RecyclerView rvHotSearch;
    @NonNull
    public final RecyclerView rvSearchWord;
    @NonNull
    public final RecyclerView rvTuHao;
    @NonNull
    public final NestedScrollView slNoSearch;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final View statusBar;
    @NonNull
    public final ViewPager viewPager;
    /**
     * Written only through the subclass's setViewModel, which also marks the binding dirty.
     * Assigning this field directly would not trigger a rebind.
     */
    @Bindable
    protected SearchViewModel viewModel;

    /**
     * The argument order must match the slots the subclass passes in. Every reference is kept as
     * given, with no null check here.
     */
    protected FragmentSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    EditText etSearch, FrameLayout flClear,
                                    FrameLayout flBack, ImageView ivSearchClear,
                                    ImageView ivVoiceSearch, LinearLayout llNoData,
                                    LinearLayout llSearchResult, MagicIndicator magicIndicator,
                                    RecyclerView rvGuessLike, RelativeLayout rlHistory,
                                    RecyclerView rvFengYun, RecyclerView rvHistory, RecyclerView rvHotSearch,
                                    RecyclerView rvSearchWord, RecyclerView rvTuHao,
                                    NestedScrollView slNoSearch, TextView tvCancel, View statusBar,
                                    ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etSearch = etSearch;
        this.flClear = flClear;
        this.flBack = flBack;
        this.ivSearchClear = ivSearchClear;
        this.ivVoiceSearch = ivVoiceSearch;
        this.llNoData = llNoData;
        this.llSearchResult = llSearchResult;
        this.magicIndicator = magicIndicator;
        this.rvGuessLike = rvGuessLike;
        this.rlHistory = rlHistory;
        this.rvFengYun = rvFengYun;
        this.rvHistory = rvHistory;
        this.rvHotSearch = rvHotSearch;
        this.rvSearchWord = rvSearchWord;
        this.rvTuHao = rvTuHao;
        this.slNoSearch = slNoSearch;
        this.tvCancel = tvCancel;
        this.statusBar = statusBar;
        this.viewPager = viewPager;
    }
}
