/*
 * Runs a one-to-one chat screen. It reads the peer id, nickname and avatar from the arguments, has
 * the view model set the title, style and peer details, and wires the chat panel so each outgoing
 * message first passes a block check and a self-send check. It observes the view model's
 * single-shot events for unfollow, more menu, call and gift, and each one opens a dialog built
 * once and reused, or starts a call. EventBus events from the chat panel request calls or open
 * profiles, so the fragment registers in initParam and unregisters in onDestroy. onDestroy also
 * releases the chat, call and gift-animation singletons.
 */
package com.ixvevel.chuji.ui.message.chat;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.ixvevel.chuji.R;
import com.ixvevel.chuji.databinding.ActivityChatBinding;
import com.ixvevel.chuji.entity.SendGiftBean;
import com.ixvevel.chuji.entity.gift.GiftData;
import com.ixvevel.chuji.manager.CallManager;
import com.ixvevel.chuji.widget.dialog.ChatMoreDialog;
import com.ixvevel.chuji.widget.dialog.CustomDialog;
import com.ixvevel.chuji.widget.dialog.GiftDialog;
import com.ixvevel.chuji.widget.dialog.ReportDialog;
import com.ixvevel.chuji.widget.gift.GiftAnimationManager;
import com.ixvevel.module_base.base.BaseFragment;
import com.ixvevel.module_base.utils.ToastUtils;
import com.ixvevel.module_base.utils.UserInfoUtils;
import com.ixvevel.module_base.utils.log.LogUtils;
import com.samluys.statusbar.StatusBarUtils;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.ext.message.TIMMessageExt;
import com.tencent.imsdk.friendship.TIMFriendResult;
import com.tencent.qcloud.uikit.business.chat.c2c.model.C2CChatManager;
import com.tencent.qcloud.uikit.business.chat.c2c.view.C2CChatPanel;
import com.tencent.qcloud.uikit.business.chat.model.MessageInfo;
import com.tencent.qcloud.uikit.business.chat.model.MessageInfoUtil;
import com.tencent.qcloud.uikit.business.chat.view.widget.CallBackEvent;
import com.tencent.qcloud.uikit.business.chat.view.widget.ClickHeaderEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ChatFragment extends BaseFragment<ActivityChatBinding, ChatViewModel> {
    /**
     * Created with no explicit looper, so posted work runs on the looper of the thread that
     * constructs the fragment.
     */
    private Handler handler = new Handler();
    private ChatMoreDialog moreMenuDialog; //更多菜单
    private GiftDialog giftDialog; //送礼物
    /**
     * The dialogs are built on first use and kept, so later opens reuse the same instance and its
     * listeners.
     */
    private CustomDialog unfollowDialog;
    private ReportDialog reportDialog;
    private CustomDialog clearRecordDialog;
    private CustomDialog pullBlackDialog;
    private String userId;
    private String nickName;
    private String faceUrl;

    @Override
    public void initParam() {
        super.initParam();
        // Adjust-resize shrinks the window when the keyboard opens, so the input bar stays visible
        // above it.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // The guard is needed because EventBus throws if the same subscriber registers twice, for
        // example if initParam runs again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Without arguments, userId, nickName and faceUrl stay null for the rest of the screen's
        // life.
        Bundle bundle = getArguments();
        if (bundle != null) {
            userId = bundle.getString("uid");
            // Only the peer id "2" gets dark status-bar mode. This matches updateStyle in the view
            // model, which uses white icons and title for the same id.
            if ("2".equals(userId)) {
                StatusBarUtils.setDarkMode(getActivity());
            } else {
                StatusBarUtils.setLightMode(getActivity());
            }
            nickName = bundle.getString("nick_name");
            faceUrl = bundle.getString("face_url");
        }
    }

    @Override
    public void initData() {
        super.initData();
        viewModel.updateTitle(nickName);
        // Details are skipped for id "2", so for that peer the prices stay null and blackStatus
        // and userType stay at the ObservableInt default of 0.
        if (!"2".equals(userId)) {
            viewModel.loadUserDetail(userId);
        }
        viewModel.setUserId(userId);
        viewModel.updateStyle(userId);
        // The panel is initialised before the base chat id, send listener and hint are applied to
        // it.
        binding.chatPanel.initDefault();
        GiftAnimationManager.getInstance().init(binding.rewardLayout, UserInfoUtils.getInstance().getUserDataEntity(), getContext());
        // Posting defers setBaseChatId until after the current initialisation pass has returned to
        // the message loop.
        handler.post(new Runnable() {
            @Override
            public void run() {
                binding.chatPanel.setBaseChatId(userId, faceUrl);
            }
        });
        binding.chatPanel.setSendMessageListener(new C2CChatPanel.SendMessageListener() {
            @Override
            public void sendMessage(MessageInfo messageInfo) {
                // blackStatus starts at 0 and only becomes 1 once loadUserDetail returns. Until
                // then, messages are not blocked by this check.
                if (viewModel.blackStatus.get() == 1) {
                    ToastUtils.showLong("您已被对方拉黑");
                    return;
                }
                // The numeric uid is turned into a string to compare it with the string peer id;
                // for example, uid 123 becomes "123".
                if (userId.equals(UserInfoUtils.getInstance().getUid() + "")) {
                    ToastUtils.showLong("您不能给自己发送消息");
                    return;
                }
                binding.chatPanel.sendC2cMessage(messageInfo);
            }
        });
        // Only the peer id "1" turns the panel's hint on.
        if ("1".equals(userId)) {
            binding.chatPanel.setHint(true);
        } else {
            binding.chatPanel.setHint(false);
        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Confirming calls viewModel.unfollow, which reloads the peer details on success so
        // followStatus updates. Cancelling only dismisses the dialog.
        viewModel.unfollowEvent.observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                if (unfollowDialog == null) {
                    unfollowDialog = new CustomDialog.Builder(getContext())
                            .setContentView2(R.layout.item_yesornodialog)
                            .setTheme(R.style.DialogTheme)
                            .setText2(R.id.tv_title, "取消关注")
                            .setScrollableText(R.id.content, "是否取消关注该大V？")
                            .setClickableText(R.id.cancel, getResources().getString(R.string.cancel), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    unfollowDialog.dismiss();
                                }
                            })
                            .setClickableTextOrHide(R.id.ok, getResources().getString(R.string.btn_ok), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    viewModel.unfollow();
                                    unfollowDialog.dismiss();
                                }
                            }).create();
                }
                unfollowDialog.show();
            }
        });
        viewModel.moreMenuEvent.observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                if (moreMenuDialog == null) {
                    moreMenuDialog = new ChatMoreDialog(getContext(), new ChatMoreDialog.ChatMoreListener() {
                        @Override
                        public void onOptionSelected(int pos) {
                            // Position 0 clears the history, 1 opens a report sheet for this peer,
                            // and 2 asks to block. Any other position does nothing.
                            switch (pos) {
                                case 0:
                                    showClearRecordDialog();
                                    break;
                                case 1:
                                    reportDialog = ReportDialog.newInstance(userId, 4, 0);
                                    reportDialog.show(getChildFragmentManager(), "report");
                                    break;
                                case 2:
                                    showPullBlackDialog();
                                    break;
                            }
                            // The menu is dismissed after every selection, including positions
                            // that match no case.
                            moreMenuDialog.dismiss();
                        }
                    });
                }
                moreMenuDialog.show();
            }
        });

        // callEvent carries the call type from startCall: 2 from the audio paths and 1 from the
        // video paths.
        viewModel.callEvent.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {
                startCallFromEvent(integer);
            }

            public void startCallFromEvent(Integer type) {
                // startCall sets diamonds just before it fires callEvent, so this reads the
                // freshly fetched balance. The prices may still be null if the detail request has
                // not finished or was skipped.
                int diamonds = viewModel.diamonds.get();
                String anchorId = userId;
                String faceAvatar = faceUrl;
                String name = nickName;
                String voicePrice = viewModel.voicePrice.get();
                String videoPrice = viewModel.videoPrice.get();
                // The loading dialog opened by startCall is dismissed here only through onFailed.
                CallManager.getInstance().startCall(getContext(), getFragmentManager(), anchorId, faceAvatar, name, type, voicePrice, videoPrice, diamonds, new CallManager.CallCallback() {
                    @Override
                    public void onFailed() {
                        viewModel.dismissLoadingDialog();
                    }
                });
            }
        });

        viewModel.giftEvent.observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                // The dialog is created once with this peer and panel. It is re-shown for the same
                // user each time, and the send listener is set again, replacing the earlier one.
                if (giftDialog == null) {
                    giftDialog = new GiftDialog(getContext(), getChildFragmentManager(), userId, binding.chatPanel);
                }
                giftDialog.showForUser(userId);
                giftDialog.setOnGiftSendListener(new GiftDialog.OnGiftSendListener() {
                    @Override
                    public void onSendGift(GiftData.GiftsBean giftsBean, int num) {
                        // Gifts whose type is not 1 play an animation from the gift URL with its
                        // count. Type 1 gifts are instead added to the reward layout as an entry
                        // that carries the gift, the peer's name and id, and a stay value of 3000.
                        if (giftsBean.getGifttype() != 1) {
                            svgaHelper.showSVGA(giftsBean.getGifturl_text(), giftsBean.getNum());
                        } else {
                            SendGiftBean gift = new SendGiftBean();
                            gift.setGiftImg(giftsBean.getGifticon_text());
                            gift.setGiftName(giftsBean.getName());
                            gift.setTheGiftId(giftsBean.getId());
                            gift.setTheSendGiftSize(giftsBean.getNum());
                            gift.setTheUserId(Integer.valueOf(userId));
                            gift.setUserName(nickName);
                            gift.setTheGiftStay(3000L);
                            binding.rewardLayout.addGift(gift);
                        }
                    }
                });
            }
        });
    }

    /**
     * This uses the same build-once pattern as the other dialogs. Confirming blocks the peer and
     * then dismisses the dialog.
     */
    private void showPullBlackDialog() {
        if (pullBlackDialog == null) {
            pullBlackDialog = new CustomDialog.Builder(getContext())
                    .setContentView2(R.layout.item_yesornodialog)
                    .setTheme(R.style.DialogTheme)
                    .setText2(R.id.tv_title, getResources().getString(R.string.confirm_pull_black))
                    .setScrollableText(R.id.content, getResources().getString(R.string.pull_black_content))
                    .setClickableText(R.id.cancel, getResources().getString(R.string.cancel), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            pullBlackDialog.dismiss();
                        }
                    })
                    .setClickableTextOrHide(R.id.ok, getResources().getString(R.string.btn_ok), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            addToBlackList();
                            pullBlackDialog.dismiss();
                        }
                    }).create();
        }
        pullBlackDialog.show();
    }

    /**
     * Confirming clears the local chat history with this peer and then dismisses the dialog.
     */
    private void showClearRecordDialog() {
        if (clearRecordDialog == null) {
            clearRecordDialog = new CustomDialog.Builder(getContext())
                    .setContentView2(R.layout.item_yesornodialog)
                    .setTheme(R.style.DialogTheme)
                    .setText2(R.id.tv_title, getResources().getString(R.string.confirm_record_clear))
                    .setScrollableText(R.id.content, getResources().getString(R.string.confirm_chat_record_clear))
                    .setClickableText(R.id.cancel, getResources().getString(R.string.cancel), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            clearRecordDialog.dismiss();
                        }
                    })
                    .setClickableTextOrHide(R.id.ok, getResources().getString(R.string.btn_ok), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            clearChatRecord();
                            clearRecordDialog.dismiss();
                        }
                    }).create();
        }
        clearRecordDialog.show();
    }


    /**
     * Blocking runs two independent steps. The peer is added to the IM SDK blacklist, and the
     * server block request is sent straight away without waiting for the SDK callback.
     */
    private void addToBlackList() {
        List<String> list = new ArrayList<>();
        list.add(userId);
        TIMFriendshipManager.getInstance().addBlackList(list, new TIMValueCallBack<List<TIMFriendResult>>() {
            @Override
            public void onSuccess(List<TIMFriendResult> timFriendResults) {
                showResult(timFriendResults);
            }

            @Override
            public void onError(int i, String s) {
                LogUtils.e("加入黑名单失败" + s);
            }

            // The SDK result list is only written to the log.
            public void showResult(List<TIMFriendResult> resultList) {
                LogUtils.e(resultList.toString());
            }
        });
        viewModel.blockUser(userId);
    }

    private void clearChatRecord() {
        //获取此会话
        TIMConversation conversation = TIMManager.getInstance().getConversation(TIMConversationType.C2C, userId);
        // The conversation's last message is removed first through TIMMessageExt. If the
        // conversion returns null, only the local deletion below runs.
        MessageInfo info = MessageInfoUtil.TIMMessage2MessageInfo(conversation.getLastMsg(), false);
        if (info != null) {
            TIMMessageExt ext = new TIMMessageExt(info.getTIMMessage());
            ext.remove();
        }
        // The panel is cleared and a success toast shown only in onSuccess. Errors are ignored, so
        // the panel keeps its messages.
        conversation.deleteLocalMessage(new TIMCallBack() {
            @Override
            public void onError(int i, String s) {

            }

            @Override
            public void onSuccess() {
                binding.chatPanel.clearData();
                ToastUtils.showLong("删除成功");
            }
        });
    }

    /**
     * "send_audio_chat" maps to call type 2 and "send_video_chat" to type 1; other call types are
     * ignored. Both go through viewModel.startCall, which refreshes the diamond balance before
     * callEvent reaches the observer above.
     */
    @Subscribe
    public void getEventBus(CallBackEvent event) {
        if ("send_audio_chat".equals(event.getCallType())) {
            viewModel.startCall(2);
        } else if ("send_video_chat".equals(event.getCallType())) {
            viewModel.startCall(1);
        }
    }


    /**
     * A click on your own header opens your own profile, and a click on the peer's header opens
     * the peer's. Each is skipped when that user's type is 0 or 1. The peer's userType is 0 until
     * its details load, so peer clicks do nothing before then. Exceptions, such as a non-numeric
     * userId in Integer.valueOf, are caught and printed.
     */
    @Subscribe
    public void getEventBus(ClickHeaderEvent event) {
        if (event != null) {
            try {
                int uId = 0;
                if (event.isSelf()) {
                    int userType = UserInfoUtils.getInstance().getUserType();
                    if (userType == 1 || userType == 0) {
                        return;
                    }
                    uId = UserInfoUtils.getInstance().getUid();
                } else {
                    if (viewModel.userType.get() == 1 || viewModel.userType.get() == 0) {
                        return;
                    }
                    uId = Integer.valueOf(userId);
                }
                viewModel.openProfile(uId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The singletons are released here because they outlive the fragment. The binding is
     * null-checked before it releases the reward layout.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        C2CChatManager.getInstance().destroyC2CChat();
        CallManager.getInstance().release();
        GiftAnimationManager.getInstance().release();
        if (binding != null && binding.rewardLayout != null) {
            binding.rewardLayout.release();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_chat;
    }

    @Override
    public int initVariableId() {
        return 7;
    }
}
