/*
 * Drives a search screen with a text box, suggestion list, search history, hot-search tags, two
 * rank strips, a "guess like" grid and a three-tab result pager. Setup methods create the lists
 * and adapters; the observers in initViewObservable refill those same list instances from
 * SearchViewModel events and call notifyDataSetChanged. Typing asks the view model for
 * suggestions, and picking a suggestion, a history word or submitting a keyword switches
 * visibility among defaultLayout, searchLayout, keywordRecycler, emptyLayout and resultLayout. A
 * chosen keyword is posted on the default EventBus as a StringCarrier for the result pages and is
 * stored in a short per-user history through AppConfig.
 */
package com.ixvevel.chuji.ui.search;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ixvevel.chuji.R;
import com.ixvevel.chuji.adapter.SearchHistoryAdapter;
import com.ixvevel.chuji.adapter.SearchWordAdapter;
import com.ixvevel.chuji.adapter2.ItemListAdapter;
import com.ixvevel.chuji.adapter2.ListItem;
import com.ixvevel.chuji.adapter2.OnItemClickListener;
import com.ixvevel.chuji.databinding.FragmentSearchBinding;
import com.ixvevel.chuji.entity.search.GuessLikeUser;
import com.ixvevel.chuji.entity.search.HotSearch;
import com.ixvevel.chuji.entity.search.RankList;
import com.ixvevel.chuji.manager.AppConfig;
import com.ixvevel.chuji.ui.anchor.AnchorHomeFragment;
import com.ixvevel.chuji.widget.decoration.GridSpacingItemDecoration;
import com.ixvevel.chuji.wrappers.StringCarrier;
import com.ixvevel.module_base.base.BaseFragment;
import com.ixvevel.module_base.db.model.SearchHistoryEntity;
import com.ixvevel.module_base.utils.ApplicationUtils;
import com.ixvevel.module_base.utils.StringUtil;
import com.ixvevel.module_base.utils.ToastUtils;
import com.ixvevel.module_base.utils.UserInfoUtils;
import com.samluys.statusbar.StatusBarUtils;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SearchFragment extends BaseFragment<FragmentSearchBinding, SearchViewModel> {

    /**
     * Tab titles, one per pager page, in page order: index 0 is AllResultFragment, 1
     * UserResultFragment, 2 SearchVideoFragment.
     */
    private static final String[] tabTitles = new String[]{"\u5168\u90e8", "\u7528\u6237", "\u89c6\u9891"};
    /**
     * Both the tab navigator and SearchPagerAdapter take their counts from this list, so the tab
     * strip and the pager stay at three entries together.
     */
    private List<String> tabList = Arrays.asList(tabTitles);
    private SearchPagerAdapter pagerAdapter;

    private SearchWordAdapter keywordAdapter;
    private List<String> keywordList;
    /**
     * The last keyword picked from a list or submitted; it is the text posted to the result pages
     * and saved to history.
     */
    private String keyword;
    /**
     * Set only around programmatic setText calls, so filling the box with a chosen word does not
     * trigger a new suggestion request from the TextWatcher.
     */
    private boolean ignoreTextChange;

    /**
     * The guess-like list, like the hot-search and rank lists below, is created once and then
     * cleared and refilled in place by its observer; it is never reassigned after setup.
     */
    private List<ListItem> guessLikeList;
    private ItemListAdapter guessLikeAdapter;

    private SearchHistoryAdapter historyAdapter;
    /**
     * Replaced in setupHistory by the list loaded for the current user; saveSearchHistory and the
     * cancel observer then change that instance in place and notify historyAdapter.
     */
    private List<SearchHistoryEntity> historyList = new ArrayList<>();

    private List<ListItem> hotSearchList;
    private ItemListAdapter hotSearchAdapter;

    private List<ListItem> rankList;
    private ItemListAdapter rankAdapter;

    private List<ListItem> rankListTwo;
    private ItemListAdapter rankAdapterTwo;

    @Override
    public int initContentView() {
        return R.layout.fragment_search;
    }

    @Override
    public int initVariableId() {
        return 7;
    }

    @Override
    public void initParam() {
        super.initParam();
        // Makes status bar content dark for a light background.
        StatusBarUtils.setLightMode(getActivity());
    }

    @Override
    public void initData() {
        super.initData();

        // Opens the keyboard on the search box as soon as the screen is set up.
        ApplicationUtils.showKeyboard(binding.searchInput, getContext());

        // The setup calls must come before the load requests, because they create the lists and
        // adapters that the observers fill when results arrive.
        setupHotSearch();
        setupRank();

        setupKeywords();
        setupHistory();
        setupGuessLike();

        setupTabs();
        viewModel.loadHotSearch();
        // Both rank lists are requested: 1 feeds rankListEvent and 0 feeds secondRankListEvent
        // through the observers.
        viewModel.loadRank(0);
        viewModel.loadRank(1);
        viewModel.loadGuessLike();
        // Drives the live suggestion list from each edit of the search box.
        binding.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Skipped while a chosen word is being written into the box, so no suggestion
                // request replaces the result view just shown.
                if (!ignoreTextChange) {
                    if (!StringUtil.isEmpty(s.toString())) {
                        // Suggestions are requested with the trimmed text; the reply arrives
                        // through suggestionsEvent.
                        viewModel.loadSuggestions(StringUtil.trim(s.toString()));
                    } else {
                        // Clearing the box returns to the default screen: hot search, ranks,
                        // history and guess-like.
                        binding.keywordRecycler.setVisibility(View.GONE);
                        binding.searchLayout.setVisibility(View.GONE);
                        binding.defaultLayout.setVisibility(View.VISIBLE);
                        binding.emptyLayout.setVisibility(View.GONE);
                        binding.resultLayout.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void setupGuessLike() {
        guessLikeList = new ArrayList<>();
        // The grid is laid out inside a scrolling parent, so nested scrolling is off and the
        // parent does the scrolling.
        binding.guessLikeRecycler.setHasFixedSize(true);
        binding.guessLikeRecycler.setItemAnimator(new DefaultItemAnimator());
        binding.guessLikeRecycler.setNestedScrollingEnabled(false);
        binding.guessLikeRecycler.addItemDecoration(new GridSpacingItemDecoration(2, 3, false));
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        binding.guessLikeRecycler.setLayoutManager(layoutManager);
        // A tap on a user opens that user's home page, passing the uid under the "uid" key.
        guessLikeAdapter = new ItemListAdapter(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, ListItem item) {
                // Items in this adapter come only from guessLikeEvent, so each clicked item is
                // cast to GuessLikeUser.
                GuessLikeUser entity = (GuessLikeUser) item;
                Bundle bundle = new Bundle();
                bundle.putInt("uid", entity.getUid());
                startContainerActivity(AnchorHomeFragment.class.getCanonicalName(), bundle);
            }
        });
        guessLikeAdapter.setItems(guessLikeList);
        binding.guessLikeRecycler.setAdapter(guessLikeAdapter);

    }

    private void setupHistory() {
        try {
            // History is stored per user, keyed by the current uid; the section is shown only when
            // at least one entry exists.
            historyList = AppConfig.getSearchHistory(UserInfoUtils.getInstance().getUid());
            if (historyList != null && historyList.size() > 0) {
                binding.historyLayout.setVisibility(View.VISIBLE);
            } else {
                binding.historyLayout.setVisibility(View.GONE);
            }
            binding.historyRecycler.setHasFixedSize(true);
            binding.historyRecycler.setItemAnimator(new DefaultItemAnimator());
            binding.historyRecycler.setNestedScrollingEnabled(false);
            binding.historyRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    // Adds 2 pixels below each history row as a divider gap.
                    outRect.set(0, 0, 0, 2);
                }
            });
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            layoutManager.setSmoothScrollbarEnabled(true);
            layoutManager.setAutoMeasureEnabled(true);
            binding.historyRecycler.setLayoutManager(layoutManager);
            // The adapter gets the loaded list itself, which saveSearchHistory and the cancel
            // observer later change in place.
            historyAdapter = new SearchHistoryAdapter(getContext(), historyList);
            binding.historyRecycler.setAdapter(historyAdapter);
            // Picking a history word runs the search directly, like a suggestion pick, but does
            // not save the word again.
            historyAdapter.setListener((SearchHistoryAdapter.OnWordClickListener) word -> {
                keyword = word;
                // The flag wraps setText so the TextWatcher ignores this change and does not
                // reopen the suggestion list.
                ignoreTextChange = true;
                binding.searchInput.setText(keyword);
                ignoreTextChange = false;
                binding.keywordRecycler.setVisibility(View.GONE);
                binding.defaultLayout.setVisibility(View.GONE);
                binding.emptyLayout.setVisibility(View.GONE);
                binding.resultLayout.setVisibility(View.VISIBLE);
                // searchLayout is made visible here because a history pick comes from the default
                // screen, where searchLayout is hidden; a suggestion pick already has it visible.
                binding.searchLayout.setVisibility(View.VISIBLE);
                // Result pages get the keyword through this EventBus post rather than through
                // arguments.
                EventBus.getDefault().post(new StringCarrier(keyword));
                ApplicationUtils.HideKeyBoard(getActivity());
                // Moves the cursor to the end of the new text; this must follow setText so the
                // index fits the new length.
                binding.searchInput.setSelection(keyword.length());
            });
        } catch (Exception e) {

        }
    }

    private void setupRank() {
        binding.rankRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds 7 pixels to the right of each rank cell; the second rank list below uses
                // the same gap and three columns.
                outRect.set(0, 0, 7, 0);
            }
        });
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        binding.rankRecycler.setLayoutManager(layoutManager);
        rankList = new ArrayList<>();
        rankAdapter = new ItemListAdapter();
        rankAdapter.setItems(rankList);
        binding.rankRecycler.setAdapter(rankAdapter);
        // Touches on the list are handled by its container
        binding.rankRecycler.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The listener returns the container's result, so when the container handles the
                // event the RecyclerView's own touch handling is skipped.
                return binding.rankContainer.onTouchEvent(event);
            }
        });

        binding.secondRankRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.set(0, 0, 7, 0);
            }
        });
        GridLayoutManager layoutManager2 = new GridLayoutManager(getContext(), 3);
        layoutManager2.setSmoothScrollbarEnabled(true);
        layoutManager2.setAutoMeasureEnabled(true);
        binding.secondRankRecycler.setLayoutManager(layoutManager2);
        rankListTwo = new ArrayList<>();
        rankAdapterTwo = new ItemListAdapter();
        rankAdapterTwo.setItems(rankListTwo);
        binding.secondRankRecycler.setAdapter(rankAdapterTwo);
        binding.secondRankRecycler.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return binding.secondRankContainer.onTouchEvent(event);
            }
        });
    }

    private void setupHotSearch() {
        binding.hotSearchRecycler.setHasFixedSize(true);
        binding.hotSearchRecycler.setItemAnimator(new DefaultItemAnimator());
        binding.hotSearchRecycler.setNestedScrollingEnabled(false);
        binding.hotSearchRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Each hot-search cell gets 10 pixels on the right and 14 below in the four-column
                // grid.
                outRect.set(0, 0, 10, 14);
            }
        });
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 4);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        binding.hotSearchRecycler.setLayoutManager(layoutManager);
        hotSearchList = new ArrayList<>();
        hotSearchAdapter = new ItemListAdapter(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, ListItem item) {
                // Opens the tag search page with the tag id and name, closing the keyboard first
                // so it does not stay over the new page.
                HotSearch entity = (HotSearch) item;
                Bundle bundle = new Bundle();
                bundle.putInt("tagId", entity.getTag_id());
                bundle.putString("tagName", entity.getTagname());
                ApplicationUtils.HideKeyBoard(getActivity());
                startContainerActivity(SearchTagFragment.class.getCanonicalName(), bundle);
            }
        });
        hotSearchAdapter.setItems(hotSearchList);
        binding.hotSearchRecycler.setAdapter(hotSearchAdapter);

    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        // Raw Observer types are used, so each onChanged casts the event value to the list type
        // its view model event carries.
        viewModel.hotSearchEvent.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                updateHotSearch((List<HotSearch>) o);
            }

            public void updateHotSearch(List<HotSearch> list) {
                hotSearchList.clear();

                // Shows at most eight tags: a list of 8 or fewer is copied whole, while one of 9
                // or more, say 12, keeps only items 0 to 7.
                if (list.size() < 9) {
                    hotSearchList.addAll(list);
                } else {
                    for (int i = 0; i < 8; i++) {
                        hotSearchList.add(list.get(i));
                    }
                }

                hotSearchAdapter.notifyDataSetChanged();
            }
        });

        viewModel.rankListEvent.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                updateRank((List<RankList.ListBean>) o);
            }

            public void updateRank(List<RankList.ListBean> list) {
                rankList.clear();
                // Keeps at most three ranks: 3 items are copied whole, while 4 or more, say 10,
                // keep only items 0 to 2.
                if (list.size() < 4) {
                    rankList.addAll(list);
                } else {
                    for (int i = 0; i < 3; i++) {
                        rankList.add(list.get(i));
                    }
                }
                rankAdapter.notifyDataSetChanged();
            }
        });

        viewModel.secondRankListEvent.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                updateRankTwo((List<RankList.ListBean>) o);
            }

            public void updateRankTwo(List<RankList.ListBean> list) {
                rankListTwo.clear();
                // Same three-item cap as the first rank list, applied to the second strip.
                if (list.size() < 4) {
                    rankListTwo.addAll(list);
                } else {
                    for (int i = 0; i < 3; i++) {
                        rankListTwo.add(list.get(i));
                    }
                }
                rankAdapterTwo.notifyDataSetChanged();
            }
        });

        viewModel.searchEvent.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                // Resets to the default screen; setText("") also fires the TextWatcher with empty
                // text, which sets the same visibilities.
                binding.keywordRecycler.setVisibility(View.GONE);
                binding.searchLayout.setVisibility(View.GONE);
                binding.searchInput.setText("");
                binding.defaultLayout.setVisibility(View.VISIBLE);
                binding.resultLayout.setVisibility(View.GONE);
            }
        });

        viewModel.suggestionsEvent.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                updateSuggestions((List<String>) o);
            }

            public void updateSuggestions(List<String> list) {
                // Three outcomes: a non-empty list shows the suggestion rows, an empty list shows
                // emptyLayout, and null is treated like an empty list.
                if (list != null) {
                    if (list.size() > 0) {
                        binding.searchLayout.setVisibility(View.VISIBLE);
                        binding.keywordRecycler.setVisibility(View.VISIBLE);
                        binding.defaultLayout.setVisibility(View.GONE);
                        binding.emptyLayout.setVisibility(View.GONE);
                        binding.resultLayout.setVisibility(View.GONE);
                        // The suggestion list is cleared and refilled in place, the same instance
                        // keywordAdapter was built with.
                        keywordList.clear();
                        keywordList.addAll(list);
                        keywordAdapter.notifyDataSetChanged();
                    } else {
                        binding.searchLayout.setVisibility(View.VISIBLE);
                        binding.keywordRecycler.setVisibility(View.GONE);
                        binding.defaultLayout.setVisibility(View.GONE);
                        binding.emptyLayout.setVisibility(View.VISIBLE);
                        binding.resultLayout.setVisibility(View.GONE);
                    }
                } else {
                    binding.keywordRecycler.setVisibility(View.GONE);
                    binding.searchLayout.setVisibility(View.VISIBLE);
                    binding.defaultLayout.setVisibility(View.GONE);
                    binding.emptyLayout.setVisibility(View.VISIBLE);
                    binding.resultLayout.setVisibility(View.GONE);
                }
            }
        });

        viewModel.submitEvent.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                handleSubmit((String) o);
            }

            public void handleSubmit(String keyword) {
                // An empty keyword only shows a toast and leaves the screen as it is.
                if (!StringUtil.isEmpty(keyword)) {
                    binding.keywordRecycler.setVisibility(View.GONE);
                    binding.defaultLayout.setVisibility(View.GONE);
                    binding.emptyLayout.setVisibility(View.GONE);
                    binding.resultLayout.setVisibility(View.VISIBLE);
                    SearchFragment.this.keyword = keyword;
                    // The field is written before the post so the history save below stores the
                    // same word the result pages received.
                    EventBus.getDefault().post(new StringCarrier(SearchFragment.this.keyword));
                    ApplicationUtils.HideKeyBoard(getActivity());
                    saveSearchHistory(SearchFragment.this.keyword);
                } else {
                    ToastUtils.showShort(getContext().getString(R.string.search_please_intput));
                }
            }
        });

        viewModel.cancelEvent.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                // Clears the stored history for the current user first, then the in-memory list
                // the adapter shows, then hides the section.
                AppConfig.clearSearchHistory(UserInfoUtils.getInstance().getUid());
                historyList.clear();
                historyAdapter.notifyDataSetChanged();
                binding.historyLayout.setVisibility(View.GONE);
                ToastUtils.showShort(getContext().getString(R.string.clear_history));
            }
        });

        viewModel.guessLikeEvent.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                updateGuessLike((List<GuessLikeUser>) o);
            }

            public void updateGuessLike(List<GuessLikeUser> list) {
                guessLikeList.clear();
                // Shows at most four users, two rows of the two-column grid: 4 or fewer are copied
                // whole, 5 or more keep items 0 to 3.
                if (list.size() < 5) {
                    guessLikeList.addAll(list);
                } else {
                    for (int i = 0; i < 4; i++) {
                        guessLikeList.add(list.get(i));
                    }
                }
                guessLikeAdapter.notifyDataSetChanged();
            }
        });
    }

    private void setupKeywords() {
        binding.keywordRecycler.setHasFixedSize(true);
        binding.keywordRecycler.setItemAnimator(new DefaultItemAnimator());
        binding.keywordRecycler.setNestedScrollingEnabled(false);
        binding.keywordRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.set(0, 0, 0, 2);
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        binding.keywordRecycler.setLayoutManager(layoutManager);
        keywordList = new ArrayList<>();
        keywordAdapter = new SearchWordAdapter(getContext(), keywordList);
        binding.keywordRecycler.setAdapter(keywordAdapter);
        // Picking a suggestion fills the box without a new request, switches to the result view,
        // posts the keyword to the result pages and saves it to history.
        keywordAdapter.setListener((SearchWordAdapter.OnWordClickListener) word -> {
            keyword = word;
            ignoreTextChange = true;
            binding.searchInput.setText(keyword);
            ignoreTextChange = false;
            binding.keywordRecycler.setVisibility(View.GONE);
            binding.defaultLayout.setVisibility(View.GONE);
            binding.emptyLayout.setVisibility(View.GONE);
            binding.resultLayout.setVisibility(View.VISIBLE);
            EventBus.getDefault().post(new StringCarrier(keyword));
            ApplicationUtils.HideKeyBoard(getActivity());
            binding.searchInput.setSelection(keyword.length());
            // Unlike a history pick, a suggestion pick is added to the history.
            saveSearchHistory(keyword);
        });
    }

    private void setupTabs() {
        // The child fragment manager keeps the result pages nested under this fragment.
        pagerAdapter = new SearchPagerAdapter(getChildFragmentManager());
        binding.viewPager.setAdapter(pagerAdapter);
        // All three result pages exist before a keyword is posted, so each of them hears it.
        binding.viewPager.setOffscreenPageLimit(2);
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Returns 0 when tabList is null, so the navigator then shows no titles.
                return tabList == null ? 0 : tabList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView titleView = new net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView(context);
                titleView.setText(tabList.get(index));
                titleView.setNormalColor(getResources().getColor(R.color.color_939292));
                titleView.setSelectedColor(getResources().getColor(R.color.color_fe5d92));
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap on a title moves the pager to that page; the indicator follows
                        // through the page listener.
                        binding.viewPager.setCurrentItem(index);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator indicator = new net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator(context);
                indicator.setColors(getResources().getColor(R.color.color_fe5d92));
                return indicator;
            }
        });
        binding.magicIndicator.setNavigator(commonNavigator);
        // The pager's scroll, select and state events are also forwarded by hand to magicIndicator
        // in the listener below.
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager);

        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                binding.magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                binding.magicIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                binding.magicIndicator.onPageScrollStateChanged(state);
            }
        });
    }

    private class SearchPagerAdapter extends FragmentPagerAdapter {

        public SearchPagerAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @NonNull
        @Override
        public Fragment getItem(int i) {
            // Indices 0 to 2 map to the three result fragments in tab order; getCount limits
            // requests to that range, so the null default is not reached.
            Fragment fragment = null;
            switch (i) {
                case 0:
                    fragment = new AllResultFragment();
                    break;
                case 1:
                    fragment = new UserResultFragment();
                    break;
                case 2:
                    fragment = new SearchVideoFragment();
                    break;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            // Three pages, matching the three tab titles.
            return tabList.size();
        }
    }

    /**
     * Adds a keyword to the history, trims it, removes duplicates, persists it for the current
     * user and refreshes the list.
     */
    private void saveSearchHistory(String keyword) {
        binding.historyLayout.setVisibility(View.VISIBLE);
        // The oldest entry is dropped only when more than three are held, before adding: with 4
        // entries, index 0 is removed and the new one makes 4 again.
        if (historyList.size() > 3) {
            historyList.remove(0);
        }
        SearchHistoryEntity entity = new SearchHistoryEntity();
        entity.setTitle(keyword);
        entity.setUid(UserInfoUtils.getInstance().getUid());
        historyList.add(entity);

        // Drop duplicate entries while keeping their order
        Set set = new HashSet();
        List newList = new ArrayList();
        for (SearchHistoryEntity cd : historyList) {
            // Duplicates are judged by SearchHistoryEntity's equals and hashCode, and the first
            // occurrence wins. If those compare titles, saving "b" into [a, b, c, d] gives [b, c,
            // d, b] after the trim and add, and then [b, c, d]; the old "b" keeps its place and
            // the list drops to three.
            if (set.add(cd)) {
                newList.add(cd);
            }
        }

        historyList.clear();
        historyList.addAll(newList);
        // The trimmed list is written back under the same uid it was loaded with, so the next
        // setupHistory reads this state.
        AppConfig.saveSearchHistory(historyList, UserInfoUtils.getInstance().getUid());
        historyAdapter.notifyDataSetChanged();
    }
}
