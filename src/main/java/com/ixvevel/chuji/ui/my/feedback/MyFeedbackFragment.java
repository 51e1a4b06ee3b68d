/*
 * Lists the user's past feedback in a RecyclerView with pull-to-refresh and load-more. initData
 * resets the view model to page 1, passes on the optional "commit" argument and starts the first
 * load. Each result replaces the adapter's rows with the view model's accumulated list, and
 * stateEvent switches between the loading-success, empty, no-network and failure views. On back,
 * the commit flag is posted over EventBus so FeedbackFragment can clear its form.
 */
package com.ixvevel.chuji.ui.my.feedback;

import android.graphics.Rect;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvevel.chuji.R;
import com.ixvevel.chuji.adapter2.ItemListAdapter;
import com.ixvevel.chuji.adapter2.ListItem;
import com.ixvevel.chuji.databinding.MyFeedbackBaseBinding;
import com.ixvevel.chuji.entity.NoMoreDataEntity;
import com.ixvevel.chuji.entity.my.MyfeedbackEntity;
import com.ixvevel.chuji.manager.ApkInstaller;
import com.ixvevel.chuji.wrappers.StringWrapper;
import com.ixvevel.module_base.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyFeedbackFragment extends BaseFragment<MyFeedbackBaseBinding, MyFeedbackViewModel> {

    /**
     * Handed to the adapter in initData; handleFeedbacks rewrites it and then notifies the
     * adapter.
     */
    private List<ListItem> items;
    private ItemListAdapter adapter;
    /**
     * Null unless the screen was opened with a "commit" argument.
     */
    private String commit;

    @Override
    public void initParam() {
        super.initParam();

        // Toolbar height is measured from the current context and activity before the base
        // fragment lays out its views.
        mToolbarHeight = ApkInstaller.getTitleBarHeight(getContext(), getActivity());
        if (getArguments() != null) {
            commit = getArguments().getString("commit");
        }
    }

    @Override
    public void initData() {
        super.initData();

        mHelper.showLoading();

        items = new ArrayList<>();

        viewModel.setPage(1);
        // Set before the first load so the view model's clickBack posts the same flag as
        // isBackPressed.
        viewModel.commitFlag = commit;

        viewModel.loadFeedbacks();

        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);

                // Adds a 20-pixel gap below every row.
                outRect.set(0, 0, 0, 20);
            }
        });

        adapter = new ItemListAdapter();
        adapter.setItems(items);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_my_feedback;
    }

    // Data binding variable id of the view model
    @Override
    public int initVariableId() {
        return 7;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        viewModel.feedbackListEvent.observe(this, new Observer<List<MyfeedbackEntity>>() {
            @Override
            public void onChanged(List<MyfeedbackEntity> myfeedbackEntities) {
                handleFeedbacks(myfeedbackEntities);
            }

            public void handleFeedbacks(List<MyfeedbackEntity> myfeedbackEntities) {

                items.clear();

                // The list passed in is every row loaded since the last refresh, not just the
                // newest page, so replacing items keeps earlier pages.
                items.addAll(myfeedbackEntities);

                adapter.notifyDataSetChanged();

                mHelper.showLoadingSuccess();

                int total = viewModel.total.get();

                // When every row is present, e.g. 10 loaded of a total of 10, load-more is turned
                // off and a no-more-data footer row is appended.
                if (items.size() == total) {
                    binding.refreshLayout.setEnableLoadMore(false);

                    items.add(new NoMoreDataEntity());
                }

                // Page 1 comes from the first load or a refresh, and later pages come from
                // load-more, so the matching spinner is stopped.
                if (viewModel.page == 1) {


                    binding.refreshLayout.finishRefresh();

                    // On page 1 load-more is enabled again only when rows remain to be loaded.
                    binding.refreshLayout.setEnableLoadMore(myfeedbackEntities.size() != total);

                } else {

                    binding.refreshLayout.finishLoadMore();
                }
            }
        });

        viewModel.stateEvent.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {

                handleState(integer);
            }

            public void handleState(Integer integer) {

                // Only codes 0 to 3 are handled; any other value leaves the current view as it is.
                switch (integer) {
                    case 0:

                        mHelper.showLoadingSuccess();

                        break;

                    case 1:

                        mHelper.showEmpty("暂无数据");

                        break;

                    case 2:
                        mHelper.showNoNet();

                        break;

                    case 3:
                        mHelper.showLoadingFail();

                        break;
                }

            }
        });


    }

    @Override
    protected void onLoadRetry() {
        super.onLoadRetry();

        // Retry goes through the refresh layout's own refresh rather than calling the view model
        // directly.
        binding.refreshLayout.autoRefresh();
    }

    @Override
    public boolean isBackPressed() {

        // Posts the flag, which may be null, before the normal back handling runs.
        EventBus.getDefault().post(new StringWrapper(commit));

        return super.isBackPressed();
    }
}
