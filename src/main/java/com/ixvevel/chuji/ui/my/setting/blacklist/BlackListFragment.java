/*
 * Shows the user's blacklist in a RecyclerView fed by BlackListViewModel and removes an entry
 * after a confirmation dialog. initData starts the first load and builds an adapter over a
 * fragment-owned dataList. The list observer refills dataList from the view model's accumulated
 * list and adds a "no more data" footer once every row is loaded. The state observer switches the
 * loading helper's view and ends the refresh or load-more animation. Removal calls the Tencent IM
 * SDK and the app server, then drops the row locally without waiting for either.
 */
package com.ixvevel.chuji.ui.my.setting.blacklist;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvevel.chuji.R;
import com.ixvevel.chuji.adapter2.ItemListAdapter;
import com.ixvevel.chuji.adapter2.ListItem;
import com.ixvevel.chuji.adapter2.OnItemClickListener;
import com.ixvevel.chuji.databinding.BlackListBinding;
import com.ixvevel.chuji.entity.NoMoreDataEntity;
import com.ixvevel.chuji.entity.blacklist.BlackListEntity;
import com.ixvevel.chuji.manager.ApkInstaller;
import com.ixvevel.chuji.widget.dialog.CustomDialog;
import com.ixvevel.module_base.base.BaseFragment;
import com.ixvevel.module_base.utils.log.LogUtils;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.friendship.TIMFriendResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 黑名单
 */
public class BlackListFragment extends BaseFragment<BlackListBinding, BlackListViewModel> {

    private ItemListAdapter adapter;
    private List<ListItem> dataList;

    private CustomDialog removeDialog;

    @Override
    public void initParam() {
        super.initParam();
        // This sets the toolbar height for the base fragment from the title bar height.
        mToolbarHeight = ApkInstaller.getTitleBarHeight(getContext(), getActivity());
    }

    @Override
    public void initData() {
        super.initData();
        // The loading view stays until one of the observers replaces it.
        mHelper.showLoading();

        // The request starts before the adapter and dataList exist. LiveData observers run on the
        // main thread, so the result cannot be handled until this method has finished creating
        // them.
        viewModel.loadBlackList();

        adapter = new ItemListAdapter(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, ListItem item) {
                // Any row tap opens the confirmation; nothing is removed until OK is pressed.
                showRemoveDialog(item);
            }
        });

        // The adapter keeps this list, and later updates refill it in place rather than replacing
        // it.
        dataList = new ArrayList<>();
        adapter.setItems(dataList);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);
    }

    private void showRemoveDialog(final ListItem item) {
        // The dialog is kept in a field so its button handlers can dismiss it. OK removes the
        // entry first and then dismisses.
        removeDialog = new CustomDialog.Builder(getContext())
                .setContentView2(R.layout.item_yesornodialog).setTheme(R.style.DialogTheme)
                .setText2(R.id.tv_title, getResources().getString(R.string.confirm_remove_black))
                .setScrollableText(R.id.content, getResources().getString(R.string.remove_black_tips))
                .setClickableText(R.id.cancel, getResources().getString(R.string.cancel), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        removeDialog.dismiss();
                    }
                }).setClickableTextOrHide(R.id.ok, getResources().getString(R.string.btn_ok), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        removeFromBlack(item);
                        removeDialog.dismiss();
                    }
                }).create();
        removeDialog.show();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.blackListLiveData.observe(this, new Observer<List<BlackListEntity>>() {
            @Override
            public void onChanged(@Nullable List<BlackListEntity> blackListEntities) {
                // The view model appends every page to one list, so each update rebuilds dataList
                // from the full set rather than adding only the new page.
                dataList.clear();
                dataList.addAll(blackListEntities);
                mHelper.showLoadingSuccess();

                int totalCount = viewModel.total.get();
                // total is set before the list is published, so it is current here. For example,
                // with total 25 and pages of 10, page 3 brings the size to 25 == 25, which turns
                // off load-more and appends the footer. The footer goes only into dataList, not
                // the view model's list.
                if (dataList.size() == totalCount) {
                    binding.refreshLayout.setEnableLoadMore(false);
                    dataList.add(new NoMoreDataEntity());
                }

                adapter.notifyDataSetChanged();
            }
        });

        viewModel.stateLiveData.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {
                // The states are 0 loaded, 1 empty, 2 no network and 3 failed. States 4 and 5 from
                // the view model fall to default and leave the current view as it is.
                switch (integer) {
                    case 0:
                        mHelper.showLoadingSuccess();
                        break;
                    case 1:
                        mHelper.showEmpty("无数据");
                        break;
                    case 2:
                        mHelper.showNoNet();
                        break;
                    case 3:
                        mHelper.showLoadingFail();
                        break;
                    default:
                        break;
                }

                // A first-page result ends pull-to-refresh and turns load-more back on, which the
                // footer check may have turned off. Later pages end the load-more animation
                // instead.
                if (viewModel.pageNo == 1) {
                    binding.refreshLayout.finishRefresh();
                    binding.refreshLayout.setEnableLoadMore(true);
                } else if (viewModel.pageNo > 1) {
                    binding.refreshLayout.finishLoadMore();
                }
            }
        });
    }

    /**
     * 从黑名单中移除
     */
    private void removeFromBlack(ListItem item) {
        BlackListEntity entity = (BlackListEntity) item;

        List<String> list = new ArrayList<String>();
        list.add(entity.getUid());
        // This removes the user from the IM SDK's blacklist; both callbacks only write to the log.
        TIMFriendshipManager.getInstance().deleteBlackList(list, new TIMValueCallBack() {
            @Override
            public void onError(int code, String desc) {
                LogUtils.e("移除黑名单成功");
            }

            @Override
            public void onSuccess(Object data) {
                logResult((List<TIMFriendResult>) data);
            }

            public void logResult(List<TIMFriendResult> resultList) {
                LogUtils.e(resultList.toString());
            }

        });

        // This also removes the user from the server's blacklist, and the view model toasts the
        // server's reply.
        viewModel.removeFromBlackList(entity.getUid());

        // The row is removed locally and from the view model's list right away without waiting
        // for either result, and total is lowered by one.
        List<BlackListEntity> modelList = viewModel.blackListLiveData.getValue();
        // remove uses equals, so total drops only if the entry was really in the model's list.
        // That keeps the size == total footer check consistent for later loads.
        if (modelList != null && modelList.remove(entity)) {
            viewModel.total.set(viewModel.total.get() - 1);
        }
        adapter.getItems().remove(entity);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onLoadRetry() {
        super.onLoadRetry();
        // A retry reruns the whole setup: it shows loading, requests the current pageNo and builds
        // a fresh adapter and dataList.
        initData();
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_black_list;
    }

    @Override
    public int initVariableId() {
        return 7;
    }
}
