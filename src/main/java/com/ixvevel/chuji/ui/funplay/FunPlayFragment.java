/*
 * Backs the fun-play screen, which shows a hot-chat list, preloads circular avatar bitmaps from
 * the fate list, and opens a match dialog that ends in a call. initData sizes the status-bar
 * spacer, builds the list and asks the view model for online chats and the fate list; top chats
 * are fetched only when onHiddenChanged reports the fragment shown again. Observers copy
 * view-model data into the adapter's list, cache the fate data and decode its avatars into
 * avatarBitmaps. Picking a chat in the dialog stores the target fields and calls dial, and the
 * later diamonds value starts the call with those stored fields, so they must be set before it
 * arrives.
 */
package com.ixvevel.chuji.ui.funplay;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ixvevel.chuji.R;
import com.ixvevel.chuji.adapter.TopChatAdapter;
import com.ixvevel.chuji.databinding.FunPlayBaseBinding;
import com.ixvevel.chuji.entity.funplay.FateListData;
import com.ixvevel.chuji.entity.funplay.TopChatListData;
import com.ixvevel.chuji.manager.ApkInstaller;
import com.ixvevel.chuji.manager.CallManager;
import com.ixvevel.chuji.ui.anchor.AnchorHomeFragment;
import com.ixvevel.chuji.widget.dialog.FateMatchDialog;
import com.ixvevel.module_base.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 开心玩
 *
 */
public class FunPlayFragment extends BaseFragment<FunPlayBaseBinding, FunPlayViewModel> {

    /**
     * Works over topChatList, which is kept as one instance and refilled in place, so
     * notifyDataSetChanged is enough to show new data.
     */
    private TopChatAdapter topChatAdapter;
    private List<TopChatListData> topChatList;
    private FateListData fateListData;
    private FateMatchDialog matchDialog;
    /**
     * Filled asynchronously by loadAvatar in the order Glide finishes, not necessarily anchor
     * order; the same list object is handed to the match dialog.
     */
    private List<Bitmap> avatarBitmaps = new ArrayList<>();
    /**
     * Call target fields written by the dialog's startChat and read only when the diamonds
     * observer starts the call.
     */
    private String targetAvatar;
    private String targetName;
    private int targetId;
    private int targetType;

    public static FunPlayFragment newInstance() {
        FunPlayFragment fragment = new FunPlayFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initParam() {
        super.initParam();
        // Result goes into the base-class field mToolbarHeight.
        mToolbarHeight = ApkInstaller.getTitleBarHeight(getContext(), getActivity());
        com.samluys.statusbar.StatusBarUtils.setDarkMode(getActivity());
    }

    @Override
    public void initData() {
        initStatusBarHeight();
        initTopChatList();
        // Top chats are not requested here; loadTopChats runs only from onHiddenChanged when
        // hidden becomes false.
        viewModel.loadOnlineChats();
        viewModel.loadFateList();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time a hide/show switch reveals this fragment, the hot-chat list is fetched again.
        if (!hidden) {
            viewModel.loadTopChats();
        }
    }

    /**
     * 初始化热门海聊
     */
    private void initTopChatList() {
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Only a 15-pixel bottom gap under every item; the other three sides stay zero.
                outRect.set(0, 0, 0, 15);
            }
        });
        LinearLayoutManager llManager = new LinearLayoutManager(getContext());
        llManager.setSmoothScrollbarEnabled(true);
        llManager.setAutoMeasureEnabled(true);
        binding.recyclerView.setLayoutManager(llManager);
        // The topChats observer clears and refills this same list, so it must exist before any
        // top-chat data arrives.
        topChatList = new ArrayList<>();
        topChatAdapter = new TopChatAdapter(getContext(), topChatList);
        binding.recyclerView.setAdapter(topChatAdapter);
        topChatAdapter.setListener(new TopChatAdapter.OnTopChatClickListener() {
            @Override
            public void onTopChatClick(int position, int chatUserId) {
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
        viewModel.topChats.observe(this, new Observer<List<TopChatListData>>() {
            @Override
            public void onChanged(List<TopChatListData> map) {
                // Replaces the whole list; the view model only publishes non-empty lists, so this
                // never clears the screen.
                topChatList.clear();
                topChatList.addAll(map);
                topChatAdapter.notifyDataSetChanged();
            }
        });
        //缘分榜
        viewModel.fateList.observe(this, new Observer<FateListData>() {
            @Override
            public void onChanged(FateListData fateListData) {
                // Cached for the dialog observer; while it is still null a shake tap does nothing.
                FunPlayFragment.this.fateListData = fateListData;
                // One image request per anchor; since bitmaps arrive later, the dialog may be
                // built while avatarBitmaps holds fewer entries than there are anchors.
                for (int i = 0; i < FunPlayFragment.this.fateListData.getAnchorList().size(); i++) {
                    //加载头像
                    loadAvatar(FunPlayFragment.this.fateListData.getAnchorList().get(i).getAvatar(), getContext());
                }
            }
        });
        //摇摇看
        viewModel.getLiveData().getShowCommonDialog().observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void unused) {

                if (fateListData != null) {
                    // Built once from the first cached fate data and the shared bitmap list; later
                    // fate-list updates do not rebuild it, they only add bitmaps.
                    if (matchDialog == null) {
                        matchDialog = new FateMatchDialog(getContext(), fateListData, avatarBitmaps, new FateMatchDialog.ChatStartListener() {
                            @Override
                            public void startChat(int uid, String name, String avatar, int type) {
                                targetId = uid;
                                targetName = name;
                                targetAvatar = avatar;
                                targetType = type;
                                // dial fetches the balance; the call itself starts in the diamonds
                                // observer below.
                                viewModel.dial();
                            }
                        });
                    }
                    matchDialog.show();
                }
            }
        });
        //余额
        viewModel.diamonds.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // integer is the balance from dial; onFailed closes the loading dialog that dial
                // opened, since the success path of dial leaves it open.
                CallManager.getInstance().startCall(getContext(), getFragmentManager(), String.valueOf(targetId)
                        , targetName, targetAvatar, 1,null,String.valueOf(targetType), integer, new CallManager.CallCallback() {
                            @Override
                            public void onFailed() {
                                viewModel.dismissLoadingDialog();
                            }
                        });
            }
        });

    }

    /**
     * 透明状态栏，添加空view占位statusBar
     */
    private void initStatusBarHeight() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.statusBar.getLayoutParams();
            // Sets the spacer view to the status-bar height so content starts below the
            // transparent bar; on API levels below KITKAT_WATCH the layout's own height is kept.
            params.height = com.samluys.statusbar.StatusBarUtils.getStatusBarHeight(getActivity());
            binding.statusBar.setLayoutParams(params);
        }
    }

    private void loadAvatar(String avatar, Context mContext) {
        // Circle-cropped with disk and memory caching off, so every call downloads and decodes the
        // image again.
        RequestOptions options = RequestOptions.circleCropTransform()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true);
        com.bumptech.glide.Glide.with(mContext)
                .asBitmap()
                .load(avatar)
                .apply(options)
                .into(new SimpleTarget<Bitmap>(140, 140) {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                        // Glide delivers this on the main thread, so the list is only ever touched
                        // from there.
                        avatarBitmaps.add(resource);

                    }
                });
    }


    @Override
    public int initContentView() {
        return R.layout.fragment_fun_play;
    }

    @Override
    public int initVariableId() {
        return 7;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the CallManager singleton when this fragment is destroyed.
        CallManager.getInstance().release();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();

    }
}
