/*
 * Builds a user profile screen for the integer id passed as argument "uid". initData prepares the
 * collapsing app bar and four lists (photos, videos, gifts, goods), reads the logged-in user, and
 * asks the view model to load profile, photos, videos and gifts. The view model's LiveData results
 * reach the observers registered in initViewObservable, which refill the shared lists and notify
 * their adapters. Taps on photos, videos and banner pages copy items into AlbumEntity or
 * VideoListEntity lists and open a preview through startContainerActivity. EventBus events from
 * those previews write star counts and follow state back. switchAnchor and onLoadRetry rerun
 * initData, so its steps must tolerate repeated calls.
 */
package com.ixvevel.chuji.ui.anchor;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.ixvevel.chuji.R;
import com.ixvevel.chuji.adapter2.ItemListAdapter;
import com.ixvevel.chuji.adapter2.ListItem;
import com.ixvevel.chuji.adapter2.OnItemClickListener;
import com.ixvevel.chuji.databinding.AnchorHomeBaseBinding;
import com.ixvevel.chuji.entity.SendGiftBean;
import com.ixvevel.chuji.entity.album.AlbumEntity;
import com.ixvevel.chuji.entity.anchor.AnchorGift;
import com.ixvevel.chuji.entity.anchor.AnchorHomeVideo;
import com.ixvevel.chuji.entity.anchor.AnchorInfoData;
import com.ixvevel.chuji.entity.anchor.AnchorPhotos;
import com.ixvevel.chuji.entity.anchor.BannerData;
import com.ixvevel.chuji.entity.gift.GiftData;
import com.ixvevel.chuji.entity.video.VideoListEntity;
import com.ixvevel.chuji.manager.CallManager;
import com.ixvevel.chuji.ui.my.album.PhotoPreviewFragment;
import com.ixvevel.chuji.ui.touch.TouchVideoFragment;
import com.ixvevel.chuji.wrappers.IntCarrier;
import com.ixvevel.chuji.wrappers.PreviewStarEvent;
import com.ixvevel.chuji.widget.banner.holder.BannerItemBinder;
import com.ixvevel.chuji.widget.banner.listener.BannerItemClickListener;
import com.ixvevel.chuji.widget.dialog.CustomDialog;
import com.ixvevel.chuji.widget.dialog.GiftDialog;
import com.ixvevel.chuji.widget.dialog.ReportBlackDialog;
import com.ixvevel.chuji.widget.dialog.ReportDialog;
import com.ixvevel.chuji.widget.gift.GiftAnimationManager;
import com.ixvevel.module_base.base.BaseFragment;
import com.ixvevel.module_base.db.model.UserInfoEntity;
import com.ixvevel.module_base.utils.StringUtil;
import com.ixvevel.module_base.utils.UserInfoUtils;
import com.ixvevel.module_base.utils.log.LogUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.friendship.TIMFriendResult;
import com.tencent.qcloud.uikit.common.component.audio.UIKitAudioArmMachine;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Fragment bound to AnchorHomeBaseBinding with AnchorHomeViewModel; its fields are shared between
 * the LiveData observers, the click handlers and the EventBus subscribers, so every one of them
 * reads state left by the others.
 */
public class AnchorHomeFragment extends BaseFragment<AnchorHomeBaseBinding, AnchorHomeViewModel> {

    private List<BannerData> banners = new ArrayList<>();
    /**
     * Backing lists for the four adapters; observers clear and refill them and then call
     * notifyDataSetChanged on the matching adapter, while click handlers read them to build
     * preview lists.
     */
    private List<ListItem> photos, videos, gifts, goods;
    private ItemListAdapter photosAdapter, videosAdapter, giftsAdapter, goodsAdapter;
    /**
     * Set from the "uid" argument or by switchAnchor; 0 means no profile is requested, and
     * initData then skips all four loads.
     */
    private int uid;
    private GiftDialog giftDialog;
    /**
     * Full video list from the last videos event, unlike videos, which keeps at most three; a tap
     * on a video banner page borrows the metadata of its first entry.
     */
    private List<AnchorHomeVideo> homeVideos = new ArrayList<>();
    private ReportBlackDialog moreDialog;
    private CustomDialog blackListDialog;
    private ReportDialog reportDialog;
    /**
     * Cover list from the last covers event; banner taps that open the photo preview build their
     * list from it.
     */
    private List<AnchorInfoData.CoverBean> covers = new ArrayList<>();
    /**
     * Drawable currently shown on ivVoicePlay after updatePlayState or onStop has swapped the
     * image; onStop stops it.
     */
    private AnimationDrawable voiceAnimation;
    private UserInfoEntity currentUser;
    /**
     * Set by switchAnchor from its followed argument, together with the view model's
     * setBackToEvent.
     */
    private boolean isFollowed;
    /**
     * Held in a final field so initAppBar can remove this exact instance before adding it; a new
     * lambda per call could not be removed and would register one more listener on every initData.
     */
    private final AppBarLayout.OnOffsetChangedListener offsetListener = (appBarLayout, i) -> updateTitleState(appBarLayout, i);

    public static AnchorHomeFragment newInstance() {
        return new AnchorHomeFragment();
    }

    @Override
    public void initParam() {
        super.initParam();
        // On KitKat and above, the layout flags let the content draw under the status bar while
        // keeping stable insets; setStatusBarTransparent then makes the bar itself see-through.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        setStatusBarTransparent(getActivity());
        // EventBus throws when an already registered subscriber registers again, so registration
        // is guarded; onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Turns off the built-in collapsing title and sets its colors and gravities; the visible title
     * is switched between the two custom toolbars by updateTitleState, driven by the offset
     * listener.
     */
    @SuppressLint("ResourceAsColor")
    private void initAppBar() {
        binding.collapsingToolbarLayout.setTitleEnabled(false);
        binding.collapsingToolbarLayout.setExpandedTitleColor(Color.WHITE);
        binding.collapsingToolbarLayout.setExpandedTitleGravity(Gravity.LEFT | Gravity.BOTTOM);
        binding.collapsingToolbarLayout.setCollapsedTitleGravity(Gravity.CENTER);
        binding.collapsingToolbarLayout.setCollapsedTitleTextColor(Color.WHITE);

        // Remove-then-add keeps exactly one registration of offsetListener when initData runs
        // again through switchAnchor or onLoadRetry.
        binding.appBarLayout.removeOnOffsetChangedListener(offsetListener);
        binding.appBarLayout.addOnOffsetChangedListener(offsetListener);
    }

    /**
     * The offset i is 0 when fully expanded and falls to minus the total scroll range when fully
     * collapsed. With a range of 600, i = -600 gives 600 >= 600 and shows the collapsed toolbar,
     * hiding the expanded toolbar and actions; i = -599 still shows the expanded set, so the
     * switch happens only at full collapse.
     */
    private void updateTitleState(AppBarLayout appBarLayout, int i) {
        if (Math.abs(i) >= appBarLayout.getTotalScrollRange()) {
            binding.toolbarCollapsed.setVisibility(View.VISIBLE);
            binding.toolbarExpanded.setVisibility(View.GONE);
            binding.expandedActions.setVisibility(View.GONE);
        } else {
            binding.expandedActions.setVisibility(View.VISIBLE);
            binding.toolbarCollapsed.setVisibility(View.GONE);
            binding.toolbarExpanded.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_anchor_home;
    }

    @Override
    public int initVariableId() {
        return 7;
    }

    /**
     * 设置透明状态栏
     */
    public static void setStatusBarTransparent(Activity activity) {
        // On Lollipop and above the status bar color is set to transparent; on KitKat, where that
        // call is not available, the translucent status flag is set instead; below KitKat nothing
        // changes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = activity.getWindow();
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * Runs on first load, from switchAnchor and from onLoadRetry. The order is app bar, uid,
     * loading state, fresh lists and adapters, current user, data requests, voice icon reset, gift
     * widget.
     */
    @Override
    public void initData() {
        super.initData();
        initAppBar();
        // Bundle.getInt returns 0 for a missing key, so a missing argument leaves uid unchanged
        // here; after switchAnchor the new id set there is kept.
        if (getArguments() != null) {
            uid = getArguments().getInt("uid");
        }
        // The loading view is shown before the requests start; the loadState observer replaces it
        // with success, empty, no-network or failure.
        mHelper.showLoading();
        // Each init method creates a new list and adapter, so items left from a previous profile
        // vanish before the new data arrives.
        initPhotoGrid();
        initVideoGrid();
        initGiftGrid();
        initGoodsList();
        // Snapshot of the logged-in user; it is the sender recorded on queued gift animations and
        // is handed to GiftAnimationManager.
        currentUser = UserInfoUtils.getInstance().getUserDataEntity();
        if (uid != 0) {
            viewModel.loadAnchor(uid);
            viewModel.loadPhotos(uid);
            viewModel.loadVideos(uid);
            viewModel.loadGifts(uid);
        }
        // Resets the voice button to its static image so a frame from an earlier playback is not
        // left showing.
        binding.ivVoicePlay.setImageResource(R.drawable.ic_yuyin_play3);
        initGiftWidget();
    }

    private void initGiftWidget() {
        // Binds the shared GiftAnimationManager to this fragment's gift view and current user;
        // onDestroy releases it.
        GiftAnimationManager.getInstance().init(binding.giftAnimView, currentUser, getContext());
    }

    /**
     * Does nothing when the id equals the current uid. Otherwise it stores the id and follow flag,
     * passes the flag to the view model and reloads everything through initData.
     */
    public void switchAnchor(int id, boolean followed) {
        if (id != uid) {
            uid = id;
            isFollowed = followed;
            viewModel.setBackToEvent(followed);
            initData();
        }
    }

    private void initGoodsList() {
        binding.rvGoods.setHasFixedSize(true);
        binding.rvGoods.setItemAnimator(new DefaultItemAnimator());
        binding.rvGoods.setNestedScrollingEnabled(false);
        // initGoodsList runs on every initData, and each addItemDecoration would add another gap,
        // so the decoration is added only while none exists.
        if (binding.rvGoods.getItemDecorationCount() == 0)
        binding.rvGoods.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Each goods item gets 5 pixels of space on its right and none on the other sides.
                outRect.set(0, 0, 5, 0);
            }
        });
        // Goods scroll horizontally in a single row, in normal (not reversed) order.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        binding.rvGoods.setLayoutManager(linearLayoutManager);
        goods = new ArrayList<>();
        goodsAdapter = new ItemListAdapter();
        goodsAdapter.setItems(goods);
        binding.rvGoods.setAdapter(goodsAdapter);
    }

    private void initPhotoGrid() {
        binding.rvPhotos.setHasFixedSize(true);
        binding.rvPhotos.setItemAnimator(new DefaultItemAnimator());
        binding.rvPhotos.setNestedScrollingEnabled(false);
        // Photos use a three-column grid, and nested scrolling is disabled above so the grid moves
        // with the enclosing scroll layout.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        gridLayoutManager.setSmoothScrollbarEnabled(true);
        gridLayoutManager.setAutoMeasureEnabled(true);
        binding.rvPhotos.setLayoutManager(gridLayoutManager);
        photos = new ArrayList<>();
        photosAdapter = new ItemListAdapter(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, ListItem listItem) {
                // The tapped item's index in photos becomes the start page of the preview, whose
                // list is rebuilt from all photos shown (at most three).
                int position = photos.indexOf(listItem);
                Bundle bundle = new Bundle();
                bundle.putInt("position", position);
                List<AlbumEntity> previewItems = new ArrayList<>();
                for (ListItem item : photos) {
                    AlbumEntity albumEntity = new AlbumEntity();
                    // Items that are not AnchorPhotos still add an empty AlbumEntity, so positions
                    // in the preview list keep matching indices in photos.
                    if (item instanceof AnchorPhotos) {
                        albumEntity.setPhotourl(((AnchorPhotos) item).getPhotourl());
                        albumEntity.setImage_id(((AnchorPhotos) item).getImage_id());
                        albumEntity.setIs_star(((AnchorPhotos) item).getIs_star());
                        albumEntity.setStars(((AnchorPhotos) item).getStars());
                        albumEntity.setDescription(((AnchorPhotos) item).getDescription());
                    }
                    previewItems.add(albumEntity);
                }
                // ArrayList is Serializable, so the cast holds for the lists built here.
                bundle.putSerializable("data", (Serializable) previewItems);
                // The preview receives the anchor object and current follow state; it later
                // reports back through PreviewStarEvent and IntCarrier, handled by the two onEvent
                // methods.
                bundle.putSerializable("anchor", viewModel.anchor.get());
                bundle.putInt("is_follow", viewModel.followState.get());
                bundle.putInt("preview_from", 2);
                startContainerActivity(PhotoPreviewFragment.class.getCanonicalName(), bundle);
            }
        });
        photosAdapter.setItems(photos);
        binding.rvPhotos.setAdapter(photosAdapter);
    }


    private void initVideoGrid() {
        binding.rvVideos.setHasFixedSize(true);
        binding.rvVideos.setItemAnimator(new DefaultItemAnimator());
        binding.rvVideos.setNestedScrollingEnabled(false);
        // Videos use the same three-column grid setup as photos, without a decoration.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        gridLayoutManager.setSmoothScrollbarEnabled(true);
        gridLayoutManager.setAutoMeasureEnabled(true);
        binding.rvVideos.setLayoutManager(gridLayoutManager);
        videos = new ArrayList<>();
        videosAdapter = new ItemListAdapter(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, ListItem listItem) {
                // Same position mapping as the photo grid: the tapped item's index in videos, with
                // non-AnchorHomeVideo items becoming empty entries so indices stay aligned.
                int position = videos.indexOf(listItem);
                List<VideoListEntity> itemList = new ArrayList<>();
                for (ListItem item : videos) {
                    VideoListEntity listEntity = new VideoListEntity();
                    if (item instanceof AnchorHomeVideo) {
                        listEntity.setVideourl(((AnchorHomeVideo) item).getVideourl());
                        listEntity.setStars(((AnchorHomeVideo) item).getStars());
                        listEntity.setVideo_id(((AnchorHomeVideo) item).getVideo_id());
                        listEntity.setVideotype(((AnchorHomeVideo) item).getVideotype());
                        listEntity.setVideoimage(((AnchorHomeVideo) item).getVideoimage());
                        listEntity.setApplystatus(((AnchorHomeVideo) item).getApplystatus());
                        listEntity.setDescriptions(((AnchorHomeVideo) item).getDescriptions());
                        listEntity.setVideotime(((AnchorHomeVideo) item).getVideotime());
                        listEntity.setVideoprice(((AnchorHomeVideo) item).getVideoprice());
                    }
                    itemList.add(listEntity);
                }
                // Unlike the photo preview, the video player gets page 1 and the profile's uid
                // instead of the anchor object and follow state.
                Bundle bundle = new Bundle();
                bundle.putInt("position", position);
                bundle.putSerializable("data", (Serializable) itemList);
                bundle.putInt("page", 1);
                bundle.putInt("preview_from", 2);
                bundle.putInt("uid", uid);
                startContainerActivity(TouchVideoFragment.class.getCanonicalName(), bundle);
            }
        });
        videosAdapter.setItems(videos);
        binding.rvVideos.setAdapter(videosAdapter);
    }

    private void initGiftGrid() {
        binding.rvGifts.setHasFixedSize(true);
        binding.rvGifts.setItemAnimator(new DefaultItemAnimator());
        binding.rvGifts.setNestedScrollingEnabled(false);
        // Guarded for the same reason as the goods decoration: repeated initData calls must not
        // stack offsets.
        if (binding.rvGifts.getItemDecorationCount() == 0)
        binding.rvGifts.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Each gift cell gets 20 pixels on its right and bottom, spacing the five-column
                // grid set up below.
                outRect.set(0, 0, 20, 20);
            }
        });
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 5);
        gridLayoutManager.setSmoothScrollbarEnabled(true);
        gridLayoutManager.setAutoMeasureEnabled(true);
        binding.rvGifts.setLayoutManager(gridLayoutManager);
        gifts = new ArrayList<>();
        giftsAdapter = new ItemListAdapter();
        giftsAdapter.setItems(gifts);
        binding.rvGifts.setAdapter(giftsAdapter);
    }


    /**
     * Registers one observer per view model stream. They use the raw Observer type and cast the
     * value, so each stream must deliver the type its cast expects or a ClassCastException is
     * thrown.
     */
    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.anchorInfo.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                updateAnchorInfo((AnchorInfoData) o);
            }

            public void updateAnchorInfo(AnchorInfoData data) {
                // Gender 2 selects the female icon; any other value, including unknown ones, gets
                // the male icon. setBounds is needed because setCompoundDrawables draws with the
                // drawable's own bounds, which are empty until set.
                if (data.getGender() == 2) {
                    Drawable drawable = getResources().getDrawable(R.drawable.ic_circle_female);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    binding.tvGender.setCompoundDrawables(drawable, null, null, null);
                } else {
                    Drawable drawable = getResources().getDrawable(R.drawable.ic_circle_male);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    binding.tvGender.setCompoundDrawables(drawable, null, null, null);
                }
                // Cleared before the null check, so a profile without goods shows an empty strip
                // instead of the previous profile's goods.
                goods.clear();
                if (data.getGoods() != null) {
                    goods.addAll(data.getGoods());
                }
                goodsAdapter.notifyDataSetChanged();
            }
        });

        viewModel.photos.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                updatePhotos((List<AnchorPhotos>) o);
            }

            // Keeps at most three photos: 2 photos gives both, exactly 3 passes the size < 4 test
            // and gives all three, 10 gives the first three. The section is only made visible
            // here; hiding is left to the noPhotos observer.
            public void updatePhotos(List<AnchorPhotos> data) {
                photos.clear();
                if (data.size() < 4) {
                    photos.addAll(data);
                } else {
                    for (int i = 0; i < 3; i++) {
                        photos.add(data.get(i));
                    }
                }
                photosAdapter.notifyDataSetChanged();
                if (!data.isEmpty()) {
                    binding.photosLayout.setVisibility(View.VISIBLE);
                }
            }
        });

        viewModel.videos.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                updateVideos((List<AnchorHomeVideo>) o);
            }

            // homeVideos receives the whole list for the banner's video tap, while videos gets at
            // most three entries by the same rule as photos.
            public void updateVideos(List<AnchorHomeVideo> data) {
                videos.clear();
                homeVideos.clear();
                homeVideos.addAll(data);
                if (data.size() < 4) {
                    videos.addAll(data);
                } else {
                    for (int i = 0; i < 3; i++) {
                        videos.add(data.get(i));
                    }
                }
                videosAdapter.notifyDataSetChanged();
                if (!data.isEmpty()) {
                    binding.videosLayout.setVisibility(View.VISIBLE);
                }
            }
        });
        viewModel.gifts.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                updateGifts((List<AnchorGift>) o);
            }

            // Replaces the gift grid contents; whether the grid or the empty placeholder is
            // visible is decided separately by the hasGifts stream.
            public void updateGifts(List<AnchorGift> data) {
                gifts.clear();
                gifts.addAll(data);
                giftsAdapter.notifyDataSetChanged();
            }
        });

        viewModel.hasGifts.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                updateGiftVisibility((Boolean) o);
            }

            // true shows the gift grid and hides noGiftView; false does the reverse.
            public void updateGiftVisibility(Boolean hasGift) {
                if (hasGift) {
                    binding.noGiftView.setVisibility(View.GONE);
                    binding.rvGifts.setVisibility(View.VISIBLE);
                } else {
                    binding.noGiftView.setVisibility(View.VISIBLE);
                    binding.rvGifts.setVisibility(View.GONE);
                }
            }
        });

        viewModel.closeEvent.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                showGiftDialog((Void) o);
            }

            // Opens the gift dialog. It is created once with the uid at that time, and showForUser
            // passes the current uid on each show so the dialog targets the profile now displayed
            // after switchAnchor. The send listener is set again on every show.
            public void showGiftDialog(Void aVoid) {
                if (giftDialog == null) {
                    giftDialog = new GiftDialog(getContext(), getChildFragmentManager(), uid + "");
                }
                giftDialog.showForUser(String.valueOf(uid));
                giftDialog.setOnGiftSendListener(new GiftDialog.OnGiftSendListener() {
                    @Override
                    public void onSendGift(GiftData.GiftsBean entity, int position) {
                        // Gifts of type 1 are queued in giftAnimView as a SendGiftBean from the
                        // current user that stays 3000 ms; any other type plays an SVGA animation
                        // from the gift's URL with the chosen count.
                        if (entity.getGifttype() != 1) {
                            svgaHelper.showSVGA(entity.getGifturl_text(), entity.getNum());
                        } else {
                            SendGiftBean sendGiftBean = new SendGiftBean();
                            sendGiftBean.setGiftImg(entity.getGifticon_text());
                            sendGiftBean.setGiftName(entity.getName());
                            sendGiftBean.setTheGiftId(entity.getId());
                            sendGiftBean.setTheSendGiftSize(entity.getNum());
                            sendGiftBean.setTheUserId(currentUser.getUid());
                            sendGiftBean.setUserName(currentUser.getNickname());
                            sendGiftBean.setTheGiftStay(3000L);

                            binding.giftAnimView.addGift(sendGiftBean);
                        }
                    }
                });
            }
        });

        viewModel.covers.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                updateCovers((List<AnchorInfoData.CoverBean>) o);
            }

            // Builds one BannerData per cover. Only index 0 can be a video page, when the anchor
            // has a non-empty cover video. Example: 3 covers plus a cover video gives [video,
            // photo, photo]; without the cover video all three are photo pages. anchor.get() must
            // already be set when covers arrive.
            public void updateCovers(List<AnchorInfoData.CoverBean> data) {
                banners.clear();
                covers.clear();
                covers.addAll(data);
                for (int i = 0; i < data.size(); i++) {
                    BannerData bannerData = new BannerData();
                    if (i == 0) {
                        if (!StringUtil.isEmpty(viewModel.anchor.get().getCovervideo())) {
                            bannerData.setVideo(true);
                        } else {
                            bannerData.setVideo(false);
                        }
                    } else {
                        bannerData.setVideo(false);
                    }
                    bannerData.setPhotourl(data.get(i).getPhotourl());
                    banners.add(bannerData);
                }

                // Pages are rebuilt on every covers event; bind shows the play icon just on video
                // pages and loads the cover image through Glide tied to this fragment's lifecycle.
                binding.banner.setPages(R.layout.item_banner, banners, new BannerItemBinder<BannerData>() {
                    @Override
                    public void bind(View itemView, BannerData bannerData) {
                        ImageView imageView = itemView.findViewById(R.id.icon);
                        ImageView play = itemView.findViewById(R.id.iv_play);
                        if (!bannerData.isVideo()) {
                            play.setVisibility(View.GONE);
                        } else {
                            play.setVisibility(View.VISIBLE);
                        }
                        Glide.with(AnchorHomeFragment.this).load(bannerData.getPhotourl()).into(imageView);
                    }
                }).setOnItemClickListener(new BannerItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // With a cover video, page 0 opens the video player with a one-item list
                        // for that video, and other pages open the photo preview of all covers at
                        // the tapped position. Without a cover video, any page opens the photo
                        // preview. Positions map directly onto covers because page 0 is still
                        // cover 0.
                        if (!StringUtil.isEmpty(viewModel.anchor.get().getCovervideo())) {
                            if (position == 0) {
                                List<VideoListEntity> list = new ArrayList<>();
                                VideoListEntity listEntity = new VideoListEntity();
                                listEntity.setVideourl(viewModel.anchor.get().getCovervideo());
                                // homeVideos can be empty if the anchor has no videos or they have
                                // not loaded; the entry then carries only the cover video URL.
                                if (homeVideos.size() > 0) {
                                    listEntity.setStars(homeVideos.get(0).getStars());
                                    listEntity.setVideo_id(homeVideos.get(0).getVideo_id());
                                    listEntity.setVideotype(homeVideos.get(0).getVideotype());
                                    listEntity.setVideoimage(homeVideos.get(0).getVideoimage());
                                    listEntity.setApplystatus(homeVideos.get(0).getApplystatus());
                                    listEntity.setDescriptions(homeVideos.get(0).getDescriptions());
                                    listEntity.setVideotime(homeVideos.get(0).getVideotime());
                                    listEntity.setVideoprice(homeVideos.get(0).getVideoprice());
                                }
                                list.add(listEntity);
                                Bundle bundle = new Bundle();
                                bundle.putInt("position", 0);
                                bundle.putSerializable("data", (Serializable) list);
                                bundle.putInt("page", 1);
                                bundle.putInt("preview_from", 2);
                                startContainerActivity(TouchVideoFragment.class.getCanonicalName(), bundle);
                            } else {
                                Bundle bundle = new Bundle();
                                bundle.putInt("position", position);
                                List<AlbumEntity> previewItems = new ArrayList<>();
                                for (AnchorInfoData.CoverBean datum : covers) {
                                    AlbumEntity albumEntity = new AlbumEntity();
                                    if (datum instanceof AnchorInfoData.CoverBean) {
                                        albumEntity.setPhotourl(datum.getPhotourl());
                                        albumEntity.setImage_id(datum.getImage_id());
                                        albumEntity.setStars(datum.getStars());
                                        albumEntity.setIs_star(datum.getIs_star());
                                        albumEntity.setDescription(datum.getDescription());
                                    }
                                    previewItems.add(albumEntity);
                                }
                                bundle.putSerializable("data", (Serializable) previewItems);
                                bundle.putSerializable("anchor", viewModel.anchor.get());
                                bundle.putInt("is_follow", viewModel.followState.get());
                                bundle.putInt("preview_from", 2);
                                startContainerActivity(PhotoPreviewFragment.class.getCanonicalName(), bundle);
                            }
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putInt("position", position);
                            List<AlbumEntity> previewItems = new ArrayList<>();
                            for (AnchorInfoData.CoverBean datum : covers) {
                                AlbumEntity albumEntity = new AlbumEntity();
                                if (datum instanceof AnchorInfoData.CoverBean) {
                                    albumEntity.setPhotourl(datum.getPhotourl());
                                    albumEntity.setImage_id(datum.getImage_id());
                                    albumEntity.setIs_star(datum.getIs_star());
                                    albumEntity.setStars(datum.getStars());
                                    albumEntity.setDescription(datum.getDescription());
                                }
                                previewItems.add(albumEntity);
                            }
                            bundle.putSerializable("data", (Serializable) previewItems);
                            bundle.putSerializable("anchor", viewModel.anchor.get());
                            bundle.putInt("is_follow", viewModel.followState.get());
                            bundle.putInt("preview_from", 2);
                            startContainerActivity(PhotoPreviewFragment.class.getCanonicalName(), bundle);
                        }
                    }
                }).addPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                        // Shows the current page as 1-based over the cover count, for example item
                        // 1 of 4 gives "2/4"; it is refreshed from scroll callbacks because
                        // onPageSelected is empty. data is the list captured by this observer
                        // call.
                        String num = (binding.banner.getCurrentItem() + 1) + "/" + data.size();
                        binding.tvBannerIndex.setText(num);
                    }

                    @Override
                    public void onPageSelected(int position) {

                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });

                // Starts automatic paging every 2000 ms.
                binding.banner.startTurning(2000L);
            }
        });

        // A follow success switches the follow area to its followed state; an unfollow success
        // switches it back.
        viewModel.followSuccess.observe(this, o -> showEmptyView(o));
        viewModel.unfollowSuccess.observe(this, o -> hideEmptyView(o));

        viewModel.loadState.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                updateLoadState((Integer) o);
            }

            // Maps load states: 0 success, 1 empty view with a message, 2 no network, 3 failure;
            // any other value leaves the current state shown.
            public void updateLoadState(Integer state) {
                switch (state) {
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
                }
            }
        });

        viewModel.callTypeEvent.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                startCallFromType((Integer) o);
            }

            // The emitted integer is the call type, passed on to CallManager. If the anchor has
            // not loaded, the loading dialog is dismissed and no call starts. Prices are sent as
            // strings and the diamond balance comes from the view model; a failed call also
            // dismisses the loading dialog.
            public void startCallFromType(Integer integer) {
                if (viewModel.anchor == null || viewModel.anchor.get() == null) {
                    viewModel.dismissLoadingDialog();
                    return;
                }
                String contactId = viewModel.anchor.get().getUid();
                String avatar = viewModel.anchor.get().getAvatar();
                String title = viewModel.anchor.get().getNickname();
                String voicePrice = viewModel.anchor.get().getVoiceprice() + "";
                String videoPrice = viewModel.anchor.get().getVideoprice() + "";
                int diamond = viewModel.diamondCount.get();
                CallManager.getInstance().startCall(getContext(),
                        getFragmentManager(),
                        contactId,
                        avatar,
                        title,
                        integer,
                        voicePrice,
                        videoPrice,
                        diamond,
                        new CallManager.CallCallback() {
                            @Override
                            public void onFailed() {
                                viewModel.dismissLoadingDialog();
                            }
                        });
            }
        });

        viewModel.dialEvent.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                showDialDialog((Void) o);
            }

            // The menu dialog is built once and reused; selection 0 opens the report dialog, any
            // other selection opens the blacklist confirmation.
            public void showDialDialog(Void aVoid) {
                if (moreDialog == null) {
                    moreDialog = new ReportBlackDialog(getContext(), new ReportBlackDialog.OnReportBlackListener() {
                        @Override
                        public void onSelect(int select) {
                            if (select == 0) {
                                showReportDialog();
                            } else {
                                showBlackListDialog();
                            }
                        }
                    });
                }
                moreDialog.show();
            }
        });

        viewModel.playState.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                updatePlayState((Integer) o);
            }

            // State 0 shows the playing animation, any other state the completion drawable; both
            // are cast to AnimationDrawable, so both resources must be animation lists.
            public void updatePlayState(Integer state) {
                if (state == 0) {
                    binding.ivVoicePlay.setImageResource(R.drawable.yuyin_white_play_animation);
                    voiceAnimation = (AnimationDrawable) binding.ivVoicePlay.getDrawable();
                    voiceAnimation.start();
                } else {
                    binding.ivVoicePlay.setImageResource(R.drawable.yuyin_white_play_complete);
                    voiceAnimation = (AnimationDrawable) binding.ivVoicePlay.getDrawable();
                    voiceAnimation.start();
                }
            }
        });

        viewModel.noVideos.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                // Only hides the section. updateVideos makes it visible again if videos
                // arrive later.
                binding.videosLayout.setVisibility(View.GONE);
            }
        });

        viewModel.noPhotos.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                // Same as noVideos: only hides the section, and updatePhotos shows it again for
                // non-empty data.
                binding.photosLayout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Switches the follow area to the followed state: followedView visible, followView hidden.
     */
    private void showEmptyView(Object o) {
        binding.followedView.setVisibility(View.VISIBLE);
        binding.followView.setVisibility(View.GONE);
    }

    /**
     * Restores the not-followed state: followView visible, followedView hidden.
     */
    private void hideEmptyView(Object o) {
        binding.followedView.setVisibility(View.GONE);
        binding.followView.setVisibility(View.VISIBLE);
    }

    /**
     * The confirmation dialog is built once on first use with title and content from resources;
     * cancel only dismisses it, while OK adds the profile to the blacklist and then dismisses it.
     */
    private void showBlackListDialog() {

        if (blackListDialog == null) {
            String title = getResources().getString(R.string.confirm_pull_black);

            String content = getResources().getString(R.string.pull_black_content);
            blackListDialog = new CustomDialog.Builder(getContext()).setContentView2(R.layout.item_yesornodialog)
                    .setTheme(R.style.DialogTheme)
                    .setText2(R.id.tv_title, title)
                    .setScrollableText(R.id.content, content)
                    .setClickableText(R.id.cancel, getResources().getString(R.string.cancel), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            blackListDialog.dismiss();
                        }
                    })
                    .setClickableTextOrHide(R.id.ok, getResources().getString(R.string.btn_ok), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            addToBlackList();
                            blackListDialog.dismiss();
                        }
                    })
                    .create();
        }
        blackListDialog.show();
    }

    /**
     * Sends the current uid to the IM blacklist and, without waiting for that result, submits it
     * through the view model as well; both IM callbacks only write to the log.
     */
    private void addToBlackList() {
        List<String> ids = new ArrayList<>();
        ids.add(String.valueOf(uid));
        TIMFriendshipManager.getInstance().addBlackList(ids, new TIMValueCallBack<List<TIMFriendResult>>() {
            @Override
            public void onError(int arg0, String arg1) {
                LogUtils.e("加入黑名单失败" + arg1);
            }

            @Override
            public void onSuccess(List<TIMFriendResult> arg0) {
                LogUtils.e(arg0.toString());
            }
        });
        viewModel.submitReport(String.valueOf(uid));
    }

    /**
     * A new ReportDialog for the current uid is created on every call and shown in the child
     * fragment manager under the tag "report".
     */
    private void showReportDialog() {
        reportDialog = ReportDialog.newInstance(String.valueOf(uid), 4, 0);
        reportDialog.show(getChildFragmentManager(), "report");
    }

    /**
     * Applies a star change made in the photo preview to the matching grid item and redraws just
     * that item. Positions from 3 up are ignored because the grid holds at most three photos; the
     * item at the position must be an AnchorPhotos.
     */
    @Subscribe
    public void onEvent(PreviewStarEvent event) {
        int position = event.getPosition();
        if (position < 3) {
            AnchorPhotos photos = (AnchorPhotos) photosAdapter.getItems().get(position);
            photos.setStars(event.getStars());
            photos.setIs_star(event.getIsStar());
            photosAdapter.notifyItemChanged(position);
        }
    }

    /**
     * Stores the follow state reported by another screen; later previews read it from followState
     * as "is_follow".
     */
    @Subscribe
    public void onEvent(IntCarrier intCarrier) {
        viewModel.followState.set(intCarrier.getValue());
    }


    /**
     * A retry from the loading view reruns the whole initData sequence for the current uid.
     */
    @Override
    protected void onLoadRetry() {
        super.onLoadRetry();
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts Umeng page tracking under the same page name that onPause closes, so each
        // resume/pause pair counts one visit.
        MobclickAgent.onPageStart("主播主页");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("主播主页");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registration from initParam and releases the gift animation and call
        // singletons used by this screen.
        EventBus.getDefault().unregister(this);
        GiftAnimationManager.getInstance().release();
        if (binding != null && binding.giftAnimView != null)
            binding.giftAnimView.release();
        CallManager.getInstance().release();
    }


    @Override
    public void onStop() {
        super.onStop();
        // If a voice record is still playing when the screen stops, playback is halted and the
        // button is set to the completion drawable with its animation stopped, so it does not keep
        // animating.
        if (UIKitAudioArmMachine.getInstance().isPlayingRecord()) {
            UIKitAudioArmMachine.getInstance().stopPlayRecord();
            binding.ivVoicePlay.setImageResource(R.drawable.yuyin_white_play_complete);
            voiceAnimation = (AnimationDrawable) binding.ivVoicePlay.getDrawable();
            voiceAnimation.stop();
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }
}
