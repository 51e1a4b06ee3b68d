/*
 * Full-screen list of online users, each tap opening that user's anchor page. initData shows the
 * base loading view, sets up the list and asks the view model to load; the loadState observer then
 * swaps the loading view for the list, an empty panel, a no-network view or a failure view.
 * Retrying runs initData again.
 */
package com.ixvevel.chuji.ui.funplay;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvevel.chuji.R;
import com.ixvevel.chuji.adapter.OnlineChatAdapter;
import com.ixvevel.chuji.databinding.OnlineChatBinding;
import com.ixvevel.chuji.entity.funplay.OnlineChatData;
import com.ixvevel.chuji.ui.anchor.AnchorHomeFragment;
import com.ixvevel.module_base.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 在线可撩
 *
 */
public class OnlineChatFragment extends BaseFragment<OnlineChatBinding, OnlineChatViewModel> {

    /**
     * Same instance the adapter reads; the chatList observer refills it in place.
     */
    private List<OnlineChatData> chatList;
    private OnlineChatAdapter adapter;

    @Override
    public void initData() {

        initRecyclerView();
        viewModel.loadOnlineChats();

    }

    /***
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        // Cleared by the loadState observer once the load reports a state.
        mHelper.showLoading();
        binding.rvOnlineChat.setHasFixedSize(true);
        binding.rvOnlineChat.setItemAnimator(new DefaultItemAnimator());
        binding.rvOnlineChat.setNestedScrollingEnabled(false);
        LinearLayoutManager llManager = new LinearLayoutManager(getContext());
        llManager.setSmoothScrollbarEnabled(true);
        llManager.setAutoMeasureEnabled(true);
        binding.rvOnlineChat.setLayoutManager(llManager);

        // A fresh list and adapter are made on each initData call, including retries.
        chatList = new ArrayList<>();
        adapter = new OnlineChatAdapter(getContext(), chatList);
        binding.rvOnlineChat.setAdapter(adapter);

        adapter.setChatClickListener(new OnlineChatAdapter.OnChatClickListener() {
            @Override
            public void onChatClick(int position, int chatUserId) {

                //跳转主播页
                Bundle bundle = new Bundle();
                // Passes the clicked user's id under the key uid to the anchor page.
                bundle.putInt("uid", chatUserId);
                startContainerActivity(AnchorHomeFragment.class.getCanonicalName(), bundle);
            }
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.chatList.observe(this, new Observer<List<OnlineChatData>>() {
            @Override
            public void onChanged(List<OnlineChatData> onlineChatData) {
                // Only reached with a non-empty list, since the view model sets state 1 instead of
                // publishing an empty one.
                chatList.clear();
                chatList.addAll(onlineChatData);
                adapter.notifyDataSetChanged();
            }
        });

        viewModel.loadState.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer state) {
                // OnlineChatViewModel sets 0 for data, 1 for an empty list and 3 for any failure;
                // 2 shows the no-network view.
                switch (state) {
                    case 0:
                        mHelper.showLoadingSuccess();
                        // A successful load after an empty one shows the list again.
                        binding.llNoData.setVisibility(View.GONE);
                        binding.llData.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        mHelper.showLoadingSuccess();
                        // Empty result: the no-data panel replaces the list.
                        binding.llNoData.setVisibility(View.VISIBLE);
                        binding.llData.setVisibility(View.GONE);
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
        // Reruns the whole setup, so a retry builds a new adapter and issues a new request.
        initData();

    }

    @Override
    public int initContentView() {
        return R.layout.fragment_online_chat;
    }

    @Override
    public int initVariableId() {
        return 7;
    }
}
