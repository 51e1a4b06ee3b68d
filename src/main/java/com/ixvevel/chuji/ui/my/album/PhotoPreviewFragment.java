/*
 * Shows album photos in a swipeable pager and connects their actions to the view model and to
 * EventBus. initData reads the fields that initParam sets from the arguments: the photo list,
 * start position, album id, page and a previewFrom mode. In modes 1 and 2 the title shows
 * "n/total"; in the other modes more photos are paged in as the user nears the end. Adapter
 * callbacks delete photos, toggle stars and start sharing, and each change to albumList is
 * followed by notifyDataSetChanged. The observers in initViewObservable turn view-model results
 * into list appends, EventBus posts, gift, share, report and chat-mode dialogs, and a call start.
 */
package com.ixvevel.chuji.ui.my.album;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.ixvevel.chuji.R;
import com.ixvevel.chuji.adapter.PhotoPagerAdapter;
import com.ixvevel.chuji.databinding.PhotoPreviewBinding;
import com.ixvevel.chuji.entity.SendGiftBean;
import com.ixvevel.chuji.entity.album.AlbumEntity;
import com.ixvevel.chuji.entity.anchor.AnchorInfoData;
import com.ixvevel.chuji.entity.gift.GiftData;
import com.ixvevel.chuji.wrappers.AlbumDeleteEvent;
import com.ixvevel.chuji.wrappers.ContentStarEvent;
import com.ixvevel.chuji.wrappers.IntCarrier;
import com.ixvevel.chuji.wrappers.PreviewStarEvent;
import com.ixvevel.chuji.wrappers.PublicIntCarrier;
import com.ixvevel.chuji.widget.dialog.ChatModeDialog;
import com.ixvevel.chuji.widget.dialog.CustomDialog;
import com.ixvevel.chuji.widget.dialog.GiftDialog;
import com.ixvevel.chuji.widget.dialog.ReportDialog;
import com.ixvevel.chuji.widget.dialog.ShareDialog;
import com.ixvevel.chuji.manager.CallManager;
import com.ixvevel.chuji.widget.gift.GiftAnimationManager;
import com.ixvevel.module_base.base.BaseFragment;
import com.ixvevel.module_base.db.model.UserInfoEntity;
import com.ixvevel.module_base.entity.AnchorInfo;
import com.ixvevel.module_base.utils.UserInfoUtils;
import com.ixvevel.module_base.utils.Utils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class PhotoPreviewFragment extends BaseFragment<PhotoPreviewBinding, PhotoPreviewViewModel> {
    protected PhotoPagerAdapter previewAdapter;
    private ArrayList<AlbumEntity> albumList;
    private UserInfoEntity userInfo;
    private CustomDialog yesNoDialog;
    /**
     * Mode from the "preview_from" argument: 1 and 2 show a position title, 2 also shows rlRoot
     * and posts PreviewStarEvent, 3 sends media ids for stars, 4 posts ContentStarEvent, and any
     * value other than 1 or 2 turns on paging.
     */
    private int previewFrom;
    private ChatModeDialog chatModeDialog;
    private ReportDialog chatRequestDialog;
    /**
     * page is the last page asked for from albumId; it is raised before each loadAlbums call, so
     * the first request asks for the argument's page plus one.
     */
    private int position, albumId, page;
    private ShareDialog shareDialog;
    private GiftDialog giftDialog;

    @Override
    public void initParam() {
        super.initParam();
        // A missing key reads as 0, so a missing "preview_from" gives mode 0 and puts the screen
        // in paging mode.
        if (getArguments() != null) {
            position = getArguments().getInt("position");
            albumList = (ArrayList<AlbumEntity>) getArguments().getSerializable("data");
            albumId = getArguments().getInt("album_id");
            page = getArguments().getInt("page");
            previewFrom = getArguments().getInt("preview_from");
        }
    }

    @Override
    public void initData() {
        super.initData();
        userInfo = UserInfoUtils.getInstance().getUserDataEntity();
        initGiftEffect();
        if (previewFrom == 2) {
            binding.rlRoot.setVisibility(View.VISIBLE);
        } else {
            binding.rlRoot.setVisibility(View.GONE);
        }
        // followState is also observed in initViewObservable, where each value is reposted as an
        // IntCarrier event; followStatus gets the same number.
        if (getArguments() != null) {
            viewModel.anchorInfo.set((AnchorInfoData) getArguments().getSerializable("anchor"));
            viewModel.followState.setValue(getArguments().getInt("is_follow"));
            viewModel.followStatus.set(getArguments().getInt("is_follow"));
        }
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // The title is a 1-based page over the list size, so selecting index 2 of 5 photos
                // shows "3/5".
                if (previewFrom == 1 || previewFrom == 2) {
                    viewModel.titleName.set(i + 1 + "/" + albumList.size());
                } else {
                    //滑动距离 为列表倒数第二位时触发下一页获取
                    if (i == albumList.size() - 2) {
                        page++;
                        viewModel.loadAlbums(albumId, page);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // The adapter is attached before setCurrentItem, because the pager can only move to a
        // position its adapter already has.
        previewAdapter = new PhotoPagerAdapter(getContext(), albumList, previewFrom);
        binding.viewPager.setAdapter(previewAdapter);
        binding.viewPager.setCurrentItem(position);
        // Opening straight on the last photo never selects size minus 2, so the next page is asked
        // for here; e.g. 10 photos opened at position 9.
        if (previewFrom != 1 && previewFrom != 2 && position == albumList.size() - 1) {
            page++;
            viewModel.loadAlbums(albumId, page);
        }
        if (previewFrom == 1 || previewFrom == 2) {
            viewModel.titleName.set(position + 1 + "/" + albumList.size());
            viewModel.titleColor.set(R.color.white);
        }
        previewAdapter.setListener(new PhotoPagerAdapter.OnPhotoActionListener() {
            @Override
            public void onSelectClick(int i) {
                // The confirm dialog is built once and reused; its OK handler reads the pager's
                // current item at click time, not the index given to onSelectClick.
                if (yesNoDialog == null) {
                    yesNoDialog = new CustomDialog.Builder(getContext())
                            .setContentView2(R.layout.item_yesornodialog)
                            .setTheme(R.style.DialogTheme)
                            .setText2(R.id.tv_title, getResources().getString(R.string.delete_confirm))
                            .setScrollableText(R.id.content, getResources().getString(R.string.delete_photo_tips))
                            .setClickableText(R.id.cancel, getResources().getString(R.string.cancel), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    yesNoDialog.dismiss();
                                }
                            })
                            .setClickableTextOrHide(R.id.ok, getResources().getString(R.string.btn_ok), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The entry is removed before notifyDataSetChanged so the
                                    // pager redraws without it; AlbumDeleteEvent carries the
                                    // removed index so subscribers can drop the same position, and
                                    // an empty list closes the screen.
                                    int index = binding.viewPager.getCurrentItem();
                                    AlbumEntity album = albumList.get(index);
                                    List<Integer> ids = new ArrayList<>();
                                    ids.add(album.getImage_id());
                                    albumList.remove(index);
                                    viewModel.deletePhotos(ids);
                                    previewAdapter.notifyDataSetChanged();
                                    EventBus.getDefault().post(new AlbumDeleteEvent(2, index));
                                    if (albumList.size() == 0)
                                        viewModel.finish();
                                    yesNoDialog.dismiss();
                                }
                            })
                            .create();
                }
                yesNoDialog.show();
            }

            @Override
            public void onItemClick(int position, AlbumEntity entity) {
                // Fast repeat taps return before any state changes or events, so a double tap
                // cannot flip the star twice.
                if (Utils.isFastDoubleClick()) {
                    return;
                } else {
                    // The star is flipped locally first, with count, text and both flags moving
                    // together; e.g. stars 5 and is_star 1 become 4 and 0, then blockPhoto is
                    // called with the media id in mode 3 or the image id otherwise.
                    if (entity.getIs_star() == 1) {
                        //取消点赞
                        entity.setStars(entity.getStars() - 1);
                        entity.statText.set(entity.getStartsText());
                        entity.isStar.set(0);
                        entity.setIs_star(0);
                        if (previewFrom == 3)
                            viewModel.blockPhoto(entity.getMediaid());
                        else
                            viewModel.blockPhoto(entity.getImage_id());
                    } else {
                        //点赞
                        entity.setStars(entity.getStars() + 1);
                        entity.statText.set(entity.getStartsText());
                        entity.isStar.set(1);
                        entity.setIs_star(1);
                        if (previewFrom == 3)
                            viewModel.deletePhoto(entity.getMediaid());
                        else viewModel.deletePhoto(entity.getImage_id());
                    }
                }
                //回不同事件刷新页面
                if (previewFrom == 4) {
                    EventBus.getDefault().post(new ContentStarEvent(position, entity.getStars(), entity.getIs_star()));
                }
                if (previewFrom == 2) {
                    EventBus.getDefault().post(new PreviewStarEvent(position, entity.getStars(), entity.getIs_star()));
                }
            }

            @Override
            public void onMediaClick(int position, int uid) {
                if (Utils.isFastDoubleClick()) {
                    return;
                } else {
                    // After the double-tap filter, only the given uid is handed to the view model.
                    viewModel.sharePhoto(uid);
                }
            }
        });
    }

    /**
     * Must run after userInfo is loaded, because the manager is given the current user along with
     * rewardLayout; onDestroy releases both.
     */
    private void initGiftEffect() {
        GiftAnimationManager.getInstance().init(binding.rewardLayout, userInfo, getContext());
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        //分页获取图片
        viewModel.albumsEvent.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                // Each loaded page is appended at the end, so the positions of photos already in
                // the pager do not change.
                appendAlbums((List<AlbumEntity>) o);
            }

            public void appendAlbums(List<AlbumEntity> entities) {
                albumList.addAll(entities);
                previewAdapter.notifyDataSetChanged();
            }
        });
        //关注用户
        viewModel.followState.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                postFollowState((Integer) o);
            }

            //发送关注状态事件
            public void postFollowState(Integer integer) {
                EventBus.getDefault().post(new IntCarrier(integer));
            }
        });
        //打赏
        viewModel.getLiveData().getShowCommonDialog().observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                showGiftDialog((Void) o);
            }

            public void showGiftDialog(Void v) {
                // The gift dialog is built once for the anchor's uid and shown for that uid each
                // time; the send listener is set again on every show.
                if (giftDialog == null) {
                    giftDialog = new GiftDialog(getContext(), getChildFragmentManager(), viewModel.anchorInfo.get().getUid());
                }
                giftDialog.showForUser(viewModel.anchorInfo.get().getUid());
                giftDialog.setOnGiftSendListener(new GiftDialog.OnGiftSendListener() {
                    @Override
                    public void onSendGift(GiftData.GiftsBean gift, int num) {
                        // Gift types other than 1 play an SVGA animation by URL and count; type 1
                        // becomes a banner in rewardLayout built from the gift and the current
                        // user, with a stay value of 3000.
                        if (gift.getGifttype() != 1) {
                            svgaHelper.showSVGA(gift.getGifturl_text(), gift.getNum());
                        } else {
                            SendGiftBean sendGiftBean = new SendGiftBean();
                            sendGiftBean.setGiftImg(gift.getGifticon_text());
                            sendGiftBean.setGiftName(gift.getName());
                            sendGiftBean.setTheGiftId(gift.getId());
                            sendGiftBean.setTheSendGiftSize(gift.getNum());
                            sendGiftBean.setTheUserId(userInfo.getUid());
                            sendGiftBean.setUserName(userInfo.getNickname());
                            sendGiftBean.setTheGiftStay(3000);
                            binding.rewardLayout.addGift(sendGiftBean);
                        }
                    }
                });
            }
        });
        // Both block results are answered with a PublicIntCarrier event holding 0.
        viewModel.blockedEvent.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                postPublicIntCarrier((Integer) o);
            }

            public void postPublicIntCarrier(Integer integer) {
                EventBus.getDefault().post(new PublicIntCarrier(0));
            }
        });
        viewModel.unblockedEvent.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                postPublicIntCarrier((Integer) o);
            }

            public void postPublicIntCarrier(Integer integer) {
                EventBus.getDefault().post(new PublicIntCarrier(0));
            }
        });
        //分享
        viewModel.getLiveData().getShowShareDialog().observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                showShareDialog((AnchorInfo) o);
            }

            public void showShareDialog(AnchorInfo anchorInfo) {
                // The share dialog is built for each show, so its share log and report action take
                // the photo shown.
                shareDialog = new ShareDialog(getContext(), anchorInfo, new ShareDialog.ReportListener() {
                    @Override
                    public void onReport() {
                        // Reporting opens a ReportDialog for the uid of the anchor passed with the
                        // share event.
                        chatRequestDialog = ReportDialog.newInstance(String.valueOf(anchorInfo.getUid()), 2, 0);
                        chatRequestDialog.show(getChildFragmentManager(), ReportDialog.class.getName());
                    }
                });
                shareDialog.show();
            }
        });
        //选择聊天方式
        viewModel.shareEvent.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                // A new chat mode picker is shown each time; the chosen mode is written onto the
                // current anchor before loadAnchorInfo so the request carries it, and nothing
                // happens when no anchor came in the arguments.
                chatModeDialog = ChatModeDialog.newInstance();
                chatModeDialog.show(getChildFragmentManager(), "chat_mode");
                chatModeDialog.setListener(new ChatModeDialog.OnChatModeListener() {
                    @Override
                    public void onSelect(int mode) {
                        AnchorInfoData anchor = viewModel.anchorInfo.get();
                        if (anchor != null) {
                            anchor.setChatType(mode);
                            viewModel.loadAnchorInfo(anchor);
                        }
                    }
                });
            }
        });
        //请求连聊
        viewModel.anchorEvent.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                requestChat((AnchorInfoData) o);
            }

            public void requestChat(AnchorInfoData u) {
                // The anchor's chat type goes to startCall with both prices as text; on failure
                // only the loading dialog is dismissed.
                CallManager.getInstance()
                        .startCall(getContext(), getFragmentManager(),
                                u.getUid(),
                                u.getAvatar(),
                                u.getNickname(),
                                u.getChatType(),
                                "" + u.getVoiceprice(),
                                "" + u.getVideoprice(),
                                u.getLeft(), new CallManager.CallCallback() {
                            @Override
                            public void onFailed() {
                                viewModel.dismissLoadingDialog();

                            }
                        });
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The gift manager singleton was set up with this fragment's views, so it is released
        // together with rewardLayout.
        GiftAnimationManager.getInstance().release();
        binding.rewardLayout.release();
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_photo_preview;
    }

    @Override
    public int initVariableId() {
        return 7;
    }
}
